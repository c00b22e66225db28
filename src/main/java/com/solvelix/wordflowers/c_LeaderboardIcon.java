/*
 * Builds and drives a tournament button whose labels, availability and press behaviour follow the
 * state number reported by bb_tournament.g_Tournament. The constructor subscribes to four events.
 * p_HandleEvent, p_OnActive and the per-frame p_OnUpdate2 all funnel into p_UpdateState3 or its
 * label helpers, which refresh the status and rank text and decide whether the icon is grayed out
 * or available. Three timers carry state across frames: m_showTimer holds the icon unavailable
 * after a p_Show call, m_animateTimer delays the switch from the previous rank to the current one,
 * and m_onlineTransitionTimer replays the enter transition after the online status flips. A press
 * picks a dialog by online status, grayed-out status and tournament state.
 */
package com.solvelix.wordflowers;

class c_LeaderboardIcon extends c_Icon{
	boolean m_winScreen = false;
	/**
	 * Added to the base tags 170 and 171, so the win-screen variant uses 170/171 and the other
	 * variant uses 172/173.
	 */
	int m_tagOffset = 0;
	public final c_LeaderboardIcon m_LeaderboardIcon_new(c_IconScene t_scene,boolean t_winscreen) {
		super.m_Icon_new2(t_scene,bb_enif.g_EnIf2(t_winscreen,32768,16384),"leaderboard");
		this.m_winScreen=t_winscreen;
		this.m_tagOffset=bb_enif.g_EnIf2(t_winscreen,0,2);
		p_InOutMode2(2);
		p_Tag2(m_tagOffset+170);
		p_WatchEvent(10088);
		p_WatchEvent(10081);
		p_WatchEvent(10091);
		p_WatchEvent(10032);
		// With flag 13 set, availability follows the tournament only when item 142 is 1 and the
		// player has a current veteran level or a current level whose GameId exceeds item 119;
		// otherwise the icon starts available. Without flag 13 availability is not set here.
		if(c_AppData.m_GetFlag(13)){
			if(c_AppData.m_GetItem(142)==1 && (c_AppData.m_Player2().p_GetCurrentVeteranLevel(0xFFFFFF9D)!=null || c_AppData.m_Player2().p_GetCurrentLevel()!=null && c_AppData.m_Player2().p_GetCurrentLevel().m_GameId>c_AppData.m_GetItem(119))){
				p_Available2(bb_tournament.g_Tournament.p_GetAvailable());
			}else{
				p_Available2(true);
			}
		}
		// Cached so p_UpdateOnlineStatus2 can detect later online/offline transitions by comparing
		// against it.
		this.m_isOnline=c_AppData.m_IsOnline();
		return this;
	}
	public final c_LeaderboardIcon m_LeaderboardIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	/**
	 * m_animateTimer becomes length plus delay, so p_OnUpdate2 swaps the previous rank for the
	 * current one when the throb ends; e.g. length 1.0 and delay 0.5 swap the label 1.5 seconds
	 * later.
	 */
	public final int p_AnimateRankUp(float t_length,float t_delay) {
		c_ThrobAction.m_CreateThrobAction2(p_Node(),1.03f,0.25f,t_length,0).p_Delayed(t_delay);
		m_animateTimer=t_length+t_delay;
		return 0;
	}
	public final int p_DoEnter() {
		// Visibility is refreshed before the base enter so the icon appears with the right star
		// and labels; m_isOnScreen tells p_UpdateOnlineStatus2 whether an exit and re-enter is
		// needed.
		p_RefreshIconForOnlineStatus();
		m_isOnScreen=true;
		super.p_DoEnter();
		return 0;
	}
	public final int p_DoExit() {
		m_isOnScreen=false;
		super.p_DoExit();
		return 0;
	}
	/**
	 * The previous rank (item 115) is returned only while m_showingPreviousRank is set and it is
	 * numerically larger than the current rank, e.g. previous 12 and current 5 gives "12", while
	 * previous 3 and current 5 falls through to "5". A previous rank below 1, no tournament
	 * player, or a current rank of 0 or less when not showing the previous one all give an empty
	 * string.
	 */
	public final String p_GetRankString() {
		int t_state=bb_tournament.g_Tournament.p_GetState();
		if(t_state==6 || t_state==7){
			return "!";
		}
		c_TournamentPlayer t_tournamentPlayer=bb_tournament.g_Tournament.p_GetPlayer();
		if(t_tournamentPlayer!=null){
			if(m_showingPreviousRank){
				int t_previousRank=c_AppData.m_GetItem(115);
				if(t_previousRank<1){
					return "";
				}else{
					if(t_previousRank>t_tournamentPlayer.p_Rank()){
						return String.valueOf(t_previousRank);
					}
				}
			}else{
				if(t_tournamentPlayer.p_Rank()<=0){
					return "";
				}
			}
			return String.valueOf(t_tournamentPlayer.p_Rank());
		}
		return "";
	}
	public final int p_HandleEvent(int t_eventId,c_EventData t_eventData,c_EventData t_eventFilter2,c_EventData t_eventFilter3) {
		if(t_eventId==10088){
			// Event 10088 carries the new state as an int, but it is ignored when the second
			// filter's bool is true.
			if(t_eventFilter2.p_GetBool2()){
				return 0;
			}
			p_UpdateState3(t_eventData.p_GetInt3());
			return 0;
		}
		if(t_eventId==10081){
			p_UpdateState3(bb_tournament.g_Tournament.p_GetState());
			return 0;
		}
		// In states 1 and 2 this opens the start dialog instead of the leaderboard.
		if(t_eventId==10091){
			int t_state=bb_tournament.g_Tournament.p_GetState();
			if(t_state==1 || t_state==2){
				new c_SceneTournamentStartDialog().m_SceneTournamentStartDialog_new(true);
				return 0;
			}
			new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(false,false);
			return 0;
		}else{
			// Clearing item 142 makes p_UpdateState3 gray the icon out when flag 13 is set and the
			// tournament is unavailable.
			if(t_eventId==10032 && t_eventData.p_GetInt3()==13){
				c_AppData.m_SetTutorialNeeded(36);
				c_AppData.m_SetItem(142,0);
				c_AppData.m_RequestSave(true);
				p_UpdateState3(bb_tournament.g_Tournament.p_GetState());
				return 0;
			}
		}
		return 0;
	}
	public final int p_OnActive(boolean t_active) {
		if(t_active){
			// Rotates the rays image (child tag 1), then requests fresh leaderboard data and
			// applies the current state at once instead of waiting for an event.
			c_RotationAction.m_CreateRotationAction2(p_Node().p_GetMImage(1,true),-20.0f,1.0f,65536);
			bb_tournament.g_Tournament.p_RequestLeaderboard();
			p_UpdateState3(bb_tournament.g_Tournament.p_GetState());
		}
		return 0;
	}
	/**
	 * Child tags created here are the lookup keys used elsewhere: 1 rays, 2 status label, 3 rank
	 * label, 4 banner, 5 TOURNEY label, 6 OFFLINE label, 7 and 8 the online and offline stars, and
	 * 9 the node grouping globe, labels and banner. The button starts hidden and carries tag
	 * m_tagOffset+170, which p_OnNodeAction matches.
	 */
	public final c_Panel p_OnAddPanels(c_Panel t_page,boolean t_portrait) {
		c_AppData.m_IsOnline();
		c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_page,22.0f,m_winScreen?195:350,114.4f,144.8f,106,m_tagOffset+170,"","click",false,0.0f,false);
		t_buttonPanel.p_Anchor(0.5f,0.5f);
		t_buttonPanel.p_Visible(false);
		c_Panel t_raysPanel=c_Panel.m_AddMImagePanel(t_buttonPanel,0.0f,-16.0f,130.0f,130.0f,30,1,"rays",-1,0.0f,0.0f,1.0f,1.0f);
		t_raysPanel.p_Anchor(0.5f,0.5f);
		// Negative local Z keeps the rays behind the star images.
		t_raysPanel.p_LocalZ(-1);
		c_Panel t_starPanel=c_Panel.m_AddMImagePanel(t_buttonPanel,0.0f,0.0f,114.4f,144.8f,0,7,"button_star",-1,0.0f,0.0f,1.0f,1.0f);
		t_starPanel.p_Anchor(0.5f,0.5f);
		c_Panel t_starPanelOff=c_Panel.m_AddMImagePanel(t_buttonPanel,0.0f,0.0f,114.4f,114.4f,0,8,"button_star_offline",-1,0.0f,0.0f,1.0f,1.0f);
		t_starPanelOff.p_Anchor(0.5f,0.5f);
		c_Panel t_globeandbanner=c_Panel.m_AddMNodePanel(t_buttonPanel,0.0f,0.0f,114.4f,144.8f,0,9);
		c_Panel t_globePanel=c_Panel.m_AddMNodePanel(t_globeandbanner,0.0f,14.0f,80.0f,80.0f,26,m_tagOffset+171);
		t_globePanel.p_Anchor(1.0f,0.5f);
		t_globePanel.p_LocalZ(2);
		c_LabelPanel t_welcomeLabelPanel=c_Panel.m_AddMLabelPanel(t_globeandbanner,0.0f,7.0f,82.0f,15.0f,28,2,"","num",18.0f,16777215,0,0,false,false);
		t_welcomeLabelPanel.p_LocalZ(1);
		c_LabelPanel t_timeLabelPanel=c_Panel.m_AddMLabelPanel(t_globeandbanner,0.0f,42.0f,28.0f,28.0f,26,3,"","num",28.0f,11893250,5,0,false,false);
		t_timeLabelPanel.p_Anchor(0.5f,0.5f);
		t_timeLabelPanel.p_LocalZ(1);
		c_SlicedImagePanel t_bannerPanel=c_Panel.m_AddMSlicedImagePanel(t_globeandbanner,0.0f,0.0f,114.4f,144.8f,24,4,"button_star_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_bannerPanel.p_Anchor(0.5f,0.5f);
		c_Panel t_topLabelPanel=c_Panel.m_AddMLabelPanel(t_buttonPanel,-1.0f,29.0f,40.0f,40.0f,30,5,"TOURNEY","hdr",18.0f,16777215,0,0,false,false);
		t_topLabelPanel.p_LocalZ(1);
		c_LabelPanel t_offlinePanel=c_Panel.m_AddMLabelPanel(t_buttonPanel,-4.0f,22.0f,40.0f,40.0f,30,6,"OFFLINE","hdr",18.0f,16777215,0,0,false,false);
		t_offlinePanel.p_LocalZ(1);
		return t_buttonPanel;
	}
	public final int p_OnGrayedOutChanged() {
		super.p_OnGrayedOutChanged();
		// Rays and banner are hidden while grayed out, and the node pulses on every change.
		p_Node().p_GetMImage(1,true).p_Visible(!p_GrayedOut());
		p_Node().p_GetMSlicedImage(4,true).p_Visible(!p_GrayedOut());
		p_Node().p_Pulse(0.25f,1.25f,0);
		return 0;
	}
	public final int p_OnNodeAction(int t_actionTag,c_EventData t_eventData,c_EventData t_pressedNodeEventData) {
		// Checks run in order: offline first, then grayed out; only after both pass is item 142
		// set to 1 and saved, which stops p_UpdateState3 from graying the icon when the tournament
		// is unavailable.
		if(t_actionTag==m_tagOffset+170){
			p_Node().p_Pulse(0.25f,1.25f,0);
			if(!m_isOnline){
				new c_SceneYesNoDialog().m_SceneYesNoDialog_new("You need to be online to take part in the tournament!","OK",-1,"",-1,-1,-1);
				return 0;
			}
			if(p_GrayedOut()){
				// The unlock level shown is item 119 plus one, e.g. item 119 = 9 shows level 10.
				new c_SceneYesNoDialog().m_SceneYesNoDialog_new("{$ea20bc}Tournaments{$} will unlock the first weekend after reaching level "+String.valueOf(c_AppData.m_GetItem(119)+1)+"!","OK",-1,"",-1,500,310);
				return 0;
			}
			c_AppData.m_SetItem(142,1);
			c_AppData.m_RequestSave(true);
			int t_state=bb_tournament.g_Tournament.p_GetState();
			if(t_state==1){
				new c_SceneEditProfileDialog().m_SceneEditProfileDialog_new(10091);
				return 0;
			}
			if(t_state==2){
				new c_SceneTournamentStartDialog().m_SceneTournamentStartDialog_new(c_SceneMain.m_IsOpen());
				return 0;
			}
			if(t_state==5 && !c_Reachability.m_IsOnline()){
				new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1,-1,-1);
				return 0;
			}
			if(t_state==6){
				new c_SceneTournamentPrizeDialog().m_SceneTournamentPrizeDialog_new();
				return 0;
			}
			if(t_state==7){
				new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(true,false);
				return 0;
			}
			// State 8 does nothing; every other state not matched above logs analytics and opens
			// the leaderboard.
			if(t_state!=8){
				c_AppAnalytics.m_OnTournamentLeaderboard(false);
				new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(false,false);
			}
			return 0;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		// Online transitions and the status label update every frame; the two countdown timers run
		// only while an icon bar instance exists.
		p_UpdateOnlineStatus2(t_dt);
		p_UpdateStatusLabel(bb_tournament.g_Tournament.p_GetState());
		if(c_IconBar.m_instance==null){
			return 0;
		}
		if(this.m_showTimer>0.0f){
			this.m_showTimer-=t_dt;
			// When the show hold expires the icon is re-enabled and the timer pinned to exactly 0,
			// so p_UpdateState3 treats the hold as finished.
			if(this.m_showTimer<=0.0f){
				p_GrayedOut2(false);
				p_Available2(true);
				this.m_showTimer=0.0f;
			}
		}
		if(this.m_animateTimer>0.0f){
			this.m_animateTimer-=t_dt;
			// On expiry the label switches to the current rank; fireworks and sound play only when
			// there was no valid previous rank or the rank improved, e.g. 12 to 5 but not 5 to 12.
			if(this.m_animateTimer<=0.0f){
				this.m_showingPreviousRank=false;
				p_UpdateRankLabel(bb_tournament.g_Tournament.p_GetState());
				c_TournamentPlayer t_tournamentPlayer=bb_tournament.g_Tournament.p_GetPlayer();
				if(t_tournamentPlayer!=null){
					p_Node().p_Pulse(0.25f,1.25f,0);
					int t_previousRank=c_AppData.m_GetItem(115);
					if(t_previousRank<1 || t_previousRank>t_tournamentPlayer.p_Rank()){
						c_ImageNode t_starImg=p_Node().p_GetMImage(1,true);
						c_ParticleNode t_particle=c_ParticleNode.m_CreateParticleNode2(t_starImg,0,t_starImg.p_Width()/2.0f,t_starImg.p_Height()/2.0f,"wsfx_fireworks",0.5f,0.5f);
						t_particle.p_PlaySpeed2(2.0f);
						t_particle.p_FadeOut(0.25f,false,false,0).p_Delayed(3.5f);
						c_SoundManager.m_PlaySound2("hint",0,1.0f,0,false,false);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * The online star, globe group and tag-5 label show only while online; the offline star and
	 * OFFLINE label show only while offline.
	 */
	public final int p_RefreshIconForOnlineStatus() {
		boolean t_online=c_AppData.m_IsOnline();
		c_BaseNode t_globeNode=p_Node().p_GetMNode(9,false);
		c_BaseNode t_onlineStarNode=p_Node().p_GetMImage(7,true);
		c_BaseNode t_offlineStarNode=p_Node().p_GetMImage(8,true);
		c_BaseNode t_timeNode=p_Node().p_GetMLabel(5,true);
		c_BaseNode t_offlineNode=p_Node().p_GetMLabel(6,true);
		t_onlineStarNode.p_Visible(t_online);
		t_offlineStarNode.p_Visible(!t_online);
		t_globeNode.p_Visible(t_online);
		t_timeNode.p_Visible(t_online);
		t_offlineNode.p_Visible(!t_online);
		return 0;
	}
	/**
	 * Seconds left during which the icon is held unavailable; p_UpdateState3 leaves availability
	 * alone while it is positive, and resets it to 0 when the tournament is unavailable.
	 */
	float m_showTimer=0.0f;
	public final int p_ShowWithCurrentRank(float t_length) {
		p_Available2(false);
		this.m_showTimer=t_length;
		this.m_showingPreviousRank=false;
		return 0;
	}
	/**
	 * Same hold as p_ShowWithCurrentRank, but the rank label shows item 115 until m_animateTimer
	 * clears m_showingPreviousRank.
	 */
	public final int p_ShowWithPreviousRank(float t_length) {
		p_Available2(false);
		this.m_showTimer=t_length;
		this.m_showingPreviousRank=true;
		return 0;
	}
	boolean m_showingPreviousRank=false;
	boolean m_isOnline=false;
	/**
	 * On a change while on screen, the icon exits at once and m_onlineTransitionTimer is set to
	 * 0.3 s; when that runs down, p_DoEnter rebuilds visibility for the new status. Off screen,
	 * only the cached flag changes and the next p_DoEnter refreshes visibility.
	 */
	public final int p_UpdateOnlineStatus2(float t_dt) {
		boolean t_goingOffline=this.m_isOnline && !c_AppData.m_IsOnline();
		boolean t_nowOnline;
		if(this.m_isOnline){
			t_nowOnline=false;
		}else{
			t_nowOnline=c_AppData.m_IsOnline();
		}
		boolean t_goingOnline=t_nowOnline;
		// The timer starts at -1, so this branch is skipped until a transition sets it.
		if(this.m_onlineTransitionTimer>=0.0f){
			this.m_onlineTransitionTimer-=t_dt;
			if(this.m_onlineTransitionTimer<=0.0f){
				p_DoEnter();
			}
		}
		if(t_goingOnline || t_goingOffline){
			this.m_isOnline=c_AppData.m_IsOnline();
			if(m_isOnScreen){
				this.m_onlineTransitionTimer=0.3f;
				p_DoExit();
			}
		}
		return 0;
	}
	public final int p_UpdateRankLabel(int t_state) {
		c_LabelNode t_rankLabelPanel=p_Node().p_GetMLabel(3,true);
		t_rankLabelPanel.p_SingleCenteredTextMode(true);
		// Rank text appears only in states 4 to 7, padded with one space on each side; any other
		// state clears it.
		t_rankLabelPanel.p_Text2((t_state==4 || t_state==5 || t_state==6 || t_state==7)?" "+p_GetRankString()+" ":"");
		return 0;
	}
	/**
	 * If the tournament reports available, or the state is 5 or 6, the icon is enabled unless a
	 * show hold is running. Otherwise, with flag 13, item 142 = 0 makes it grayed out yet
	 * available, so a press explains the unlock level, and item 142 = 1 makes it neither; without
	 * flag 13 it is neither. Either way the show hold is cancelled.
	 */
	public final int p_UpdateState3(int t_state) {
		p_UpdateStatusLabel(t_state);
		p_UpdateRankLabel(t_state);
		if(bb_tournament.g_Tournament.p_GetAvailable() || t_state==5 || t_state==6){
			if(this.m_showTimer<=0.0f){
				p_Available2(true);
				p_GrayedOut2(false);
			}
		}else{
			if(c_AppData.m_GetFlag(13)){
				p_GrayedOut2(c_AppData.m_GetItem(142)==0);
				p_Available2(c_AppData.m_GetItem(142)==0);
			}else{
				p_GrayedOut2(false);
				p_Available2(false);
			}
			this.m_showTimer=0.0f;
		}
		return 0;
	}
	/**
	 * States 3 and 4 show the tournament timer as a time string, 1 and 2 show NEW, 5 TALLYING, and
	 * 6 and 7 RESULTS; any other state returns early and leaves the previous text in place.
	 */
	public final int p_UpdateStatusLabel(int t_state) {
		String t_text="";
		c_LabelNode t_label=p_Node().p_GetMLabel(2,true);
		if(t_state==3 || t_state==4){
			t_text=c_Util.m_SecondsToTimeString(bb_tournament.g_Tournament.p_GetTimer(),true,true,false);
		}else{
			if(t_state==1 || t_state==2){
				t_text="NEW";
			}else{
				if(t_state==5){
					t_text="TALLYING";
				}else{
					if(t_state==6 || t_state==7){
						t_text="RESULTS";
					}else{
						return 0;
					}
				}
			}
		}
		t_label.p_Text2(t_text);
		return 0;
	}
	/**
	 * Negative means no pending re-enter; p_UpdateOnlineStatus2 sets it to 0.3.
	 */
	float m_onlineTransitionTimer=-1.0f;
	boolean m_isOnScreen=false;
	float m_animateTimer=0.0f;
}
