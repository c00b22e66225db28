package com.solvelix.wordflowers;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics events: m_Log starts an event, its params are added, p_Track logs it.
 */
class c_FirebaseAnalytics{
	public static int m_Init(){
		FirebaseAnalytics.getInstance(BBAndroidGame.Activity());
		return 0;
	}
	public static int m_SetUserConsent(boolean t_consent){
		FirebaseAnalytics.getInstance(BBAndroidGame.Activity()).setAnalyticsCollectionEnabled(t_consent);
		return 0;
	}
	public static c_FirebaseEvent m_Log(String t_name){
		return (new c_FirebaseEvent()).m_FirebaseEvent_new(t_name);
	}
}
