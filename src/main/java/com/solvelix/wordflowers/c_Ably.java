package com.solvelix.wordflowers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * In-process stand-in for the Ably realtime service: presence per channel, held in memory. This
 * client enters under the account's user id. Count requests are answered on the next async
 * update, to the channels in m_updateChannels with that id.
 */
class c_Ably implements c_IAsyncEventSource{
	static c_Stack94 m_updateChannels=(new c_Stack94()).m_Stack_new();
	static HashMap<String,LinkedHashMap<String,String>> m_presence=new HashMap<String,LinkedHashMap<String,String>>();
	static HashMap<String,Boolean> m_attached=new HashMap<String,Boolean>();
	static ArrayList<String> m_memberCountRequests=new ArrayList<String>();
	static ArrayList<String> m_clientCountRequests=new ArrayList<String>();
	static c_Ably m_instance;
	public final c_Ably m_Ably_new(){
		return this;
	}
	static LinkedHashMap<String,String> m_Members(String t_channelId){
		LinkedHashMap<String,String> t_members=m_presence.get(t_channelId);
		if(t_members==null){
			t_members=new LinkedHashMap<String,String>();
			m_presence.put(t_channelId,t_members);
		}
		return t_members;
	}
	public static void m_Enter(String t_channelId,String t_presenceData){
		m_Members(t_channelId).put(c_Account.m_GetUserId(),t_presenceData);
		m_attached.put(t_channelId,true);
	}
	public static void m_Leave(String t_channelId,String t_clientId){
		m_Members(t_channelId).remove(t_clientId);
	}
	public static void m_Unsubscribe(String t_channelId){
		m_attached.remove(t_channelId);
	}
	public static void m_UpdateMemberCount(String t_channelId){
		m_memberCountRequests.add(t_channelId);
		m_Poll();
	}
	public static void m_UpdateClientCount(String t_channelId){
		m_clientCountRequests.add(t_channelId);
		m_Poll();
	}
	static void m_Poll(){
		if(m_instance==null){
			m_instance=(new c_Ably()).m_Ably_new();
			bb_asyncevent.g_AddAsyncEventSource(m_instance,"Ably");
		}
	}
	public final void p_UpdateAsyncEvents(){
		ArrayList<String> t_members=new ArrayList<String>(m_memberCountRequests);
		ArrayList<String> t_clients=new ArrayList<String>(m_clientCountRequests);
		m_memberCountRequests.clear();
		m_clientCountRequests.clear();
		bb_asyncevent.g_RemoveAsyncEventSource(this,"Ably");
		m_instance=null;
		for(String t_id : t_members){
			int t_count=m_Members(t_id).size();
			for(int t_i=0;t_i<m_updateChannels.p_Length();t_i=t_i+1){
				c_AblyChannel t_channel=m_updateChannels.p_Get8(t_i);
				if(t_channel.m_channelId.compareTo(t_id)==0){
					t_channel.p_SetMemberCount(t_count);
				}
			}
		}
		for(String t_id : t_clients){
			// Only this process is connected, so the channel has one client while attached.
			int t_count=m_attached.containsKey(t_id) ? 1 : 0;
			for(int t_i=0;t_i<m_updateChannels.p_Length();t_i=t_i+1){
				c_AblyChannel t_channel=m_updateChannels.p_Get8(t_i);
				if(t_channel.m_channelId.compareTo(t_id)==0){
					t_channel.p_SetClientCount(t_count);
				}
			}
		}
	}
}
