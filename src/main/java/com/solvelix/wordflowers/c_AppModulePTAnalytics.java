/*
 * Queues analytics events in memory, keeps them in the module's save data and posts them in
 * batches through c_IPTAnalyticsService. While enabled, p_AddEvent stamps each event with an
 * increasing eventSequenceId and appends it. p_OnUpdate2 posts the whole queue once the 10-second
 * cooldown has run out, the app is online and no post is in flight. It parks the sent batch in
 * m_pendingEventDatas and starts an empty queue. The service's delegate callbacks then drop the
 * batch on success or put it back ahead of newer events on failure. Sending stays off until load
 * finishes and p_ApplyConfig combines the override flag, the fake value and the remote feature
 * flag.
 */
package com.solvelix.wordflowers;

class c_AppModulePTAnalytics extends c_EnAppModule implements c_IPTAnalyticsServiceDelegate{
	static c_AppModulePTAnalytics m_instance;
	c_IPTAnalyticsService m_service;
	boolean m_isEnabled;
	int m_eventSequenceId;
	c_EnJsonArray m_eventDatas=new c_EnJsonArray().m_EnJsonArray_new();
	float m_eventsTimer;
	c_EnJsonArray m_pendingEventDatas;
	boolean m_loadDidComplete;
	boolean m_overrideRemoteConfig;
	boolean m_fakeEnabled;
	boolean m_featureEnabled=true;
	boolean m_hasRemoteConfig;
	public static void m_Create(){
		if(m_instance!=null){
			return;
		}
		m_instance=new c_AppModulePTAnalytics().m_AppModulePTAnalytics_new();
	}
	public static c_AppModulePTAnalytics m_Instance2(){
		return m_instance;
	}
	public final c_AppModulePTAnalytics m_AppModulePTAnalytics_new(){
		super.m_EnAppModule_new("PTAnalytics",1);
		m_service=(new c_PTAnalyticsService().m_PTAnalyticsService_new(c_ServerEnvironment.m_Current(),this));
		p_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
		return this;
	}
	public final void p_AddEvent(c_EnJsonObject t_eventData){
		if(!m_isEnabled){
			return;
		}
		// The counter is saved with the queue, so sequence ids keep increasing across restarts.
		t_eventData.p_Set5("eventSequenceId",m_eventSequenceId);
		m_eventSequenceId+=1;
		m_eventDatas.p_Add(t_eventData);
		p_RestrictEventCountIfNeeded();
		c_Account.m_SetLocalDirty(false,false);
	}
	// Caps the queue at 500 events by removing entries at index 50
	public final void p_RestrictEventCountIfNeeded(){
		// Removing at index 50 keeps the first 50 events and drops those just after them, so the
		// newest are kept. For example, with 502 events the entries at original positions 50 and
		// 51 go.
		while(m_eventDatas.p_Length()>500){
			m_eventDatas.p_Remove(50);
		}
	}
	public final void p_GetRemoteConfig(){
		// Only the first download that carries the PTAnalytics flag is applied; later downloads do
		// not change the setting.
		if(!m_hasRemoteConfig){
			if(c_AppModulePTRemoteConfig.m_Shared.p_HasFeatureFlag("PTAnalytics")){
				m_featureEnabled=c_AppModulePTRemoteConfig.m_Shared.p_GetFeatureFlag("PTAnalytics");
				m_hasRemoteConfig=true;
				p_ApplyConfig();
			}
		}
	}
	@Override
	public final int p_OnEvent(int t_eventId,c_EventData t_eventData,c_EventData t_eventDataB,c_EventData t_eventDataC){
		if(t_eventId==c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED){
			p_GetRemoteConfig();
		}
		return 0;
	}
	@Override
	public final int p_OnLoadData(c_EnJsonObject t_rootObject){
		// A null or empty root leaves the queue and counter at their defaults.
		if(t_rootObject!=null && !t_rootObject.p_IsEmpty()){
			c_EnJsonArray t_eventDataArray=t_rootObject.p_GetArray("events");
			if(t_eventDataArray!=null){
				m_eventDatas=t_eventDataArray;
			}
			m_eventSequenceId=t_rootObject.p_GetInt("eventSequenceId",0);
		}
		return 0;
	}
	@Override
	public final int p_OnLoadFinished(int t_success){
		m_loadDidComplete=true;
		p_ApplyConfig();
		return 0;
	}
	@Override
	public final int p_OnSaveData(c_EnJsonObject t_rootObject){
		t_rootObject.p_Set("events",m_eventDatas);
		t_rootObject.p_Set5("eventSequenceId",m_eventSequenceId);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		if(!m_isEnabled){
			return 0;
		}
		if(m_eventsTimer>0.0f){
			m_eventsTimer-=t_delta;
		}
		String t_token=c_AppModulePTCore.m_instance.p_Token();
		if(!(m_eventsTimer>0.0f) && c_AppData.m_IsOnline()){
			if(!m_service.p_IsPostingEvents()){
				if(!m_eventDatas.p_IsEmpty()){
					// Holding the sent batch here is what lets p_PostEventsFailed restore it.
					m_pendingEventDatas=m_eventDatas;
					m_service.p_PostEvents(m_eventDatas,t_token);
					m_eventDatas=new c_EnJsonArray().m_EnJsonArray_new();
					m_eventsTimer=10.0f;
				}
			}
		}
		return 0;
	}
	@Override
	public final void p_DidPostEvents(){
		m_pendingEventDatas=null;
	}
	@Override
	public final void p_PostEventsFailed(){
		// A null pending batch means no post is awaiting a result, so there is nothing to restore.
		if(m_pendingEventDatas==null){
			return;
		}
		// Events queued during the failed post go after the restored batch, keeping sequence order
		// before the cap trims the result.
		c_EnStackEnumerator11 t_enumerator=m_eventDatas.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			m_pendingEventDatas.p_Add(t_enumerator.p_NextObject());
		}
		m_eventDatas=m_pendingEventDatas;
		p_RestrictEventCountIfNeeded();
		m_pendingEventDatas=null;
	}
	public final void p_ApplyConfig(){
		if(m_loadDidComplete){
			// This path is also reached from p_OnLoadFinished, so a remote flag that arrives
			// before load is applied once load completes.
			m_isEnabled=bb_enif.g_EnIf4(m_overrideRemoteConfig,m_fakeEnabled,m_featureEnabled);
		}else{
			// Until load completes p_AddEvent drops every event, whatever the flags say.
			m_isEnabled=false;
		}
	}
}
