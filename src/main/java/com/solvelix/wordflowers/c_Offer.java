/*
 * Holds an offer's product id, announced flag and expiration time, and round-trips them through
 * JSON under the keys id, an and ex.
 */
package com.solvelix.wordflowers;

class c_Offer extends Object{
	String m_ProductID="";
	boolean m_Announced=false;
	int m_Expiration=0;
	public final c_Offer m_Offer_new(c_EnJsonObject t_data){
		this.m_ProductID=t_data.p_GetString("id","null");
		this.m_Announced=t_data.p_GetBool("an",false);
		this.m_Expiration=t_data.p_GetInt("ex",0);
		return this;
	}
	public final c_Offer m_Offer_new2(String t_productID,int t_expiration,boolean t_announced){
		this.m_ProductID=t_productID;
		this.m_Expiration=t_expiration;
		this.m_Announced=t_announced;
		return this;
	}
	public final c_Offer m_Offer_new3(){
		return this;
	}
	public final c_EnJsonObject p_CreateJson(){
		c_EnJsonObject t_data=new c_EnJsonObject().m_EnJsonObject_new();
		t_data.p_Set2("id",m_ProductID);
		t_data.p_Set6("an",m_Announced);
		t_data.p_Set5("ex",m_Expiration);
		return t_data;
	}
	public final boolean p_Expired(){
		int t_now=c_Util.m_UTCTime();
		// An offer read without ex gets 0, so it reads as expired whenever the clock is past 0.
		return t_now>m_Expiration;
	}
}
