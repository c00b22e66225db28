/*
 * Base for app data objects; constructing one registers it as c_EnAppModule.m_appData.
 */
package com.solvelix.wordflowers;

abstract class c_EnAppData{
	public final c_EnAppData m_EnAppData_new(){
		c_EnAppModule.m_appData=this;
		return this;
	}
	public abstract int p_SetAppDataSave(boolean mustSave,boolean reload);
}
