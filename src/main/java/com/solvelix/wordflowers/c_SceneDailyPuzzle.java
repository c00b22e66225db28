/*
 * Runs the daily-puzzle screen: four picture buckets that unlock as daily points build up, a PLAY
 * or NEXT button with a calendar badge, a gallery button, a full-screen photo viewer and optional
 * buttons that step the puzzle date. The constructor copies the stored date from account items 10,
 * 11 and 12 into fields, builds the panels, then draws the background, buckets and play button.
 * Account item 13 (buckets unlocked so far) and item 16 (points) are shared by p_GiveAward and
 * p_SetupBuckets. p_OnUpdate2 polls for awards on a timer, runs one-shot start logic once
 * transitions end, and counts down the timer that the transition checks read.
 */
package com.solvelix.wordflowers;

class c_SceneDailyPuzzle extends c_AppFadeScene
{
	/**
	 * m_year, m_month and m_day mirror account items 10, 11 and 12. p_NextDay and p_PrevDay keep
	 * the two in step, and they test a candidate date by writing the items and then asking the
	 * player for the current daily level.
	 */
	int m_year=0;
	int m_month=0;
	int m_day=0;
	/**
	 * Once set, p_OnEvent and p_OnUpdate2 (apart from the transition countdown) do nothing and
	 * p_OnBack leaves without acting. It is set when the scene hands off to another scene, or when
	 * the constructor finds no daily level.
	 */
	boolean m_done=false;
	/**
	 * True when the scene is shown after a win. It turns on the animated reveal in p_SetupBuckets,
	 * stops p_SetupPlayButton from touching a completed day, moves the icon-bar setup from
	 * p_OnTransitionStart to p_ShowGalleryAndIcons, and holds back the start logic in p_OnUpdate2
	 * until p_WinMode(false) clears it.
	 */
	boolean m_winMode=false;
	c_SceneTutorialDailyCollection m_dailyCollectionTutorial=null;
	c_SceneTutorialDailyRewards m_dailyRewardsTutorial=null;
	/**
	 * Holds the result of the automatic interstitial. When it is true, leaving through NEXT or
	 * Back does not request a second interstitial.
	 */
	boolean m_autoShowedAd=false;
	boolean m_showNextButton=false;
	/**
	 * Set by p_OnTransitionIn and p_OnTransitionOut and counted down each update. Both completion
	 * checks and p_OnIsPopupOkay treat any value at or below zero as finished.
	 */
	float m_transitionTimer=0.0f;
	/**
	 * The first award check runs 1.25 s after the scene appears. Each successful award rearms the
	 * timer at 0.4 s, so several earned buckets open one after another, 0.4 s apart. The first
	 * failed check leaves the timer at 0, which ends the polling; later awards come only through
	 * event 10054.
	 */
	float m_checkAwardTimer=1.25f;
	/**
	 * One-shot guard, so the tutorial or automatic ad logic in p_OnUpdate2 runs at most once per
	 * scene.
	 */
	boolean m_sceneStarted=false;
	boolean m_autoShowAd=false;
	/**
	 * m_winMode is assigned only at the end, so every setup call above runs with it false: buckets
	 * are drawn in their settled state with no reveal animation, and the calendar badge is always
	 * filled in.
	 */
	public final c_SceneDailyPuzzle m_SceneDailyPuzzle_new(boolean t_winMode){
		super.m_AppFadeScene_new("daily puzzle");
		m_year=c_Account.m_GetItem(10);
		m_month=c_Account.m_GetItem(11);
		m_day=c_Account.m_GetItem(12);
		// With no daily level for the stored date, the scene removes itself before it builds any
		// panels or registers. Later code, such as p_SetupBackground and p_OnTransitionIn,
		// dereferences that level.
		if(c_AppData.m_Player2().p_GetCurrentDailyLevel()==null){
			m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		// These are the only two events that p_OnEvent acts on: 10003 acts as Back, and 10054 can
		// refresh the buckets.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10054);
		// Panels must exist before the calls below, because each of them looks nodes up by id.
		p_SetupPanels();
		p_AutoGenScene();
		p_SetupBackground();
		p_SetupBuckets();
		p_SetupPlayButton();
		p_UpdatePositioning();
		c_SoundManager.m_PreloadSound("daily_picture_reveal",0,false);
		c_AppColorAction.m_Setup2(p_GetMButton(305,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(p_GetMButton(300,true),22222,22223,22224,22226);
		p_GetMButton(500,true).p_TouchBorderPercentX2(0.2f);
		p_GetMButton(500,true).p_TouchBorderPercentY1(0.2f);
		c_AppColorAction.m_Setup2(p_GetMButton(500,true),22222,22223,22224,22226);
		// The panels built in p_SetupPanels include neither id 800 nor 801. The day-step buttons
		// are styled only when both lookups return a node.
		if(p_GetMButton(800,true)!=null && p_GetMButton(801,true)!=null){
			c_AppColorAction.m_Setup2(p_GetMButton(800,true),22222,22223,22224,22226);
			c_AppColorAction.m_Setup2(p_GetMButton(801,true),22222,22223,22224,22226);
		}
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		c_EngineApp.m_AddScene(this);
		m_winMode=t_winMode;
		p_IsMainScene2(true);
		return this;
	}
	/**
	 * When the scene is hidden, it returns false and does not handle Back.
	 */
	public final boolean p_Back(){
		if(p_GetVisible()){
			return p_OnBack();
		}else{
			return false;
		}
	}
	public final c_ButtonNode p_GetCollectionButton(){
		return p_GetMButton(500,true);
	}
	/**
	 * Bucket indexes 0 to 3 map to button ids 201 to 204.
	 */
	public final c_ButtonNode p_GetPicButton(int t_index){
		return p_GetMButton(t_index+201,true);
	}
	public final c_BaseNode p_GetPicsNode(){
		return p_GetMNode(200,true);
	}
	/**
	 * Returns the star or butterfly icon (id 280) inside the bucket that is currently filling,
	 * which is the button at index account item 13.
	 */
	public final c_BaseNode p_GetStarTarget(){
		int t_bucket=c_Account.m_GetItem(13);
		c_Account.m_GetItem(16);
		c_BaseNode t_btn=p_GetMButton(t_bucket+201,true);
		if(t_btn!=null){
			return t_btn.p_GetMImage(280,true);
		}
		return null;
	}
	/**
	 * Unlocks at most one bucket per call. It refuses when all four are open (item 13 at 4 or
	 * more) or when points (item 16) are below the current threshold. It returns true after an
	 * award so that p_OnUpdate2 checks again 0.4 s later for the next bucket.
	 */
	public final boolean p_GiveAward(){
		if(c_Account.m_GetItem(13)>=4){
			return false;
		}
		if(c_Account.m_GetItem(16)<c_AppData.m_GetCurrentDailyPuzzlePoints()){
			return false;
		}
		int t_bucket=c_Account.m_GetItem(13);
		int t_coins=c_AppData.m_GetDailyPuzzleCoins(t_bucket);
		c_BaseNode t_source=p_GetMButton(t_bucket+201,true);
		// Buckets worth zero coins skip the coin payout and its fly-to-bar effect but are still
		// unlocked.
		if(t_coins!=0){
			c_BaseNode t_sourceNode=t_source.p_GetMNode(240,true);
			c_AppData.m_GiveCoins(t_coins,"pic","");
			c_IconBar.m_CoinsAdded(t_coins,t_sourceNode.p_AbsoluteX(),t_sourceNode.p_AbsoluteY(),t_sourceNode.p_AbsoluteWidth(),t_sourceNode.p_AbsoluteHeight(),false,0.0f);
			t_sourceNode.p_Visible(false);
		}
		// The collection slot is (month-1)*4 + bucket. For example, March with bucket 2 gives slot
		// 10, so each month owns four consecutive slots.
		c_AppData.m_SetDailyCollectionUnlocked(((m_month-1)*4)+t_bucket);
		c_Account.m_SetItem(13,t_bucket+1,true,false);
		// Redrawing after the increment is what starts the reveal animation for the bucket that
		// was just unlocked, in win mode.
		p_SetupBuckets();
		c_AppData.m_RequestSave(true);
		return true;
	}
	public final boolean p_IsTransitionInCompleted(){
		return m_transitionTimer<=0.0f;
	}
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=0.0f;
	}
	public final boolean p_Loaded(){
		boolean t_1=super.p_Loaded();
		return t_1;
	}
	/**
	 * Moves forward one day. If the day after has no level, it jumps to the 1st of the next month,
	 * wrapping December to January of the next year. For example, 12/31 with no level on day 32
	 * becomes 1/1 of the next year. If that date also has no level, every field and account item
	 * is restored and only the badge is redrawn. It always returns 0.
	 */
	public final int p_NextDay(){
		int t_prevYear=m_year;
		int t_prevMonth=m_month;
		int t_prevDay=m_day;
		m_day+=1;
		c_Account.m_SetItem(12,m_day,true,false);
		if(c_AppData.m_Player2().p_GetCurrentDailyLevel()==null){
			if(m_month<12){
				m_month+=1;
			}else{
				m_year+=1;
				m_month=1;
			}
			m_day=1;
			c_Account.m_SetItem(10,m_year,true,false);
			c_Account.m_SetItem(11,m_month,true,false);
			c_Account.m_SetItem(12,m_day,true,false);
			if(c_AppData.m_Player2().p_GetCurrentDailyLevel()==null){
				c_Account.m_SetItem(10,t_prevYear,true,false);
				c_Account.m_SetItem(11,t_prevMonth,true,false);
				c_Account.m_SetItem(12,t_prevDay,true,false);
				m_year=t_prevYear;
				m_month=t_prevMonth;
				m_day=t_prevDay;
				p_SetupPlayButton();
				return 0;
			}
		}
		// A month change loads that month's sprite sheet and wipes bucket progress, because
		// buckets and collection slots are counted per month.
		if(m_month!=t_prevMonth){
			c_AppMain.m_LoadDailySpriteSheet(m_month);
			p_ResetProgress();
			p_SetupBackground();
			p_SetupBuckets();
		}
		// Whichever date is chosen, that day's level is restarted and marked unplayed, and the
		// override flag is set in AppData.
		c_AppData.m_Player2().p_RestartCurrentDailyLevel();
		c_AppData.m_SetDailyPuzzlePlayed(m_day,false);
		p_SetupPlayButton();
		c_AppData.m_SetOverrideDailyDate(true);
		return 0;
	}
	/**
	 * Always returns true, so Back counts as handled even when the scene is already done or is
	 * mid-transition and nothing happens.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			// While the enlarged photo is open, its full-screen close button (603) is visible, and
			// Back closes the photo instead of leaving the scene.
			if(p_GetMButton(603,true).p_Visible2()){
				p_OnNodeAction(603,null,null);
			}else{
				if(!p_IsTransitioning()){
					// Leaving after a win, with NEXT shown, follows the same ad bookkeeping as
					// pressing NEXT.
					if(m_showNextButton){
						c_AppData.m_AdjustSkippedNext(-2);
						if(!m_autoShowedAd && c_AppAds.m_GetWillShowInterstitialAd()){
							c_AppAds.m_SetNeedToShowInterstitialAd(true);
						}
					}
					new c_SceneMain().m_SceneMain_new(false,false);
					m_done=true;
				}
			}
		}
		return true;
	}
	/**
	 * Closes any open tutorial overlay so it does not outlive this scene.
	 */
	public final int p_OnDestroy(){
		if(m_dailyCollectionTutorial!=null){
			m_dailyCollectionTutorial.p_Close();
			m_dailyCollectionTutorial=null;
		}
		if(m_dailyRewardsTutorial!=null){
			m_dailyRewardsTutorial.p_Close();
			m_dailyRewardsTutorial=null;
		}
		return 0;
	}
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_event==10003){
			p_OnBack();
		}else{
			if(t_event==10054){
				// For event 10054 only an int payload of 16 counts. The buckets are redrawn with
				// the new points before an award is attempted.
				if(t_data.p_GetInt3()==16){
					p_SetupBuckets();
					p_GiveAward();
				}
			}
		}
		return 0;
	}
	public final boolean p_OnIsPopupOkay(){
		// p_IsTransitionInCompleted repeats the same timer test, so the result depends on the
		// timer and touchability.
		return m_transitionTimer<=0.0f && p_IsTransitionInCompleted() && p_GetTouchable();
	}
	/**
	 * Enter presses NEXT when it is showing and PLAY otherwise. It always returns false.
	 */
	public final boolean p_OnKeyboardInput(String t_inputChar){
		if(t_inputChar.compareTo("enter")==0){
			if(p_GetMButton(305,true).p_Visible2()){
				p_OnNodeAction(305,null,null);
			}else{
				p_OnNodeAction(300,null,null);
			}
		}
		return false;
	}
	public final int p_OnNodeAction(int t_nodeID,c_EventData t_info,c_EventData t_ext){
		// PLAY closes both tutorials first. An unfinished level opens the game scene and ends this
		// scene. A finished level opens the tomorrow scene while this scene stays active and
		// m_done stays false.
		if(t_nodeID==300){
			if(m_dailyCollectionTutorial!=null){
				m_dailyCollectionTutorial.p_Close();
				m_dailyCollectionTutorial=null;
			}
			if(m_dailyRewardsTutorial!=null){
				m_dailyRewardsTutorial.p_Close();
				m_dailyRewardsTutorial=null;
			}
			if(!c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
				p_GetMButton(300,true).p_Pulse(0.25f,1.25f,0);
				c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
				if(t_level!=null){
					new c_SceneGame().m_SceneGame_new(t_level,false,false,false,false);
					m_done=true;
				}
			}else{
				new c_SceneDailyTomorrow().m_SceneDailyTomorrow_new();
			}
		}else{
			// NEXT resumes the game in play if there is one, otherwise starts the player's next
			// level, and goes to the main scene when neither exists.
			if(t_nodeID==305){
				c_AppData.m_AdjustSkippedNext(-2);
				if(!m_autoShowedAd && c_AppAds.m_GetWillShowInterstitialAd()){
					c_AppAds.m_SetNeedToShowInterstitialAd(true);
				}
				c_GameLevel t_nextLevel=c_AppData.m_Player2().p_GameInPlay().p_Level();
				c_SceneGame t_nextScene=null;
				if(t_nextLevel!=null){
					t_nextScene=new c_SceneGame();
				}else{
					t_nextLevel=c_AppData.m_Player2().p_GetNextLevel();
					if(t_nextLevel==null){
						new c_SceneMain().m_SceneMain_new(false,false);
						return 0;
					}
					t_nextScene=new c_SceneGame();
				}
				t_nextScene.m_SceneGame_new(t_nextLevel,false,false,false,false);
			}else{
				if(t_nodeID==201 || t_nodeID==202 || t_nodeID==203 || t_nodeID==204){
					int t_index=t_nodeID-201;
					// The bucket whose index equals the unlocked count is the one filling now, so
					// tapping it acts like PLAY. Tapping a later, locked bucket does nothing.
					if(t_index==c_Account.m_GetItem(13)){
						p_OnNodeAction(300,null,null);
					}else{
						if(t_index<c_Account.m_GetItem(13)){
							c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
							c_BaseNode t_big=p_GetMNode(600,false);
							t_big.p_GetMRectangle(601,false).p_FadeIn(0.25f,false);
							// Ids 202 to 204 give picture numbers 1 to 4 (the node id minus 200).
							// For example, month 5 with node 203 loads photo_daily_5_3b.jpg into
							// the viewer.
							t_big.p_GetMImage(602,false).p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+String.valueOf(t_nodeID-200)+"b.jpg");
							c_BloopAction.m_CreateBloopAction2(t_big.p_GetMImage(602,false),0.4f,512);
							t_big.p_GetMButton(603,false).p_Visible(true);
							// The overlay is raised in z-order so it draws above the bucket grid.
							t_big.p_GlobalZ(11);
						}
					}
				}else{
					if(t_nodeID==603){
						c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
						c_BaseNode t_big2=p_GetMNode(600,false);
						t_big2.p_GetMRectangle(601,false).p_FadeOut(0.25f,false,false,0);
						t_big2.p_GetMImage(602,false).p_ShrinkOut(0.25f,0);
						t_big2.p_GetMButton(603,false).p_Visible(false);
					}else{
						if(t_nodeID==500){
							p_GetMButton(500,true).p_Pulse(0.25f,1.25f,0);
							new c_SceneDailyCollectionDialog().m_SceneDailyCollectionDialog_new();
						}else{
							if(t_nodeID==800){
								p_NextDay();
							}else{
								if(t_nodeID==801){
									p_PrevDay();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_UpdatePositioning();
		return 0;
	}
	public final int p_OnTransitionIn(){
		p_SceneNode().p_Visible(true);
		// Requires a current daily level, because its set's group supplies the button colours.
		c_AppColorAction.m_SetColors2(c_AppData.m_Player2().p_GetCurrentDailyLevel().m_Set.m_Group);
		p_GetMImage(1,true).p_FadeIn(0.25f,false);
		p_GetMRectangle(700,true).p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppMain.m_SetMusic("music_menu");
		// Entry animations are staggered from a running delay. Outside win mode the title starts
		// at 0.1 s, PLAY at 0.3 s, and the timer ends at 0.6. In win mode the title is skipped,
		// the timer ends at 0.5, and PLAY (at 0.2 s) appears only if the day is not completed.
		float t_contentDelay=0.1f;
		if(!m_winMode){
			p_GetMLabel(101,true).p_Bloop(0.4f,256).p_Delayed(t_contentDelay);
			t_contentDelay+=0.1f;
		}
		c_BloopAction.m_CreateBloopAction2(p_GetMNode(200,true),0.4f,512);
		t_contentDelay+=0.1f;
		if(m_winMode && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
			// After a win on a completed day, NEXT is flagged instead of PLAY. It is shown only
			// once p_OnUpdate2 runs its start logic, after p_WinMode(false).
			m_showNextButton=true;
			if(c_AppAds.m_GetShouldAutoShowInterstitialAd()){
				m_autoShowAd=true;
			}
		}else{
			p_GetMButton(300,true).p_Bloop(0.4f,256).p_Delayed(t_contentDelay);
		}
		t_contentDelay+=0.1f;
		m_transitionTimer=0.2f+t_contentDelay;
		return 0;
	}
	public final int p_OnTransitionOut(){
		p_GetMLabel(101,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.0f);
		c_ButtonNode t_bigButton=null;
		// Only one of NEXT and PLAY is visible, and that is the one faded out.
		if(p_GetMButton(305,true).p_Visible2()){
			t_bigButton=p_GetMButton(305,true);
		}else{
			t_bigButton=p_GetMButton(300,true);
		}
		t_bigButton.p_FadeOut(0.25f,false,false,0).p_Delayed(0.1f);
		p_GetMNode(200,true).p_ShrinkOut(0.25f,0).p_Delayed(0.1f);
		p_GetMButton(500,true).p_ExitLeft(0.25f,0).p_Delayed(0.2f);
		m_transitionTimer=0.2f;
		return 0;
	}
	public final int p_OnTransitionStart(){
		// Outside win mode the icon bar and gallery button enter here. In win mode that waits for
		// p_ShowGalleryAndIcons, which does the same steps under the opposite condition.
		if(!m_winMode){
			c_IconBar.m_CleanUp();
			c_IconBar.m_Show(14,false);
			p_GetMButton(500,true).p_EnterLeft(0.25f,0);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// The countdown runs even after m_done, so the outgoing transition can still complete.
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_dt;
		}
		if(m_done){
			return 0;
		}
		if(m_checkAwardTimer>0.0f){
			m_checkAwardTimer-=t_dt;
			if(m_checkAwardTimer<=0.0f){
				m_checkAwardTimer=0.0f;
				if(p_GiveAward()){
					m_checkAwardTimer=0.4f;
				}
			}
		}
		// Start logic runs once, after transitions end and win mode is off. The rewards tutorial
		// (13), the collection tutorial (11) and the automatic ad are tried in that order, and at
		// most one of them happens.
		if(!m_winMode && !m_sceneStarted && !p_IsTransitioning()){
			m_sceneStarted=true;
			if(m_showNextButton){
				p_GetMButton(305,true).p_Bloop(0.4f,256);
			}
			if(c_AppData.m_NeedTutorial(13)!=0 && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
				c_AppData.m_SetTutorialDone(13);
				m_dailyRewardsTutorial=new c_SceneTutorialDailyRewards().m_SceneTutorialDailyRewards_new(this);
			}else{
				if(c_AppData.m_NeedTutorial(11)!=0 && c_AppData.m_GetAnyDailyCollectionUnlocked()){
					c_AppData.m_SetTutorialDone(11);
					m_dailyCollectionTutorial=new c_SceneTutorialDailyCollection().m_SceneTutorialDailyCollection_new(this);
				}else{
					if(m_autoShowAd){
						m_autoShowedAd=c_AppAds.m_ShowInterstitialAd("dailyPuzzle",false,false);
					}
				}
			}
		}
		// Only the collection tutorial is dropped once it reports done. The rewards tutorial is
		// cleared only by PLAY or p_OnDestroy.
		if(m_dailyCollectionTutorial!=null && m_dailyCollectionTutorial.p_Done()){
			m_dailyCollectionTutorial=null;
		}
		return 0;
	}
	/**
	 * Moves back one day. Within a month this is a plain decrement and does not check that a level
	 * exists. From the 1st it moves to the previous month, wrapping January to December of the
	 * previous year, and keeps the first day from 31 down to 26 that has a level. For example,
	 * March 1 with a 28-day February finds nothing at 31, 30 or 29 and settles on 28.
	 */
	public final int p_PrevDay(){
		int t_prevYear=m_year;
		int t_prevMonth=m_month;
		int t_prevDay=m_day;
		if(m_day==1){
			if(m_month==1){
				m_year+=-1;
				m_month=12;
			}else{
				m_month+=-1;
			}
			c_Account.m_SetItem(10,m_year,true,false);
			c_Account.m_SetItem(11,m_month,true,false);
			// Each candidate day is written to item 12 before the lookup, because the level query
			// reads the stored date.
			for(int t_i=31;t_i>=26;t_i+=-1){
				m_day=t_i;
				c_Account.m_SetItem(12,m_day,true,false);
				c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
				if(t_level!=null){
					break;
				}
			}
			// No level on days 26 to 31 of the previous month means the whole date is restored and
			// nothing else changes.
			if(c_AppData.m_Player2().p_GetCurrentDailyLevel()==null){
				c_Account.m_SetItem(10,t_prevYear,true,false);
				c_Account.m_SetItem(11,t_prevMonth,true,false);
				c_Account.m_SetItem(12,t_prevDay,true,false);
				m_year=t_prevYear;
				m_month=t_prevMonth;
				m_day=t_prevDay;
				p_SetupPlayButton();
				return 0;
			}
			c_AppMain.m_LoadDailySpriteSheet(m_month);
			p_ResetProgress();
			p_SetupBackground();
			p_SetupBuckets();
		}else{
			m_day+=-1;
			c_Account.m_SetItem(12,m_day,true,false);
		}
		c_AppData.m_Player2().p_RestartCurrentDailyLevel();
		c_AppData.m_SetDailyPuzzlePlayed(m_day,false);
		p_SetupPlayButton();
		c_AppData.m_SetOverrideDailyDate(true);
		return 0;
	}
	/**
	 * Clears bucket count (13), points (16) and item 18, increments item 19, and relocks this
	 * month's four collection slots. For example, month 2 relocks slots 4 to 7. It then restarts
	 * the level and redraws.
	 */
	public final int p_ResetProgress(){
		c_Account.m_SetItem(18,0,true,false);
		c_Account.m_SetItem(19,c_Account.m_GetItem(19)+1,true,false);
		c_Account.m_SetItem(13,0,true,false);
		c_Account.m_SetItem(16,0,true,false);
		c_AppData.m_SetDailyCollectionLocked(((m_month-1)*4));
		c_AppData.m_SetDailyCollectionLocked(((m_month-1)*4)+1);
		c_AppData.m_SetDailyCollectionLocked(((m_month-1)*4)+2);
		c_AppData.m_SetDailyCollectionLocked(((m_month-1)*4)+3);
		c_AppData.m_Player2().p_RestartCurrentDailyLevel();
		p_SetupBuckets();
		p_SetupPlayButton();
		return 0;
	}
	public final int p_SetupBackground(){
		// Assumes a current daily level exists; the title text comes from its set's display name
		// in upper case.
		c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
		p_GetMImage(1,false).p_ImageName2(c_AppData.m_GetDailyBackground());
		c_AppScene.m_SetCurrentLevelBackground(c_AppData.m_GetDailyBackground());
		p_GetMRectangle(2,false).p_Color2(3965363);
		p_GetMRectangle(2,false).p_Alpha2(0.72f);
		p_GetMImage(101,true).p_ImageName2(c_AppData.m_GetDailyHeader());
		p_GetMLabel(101,true).p_Text2(t_level.m_Set.m_DisplayName.toUpperCase());
		return 0;
	}
	/**
	 * Each bucket is in one of three states, set by comparing its index with the unlocked count
	 * (item 13): opened (below), filling (equal) or locked (above). The same function both sets
	 * states instantly and starts the win-mode animations, so it is safe to call again after each
	 * award.
	 */
	public final int p_SetupBuckets(){
		int t_index=0;
		int t_count=4;
		int t_recentPuzzles=c_Account.m_GetItem(13);
		int t_points=c_Account.m_GetItem(16);
		boolean t_useStar=c_AppData.m_GetItem(78)!=1;
		t_index=0;
		while(t_index<t_count){
			int t_neededPoints=c_AppData.m_GetDailyPuzzlePoints(t_index);
			String t_num=String.valueOf(t_index+1);
			c_BaseNode t_btn=p_GetMButton(t_index+201,true);
			t_btn.p_LocalZ(0);
			if(t_recentPuzzles>t_index){
				// The full photo (290) being hidden marks a bucket that has not been revealed yet.
				// Without this check, every redraw would replay the reveal on buckets already
				// opened.
				if(m_winMode && !t_btn.p_GetMImage(290,false).p_Visible2()){
					t_btn.p_GetMImage(290,false).p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+t_num+"b.jpg");
					t_btn.p_GetMImage(220,false).p_FadeOut(0.25f,false,false,0);
					t_btn.p_GetMNode(260,false).p_Pulse(0.25f,1.25f,0);
					t_btn.p_GetMNode(260,false).p_FadeOut(0.25f,false,false,0).p_Delayed(0.3f);
					t_btn.p_LocalZ(1);
					t_btn.p_GetMRectangle(230,false).p_FadeOut(1.2f,false,false,0).p_Delayed(1.2f);
					t_btn.p_GetMImage(222,false).p_FadeOut(1.2f,false,false,0).p_Delayed(1.2f);
					t_btn.p_GetMImage(290,false).p_FadeIn(1.2f,false).p_Delayed(1.2f);
					t_btn.p_GetMParticle(295,false).p_Visible(true);
					t_btn.p_GetMParticle(295,false).p_ResetEmitters();
					t_btn.p_GetMParticle(295,false).p_DelayFX(1.0f);
					c_SoundManager.m_DelaySound("daily_picture_reveal",0.9f,0,0,false,0,null,null);
					t_btn.p_GetMLabel(240,false).p_FadeOut(0.25f,false,false,0).p_Delayed(0.3f);
					c_ImageNode t_start=t_btn.p_GetMImage(290,false);
					c_ImageNode t_flier=p_GetMImage(650,false);
					c_Panel t_endPanel=t_flier.p_ManagedPanel2();
					float t_sideAdjust=-0.15f;
					// Buckets 1 and 3 are the left-hand buttons (anchor x 0), so their flight
					// curves with +0.15 and the right-hand ones with -0.15.
					if(t_num.compareTo("1")==0 || t_num.compareTo("3")==0){
						t_sideAdjust=0.15f;
					}
					float t_endScale=0.0f;
					if(t_num.compareTo("2")==0){
						t_endScale=0.8f;
					}else{
						if(t_num.compareTo("3")==0){
							t_endScale=0.6f;
						}else{
							t_endScale=0.7f;
						}
					}
					// The flier (650) takes a copy of the bucket's photo at the same centre and
					// size, appears at 2.0 s, then scales and curves to its own panel's position.
					t_flier.p_ImageName2(t_start.p_ImageName());
					t_flier.p_SetPosition(t_start.p_AbsoluteX()+t_start.p_Width()/2.0f,t_start.p_AbsoluteY()+t_start.p_Height()/2.0f);
					t_flier.p_SetScale(t_start.p_Width()/t_flier.p_Width(),t_start.p_Height()/t_flier.p_Height());
					t_flier.p_FadeIn(0.1f,false).p_Delayed(2.0f);
					c_ScaleAction.m_CreateScaleAction2(t_flier,1.0f,1.0f,t_endScale,2).p_Delayed(2.1f);
					c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_flier,t_endPanel.p_X(),t_endPanel.p_Y(),t_sideAdjust,t_endScale,2).p_Delayed(2.1f);
					// The flier fades and its sound plays at 2.1 + (endScale - 0.1). For example,
					// bucket 2 with 0.8 gives 2.8 s and bucket 3 with 0.6 gives 2.6 s.
					float t_fadeDelay=2.1f+(t_endScale-0.1f);
					c_FadeAction.m_CreateFadeAction2(t_flier,0.0f,0.1f,131074).p_Delayed(t_fadeDelay);
					c_SoundManager.m_DelaySound("daily_star_picture",t_fadeDelay,0,0,false,0,null,null);
				}else{
					t_btn.p_GetMImage(290,false).p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+t_num+"b.jpg");
					t_btn.p_GetMImage(290,false).p_FadeIn(0.0f,false);
					t_btn.p_GetMImage(220,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMImage(222,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMRectangle(230,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMNode(260,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMLabel(240,false).p_FadeOut(0.0f,false,false,0);
				}
			}else{
				c_LabelNode t_coinLabel=t_btn.p_GetMLabel(240,false);
				int t_coins=c_AppData.m_GetDailyPuzzleCoins(t_index);
				if(t_coins!=0){
					// Locked and filling buckets show a "+N¢" coin label only when they pay coins.
					t_coinLabel.p_Text2("+"+String.valueOf(t_coins)+"\u00a2");
					t_coinLabel.p_FadeIn(0.0f,false);
				}else{
					t_coinLabel.p_FadeOut(0.0f,false,false,0);
				}
				if(t_recentPuzzles==t_index){
					// In win mode the next bucket's meter appears after 2.7 s, so it follows the
					// previous bucket's reveal. If its teaser (222) is already visible, it is left
					// alone.
					if(m_winMode){
						if(!t_btn.p_GetMImage(222,false).p_Visible2()){
							t_btn.p_GetMImage(222,false).p_FadeIn(0.25f,false).p_Delayed(2.7f);
							t_btn.p_GetMImage(290,false).p_FadeOut(0.0f,false,false,0).p_Delayed(2.7f);
							t_btn.p_GetMImage(220,false).p_FadeOut(0.25f,false,false,0).p_Delayed(2.7f);
							t_btn.p_GetMRectangle(230,false).p_FadeOut(0.25f,false,false,0).p_Delayed(2.7f);
							t_btn.p_GetMNode(260,false).p_FadeIn(0.25f,false).p_Delayed(2.7f);
						}
					}else{
						t_btn.p_GetMImage(222,false).p_FadeIn(0.0f,false);
						t_btn.p_GetMImage(220,false).p_FadeOut(0.0f,false,false,0);
						t_btn.p_GetMImage(290,false).p_FadeOut(0.0f,false,false,0);
						t_btn.p_GetMRectangle(230,false).p_FadeOut(0.0f,false,false,0);
						t_btn.p_GetMNode(260,false).p_FadeIn(0.0f,false);
					}
					// The meter counts only the points earned since the previous threshold. For
					// example, with a previous threshold of 10, a current one of 25 and 16 points,
					// it reads "6/15".
					int t_prevPoints=c_AppData.m_GetPreviousDailyPuzzlePoints();
					int t_currentPoints=c_AppData.m_GetCurrentDailyPuzzlePoints();
					t_points-=t_prevPoints;
					t_neededPoints=t_currentPoints-t_prevPoints;
					t_btn.p_GetMLabel(285,true).p_Text2(String.valueOf(t_points)+"/"+String.valueOf(t_neededPoints));
					c_ImageNode t_icon=t_btn.p_GetMImage(280,true);
					if(t_useStar){
						t_icon.p_ImageName2("star_icon");
					}else{
						t_icon.p_ImageName2("butterfly_icon_big3");
					}
					// The fill is clamped at 1 and then mapped to 0.035 to 1, so an empty meter
					// still shows a sliver. 6/15 gives 0.035 + 0.4*0.965 = 0.421 of the bar.
					float t_iconPercent=(float)(t_points)/(float)(t_neededPoints);
					if(t_iconPercent>1.0f){
						t_iconPercent=1.0f;
					}
					t_iconPercent=0.035f+t_iconPercent*0.965f;
					t_btn.p_GetMImage(275,true).p_SetPercentClip(0.0f,0.0f,t_iconPercent,1.0f);
					t_btn.p_GetMImage(222,false).p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+t_num+"a");
				}else{
					t_btn.p_GetMImage(222,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMImage(290,false).p_FadeOut(0.0f,false,false,0);
					t_btn.p_GetMImage(220,false).p_FadeIn(0.0f,false);
					t_btn.p_GetMRectangle(230,false).p_FadeIn(0.0f,false);
					t_btn.p_GetMNode(260,false).p_FadeOut(0.0f,false,false,0);
				}
			}
			t_index+=1;
		}
		return 0;
	}
	public final int p_SetupPanels(){
		// Builds the node tree on a 640 by 1136 portrait layout. The ids created here are the ones
		// every other method looks up.
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,640.0f,1136.0f,126,1,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,2,3447003).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,55.0f,66,50);
		c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,50.0f,68,60);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,0.0f,239.0f,70.0f,26,101,"","hdr",54.0f,16777215,0,0,false,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_dailyNode=c_Panel.m_AddMNodePanel(t_panel,0.0f,-40.0f,575.0f,732.0f,126,200).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_dailyNode,0.0f,157.0f,575.0f,575.0f,26,250,16777215).p_LocalZ(-1);
		c_Panel.m_AddMRectanglePanel(t_dailyNode,0.0f,-5.0f,575.0f,5.0f,28,210,0).p_Alpha2(0.33f);
		c_Panel.m_AddMImagePanel(t_dailyNode,0.0f,0.0f,575.0f,157.0f,26,101,c_AppData.m_GetDailyHeader(),-1,0.0f,0.0f,1.0f,1.0f);
		// Button 201 is a template: its photo, overlay, meter and label children are copied into
		// 202, 203 and 204, which use anchors (1,0), (0,1) and (1,1) against 201's (0,0).
		c_Panel t_btnTemplate=c_Panel.m_AddMButtonPanel(t_dailyNode,5.0f,162.0f,280.0f,280.0f,10,201,"","",false,0.0f,false).p_Anchor(0.0f,0.0f);
		c_Panel.m_AddMImagePanel(t_btnTemplate,0.0f,0.0f,280.0f,280.0f,30,215,"photo_daily_background",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_btnTemplate,0.0f,0.0f,280.0f,280.0f,30,220,"photo_hidden",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.3f);
		c_Panel.m_AddMImagePanel(t_btnTemplate,0.0f,0.0f,280.0f,280.0f,30,222,"",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Alpha2(0.3f);
		c_Panel.m_AddMImagePanel(t_btnTemplate,0.0f,0.0f,280.0f,280.0f,30,290,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_btnTemplate,0.0f,0.0f,280.0f,280.0f,30,230,0).p_Alpha2(0.3f);
		c_Panel.m_AddMParticlePanel(t_btnTemplate,0.0f,0.0f,1.0f,1.0f,30,295,"awsreveal").p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_btnTemplate,5.0f,5.0f,100.0f,32.0f,18,240,"","hdr",32.0f,16777215,0,6,false,false);
		c_Panel.m_AddMNodePanel(t_btnTemplate,5.0f,5.0f,32.0f,32.0f,18,240);
		c_Panel t_butterflyTemplate=c_Panel.m_AddMNodePanel(t_btnTemplate,0.0f,11.0f,221.0f,48.0f,28,260).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_butterflyTemplate,16.0f,0.0f,221.0f,38.0f,30,265,"butterfly_meter_empty",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_butterflyTemplate,16.0f,0.0f,221.0f,38.0f,30,275,"butterfly_meter_full",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_butterflyTemplate,0.0f,0.0f,221.0f,38.0f,30,285,"","num",26.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_butterflyTemplate,-12.0f,0.0f,50.0f,50.0f,14,280,"star_icon",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(1);
		c_Panel.m_AddMButtonPanel(t_dailyNode,5.0f,162.0f,280.0f,280.0f,18,202,"","",false,0.0f,false).p_AddTemplate(t_btnTemplate,true).p_Anchor(1.0f,0.0f);
		c_Panel.m_AddMButtonPanel(t_dailyNode,5.0f,5.0f,280.0f,280.0f,12,203,"","",false,0.0f,false).p_AddTemplate(t_btnTemplate,true).p_Anchor(0.0f,1.0f);
		c_Panel.m_AddMButtonPanel(t_dailyNode,5.0f,5.0f,280.0f,280.0f,20,204,"","",false,0.0f,false).p_AddTemplate(t_btnTemplate,true).p_Anchor(1.0f,1.0f);
		// Node 300 holds both NEXT (305) and PLAY (300), which overlap. Visibility decides which
		// one is active.
		c_Panel t_playButtonTemplate=c_Panel.m_AddMNodePanel(t_panel,0.0f,68.0f,640.0f,100.0f,68,300).p_Anchor(0.5f,0.5f);
		c_Panel t_winModePlayButton=c_Panel.m_AddMButtonPanel(t_playButtonTemplate,0.0f,0.0f,320.0f,100.0f,126,305,"","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_winModePlayButton,0.0f,0.0f,320.0f,100.0f,30,305,"NEXT","hdr",44.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_winModePlayButton,0.0f,0.0f,320.0f,100.0f,0,22222,"button_play_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_winModePlayButton,0.0f,0.0f,320.0f,100.0f,0,22223,"button_play_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_winModePlayButton,0.0f,0.0f,320.0f,100.0f,0,22224,"button_play_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_winModePlayButton,0.0f,0.0f,320.0f,100.0f,0,22225,"button_play_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_dailyPlayButton=c_Panel.m_AddMButtonPanel(t_playButtonTemplate,0.0f,0.0f,320.0f,100.0f,126,300,"","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dailyPlayButton,-48.0f,0.0f,320.0f,100.0f,30,300,"PLAY","hdr",44.0f,16777215,0,0,false,false);
		// The calendar badge's month (311), day (312) and checkmark (313) are filled in by
		// p_SetupPlayButton.
		c_Panel t_calendar=c_Panel.m_AddMImagePanel(t_dailyPlayButton,65.0f,-2.0f,67.2f,69.3f,22,310,"calendar",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_calendar,-3.0f,0.0f,67.2f,34.65f,26,311,"AUG","hdr",24.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_calendar,-2.0f,2.0f,67.2f,34.65f,28,312,"1","hdr",38.0f,0,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_calendar,45.0f,12.0f,60.0f,60.0f,12,313,"checkmark",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_dailyPlayButton,0.0f,0.0f,320.0f,100.0f,0,22222,"button_play_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_dailyPlayButton,0.0f,0.0f,320.0f,100.0f,0,22223,"button_play_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_dailyPlayButton,0.0f,0.0f,320.0f,100.0f,0,22224,"button_play_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_dailyPlayButton,0.0f,0.0f,320.0f,100.0f,0,22225,"button_play_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_galleryButton=c_Panel.m_AddMButtonPanel(t_panel,11.0f,14.0f,72.0f,72.0f,876,500,"icon_gallery","",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_galleryButton,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_galleryButton,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_galleryButton,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_galleryButton,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,22.0f,20.0f,36.0f,36.0f,876,650,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		// Full-screen photo viewer: a backdrop (601), the enlarged photo (602) and a full-screen
		// close button (603), all hidden until a bucket is opened.
		c_Panel t_bigNode=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,600);
		c_Panel.m_AddMRectanglePanel(t_bigNode,0.0f,0.0f,640.0f,960.0f,0,601,0).p_Alpha2(1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_bigNode,0.0f,0.0f,640.0f,640.0f,126,602,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_bigNode,0.0f,0.0f,640.0f,960.0f,0,603,"","",false,0.0f,false).p_Visible(false);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// This strip sits above the top edge and is as tall as the banner height. It is faded in
		// on transition in.
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,700,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_SetupPlayButton(){
		// After a win on a completed day the badge is not updated, since NEXT takes PLAY's place.
		if(m_winMode && c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted()){
			return 0;
		}
		String t_month="";
		// Months 1 to 12 map to three-letter labels; any other value leaves the label empty.
		if(m_month==1){
			t_month="JAN";
		}else{
			if(m_month==2){
				t_month="FEB";
			}else{
				if(m_month==3){
					t_month="MAR";
				}else{
					if(m_month==4){
						t_month="APR";
					}else{
						if(m_month==5){
							t_month="MAY";
						}else{
							if(m_month==6){
								t_month="JUN";
							}else{
								if(m_month==7){
									t_month="JUL";
								}else{
									if(m_month==8){
										t_month="AUG";
									}else{
										if(m_month==9){
											t_month="SEP";
										}else{
											if(m_month==10){
												t_month="OCT";
											}else{
												if(m_month==11){
													t_month="NOV";
												}else{
													if(m_month==12){
														t_month="DEC";
													}else{
														t_month="";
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
		p_GetMLabel(311,true).p_Text2(t_month);
		p_GetMLabel(312,true).p_Text2(String.valueOf(m_day));
		p_GetMImage(313,true).p_Visible(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
		return 0;
	}
	public final int p_ShowGalleryAndIcons(){
		if(m_winMode){
			c_IconBar.m_CleanUp();
			c_IconBar.m_Show(14,false);
			p_GetMButton(500,true).p_EnterLeft(0.25f,0);
		}
		return 0;
	}
	public final int p_UpdatePositioning(){
		// The title is centred between the top panel's y and the top edge of the photo grid, and
		// the play node between the grid's bottom edge and the bottom panel's y. For example, top
		// 55 with grid centre 500 and height 732 puts the grid top at 134 and the title at 94.5.
		c_Panel t_topPanel=p_GetMNode(50,true).p_ManagedPanel2();
		c_Panel t_photosPanel=p_GetMNode(200,true).p_ManagedPanel2();
		c_Panel t_bottomPanel=p_GetMNode(60,true).p_ManagedPanel2();
		c_BaseNode t_title=p_GetMLabel(101,true);
		c_BaseNode t_playButton=p_GetMNode(300,true);
		float t_topMargin=t_topPanel.p_Y();
		float t_topOfMiddle=t_photosPanel.p_Y()-t_photosPanel.p_Height()*0.5f;
		t_title.p_Y2(t_topMargin+(t_topOfMiddle-t_topMargin)*0.5f);
		float t_bottomOfMiddle=t_photosPanel.p_Y()+t_photosPanel.p_Height()*0.5f;
		float t_bottomMargin=t_bottomPanel.p_Y();
		t_playButton.p_Y2(t_bottomOfMiddle+(t_bottomMargin-t_bottomOfMiddle)*0.5f);
		return 0;
	}
	public final int p_WinMode(boolean t_win){
		// Acts only when win mode goes from on to off. It shows the title skipped on entry and
		// lets p_OnUpdate2 run its start logic, which brings in NEXT and any tutorial or ad.
		// Turning win mode on is ignored.
		if(m_winMode && !t_win){
			m_winMode=t_win;
			p_GetMLabel(101,true).p_Bloop(0.4f,256);
		}
		return 0;
	}
}
