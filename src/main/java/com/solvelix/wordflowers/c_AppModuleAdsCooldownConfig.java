/*
 * Keeps the ads cooldown configuration in app data. After the remote config download event, it
 * reads the adsCooldown experiment data, wraps it in c_AdsCooldownConfigData, stores it and
 * requests a save. The raw JSON is saved under key cd and rebuilt from there on load, so the last
 * downloaded config persists between saves and loads.
 */
package com.solvelix.wordflowers;

class c_AppModuleAdsCooldownConfig extends c_EnAppModule {
	static c_AppModuleAdsCooldownConfig m_instance;

	public c_AppModuleAdsCooldownConfig() {
	}

	public final c_AppModuleAdsCooldownConfig m_AppModuleAdsCooldownConfig_new() {
		super.m_EnAppModule_new("AdsCooldownConfig", 1);
		p_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
		return this;
	}

	/**
	 * Builds a sample config with a 60 second inter-to-inter gap and a 15 second inter-to-rewarded
	 * gap, and with the gap not applied to the double bonus.
	 */
	public final c_EnJsonObject p_BuildTestConfig() {
		c_EnJsonObject t_data = new c_EnJsonObject().m_EnJsonObject_new();
		t_data.p_Set5("interInterSeconds", 60);
		t_data.p_Set5("interRvSeconds", 15);
		t_data.p_Set6("applyInterRvGapToDoubleBonus", false);
		return t_data;
	}

	public final void p_GetRemoteConfig() {
		c_EnJsonObject t_experimentData2 = c_AppModulePTRemoteConfig.m_Shared.p_GetExperimentData("adsCooldown");
		// If the experiment data is missing, only a log line is printed and the current config
		// stays as it is.
		if (t_experimentData2 == null) {
			bb_std_lang.print("Ads cooldown remote config not found for key: adsCooldown");
			return;
		}
		c_AppData.m_SetAdsCooldownConfigData(new c_AdsCooldownConfigData().m_AdsCooldownConfigData_new(t_experimentData2));
		p_Save();
	}

	public final int p_OnEvent(int t_eventId, c_EventData t_a, c_EventData t_b, c_EventData t_c) {
		if (t_eventId == c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED) {
			p_GetRemoteConfig();
		}
		return 0;
	}

	public final int p_OnLoadData(c_EnJsonObject t_json) {
		if (t_json.p_Contains("cd")) {
			c_EnJsonObject t_data = t_json.p_GetObject("cd");
			if (t_data != null) {
				c_AppData.m_SetAdsCooldownConfigData(new c_AdsCooldownConfigData().m_AdsCooldownConfigData_new(t_data));
			}
		}
		return 0;
	}

	public final int p_OnSaveData(c_EnJsonObject t_json) {
		c_AdsCooldownConfigData t_data = c_AppData.m_GetAdsCooldownConfigData();
		// When there is no config, or it has no source JSON, no cd key is written, so p_OnLoadData
		// sets nothing.
		if (t_data != null) {
			if (t_data.p_ConfigData() != null) {
				t_json.p_Set("cd", t_data.p_ConfigData());
			}
		}
		return 0;
	}

	public final int p_Save() {
		c_AppData.m_RequestSave(true);
		return 0;
	}

	/**
	 * Creates the singleton once; later calls do nothing.
	 */
	public static void m_Create() {
		if (c_AppModuleAdsCooldownConfig.m_instance == null) {
			c_AppModuleAdsCooldownConfig.m_instance = new c_AppModuleAdsCooldownConfig().m_AppModuleAdsCooldownConfig_new();
		}
	}
}
