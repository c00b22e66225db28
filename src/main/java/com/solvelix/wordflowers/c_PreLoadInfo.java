/*
 * Holds the three values passed to its constructor, unchanged, with no logic of its own.
 */
package com.solvelix.wordflowers;

class c_PreLoadInfo extends Object{
	c_StringMap21 m_animationsToCheck=null;
	String m_charSound="";
	boolean m_nonDiscardable=false;
	public final c_PreLoadInfo m_PreLoadInfo_new(c_StringMap21 t_animationsToCheck,String t_charSound,boolean t_nonDiscardable){
		this.m_animationsToCheck=t_animationsToCheck;
		this.m_charSound=t_charSound;
		this.m_nonDiscardable=t_nonDiscardable;
		return this;
	}
}
