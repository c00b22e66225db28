/*
 * m_Adjust builds the event with source "adjust" and tracks it at once; the constructor fills the
 * event's data before p_Track sends it.
 */
package com.solvelix.wordflowers;

/**
 * A "clientAttribution" event: where the install came from, as the attribution provider says.
 */
class c_ClientAttributionPTAnalyticEvent extends c_PTAnalyticEvent{
	public static void m_Adjust(c_EnJsonObject t_attribution){
		(new c_ClientAttributionPTAnalyticEvent()).m_ClientAttributionPTAnalyticEvent_new("adjust",t_attribution).p_Track();
	}
	public final c_ClientAttributionPTAnalyticEvent m_ClientAttributionPTAnalyticEvent_new(String t_source,c_EnJsonObject t_attribution){
		super.m_PTAnalyticEvent_new("clientAttribution");
		this.m_data.p_Set2("attributionSource",t_source);
		// A null attribution leaves out attributionData, so only the source is sent.
		if(t_attribution!=null){
			this.m_data.p_Set("attributionData",(new c_EnJsonObject()).m_EnJsonObject_new3(t_attribution));
		}
		return this;
	}
}
