package com.solvelix.wordflowers;

/**
 * A player's team: its name, its members' switches and its chat. m_myTeam is the local player's
 * team, or null while the player has none.
 */
class c_AccountTeam {
	String m_Name="";
	c_AccountTeamMemberStack m_switchedMembers=new c_AccountTeamMemberStack().m_AccountTeamMemberStack_new();
	boolean m_membersUpdated=false;
	boolean m_memberProfilesUpdated=false;
	c_StringMap16 m_updatedMemberProfiles=new c_StringMap16().m_StringMap_new();
	c_AccountTeamChatStack m_chats=new c_AccountTeamChatStack().m_AccountTeamChatStack_new();
	static c_AccountTeam m_myTeam;
	static int m_joinRequestCount;
	public static String m_MyTeamName(){
		if(m_myTeam!=null){
			return m_myTeam.m_Name;
		}
		return "";
	}
	/**
	 * Helps count for the server day they were given on; 0 means no help was given.
	 */
	public static boolean m_CheckHelpTime(int t_helpTime){
		return t_helpTime!=0 && t_helpTime/86400==c_Account.m_GetServerTime()/86400;
	}
	/**
	 * Counts the join requests (chat type 7) in my team's chat that are neither collected nor
	 * expired.
	 */
	public static int m_UpdateJoinRequestCount(){
		m_joinRequestCount=0;
		if(m_myTeam!=null){
			for(int t_i=0;t_i<m_myTeam.m_chats.p_Length();t_i=t_i+1){
				c_AccountTeamChat t_chat=m_myTeam.m_chats.p_Get8(t_i);
				if(t_chat.m_ChatType==7 && !t_chat.m_Collected && !t_chat.m_expired){
					m_joinRequestCount+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * A member's collect time closes their help requests (chat type 1) made up to that time.
	 */
	public final int p_ClearHelpRequest(String t_userId,int t_collectTime){
		for(int t_i=0;t_i<m_chats.p_Length();t_i=t_i+1){
			c_AccountTeamChat t_chat=m_chats.p_Get8(t_i);
			if(t_chat.m_ChatType==1 && t_chat.m_UserId.compareTo(t_userId)==0 && t_chat.m_Time<=t_collectTime){
				t_chat.m_Collected=true;
			}
		}
		return 0;
	}
}
