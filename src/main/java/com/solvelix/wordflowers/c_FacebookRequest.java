package com.solvelix.wordflowers;

/**
 * A Facebook app request sent to the player; the game only needs its "id" (to delete it).
 */
class c_FacebookRequest{
	String m_requestId="";
	public final c_FacebookRequest m_FacebookRequest_new(c_EnJsonObject t_json){
		this.m_requestId=t_json.p_GetString("id","");
		return this;
	}
	public final String p_RequestId(){
		return this.m_requestId;
	}
}
