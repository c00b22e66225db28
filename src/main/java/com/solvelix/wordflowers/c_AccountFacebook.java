/*
 * An account provider for Facebook login, with static state shared by the single instance made in
 * m_Create. p_Update2 runs once per tick as a state machine. It initialises the SDK once it has
 * loaded, decides whether to log in from a cache check or an m_Connect request, and watches the
 * login with a 30-unit timeout. It also keeps a throttled loop of fetching and discarding app
 * requests, and tracks friend fetching. On login, p_OnConnected copies id, name, email and first
 * name, then marks the account dirty if any of them changed. Event 10051 is fired whenever
 * connection state changes.
 */
package com.solvelix.wordflowers;

class c_AccountFacebook implements c_IAccountProvider {
	static c_AccountFacebook m_instance;
    static boolean m_allowLoginUI;
    static boolean m_checkedCache;
    static boolean m_connectFailed;
    static boolean m_connecting;
    static int m_connectTime;
    static boolean m_ignoreCache;
    static boolean m_inited;
    static boolean m_loaded;
    static int m_messagesPriority;
    static int m_messagesTime;
    static int m_minLoadVersion;
    static boolean m_needLogin;
    static boolean m_needToProcessMessages;
    static boolean m_readyForClientUpdate;
    static boolean m_requestingMessages;
    static boolean m_required;
    static boolean m_useFriends;
    static String m_email;
    static boolean m_resetFacebookLogin;
    static int m_friendsTime;
    static boolean m_needToProcessFriends;
    static String m_id;
    static String m_name;
    static String m_publicName;
    static boolean m_requestingFriends;

	/**
	 * Only records the request; the login itself happens in p_Update2, right away if r_updateNow
	 * is set, otherwise on the next tick. A call during a connect is ignored.
	 */
	public static int m_Connect(boolean r_allowLoginUI, boolean r_updateNow) {
		if (!m_connecting) {
			m_connecting = true;
			m_needLogin = true;
			m_allowLoginUI = r_allowLoginUI;
			if (r_updateNow) {
				m_instance.p_Update2();
			}
		}
		return 0;
	}

	public static int m_Create(boolean r_useFriends, boolean r_required, int r_minLoadVersion) {
		m_instance = new c_AccountFacebook().m_AccountFacebook_new();
		m_useFriends = r_useFriends;
		// A Facebook app build always makes Facebook required, whatever r_required says.
		m_required = r_required || c_Account.m_GetFacebookApp();
		m_minLoadVersion = r_minLoadVersion;
		c_Account.m_AddProvider(m_instance);
		return 0;
	}

	public static int m_Disconnect() {
		// A required provider, or one in the middle of connecting, is never logged out.
		if (!m_required && !m_connecting) {
			c_Facebook.m_Logout();
			m_instance.p_OnDisconnected();
		}
		return 0;
	}

	public static boolean m_GetConnected() {
		return (!m_connecting && m_id.length() != 0 && c_Facebook.m_GetConnected());
	}

	public static boolean m_GetConnecting() {
		return m_connecting;
	}

	public static String m_GetPublicName() {
		return m_publicName;
	}

	public static int m_RequestFriends() {
		if (!m_requestingFriends && c_Facebook.m_GetConnected()) {
			m_requestingFriends = true;
			m_friendsTime = c_Util.m_UTCTime();
			c_Facebook.m_RequestFriends(500);
		}
		return 0;
	}

	/**
	 * Priority 0 or less skips the throttle. Priority 1 waits 15 and priority 2 waits 180 on
	 * c_Util.m_UTCTime since the last request. For example, a priority 1 call 10 after a request
	 * returns early but lowers the stored priority to 1, so p_Update2 retries within 15 instead of
	 * 180. Each real request resets the priority to 2.
	 */
	public static int m_RequestMessages(int r_priority) {
		if (!m_requestingMessages && c_Facebook.m_GetConnected() && c_Account.m_GetReadyForPlay()) {
			if (r_priority > 0) {
				int t_duration = 15;
				if (r_priority == 2) {
					t_duration = 180;
				}
				if (c_Util.m_UTCTime() - m_messagesTime < t_duration) {
					if (r_priority < m_messagesPriority) {
						m_messagesPriority = r_priority;
					}
					return 0;
				}
			}
			m_requestingMessages = true;
			m_messagesTime = c_Util.m_UTCTime();
			m_messagesPriority = 2;
			c_Facebook.m_RequestRequests();
		}
		return 0;
	}

	@Override
	public final String p_Auth() {
		return "";
	}

	@Override
	public final String p_Id() {
		return m_id;
	}

	@Override
	public final int p_Load2(c_EnJsonObject r_json) {
		// Stored data older than m_minLoadVersion is not read. For example, with a minimum of 3
		// and a saved v of 2, no fields load and the cache is ignored, so p_Update2 logs in
		// automatically only when Facebook is required.
		int t_version = 0;
		if (r_json != null) {
			t_version = r_json.p_Get5("v", 0);
			if (t_version >= m_minLoadVersion) {
				m_id = r_json.p_Get2("id", "");
				m_name = c_Util.m_DecodeString(r_json.p_Get2("nm", ""));
				m_email = c_Util.m_DecodeString(r_json.p_Get2("em", ""));
				m_publicName = c_Util.m_DecodeString(r_json.p_Get2("pn", ""));
			}
		}
		m_ignoreCache = (t_version < m_minLoadVersion || m_id.length() == 0);
		if (m_id.length() != 0) {
			c_Account.m_OnFacebookConnected(m_id);
		}
		return 0;
	}

	public final int p_OnConnected() {
		boolean t_dataChanged = false;
		m_connectFailed = false;
		// Each field is compared with the SDK value so the account is marked dirty only when
		// something actually changed.
		if (c_Facebook.m_GetUserId().compareTo(m_id) != 0) {
			m_id = c_Facebook.m_GetUserId();
			t_dataChanged = true;
		}
		if (c_Facebook.m_GetField("name").compareTo(m_name) != 0) {
			m_name = c_Facebook.m_GetField("name");
			t_dataChanged = true;
		}
		if (c_Facebook.m_GetField("email").compareTo(m_email) != 0) {
			m_email = c_Facebook.m_GetField("email");
			t_dataChanged = true;
		}
		if (c_Facebook.m_GetField("first_name").compareTo(m_publicName) != 0) {
			m_publicName = c_Facebook.m_GetField("first_name");
			t_dataChanged = true;
		}
		c_Account.m_OnFacebookConnected(m_id);
		if (m_useFriends) {
			m_RequestFriends();
		}
		// Once set this stays true, so a required provider stays ready for client updates even
		// after a disconnect.
		m_readyForClientUpdate = true;
		if (t_dataChanged) {
			c_Account.m_SetLocalDirty(true, true);
			c_Account.m_SetRemoteDirty(true, true);
		}
		c_EventManager.m_CallEvent(10051, null, null, null);
		return 0;
	}

	public final int p_OnDisconnected() {
		// Clearing also blanks the player's Facebook id; with no stored id this does nothing and
		// fires no event.
		if (m_id.length() != 0) {
			m_id = "";
			m_name = "";
			m_email = "";
			m_publicName = "";
			c_AccountPlayer t_player = c_Account.m_GetPlayer();
			if (t_player != null) {
				t_player.m_FacebookId = "";
			}
			c_Account.m_SetRemoteDirty(false, false);
			c_Account.m_SetLocalDirty(false, false);
			c_EventManager.m_CallEvent(10051, null, null, null);
		}
		return 0;
	}

	//***
	//*** Messages
	//***

	public final int p_ProcessMessages() {
		c_FacebookRequest t_request = null;
		m_needToProcessMessages = false;
		// Every pending request is deleted from the last index to the first, without being acted
		// on.
		int t_count = c_Facebook.m_GetNumRequests() - 1;
		for (int t_i = t_count; t_i >= 0; t_i = t_i + -1) {
			t_request = c_Facebook.m_GetRequest(t_i);
			c_Facebook.m_DeleteRequest(t_request.p_RequestId());
		}
		return 0;
	}

	@Override
	public final boolean p_ReadyForClientUpdate() {
		if (m_readyForClientUpdate || !m_required) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean p_ReadyForPlay() {
		if (!m_required) {
			return true;
		}
		// A required provider must be connected and, in a Facebook app build, must also have its
		// state loaded.
		if (!m_GetConnected() || (c_Account.m_GetFacebookApp() && !c_Account.m_GetStateLoaded())) {
			return false;
		}
		return true;
	}

	@Override
	public final boolean p_ReadyForStateLoad() {
		return m_GetConnected();
	}

	@Override
	public final boolean p_RequestingFriends() {
		return m_requestingFriends;
	}

	//***
	//*** Facebook provider
	//***

	@Override
	public final c_EnJsonObject p_Save() {
		if (m_id.length() != 0) {
			c_EnJsonObject t_json = new c_EnJsonObject().m_EnJsonObject_new();
			// Saved as version 3, with name, email and public name passed through
			// c_Util.m_EncodeString, which p_Load2 reverses.
			t_json.p_Set5("v", 3);
			t_json.p_Set2("id", m_id);
			t_json.p_Set2("nm", c_Util.m_EncodeString(m_name));
			t_json.p_Set2("em", c_Util.m_EncodeString(m_email));
			t_json.p_Set2("pn", c_Util.m_EncodeString(m_publicName));
			return t_json;
		}
		return null;
	}

	@Override
	public final String p_Tag() {
		return "fb";
	}

	@Override
	public final int p_Update2() {
		boolean t_dataChanged = false;
		// c_Facebook.m_Init runs exactly once, on the first tick after the SDK reports it has
		// loaded.
		if (!m_loaded && c_Facebook.m_Loaded()) {
			m_loaded = true;
			c_Facebook.m_Init();
			t_dataChanged = true;
		}
		if (!m_inited && c_Facebook.m_Inited()) {
			m_inited = true;
			t_dataChanged = true;
		}

		// Runs once for the first cache check after init, then again each time m_Connect sets
		// m_needLogin. The login UI is shown only when m_Connect asked for it. Otherwise, login is
		// tried for a usable cached session or a required provider, and if neither applies
		// m_Disconnect runs.
		if ((!m_checkedCache || m_needLogin) && m_inited) {
			boolean t_loginUI = false;
			if (m_needLogin && m_allowLoginUI) {
				t_loginUI = true;
			}
			m_checkedCache = true;
			m_needLogin = false;
			m_allowLoginUI = false;

			if (t_loginUI || (!m_ignoreCache && c_Facebook.m_Cached()) || m_required) {
				m_connecting = true;
				m_connectTime = c_Util.m_UTCTime();
				c_Facebook.m_Login(t_loginUI);
			} else {
				m_Disconnect();
			}
		}

		if (m_connecting) {
			// Like the Apple provider, a finished or timed-out attempt either completes through
			// p_OnConnected or is marked failed, so a later successful connection is picked up in
			// the branch below.
			if (c_Facebook.m_GetConnecting() == false || c_Util.m_UTCTime() - m_connectTime > 30) {
				m_connecting = false;
				if (c_Facebook.m_GetConnected()) {
					p_OnConnected();
				} else {
					m_connectFailed = true;
				}
				t_dataChanged = true;
			}
		} else if (m_connectFailed && c_Facebook.m_GetConnected()) {
			p_OnConnected();
			t_dataChanged = true;
		}

		// A pending login reset disconnects a connected user and opens the Facebook connect
		// dialog.
		if (m_resetFacebookLogin && m_GetConnected() && !m_GetConnecting() == true) {
			m_resetFacebookLogin = false;
			m_Disconnect();
			new c_SceneFacebookConnectDialog().m_SceneFacebookConnectDialog_new();
		}

		// When a fetch finishes, its results are processed on this same tick. While idle, a new
		// fetch is asked for every tick, and m_RequestMessages throttles it.
		if (m_requestingMessages) {
			if (!c_Facebook.m_GetRequestingRequests()) {
				m_requestingMessages = false;
				m_needToProcessMessages = true;
			}
		} else if (!m_needToProcessMessages) {
			m_RequestMessages(m_messagesPriority);
		}
		if (m_needToProcessMessages) {
			p_ProcessMessages();
		}
		if (m_requestingFriends && !c_Facebook.m_GetRequestingFriends()) {
			m_requestingFriends = false;
			m_needToProcessFriends = true;
		}

		// Any load, init or login change fires one event 10051 at the end of the tick.
		if (t_dataChanged) {
			c_EventManager.m_CallEvent(10051, null, null, null);
		}
		return 0;
	}

	public final c_AccountFacebook m_AccountFacebook_new() {
		return this;
	}
}
