/*
 * Runs the multiplayer menu scene: a background, a league title and banner, and a league button
 * that leads to the versus scene. The constructor applies any pending league month and watches two
 * engine events. It then builds the panels, fills in the league display, and registers itself as
 * the main scene. m_transitionTimer tracks the entrance and exit animations and gates both
 * transition completion and popups. m_done is set when the scene hands off to another scene, and
 * after that events are ignored.
 */
package com.solvelix.wordflowers;

class c_SceneMultiplayer extends c_AppFadeScene
{
	boolean m_done;
	/**
	 * Seconds left in the current transition animation; the transition counts as complete once it
	 * reaches zero or below.
	 */
	float m_transitionTimer;
	public c_SceneMultiplayer(){
		this.m_done = false;
		this.m_transitionTimer = 0.0f;
	}
	public final c_SceneMultiplayer m_SceneMultiplayer_new(){
		super.m_AppFadeScene_new("multiplayer");
		c_Multiplayer.m_ApplyPendingLeagueMonth(false);
		// 10054 triggers a league refresh for reference values 20 to 22, and 10003 is treated as a
		// back press.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10054);
		p_SetupPanels();
		p_AutoGenScene();
		p_SetupLeague();
		p_SetupList();
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		return this;
	}
	public final boolean p_IsTransitionInCompleted(){
		return this.m_transitionTimer<=0.0f;
	}
	public final boolean p_IsTransitionOutCompleted(){
		return this.m_transitionTimer<=0.0f;
	}
	public final boolean p_Loaded(){
		return super.p_Loaded();
	}
	public final boolean p_OnBack(){
		// Blocked during transitions, and m_done keeps it from creating more than one main scene;
		// it always reports the back press as handled.
		if(!this.m_done && !p_IsTransitioning()){
			new c_SceneMain().m_SceneMain_new(false,false);
			this.m_done=true;
		}
		return true;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(this.m_done){
			return 0;
		}
		if(t_event==10054){
			int t_referenceInt=t_data.p_GetInt3();
			// Only these three reference values redraw the league title and banner; other values
			// of the same event are ignored.
			if(t_referenceInt==20 || t_referenceInt==21 || t_referenceInt==22){
				p_SetupLeague();
			}
		}else{
			if(t_event==10003){
				p_OnBack();
			}
		}
		return 0;
	}
	public final boolean p_OnIsPopupOkay(){
		return this.m_transitionTimer<=0.0f && p_IsTransitionInCompleted() && p_GetTouchable();
	}
	/**
	 * Enter acts like tapping the league button, and "]" and "[" add or remove a league star; the
	 * method always returns false.
	 */
	public final boolean p_OnKeyboardInput(String t_value){
		if(t_value.compareTo("enter")==0){
			p_OnNodeAction(230,null,null);
		}else{
			if(t_value.compareTo("]")==0){
				c_Multiplayer.m_AddLeagueStar();
			}else{
				if(t_value.compareTo("[")==0){
					c_Multiplayer.m_RemoveLeagueStar(true);
				}
			}
		}
		return false;
	}
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_event,c_EventData t_sender){
		// Pulses the button, opens the versus scene with argument 2, and sets m_done so later
		// events are ignored.
		if(t_nodeId==230){
			this.p_GetMButton(230,true).p_Pulse(0.25f,1.25f,0);
			new c_SceneMultiplayerVersus().m_SceneMultiplayerVersus_new(2);
			this.m_done=true;
		}else{
			if(t_nodeId==300){
				this.p_GetMButton(300,true).p_Pulse(0.25f,1.25f,0);
			}
		}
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
		c_AppMain.m_SetMusic("music_menu");
		c_BaseNode t_node=p_GetMNode(200,false);
		c_BloopAction.m_CreateBloopAction2(t_node,0.4f,512);
		// Matches the 0.4s bloop above, so popups wait until the container has finished animating
		// in.
		this.m_transitionTimer=0.4f;
		return 0;
	}
	public final int p_OnTransitionOut(){
		c_BaseNode t_node=p_GetMNode(200,false);
		t_node.p_ShrinkOut(0.25f,0).p_Delayed(0.0f);
		// A short 0.1s exit while the container shrinks out. At 60 updates per second that is
		// about six frames of p_OnUpdate2.
		this.m_transitionTimer=0.1f;
		return 0;
	}
	public final int p_OnTransitionStart(){
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(14,false);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Counts down without clamping, so the value can go slightly negative; the completion
		// checks use <= 0 for this reason.
		if(this.m_transitionTimer>0.0f){
			this.m_transitionTimer=this.m_transitionTimer-t_dt;
		}
		return 0;
	}
	public final int p_SetupLeague(){
		c_BaseNode t_btn=p_GetMNode(220,true);
		String t_title=c_Multiplayer.m_GetLeagueMonthTitle();
		p_SetupFloatingLabel(t_btn,t_title);
		c_BaseNode t_banner=p_GetMNode(210,true);
		p_SetupLeagueBanner(t_banner,c_Multiplayer.m_GetLeague(),c_Multiplayer.m_GetLeagueStars());
		return 0;
	}
	public final int p_SetupList(){
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_root,0.0f,0.0f,640.0f,1136.0f,126,1,c_AppData.m_GetDailyBackground(),-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		float t_w=360.0f;
		float t_h=296.0f;
		c_Panel t_container=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,t_w,t_h,126,200).p_Anchor(0.5f,0.5f).p_Visible(false);
		p_AddFloatingLabelPanel(t_container,0.0f,0.0f,t_w,54.0f,26,220,"","hdr",54.0f,16777215,0,false);
		p_AddLeagueBannerPanel(t_container,0.0f,80.0f,26,210);
		p_AddStandardButton(t_container,0.0f,205.0f,340.0f,100.0f,26,230,"LEAGUE",40.0f);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// A fully transparent rectangle whose height equals the banner pixel height, placed so
		// that it ends at the root's origin.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,600,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
