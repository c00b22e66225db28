package com.solvelix.wordflowers;

/**
 * Base of the app modules: a named, versioned part of the app with its own saved data, event
 * watches and per-frame update. Every module registers itself on creation, and the static
 * m_HandleAppModules* calls fan one app moment out to all modules in creation order. The first
 * module starts an engine timer that fires every frame and runs all modules' p_OnUpdate2.
 */
class c_EnAppModule implements c_EventParser,c_TimerHandler{
	static c_EnAppData m_appData;
	static c_Stack356 m_modules=(new c_Stack356()).m_Stack_new();
	static c_Timer m_ticker=null;
	String m_name;
	int m_version;
	int m_flags;
	c_EventWatcher m_eventWatcher;
	public c_EnAppModule(){
		m_name="";
		m_version=0;
		m_flags=0;
		m_eventWatcher=null;
	}
	public final c_EnAppModule m_EnAppModule_new(String t_name,int t_version){
		this.m_name=t_name;
		this.m_version=t_version;
		m_modules.p_Push(this);
		if(m_ticker==null){
			// A period shorter than any frame makes the timer fire once every frame.
			m_ticker=c_Timer.m_Create(this,0,0.001f);
		}
		return this;
	}
	public final int p_OnTimer(int t_id){
		m_HandleAppModulesUpdate(c_EngineApp.m_GetElapsed());
		return 0;
	}
	public final String p_Name(){
		return m_name;
	}
	public final int p_Version(){
		return m_version;
	}
	public final int p_WatchEvent(int t_eventId){
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(this);
		}
		m_eventWatcher.p_WatchEvent(t_eventId);
		return 0;
	}
	public final int p_WatchEventStop(int t_eventId){
		if(m_eventWatcher!=null){
			m_eventWatcher.p_WatchEventStop(t_eventId);
		}
		return 0;
	}
	/**
	 * Debug and test switches of a module (bit t_flag of m_flags).
	 */
	public final boolean p_GetFlag(int t_flag){
		return (m_flags&(1<<t_flag))!=0;
	}
	public final int p_SetFlag(int t_flag,boolean t_set){
		if(t_set){
			m_flags|=1<<t_flag;
		}else{
			m_flags&=~(1<<t_flag);
		}
		return 0;
	}
	public int p_HandleEvent(int t_eventId,c_EventData t_eventData,c_EventData t_eventDataB,c_EventData t_eventDataC){
		return p_OnEvent(t_eventId,t_eventData,t_eventDataB,t_eventDataC);
	}
	public int p_OnEvent(int t_eventId,c_EventData t_eventData,c_EventData t_eventDataB,c_EventData t_eventDataC){
		return 0;
	}
	public int p_OnLoadData(c_EnJsonObject t_rootObject){
		return 0;
	}
	public int p_OnLoadFinished(int t_success){
		return 0;
	}
	public int p_OnSaveData(c_EnJsonObject t_rootObject){
		return 0;
	}
	public int p_OnUpdate2(float t_delta){
		return 0;
	}
	public int p_OnIcons(c_IconBar t_iconBar){
		return 0;
	}
	public int p_OnShowIcons(String t_state){
		return 0;
	}
	public boolean p_OnShowTutorial(String t_state,c_AppScene t_scene,boolean t_force){
		return false;
	}
	public boolean p_OnIsShowingTutorial(){
		return false;
	}
	public boolean p_OnIsShowingPopup(){
		return false;
	}
	public boolean p_OnPopupReady(){
		return false;
	}
	public int p_OnPopupOkay(){
		return 0;
	}
	public float p_OnWinState(String t_state,boolean t_newComplete,int t_gameId){
		return 0.0f;
	}
	public int p_OnAnalyticsData(c_EnJsonObject t_parameters){
		return 0;
	}
	public int p_OnAnalyticsRequestData(){
		return 0;
	}
	public int p_OnAnalyticsForGameFinished(int t_gameId,boolean t_failed,c_AnalyticsEvent t_event){
		return 0;
	}
	public int p_OnGameStarted(int t_gameId,boolean t_current,boolean t_continued){
		return 0;
	}
	public int p_OnLevelsLoaded(){
		return 0;
	}
	public int p_OnPurchaseValidated(String t_transactionId,String t_productId){
		return 0;
	}
	/**
	 * Local save data: each module keeps its own object under its name, then every module hears
	 * that loading finished (1 when the root was there), found or not.
	 */
	public static int m_HandleAppModulesLoadData(c_EnJsonObject t_root){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			c_EnAppModule t_module=m_modules.p_Get8(t_i);
			c_EnJsonObject t_data=null;
			if(t_root!=null && t_root.p_Contains(t_module.m_name)){
				t_data=t_root.p_GetObject(t_module.m_name);
			}
			if(t_data!=null){
				t_module.p_OnLoadData(t_data);
			}
		}
		for(int t_i2=0;t_i2<m_modules.p_Length();t_i2=t_i2+1){
			int t_success=0;
			if(t_root!=null){
				t_success=1;
			}
			m_modules.p_Get8(t_i2).p_OnLoadFinished(t_success);
		}
		return 0;
	}
	/**
	 * Modules that write nothing are left out of the root.
	 */
	public static int m_HandleAppModulesSaveData(c_EnJsonObject t_root){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			c_EnAppModule t_module=m_modules.p_Get8(t_i);
			c_EnJsonObject t_data=new c_EnJsonObject().m_EnJsonObject_new();
			t_module.p_OnSaveData(t_data);
			if(!t_data.p_IsEmpty()){
				t_root.p_Set(t_module.m_name,t_data);
			}
		}
		return 0;
	}
	public static int m_HandleAppModulesUpdate(float t_delta){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnUpdate2(t_delta);
		}
		return 0;
	}
	/**
	 * The server's copy ("md") uses the same per-module objects as the local save. A client update
	 * means the server holds newer data than this device.
	 */
	public static int m_HandleAppModulesRemoteLoad(c_EnJsonObject t_modules,boolean t_clientUpdate){
		if(!t_clientUpdate){
			return 0;
		}
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			c_EnAppModule t_module=m_modules.p_Get8(t_i);
			if(t_modules.p_Contains(t_module.m_name)){
				c_EnJsonObject t_data=t_modules.p_GetObject(t_module.m_name);
				if(t_data!=null){
					t_module.p_OnLoadData(t_data);
				}
			}
		}
		return 0;
	}
	public static int m_HandleAppModulesRemoteSave(c_EnJsonObject t_modules){
		return m_HandleAppModulesSaveData(t_modules);
	}
	public static int m_HandleAppModulesIcons(c_IconBar t_iconBar){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnIcons(t_iconBar);
		}
		return 0;
	}
	public static int m_HandleAppModulesShowIcons(String t_state){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnShowIcons(t_state);
		}
		return 0;
	}
	/**
	 * Stops at the first module that shows a tutorial, so only one is shown at a time.
	 */
	public static boolean m_HandleAppModulesShowTutorial(String t_state,c_AppScene t_scene,boolean t_force){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			if(m_modules.p_Get8(t_i).p_OnShowTutorial(t_state,t_scene,t_force)){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesIsShowingTutorial(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			if(m_modules.p_Get8(t_i).p_OnIsShowingTutorial()){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesIsShowingPopup(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			if(m_modules.p_Get8(t_i).p_OnIsShowingPopup()){
				return true;
			}
		}
		return false;
	}
	public static boolean m_HandleAppModulesPopupReady(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			if(m_modules.p_Get8(t_i).p_OnPopupReady()){
				return true;
			}
		}
		return false;
	}
	/**
	 * The popup goes to the first module that has one ready.
	 */
	public static int m_HandleAppModulesPopupOkay(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			c_EnAppModule t_module=m_modules.p_Get8(t_i);
			if(t_module.p_OnPopupReady()){
				t_module.p_OnPopupOkay();
				return 0;
			}
		}
		return 0;
	}
	/**
	 * The win screen waits for the longest extra animation any module adds.
	 */
	public static float m_HandleAppModulesWinState(String t_state,boolean t_newComplete,int t_gameId){
		float t_delay=0.0f;
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			float t_extra=m_modules.p_Get8(t_i).p_OnWinState(t_state,t_newComplete,t_gameId);
			if(t_extra>t_delay){
				t_delay=t_extra;
			}
		}
		return t_delay;
	}
	public static int m_HandleAppModulesAnalyticsData(c_EnJsonObject t_parameters){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnAnalyticsData(t_parameters);
		}
		return 0;
	}
	public static int m_HandleAppModulesAnalyticsRequestData(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnAnalyticsRequestData();
		}
		return 0;
	}
	public static int m_HandleAppModulesAnalyticsForGameFinished(int t_gameId,boolean t_failed,c_AnalyticsEvent t_event){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnAnalyticsForGameFinished(t_gameId,t_failed,t_event);
		}
		return 0;
	}
	public static int m_HandleAppModulesGameStarted(int t_gameId,boolean t_current,boolean t_continued){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnGameStarted(t_gameId,t_current,t_continued);
		}
		return 0;
	}
	public static int m_HandleAppModulesLevelsLoaded(){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnLevelsLoaded();
		}
		return 0;
	}
	public static int m_HandleAppModulesPurchaseValidated(String t_transactionId,String t_productId){
		for(int t_i=0;t_i<m_modules.p_Length();t_i=t_i+1){
			m_modules.p_Get8(t_i).p_OnPurchaseValidated(t_transactionId,t_productId);
		}
		return 0;
	}
}
