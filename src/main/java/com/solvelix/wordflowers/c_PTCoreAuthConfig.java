package com.solvelix.wordflowers;

/**
 * What a PT login sends: the install and device ids, the last token, and with a custom login the
 * game's own user id.
 */
class c_PTCoreAuthConfig{
	boolean m_useCustom=false;
	String m_installId="";
	String m_deviceId="";
	String m_lastPlayerToken="";
	String m_customId="";
	public final c_PTCoreAuthConfig m_PTCoreAuthConfig_new(){
		return this;
	}
	public final c_EnJsonObject p_ToJson(){
		c_EnJsonObject t_json=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_json.p_Set6("useCustom",this.m_useCustom);
		t_json.p_Set2("installId",this.m_installId);
		t_json.p_Set2("deviceId",this.m_deviceId);
		t_json.p_Set2("lastPlayerToken",this.m_lastPlayerToken);
		t_json.p_Set2("customId",this.m_customId);
		return t_json;
	}
}
