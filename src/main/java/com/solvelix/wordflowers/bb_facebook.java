/*
 * Static forwarding functions, one per value the native Facebook side reports. Each passes its
 * arguments unchanged to the c_Facebook method of the same name, which holds the state. Every
 * function but g_FacebookSetPermission returns a fixed 0.
 */
package com.solvelix.wordflowers;

/**
 * Glue through which NativeFacebook reports to c_Facebook. t_fire false resets a value without
 * announcing it.
 */
class bb_facebook{
	public static int g_FacebookSetLoginError(int t_errorCode,int t_errorSubcode,int t_errorCategory,String t_message,boolean t_fire){
		c_Facebook.m_SetLoginError(t_errorCode,t_errorSubcode,t_errorCategory,t_message,t_fire);
		return 0;
	}
	public static int g_FacebookSetUserId(String t_userId,boolean t_fire){
		c_Facebook.m_SetUserId(t_userId,t_fire);
		return 0;
	}
	public static int g_FacebookSetAccessToken(String t_accessToken,boolean t_fire){
		c_Facebook.m_SetAccessToken(t_accessToken,t_fire);
		return 0;
	}
	public static int g_FacebookSetRequests(String t_json,boolean t_fire){
		c_Facebook.m_SetRequests(t_json,t_fire);
		return 0;
	}
	public static int g_FacebookSetFriends(String t_json,boolean t_fire){
		c_Facebook.m_SetFriends(t_json,t_fire);
		return 0;
	}
	public static int g_FacebookSetInvitableFriends(String t_json,boolean t_fire){
		c_Facebook.m_SetInvitableFriends(t_json,t_fire);
		return 0;
	}
	public static int g_FacebookSetScores(String t_scores,boolean t_fire){
		c_Facebook.m_SetScores(t_scores,t_fire);
		return 0;
	}
	public static int g_FacebookSetField(String t_key,String t_value,boolean t_fire){
		c_Facebook.m_SetField(t_key,t_value,t_fire);
		return 0;
	}
	public static int g_FacebookSetPermissionStatusList(String t_json,boolean t_fire){
		c_Facebook.m_SetPermissionStatusList(t_json,t_fire);
		return 0;
	}
	public static int g_FacebookSetPermissionResponse(String t_response,boolean t_fire){
		c_Facebook.m_SetPermissionResponse(t_response,t_fire);
		return 0;
	}
	/**
	 * Unlike the others, this returns the String that c_Facebook.m_SetPermission gives back.
	 */
	public static String g_FacebookSetPermission(String t_permission,boolean t_fire){
		return c_Facebook.m_SetPermission(t_permission,t_fire);
	}
	/**
	 * This takes no t_fire flag, so the status change is always passed on in the same way.
	 */
	public static int g_FacebookSetPermissionStatus(int t_status){
		c_Facebook.m_SetPermissionStatus(t_status);
		return 0;
	}
	/**
	 * The user id array goes to c_Facebook as the same array reference, together with the request
	 * id, error code and message.
	 */
	public static int g_FacebookSetSendResponse(String t_requestId,String[] t_userIds,int t_errorCode,String t_message,boolean t_fire){
		c_Facebook.m_SetSendResponse(t_requestId,t_userIds,t_errorCode,t_message,t_fire);
		return 0;
	}
}
