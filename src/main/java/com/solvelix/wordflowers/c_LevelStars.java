/*
 * Accumulates a pending star total in item 139 while online. On redeem, that total is posted as a
 * tournament score when enabled and available, copied into item 140, and added to item 13 when
 * flag 14 is set. The static m_enabled switch is forced off whenever neither tournament
 * availability nor flag 14 allows it.
 */
package com.solvelix.wordflowers;

class c_LevelStars{
	public static int m_Adjust(int t_amount){
		if(!c_AppData.m_IsOnline()){
			return 0;
		}
		c_AppData.m_AdjustItem(139,t_amount);
		c_IconBar.m_GetStarsIcon().p_AdjustPending(t_amount);
		return 0;
	}
	public static boolean m_CanBeEnabled(){
		return c_TournamentManager.m_GetAvailable() || c_AppData.m_GetFlag(14);
	}
	public static int m_Clear(){
		c_AppData.m_SetItem(139,0);
		c_AppData.m_SetItem(140,0);
		return 0;
	}
	public static int m_Disable(){
		m_enabled=false;
		return 0;
	}
	public static int m_Enable(){
		m_enabled=m_CanBeEnabled();
		return 0;
	}
	public static boolean m_Enabled2(){
		if(!m_CanBeEnabled()){
			m_enabled=false;
		}
		return m_enabled;
	}
	public static int m_Mode(){
		return c_AppData.m_GetItem(141);
	}
	public static int m_Redeem(){
		if(!c_AppData.m_IsOnline()){
			return 0;
		}
		if(m_enabled && c_TournamentManager.m_GetAvailable()){
			c_TournamentManager.m_PostScore(c_AppData.m_GetItem(139));
		}
		// Negative totals are redeemed as 0, and item 139 is then reset so the same stars are not
		// redeemed twice.
		int t_toAdd=c_AppData.m_GetItem(139);
		if(t_toAdd<0){
			t_toAdd=0;
		}
		if(c_AppData.m_GetFlag(14)){
			c_AppData.m_AdjustItem(13,t_toAdd);
		}
		c_AppData.m_SetItem(140,t_toAdd);
		c_AppData.m_SetItem(139,0);
		c_Account.m_SetLocalDirty(true,true);
		return 0;
	}
	static boolean m_enabled;
}
