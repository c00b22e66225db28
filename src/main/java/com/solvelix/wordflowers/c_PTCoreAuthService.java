/*
 * Runs at most one login at a time and reports its outcome to the delegate. p_Login2 sends the
 * serialized config and holds the request in m_request, which p_IsLoggingIn reads. The completion
 * callback accepts only that held request, clears it, and then calls either p_LoginCompleted or
 * p_LoginFailed.
 */
package com.solvelix.wordflowers;

/**
 * PT identity login: POSTs the auth config as JSON to <base>/auth/login. A JSON object reply
 * completes the login; anything else fails it.
 */
class c_PTCoreAuthService extends c_BasePTService implements c_IPTCoreAuthService,c_IOnHttpRequestComplete{
	c_IPTCoreAuthServiceDelegate m_delegate=null;
	c_HttpRequest m_request=null;
	public final c_PTCoreAuthService m_PTCoreAuthService_new(String t_stage,c_IPTCoreAuthServiceDelegate t_delegate){
		super.m_BasePTService_new(t_stage);
		this.m_delegate=t_delegate;
		return this;
	}
	public final boolean p_IsLoggingIn(){
		return this.m_request!=null;
	}
	public final void p_Login2(c_PTCoreAuthConfig t_config){
		// A call during a login under way is dropped, not queued, and its config is lost.
		if(this.m_request!=null){
			return;
		}
		this.m_request=(new c_HttpRequest()).m_HttpRequest_new2("POST",p_BaseURL()+"/auth/login",this);
		this.m_request.p_Send2(t_config.p_ToJson().p_ToJson(),"application/json","utf8");
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req!=this.m_request){
			return;
		}
		// Cleared before the delegate runs, so the delegate can start a new login from inside its
		// callback.
		this.m_request=null;
		if(t_req.p_Status()>=200 && t_req.p_Status()<300 && t_req.p_ResponseText().startsWith("{")){
			this.m_delegate.p_LoginCompleted((new c_EnJsonObject()).m_EnJsonObject_new4(t_req.p_ResponseText()));
		}else{
			this.m_delegate.p_LoginFailed();
		}
	}
}
