/*
 * Runs at most one fetch at a time, with m_request as the only state. p_FetchRemoteConfig sets it,
 * p_IsFetchingConfig reads it, and it is cleared by p_CancelRequest or by the completion callback.
 * The callback reports to the delegate only for the request it holds.
 */
package com.solvelix.wordflowers;

/**
 * PT remote config: GETs <base>/remote-config, with the player token as a bearer token when there
 * is one. A cancelled request's reply is ignored.
 */
class c_PTRemoteConfigService extends c_BasePTService implements c_IPTRemoteConfigService,c_IOnHttpRequestComplete{
	c_IPTRemoteConfigServiceDelegate m_delegate=null;
	c_HttpRequest m_request=null;
	public final c_PTRemoteConfigService m_PTRemoteConfigService_new(String t_stage,c_IPTRemoteConfigServiceDelegate t_delegate){
		super.m_BasePTService_new(t_stage);
		this.m_delegate=t_delegate;
		return this;
	}
	public final boolean p_IsFetchingConfig(){
		return this.m_request!=null;
	}
	public final void p_FetchRemoteConfig(String t_token){
		if(this.m_request!=null){
			return;
		}
		this.m_request=(new c_HttpRequest()).m_HttpRequest_new2("GET",p_BaseURL()+"/remote-config",this);
		// With an empty token the request goes out with no Authorization header.
		if(t_token.length()!=0){
			this.m_request.p_SetHeader("Authorization","Bearer "+t_token);
		}
		this.m_request.p_Send();
	}
	/**
	 * The request is only forgotten, not stopped, so a new fetch may start while the old one is
	 * still in flight.
	 */
	public final void p_CancelRequest(){
		this.m_request=null;
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// A cancelled or replaced request fails this identity check, and the delegate hears
		// nothing about it.
		if(t_req!=this.m_request){
			return;
		}
		// Cleared before the delegate call, so the delegate can start the next fetch at once.
		this.m_request=null;
		if(t_req.p_Status()>=200 && t_req.p_Status()<300 && t_req.p_ResponseText().startsWith("{")){
			this.m_delegate.p_DidReceiveConfig((new c_EnJsonObject()).m_EnJsonObject_new4(t_req.p_ResponseText()));
		}else{
			this.m_delegate.p_FetchConfigFailed();
		}
	}
}
