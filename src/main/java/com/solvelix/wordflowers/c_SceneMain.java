/*
 * Builds and runs the game's main menu scene. The constructor decides whether the daily puzzle
 * button appears and lays out the panels to match, then wires button colours and the butterfly
 * animations and registers the scene. After the fade-in, buttons bloop in one after another and
 * their total delay becomes m_checkRewardTimer. Each frame, p_OnUpdate2 counts down the timers,
 * refreshes the login and daily buttons and the score label, and when the timer runs out calls
 * p_CheckReward, which opens at most one popup in a fixed priority. If the daily puzzle state
 * changes, the scene builds a fresh main scene and marks itself done.
 */
package com.solvelix.wordflowers;

class c_SceneMain extends c_AppFadeScene implements c_DelayedLoadScene{
	/**
	 * Count of live main scenes, tested above zero by m_IsOpen. p_StartUp adds one and p_OnDestroy
	 * subtracts one. A scene built with t_hadTogoto true skips p_StartUp, so it does not add to
	 * the count.
	 */
	static int m_sceneOpen;
	
	boolean m_disableFadeIn=false;
	boolean m_daily=false;
	int m_crosspromo=0;
	boolean m_facebookLogin=false;
	boolean m_appleLogin=false;
	boolean m_multiplayer=false;
	/**
	 * Set by p_AddDailyButton. Passed, together with m_middleButtonY, to the daily puzzle tutorial
	 * in p_CheckReward so it can point at the buttons.
	 */
	float m_dailyButtonY=.0f;
	float m_middleButtonY=.0f;
	c_ButtonNode m_inviteButton=null;
	c_ButtonNode m_loginButton=null;
	/**
	 * Parallel stacks: entry i of m_butterflyTimers is the countdown for butterfly i. They are
	 * always pushed together, so their lengths match and p_OnUpdate2 can index both with the same
	 * i.
	 */
	c_EnStack128 m_butterflies=(new c_EnStack128()).m_EnStack_new();
	c_FloatEnStack m_butterflyTimers=(new c_FloatEnStack()).m_FloatEnStack_new3();
	/**
	 * While positive, p_OnUpdate2 only counts it down and skips all other work. p_OnIsPopupOkay
	 * also refuses popups until it reaches zero. Set by p_OnTransitionOut.
	 */
	float m_transitionTimer;
	/**
	 * Set once this scene has spawned a replacement main scene, so its own update stops doing
	 * work.
	 */
	boolean m_done=false;
	/**
	 * Last daily completion state applied to the buttons. p_UpdateDailyButton compares against it
	 * to detect a change.
	 */
	boolean m_dailyCompleted=false;
	/**
	 * Last value of item 13 written to label 124. The label is only rewritten when the stored item
	 * differs from this value.
	 */
	int m_score=0;
	float m_checkRewardTimer=.0f;
	/**
	 * Makes p_ShowInviteButton run its entrance animation and random badge choice only once per
	 * scene instance.
	 */
	boolean m_showingInviteButton=false;
	/**
	 * t_loading is passed on as t_hadTogoto, which keeps the new scene hidden and skips p_StartUp.
	 */
	public static c_AppScene m_Create(boolean t_loading,boolean t_disableFadeIn){
		return(new c_SceneMain()).m_SceneMain_new(t_loading,t_disableFadeIn);
	}
	public static boolean m_IsOpen(){
		return c_SceneMain.m_sceneOpen>0;
	}
	/**
	 * Order matters here. m_daily and the veteran unlock are settled before p_SetupPanels, because
	 * the layout and the play button label depend on them. Buttons are looked up only after
	 * p_AutoGenScene, which turns the panels into scene nodes.
	 */
	public final c_SceneMain m_SceneMain_new(boolean t_hadTogoto,boolean t_disableFadeIn){
		super.m_AppFadeScene_new("main");
		m_disableFadeIn=t_disableFadeIn;
		c_SceneSelectLevel.m_SetActiveLevel(null);
		m_daily=p_GetShowDaily();
		// When flag 11 is set, every playable set is unlocked and no veteran level is unlocked
		// yet, veteran level 1 is unlocked. This happens before the layout is built, so
		// p_AddPlayButton, which needs a value above zero, can label the button with the veteran
		// level.
		if(c_AppData.m_GetFlag(11) && c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_Player2().p_GetVeteranLevelUnlocked()<=0){
			c_AppData.m_Player2().p_SetVeteranLevelUnlocked(1);
		}
		m_crosspromo=1;
		c_AppData.m_UpdateDailyPuzzle();
		// Must be true before p_SetupPanels. p_AddLogInButton creates no button when both login
		// flags are false.
		m_facebookLogin=true;
		p_SetupPanels();
		p_AutoGenScene();
		m_inviteButton=p_GetMButton(220,true);
		m_loginButton=p_GetMButton(230,true);
		c_AppColorAction.m_Setup2(m_inviteButton,22222,22223,22224,22226);
		p_UpdatePositioning();
		c_AppColorAction.m_Setup2(p_GetMButton(200,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(p_GetMButton(210,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(p_GetMButton(250,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(m_loginButton,22222,22223,22224,22226);
		// The butterfly on the play button starts with a 2 second timer, so it first switches
		// animation after 2 seconds of idle updates.
		c_SpineNode t_b2=p_GetMButton(200,true).p_GetMSpine(22226,true);
		if(t_b2!=null){
			m_butterflies.p_Push1030(t_b2);
			m_butterflyTimers.p_Push37(2.0f);
		}
		if(m_daily){
			// The daily button's touch border is set to 0.45, and its butterfly joins the animated
			// set only when the daily button was built.
			p_GetMButton(210,true).p_TouchBorderPercentY1(0.45f);
			c_SpineNode t_b3=p_GetMButton(210,true).p_GetMSpine(22226,true);
			if(t_b3!=null){
				m_butterflies.p_Push1030(t_b3);
				m_butterflyTimers.p_Push37(2.0f);
			}
		}
		c_EngineApp.m_AddScene(this);
		// A hidden scene neither becomes the main scene nor counts toward m_sceneOpen, because
		// p_StartUp is skipped.
		if(t_hadTogoto){
			p_SceneNode().p_Visible(false);
		}else{
			p_StartUp();
		}
		// Both watched events arrive in p_OnEvent: 10029 reruns p_CheckReward and 10092 opens the
		// tournament repeat tutorial.
		p_WatchEvent(10029);
		p_WatchEvent(10092);
		return this;
	}
	public final int p_AddCrossPromoButton(c_Panel t_parent,float t_y){
		// Height is 0.23625*400 = 94.5. The button (id 250) starts hidden and appears only through
		// the bloop in p_OnTransitionIn. The base art sits at z -2, the overlay at -1, and the
		// pressed and glass layers at the default depth.
		float t_bh=0.23625f*400.000f;
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_parent,0.0f,t_y,288.00f,t_bh,126,250,"","click",false,0.00f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_pan,22.5f,0.0f,288.00f,t_bh,30,250,"MORE GAMES","hdr",26.099998f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_pan,40.5f,0.0f,29.25f,31.949999f,14,250,"icon_moregames",-1,0.00f,0.00f,1.00f,1.00f);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,288.00f,t_bh,0,22222,"button_play_base",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,288.00f,t_bh,0,22223,"button_play_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,288.00f,t_bh,0,22224,"button_play_pressed",-1,0.00f,0.00f,1.00f,1.00f);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,288.00f,t_bh,0,22225,"button_play_glass_overlay",-1,0.00f,0.00f,1.00f,1.00f);
		return 0;
	}
	public final int p_AddDailyButton(c_Panel t_parent,float t_y){
		// Recorded for the daily puzzle tutorial, which p_CheckReward opens with this y and
		// m_middleButtonY.
		m_dailyButtonY=t_y;
		float t_bh=0.25f*400.000f;
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_parent,0.0f,t_y,320.00f,t_bh,126,210,"","click",false,0.00f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_pan,0.0f-2.00f,0.0f,320.00f,t_bh,0,210,"DAILY PUZZLE","hdr",0.085f*400.000f,16777215,0,0,false,false);
		// The "New" badge (id 212) starts hidden. p_UpdateDailyButton shows it only while the
		// current daily level is not completed.
		c_Panel t_bp=c_Panel.m_AddMImagePanel(t_pan,-4.0f,-4.0f,46.0f,46.0f,18,212,"store_badge2",-1,0.00f,0.00f,1.00f,1.00f).p_Anchor(0.5f,0.5f).p_Visible(false).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_bp,0.0f,0.0f,46.0f,16.0f,30,1,"New","hdr",0.04f*400.000f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,t_bh,0,22222,"button_play_base",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,t_bh,0,22223,"button_play_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,t_bh,0,22224,"button_play_pressed",-1,0.00f,0.00f,1.00f,1.00f);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,t_bh,0,22225,"button_play_glass_overlay",-1,0.00f,0.00f,1.00f,1.00f);
		// This butterfly spine (id 22226) is fetched by the constructor to animate.
		// p_UpdateDailyButton hides it once the daily level is completed.
		c_Panel.m_AddMSpinePanel(t_pan,100.000f*0.30f,-100.000f*0.04f,1.00f,1.00f,14,22226,"butterfly","butterfly","landed1","").p_LocalZ(2);
		return 0;
	}
	public final int p_AddLogInButton(c_Panel t_parent,float t_y){
		// With neither login option there is no button, so m_loginButton may be null. Every later
		// use checks for null first.
		if(!m_facebookLogin && !m_appleLogin){
			return 0;
		}
		float t_bw=230.0f;
		float t_bh=75.0f;
		// The button is placed at 0,0 whatever t_y is. It starts hidden; p_UpdateLogin and
		// p_OnTransitionIn bring it in.
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_parent,0.0f,0.0f,t_bw,t_bh,122,230,"","click",true,0.00f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_bw,t_bh,0,22224,"button_play_pressed",-1,0.00f,0.00f,1.00f,1.00f);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_bw,t_bh,0,22222,"button_play_base",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_bw,t_bh,0,22223,"button_play_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_bw,t_bh,0,22225,"button_play_glass_overlay",-1,0.00f,0.00f,1.00f,1.00f);
		// With both options the button reads "SIGN IN" and opens the login dialog in
		// p_OnNodeAction. With only the Facebook option it shows the icon and "CONNECT". With only
		// the other option it keeps the button art but gets no label.
		if(m_facebookLogin && m_appleLogin){
			c_Panel.m_AddMLabelPanel(t_pan,0.0f,0.0f,t_bw,72.0f,0,230,"SIGN IN","hdr",28.0f,16777215,0,0,false,false);
		}else{
			if(m_facebookLogin){
				c_Panel.m_AddMImagePanel(t_pan,20.0f,15.0f,45.0f,45.0f,0,230,"facebook_round",-1,0.00f,0.00f,1.00f,1.00f);
				c_Panel.m_AddMLabelPanel(t_pan,22.0f,0.0f,t_bw,t_bh,0,230,"CONNECT","hdr",28.0f,16777215,0,0,false,false);
			}else{
				return 0;
			}
		}
		return 0;
	}
	public final int p_AddMultiplayerButton(c_Panel t_parent,float t_y){
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_parent,0.0f,t_y,320.00f,100.000f,126,205,"button_blue","click",false,0.00f,true).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_pan,0.0f-2.00f,0.0f,320.00f,100.000f,0,205,"MULTIPLAYER","hdr",100.000f*0.34f,16777215,0,0,false,false);
		return 0;
	}
	public final int p_AddPlayButton(c_Panel t_parent,float t_y){
		// The label uses the level of the game in play, falling back to the next level, or to the
		// current veteran level when flag 11 is set, all sets are unlocked and a veteran level is
		// unlocked. For example, a level with GameId 57 reads "LEVEL 57". With no level at all it
		// reads "PLAY".
		c_GameLevel t_g=c_AppData.m_Player2().p_GameInPlay().p_Level();
		c_GameLevel t_n;
		if(c_AppData.m_GetFlag(11) && c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_Player2().p_GetVeteranLevelUnlocked()>0){
			t_n=c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
		}else{
			t_n=c_AppData.m_Player2().p_GetNextLevel();
		}
		if(t_g==null){
			t_g=t_n;
		}
		String t_lab="PLAY";
		if(t_g!=null){
			t_lab="LEVEL "+String.valueOf(t_g.m_GameId);
		}
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_parent,0.0f,t_y,320.00f,100.000f,126,200,"","click",false,0.00f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
			//Label node 1
		c_Panel.m_AddMLabelPanel(t_pan,0.0f-2.00f,0.0f,320.00f,100.000f,0,200,t_lab,"hdr",46.0f,16777215,0,0,false,false);
			//Image node 2
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,100.000f,0,22222,"button_play_base",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-2);
			//Image node 3
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,100.000f,0,22223,"button_play_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-1);
			//Image node 4
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,100.000f,0,22224,"button_play_pressed",-1,0.00f,0.00f,1.00f,1.00f);
			//Image node 5
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,320.00f,100.000f,0,22225,"button_play_glass_overlay",-1,0.00f,0.00f,1.00f,1.00f);
		// Play button butterfly, shown by p_UpdateDailyButton only after the daily level is
		// completed. This way only one of the two butterflies is visible at a time.
		c_Panel.m_AddMSpinePanel(t_pan,100.000f*0.28f,-100.000f*0.06f,1.00f,1.00f,22,22226,"butterfly","butterfly","landed1","");
		return 0;
	}
	public final int p_AddPointsPanel(c_Panel t_parent,float t_y){
		// Scale starts at 0.75 and grows on screens narrower than 2:3. For example, an aspect
		// ratio of 0.5 gives (0.6667-0.5)/0.5*0.5+1 ≈ 1.1667, so scale 0.875 and a panel about
		// 378.9 units square. Ratios of 2:3 or wider keep 0.75, which is 324.75 units.
		float t_ar=c_EngineApp.m_GetScreenWidth()/c_EngineApp.m_GetScreenHeight();
		float t_sc=0.75f;
		if(t_ar<0.6666667f){
			t_sc*=(0.6666667f-t_ar)/t_ar*0.5f+1.0f;
		}
		float t_w=t_sc*433.000f;
		float t_h=t_sc*433.000f;
		c_Panel t_pan=c_Panel.m_AddMNodePanel(t_parent,0.0f,t_y,t_w,t_h,126,120).p_Anchor(0.5f,0.5f).p_Visible(false);
			//Image node 1
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_w,t_h,30,121,"sun_rays",-1,0.00f,0.00f,1.00f,1.00f).p_Anchor(0.5f,0.5f);
			//Image node 2
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,t_w,t_h,30,123,"sun",-1,0.00f,0.00f,1.00f,1.00f).p_Anchor(0.5f,0.5f);
			//Node 3
		c_Panel t_points=c_Panel.m_AddMNodePanel(t_pan,0.0f-2.00f,0.0f,t_w,t_sc*84.0f,30,124).p_Anchor(0.5f,0.5f);
				//Label node 1
			c_Panel.m_AddMLabelPanel(t_points,0.0f,0.0f,t_w,t_sc*58.0f,0,124,"","hdr",t_sc*56.0f,6176267,0,0,true,false);
			float t_fsize=t_sc*28.0f;
				//Label node 2
			c_Panel.m_AddMLabelPanel(t_points,0.0f,t_sc*60.0f,t_w,t_fsize,0,125,"BRILLIANCE","hdr",t_fsize,6176267,0,0,true,false);
		return 0;
	}
	public final boolean p_CanShowLoginButton(){
		// The login button stays hidden while a Facebook connection exists or is being made.
		// p_UpdateLogin polls this each frame.
		if(c_Facebook.m_GetConnected() || c_Facebook.m_GetConnecting()){
			return false;
		}
		return true;
	}
	/**
	 * Does nothing unless popups are currently allowed. Otherwise it opens the first ready item in
	 * this order: announcement, update dialog, news, tournament prize, invite, returning and daily
	 * rewards, leaderboard tutorial, app module tutorial, daily puzzle and spelling bee tutorials,
	 * and finally coin offers. If an announcement is ready but its config is null, nothing at all
	 * opens on this call.
	 */
	public final int p_CheckReward(){
		if(c_AppScene.m_IsPopupOkay()){
			if(c_AppData.m_IsAnnouncementPopupReady()){
				c_AnnouncementPopupConfigData t_ap=c_AppData.m_GetAnnouncementPopupConfigData();
				if(t_ap!=null){
					// The announcement is marked as shown for this session before its dialog is
					// created.
					c_AppData.m_SetAnnouncementPopupShownThisSession();
					(new c_SceneAnnouncementDialog()).m_SceneAnnouncementDialog_new(t_ap.p_AnnouncementId(),t_ap.p_Title(),t_ap.p_Body(),t_ap.p_PrimaryButtonText(),t_ap.p_PrimaryButtonUrl(),t_ap.p_SecondaryButtonText(),t_ap.p_SecondaryButtonUrl());
				}
			}else{
				if(c_AppData.m_UpdateAvailable()!=0 && c_AppData.m_UpdateDialogShown()==0){
					(new c_SceneUpdateDialog()).m_SceneUpdateDialog_new();
				}else{
					if(c_AppData.m_ShowNews()){
						(new c_SceneNewsDialog()).m_SceneNewsDialog_new(false);
					}else{
						if(bb_tournament.g_Tournament.p_GetPrizeReady()){
							(new c_SceneTournamentPrizeDialog()).m_SceneTournamentPrizeDialog_new();
						}else{
							if(c_AppData.m_GetInviteRewardReady()){
								(new c_SceneInviteReward()).m_SceneInviteReward_new();
							}else{
								if(c_AppData.m_GetReturnRewardReady()){
									(new c_SceneReturningReward()).m_SceneReturningReward_new();
								}else{
									if(c_AppData.m_GetDailyRewardReady()){
										(new c_SceneDailyReward()).m_SceneDailyReward_new();
									}else{
										// The leaderboard tutorial needs tutorial 23 pending and
										// an available tournament in state 1 or 2.
										if(c_AppData.m_NeedTutorial(23)!=0 && bb_tournament.g_Tournament.p_GetAvailable() && (bb_tournament.g_Tournament.p_GetState()==1 || bb_tournament.g_Tournament.p_GetState()==2)){
											(new c_SceneTutorialLeaderboard()).m_SceneTutorialLeaderboard_new(false);
										}else{
											// App modules get the first chance at a tutorial. If
											// one handles it, the daily and spelling bee tutorials
											// and the coin offers wait for a later call.
											if(!c_EnAppModule.m_HandleAppModulesShowTutorial("main",this,false)){
												if(m_daily && c_AppData.m_NeedTutorial(10)!=0){
													(new c_SceneTutorialDailyPuzzle()).m_SceneTutorialDailyPuzzle_new(this,m_dailyButtonY,m_middleButtonY);
												}else{
													if(c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(19)!=0){
														(new c_SceneTutorialSpellingBee()).m_SceneTutorialSpellingBee_new(this);
													}else{
														c_SceneCoinOffersReward.m_ShowOnReward();
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_GetShowDaily(){
		// The daily puzzle needs item 70 set and at least 3 sets unlocked. p_OnUpdate2 rebuilds
		// the scene if this result stops matching m_daily.
		return c_AppData.m_GetItem(70)!=0 && c_AppData.m_Player2().p_GetSetUnlocked()>=3;
	}
	public final boolean p_IsTransitionInCompleted(){
		// The fade-in counts as finished once the scene node has no running actions.
		return !p_SceneNode().p_HasActions(0,true);
	}
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=0.0f;
	}
	public final boolean p_Loaded(){
		return super.p_Loaded();
	}
	public final int p_OnDestroy(){
		--c_SceneMain.m_sceneOpen;
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_id==10029){
			p_CheckReward();
		}else{
			if(t_id==10092){
				(new c_SceneTutorialTournamentRepeat()).m_SceneTutorialTournamentRepeat_new(false);
			}
		}
		return 0;
	}
	public final boolean p_OnIsPopupOkay(){
		// Popups are allowed only once the out-transition timer is spent, the fade-in has
		// finished, the post-entrance delay has run out, the scene is touchable and no app module
		// popup is showing.
		return m_transitionTimer<=0.0f && p_IsTransitionInCompleted() && m_checkRewardTimer<=0.0f && p_GetTouchable() && !c_EnAppModule.m_HandleAppModulesIsShowingPopup();
	}
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter acts like pressing the play button. The key is reported as not consumed.
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(200,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// In tournament state 7, pressing play or daily first runs the tournament advance check
		// and then continues with the normal action.
		if((t_id==200 || t_id==210) && bb_tournament.g_Tournament.p_GetState()==7){
			bb_tournament.g_Tournament.p_AdvanceTournamentCheck();
		}
		if(t_id==200){
			p_GetMButton(200,true).p_Pulse(0.25f,1.25f,0);
			// Resume the game in play. Otherwise start the next level, or the veteran level when
			// none is left and all sets are unlocked under flag 11. With no level at all, open
			// level select.
			c_GameLevel t_g=c_AppData.m_Player2().p_GameInPlay().p_Level();
			if(t_g!=null){
				(new c_SceneGame()).m_SceneGame_new(t_g,false,false,false,false);
			}else{
				c_GameLevel t_l=c_AppData.m_Player2().p_GetNextLevel();
				if(c_AppData.m_GetFlag(11) && t_l==null && c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount()){
					t_l=c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
				}
				if(t_l==null){
					(new c_SceneSelectLevel()).m_SceneSelectLevel_new("");
					return 0;
				}
				(new c_SceneGame()).m_SceneGame_new(t_l,false,false,false,false);
			}
		}else{
			if(t_id==205){
				p_GetMButton(205,true).p_Pulse(0.25f,1.25f,0);
				(new c_SceneMultiplayer()).m_SceneMultiplayer_new();
			}else{
				if(t_id==210){
					p_GetMButton(210,true).p_Pulse(0.25f,1.25f,0);
					// The daily puzzle is refreshed before use. An unfinished current daily level
					// starts directly. Otherwise the daily puzzle scene opens, or the daily update
					// scene when there is no daily content.
					c_AppData.m_UpdateDailyPuzzle();
					if(c_AppData.m_HaveDailyContent()){
						if(!c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
							c_GameLevel t_g2=c_AppData.m_Player2().p_GetCurrentDailyLevel();
							if(t_g2!=null){
								(new c_SceneGame()).m_SceneGame_new(t_g2,false,false,false,false);
								return 0;
							}
						}
						(new c_SceneDailyPuzzle()).m_SceneDailyPuzzle_new(false);
					}else{
						(new c_SceneDailyUpdate()).m_SceneDailyUpdate_new();
					}
				}else{
					if(t_id==230){
						if(m_facebookLogin && m_appleLogin){
							(new c_SceneLoginDialog()).m_SceneLoginDialog_new();
						}else{
							if(m_facebookLogin){
								// Presses are ignored while a connection is in progress. A
								// connected account is disconnected; otherwise the connect dialog
								// opens.
								if(!c_Facebook.m_GetConnecting()){
									if(c_Facebook.m_GetConnected()){
										c_AccountFacebook.m_Disconnect();
									}else{
										(new c_SceneFacebookConnectDialog()).m_SceneFacebookConnectDialog_new();
									}
								}
							}
						}
					}else{
						if(t_id==220){
							p_GetMButton(220,true).p_Pulse(0.25f,1.25f,0);
							// Pressing shrinks both invite badges and clears item 72, so the next
							// p_ShowInviteButton uses the even badge choice. Item 71 decides
							// between the invite dialog and sharing the invite URL directly.
							p_GetMButton(220,true).p_GetMImage(221,false).p_ShrinkOut(0.25f,0);
							p_GetMButton(220,true).p_GetMImage(222,false).p_ShrinkOut(0.25f,0);
							c_AppData.m_SetItem(72,0);
							c_AppAnalytics.m_OnUIInteraction("Main","Button","Share Button","Pressed");
							if(c_AppData.m_GetItem(71)!=0){
								(new c_SceneInviteDialog()).m_SceneInviteDialog_new();
							}else{
								c_Util.m_ShareUrl(c_AppAnalytics.m_GetInviteUrl(),c_AppMain.m_AppName);
								c_AppAnalytics.m_OnInviteSent();
							}
						}else{
							if(t_id==250){
								(new c_SceneCrossPromoDialog()).m_SceneCrossPromoDialog_new(m_crosspromo-1);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_UpdatePositioning();
		return 0;
	}
	public final int p_OnTransitionIn(){
		// The fade-in resets the icon bar and applies the daily splash screen's colours and
		// background particle. Buttons then bloop in: play at 0, daily at 0.1, and the rest
		// stacked 0.1 apart after that.
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(548938,false);
		c_EnAppModule.m_HandleAppModulesShowIcons("main");
		c_IconBar.m_SetSmallLogo(false,0.30f);
		c_IconBar.m_SetCoinCapsuleLight(false);
		c_IconBar.m_ResetPiggyBankZOrder();
		c_ParticleNode t_bg=p_GetMParticle(1,true);
		if(t_bg!=null){
			c_GameSplashScreen t_s=c_GameData.m_GetDailySplashScreen();
			// An empty particle name leaves the background particle hidden and unpositioned.
			if(t_s.m_BgParticle.length()!=0){
				t_bg.p_FileName(t_s.m_BgParticle);
				t_bg.p_FadeIn(0.25f,false);
				p_UpdatePositioning();
			}
		}
		c_AppColorAction.m_SetColors3(c_GameData.m_GetDailySplashScreen());
		c_IconBar.m_SetBeeNum(c_AppData.m_GetItem(100));
		c_EventManager.m_CallEvent(10069,null,null,null);
		c_AppMain.m_SetMusic("music_menu");
		c_AppMain.m_PlayMusic();
		p_SceneNode().p_FadeIn(0.25f,false);
		p_ShowInviteButton();
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		m_score=c_AppData.m_GetItem(13);
		float t_delay=0.1f;
		p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(0.0f);
		if(m_daily){
			// t_delay starts at 0.1, so the next button after play lands at 0.2 even without the
			// daily button.
			p_GetMButton(210,true).p_Bloop(0.4f,256).p_Delayed(0.10000000149f);
			t_delay+=0.10000000149f;
		}
		if(m_multiplayer){
			p_GetMButton(205,true).p_Bloop(0.4f,256).p_Delayed(t_delay);
			t_delay+=0.10000000149f;
		}
		if(m_crosspromo!=0 && p_GetMButton(250,true)!=null){
			p_GetMButton(250,true).p_Bloop(0.4f,256).p_Delayed(t_delay);
			t_delay+=0.10000000149f;
		}
		if(m_loginButton!=null && p_CanShowLoginButton()){
			m_loginButton.p_Bloop(0.4f,256).p_Delayed(t_delay);
			t_delay+=0.10000000149f;
		}
		// Example: daily shown, multiplayer off, cross-promo present and login shown gives
		// 0.1+0.1+0.1+0.1 = 0.4 seconds before p_CheckReward runs.
		m_checkRewardTimer=t_delay;
		return 0;
	}
	public final int p_OnTransitionOut(){
		// Only when leaving for the daily puzzle do the buttons slide out one after another, each
		// fading 0.1 after it starts moving. Example: login visible and daily shown put login at
		// 0, daily at 0.1, play at 0.2 and cross-promo at 0.3, so m_transitionTimer is 0.2.
		if(c_Scene.m_CurrentMainScene2().p_Name().compareTo("daily puzzle")==0){
			p_GetMButton(220,true).p_ExitLeft(0.25f,0);
			p_GetMButton(220,true).p_GetMImage(221,false).p_ShrinkOut(0.25f,0);
			p_GetMButton(220,true).p_GetMImage(222,false).p_ShrinkOut(0.25f,0);
			m_score=c_AppData.m_GetItem(13);
			// The points panel shrinks out only when the score is nonzero.
			if(m_score!=0){
				p_GetMNode(120,true).p_ShrinkOut(0.25f,0);
			}
			float t_delay=0.0f;
			if(m_loginButton!=null && m_loginButton.p_Visible2()){
				m_loginButton.p_ExitTop(0.25f,0).p_Delayed(0.0f);
				m_loginButton.p_FadeOut(0.25f,false,false,0).p_Delayed(0.10000000149f);
				t_delay+=0.10000000149f;
			}
			if(m_multiplayer){
				p_GetMButton(205,true).p_ExitBottom(0.25f,0).p_Delayed(t_delay);
				p_GetMButton(205,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_delay+0.10000000149f);
				t_delay+=0.10000000149f;
			}
			if(m_daily){
				p_GetMButton(210,true).p_ExitBottom(0.25f,0).p_Delayed(t_delay);
				p_GetMButton(210,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_delay+0.10000000149f);
				t_delay+=0.10000000149f;
			}
			p_GetMButton(200,true).p_ExitBottom(0.25f,0).p_Delayed(t_delay);
			p_GetMButton(200,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_delay+0.10000000149f);
			t_delay+=0.10000000149f;
			if(p_GetMButton(250,true)!=null){
				p_GetMButton(250,true).p_ExitBottom(0.25f,0).p_Delayed(t_delay);
				p_GetMButton(250,true).p_FadeOut(0.25f,false,false,0).p_Delayed(t_delay+0.10000000149f);
			}
			m_transitionTimer=t_delay-0.10000000149f;
		}else{
			// For any other scene, this one drops 1000 in z order and fades in. The out-timer is
			// held at 0.2 seconds or more.
			p_ShiftSceneZOrder(-1000);
			p_SceneNode().p_FadeIn(0.15f,false);
			if(m_transitionTimer<0.20000000298f){
				m_transitionTimer=0.20000000298f;
			}
		}
		return 0;
	}
	public final int p_OnTransitionStart(){
		// With fade-in disabled the scene node is visible from the start. Otherwise it stays
		// hidden until the transition fades it in.
		if(m_disableFadeIn){
			p_SceneNode().p_Visible(true);
		}else{
			p_SceneNode().p_Visible(false);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// A pending out-transition suspends every other update, including the butterflies.
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_dt;
			return 0;
		}
		if(m_done){
			return 0;
		}
		int t_l=m_butterflies.p_Length();
		for(int t_i=0;t_i<t_l;t_i=t_i+1){
			c_SpineNode t_b=m_butterflies.p_Get8(t_i);
			float t_timer=m_butterflyTimers.p_Get8(t_i);
			// Each butterfly counts down its own timer. On expiry it switches to a landed
			// animation picked by a random number, and its timer is reset to 3 seconds.
			if(t_timer>0.0f){
				t_timer-=t_dt;
				if(t_timer<=0.0f){
					t_b.p_SetNextAnimation("landed"+String.valueOf((int)bb_random.g_Rnd3(2.0f)+1),true,0.30f,false);
					t_timer=3.0f;
				}
			}
			m_butterflyTimers.p_Set11(t_i,t_timer);
		}
		// Login, daily button, score and popup checks all wait until the fade-in has finished.
		if(!(p_IsTransitionInCompleted())){
			return 0;
		}
		p_UpdateLogin();
		p_UpdateDailyButton(true);
		int t_newScore=c_AppData.m_GetItem(13);
		if(t_newScore!=m_score){
			m_score=t_newScore;
			p_GetMLabel(124,true).p_Text2(c_Util.m_GetNumCommaString(m_score));
		}
		// The reward check fires once, when the timer crosses zero. The return reward time is
		// reset at the same moment.
		if(m_checkRewardTimer>0.0f){
			m_checkRewardTimer-=t_dt;
			if(m_checkRewardTimer<=0.0f){
				m_checkRewardTimer=0.0f;
				p_CheckReward();
				c_AppData.m_ResetReturnRewardTime();
			}
		}
		// m_UpdateDailyPuzzle runs only while popups are allowed. A true result, or a change in
		// whether the daily button should show, builds a fresh main scene, and m_done stops this
		// scene's updates.
		if(c_AppScene.m_IsPopupOkay() && c_AppData.m_UpdateDailyPuzzle()){
			m_done=true;
			(new c_SceneMain()).m_SceneMain_new(false,false);
		}else{
			if(c_AppScene.m_IsPopupOkay() && (p_GetShowDaily()!=m_daily || m_multiplayer)){
				m_done=true;
				(new c_SceneMain()).m_SceneMain_new(false,false);
			}else{
				// Several of these checks can open popups in the same frame, since each one tests
				// m_IsPopupOkay on its own.
				if(c_AppScene.m_IsPopupOkay()){
					c_SceneCoinOffersReward.m_ShowOnReward();
				}
				if(c_AppScene.m_IsPopupOkay() && c_AppModuleCloudData.m_ShouldAskToLoadCloudData()!=0){
					c_SceneCloudDataDialog.m_Create();
				}
				if(c_AppScene.m_IsPopupOkay() && c_EnAppModule.m_HandleAppModulesPopupReady()){
					c_EnAppModule.m_HandleAppModulesPopupOkay();
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		// The background fills a 640x1136 lobby. Each combination of daily and multiplayer gets
		// its own table of y positions. For example, with daily only: points at -166, play at 59,
		// daily at 200, cross-promo at 339, and a middle y of 200+115 = 315.
		float t_lobbyWidth=640.00f;
		float t_lobbyHeight=1136.00f;
		c_Panel t_portrait=p_PortraitPanel();
		c_Panel t_mainpan=c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,t_lobbyWidth,t_lobbyHeight,126,1,"",-1,0.00f,0.00f,1.00f,1.00f).p_Anchor(0.5f,0.5f);
			//Particle node 1
		c_Panel.m_AddMParticlePanel(t_mainpan,0.0f,0.0f,2.00f,2.00f,126,1,"").p_Visible(false).p_Anchor(0.5f,0.5f);
		p_AddLogInButton(t_portrait,5.0f);
		float t_mid=138.0f;
		if(m_multiplayer && m_daily){
			p_AddPointsPanel(t_portrait,-194.0f);
			p_AddPlayButton(t_portrait,3.0f);
			t_mid=138.0f;
			p_AddDailyButton(t_portrait,t_mid);
			// With both buttons, multiplayer sits at 138+104 = 242 and cross-promo at 242+117 =
			// 359.
			t_mid+=100.0f+4.0f;
			p_AddMultiplayerButton(t_portrait,t_mid);
			p_AddCrossPromoButton(t_portrait,t_mid+100.0f+17.0f);
			m_middleButtonY=t_mid;
		}else{
			if(m_multiplayer){
				p_AddPointsPanel(t_portrait,-152.0f);
				p_AddPlayButton(t_portrait,44.0f);
				p_AddMultiplayerButton(t_portrait,196.0f);
				p_AddCrossPromoButton(t_portrait,339.0f);
			}else{
				if(!m_daily){
					p_AddPointsPanel(t_portrait,-110.0f);
					p_AddPlayButton(t_portrait,128.0f);
					p_AddCrossPromoButton(t_portrait,313.0f);
				}else{
					p_AddPointsPanel(t_portrait,-166.0f);
					p_AddPlayButton(t_portrait,59.0f);
					t_mid=200.0f;
					p_AddDailyButton(t_portrait,t_mid);
					t_mid+=100.0f+15.0f;
					p_AddCrossPromoButton(t_portrait,339.0f);
					m_middleButtonY=t_mid;
				}
			}
		}
		float t_bsz=72.0f;
		// Share button (id 220) with two hidden badges: 221 ("Free" over "∞") and the coin 222.
		// p_ShowInviteButton reveals them, and a press shrinks them away.
		c_Panel t_sharepan=c_Panel.m_AddMButtonPanel(t_portrait,10.0f,5.0f,t_bsz,t_bsz,746,220,"icon_share","click",false,0.00f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		float t_bwid=46.0f;
		float t_bhei=46.0f;
		c_Panel t_bpan=c_Panel.m_AddMImagePanel(t_sharepan,-16.0f,-16.0f,t_bwid,t_bhei,20,221,"store_badge2",-1,0.00f,0.00f,1.00f,1.00f).p_Rotation(-15.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_bpan,0.0f,-7.0f,t_bwid,15.0f,30,1,"Free","hdr",16.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_bpan,0.0f,11.0f,t_bwid,15.0f,30,2,"∞","hdr",16.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		float t_csz=48.0f;
		c_Panel.m_AddMImagePanel(t_sharepan,-17.0f,-17.0f,t_csz,t_csz,20,222,"font_coin",-1,0.00f,0.00f,1.00f,1.00f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_sharepan,0.0f,0.0f,t_bsz,t_bsz,0,22222,"button_small_base",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-3);
		c_Panel.m_AddMImagePanel(t_sharepan,0.0f,0.0f,t_bsz,t_bsz,0,22223,"button_small_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_sharepan,0.0f,0.0f,t_bsz,t_bsz,0,22224,"button_small_pressed",-1,0.00f,0.00f,1.00f,1.00f);
		c_Panel.m_AddMImagePanel(t_sharepan,0.0f,0.0f,t_bsz,t_bsz,0,22225,"button_small_ui_glass_overlay",-1,0.00f,0.00f,1.00f,1.00f).p_LocalZ(-1);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// A fully transparent rectangle (id 300) placed at -bannerHeight with the banner's height.
		c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,-t_bannerHeight,640.00f,t_bannerHeight,35651588,300,0).p_Alpha2(0.0f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_ShowInviteButton(){
		if(m_showingInviteButton){
			return 0;
		}
		m_showingInviteButton=true;
		p_GetMButton(220,true).p_EnterLeft(0.25f,0);
		// Badges appear only when item 71 is set. With item 72 set, one roll below 0.33 shows
		// badge 221; otherwise a second roll below 0.66 shows coin 222, and if both rolls miss
		// neither badge shows. With item 72 clear, a single roll picks 221 or 222 about evenly.
		if(c_AppData.m_GetItem(71)!=0){
			boolean t_bloop=false;
			if(c_AppData.m_GetItem(72)!=0){
				if(bb_random.g_Rnd()<0.330000f){
					t_bloop=true;
				}else{
					if(bb_random.g_Rnd()<0.660000f){
						p_GetMButton(220,true).p_GetMImage(222,false).p_Bloop(0.4f,256);
					}
				}
			}else{
				t_bloop=bb_random.g_Rnd()<0.5f;
				if(!t_bloop){
					p_GetMButton(220,true).p_GetMImage(222,false).p_Bloop(0.4f,256);
				}
			}
			if(t_bloop){
				p_GetMButton(220,true).p_GetMImage(221,false).p_Bloop(0.4f,256);
			}
		}
		return 0;
	}
	public final int p_StartUp(){
		// Marks this as the main scene, loads the daily splash background image and adds to
		// m_sceneOpen.
		p_IsMainScene2(true);
		p_GetMImage(1,false).p_ImageName2(c_GameData.m_GetDailySplashScreen().m_BgImage);
		c_SceneMain.m_sceneOpen+=1;
		return 0;
	}
	public final int p_UpdateDailyButton(boolean t_force){
		// Called with t_force true every frame from p_OnUpdate2. Before completion it shows the
		// "New" badge and the daily butterfly; after completion it hides them and shows the play
		// butterfly instead.
		if(m_daily){
			boolean t_newComplete=c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted();
			if(t_force || t_newComplete!=m_dailyCompleted){
				m_dailyCompleted=t_newComplete;
				c_BaseNode t_b=p_GetMButton(210,true);
				t_b.p_GetMImage(212,false).p_Visible(!m_dailyCompleted);
				c_BaseNode t_b2=t_b.p_GetMSpine(22226,true);
				if(t_b2!=null){
					t_b2.p_Visible(!m_dailyCompleted);
				}
				t_b2=p_GetMButton(200,true).p_GetMSpine(22226,true);
				if(t_b2!=null){
					t_b2.p_Visible(m_dailyCompleted);
				}
			}
		}
		return 0;
	}
	public final int p_UpdateLogin(){
		// Brings the login button back at full opacity with a bloop when it may show but is
		// hidden. Fades it out when it is visible but must not show.
		if(m_loginButton!=null){
			boolean t_t=p_CanShowLoginButton();
			if(t_t && !m_loginButton.p_Visible2()){
				m_loginButton.p_Opacity2(1.0f);
				m_loginButton.p_Bloop(0.4f,256);
			}else{
				if(!t_t && m_loginButton.p_Visible2()){
					m_loginButton.p_FadeOut(0.25f,false,false,0);
				}
			}
		}
		return 0;
	}
	public final int p_UpdatePositioning(){
		// The background particle is centred on the background image and scaled against a 512x910
		// reference. A 640x1136 image gives scales of 1.25 and about 1.248.
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		c_ParticleNode t_bg=p_GetMParticle(1,true);
		if(t_bg!=null){
			c_ImageNode t_image=p_GetMImage(1,true);
			t_bg.p_Detached2(false);
			t_bg.p_SetPosition(t_image.p_Width()/2.0f,t_image.p_Height()/2.0f);
			t_bg.p_SetScale(t_image.p_Width()/512.0f,t_image.p_Height()/910.0f);
		}
		return 0;
	}
}
