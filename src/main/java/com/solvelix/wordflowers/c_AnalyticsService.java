package com.solvelix.wordflowers;

/**
 * Back end that c_Analytics sends its events and data requests to. The PT player id, once known,
 * goes with every event.
 */
class c_AnalyticsService{
	static String m_PTPlayerId="";
	public int p_Track(c_EnJsonObject t_event){
		return 0;
	}
	public int p_RequestData(String t_name,c_EnJsonObject t_request,c_IOnAnalyticsData t_handler){
		return 0;
	}
	public int p_ForgetMe(String t_userId){
		return 0;
	}
}
