/*
 * Keeps the signed-in account's state in static fields: a per-player item table whose rules come
 * from registered proto item types, identity values such as user, device, analytics, referrer,
 * username and picture, and server-sync settings. Changes go through SetItem, AdjustItem and the
 * setters, which mark local and/or remote data as dirty with short countdowns. Update runs once
 * per tick with the elapsed time and turns those countdowns into a local save, a state upload or
 * an 'upcl' client update. ServerPost builds every request, and the single instance receives each
 * reply in p_OnHttpRequestComplete, which matches it by request identity. RemoteLoad applies an
 * update reply, while LocalLoad and LocalSave map the same values to and from a JSON object.
 * Create must run first so the instance, the app and the proto items exist.
 */
package com.solvelix.wordflowers;

/**
 * Everything is static except the one instance that m_Create builds, which is passed as the
 * completion handler to every server request.
 */
class c_Account implements c_IOnHttpRequestComplete {
    /**
     * Format version read from a local save; LocalLoad defaults it to 1 when the key is absent,
     * while LocalSave always writes 8.
     */
    static int m_loadedVersion;
    static c_AccountPlayer m_player;
    static c_Stack36 m_protoItems;
    static String m_userId;
    static String m_oldUserId;
    static String m_deviceId;
    /**
     * Dirty means the device id still has to reach the server. Sent is set when UpdateClient
     * includes it, and the next RemoteLoad clears Dirty only while Sent is set. A SetDeviceId in
     * between resets Sent, so the newer value stays pending. The referrer, analytics id and user
     * identity pairs work the same way.
     */
    static boolean m_deviceIdDirty;
    static boolean m_deviceIdSent;
    static String m_country;
    static boolean m_gdprEnabled;
    static boolean m_allowReferrerRewards;
    static boolean m_refillDeclined;
    static int m_requiredVersion;
    static int m_updateVersion;
    static String m_releaseType;
    static String m_referrer;
    static boolean m_referrerDirty;
    static boolean m_referrerSent;
    static String m_analyticsId;
    static boolean m_analyticsIdDirty;
    static boolean m_analyticsIdSent;
    static int m_buildLevels;
    static int m_buildDailyLevels;
    static int m_buildMultiplayerLevels;
    static String m_lastPurchase;
    static int m_pendingLeagueMonth;
    static boolean m_facebookApp;
    static boolean m_stateLoaded;
    static boolean m_clientUpdated;
    static boolean m_ptCoreAuthLocked;
    static boolean m_IsUpclCompleted;
    static int m_mServerEpochOffset;
    /**
     * Added to local UTC to get server time; RemoteLoad sets it and treats differences under 15 as
     * zero.
     */
    static int m_timeOffset;
    static boolean m_serverTimeDirty;
    static boolean m_userIdentityDirty;
    static boolean m_userIdentitySent;
    static String m_username;
    static int m_userPic;
    static boolean m_readyForPlay;
    static boolean m_pauseClientUpdate;
    static c_Account m_instance;
    static c_IAccountApp m_app;
    static boolean m_noLogin;
    static String m_secret;
    /**
     * Sent as '&sp=' on stamped requests, and read from and written to the 'sp' key.
     */
    static int m_stamp;
    /**
     * Interval added to the current UTC time to schedule the next periodic client update; zero
     * turns the schedule off.
     */
    static int m_updateRate;
    static boolean m_needUpdateClient;
    static int m_nextClientUpdateTime;
    /**
     * Now and Quick stay set until UpdateClient clears them, so later normal SetRemoteDirty calls
     * cannot stretch an already shortened delay.
     */
    static boolean m_remoteDirtyNow;
    static boolean m_remoteDirtyQuick;
    /**
     * Countdown before Update may send pending remote data; a value of zero or less means the data
     * may go at once.
     */
    static float m_remoteDirtyTimer;
    static boolean m_remoteDirty;
    static boolean m_localDirtyNow;
    static boolean m_localDirtyQuick;
    /**
     * Countdown to DoLocalSave; a positive value means a save is pending.
     */
    static float m_localDirtyTimer;
    static boolean m_stateDirtyQuick;
    /**
     * Facebook-app countdown to SaveState; it follows the same rules as the local timer.
     */
    static float m_stateDirtyTimer;
    static c_Stack37 m_providers;
    static c_HttpRequest m_addFriendsReq;
    static c_HttpRequest m_gdprReq;
    static float m_gdprRetryTimer;

    /**
     * Ids must be registered in order from 0, so each id is also its index in m_protoItems. Any
     * gap or repeat raises an error: with two items already registered, adding id 3 fails.
     */
    public static int m_AddProtoItem(int t_id, int t_type) {
        if (t_id != m_protoItems.p_Length()) {
            bb_std_lang.error("Account.AddProtoItem id sequence error");
        }
        c_AccountProtoItem t_item = new c_AccountProtoItem().m_AccountProtoItem_new();
        t_item.m_Id = t_id;
        t_item.m_Type = t_type;
        m_protoItems.p_Push344(t_item);
        return 0;
    }

    public static int m_AddProvider(c_IAccountProvider t_provider) {
        m_providers.p_Push347(t_provider);
        return 0;
    }

    /**
     * Adds a signed delta to item t_id. For types 1 and 2 the delta becomes an absolute target
     * passed to SetItem, so type 2 rules apply: at 5, a delta of -2 asks for 3 and is ignored.
     * Type 0 is additive here, and two tracked +3 calls leave its Deltas entry at +6. Other types
     * are ignored, and so are a zero delta, a missing player or an id out of range.
     */
    public static int m_AdjustItem(int t_id, int t_delta, boolean t_track) {
        if (t_delta == 0) {
            return 0;
        }
        if (m_player == null) {
            return 0;
        }
        if (t_id < 0 || t_id >= m_player.m_Items.p_Length()) {
            return 0;
        }
        int t_type = m_protoItems.p_Get8(t_id).m_Type;
        if (t_type == 1) {
            m_SetItem(t_id, m_player.m_Items.p_Get8(t_id) + t_delta, t_track, false);
        } else if (t_type == 2) {
            m_SetItem(t_id, m_player.m_Items.p_Get8(t_id) + t_delta, t_track, false);
        } else if (t_type != 0) {
            return 0;
        } else {
            m_player.m_Items.p_Set9(t_id, m_player.m_Items.p_Get8(t_id) + t_delta);
            if (t_track) {
                m_player.m_Deltas.p_Set9(t_id, m_player.m_Deltas.p_Get8(t_id) + t_delta);
                // Tracked changes are queued for the next server update, while the local save
                // below is scheduled either way.
                m_TrackDailyDate(t_id);
                m_SetRemoteDirty(false, false);
            }
            m_SetLocalDirty(false, false);
            c_EventData t_data1 = c_EventData.m_Create2(t_id);
            c_EventData t_data2 = c_EventData.m_Create2(m_player.m_Items.p_Get8(t_id));
            // Listeners get the item id and its new value; SetItem and SetItemFromServer raise the
            // same event.
            c_EventManager.m_CallEvent(10054, t_data1, t_data2, null);
        }
        return 0;
    }

    /**
     * Moves a league month received from the server into item 20 as a tracked change, then clears
     * it so it is applied only once.
     */
    public static int m_ApplyPendingLeagueMonth() {
        if (m_pendingLeagueMonth != 0) {
            m_SetItem(20, m_pendingLeagueMonth, true, false);
            m_pendingLeagueMonth = 0;
            m_SetLocalDirty(false, false);
        }
        return 0;
    }

    /**
     * Stores the app and its settings, creates the instance used as request callback, and
     * registers proto items 0 to 61 with their types. A non-Facebook app counts its state as
     * loaded at once, while a Facebook app waits for Update to fetch it.
     */
    public static int m_Create(c_IAccountApp t_app, boolean t_facebookApp, boolean t_noLogin, String t_secret,
            int t_updateRate) {
        m_app = t_app;
        if (t_facebookApp) {
            m_facebookApp = true;
        } else {
            m_stateLoaded = true;
        }
        m_noLogin = t_noLogin;
        m_secret = t_secret;
        m_updateRate = t_updateRate;
        m_instance = new c_Account().m_Account_new();
        // Each id must equal the number of items already registered, so these calls must keep
        // their order, and a new item must take the next id at the end.
        m_AddProtoItem(0, 1);
        m_AddProtoItem(1, 1);
        m_AddProtoItem(2, 1);
        m_AddProtoItem(3, 2);
        m_AddProtoItem(4, 2);
        m_AddProtoItem(5, 3);
        m_AddProtoItem(6, 1);
        m_AddProtoItem(7, 3);
        m_AddProtoItem(8, 3);
        m_AddProtoItem(9, 2);
        m_AddProtoItem(10, 1);
        m_AddProtoItem(11, 1);
        m_AddProtoItem(12, 1);
        m_AddProtoItem(13, 1);
        m_AddProtoItem(14, 2);
        m_AddProtoItem(15, 2);
        m_AddProtoItem(16, 1);
        m_AddProtoItem(17, 2);
        m_AddProtoItem(18, 1);
        m_AddProtoItem(19, 2);
        m_AddProtoItem(20, 1);
        m_AddProtoItem(21, 1);
        m_AddProtoItem(22, 1);
        m_AddProtoItem(23, 1);
        m_AddProtoItem(24, 2);
        m_AddProtoItem(25, 2);
        m_AddProtoItem(26, 2);
        m_AddProtoItem(27, 2);
        m_AddProtoItem(28, 2);
        m_AddProtoItem(29, 2);
        m_AddProtoItem(30, 2);
        m_AddProtoItem(31, 2);
        m_AddProtoItem(32, 2);
        m_AddProtoItem(33, 2);
        m_AddProtoItem(34, 2);
        m_AddProtoItem(35, 2);
        m_AddProtoItem(36, 2);
        m_AddProtoItem(37, 2);
        m_AddProtoItem(38, 2);
        m_AddProtoItem(39, 3);
        m_AddProtoItem(40, 3);
        m_AddProtoItem(41, 3);
        m_AddProtoItem(42, 3);
        m_AddProtoItem(43, 3);
        m_AddProtoItem(44, 1);
        m_AddProtoItem(45, 2);
        m_AddProtoItem(46, 2);
        m_AddProtoItem(47, 2);
        m_AddProtoItem(48, 2);
        m_AddProtoItem(49, 2);
        m_AddProtoItem(50, 2);
        m_AddProtoItem(51, 2);
        m_AddProtoItem(52, 1);
        m_AddProtoItem(53, 2);
        m_AddProtoItem(54, 2);
        m_AddProtoItem(55, 2);
        m_AddProtoItem(56, 2);
        m_AddProtoItem(57, 2);
        m_AddProtoItem(58, 2);
        m_AddProtoItem(59, 2);
        m_AddProtoItem(60, 2);
        m_AddProtoItem(61, 2);
        return 0;
    }

    /**
     * Writes through the app's p_Save only when the app and instance exist and, for a Facebook
     * app, the server state has loaded. Otherwise it arms an instant local save with a timer of
     * 0.001, so Update retries on its next tick.
     */
    public static int m_DoLocalSave() {
        c_IAccountApp t_app = m_app;
        if (t_app == null || m_instance == null) {
            m_SetLocalDirty(true, true);
            return 0;
        } else if (m_facebookApp && !m_stateLoaded) {
            m_SetLocalDirty(true, true);
            return 0;
        } else {
            // Cleared before p_Save, so a change marked during the save schedules a new one
            // instead of being wiped.
            m_localDirtyTimer = 0.0f;
            m_localDirtyNow = false;
            m_localDirtyQuick = false;
            t_app.p_Save();
            return 0;
        }
    }

    /**
     * Builds '_' plus the id plus the user id in base 62, so id 5 gives '_5' followed by the
     * encoded user id. It returns empty while there is no user id.
     */
    public static String m_GenReferrerToken(int t_id) {
        if (m_userId.length() != 0) {
            return "_" + String.valueOf(t_id) + c_Util.m_ToStr62(m_userId);
        }
        return "";
    }

    /**
     * Returns empty unless the caller is playing or app flag 2 is set.
     */
    public static String m_GetAnalyticsId(boolean t_playing) {
        if (!t_playing && !c_AppData.m_GetFlag(2)) {
            return "";
        }
        return m_analyticsId;
    }

    public static int m_GetBuildLevels() {
        return m_buildLevels;
    }

    public static boolean m_GetClientUpdated() {
        return m_clientUpdated;
    }

    public static boolean m_GetClientUpdating() {
        // True while an 'upcl' request is outstanding; the field is cleared when its reply
        // arrives.
        return m_updateClientReq != null;
    }

    public static String m_GetCountry() {
        return m_country;
    }

    public static boolean m_GetFacebookApp() {
        return m_facebookApp;
    }

    public static String m_GetFacebookId() {
        if (m_player != null) {
            return m_player.m_FacebookId;
        }
        return "";
    }

    /**
     * Returns 0 for an item whose value is 0 and also when there is no player or the id is out of
     * range, so callers cannot tell these cases apart.
     */
    public static int m_GetItem(int t_id) {
        if (m_player == null) {
            return 0;
        }
        if (t_id < 0 || t_id >= m_player.m_Items.p_Length()) {
            return 0;
        }
        return m_player.m_Items.p_Get8(t_id);
    }

    public static String m_GetLastPurchase() {
        return m_lastPurchase;
    }

    public static boolean m_GetNeedUpdateClient() {
        return m_needUpdateClient;
    }

    public static int m_GetPendingLeagueMonth() {
        return m_pendingLeagueMonth;
    }

    public static c_AccountPlayer m_GetPlayer() {
        return m_player;
    }

    /**
     * Once every provider reports ready, the result is cached and providers are no longer asked;
     * with no providers it is true at once.
     */
    public static boolean m_GetReadyForPlay() {
        if (m_readyForPlay) {
            return true;
        }
        int t_count = m_providers.p_Length();
        for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
            if (!m_providers.p_Get8(t_i).p_ReadyForPlay()) {
                return false;
            }
        }
        m_readyForPlay = true;
        return true;
    }

    public static boolean m_GetRefillDeclined() {
        return m_refillDeclined;
    }

    public static String m_GetReleaseType() {
        return "f";
    }

    public static boolean m_GetRemoteDirty() {
        return m_remoteDirty;
    }

    public static int m_GetRequiredVersion() {
        return m_requiredVersion;
    }

    /**
     * With t_auth the user id is put in front, giving the same key ServerPost passes with each
     * request.
     */
    public static String m_GetSecret(boolean t_auth) {
        if (t_auth) {
            return m_userId + m_secret;
        }
        return m_secret;
    }

    /**
     * Local UTC plus the offset from the last server reply.
     */
    public static int m_GetServerTime() {
        return c_Util.m_UTCTime() + m_timeOffset;
    }

    public static boolean m_GetServerTimeDirty() {
        return m_serverTimeDirty;
    }

    public static boolean m_GetStateLoaded() {
        return m_stateLoaded;
    }

    public static int m_GetUpdateVersion() {
        return m_updateVersion;
    }

    public static String m_GetUserId() {
        return m_userId;
    }

    public static int m_GetUserPic() {
        return m_userPic;
    }

    public static String m_GetUsername() {
        return m_username;
    }

    public static boolean m_IsFacebookPlayer() {
        if (m_player == null) {
            return false;
        }
        if (m_player.m_FacebookId.length() != 0) {
            return true;
        }
        return false;
    }

    /**
     * An enabled ATT setting overrides the stored GDPR flag.
     */
    public static boolean m_IsGDPREnabled() {
        if (c_AppData.m_IsATTEnabled()) {
            return false;
        }
        return m_gdprEnabled;
    }

    /**
     * Outstanding state-load request; Update starts another only while this is null.
     */
    static c_HttpRequest m_loadStateReq;

    /**
     * Requests the saved state without a stamp; p_OnHttpRequestComplete handles the reply.
     */
    public static int m_LoadState() {
        m_loadStateReq = m_ServerPost("ldst", "", "", m_instance, false, true);
        return 0;
    }

    /**
     * Restores values from a local save. With a null root it only makes sure a local player exists
     * and lets each provider load from null. Build level counts only rise, so a saved 4 against a
     * current 6 keeps 6. The country comes from the save only when none is set yet. It ends by
     * announcing the user id, if there is one, with event 10050.
     */
    public static int m_LocalLoad(c_EnJsonObject t_root) {
        if (t_root != null) {
            m_loadedVersion = t_root.p_Get5("v", 1);
            m_stamp = t_root.p_Get5("sp", -1);
            m_timeOffset = t_root.p_Get5("tm", 0);
            m_userId = t_root.p_Get2("us", "");
            m_oldUserId = t_root.p_Get2("ou", "");
            int t_save = t_root.p_Get5("bl", m_buildLevels);
            if (t_save > m_buildLevels) {
                m_buildLevels = t_save;
            }
            int t_save2 = t_root.p_Get5("bdl", m_buildDailyLevels);
            if (t_save2 > m_buildDailyLevels) {
                m_buildDailyLevels = t_save2;
            }
            int t_save3 = t_root.p_Get5("bml", m_buildMultiplayerLevels);
            if (t_save3 > m_buildMultiplayerLevels) {
                m_buildMultiplayerLevels = t_save3;
            }
            // A value marked dirty in memory before loading wins over the saved copy and stays
            // pending for the server.
            if (!m_referrerDirty) {
                m_referrer = t_root.p_Get2("ref", "");
                m_referrerDirty = t_root.p_Get6("rfd", false);
            }
            m_pendingLeagueMonth = t_root.p_Get5("plm", 0);
            if (!m_deviceIdDirty) {
                m_deviceId = t_root.p_Get2("dei", "");
                m_deviceIdDirty = t_root.p_Get6("deid", false);
            }
            if (!m_analyticsIdDirty) {
                m_analyticsId = t_root.p_Get2("ani", "");
                m_analyticsIdDirty = t_root.p_Get6("anid", false);
            }
            if (m_country.length() == 0) {
                m_country = t_root.p_Get2("cny", "");
            }
            m_gdprEnabled = t_root.p_Get6("gdpr", false);
            m_lastPurchase = t_root.p_Get2("pur", "");
            m_refillDeclined = t_root.p_Get6("rede", false);
            if (!m_userIdentityDirty) {
                m_username = t_root.p_Get2("usna", "");
                m_userPic = t_root.p_Get5("uspc", 0);
                m_userIdentityDirty = t_root.p_Get6("usid", false);
            }
            // Players load first so that GetLocalPlayer can find the saved local player; a new
            // player is added only if none exists.
            c_EnJsonObject t_splayer = t_root.p_GetObject("pl");
            if (t_splayer != null) {
                c_AccountPlayer.m_LocalLoad(t_splayer);
            }
            m_player = c_AccountPlayer.m_GetLocalPlayer();
            if (m_player == null) {
                m_player = new c_AccountPlayer().m_AccountPlayer_new();
                c_AccountPlayer.m_AddPlayer(m_player);
            }
            int t_pcount = m_providers.p_Length();
            if (t_pcount != 0) {
                // Each provider gets the sub-object stored under its own tag, or null when the
                // save has no provider block.
                c_EnJsonObject t_sproviders = t_root.p_GetObject("pr");
                if (t_sproviders != null) {
                    for (int t_i = 0; t_i < t_pcount; t_i = t_i + 1) {
                        c_IAccountProvider t_p = m_providers.p_Get8(t_i);
                        t_p.p_Load2(t_sproviders.p_GetObject(t_p.p_Tag()));
                    }
                } else {
                    for (int t_i2 = 0; t_i2 < t_pcount; t_i2 = t_i2 + 1) {
                        m_providers.p_Get8(t_i2).p_Load2(null);
                    }
                }
            }
        }
        // Repeated outside the branch so a null root also ends with a player.
        m_player = c_AccountPlayer.m_GetLocalPlayer();
        if (m_player == null) {
            m_player = new c_AccountPlayer().m_AccountPlayer_new();
            c_AccountPlayer.m_AddPlayer(m_player);
        }
        m_releaseType = m_GetReleaseType();
        if (t_root == null) {
            int t_pcount2 = m_providers.p_Length();
            if (t_pcount2 != 0) {
                for (int t_i3 = 0; t_i3 < t_pcount2; t_i3 = t_i3 + 1) {
                    m_providers.p_Get8(t_i3).p_Load2(null);
                }
            }
        }
        if (m_userId.length() != 0) {
            c_EventData t_data = c_EventData.m_Create4(m_userId);
            c_EventManager.m_CallEvent(10050, t_data, null, null);
        }
        return 0;
    }

    /**
     * Writes the keys LocalLoad reads, plus the fixed release type under 'rt'. The player block
     * and each provider block are added only when they are not null.
     */
    public static c_EnJsonObject m_LocalSave() {
        c_EnJsonObject t_root = new c_EnJsonObject().m_EnJsonObject_new();
        t_root.p_Set5("v", 8);
        t_root.p_Set5("sp", m_stamp);
        t_root.p_Set5("tm", m_timeOffset);
        t_root.p_Set2("rt", m_releaseType);
        t_root.p_Set2("us", m_userId);
        t_root.p_Set2("ou", m_oldUserId);
        t_root.p_Set5("bl", m_buildLevels);
        t_root.p_Set5("bdl", m_buildDailyLevels);
        t_root.p_Set5("bml", m_buildMultiplayerLevels);
        t_root.p_Set2("ref", m_referrer);
        t_root.p_Set6("rfd", m_referrerDirty);
        t_root.p_Set5("plm", m_pendingLeagueMonth);
        t_root.p_Set2("dei", m_deviceId);
        t_root.p_Set6("deid", m_deviceIdDirty);
        t_root.p_Set2("ani", m_analyticsId);
        t_root.p_Set6("anid", m_analyticsIdDirty);
        t_root.p_Set2("cny", m_country);
        t_root.p_Set6("gdpr", m_gdprEnabled);
        t_root.p_Set2("pur", m_lastPurchase);
        t_root.p_Set6("rede", m_refillDeclined);
        t_root.p_Set2("usna", m_username);
        t_root.p_Set5("uspc", m_userPic);
        t_root.p_Set6("usid", m_userIdentityDirty);
        c_EnJsonObject t_splayer = c_AccountPlayer.m_LocalSave();
        if (t_splayer != null) {
            t_root.p_Set("pl", t_splayer);
        }
        int t_pcount = m_providers.p_Length();
        if (t_pcount != 0) {
            c_EnJsonObject t_sproviders = new c_EnJsonObject().m_EnJsonObject_new();
            int t_i = 0;
            while (t_i < t_pcount) {
                c_IAccountProvider t_p = m_providers.p_Get8(t_i);
                c_EnJsonObject t_sp = t_p.p_Save();
                if (t_sp != null) {
                    t_sproviders.p_Set(t_p.p_Tag(), t_sp);
                }
                t_i = t_i + 1;
            }
            t_root.p_Set("pr", t_sproviders);
        }
        return t_root;
    }

    /**
     * Returns true only when a player exists and the id differs. The change schedules a normal
     * local save but nothing remote.
     */
    public static boolean m_OnFacebookConnected(String t_id) {
        if (m_player != null && m_player.m_FacebookId.compareTo(t_id) != 0) {
            m_player.m_FacebookId = t_id;
            m_SetLocalDirty(true, false);
            return true;
        }
        return false;
    }

    /**
     * Applies a server reply. Each value that differs from memory is stored and schedules a local
     * save. When the 'cny', 'gdpr', 'pur' or 'ani' key is missing, that value is left as it is.
     */
    public static int m_RemoteLoad(c_EnJsonObject t_root) {
        if (t_root == null) {
            return 0;
        }
        int t_serverTime = t_root.p_Get5("tm", 0);
        int t_offset = 0;
        if (t_serverTime != 0) {
            // Differences under 15 count as clock jitter. Server time 1000 against local 990 gives
            // 10, stored as 0; against local 980 it gives 20, which is kept.
            t_offset = t_serverTime - c_Util.m_UTCTime();
            if (t_offset > -15 && t_offset < 15) {
                t_offset = 0;
            }
        }
        if (t_offset != m_timeOffset) {
            m_timeOffset = t_offset;
            m_SetLocalDirty(false, false);
        }
        m_serverTimeDirty = false;
        m_requiredVersion = t_root.p_Get5("rv", 0);
        m_updateVersion = t_root.p_Get5("uv", 0);
        // Build level counts are taken only until the first client update reply has been handled,
        // because p_OnHttpRequestComplete sets m_clientUpdated right after this call.
        if (!m_clientUpdated) {
            int t_save = t_root.p_Get5("bl", m_buildLevels);
            if (t_save != m_buildLevels) {
                m_buildLevels = t_save;
                m_SetLocalDirty(false, false);
            }
            int t_save2 = t_root.p_Get5("bdl", m_buildDailyLevels);
            if (t_save2 != m_buildDailyLevels) {
                m_buildDailyLevels = t_save2;
                m_SetLocalDirty(false, false);
            }
            int t_save3 = t_root.p_Get5("bml", m_buildMultiplayerLevels);
            if (t_save3 != m_buildMultiplayerLevels) {
                m_buildMultiplayerLevels = t_save3;
                m_SetLocalDirty(false, false);
            }
        }
        int t_lm = t_root.p_Get5("lm", 0);
        if (t_lm != m_pendingLeagueMonth) {
            m_pendingLeagueMonth = t_lm;
            m_SetLocalDirty(false, false);
        }
        if (t_root.p_Contains("cny")) {
            String t_cny = t_root.p_Get2("cny", "");
            if (t_cny.compareTo(m_country) != 0) {
                m_country = t_cny;
                m_SetLocalDirty(false, false);
            }
        }
        if (t_root.p_Contains("gdpr")) {
            boolean t_gdpr = t_root.p_Get6("gdpr", false);
            if (t_gdpr != m_gdprEnabled) {
                m_gdprEnabled = t_gdpr;
                m_SetLocalDirty(false, false);
            }
        }
        if (t_root.p_Contains("pur")) {
            String t_pur = t_root.p_Get2("pur", "");
            if (t_pur.compareTo(m_lastPurchase) != 0) {
                m_lastPurchase = t_pur;
                m_SetLocalDirty(false, false);
            }
        }
        if (t_root.p_Contains("ani")) {
            String t_ani = t_root.p_Get2("ani", "");
            // An empty analytics id from the server is ignored. A new one replaces the local id,
            // drops its pending flag and raises event 10064.
            if (t_ani.length() != 0 && t_ani.compareTo(m_analyticsId) != 0) {
                m_analyticsId = t_ani;
                m_analyticsIdDirty = false;
                m_SetLocalDirty(false, false);
                c_EventData t_data = c_EventData.m_Create4(m_analyticsId);
                c_EventManager.m_CallEvent(10064, t_data, null, null);
            }
        }
        int t_stamp = t_root.p_Get5("sp", m_stamp);
        if (t_stamp != m_stamp) {
            m_stamp = t_stamp;
            m_SetLocalDirty(false, false);
        }
        // Only a 'cu' value of exactly 1 sets the flag passed on to player and module loading.
        int t_spr = t_root.p_Get5("cu", 0);
        boolean t_clientUpdate = false;
        if (t_spr == 1) {
            t_clientUpdate = true;
        }
        c_EnJsonArray t_splayers = t_root.p_GetArray("pl");
        if (t_splayers != null) {
            c_AccountPlayer.m_RemoteLoad(t_splayers, t_clientUpdate);
        }
        c_EnJsonObject t_smodules = t_root.p_GetObject("md");
        if (t_smodules != null) {
            c_EnAppModule.m_HandleAppModulesRemoteLoad(t_smodules, t_clientUpdate);
        }
        // A pending value is confirmed only if it was in the last request. If a setter ran after
        // sending, Sent was reset, so the value stays dirty for the next update.
        if (m_referrerSent) {
            m_referrerSent = false;
            if (m_referrerDirty) {
                m_referrerDirty = false;
                m_SetLocalDirty(false, false);
            }
        }
        if (m_deviceIdSent) {
            m_deviceIdSent = false;
            if (m_deviceIdDirty) {
                m_deviceIdDirty = false;
                m_SetLocalDirty(false, false);
            }
        }
        if (m_analyticsIdSent) {
            m_analyticsIdSent = false;
            if (m_analyticsIdDirty) {
                m_analyticsIdDirty = false;
                m_SetLocalDirty(false, false);
            }
        }
        if (m_userIdentitySent) {
            m_userIdentitySent = false;
            if (m_userIdentityDirty) {
                m_userIdentityDirty = false;
                m_SetLocalDirty(false, false);
            }
        }
        // Event 10062 with true reports a good reply; event 10063 fires only on the first one.
        c_EventData t_data1 = c_EventData.m_Create(true);
        c_EventManager.m_CallEvent(10062, t_data1, null, null);
        if (!m_clientUpdated) {
            c_EventManager.m_CallEvent(10063, null, null, null);
        }
        return 0;
    }

    /**
     * Returns null when nothing is pending. Otherwise it clears m_remoteDirty at once, so changes
     * made while the request is in flight mark it dirty again. Modules are added only if they
     * wrote something.
     */
    public static c_EnJsonObject m_RemoteSave() {
        if (!m_remoteDirty) {
            return null;
        }
        m_remoteDirty = false;
        c_EnJsonObject t_root = new c_EnJsonObject().m_EnJsonObject_new();
        c_EnJsonObject t_splayer = c_AccountPlayer.m_RemoteSave();
        if (t_splayer != null) {
            t_root.p_Set("pl", t_splayer);
        }
        c_EnJsonObject t_smodules = new c_EnJsonObject().m_EnJsonObject_new();
        c_EnAppModule.m_HandleAppModulesRemoteSave(t_smodules);
        if (!t_smodules.p_IsEmpty()) {
            t_root.p_Set("md", t_smodules);
        }
        return t_root;
    }

    public static int m_RequestClientUpdate() {
        m_needUpdateClient = true;
        return 0;
    }

    /**
     * After a resume, server time is marked stale and a client update is requested for the next
     * Update.
     */
    public static int m_Resume() {
        c_Facebook.m_Resume();
        m_serverTimeDirty = true;
        m_RequestClientUpdate();
        return 0;
    }

    /**
     * Sends track=1 when app flag 2 is set and 0 otherwise, along with the GDPR version. Flag 4 is
     * cleared until a good reply sets it, which keeps the retry in Update active.
     */
    public static int m_SaveGDPRConsentToServer() {
        int trk = 0;
        if (c_AppData.m_GetFlag(2)) {
            trk = 1;
        }
        m_gdprReq = m_ServerPost("gdpr", "&track=" + String.valueOf(trk) + "&gdpr=" + c_AppData.m_GetGDPRVersion(),
                "", m_instance, true, true);
        c_AppData.m_SetFlag(4, false);
        return 0;
    }

    /**
     * The request is not stored, so its reply matches no tracked request and
     * p_OnHttpRequestComplete ignores it.
     */
    public static int m_SaveState() {
        String t_b64 = c_Util.m_CompressToBase64(m_app.p_SaveToState(false));
        m_ServerPost("svst", "", t_b64, m_instance, false, true);
        return 0;
    }

    /**
     * Returns null and sends nothing in no-login mode. Otherwise it appends the user id and, for
     * each provider, its non-empty id and auth value under the provider's tag: user 'u1' with a
     * provider tagged 'x' whose id is '7' gives '&us=u1&xi=7'. With t_stamp, '&sp=' and the stamp
     * are added. The key passed on is the user id followed by the secret.
     */
    public static c_HttpRequest m_ServerPost(String t_apiName, String t_data, String t_xtra, c_IOnHttpRequestComplete t_onComplete, boolean t_stamp, boolean t_state) {
        if (m_noLogin) {
            return null;
        }
        if (m_userId.length() != 0) {
            t_data = t_data + "&us=" + m_userId;
        }
        int t_pcount = m_providers.p_Length();
        for (int t_i = 0; t_i < t_pcount; t_i = t_i + 1) {
            c_IAccountProvider t_p = m_providers.p_Get8(t_i);
            if (t_p.p_Id().length() != 0) {
                t_data = t_data + "&" + t_p.p_Tag() + "i=" + t_p.p_Id();
            }
            if (t_p.p_Auth().length() != 0) {
                t_data = t_data + "&" + t_p.p_Tag() + "a=" + t_p.p_Auth();
            }
        }
        return c_GoogleAppEngine.m_Post(t_apiName, t_stamp ? t_data + "&sp=" + String.valueOf(m_stamp) : t_data,
                t_xtra, m_userId + m_secret, t_onComplete, t_state);
    }

    /**
     * A change re-queues a remote update when a referrer is pending, because UpdateClient sends
     * the referrer only while rewards are allowed.
     */
    public static int m_SetAllowReferrerRewards(boolean t_flag) {
        if (t_flag != m_allowReferrerRewards) {
            m_allowReferrerRewards = t_flag;
            if (m_referrerDirty) {
                m_SetRemoteDirty(false, false);
            }
        }
        return 0;
    }

    /**
     * Returns false for an unchanged id. A new id is marked for a local save and a server update,
     * and Sent is reset so the reply to an earlier request cannot clear it.
     */
    public static boolean m_SetAnalyticsId(String t_id) {
        if (t_id.compareTo(m_analyticsId) == 0) {
            return false;
        }
        m_analyticsId = t_id;
        m_analyticsIdDirty = true;
        m_analyticsIdSent = false;
        m_SetLocalDirty(false, false);
        m_SetRemoteDirty(false, false);
        return true;
    }

    /**
     * Same pending and Sent handling as SetAnalyticsId, without a return flag.
     */
    public static int m_SetDeviceId(String t_id) {
        if (t_id.compareTo(m_deviceId) == 0) {
            return 0;
        }
        m_deviceId = t_id;
        m_deviceIdDirty = true;
        m_deviceIdSent = false;
        m_SetLocalDirty(false, false);
        m_SetRemoteDirty(false, false);
        return 0;
    }

    /**
     * Sets item t_id to t_val, and an unchanged value does nothing. Without t_force, type 0 goes
     * through AdjustItem as a delta. Type 2 may only rise: at 5, a request for 3 is ignored and a
     * request for 7 is applied. Other types above 2 are ignored. With t_force, any type is set
     * directly.
     */
    public static int m_SetItem(int t_id, int t_val, boolean t_track, boolean t_force) {
        if (m_player != null && t_id >= 0 && t_id < m_player.m_Items.p_Length()) {
            int t_type = m_protoItems.p_Get8(t_id).m_Type;
            if (!t_force && t_type == 0) {
                m_AdjustItem(t_id, t_val - m_player.m_Items.p_Get8(t_id), t_track);
                return 0;
            } else if (t_force || t_type == 1 || t_type == 2) {
                if (m_player.m_Items.p_Get8(t_id) == t_val) {
                    return 0;
                }
                if (t_force || t_type != 2 || t_val >= m_player.m_Items.p_Get8(t_id)) {
                    m_player.m_Items.p_Set9(t_id, t_val);
                    if (t_track) {
                        // Tracked sets store the absolute value as the delta and mark Assigns,
                        // unlike the accumulated delta AdjustItem keeps for type 0.
                        m_player.m_Deltas.p_Set9(t_id, t_val);
                        m_player.m_Assigns.p_Set9(t_id, 1);
                        m_TrackDailyDate(t_id);
                        m_SetRemoteDirty(false, false);
                    }
                    m_SetLocalDirty(false, false);
                    c_EventData t_data1 = c_EventData.m_Create2(t_id);
                    c_EventData t_data2 = c_EventData.m_Create2(m_player.m_Items.p_Get8(t_id));
                    c_EventManager.m_CallEvent(10054, t_data1, t_data2, null);
                    return 0;
                }
                return 0;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Applies a server value without tracking or remote dirtiness, so it is not sent back. It
     * still raises event 10054 and schedules a local save.
     */
    public static int m_SetItemFromServer(int t_id, int t_val) {
        if (m_player != null && t_id >= 0 && t_id < m_player.m_Items.p_Length()) {
            if (m_player.m_Items.p_Get8(t_id) == t_val) {
                return 0;
            }
            m_player.m_Items.p_Set9(t_id, t_val);
            c_EventData t_data1 = c_EventData.m_Create2(t_id);
            c_EventData t_data2 = c_EventData.m_Create2(t_val);
            c_EventManager.m_CallEvent(10054, t_data1, t_data2, null);
            m_SetLocalDirty(false, false);
            return 0;
        }
        return 0;
    }

    public static int m_SetLastPurchase(String t_lastPurchase) {
        m_lastPurchase = t_lastPurchase;
        return 0;
    }

    /**
     * Schedules DoLocalSave through m_localDirtyTimer. An instant call, or one made while an
     * instant save is pending, sets 0.001 so the next Update saves. A normal change starts a wait
     * of 3 or adds 1 to a running one, capped at 3, so 0.5 left becomes 1.5. A quick call, or one
     * made while a quick save is pending, resets the timer to 1. For a Facebook app with a user
     * id, the state timer follows the same rules, except that an instant call counts as normal.
     */
    public static int m_SetLocalDirty(boolean t_quick, boolean t_instant) {
        if (t_instant || m_localDirtyNow) {
            m_localDirtyNow = true;
            m_localDirtyTimer = 0.001f;
        } else if (!t_quick && !m_localDirtyQuick) {
            if (m_localDirtyTimer > 0.0f) {
                m_localDirtyTimer = m_localDirtyTimer + 1.0f;
                if (m_localDirtyTimer > 3.0f) {
                    m_localDirtyTimer = 3.0f;
                }
            } else {
                m_localDirtyTimer = 3.0f;
            }
        } else {
            m_localDirtyQuick = true;
            m_localDirtyTimer = 1.0f;
        }
        if (m_facebookApp && m_userId.length() != 0) {
            if (!t_quick && !m_stateDirtyQuick) {
                if (m_stateDirtyTimer > 0.0f) {
                    m_stateDirtyTimer = m_stateDirtyTimer + 1.0f;
                    if (m_stateDirtyTimer > 3.0f) {
                        m_stateDirtyTimer = 3.0f;
                    }
                } else {
                    m_stateDirtyTimer = 3.0f;
                }
            } else {
                m_stateDirtyQuick = true;
                m_stateDirtyTimer = 1.0f;
            }
        }
        return 0;
    }

    public static int m_SetReferrer(String t_tag) {
        if (m_referrer.compareTo(t_tag) != 0) {
            m_referrer = t_tag;
            m_referrerDirty = true;
            m_referrerSent = false;
            m_SetLocalDirty(false, false);
            m_SetRemoteDirty(false, false);
        }
        return 0;
    }

    public static int m_SetRefillDeclined(boolean t_value) {
        m_refillDeclined = t_value;
        return 0;
    }

    /**
     * Always marks remote data as pending. An instant call sets the delay to 0 so Update may send
     * at once, and a quick call sets 1. Otherwise the delay starts at 3, or grows by 1 up to 3.
     */
    public static int m_SetRemoteDirty(boolean t_quick, boolean t_instant) {
        m_remoteDirty = true;
        if (t_instant || m_remoteDirtyNow) {
            m_remoteDirtyNow = true;
            m_remoteDirtyTimer = 0.0f;
        } else if (t_quick || m_remoteDirtyQuick) {
            m_remoteDirtyQuick = true;
            m_remoteDirtyTimer = 1.0f;
        } else if (m_remoteDirtyTimer > 0.0f) {
            m_remoteDirtyTimer = m_remoteDirtyTimer + 1.0f;
            if (m_remoteDirtyTimer > 3.0f) {
                m_remoteDirtyTimer = 3.0f;
            }
        } else {
            m_remoteDirtyTimer = 3.0f;
        }
        return 0;
    }

    /**
     * A changed id moves a non-empty previous id to m_oldUserId, raises event 10050 and schedules
     * a local save; it always returns an empty string.
     */
    public static String m_SetUserId(String t_id) {
        if (t_id.compareTo(m_userId) != 0) {
            if (m_userId.length() != 0) {
                m_oldUserId = m_userId;
            }
            m_userId = t_id;
            c_EventData t_data = c_EventData.m_Create4(t_id);
            c_EventManager.m_CallEvent(10050, t_data, null, null);
            m_SetLocalDirty(false, false);
        }
        return "";
    }

    public static int m_SetUserPic(int t_pic) {
        if (t_pic != m_userPic) {
            m_userPic = t_pic;
            m_userIdentityDirty = true;
            m_userIdentitySent = false;
            m_SetLocalDirty(false, false);
            m_SetRemoteDirty(false, false);
        }
        return 0;
    }

    public static int m_SetUsername(String t_name) {
        if (t_name.compareTo(m_username) != 0) {
            m_username = t_name;
            m_userIdentityDirty = true;
            m_userIdentitySent = false;
            m_SetLocalDirty(false, false);
            m_SetRemoteDirty(false, false);
        }
        return 0;
    }

    public static int m_Suspend() {
        c_Facebook.m_Suspend();
        return 0;
    }

    /**
     * When item 13, 16 or 18 gets a tracked change, the current values of items 10, 11 and 12 are
     * queued as assigned values too, so they reach the server together.
     */
    public static int m_TrackDailyDate(int t_id) {
        if (t_id == 13 || t_id == 16 || t_id == 18) {
            m_player.m_Deltas.p_Set9(10, m_player.m_Items.p_Get8(10));
            m_player.m_Deltas.p_Set9(11, m_player.m_Items.p_Get8(11));
            m_player.m_Deltas.p_Set9(12, m_player.m_Items.p_Get8(12));
            m_player.m_Assigns.p_Set9(10, 1);
            m_player.m_Assigns.p_Set9(11, 1);
            m_player.m_Assigns.p_Set9(12, 1);
        }
        return 0;
    }

    /**
     * Each provider is updated. Any single provider ready for state load is enough to start a
     * load, but all must be ready before a client update. A Facebook app whose state has not
     * loaded only starts the state load. Otherwise Update counts down the remote delay, starts an
     * 'upcl' when it is due and allowed, and counts down the local-save and state-upload timers.
     */
    public static int m_Update(float t_dt) {
        if (m_instance == null) {
            return 0;
        }
        if (c_AppData.m_DataCleared2()) {
            return 0;
        }
        boolean t_ready = false;
        boolean t_readyClient = true;
        int t_pcount = m_providers.p_Length();
        for (int t_i = 0; t_i < t_pcount; t_i = t_i + 1) {
            c_IAccountProvider t_p = m_providers.p_Get8(t_i);
            t_p.p_Update2();
            if (t_p.p_ReadyForStateLoad()) {
                t_ready = true;
            }
            if (!t_p.p_ReadyForClientUpdate()) {
                t_readyClient = false;
            }
            t_p.p_RequestingFriends();
        }
        if (m_facebookApp && !m_stateLoaded) {
            if (t_ready && m_loadStateReq == null) {
                m_LoadState();
            }
            return 0;
        } else {
            if (m_remoteDirtyTimer > 0.0f) {
                m_remoteDirtyTimer = m_remoteDirtyTimer - t_dt;
            }
            // Periodic update: once the time scheduled by UpdateClient has passed, an update is
            // requested.
            if (!m_needUpdateClient && m_nextClientUpdateTime != 0) {
                if (c_Util.m_UTCTime() >= m_nextClientUpdateTime) {
                    m_needUpdateClient = true;
                }
            }
            // A client update needs a pending request or pending remote data whose delay has run
            // out. It also needs all providers ready, no pause, no upcl or friends request in
            // flight, an online network, the app's approval and no auth lock.
            if ((m_needUpdateClient || (m_remoteDirty && m_remoteDirtyTimer <= 0.0f)) && t_readyClient && !m_pauseClientUpdate && m_updateClientReq == null && m_addFriendsReq == null && c_Reachability.m_IsOnline() && m_app.p_IsClientUpdateOkay() && !m_ptCoreAuthLocked) {
                m_UpdateClient();
            }
            if (m_localDirtyTimer > 0.0f) {
                m_localDirtyTimer = m_localDirtyTimer - t_dt;
                if (m_localDirtyTimer <= 0.0f) {
                    m_DoLocalSave();
                }
            }
            // The state upload waits while an upcl is in flight, and its timer resumes afterwards.
            if (m_facebookApp && m_stateDirtyTimer > 0.0f && m_updateClientReq == null) {
                m_stateDirtyTimer = m_stateDirtyTimer - t_dt;
                if (m_stateDirtyTimer <= 0.0f) {
                    m_stateDirtyTimer = 0.0f;
                    m_stateDirtyQuick = false;
                    m_SaveState();
                }
            }
            // Resends GDPR consent every 90 time units until a reply sets flag 4. A failed reply
            // arms the timer and each resend here re-arms it, so retrying starts only once it has
            // a positive value.
            if (!c_AppData.m_GetFlag(4) && m_gdprRetryTimer > 0.0f) {
                m_gdprRetryTimer = m_gdprRetryTimer - t_dt;
                if (m_gdprRetryTimer <= 0.0f) {
                    m_SaveGDPRConsentToServer();
                    m_gdprRetryTimer = 90.0f;
                }
            }
            return 0;
        }
    }

    /**
     * Outstanding 'upcl' request; while it is not null, no further client update starts.
     */
    static c_HttpRequest m_updateClientReq;

    /**
     * Sends one stamped 'upcl' request. It clears the request flag, schedules the next periodic
     * update when m_updateRate is non-zero, and resets the remote delay before collecting the
     * payload. Dirty identity values go into the query and are marked Sent so RemoteLoad can
     * confirm them. The remote JSON is added as extra data only when it is not empty.
     */
    public static int m_UpdateClient() {
        String t_data = "";
        if (m_updateClientReq != null) {
            return 0;
        }
        m_needUpdateClient = false;
        if (m_updateRate != 0) {
            m_nextClientUpdateTime = c_Util.m_UTCTime() + m_updateRate;
        }
        m_remoteDirtyNow = false;
        m_remoteDirtyQuick = false;
        m_remoteDirtyTimer = 0.0f;
        String t_json = "";
        c_EnJsonObject t_root = m_RemoteSave();
        if (t_root != null && t_root.p_Length() != 0) {
            t_json = t_root.p_ToJson();
        }
        // The referrer is sent only while rewards are allowed; otherwise it stays dirty.
        if (m_referrerDirty && m_allowReferrerRewards) {
            t_data = "&ref=" + m_referrer;
            m_referrerSent = true;
        }
        if (m_deviceIdDirty) {
            t_data = t_data + "&dei=" + m_deviceId;
            m_deviceIdSent = true;
        }
        if (m_analyticsIdDirty) {
            t_data = t_data + "&ani=" + m_analyticsId;
            m_analyticsIdSent = true;
        }
        if (m_userIdentityDirty) {
            t_data = t_data + "&nm=" + c_Util.m_EncodeString(m_username) + "&pc=" + String.valueOf(m_userPic);
            m_userIdentitySent = true;
        }
        m_updateClientReq = m_ServerPost("upcl", t_data, t_json, m_instance, true, true);
        return 0;
    }

    /**
     * Passes the method, URL, base time and post flag through to c_EnHttpRequest, with a key
     * string that ends with m_mServerEpochOffset and an underscore.
     */
    public static c_EnHttpRequest m_newHashHttpRequest(int t_method, String t_url, int t_baseTime, boolean t_post) {
        c_EnHttpRequest t_enreq = new c_EnHttpRequest().m_EnHttpRequest_new(t_method, t_url, t_baseTime, ("HASH_KEY_PLACEHOLDER" + String.valueOf(m_mServerEpochOffset)) + "_", t_post);
        return t_enreq;
    }

    /**
     * Dispatches by comparing the finished request with the stored ones. Each branch clears its
     * field first, so a new request of that kind can start. Replies to untracked requests, such as
     * state saves, are ignored.
     */
    @Override
    public final void p_OnHttpRequestComplete(c_HttpRequest t_req) {
        boolean t_err = false;
        if (t_req == m_loadStateReq) {
            m_loadStateReq = null;
            m_localDirtyTimer = 0.0f;
            m_localDirtyQuick = false;
            // A failed or 'error' state load still marks the state as loaded, so nothing is
            // retried. A good empty reply loads an empty save id.
            if (t_req.p_Status() == -1 || t_req.p_ResponseText().compareTo("error") == 0) {
                t_err = true;
            }
            String t_saveId = "";
            if (!t_err) {
                if (t_req.p_ResponseText().length() != 0) {
                    t_saveId = c_Util.m_DecompressFromBase64(t_req.p_ResponseText());
                }
                m_app.p_LoadFromState(t_saveId, false);
            }
            m_stateLoaded = true;
            return;
        } else if (t_req == m_updateClientReq) {
            m_updateClientReq = null;
            // A reply fails on status -1, any status of 400 or more, an empty body, the text
            // 'error', or a body that does not start with '{'. A failure raises event 10062 with
            // false, the status and the response text.
            if (t_req.p_Status() == -1 || t_req.p_Status() >= 400) {
                t_err = true;
            }
            if (!t_err && (t_req.p_ResponseText().length() == 0 || t_req.p_ResponseText().compareTo("error") == 0 || bb_std_lang.slice(t_req.p_ResponseText(), 0, 1).compareTo("{") != 0)) {
                t_err = true;
            }
            // Both flags are set whether or not the reply succeeded.
            m_IsUpclCompleted = true;
            if (!t_err) {
                m_RemoteLoad(new c_EnJsonObject().m_EnJsonObject_new4(t_req.p_ResponseText()));
            } else {
                c_EventData t_data1 = c_EventData.m_Create(false);
                c_EventData t_data2 = c_EventData.m_Create2(t_req.p_Status());
                c_EventData t_data3 = c_EventData.m_Create4(t_req.p_ResponseText());
                c_EventManager.m_CallEvent(10062, t_data1, t_data2, t_data3);
            }
            m_clientUpdated = true;
            return;
        } else if (t_req != m_addFriendsReq) {
            if (t_req != m_gdprReq) {
                return;
            }
            m_gdprReq = null;
            // Success sets flag 4, which ends retries; failure arms the 90 retry timer used by
            // Update.
            if (t_req.p_Status() == -1 || t_req.p_ResponseText().length() == 0 || t_req.p_ResponseText().compareTo("error") == 0) {
                t_err = true;
            }
            if (!t_err) {
                c_AppData.m_SetFlag(4, true);
                return;
            }
            m_gdprRetryTimer = 90.0f;
            return;
        } else {
            m_addFriendsReq = null;
            if (t_req.p_Status() == -1) {
                t_err = true;
            }
            // A friends reply must start with '['; it is merged into the players, and then event
            // 10053 fires.
            if (!t_err && (t_req.p_ResponseText().length() == 0 || t_req.p_ResponseText().compareTo("error") == 0 || bb_std_lang.slice(t_req.p_ResponseText(), 0, 1).compareTo("[") != 0)) {
                t_err = true;
            }
            if (!t_err) {
                c_EnJsonArray t_arr = new c_EnJsonArray().m_EnJsonArray_new2(t_req.p_ResponseText());
                if (t_arr == null) {
                    return;
                }
                c_AccountPlayer.m_RemoteLoad(t_arr, false);
                c_EventManager.m_CallEvent(10053, null, null, null);
                return;
            }
            return;
        }
    }

    /**
     * Initialiser that returns the same instance.
     */
    public final c_Account m_Account_new() {
        return this;
    }
}
