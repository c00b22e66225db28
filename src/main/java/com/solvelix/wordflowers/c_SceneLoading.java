/*
 * Runs the startup loading screen: the constructor builds the splash panels and a progress bar,
 * then p_OnUpdate2 works each frame through a chain of checks held in boolean fields (asset
 * preloading, bar fade-in, word data, login and version, analytics, levels, fonts), returning
 * early while some still block. The bar's real progress comes from how many font, image, asset and
 * sound files are still pending against a count snapshotted by p_SetupLoadBar, and p_UpdateLoadBar
 * eases a visible value toward it. When the next scene is loaded and the bar is finished, the
 * static done flag is set, the next scene starts, and this scene kills itself once its node has no
 * actions left. If the required version is above 972, an update prompt is shown and the bar is
 * frozen full.
 */
package com.solvelix.wordflowers;

class c_SceneLoading extends c_AppScene implements c_EventParser
{
	/**
	 * Only event 10036, registered with the watcher in the constructor, is handled; it marks the
	 * bar finished, which both opens the login check and allows the handover in p_OnUpdate2 before
	 * the visible bar reaches full.
	 */
	public final int p_HandleEvent(int t_eventid,c_EventData t_eventdata1,c_EventData t_eventdata2,c_EventData t_eventdata3){
		if(t_eventid==10036){
			m_loadBarFinished=true;
		}
		return 0;
	}
	/**
	 * Reacts only to node id 31, an id used by the update prompt built in p_SetupPanels.
	 */
	public final int p_OnNodeAction(int t_nodeid,c_EventData t_data1,c_EventData t_data2){
		if(t_nodeid==31){
			c_AppMain.m_UpdateApp();
		}
		return 0;
	}
	float m_loadProgress=.0f;
	float m_loadFrom=.0f;
	float m_loadBarTime=.0f;
	float m_loadTo=.0f;
	int m_loadFileCount=0;
	float m_loadSegment=.0f;
	/**
	 * Starts a new bar segment from the current progress: the total bar time grows by t_addTime
	 * and the segment ends at that total divided by 3, capped at 1, so the constructor's 3.0 makes
	 * the first segment end at full. The pending-file count taken here is the denominator later
	 * used in p_UpdateLoadBar.
	 */
	public final void p_SetupLoadBar(float t_addTime){
		m_loadFrom=m_loadProgress;
		m_loadBarTime+=t_addTime;
		m_loadTo=m_loadBarTime/3.0f;
		if(m_loadTo>1.0f){
			m_loadTo=1.0f;
		}
		m_loadFileCount=c_AppMain.m_FontsPreLoading()+c_ImageManager.m_FilesPreLoading()+c_AssetManager.m_GetActiveFileCount()+c_AssetManager.m_GetPendingFileCount();
		m_loadFileCount+=c_SoundManager.m_FilesPreLoading();
		// Kept at least 1 so the division in p_UpdateLoadBar never divides by zero.
		if(m_loadFileCount<=0){
			m_loadFileCount=1;
		}
		m_loadSegment=m_loadTo-m_loadFrom;
	}
	float m_loadProgressVisual=.0f;
	float m_loadTime=.0f;
	int m_calcFileCount=0;
	public final int p_UpdateLoadBar(float t_delta){
		if(m_loadProgressVisual>=1.0f){
			return 0;
		}
		m_loadTime+=t_delta;
		if(m_loadProgress<1.0f){
			// The count is only zero after p_FinishLoadBar, since p_SetupLoadBar raises zero to 1;
			// progress then advances by time, reaching full in 3 seconds, capped at m_loadTo.
			if(m_loadFileCount<=0){
				m_loadProgress+=t_delta/3.0f;
				if(m_loadProgress>m_loadTo){
					m_loadProgress=m_loadTo;
				}
			}else{
				m_calcFileCount=c_AppMain.m_FontsPreLoading()+c_ImageManager.m_FilesPreLoading()+c_AssetManager.m_GetActiveFileCount()+c_AssetManager.m_GetPendingFileCount();
				m_calcFileCount+=c_SoundManager.m_FilesPreLoading();
				// More files pending than the snapshot would make the fraction below negative, so
				// the segment restarts from the current progress with the larger count.
				if(m_calcFileCount>m_loadFileCount){
					this.p_SetupLoadBar(0.0f);
				}
				// Fraction of snapshotted files done; with 10 files snapshotted and 4 still
				// pending it is 0.6, giving 0.6 progress for a segment from 0 to 1.
				float t_loadUnit=1.0f-(float)m_calcFileCount/(float)m_loadFileCount;
				m_loadProgress=m_loadFrom+m_loadSegment*t_loadUnit;
			}
			if(m_loadProgress>1.0f){
				m_loadProgress=1.0f;
			}
		}
		// Hold the bar below 70% until login and analytics are ready
		if(m_firebaseLoaded && m_loggedIn && m_analyticsReady){
		}else{
			// Caps progress by elapsed time over total bar time, at most 0.7; after 1.5 s of a 3 s
			// bar the cap is 0.5.
			float t_maxLoadProg=m_loadTime/m_loadBarTime;
			if(t_maxLoadProg>0.7f){
				t_maxLoadProg=0.7f;
			}
			if(m_loadProgress>t_maxLoadProg){
				m_loadProgress=t_maxLoadProg;
			}
		}
		if(!((m_loadProgressVisual>=1.0f))){
			// The visible bar speeds up or slows down to catch up with the real progress
			float t_error=t_delta/3.0f;
			float t_lDiff=m_loadProgress-(m_loadProgressVisual+t_error);
			// The step is scaled by the gap in units of 0.02, up to 5x: a gap of +0.1 moves five
			// steps per frame, a gap of -0.05 moves one step divided by 2.5, so the visible bar
			// never moves backwards.
			float t_multi=bb_math.g_Abs2(t_lDiff)/0.02f;
			if(t_multi>5.0f){
				t_multi=5.0f;
			}
			if(t_lDiff>0.02f){
				m_loadProgressVisual+=t_error*t_multi;
			}else{
				if(t_lDiff<-0.02f){
					m_loadProgressVisual+=t_error/t_multi;
				}else{
					m_loadProgressVisual+=t_error;
				}
			}
			// Reaching full also sets m_loadBarFinished and fades out the bar and splash image 16.
			if(m_loadProgressVisual>=1.0f){
				m_loadProgressVisual=1.0f;
				m_loadBarFinished=true;
				this.p_GetMSlicedImage(20,true).p_FadeOut(0.25f,false,false,0);
				this.p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0);
			}
		}
		float t_prog=m_loadProgressVisual;
		// The fill is the child with id 20 under the bar background (the slider_handle panel); its
		// width is the parent's width times the visible progress, and the slicing is reapplied for
		// the new size.
		c_SlicedImageNode t_image=this.p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_image.p_ManagedPanel2();
		float t_newW=t_panel.p_Width()*t_prog;
		t_image.p_Width2(t_newW);
		t_image.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
		return 0;
	}
	/**
	 * Draws the fill at full width at once; p_OnUpdate2 stops calling p_UpdateLoadBar once
	 * m_updateRequired is set, so this width stays.
	 */
	public final void p_FinishLoadBar(){
		m_loadProgress=1.0f;
		m_loadFileCount=0;
		m_loadTo=1.0f;
		m_loadFrom=1.0f;
		c_SlicedImageNode t_image=this.p_GetMSlicedImage(20,true).p_GetMSlicedImage(20,true);
		c_Panel t_panel=t_image.p_ManagedPanel2();
		float t_newW=t_panel.p_Width();
		t_image.p_Width2(t_newW);
		t_image.p_SetImageSlicing(0.5f,0.5f,t_panel.p_GetSizeDeltaScaleX(),t_panel.p_GetSizeDeltaScaleY());
	}
	/**
	 * Panels must exist before p_AutoGenScene and the background resize; p_UpdateLoadBar(0) draws
	 * the initial empty bar. The scene node is hidden until p_OnUpdate2 finds a daily background
	 * image.
	 */
	public final c_SceneLoading m_SceneLoading_new(){
		super.m_AppScene_new("load");
		c_AppMain.m_PreloadImages1();
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		p_SetupLoadBar(3.0f);
		p_UpdateLoadBar(0.0f);
		p_GetMImage(15,true).p_FadeIn(0.25f,false).p_Delayed(1.0f);
		p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0).p_Delayed(1.0f);
		c_EngineApp.m_AddScene(this);
		p_SetSceneZOrder(9);
		// Set here, so the 70% hold in p_UpdateLoadBar waits only on login and analytics.
		m_firebaseLoaded=true;
		// The watcher is static and routes event 10036 to p_HandleEvent.
		m_eventWatcher=c_EventWatcher.m_Create(this);
		m_eventWatcher.p_WatchEvent(10036);
		p_SceneNode().p_Visible(false);
		return this;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(10,true));
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		// After the handover, waits for the scene node's actions to end before removing the scene.
		if(m_done){
			if(!((p_SceneNode().p_HasActions(0,true)))){
				c_EngineApp.m_KillScene(this);
			}
			return 0;
		}
		// The first five updates do nothing.
		if(m_emptyFrames<5){
			m_emptyFrames+=1;
			return 0;
		}
		// Each frame the daily splash names a background image, image 10 is set to it and the node
		// is faded in.
		if(!(c_GameData.m_GetDailySplashScreen().m_BgImage.compareTo("")==0)){
			this.p_GetMImage(10,true).p_ImageName2(c_GameData.m_GetDailySplashScreen().m_BgImage);
			this.p_SceneNode().p_FadeIn(0.1f,false);
		}
		if(!m_gameDataLoaded){
			if(c_GameData.m_Loaded2()){
				m_gameDataLoaded=true;
			}
		}
		m_timer+=t_delta;
		if(m_preloadAssets){
			m_preloadAssets=false;
			c_AppMain.m_OnPreload();
			c_AppMain.m_PreloadSounds();
			c_AppMain.m_PreloadImages2();
		}
		if(!m_soundLoadedCheck && c_SoundManager.m_FilesPreLoading()==0){
			m_soundLoadedCheck=true;
		}
		// Counts down from 2 over two frames, then fades in the bar background; later checks wait
		// meanwhile.
		if(m_startTransitionIn!=0){
			m_startTransitionIn-=1;
			if(m_startTransitionIn==0){
				this.p_GetMSlicedImage(20,true).p_FadeIn(0.25f,false);
			}
			return 0;
		}
		// The word data load starts only after the bar fade-in ends, and everything below waits
		// for that frame.
		if(m_finishTransitionIn){
			if(!p_GetMSlicedImage(20,true).p_HasActions(0,true)){
				m_finishTransitionIn=false;
				c_WordCheck.m_CreateAsync("data/words_tree.dat");
			}
			return 0;
		}
		// Login is checked only when GDPR is off, flag 3 is set or the bar is finished; a user id,
		// an updated client, being offline or a locked auth each count as logged in.
		if(!m_loggedIn && (!((c_Account.m_IsGDPREnabled())) || c_AppData.m_GetFlag(3) || m_loadBarFinished)){
			if(c_Account.m_GetUserId().length()!=0 || c_Account.m_GetClientUpdated() || !((c_Reachability.m_IsOnline())) || c_Account.m_ptCoreAuthLocked){
				m_loggedIn=true;
			}
			if(m_loggedIn){
				// Post-login setup runs only when the required version is at most 972.
				if(972>=c_Account.m_GetRequiredVersion()){
					c_AppMain.m_OnLoggedIn();
					c_AppData.m_UpdateDailyPuzzle();
					c_AppMain.m_LoadDailySpriteSheet(-1);
				}
			}
		}
		// Also waits until font preloading is over.
		if(!m_versionChecked && m_loggedIn && !m_preloadFonts){
			m_versionChecked=true;
			// This client is older than the required version: show the update prompt
			if(972<c_Account.m_GetRequiredVersion()){
				p_GetMNode(31,true).p_Visible(true);
				this.p_GetMLabel(30,true).p_FontName2("hdr");
				this.p_GetMLabel(31,true).p_FontName2("hdr");
				this.p_FinishLoadBar();
				m_updateRequired=true;
			}
		}
		if(!(m_analyticsReady) && m_loggedIn){
			if(c_AppAnalytics.m_GetReady()){
				m_analyticsReady=true;
				c_AppData.m_SetNewsOnLoad();
			}
		}
		if(!(m_levelsLoadedCheck)){
			// True once the levels have loaded, which runs the referrer reward check once.
			boolean t_error=c_GameLevels.m_Loaded2();
			if(t_error){
				m_levelsLoadedCheck=true;
				c_AppData.m_CheckAllowReferrerRewards();
			}
		}
		if(!(m_levelAssetsCheck)){
			boolean t_error2=c_AssetManager.m_GetGroup("level").p_Done2(true);
			if(t_error2){
				m_levelAssetsCheck=true;
			}
		}
		if(m_nextScene!=null && !(m_nextSceneLoadedCheck)){
			boolean t_loadCheck=m_nextScene.p_Loaded();
			if(t_loadCheck){
				m_nextSceneLoadedCheck=true;
			}
		}
		// Fonts preload one call per frame while m_PreloadFonts returns true, with their time
		// summed in m_fontTime; the early return holds back the scene choice below, and the icon
		// bar is created once fonts are done.
		if(m_preloadFonts){
			if(!(m_startedPreloadFonts)){
				m_startedPreloadFonts=true;
			}
			int t_fontStart=bb_app.g_Millisecs();
			m_preloadFonts=c_AppMain.m_PreloadFonts();
			m_fontTime+=bb_app.g_Millisecs()-t_fontStart;
			p_UpdateLoadBar(t_delta);
			if(!m_preloadFonts){
				c_IconBar.m_Create();
			}
			return 0;
		}
		if(!m_loadBarFinishedCheck && m_loadBarFinished){
			m_loadBarFinishedCheck=true;
		}
		boolean t_levelCreate=m_analyticsReady && m_versionChecked && m_levelsLoadedCheck && !m_updateRequired && c_WordCheck.m_Loaded();
		if(t_levelCreate){
			// The next scene is chosen once the "level" asset group is done: the first level when
			// item 50 is 0, else the current level in one-screen mode, else the main scene.
			if(m_nextScene==null && m_levelAssetsCheck){
				if(c_AppData.m_Player2().p_GetPuzzleUnlocked()>c_AppData.m_GetItem(74)){
					c_AppAds.m_SetAllowBannerAds(true);
				}
				if(c_AppData.m_GetItem(50)==0){
					c_GameLevel t_level=c_GameLevels.m_GetFirstLevel();
					if(t_level!=null){
						m_nextScene=new c_SceneGame().m_SceneGame_new(t_level,false,true,false,false);
					}
				}
				if(m_nextScene==null){
					if(c_AppData.m_OneScreenMode()){
						m_nextScene=new c_SceneGame().m_SceneGame_new(c_AppData.m_Player2().p_GetCurrentLevel(),false,true,false,false);
					}else{
						m_nextScene=new c_SceneMain().m_SceneMain_new(true,true);
					}
				}
			}
			// Handover also needs the bar finished, either by the visible bar reaching full or by
			// event 10036.
			if(m_nextScene!=null && m_nextScene.p_Loaded() && m_loadBarFinished){
				c_AppMain.m_UpdateDeviceHeightForBanners(true);
				m_done=true;
				// If title image 15 already shows, the icon bar skips its logo fade-in; otherwise
				// its pending delayed fade-in is removed.
				if(this.p_GetMImage(15,true).p_Visible2()){
					c_IconBar.m_SkipNextLogoFadeIn();
				}else{
					this.p_GetMImage(15,true).p_RemoveAllActions();
				}
				c_AppMain.m_SetLoaded();
				m_nextScene.p_StartUp();
				c_IconBar.m_SetOffersEnabled(true);
				this.p_GetMImage(16,true).p_FadeOut(0.25f,false,false,0);
				this.p_GetMSlicedImage(20,true).p_FadeOut(0.25f,false,false,0);
				return 0;
			}
		}
		if(!m_updateRequired){
			p_UpdateLoadBar(t_delta);
		}
		return 0;
	}
	/**
	 * Static, so m_Done2 reports it without an instance.
	 */
	static boolean m_done;
	public static boolean m_Done2(){
		return m_done;
	}
	float m_timer=.0f;
	boolean m_preloadAssets=true;
	boolean m_soundLoadedCheck=false;
	int m_startTransitionIn=2;
	boolean m_finishTransitionIn=true;
	boolean m_loggedIn=false;
	boolean m_versionChecked=false;
	boolean m_preloadFonts=true;
	boolean m_updateRequired=false;
	boolean m_firebaseLoaded=false;
	boolean m_levelsLoadedCheck=false;
	boolean m_levelAssetsCheck=false;
	c_DelayedLoadScene m_nextScene=null;
	boolean m_nextSceneLoadedCheck=false;
	static c_EventWatcher m_eventWatcher;
	boolean m_analyticsReady=false;
	boolean m_startedPreloadFonts=false;
	int m_fontTime=0;
	boolean m_loadBarFinished=false;
	boolean m_loadBarFinishedCheck=false;
	boolean m_gameDataLoaded=false;
	int m_emptyFrames=0;
	public final int p_SetupPanels(){
		c_Panel t_rootPanel=this.p_PortraitPanel();
		int t_month=c_Util.m_LocalDate(c_Util.m_UTCTime())[1];
		c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,0.0f,640.0f,1136.0f,126,10,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,-201.0f,512.0f,271.0f,126,15,"title01",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		// Pick the splash image matching the display density
		float t_aspect=c_EngineApp.m_DisplayDensity2();
		float t_imgWidth=480.0f;
		float t_imgHeight=720.0f;
		float t_scale=.0f;
		String t_splashFile="";
		// Density picks the image bucket, and the scale stretches its size to the exact density:
		// 2.625 falls in the 3.0 bucket, scale 0.875, size 840 by 1260.
		if(t_aspect<=1.0f){
			t_scale=t_aspect/1.0f;
			t_imgWidth=320.0f;
			t_imgHeight=480.0f;
			t_splashFile="splash/splash_mdpi";
		}else{
			if(t_aspect<=1.5f){
				t_scale=t_aspect/1.5f;
				t_splashFile="splash/splash_hdpi";
			}else{
				if(t_aspect<=2.0f){
					t_scale=t_aspect/2.0f;
					t_imgWidth=640.0f;
					t_imgHeight=960.0f;
					t_splashFile="splash/splash_xhdpi";
				}else{
					if(t_aspect<=3.0f){
						t_scale=t_aspect/3.0f;
						t_imgWidth=960.0f;
						t_imgHeight=1440.0f;
						t_splashFile="splash/splash_xxhdpi";
					}else{
						t_scale=t_aspect/4.0f;
						t_imgWidth=1280.0f;
						t_imgHeight=1920.0f;
						t_splashFile="splash/splash_xxxhdpi";
					}
				}
			}
		}
		float t_barY=45.0f;
		float t_topOffset=c_EngineApp.m_GetDeviceTopOffset();
		// Half of the height delta minus both top offsets, in 960-unit space: delta 200, offset
		// 40, height 2000 gives 57.6, halved to 28.8.
		float t_barYOffset=(c_EngineApp.m_GetDeviceHeightDelta()-t_topOffset-t_topOffset)/c_EngineApp.m_GetDeviceHeight()*960.0f;
		t_barYOffset*=0.5f;
		t_imgWidth*=t_scale;
		t_imgHeight*=t_scale;
		c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,t_barYOffset,t_imgWidth,t_imgHeight,3145758,16,t_splashFile,-1,0.0f,0.0f,1.0f,1.0f);
		float t_barX=540.0f;
		c_Panel t_barBackground=c_Panel.m_AddMSlicedImagePanel(t_rootPanel,0.0f,t_barY,t_barX,10.0f,124,20,"slider_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_barBackground,0.0f,0.0f,t_barX,10.0f,0,20,"slider_handle",0,0.5f,0.5f,1.0f,1.0f,16777215);
		int t_bgId;
		// Wide screens place the update prompt at y 250 with background id 122, others at -150
		// with 126.
		if(c_EngineApp.m_IsWide()){
			t_bgId=122;
			t_barY=250.0f;
		}else{
			t_bgId=126;
			t_barY=-150.0f;
		}
		c_Panel t_updateRoot=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,t_barY,600.0f,140.0f,t_bgId,31).p_Anchor(0.5f,0.5f).p_Visible(false);
		String t_updaterequired=""+"PLEASE DOWNLOAD THE UPDATE\n"+"TO CONTINUE PLAYING";
		// A copy of the message, 3 units lower at alpha 0.3, sits under the white label as a
		// shadow.
		c_Panel.m_AddMLabelPanel(t_updateRoot,0.0f,-40.0f+3.0f,600.0f,60.0f,30,30,t_updaterequired,"",30.0f,0,0,0,true,false).p_Alpha2(0.3f);
		c_Panel.m_AddMLabelPanel(t_updateRoot,0.0f,-40.0f,600.0f,60.0f,30,31,t_updaterequired,"",30.0f,16777215,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_updateRoot,0.0f,40.0f,201.5f,60.0f,30,31,"googleplay_badge","click",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
