/*
 * Keeps the double-bonus-coins settings in step with remote config and with this module's save
 * data. On the remote-config-downloaded event, p_GetRemoteConfig reads the doubleBonusCoins
 * experiment data. It wraps that data in c_DoubleBonusCoinsConfigData, hands it to c_AppData and
 * requests a save. p_OnSaveData and p_OnLoadData persist and restore the same config JSON under
 * the "cd" key, so the last downloaded values survive a restart. p_BuildTestConfig returns a
 * sample object with the keys the config carries: enabled flag, multiplier, bonus-word minimum,
 * frequency cap and interstitial gap.
 */
package com.solvelix.wordflowers;

//***** AppModule *****/
class c_AppModuleDoubleBonusCoinsConfig extends c_EnAppModule{
	static c_AppModuleDoubleBonusCoinsConfig m_instance;
	public static void m_Create(){
		// Repeated calls keep the first instance, so only one module watches the download event.
		if(m_instance!=null){
			return;
		}
		m_instance=new c_AppModuleDoubleBonusCoinsConfig().m_AppModuleDoubleBonusCoinsConfig_new();
	}
	public final c_AppModuleDoubleBonusCoinsConfig m_AppModuleDoubleBonusCoinsConfig_new(){
		super.m_EnAppModule_new("DoubleBonusCoinsConfig",1);
		p_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
		return this;
	}
	public final c_EnJsonObject p_BuildTestConfig(){
		c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
		t_obj.p_Set6("enabled",true);
		t_obj.p_Set5("multiplier",2);
		t_obj.p_Set5("minBonusWords",1);
		t_obj.p_Set5("offerFrequencyCap",0);
		t_obj.p_Set5("interstitialMinGapSeconds",30);
		return t_obj;
	}
	public final void p_GetRemoteConfig(){
		c_EnJsonObject t_data=c_AppModulePTRemoteConfig.m_Shared.p_GetExperimentData("doubleBonusCoins");
		// A missing key leaves the earlier config, from save or a previous download, untouched and
		// requests no save.
		if(t_data==null){
			bb_std_lang.print("Double bonus coins remote config not found for key: doubleBonusCoins");
			return;
		}
		c_AppData.m_SetDoubleBonusCoinsConfigData(new c_DoubleBonusCoinsConfigData().m_DoubleBonusCoinsConfigData_new(t_data));
		p_Save();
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
		if(t_rootObject.p_Contains("cd")){
			c_EnJsonObject t_cdObject=t_rootObject.p_GetObject("cd");
			if(t_cdObject!=null){
				// The config is rebuilt only when "cd" exists and is an object; otherwise
				// c_AppData keeps what it had.
				c_AppData.m_SetDoubleBonusCoinsConfigData(new c_DoubleBonusCoinsConfigData().m_DoubleBonusCoinsConfigData_new(t_cdObject));
			}
		}
		return 0;
	}
	@Override
	public final int p_OnSaveData(c_EnJsonObject t_rootObject){
		c_DoubleBonusCoinsConfigData t_cfg=c_AppData.m_GetDoubleBonusCoinsConfigData();
		if(t_cfg!=null){
			if(t_cfg.p_ConfigData()!=null){
				t_rootObject.p_Set("cd",t_cfg.p_ConfigData());
			}
		}
		return 0;
	}
	public final int p_Save(){
		c_AppData.m_RequestSave(true);
		return 0;
	}
}
