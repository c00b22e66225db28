/*
 * Keeps the signed-in user id as static state. It raises event 520 when a non-empty id is set and
 * event 521 when the id is cleared. m_SetUserId fires an event only when the id actually changes,
 * and it always clears the connecting flag.
 */
package com.solvelix.wordflowers;

class c_AppleSignIn
{
	static String m_userId;
	static boolean m_connecting;
	public c_AppleSignIn(){
	}
	public static boolean m_Connected(){
		return m_userId.compareTo("")!=0;
	}
	public static boolean m_Connecting2(){
		return m_connecting;
	}
	public static boolean m_Connect(String id){
		m_Connected();
		return false;
	}
	public static int m_Disconnect(){
		if(m_userId.length()!=0){
			m_userId="";
			c_EventManager.m_CallEvent(521,null,null,null);
		}
		return 0;
	}
	public static String m_GetUserId(){
		return m_userId;
	}
	public static int m_SetUserId(String id){
		if(id.compareTo(m_userId)!=0){
			m_userId=id;
			if(id.length()!=0){
				c_EventManager.m_CallEvent(520,null,null,null);
			}else{
				c_EventManager.m_CallEvent(521,null,null,null);
			}
		}
		m_connecting=false;
		return 0;
	}
}
