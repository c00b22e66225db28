/*
 * Wraps the native Adjust bridge in static methods and keeps the latest attribution values in
 * static fields. m_OnAttributionChanged stores new values only for cached data and bumps a
 * counter. Each m_Update call then compares that counter with the last one it saw, calls the
 * handler once per change, sends any uninstall token stored by m_RegisterUninstall, and ends with
 * the native update.
 */
package com.solvelix.wordflowers;

class c_Adjust{
	static String m_installTrackingToken;
	static boolean m_registerUninstallToken;
	static String m_adjustId;
	static c_IAdjustHandler m_handler;
	static String m_network;
	static String m_campaign;
	static String m_adGroup;
	static String m_creative;
	static String m_clickLabel;
	static String m_trackerToken;
	static String m_trackerName;
	/**
	 * Together with m_attributionCounter, this lets m_Update notice each attribution change once.
	 */
	static int m_lastAttributionCounter;
	static int m_attributionCounter;
	static c_EnJsonObject m_cachedSaveData;
	static boolean m_changingAttribution;
	public static void m_AddGlobalCallbackParameter(String t_key,String t_value){
		NativeAdjust.AddGlobalCallbackParameter(t_key,t_value);
	}
	public static String m_GetAdGroup(){
		return m_adGroup;
	}
	public static String m_GetAdjustId(){
		// Reads from the native side until it returns a non-empty id. After that, the cached value
		// is returned.
		if(m_adjustId.length()==0){
			m_adjustId=NativeAdjust.GetAdjustId();
		}
		return m_adjustId;
	}
	public static String m_GetAdjustVersion(){
		return NativeAdjust.GetAdjustVersion();
	}
	public static String m_GetCampaign(){
		return m_campaign;
	}
	public static String m_GetClickLabel(){
		return m_clickLabel;
	}
	public static String m_GetCreative(){
		return m_creative;
	}
	public static String m_GetNetwork(){
		return m_network;
	}
	public static String m_GetTrackerName(){
		return m_trackerName;
	}
	public static String m_GetTrackerToken(){
		return m_trackerToken;
	}
	public static int m_Init(String t_appToken,boolean t_sandbox,boolean t_logStdout,boolean t_backgroundSend){
		NativeAdjust.Create(t_appToken,t_sandbox,t_logStdout,t_backgroundSend);
		bb_adjust.g_AdjustOnAttributionChanged("","","","","","","",false);
		return 0;
	}
	public static int m_OnAttributionChanged(String t_network,String t_campaign,String t_adGroup,String t_creative,String t_trackerName,String t_trackerToken,String t_clickLabel,boolean t_cachedData){
		// Calls without the cached flag change nothing.
		if(t_cachedData){
			m_network=t_network;
			m_campaign=t_campaign;
			m_adGroup=t_adGroup;
			m_creative=t_creative;
			m_trackerName=t_trackerName;
			m_trackerToken=t_trackerToken;
			m_clickLabel=t_clickLabel;
			// For example, counter 3 against a last-seen value of 2 makes the next m_Update call
			// the handler once and set the last-seen value to 3.
			m_attributionCounter+=1;
			m_cachedSaveData=null;
			m_changingAttribution=false;
		}
		return 0;
	}
	/**
	 * The native registration waits for the next m_Update call.
	 */
	public static int m_RegisterUninstall(String t_pushToken){
		m_installTrackingToken=t_pushToken;
		m_registerUninstallToken=true;
		return 0;
	}
	public static void m_RemoveGlobalCallbackParameter(String t_key){
		NativeAdjust.RemoveGlobalCallbackParameter(t_key);
	}
	public static int m_Resume(){
		NativeAdjust.Resume();
		return 0;
	}
	public static int m_SetHandler(c_IAdjustHandler t_handler){
		m_handler=t_handler;
		return 0;
	}
	public static void m_SetUserConsent(boolean t_hasUserConsent){
		NativeAdjust.SetUserConsent(t_hasUserConsent);
	}
	public static int m_Suspend(){
		NativeAdjust.Suspend();
		return 0;
	}
	public static int m_TrackEvent(String t_token){
		NativeAdjust.TrackEvent(t_token);
		return 0;
	}
	public static int m_TrackRevenue(String t_token,float t_amount,String t_orderId){
		NativeAdjust.TrackRevenue(t_token,t_amount,t_orderId);
		return 0;
	}
	public static int m_Update(){
		// No notification is sent while m_changingAttribution is set. m_OnAttributionChanged
		// clears it when it stores data.
		if(!m_changingAttribution){
			if(m_attributionCounter!=m_lastAttributionCounter){
				m_lastAttributionCounter=m_attributionCounter;
				if(m_handler!=null){
					m_handler.p_OnAdjustAttributionChanged();
				}
			}
		}
		if(m_registerUninstallToken){
			// The flag is cleared before the native call, so each stored token is sent once.
			m_registerUninstallToken=false;
			NativeAdjust.RegisterUninstall(m_installTrackingToken);
		}
		NativeAdjust.Update();
		return 0;
	}
}
