package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * Analytics back end with no server behind it: it keeps the events it is given, and answers each
 * data request, on the next async update, with no data (no engagement is set up for it).
 */
class c_AnalyticsServiceStub extends c_AnalyticsService implements c_IAsyncEventSource{
	ArrayList<c_EnJsonObject> m_events=new ArrayList<c_EnJsonObject>();
	ArrayList<String> m_requestNames=new ArrayList<String>();
	ArrayList<c_IOnAnalyticsData> m_requestHandlers=new ArrayList<c_IOnAnalyticsData>();
	public final c_AnalyticsServiceStub m_AnalyticsServiceStub_new(){
		return this;
	}
	@Override
	public int p_Track(c_EnJsonObject t_event){
		this.m_events.add(t_event);
		return 0;
	}
	@Override
	public int p_RequestData(String t_name,c_EnJsonObject t_request,c_IOnAnalyticsData t_handler){
		if(this.m_requestNames.isEmpty()){
			bb_asyncevent.g_AddAsyncEventSource(this,"AnalyticsServiceStub");
		}
		this.m_requestNames.add(t_name);
		this.m_requestHandlers.add(t_handler);
		return 0;
	}
	@Override
	public int p_ForgetMe(String t_userId){
		// Everything kept about the user goes.
		this.m_events.clear();
		return 0;
	}
	public final void p_UpdateAsyncEvents(){
		bb_asyncevent.g_RemoveAsyncEventSource(this,"AnalyticsServiceStub");
		ArrayList<String> t_names=new ArrayList<String>(this.m_requestNames);
		ArrayList<c_IOnAnalyticsData> t_handlers=new ArrayList<c_IOnAnalyticsData>(this.m_requestHandlers);
		this.m_requestNames.clear();
		this.m_requestHandlers.clear();
		for(int t_i=0;t_i<t_names.size();t_i=t_i+1){
			if(t_handlers.get(t_i)!=null){
				t_handlers.get(t_i).p_OnAnalyticsData(t_names.get(t_i),null);
			}
		}
	}
}
