/*
 * Keeps the Facebook session as static state and forwards commands to NativeFacebook. Request
 * methods such as m_RequestFriends raise a requesting flag and call native code. The matching Set
 * methods, given t_fire true, parse the JSON result into stacks and maps and clear that flag; most
 * of them change nothing when t_fire is false. m_GetConnected derives the connection only from a
 * non-empty m_userId, and m_ResetUser wipes everything: with t_fire false in m_Create and true in
 * m_Logout.
 */
package com.solvelix.wordflowers;

class c_Facebook
{
	static String m_appId;
	static String m_accessToken;
	static String m_userId;
	static c_StringMap14 m_fields;
	static c_Stack33 m_requests;
	static boolean m_requestingRequests;
	/**
	 * Friends in the order the JSON listed them; m_friendsMap indexes the same objects by user id.
	 */
	static c_Stack34 m_friends;
	static c_StringMap13 m_friendsMap;
	static boolean m_requestingFriends;
	static c_Stack34 m_invitableFriends;
	static c_StringMap13 m_invitableFriendsMap;
	static boolean m_requestingInvitableFriends;
	static String m_scores;
	static boolean m_requestingScores;
	static String m_sendRequestID;
	static String[] m_sendUserIDs;
	static int m_loginErrorCode;
	static int m_loginErrorSubcode;
	static int m_loginErrorCategory;
	static String m_loginErrorMessage;
	static int m_sendErrorCode;
	static String m_sendErrorMessage;
	/**
	 * Raised by m_SetUserId when the connected state flips, with the new state stored in
	 * m_connectionStateConnected.
	 */
	static boolean m_connectionStateChanged;
	static boolean m_connectionStateConnected;
	static String m_permissionData;
	static String m_permissionResponse;
	static int m_permissionRequestStatus;
	static c_EnJsonObject m_permissionStatusList;
	/**
	 * Set to 1 by m_ShowInviteDialog, then to 2 by m_SetSendResponse when a request id came back
	 * and to 3 when it is empty.
	 */
	static int m_sendRequestStatus;
	static boolean m_connecting;
	public static boolean m_Cached(){
		return NativeFacebook.Cached();
	}
	/**
	 * Stores the app id and wipes user state with t_fire false before the native layer is created.
	 */
	public static int m_Create(String t_appId,String t_appSecret,int t_type,boolean t_localization,boolean t_debugging){
		m_appId=t_appId;
		m_ResetUser(false);
		c_Util.m_EncodeString("");
		c_Util.m_DecodeString("");
		NativeFacebook.Create(t_appId,t_appSecret,t_type,t_localization,t_debugging);
		return 0;
	}
	/**
	 * Removes only the first local request with a matching id, then asks native code to delete it
	 * even when no local match was found.
	 */
	public static int m_DeleteRequest(String t_requestId){
		int t_j=m_requests.p_Length();
		int t_i=0;
		while(t_i<t_j){
			if(m_requests.p_Get8(t_i).p_RequestId().compareTo(t_requestId)==0){
				m_requests.p_Remove(t_i);
				break;
			}
			t_i+=1;
		}
		NativeFacebook.DeleteRequest(t_requestId);
		return 0;
	}
	public static boolean m_GetConnected(){
		if(!((m_userId).compareTo("")==0)){
			return true;
		}
		return false;
	}
	public static boolean m_GetConnecting(){
		return m_connecting;
	}
	public static String m_GetField(String t_key){
		return m_fields.p_Get7(t_key);
	}
	public static c_FacebookFriend m_GetFriend(int t_index){
		// Out-of-range indexes give null instead of throwing.
		if(t_index>=0 && t_index<m_friends.p_Length()){
			return m_friends.p_Get8(t_index);
		}
		return null;
	}
	public static c_FacebookFriend m_GetFriend2(String t_userId){
		return m_friendsMap.p_Get7(t_userId);
	}
	public static int m_GetNumRequests(){
		return m_requests.p_Length();
	}
	public static c_FacebookRequest m_GetRequest(int t_index){
		if(t_index>=0 && t_index<m_requests.p_Length()){
			return m_requests.p_Get8(t_index);
		}
		return null;
	}
	/**
	 * Linear scan by id; returns the first match, or null.
	 */
	public static c_FacebookRequest m_GetRequest2(String t_requestId){
		int t_j=m_requests.p_Length();
		int t_i=0;
		while(t_i<t_j){
			c_FacebookRequest t_request=m_requests.p_Get8(t_i);
			if(t_request.p_RequestId().compareTo(t_requestId)==0){
				return t_request;
			}
			t_i+=1;
		}
		return null;
	}
	public static boolean m_GetRequestingFriends(){
		return m_requestingFriends;
	}
	public static boolean m_GetRequestingRequests(){
		return m_requestingRequests;
	}
	public static int m_GetSendStatus(){
		return m_sendRequestStatus;
	}
	public static String m_GetUserId(){
		return m_userId;
	}
	public static int m_Init(){
		NativeFacebook.Init();
		return 0;
	}
	public static boolean m_Inited(){
		return NativeFacebook.Inited();
	}
	public static boolean m_Loaded(){
		return NativeFacebook.Loaded();
	}
	/**
	 * Does nothing when already connected; m_connecting stays true until m_SetUserId runs.
	 */
	public static int m_Login(boolean t_force){
		if(!m_GetConnected()){
			m_connecting=true;
			NativeFacebook.Login(t_force);
		}
		return 0;
	}
	public static int m_Logout(){
		// Clears local state with t_fire true before the native logout.
		m_ResetUser(true);
		NativeFacebook.Logout();
		return 0;
	}
	public static void m_RequestFriends(int t_count){
		m_requestingFriends=true;
		NativeFacebook.GetFriends(t_count);
	}
	public static void m_RequestRequests(){
		m_requestingRequests=true;
		NativeFacebook.GetRequests();
	}
	/**
	 * Sends empty values through the bb_facebook setters, with "declined" as the permission
	 * response and -1 as the send error code. Then it clears the local collections and flags
	 * directly, whatever t_fire is.
	 */
	public static int m_ResetUser(boolean t_fire){
		bb_facebook.g_FacebookSetLoginError(0,0,0,"",t_fire);
		bb_facebook.g_FacebookSetUserId("",t_fire);
		bb_facebook.g_FacebookSetAccessToken("",t_fire);
		bb_facebook.g_FacebookSetRequests("",t_fire);
		bb_facebook.g_FacebookSetFriends("",t_fire);
		bb_facebook.g_FacebookSetInvitableFriends("",t_fire);
		bb_facebook.g_FacebookSetScores("",t_fire);
		bb_facebook.g_FacebookSetField("name","",t_fire);
		bb_facebook.g_FacebookSetPermissionStatusList("",t_fire);
		bb_facebook.g_FacebookSetPermissionResponse("declined",t_fire);
		bb_facebook.g_FacebookSetPermission("",t_fire);
		bb_facebook.g_FacebookSetPermissionStatus(0);
		bb_facebook.g_FacebookSetSendResponse("",bb_std_lang.emptyStringArray,-1,"",t_fire);
		m_userId="";
		m_fields.p_Clear();
		m_requests.p_Clear();
		m_requestingRequests=false;
		m_friends.p_Clear();
		m_friendsMap.p_Clear();
		m_requestingFriends=false;
		m_invitableFriends.p_Clear();
		m_invitableFriendsMap.p_Clear();
		m_requestingInvitableFriends=false;
		m_scores="";
		m_requestingScores=false;
		return 0;
	}
	public static int m_Resume(){
		NativeFacebook.Resume();
		return 0;
	}
	public static int m_SetAccessToken(String t_accessToken,boolean t_fire){
		if(t_fire){
			m_accessToken=t_accessToken;
		}
		return 0;
	}
	public static int m_SetField(String t_key,String t_value,boolean t_fire){
		if(t_fire){
			m_fields.p_Set2(t_key,t_value);
		}
		return 0;
	}
	/**
	 * Rebuilds both the ordered stack and the user-id map from scratch. Empty JSON leaves them
	 * empty, null array entries are skipped, and the requesting flag clears either way.
	 */
	public static int m_SetFriends(String t_json,boolean t_fire){
		if(t_fire){
			m_friends.p_Clear();
			m_friendsMap.p_Clear();
			if(t_json.length()!=0){
				c_EnJsonArray t_friendsArr=new c_EnJsonArray().m_EnJsonArray_new2(t_json);
				int t_j=t_friendsArr.p_Length();
				int t_i=0;
				while(t_i<t_j){
					c_EnJsonObject t_friendObj=t_friendsArr.p_GetObject2(t_i);
					if(t_friendObj!=null){
						c_FacebookFriend t_friend=new c_FacebookFriend().m_FacebookFriend_new(t_friendObj);
						m_friends.p_Push338(t_friend);
						m_friendsMap.p_Set42(t_friend.p_UserId(),t_friend);
					}
					t_i+=1;
				}
			}
			m_requestingFriends=false;
		}
		return 0;
	}
	/**
	 * Same rebuild as m_SetFriends, for the invitable list and its map.
	 */
	public static int m_SetInvitableFriends(String t_json,boolean t_fire){
		if(t_fire){
			m_invitableFriends.p_Clear();
			m_invitableFriendsMap.p_Clear();
			if(t_json.length()!=0){
				c_EnJsonArray t_friendsArr=new c_EnJsonArray().m_EnJsonArray_new2(t_json);
				int t_j=t_friendsArr.p_Length();
				int t_i=0;
				while(t_i<t_j){
					c_EnJsonObject t_friendObj=t_friendsArr.p_GetObject2(t_i);
					if(t_friendObj!=null){
						c_FacebookFriend t_friend=new c_FacebookFriend().m_FacebookFriend_new(t_friendObj);
						m_invitableFriends.p_Push338(t_friend);
						m_invitableFriendsMap.p_Set42(t_friend.p_UserId(),t_friend);
					}
					t_i+=1;
				}
			}
			m_requestingInvitableFriends=false;
		}
		return 0;
	}
	public static int m_SetLoginError(int t_errorCode,int t_errorSubcode,int t_errorCategory,String t_message,boolean t_fire){
		if(t_fire){
			m_loginErrorCode=t_errorCode;
			m_loginErrorSubcode=t_errorSubcode;
			m_loginErrorCategory=t_errorCategory;
			m_loginErrorMessage=t_message;
		}
		return 0;
	}
	public static String m_SetPermission(String t_permission,boolean t_fire){
		// Stores the permission whatever t_fire is, and always returns an empty string.
		m_permissionData=t_permission;
		return "";
	}
	public static void m_SetPermissionResponse(String t_response,boolean t_fire){
		if(t_fire){
			m_permissionResponse=t_response;
		}
	}
	public static void m_SetPermissionStatus(int t_response){
		m_permissionRequestStatus=t_response;
	}
	public static void m_SetPermissionStatusList(String t_json,boolean t_fire){
		if(t_fire){
			// Empty JSON sets the list to null instead of parsing it.
			if((t_json).compareTo("")!=0){
				m_permissionStatusList=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
			}else{
				m_permissionStatusList=null;
			}
		}
	}
	/**
	 * Same rebuild as m_SetFriends, for app requests, with no id map.
	 */
	public static int m_SetRequests(String t_json,boolean t_fire){
		if(t_fire){
			m_requests.p_Clear();
			if(t_json.length()!=0){
				c_EnJsonArray t_requestsArr=new c_EnJsonArray().m_EnJsonArray_new2(t_json);
				int t_j=t_requestsArr.p_Length();
				int t_i=0;
				while(t_i<t_j){
					c_EnJsonObject t_requestObj=t_requestsArr.p_GetObject2(t_i);
					if(t_requestObj!=null){
						m_requests.p_Push335(new c_FacebookRequest().m_FacebookRequest_new(t_requestObj));
					}
					t_i+=1;
				}
			}
			m_requestingRequests=false;
		}
		return 0;
	}
	public static int m_SetScores(String t_scores,boolean t_fire){
		if(t_fire){
			m_scores=t_scores;
			m_requestingScores=false;
		}
		return 0;
	}
	public static void m_SetSendResponse(String t_requestId,String[] t_userIds,int t_errorCode,String t_message,boolean t_fire){
		if(t_fire){
			m_sendRequestID=t_requestId;
			m_sendUserIDs=t_userIds;
			m_sendErrorCode=t_errorCode;
			// Plus signs in the message become spaces.
			m_sendErrorMessage=bb_std_lang.replace(t_message,"+"," ");
			if(m_sendRequestID.length()!=0){
				m_SetSendStatus(2);
			}else{
				m_SetSendStatus(3);
			}
		}
	}
	public static int m_SetSendStatus(int t_status){
		m_sendRequestStatus=t_status;
		return 0;
	}
	public static int m_SetUserId(String t_userId,boolean t_fire){
		if(t_fire){
			// Compares the connection state before and after, so the change flag is raised only on
			// a real transition, such as empty to non-empty; switching between two non-empty ids
			// raises nothing.
			boolean t_wasConnected=m_GetConnected();
			m_userId=t_userId;
			m_connecting=false;
			boolean t_isConnected=m_GetConnected();
			if(t_wasConnected!=t_isConnected){
				m_connectionStateConnected=t_isConnected;
				m_connectionStateChanged=true;
			}
		}
		return 0;
	}
	public static int m_ShowInviteDialog(String t_message,String t_recipientIds){
		m_sendRequestStatus=1;
		NativeFacebook.ShowInviteDialog(t_message,t_recipientIds);
		return 0;
	}
	public static int m_Suspend(){
		NativeFacebook.Suspend();
		return 0;
	}
}
