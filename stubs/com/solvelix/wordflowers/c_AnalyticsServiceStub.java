package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * Stand-in for the analytics engagement service, which the game reaches through this class. It
 * keeps the events it is given, and answers each data request, on the next async update, with the
 * reply that the campaigns file sets up for its decision point, or with no data. The file is named
 * by the system property "wordflowers.engage": a JSON object from decision point to reply, such as
 * {"game":{"parameters":{"piggyBank_Enabled":true}}}.
 */
class c_AnalyticsServiceStub extends c_AnalyticsService implements c_IAsyncEventSource{
	ArrayList<c_EnJsonObject> m_events=new ArrayList<c_EnJsonObject>();
	ArrayList<String> m_requestNames=new ArrayList<String>();
	ArrayList<c_IOnAnalyticsData> m_requestHandlers=new ArrayList<c_IOnAnalyticsData>();
	c_EnJsonObject m_campaigns=null;
	public final c_AnalyticsServiceStub m_AnalyticsServiceStub_new(){
		String t_path=System.getProperty("wordflowers.engage","");
		if(t_path.length()!=0){
			try{
				this.m_campaigns=(new c_EnJsonObject()).m_EnJsonObject_new4(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(t_path)),"UTF-8"));
			}catch(java.io.IOException t_e){
				bb_std_lang.print("Engagement campaigns not read: "+t_e);
			}
		}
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
				t_handlers.get(t_i).p_OnAnalyticsData(t_names.get(t_i),this.m_campaigns!=null ? this.m_campaigns.p_GetObject(t_names.get(t_i)) : null);
			}
		}
	}
}
