/*
 * Tracks one tournament for the local player: its start and end times, score, group, prizes, team
 * members and a leaderboard of players. An instance is built from saved or server JSON, written
 * back with p_LocalSave using the same short keys, and moved forward by repeated p_Update2 calls,
 * which set the started, ended and expired flags against server time and send score data once
 * m_sendDataTime is due. Scores come in through p_EnterTournament and p_PostScore, which call
 * p_PostData to schedule a send. p_OnHttpRequestComplete merges server replies, taking only higher
 * scores and awards and a real group. Team events keep a member per user id and sum the member
 * scores into m_score.
 */
package com.solvelix.wordflowers;

/**
 * Implements both callbacks: p_HandleEvent reacts to player-id changes, and
 * p_OnHttpRequestComplete tells its three requests apart by object identity.
 */
class c_TournamentData implements c_EventParser,c_IOnHttpRequestComplete{
	c_TournamentEvent m_event=null;
	c_EventWatcher m_eventWatcher=null;
	int m_tournamentId=0;
	int m_startTime=0;
	int m_endTime=0;
	/**
	 * The group id "0" means no group is assigned yet. Sending, ranking and leaderboard requests
	 * all branch on it.
	 */
	String m_groupId="0";
	String m_tournamentPlayerId="";
	/**
	 * Holds the previous player id after a switch, until the change-id request succeeds and clears
	 * it.
	 */
	String m_oldTournamentPlayerId="";
	int m_score=0;
	/**
	 * The score used to enter. The next p_PostScore subtracts it so that the entry score is not
	 * counted twice.
	 */
	int m_preScore=0;
	/**
	 * Server time of the last score post. It breaks ties on the leaderboard, where the earlier
	 * post ranks higher.
	 */
	int m_posted=0;
	/**
	 * Zero until awarded. p_PostAwarded sets it to the server time, and p_ForceExpire sets it to
	 * 1.
	 */
	int m_awarded=0;
	String m_metadataId="event1";
	String m_metadataText="";
	String m_name="STAR TOURNAMENT";
	String m_description="";
	String m_bannerImage="star_banner";
	String m_resultsBannerImage="";
	String m_iconImage="";
	c_TournamentPrize m_defaultPrize=new c_TournamentPrize().m_TournamentPrize_new(0,0);
	c_EnStack46 m_prizes=new c_EnStack46().m_EnStack_new();
	/**
	 * m_memberList and m_members hold the same member objects. The list keeps insertion order and
	 * the map gives lookup by user id, and p_GetMember2 adds to both.
	 */
	c_EnStack47 m_memberList=new c_EnStack47().m_EnStack_new();
	c_StringMap17 m_members=new c_StringMap17().m_StringMap_new();
	c_StringMap18 m_players=new c_StringMap18().m_StringMap_new();
	/**
	 * Built from m_players by p_CreateLeaderboard, sorted best first. Positions and ranks are read
	 * from this list only.
	 */
	c_EnStack48 m_leaderboard=new c_EnStack48().m_EnStack_new();
	boolean m_started=false;
	boolean m_ended=false;
	boolean m_expired=false;
	c_HttpRequest m_changeUserIdReq=null;
	int m_memberStamp=0;
	/**
	 * Zero means no send is pending. Any other value is the UTC time after which p_Update2 posts
	 * the data.
	 */
	int m_sendDataTime=0;
	boolean m_resultsPrize=false;
	c_HttpRequest m_sendDataReq=null;
	int m_stamp=0;
	boolean m_results=false;
	c_HttpRequest m_getLeaderboardReq=null;
	boolean m_getLeaderboardReqResults=false;
	boolean m_sendDataReqResults=false;
	int m_resultsTime=0;
	/**
	 * Seconds between results polls. It grows by 5 per poll and stops at 60.
	 */
	int m_resultsInterval=0;
	int m_refreshedTime=0;
	/**
	 * Retry delay for sends. It grows after failures and while waiting for a group, capped at 30.
	 */
	int m_resendDataTime=0;
	boolean m_waitingForGroup=false;

	public final c_TournamentData m_TournamentData_new(c_TournamentEvent t_event){
		this.m_event=t_event;
		p_WatchEvents();
		return this;
	}
	public final c_TournamentData m_TournamentData_new2(c_TournamentEvent t_event,c_EnJsonObject t_jsonData){
		// Sets state from server JSON. Metadata and members load before p_SetupStateValues,
		// because p_Entered reads member scores for team events. The local player is refreshed
		// only after the flags are set.
		this.m_event=t_event;
		this.m_tournamentId=t_jsonData.p_Get5("id",0);
		this.m_startTime=t_jsonData.p_Get5("st",0);
		this.m_endTime=t_jsonData.p_Get5("et",0);
		this.m_groupId=t_jsonData.p_Get2("gp","0");
		this.m_tournamentPlayerId=t_jsonData.p_Get2("tu","");
		this.m_oldTournamentPlayerId=t_jsonData.p_Get2("otu","");
		this.m_score=t_jsonData.p_Get5("sc",0);
		this.m_preScore=t_jsonData.p_Get5("psc",0);
		this.m_posted=t_jsonData.p_Get5("po",0);
		this.m_awarded=t_jsonData.p_Get5("aw",0);
		this.m_metadataId=t_jsonData.p_Get2("mdi","");
		p_LoadMetadata(t_jsonData.p_Get2("mdt",""));
		if(p_TeamEvent()){
			// false stops p_UpdateMembers from refreshing the local player here, since that
			// happens below once the state flags are set.
			p_UpdateMembers(t_jsonData.p_GetArray("mb"),false);
		}
		p_SetupStateValues();
		p_UpdateLocalPlayer();
		p_WatchEvents();
		// With no stored id, the current player id is taken only once the player has entered. With
		// a stored id, it is compared for a switch.
		if(m_tournamentPlayerId.length()==0){
			if(p_Entered() && m_event.p_GetPlayerId().length()!=0){
				this.m_tournamentPlayerId=m_event.p_GetPlayerId();
				c_Account.m_SetLocalDirty(true,true);
			}
		}else{
			p_CheckForPlayerIdChange();
		}
		return this;
	}
	public final c_TournamentData m_TournamentData_new3(){
		return this;
	}
	public final int p_WatchEvents(){
		// Team events listen to 10120 and others to 10050. p_HandleEvent applies the same pairing,
		// so only the matching event triggers the id check.
		this.m_eventWatcher=c_EventWatcher.m_Create(this);
		if(p_TeamEvent()){
			m_eventWatcher.p_WatchEvent(10120);
		}else{
			m_eventWatcher.p_WatchEvent(10050);
		}
		return 0;
	}
	/**
	 * Runs when the player id may have changed. A team event that is running or not yet started is
	 * force-expired on any mismatch. A running solo event keeps its score under the new id and
	 * reports the switch to the server.
	 */
	public final void p_CheckForPlayerIdChange(){
		if(c_Account.m_GetUsername().length()!=0){
			if(c_AppData.m_NeedTutorial(22)!=0){
				p_SetTutorialsDone();
			}
		}
		String t_newPlayerId=m_event.p_GetPlayerId();
		if(p_TeamEvent()){
			// The server time has not reached m_startTime yet, or the event has already started.
			// In either case the event must also not have ended.
			if(((m_started) || (m_startTime>=c_Account.m_GetServerTime())) && !m_ended){
				if(m_tournamentPlayerId.compareTo(t_newPlayerId)!=0){
					p_ForceExpire();
				}
			}
		}else{
			if(m_started && !m_ended){
				if(m_tournamentPlayerId.length()!=0){
					if(m_tournamentPlayerId.compareTo(t_newPlayerId)!=0){
						if(t_newPlayerId.length()!=0){
							m_oldTournamentPlayerId=m_tournamentPlayerId;
							m_tournamentPlayerId=t_newPlayerId;
							// Merges leaderboard entries. If both ids have entries, the new one
							// keeps the higher score and the old one gets -1, which
							// p_CreateLeaderboard skips. If only the old one exists, it is
							// relabeled with the new id.
							c_TournamentPlayer t_oldPlayerData=p_GetPlayer3(m_oldTournamentPlayerId);
							if(t_oldPlayerData!=null){
								c_TournamentPlayer t_newPlayerData=p_GetPlayer3(m_tournamentPlayerId);
								if(t_newPlayerData!=null){
									if(t_oldPlayerData.m_score>t_newPlayerData.m_score){
										t_newPlayerData.m_score=t_oldPlayerData.m_score;
									}
									t_oldPlayerData.m_score=-1;
								}else{
									t_oldPlayerData.m_playerId=m_tournamentPlayerId;
								}
								p_UpdateLocalPlayer();
							}
						}
					}
				}else{
					// With no stored id, the new id is adopted only if the leaderboard already
					// knows it, and its score and post time are copied over.
					c_TournamentPlayer t_playerData=p_GetPlayer3(t_newPlayerId);
					if(t_playerData!=null){
						m_tournamentPlayerId=t_newPlayerId;
						m_score=t_playerData.p_Score();
						m_posted=t_playerData.p_Posted();
						c_Account.m_SetLocalDirty(true,true);
						p_UpdateLocalPlayer();
					}
				}
				// The request is sent whenever a solo event is running, whichever branch ran
				// above. Its reply clears m_oldTournamentPlayerId.
				m_changeUserIdReq=c_Account.m_ServerPost("chtui","&nu="+t_newPlayerId+"&ou="+m_oldTournamentPlayerId+"&ti="+String.valueOf(m_tournamentId)+"&nm="+c_Util.m_EncodeString(c_Account.m_GetUsername())+"&fb="+c_Account.m_GetFacebookId(),"",this,false,true);
			}
		}
	}
	public final boolean p_TeamEvent(){
		return m_event.m_teamEvent;
	}
	@Override
	public final int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_event==10050){
			if(!p_TeamEvent()){
				p_CheckForPlayerIdChange();
			}
		}else{
			if(t_event==10120){
				if(p_TeamEvent()){
					p_CheckForPlayerIdChange();
				}
			}
		}
		return 0;
	}
	/**
	 * Applies the state rules once after loading. The start and end flags change only while online
	 * and once server time is no longer dirty. The expiry rules check the current server time.
	 */
	public final int p_SetupStateValues(){
		// p_VerifyReadyToStart returns 0 for team events, so this class sets m_started only for
		// solo events, apart from restoring it in p_LocalLoad.
		if(!m_started && !c_Account.m_GetServerTimeDirty() && c_Reachability.m_IsOnline() && p_VerifyReadyToStart()!=0){
			m_started=true;
			if(!p_VerifyCanStart()){
				p_ForceExpire();
			}
			c_Account.m_SetLocalDirty(true,true);
		}
		if(!m_ended && !c_Account.m_GetServerTimeDirty() && c_Reachability.m_IsOnline() && c_Account.m_GetServerTime()>=m_endTime){
			m_ended=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		// A started event the player never entered expires within p_CutOffTime of the end. For
		// example, start 1000 and end 7000 give a cut-off of 1000, so it expires from server time
		// 6000.
		if(m_started && !p_Entered() && !m_expired && c_Account.m_GetServerTime()>=m_endTime-p_CutOffTime()){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		// An entered event that ended but was never awarded expires 604800 after m_endTime.
		if(m_ended && p_Entered() && m_awarded==0 && !m_expired && c_Account.m_GetServerTime()>=m_endTime+604800){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		// An awarded event expires as soon as it has ended.
		if(m_ended && m_awarded!=0 && !m_expired){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		return 0;
	}
	public final int p_VerifyReadyToStart(){
		if(c_Account.m_GetServerTime()>=m_startTime && !p_TeamEvent()){
			return 1;
		}
		return 0;
	}
	/**
	 * Keeps the encoded text so p_LocalSave can write it back. Empty text leaves the earlier name,
	 * images and prizes unchanged.
	 */
	public final int p_LoadMetadata(String t_data){
		m_metadataText=t_data;
		if(m_metadataText.length()!=0){
			// the encoded text is kept for saving, only the decoded copy is parsed
			String t_decoded=c_Util.m_DecodeString(m_metadataText);
			c_EnJsonObject t_json=new c_EnJsonObject().m_EnJsonObject_new4(t_decoded);
			m_name=t_json.p_GetString("name","STAR EVENT");
			m_description=t_json.p_GetString("description","Collect Stars to get amazing rewards!");
			m_bannerImage=t_json.p_GetString("bannerImage","star_banner");
			m_resultsBannerImage=t_json.p_GetString("resultsBannerImage","star_banner_empty");
			m_iconImage=t_json.p_GetString("iconImage","button_star");
			int t_defaultPrize=t_json.p_GetInt("defaultPrize",0);
			int t_defaultAmount=t_json.p_GetInt("defaultAmount",0);
			m_defaultPrize=new c_TournamentPrize().m_TournamentPrize_new(t_defaultPrize,t_defaultAmount);
			// Prizes are rebuilt in the order the key enumerator yields them. p_GetPrize indexes
			// this list by rank minus one.
			m_prizes.p_Clear();
			c_EnJsonObject t_prizesObj=t_json.p_GetObject("prizes");
			if(t_prizesObj!=null){
				c_KeyEnumerator2 t_keys=t_prizesObj.p_Keys().p_ObjectEnumerator();
				while(t_keys.p_HasNext()){
					String t_key=t_keys.p_NextObject();
					c_EnJsonObject t_pobj=t_prizesObj.p_GetObject(t_key);
					if(t_pobj!=null){
						int t_prizeType=t_pobj.p_GetInt("item",0);
						int t_amount=t_pobj.p_GetInt("amount",0);
						c_TournamentPrize t_prize=new c_TournamentPrize().m_TournamentPrize_new(t_prizeType,t_amount);
						m_prizes.p_Push387(t_prize);
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_VerifyCanStart(){
		return true;
	}
	public final int p_ForceExpire(){
		// Sets ended, awarded and expired together, so p_State returns 8. It does nothing once the
		// event has ended.
		if(!m_ended){
			m_ended=true;
			m_awarded=1;
			m_expired=true;
		}
		return 0;
	}
	/**
	 * Writes the keys that p_LocalLoad reads back. "sy" is written but not restored, and "mb" is
	 * included only when there are members.
	 */
	public final c_EnJsonObject p_LocalSave(){
		c_EnJsonObject t_datas=new c_EnJsonObject().m_EnJsonObject_new();
		t_datas.p_Set5("id",m_tournamentId);
		t_datas.p_Set5("sy",p_style());
		t_datas.p_Set2("gp",m_groupId);
		t_datas.p_Set2("tu",m_tournamentPlayerId);
		t_datas.p_Set2("otu",m_oldTournamentPlayerId);
		t_datas.p_Set5("st",m_startTime);
		t_datas.p_Set5("et",m_endTime);
		t_datas.p_Set6("sd",m_started);
		t_datas.p_Set6("ed",m_ended);
		t_datas.p_Set6("ex",m_expired);
		t_datas.p_Set5("sc",m_score);
		t_datas.p_Set5("psc",m_preScore);
		t_datas.p_Set5("po",m_posted);
		t_datas.p_Set5("aw",m_awarded);
		t_datas.p_Set2("mdi",m_metadataId);
		t_datas.p_Set2("mdt",m_metadataText);
		t_datas.p_Set5("msp",m_memberStamp);
		c_EnJsonArray t_memberArray=new c_EnJsonArray().m_EnJsonArray_new();
		int t_memberCount=m_memberList.p_Length();
		for(int t_memberIndex=0;t_memberIndex<t_memberCount;t_memberIndex=t_memberIndex+1){
			c_TournamentMember t_member=m_memberList.p_Get8(t_memberIndex);
			t_memberArray.p_Add(t_member.p_LocalSave());
		}
		if(t_memberArray.p_Length()!=0){
			t_datas.p_Set("mb",t_memberArray);
		}
		return t_datas;
	}
	/**
	 * A null object leaves the data unchanged. Members are appended to the current lists, not
	 * swapped in.
	 */
	public final int p_LocalLoad(c_EnJsonObject t_jsonData){
		if(t_jsonData==null){
			return 0;
		}
		m_tournamentId=t_jsonData.p_Get5("id",0);
		m_groupId=t_jsonData.p_Get2("gp","0");
		m_tournamentPlayerId=t_jsonData.p_Get2("tu","");
		m_oldTournamentPlayerId=t_jsonData.p_Get2("otu","");
		m_startTime=t_jsonData.p_Get5("st",0);
		m_endTime=t_jsonData.p_Get5("et",0);
		m_started=t_jsonData.p_Get6("sd",false);
		m_ended=t_jsonData.p_Get6("ed",false);
		m_expired=t_jsonData.p_Get6("ex",false);
		m_score=t_jsonData.p_Get5("sc",0);
		m_preScore=t_jsonData.p_Get5("psc",0);
		m_posted=t_jsonData.p_Get5("po",0);
		m_awarded=t_jsonData.p_Get5("aw",0);
		m_metadataId=t_jsonData.p_Get2("mdi","");
		p_LoadMetadata(t_jsonData.p_Get2("mdt",""));
		m_memberStamp=t_jsonData.p_Get5("msp",0);
		if(t_jsonData.p_Contains("mb")){
			c_EnJsonArray t_jsonMemberList=t_jsonData.p_GetArray("mb");
			if(t_jsonMemberList!=null){
				int t_memberCount=t_jsonMemberList.p_Length();
				if(t_memberCount!=0){
					for(int t_memberIndex=0;t_memberIndex<t_memberCount;t_memberIndex=t_memberIndex+1){
						c_EnJsonObject t_jsonMember=t_jsonMemberList.p_GetObject2(t_memberIndex);
						if(t_jsonMember!=null){
							c_TournamentMember t_member=new c_TournamentMember().m_TournamentMember_new();
							t_member.p_LocalLoad(t_jsonMember);
							m_members.p_Set46(t_member.m_UserId,t_member);
							m_memberList.p_Push394(t_member);
						}
					}
				}
			}
		}
		p_SetupStateValues();
		// Drops every player restored earlier, so until a leaderboard reply arrives the board
		// holds at most the local player, added by p_UpdateLocalPlayer.
		m_players.p_Clear();
		p_UpdateLocalPlayer();
		if(m_score!=0 && m_groupId.compareTo("0")==0){
			// A value of 1 is already in the past, so the next p_Update2 sends an entered but
			// ungrouped score right away.
			m_sendDataTime=1;
		}
		return 0;
	}
	/**
	 * Each JSON member is found or created by its "us" id and updated in place. The local player
	 * is refreshed only if the summed team score changed and the caller allows it.
	 */
	public final int p_UpdateMembers(c_EnJsonArray t_data,boolean t_allowLocalPlayer){
		if(t_data!=null){
			int t_memberCount=t_data.p_Length();
			if(t_memberCount!=0){
				for(int t_memberIndex=0;t_memberIndex<t_memberCount;t_memberIndex=t_memberIndex+1){
					c_EnJsonObject t_jsonMember=t_data.p_GetObject2(t_memberIndex);
					if(t_jsonMember!=null){
						String t_memberId=t_jsonMember.p_Get2("us","");
						c_TournamentMember t_member=p_GetMember2(t_memberId);
						t_member.p_Update4(t_jsonMember);
					}
				}
				if(p_UpdateTeamScore() && t_allowLocalPlayer){
					p_UpdateLocalPlayer();
				}
			}
		}
		return 0;
	}
	/**
	 * For team events m_score is the sum of member scores and m_posted is the latest member post.
	 * For example, members at 30 and 45 posted at 100 and 250 give 75 and 250. Returns true only
	 * when either value changed. Solo events always return false.
	 */
	public final boolean p_UpdateTeamScore(){
		if(p_TeamEvent()){
			int t_newScore=0;
			int t_newPosted=0;
			int t_memberCount=m_memberList.p_Length();
			for(int t_i=0;t_i<t_memberCount;t_i=t_i+1){
				c_TournamentMember t_member=m_memberList.p_Get8(t_i);
				t_newScore+=t_member.m_Score;
				if(t_member.m_Posted>t_newPosted){
					t_newPosted=t_member.m_Posted;
				}
			}
			if(t_newScore!=m_score || t_newPosted!=m_posted){
				m_score=t_newScore;
				m_posted=t_newPosted;
				return true;
			}else{
				// When the totals are unchanged, the local member's award is copied instead.
				c_TournamentMember t_member=p_GetMember3();
				m_awarded=t_member.m_Awarded;
			}
		}
		return false;
	}
	/**
	 * Get-or-create: an unknown id adds an empty member to both collections, and that member is
	 * then saved by p_LocalSave. Every p_Individual* and member-score call for team events goes
	 * through here.
	 */
	public final c_TournamentMember p_GetMember2(String t_UserId){
		c_TournamentMember t_member=m_members.p_Get7(t_UserId);
		if(t_member==null){
			t_member=new c_TournamentMember().m_TournamentMember_new();
			t_member.m_UserId=t_UserId;
			m_members.p_Set46(t_UserId,t_member);
			m_memberList.p_Push394(t_member);
		}
		return t_member;
	}
	public final int p_IndividualScore(){
		if(p_TeamEvent()){
			c_TournamentMember t_member=p_GetMember3();
			return t_member.m_Score;
		}else{
			return m_score;
		}
	}
	public final c_TournamentMember p_GetMember3(){
		String t_UserId=c_Account.m_GetUserId();
		return p_GetMember2(t_UserId);
	}
	public final int p_IndividualPosted(){
		if(p_TeamEvent()){
			c_TournamentMember t_member=p_GetMember3();
			return t_member.m_Posted;
		}else{
			return m_posted;
		}
	}
	public final int p_IndividualAwarded(){
		if(p_TeamEvent()){
			c_TournamentMember t_member=p_GetMember3();
			return t_member.m_Awarded;
		}else{
			return m_awarded;
		}
	}
	public final c_TournamentPlayer p_GetPlayer3(String t_playerId){
		return m_players.p_Get7(t_playerId);
	}
	public final c_TournamentPlayer p_GetPlayer(){
		String t_playerId=m_event.p_GetPlayerId();
		return p_GetPlayer3(t_playerId);
	}
	/**
	 * Syncs the local player's leaderboard entry from m_score and m_posted. A zero score removes
	 * the entry, and a first nonzero score creates one with the account's name, picture and rank
	 * -1. The leaderboard is then rebuilt and event 10081 raised.
	 */
	public final int p_UpdateLocalPlayer(){
		String t_playerId=m_event.p_GetPlayerId();
		c_TournamentPlayer t_player=m_players.p_Get7(t_playerId);
		if(t_player!=null){
			if(m_score!=t_player.m_score){
				t_player.m_score=m_score;
				t_player.m_posted=m_posted;
			}
			if(m_score==0){
				m_players.p_Remove3(t_playerId);
			}
		}else{
			if(m_score!=0){
				t_player=new c_TournamentPlayer().m_TournamentPlayer_new2(this,t_playerId);
				t_player.m_name=c_Account.m_GetUsername();
				t_player.m_pic=c_Account.m_GetUserPic();
				t_player.m_facebookId=c_Account.m_GetFacebookId();
				t_player.m_score=m_score;
				t_player.m_posted=m_posted;
				t_player.m_rank=-1;
				m_players.p_Set47(t_playerId,t_player);
			}
		}
		if(t_player!=null && !p_TeamEvent()){
			c_AppData.m_SetItem(115,t_player.m_rank);
		}
		p_CreateLeaderboard();
		c_EventManager.m_CallEvent(10081,null,null,null);
		return 0;
	}
	/**
	 * Merges a copy built from server JSON. Score, award and group are taken only when the server
	 * is ahead or assigns a real group. Any pending send is cancelled, and it is rescheduled only
	 * if local data is still ahead or no group is set.
	 */
	public final int p_UpdateFromServer(c_TournamentData t_server){
		boolean t_forceLeaderboardRequest=false;
		if(t_server.p_IndividualScore()>p_IndividualScore() || t_server.p_IndividualAwarded()>p_IndividualAwarded() || (t_server.p_style()!=0 && t_server.p_style()!=p_style()) || (t_server.m_groupId.compareTo("0")!=0 && m_groupId.compareTo(t_server.m_groupId)!=0)){
			if(t_server.p_IndividualScore()>p_IndividualScore()){
				if(p_TeamEvent()){
					c_TournamentMember t_localMember=p_GetMember3();
					// For team events the server value goes into the local member, and
					// p_UpdateTeamScore below recomputes m_score from all members.
					t_localMember.m_Score=t_server.p_IndividualScore();
					t_localMember.m_Posted=t_server.p_IndividualPosted();
				}else{
					m_score=t_server.m_score;
					m_posted=t_server.m_posted;
				}
			}
			if(t_server.p_IndividualAwarded()>p_IndividualAwarded()){
				if(p_TeamEvent()){
					c_TournamentMember t_localMember=p_GetMember3();
					t_localMember.m_Awarded=t_server.p_IndividualAwarded();
				}else{
					m_awarded=t_server.m_awarded;
				}
				if(this==m_event.m_tournament){
					m_event.m_forceStateChange=true;
				}
			}
			if(t_server.m_groupId.compareTo("0")!=0 && m_groupId.compareTo(t_server.m_groupId)!=0){
				m_groupId=t_server.m_groupId;
				if(this==m_event.m_tournament){
					m_event.m_forceStateChange=true;
					t_forceLeaderboardRequest=true;
				}
			}
			p_UpdateTeamScore();
			c_Account.m_SetLocalDirty(true,true);
			m_sendDataReq=null;
			m_sendDataReqResults=false;
			m_sendDataTime=0;
			// Resends 3 seconds later if local values still beat the server's. For example, a
			// local award the server lacks triggers this.
			if(m_score>t_server.m_score || m_awarded>t_server.m_awarded){
				m_sendDataTime=c_Util.m_UTCTime()+3;
			}
			p_UpdateLocalPlayer();
			if(t_forceLeaderboardRequest){
				p_RequestLeaderboard2(true);
			}
		}else{
			m_sendDataReq=null;
			m_sendDataReqResults=false;
			m_sendDataTime=0;
		}
		// An entered score with no group keeps being sent, which lets the server assign one.
		if(m_sendDataTime==0 && m_score!=0 && m_groupId.compareTo("0")==0){
			m_sendDataTime=c_Util.m_UTCTime()+3;
		}
		if(m_startTime!=t_server.m_startTime || m_endTime!=t_server.m_endTime){
			m_startTime=t_server.m_startTime;
			m_endTime=t_server.m_endTime;
			c_Account.m_SetLocalDirty(false,false);
		}
		if(t_server.m_metadataId.compareTo(m_metadataId)!=0){
			m_metadataId=t_server.m_metadataId;
			c_Account.m_SetLocalDirty(false,false);
		}
		if(t_server.m_name.compareTo(m_name)!=0 || t_server.m_description.compareTo(m_description)!=0 || t_server.m_bannerImage.compareTo(m_bannerImage)!=0 || t_server.m_resultsBannerImage.compareTo(m_resultsBannerImage)!=0 || t_server.m_iconImage.compareTo(m_iconImage)!=0){
			m_name=t_server.m_name;
			m_description=t_server.m_description;
			m_bannerImage=t_server.m_bannerImage;
			m_resultsBannerImage=t_server.m_resultsBannerImage;
			m_iconImage=t_server.m_iconImage;
			c_Account.m_SetLocalDirty(false,false);
		}
		c_TournamentPrize t_otherDefault=t_server.m_defaultPrize;
		if(t_otherDefault!=null && m_defaultPrize!=null){
			if(t_otherDefault.m_Type!=m_defaultPrize.m_Type || t_otherDefault.m_Amount!=m_defaultPrize.m_Amount){
				m_defaultPrize=t_otherDefault;
				c_Account.m_SetLocalDirty(false,false);
			}
		}else{
			if((t_otherDefault)!=null && (m_defaultPrize)==null){
				m_defaultPrize=t_otherDefault;
				c_Account.m_SetLocalDirty(false,false);
			}
		}
		// Prizes differ if the counts differ or any pair at the same index differs in type or
		// amount. The server's list then replaces the local one by reference.
		boolean t_arrayChange=(t_server.m_prizes.p_Length()!=m_prizes.p_Length());
		if(!t_arrayChange && m_prizes.p_Length()!=0){
			int t_prizeSize=m_prizes.p_Length();
			for(int t_i=0;t_i<t_prizeSize;t_i=t_i+1){
				c_TournamentPrize t_a=m_prizes.p_Get8(t_i);
				c_TournamentPrize t_b=t_server.m_prizes.p_Get8(t_i);
				if(t_b.m_Type!=t_a.m_Type || t_b.m_Amount!=t_a.m_Amount){
					t_arrayChange=true;
					break;
				}
			}
		}
		if(t_arrayChange){
			m_prizes=t_server.m_prizes;
			c_Account.m_SetLocalDirty(false,false);
		}
		return 0;
	}
	public final String p_GroupId(){
		return m_groupId;
	}
	public final int p_TournamentId(){
		return m_tournamentId;
	}
	public final int p_style(){
		return c_TournamentManager.m_style;
	}
	/**
	 * Precedence runs expired 8, awarded 7, then the running states. A running event gives 2 if
	 * not entered and not all levels are complete, otherwise 0. Entered gives 3 without a group
	 * and 4 with one. An ended, entered event gives 6 once the results prize check ran, otherwise
	 * 5. Everything else gives 0.
	 */
	public final int p_State(){
		if(m_expired){
			return 8;
		}
		if(m_awarded!=0){
			return 7;
		}
		if(m_started && !m_ended){
			if((p_TeamEvent()==false && m_score==0) || (p_TeamEvent() && p_GetMemberScore3()==0)){
				if(!c_AppData.m_CompletedAllLevels()){
					return 2;
				}
			}else{
				if(m_groupId.compareTo("0")==0){
					return 3;
				}else{
					return 4;
				}
			}
		}else{
			if(m_ended && p_Entered()){
				if(m_resultsPrize){
					return 6;
				}else{
					return 5;
				}
			}
		}
		return 0;
	}
	public final String p_Description(){
		return m_description;
	}
	public final String p_BannerImage(){
		return m_bannerImage;
	}
	public final String p_ResultsBannerImage(){
		return m_resultsBannerImage;
	}
	public final String p_Name(){
		return m_name;
	}
	/**
	 * Time left until m_endTime while running. It is 0 before start, after end, or if server time
	 * has passed the end.
	 */
	public final int p_Timer(){
		if(m_started && !m_ended){
			int t_serverTime=c_Account.m_GetServerTime();
			if(t_serverTime<m_endTime){
				return m_endTime-t_serverTime;
			}
		}
		return 0;
	}
	/**
	 * Entry means a nonzero score: the local member's score for team events, m_score otherwise.
	 */
	public final boolean p_Entered(){
		if(p_TeamEvent()){
			if(p_GetMemberScore3()!=0){
				return true;
			}
		}else{
			if(m_score!=0){
				return true;
			}
		}
		return false;
	}
	/**
	 * Called repeatedly. Sends due data, advances the start, end and expiry flags, and polls for
	 * final results.
	 */
	public final int p_Update2(){
		// Waits while a send or a change-id request is in flight. m_sendDataTime is cleared first,
		// so a failed reply can reschedule it.
		if(m_sendDataTime!=0 && c_Util.m_UTCTime()>m_sendDataTime && m_sendDataReq==null && m_changeUserIdReq==null){
			m_sendDataTime=0;
			p_CheckUsername();
			String t_playerId=m_event.p_GetPlayerId();
			String t_playerName=m_event.p_GetPlayerName();
			if((p_TeamEvent()==false) && t_playerName.length()==0){
				t_playerName=c_NameData.m_CalcName(t_playerId);
			}
			// The "sc", "po" and "aw" values are per member for team events and for the whole
			// entry otherwise.
			String t_postData="&ti="+String.valueOf(m_tournamentId)+"&tv="+String.valueOf(p_TeamEvent()?1:0)+"&sc="+String.valueOf(p_IndividualScore())+"&po="+String.valueOf(p_IndividualPosted())+"&aw="+String.valueOf(p_IndividualAwarded())+"&sy="+String.valueOf(p_style())+"&sp="+String.valueOf(m_stamp)+"&nm="+c_Util.m_EncodeString(t_playerName)+"&pc="+String.valueOf(c_Account.m_GetUserPic())+"&fb="+c_Account.m_GetFacebookId()+"&c1="+String.valueOf(c_Account.m_GetItem(47))+"&c2="+String.valueOf(c_Account.m_GetItem(48))+"&c3="+String.valueOf(c_Account.m_GetItem(49))+"&c4="+String.valueOf(c_Account.m_GetItem(50))+"&c5="+String.valueOf(c_Account.m_GetItem(51));
			// without a group yet, the player's stats are sent along for matchmaking
			if(m_groupId.compareTo("0")==0){
				// "chi" and "hu" are weighted sums. For example, items 92, 94 and 93 at 4, 1 and 2
				// give 4 + 1*2 + 2*3 = 12.
				t_postData=t_postData+"&ln="+String.valueOf(c_AppData.m_GetItem(50))+"&tlp="+String.valueOf(c_AppData.m_GetItem(132))+"&twp="+String.valueOf(c_AppData.m_GetItem(133))+"&tbw="+String.valueOf(c_AppData.m_GetItem(134))+"&ttp="+String.valueOf(c_AppData.m_GetItem(135))+"&ttl="+String.valueOf(c_AppData.m_GetItem(120))+"&tsc="+String.valueOf(c_AppData.m_GetItem(116))+"&cco="+String.valueOf(c_AppData.m_GetItem(0))+"&chi="+String.valueOf(c_AppData.m_GetItem(92)+c_AppData.m_GetItem(94)*2+c_AppData.m_GetItem(93)*3)+"&cbe="+String.valueOf(c_AppData.m_GetItem(100))+"&hu="+String.valueOf(c_AppData.m_GetItem(136)+c_AppData.m_GetItem(137)*2+c_AppData.m_GetItem(138)*3)+"&ltr="+String.valueOf(c_AppData.m_GetItem(121))+"&lts="+String.valueOf(c_AppData.m_GetItem(122))+"&puc="+String.valueOf(c_AppData.m_GetItem(52))+"&pud="+String.valueOf(c_AppData.m_GetItem(53))+"&noa="+String.valueOf(c_AppData.m_GetItem(1));
			}
			if(m_tournamentPlayerId.length()==0){
				m_tournamentPlayerId=t_playerId;
				c_Account.m_SetLocalDirty(true,true);
			}
			m_sendDataReq=c_Account.m_ServerPost("potmda",t_postData,"",this,false,true);
		}
		if(!m_started && !c_Account.m_GetServerTimeDirty() && c_Reachability.m_IsOnline() && c_Account.m_GetServerTime()>=m_startTime && p_VerifyReadyToStart()!=0){
			m_started=true;
			if(!p_VerifyCanStart()){
				p_ForceExpire();
			}
			c_Account.m_SetLocalDirty(true,true);
		}
		// The end uses p_GraceEndTime, which extends by 300 while the event state is locked.
		// p_SetupStateValues uses the plain m_endTime.
		if(!m_ended && c_Account.m_GetServerTime()>=p_GraceEndTime()){
			m_ended=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		if(m_started && !p_Entered() && !m_expired){
			if(c_Account.m_GetServerTime()>=(p_GraceEndTime()-p_CutOffTime())){
				m_expired=true;
				c_Account.m_SetLocalDirty(true,true);
			}
		}
		// An ended entry that never got a group expires once no send is in flight and the state is
		// not locked.
		if(m_ended && m_score!=0 && m_groupId.compareTo("0")==0 && !m_expired && !m_event.p_GetStateLocked() && m_sendDataReq==null){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		if(m_ended && p_Entered() && m_awarded==0 && !m_expired && c_Account.m_GetServerTime()>=m_endTime+604800){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
		}
		// Final results are polled only from p_PendingEndTime on, with no request in flight and no
		// results yet. The gaps between polls grow 5, 10, 15 and so on, up to 60 seconds.
		if(m_ended && p_Entered() && m_awarded==0 && !m_expired && !m_results && c_Account.m_GetServerTime()>=p_PendingEndTime() && m_getLeaderboardReq==null && m_sendDataReq==null && !m_getLeaderboardReqResults && !m_sendDataReqResults && c_Util.m_UTCTime()>m_resultsTime && !m_event.p_GetStateLocked()){
			if(m_resultsInterval<60){
				m_resultsInterval+=5;
			}
			m_resultsTime=c_Util.m_UTCTime()+m_resultsInterval;
			p_RequestLeaderboard2(true);
		}
		p_CheckResultsPrize();
		return 0;
	}
	/**
	 * Team events and accounts with a username pass. Otherwise a non-empty public Facebook name is
	 * copied in as the username. The result is ignored by every caller in this class.
	 */
	public final boolean p_CheckUsername(){
		if(p_TeamEvent()){
			return true;
		}
		if(c_Account.m_GetUsername().length()!=0){
			return true;
		}
		if(c_AccountFacebook.m_GetPublicName().length()!=0){
			c_Account.m_SetUsername(c_AccountFacebook.m_GetPublicName());
			return true;
		}
		return false;
	}
	/**
	 * Counts only the first score of a running event. Once entered, it just asks for a fresh
	 * leaderboard.
	 */
	public final int p_EnterTournament(int t_playerScore){
		if(m_started && !m_ended && t_playerScore!=0){
			if(m_score==0){
				p_CheckUsername();
				if(c_Account.m_GetUserPic()==0){
					// Gives the account a random picture number when it has none, so the
					// leaderboard entry shows a picture.
					c_Account.m_SetUserPic((int)bb_random.g_Rnd3(20.0F)+1);
				}
				if(p_TeamEvent()){
					c_TournamentMember t_member=p_GetMember3();
					t_member.m_Score+=t_playerScore;
					t_member.m_Posted=c_Account.m_GetServerTime();
				}
				// Remembered for p_PostScore. For example, entering with 40 and then calling
				// p_PostScore(55) adds only 15, for a total of 55.
				m_preScore=t_playerScore;
				m_score+=t_playerScore;
				m_posted=c_Account.m_GetServerTime();
				c_Account.m_SetLocalDirty(true,true);
				p_PostData();
				p_UpdateLocalPlayer();
			}else{
				p_RequestLeaderboard2(false);
			}
		}
		return 0;
	}
	/**
	 * Unlike entry, this also accepts scores after the end, as long as the event started.
	 */
	public final int p_PostScore(int t_playerScore){
		if(m_started && t_playerScore!=0){
			if(m_preScore!=0){
				t_playerScore-=m_preScore;
				m_preScore=0;
				c_Account.m_SetLocalDirty(true,true);
			}
			if(p_TeamEvent()){
				c_TournamentMember t_member=p_GetMember3();
				t_member.m_Score+=t_playerScore;
				t_member.m_Posted=c_Account.m_GetServerTime();
			}else{
				p_CheckUsername();
				if(c_Account.m_GetUserPic()==0){
					c_Account.m_SetUserPic((int)bb_random.g_Rnd3(20.0F)+1);
				}
			}
			m_score+=t_playerScore;
			m_posted=c_Account.m_GetServerTime();
			c_Account.m_SetLocalDirty(true,true);
			p_PostData();
			p_UpdateLocalPlayer();
		}
		return 0;
	}
	/**
	 * Schedules an immediate send, which p_Update2 makes on its next call after the current
	 * second. Dropping m_sendDataReq makes any reply still in flight be ignored.
	 * m_sendDataReqResults marks the send as a final-results fetch when the results-polling
	 * conditions hold.
	 */
	public final int p_PostData(){
		m_sendDataTime=c_Util.m_UTCTime();
		m_sendDataReq=null;
		m_sendDataReqResults=(m_ended && p_Entered()) && m_awarded==0 && !m_expired && !m_results && c_Account.m_GetServerTime()>=p_PendingEndTime();
		m_resendDataTime=0;
		m_waitingForGroup=false;
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_sendDataReq){
			m_sendDataReq=null;
			// A failed reply has status -1, an empty body, the text "error", or a body that does
			// not start with "{". Retries back off by 5 seconds per failure, up to 30.
			if(t_req.p_Status()==-1 || t_req.p_ResponseText().length()==0 || t_req.p_ResponseText().compareTo("error")==0 || bb_std_lang.slice(t_req.p_ResponseText(),0,1).compareTo("{")!=0){
				m_resendDataTime+=5;
				if(m_resendDataTime>30){
					m_resendDataTime=30;
				}
				m_sendDataTime=c_Util.m_UTCTime()+m_resendDataTime;
			}else{
				c_EnJsonObject t_jsonData=new c_EnJsonObject().m_EnJsonObject_new4(t_req.p_ResponseText());
				String t_newGroup=t_jsonData.p_Get2("gp",m_groupId);
				int t_newScore=t_jsonData.p_Get5("sc",m_score);
				int t_newPosted=t_jsonData.p_Get5("po",m_posted);
				int t_newAwarded=t_jsonData.p_Get5("aw",m_awarded);
				t_jsonData.p_Get5("sy",p_style());
				int t_newMemberStamp=t_jsonData.p_Get5("msp",m_memberStamp);
				String t_oldGroupId=m_groupId;
				// Only a real group replaces the current one. The reply's score, award and stamp
				// are taken only when they move forward.
				if(t_newGroup.compareTo("0")!=0 && m_groupId.compareTo(t_newGroup)!=0){
					m_groupId=t_newGroup;
					c_Account.m_SetLocalDirty(false,false);
				}
				if(t_newScore>m_score){
					m_score=t_newScore;
					m_posted=t_newPosted;
					c_Account.m_SetLocalDirty(true,true);
				}
				if(t_newAwarded>m_awarded){
					m_awarded=t_newAwarded;
					c_Account.m_SetLocalDirty(true,true);
				}
				if(t_newMemberStamp!=m_memberStamp){
					m_memberStamp=t_newMemberStamp;
					c_Account.m_SetLocalDirty(true,true);
				}
				// Still ungrouped: polls again after 1 second, then with gaps of 3, 5 and so on,
				// up to 30.
				if(m_groupId.compareTo("0")==0){
					if(!m_waitingForGroup){
						m_waitingForGroup=true;
						m_resendDataTime=1;
					}else{
						m_resendDataTime+=2;
						if(m_resendDataTime>30){
							m_resendDataTime=30;
						}
					}
					m_sendDataTime=c_Util.m_UTCTime()+m_resendDataTime;
				}else{
					// On the first reply with a group, the leaderboard is fetched unless this
					// reply already carries one.
					if(m_waitingForGroup || t_oldGroupId.compareTo("0")==0){
						m_waitingForGroup=false;
						if(!t_jsonData.p_Contains("lb")){
							p_RequestLeaderboard2(false);
						}
					}
				}
				if(p_TeamEvent()){
					p_UpdateMembers(t_jsonData.p_GetArray("mb"),true);
				}
				if(t_jsonData.p_Contains("lb")){
					c_EnJsonArray t_array=t_jsonData.p_GetArray("lb");
					p_ProcessLeaderboard(t_array,m_sendDataReqResults);
					m_stamp=t_jsonData.p_Get5("sp",m_stamp);
					c_Account.m_SetLocalDirty(false,false);
				}
			}
			// Cleared on both outcomes, so a later unrelated send is not taken as a results fetch.
			m_sendDataReqResults=false;
		}else{
			if(t_req==m_getLeaderboardReq){
				m_getLeaderboardReq=null;
				if(t_req.p_Status()!=-1 && t_req.p_ResponseText().length()!=0 && t_req.p_ResponseText().compareTo("error")!=0 && bb_std_lang.slice(t_req.p_ResponseText(),0,1).compareTo("{")==0){
					c_EnJsonObject t_jsonData=new c_EnJsonObject().m_EnJsonObject_new4(t_req.p_ResponseText());
					m_stamp=t_jsonData.p_Get5("sp",m_stamp);
					m_memberStamp=t_jsonData.p_Get5("msp",m_memberStamp);
					if(p_TeamEvent()){
						p_UpdateMembers(t_jsonData.p_GetArray("mb"),true);
					}
					c_EnJsonArray t_array=t_jsonData.p_GetArray("lb");
					p_ProcessLeaderboard(t_array,m_getLeaderboardReqResults);
					c_Account.m_SetLocalDirty(true,true);
				}
				m_getLeaderboardReqResults=false;
				// Raised whether or not the reply parsed, so listeners always learn the request
				// finished.
				c_EventManager.m_CallEvent(10080,null,null,null);
			}else{
				if(t_req==m_changeUserIdReq){
					m_changeUserIdReq=null;
					if(t_req.p_Status()!=-1 && t_req.p_ResponseText().length()!=0 && t_req.p_ResponseText().compareTo("error")!=0 && bb_std_lang.slice(t_req.p_ResponseText(),0,1).compareTo("{")==0){
						// A good reply ends the switch. The id the server returns becomes the
						// tournament player id, and is empty if absent.
						m_oldTournamentPlayerId="";
						c_Account.m_SetLocalDirty(true,true);
						c_EnJsonObject t_jsonData=new c_EnJsonObject().m_EnJsonObject_new4(t_req.p_ResponseText());
						m_tournamentPlayerId=t_jsonData.p_Get2("us","");
						int t_newScore=t_jsonData.p_Get5("sc",0);
						if(t_newScore>m_score){
							m_score=t_newScore;
							m_posted=t_jsonData.p_Get5("po",0);
							c_Account.m_SetLocalDirty(true,true);
						}
						int t_newAwarded=t_jsonData.p_Get5("aw",0);
						if(t_newAwarded>m_awarded){
							m_awarded=t_newAwarded;
							c_Account.m_SetLocalDirty(true,true);
						}
						t_jsonData.p_Get5("sy",0);
						String t_newGroup=t_jsonData.p_Get2("gp","0");
						// A new group makes the old players and leaderboard invalid, so they are
						// dropped and the stamp reset before the reply's leaderboard or the local
						// player rebuilds them.
						if(t_newGroup.compareTo(m_groupId)!=0){
							m_groupId=t_newGroup;
							m_stamp=0;
							m_players.p_Clear();
							m_leaderboard.p_Clear();
							c_Account.m_SetLocalDirty(false,false);
						}
						if(t_jsonData.p_Contains("lb")){
							c_EnJsonArray t_array=t_jsonData.p_GetArray("lb");
							p_ProcessLeaderboard(t_array,false);
							m_stamp=t_jsonData.p_Get5("sp",m_stamp);
							c_Account.m_SetLocalDirty(false,false);
						}else{
							p_UpdateLocalPlayer();
						}
						int t_rank=p_GetPlayerRank(m_tournamentPlayerId);
						if(t_rank>0){
							c_AppData.m_SetItem(115,t_rank);
						}else{
							c_AppData.m_SetItem(115,0);
						}
						if(m_score!=0){
							p_SetTutorialsDone();
						}
					}
				}
			}
		}
	}
	public final int p_SetTutorialsDone(){
		c_AppData.m_SetTutorialDone(23);
		c_AppData.m_SetTutorialDone(24);
		c_AppData.m_SetTutorialDone(20);
		c_AppData.m_SetTutorialDone(21);
		c_AppData.m_SetTutorialDone(22);
		return 0;
	}
	/**
	 * Returns the rank stored on the matching leaderboard entry, or -1 when the player is not
	 * listed.
	 */
	public final int p_GetPlayerRank(String t_playerId){
		int t_count=m_leaderboard.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_TournamentPlayer t_player=m_leaderboard.p_Get8(t_i);
			if(t_player.m_playerId.compareTo(t_playerId)==0){
				return t_player.p_Rank();
			}
		}
		return -1;
	}
	public final int p_GetPlayerRank2(){
		String t_playerId=m_event.p_GetPlayerId();
		return p_GetPlayerRank(t_playerId);
	}
	/**
	 * Indexes the member list in insertion order, not by score. Out-of-range indexes give null,
	 * and p_GetMemberScore then gives 0.
	 */
	public final c_TournamentMember p_GetMember(int t_rank){
		if(t_rank>=0 && t_rank<m_memberList.p_Length()){
			return m_memberList.p_Get8(t_rank);
		}else{
			return null;
		}
	}
	public final int p_GetMemberScore(int t_rank){
		c_TournamentMember t_member=p_GetMember(t_rank);
		if(t_member!=null){
			return t_member.m_Score;
		}
		return 0;
	}
	public final int p_PlayerCount(){
		return m_leaderboard.p_Length();
	}
	public final int p_GetPlayerIndex(){
		String t_playerId=m_event.p_GetPlayerId();
		return p_GetPlayerIndex2(t_playerId);
	}
	public final int p_GetPlayerIndex2(String t_playerId){
		int t_count=m_leaderboard.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			if(m_leaderboard.p_Get8(t_i).p_PlayerId().compareTo(t_playerId)==0){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Takes a zero-based index, which is rank minus one. Any index outside the list falls back to
	 * the default prize.
	 */
	public final c_TournamentPrize p_GetPrize(int t_rank){
		if(t_rank>=0 && t_rank<m_prizes.p_Length()){
			return m_prizes.p_Get8(t_rank);
		}
		return m_defaultPrize;
	}
	/**
	 * True when the local player is ranked, the board is not empty, and the rank earns either a
	 * prize with an image and an amount or a crown. Prizes come from the event, not from this
	 * object's list.
	 */
	public final boolean p_WinningRank(){
		int t_localRank=p_GetPlayerRank2();
		String t_prizeImage="";
		int t_crown=0;
		int t_prizeAmount=0;
		c_TournamentPrize t_prize=m_event.p_GetPrize(t_localRank-1);
		if(t_prize!=null){
			t_prizeImage=t_prize.p_GetImage(t_localRank-1);
			t_prizeAmount=t_prize.m_Amount;
		}
		t_crown=c_TournamentPrize.m_Crown(t_localRank);
		if(t_localRank>0 && p_PlayerCount()!=0 && ((t_prizeImage.length()!=0 && t_prizeAmount!=0) || (t_crown!=0))){
			return true;
		}
		return false;
	}
	/**
	 * Runs at most once, because m_awarded becomes the nonzero server time. Ranked players also
	 * record analytics, and for solo events update the account statistics.
	 */
	public final int p_PostAwarded(){
		if(m_awarded==0){
			m_awarded=c_Account.m_GetServerTime();
			if(p_TeamEvent()){
				c_TournamentMember t_member=p_GetMember3();
				t_member.m_Awarded=m_awarded;
			}
			c_Account.m_SetLocalDirty(true,true);
			p_PostData();
			int t_rank=p_GetPlayerRank2();
			if(t_rank>0){
				c_TournamentPrize t_prizeData=m_event.p_GetPrize(t_rank-1);
				int t_itemType=0;
				int t_itemQuantity=0;
				if(t_prizeData!=null){
					t_itemType=t_prizeData.m_Type;
					t_itemQuantity=t_prizeData.m_Amount;
				}
				c_AppAnalytics.m_OnTournamentAward(m_tournamentId,m_groupId,p_style(),t_rank,t_itemType,t_itemQuantity);
				if(!p_TeamEvent()){
					if(c_Account.m_GetItem(52)==0){
						c_Account.m_SetItem(52,m_tournamentId,true,false);
					}
					c_TournamentPlayer t_tournamentPlayer=p_GetPlayer();
					if(t_tournamentPlayer!=null && t_tournamentPlayer.m_score>c_Account.m_GetItem(53)){
						c_Account.m_SetItem(53,t_tournamentPlayer.m_score,true,false);
					}
					// On the first count, the score and rank of the last awarded tournament, kept
					// in app items 122 and 121, are added first.
					if(c_Account.m_GetItem(60)==0 && c_AppData.m_GetItem(122)!=0){
						c_Account.m_AdjustItem(60,c_AppData.m_GetItem(122),true);
						c_Account.m_AdjustItem(61,c_AppData.m_GetItem(121),true);
						c_Account.m_AdjustItem(59,1,true);
					}
					c_Account.m_AdjustItem(60,m_score,true);
					c_Account.m_AdjustItem(61,t_rank,true);
					c_Account.m_AdjustItem(59,1,true);
					c_AppData.m_SetItem(121,t_rank);
					c_AppData.m_SetItem(122,m_score);
					// Placement counters: rank 1, 2 and 3 each have their own item, 4 to 10 share
					// one, and anything lower uses the last. For example, rank 7 increments item
					// 57.
					if(t_rank==1){
						c_Account.m_AdjustItem(54,1,true);
					}else{
						if(t_rank==2){
							c_Account.m_AdjustItem(55,1,true);
						}else{
							if(t_rank==3){
								c_Account.m_AdjustItem(56,1,true);
							}else{
								if(t_rank>=4 && t_rank<=10){
									c_Account.m_AdjustItem(57,1,true);
								}else{
									c_Account.m_AdjustItem(58,1,true);
								}
							}
						}
					}
				}
				c_Account.m_SetRemoteDirty(true,true);
			}
		}
		return 0;
	}
	/**
	 * Insertion sort of m_players: higher score first, and on equal scores the earlier post first.
	 * For example, A at 50 posted 10 and B at 50 posted 5 order as B then A. Negative scores, left
	 * by merged player ids, are skipped.
	 */
	public final int p_CreateLeaderboard(){
		m_event.p_GetPlayerId();
		m_leaderboard.p_Clear();
		c_ValueEnumerator2 t_=m_players.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TournamentPlayer t_newPlayer=t_.p_NextObject();
			boolean t_inserted=false;
			if(t_newPlayer.m_score<0){
				continue;
			}
			int t_count=m_leaderboard.p_Length();
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				c_TournamentPlayer t_player=m_leaderboard.p_Get8(t_i);
				if(t_newPlayer.m_score>t_player.m_score || (t_newPlayer.m_score==t_player.m_score && t_newPlayer.m_posted<t_player.m_posted)){
					m_leaderboard.p_Insert9(t_i,t_newPlayer);
					t_inserted=true;
					break;
				}
			}
			if(!t_inserted){
				m_leaderboard.p_Push401(t_newPlayer);
			}
		}
		p_AssignLeaderboardRanks();
		return 0;
	}
	/**
	 * With no group every rank is -1. With a group, ranks run 1..n by position, so tied scores
	 * still get distinct ranks.
	 */
	public final int p_AssignLeaderboardRanks(){
		if(m_groupId.compareTo("0")==0){
			int t_playerCount=m_leaderboard.p_Length();
			for(int t_i=0;t_i<t_playerCount;t_i=t_i+1){
				c_TournamentPlayer t_player=m_leaderboard.p_Get8(t_i);
				t_player.m_rank=-1;
			}
		}else{
			int t_prevRank=0;
			int t_playerCount=m_leaderboard.p_Length();
			for(int t_i=0;t_i<t_playerCount;t_i=t_i+1){
				c_TournamentPlayer t_player=m_leaderboard.p_Get8(t_i);
				t_prevRank+=1;
				t_player.m_rank=t_prevRank;
			}
		}
		return 0;
	}
	/**
	 * Applies a leaderboard array. A forced call past p_PendingEndTime latches m_results, which
	 * stops later leaderboard requests. The board is rebuilt only if a player was added or
	 * changed.
	 */
	public final int p_ProcessLeaderboard(c_EnJsonArray t_data,boolean t_forceResults){
		m_refreshedTime=c_Util.m_UTCTime();
		if(t_forceResults && !m_results && c_Account.m_GetServerTime()>=p_PendingEndTime()){
			m_results=true;
			m_getLeaderboardReq=null;
		}
		if(t_data!=null){
			int t_playerCount=t_data.p_Length();
			boolean t_rebuildLeaderBoard=false;
			for(int t_playerIndex=0;t_playerIndex<t_playerCount;t_playerIndex=t_playerIndex+1){
				c_EnJsonObject t_jsonPlayer=t_data.p_GetObject2(t_playerIndex);
				if(t_jsonPlayer!=null){
					String t_playerId=t_jsonPlayer.p_Get2("us","0");
					c_TournamentPlayer t_player=m_players.p_Get7(t_playerId);
					if(t_player==null){
						t_player=new c_TournamentPlayer().m_TournamentPlayer_new2(this,t_playerId);
						m_players.p_Set47(t_playerId,t_player);
						if(!t_rebuildLeaderBoard){
							t_rebuildLeaderBoard=true;
						}
					}
					if(t_player.p_UpdateFromServer2(t_jsonPlayer)!=0 && !t_rebuildLeaderBoard){
						t_rebuildLeaderBoard=true;
					}
				}
			}
			if(t_rebuildLeaderBoard){
				// If the server lists the local player with a score the client lacks, that score
				// is adopted.
				if(m_score==0){
					c_TournamentPlayer t_tournamentPlayer=p_GetPlayer();
					if(t_tournamentPlayer!=null){
						m_score=t_tournamentPlayer.m_score;
						m_posted=t_tournamentPlayer.m_posted;
						c_Account.m_SetLocalDirty(true,true);
					}
				}
				p_UpdateLocalPlayer();
			}
		}
		return 0;
	}
	public final int p_GetPlayerPosition(c_TournamentPlayer t_player){
		int t_count=m_leaderboard.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			if(m_leaderboard.p_Get8(t_i)==t_player){
				return t_i;
			}
		}
		return -1;
	}
	public final c_TournamentPlayer p_GetPlayer2(int t_index){
		if(t_index>=0 && t_index<m_leaderboard.p_Length()){
			return m_leaderboard.p_Get8(t_index);
		}
		return null;
	}
	/**
	 * Predicts the local rank after adding t_lastScoreAdjust by climbing past every player above
	 * with a strictly lower score. For example, boards at 90, 70 and local 60 with +15 give 75,
	 * which passes 70 only, so the result is rank 2. Returns -1 when the player is not listed.
	 */
	public final int p_GetPendingRank(int t_lastScoreAdjust){
		c_TournamentPlayer t_playerData=p_GetPlayer();
		if(t_playerData!=null){
			int t_index=p_GetPlayerPosition(t_playerData);
			if(t_index==0){
				return t_playerData.p_Rank();
			}else{
				if(t_index>0){
					int t_newScore=t_playerData.m_score+t_lastScoreAdjust;
					int t_calculatedRank=t_playerData.p_Rank();
					for(int t_tentativeIndex=t_index-1;t_tentativeIndex>=0;t_tentativeIndex=t_tentativeIndex+-1){
						c_TournamentPlayer t_playerData2=m_leaderboard.p_Get8(t_tentativeIndex);
						if(t_newScore>t_playerData2.p_Score()){
							t_calculatedRank=t_playerData2.p_Rank();
						}else{
							break;
						}
					}
					return t_calculatedRank;
				}
			}
		}
		return -1;
	}
	/**
	 * Returns false once results are latched, without a group, or with style 0. Returns true when
	 * a request is in flight and not forced. New requests are limited to one per 30 seconds unless
	 * forced or the clock went backwards.
	 */
	public final boolean p_RequestLeaderboard2(boolean t_force){
		if(m_results){
			return false;
		}
		if(m_getLeaderboardReq!=null && !t_force){
			return true;
		}
		if(m_groupId.compareTo("0")==0 || p_style()==0){
			return false;
		}
		int t_timeSinceRefresh=c_Util.m_UTCTime()-m_refreshedTime;
		if(t_timeSinceRefresh>30 || t_timeSinceRefresh<0 || t_force){
			m_getLeaderboardReq=c_Account.m_ServerPost("getmlb","&ti="+String.valueOf(m_tournamentId)+"&gp="+m_groupId+"&sp="+String.valueOf(m_stamp)+"&sy="+String.valueOf(p_style())+"&tv="+String.valueOf(p_TeamEvent()?1:0),"",this,false,true);
			// The reply counts as final results only when every results-polling condition from
			// p_Update2 holds at request time.
			if(!m_ended || (m_ended && p_Entered())==false || m_awarded!=0 || m_expired || m_results || c_Account.m_GetServerTime()<p_PendingEndTime() || !(m_sendDataReq==null && !m_sendDataReqResults) || m_event.p_GetStateLocked()){
				m_getLeaderboardReqResults=false;
			}else{
				m_getLeaderboardReqResults=true;
			}
			return true;
		}
		return false;
	}
	public final int p_GetMemberScore3(){
		String t_User=c_Account.m_GetUserId();
		return p_GetMemberScore2(t_User);
	}
	/**
	 * Creates an empty member for an unknown user, so a new user reads 0.
	 */
	public final int p_GetMemberScore2(String t_User){
		c_TournamentMember t_memberData=p_GetMember2(t_User);
		return t_memberData.m_Score;
	}
	/**
	 * Runs once after results are latched. An unranked player or an empty board is marked awarded
	 * at once. Setting m_resultsPrize moves p_State from 5 to 6.
	 */
	public final int p_CheckResultsPrize(){
		if(m_results && !m_resultsPrize){
			int t_localRank=p_GetPlayerRank2();
			if(t_localRank==-1 || p_PlayerCount()==0){
				p_PostAwarded();
			}
			m_resultsPrize=true;
		}
		return 0;
	}
	/**
	 * Applies the awarded-and-ended expiry rule and reports whether it changed anything.
	 */
	public final boolean p_AdvanceTournamentCheck(){
		if(m_ended && m_awarded!=0 && !m_expired){
			m_expired=true;
			c_Account.m_SetLocalDirty(true,true);
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Re-sends an entered solo score, for example after a name change. Because the post time is
	 * refreshed, the player now loses ties to anyone with the same score.
	 */
	public final int p_PostUsername(){
		if(!p_TeamEvent() && m_started && m_score!=0){
			p_CheckUsername();
			if(c_Account.m_GetUserPic()==0){
				c_Account.m_SetUserPic((int)bb_random.g_Rnd3(20.0F)+1);
			}
			m_posted=c_Account.m_GetServerTime();
			p_PostData();
		}
		return 0;
	}
	public final int p_GraceEndTime(){
		if(m_event.p_GetStateLocked()){
			return m_endTime+300;
		}else{
			return m_endTime;
		}
	}
	/**
	 * Results polling starts 900 after m_endTime.
	 */
	public final int p_PendingEndTime(){
		return m_endTime+900;
	}
	/**
	 * One sixth of the event's length. For example, start 0 and end 6000 give 1000.
	 */
	public final int p_CutOffTime(){
		return (m_endTime-m_startTime)/6;
	}
}
