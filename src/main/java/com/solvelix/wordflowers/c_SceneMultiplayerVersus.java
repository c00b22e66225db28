/*
 * Shows a versus screen while a league multiplayer match is being arranged, then hands off to the
 * game or back to the multiplayer scene. The constructor builds the panels, shows a spinner,
 * registers the scene and requests a league game. p_OnUpdate2 waits for the in-transition, then
 * polls c_Multiplayer until the request is no longer starting. If a game exists, it fills both
 * players' names and banners, slides the two sides in and arms a two-second countdown that ends in
 * p_StartGame. m_done marks the hand-off and stops every later update and event.
 */
package com.solvelix.wordflowers;

class c_SceneMultiplayerVersus extends c_AppFadeScene{
	/**
	 * Set once another scene has been created, by p_OnBack or p_StartGame; after that the update
	 * logic and events are ignored.
	 */
	boolean m_done;
	/**
	 * Seconds left of the current in or out animation; each transition sets it to 0.4.
	 */
	float m_transitionTimer;
	/**
	 * Pre-match countdown; zero means not armed yet, and it is set to 2.0 once the opponent is
	 * known.
	 */
	float m_startTimer;
	public final c_SceneMultiplayerVersus m_SceneMultiplayerVersus_new(int t_index){
		super.m_AppFadeScene_new("multiplayer versus");
		c_Multiplayer.m_ApplyPendingLeagueMonth(false);
		// Event 10003 is routed to p_OnBack through p_OnEvent.
		p_EventWatcher().p_WatchEvent(10003);
		p_SetupPanels();
		p_AutoGenScene();
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(0,false);
		c_SpinnerAction.m_CreateSpinnerAction(p_GetMImage(210,true),1.0f,-1);
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		// Issued after the scene is built and registered; p_OnUpdate2 learns the outcome by
		// polling m_GetStartingLeagueGame and m_GetLeagueGame.
		c_Multiplayer.m_StartLeagueGame(t_index);
		return this;
	}
	public final c_SceneMultiplayerVersus m_SceneMultiplayerVersus_new2(){
		super.m_AppFadeScene_new2();
		return this;
	}
	/**
	 * Both completion checks read the same timer, so each is true once the 0.4 s set by its
	 * transition has run out.
	 */
	public final boolean p_IsTransitionInCompleted(){
		return m_transitionTimer<=.0f;
	}
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=.0f;
	}
	public final boolean p_OnBack(){
		// Ignored mid-transition and after hand-off, so repeated back presses create at most one
		// c_SceneMultiplayer.
		if(!m_done && !p_IsTransitioning()){
			new c_SceneMultiplayer().m_SceneMultiplayer_new();
			m_done=true;
		}
		return true;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_id==10003){
			p_OnBack();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_Key){
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		return 0;
	}
	public final int p_OnTransitionIn(){
		p_SceneNode().p_Visible(true);
		p_GetMImage(1,true).p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		p_GetMNode(200,false).p_FadeIn(0.25f,false);
		m_transitionTimer=0.4f;
		return 0;
	}
	public final int p_OnTransitionOut(){
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		c_ExitAction.m_CreateExitAction2(p_GetMNode(310,false),0.4f,262152);
		c_ExitAction.m_CreateExitAction2(p_GetMNode(300,false),0.4f,524296);
		m_transitionTimer=0.4f;
		return 0;
	}
	public final int p_OnTransitionStart(){
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// Decremented only while positive, so it stops just below zero: 0.4 with 0.25 s frames
		// goes to 0.15, then -0.1, then stays.
		if(m_transitionTimer>.0f){
			m_transitionTimer=m_transitionTimer-t_elapsed;
		}
		// After hand-off only the timer keeps running, so the out-transition can still complete.
		if(m_done){
			return 0;
		}
		if(p_IsTransitionInCompleted()){
			if(m_startTimer>.0f){
				m_startTimer=m_startTimer-t_elapsed;
				// Clamped to zero so p_StartGame runs only on the frame the countdown crosses
				// zero.
				if(m_startTimer<=.0f){
					m_startTimer=.0f;
					p_StartGame();
				}
			}else{
				// While the request is still starting nothing happens, and the check repeats next
				// frame.
				if(!c_Multiplayer.m_GetStartingLeagueGame()){
					if(c_Multiplayer.m_GetLeagueGame()!=null){
						c_MultiplayerGame t_game=c_Multiplayer.m_GetLeagueGame();
						p_SetupFloatingLabel(p_GetMNode(704,true),c_Multiplayer.m_GetName());
						p_SetupFloatingLabel(p_GetMNode(604,true),t_game.m_UserName);
						p_SetupLeagueBanner(p_GetMNode(703,true),c_Multiplayer.m_GetLeague(),c_Multiplayer.m_GetLeagueStars());
						p_SetupLeagueBanner(p_GetMNode(603,true),t_game.m_League,t_game.m_LeagueStars);
						// Arming the countdown moves later frames into the branch above, so labels
						// and banners are filled only once.
						m_startTimer=2.0f;
						p_GetMNode(310,false).p_EnterLeft(0.4f,0);
						p_GetMNode(300,false).p_EnterRight(0.4f,0);
						// The searching banner fades after a 0.4 s delay, matching the 0.4 s entry
						// of both sides.
						p_GetMNode(200,false).p_FadeOut(0.25f,false,false,0).p_Delayed(0.400f);
					}else{
						p_OnBack();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Builds the portrait layout. Ids used later: 1 background, 200 searching banner with spinner
	 * 210, 310 user side with banner 703 and name 704, 300 opponent side with 603 and 604. Most
	 * start hidden and are revealed by the transitions and p_OnUpdate2.
	 */
	public final int p_SetupPanels(){
		c_Panel t_canvasPanel=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_canvasPanel,0.0f,0.0f,640.0f,1136.0f,126,1,c_AppData.m_GetDailyBackground(),-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_bannerPanel=c_Panel.m_AddMNodePanel(t_canvasPanel,0.0f,0.0f,360.0f,130.0f,126,200).p_Visible(false);
		p_AddFloatingLabelPanel(t_bannerPanel,0.0f,0.0f,360.0f,42.0f,26,200,"Finding opponent...","hdr",42.0f,16777215,0,false);
		c_Panel.m_AddMImagePanel(t_bannerPanel,0.0f,0.0f,64.0f,64.0f,28,210,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel t_userPanel=c_Panel.m_AddMNodePanel(t_canvasPanel,0.0f,0.0f,640.0f,960.0f,0,310).p_Visible(false);
		c_Panel t_userBgPanel=c_Panel.m_AddMNodePanel(t_userPanel,0.0f,0.0f,320.0f,960.0f,8,500);
		// An oversized rectangle rotated -33.5 degrees and anchored right-middle; the opponent
		// side uses the same angle with a left-middle anchor.
		c_Panel.m_AddMRectanglePanel(t_userBgPanel,0.0f,0.0f,2000.0f,2000.0f,22,501,3066993).p_Anchor(1.0f,0.5f).p_Rotation(-33.5f);
		c_Panel t_userSlantPanel=c_Panel.m_AddMNodePanel(t_userPanel,0.0f,0.0f,320.0f,960.0f,8,700);
		c_Panel t_userSlantPanel2=c_Panel.m_AddMNodePanel(t_userSlantPanel,0.0f,0.0f,320.0f,960.0f,1142,701);
		c_Panel t_user=c_Panel.m_AddMNodePanel(t_userSlantPanel2,-75.0f,200.0f,360.0f,148.0f,18,702).p_Anchor(0.5f,0.5f);
		p_AddLeagueBannerPanel(t_user,0.0f,0.0f,26,703);
		p_AddFloatingLabelPanel(t_user,0.0f,106.0f,360.0f,42.0f,26,704,"","hdr",42.0f,16777215,0,false);
		c_Panel t_computerPanel=c_Panel.m_AddMNodePanel(t_canvasPanel,0.0f,0.0f,640.0f,960.0f,0,300).p_Visible(false);
		c_Panel t_computerBgPanel=c_Panel.m_AddMNodePanel(t_computerPanel,0.0f,0.0f,320.0f,960.0f,16,400);
		c_Panel.m_AddMRectanglePanel(t_computerBgPanel,0.0f,0.0f,2000.0f,2000.0f,14,401,3447003).p_Anchor(0.0f,0.5f).p_Rotation(-33.5f);
		c_Panel t_computerSlantPanel=c_Panel.m_AddMNodePanel(t_computerPanel,0.0f,0.0f,320.0f,960.0f,16,600);
		c_Panel t_computerSlantPanel2=c_Panel.m_AddMNodePanel(t_computerSlantPanel,0.0f,0.0f,320.0f,960.0f,622,601);
		c_Panel t_computer=c_Panel.m_AddMNodePanel(t_computerSlantPanel2,-75.0f,200.0f,360.0f,148.0f,12,602).p_Anchor(0.5f,0.5f);
		p_AddLeagueBannerPanel(t_computer,0.0f,0.0f,26,603);
		p_AddFloatingLabelPanel(t_computer,0.0f,106.0f,360.0f,42.0f,26,604,"","hdr",42.0f,16777215,0,false);
		float t_bannerH=c_AppMain.m_GetBannerPixelHeight();
		// Sits just above the canvas top at -bannerH with the banner's height, starting fully
		// transparent and hidden.
		c_Panel.m_AddMRectanglePanel(t_canvasPanel,0.0f,-t_bannerH,640.0f,t_bannerH,35651588,800,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Relies on p_OnUpdate2 having seen a non-null league game. The level is looked up from the
	 * opponent's league and round; a null level sends the player back instead of into the game.
	 */
	public final int p_StartGame(){
		c_Multiplayer.m_StartLeagueRound();
		c_MultiplayerGame t_game=c_Multiplayer.m_GetLeagueGame();
		c_GameLevel t_level=c_GameLevels.m_GetMultiplayerLevel(t_game.m_League,t_game.p_RoundLevel());
		if(t_level!=null){
			c_Multiplayer.m_OnLeagueGameStarted();
			new c_SceneGame().m_SceneGame_new(t_level,false,false,true,false);
			m_done=true;
		}else{
			p_OnBack();
		}
		return 0;
	}
}
