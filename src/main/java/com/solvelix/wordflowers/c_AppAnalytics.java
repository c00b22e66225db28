/*
 * Connects game activity to several analytics back ends through one singleton and a set of static
 * fields shared by every static method. m_Create builds the instance, whose constructor sets the
 * analytics user, device and session IDs, then either sends newPlayer and leaves m_Startup for
 * m_Update to run a second later, or calls m_Startup at once. m_Startup, and m_Resume after a long
 * enough absence, call m_RequestDatas, which marks four data sets as pending and asks for many
 * remote data sets. Replies reach p_OnAnalyticsData, which copies remote parameters into c_AppData
 * items and flags and clears the pending marks that m_GetReady polls. Watched event IDs reach
 * p_HandleEvent, and m_Update, called repeatedly, sends identifiers that were not yet known at
 * startup.
 */
package com.solvelix.wordflowers;

/**
 * The instance exists mainly to act as a handler: it is passed to the event watcher, to
 * c_Adjust.m_SetHandler and to c_Analytics.m_RequestData, so callbacks on it land in
 * p_HandleEvent, p_OnAdjustAttributionChanged and p_OnAnalyticsData.
 */
class c_AppAnalytics implements c_EventParser, c_IAdjustHandler, c_IAppsFlyerHandler, c_IOnAnalyticsData{
	/**
	 * Set through m_SetFacebookConnect; when event 10051 arrives while this is true and Facebook
	 * is connected, p_HandleEvent raises m_facebookConnect2 for m_Update to act on.
	 */
	static boolean m_facebookConnect;
	/**
	 * Millisecond timestamp taken when the newPlayer event is sent; m_Update waits until 1000 ms
	 * have passed since it before running m_Startup.
	 */
	static int m_newPlayerTime;
	/**
	 * Pending marks for the "news" and "levels" replies, set by m_RequestDatas, cleared by
	 * p_OnAnalyticsData and read by m_GetReady.
	 */
	static boolean m_requestingNews;
	static boolean m_requestingLevels;
	/**
	 * Time from c_Util.m_UTCTime taken at suspend. Zero means no suspend was recorded, which
	 * m_Resume treats as no long absence.
	 */
	static int m_suspendTime;
	static String m_analyticsUserId;
	static c_EnJsonObject m_attributionData;
	/**
	 * Maps an engagement ID string to a one-letter variant. It is filled from replies and from
	 * saved JSON, and it is sent back with every data request.
	 */
	static c_EnStringMap5 m_engageHistory;
	/**
	 * True from the first-run newPlayer event until m_Update runs the deferred m_Startup. While it
	 * is set, m_GetReady reports not ready and m_Update does nothing else.
	 */
	static boolean m_trackingNewPlayer;
	public c_AppAnalytics() {
	}
	public static int m_PreInit() {
		return 0;
	}
	final public int p_InitSoomla() {
		return 0;
	}
	/**
	 * The InstallId global callback parameter is removed before it is re-added, so a repeated call
	 * replaces the earlier value. Nothing is added when the install ID is empty.
	 */
	public static int m_InitAdjust() {
		String t_installId = c_PTCoreUtility.m_GetInstallId();
		if (t_installId.length()!=0) {
			c_Adjust.m_RemoveGlobalCallbackParameter("InstallId");
			c_Adjust.m_AddGlobalCallbackParameter("InstallId",t_installId);
		}
		c_Adjust.m_Init("YOUR_ADJUST_APP_TOKEN",false,false,false);
		return 0;
	}
	/**
	 * Sends the gameStarted and clientDevice events, starts the remote data requests, registers
	 * the watched events, then writes local item values. Each identifier that is already available
	 * here clears its m_need* flag, so m_Update will not send it again in an updateUser event.
	 */
	public static int m_Startup() {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("gameStarted",0);
		t_e.p_Parameter2("firstRun",c_AppData.m_GetFirstRun());
		String t_deviceId = "";
		// The device ID comes only from the Adjust ID. If that is still empty, m_needDeviceId
		// keeps its value and m_Update tries again on later calls.
		if (c_Adjust.m_GetAdjustId().length()!=0) {
			t_deviceId = c_Adjust.m_GetAdjustId();
		}
		if (t_deviceId.length()!=0) {
			t_e.p_Parameter3("deviceID",t_deviceId);
			c_AppAnalytics.m_needDeviceId = false;
			c_Account.m_SetDeviceId(t_deviceId);
		}
		// The advertising ID is always sent as a parameter, even when empty, but its pending flag
		// is cleared only when the ID is non-empty.
		if (c_AppMain.m_GetAdvertisingID().length()!=0) {
			c_AppAnalytics.m_needAdvertisingId = false;
		}
		t_e.p_Parameter3("advertisingID",c_AppMain.m_GetAdvertisingID());
		t_e.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		if (c_Account.m_GetCountry().length()!=0) {
			t_e.p_Parameter3("userCountry",c_Account.m_GetCountry());
		}
		// Item 4 is reported as push 1 when it holds any nonzero value and as 0 otherwise.
		if (c_AppData.m_GetItem(4)!=0) {
			t_e.p_Parameter("push",1);
		} else {
			t_e.p_Parameter("push",0);
		}
		t_e.p_Parameter3("androidRegistrationID",c_AppData.m_GetPushToken());
		if (c_Account.m_GetUserId().length()!=0) {
			t_e.p_Parameter3("gameUserID",c_Account.m_GetUserId());
			c_AppAnalytics.m_needGameUserId = false;
		}
		t_e.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
		t_e.p_Parameter("clientHints",c_AppData.m_GetItem(92));
		t_e.p_Parameter("clientDirectedHints",c_AppData.m_GetItem(94));
		t_e.p_Parameter("clientMultiHints",c_AppData.m_GetItem(93));
		t_e.p_Parameter("clientBees",c_AppData.m_GetItem(100));
		t_e.p_Track();
		c_AppPTAnalyticEvent.m_Open();
		c_ResourceSnapshotPTAnalyticEvent.m_DeviceLogin(null);
		c_AnalyticsEvent t_clientDevice = c_Analytics.m_Event("clientDevice",0);
		t_clientDevice.p_Parameter3("deviceName",c_Util.m_GetDevice());
		t_clientDevice.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_clientDevice.p_Parameter3("safeDKUserID",c_SafeDK.m_GetUserID());
		t_clientDevice.p_Parameter3("operatingSystemVersion",c_Util.m_GetOSVersion());
		t_clientDevice.p_Track();
		// m_RequestDatas also sets m_startTime and the four pending marks, which is what
		// m_GetReady later waits on.
		m_RequestDatas();
		// Every ID registered here is dispatched by p_HandleEvent. IDs 603 to 610 are the purchase
		// lifecycle events that it logs and forwards to c_IapPTAnalyticEvent.
		m_WatchEvent(10005);
		m_WatchEvent(10013);
		m_WatchEvent(10008);
		m_WatchEvent(10037);
		m_WatchEvent(10038);
		m_WatchEvent(10019);
		m_WatchEvent(10020);
		m_WatchEvent(10051);
		m_WatchEvent(603);
		m_WatchEvent(604);
		m_WatchEvent(605);
		m_WatchEvent(606);
		m_WatchEvent(607);
		m_WatchEvent(608);
		m_WatchEvent(609);
		m_WatchEvent(610);
		// Items 106, 22, 30, 48, 60, 26 and 9 are also targets of p_OnAnalyticsData
		// (showCoinRefill, videoCoins, videoOnCancel, videoFetchTimer, videoButton,
		// showSingleOffer, rewardedAdLimit). Writing them after m_RequestDatas resets them to
		// these local values, and any reply processed afterwards overwrites them.
		c_AppData.m_SetItem(106,1);
		c_AppData.m_SetItem(22,25);
		c_AppData.m_SetItem(30,1);
		c_AppData.m_SetItem(48,10);
		c_AppData.m_SetItem(60,0);
		c_AppData.m_SetItem(26,0);
		c_AppData.m_SetItem(9,10000);
		return 0;
	}
	/**
	 * Consent is passed to Firebase as true on every call, separately from the consent flag that
	 * m_SetUserConsent reads.
	 */
	final public int p_InitFirebase() {
		c_FirebaseAnalytics.m_Init();
		c_FirebaseAnalytics.m_SetUserConsent(true);
		return 0;
	}
	/**
	 * Does nothing when no shared remote config module exists. It is also run again from
	 * p_HandleEvent each time the remote config download event fires, so the experiment snapshot
	 * follows the latest config.
	 */
	public static void m_TrackPTRemoteConfigExperiments() {
		c_AppModulePTRemoteConfig t_remoteConfig=c_AppModulePTRemoteConfig.m_Shared;
		if(t_remoteConfig==null){
			return;
		}
		c_ExperimentSnapshotPTAnalyticEvent.m_PTRemoteConfigReceived(t_remoteConfig.p_GetExperimentsForAnalytics());
	}
	/**
	 * The suspend time and the Paused event are recorded even before the singleton exists, but the
	 * Adjust suspend is skipped until m_instance is set.
	 */
	public static int m_Suspend() {
		c_AppAnalytics.m_suspendTime = c_Util.m_UTCTime();
		c_AppPTAnalyticEvent.m_Paused();
		if (c_AppAnalytics.m_instance == null) {
			return 0;
		}
		c_Adjust.m_Suspend();
		return 0;
	}
	/**
	 * Returns true only when a new session was started. That needs the singleton, no cleared data,
	 * a recorded suspend time, and at least 1800 units of c_Util.m_UTCTime between suspend and
	 * now. For example, suspended at 1000 and resumed at 2900 gives 1900, so a new session starts;
	 * resumed at 2000 gives 1000, so only the Resumed event and the Adjust resume happen.
	 */
	public static boolean m_Resume() {
		if (c_AppAnalytics.m_instance == null) {
			return false;
		}
		// Both early returns skip the Resumed event and c_Adjust.m_Resume as well as the session
		// reset.
		if (c_AppData.m_DataCleared2()) {
			return false;
		}
		boolean t_result = false;
		c_AppPTAnalyticEvent.m_Resumed();
		if (c_AppAnalytics.m_suspendTime != 0 && c_Util.m_UTCTime() - c_AppAnalytics.m_suspendTime >= 1800) {
			// A long absence starts a fresh session. It gets a new session ID, clears the offer
			// dedupe state and the first-run mark, zeroes items 28 and 175, asks the account for
			// an update, re-requests all data sets and broadcasts event 10150.
			c_AppAnalytics.m_SetSessionId();
			c_AppAnalytics.m_offerState = 0;
			c_AppData.m_SetFirstRun(false);
			c_AppData.m_SetItem(28,0);
			c_AppData.m_SetItem(175,0);
			c_Account.m_RequestClientUpdate();
			c_AppAnalytics.m_RequestDatas();
			c_EventManager.m_CallEvent(10150,null,null,null);
			t_result = true;
		}
		c_Adjust.m_Resume();
		return t_result;
	}
	/**
	 * The session ID is a hash of the device ID followed by the current UTC time as text, so two
	 * calls within the same time value produce the same ID.
	 */
	public static int m_SetSessionId() {
		c_Analytics.m_SetSessionID(c_Util.m_Hash(c_AppData.m_GetDeviceId() + String.valueOf(c_Util.m_UTCTime())));
		return 0;
	}
	/**
	 * Writes the flag only when the key is present and its value differs from the stored one. The
	 * stored value is passed as the fallback, so a reply that repeats the current setting does not
	 * call m_SetFlag.
	 */
	final public int p_UpdateFlagFromParameter(c_EnJsonObject t_data,String t_param,int t_id) {
		if (t_data.p_Contains(t_param)) {
			boolean t_currentValue = c_AppData.m_GetFlag(t_id);
			boolean t_value = t_data.p_GetBool(t_param,t_currentValue);
			if (t_value!=t_currentValue) {
				c_AppData.m_SetFlag(t_id,t_value);
			}
		}
		return 0;
	}
	/**
	 * Same rule as p_UpdateFlagFromParameter, for integer items. The key must be present, the
	 * stored value is the fallback, and the write happens only on a change.
	 */
	final public int p_UpdateItemFromParameter(c_EnJsonObject t_data,String t_param,int t_id) {
		if (t_data.p_Contains(t_param)) {
			int t_currentValue = c_AppData.m_GetItem(t_id);
			int t_value = t_data.p_GetInt(t_param,t_currentValue);
			if (t_value!=t_currentValue) {
				c_AppData.m_SetItem(t_id,t_value);
			}
		}
		return 0;
	}
	/**
	 * Resets items 88, 30 and 87 to local values. Item 88 is later filled from ratingDialogType
	 * and item 30 from videoOnCancel when a reply carries them.
	 */
	public static int m_SetDefaultParameters() {
		c_AppData.m_SetItem(88,0);
		c_AppData.m_SetItem(30,1);
		c_AppData.m_SetItem(87,0);
		return 0;
	}
	/**
	 * Fills the table that maps the internal event names used by m_TrackAdjustEvent and
	 * m_OnPurchase to Adjust event tokens. It runs from the constructor and again from
	 * m_TrackAdjustEvent whenever the table is empty.
	 */
	public static int m_SetDefaultAdjustEventTokens() {
		c_AppAnalytics.m_adjustEventTokens.p_Add21("d1_retention","ADJUST_EVENT_TOKEN_D1_RETENTION");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("d7_retention","ADJUST_EVENT_TOKEN_D7_RETENTION");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("level_up","ADJUST_EVENT_TOKEN_LEVEL_UP");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("engaged_user","ADJUST_EVENT_TOKEN_ENGAGED_USER");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("ad_watched","ADJUST_EVENT_TOKEN_AD_WATCHED");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("ad_clicked","ADJUST_EVENT_TOKEN_AD_CLICKED");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("rewarded_watched","ADJUST_EVENT_TOKEN_REWARDED_WATCHED");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("rewarded_clicked","ADJUST_EVENT_TOKEN_REWARDED_CLICKED");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("banner_clicked","ADJUST_EVENT_TOKEN_BANNER_CLICKED");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("1kCoinsUsedIn3Days","ADJUST_EVENT_TOKEN_1K_COINS_USED_IN_3_DAYS");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("3PurchasesIn3Days","ADJUST_EVENT_TOKEN_3_PURCHASES_IN_3_DAYS");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("lot_of_levels","ADJUST_EVENT_TOKEN_LOT_OF_LEVELS");
		c_AppAnalytics.m_adjustEventTokens.p_Add21("purchase","ADJUST_EVENT_TOKEN_PURCHASE");
		return 0;
	}
	/**
	 * Looks up the token for the event name, filling the table first if it is empty. Only a
	 * non-empty token is sent to Adjust, so a name without a token sends nothing.
	 */
	public static int m_TrackAdjustEvent(String t_eventName) {
		if (c_AppAnalytics.m_adjustEventTokens.p_IsEmpty()) {
			c_AppAnalytics.m_SetDefaultAdjustEventTokens();
		}
		String t_eventCode = c_AppAnalytics.m_adjustEventTokens.p_Get7(t_eventName);
		if (t_eventCode.length()!=0) {
			c_Adjust.m_TrackEvent(t_eventCode);
		}
		return 0;
	}
	/**
	 * Joins each history entry as the engagement ID directly followed by its variant letter,
	 * separated by single spaces in the map's key order. For example, entries 123→A and 456→Z give
	 * "123A 456Z"; an empty map gives "".
	 */
	public static String m_GetEngageHistoryString() {
		c_EnKeyEnumerator t_keys=c_AppAnalytics.m_engageHistory.p_Keys().p_ObjectEnumerator();
		String t_result = "";
		while (t_keys.p_HasNext()) {
			String t_id = t_keys.p_NextObject();
			if (t_result.length()!=0) {
				t_result += " ";
			}
			t_result += (t_id + c_AppAnalytics.m_engageHistory.p_Get7(t_id));
		}
		return t_result;
	}
	/**
	 * The SKU whose offer events are being deduplicated; "accepted" resets it to "".
	 */
	static String m_offerSku;
	/**
	 * Offer dedupe state: 0 means nothing logged, 1 means "displayed" was logged and 2 means
	 * "opened" was logged. It is reset to 0 on a SKU change, on "accepted" and by a long absence
	 * in m_Resume.
	 */
	static int m_offerState;
	/**
	 * Sends at most one "displayed" and one "opened" specialOffer event per SKU until the offer is
	 * accepted. For example: displayed, displayed, opened, opened for SKU A sends two events. A
	 * later "displayed" for SKU B resets the state and is sent. "accepted" is always sent and
	 * clears the state, and other actions send nothing.
	 */
	public static int m_OnSpecialOffer(String t_action,String t_sku) {
		if (t_sku.compareTo(c_AppAnalytics.m_offerSku)!=0) {
			c_AppAnalytics.m_offerSku = t_sku;
			c_AppAnalytics.m_offerState = 0;
		}
		if (t_action.compareTo("displayed")==0) {
			if (c_AppAnalytics.m_offerState==0) {
				c_AppAnalytics.m_offerState = 1;
				c_AnalyticsEvent t_e = c_Analytics.m_Event("specialOffer",0);
				t_e.p_Parameter3("action",t_action);
				t_e.p_Parameter3("productID",t_sku);
				t_e.p_Track();
			}
		} else {
			if (t_action.compareTo("opened")==0) {
				if (c_AppAnalytics.m_offerState==0 || c_AppAnalytics.m_offerState==1) {
					c_AppAnalytics.m_offerState = 2;
					c_AnalyticsEvent t_e2 = c_Analytics.m_Event("specialOffer",0);
					t_e2.p_Parameter3("action",t_action);
					t_e2.p_Parameter3("productID",t_sku);
					t_e2.p_Track();
				}
			} else {
				if (t_action.compareTo("accepted")==0) {
					c_AppAnalytics.m_offerSku = "";
					c_AppAnalytics.m_offerState = 0;
					c_AnalyticsEvent t_e3 = c_Analytics.m_Event("specialOffer",0);
					t_e3.p_Parameter3("action",t_action);
					t_e3.p_Parameter3("productID",t_sku);
					t_e3.p_Track();
				}
			}
		}
		return 0;
	}
	/**
	 * Empty action and context strings are left out, and the coin count is sent only when
	 * positive. A "purchased" action also records a coin transaction with the given count, even
	 * when that count is zero.
	 */
	public static int m_OnPiggyBank(String t_action,int t_piggyBankCoins,String t_context) {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("piggyBank",0);
		if (t_action.length()!=0 && t_action.compareTo("")!=0) {
			t_e.p_Parameter3("action",t_action);
		}
		if (t_context.length()!=0 && t_context.compareTo("")!=0) {
			t_e.p_Parameter3("context",t_context);
		}
		if (t_piggyBankCoins>0) {
			t_e.p_Parameter("piggyBankCoins",t_piggyBankCoins);
		}
		t_e.p_Track();
		if (t_action.compareTo("purchased")==0) {
			c_ResourceTransactionPTAnalyticEvent.m_Coins("piggyBank",t_piggyBankCoins);
		}
		return 0;
	}
	/**
	 * The main event omits an empty creative name or context, while the Firebase cross_promo event
	 * always carries only action and creative.
	 */
	public static int m_OnCrossPromo(String t_action,int t_creative,String t_creativeName,String t_context) {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("crossPromo",0);
		t_e.p_Parameter3("action",t_action);
		t_e.p_Parameter("creative",t_creative);
		if (t_creativeName.length()!=0 && t_creativeName.compareTo("")!=0) {
			t_e.p_Parameter3("creativeName",t_creativeName);
		}
		if (t_context.length()!=0 && t_context.compareTo("")!=0) {
			t_e.p_Parameter3("context",t_context);
		}
		t_e.p_Track();
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("cross_promo");
		t_fe.p_AddParam("action",t_action);
		t_fe.p_AddParam2("creative",t_creative);
		t_fe.p_Track();
		return 0;
	}
	/**
	 * Each push token is handed to Adjust for uninstall tracking; unlike m_OnPushTokenChanged,
	 * this runs whether or not the singleton exists.
	 */
	public static int m_OnPushToken(String t_token) {
		c_Adjust.m_RegisterUninstall(t_token);
		return 0;
	}
	/**
	 * Ignored until the singleton exists; otherwise it reports the new token with item 50 as
	 * userLevel.
	 */
	public static int m_OnPushTokenChanged(String t_token) {
		if (c_AppAnalytics.m_instance == null) {
			return 0;
		}
		c_AnalyticsEvent t_other = c_Analytics.m_Event("notificationServices",0);
		t_other.p_Parameter3("androidRegistrationID",t_token);
		t_other.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_other.p_Track();
		return 0;
	}
	/**
	 * The amount and coinBalance parameters are added only for currency type 1 with a nonzero
	 * amount. The coin transaction below is recorded for any type and amount.
	 */
	public static int m_OnTournamentAward(int t_tournamentId,String t_tournamentGroup,int t_tournamentStyle,int t_tournamentRank,int t_virtualCurrencyType,int t_virtualCurrencyAmount) {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("tournamentAward",0);
		t_e.p_Parameter("tournamentID",t_tournamentId);
		t_e.p_Parameter3("tournamentGroup",t_tournamentGroup);
		t_e.p_Parameter("tournamentStyle",t_tournamentStyle);
		t_e.p_Parameter("tournamentRank",t_tournamentRank);
		if (t_virtualCurrencyType==1 && t_virtualCurrencyAmount!=0) {
			t_e.p_Parameter("virtualCurrencyAmount",t_virtualCurrencyAmount);
			t_e.p_Parameter("coinBalance",t_virtualCurrencyAmount);
		}
		t_e.p_Track();
		c_ResourceTransactionPTAnalyticEvent.m_Coins("tournamentAward",t_virtualCurrencyAmount);
		return 0;
	}
	/**
	 * Reports only when the tournament state is 4 and the tournament exists. A rank is included
	 * only with more than one player and a positive rank for the current user.
	 */
	public static int m_OnTournamentLeaderboard(boolean t_lastTournament) {
		int t_state = c_TournamentManager.m_GetState(t_lastTournament);
		if (t_state == 4) {
			c_TournamentData t_tournament = c_TournamentManager.m_GetTournament(t_lastTournament);
			if (t_tournament != null) {
				c_AnalyticsEvent t_e = c_Analytics.m_Event("tournamentLeaderboard",0);
				t_e.p_Parameter("tournamentID",t_tournament.p_TournamentId());
				t_e.p_Parameter3("tournamentGroup",t_tournament.p_GroupId());
				t_e.p_Parameter("tournamentStyle",c_AppData.m_GetItem(141));
				if (t_tournament.p_PlayerCount()>1) {
					int t_rank = t_tournament.p_GetPlayerRank(c_Account.m_GetUserId());
					if (t_rank>0) {
						t_e.p_Parameter("tournamentRank",t_rank);
					}
				}
				t_e.p_Track();
			}
		}
		return 0;
	}
	/**
	 * Handles a reply for one data set in three steps: record the engagement variant, apply the
	 * remote parameters, then clear the pending mark for the request. A null t_data skips the
	 * first two steps but still clears the mark.
	 */
	final public int p_OnAnalyticsData(String t_request,c_EnJsonObject t_data) {
		c_EnJsonObject t_parameters = null;
		if (t_data!=null) {
			t_parameters = t_data.p_GetObject("parameters");
			c_EnJsonObject t_eventParams = t_data.p_GetObject("eventParams");
			if (t_eventParams!=null) {
				// String.valueOf of an int is never empty, so the check below depends only on the
				// variant name being non-empty.
				String t_engagementId = String.valueOf(t_eventParams.p_Get5("responseEngagementID",0));
				String t_variantName = t_eventParams.p_Get2("responseVariantName","");
				if (t_engagementId.length()!=0 && t_variantName.length()!=0) {
					String t_variantLetter = "";
					// "Default" is stored as Z and any other variant as its first character, for
					// example "B_high" becomes "B". A save is requested only when the stored
					// letter for that engagement is missing or different.
					if (t_variantName.compareTo("Default")==0) {
						t_variantLetter = "Z";
					} else {
						t_variantLetter = bb_std_lang.slice(t_variantName,0,1);
					}
					if (c_AppAnalytics.m_engageHistory.p_Contains(t_engagementId)==false || c_AppAnalytics.m_engageHistory.p_Get7(t_engagementId).compareTo(t_variantLetter)!=0) {
						c_AppAnalytics.m_engageHistory.p_Set2(t_engagementId,t_variantLetter);
						c_AppData.m_RequestSave(false);
					}
				}
			}
		}
		// Only a non-empty parameters object is applied; app modules see it before the fixed
		// mappings below.
		if (t_parameters!=null && t_parameters.p_Length()!=0) {
			c_EnAppModule.m_HandleAppModulesAnalyticsData(t_parameters);
			if (t_parameters.p_Contains("collectionId")) {
				String t_id = t_parameters.p_GetString("collectionId","");
				if (t_id.length()!=0) {
					// The first character selects one bit of a level-set mask when it is an
					// upper-case ASCII letter. The shift binds after the subtraction, so "A" (65)
					// gives 1<<1 = 2 and "C" (67) gives 1<<3 = 8. Other first characters are
					// ignored.
					int t_char = (int)t_id.charAt(0);
					if (t_char>=65 && t_char<=90) {
						int t_levelSet = 1<<t_char-64;
						// Item 24 is reset and test flags and unlocks are recomputed only when the
						// mask actually changes.
						if (t_levelSet!=c_AppData.m_GetItem(23)) {
							c_AppData.m_SetItem(23,t_levelSet);
							c_AppData.m_SetItem(24,0);
							c_GameLevels.m_SetTestFlags(t_levelSet);
							c_AppData.m_Player2().p_VerifyUnlocksNow();
						}
					}
				}
			}
			if (t_parameters.p_Contains("collectionName")) {
				String t_id2 = t_parameters.p_GetString("collectionName","");
				// The collection name is replaced only by a non-empty value that differs from the
				// current one.
				if (t_id2.length()!=0 && t_id2.compareTo(c_AppData.m_GetLevelCollection())!=0) {
					c_AppData.m_SetLevelCollection(t_id2);
				}
			}
			// Unlike the collection name, easy and hard puzzle lists are written whenever the key
			// is present, even when empty.
			if (t_parameters.p_Contains("easyPuzzles")) {
				c_AppData.m_SetEasyLevels(t_parameters.p_GetString("easyPuzzles",""));
			}
			if (t_parameters.p_Contains("hardPuzzles")) {
				c_AppData.m_SetHardLevels(t_parameters.p_GetString("hardPuzzles",""));
			}
			p_UpdateItemFromParameter(t_parameters,"setCoins",18);
			p_UpdateItemFromParameter(t_parameters,"extraWordCoins",19);
			p_UpdateItemFromParameter(t_parameters,"bonusLetterCoins",20);
			p_UpdateItemFromParameter(t_parameters,"bonusLetterCount",21);
			p_UpdateItemFromParameter(t_parameters,"hintCost",25);
			p_UpdateItemFromParameter(t_parameters,"hintTimer",44);
			p_UpdateItemFromParameter(t_parameters,"hintMethod",47);
			p_UpdateItemFromParameter(t_parameters,"returnAmount",35);
			p_UpdateItemFromParameter(t_parameters,"returnMinimum",49);
			p_UpdateItemFromParameter(t_parameters,"reverseStore",58);
			p_UpdateItemFromParameter(t_parameters,"removeAdsTop",59);
			p_UpdateItemFromParameter(t_parameters,"removeAdsOnBuyCoins",62);
			p_UpdateItemFromParameter(t_parameters,"ratingDialogType",88);
			p_UpdateItemFromParameter(t_parameters,"levelHintMulti",90);
			p_UpdateItemFromParameter(t_parameters,"levelHintDirected",91);
			p_UpdateItemFromParameter(t_parameters,"levelBee",103);
			p_UpdateItemFromParameter(t_parameters,"setRewardDirectedHints",107);
			p_UpdateItemFromParameter(t_parameters,"setRewardMultiHints",108);
			p_UpdateItemFromParameter(t_parameters,"setRewardBees",104);
			p_UpdateFlagFromParameter(t_parameters,"veteranLevels",11);
			p_UpdateItemFromParameter(t_parameters,"tournamentPrizes",123);
			p_UpdateItemFromParameter(t_parameters,"tournamentStyle",141);
			p_UpdateFlagFromParameter(t_parameters,"showLockedFeatures",13);
			p_UpdateFlagFromParameter(t_parameters,"piggyBank_Enabled",19);
			p_UpdateItemFromParameter(t_parameters,"piggyBank_shutdown_bucket",162);
			p_UpdateItemFromParameter(t_parameters,"piggyBank_shutdown_daysSinceInstall",161);
			p_UpdateItemFromParameter(t_parameters,"piggyBank_shutdown_days_purchaser",160);
			p_UpdateItemFromParameter(t_parameters,"piggyBank_shutdown_days_nonpurchaser",163);
			p_UpdateFlagFromParameter(t_parameters,"freeGift_Enabled",24);
			p_UpdateItemFromParameter(t_parameters,"freeGift_Level",164);
			p_UpdateItemFromParameter(t_parameters,"freeGift_Coins",165);
			// Compares the new value against item 102. A change to nonzero calls m_EnableBees,
			// while a change to zero writes 0 into items 102 and 105. An unchanged value does
			// nothing.
			if (t_parameters.p_Contains("spellingBee")) {
				int t_before = c_AppData.m_GetItem(102);
				int t_after = t_parameters.p_Get5("spellingBee",0);
				if (t_after!=t_before) {
					if (t_after!=0) {
						c_AppData.m_EnableBees();
					} else {
						c_AppData.m_SetItem(102,t_after);
						c_AppData.m_SetItem(105,0);
					}
				}
			}
			// The remote value is multiplied by 3600 before it is stored in item 34, so 12 becomes
			// 43200. A present key with no integer value uses the fallback 0.
			if (t_parameters.p_Contains("returnThreshold")) {
				c_AppData.m_SetItem(34,t_parameters.p_GetInt("returnThreshold",0)*3600);
			}
			// The list must split into exactly seven comma-separated fields, and field n goes to
			// item 36+n. For example, "10,20,30,40,50,60,100" fills items 36 to 42 in order. Any
			// other count leaves all seven items untouched.
			if (t_parameters.p_Contains("dailyRewards")) {
				String[] t_array = bb_std_lang.split(t_parameters.p_GetString("dailyRewards",""),",");
				if (bb_std_lang.length(t_array)==7) {
					for(int t_n = 0;t_n<7;t_n = t_n + 1){
						c_AppData.m_SetItem(t_n + 36,c_Util.m_StrToInt(t_array[t_n]));
					}
				}
			}
			p_UpdateItemFromParameter(t_parameters,"adsStartLevel",15);
			p_UpdateItemFromParameter(t_parameters,"adsLevels",16);
			p_UpdateItemFromParameter(t_parameters,"adsTime",17);
			p_UpdateItemFromParameter(t_parameters,"adsOnResume",31);
			p_UpdateItemFromParameter(t_parameters,"adsFetchTimer",46);
			p_UpdateItemFromParameter(t_parameters,"bannerAds",77);
			p_UpdateItemFromParameter(t_parameters,"bannerTime",73);
			p_UpdateItemFromParameter(t_parameters,"bannerLevel",74);
			p_UpdateItemFromParameter(t_parameters,"maxNextSkips",84);
			p_UpdateItemFromParameter(t_parameters,"videoCoins",22);
			p_UpdateItemFromParameter(t_parameters,"videoSettinsButton",29);
			p_UpdateItemFromParameter(t_parameters,"videoOnCancel",30);
			p_UpdateItemFromParameter(t_parameters,"videoFetchTimer",48);
			p_UpdateItemFromParameter(t_parameters,"videoButton",60);
			p_UpdateItemFromParameter(t_parameters,"rewardedAdLimit",9);
			p_UpdateItemFromParameter(t_parameters,"showSingleOffer",26);
			p_UpdateItemFromParameter(t_parameters,"unrankedBonusWords",64);
			p_UpdateItemFromParameter(t_parameters,"dailyPuzzle",70);
			p_UpdateItemFromParameter(t_parameters,"dailyPuzzleMode",78);
			p_UpdateItemFromParameter(t_parameters,"butterflyMode",76);
			p_UpdateItemFromParameter(t_parameters,"butterflyStyle",79);
			p_UpdateItemFromParameter(t_parameters,"inviteCoins",71);
			p_UpdateItemFromParameter(t_parameters,"crossPromoButtonRefresh",97);
			p_UpdateItemFromParameter(t_parameters,"crossPromoButtonEnabled",95);
			p_UpdateItemFromParameter(t_parameters,"showCoinRefill",106);
			p_UpdateItemFromParameter(t_parameters,"setRewardBees",104);
			// The fallback "variant1" applies when the key is present but yields no string.
			if (t_parameters.p_Contains("storeVariantId")) {
				String t_id3 = t_parameters.p_Get2("storeVariantId","variant1");
				c_AppData.m_SetStoreVariantId(t_id3);
			}
			// The news number and its data are written together; newsData falls back to "" when
			// missing.
			if (t_parameters.p_Contains("newsNumber")) {
				c_AppData.m_SetNews(t_parameters.p_Get5("newsNumber",0),t_parameters.p_Get2("newsData",""));
			}
			if (t_parameters.p_Contains("dailyRewardInfo")) {
				c_AppData.m_SetDailyRewardInfo(t_parameters.p_Get2("dailyRewardInfo",""));
			}
			if (t_parameters.p_Contains("dailyPuzzleData")) {
				c_AppData.m_SetDailyPuzzleData(t_parameters.p_Get2("dailyPuzzleData",""));
			}
			if (t_parameters.p_Contains("dailyPuzzleStars")) {
				c_AppData.m_SetDailyPuzzleStars(t_parameters.p_Get2("dailyPuzzleStars",""));
			}
			if (t_parameters.p_Contains("bannerAdPlacement")) {
				c_AppData.m_SetBannerAdPlacement(t_parameters.p_Get2("bannerAdPlacement",""));
			}
		}
		// Only these four request names have pending marks. Replies for ads, videos and the other
		// data sets never affect m_GetReady.
		if (t_request.compareTo("news")==0) {
			c_AppAnalytics.m_requestingNews = false;
		} else {
			if (t_request.compareTo("levels")==0) {
				c_AppAnalytics.m_requestingLevels = false;
			} else {
				if (t_request.compareTo("economy")==0) {
					c_AppAnalytics.m_requestingEconomy = false;
				} else {
					if (t_request.compareTo("game")==0) {
						c_AppAnalytics.m_requestingGame = false;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Besides the socialConnect event, marks finished tutorials as skipped and recalculates levels
	 * played. m_Update calls it once the deferred connect flag is raised and the account is idle.
	 */
	public static int m_OnFacebookConnected() {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("socialConnect",0);
		t_e.p_Parameter3("socialPlatform","FACEBOOK");
		t_e.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_e.p_Track();
		c_AppData.m_SkipFinishedTutorials();
		c_AppData.m_RecalcLevelsPlayed();
		return 0;
	}
	/**
	 * Also clears any pending deferred connect, so a connection seen before this call is not
	 * reported by m_Update.
	 */
	public static int m_SetFacebookConnect(boolean t_value) {
		c_AppAnalytics.m_facebookConnect = t_value;
		c_AppAnalytics.m_facebookConnect2 = false;
		return 0;
	}
	public static int m_OnBannerAdClicked() {
		c_AppAnalytics.m_TrackAdjustEvent("banner_clicked");
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("banner_clicked");
		t_fe.p_Track();
		return 0;
	}
	/**
	 * ad_watched is recorded for every interstitial; ad_clicked is recorded in addition when
	 * clicked, in both Adjust and Firebase.
	 */
	public static int m_OnInterstitialAd(boolean t_clicked) {
		c_AnalyticsEvent t_other = c_Analytics.m_Event("adImpression",0);
		t_other.p_Parameter3("action",bb_enif.g_EnIf(t_clicked,"clicked","closed"));
		t_other.p_Track();
		c_AppAnalytics.m_TrackAdjustEvent("ad_watched");
		if (t_clicked) {
			c_AppAnalytics.m_TrackAdjustEvent("ad_clicked");
		}
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("ad_watched");
		t_fe.p_Track();
		if (t_clicked) {
			t_fe = c_FirebaseAnalytics.m_Log("ad_clicked");
			t_fe.p_Track();
		}
		return 0;
	}
	/**
	 * Same pattern as interstitials: rewarded_watched every time and rewarded_clicked in addition
	 * on a click.
	 */
	public static int m_OnRewardedAdWatched(boolean t_clicked) {
		c_AppAnalytics.m_TrackAdjustEvent("rewarded_watched");
		if (t_clicked) {
			c_AppAnalytics.m_TrackAdjustEvent("rewarded_clicked");
		}
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("rewarded_watched");
		t_fe.p_Track();
		if (t_clicked) {
			t_fe = c_FirebaseAnalytics.m_Log("rewarded_clicked");
			t_fe.p_Track();
		}
		return 0;
	}
	/**
	 * The main event carries action, score and enjoyment, while the Firebase rating event carries
	 * only the score.
	 */
	public static int m_OnRatingPrompt(String t_action,int t_score,int t_enjoyment) {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("ratingPrompt",0);
		t_e.p_Parameter3("action",t_action);
		t_e.p_Parameter("ratingScore",t_score);
		t_e.p_Parameter("enjoymentResponse",t_enjoyment);
		t_e.p_Track();
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("rating");
		t_fe.p_AddParam2("score",t_score);
		t_fe.p_Track();
		return 0;
	}
	public static int m_OnInviteSent() {
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("share");
		t_fe.p_Track();
		t_fe = c_FirebaseAnalytics.m_Log("invite");
		t_fe.p_Track();
		return 0;
	}
	/**
	 * The referrer token from c_Account.m_GenReferrerToken(0) is appended as the query value of
	 * the invite link.
	 */
	public static String m_GetInviteUrl() {
		return "http://game.example/?i=" + c_Account.m_GenReferrerToken(0);
	}
	public static String m_GetInviteMessage() {
		return "Come play " + c_AppMain.m_AppName + "! It's a fun combination of word search and crosswords!";
	}
	static boolean m_requestingEconomy;
	static boolean m_requestingGame;
	/**
	 * Millisecond time of the latest m_RequestDatas; m_GetReady stops waiting 6000 ms after it.
	 */
	static int m_startTime;
	/**
	 * Set through m_SetUserConsentStatusChanged; m_Update sends a gdprFlow event and clears it.
	 */
	static boolean m_userConsentStatusChanged;
	/**
	 * Resets the four pending marks and the start time, then asks for fifteen named data sets plus
	 * any app-module data sets and logs a requestData event. Only levels, news, economy and game
	 * are awaited by m_GetReady.
	 */
	public static int m_RequestDatas() {
		c_AppAnalytics.m_startTime = bb_app.g_Millisecs();
		c_AppAnalytics.m_requestingLevels = true;
		c_AppAnalytics.m_requestingNews = true;
		c_AppAnalytics.m_requestingEconomy = true;
		c_AppAnalytics.m_requestingGame = true;
		// The defaults go in before the requests, so that a reply can replace them.
		c_AppAnalytics.m_SetDefaultParameters();
		c_AppAnalytics.m_RequestData("levels");
		c_AppAnalytics.m_RequestData("news");
		c_AppAnalytics.m_RequestData("economy");
		c_AppAnalytics.m_RequestData("game");
		c_AppAnalytics.m_RequestData("ads");
		c_AppAnalytics.m_RequestData("videos");
		c_AppAnalytics.m_RequestData("offer");
		c_AppAnalytics.m_RequestData("ratingDialog");
		c_AppAnalytics.m_RequestData("storeVariants");
		c_AppAnalytics.m_RequestData("spellingBee");
		c_AppAnalytics.m_RequestData("newHints");
		c_AppAnalytics.m_RequestData("veteranLevels");
		c_AppAnalytics.m_RequestData("piggyBank");
		c_AppAnalytics.m_RequestData("piggyBank_shutdown");
		c_AppAnalytics.m_RequestData("freeGift");
		c_EnAppModule.m_HandleAppModulesAnalyticsRequestData();
		c_AnalyticsEvent t_e = c_Analytics.m_Event("requestData",0);
		t_e.p_Track();
		return 0;
	}
	/**
	 * Ready when nothing is pending, or once 6000 ms have passed since the last request. For
	 * example, with a start of 10000 and the levels reply still missing at 16500, the 6500 ms gap
	 * returns true. If no request was ever made, m_startTime is 0 and only the pending marks
	 * decide.
	 */
	public static boolean m_GetReady() {
		if ((c_AppAnalytics.m_trackingNewPlayer || c_AppAnalytics.m_requestingLevels || c_AppAnalytics.m_requestingNews || c_AppAnalytics.m_requestingEconomy || c_AppAnalytics.m_requestingGame)==false) {
			return true;
		}
		if (c_AppAnalytics.m_startTime!=0 && bb_app.g_Millisecs()-c_AppAnalytics.m_startTime>=6000) {
			return true;
		}
		return false;
	}
	/**
	 * Each UI interaction is also printed to the console with its four fields.
	 */
	public static int m_OnUIInteraction(String t_uiLocation,String t_uiType,String t_uiName,String t_uiAction) {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("uiInteraction",0);
		t_e.p_Parameter3("UILocation",t_uiLocation);
		t_e.p_Parameter3("UIType",t_uiType);
		t_e.p_Parameter3("UIName",t_uiName);
		t_e.p_Parameter3("UIAction",t_uiAction);
		t_e.p_Track();
		bb_std_lang.print("uiInteraction:" + t_uiLocation + ", " + t_uiType + ", " + t_uiName + ", " + t_uiAction);
		return 0;
	}
	/**
	 * The game ID must split on commas into at least five fields: puzzle number, mission ID,
	 * mission name, puzzle ID and level ID. isTutorial is true only when the first field is
	 * exactly "1". Non-daily games also send level_up to Adjust and Firebase before the mission
	 * event is built.
	 */
	public static int m_OnGameFinished(c_Game t_game) {
		c_AnalyticsEvent t_e = null;
		if (t_game.m_DailyPuzzle) {
			t_e = c_Analytics.m_Event("dailyMissionCompleted",0);
		} else {
			c_AppAnalytics.m_TrackAdjustEvent("level_up");
			c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("level_up");
			t_fe.p_AddParam2("level",c_AppData.m_GetItem(50));
			t_fe.p_AddParam("character","player");
			t_fe.p_Track();
			t_e = c_Analytics.m_Event("missionCompleted",0);
		}
		String[] t_value = bb_std_lang.split(t_game.p_Id(),",");
		String t_missionID = t_value[1];
		String t_missionName = t_value[2];
		t_e.p_Parameter("puzzleNumber",c_Util.m_StrToInt(t_value[0]));
		t_e.p_Parameter3("missionID",t_missionID);
		t_e.p_Parameter3("missionName",t_missionName);
		t_e.p_Parameter3("puzzleID",t_value[3]);
		t_e.p_Parameter3("levelID",t_value[4]);
		t_e.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
		t_e.p_Parameter2("isTutorial",t_value[0].compareTo("1")==0);
		t_e.p_Parameter("time",t_game.p_PlayTime());
		t_e.p_Parameter("hintsUsed",t_game.p_HintsUsed());
		t_e.p_Parameter("hintTime",t_game.p_HintTime());
		t_e.p_Parameter("shuffles",t_game.p_Shuffles());
		t_e.p_Parameter("puzzleWords",t_game.p_WordsFound());
		t_e.p_Parameter("duplicateWords",t_game.p_DuplicateWords());
		t_e.p_Parameter("extraWords",t_game.p_ExtraWords());
		t_e.p_Parameter("invalidWords",t_game.p_InvalidWords());
		t_e.p_Parameter("invalid3s",t_game.p_Invalid3s());
		t_e.p_Parameter("unrankedWords",t_game.p_UnrankedWords());
		t_e.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_e.p_Parameter("puzzleCount",1);
		if (t_game.m_DailyPuzzle) {
			// Stars are the highest level from 3 down to 1 whose requirement the butterfly count
			// meets. For example, with 25 butterflies and requirements 10, 20 and 30, level 3
			// fails, level 2 passes and stars is 2; below the first requirement stars stays 0.
			int t_b = c_AppData.m_GetItem(65);
			int t_s = 0;
			for(int t_i = 3;t_i>=1;t_i = t_i - 1){
				if (t_b>=c_AppData.m_GetDailyStarRequirement(t_i,0)) {
					t_s = t_i;
					break;
				}
			}
			t_e.p_Parameter("butterflies",t_b);
			t_e.p_Parameter("stars",t_s);
		}
		// Tournament fields are added only when tournaments are available and level stars are
		// enabled. The rank is the pending rank for this game's points and is sent only with more
		// than one player and a positive rank.
		if (c_TournamentManager.m_GetAvailable() && c_LevelStars.m_Enabled2()) {
			int t_points = c_AppData.m_GetItem(139);
			t_e.p_Parameter("tournamentPoints",t_points);
			c_TournamentData t_tournament = c_TournamentManager.m_GetActiveTournament(-1);
			if (t_tournament!=null) {
				t_e.p_Parameter("tournamentID",t_tournament.p_TournamentId());
				t_e.p_Parameter3("tournamentGroup",t_tournament.p_GroupId());
				t_e.p_Parameter("tournamentStyle",c_AppData.m_GetItem(141));
				if (t_tournament.p_PlayerCount()>1) {
					int t_rank = t_tournament.p_GetPendingRank(t_points);
					if (t_rank>0) {
						t_e.p_Parameter("tournamentRank",t_rank);
					}
				}
			}
		}
		int t_gameId = t_game.p_Level().m_Set.m_Group.m_GameId;
		// Game IDs 1 and 2 get an extra key built from the ID, such as category1Time, holding the
		// play time.
		if (t_gameId==1 || t_gameId==2) {
			t_e.p_Parameter("category" + String.valueOf(t_gameId) + "Time",t_game.p_PlayTime());
		}
		// 1 = hints on an easy level, -1 = no hints on a hard level, otherwise 0
		int t_iq = 0;
		// The easy test runs first, so a level listed as both easy and hard gives 1 when hints
		// were used.
		if (t_game.p_HintsUsed()!=0 && c_AppData.m_IsEasyLevel(t_game.p_Level().m_TrackingId)) {
			t_iq = 1;
		} else {
			if (t_game.p_HintsUsed()!=0 || !c_AppData.m_IsHardLevel(t_game.p_Level().m_TrackingId)) {
				t_iq = 0;
			} else {
				t_iq = -1;
			}
		}
		t_e.p_Parameter("playerIQ",t_iq);
		t_e.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
		t_e.p_Parameter("clientHints",c_AppData.m_GetItem(92));
		t_e.p_Parameter("clientDirectedHints",c_AppData.m_GetItem(94));
		t_e.p_Parameter("clientMultiHints",c_AppData.m_GetItem(93));
		t_e.p_Parameter("clientBees",c_AppData.m_GetItem(100));
		// App modules may add parameters to the event before it is tracked; the same parameter set
		// then goes to the PT completion event.
		c_EnAppModule.m_HandleAppModulesAnalyticsForGameFinished(t_game.p_Level().m_GameId,t_game.m_Failed,t_e);
		t_e.p_Track();
		c_FirebaseEvent t_fe2 = c_FirebaseAnalytics.m_Log("level_end");
		t_fe2.p_AddParam("level",t_value[4]);
		t_fe2.p_AddParam2("play_time",t_game.p_PlayTime());
		t_fe2.p_Track();
		if (t_game.m_DailyPuzzle==false && t_game.p_Level().m_GameId==25) {
			c_AppAnalytics.m_TrackAdjustEvent("engaged_user");
			c_FirebaseEvent t_fe3 = c_FirebaseAnalytics.m_Log("engaged_user");
			t_fe3.p_Track();
		}
		c_GameLevelPTAnalyticEvent.m_Complete(t_game,t_e.p_Parameters());
		// With tournaments active, item 120 is incremented and item 116 grows by the points in
		// item 139. Item 128 takes item 50's value the first time it is not positive. Without
		// tournaments, item 128 is reset to 0.
		if (c_TournamentManager.m_GetAvailable() && c_LevelStars.m_Enabled2()) {
			c_AppData.m_AdjustItem(120,1);
			c_AppData.m_AdjustItem(116,c_AppData.m_GetItem(139));
			if (c_AppData.m_GetItem(128)<=0) {
				c_AppData.m_SetItem(128,c_AppData.m_GetItem(50));
			}
		} else {
			c_AppData.m_SetItem(128,0);
		}
		return 0;
	}
	/**
	 * Needs the same five-field game ID as m_OnGameStarted's counterpart m_OnGameFinished; the PT
	 * start event gets the same parameters as missionStarted.
	 */
	public static int m_OnGameStarted(c_Game t_game) {
		c_AnalyticsEvent t_e = null;
		if (t_game.m_DailyPuzzle) {
			t_e = c_Analytics.m_Event("dailyMissionStarted",0);
		} else {
			t_e = c_Analytics.m_Event("missionStarted",0);
		}
		String[] t_value = bb_std_lang.split(t_game.p_Id(),",");
		String t_missionID = t_value[1];
		String t_missionName = t_value[2];
		t_e.p_Parameter("puzzleNumber",c_Util.m_StrToInt(t_value[0]));
		t_e.p_Parameter3("missionID",t_missionID);
		t_e.p_Parameter3("missionName",t_missionName);
		t_e.p_Parameter3("puzzleID",t_value[3]);
		t_e.p_Parameter3("levelID",t_value[4]);
		t_e.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
		t_e.p_Parameter2("isTutorial",t_value[0].compareTo("1")==0);
		t_e.p_Parameter("userLevel",c_AppData.m_GetItem(50));
		t_e.p_Track();
		c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("level_start");
		t_fe.p_AddParam("level",t_value[4]);
		t_fe.p_Track();
		c_GameLevelPTAnalyticEvent.m_Start(t_game,t_e.p_Parameters());
		return 0;
	}
	/**
	 * Reports a purchase to the main analytics service, PT events, Firebase and Adjust revenue.
	 * SKUs containing "removeads" are named removeads and all others coins. Bank SKUs report
	 * t_balance as coinBalance, while other SKUs report t_amount only when it is nonzero.
	 */
	public static int m_OnPurchase(String t_sku,int t_amount,int t_priceCents,String t_transactionId,String t_receipt,int t_balance) {
		c_AnalyticsEvent t_e = null;
		float t_priceUsd = (float)t_priceCents;
		if (t_sku.indexOf("removeads")!=-1) {
			t_e = c_Analytics.m_Event("transaction",0);
			t_e.p_Parameter3("transactionName","removeads");
			t_e.p_Parameter3("transactionType","PURCHASE");
		} else {
			t_e = c_Analytics.m_Event("transaction",0);
			t_e.p_Parameter3("transactionName","coins");
			t_e.p_Parameter3("transactionType","PURCHASE");
		}
		t_e.p_Parameter3("productID",t_sku);
		if (t_transactionId.length()!=0) {
			t_e.p_Parameter3("ptTransactionID",t_transactionId);
		}
		if (t_sku.indexOf("bank")!=-1) {
			t_e.p_Parameter("coinBalance",t_balance);
		} else {
			if (t_amount!=0) {
				t_e.p_Parameter("coinBalance",t_amount);
			}
		}
		if (t_receipt.length()!=0) {
			// The receipt is a sequence of length-prefixed fields: signature first, then the receipt itself
			c_EnStack45 t_params = (new c_EnStringStack()).m_EnStringStack_new3();
			// Each field is one skipped character, a decimal length, a colon and then that many
			// characters, and the first skipped character sits at index 2. For example,
			// "xxx3:abc,4:wxyz" yields "abc" and then "wxyz". The loop stops when no colon
			// follows, and a non-numeric length makes Integer.parseInt throw.
			int t_pos = 2;
			while (true) {
				int t_id1 = t_receipt.indexOf(":",t_pos);
				if (t_id1==-1) {
					break;
				}
				t_pos += 1;
				int t_len = Integer.parseInt(bb_std_lang.slice(t_receipt,t_pos,t_id1).trim());
				t_pos = t_id1 + 1 + t_len;
				t_params.p_Push(bb_std_lang.slice(t_receipt,t_id1 + 1,t_pos));
			}
			// At least two fields are needed; any fields after the second are ignored.
			if (t_params.p_Length()>=2) {
				t_e.p_Parameter3("transactionServer","GOOGLE");
				t_e.p_Parameter3("transactionReceiptSignature",t_params.p_Get8(0));
				t_e.p_Parameter3("transactionReceipt",t_params.p_Get8(1));
			}
		}
		t_e.p_Track();
		// The price and payout parameters are added after p_Track and reach the PT resource and
		// IAP success events through p_Parameters. An unknown SKU skips them and all four Firebase
		// currency events.
		c_AppStoreProduct t_product = c_AppStore.m_GetProduct2(t_sku);
		if (t_product!=null) {
			// The price arrives in cents and is reported in dollars, so 199 becomes 1.99.
			t_e.p_Parameter6("priceUsd",t_priceUsd*0.01f);
			if (t_product.m_Coins!=0) {
				t_e.p_Parameter("payoutCoins",t_product.m_Coins);
			}
			if (t_product.m_Hints!=0) {
				t_e.p_Parameter("payoutHints",t_product.m_Hints);
			}
			if (t_product.m_DirectedHints!=0) {
				t_e.p_Parameter("payoutDirectedHints",t_product.m_DirectedHints);
			}
			if (t_product.m_MultiHints!=0) {
				t_e.p_Parameter("payoutMultiHints",t_product.m_MultiHints);
			}
			if (t_product.m_Bees!=0) {
				t_e.p_Parameter("payoutBees",t_product.m_Bees);
			}
			c_ResourceTransactionPTAnalyticEvent.m_Multiple("iapTx",t_product.m_Coins,t_product.m_Hints,t_product.m_DirectedHints,t_product.m_MultiHints,t_product.m_Bees,t_e.p_Parameters());
			c_IapPTAnalyticEvent.m_Success(t_e.p_Parameters());
		}
		// Both milestone checks run after every purchase, whether or not the product is known.
		c_AppAnalytics.m_Track1KCoinsIn3Days();
		c_AppAnalytics.m_Track3PurchasesIn3Days();
		boolean t_removeAds = t_sku.indexOf("removeads")!=-1;
		if (t_product!=null) {
			c_FirebaseEvent t_fe2 = c_FirebaseAnalytics.m_Log("earn_virtual_currency");
			t_fe2.p_AddParam("virtual_currency_name","coins");
			t_fe2.p_AddParam2("value",t_product.m_Coins);
			t_fe2.p_Track();
			t_fe2 = c_FirebaseAnalytics.m_Log("earn_virtual_currency");
			t_fe2.p_AddParam("virtual_currency_name","hint");
			t_fe2.p_AddParam2("value",t_product.m_Hints);
			t_fe2.p_Track();
			t_fe2 = c_FirebaseAnalytics.m_Log("earn_virtual_currency");
			t_fe2.p_AddParam("virtual_currency_name","multiHint");
			t_fe2.p_AddParam2("value",t_product.m_MultiHints);
			t_fe2.p_Track();
			t_fe2 = c_FirebaseAnalytics.m_Log("earn_virtual_currency");
			t_fe2.p_AddParam("virtual_currency_name","directedHint");
			t_fe2.p_AddParam2("value",t_product.m_DirectedHints);
			t_fe2.p_Track();
		}
		// Reads the purchase token straight from the map without the empty-table refill that
		// m_TrackAdjustEvent does.
		c_Adjust.m_TrackRevenue(c_AppAnalytics.m_adjustEventTokens.p_Get7("purchase"),t_priceUsd*0.01f,t_transactionId);
		t_removeAds = t_sku.indexOf("removeads")!=-1;
		return 0;
	}
	/**
	 * Fires once, guarded by flag 27, when item 52 is at least 1, item 166 is at least 1000 and no
	 * more than 259200 seconds have passed since the start time. Item 166 grows by the coin cost
	 * of each event-10008 hint in p_HandleEvent.
	 */
	public static int m_Track1KCoinsIn3Days() {
		if (c_AppData.m_GetItem(52)>=1 && c_AppData.m_GetItem(166)>=1000) {
			if (c_AppData.m_GetSecondsSinceStartTime()<=259200) {
				if (c_AppData.m_GetFlag(27)==false) {
					c_AppAnalytics.m_TrackAdjustEvent("1kCoinsUsedIn3Days");
					c_AppData.m_SetFlag(27,true);
					c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("1kCoinsUsedIn3Days");
					t_fe.p_Track();
					c_AppData.m_SetFlag(27,true);
				}
			}
		}
		return 0;
	}
	public static int m_Track3PurchasesIn3Days() {
		// Uses an exact match, so the milestone fires only if this check runs while item 52 equals
		// 3, and only once through flag 28.
		if (c_AppData.m_GetItem(52)==3) {
			if (c_AppData.m_GetSecondsSinceStartTime()<=259200) {
				if (c_AppData.m_GetFlag(28)==false) {
					c_AppAnalytics.m_TrackAdjustEvent("3PurchasesIn3Days");
					c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("3PurchasesIn3Days");
					t_fe.p_Track();
					c_AppData.m_SetFlag(28,true);
				}
			}
		}
		return 0;
	}
	/**
	 * Day-1 retention fires for 86400 to 172799 seconds since the start time and day-7 for 604800
	 * to 691199. Flags 0 and 1 keep each to one report. For example, 100000 seconds reports day 1,
	 * while 200000 reports nothing.
	 */
	public static int m_TrackRetention() {
		int t_seconds = c_AppData.m_GetSecondsSinceStartTime();
		if (86400<=t_seconds && t_seconds<172800) {
			if (c_AppData.m_GetFlag(0)==false) {
				c_AppData.m_SetFlag(0,true);
				c_AppAnalytics.m_TrackAdjustEvent("d1_retention");
				c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("d1_retention");
				t_fe.p_Track();
			}
		} else {
			if (604800<=t_seconds && t_seconds<691200) {
				if (c_AppData.m_GetFlag(1)==false) {
					c_AppData.m_SetFlag(1,true);
					c_AppAnalytics.m_TrackAdjustEvent("d7_retention");
					c_FirebaseEvent t_fe2 = c_FirebaseAnalytics.m_Log("d7_retention");
					t_fe2.p_Track();
				}
			}
		}
		return 0;
	}
	public static int m_TrackDeviceInfo() {
		c_DeviceInfoPTAnalyticEvent.m_AppLaunch();
		return 0;
	}
	/**
	 * Does nothing until the singleton exists. During the first-run wait it only checks whether
	 * 1000 ms have passed, then clears the wait and runs m_Startup. Afterwards it sends pending
	 * consent and identity updates, gathering any newly available IDs into a single updateUser
	 * event.
	 */
	public static int m_Update() {
		if (c_AppAnalytics.m_instance == null) {
			return 0;
		}
		if (c_AppAnalytics.m_trackingNewPlayer) {
			if (bb_app.g_Millisecs()-c_AppAnalytics.m_newPlayerTime>=1000) {
				c_AppAnalytics.m_trackingNewPlayer = false;
				c_AppAnalytics.m_Startup();
			}
			return 0;
		}
		if (c_AppAnalytics.m_userConsentStatusChanged) {
			c_AppAnalytics.m_TrackGDPRFlow();
			c_AppAnalytics.m_userConsentStatusChanged = false;
		}
		if (c_AppAnalytics.m_needAdjustId) {
			// The Adjust ID snapshot waits until both the PT player ID and the Adjust ID are
			// non-empty.
			if (c_AppModulePTCore.m_instance.p_PlayerId().length()!=0 && c_Adjust.m_GetAdjustId().length()!=0) {
				c_AppAnalytics.m_needAdjustId = false;
				c_IdentitySnapshotPTAnalyticEvent.m_AdjustId(c_Adjust.m_GetAdjustId());
			}
		}
		c_AnalyticsEvent t_e = null;
		if (c_AppAnalytics.m_needGameUserId) {
			if (c_Account.m_GetUserId().length()!=0) {
				t_e = c_Analytics.m_Event("updateUser",0);
				t_e.p_Parameter3("gameUserID",c_Account.m_GetUserId());
				c_AppAnalytics.m_needGameUserId = false;
			}
		}
		if (c_AppAnalytics.m_needAdvertisingId) {
			if (c_AppMain.m_GetAdvertisingID().compareTo("00000000-0000-0000-0000-000000000000")!=0) {
				if (t_e == null) {
					t_e = c_Analytics.m_Event("updateUser",0);
				}
				t_e.p_Parameter3("advertisingID",c_AppMain.m_GetAdvertisingID());
				c_AppAnalytics.m_needAdvertisingId = false;
			}
		}
		if (c_AppAnalytics.m_needDeviceId) {
			String t_deviceId = "";
			if (c_Adjust.m_GetAdjustId().length()!=0) {
				t_deviceId = c_Adjust.m_GetAdjustId();
			}
			if (t_deviceId.length()!=0) {
				if (t_e == null) {
					t_e = c_Analytics.m_Event("updateUser",0);
				}
				t_e.p_Parameter3("deviceID",t_deviceId);
				c_AppAnalytics.m_needDeviceId = false;
				c_Account.m_SetDeviceId(t_deviceId);
			}
		}
		if (t_e!=null) {
			t_e.p_Track();
		}
		c_Adjust.m_Update();
		// The deferred Facebook report waits until the account is neither updating nor dirty, and
		// it is dropped if Facebook is no longer connected by then.
		if (c_AppAnalytics.m_facebookConnect2 && c_Account.m_GetClientUpdating()==false && c_Account.m_GetRemoteDirty()==false) {
			c_AppAnalytics.m_facebookConnect2 = false;
			if (c_AccountFacebook.m_GetConnected()) {
				c_AppAnalytics.m_OnFacebookConnected();
			}
		}
		return 0;
	}
	public static int m_Close() {
		c_AppPTAnalyticEvent.m_Quit();
		return 0;
	}
	/**
	 * The watcher is created once and bound to whatever m_instance holds at that moment, so the
	 * singleton must already be set. The constructor assigns it before any call that reaches here.
	 */
	public static int m_WatchEvent(int t_event) {
		if (c_AppAnalytics.m_eventWatcher == null) {
			c_AppAnalytics.m_eventWatcher = c_EventWatcher.m_Create(c_AppAnalytics.m_instance);
		}
		c_AppAnalytics.m_eventWatcher.p_WatchEvent(t_event);
		return 0;
	}
	static c_EventWatcher m_eventWatcher;
	/**
	 * Every request carries the engagement history string when the history is non-empty. The reply
	 * is delivered to the singleton's p_OnAnalyticsData.
	 */
	public static int m_RequestData(String t_dataSet) {
		c_EnJsonObject t_source = null;
		if (c_AppAnalytics.m_engageHistory.p_IsEmpty()==false) {
			t_source = (new c_EnJsonObject()).m_EnJsonObject_new();
			t_source.p_Set2("engageHistory",c_AppAnalytics.m_GetEngageHistoryString());
		}
		c_Analytics.m_RequestData(t_dataSet,t_source,c_AppAnalytics.m_instance);
		return 0;
	}
	static c_AppAnalytics m_instance;
	/**
	 * Creating the instance is what sets m_instance; repeated calls keep the first instance.
	 */
	public static int m_Create() {
		if (c_AppAnalytics.m_instance == null) {
			new c_AppAnalytics().m_AppAnalytics_new();
		}
		return 0;
	}
	/**
	 * m_instance is assigned first so m_Startup and m_WatchEvent, called below, see it. The
	 * analytics ID falls back from the stored analytics ID to the game user ID and then to a new
	 * upper-case UUID, and a fallback value is stored back on the account.
	 */
	final public c_AppAnalytics m_AppAnalytics_new() {
		c_AppAnalytics.m_instance = this;
		c_AppAnalytics.m_allowAdTracking = c_AppData.m_GetFlag(2);
		c_AppAnalytics.m_analyticsUserId = c_Account.m_GetAnalyticsId(true);
		if (c_AppAnalytics.m_analyticsUserId.length()==0) {
			c_AppAnalytics.m_analyticsUserId = c_Account.m_GetUserId();
			if (c_AppAnalytics.m_analyticsUserId.length()==0) {
				c_AppAnalytics.m_analyticsUserId = c_UUID.m_GenerateUUID().toUpperCase();
			}
			c_Account.m_SetAnalyticsId(c_AppAnalytics.m_analyticsUserId);
		}
		if (c_AppAnalytics.m_analyticsUserId.length()!=0) {
			c_EnJsonObject t_customData = (new c_EnJsonObject()).m_EnJsonObject_new();
			t_customData.p_Set2("build","972");
			t_customData.p_Set2("gameId",c_AppAnalytics.m_analyticsUserId);
			c_MaxAds.m_SetCustomData(t_customData.p_ToJson());
		}
		c_AnalyticsServiceStub t_service = (new c_AnalyticsServiceStub()).m_AnalyticsServiceStub_new();
		c_Analytics.m_Create(t_service);
		c_Analytics.m_SetUserID(c_AppAnalytics.m_analyticsUserId);
		String t_deviceId = c_AppData.m_GetDeviceId();
		c_Analytics.m_SetUseEventBuildParm(true);
		c_Analytics.m_SetUseRequestBuildParm(true);
		c_Analytics.m_SetUseRequestPlatformParm(true);
		c_Analytics.m_SetDeviceID(t_deviceId);
		c_Analytics.m_SetBuild(972);
		c_AppAnalytics.m_SetSessionId();
		// On first run, the newPlayer event goes out now and m_Startup is deferred to m_Update
		// about 1000 ms later. Otherwise m_Startup runs here, before the Adjust handler and event
		// tokens are set.
		if (c_AppData.m_GetFirstRun()) {
			int t_cwInstalled = c_Util.m_AppExists("com.solvelix.wordchums") ? 1 : 0;
			c_AppAnalytics.m_newPlayerTime = bb_app.g_Millisecs();
			c_AppAnalytics.m_trackingNewPlayer = true;
			c_AnalyticsEvent t_newPlayerEvent = c_Analytics.m_Event("newPlayer",0);
			t_newPlayerEvent.p_Parameter("userLevel",c_AppData.m_GetItem(50));
			t_newPlayerEvent.p_Parameter("wordChumsPlayer",t_cwInstalled);
			t_newPlayerEvent.p_Parameter("virtualCurrencyAmount",c_AppData.m_GetItem(0));
			t_newPlayerEvent.p_Parameter("coinBalance",c_AppData.m_GetItem(0));
			if (c_Account.m_GetCountry().length()!=0) {
				t_newPlayerEvent.p_Parameter3("userCountry",c_Account.m_GetCountry());
			}
			t_newPlayerEvent.p_Track();
		} else {
			c_AppAnalytics.m_Startup();
		}
		if (c_Account.m_IsGDPREnabled()) {
			c_AppAnalytics.m_TrackGDPRFlow();
		}
		c_Adjust.m_SetHandler(this);
		c_AppAnalytics.m_SetDefaultAdjustEventTokens();
		this.p_InitFirebase();
		this.p_InitSoomla();
		c_AppAnalytics.m_TrackPTRemoteConfigExperiments();
		c_AppAnalytics.m_TrackRetention();
		c_AppAnalytics.m_WatchEvent(10064);
		c_AppAnalytics.m_WatchEvent(c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED);
		return this;
	}
	/**
	 * Set elsewhere to ask for a later updateUser; cleared once the advertising ID has been sent.
	 */
	static boolean m_needAdvertisingId;
	/**
	 * While set, m_Update waits for the PT player ID and the Adjust ID before sending the Adjust
	 * identity snapshot once.
	 */
	static boolean m_needAdjustId;
	static boolean m_allowAdTracking;
	static c_EnStringMap5 m_adjustEventTokens;
	static boolean m_needDeviceId;
	static boolean m_needGameUserId;
	static boolean m_facebookConnect2;
	/**
	 * Skipped when ATT is enabled; otherwise Adjust consent is taken from flag 2.
	 */
	public static int m_SetUserConsent(boolean t_value) {
		if (c_AppData.m_IsATTEnabled()) {
			return 0;
		}
		c_Adjust.m_SetUserConsent(c_AppData.m_GetFlag(2));
		return 0;
	}
	/**
	 * Applies consent to Adjust right away and leaves the gdprFlow event for the next m_Update.
	 */
	public static int m_SetUserConsentStatusChanged(boolean t_value) {
		c_AppAnalytics.m_SetUserConsent(c_AppData.m_GetFlag(2));
		c_AppAnalytics.m_userConsentStatusChanged = t_value;
		return 0;
	}
	/**
	 * Reports consent from flag 2, the GDPR version, first-run state and item 89 as numCancels;
	 * the country is added only when known.
	 */
	public static int m_TrackGDPRFlow() {
		c_AnalyticsEvent t_e = c_Analytics.m_Event("gdprFlow",0);
		t_e.p_Parameter2("consent",c_AppData.m_GetFlag(2));
		t_e.p_Parameter3("version",c_AppData.m_GetGDPRVersion());
		t_e.p_Parameter2("firstRun",c_AppData.m_GetFirstRun());
		t_e.p_Parameter("numCancels",c_AppData.m_GetItem(89));
		if (c_Account.m_GetCountry().length()!=0) {
			t_e.p_Parameter3("userCountry",c_Account.m_GetCountry());
		}
		t_e.p_Track();
		return 0;
	}
	/**
	 * Dispatches watched events by ID; unmatched IDs are ignored. Event 10005 with a sender value
	 * of 6 maps onboarding steps 1 to 14 to step names, and steps 6 to 8 share the name hintPrompt
	 * with different actions. Other step values send nothing.
	 */
	final public int p_HandleEvent(int t_id,c_EventData t_sender,c_EventData t_arg1,c_EventData t_arg2) {
		if (t_id==10005) {
			if (t_sender.p_GetInt3()==6) {
				int t_pstep = t_arg1.p_GetInt3();
				if (t_pstep==1) {
					c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","notification").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
				} else {
					if (t_pstep==2) {
						c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","puzzle1Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
					} else {
						if (t_pstep==3) {
							c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","next1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
						} else {
							if (t_pstep==4) {
								c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","puzzle2Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
							} else {
								if (t_pstep==5) {
									c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","next2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
								} else {
									if (t_pstep==6) {
										c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","hintPrompt").p_Parameter3("action","hint").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
									} else {
										if (t_pstep==7) {
											c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","hintPrompt").p_Parameter3("action","shuffle").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
										} else {
											if (t_pstep==8) {
												c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","hintPrompt").p_Parameter3("action","gotit").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
											} else {
												if (t_pstep==9) {
													c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","puzzle3Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
												} else {
													if (t_pstep==10) {
														c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","puzzle4Complete").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
													} else {
														if (t_pstep==11) {
															c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","tappedLevel1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
														} else {
															if (t_pstep==12) {
																c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","tappedSet1").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
															} else {
																if (t_pstep==13) {
																	c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","tappedLevel2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
																} else {
																	if (t_pstep==14) {
																		c_Analytics.m_Event("onboarding",0).p_Parameter3("stepName","tappedSet2").p_Parameter("userLevel",c_AppData.m_GetItem(50)).p_Track();
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// When the account's analytics ID differs from the one in use, a userOrphaned event is
			// sent and the new ID is adopted for later comparisons.
			if (t_id==10064) {
				if (c_Account.m_GetAnalyticsId(true).length()!=0) {
					if (c_Account.m_GetAnalyticsId(true).compareTo(c_AppAnalytics.m_analyticsUserId)!=0) {
						c_AnalyticsEvent t_orphaned = c_Analytics.m_Event("userOrphaned",0);
						t_orphaned.p_Parameter("orphaned",1);
						t_orphaned.p_Parameter3("gameUserID",c_Account.m_GetUserId());
						t_orphaned.p_Track();
						c_AppAnalytics.m_analyticsUserId = c_Account.m_GetAnalyticsId(true);
					}
				}
			} else {
				if (t_id==c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED) {
					m_TrackPTRemoteConfigExperiments();
				} else {
					if (t_id==10013) {
						c_AnalyticsEvent t_other = c_Analytics.m_Event("coinAward",0);
						// Mission fields are added only when the sender string has at least five
						// comma fields; award type and amount are always added.
						String[] t_value = bb_std_lang.split(t_sender.p_GetString3(),",");
						if (bb_std_lang.length(t_value)>=5) {
							t_other.p_Parameter3("missionID",t_value[1]);
							t_other.p_Parameter3("missionName",t_value[2]);
							t_other.p_Parameter3("puzzleID",t_value[3]);
							t_other.p_Parameter3("levelID",t_value[4]);
						}
						t_other.p_Parameter3("awardType",t_arg1.p_GetString3());
						t_other.p_Parameter("virtualCurrencyAmount",t_arg2.p_GetInt3());
						t_other.p_Parameter("coinBalance",t_arg2.p_GetInt3());
						t_other.p_Parameter("userLevel",c_AppData.m_GetItem(50));
						t_other.p_Parameter("clientCoins",c_AppData.m_GetItem(0));
						t_other.p_Track();
						c_ResourceTransactionPTAnalyticEvent.m_Coins("coinAward",t_arg2.p_GetInt3());
						c_FirebaseEvent t_fe = c_FirebaseAnalytics.m_Log("earn_virtual_currency");
						t_fe.p_AddParam("virtual_currency_name","coins");
						t_fe.p_AddParam2("value",t_arg2.p_GetInt3());
						t_fe.p_Track();
					} else {
						if (t_id==10008) {
							c_AnalyticsEvent t_other2 = c_Analytics.m_Event("hintUsed",0);
							// Unlike the coin award, this branch needs five comma fields with no
							// length check. A cost of 0 is reported as one hint spent, while a
							// cost of 40 is reported as -40 coins in the event, 40 coins in
							// Firebase and -40 in the PT transaction.
							String[] t_value2 = bb_std_lang.split(t_sender.p_GetString3(),",");
							t_other2.p_Parameter3("missionID",t_value2[1]);
							t_other2.p_Parameter3("missionName",t_value2[2]);
							t_other2.p_Parameter3("puzzleID",t_value2[3]);
							t_other2.p_Parameter3("levelID",t_value2[4]);
							t_other2.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
							int t_coinCost = t_arg2.p_GetInt3();
							t_other2.p_Parameter("virtualCurrencyAmount",-t_coinCost);
							t_other2.p_Parameter("coinBalance",-t_coinCost);
							t_other2.p_Parameter("userLevel",c_AppData.m_GetItem(50));
							if (t_arg1.p_GetBool2()==true) {
								t_other2.p_Parameter3("hintSale","Half Price");
							}
							t_other2.p_Track();
							// Only this hint type adds its coin cost to item 166, which
							// m_Track1KCoinsIn3Days compares against 1000.
							c_AppData.m_AdjustItem(166,t_coinCost);
							c_AppAnalytics.m_Track1KCoinsIn3Days();
							c_FirebaseEvent t_fe2 = null;
							if (t_coinCost==0) {
								t_fe2 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
								t_fe2.p_AddParam("virtual_currency_name","hint");
								t_fe2.p_AddParam("item_name","hint");
								t_fe2.p_AddParam2("value",1);
							} else {
								t_fe2 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
								t_fe2.p_AddParam("virtual_currency_name","coins");
								t_fe2.p_AddParam("item_name","hint");
								t_fe2.p_AddParam2("value",t_coinCost);
							}
							t_fe2.p_Track();
							if (t_coinCost==0) {
								c_ResourceTransactionPTAnalyticEvent.m_Hints("hintUsed",-1);
							} else {
								c_ResourceTransactionPTAnalyticEvent.m_Coins("hintUsed",-t_coinCost);
							}
						} else {
							if (t_id==10038) {
								c_AnalyticsEvent t_other3 = c_Analytics.m_Event("hintUsedDirected",0);
								String[] t_value3 = bb_std_lang.split(t_sender.p_GetString3(),",");
								t_other3.p_Parameter3("missionID",t_value3[1]);
								t_other3.p_Parameter3("missionName",t_value3[2]);
								t_other3.p_Parameter3("puzzleID",t_value3[3]);
								t_other3.p_Parameter3("levelID",t_value3[4]);
								t_other3.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
								int t_coinCost2 = t_arg2.p_GetInt3();
								t_other3.p_Parameter("virtualCurrencyAmount",-t_coinCost2);
								t_other3.p_Parameter("coinBalance",-t_coinCost2);
								t_other3.p_Parameter("userLevel",c_AppData.m_GetItem(50));
								// Only this branch checks t_arg1 for null before reading the sale
								// flag.
								if (t_arg1!=null && t_arg1.p_GetBool2()==true) {
									t_other3.p_Parameter3("hintSale","Half Price");
								}
								t_other3.p_Track();
								c_AppAnalytics.m_Track1KCoinsIn3Days();
								c_FirebaseEvent t_fe3 = null;
								if (t_coinCost2==0) {
									t_fe3 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
									t_fe3.p_AddParam("virtual_currency_name","directedHint");
									t_fe3.p_AddParam("item_name","directedHint");
									t_fe3.p_AddParam2("value",1);
								} else {
									t_fe3 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
									t_fe3.p_AddParam("virtual_currency_name","coins");
									t_fe3.p_AddParam("item_name","directedHint");
									t_fe3.p_AddParam2("value",t_coinCost2);
								}
								t_fe3.p_Track();
								if (t_coinCost2==0) {
									c_ResourceTransactionPTAnalyticEvent.m_DirectedHints("hintUsedDirected",-1);
								} else {
									c_ResourceTransactionPTAnalyticEvent.m_Coins("hintUsedDirected",-t_coinCost2);
								}
							} else {
								if (t_id==10037) {
									c_AnalyticsEvent t_other4 = c_Analytics.m_Event("hintUsedMulti",0);
									String[] t_value4 = bb_std_lang.split(t_sender.p_GetString3(),",");
									t_other4.p_Parameter3("missionID",t_value4[1]);
									t_other4.p_Parameter3("missionName",t_value4[2]);
									t_other4.p_Parameter3("puzzleID",t_value4[3]);
									t_other4.p_Parameter3("levelID",t_value4[4]);
									t_other4.p_Parameter3("dataVersion",String.valueOf(c_Account.m_GetBuildLevels()));
									int t_coinCost3 = t_arg2.p_GetInt3();
									t_other4.p_Parameter("virtualCurrencyAmount",-t_coinCost3);
									t_other4.p_Parameter("coinBalance",-t_coinCost3);
									t_other4.p_Parameter("userLevel",c_AppData.m_GetItem(50));
									if (t_arg1.p_GetBool2()==true) {
										t_other4.p_Parameter3("hintSale","Half Price");
									}
									t_other4.p_Track();
									c_AppAnalytics.m_Track1KCoinsIn3Days();
									c_FirebaseEvent t_fe4 = null;
									if (t_coinCost3==0) {
										t_fe4 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
										t_fe4.p_AddParam("virtual_currency_name","multiHint");
										t_fe4.p_AddParam("item_name","multiHint");
										t_fe4.p_AddParam2("value",1);
									} else {
										t_fe4 = c_FirebaseAnalytics.m_Log("spend_virtual_currency");
										t_fe4.p_AddParam("virtual_currency_name","coins");
										t_fe4.p_AddParam("item_name","multiHint");
										t_fe4.p_AddParam2("value",t_coinCost3);
									}
									t_fe4.p_Track();
									if (t_coinCost3==0) {
										c_ResourceTransactionPTAnalyticEvent.m_MultiHints("hintUsedMulti",-1);
									} else {
										c_ResourceTransactionPTAnalyticEvent.m_Coins("hintUsedMulti",-t_coinCost3);
									}
								} else {
									if (t_id==10019) {
										c_AppAnalytics.m_TrackAdjustEvent("lot_of_levels");
										c_FirebaseEvent t_fe5 = c_FirebaseAnalytics.m_Log("lot_of_levels");
										t_fe5.p_Track();
									} else {
										if (t_id==10020) {
											c_AnalyticsEvent t_other5 = c_Analytics.m_Event("videoOffer",0);
											t_other5.p_Parameter3("action",t_sender.p_GetString3());
											t_other5.p_Parameter("userLevel",c_AppData.m_GetItem(50));
											t_other5.p_Track();
										} else {
											if (t_id==10051) {
												// The report is not sent here; it is deferred
												// through m_facebookConnect2 so m_Update can send it
												// once the account is idle.
												if (c_AppAnalytics.m_facebookConnect) {
													if (c_AccountFacebook.m_GetConnected()) {
														c_AppAnalytics.m_facebookConnect2 = true;
													}
												}
											} else {
												if (t_id==603) {
													bb_std_lang.print("PRODUCT_PURCHASE_INITIATED_EVENT " + t_sender.p_GetString3());
													c_IapPTAnalyticEvent.m_Initiated( m_CreateParametersFromSKU(t_sender.p_GetString3()));
												} else {
													if (t_id==604) {
														bb_std_lang.print("PRODUCT_PURCHASE_SUCCESS_EVENT " + t_sender.p_GetString3());
														m_CreateParametersFromSKU(t_sender.p_GetString3());
													} else {
														if (t_id==605) {
															bb_std_lang.print("PRODUCT_PURCHASE_FAILED_EVENT " + t_sender.p_GetString3());
															c_IapPTAnalyticEvent.m_Failed( m_CreateParametersFromSKU(t_sender.p_GetString3()));
														} else {
															if (t_id==606) {
																bb_std_lang.print("PRODUCT_PURCHASE_CANCELLED_EVENT " + t_sender.p_GetString3());
																c_IapPTAnalyticEvent.m_Cancelled( m_CreateParametersFromSKU(t_sender.p_GetString3()));
															} else {
																if (t_id==607) {
																	bb_std_lang.print("PRODUCT_PURCHASE_PENDING_EVENT " + t_sender.p_GetString3());
																	c_IapPTAnalyticEvent.m_Pending( m_CreateParametersFromSKU(t_sender.p_GetString3()));
																} else {
																	if (t_id==608) {
																		bb_std_lang.print("PRODUCT_PURCHASE_RESTORING_EVENT " + t_sender.p_GetString3());
																		c_IapPTAnalyticEvent.m_Restoring( m_CreateParametersFromSKU(t_sender.p_GetString3()));
																	} else {
																		if (t_id==609) {
																			bb_std_lang.print("PRODUCT_PURCHASE_DEFERRED_EVENT " + t_sender.p_GetString3());
																			c_IapPTAnalyticEvent.m_Deferred( m_CreateParametersFromSKU(t_sender.p_GetString3()));
																		} else {
																			if (t_id==610) {
																				bb_std_lang.print("PRODUCT_PURCHASE_REFUNDED_EVENT " + t_sender.p_GetString3());
																				c_IapPTAnalyticEvent.m_Refunded( m_CreateParametersFromSKU(t_sender.p_GetString3()));
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * The acquisition channel is cut to its first 72 characters, while adjAttrNetwork carries the
	 * full network string. The Adjust version, advertising ID and vendor ID are added only when
	 * non-empty, and a non-empty click label is stored as the account referrer.
	 */
	final public int p_OnAdjustAttributionChanged() {
		c_AnalyticsEvent t_attr = c_Analytics.m_Event("adjustAttribution",0);
		String t_adjustVersion = c_Adjust.m_GetAdjustVersion();
		String t_channel = c_Adjust.m_GetNetwork();
		if (t_channel.length()>72) {
			t_channel = bb_std_lang.slice(t_channel,0,72);
		}
		t_attr.p_Parameter3("acquisitionChannel",t_channel);
		t_attr.p_Parameter3("adjAttrActivityKind","UNKNOWN");
		t_attr.p_Parameter3("adjAttrAdgroup",c_Adjust.m_GetAdGroup());
		t_attr.p_Parameter3("adjAttrCampaign",c_Adjust.m_GetCampaign());
		t_attr.p_Parameter3("adjAttrCreative",c_Adjust.m_GetCreative());
		t_attr.p_Parameter3("adjAttrNetwork",c_Adjust.m_GetNetwork());
		t_attr.p_Parameter3("adjAttrTrackerName",c_Adjust.m_GetTrackerName());
		t_attr.p_Parameter3("adjAttrTrackerToken",c_Adjust.m_GetTrackerToken());
		if (t_adjustVersion.length()!=0) {
			t_attr.p_Parameter3("adjustVersion",t_adjustVersion);
		}
		if (c_AppMain.m_GetAdvertisingID().length()!=0) {
			t_attr.p_Parameter3("advertisingID",c_AppMain.m_GetAdvertisingID());
		}
		if (c_Util.m_GetVendorID().length()!=0) {
			t_attr.p_Parameter3("vendorID",c_Util.m_GetVendorID());
		}
		bb_std_lang.print(String.valueOf(bb_app.g_Millisecs()) + " Analytics.OnAdjustAttributionChanged adjustVersion=" + t_adjustVersion + ", channel=" + t_channel);
		t_attr.p_Track();
		c_ClientAttributionPTAnalyticEvent.m_Adjust(t_attr.p_Parameters());
		String t_referrerToken = c_Adjust.m_GetClickLabel();
		if (t_referrerToken.length()!=0) {
			c_Account.m_SetReferrer(t_referrerToken);
		}
		return 0;
	}
	/**
	 * Returns the stored attribution object itself, with the engagement history written into it as
	 * an "enhs" array of {"i": ID, "v": letter} objects. For example, the entry 123→A becomes
	 * {"i":"123","v":"A"}.
	 */
	public static c_EnJsonObject m_CreateJson() {
		c_EnJsonObject t_json = c_AppAnalytics.m_attributionData;
		if (c_AppAnalytics.m_engageHistory.p_IsEmpty()==false) {
			c_EnJsonArray t_jsonValue = (new c_EnJsonArray()).m_EnJsonArray_new();
			c_EnKeyEnumerator t_keys=c_AppAnalytics.m_engageHistory.p_Keys().p_ObjectEnumerator();
			while (t_keys.p_HasNext()) {
				String t_id = t_keys.p_NextObject();
				String t_value = c_AppAnalytics.m_engageHistory.p_Get7(t_id);
				c_EnJsonObject t_engage = (new c_EnJsonObject()).m_EnJsonObject_new();
				t_engage.p_Set2("i",t_id);
				t_engage.p_Set2("v",t_value);
				t_jsonValue.p_Add(t_engage);
			}
			t_json.p_Set("enhs",t_jsonValue);
		}
		return t_json;
	}
	/**
	 * A non-null object becomes the attribution data, and its "enhs" entries are merged into the
	 * history without removing existing keys. Null clears the attribution data but leaves the
	 * history.
	 */
	public static int m_LoadJson(c_EnJsonObject t_json) {
		if (t_json!=null) {
			c_AppAnalytics.m_attributionData = t_json;
			c_EnJsonArray t_history = t_json.p_GetArray("enhs");
			if (t_history!=null) {
				for(int t_n = 0;t_n<t_history.p_Length();t_n = t_n + 1){
					c_EnJsonObject t_engage = t_history.p_GetObject2(t_n);
					if (t_engage!=null) {
						String t_id = t_engage.p_Get2("i","");
						String t_value = t_engage.p_Get2("v","");
						c_AppAnalytics.m_engageHistory.p_Set2(t_id,t_value);
					}
				}
			}
		} else {
			c_AppAnalytics.m_attributionData.p_Clear();
		}
		return 0;
	}
	/**
	 * An empty SKU gives an empty object. Otherwise the product ID is always set, and priceUsd is
	 * added from the product cost in cents when the product is known. coinBalance comes from the
	 * piggy bank for SKUs containing "bank", and otherwise from the product count when that count
	 * is nonzero.
	 */
	public static c_EnJsonObject m_CreateParametersFromSKU(String t_sku) {
		c_EnJsonObject t_parameters = (new c_EnJsonObject()).m_EnJsonObject_new();
		if (t_sku.length() == 0) {
			return t_parameters;
		}
		t_parameters.p_Set2("productID", t_sku);
		c_AppStoreProduct t_product = c_AppStore.m_GetProduct2(t_sku);
		int t_balance = 0;
		if (t_product!=null) {
			t_balance = t_product.p_Count();
			t_parameters.p_Set3("priceUsd", t_product.m_Cost * 0.01f);
		} else {
			t_balance = 0;
		}
		if (t_sku.indexOf("bank")!=-1) {
			t_parameters.p_Set5("coinBalance", c_PiggyBank.m_GetNumCoins());
		} else {
			if (t_balance!=0) {
				t_parameters.p_Set5("coinBalance", t_balance);
			}
		}
		if (t_sku.indexOf("removeads")!=-1) {
			
		}
		return t_parameters;
	}
}
