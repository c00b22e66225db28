/*
 * Holds the local state of one Ably channel: its id, an optional queue of received messages, and
 * the latest client and member counts. Incoming messages and count changes are passed on as events
 * through c_EventManager. Automatic count refresh works as a cycle. A nonzero rate registers the
 * channel in c_Ably.m_updateChannels and schedules a request. p_Update2 sends the request once its
 * time is reached, but only while m_entered is true. The count reply, via p_SetClientCount or
 * p_SetMemberCount, schedules the next request one rate later.
 */
package com.solvelix.wordflowers;

class c_AblyChannel {
	String m_channelId = "";
	boolean m_queueMessages = false;
	boolean m_entered = false;
	String m_presenceData = "";
	boolean m_pendingEnter = false;
	String m_pendingData = "";
	int m_pendingUpdateMemberCount = 0;
	int m_pendingUpdateClientCount = 0;
	boolean m_subscribed = false;
	boolean m_pendingSubscribe = false;
	c_EnStack173 m_pendingPublish = new c_EnStack173().m_EnStack_new();
	/**
	 * Client count refresh interval in milliseconds of bb_app.g_Millisecs; 0 turns automatic
	 * refresh off.
	 */
	int m_updateClientCountRate = 0;
	int m_updateMemberCountRate = 0;
	/**
	 * Time at which p_Update2 next requests the client count; 0 means no request is pending.
	 */
	int m_updateClientCountTime = 0;
	int m_clientCount = 0;
	int m_updateMemberCountTime = 0;
	c_EnStack173 m_messages = new c_EnStack173().m_EnStack_new();
	int m_memberCount = 0;

	public final c_AblyChannel m_AblyChannel_new(String r_channelId, boolean r_queueMessages) {
		this.m_channelId = r_channelId;
		this.m_queueMessages = r_queueMessages;
		return this;
	}

	public final c_AblyChannel m_AblyChannel_new2() {
		return this;
	}

	/**
	 * The message is queued only if the channel was created with queueing on, but event 511 fires
	 * either way.
	 */
	public final void p_AddMessage(String r_name, String r_data) {
		if (m_queueMessages) {
			m_messages.p_Push1345((new c_AblyMessage().m_AblyMessage_new(r_name, r_data)));
		}
		c_EventManager.m_CallEvent(511, c_EventData.m_Create4(m_channelId), c_EventData.m_Create4(r_name),
				c_EventData.m_Create4(r_data));
	}

	public final int p_ClearPendingEnter() {
		m_pendingEnter = false;
		m_pendingData = "";
		m_pendingUpdateMemberCount = 0;
		m_pendingUpdateClientCount = 0;
		return 0;
	}

	public final int p_ClearPendingSubscribe() {
		m_pendingSubscribe = false;
		m_pendingPublish.p_Clear();
		return 0;
	}

	public final int p_ClientCount() {
		return m_clientCount;
	}

	public final void p_Enter2(String r_presenceData) {
		c_Ably.m_Enter(m_channelId, r_presenceData);
	}

	public final void p_Leave(String r_clientId) {
		c_Ably.m_Leave(m_channelId, r_clientId);
	}

	/**
	 * The channel stays in c_Ably.m_updateChannels while either rate is nonzero; the Contains
	 * checks stop duplicate entries. Setting the time to now makes the first request go out on the
	 * next p_Update2; for example, rate 5000 at time 1000 requests at 1000, and a reply at 1200
	 * reschedules for 6200.
	 */
	public final int p_SetAutoUpdateClientCount(int r_rate) {
		m_updateClientCountRate = r_rate;
		if (m_updateMemberCountRate == 0 && m_updateClientCountRate == 0) {
			if (c_Ably.m_updateChannels.p_Contains9(this)) {
				c_Ably.m_updateChannels.p_RemoveFirst5(this);
			}
		} else {
			if (c_Ably.m_updateChannels.p_Contains9(this) == false) {
				c_Ably.m_updateChannels.p_Push1352(this);
			}
		}
		if (m_updateClientCountRate != 0) {
			m_updateClientCountTime = bb_app.g_Millisecs();
		} else {
			m_updateClientCountTime = 0;
		}
		return 0;
	}

	public final void p_SetClientCount(int r_count) {
		// Each reply schedules the next request one interval later, so requests never overlap.
		if (m_updateClientCountRate != 0) {
			m_updateClientCountTime = bb_app.g_Millisecs() + m_updateClientCountRate;
		}
		if (m_clientCount != r_count) {
			m_clientCount = r_count;
			c_EventManager.m_CallEvent(513, c_EventData.m_Create4(m_channelId), c_EventData.m_Create2(r_count), null);
		}
	}

	public final void p_SetMemberCount(int r_count) {
		if (m_updateMemberCountRate != 0) {
			m_updateMemberCountTime = bb_app.g_Millisecs() + m_updateMemberCountRate;
		}
		if (m_memberCount != r_count) {
			m_memberCount = r_count;
			c_EventManager.m_CallEvent(512, c_EventData.m_Create4(m_channelId), c_EventData.m_Create2(r_count), null);
		}
	}

	public final void p_Unsubscribe() {
		c_Ably.m_Unsubscribe(m_channelId);
	}

	public final void p_Update2() {
		if (m_entered) {
			// The time is reset to 0 after asking, so no new request is sent until a count reply
			// reschedules one.
			if (m_updateMemberCountTime != 0 && bb_app.g_Millisecs() >= m_updateMemberCountTime) {
				c_Ably.m_UpdateMemberCount(m_channelId);
				m_updateMemberCountTime = 0;
			}
			if (m_updateClientCountTime != 0 && bb_app.g_Millisecs() >= m_updateClientCountTime) {
				c_Ably.m_UpdateClientCount(m_channelId);
				m_updateClientCountTime = 0;
			}
		}
	}
}
