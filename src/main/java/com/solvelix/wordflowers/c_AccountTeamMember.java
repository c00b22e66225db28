/*
 * Represents one team member tied to its owning team, filled from explicit values or from server
 * JSON. The getters for name, picture, Facebook id, brilliance and levels prefer the local
 * account's live values when the member is the local user, and otherwise return the stored copy.
 * Update4 merges a partial JSON record, changing only the keys present. It reports changes back to
 * the team through the team's flags, its switched-members stack and its updated-profiles map.
 */
package com.solvelix.wordflowers;

class c_AccountTeamMember
{
	String m_UserId;
	String m_facebookId;
	int m_pic;
	c_AccountTeam m_Team;
	int m_JoinTime;
	String m_name;
	int m_brilliance;
	int m_levels;
	int m_helps;
	int m_helpTime;
	int m_CollectTime;
	String m_FromUserId;
	int m_Stamp;
	c_AccountTeamMember(){
		this.m_UserId="";
		this.m_facebookId="";
		this.m_pic=0;
		this.m_Team=null;
		this.m_JoinTime=0;
		this.m_name="";
		this.m_brilliance=0;
		this.m_levels=0;
		this.m_helps=0;
		this.m_helpTime=0;
		this.m_CollectTime=0;
		this.m_FromUserId="";
		this.m_Stamp=0;
	}
	public final c_AccountTeamMember m_AccountTeamMember_new(c_AccountTeam t_team){
		this.m_Team=t_team;
		return this;
	}
	/**
	 * The join time is set to the current server time rather than passed in.
	 */
	public final c_AccountTeamMember m_AccountTeamMember_new2(c_AccountTeam t_team,String t_userId,String t_name,int t_pic,String t_facebookId,int t_brilliance,int t_levels){
		this.m_Team=t_team;
		this.m_UserId=t_userId;
		this.m_JoinTime=c_Account.m_GetServerTime();
		this.m_name=t_name;
		this.m_pic=t_pic;
		this.m_facebookId=t_facebookId;
		this.m_brilliance=t_brilliance;
		this.m_levels=t_levels;
		return this;
	}
	public final c_AccountTeamMember m_AccountTeamMember_new3(c_AccountTeam t_team,c_EnJsonObject t_json){
		this.m_Team=t_team;
		p_Update4(t_json);
		return this;
	}
	public final c_AccountTeamMember m_AccountTeamMember_new4(){
		return this;
	}
	public final int p_Brilliance(){
		if(p_Me()){
			return c_AppData.m_GetBrilliance();
		}else{
			return this.m_brilliance;
		}
	}
	public final int p_Brilliance2(int t_brilliance){
		m_brilliance=t_brilliance;
		return 0;
	}
	public final String p_FacebookId(){
		if(p_Me()){
			// The account's own Facebook id is used only when it is non-empty; otherwise the
			// stored id is returned.
			String t_myId=c_Account.m_GetFacebookId();
			if(t_myId.length()!=0){
				return t_myId;
			}
		}
		return this.m_facebookId;
	}
	public final int p_FacebookId2(String t_id){
		this.m_facebookId=t_id;
		return 0;
	}
	public final int p_HelpTime(){
		return this.m_helpTime;
	}
	public final int p_HelpTime2(int t_time){
		this.m_helpTime=t_time;
		return 0;
	}
	public final int p_Helps(){
		// The stored count only applies while c_AccountTeam.m_CheckHelpTime accepts the stored
		// help time; otherwise this reports 0.
		if(c_AccountTeam.m_CheckHelpTime(this.m_helpTime)){
			return this.m_helps;
		}
		return 0;
	}
	public final int p_Helps2(int t_helps){
		this.m_helps=t_helps;
		return 0;
	}
	/**
	 * Returns a Facebook Graph picture URL when there is a Facebook id and fbPics is true.
	 * Otherwise it returns a portrait name padded to three digits: pic 7 gives "portrait007", 42
	 * gives "portrait042" and 123 gives "portrait123". A pic of 0 gives an empty string.
	 */
	public final String p_Image2(boolean t_fbPics){
		String t_fId=p_FacebookId();
		if(t_fId.length()!=0 && t_fbPics){
			return "https://graph.facebook.com/"+t_fId+"/picture?width=128&height=128";
		}else{
			int t_pic=p_Pic();
			if(t_pic==0){
				return "";
			}
			if(t_pic<10){
				return "portrait00"+String.valueOf(t_pic);
			}
			if(t_pic<100){
				return "portrait0"+String.valueOf(t_pic);
			}
			return "portrait"+String.valueOf(t_pic);
		}
	}
	public final int p_Levels(){
		if(p_Me()){
			return c_AppData.m_GetLevels();
		}
		return this.m_levels;
	}
	public final int p_Levels2(int t_levels){
		this.m_levels=t_levels;
		return 0;
	}
	public final boolean p_Me(){
		return m_UserId.compareTo(c_Account.m_GetUserId())==0;
	}
	/**
	 * For the local user the name falls back from the account username, to the public Facebook
	 * name, to the literal "You".
	 */
	public final String p_Name(){
		if(p_Me()){
			String t_myName=c_Account.m_GetUsername();
			if(t_myName.length()!=0){
				return t_myName;
			}
			t_myName=c_AccountFacebook.m_GetPublicName();
			if(t_myName.length()!=0){
				return t_myName;
			}
			return "You";
		}
		return this.m_name;
	}
	public final int p_Name2(String t_name){
		this.m_name=t_name;
		return 0;
	}
	/**
	 * An account picture of 0 counts as unset, so the stored picture is used instead.
	 */
	public final int p_Pic(){
		if(p_Me()){
			int t_myPic=c_Account.m_GetUserPic();
			if(t_myPic!=0){
				return t_myPic;
			}
		}
		return this.m_pic;
	}
	public final int p_Pic2(int t_pic){
		this.m_pic=t_pic;
		return 0;
	}
	/**
	 * The json must be non-null, and m_Team must be set whenever any tracked field changes, since
	 * both are dereferenced without checks. The user id is always overwritten, becoming empty if
	 * "us" is missing. The return value is true only for changes to brilliance, levels, helps,
	 * help time, join time, collect time or from-user. Changes to name, picture or Facebook id
	 * only raise the profile flags. The stamp never counts as a change.
	 */
	public final boolean p_Update4(c_EnJsonObject t_json){
		boolean t_levelChange=false;
		boolean t_profileUpdate=false;
		this.m_UserId=t_json.p_Get2("us","");
		if(t_json.p_Contains("nm")){
			String t_name=t_json.p_Get2("nm","");
			if(this.m_name.compareTo(t_name)!=0){
				this.m_name=t_name;
				t_profileUpdate=true;
			}
		}
		if(t_json.p_Contains("pc")){
			int t_pic=t_json.p_Get5("pc",0);
			if(this.m_pic!=t_pic){
				this.m_pic=t_pic;
				t_profileUpdate=true;
			}
		}
		if(t_json.p_Contains("fbid")){
			String t_facebookId=t_json.p_Get2("fbid","");
			if(this.m_facebookId.compareTo(t_facebookId)!=0){
				this.m_facebookId=t_facebookId;
				t_profileUpdate=true;
			}
		}
		if(t_json.p_Contains("br")){
			int t_brilliance=t_json.p_Get5("br",0);
			if(this.m_brilliance!=t_brilliance){
				this.m_brilliance=t_brilliance;
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("lv")){
			int t_levels=t_json.p_Get5("lv",0);
			if(this.m_levels!=t_levels){
				this.m_levels=t_levels;
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("he")){
			int t_helps=t_json.p_Get5("he",0);
			if(this.m_helps!=t_helps){
				this.m_helps=t_helps;
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("ht")){
			int t_helpTime=t_json.p_Get5("ht",0);
			if(this.m_helpTime!=t_helpTime){
				this.m_helpTime=t_helpTime;
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("jt")){
			int t_joinTime=t_json.p_Get5("jt",0);
			if(this.m_JoinTime!=t_joinTime){
				this.m_JoinTime=t_joinTime;
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("ct")){
			int t_collectTime=t_json.p_Get5("ct",0);
			if(this.m_CollectTime!=t_collectTime){
				this.m_CollectTime=t_collectTime;
				// A new collect time clears this member's help request on the team, passing the
				// new time.
				this.m_Team.p_ClearHelpRequest(this.m_UserId,this.m_CollectTime);
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("fus")){
			String t_FromUserId=t_json.p_Get2("fus","");
			if(this.m_FromUserId.compareTo(t_FromUserId)!=0){
				this.m_FromUserId=t_FromUserId;
				// A changed "fus" value queues this member on the team's switched-members stack.
				this.m_Team.m_switchedMembers.p_Push1139(this);
				t_levelChange=true;
			}
		}
		if(t_json.p_Contains("sp")){
			this.m_Stamp=t_json.p_Get5("sp",0);
		}
		if(t_levelChange || t_profileUpdate){
			this.m_Team.m_membersUpdated=true;
		}
		if(t_profileUpdate){
			this.m_Team.m_memberProfilesUpdated=true;
			// Records this member in the team's updated-profiles map under its user id.
			this.m_Team.m_updatedMemberProfiles.p_Set89(this.m_UserId,this);
		}
		return t_levelChange;
	}
}
