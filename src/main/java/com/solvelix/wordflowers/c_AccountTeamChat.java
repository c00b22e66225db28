/*
 * Holds one team chat entry, built fresh for the local user, from explicit values or from a server
 * JSON object, and tracks the help given on type 1 entries. Every constructor method first takes a
 * locally unique id from a shared static counter. Helper user ids collect in a string stack that
 * is created lazily and fed by AddHelpers, SendHelp or a full replacement in Update4. HelpCount,
 * CanSendHelp and CanCollectHelp read that stack. Expired combines the help state, the collected
 * flag and the age of type 7 entries, and caches a positive result in the expired flag.
 */
package com.solvelix.wordflowers;

class c_AccountTeamChat
{
	int m_ChatType;
	int m_Time;
	String m_UserId;
	int m_ChatId;
	String m_ServerChatId;
	String m_name;
	int m_pic;
	String m_facebookId;
	String m_ToChatId;
	String m_Message;
	boolean m_Collected;
	boolean m_Reported;
	boolean m_expired;
	c_EnStringStack m_Helpers;
	/**
	 * While nonzero and still ahead of bb_app.g_Millisecs(), Expired reports false whatever else
	 * holds.
	 */
	int m_delayExpiredTime;
	/**
	 * Shared by all instances and never reset here, so ids count up from 0 by one per constructed
	 * entry.
	 */
	static int m_nextChatId;
	c_AccountTeamChat(){
		this.m_ChatType=0;
		this.m_Time=0;
		this.m_UserId="";
		this.m_ChatId=0;
		this.m_ServerChatId="";
		this.m_name="";
		this.m_pic=0;
		this.m_facebookId="";
		this.m_ToChatId="";
		this.m_Message="";
		this.m_Collected=false;
		this.m_Reported=false;
		this.m_expired=false;
		this.m_Helpers=null;
		this.m_delayExpiredTime=0;
	}
	public final c_AccountTeamChat m_AccountTeamChat_new(){
		p_SetChatId();
		return this;
	}
	public final c_AccountTeamChat m_AccountTeamChat_new2(c_EnJsonObject t_json){
		p_SetChatId();
		p_Update4(t_json);
		return this;
	}
	public final c_AccountTeamChat m_AccountTeamChat_new3(int t_ChatType,int t_Time,String t_UserId,String t_name,int t_pic,String t_facebookId,String t_ToChatId,String t_Message){
		p_SetChatId();
		this.m_ChatType=t_ChatType;
		this.m_Time=t_Time;
		this.m_UserId=t_UserId;
		this.m_name=t_name;
		this.m_pic=t_pic;
		this.m_facebookId=t_facebookId;
		this.m_ToChatId=t_ToChatId;
		this.m_Message=t_Message;
		return this;
	}
	/**
	 * Stamps the current server time and the local account's id, name, picture and Facebook id, so
	 * the entry is authored by this user.
	 */
	public final c_AccountTeamChat m_AccountTeamChat_new4(int t_ChatType,String t_ToChatId,String t_Message){
		p_SetChatId();
		this.m_ChatType=t_ChatType;
		this.m_Time=c_Account.m_GetServerTime();
		this.m_UserId=c_Account.m_GetUserId();
		this.m_name=c_Account.m_GetUsername();
		this.m_pic=c_Account.m_GetUserPic();
		this.m_facebookId=c_Account.m_GetFacebookId();
		this.m_ToChatId=t_ToChatId;
		this.m_Message=t_Message;
		return this;
	}
	/**
	 * Returns true only when at least one id was added; a null or empty list returns false. The
	 * first call copies every id without checking for duplicates. Later calls skip ids already
	 * present, so helpers {a} plus list {a,b} pushes only b and returns true.
	 */
	public final boolean p_AddHelpers(c_EnStringStack t_helperList){
		if(t_helperList==null){
			return false;
		}
		int t_helperCount=t_helperList.p_Length();
		if(t_helperCount==0){
			return false;
		}
		if(this.m_Helpers==null){
			this.m_Helpers=new c_EnStringStack().m_EnStringStack_new3();
			for(int t_i=0;t_i<t_helperCount;t_i=t_i+1){
				this.m_Helpers.p_Push(t_helperList.p_Get8(t_i));
			}
			return true;
		}
		boolean t_ret=false;
		for(int t_i2=0;t_i2<t_helperCount;t_i2=t_i2+1){
			String t_helperId=t_helperList.p_Get8(t_i2);
			if(!m_Helpers.p_Contains(t_helperId)){
				m_Helpers.p_Push(t_helperId);
				t_ret=true;
			}
		}
		return t_ret;
	}
	public final boolean p_CanCollectHelp(){
		// A type 1 entry becomes collectable once two or more helpers are recorded and it has not
		// been collected yet.
		if(m_ChatType==1 && !m_Collected && p_HelpCount()>=2){
			return true;
		}else{
			return false;
		}
	}
	public final boolean p_CanSendHelp(String t_userId){
		// Sending is allowed while fewer than two helpers are recorded and the given user is not
		// already one of them.
		if(m_ChatType==1 && p_HelpCount()<2 && !p_DidSendHelp(t_userId)){
			return true;
		}else{
			return false;
		}
	}
	public final boolean p_DidSendHelp(String t_userId){
		return m_Helpers!=null && m_Helpers.p_Contains(t_userId);
	}
	/**
	 * The delay check runs first, so a pending delay hides even an already expired entry; once the
	 * delay has passed it is cleared, and later calls skip it. A type 1 entry expires once it is
	 * collected, or, when it belongs to another user, once it is collectable or the local user has
	 * helped. Only a newly found expiry marks the local account data dirty; the cached early
	 * return does not.
	 */
	public final boolean p_Expired(){
		if(m_delayExpiredTime!=0){
			if(bb_app.g_Millisecs()<m_delayExpiredTime){
				return false;
			}
			m_delayExpiredTime=0;
		}
		if(m_expired){
			return true;
		}
		if(m_ChatType==1){
			if(m_Collected || (!p_Me() && p_CanCollectHelp()) || (!p_Me() && p_DidSendHelp(c_Account.m_GetUserId()))){
			}else{
				return false;
			}
			m_expired=true;
		}else{
			if(m_ChatType==7){
				// uncollected join requests expire after an hour
				if(!m_Collected && c_Account.m_GetServerTime()-m_Time>=3600){
				}else{
					return false;
				}
				m_expired=true;
				c_AccountTeam.m_UpdateJoinRequestCount();
			}else{
				return false;
			}
		}
		c_Account.m_SetLocalDirty(true,false);
		return true;
	}
	public final int p_HelpCount(){
		if(m_Helpers!=null){
			return m_Helpers.p_Length();
		}
		return 0;
	}
	public final boolean p_Me(){
		return m_UserId.compareTo(c_Account.m_GetUserId())==0;
	}
	/**
	 * Adds the user only when CanSendHelp allows it, and creates the helper stack on the first
	 * help.
	 */
	public final boolean p_SendHelp(String t_userId){
		if(p_CanSendHelp(t_userId)){
			if(m_Helpers==null){
				m_Helpers=new c_EnStringStack().m_EnStringStack_new3();
			}
			m_Helpers.p_Push(t_userId);
			return true;
		}
		return false;
	}
	public final int p_SetChatId(){
		this.m_ChatId=m_nextChatId;
		m_nextChatId+=1;
		return 0;
	}
	/**
	 * A null object leaves every field unchanged. Keys that are missing reset their fields to
	 * empty, zero or false rather than keeping the old values. The time falls back to "st" when
	 * "tm" is absent or 0. The helper list is replaced as a whole, and a missing "he" drops it,
	 * which resets HelpCount to 0.
	 */
	public final int p_Update4(c_EnJsonObject t_json){
		if(t_json!=null){
			this.m_ServerChatId=t_json.p_Get2("ci","");
			this.m_ChatType=t_json.p_Get5("ct",0);
			this.m_Time=t_json.p_Get5("tm",0);
			if(this.m_Time==0){
				this.m_Time=t_json.p_Get5("st",0);
			}
			this.m_UserId=t_json.p_Get2("us","");
			this.m_name=t_json.p_Get2("nm","");
			this.m_pic=t_json.p_Get5("pc",0);
			this.m_facebookId=t_json.p_Get2("fbid","");
			this.m_ToChatId=t_json.p_Get2("tci","");
			this.m_Message=c_Util.m_DecodeString(t_json.p_Get2("me",""));
			this.m_Collected=t_json.p_Get6("co",false);
			this.m_Reported=t_json.p_Get6("re",false);
			this.m_expired=t_json.p_Get6("ex",false);
			c_EnJsonArray t_helperList=t_json.p_GetArray("he");
			if(t_helperList!=null){
				if(this.m_Helpers==null){
					this.m_Helpers=new c_EnStringStack().m_EnStringStack_new3();
				}else{
					this.m_Helpers.p_Clear();
				}
				int t_length=t_helperList.p_Length();
				for(int t_i=0;t_i<t_length;t_i=t_i+1){
					this.m_Helpers.p_Push(t_helperList.p_GetString2(t_i,""));
				}
			}else{
				this.m_Helpers=null;
			}
		}
		return 0;
	}
}
