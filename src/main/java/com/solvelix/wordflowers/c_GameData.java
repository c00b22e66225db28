/*
 * Loads global game settings either by subscribing to the Firebase "app/gameData/" node or from
 * the bundled data/game_data.json, then p_OnLoad spreads the JSON into the next level id,
 * acknowledgments, splash screens and store variants. m_Create builds the single instance only on
 * its first call, and m_Loaded2 reports whether a load has finished.
 */
package com.solvelix.wordflowers;

class c_GameData implements c_IFirebaseQueryOnData {
	static c_GameData m_instance;
	static boolean m_useFireBase;
	static boolean m_loaded;
	static int m_nextLevelId;
	public final c_GameData m_GameData_new(boolean t_useFirebase){
		c_GameData.m_useFireBase = t_useFirebase;
		if(t_useFirebase){
			// With Firebase, loading happens later, in p_FirebaseQueryOnData, each time the query
			// delivers a value.
			c_Firebase.m_Database2().p_Child("app/gameData/").p_Query().p_On("value",(c_IFirebaseQueryOnData)(this),null,0);
		}else{
			this.p_OnLoad((new c_EnJsonObject()).m_EnJsonObject_new4(bb_app.g_LoadString("data/game_data.json")));
		}
		return this;
	}
	public final c_GameData m_GameData_new2(){
		return this;
	}
	public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_error,String t_eventType,c_FirebaseListener t_listener){
		c_FirebaseSnapshot t_snapshot=t_listener.p_GetSnapshot(-1);
		if(t_snapshot!=null){
			this.p_OnLoad(t_snapshot.p_ValObject());
		}
		return 0;
	}
	public final int p_OnLoad(c_EnJsonObject t_json){
		if(t_json!=null){
			int t_nextLevelId=t_json.p_Get5("nextLevelId",0);
			// The next level id only grows: a payload with a smaller value leaves the stored one
			// unchanged.
			if(c_GameData.m_nextLevelId<t_nextLevelId){
				c_GameData.m_nextLevelId = t_nextLevelId;
			}
			c_EnJsonObject t_acks=t_json.p_GetObject("acknowledgments");
			if(t_acks!=null){
				// Existing entries are cleared only when the payload has this section, so a
				// payload without it keeps the old list.
				c_GameAcknowledgment.m_Clear();
				c_KeyEnumerator2 t_=t_acks.p_Keys().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t_key=t_.p_NextObject();
					(new c_GameAcknowledgment()).m_GameAcknowledgment_new(t_acks.p_GetObject(t_key));
				}
			}
			c_EnJsonObject t_splashScreens=t_json.p_GetObject("splashScreens");
			if(t_splashScreens!=null){
				c_GameSplashScreen.m_Clear();
				c_KeyEnumerator2 t_2=t_splashScreens.p_Keys().p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					String t_key2=t_2.p_NextObject();
					(new c_GameSplashScreen()).m_GameSplashScreen_new(t_key2,t_splashScreens.p_GetObject(t_key2));
				}
			}
			c_EnJsonObject t_storeVariants=t_json.p_GetObject("storeVariants");
			if(t_storeVariants!=null){
				c_StoreVariants.m_Load(t_storeVariants);
			}
		}
		// Set even for a null payload, so "loaded" means a load was attempted, not that data
		// arrived.
		c_GameData.m_loaded = true;
		return 0;
	}
	public static int m_Create(boolean t_useFirebase){
		if(c_GameData.m_instance==null){
			c_GameData.m_instance = (new c_GameData()).m_GameData_new(t_useFirebase);
		}
		return 0;
	}
	public static c_GameSplashScreen m_GetDailySplashScreen(){
		int t_day=c_AppData.m_GetDailyDay();
		int t_month=c_AppData.m_GetDailyMonth();
		int t_year=c_AppData.m_GetDailyYear();
		c_GameSplashScreen t_splash=c_GameSplashScreenCalendar.m_Get(t_year,t_month,t_day);
		return t_splash;
	}
	public static boolean m_Loaded2(){
		return c_GameData.m_loaded;
	}
}
