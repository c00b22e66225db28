/*
 * Tracks one tournament stream, solo or team according to the constructor flag, and holds the
 * current and next tournament data plus a state copied from the current one. p_Update2 drives it
 * each tick: it advances after state 8 is seen, updates the tournament, recomputes the state
 * (firing event 10088 on change) and schedules refreshes. A refresh posts getms, and
 * p_OnHttpRequestComplete turns the reply into current and next tournaments. A lock counter
 * suspends requests, and the enabled and style values come from static fields of
 * c_TournamentManager.
 */
package com.solvelix.wordflowers;

class c_TournamentEvent implements c_IOnHttpRequestComplete{
	boolean m_teamEvent=false;
	boolean m_needToRequestTournaments=false;
	int m_refreshedTime=0;
	c_TournamentData m_tournament=null;
	c_TournamentData m_nextTournament=null;
	int m_state=0;
	boolean m_advanceTournament=false;
	/**
	 * Starts true so the first p_UpdateState fires the state event even when the state is still 0.
	 */
	boolean m_forceStateChange=true;
	c_HttpRequest m_getTournamentsReq=null;
	/**
	 * Nesting counter kept by p_LockState and p_UnlockState; requests are only sent while it is 0.
	 */
	int m_lockState=0;
	boolean m_loggedIn=false;
	boolean m_refreshed=false;
	boolean m_requestTournamentsOnUnlockState=false;
	public c_TournamentEvent(){
	}
	public final c_TournamentEvent m_TournamentEvent_new(boolean t_team){
		this.m_teamEvent=t_team;
		return this;
	}
	public final c_TournamentEvent m_TournamentEvent_new2(){
		return this;
	}
	/**
	 * Drops the current tournament and promotes the next one. If nothing is left, a fresh list is
	 * requested, and the state event is forced whenever either slot was filled.
	 */
	public final int p_AdvanceTournament(){
		m_advanceTournament=false;
		if(m_tournament!=null){
			m_tournament=null;
			m_forceStateChange=true;
		}
		if(m_nextTournament!=null){
			m_tournament=m_nextTournament;
			m_forceStateChange=true;
			m_nextTournament=null;
		}
		c_Account.m_SetLocalDirty(true,true);
		if(m_tournament==null){
			p_RequestTournaments();
		}
		if(m_forceStateChange){
			p_UpdateState();
		}
		return 0;
	}
	public final int p_AdvanceTournamentCheck(){
		if(m_tournament!=null){
			if(m_tournament.p_AdvanceTournamentCheck()){
				p_AdvanceTournament();
			}
		}
		return 0;
	}
	public final int p_EnterTournament(int t_score){
		if(p_enabled() && p_style()!=0){
			if(m_tournament!=null){
				m_tournament.p_EnterTournament(t_score);
			}
		}
		return 0;
	}
	public final boolean p_GetAvailable(){
		if(!p_enabled() || p_style()==0){
			return false;
		}
		// States 2 through 4 count as playable, while the leaderboard check below also accepts 5
		// and 6.
		return m_state>=2 && m_state<=4;
	}
	
public final String p_GetBannerImage(){
	if(m_tournament != null){
		return m_tournament.p_BannerImage();
	}else{
		return "star_banner";
	}
}
	
	public final String p_GetDescription(){
		if(m_tournament!=null){
			return m_tournament.p_Description();
		}
		return "";
	}
	public final boolean p_GetLeaderboardAvailable(){
		if(!p_enabled() || p_style()==0){
			return false;
		}
		return m_state>=2 && m_state<=6;
	}
	
public final String p_GetName(){
	if(m_tournament != null){
		return m_tournament.p_Name();
	}else{
		return "STAR TOURNAMENT";
	}
}
	
	public final c_TournamentPlayer p_GetPlayer(){
		if(m_tournament!=null){
			return m_tournament.p_GetPlayer();
		}
		return null;
	}
	public final c_TournamentPlayer p_GetPlayer2(int t_index){
		if(m_tournament!=null){
			return m_tournament.p_GetPlayer2(t_index);
		}
		return null;
	}
	public final int p_GetPlayerCount(){
		if(m_tournament!=null){
			return m_tournament.p_PlayerCount();
		}
		return 0;
	}
	
public final String p_GetPlayerId(){
	return c_Account.m_GetUserId();
}
	
	public final int p_GetPlayerIndex(){
		if(m_tournament!=null){
			return m_tournament.p_GetPlayerIndex();
		}
		return -1;
	}
	
public final String p_GetPlayerName(){
	return c_Account.m_GetUsername();
}
	
	public final c_TournamentPrize p_GetPrize(int t_playerIndex){
		if(m_tournament!=null){
			return m_tournament.p_GetPrize(t_playerIndex);
		}
		return null;
	}
	public final boolean p_GetPrizeReady(){
		// Prizes are only reported in state 6, where the tournament's winning-rank check decides.
		if(p_GetState()==6){
			if(m_tournament!=null){
				return m_tournament.p_WinningRank();
			}
		}
		return false;
	}
	
public final String p_GetResultsBannerImage(){
	if(m_tournament != null){
		return m_tournament.p_ResultsBannerImage();
	}else{
	return "";
	}
}
	
	public final int p_GetState(){
		if(!p_enabled() || p_style()==0){
			return 0;
		}
		return m_state;
	}
	public final boolean p_GetStateLocked(){
		return m_lockState>0;
	}
	public final int p_GetTimer(){
		if(m_tournament!=null){
			return m_tournament.p_Timer();
		}
		return 0;
	}
	public final c_TournamentData p_GetTournament(){
		return m_tournament;
	}
	public final int p_GetTournamentId(){
		if(m_tournament!=null){
			return m_tournament.p_TournamentId();
		}
		return 0;
	}
	/**
	 * Builds fresh tournament objects for whichever of the tn and ntn keys exist. Absent keys
	 * leave the fields as they were, and a null object changes nothing.
	 */
	public final int p_LocalLoad(c_EnJsonObject t_ev){
		if(t_ev==null){
			return 0;
		}
		if(t_ev.p_Contains("tn")){
			m_tournament=new c_TournamentData().m_TournamentData_new(this);
			m_tournament.p_LocalLoad(t_ev.p_GetObject("tn"));
		}
		if(t_ev.p_Contains("ntn")){
			m_nextTournament=new c_TournamentData().m_TournamentData_new(this);
			m_nextTournament.p_LocalLoad(t_ev.p_GetObject("ntn"));
		}
		return 0;
	}
	public final c_EnJsonObject p_LocalSave(){
		c_EnJsonObject t_ev=new c_EnJsonObject().m_EnJsonObject_new();
		t_ev.p_Set5("sy",p_style());
		if(m_tournament!=null){
			t_ev.p_Set("tn",m_tournament.p_LocalSave());
		}
		if(m_nextTournament!=null){
			t_ev.p_Set("ntn",m_nextTournament.p_LocalSave());
		}
		return t_ev;
	}
	/**
	 * Only the first lock acts. It abandons an in-flight request, whose reply is then ignored
	 * because it no longer matches m_getTournamentsReq, and marks it to be resent on the final
	 * unlock.
	 */
	public final int p_LockState(){
		m_lockState+=1;
		if(m_lockState==1){
			if(m_getTournamentsReq!=null){
				m_getTournamentsReq=null;
				m_requestTournamentsOnUnlockState=true;
			}
		}
		return 0;
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		// Only the reply to the pending request is handled. The refresh time is stamped even on
		// failure, so p_Update2 retries 30 seconds later while m_refreshed is still false.
		if(t_request==this.m_getTournamentsReq){
			m_getTournamentsReq=null;
			m_refreshedTime=c_Util.m_UTCTime();
			if(t_request.p_Status()==-1){
			}else{
				if(t_request.p_ResponseText().length()==0){
				}else{
					if(t_request.p_ResponseText().compareTo("error")==0){
					}else{
						// Failures, empty replies, the text error and anything not starting with [
						// are ignored. Only a JSON array is parsed, and entries that are not
						// objects are skipped.
						if(bb_std_lang.slice(t_request.p_ResponseText(),0,1).compareTo("[")==0){
							m_refreshed=true;
							c_EnStack213 t_tempTournaments=new c_EnStack213().m_EnStack_new();
							c_EnJsonArray t_ary=new c_EnJsonArray().m_EnJsonArray_new2(t_request.p_ResponseText());
							int t_=t_ary.p_Length();
							int t_2=0;
							while(t_2<t_){
								int t_i=t_2;
								t_2=t_2+1;
								c_EnJsonObject t_js=t_ary.p_GetObject2(t_i);
								if(t_js!=null){
									t_tempTournaments.p_Push1589(new c_TournamentData().m_TournamentData_new2(this,t_js));
								}
							}
							boolean t_enabled=c_AppData.m_GetTournamentEnabled();
							// An existing tournament is never replaced here, only refreshed from
							// the entry with the same id. With none, the earliest-starting entry
							// that has neither ended nor expired is picked, provided AppData
							// enables tournaments.
							if(m_tournament!=null){
								int t_3=t_tempTournaments.p_Length();
								int t_4=0;
								while(t_4<t_3){
									c_TournamentData t_bt=t_tempTournaments.p_Get8(t_4);
									t_4=t_4+1;
									if(t_bt.m_tournamentId==m_tournament.m_tournamentId){
										m_tournament.p_UpdateFromServer(t_bt);
										break;
									}
								}
							}else{
								if(t_enabled){
									int t_5=t_tempTournaments.p_Length();
									int t_6=0;
									while(t_6<t_5){
										c_TournamentData t_bt2=t_tempTournaments.p_Get8(t_6);
										t_6=t_6+1;
										if(!t_bt2.m_ended && !t_bt2.m_expired){
											if(m_tournament==null || t_bt2.m_startTime<m_tournament.m_startTime){
												m_tournament=t_bt2;
												m_forceStateChange=true;
											}
										}
									}
								}
							}
							// The next tournament is rebuilt each time as the earliest-starting
							// live entry that ends after the current one. For a current end of
							// 100, entries A (start 90, end 150) and B (start 120, end 200) give
							// A; the current entry is excluded because its end is not greater.
							m_nextTournament=null;
							if(m_tournament!=null && t_enabled){
								int t_9=t_tempTournaments.p_Length();
								int t_10=0;
								while(t_10<t_9){
									c_TournamentData t_bt4=t_tempTournaments.p_Get8(t_10);
									t_10=t_10+1;
									if(!t_bt4.m_ended && !t_bt4.m_expired){
										if(t_bt4.m_endTime>m_tournament.m_endTime){
											if(m_nextTournament==null){
												m_nextTournament=t_bt4;
											}else{
												if(t_bt4.m_startTime<m_nextTournament.m_startTime){
													m_nextTournament=t_bt4;
												}
											}
										}
									}
								}
							}
							p_RequestLeaderboard();
							if(m_forceStateChange){
								p_UpdateState();
							}
						}
					}
				}
			}
		}
	}
	public final int p_OnLoggedIn(){
		m_loggedIn=true;
		m_needToRequestTournaments=true;
		return 0;
	}
	public final int p_OnResume(){
		m_needToRequestTournaments=true;
		return 0;
	}
	public final int p_PostAwarded(){
		if(m_tournament!=null){
			m_tournament.p_PostAwarded();
		}
		return 0;
	}
	public final int p_PostScore(int t_score){
		if(p_enabled() && p_style()!=0){
			if(m_tournament!=null && t_score!=0){
				m_tournament.p_PostScore(t_score);
			}
		}
		return 0;
	}
	public final int p_PostUsername(){
		if(p_enabled() && p_style()!=0){
			if(m_tournament!=null){
				m_tournament.p_PostUsername();
			}
		}
		return 0;
	}
	public final boolean p_RequestLeaderboard(){
		if(m_tournament!=null){
			return m_tournament.p_RequestLeaderboard2(false);
		}
		return false;
	}
	/**
	 * Sends only when no request is pending, the state is unlocked and the user is logged in;
	 * otherwise the need flag is left as it was, so p_Update2 tries again. The args carry the team
	 * flag, AppData item 123 and the current tournament id when there is one.
	 */
	public final int p_RequestTournaments(){
		if(m_getTournamentsReq==null){
			if(m_lockState==0){
				if(m_loggedIn){
					m_needToRequestTournaments=false;
					String t_args="&tv="+String.valueOf(m_teamEvent?1:0);
					t_args=t_args+("&tp="+String.valueOf(c_AppData.m_GetItem(123)));
					if(m_tournament!=null){
						t_args=t_args+("&ti="+String.valueOf(m_tournament.p_TournamentId()));
					}
					m_getTournamentsReq=c_Account.m_ServerPost("getms",t_args,"",this,false,true);
				}
			}
		}
		return 0;
	}
	public final int p_SetNeedToRequestTournaments(){
		m_needToRequestTournaments=true;
		// Zeroing the refresh time also makes the elapsed-time check in p_Update2 report a refresh
		// as due.
		m_refreshedTime=0;
		return 0;
	}
	public final int p_UnlockState(){
		// Unlocks at 0 are ignored; only the step back to 0 sends a request deferred by
		// p_LockState.
		if(m_lockState!=0){
			m_lockState-=1;
			if(m_lockState==0){
				if(m_requestTournamentsOnUnlockState){
					p_RequestTournaments();
				}
			}
		}
		return 0;
	}
	public final int p_Update2(){
		// The advance flag is set when an earlier p_UpdateState sees state 8, so advancing happens
		// one tick after that state appears.
		if(m_advanceTournament){
			p_AdvanceTournament();
		}
		if(m_tournament!=null){
			m_tournament.p_Update2();
		}
		p_UpdateState();
		if(!m_needToRequestTournaments){
			if(m_getTournamentsReq==null){
				if(m_lockState==0){
					// Retry every 30 seconds until a list arrives, then refresh every 4 hours.
					int t_elapsed=c_Util.m_UTCTime()-m_refreshedTime;
					if((!m_refreshed)){
						if(t_elapsed>=30){
							m_needToRequestTournaments=true;
						}
					}else{
						if(t_elapsed>=14400){
							m_needToRequestTournaments=true;
						}
					}
				}
			}
		}
		if(m_needToRequestTournaments){
			p_RequestTournaments();
		}
		return 0;
	}
	public final int p_UpdateState(){
		int t_newState=0;
		if(m_tournament!=null){
			t_newState=m_tournament.p_State();
		}
		// m_state is updated even while the event is disabled or style is 0; only the event, which
		// carries the new state and the team flag, is held back.
		if(t_newState!=m_state || m_forceStateChange){
			m_state=t_newState;
			m_forceStateChange=false;
			if(p_enabled() && p_style()!=0){
				c_EventManager.m_CallEvent(10088,c_EventData.m_Create2(m_state),c_EventData.m_Create(m_teamEvent),null);
			}
			if(m_state==8){
				m_advanceTournament=true;
			}
		}
		return 0;
	}
	public final boolean p_enabled(){
		return m_teamEvent?c_TournamentManager.m_teamEnabled:c_TournamentManager.m_enabled;
	}
	public final int p_style(){
		return c_TournamentManager.m_style;
	}
}
