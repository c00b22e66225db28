package com.solvelix.wordflowers;

/**
 * The player's saved data: numbered items (coins, settings switches, hint counts, remote tuning
 * values ...), flags, tutorials, the player's progress (c_GamePlayer), daily puzzle, news, offers
 * and purchases. Everything is kept as one JSON text in the platform's saved state together with
 * the account's local save ("ac") and the app modules' data ("md"), so it survives a restart.
 * <p>
 * The app creates it with m_Create() and reads the save with m_Load() once c_Account and the
 * modules exist. m_RequestSave asks the account to save soon (c_Account.m_DoLocalSave calls the
 * app's p_Save, which must call m_Save); without an account it saves at once.
 */
class c_AppData extends c_EnAppData{
	static final int m_ITEM_COUNT=200;
	static final int m_FLAG_COUNT=64;
	static final int m_TUTORIAL_COUNT=64;
	static final int m_SAVE_VERSION=1;
	// Item ids that name a meaning used below
	static final int m_ITEM_COINS=0;
	static final int m_ITEM_NOADS=1;
	static final int m_ITEM_ONBOARDING=6;

	static c_AppData m_instance;
	static int[] m_items;
	static boolean[] m_flags;
	static int[] m_tutorials;
	static c_GamePlayer m_player;
	static boolean m_dataCleared;
	// nothing is written before the save was read, or the defaults would replace it
	static boolean m_loadDone;
	static boolean m_firstRun;
	static int m_installTime;
	static String m_deviceId;
	static String m_pushToken;
	static String m_levelCollection;
	static String m_pendingLevelCollection;
	static String m_easyLevels;
	static String m_hardLevels;
	static String m_storeVariantId;
	static String m_bannerPlacement;
	static int m_newsNumber;
	static String m_newsData;
	static int m_newsShownNumber;
	static boolean m_newsOnLoad;
	static String m_dailyRewardInfo;
	static int m_dailyRewardDay;
	static String m_dailyPuzzleData;
	static String m_dailyPuzzleStars;
	static long m_dailyCollections;
	static int m_dailyPuzzlePlayedDay;
	static boolean m_overrideDailyDate;
	static int m_skippedNext;
	static int m_lastAdType;
	static boolean m_lastAdDoubleBonusRv;
	static int m_lastLevelStartedTrackingId;
	static int m_lastDailyLevelStartedTrackingId;
	static int m_returnRewardTime;
	static int m_ratingRemindTime;
	static int m_halfCostHintEnd;
	static int m_pendingDoubleBonusBase;
	static int m_pendingDoubleBonusExtra;
	static int m_doubleBonusOffersShown;
	static boolean m_allowVideoButton;
	static boolean m_allowEarnedCoinOffersButton;
	static boolean m_wcInstalled;
	static boolean m_wcAdTapped;
	static c_Stack500 m_offers;
	static c_Stack501 m_offerCooldowns;
	static c_Stack502 m_purchases;
	static c_Stack m_announcementsShown;
	static boolean m_announcementShownThisSession;
	static c_AnnouncementPopupConfigData m_announcementConfig;
	static c_AdsCooldownConfigData m_adsCooldownConfig;
	static c_DoubleBonusCoinsConfigData m_doubleBonusConfig;
	static c_EnJsonObject m_localStoreVariant;

	public c_AppData(){
	}
	public final c_AppData m_AppData_new(){
		super.m_EnAppData_new();
		return this;
	}
	/**
	 * Creates the single instance with every value at its default. Later calls do nothing.
	 */
	public static int m_Create(){
		if(m_instance==null){
			m_instance=new c_AppData().m_AppData_new();
			m_Reset();
		}
		return 0;
	}
	/**
	 * Defaults for a new player. Tuning items come from the remote parameters later; the values
	 * here only make the game work before (or without) them.
	 */
	static void m_Reset(){
		m_items=new int[m_ITEM_COUNT];
		m_flags=new boolean[m_FLAG_COUNT];
		m_tutorials=new int[m_TUTORIAL_COUNT];
		for(int t_i=0;t_i<m_TUTORIAL_COUNT;t_i=t_i+1){
			m_tutorials[t_i]=1;
		}
		// the repeat-tournament tutorial is asked for by the leaderboard icon when it applies
		m_tutorials[36]=0;
		int[][] t_defaults={
			{0,200},{4,1},{7,1},{8,1},{9,10000},{15,5},{16,3},{17,120},{18,10},{19,2},{20,5},{21,2},
			{22,25},{25,50},{29,1},{30,1},{34,172800},{35,50},{36,10},{37,20},{38,30},{39,40},{40,50},
			{41,60},{42,100},{44,10},{46,5},{48,10},{49,25},{60,1},{70,1},{71,50},{73,60},{74,10},
			{75,5},{90,12},{91,8},{95,1},{119,10},{103,20},{104,3},{106,1},{107,1},{108,1},{154,100},{155,1500},{158,50},{160,60},{163,30},
			{164,10},{165,50}
		};
		for(int t_i2=0;t_i2<t_defaults.length;t_i2=t_i2+1){
			m_items[t_defaults[t_i2][0]]=t_defaults[t_i2][1];
		}
		// consent to tracking is on unless the player turns it off
		m_flags[2]=true;
		m_player=null;
		m_dataCleared=false;
		m_firstRun=true;
		m_installTime=c_Util.m_UTCTime();
		m_deviceId="";
		m_pushToken="";
		m_levelCollection="base";
		m_pendingLevelCollection="";
		m_easyLevels="";
		m_hardLevels="";
		m_storeVariantId="variant1";
		m_bannerPlacement="";
		m_newsNumber=0;
		m_newsData="";
		m_newsShownNumber=0;
		m_newsOnLoad=false;
		m_dailyRewardInfo="";
		m_dailyRewardDay=m_DayNumber(c_Util.m_UTCTime());
		m_dailyPuzzleData="";
		m_dailyPuzzleStars="";
		m_dailyCollections=0L;
		m_dailyPuzzlePlayedDay=0;
		m_overrideDailyDate=false;
		m_skippedNext=0;
		m_lastAdType=0;
		m_lastAdDoubleBonusRv=false;
		m_lastLevelStartedTrackingId=0;
		m_lastDailyLevelStartedTrackingId=0;
		m_returnRewardTime=c_Util.m_UTCTime();
		m_ratingRemindTime=0;
		m_halfCostHintEnd=0;
		m_pendingDoubleBonusBase=0;
		m_pendingDoubleBonusExtra=0;
		m_doubleBonusOffersShown=0;
		m_allowVideoButton=true;
		m_allowEarnedCoinOffersButton=true;
		m_wcInstalled=false;
		m_wcAdTapped=false;
		m_offers=new c_Stack500().m_Stack_new();
		m_offerCooldowns=new c_Stack501().m_Stack_new();
		m_purchases=new c_Stack502().m_Stack_new();
		m_announcementsShown=new c_Stack().m_Stack_new();
		m_announcementShownThisSession=false;
		m_announcementConfig=null;
		m_adsCooldownConfig=null;
		m_doubleBonusConfig=null;
		m_localStoreVariant=null;
	}
	static void m_Ensure(){
		if(m_instance==null){
			m_Create();
		}
	}

	// ---- saving ----

	@Override
	public int p_SetAppDataSave(boolean t_mustSave,boolean t_reload){
		if(t_reload){
			m_Load();
		}
		if(t_mustSave){
			m_Save();
		}
		return 0;
	}
	/**
	 * Quick saves come sooner. The account's local-save timer batches many requests into one save.
	 */
	public static int m_RequestSave(boolean t_quick){
		m_Ensure();
		if(m_dataCleared){
			return 0;
		}
		if(c_Account.m_instance!=null && c_Account.m_app!=null){
			c_Account.m_SetLocalDirty(t_quick,false);
		}else{
			m_Save();
		}
		return 0;
	}
	/**
	 * Writes everything now. Nothing is written before m_Load, nor once the data was cleared
	 * (account deletion).
	 */
	public static int m_Save(){
		m_Ensure();
		if(m_dataCleared || !m_loadDone){
			return 0;
		}
		bb_app.g_SaveState(m_SaveToString());
		return 0;
	}
	/**
	 * Reads the saved state; with none, the defaults stay and this counts as the first run.
	 */
	public static int m_Load(){
		m_Ensure();
		m_LoadFromString(bb_app.g_LoadState());
		return 0;
	}
	public static String m_SaveToString(){
		m_Ensure();
		c_EnJsonObject t_root=new c_EnJsonObject().m_EnJsonObject_new();
		t_root.p_Set5("v",m_SAVE_VERSION);
		c_EnJsonArray t_items=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i=0;t_i<m_ITEM_COUNT;t_i=t_i+1){
			t_items.p_Add3(m_items[t_i]);
		}
		t_root.p_Set("it",t_items);
		c_EnJsonArray t_flags=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i2=0;t_i2<m_FLAG_COUNT;t_i2=t_i2+1){
			t_flags.p_Add3(m_flags[t_i2] ? 1 : 0);
		}
		t_root.p_Set("fl",t_flags);
		c_EnJsonArray t_tuts=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i3=0;t_i3<m_TUTORIAL_COUNT;t_i3=t_i3+1){
			t_tuts.p_Add3(m_tutorials[t_i3]);
		}
		t_root.p_Set("tu",t_tuts);
		t_root.p_Set5("it0",m_installTime);
		t_root.p_Set2("dei",m_deviceId);
		t_root.p_Set2("pt",m_pushToken);
		t_root.p_Set2("lc",m_levelCollection);
		t_root.p_Set2("plc",m_pendingLevelCollection);
		t_root.p_Set2("ez",m_easyLevels);
		t_root.p_Set2("hd",m_hardLevels);
		t_root.p_Set2("sv",m_storeVariantId);
		t_root.p_Set2("bp",m_bannerPlacement);
		t_root.p_Set5("nn",m_newsNumber);
		t_root.p_Set2("nd",m_newsData);
		t_root.p_Set5("ns",m_newsShownNumber);
		t_root.p_Set2("dri",m_dailyRewardInfo);
		t_root.p_Set5("drd",m_dailyRewardDay);
		t_root.p_Set2("dpd",m_dailyPuzzleData);
		t_root.p_Set2("dps",m_dailyPuzzleStars);
		t_root.p_Set2("dcl",String.valueOf(m_dailyCollections));
		t_root.p_Set5("dpp",m_dailyPuzzlePlayedDay);
		t_root.p_Set5("sn",m_skippedNext);
		t_root.p_Set5("lat",m_lastAdType);
		t_root.p_Set5("llt",m_lastLevelStartedTrackingId);
		t_root.p_Set5("ldt",m_lastDailyLevelStartedTrackingId);
		t_root.p_Set5("rrt",m_returnRewardTime);
		t_root.p_Set5("rat",m_ratingRemindTime);
		t_root.p_Set5("hch",m_halfCostHintEnd);
		t_root.p_Set5("dbb",m_pendingDoubleBonusBase);
		t_root.p_Set5("dbe",m_pendingDoubleBonusExtra);
		t_root.p_Set5("dbs",m_doubleBonusOffersShown);
		t_root.p_Set6("wci",m_wcInstalled);
		t_root.p_Set6("wct",m_wcAdTapped);
		c_EnJsonArray t_offers=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i4=0;t_i4<m_offers.m_length;t_i4=t_i4+1){
			t_offers.p_Add(m_offers.p_Get8(t_i4).p_CreateJson());
		}
		t_root.p_Set("of",t_offers);
		c_EnJsonArray t_cools=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i5=0;t_i5<m_offerCooldowns.m_length;t_i5=t_i5+1){
			t_cools.p_Add(m_offerCooldowns.p_Get8(t_i5).p_CreateJson());
		}
		t_root.p_Set("oc",t_cools);
		c_EnJsonArray t_purs=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i6=0;t_i6<m_purchases.m_length;t_i6=t_i6+1){
			t_purs.p_Add(m_purchases.p_Get8(t_i6).p_CreateJson());
		}
		t_root.p_Set("pu",t_purs);
		c_EnJsonArray t_ann=new c_EnJsonArray().m_EnJsonArray_new();
		for(int t_i7=0;t_i7<m_announcementsShown.m_length;t_i7=t_i7+1){
			t_ann.p_Add6(m_announcementsShown.p_Get8(t_i7));
		}
		t_root.p_Set("an",t_ann);
		if(m_localStoreVariant!=null){
			t_root.p_Set("lsv",m_localStoreVariant);
		}
		t_root.p_Set("pl",m_Player2().p_CreateJson());
		if(c_Account.m_instance!=null){
			t_root.p_Set("ac",c_Account.m_LocalSave());
		}
		c_EnJsonObject t_modules=new c_EnJsonObject().m_EnJsonObject_new();
		c_EnAppModule.m_HandleAppModulesSaveData(t_modules);
		t_root.p_Set("md",t_modules);
		return t_root.p_ToJson();
	}
	/**
	 * Empty text keeps the defaults (first run). The account and the modules always hear about
	 * the load, with null when there is nothing for them.
	 */
	public static int m_LoadFromString(String t_text){
		m_Ensure();
		c_EnJsonObject t_root=null;
		if(t_text!=null && t_text.trim().length()!=0){
			t_root=new c_EnJsonObject().m_EnJsonObject_new4(t_text);
			if(t_root.p_IsEmpty()){
				t_root=null;
			}
		}
		if(t_root!=null){
			m_firstRun=false;
			c_EnJsonArray t_items=t_root.p_GetArray("it");
			if(t_items!=null){
				for(int t_i=0;t_i<t_items.p_Length() && t_i<m_ITEM_COUNT;t_i=t_i+1){
					m_items[t_i]=t_items.p_GetInt2(t_i,m_items[t_i]);
				}
			}
			c_EnJsonArray t_flags=t_root.p_GetArray("fl");
			if(t_flags!=null){
				for(int t_i2=0;t_i2<t_flags.p_Length() && t_i2<m_FLAG_COUNT;t_i2=t_i2+1){
					m_flags[t_i2]=t_flags.p_GetInt2(t_i2,0)!=0;
				}
			}
			c_EnJsonArray t_tuts=t_root.p_GetArray("tu");
			if(t_tuts!=null){
				for(int t_i3=0;t_i3<t_tuts.p_Length() && t_i3<m_TUTORIAL_COUNT;t_i3=t_i3+1){
					m_tutorials[t_i3]=t_tuts.p_GetInt2(t_i3,m_tutorials[t_i3]);
				}
			}
			m_installTime=t_root.p_Get5("it0",m_installTime);
			m_deviceId=t_root.p_Get2("dei",m_deviceId);
			m_pushToken=t_root.p_Get2("pt",m_pushToken);
			m_levelCollection=t_root.p_Get2("lc",m_levelCollection);
			m_pendingLevelCollection=t_root.p_Get2("plc","");
			m_easyLevels=t_root.p_Get2("ez","");
			m_hardLevels=t_root.p_Get2("hd","");
			m_storeVariantId=t_root.p_Get2("sv",m_storeVariantId);
			m_bannerPlacement=t_root.p_Get2("bp","");
			m_newsNumber=t_root.p_Get5("nn",0);
			m_newsData=t_root.p_Get2("nd","");
			m_newsShownNumber=t_root.p_Get5("ns",0);
			m_dailyRewardInfo=t_root.p_Get2("dri","");
			m_dailyRewardDay=t_root.p_Get5("drd",m_dailyRewardDay);
			m_dailyPuzzleData=t_root.p_Get2("dpd","");
			m_dailyPuzzleStars=t_root.p_Get2("dps","");
			String t_dcl=t_root.p_Get2("dcl","0");
			m_dailyCollections=0L;
			if(c_Util.m_IsLongText(t_dcl,10)){
				m_dailyCollections=Long.parseLong(t_dcl);
			}
			m_dailyPuzzlePlayedDay=t_root.p_Get5("dpp",0);
			m_skippedNext=t_root.p_Get5("sn",0);
			m_lastAdType=t_root.p_Get5("lat",0);
			m_lastLevelStartedTrackingId=t_root.p_Get5("llt",0);
			m_lastDailyLevelStartedTrackingId=t_root.p_Get5("ldt",0);
			m_returnRewardTime=t_root.p_Get5("rrt",m_returnRewardTime);
			m_ratingRemindTime=t_root.p_Get5("rat",0);
			m_halfCostHintEnd=t_root.p_Get5("hch",0);
			m_pendingDoubleBonusBase=t_root.p_Get5("dbb",0);
			m_pendingDoubleBonusExtra=t_root.p_Get5("dbe",0);
			m_doubleBonusOffersShown=t_root.p_Get5("dbs",0);
			m_wcInstalled=t_root.p_Get6("wci",false);
			m_wcAdTapped=t_root.p_Get6("wct",false);
			m_offers.p_Clear();
			c_EnJsonArray t_offers=t_root.p_GetArray("of");
			if(t_offers!=null){
				for(int t_i4=0;t_i4<t_offers.p_Length();t_i4=t_i4+1){
					c_EnJsonObject t_o=t_offers.p_GetObject2(t_i4);
					if(t_o!=null){
						m_offers.p_Push(new c_Offer().m_Offer_new(t_o));
					}
				}
			}
			m_offerCooldowns.p_Clear();
			c_EnJsonArray t_cools=t_root.p_GetArray("oc");
			if(t_cools!=null){
				for(int t_i5=0;t_i5<t_cools.p_Length();t_i5=t_i5+1){
					c_EnJsonObject t_c=t_cools.p_GetObject2(t_i5);
					if(t_c!=null){
						m_offerCooldowns.p_Push(new c_OfferCooldown().m_OfferCooldown_new(t_c));
					}
				}
			}
			m_purchases.p_Clear();
			c_EnJsonArray t_purs=t_root.p_GetArray("pu");
			if(t_purs!=null){
				for(int t_i6=0;t_i6<t_purs.p_Length();t_i6=t_i6+1){
					c_EnJsonObject t_p=t_purs.p_GetObject2(t_i6);
					if(t_p!=null){
						m_purchases.p_Push(new c_Purchase().m_Purchase_new(t_p));
					}
				}
			}
			m_announcementsShown.p_Clear();
			c_EnJsonArray t_ann=t_root.p_GetArray("an");
			if(t_ann!=null){
				for(int t_i7=0;t_i7<t_ann.p_Length();t_i7=t_i7+1){
					m_announcementsShown.p_Push(t_ann.p_GetString2(t_i7,""));
				}
			}
			m_localStoreVariant=t_root.p_GetObject("lsv");
			if(m_localStoreVariant!=null){
				c_StoreVariants.m_Add(m_localStoreVariant);
			}
			m_Player2().p_LoadJson(t_root.p_GetObject("pl"));
		}
		if(c_Account.m_instance!=null){
			c_Account.m_LocalLoad(t_root!=null ? t_root.p_GetObject("ac") : null);
		}
		c_EnAppModule.m_HandleAppModulesLoadData(t_root!=null ? t_root.p_GetObject("md") : null);
		if(m_deviceId.length()==0){
			m_deviceId=c_UUID.m_GenerateUUID();
		}
		m_loadDone=true;
		// The app stopped while the double-bonus choice was open: the base coins were earned.
		if(m_pendingDoubleBonusBase>0){
			int t_base=m_pendingDoubleBonusBase;
			m_ClearPendingDoubleBonusReward();
			m_GiveCoins(t_base,"bonusWord","");
		}
		return 0;
	}
	/**
	 * Account deletion: everything goes back to the defaults, the saved state is emptied and no
	 * more saves are written in this run.
	 */
	public static int m_ClearData(){
		m_Ensure();
		m_Reset();
		bb_app.g_SaveState("");
		m_dataCleared=true;
		return 0;
	}
	public static boolean m_DataCleared2(){
		m_Ensure();
		return m_dataCleared;
	}

	// ---- items, flags, tutorials ----

	public static int m_GetItem(int t_id){
		m_Ensure();
		if(t_id<0 || t_id>=m_ITEM_COUNT){
			return 0;
		}
		return m_items[t_id];
	}
	/**
	 * A change raises event 10005 with the id and the new value.
	 */
	public static int m_SetItem(int t_id,int t_value){
		m_Ensure();
		if(t_id<0 || t_id>=m_ITEM_COUNT){
			return 0;
		}
		if(m_items[t_id]!=t_value){
			m_items[t_id]=t_value;
			c_EventManager.m_CallEvent(10005,c_EventData.m_Create2(t_id),c_EventData.m_Create2(t_value),null);
			m_RequestSave(false);
		}
		return 0;
	}
	public static int m_AdjustItem(int t_id,int t_delta){
		m_Ensure();
		if(t_delta==0 || t_id<0 || t_id>=m_ITEM_COUNT){
			return 0;
		}
		return m_SetItem(t_id,m_items[t_id]+t_delta);
	}
	public static boolean m_GetFlag(int t_id){
		m_Ensure();
		if(t_id<0 || t_id>=m_FLAG_COUNT){
			return false;
		}
		return m_flags[t_id];
	}
	public static int m_SetFlag(int t_id,boolean t_value){
		m_Ensure();
		if(t_id<0 || t_id>=m_FLAG_COUNT){
			return 0;
		}
		if(m_flags[t_id]!=t_value){
			m_flags[t_id]=t_value;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * 1 while the tutorial still has to be shown, 0 once done.
	 */
	public static int m_NeedTutorial(int t_id){
		m_Ensure();
		if(t_id<0 || t_id>=m_TUTORIAL_COUNT){
			return 0;
		}
		return m_tutorials[t_id];
	}
	public static int m_SetTutorialDone(int t_id){
		m_Ensure();
		if(t_id>=0 && t_id<m_TUTORIAL_COUNT && m_tutorials[t_id]!=0){
			m_tutorials[t_id]=0;
			m_RequestSave(false);
		}
		return 0;
	}
	public static int m_SetTutorialNeeded(int t_id){
		m_Ensure();
		if(t_id>=0 && t_id<m_TUTORIAL_COUNT && m_tutorials[t_id]!=1){
			m_tutorials[t_id]=1;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * A player who is already past the first levels (progress restored from the cloud or the
	 * server) gets no first-level tutorials or onboarding again.
	 */
	public static int m_SkipFinishedTutorials(){
		m_Ensure();
		int t_puzzle=m_Player2().p_GetPuzzleUnlocked();
		if(t_puzzle>1){
			m_SetTutorialDone(0);
		}
		if(t_puzzle>3){
			m_SetTutorialDone(1);
			if(m_GetOnboardingStep()<14){
				m_SetOnboardingStep(14);
			}
		}
		if(m_Player2().p_GetSetUnlocked()>0){
			m_SetTutorialDone(5);
		}
		return 0;
	}
	/**
	 * Onboarding only moves forward. Item 6 holds the step; its change event carries it to the
	 * onboarding analytics.
	 */
	public static int m_SetOnboardingStep(int t_step){
		if(t_step>m_GetItem(m_ITEM_ONBOARDING)){
			m_SetItem(m_ITEM_ONBOARDING,t_step);
		}
		return 0;
	}
	public static int m_GetOnboardingStep(){
		return m_GetItem(m_ITEM_ONBOARDING);
	}
	public static boolean m_GetFirstRun(){
		m_Ensure();
		return m_firstRun;
	}
	public static int m_SetFirstRun(boolean t_firstRun){
		m_Ensure();
		m_firstRun=t_firstRun;
		return 0;
	}

	// ---- player and levels ----

	public static c_GamePlayer m_Player2(){
		m_Ensure();
		if(m_player==null){
			m_player=new c_GamePlayer().m_GamePlayer_new();
		}
		return m_player;
	}
	public static int m_GetUnlockedLevel(){
		return m_Player2().p_GetPuzzleUnlocked();
	}
	/**
	 * Levels completed so far (item 50, the "user level").
	 */
	public static int m_GetLevels(){
		return m_GetItem(50);
	}
	/**
	 * The player's star score (item 13).
	 */
	public static int m_GetBrilliance(){
		return m_GetItem(13);
	}
	/**
	 * Item 50 catches up with the unlocked progress, e.g. after progress came from the server.
	 */
	public static int m_RecalcLevelsPlayed(){
		c_GamePlayer t_p=m_Player2();
		int t_count=c_GameLevels.m_GetCountToLevel(t_p.p_GetSetUnlocked(),t_p.p_GetLevelUnlocked(-1));
		if(t_p.p_GetVeteranLevelUnlocked()>1){
			t_count+=t_p.p_GetVeteranLevelUnlocked()-1;
		}
		if(t_count>m_GetItem(50)){
			m_SetItem(50,t_count);
		}
		return 0;
	}
	public static boolean m_CompletedAllLevels(){
		return m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount();
	}
	/**
	 * Debug: jumps the player's progress to a set and level.
	 */
	public static int m_ForceSetUnlock(int t_set,int t_level){
		c_GamePlayer t_p=m_Player2();
		t_p.p_SetSetUnlocked(t_set);
		t_p.p_SetLevelUnlocked(t_level);
		t_p.p_ClearSetAnimations();
		t_p.p_VerifyUnlocksNow();
		m_RecalcLevelsPlayed();
		m_RequestSave(true);
		return 0;
	}
	public static boolean m_OneScreenMode(){
		return false;
	}
	public static String m_GetLevelCollection(){
		m_Ensure();
		return m_levelCollection;
	}
	/**
	 * The switch waits until a level is opened (or m_ApplyPendingLevelCollection(null)), so a game
	 * in play keeps its levels.
	 */
	public static int m_SetLevelCollection(String t_name){
		m_Ensure();
		if(t_name.compareTo(m_levelCollection)==0){
			m_pendingLevelCollection="";
		}else{
			m_pendingLevelCollection=t_name;
		}
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Switches to the pending collection, unloads the level files so they are read from the new
	 * collection, and gives the level at the same place in it (or the level given, when there is
	 * none).
	 */
	public static c_GameLevel m_ApplyPendingLevelCollection(c_GameLevel t_level){
		m_Ensure();
		if(m_pendingLevelCollection.length()==0 || m_pendingLevelCollection.compareTo(m_levelCollection)==0){
			m_pendingLevelCollection="";
			return t_level;
		}
		m_levelCollection=m_pendingLevelCollection;
		m_pendingLevelCollection="";
		if(c_GameLevels.m_instance!=null){
			c_GameLevels.m_ReloadDataFile();
		}
		m_RequestSave(false);
		if(t_level!=null && t_level.m_Set!=null && !t_level.m_Set.m_Group.m_Daily && !t_level.m_Set.m_Group.m_Multiplayer){
			c_GameLevel t_same=c_GameLevels.m_GetLevel(t_level.m_Set.m_Id,t_level.m_Id);
			if(t_same!=null){
				return t_same;
			}
		}
		return t_level;
	}
	public static int m_SetEasyLevels(String t_list){
		m_Ensure();
		m_easyLevels=t_list;
		return 0;
	}
	public static int m_SetHardLevels(String t_list){
		m_Ensure();
		m_hardLevels=t_list;
		return 0;
	}
	/**
	 * The lists are comma-separated tracking ids.
	 */
	public static boolean m_IsEasyLevel(int t_trackingId){
		m_Ensure();
		return m_InList(m_easyLevels,t_trackingId);
	}
	public static boolean m_IsHardLevel(int t_trackingId){
		m_Ensure();
		return m_InList(m_hardLevels,t_trackingId);
	}
	static boolean m_InList(String t_list,int t_value){
		if(t_list.length()==0){
			return false;
		}
		String[] t_parts=t_list.split(",");
		for(int t_i=0;t_i<t_parts.length;t_i=t_i+1){
			String t_s=t_parts[t_i];
			if(t_s.trim().length()!=0 && c_Util.m_StrToInt(t_s)==t_value){
				return true;
			}
		}
		return false;
	}
	public static int m_SetLastLevelStartedTrackingId(int t_id){
		m_Ensure();
		m_lastLevelStartedTrackingId=t_id;
		m_RequestSave(false);
		return 0;
	}
	public static int m_GetLastLevelStartedTrackingId(){
		m_Ensure();
		return m_lastLevelStartedTrackingId;
	}
	public static int m_SetLastDailyLevelStartedTrackingId(int t_id){
		m_Ensure();
		m_lastDailyLevelStartedTrackingId=t_id;
		m_RequestSave(false);
		return 0;
	}
	public static int m_GetLastDailyLevelStartedTrackingId(){
		m_Ensure();
		return m_lastDailyLevelStartedTrackingId;
	}
	/**
	 * Counts finished levels left without pressing NEXT; -2 steps back when the player goes on.
	 */
	public static int m_AdjustSkippedNext(int t_delta){
		m_Ensure();
		m_skippedNext+=t_delta;
		if(m_skippedNext<0){
			m_skippedNext=0;
		}
		return 0;
	}
	public static int m_GetSkippedNext(){
		m_Ensure();
		return m_skippedNext;
	}

	// ---- words ----

	/**
	 * The dictionary's rating of a word: 0 or less is no word; 98 and above are words the game
	 * does not accept.
	 */
	public static int m_CheckWord(String t_word){
		if(!c_WordCheck.m_Loaded()){
			return 0;
		}
		return c_WordCheck.m_Check4(t_word.toLowerCase());
	}
	/**
	 * A word is dull when it is only an inflection of a shorter word: a plural in -s or -es, and
	 * when t_strict also -ed, -er or -ing forms.
	 */
	public static boolean m_CheckPuzzleWordInteresting(String t_word,boolean t_strict){
		String t_w=t_word.toLowerCase();
		int t_len=t_w.length();
		if(t_len>3 && t_w.endsWith("s") && !t_w.endsWith("ss")){
			if(m_IsWord(t_w.substring(0,t_len-1))){
				return false;
			}
			if(t_w.endsWith("es") && m_IsWord(t_w.substring(0,t_len-2))){
				return false;
			}
		}
		if(t_strict && t_len>4){
			if((t_w.endsWith("ed") || t_w.endsWith("er")) && (m_IsWord(t_w.substring(0,t_len-2)) || m_IsWord(t_w.substring(0,t_len-1)))){
				return false;
			}
			if(t_w.endsWith("ing") && t_len>5 && m_IsWord(t_w.substring(0,t_len-3))){
				return false;
			}
		}
		return true;
	}
	static boolean m_IsWord(String t_w){
		int t_score=m_CheckWord(t_w);
		return t_score>0 && t_score<98;
	}
	static final String[] m_BANNED={"fuck","shit","cunt","bitch","nigg","fag","whore","slut","dick","cock","pussy","asshole","bastard","rape","nazi","penis","vagina","twat","wank","porn"};
	/**
	 * True when the text holds none of the banned words, ignoring case, spaces and symbols.
	 */
	public static boolean m_CheckStringForNoProfanity(String t_text){
		String t_plain=t_text.toLowerCase().replaceAll("[^a-z]","");
		for(int t_i=0;t_i<m_BANNED.length;t_i=t_i+1){
			if(t_plain.contains(m_BANNED[t_i])){
				return false;
			}
		}
		return true;
	}

	// ---- coins, hints, bees ----

	/**
	 * Adds coins and reports the award (event 10013: game id, award type, amount).
	 */
	public static int m_GiveCoins(int t_amount,String t_source,String t_gameId){
		if(t_amount==0){
			return 0;
		}
		m_AdjustItem(m_ITEM_COINS,t_amount);
		c_EventManager.m_CallEvent(10013,c_EventData.m_Create4(t_gameId),c_EventData.m_Create4(t_source),c_EventData.m_Create2(t_amount));
		m_RequestSave(true);
		return 0;
	}
	public static boolean m_GetNoAds(){
		return m_GetItem(m_ITEM_NOADS)!=0;
	}
	/**
	 * Item 25, halved while a half-price hint sale runs.
	 */
	public static int m_GetHintCost(){
		int t_cost=m_GetItem(25);
		if(m_GetHalfCostHintSale()){
			return t_cost/2;
		}
		return t_cost;
	}
	public static boolean m_GetHalfCostHintSale(){
		return m_GetHalfCostHintTimer()>0;
	}
	/**
	 * Seconds left of the half-price hint sale, 0 when none runs.
	 */
	public static int m_GetHalfCostHintTimer(){
		m_Ensure();
		int t_left=m_halfCostHintEnd-c_Util.m_UTCTime();
		return t_left>0 ? t_left : 0;
	}
	/**
	 * Starts (or extends to) a half-price hint sale of the given length; a daily reward grants it.
	 */
	public static int m_StartHalfCostHintSale(int t_seconds){
		m_Ensure();
		m_halfCostHintEnd=Math.max(m_halfCostHintEnd,c_Util.m_UTCTime())+t_seconds;
		m_RequestSave(true);
		return 0;
	}
	/**
	 * Multi hints unlock at the level of item 90, directed hints at item 91; buying or owning
	 * them unlocks them too.
	 */
	public static boolean m_GetUnlockedHintsMulti(){
		int t_level=m_GetItem(90);
		return m_GetFlag(6) || m_GetItem(93)>0 || t_level!=0 && m_Player2().p_GetPuzzleUnlocked()>=t_level;
	}
	public static boolean m_GetUnlockedHintsDirected(){
		int t_level=m_GetItem(91);
		return m_GetFlag(7) || m_GetItem(94)>0 || t_level!=0 && m_Player2().p_GetPuzzleUnlocked()>=t_level;
	}
	/**
	 * The level that introduces the spelling bee (item 103).
	 */
	public static int m_GetLevelBee(){
		return m_GetItem(103);
	}
	/**
	 * Bees switched on remotely (item 102), bought, or owned.
	 */
	public static boolean m_GetBeeIconEnabled(){
		return m_GetItem(102)!=0 || m_GetFlag(9) || m_GetItem(100)>0;
	}
	/**
	 * Switches bees on; item 105 marks the first bee reward as still to come.
	 */
	public static int m_EnableBees(){
		if(m_GetItem(102)==0){
			m_SetItem(105,1);
		}
		m_SetItem(102,1);
		return 0;
	}

	// ---- daily puzzle ----

	/**
	 * Account items 10, 11 and 12 hold today's year, month and day for the daily puzzle; they
	 * follow the clock unless the player picked another day. True when the day changed, so the
	 * main menu (which asks every frame) rebuilds for the new puzzle.
	 */
	public static boolean m_UpdateDailyPuzzle(){
		m_Ensure();
		if(m_overrideDailyDate || c_Account.m_player==null){
			return false;
		}
		int[] t_date=c_Util.m_LocalDate(c_Util.m_UTCTime());
		if(c_Account.m_GetItem(10)==t_date[0] && c_Account.m_GetItem(11)==t_date[1] && c_Account.m_GetItem(12)==t_date[2]){
			return false;
		}
		c_Account.m_SetItem(10,t_date[0],true,false);
		c_Account.m_SetItem(11,t_date[1],true,false);
		c_Account.m_SetItem(12,t_date[2],true,false);
		// only a date that was really stored counts as a change, or the menu would rebuild forever
		return c_Account.m_GetItem(10)==t_date[0] && c_Account.m_GetItem(11)==t_date[1] && c_Account.m_GetItem(12)==t_date[2];
	}
	public static int m_SetOverrideDailyDate(boolean t_override){
		m_Ensure();
		m_overrideDailyDate=t_override;
		return 0;
	}
	public static int m_GetDailyYear(){
		return c_Account.m_GetItem(10);
	}
	public static int m_GetDailyMonth(){
		return c_Account.m_GetItem(11);
	}
	public static int m_GetDailyDay(){
		return c_Account.m_GetItem(12);
	}
	public static boolean m_HaveDailyContent(){
		return m_GetItem(70)!=0 && m_Player2().p_GetCurrentDailyLevel()!=null;
	}
	/**
	 * Remembers the last daily puzzle day played; t_completed also records it as today's
	 * completion.
	 */
	public static int m_SetDailyPuzzlePlayed(int t_day,boolean t_completed){
		m_Ensure();
		m_dailyPuzzlePlayedDay=t_day;
		if(t_completed){
			m_overrideDailyDate=false;
		}
		m_RequestSave(t_completed);
		return 0;
	}
	public static int m_SetDailyPuzzleData(String t_data){
		m_Ensure();
		m_dailyPuzzleData=t_data;
		m_RequestSave(false);
		return 0;
	}
	public static int m_SetDailyPuzzleStars(String t_data){
		m_Ensure();
		m_dailyPuzzleStars=t_data;
		m_RequestSave(false);
		return 0;
	}
	static final int[] m_DAILY_POINTS={15,35,60,90};
	static final int[] m_DAILY_COINS={25,50,75,100};
	/**
	 * dailyPuzzleData is "points,coins" for each of the four photo buckets in turn, e.g.
	 * "15,25,35,50,60,75,90,100"; points are running totals.
	 */
	static int m_DailyDataValue(int t_bucket,int t_part){
		if(t_bucket<0){
			return 0;
		}
		if(t_bucket>3){
			t_bucket=3;
		}
		String[] t_parts=m_dailyPuzzleData.split(",");
		int t_at=t_bucket*2+t_part;
		if(m_dailyPuzzleData.length()!=0 && t_parts.length>=8){
			return c_Util.m_StrToInt(t_parts[t_at]);
		}
		return t_part==0 ? m_DAILY_POINTS[t_bucket] : m_DAILY_COINS[t_bucket];
	}
	public static int m_GetDailyPuzzlePoints(int t_bucket){
		m_Ensure();
		return m_DailyDataValue(t_bucket,0);
	}
	public static int m_GetDailyPuzzleCoins(int t_bucket){
		m_Ensure();
		return m_DailyDataValue(t_bucket,1);
	}
	/**
	 * The points that complete the bucket in progress (account item 13 = buckets done).
	 */
	public static int m_GetCurrentDailyPuzzlePoints(){
		return m_GetDailyPuzzlePoints(c_Account.m_GetItem(13));
	}
	public static int m_GetPreviousDailyPuzzlePoints(){
		int t_bucket=c_Account.m_GetItem(13);
		if(t_bucket<=0){
			return 0;
		}
		return m_GetDailyPuzzlePoints(t_bucket-1);
	}
	/**
	 * Butterflies needed for 1, 2 or 3 stars in a daily puzzle: dailyPuzzleStars gives the
	 * percentages of the puzzle's words ("34,67,100"). A word count of 0 uses the puzzle in play
	 * (item 66).
	 */
	public static int m_GetDailyStarRequirement(int t_star,int t_words){
		m_Ensure();
		if(t_words<=0){
			t_words=m_GetItem(66);
		}
		int[] t_pc={34,67,100};
		String[] t_parts=m_dailyPuzzleStars.split(",");
		if(m_dailyPuzzleStars.length()!=0 && t_parts.length>=3){
			for(int t_i=0;t_i<3;t_i=t_i+1){
				t_pc[t_i]=c_Util.m_StrToInt(t_parts[t_i]);
			}
		}
		if(t_star<1){
			t_star=1;
		}
		if(t_star>3){
			t_star=3;
		}
		return (t_words*t_pc[t_star-1]+99)/100;
	}
	public static String m_GetDailyBackground(){
		return "daily_bg_"+String.valueOf(m_GetDailyMonth());
	}
	public static String m_GetDailyHeader(){
		return "daily_header_"+String.valueOf(m_GetDailyMonth());
	}
	/**
	 * Collection slots: four per month (slot = (month-1)*4 + bucket).
	 */
	public static int m_SetDailyCollectionUnlocked(int t_slot){
		m_Ensure();
		if(t_slot>=0 && t_slot<64){
			m_dailyCollections|=1L<<t_slot;
			m_RequestSave(false);
		}
		return 0;
	}
	public static int m_SetDailyCollectionLocked(int t_slot){
		m_Ensure();
		if(t_slot>=0 && t_slot<64){
			m_dailyCollections&=~(1L<<t_slot);
			m_RequestSave(false);
		}
		return 0;
	}
	public static boolean m_GetAnyDailyCollectionUnlocked(){
		m_Ensure();
		return m_dailyCollections!=0L;
	}

	// ---- rewards ----

	static int m_DayNumber(int t_utc){
		int[] t_date=c_Util.m_LocalDate(t_utc);
		return t_date[0]*1000+t_date[7];
	}
	/**
	 * One daily reward per local day, from the day after install.
	 */
	public static boolean m_GetDailyRewardReady(){
		m_Ensure();
		return m_DayNumber(c_Util.m_UTCTime())>m_dailyRewardDay;
	}
	public static int m_SetDailyRewardCollected(){
		m_Ensure();
		m_dailyRewardDay=m_DayNumber(c_Util.m_UTCTime());
		m_RequestSave(true);
		return 0;
	}
	public static int m_SetDailyRewardInfo(String t_info){
		m_Ensure();
		m_dailyRewardInfo=t_info;
		m_RequestSave(false);
		return 0;
	}
	public static String m_GetDailyRewardInfo(){
		m_Ensure();
		return m_dailyRewardInfo;
	}
	/**
	 * Ready once the player has been away longer than item 34 (seconds) and item 35 pays coins.
	 */
	public static boolean m_GetReturnRewardReady(){
		m_Ensure();
		int t_threshold=m_GetItem(34);
		return t_threshold>0 && m_GetItem(35)>0 && c_Util.m_UTCTime()-m_returnRewardTime>=t_threshold;
	}
	/**
	 * Item 35 per threshold period away, at least item 49.
	 */
	public static int m_GetReturnRewardAmount(){
		m_Ensure();
		int t_threshold=m_GetItem(34);
		int t_periods=1;
		if(t_threshold>0){
			t_periods=Math.max(1,(c_Util.m_UTCTime()-m_returnRewardTime)/t_threshold);
		}
		return Math.max(m_GetItem(49),m_GetItem(35)*Math.min(t_periods,7));
	}
	public static int m_ResetReturnRewardTime(){
		m_Ensure();
		m_returnRewardTime=c_Util.m_UTCTime();
		m_RequestSave(false);
		return 0;
	}
	/**
	 * Account item 5 counts friends who joined through the player's link (from the server) and
	 * item 6 those already rewarded; each pays item 71 coins.
	 */
	public static int m_GetInviteRewardCount(){
		int t_count=c_Account.m_GetItem(5)-c_Account.m_GetItem(6);
		return t_count>0 ? t_count : 0;
	}
	public static int m_GetInviteRewardCoins(){
		return m_GetInviteRewardCount()*m_GetItem(71);
	}
	public static boolean m_GetInviteRewardReady(){
		return m_GetItem(71)!=0 && m_GetInviteRewardCount()>0;
	}
	public static int m_AdjustInviteRewarded(int t_count){
		c_Account.m_AdjustItem(6,t_count,true);
		return 0;
	}
	/**
	 * Referral rewards are allowed once the player has finished the first set.
	 */
	public static int m_CheckAllowReferrerRewards(){
		c_Account.m_SetAllowReferrerRewards(m_Player2().p_GetSetUnlocked()>=1);
		return 0;
	}
	/**
	 * Offer-wall coins: account item 43 earned (server), item 44 already paid.
	 */
	public static boolean m_GetOfferWallRewardReady(){
		return c_Account.m_GetItem(43)>c_Account.m_GetItem(44);
	}
	public static int m_GetDaysSinceInstall(){
		return m_GetSecondsSinceStartTime()/86400;
	}
	public static int m_GetSecondsSinceStartTime(){
		m_Ensure();
		return c_Util.m_UTCTime()-m_installTime;
	}

	// ---- news, update, rating ----

	/**
	 * newsData is "image,action,data" (e.g. "news_5.jpg,update,980").
	 */
	public static int m_SetNews(int t_number,String t_data){
		m_Ensure();
		m_newsNumber=t_number;
		m_newsData=t_data;
		m_RequestSave(false);
		return 0;
	}
	static String m_NewsPart(int t_part){
		String[] t_parts=m_newsData.split(",",-1);
		if(t_part<t_parts.length){
			return t_parts[t_part].trim();
		}
		return "";
	}
	public static String m_GetNewsImage(){
		m_Ensure();
		return m_NewsPart(0);
	}
	public static String m_GetNewsAction(){
		m_Ensure();
		return m_NewsPart(1);
	}
	public static String m_GetNewsData(){
		m_Ensure();
		return m_NewsPart(2);
	}
	/**
	 * News may show once per start, after the remote data arrived.
	 */
	public static int m_SetNewsOnLoad(){
		m_Ensure();
		m_newsOnLoad=true;
		return 0;
	}
	public static boolean m_ShowNews(){
		m_Ensure();
		return m_newsOnLoad && m_newsNumber>m_newsShownNumber && m_GetNewsImage().length()!=0;
	}
	public static int m_NewsShown(){
		m_Ensure();
		m_newsShownNumber=Math.max(m_newsShownNumber,m_newsNumber);
		m_newsOnLoad=false;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * The newer build the server announces, or 0 when this build (972) is current.
	 */
	public static int m_UpdateAvailable(){
		int t_version=c_Account.m_GetUpdateVersion();
		if(t_version>972){
			return t_version;
		}
		return 0;
	}
	/**
	 * 1 once the update dialog was shown for the announced build (item 109).
	 */
	public static int m_UpdateDialogShown(){
		int t_version=m_UpdateAvailable();
		if(t_version!=0 && m_GetItem(109)>=t_version){
			return 1;
		}
		return 0;
	}
	/**
	 * The rating prompt comes after 15 finished levels and again a week after each showing.
	 */
	public static boolean m_CheckShowRating(){
		m_Ensure();
		return m_GetItem(50)>=15 && c_Util.m_UTCTime()>=m_ratingRemindTime && m_IsOnline();
	}
	public static int m_SetRemindRating(){
		m_Ensure();
		m_ratingRemindTime=c_Util.m_UTCTime()+7*86400;
		m_RequestSave(false);
		return 0;
	}

	// ---- store, offers ----

	public static String m_GetStoreVariantId(){
		m_Ensure();
		return m_storeVariantId;
	}
	public static int m_SetStoreVariantId(String t_id){
		m_Ensure();
		if(t_id.compareTo(m_storeVariantId)!=0){
			m_storeVariantId=t_id;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * A variant fetched from the server is kept so the store has it after a restart.
	 */
	public static int m_SetLocalStoreVariant(c_EnJsonObject t_variant){
		m_Ensure();
		m_localStoreVariant=t_variant;
		m_RequestSave(false);
		return 0;
	}
	public static int m_AddProductToPurchases(c_AppStoreProduct t_product){
		m_Ensure();
		m_purchases.p_Push(new c_Purchase().m_Purchase_new2(t_product));
		m_RequestSave(true);
		return 0;
	}
	static c_Offer m_FindOffer(String t_id){
		for(int t_i=0;t_i<m_offers.m_length;t_i=t_i+1){
			c_Offer t_o=m_offers.p_Get8(t_i);
			if(t_o.m_ProductID.compareTo(t_id)==0){
				return t_o;
			}
		}
		return null;
	}
	/**
	 * Expired offers go, each starting its product's cooldown.
	 */
	static void m_DropExpiredOffers(){
		for(int t_i=m_offers.m_length-1;t_i>=0;t_i=t_i-1){
			c_Offer t_o=m_offers.p_Get8(t_i);
			if(t_o.p_Expired()){
				m_offers.p_Remove(t_i);
				m_StartCooldown(c_AppStore.m_GetProduct2(t_o.m_ProductID));
				m_RequestSave(false);
			}
		}
		for(int t_j=m_offerCooldowns.m_length-1;t_j>=0;t_j=t_j-1){
			c_OfferCooldown t_c=m_offerCooldowns.p_Get8(t_j);
			if(!t_c.p_Indefinite() && t_c.p_Expired()){
				m_offerCooldowns.p_Remove(t_j);
			}
		}
	}
	static void m_StartCooldown(c_AppStoreProduct t_product){
		if(t_product==null){
			return;
		}
		for(int t_i=0;t_i<m_offerCooldowns.m_length;t_i=t_i+1){
			c_OfferCooldown t_c=m_offerCooldowns.p_Get8(t_i);
			if(t_c.m_Sku.compareTo(t_product.m_Sku)==0){
				t_c.p_Update5(t_product);
				return;
			}
		}
		m_offerCooldowns.p_Push(new c_OfferCooldown().m_OfferCooldown_new2(t_product));
	}
	static boolean m_CoolingDown(c_AppStoreProduct t_product){
		for(int t_i=0;t_i<m_offerCooldowns.m_length;t_i=t_i+1){
			c_OfferCooldown t_c=m_offerCooldowns.p_Get8(t_i);
			if(t_c.m_Sku.compareTo(t_product.m_Sku)==0){
				return true;
			}
			// one offer of a group at a time, unless the product may ignore its group
			if(t_product.m_Group!=0 && t_c.m_Group==t_product.m_Group && !t_product.m_IgnoreGroupWhenUnlocked){
				return true;
			}
		}
		return false;
	}
	static int m_PurchaseCount(String t_sku){
		int t_n=0;
		for(int t_i=0;t_i<m_purchases.m_length;t_i=t_i+1){
			if(m_purchases.p_Get8(t_i).m_Sku.compareTo(t_sku)==0){
				t_n+=1;
			}
		}
		return t_n;
	}
	/**
	 * The special offer on now: an unexpired one still valid, or else the first special product
	 * whose rules pass, that is not cooling down and not bought up to its limit, which then starts
	 * for its duration. "" when there is none.
	 */
	public static String m_GetOfferProductID(){
		m_Ensure();
		m_DropExpiredOffers();
		for(int t_j=0;t_j<m_offers.m_length;t_j=t_j+1){
			c_Offer t_o=m_offers.p_Get8(t_j);
			c_AppStoreProduct t_p=c_AppStore.m_GetProduct2(t_o.m_ProductID);
			if(t_p!=null && t_p.p_Valid()){
				return t_o.m_ProductID;
			}
		}
		int t_count=c_AppStore.m_GetNumProducts(1);
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_AppStoreProduct t_p2=c_AppStore.m_GetProduct(1,t_i);
			if(t_p2==null || m_FindOffer(t_p2.m_ID)!=null || m_CoolingDown(t_p2) || !t_p2.p_EvaluateRules()){
				continue;
			}
			if(t_p2.m_Limit>0 && m_PurchaseCount(t_p2.m_Sku)>=t_p2.m_Limit){
				continue;
			}
			if(t_p2.m_RemovesAds && m_GetNoAds()){
				continue;
			}
			int t_duration=t_p2.m_Duration>0 ? t_p2.m_Duration : 86400;
			c_Offer t_offer=new c_Offer().m_Offer_new2(t_p2.m_ID,c_Util.m_UTCTime()+t_duration,!t_p2.m_Announce);
			m_offers.p_Push(t_offer);
			if(t_p2.p_Valid()){
				m_RequestSave(false);
				return t_offer.m_ProductID;
			}
			m_offers.p_RemoveFirst(t_offer);
		}
		return "";
	}
	public static c_Offer m_GetOffer(String t_id){
		m_Ensure();
		c_Offer t_o=m_FindOffer(t_id);
		if(t_o!=null && t_o.p_Expired()){
			return null;
		}
		return t_o;
	}
	/**
	 * An offer that does not exist counts as announced, so no dialog opens for it.
	 */
	public static boolean m_GetOfferAnnounced(String t_id){
		m_Ensure();
		c_Offer t_o=m_FindOffer(t_id);
		return t_o==null || t_o.m_Announced;
	}
	public static int m_SetOfferAnnounced(String t_id,boolean t_announced){
		m_Ensure();
		c_Offer t_o=m_FindOffer(t_id);
		if(t_o!=null && t_o.m_Announced!=t_announced){
			t_o.m_Announced=t_announced;
			m_RequestSave(false);
		}
		return 0;
	}
	/**
	 * A bought offer ends and its cooldown starts. The id is the product's id or its store sku.
	 */
	public static int m_SetOfferAccepted(String t_id){
		m_Ensure();
		for(int t_i=m_offers.m_length-1;t_i>=0;t_i=t_i-1){
			c_Offer t_o=m_offers.p_Get8(t_i);
			c_AppStoreProduct t_p=c_AppStore.m_GetProduct2(t_o.m_ProductID);
			if(t_o.m_ProductID.compareTo(t_id)==0 || t_p!=null && t_p.m_Sku.compareTo(t_id)==0){
				m_offers.p_Remove(t_i);
				m_StartCooldown(t_p);
				m_RequestSave(true);
			}
		}
		return 0;
	}
	/**
	 * True while an ad-removal offer is running.
	 */
	public static boolean m_GetRemoveAdsOfferEnabled(){
		m_Ensure();
		for(int t_i=0;t_i<m_offers.m_length;t_i=t_i+1){
			c_Offer t_o=m_offers.p_Get8(t_i);
			if(t_o.p_Expired()){
				continue;
			}
			c_AppStoreProduct t_p=c_AppStore.m_GetProduct2(t_o.m_ProductID);
			if(t_p!=null && t_p.m_RemovesAds || t_o.m_ProductID.indexOf("removeads")!=-1){
				return true;
			}
		}
		return false;
	}
	public static boolean m_GetShowSingleOffer(){
		return m_GetItem(26)!=0;
	}

	// ---- ads ----

	/**
	 * Banner ads when switched on remotely (item 77) and not removed.
	 */
	public static boolean m_GetBannerAds(){
		return m_GetItem(77)!=0 && !m_GetNoAds();
	}
	public static int m_SetBannerAdPlacement(String t_placement){
		m_Ensure();
		m_bannerPlacement=t_placement;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * 1 for a banner at the top, 0 for the bottom.
	 */
	public static int m_GetBannerPlacement(){
		m_Ensure();
		if(m_bannerPlacement.toLowerCase().compareTo("top")==0 || m_bannerPlacement.compareTo("1")==0){
			return 1;
		}
		return 0;
	}
	/**
	 * 1 = interstitial, 2 = rewarded. Any new ad ends the double-bonus mark.
	 */
	public static int m_SetLastAdType(int t_type){
		m_Ensure();
		m_lastAdType=t_type;
		m_lastAdDoubleBonusRv=false;
		return 0;
	}
	public static int m_GetLastAdType(){
		m_Ensure();
		return m_lastAdType;
	}
	public static int m_MarkDoubleBonusRvWatched(){
		m_Ensure();
		m_lastAdType=2;
		m_lastAdDoubleBonusRv=true;
		return 0;
	}
	public static boolean m_IsLastAdDoubleBonusRv(){
		m_Ensure();
		return m_lastAdDoubleBonusRv;
	}
	public static boolean m_GetShowVideoButton(){
		m_Ensure();
		return m_allowVideoButton && m_GetItem(60)!=0 && m_GetItem(110)<m_GetItem(9);
	}
	public static int m_SetAllowVideoButton(boolean t_allow){
		m_Ensure();
		m_allowVideoButton=t_allow;
		return 0;
	}
	public static boolean m_GetShowEarnedCoinOffersButton(){
		m_Ensure();
		return m_allowEarnedCoinOffersButton && m_GetItem(110)<m_GetItem(9);
	}
	public static int m_SetAllowEarnedCoinOffersButton(boolean t_allow){
		m_Ensure();
		m_allowEarnedCoinOffersButton=t_allow;
		return 0;
	}
	public static int m_SetAdsCooldownConfigData(c_AdsCooldownConfigData t_data){
		m_Ensure();
		m_adsCooldownConfig=t_data;
		return 0;
	}
	public static c_AdsCooldownConfigData m_GetAdsCooldownConfigData(){
		m_Ensure();
		return m_adsCooldownConfig;
	}
	/**
	 * Without a config the gaps are 120 seconds, as in c_AdsCooldownConfigData.
	 */
	public static int m_GetInterInterSeconds(){
		m_Ensure();
		return m_adsCooldownConfig!=null ? m_adsCooldownConfig.p_InterInterSeconds() : 120;
	}
	public static int m_GetInterRvSeconds(){
		m_Ensure();
		return m_adsCooldownConfig!=null ? m_adsCooldownConfig.p_InterRvSeconds() : 120;
	}
	public static boolean m_GetApplyInterRvGapToDoubleBonus(){
		m_Ensure();
		return m_adsCooldownConfig!=null && m_adsCooldownConfig.p_ApplyInterRvGapToDoubleBonus();
	}
	public static int m_SetDoubleBonusCoinsConfigData(c_DoubleBonusCoinsConfigData t_data){
		m_Ensure();
		m_doubleBonusConfig=t_data;
		return 0;
	}
	public static c_DoubleBonusCoinsConfigData m_GetDoubleBonusCoinsConfigData(){
		m_Ensure();
		return m_doubleBonusConfig;
	}
	public static int m_GetDoubleBonusCoinsMultiplier(){
		m_Ensure();
		return m_doubleBonusConfig!=null ? m_doubleBonusConfig.p_Multiplier() : 2;
	}
	public static int m_GetDoubleBonusCoinsMinBonusWords(){
		m_Ensure();
		return m_doubleBonusConfig!=null ? m_doubleBonusConfig.p_MinBonusWords() : 1;
	}
	public static int m_GetDoubleBonusCoinsInterstitialMinGapSeconds(){
		m_Ensure();
		return m_doubleBonusConfig!=null ? m_doubleBonusConfig.p_InterstitialMinGapSeconds() : 30;
	}
	/**
	 * Enabled by the config, with ads not removed, and under its frequency cap (0 = no cap).
	 */
	public static boolean m_CanShowDoubleBonusCoinsOffer(){
		m_Ensure();
		if(m_doubleBonusConfig==null || !m_doubleBonusConfig.p_Enabled() || m_GetNoAds()){
			return false;
		}
		int t_cap=m_doubleBonusConfig.p_OfferFrequencyCap();
		return t_cap<=0 || m_doubleBonusOffersShown<t_cap;
	}
	public static int m_RegisterDoubleBonusCoinsOfferShown(){
		m_Ensure();
		m_doubleBonusOffersShown+=1;
		m_RequestSave(false);
		return 0;
	}
	/**
	 * The bonus-word coins waiting on the double-bonus choice (base, extra from the ad).
	 */
	public static int m_SetPendingDoubleBonusReward(int t_base,int t_extra){
		m_Ensure();
		m_pendingDoubleBonusBase=t_base;
		m_pendingDoubleBonusExtra=t_extra;
		m_RequestSave(true);
		return 0;
	}
	public static int m_ClearPendingDoubleBonusReward(){
		m_Ensure();
		m_pendingDoubleBonusBase=0;
		m_pendingDoubleBonusExtra=0;
		m_RequestSave(false);
		return 0;
	}

	// ---- announcement ----

	public static int m_SetAnnouncementPopupConfigData(c_AnnouncementPopupConfigData t_data){
		m_Ensure();
		m_announcementConfig=t_data;
		return 0;
	}
	public static c_AnnouncementPopupConfigData m_GetAnnouncementPopupConfigData(){
		m_Ensure();
		return m_announcementConfig;
	}
	/**
	 * Enabled, in effect (from its effective date), and not yet shown: not this session and not
	 * closed by the player before.
	 */
	public static boolean m_IsAnnouncementPopupReady(){
		m_Ensure();
		c_AnnouncementPopupConfigData t_cfg=m_announcementConfig;
		if(t_cfg==null || !t_cfg.p_Enabled() || m_announcementShownThisSession){
			return false;
		}
		String t_id=t_cfg.p_AnnouncementId();
		if(t_id.length()==0 || m_announcementsShown.p_Contains(t_id)){
			return false;
		}
		return c_Util.m_UTCTime()>=t_cfg.p_EffectiveDateUtc();
	}
	public static int m_SetAnnouncementPopupShown(String t_id){
		m_Ensure();
		if(!m_announcementsShown.p_Contains(t_id)){
			m_announcementsShown.p_Push(t_id);
			m_RequestSave(true);
		}
		return 0;
	}
	public static int m_SetAnnouncementPopupShownThisSession(){
		m_Ensure();
		m_announcementShownThisSession=true;
		return 0;
	}

	// ---- device ----

	public static boolean m_IsOnline(){
		return c_Reachability.m_IsOnline();
	}
	public static String m_GetDeviceId(){
		m_Ensure();
		if(m_deviceId.length()==0){
			m_deviceId=c_UUID.m_GenerateUUID();
			m_RequestSave(false);
		}
		return m_deviceId;
	}
	/**
	 * No push service feeds a token in this build, so it stays empty.
	 */
	public static String m_GetPushToken(){
		m_Ensure();
		return m_pushToken;
	}
	/**
	 * The version of the privacy terms the player's consent refers to.
	 */
	public static String m_GetGDPRVersion(){
		return "1";
	}
	/**
	 * App Tracking Transparency is an iOS prompt; Android has none.
	 */
	public static boolean m_IsATTEnabled(){
		return false;
	}
	public static boolean m_GetWcInstalled(){
		m_Ensure();
		return m_wcInstalled;
	}
	public static int m_SetWcInstalled(boolean t_installed){
		m_Ensure();
		m_wcInstalled=t_installed;
		m_RequestSave(false);
		return 0;
	}
	public static int m_SetWcAdTapped(boolean t_tapped){
		m_Ensure();
		m_wcAdTapped=t_tapped;
		return 0;
	}
	/**
	 * The cross-promotion button shows while switched on (item 95), until the other game is
	 * installed or the ad was tapped.
	 */
	public static boolean m_GetWcShow(){
		m_Ensure();
		return m_GetItem(95)!=0 && !m_wcInstalled && !m_wcAdTapped;
	}
	public static boolean m_GetTournamentEnabled(){
		return m_IsOnline() && m_Player2().p_GetPuzzleUnlocked()>=m_GetItem(119);
	}

	// ---- level editor exports ----

	public static int m_ExportSetInfo(){
		c_GameLevels.m_ExportLevelSets();
		return 0;
	}
	public static int m_ExportLevelInfo(){
		c_GameLevels.m_ExportLevelMap();
		return 0;
	}
	/**
	 * Every word of every loaded level, one "level<TAB>word" line each.
	 */
	public static int m_ExportWordInfo(){
		StringBuilder t_sb=new StringBuilder();
		int t_sets=c_GameLevels.m_GetSetCount();
		for(int t_s=0;t_s<t_sets;t_s=t_s+1){
			int t_levels=c_GameLevels.m_GetLevelCount(t_s);
			for(int t_l=0;t_l<t_levels;t_l=t_l+1){
				c_GameLevel t_level=c_GameLevels.m_GetLevel(t_s,t_l);
				if(t_level==null){
					continue;
				}
				for(int t_w=0;t_w<t_level.m_Words.p_Length();t_w=t_w+1){
					t_sb.append(t_level.m_GameId).append('\t').append(t_level.m_Words.p_Get8(t_w)).append('\n');
				}
			}
		}
		c_Util.m_ExportTextFile("word_info.txt",t_sb.toString(),"txt");
		return 0;
	}
}
