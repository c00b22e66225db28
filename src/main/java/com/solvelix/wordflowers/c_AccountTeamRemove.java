/*
 * Record of a member leaving the team, read from server JSON: who left, whether they were kicked,
 * their join and removal times, and a target user id.
 */
package com.solvelix.wordflowers;

class c_AccountTeamRemove
{
	String m_UserId;
	String m_name;
	int m_pic;
	String m_facebookId;
	boolean m_Kicked;
	int m_RemoveTime;
	int m_JoinTime;
	String m_ToUserId;
	c_AccountTeamRemove(){
		this.m_UserId="";
		this.m_name="";
		this.m_pic=0;
		this.m_facebookId="";
		this.m_Kicked=false;
		this.m_RemoveTime=0;
		this.m_JoinTime=0;
		this.m_ToUserId="";
	}
	public final c_AccountTeamRemove m_AccountTeamRemove_new(){
		return this;
	}
	public final c_AccountTeamRemove m_AccountTeamRemove_new2(c_EnJsonObject t_json){
		p_Update4(t_json);
		return this;
	}
	/**
	 * A null object leaves all fields untouched; missing keys reset their fields to empty, zero or
	 * false.
	 */
	public final int p_Update4(c_EnJsonObject t_json){
		if(t_json!=null){
			this.m_UserId=t_json.p_Get2("us","");
			this.m_name=t_json.p_Get2("nm","");
			this.m_pic=t_json.p_Get5("pc",0);
			this.m_facebookId=t_json.p_Get2("fbid","");
			this.m_Kicked=t_json.p_Get6("ki",false);
			this.m_RemoveTime=t_json.p_Get5("rt",0);
			this.m_JoinTime=t_json.p_Get5("jt",0);
			this.m_ToUserId=t_json.p_Get2("tus","");
		}
		return 0;
	}
}
