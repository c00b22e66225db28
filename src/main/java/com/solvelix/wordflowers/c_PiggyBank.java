/*
 * A coin piggy bank whose whole state lives in app data flags and items, so every check re-reads
 * the stored values. It works only while enabled and not shut down, and it becomes active once
 * SetActive succeeds. AddCoins fills it up to a maximum, records the amount added, raises an event
 * and logs analytics, then requests a save. Update recomputes the shutdown flag from the days
 * since install.
 */
package com.solvelix.wordflowers;

class c_PiggyBank{
	static public boolean m_IsActive(){
		return c_PiggyBank.m_IsEnabled() && c_AppData.m_GetFlag(20);
	}
	static public boolean m_IsFull(){
		// A zero or negative maximum means the bank is never full.
		return c_PiggyBank.m_IsActive() && c_PiggyBank.m_GetMaxCoins()>0 && c_PiggyBank.m_GetNumCoins()>=c_PiggyBank.m_GetMaxCoins();
	}
	static public boolean m_IsBuyable(){
		// The bank becomes buyable once its count reaches a positive minimum.
		return c_PiggyBank.m_IsActive() && c_PiggyBank.m_GetMinCoins()>0 && c_PiggyBank.m_GetNumCoins()>=c_PiggyBank.m_GetMinCoins();
	}
	static public boolean m_IsEnabled(){
		boolean t_enabled=c_AppData.m_GetFlag(19);
		boolean t_shutdown=c_AppData.m_GetFlag(21);
		if(t_enabled && t_shutdown==false){
		}else{
			return false;
		}
		return true;
	}
	/**
	 * Activation is allowed only when the bank is enabled and not yet active, and item 157 lies
	 * between 0 and the unlocked level.
	 */
	static public boolean m_ShouldSetActive(){
		int t_maxLevel=c_AppData.m_GetUnlockedLevel();
		boolean t_enabled=c_PiggyBank.m_IsEnabled();
		boolean t_active=c_PiggyBank.m_IsActive();
		int t_negativeLevel=0;
		if(c_AppData.m_GetItem(157)<0){
			t_negativeLevel=1;
		}
		int t_fastForwardLevel=0;
		if(c_AppData.m_GetItem(157)>t_maxLevel){
			t_fastForwardLevel=1;
		}
		return t_enabled && t_active==false && t_negativeLevel==0 && t_fastForwardLevel==0;
	}
	static public int m_AddCoins(int t_numCoins){
		if(c_PiggyBank.m_IsActive()){
		}else{
			return 0;
		}
		// When the bank is already full, item 156 records the requested amount, the count stays
		// unchanged and that full amount is returned.
		if(c_PiggyBank.m_IsFull()){
			c_AppData.m_SetItem(156,t_numCoins);
			c_AppAnalytics.m_OnPiggyBank("full",0,"");
		}else{
			// Caps the addition at the room left. For example, 90 of a maximum of 100 plus 25
			// stores 100 and returns 10.
			if(c_PiggyBank.m_GetNumCoins()+t_numCoins>=c_PiggyBank.m_GetMaxCoins()){
				t_numCoins=c_PiggyBank.m_GetMaxCoins()-c_PiggyBank.m_GetNumCoins();
				c_PiggyBank.m_SetFull();
				c_AppData.m_SetFlag(22,true);
			}else{
				c_AppData.m_AdjustItem(153,t_numCoins);
			}
			c_AppData.m_SetItem(156,t_numCoins);
			c_EventManager.m_CallEvent3(10142,t_numCoins);
			c_AppAnalytics.m_OnPiggyBank("coinsAdded",t_numCoins,"");
		}
		// Runs on every call made while the bank is active, full or not.
		c_AppData.m_SetFlag(23,false);
		c_AppData.m_RequestSave(true);
		return t_numCoins;
	}
	static public int m_GetMaxCoins(){
		return c_AppData.m_GetItem(155);
	}
	static public int m_GetMinCoins(){
		return c_AppData.m_GetItem(154);
	}
	static public int m_GetNumCoins(){
		return c_AppData.m_GetItem(153);
	}
	static public int m_GetNumCoinsPerLevel(c_Game t_game){
		return c_AppData.m_GetItem(158);
	}
	static public int m_ResetCoins(){
		c_AppData.m_SetItem(153,0);
		c_AppData.m_SetItem(156,0);
		return 0;
	}
	static public int m_SetActive(boolean t_force,boolean t_reset){
		// Passing force skips the ShouldSetActive check. Passing reset zeroes the count and the
		// last-added amount first.
		if(c_PiggyBank.m_ShouldSetActive() || t_force){
		}else{
			return 0;
		}
		if(t_reset){
			c_PiggyBank.m_ResetCoins();
		}
		c_AppData.m_SetFlag(20,true);
		c_AppAnalytics.m_OnPiggyBank("enabled",c_PiggyBank.m_GetNumCoins(),"");
		c_AppData.m_RequestSave(true);
		return 0;
	}
	static public int m_SetEnabled(boolean t_enabled){
		return c_AppData.m_SetFlag(19,t_enabled);
	}
	static public int m_SetFull(){
		c_AppData.m_SetItem(153,c_PiggyBank.m_GetMaxCoins());
		return 0;
	}
	static public int m_SetShutdown(boolean t_shutdown){
		c_AppData.m_SetFlag(21,t_shutdown);
		return 0;
	}
	static public int m_Update(){
		c_PiggyBank.m_UpdateShutdownTimer();
		return 0;
	}
	static public int m_UpdateShutdownTimer(){
		// Picks the day threshold through g_EnIf2 from items 160 and 163, depending on whether
		// item 159 is positive. The shutdown flag is set or cleared on every call.
		int t_shutdownDays=bb_enif.g_EnIf2(c_AppData.m_GetItem(159)>0,c_AppData.m_GetItem(160),c_AppData.m_GetItem(163));
		if(c_AppData.m_GetDaysSinceInstall()>=t_shutdownDays){
			c_PiggyBank.m_SetShutdown(true);
		}else{
			c_PiggyBank.m_SetShutdown(false);
		}
		return 0;
	}
}
