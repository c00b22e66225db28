package com.solvelix.wordflowers;

/**
 * A Facebook friend from the Graph friends list (its "id").
 */
class c_FacebookFriend{
	String m_userId="";
	public final c_FacebookFriend m_FacebookFriend_new(c_EnJsonObject t_json){
		this.m_userId=t_json.p_GetString("id","");
		return this;
	}
	public final String p_UserId(){
		return this.m_userId;
	}
}
