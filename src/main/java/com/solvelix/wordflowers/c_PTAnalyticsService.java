package com.solvelix.wordflowers;

/**
 * PT analytics: POSTs a batch of events as a JSON array to <base>/analytics/events, with the
 * player token as a bearer token when there is one.
 */
class c_PTAnalyticsService extends c_BasePTService implements c_IPTAnalyticsService,c_IOnHttpRequestComplete{
	c_IPTAnalyticsServiceDelegate m_delegate=null;
	c_HttpRequest m_request=null;
	public final c_PTAnalyticsService m_PTAnalyticsService_new(String t_stage,c_IPTAnalyticsServiceDelegate t_delegate){
		super.m_BasePTService_new(t_stage);
		this.m_delegate=t_delegate;
		return this;
	}
	public final boolean p_IsPostingEvents(){
		return this.m_request!=null;
	}
	public final void p_PostEvents(c_EnJsonArray t_events,String t_token){
		if(this.m_request!=null){
			return;
		}
		this.m_request=(new c_HttpRequest()).m_HttpRequest_new2("POST",p_BaseURL()+"/analytics/events",this);
		if(t_token.length()!=0){
			this.m_request.p_SetHeader("Authorization","Bearer "+t_token);
		}
		this.m_request.p_Send2(t_events.p_ToJson(),"application/json","utf8");
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req!=this.m_request){
			return;
		}
		this.m_request=null;
		if(t_req.p_Status()>=200 && t_req.p_Status()<300){
			this.m_delegate.p_DidPostEvents();
		}else{
			this.m_delegate.p_PostEventsFailed();
		}
	}
}
