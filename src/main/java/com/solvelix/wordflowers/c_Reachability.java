/*
 * Static wrapper over NativeReachability. m_Create starts it only once, and m_IsOnline asks again
 * only after more than 3 units of c_Util.m_UTCTime have passed.
 */
package com.solvelix.wordflowers;

class c_Reachability{
	static boolean m_created;
	static int m_cacheTimer;
	static boolean m_cacheValue;
	public static int m_Create() {
		if(!m_created) {
			m_created = true;
			NativeReachability.Create();
		}
		return 0;
	}
	public static boolean m_IsOnline() {
		int t_time = c_Util.m_UTCTime();
		if(t_time-m_cacheTimer>3) {
			m_cacheValue = NativeReachability.IsOnline();
			m_cacheTimer = t_time;
		}
		return m_cacheValue;
	}
	c_Reachability() {
	}
}
