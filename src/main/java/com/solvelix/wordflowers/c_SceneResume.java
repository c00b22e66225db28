/*
 * Shows a splash screen with a title and progress bar while the app resumes, then hands off to the
 * next scene. Each frame p_OnUpdate2 passes a chain of gates in order: a two-frame delay before
 * fading in, waiting for that fade, waiting for the account update or offline state, a
 * required-version check, analytics readiness, and then creation of the next scene. The visible
 * bar is driven by p_UpdateLoadBar, which eases m_loadProgressVisual toward m_loadProgress. The
 * hand-off needs both the next scene loaded and the bar full. If a newer version is required, the
 * bar is filled at once and an update prompt stays up instead.
 */
package com.solvelix.wordflowers;

class c_SceneResume extends c_AppScene{
	boolean m_gameDataLoaded=false;
	boolean m_done=false;
	float m_timer=0.0f;
	/**
	 * Frames to wait before fading in the title and bar; it is counted down once per update, so
	 * the fade starts on the second frame.
	 */
	int m_startTransitionIn=2;
	float m_loadProgress=0.0f;
	float m_loadFrom=0.0f;
	float m_loadBarTime=0.0f;
	float m_loadTo=0.0f;
	float m_loadSegment=0.0f;
	float m_loadProgressVisual=0.0f;
	float m_loadTime=0.0f;
	boolean m_loggedIn=false;
	boolean m_analyticsReady=false;
	boolean m_loadBarFinished=false;
	boolean m_finishTransitionIn=true;
	boolean m_versionChecked=false;
	boolean m_updateRequired=false;
	c_DelayedLoadScene m_nextScene=null;
	boolean m_nextSceneLoadedCheck=false;
	boolean m_loadBarFinishedCheck=false;
	public c_SceneResume(){
	}
	public final c_SceneResume m_SceneResume_new(){
		super.m_AppScene_new("resume");
		c_AppScene.m_DisableExitTransitions();
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		c_EngineApp.m_AddScene(this);
		p_SetSceneZOrder(9);
		c_IconBar.m_Visible(false);
		c_IconBar.m_CleanUp();
		// The splash background comes from game data only when that data is already loaded;
		// otherwise p_OnUpdate2 retries each frame until it is.
		if(!m_gameDataLoaded && c_GameData.m_Loaded2()){
			p_GetMImage(10,true).p_ImageName2(c_GameData.m_GetDailySplashScreen().m_BgImage);
			m_gameDataLoaded=true;
		}
		return this;
	}
	/**
	 * Draws the bar full at once for the update-required path, where p_UpdateLoadBar is no longer
	 * called; the inner sliced image 20 is the handle nested inside the bar by p_SetupPanels.
	 */
	public final void p_FinishLoadBar(){
		m_loadProgress=1.0f;
		m_loadTo=1.0f;
		m_loadFrom=1.0f;
		c_SlicedImageNode t_slicedImageNode=p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_slicedImageNode.p_ManagedPanel2();
		t_slicedImageNode.p_Width2(t_panel.p_Width());
		t_slicedImageNode.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
	}
	@Override
	public final int p_OnNodeAction(int t_uid,c_EventData t_eventData,c_EventData t_action){
		// 31 is the id given to the update prompt node and its button in p_SetupPanels.
		if(t_uid==31){
			c_AppMain.m_UpdateApp();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// After the hand-off, the scene stays until its fade-out actions finish, then removes
			// itself.
			if(!p_SceneNode().p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
		}else{
			if(!m_gameDataLoaded && c_GameData.m_Loaded2()){
				p_GetMImage(10,true).p_ImageName2(c_GameData.m_GetDailySplashScreen().m_BgImage);
				m_gameDataLoaded=true;
			}
			m_timer+=t_dt;
			if(m_startTransitionIn!=0){
				m_startTransitionIn-=1;
				if(m_startTransitionIn==0){
					c_BaseNode t_gameNode=p_GetMImage(15,true);
					t_gameNode.p_FadeIn(0.25f,false);
					t_gameNode=p_GetMSlicedImage(20,true);
					t_gameNode.p_FadeIn(0.25f,false);
					p_SetupLoadBar(1.0f);
					p_UpdateLoadBar(0.0f);
				}
				return 0;
			}
			if(m_finishTransitionIn){
				if(!p_GetMSlicedImage(20,true).p_HasActions(0,true)){
					m_finishTransitionIn=false;
				}
				return 0;
			}
			// Login counts as settled when the account is neither updating nor needing a client
			// update, or when the device is offline, so an offline resume never waits here.
			if(!m_loggedIn){
				if((!c_Account.m_GetClientUpdating() && !c_Account.m_GetNeedUpdateClient() || !c_Reachability.m_IsOnline())){
					m_loggedIn=true;
				}
				if(m_loggedIn){
					m_versionChecked=true;
					// If the required version reported by c_Account exceeds 972, the update prompt
					// is shown and m_updateRequired blocks the hand-off below, so the flow stops
					// at this scene.
					if(972<c_Account.m_GetRequiredVersion()){
						p_GetMNode(31,true).p_Visible(true);
						p_GetMLabel(30,true).p_FontName2("hdr");
						p_GetMLabel(31,true).p_FontName2("hdr");
						p_FinishLoadBar();
						m_updateRequired=true;
					}else{
						c_AppData.m_UpdateDailyPuzzle();
						c_AppMain.m_LoadDailySpriteSheet(-1);
					}
				}
			}
			if(!m_analyticsReady && m_loggedIn && c_AppAnalytics.m_GetReady()){
				m_analyticsReady=true;
			}
			if(m_analyticsReady && m_versionChecked && !m_updateRequired){
				// The next scene is created only once; one-screen mode goes straight to the game
				// at the player's current level.
				if(m_nextScene==null){
					m_nextScene=c_AppData.m_OneScreenMode()?(new c_SceneGame()).m_SceneGame_new(c_AppData.m_Player2().p_GetCurrentLevel(),false,true,false,false):new c_SceneMain().m_SceneMain_new(true,true);
				}
				// Both conditions are needed: a fast load still waits for the bar to reach full,
				// and a full bar still waits for the scene.
				if(m_nextScene!=null && m_nextScene.p_Loaded() && m_loadBarFinished){
					m_done=true;
					c_IconBar.m_Visible(true);
					c_AppMain.m_SetLoaded();
					m_nextScene.p_StartUp();
					c_BaseNode t_gameNode2=p_GetMImage(15,true);
					t_gameNode2.p_FadeOut(0.25f,false,false,0);
					t_gameNode2=p_GetMSlicedImage(20,true);
					t_gameNode2.p_FadeOut(0.25f,false,false,0);
					c_AppScene.m_EnableExitTransitions();
					return 0;
				}
				if(m_nextScene!=null && !m_nextSceneLoadedCheck && m_nextScene.p_Loaded()){
					m_nextSceneLoadedCheck=true;
				}
				if(!m_loadBarFinishedCheck && m_loadBarFinished){
					m_loadBarFinishedCheck=true;
				}
			}
			if(!m_updateRequired){
				p_UpdateLoadBar(t_dt);
			}
		}
		return 0;
	}
	/**
	 * Extends the target by t_time, so m_loadTo becomes the accumulated bar time capped at 1. It
	 * is called once with 1.0, giving m_loadTo 1 and m_loadBarTime 1, and it must run before
	 * p_UpdateLoadBar, which divides by m_loadBarTime.
	 */
	public final void p_SetupLoadBar(float t_time){
		m_loadFrom=m_loadProgress;
		m_loadBarTime+=t_time;
		m_loadTo=m_loadBarTime/1.0f;
		if(m_loadTo>1.0f){
			m_loadTo=1.0f;
		}
		m_loadSegment=m_loadTo-m_loadFrom;
	}
	public final int p_SetupPanels(){
		c_Panel t_backgroundPanel=p_PortraitPanel();
		c_Panel t_image=c_Panel.m_AddMImagePanel(t_backgroundPanel,0.0f,0.0f,640.0f,1136.0f,126,10,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_image.p_Anchor(0.5f,0.5f);
		c_Panel t_titleImage=c_Panel.m_AddMImagePanel(t_backgroundPanel,0.0f,-240.0f,512.0f,271.0f,126,15,"title01",-1,0.0f,0.0f,1.0f,1.0f);
		t_titleImage.p_Visible(false);
		c_Panel t_barNode=c_Panel.m_AddMSlicedImagePanel(t_backgroundPanel,0.0f,45.0f,540.0f,10.0f,124,20,"slider_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_barNode,0.0f,0.0f,540.0f,10.0f,0,20,"slider_handle",0,0.5f,0.5f,1.0f,1.0f,16777215);
		int t_baseX=126;
		float t_baseY=-150.0f;
		// Wide screens pass 122 instead of 126 and place the update prompt at y 250 instead of
		// -150.
		if(c_EngineApp.m_IsWide()){
			t_baseX=122;
			t_baseY=250.0f;
		}
		c_Panel t_versionNode=c_Panel.m_AddMNodePanel(t_backgroundPanel,0.0f,t_baseY,600.0f,140.0f,t_baseX,31).p_Anchor(0.5f,0.5f).p_Visible(false);
		// Two copies of the same text, the dark one 3 pixels lower at 0.3 alpha, form a drop
		// shadow under the white one.
		c_Panel.m_AddMLabelPanel(t_versionNode,0.0f,-37.0f,600.0f,60.0f,30,30,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,0,0,0,true,false).p_Alpha2(0.3f);
		c_Panel.m_AddMLabelPanel(t_versionNode,0.0f,-40.0f,600.0f,60.0f,30,31,"PLEASE DOWNLOAD THE UPDATE\nTO CONTINUE PLAYING","",30.0f,16777215,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_versionNode,0.0f,40.0f,201.5f,60.0f,30,31,"googleplay_badge","click",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateLoadBar(float t_dt){
		if(m_loadProgressVisual>=1.0f){
			return 0;
		}
		// m_loadProgress rises at one unit per second but is capped by m_loadTo.
		m_loadTime+=t_dt;
		if(m_loadProgress<1.0f){
			m_loadProgress+=t_dt/1.0f;
			if(m_loadProgress>m_loadTo){
				m_loadProgress=m_loadTo;
			}
			if(m_loadProgress>1.0f){
				m_loadProgress=1.0f;
			}
		}
		// Until login and analytics are ready, progress follows elapsed time but never passes 0.7,
		// so the bar waits short of full.
		if(!m_loggedIn || !m_analyticsReady){
			float t_goal=m_loadTime/m_loadBarTime;
			if(t_goal>0.7f){
				t_goal=0.7f;
			}
			if(m_loadProgress>t_goal){
				m_loadProgress=t_goal;
			}
		}
		// The visual value eases toward m_loadProgress and only ever grows. Example: dt 0.016,
		// progress 0.5 and visual 0.4 give t_next 0.084 and t_mult 4.2, so visual gains 0.0672. If
		// visual runs more than 0.02 ahead, the step is divided by t_mult instead, and within 0.02
		// it moves by dt.
		if(m_loadProgressVisual<1.0f){
			float t_inc=t_dt/1.0f;
			float t_next=m_loadProgress-(m_loadProgressVisual+t_inc);
			float t_mult=bb_math.g_Abs2(t_next)/0.02f;
			if(t_mult>5.0f){
				t_mult=5.0f;
			}
			if(t_next>0.02f){
				m_loadProgressVisual+=t_inc*t_mult;
			}else{
				if(t_next<-0.02f){
					m_loadProgressVisual+=t_inc/t_mult;
				}else{
					m_loadProgressVisual+=t_inc;
				}
			}
			// Reaching full sets m_loadBarFinished, which p_OnUpdate2 needs for the hand-off; the
			// early return at the top then stops further updates.
			if(m_loadProgressVisual>=1.0f){
				m_loadProgressVisual=1.0f;
				m_loadBarFinished=true;
			}
		}
		// The handle width is the panel width scaled by the visual progress, with the slicing
		// recomputed for the new width.
		float t_goalX=m_loadProgressVisual;
		c_SlicedImageNode t_slicedImageNode=p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_slicedImageNode.p_ManagedPanel2();
		t_slicedImageNode.p_Width2(t_panel.p_Width()*t_goalX);
		t_slicedImageNode.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
		return 0;
	}
}
