/*
 * Offers the free gift only when the piggy bank and the gift are both enabled, the unlocked level
 * reaches item 164, and flag 25 is unset.
 */
package com.solvelix.wordflowers;

class c_FreeGift {
	public static boolean m_ShouldShow(){
		if(!c_PiggyBank.m_IsEnabled()){
			return false;
		}
		boolean t_lockedAtStart=c_AppData.m_GetUnlockedLevel()>=c_AppData.m_GetItem(164);
		boolean t_received=c_AppData.m_GetFlag(25);
		return m_IsEnabled() && t_lockedAtStart && !t_received;
	}
	public static int m_SetEnabled(boolean t_enabled){
		return c_AppData.m_SetFlag(24,t_enabled);
	}
	public static boolean m_IsEnabled(){
		return c_AppData.m_GetFlag(24);
	}
}
