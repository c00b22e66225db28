/*
 * Routes chosen game events to the cloud-save hook and drives cloud data polling every frame.
 * p_HandleEvent watches three event ids. For each, it reads a sub-type from the event data with
 * p_GetInt3 and calls m_SaveCloudData only for the listed sub-types; null event data or any other
 * sub-type is ignored. p_OnUpdate2 ticks c_CloudData every frame. While the static
 * m_checkCloudData flag is set, it also calls p_FetchCloudData. Static m_cloudData backs
 * m_GetCloudData and m_GetLoadedDataVersion.
 */
package com.solvelix.wordflowers;

class c_AppModuleCloudData extends c_EnAppModule implements c_CloudDataHandler{
	static c_EnJsonObject m_cloudData;
	static boolean m_checkCloudData;
	public static int m_SaveCloudData(){
		return 0;
	}
	public static int m_GetLoadedDataVersion(){
		if(m_cloudData!=null){
			// A missing cloudDataVersion key reads as 0, the same value returned when no cloud
			// data is held.
			return m_cloudData.p_GetInt("cloudDataVersion",0);
		}
		return 0;
	}
	public static c_EnJsonObject m_GetCloudData(){
		return m_cloudData;
	}
	public static int m_GetPlayerLevel(){
		return -1;
	}
	public final int p_FetchCloudData(){
		return 0;
	}
	public static int m_ClearCloudData(){
		return 0;
	}
	public static int m_ApplyCloudData(){
		return 0;
	}
	public static int m_ShouldAskToLoadCloudData(){
		return 0;
	}
	public final c_AppModuleCloudData m_AppModuleCloudData_new(){
		super.m_EnAppModule_new("CloudData",1);
		p_WatchEvent(10054);
		p_WatchEvent(10005);
		p_WatchEvent(10032);
		return this;
	}
	@Override
	public final int p_HandleEvent(int t_eventId,c_EventData t_eventData,c_EventData t_eventDataB,c_EventData t_eventDataC){
		if(t_eventId==10054){
			if(t_eventData!=null){
				int t_eventType=t_eventData.p_GetInt3();
				// The three branches under this id all end in the same save call; they only split
				// the accepted sub-types into groups.
				if(t_eventType==0 || t_eventType==1 || t_eventType==2 || t_eventType==8 || t_eventType==9 || t_eventType==45){
					m_SaveCloudData();
				}else{
					if(t_eventType==13 || t_eventType==14 || t_eventType==15 || t_eventType==16){
						m_SaveCloudData();
					}else{
						if(t_eventType==18 || t_eventType==19 || t_eventType==17){
							m_SaveCloudData();
						}
					}
				}
			}
		}else{
			if(t_eventId==10005){
				if(t_eventData!=null){
					int t_eventType2=t_eventData.p_GetInt3();
					if(t_eventType2==0 || t_eventType2==92 || t_eventType2==94 || t_eventType2==93 || t_eventType2==100 || t_eventType2==1 || t_eventType2==153){
						m_SaveCloudData();
					}
				}
			}else{
				if(t_eventId==10032){
					if(t_eventData!=null){
						int t_eventType3=t_eventData.p_GetInt3();
						if(t_eventType3==25 || t_eventType3==20){
							m_SaveCloudData();
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		c_CloudData.m_Update();
		if(m_checkCloudData){
			p_FetchCloudData();
			// Clearing the flag after the fetch turns each setting of it into one fetch instead of
			// one per frame.
			m_checkCloudData=false;
		}
		return 0;
	}
}
