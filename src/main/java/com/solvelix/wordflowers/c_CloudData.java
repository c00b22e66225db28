package com.solvelix.wordflowers;

/**
 * Device cloud key-value store. The platform reports a change made on another device with
 * m_OnExternalChange (from any thread); the next m_Update asks the cloud data module to fetch.
 * Android has no such store, so on this build no change is ever reported.
 */
class c_CloudData{
	static volatile boolean m_externalChange;
	public static void m_OnExternalChange(){
		m_externalChange=true;
	}
	public static int m_Update(){
		if(m_externalChange){
			m_externalChange=false;
			c_AppModuleCloudData.m_checkCloudData=true;
		}
		return 0;
	}
}
