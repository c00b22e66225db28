package com.solvelix.wordflowers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash report keys (Firebase Crashlytics custom keys).
 */
class c_Crashlytics{
	public static int m_SetString(String t_key,String t_value){
		FirebaseCrashlytics.getInstance().setCustomKey(t_key,t_value);
		return 0;
	}
}
