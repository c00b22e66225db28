/*
 * An account provider for Apple sign-in, with all state kept in static fields shared by the single
 * instance. p_Load2 restores a saved user id and starts a connect. p_Update2 then polls
 * c_AppleSignIn until the attempt ends or times out, and calls p_OnConnected or p_OnDisconnected.
 * A change of user id marks the account dirty both locally and remotely. p_Save writes the id back
 * out.
 */
package com.solvelix.wordflowers;

class c_AccountApple implements c_IAccountProvider, c_EventParser {
	static c_AccountApple m_instance;
	static boolean m_connectFailed;
	static boolean m_connecting;
	static int m_connectTime;
	static String m_id;

	public static int m_Connect() {
		c_AppleSignIn.m_Connect(m_id);
		m_connecting = true;
		m_connectTime = c_Util.m_UTCTime();
		return 0;
	}

	public static int m_DebugPrint(String r_message) {
		return 0;
	}

	/**
	 * Ignored while a connect is in progress; p_HandleEvent clears m_connecting first so that
	 * event 521 always forces the disconnect.
	 */
	public static int m_Disconnect() {
		if (!m_connecting) {
			m_DebugPrint(".Disconnect");
			c_AppleSignIn.m_Disconnect();
			m_instance.p_OnDisconnected();
		}
		return 0;
	}

	public static boolean m_GetConnected() {
		if (!m_connecting && m_id.length() != 0 && c_AppleSignIn.m_Connected()) {
			return true;
		}
		return false;
	}


	public static boolean m_GetConnecting() {
		return m_connecting;
	}

	@Override
	public final String p_Auth() {
		return "";
	}

	@Override
	public final int p_HandleEvent(int r_event, c_EventData r_data, c_EventData r_data2, c_EventData r_data3) {
		if (r_event == 521) {
			m_connecting = false;
			m_Disconnect();
		}
		return 0;
	}

	@Override
	public final String p_Id() {
		return m_id;
	}


	@Override
	public final int p_Load2(c_EnJsonObject r_json) {
		m_DebugPrint(".Load");
		if (r_json != null) {
			m_DebugPrint((".Load " + r_json.p_ToJson()));
			r_json.p_Get5("v", 0);
			m_id = r_json.p_Get2("id", "");
		}
		if (m_id.length() != 0) {
			m_Connect();
		}
		return 0;
	}

	public final int p_OnConnected() {
		m_DebugPrint(".OnConnected");
		m_connecting = false;
		m_connectFailed = false;
		// Only a different user id marks the account dirty, so reconnecting as the same user saves
		// nothing.
		if (c_AppleSignIn.m_GetUserId().compareTo(m_id) != 0) {
			m_id = c_AppleSignIn.m_GetUserId();
			c_Account.m_SetLocalDirty(true, true);
			c_Account.m_SetRemoteDirty(true, true);
			m_DebugPrint((".OnConnected id=" + m_id));
		}
		return 0;
	}

	public final int p_OnDisconnected() {
		m_DebugPrint(".OnDisconnected");
		// Guarded so that a provider with no id does not reset the dirty flags again.
		if (m_id.length() != 0) {
			m_id = "";
			c_Account.m_SetRemoteDirty(false, false);
			c_Account.m_SetLocalDirty(false, false);
		}
		return 0;
	}


	@Override
	public final boolean p_ReadyForClientUpdate() {
		return true;
	}

	@Override
	public final boolean p_ReadyForPlay() {
		return true;
	}

	@Override
	public final boolean p_ReadyForStateLoad() {
		return m_GetConnected();
	}

	@Override
	public final boolean p_RequestingFriends() {
		return false;
	}

	@Override
	public final c_EnJsonObject p_Save() {
		// With no id nothing is saved, and null is returned.
		if (m_id.length() != 0) {
			c_EnJsonObject t_json = new c_EnJsonObject().m_EnJsonObject_new();
			t_json.p_Set5("v", 1);
			t_json.p_Set2("id", m_id);
			m_DebugPrint((".Save " + t_json.p_ToJson()));
			return t_json;
		}
		return null;
	}

	@Override
	public final String p_Tag() {
		return "ap";
	}

	@Override
	public final int p_Update2() {
		if (m_connecting) {
			// The attempt ends when sign-in stops connecting or more than 30 has passed on
			// c_Util.m_UTCTime. Connected falls through to p_OnConnected. An empty user id counts
			// as signed out. Anything else is marked failed.
			if (!c_AppleSignIn.m_Connecting2() || c_Util.m_UTCTime() - m_connectTime > 30) {
				m_connecting = false;
				if (c_AppleSignIn.m_Connected()) {
				} else if (c_AppleSignIn.m_GetUserId().compareTo("") == 0) {
					p_OnDisconnected();
					return 0;
				} else {
					m_connectFailed = true;
					return 0;
				}
			} else {
				return 0;
			}
		} else if (m_connectFailed && c_AppleSignIn.m_Connected()) {
		} else {
			return 0;
		}
		p_OnConnected();
		return 0;
	}

}
