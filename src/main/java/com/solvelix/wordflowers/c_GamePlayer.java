/*
 * Tracks a player's progress: the current unlocked set and the level inside it, the veteran level
 * used once the playable sets run out, the date of the last daily puzzle recorded as finished, and
 * four in-progress games saved alongside it. The unlock setters copy each change into c_Account
 * items, raise events and request saves. p_HandleEvent, on event 10062, reconciles in the other
 * direction: it adopts the account's position when that is further ahead, and otherwise writes
 * local progress back. Completion methods advance through p_UnlockSet and p_SetLevelUnlocked, and
 * these clear the normal in-progress game whenever the position moves.
 */
package com.solvelix.wordflowers;

class c_GamePlayer implements c_EventParser{
	c_EventWatcher m_eventWatcher = null;
	/**
	 * Index of the current set. A value equal to c_GameLevels.m_GetPlayableSetCount() means every
	 * playable set is done, which is the point where the veteran path can take over.
	 */
	int m_setUnlocked = 0;
	/**
	 * Index of the next level to play inside m_setUnlocked. Levels below it in that set count as
	 * unlocked.
	 */
	int m_levelUnlocked = 0;
	int m_veteranLevelUnlocked = 0;
	c_GameInPlay m_NormalGameInPlay = new c_GameInPlay().m_GameInPlay_new();
	c_GameInPlay m_VeteranGameInPlay = new c_GameInPlay().m_GameInPlay_new();
	c_GameInPlay m_DailyGameInPlay = new c_GameInPlay().m_GameInPlay_new();
	c_GameInPlay m_SoloEventInPlay = new c_GameInPlay().m_GameInPlay_new();
	/**
	 * Date of the latest daily puzzle recorded as completed. All three at zero means no record,
	 * which is the state p_RestartCurrentDailyLevel sets.
	 */
	int m_dailyYear = 0;
	int m_dailyMonth = 0;
	int m_dailyDay = 0;
	/**
	 * Set index that unlock animations start from. It lags m_setUnlocked until
	 * p_ClearSetAnimations or p_LoadJson catches it up.
	 */
	int m_animateFromSet = 0;
	/**
	 * Cache of the last veteran level fetched, matched by its m_VeteranId.
	 */
	c_GameLevel m_veteranLevel = null;
	public final c_GamePlayer m_GamePlayer_new(){
		// The watcher is registered here so that p_HandleEvent receives event 10062 for the whole
		// life of the player.
		m_eventWatcher = c_EventWatcher.m_Create(this);
		m_eventWatcher.p_WatchEvent(10062);
		return this;
	}
	public final int p_ClearSetAnimations(){
		m_animateFromSet = m_setUnlocked;
		return 0;
	}
	public final c_EnJsonObject p_CreateJson(){
		c_EnJsonObject t_jo = (new c_EnJsonObject()).m_EnJsonObject_new();
		t_jo.p_Set5("lu", m_levelUnlocked);
		t_jo.p_Set5("vlu", m_veteranLevelUnlocked);
		t_jo.p_Set5("su", m_setUnlocked);
		t_jo.p_Set5("dy", m_dailyYear);
		t_jo.p_Set5("dm", m_dailyMonth);
		t_jo.p_Set5("dd", m_dailyDay);
		t_jo.p_Set("gip", m_NormalGameInPlay.p_CreateJson());
		t_jo.p_Set("vip", m_VeteranGameInPlay.p_CreateJson());
		t_jo.p_Set("dip", m_DailyGameInPlay.p_CreateJson());
		t_jo.p_Set("sip", m_SoloEventInPlay.p_CreateJson());
		return t_jo;
	}
	public final c_GameInPlay p_GameInPlay(){
		// The veteran game is used only when every playable set is unlocked and app flag 11 is
		// set. Otherwise the normal game is used.
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_GetFlag(11)){
			return m_VeteranGameInPlay;
		}
		return m_NormalGameInPlay;
	}
	public final c_GameLevel p_GetCurrentDailyLevel(){
		// Passes account items 12 and 11 (the day and month read in
		// p_GetCurrentDailyLevelCompleted) and a fixed year argument of 2017.
		return c_GameLevels.m_GetDailyLevel(c_Account.m_GetItem(12), c_Account.m_GetItem(11), 2017);
	}
	public final boolean p_GetCurrentDailyLevelCompleted(){
		int t_checkingYear = c_Account.m_GetItem(10);
		int t_chekingMonth = c_Account.m_GetItem(11);
		int t_chekingDay = c_Account.m_GetItem(12);
		// Returns true when the stored daily date is on or after the account date in items 10, 11
		// and 12. Example: stored month 5, day 10 in the same year as the account; an account date
		// of 5/10 gives true, and 5/11 gives false.
		if(t_checkingYear<=m_dailyYear){
			if(t_checkingYear==m_dailyYear){
				if(t_chekingMonth>m_dailyMonth || (t_chekingMonth==m_dailyMonth && t_chekingDay>m_dailyDay)){
					return false;
				}
			}
			return true;
		}
		return false;
	}
	public final c_GameLevel p_GetCurrentLevel(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetLevel(m_setUnlocked, m_levelUnlocked);
	}
	public final c_GameLevelSet p_GetCurrentSet(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetSet(m_setUnlocked);
	}
	public final c_GameLevel p_GetCurrentVeteranLevel(int t_unlockedLevel){
		// -99 is a sentinel that means "use m_veteranLevelUnlocked".
		if(t_unlockedLevel==-99){
			t_unlockedLevel=m_veteranLevelUnlocked;
		}
		if(c_AppData.m_GetFlag(11)){
			// A repeat request for the same id returns the cached object without looking it up
			// again.
			if(m_veteranLevel!=null && m_veteranLevel.m_VeteranId==t_unlockedLevel){
				return m_veteranLevel;
			}
			if(t_unlockedLevel>0){
				c_GameLevel t_theLevel=c_GameLevels.m_GetVeteranLevel(t_unlockedLevel);
				if(t_theLevel==null){
					return null;
				}
				m_veteranLevel=t_theLevel;
				// Stamps the id onto the fetched level so that the cache check above and
				// p_SetLevelCompleted recognise it as a veteran level.
				m_veteranLevel.m_VeteranId=t_unlockedLevel;
				return m_veteranLevel;
			}
		}
		return null;
	}
	public final int p_GetLevelUnlocked(int t_set){
		// A negative set means the current set. Sets before the current one are fully unlocked, so
		// they report their level count; later sets report -1.
		if(t_set==m_setUnlocked || t_set<0){
			return m_levelUnlocked;
		}
		if(t_set>m_setUnlocked){
			return -1;
		}
		return c_GameLevels.m_GetLevelCount(t_set);
	}
	public final c_GameLevel p_GetNextLevel(){
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount()){
			return null;
		}
		return c_GameLevels.m_GetLevel(m_setUnlocked, m_levelUnlocked);
	}
	public final int p_GetPuzzleUnlocked(){
		c_GameLevelSet t_curSet=p_GetCurrentSet();
		if(t_curSet!=null){
			// The puzzle number is the set's m_LevelGameId base plus the level index. Example:
			// base 120 at level 4 gives 124.
			return t_curSet.m_LevelGameId+m_levelUnlocked;
		}
		if(c_AppData.m_GetFlag(11)){
			int t_vetNext=p_GetVeteranLevelUnlocked();
			if(t_vetNext>0){
				// veteran puzzles are numbered after the regular ones
				return 3500+t_vetNext;
			}
		}
		return 0;
	}
	public final int p_GetSetAnimatedFrom(){
		return m_animateFromSet;
	}
	public final int p_GetSetUnlocked(){
		return m_setUnlocked;
	}
	public final int p_GetVeteranLevelUnlocked(){
		return m_veteranLevelUnlocked;
	}
	@Override
	public final int p_HandleEvent(int t_eventId, c_EventData t_dat1, c_EventData t_dat2, c_EventData t_dat3){
		if(t_eventId==10062){
			int t_accountSet=c_Account.m_GetItem(0);
			int t_accountLevel=c_Account.m_GetItem(1);
			int t_accountVetLevel=c_Account.m_GetItem(45);
			// The account is ahead by set, so both set and level are taken from it.
			if(t_accountSet>m_setUnlocked){
				p_SetSetUnlocked(t_accountSet);
				p_SetLevelUnlocked(t_accountLevel);
				c_EventManager.m_CallEvent(10015,null,null,null);
			}else{
				// Same set, but the account has a higher level, so only the level is adopted.
				if(t_accountSet==m_setUnlocked && t_accountLevel>m_levelUnlocked){
					p_SetLevelUnlocked(t_accountLevel);
					c_EventManager.m_CallEvent(10015,null,null,null);
				}else{
					// The account is behind, so it is overwritten with local progress. Writing
					// directly with m_SetItem avoids the events and clears done by the setters.
					if(t_accountSet!=m_setUnlocked || t_accountLevel!=m_levelUnlocked){
						c_Account.m_SetItem(0,m_setUnlocked,true,false);
						c_Account.m_SetItem(1,m_levelUnlocked,true,false);
					}
				}
			}
			// The veteran level only moves up. After adopting a higher value, the account is
			// rewritten with that same value, and a lower account value is corrected to the local
			// one.
			if(t_accountVetLevel!=m_veteranLevelUnlocked){
				if(t_accountVetLevel>m_veteranLevelUnlocked){
					p_SetVeteranLevelUnlocked(t_accountVetLevel);
				}
				c_Account.m_SetItem(45,m_veteranLevelUnlocked,true,false);
			}
		}
		return 0;
	}
	public final boolean p_IsLevelUnlocked(int t_set, int t_level){
		if(t_set==m_setUnlocked){
			// A level is unlocked only if it is strictly below m_levelUnlocked. Example: with 3,
			// levels 0 to 2 give true and level 3 gives false.
			if(m_levelUnlocked>t_level){
				return true;
			}
		}else{
			if(t_set<m_setUnlocked){
				return true;
			}
		}
		return false;
	}
	public final int p_LoadJson(c_EnJsonObject t_jo){
		if(t_jo!=null){
			// Missing keys default to 0, so an empty object restarts progress at the first set.
			m_setUnlocked=t_jo.p_Get5("su",0);
			m_levelUnlocked=t_jo.p_Get5("lu",0);
			m_veteranLevelUnlocked=t_jo.p_Get5("vlu",0);
			m_dailyYear=t_jo.p_Get5("dy",0);
			m_dailyMonth=t_jo.p_Get5("dm",0);
			m_dailyDay=t_jo.p_Get5("dd",0);
			// The animation baseline moves to the loaded set, so loaded progress does not play
			// unlock animations.
			m_animateFromSet=m_setUnlocked;
			c_EnJsonObject t_tjo=t_jo.p_GetObject("gip");
			// When there is no "gip" object, the normal game is loaded from the top-level object
			// itself, so in-progress fields stored there are still read.
			if(t_tjo!=null){
				m_NormalGameInPlay.p_LoadJson(t_tjo);
			}else{
				m_NormalGameInPlay.p_LoadJson(t_jo);
			}
			m_VeteranGameInPlay.p_LoadJson(t_jo.p_GetObject("vip"));
			m_DailyGameInPlay.p_LoadJson(t_jo.p_GetObject("dip"));
			m_SoloEventInPlay.p_LoadJson(t_jo.p_GetObject("sip"));
		}
		return 0;
	}
	public final int p_ResetUnlocks(){
		m_NormalGameInPlay.p_Clear();
		// Does nothing beyond clearing the game when the player is already at set 0, level 0.
		if(m_setUnlocked!=0 || m_levelUnlocked!=0){
			m_animateFromSet=0;
			p_SetSetUnlocked(0);
			p_SetLevelUnlocked(0);
			c_GameLevelSet t_tset=c_GameLevels.m_GetSet(0);
			// If set 0 is excluded, the player moves on to set 1, and p_UnlockSet keeps skipping
			// any further excluded sets.
			if(t_tset!=null && t_tset.p_Excluded()){
				p_UnlockSet(1);
			}
			c_AppData.m_RequestSave(false);
		}
		return 0;
	}
	public final int p_RestartCurrentDailyLevel(){
		// Zeroing the date makes p_GetCurrentDailyLevelCompleted return false for any positive
		// account year.
		m_dailyYear=0;
		m_dailyMonth=0;
		m_dailyDay=0;
		c_AppData.m_RequestSave(false);
		return 0;
	}
	public final boolean p_SetDailyLevelCompleted(c_GameLevel t_just){
		// Only levels whose group is marked daily are handled; any other level returns false.
		if(!t_just.m_Set.m_Group.m_Daily){
			return false;
		}
		int t_checkingYear = c_Account.m_GetItem(10);
		int t_chekingMonth = c_Account.m_GetItem(11);
		int t_chekingDay = c_Account.m_GetItem(12);
		int t_justMonth=t_just.p_GetDailyMonth();
		int t_justDay=t_just.p_GetDailyDay();
		int t_updateYear=t_checkingYear;
		// a December puzzle finished in January belongs to the previous year
		if(t_chekingMonth==1 && t_justMonth==12){
			t_updateYear-=1;
		}
		// The puzzle's date must not be later than the account date.
		if(t_updateYear<t_checkingYear || (t_updateYear==t_checkingYear && (t_justMonth<t_chekingMonth || (t_justMonth==t_chekingMonth && t_justDay<=t_chekingDay)))){
			// The record only moves forward; an older puzzle leaves the stored date unchanged.
			if(t_updateYear>m_dailyYear || (t_updateYear==m_dailyYear && (t_justMonth>m_dailyMonth || (t_justMonth==m_dailyMonth && t_justDay>m_dailyDay)))){
				m_dailyYear=t_updateYear;
				m_dailyMonth=t_justMonth;
				m_dailyDay=t_justDay;
				c_AppData.m_RequestSave(true);
				m_DailyGameInPlay.p_Completed(true);
				return true;
			}
		}
		// When the date is not recorded, the daily game is still marked completed and the result
		// is still true.
		m_DailyGameInPlay.p_Completed(true);
		return true;
	}
	public final boolean p_SetLevelCompleted(c_GameLevel t_level){
		// A level counts as veteran only if it has a positive m_VeteranId and app flag 11 is set;
		// any other level goes through the set and level path.
		if(t_level.m_VeteranId>0 && c_AppData.m_GetFlag(11)){
			return p_SetVeteranLevelCompleted(t_level.m_VeteranId);
		}
		return p_SetNormalLevelCompleted(t_level.m_Set.m_Id,t_level.m_Id);
	}
	public final boolean p_SetLevelCompleted2(int t_set, int t_level){
		// Chooses the path by the player's position rather than by the arguments, and passes the
		// current veteran level.
		if(m_setUnlocked>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_GetFlag(11)){
			return p_SetVeteranLevelCompleted(m_veteranLevelUnlocked);
		}
		return p_SetNormalLevelCompleted(t_set, t_level);
	}
	public final int p_SetLevelUnlocked(int t_level){
		// Setting the same value does nothing. Otherwise the normal game is cleared, account item
		// 1 is updated, event 10012 is raised with the level, and a save is requested.
		if(t_level!=m_levelUnlocked){
			m_NormalGameInPlay.p_Clear();
			m_levelUnlocked=t_level;
			c_Account.m_SetItem(1,t_level,true,false);
			c_EventManager.m_CallEvent(10012,c_EventData.m_Create2(t_level),null,null);
			c_AppData.m_RequestSave(true);
			c_AppData.m_CheckAllowReferrerRewards();
		}
		return 0;
	}
	public final boolean p_SetNormalLevelCompleted(int t_set, int t_level){
		if(t_set>c_GameLevels.m_GetPlayableSetCount()){
			return false;
		}
		m_NormalGameInPlay.p_Clear();
		// Replaying an earlier set clears the normal game but unlocks nothing and returns false.
		if(t_set<m_setUnlocked){
			return false;
		}
		m_animateFromSet=m_setUnlocked;
		if(t_set>m_setUnlocked){
			m_animateFromSet=m_setUnlocked;
			p_UnlockSet(t_set);
		}
		c_GameLevelSet t_cset=c_GameLevels.m_GetSet(m_setUnlocked);
		if(t_cset!=null){
			int t_nextLevel=t_level+1;
			// Finishing the last level unlocks the next set. Example: in a set of 8 levels,
			// finishing level 7 gives 8, which is >= 8. Items 10 and 50 are incremented only when
			// progress actually advances.
			if(t_nextLevel>=t_cset.p_GetLevelCount()){
				p_UnlockSet(m_setUnlocked+1);
				c_AppData.m_AdjustItem(10,1);
				c_AppData.m_AdjustItem(50,1);
				return true;
			}
			// Replaying an earlier level in the current set does not advance progress and returns
			// false.
			if(t_nextLevel>m_levelUnlocked){
				p_SetLevelUnlocked(t_nextLevel);
				c_AppData.m_AdjustItem(10,1);
				c_AppData.m_AdjustItem(50,1);
				return true;
			}
		}
		return false;
	}
	public final int p_SetSetUnlocked(int t_set){
		if(t_set!=m_setUnlocked){
			m_NormalGameInPlay.p_Clear();
			m_setUnlocked=t_set;
			c_Account.m_SetItem(0,t_set,true,false);
			c_EventManager.m_CallEvent(10011,c_EventData.m_Create2(t_set),null,null);
			c_AppData.m_CheckAllowReferrerRewards();
			// Moving past the last playable set with flag 11 set starts the veteran path at level
			// 1, unless it has already started.
			if(t_set>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_GetFlag(11) && p_GetVeteranLevelUnlocked()<=0){
				p_SetVeteranLevelUnlocked(1);
			}
		}
		return 0;
	}
	public final boolean p_SetVeteranLevelCompleted(int t_level){
		m_VeteranGameInPlay.p_Clear();
		// Finishing a veteran level unlocks the next id, which is raised only if it is higher than
		// the stored one.
		int t_c=t_level+1;
		if(t_c>t_level){
			p_SetVeteranLevelUnlocked(t_c);
			return true;
		}
		return false;
	}
	public final int p_SetVeteranLevelUnlocked(int t_level){
		// The value only increases, so a lower or equal value is ignored.
		if(t_level>m_veteranLevelUnlocked){
			m_VeteranGameInPlay.p_Clear();
			m_veteranLevelUnlocked=t_level;
			c_Account.m_SetItem(45,t_level,true,false);
			c_AppData.m_RequestSave(true);
		}
		return 0;
	}
	public final int p_UnlockSet(int t_set){
		if(t_set<0){
			return 0;
		}
		// Clamps the set so that m_setUnlocked never goes past the playable set count.
		if(t_set>=c_GameLevels.m_GetPlayableSetCount()){
			t_set=c_GameLevels.m_GetPlayableSetCount();
		}
		if(m_setUnlocked<t_set){
			m_NormalGameInPlay.p_Clear();
			p_SetSetUnlocked(t_set);
			p_SetLevelUnlocked(0);
			c_AppData.m_RequestSave(true);
			c_GameLevelSet t_tset=c_GameLevels.m_GetSet(t_set);
			// Excluded sets are skipped by recursion. The recursion stops at the clamp, because
			// m_setUnlocked is then no longer less than t_set.
			if(t_tset!=null && t_tset.p_Excluded()){
				p_UnlockSet(t_set+1);
			}
		}
		return 0;
	}
	public final int p_VerifyUnlocksNow(){
		c_GameLevelSet t_curSet=c_GameLevels.m_GetSet(m_setUnlocked);
		// Advances past excluded sets. The loop breaks when an unlock does not change the current
		// set, which keeps it from spinning once the clamp is reached.
		while(t_curSet!=null && t_curSet.p_Excluded()){
			p_UnlockSet(m_setUnlocked+1);
			c_GameLevelSet t_tsnow=c_GameLevels.m_GetSet(m_setUnlocked);
			if(t_tsnow==t_curSet){
				break;
			}
			t_curSet=t_tsnow;
		}
		return 0;
	}
}
