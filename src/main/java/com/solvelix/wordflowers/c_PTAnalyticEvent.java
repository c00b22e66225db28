/*
 * Builds one analytics event as a JSON object when constructed. It holds the event name, a fresh
 * lowercase UUID, a server-time timestamp, fixed source, platform and build values, player,
 * install, session and device ids, and locale and device details. p_Track passes that object to
 * the analytics module's p_AddEvent.
 */
package com.solvelix.wordflowers;

class c_PTAnalyticEvent extends Object{
	c_EnJsonObject m_data=null;
	public final c_PTAnalyticEvent m_PTAnalyticEvent_new(String t_name){
		m_data=new c_EnJsonObject().m_EnJsonObject_new();
		m_data.p_Set2("eventName",t_name);
		m_data.p_Set2("eventId",c_UUID.m_GenerateUUID().toLowerCase());
		m_data.p_Set2("eventTimestamp",c_Util.m_UTC8601String(c_Account.m_GetServerTime()));
		m_data.p_Set2("eventSource","cerberus-x:v2021.12.27");
		m_data.p_Set2("appPlatform",p_GetAppPlatform());
		m_data.p_Set2("appVersion","1.12.2");
		m_data.p_Set2("playerId",c_AppModulePTCore.m_instance.p_PlayerId());
		// clientPlayerId is written only when a user id exists.
		if(c_Analytics.m_GetUserID().length()!=0){
			m_data.p_Set2("clientPlayerId",c_Analytics.m_GetUserID().toLowerCase());
		}
		m_data.p_Set2("syntheticDeviceId",c_AppModulePTCore.m_instance.p_SyntheticDeviceId());
		// The time zone value is cast to int, dropping any fraction.
		m_data.p_Set5("eventTimezone",(int)c_Util.m_TimeZone());
		m_data.p_Set2("appBuildChannel",c_ServerEnvironment.m_Current().toLowerCase());
		m_data.p_Set5("appBuildNumber",972);
		m_data.p_Set2("installId",c_AppModulePTCore.m_instance.p_InstallId());
		m_data.p_Set2("clientSessionId",c_Analytics.m_GetSessionID());
		m_data.p_Set2("language",c_Util.m_GetLocale());
		m_data.p_Set2("country",c_Util.m_Country());
		m_data.p_Set2("deviceOsVersion",c_Util.m_GetOSVersion());
		m_data.p_Set2("deviceModel",c_Util.m_GetDeviceModel());
		m_data.p_Set2("deviceType",p_GetDeviceType());
		return this;
	}
	public final c_PTAnalyticEvent m_PTAnalyticEvent_new2(){
		return this;
	}
	/**
	 * The metadata is a separate object, not part of m_data.
	 */
	public c_EnJsonObject p_BuildMetaData(){
		c_EnJsonObject t_data=new c_EnJsonObject().m_EnJsonObject_new();
		t_data.p_Set2("ddnaID",c_Analytics.m_GetUserID());
		return t_data;
	}
	public final String p_GetAppPlatform(){
		return "android";
	}
	public final String p_GetDeviceType(){
		// Only a device that is neither wide nor a tablet counts as a phone.
		if(!c_EngineApp.m_IsWide() && !c_EngineApp.m_IsTablet2()){
			return "MOBILE_PHONE";
		}
		return "TABLET";
	}
	public final void p_Track(){
		c_AppModulePTAnalytics.m_Instance2().p_AddEvent(m_data);
	}
}
