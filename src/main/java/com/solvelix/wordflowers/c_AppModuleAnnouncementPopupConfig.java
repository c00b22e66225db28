/*
 * Keeps the announcement popup settings in step with remote config and with this module's save
 * data. The remote-config-downloaded event reaches p_OnEvent, which calls p_GetRemoteConfig. That
 * method reads the userAnnouncement experiment data, wraps it in c_AnnouncementPopupConfigData,
 * stores it in c_AppData and requests a save. On save, p_OnSaveData writes that config's JSON
 * under "cd". On load, p_OnLoadData rebuilds it from "cd", so a config downloaded earlier is in
 * place before any new download. p_BuildTestConfig assembles a fixed sample object with the same
 * keys.
 */
package com.solvelix.wordflowers;

//***** AppModule *****/
class c_AppModuleAnnouncementPopupConfig extends c_EnAppModule{
	static c_AppModuleAnnouncementPopupConfig m_instance;
	public static void m_Create(){
		// A second or later call keeps the first instance, so the event watch is registered once.
		if(m_instance!=null){
			return;
		}
		m_instance=new c_AppModuleAnnouncementPopupConfig().m_AppModuleAnnouncementPopupConfig_new();
	}
	public final c_AppModuleAnnouncementPopupConfig m_AppModuleAnnouncementPopupConfig_new(){
		super.m_EnAppModule_new("AnnouncementPopupConfig",1);
		p_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
		return this;
	}
	public final c_EnJsonObject p_BuildTestConfig(){
		c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
		t_obj.p_Set6("enabled",true);
		t_obj.p_Set2("announcementId", "2026_tc_update");
		t_obj.p_Set2("effectiveDateUtc", "2030-01-01T00:00:00.000Z");
		t_obj.p_Set2("title", "UPDATED TERMS & CONDITIONS");
		t_obj.p_Set2("body", "We have updated our Privacy Policy to clarify how we process your personal information and your rights over your personal information.");
		t_obj.p_Set2("primaryButtonText", "OKAY");
		t_obj.p_Set2("primaryButtonUrl", "");
		t_obj.p_Set2("secondaryButtonText", "VIEW UPDATED POLICY");
		t_obj.p_Set2("secondaryButtonUrl", "https://example.com/policy");
		return t_obj;
	}
	public final void p_GetRemoteConfig(){
		c_EnJsonObject t_data=c_AppModulePTRemoteConfig.m_Shared.p_GetExperimentData("userAnnouncement");
		// A missing key keeps whatever config was loaded from save and skips the save request.
		if(t_data==null){
			bb_std_lang.print("Announcement remote config not found for key: userAnnouncement");
			return;
		}
		c_AppData.m_SetAnnouncementPopupConfigData(new c_AnnouncementPopupConfigData().m_AnnouncementPopupConfigData_new(t_data));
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
				c_AppData.m_SetAnnouncementPopupConfigData(new c_AnnouncementPopupConfigData().m_AnnouncementPopupConfigData_new(t_cdObject));
			}
		}
		return 0;
	}
	@Override
	public final int p_OnSaveData(c_EnJsonObject t_rootObject){
		c_AnnouncementPopupConfigData t_cfg=c_AppData.m_GetAnnouncementPopupConfigData();
		if(t_cfg!=null){
			// Nothing is written under "cd" when there is no config or it holds no JSON, so the
			// next load keeps the stored defaults.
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
