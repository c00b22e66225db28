/*
 * Static front for the solo and team tournament events held in bb_tournament globals. m_Create
 * must run first because every other method dereferences those globals. Calls are fanned out to
 * both events, and each event reads back the enabled flags and style kept here. m_Update is the
 * per-tick entry: it syncs these values from AppData before updating both events, and m_LocalSave
 * and m_LocalLoad persist them along with the events' own data.
 */
package com.solvelix.wordflowers;

class c_TournamentManager{
	static boolean m_enabled;
	static boolean m_teamEnabled;
	/**
	 * Taken from AppData item 141 in m_Update; a value of 0 shuts off both events whatever their
	 * enabled flags say.
	 */
	static int m_style;
	public c_TournamentManager(){
	}
	public static int m_Create(){
		bb_tournament.g_Tournament=new c_TournamentEvent().m_TournamentEvent_new(false);
		bb_tournament.g_TeamTournament=new c_TournamentEvent().m_TournamentEvent_new(true);
		return 0;
	}
	public static int m_EnterTournament(int t_score){
		// The event repeats this check itself, so the outer test only skips the call.
		if(m_enabled && m_style!=0){
			bb_tournament.g_Tournament.p_EnterTournament(t_score);
		}
		if(m_teamEnabled && m_style!=0){
			bb_tournament.g_TeamTournament.p_EnterTournament(t_score);
		}
		return 0;
	}
	/**
	 * Returns a tournament only from an event in state 4. An id of -1 matches any tournament, and
	 * the solo event wins when both match.
	 */
	public static c_TournamentData m_GetActiveTournament(int t_tournamentId){
		if(bb_tournament.g_Tournament.p_GetState()==4){
			c_TournamentData t_t=bb_tournament.g_Tournament.p_GetTournament();
			if(t_t!=null && (t_tournamentId==-1 || bb_tournament.g_Tournament.p_GetTournamentId()==t_tournamentId)){
				return t_t;
			}
		}
		if(bb_tournament.g_TeamTournament.p_GetState()==4){
			c_TournamentData t_t2=bb_tournament.g_TeamTournament.p_GetTournament();
			if(t_t2!=null && (t_tournamentId==-1 || bb_tournament.g_TeamTournament.p_GetTournamentId()==t_tournamentId)){
				return t_t2;
			}
		}
		return null;
	}
	public static boolean m_GetAvailable(){
		return bb_tournament.g_Tournament.p_GetAvailable() || bb_tournament.g_TeamTournament.p_GetAvailable();
	}
	public static boolean m_GetLeaderboardAvailable(){
		return bb_tournament.g_Tournament.p_GetLeaderboardAvailable() || bb_tournament.g_TeamTournament.p_GetLeaderboardAvailable();
	}
	public static int m_GetState(boolean t_team){
		if(t_team){
			return bb_tournament.g_TeamTournament.p_GetState();
		}
		return bb_tournament.g_Tournament.p_GetState();
	}
	public static c_TournamentData m_GetTournament(boolean t_team){
		if(t_team){
			return bb_tournament.g_TeamTournament.p_GetTournament();
		}
		return bb_tournament.g_Tournament.p_GetTournament();
	}
	public static int m_LocalLoad(c_EnJsonObject t_obj){
		if(t_obj==null){
			return 0;
		}
		// Saves below version 9 are ignored, leaving the flags and events as they were.
		// m_LocalSave writes 9, so its own output passes.
		if(t_obj.p_Get5("v",0)<9){
			return 0;
		}
		m_enabled=t_obj.p_Get6("en",false);
		m_teamEnabled=t_obj.p_Get6("ten",false);
		// When tev is present, both events load from their nested objects. Otherwise the root
		// object itself goes to the solo event, which reads its tn and ntn keys directly.
		if(t_obj.p_Contains("tev")){
			bb_tournament.g_Tournament.p_LocalLoad(t_obj.p_GetObject("tev"));
			bb_tournament.g_TeamTournament.p_LocalLoad(t_obj.p_GetObject("ttev"));
		}else{
			bb_tournament.g_Tournament.p_LocalLoad(t_obj);
		}
		return 0;
	}
	public static c_EnJsonObject m_LocalSave(){
		c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
		t_obj.p_Set5("v",9);
		t_obj.p_Set6("en",m_enabled);
		t_obj.p_Set6("ten",m_teamEnabled);
		t_obj.p_Set5("sy",m_style);
		t_obj.p_Set("tev",bb_tournament.g_Tournament.p_LocalSave());
		t_obj.p_Set("ttev",bb_tournament.g_TeamTournament.p_LocalSave());
		return t_obj;
	}
	/**
	 * Each lock must be matched by an m_UnlockState, because each event counts nesting and stays
	 * locked until its count returns to 0.
	 */
	public static int m_LockState(){
		bb_tournament.g_Tournament.p_LockState();
		bb_tournament.g_TeamTournament.p_LockState();
		return 0;
	}
	public static int m_OnLoggedIn(){
		bb_tournament.g_Tournament.p_OnLoggedIn();
		bb_tournament.g_TeamTournament.p_OnLoggedIn();
		return 0;
	}
	public static int m_OnResume(){
		bb_tournament.g_Tournament.p_OnResume();
		bb_tournament.g_TeamTournament.p_OnResume();
		return 0;
	}
	public static int m_PostScore(int t_score){
		if(m_enabled && m_style!=0){
			bb_tournament.g_Tournament.p_PostScore(t_score);
		}
		if(m_teamEnabled && m_style!=0){
			bb_tournament.g_TeamTournament.p_PostScore(t_score);
		}
		return 0;
	}
	public static int m_RequestLeaderboard(){
		if(m_enabled && m_style!=0){
			bb_tournament.g_Tournament.p_RequestLeaderboard();
		}
		if(m_teamEnabled && m_style!=0){
			bb_tournament.g_TeamTournament.p_RequestLeaderboard();
		}
		return 0;
	}
	public static int m_SetNeedToRequestTournaments(){
		bb_tournament.g_Tournament.p_SetNeedToRequestTournaments();
		bb_tournament.g_TeamTournament.p_SetNeedToRequestTournaments();
		return 0;
	}
	public static int m_UnlockState(){
		bb_tournament.g_Tournament.p_UnlockState();
		bb_tournament.g_TeamTournament.p_UnlockState();
		return 0;
	}
	public static int m_Update(){
		// The solo flag is only switched on here, once AppData enables tournaments and item 141 is
		// nonzero. The state event is fired so listeners see the change.
		if(!m_enabled && c_AppData.m_GetTournamentEnabled() && c_AppData.m_GetItem(141)!=0){
			m_enabled=true;
			c_EventManager.m_CallEvent(10088,c_EventData.m_Create2(bb_tournament.g_Tournament.p_GetState()),c_EventData.m_Create(false),null);
		}
		// A style change re-announces both events' states, since p_GetState reports 0 whenever
		// style is 0.
		if(m_style!=c_AppData.m_GetItem(141)){
			m_style=c_AppData.m_GetItem(141);
			c_EventManager.m_CallEvent(10088,c_EventData.m_Create2(bb_tournament.g_Tournament.p_GetState()),c_EventData.m_Create(false),null);
			c_EventManager.m_CallEvent(10088,c_EventData.m_Create2(bb_tournament.g_TeamTournament.p_GetState()),c_EventData.m_Create(true),null);
		}
		bb_tournament.g_Tournament.p_Update2();
		bb_tournament.g_TeamTournament.p_Update2();
		return 0;
	}
}
