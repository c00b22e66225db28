package com.solvelix.wordflowers;

/**
 * In-process stand-in for the Ably realtime service: presence per channel, held in memory. This
 * client enters under the account's user id. Count requests are answered on the next async
 * update, to the channels in m_updateChannels with that id.
 */
class c_Ably implements c_IAsyncEventSource{
	static c_Stack94 m_updateChannels=(new c_Stack94()).m_Stack_new();
	// Channel id to its members (a c_StringMap14 from client id to presence data).
	static c_StringMap21 m_presence=(new c_StringMap21()).m_StringMap_new();
	static c_StringMap21 m_attached=(new c_StringMap21()).m_StringMap_new();
	static c_StringStack m_memberCountRequests=(new c_StringStack()).m_StringStack_new2();
	static c_StringStack m_clientCountRequests=(new c_StringStack()).m_StringStack_new2();
	static c_Ably m_instance;
	public final c_Ably m_Ably_new(){
		return this;
	}
	static c_StringMap14 m_Members(String t_channelId){
		c_StringMap14 t_members=(c_StringMap14)m_presence.p_Get(t_channelId);
		if(t_members==null){
			t_members=(new c_StringMap14()).m_StringMap_new();
			m_presence.p_Set(t_channelId,t_members);
		}
		return t_members;
	}
	public static void m_Enter(String t_channelId,String t_presenceData){
		m_Members(t_channelId).p_Set(c_Account.m_GetUserId(),t_presenceData);
		m_attached.p_Set(t_channelId,true);
	}
	public static void m_Leave(String t_channelId,String t_clientId){
		m_Members(t_channelId).p_Remove(t_clientId);
	}
	public static void m_Unsubscribe(String t_channelId){
		m_attached.p_Remove(t_channelId);
	}
	public static void m_UpdateMemberCount(String t_channelId){
		m_memberCountRequests.p_Push(t_channelId);
		m_Poll();
	}
	public static void m_UpdateClientCount(String t_channelId){
		m_clientCountRequests.p_Push(t_channelId);
		m_Poll();
	}
	static void m_Poll(){
		if(m_instance==null){
			m_instance=(new c_Ably()).m_Ably_new();
			bb_asyncevent.g_AddAsyncEventSource(m_instance,"Ably");
		}
	}
	public final void p_UpdateAsyncEvents(){
		String[] t_members=m_memberCountRequests.p_ToArray();
		String[] t_clients=m_clientCountRequests.p_ToArray();
		m_memberCountRequests.p_Clear();
		m_clientCountRequests.p_Clear();
		bb_asyncevent.g_RemoveAsyncEventSource(this,"Ably");
		m_instance=null;
		for(int t_m=0;t_m<t_members.length;t_m=t_m+1){
			String t_id=t_members[t_m];
			int t_count=m_Members(t_id).p_Length();
			for(int t_i=0;t_i<m_updateChannels.p_Length();t_i=t_i+1){
				c_AblyChannel t_channel=m_updateChannels.p_Get8(t_i);
				if(t_channel.m_channelId.compareTo(t_id)==0){
					t_channel.p_SetMemberCount(t_count);
				}
			}
		}
		for(int t_c=0;t_c<t_clients.length;t_c=t_c+1){
			String t_id=t_clients[t_c];
			// Only this process is connected, so the channel has one client while attached.
			int t_count=m_attached.p_Contains(t_id) ? 1 : 0;
			for(int t_i=0;t_i<m_updateChannels.p_Length();t_i=t_i+1){
				c_AblyChannel t_channel=m_updateChannels.p_Get8(t_i);
				if(t_channel.m_channelId.compareTo(t_id)==0){
					t_channel.p_SetClientCount(t_count);
				}
			}
		}
	}
}
