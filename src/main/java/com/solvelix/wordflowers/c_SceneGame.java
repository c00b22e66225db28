/*
 * Runs one round of the word puzzle as a scene. The constructor builds the panel tree and binds
 * the game model to the word list (node 200) and the letter board (node 300). It also subscribes
 * to engine events. Each played word arrives as event 10009 in p_OnEvent, which picks sounds,
 * warning banners, stat counters and hint-nag resets by result code, and parks found words for
 * p_SendWordFound to flush after a short delay. p_OnUpdate2 runs every frame: it starts the game
 * once the scene is touchable, picks and retires tutorials, shakes idle hint buttons, and turns a
 * queued game over into p_SetGameOver, which records progress and opens the result scene. Hints
 * pass through p_TryHint and p_PostHint, which spend owned hints before coins, while the static
 * m_sceneOpen count rises in p_StartUp and falls in p_OnDestroy.
 */
package com.solvelix.wordflowers;

class c_SceneGame extends c_AppFadeScene implements c_DelayedLoadScene{
	/**
	 * True from the constructor's m_LockState call until the first unlock, in p_SetGameOver or
	 * p_OnDestroy. Checking and clearing it in both places means m_UnlockState runs at most once
	 * for the one lock taken here.
	 */
	boolean m_tournamentLocked=false;
	boolean m_fromLevelSelect=false;
	c_GameLevel m_level=null;
	c_Game m_game=null;
	boolean m_multiplayer=false;
	boolean m_testMode=false;
	c_ButtonNode m_hintButton=null;
	c_ButtonNode m_hintButtonMulti=null;
	c_ButtonNode m_hintButtonDirected=null;
	c_ButtonNode m_hintButtonDirectedClose=null;
	c_SlicedImageNode m_hintTimerNode=null;
	c_LabelNode m_hintTimerLabel=null;
	/**
	 * Owned hint count and coin price for the basic hint, refreshed by p_SetupHintButton from item
	 * 92 and m_GetHintCost. The multi and directed prices are derived from m_hintCost, so this
	 * pair must be current before those are set up.
	 */
	int m_numHints=0;
	int m_hintCost=0;
	boolean m_hintSale=false;
	int m_numHintsMulti=0;
	int m_hintCostMulti=0;
	int m_numHintsDirected=0;
	int m_hintCostDirected=0;
	/**
	 * Last half-cost timer value written to the label; p_UpdateHintTimer compares against it so
	 * the label text and visibility change only when the value moves.
	 */
	int m_hintTimer=0;
	int m_multiplayerSeconds=0;
	int m_setVersion=0;
	/**
	 * Idle seconds before a hint button shakes. It starts from item 44, is lowered in steps by
	 * p_AutoDecreaseHintShakeTime after shuffles and misses, and is restored by p_MisWordReset.
	 * m_hintShakeTimer below is the running idle time compared against it.
	 */
	float m_hintShakeTime=.0f;
	/**
	 * Static count of game scenes that have run p_StartUp and not yet been destroyed. A scene
	 * built with t_startInvisible is not counted until p_StartUp is called on it.
	 */
	static int m_sceneOpen;
	public static boolean m_IsOpen(){
		return m_sceneOpen>0;
	}
	c_SceneTutorialSpecialLevel m_specialLevelTutorial=null;
	c_SceneTutorialWord m_wordTutorial=null;
	/**
	 * Acknowledgment popups still on screen. While it is non-empty, unforced acknowledgments are
	 * refused. p_OnUpdate2 destroys and removes entries once they turn invisible after their
	 * fade-out.
	 */
	c_EnStack15 m_acknowledgmentNodes=new c_EnStack15().m_EnStack_new();
	c_SceneTutorialStuck m_stuckTutorial=null;
	c_SceneTutorialExtraWord m_extraWordTutorial=null;
	c_SceneTutorialHintMulti m_hintMultiTutorial=null;
	c_SceneTutorialHintDirected m_hintDirectedTutorial=null;
	c_SceneTutorialBonusWord m_bonusWordTutorial=null;
	c_SceneTutorialNo3 m_no3Tutorial=null;
	c_SceneTutorialVideoButton m_videoButtonTutorial=null;
	c_SceneTutorialRemoveAds m_removeAdsTutorial=null;
	c_SceneTutorialDailyWord m_dailyWordTutorial=null;
	c_SceneTutorialDailyGame m_dailyGameTutorial=null;
	c_SceneTutorialDailyButterfly m_dailyButterflyTutorial=null;
	c_SceneTutorialSpellingBee m_beeTutorial=null;
	/**
	 * Daily puzzles only: whether the previous word that got an acknowledgment check carried a
	 * bounty, used to thin out back-to-back bounty popups.
	 */
	boolean m_lastWordWasButterfly=false;
	/**
	 * Counts down after an acknowledgment is shown; while above zero, p_SendWordFound skips asking
	 * for another one.
	 */
	float m_attaboyTimer=.0f;
	c_SceneTutorialTournamentPoints m_tournamentPointsTutorial=null;
	c_SceneTutorialTournamentWords m_tournamentWordsTutorial=null;
	/**
	 * Set by event 10004, or at start when the loaded game is already finished. p_OnUpdate2 acts
	 * on it only once the scene is touchable, so game over waits behind open dialogs.
	 */
	boolean m_queueGameOver=false;
	boolean m_gameOver=false;
	c_SceneYesNoDialog m_multiplayerQuitDialog=null;
	boolean m_showingExtraWordWarning=false;
	boolean m_showing3LetterWarning=false;
	boolean m_showingTapWarning=false;
	boolean m_transitionedOut=false;
	/**
	 * Found word waiting to be sent to the word list or icon bar, with its extra/duplicate flags
	 * and the countdown in m_wordFoundTimer. An empty string means nothing is pending.
	 */
	String m_wordFound="";
	boolean m_extraWordFound=false;
	boolean m_duplicateExtraWordFound=false;
	float m_wordFoundTimer=.0f;
	/**
	 * Seconds left in the current enter or exit animation. Both transition-complete checks read
	 * it, and the exit path passes it to the next scene as its delay.
	 */
	float m_transitionTimer=.0f;
	boolean m_done=false;
	boolean m_winCheat=false;
	boolean m_gameStarted=false;
	/**
	 * Millisecond timestamp of when play was last paused by a dialog or tutorial. 0 means not
	 * paused. The gap is taken off the game's play time when play resumes.
	 */
	int m_notPlayingTime=0;
	boolean m_setColorUpdateMode=false;
	String m_wordInPlayDisplay="";
	boolean m_isFreeGiftActive=false;
	boolean m_setupBees=false;
	float m_hintShakeTimer=.0f;
	int m_misWordCount=0;
	/**
	 * Seconds of popup-free time, while the last word is in play, before the word list draws its
	 * outline. It is set to 0 after firing, so the outline shows once.
	 */
	float m_lastWordOutlineTimer=3.0f;
	/**
	 * Letter taps counted toward the swipe hint banner. Every reset path also closes the warnings.
	 */
	int m_tapCount=0;
	/**
	 * 1 while a tutorial-driven hint is in progress. p_TryHint sets it, it makes the hint free in
	 * p_PostHint, and p_PostHint sets it back to 0.
	 */
	int m_state=0;
	boolean m_buyingHint=false;
	boolean m_gotoSetSelect=false;
	boolean m_showingTournamentPoints=false;
	/**
	 * Last valid word that matched no bounty, and how many valid words in a row missed one. Event
	 * 10030 reads both to decide on the missed-bounty tutorial.
	 */
	String m_lastMissedBountyWord="";
	int m_missedBountyWordCount=0;
	boolean[] m_wordLengthWarning=new boolean[6];	// (3-8)
	/**
	 * Tracks extra words already played twice. Only membership is tested; the value stored is
	 * always true.
	 */
	c_StringEnMap13 m_duplicateBonusWordCount=new c_StringEnMap13().m_StringEnMap_new();
	c_SceneGame(){
	}
	/**
	 * Builds the scene in a fixed order. Progress and ads state come first, then the level is
	 * resolved and the c_Game created. The panels are declared and generated, then nodes are
	 * looked up by id, then events and visuals are wired. Last, the scene is registered and either
	 * started or left hidden for a later p_StartUp.
	 */
	public final c_SceneGame m_SceneGame_new(c_GameLevel t_level,boolean t_testMode,boolean t_startInvisible,boolean t_multiplayer,boolean t_fromLevelSelect){
		super.m_AppFadeScene_new("game");
		c_TournamentManager.m_LockState();
		m_tournamentLocked=true;
		m_fromLevelSelect=t_fromLevelSelect;
		// Banner ads are switched on once the player's unlocked puzzle count passes item 74, and
		// only if they are not already allowed.
		if(!c_AppAds.m_GetAllowBannerAds() && c_AppData.m_Player2().p_GetPuzzleUnlocked()>c_AppData.m_GetItem(74)){
			c_AppAds.m_SetAllowBannerAds(true);
		}
		if(t_level==null){
			t_level=c_GameLevels.m_GetLastLevel();
		}
		// Level stars run only on the player's current level or current veteran level. On any
		// other level they are disabled, and also cleared unless the level is daily.
		if(t_level==c_AppData.m_Player2().p_GetCurrentLevel() || t_level==c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99)){
			c_LevelStars.m_Enable();
		}else{
			c_LevelStars.m_Disable();
			if(!t_level.m_Set.m_Group.m_Daily){
				c_LevelStars.m_Clear();
			}
		}
		// Test mode skips all level-select and in-play bookkeeping. Daily and multiplayer levels
		// clear the active level instead of setting it.
		if(!t_testMode){
			if(!t_level.m_Set.m_Group.m_Daily && !t_level.m_Set.m_Group.m_Multiplayer){
				c_SceneSelectLevel.m_SetActiveLevel(t_level);
			}else{
				c_SceneSelectLevel.m_SetActiveLevel(null);
			}
			if(!t_level.m_Set.m_Group.m_Multiplayer){
				if(t_level.m_Set.m_Group.m_Daily){
					c_AppData.m_Player2().m_DailyGameInPlay.p_Level();
				}else{
					// A pending level collection is applied only when the level differs from the
					// one already in play. The returned level replaces t_level for everything
					// below.
					if(t_level!=c_AppData.m_Player2().p_GameInPlay().p_Level()){
						t_level=c_AppData.m_ApplyPendingLevelCollection(t_level);
					}
				}
			}
		}
		c_IconBar.m_ClearExtraWords();
		m_level=t_level;
		m_game=new c_Game().m_Game_new(t_level,t_testMode,t_multiplayer);
		m_multiplayer=m_game.p_Multiplayer();
		m_testMode=t_testMode;
		c_IconBar.m_GetDailyPointsIcon().p_CustomizeColors(m_game);
		if(c_AppData.m_Player2().p_GetSetUnlocked()!=0){
			// The 1024 bit is added only when clear. Adding it blindly on each construction would
			// carry into higher bits of the icon flags.
			if((c_IconBar.m_GAME_SCENE & 1024)==0){
				c_IconBar.m_GAME_SCENE=c_IconBar.m_GAME_SCENE+1024;
			}
		}
		c_IconBar.m_GetLevelsIcon().p_Available2(!m_testMode && !m_game.m_DailyPuzzle && !m_multiplayer);
		// The panels must be declared before p_AutoGenScene creates nodes from them, and the nodes
		// must exist before the id lookups below and before p_OnResize sizes the background and
		// title.
		p_SetupPanels();
		p_AutoGenScene();
		p_OnResize();
		m_hintButton=this.p_GetMButton(500,true);
		m_hintButtonMulti=this.p_GetMButton(502,true);
		m_hintButtonDirected=this.p_GetMButton(504,true);
		m_hintButtonDirectedClose=this.p_GetMButton(505,true);
		m_hintTimerNode=this.p_GetMSlicedImage(510,true);
		m_hintTimerLabel=this.p_GetMLabel(510,true);
		// The basic hint setup runs first because the multi and directed setups compute their
		// prices from m_hintCost.
		p_SetupHintButton();
		p_SetupHintButtonMulti();
		p_SetupHintButtonDirected();
		p_UpdateHintTimer();
		// Every event subscribed here is dispatched in p_OnEvent. 10030 is added only for daily
		// puzzles, the only mode whose bounty words raise it.
		p_WatchEvent(10003);
		p_WatchEvent(10028);
		p_WatchEvent(10004);
		p_WatchEvent(10006);
		p_WatchEvent(10009);
		p_WatchEvent(10016);
		p_WatchEvent(10005);
		p_WatchEvent(10023);
		p_WatchEvent(10024);
		p_WatchEvent(10025);
		p_WatchEvent(10026);
		p_WatchEvent(10040);
		p_WatchEvent(10087);
		p_WatchEvent(10088);
		p_WatchEvent(10143);
		if(m_game.m_DailyPuzzle){
			p_WatchEvent(10030);
		}
		c_GameLevelSet t_set=m_game.p_Level().m_Set;
		// Daily and multiplayer rounds use the shared daily background. Other levels use the set's
		// image only when it names one, and otherwise keep the panel's default.
		if(m_game.m_DailyPuzzle || t_multiplayer){
			this.p_GetMImage(1,true).p_ImageName2(c_AppData.m_GetDailyBackground());
		}else{
			if(m_level.m_Set.m_BgImage.length()!=0){
				this.p_GetMImage(1,true).p_ImageName2(m_level.m_Set.m_BgImage);
			}
		}
		c_AppScene.m_SetCurrentLevelBackground(m_level.m_Set.m_BgImage);
		if(m_game.m_DailyPuzzle){
			c_SoundManager.m_PreloadSound("daily_star_fill",0,false);
			c_SoundManager.m_PreloadSound("daily_butterfly_played",0,false);
			// With item 76 equal to 3, the rare-word type is drawn from a seed built from the set
			// and level ids. Set 2, level 0 gives 2*42 + 1*666 = 750. The same level therefore
			// always gets the same type. The saved seed is restored afterwards, so the global
			// random sequence other code draws from is unchanged.
			int t_dailyButterflyRareWordType=c_AppData.m_GetItem(76);
			if(t_dailyButterflyRareWordType==3){
				int t_saveSeed=bb_random.g_Seed;
				bb_random.g_Seed=m_level.m_Set.m_Id*42+(m_level.m_Id+1)*666;
				t_dailyButterflyRareWordType=(int)bb_random.g_Rnd3(3.0f);
				bb_random.g_Seed=t_saveSeed;
			}
			// Composes the bounty flags. Type 1 adds 2, type 2 adds 4, and rare letters 1/2/3 add
			// 32/16/48. Bit 256 is clear at the XOR, so the XOR always sets it. Type 1 with
			// letters 3 gives 2|48 = 50, then 306 after the XOR, and 434 if daily tutorial 9 is
			// still needed.
			int t_bountyFlags=0;
			if(t_dailyButterflyRareWordType==1){
				t_bountyFlags|=2;
			}else{
				if(t_dailyButterflyRareWordType==2){
					t_bountyFlags|=4;
				}
			}
			int t_dailyButterflyRareLetters=c_AppData.m_GetItem(79);
			if(t_dailyButterflyRareLetters==1){
				t_bountyFlags|=32;
			}else{
				if(t_dailyButterflyRareLetters==2){
					t_bountyFlags|=16;
				}else{
					if(t_dailyButterflyRareLetters==3){
						t_bountyFlags|=48;
					}
				}
			}
			t_bountyFlags^=256;
			if(m_game.m_DailyPuzzle && c_AppData.m_NeedTutorial(9)!=0){
				t_bountyFlags|=128;
			}
			p_GetMGameWords(200,true).p_BountyFlags(t_bountyFlags);
		}
		c_IconBar.m_GetStarsIcon().p_ClearPending();
		c_IconBar.m_GetStarsIcon().p_Redeeming(false);
		p_GetMGameWords(200,true).p_Game(m_game);
		p_GetMGameBoard(300,true).p_Game(m_game);
		// The word list writes played-word text into label 600, the in-play capsule label that
		// p_UpdateWordInPlay also sizes.
		p_GetMGameWords(200,true).p_SetWordPlayedLabel(p_GetMLabel(600,true));
		p_GetMLabel(600,true).p_AutoWidth2(true);
		// The three warning banners (700, 800, 810) are raised to z 11 so they slide in over the
		// board and word list.
		p_GetMRectangle(700,true).p_GlobalZ(11);
		p_GetMLabel(700,true).p_Color2(16777215);
		p_GetMRectangle(800,true).p_GlobalZ(11);
		p_GetMLabel(800,true).p_Color2(16777215);
		p_GetMRectangle(810,true).p_GlobalZ(11);
		p_GetMLabel(810,true).p_Color2(16777215);
		p_GetMLabel(30,true).p_AutoWidth2(true);
		p_UpdateTitleCapsule();
		// Image 801 inside the 800 banner is shown up front when the level accepts no 3-letter
		// words.
		if(!m_game.p_ValidWordLength(3)){
			this.p_GetMImage(801,true).p_Visible(true);
		}
		p_GetMLabel(600,true).p_Color2(16777215);
		// Seeds the displayed seconds from the game's timer so the title shows the time before the
		// first update.
		if(t_multiplayer){
			m_multiplayerSeconds=(int)m_game.p_MultiplayerTimer();
			p_UpdateMultiplayerTimerUI();
		}
		if(m_level.m_SpecialMode!=0){
			c_SoundManager.m_PreloadSound("ladybug_land",0,false);
			c_SoundManager.m_PreloadSound("ladybug_match",0,false);
		}
		if(m_game.p_CanShowBees()){
			c_SoundManager.m_PreloadSound("bee_in",0,false);
			c_SoundManager.m_PreloadSound("bee_out",0,false);
			c_SoundManager.m_PreloadSound("bee_drop",0,false);
		}
		// The current c_GameLevels version is stored after the scene is added. p_OnUpdate2
		// compares against it to reload colours and background when level data changes.
		c_EngineApp.m_AddScene(this);
		m_setVersion=c_GameLevels.m_Version;
		boolean t_current=m_level==c_AppData.m_Player2().p_GetCurrentLevel() || m_level==c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
		c_EnAppModule.m_HandleAppModulesGameStarted(m_level.m_GameId,t_current,m_game.m_ContinuedGame);
		// Starts the idle-shake threshold from item 44, as p_MisWordReset does.
		m_hintShakeTime=(float)(c_AppData.m_GetItem(44));
		// A hidden start skips p_StartUp, so the scene is neither marked main nor counted in
		// m_sceneOpen until p_StartUp is called.
		if(t_startInvisible){
			p_SceneNode().p_Visible(false);
		}else{
			p_StartUp();
		}
		return this;
	}
	public final c_SceneGame m_SceneGame_new2(){
		super.m_AppFadeScene_new2();
		return this;
	}
	/**
	 * Shows one acknowledgment popup, made from panel 1000, and returns its node, or null when
	 * nothing is shown. t_forcedType 2 and 3 force the all-letters and bonus treatments. Any
	 * non-zero type, or t_forcedExtraWord, skips the random choice and always shows when a random
	 * acknowledgment and panel exist.
	 */
	public final c_BaseNode p_AcknowledgmentOpportunity(String t_word,int t_forcedType,c_BaseNode t_baseNode,boolean t_forcedExtraWord){
		c_BaseNode t_acknowledgmentNode=null;
		if(t_baseNode==null){
			t_baseNode=p_SceneNode();
		}
		// Unforced requests wait until every earlier popup has faded and been removed by
		// p_OnUpdate2.
		if(t_forcedType==0){
			if(this.m_acknowledgmentNodes.p_IsNotEmpty()){
				return t_acknowledgmentNode;
			}
		}
		boolean t_usesAllLetters=t_word.length()>=m_level.p_Letters().length() || t_forcedType==2;
		boolean t_bonusWord=m_level.p_IsBonusWord(t_word) || t_forcedType==3;
		// An active word tutorial blocks only unforced, non-extra requests. Any tutorial reported
		// by p_IsShowingTutorial blocks all requests.
		boolean t_notShowingTutorial=!((m_wordTutorial!=null && t_forcedType==0 && !t_forcedExtraWord) || p_IsShowingTutorial());
		if(!t_notShowingTutorial){
			return t_acknowledgmentNode;
		}
		boolean t_show=true;
		if(t_forcedType==0 && !t_forcedExtraWord){
			if(m_game.m_DailyPuzzle){
				c_NodeGameWord t_gameWordNode=p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
				if(t_gameWordNode!=null && t_gameWordNode.p_HasBounty()){
					// A bounty word is skipped half the time when the previous word was also a
					// bounty, the game is unfinished and item 65 is at least 2. Otherwise it
					// shows. Any non-bounty word in a daily puzzle never shows and breaks the
					// bounty streak.
					if(!m_game.p_Finished() && m_lastWordWasButterfly && c_AppData.m_GetItem(65)>=2 && !(bb_random.g_Rnd()<0.5f)){
						t_show=false;
					}else{
						t_show=true;
					}
					m_lastWordWasButterfly=true;
				}else{
					m_lastWordWasButterfly=false;
					t_show=false;
				}
			}else{
				// Outside daily puzzles, an unfinished game shows for bonus words and for words
				// longer than 3 letters. Words that use every letter always show; other long words
				// show with a 0.25 chance.
				if(!m_game.p_Finished() && (t_bonusWord || (t_word.length()>3 && (t_usesAllLetters || bb_random.g_Rnd()<0.25f)))){
					t_show=true;
				}else{
					t_show=false;
				}
			}
		}
		if(t_show){
			c_GameAcknowledgment t_acknowledgment=c_GameAcknowledgment.m_GetRandom();
			if(t_acknowledgment!=null){
				c_Panel t_panel=this.p_GetPanel(1000,true);
				if(t_panel!=null){
					t_acknowledgmentNode=c_BaseNode.m_CreateBaseNode2(this.p_SceneNode(),1000,t_panel,0.5f,0.5f,1.0f,1.0f,0.0f,0,1.0f,16777215);
					t_panel.p_AutoGenMNodes(t_acknowledgmentNode,this);
					t_acknowledgmentNode.p_GlobalZ(20);
					t_acknowledgmentNode.p_GetMImage(1000,true).p_ImageName2(t_acknowledgment.m_BgImageName);
					t_acknowledgmentNode.p_SetScale(1.0f,1.0f);
					t_acknowledgmentNode.p_Visible(true);
					t_acknowledgmentNode.p_Opacity2(0.0f);
					// The popup waits for the word-reveal animation. With a reveal time of 0.4, it
					// fades in and grows to 1.2 at 0.5 s, then grows to 1.8 and fades at 1.4 s
					// (1.15 s when finished). m_attaboyTimer becomes 1.5, holding off the next
					// acknowledgment.
					float t_delay=this.p_GetMGameWords(200,true).p_RevealedWordTime()+0.1f;
					float t_finishedDelay=(m_game.p_Finished()?0.65f:0.9f)+t_delay;
					t_acknowledgmentNode.p_FadeIn(0.1f,false).p_Delayed(t_delay);
					c_ScaleAction.m_CreateScaleAction2(t_acknowledgmentNode,1.2f,1.2f,0.2f,8).p_Delayed(t_delay);
					c_ScaleAction.m_CreateScaleAction2(t_acknowledgmentNode,1.8f,1.8f,0.2f,8).p_Delayed(t_finishedDelay);
					c_FadeAction.m_CreateFadeAction2(t_acknowledgmentNode,0.0f,0.2f,131081).p_Delayed(t_finishedDelay);
					c_SoundManager.m_DelaySound("attaboy",t_delay,0,4,false,0,null,null);
					m_acknowledgmentNodes.p_Push124(t_acknowledgmentNode);
					m_attaboyTimer=t_delay+1.0f;
				}
			}
		}
		return t_acknowledgmentNode;
	}
	/**
	 * Lowers the shake threshold by 5 without going below the current idle time plus 10. With
	 * threshold 30 and timer 12 it becomes 25. Later calls give 20, which is clamped to 22 and
	 * then stays there. Always returns 0.
	 */
	public final int p_AutoDecreaseHintShakeTime(){
		if(m_hintShakeTime>=m_hintShakeTimer+10.0f){
			m_hintShakeTime-=5.0f;
			if(m_hintShakeTime<m_hintShakeTimer+10.0f){
				m_hintShakeTime=m_hintShakeTimer+10.0f;
			}
		}
		return 0;
	}
	/**
	 * Ignores back presses once the transition state is past 6, or while hidden. Otherwise
	 * p_OnBack decides and reports whether the press was consumed.
	 */
	public final boolean p_Back(){
		if(this.p_TransitionState()>6){
			return false;
		}
		if(p_GetVisible()){
			return this.p_OnBack();
		}
		return false;
	}
	/**
	 * Called when a hint can't be paid for. When item 106 is 1 and the last purchase maps to a
	 * valid, non-special product whose id contains neither "bank" nor "ads", a refill dialog
	 * opens. If the refill was declined before, that happens with only a 0.75 chance. Every other
	 * case opens the store dialog with the hint cost.
	 */
	public final int p_CheckShowRefill(int t_cost){
		c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		m_buyingHint=true;
		if(c_AppData.m_GetItem(106)==1){
			String t_uid=c_Account.m_GetLastPurchase();
			c_AppStoreProduct t_product=c_AppStore.m_GetProduct2(t_uid);
			if(t_product!=null && t_product.p_Valid() && !t_product.m_Special && t_uid.indexOf("bank")==-1 && t_uid.indexOf("ads")==-1){
			}else{
				t_product=null;
			}
			if(t_product!=null){
				if(!c_Account.m_GetRefillDeclined() || bb_random.g_Rnd()<0.75f){
					new c_SceneRefillCoinsDialog().m_SceneRefillCoinsDialog_new();
					return 0;
				}
			}
		}
		new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(t_cost,true,c_AppScene.m_GetCurrentLevelBackground());
		return 0;
	}
	/**
	 * Zeroes the board's inaction timer, used before shuffles and hints.
	 */
	public final int p_ClearInactiveTimer(){
		this.p_GetMGameBoard(300,true).m_InactionTimer=0.0f;
		return 0;
	}
	/**
	 * Slides out each warning banner that is flagged as showing and clears its flag. Pending
	 * actions are removed first, so a delayed exit queued on entry can't run a second time.
	 */
	public final int p_CloseWarnings(){
		if(m_showingExtraWordWarning){
			m_showingExtraWordWarning=false;
			this.p_GetMRectangle(700,true).p_RemoveAllActions();
			this.p_GetMRectangle(700,true).p_ExitTop(0.2f,1048578);
		}
		if(m_showing3LetterWarning){
			m_showing3LetterWarning=false;
			this.p_GetMRectangle(800,true).p_RemoveAllActions();
			this.p_GetMRectangle(800,true).p_ExitTop(0.2f,1048578);
		}
		if(m_showingTapWarning){
			m_showingTapWarning=false;
			this.p_GetMRectangle(810,true).p_RemoveAllActions();
			this.p_GetMRectangle(810,true).p_ExitTop(0.2f,1048578);
		}
		return 0;
	}
	public final c_Game p_Game2(){
		return m_game;
	}
	public final boolean p_IsShowingTutorial(){
		return m_wordTutorial!=null || m_stuckTutorial!=null || m_extraWordTutorial!=null || m_hintMultiTutorial!=null || m_hintDirectedTutorial!=null || m_bonusWordTutorial!=null || m_no3Tutorial!=null || m_videoButtonTutorial!=null || m_removeAdsTutorial!=null || m_dailyWordTutorial!=null || m_dailyGameTutorial!=null || m_dailyButterflyTutorial!=null || m_beeTutorial!=null || m_specialLevelTutorial!=null || c_EnAppModule.m_HandleAppModulesIsShowingTutorial();
	}
	/**
	 * Enter and exit completion read the same countdown, set by p_OnTransitionIn and
	 * p_OnTransitionOut in turn.
	 */
	public final boolean p_IsTransitionInCompleted(){
		return m_transitionTimer<=.0f;
	}
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=.0f;
	}
	/**
	 * A word counts as in play only while its text is non-empty and the capsule is still visible,
	 * so a fading empty capsule does not count.
	 */
	public final boolean p_IsWordInPlay(){
		return m_wordInPlayDisplay.length()!=0 && this.p_GetMSlicedImage(600,true).p_Visible2();
	}
	public final c_GameLevel p_Level(){
		return m_level;
	}
	public final boolean p_Loaded(){
		return this.p_SceneNode().p_AllLoaded();
	}
	/**
	 * Each missed or repeated word brings the hint shake nearer by way of
	 * p_AutoDecreaseHintShakeTime.
	 */
	public final int p_MisWordIncrement(){
		m_misWordCount+=1;
		p_AutoDecreaseHintShakeTime();
		return 0;
	}
	/**
	 * A successful word or hint restarts the idle count and restores the full threshold from item
	 * 44.
	 */
	public final int p_MisWordReset(){
		m_hintShakeTimer=0.0f;
		m_misWordCount=0;
		m_hintShakeTime=(float)(c_AppData.m_GetItem(44));
		return 0;
	}
	/**
	 * Leaves the round at most once: after m_done is set it returns false. Finished games and open
	 * tutorials also return false. Multiplayer only asks for confirmation through a yes/no dialog
	 * whose answers come back as events 10025 and 10026, and returns true without setting m_done.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			if(m_testMode){
				new c_SceneEditData().m_SceneEditData_new();
			}else{
				if(m_multiplayer){
					if(m_game.p_Finished()){
						return false;
					}
					if(p_IsShowingTutorial()){
						return false;
					}
					m_multiplayerQuitDialog=new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Do you really want to quit?","YES",10025,"NO",10026,-1,-1);
					return true;
				}else{
					if(m_game.m_DailyPuzzle){
						if(m_game.p_Finished()){
							return false;
						}
						if(p_IsShowingTutorial()){
							return false;
						}
						// Play time is banked before leaving so a later continue resumes with the
						// right total.
						m_game.p_UpdatePlayTime();
						if(c_AppAds.m_GetTestAds()){
							c_AppAds.m_SetNeedToShowInterstitialAd(true);
						}
						// Sets item 66 to 0 before opening the daily screen.
						c_AppData.m_SetItem(66,0);
						new c_SceneDailyPuzzle().m_SceneDailyPuzzle_new(false);
					}else{
						if(c_AppData.m_OneScreenMode()){
							return false;
						}
						if(m_game.p_Finished()){
							return false;
						}
						if(p_IsShowingTutorial()){
							return false;
						}
						m_game.p_UpdatePlayTime();
						if(c_AppAds.m_GetTestAds()){
							c_AppAds.m_SetNeedToShowInterstitialAd(true);
						}
						// Players who came from level select, or asked for set select through
						// event 10028, go back there. All others go to the main scene.
						if(m_fromLevelSelect || m_gotoSetSelect){
							new c_SceneSelectLevel().m_SceneSelectLevel_new(m_level.m_Set.m_BgImage);
						}else{
							// Levels past the last numbered level are veteran levels. Leaving game
							// 503 when the last is 500 sets veteran progress to 3, where a win
							// sets it to 4.
							int t_lastLevelGameId=c_GameLevels.m_GetLastLevel().m_GameId;
							int t_myLevelId=m_level.m_GameId;
							if(t_myLevelId>t_lastLevelGameId){
								c_AppData.m_Player2().p_SetVeteranLevelUnlocked(t_myLevelId-t_lastLevelGameId);
							}
							c_IconBar.m_SetSmallLogo(false,0.0f);
							new c_SceneMain().m_SceneMain_new(false,false);
						}
					}
				}
			}
			// Marks the scene done, which also stops p_OnUpdate2's game logic, and announces the
			// exit with event 10041.
			m_done=true;
			c_EventManager.m_CallEvent(10041,null,null,null);
			return true;
		}
		return false;
	}
	/**
	 * Releases the tournament lock if p_SetGameOver has not already done so, closes any open
	 * tutorial overlays, and lowers the open-scene count raised in p_StartUp.
	 */
	public final int p_OnDestroy(){
		if(m_tournamentLocked){
			c_TournamentManager.m_UnlockState();
			m_tournamentLocked=false;
		}
		if(m_specialLevelTutorial!=null){
			m_specialLevelTutorial.p_Close();
			m_specialLevelTutorial=null;
		}
		if(m_wordTutorial!=null){
			m_wordTutorial.p_Close();
			m_wordTutorial=null;
		}
		if(m_stuckTutorial!=null){
			m_stuckTutorial.p_Close3(8);
			m_stuckTutorial=null;
		}
		if(m_extraWordTutorial!=null){
			m_extraWordTutorial.p_Close();
			m_extraWordTutorial=null;
		}
		if(m_hintMultiTutorial!=null){
			m_hintMultiTutorial.p_Close();
			m_hintMultiTutorial=null;
		}
		if(m_hintDirectedTutorial!=null){
			m_hintDirectedTutorial.p_Close();
			m_hintDirectedTutorial=null;
		}
		if(m_beeTutorial!=null){
			m_beeTutorial.p_Close();
			m_beeTutorial=null;
		}
		if(m_tournamentPointsTutorial!=null){
			m_tournamentPointsTutorial.p_Close();
			m_tournamentPointsTutorial=null;
		}
		if(m_tournamentWordsTutorial!=null){
			m_tournamentWordsTutorial.p_Close();
			m_tournamentWordsTutorial=null;
		}
		if(m_bonusWordTutorial!=null){
			m_bonusWordTutorial.p_Close();
			m_bonusWordTutorial=null;
		}
		if(m_no3Tutorial!=null){
			m_no3Tutorial.p_Close();
			m_no3Tutorial=null;
		}
		if(m_videoButtonTutorial!=null){
			m_videoButtonTutorial.p_Close();
			m_videoButtonTutorial=null;
		}
		if(m_removeAdsTutorial!=null){
			m_removeAdsTutorial.p_Close();
			m_removeAdsTutorial=null;
		}
		if(m_dailyWordTutorial!=null){
			m_dailyWordTutorial.p_Close();
			m_dailyWordTutorial=null;
		}
		if(m_dailyGameTutorial!=null){
			m_dailyGameTutorial.p_Close();
			m_dailyGameTutorial=null;
		}
		if(m_dailyButterflyTutorial!=null){
			m_dailyButterflyTutorial.p_Close();
			m_dailyButterflyTutorial=null;
		}
		m_sceneOpen-=1;
		return 0;
	}
	/**
	 * Dispatches every subscribed event and always returns 0.
	 */
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_event==10005) {
			int t_id=t_data.p_GetInt3();
			// Item-change event. Ids 63 and 92 refresh the basic hint button. 93 and 94 are the
			// same item numbers the multi and directed setups read, and also slide those buttons
			// in when unlocked and the game is not over. 100 rebuilds the bee display.
			if(t_id==63 || t_id==92) {
				p_SetupHintButton();
			}else{
				if(t_id==93) {
					p_SetupHintButtonMulti();
					if(c_AppData.m_GetUnlockedHintsMulti() && !m_gameOver) {
						this.p_GetMButton(502,true).p_EnterRight(0.25f,0);
					}
				}else{
					if(t_id==94) {
						p_SetupHintButtonDirected();
						if(c_AppData.m_GetUnlockedHintsDirected() && !m_gameOver) {
							this.p_GetMButton(504,true).p_EnterLeft(0.25f,0);
						}
					}else{
						if(t_id==100 && m_game.p_CanShowBees()) {
							m_setupBees=false;
							c_IconBar.m_SetupExtraWords(m_game);
						}
					}
				}
			}
		}else{
			if(t_event==10006) {
				m_buyingHint=false;
			}else{
				// Events 10003 and 10028 leave the round through p_OnBack, but only when no hint
				// is blocked: game not over, no flyer, hint available. 10028 also routes the exit
				// to set select.
				if(t_event==10003) {
					c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
					if(m_gameOver || t_gameWords.p_HasFlyer() || !t_gameWords.p_HintAvailable()) {
						return 0;
					}
					p_OnBack();
				}else{
					if(t_event==10087) {
						// Uses the solo tournament player when there is one and falls back to the
						// team tournament's player otherwise. t_isTeam records which one was
						// taken.
						c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
						c_TournamentPlayer t_player=bb_tournament.g_Tournament.p_GetPlayer();
						boolean t_isTeam=false;
						if(t_player!=null) {
						}else{
							t_isTeam=true;
							t_player=bb_tournament.g_TeamTournament.p_GetPlayer();
						}
						if(m_gameOver || t_gameWords.p_HasFlyer() || !t_gameWords.p_HintAvailable()) {
							return 0;
						}
						// With neither tournament available, an info dialog appears only when flag
						// 14 is set.
						if(!bb_tournament.g_Tournament.p_GetAvailable() && !bb_tournament.g_TeamTournament.p_GetAvailable()) {
							if(c_AppData.m_GetFlag(14)) {
								new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Collect \u03a6{$ea20bc}Stars{$} by playing words. Earn more to get a gift!","OK",-1,"",-1,-1,-1);
							}
							return 0;
						}
						// A player who has scored sees the leaderboard; everyone else gets the
						// start dialog.
						if(t_player!=null && t_player.p_Score()>0) {
							c_AppAnalytics.m_OnTournamentLeaderboard(t_isTeam);
							new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(false,true);
							return 0;
						}
						new c_SceneTournamentStartDialog().m_SceneTournamentStartDialog_new(false);
					}else{
						// Stops showing tournament points once level stars turn off, clearing them
						// and raising event 10084.
						if(t_event==10088) {
							if(m_showingTournamentPoints && !c_LevelStars.m_Enabled2()) {
								m_showingTournamentPoints=false;
								c_LevelStars.m_Clear();
								c_EventManager.m_CallEvent(10084,null,null,null);
							}
						}else{
							if(t_event==10028) {
								c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
								if(m_gameOver || t_gameWords.p_HasFlyer() || !t_gameWords.p_HintAvailable()) {
									return 0;
								}
								this.m_gotoSetSelect=true;
								p_OnBack();
							}else{
								// The directed-hint scene has finished: the normal directed button
								// comes back, and the hint is charged or refunded through
								// p_PostHint. A follow-up event is passed only on success.
								if(t_event==10040) {
									this.m_hintButtonDirectedClose.p_Visible(false);
									this.m_hintButtonDirectedClose.p_Locked2(true);
									this.m_hintButtonDirected.p_Visible(true);
									this.m_hintButtonDirected.p_Locked2(false);
									p_PostHint(4,t_data.p_GetBool2(),m_hintCostDirected,bb_enif.g_EnIf2(t_data.p_GetBool2(),10038,-1));
								}else{
									if(t_event==10004) {
										m_queueGameOver=true;
									}else{
										if(t_event==10016) {
											p_ResetLetterTap();
											new c_SceneOtherWordsPlayed().m_SceneOtherWordsPlayed_new(m_game);
										}else{
											// A word was submitted. data holds the result code,
											// data2 the word, and data3 the buffered letter count
											// sent to multiplayer. Each result branch returns on
											// its own path.
											if(t_event==10009) {
												c_LabelNode t_inPlayLabel=this.p_GetMLabel(600,true);
												c_BaseNode t_inPlaySlice=this.p_GetMSlicedImage(600,true);
												int t_result=t_data.p_GetInt3();
												String t_word=t_data2.p_GetString3();
												float t_bufferedLetterCount=t_data3.p_GetFloat2();
												if(m_multiplayer) {
													c_Multiplayer.m_OnPlayWord(t_word,m_game.p_MultiplayerPlayTime(),t_bufferedLetterCount);
												}
												this.p_Game2();
												// Result 1 plays word_valid, starts the found-word
												// delay and resets the hint nag. It then updates the
												// missed-bounty streak and may prefetch an
												// interstitial or enter the tournament near the end.
												if(t_result==1) {
													p_ResetLetterTap();
													t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
													t_inPlaySlice.p_Pulse(0.25f,1.25f,0);
													c_SoundManager.m_PlaySound2("word_valid",0,1.0f,0,false,false);
													p_WordFound2(t_word,false,0.3f,false);
													p_MisWordReset();
													c_NodeGameWord t_gameWord=this.p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
													if(t_gameWord==null) {
														return 0;
													}
													m_lastMissedBountyWord="";
													// A bounty word, or a word fitting the known letters of an unrevealed bounty word of the same length, resets the miss count
													boolean t_found=false;
													if(t_gameWord.p_HasBounty()) {
														t_found=true;
													}else{
														int t_wordLength=t_word.length();
														c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
														int t_count=t_gameWords.p_GetNumGameWordNodes();
														// Letters for which p_HintAvailable is true are not
														// compared, so only the other letters must agree. If
														// a 4-letter bounty's only such letter is an initial
														// R, both ROSE and RUNS count as a match.
														for(int t_i=0;t_i<t_count;t_i=t_i+1) {
															c_NodeGameWord t_node=t_gameWords.p_GetGameWordNode2(t_i);
															if(t_node.p_HasBounty() && !t_node.p_GetRevealed() && t_node.p_Word().length()==t_wordLength) {
																t_node.p_Word();
																c_EnStack109 t_letters=t_node.p_GameLetterNodes();
																boolean t_matches=true;
																for(int t_i2=0;t_i2<t_letters.p_Length();t_i2=t_i2+1) {
																	c_NodeGameLetter t_gameLetterNode=t_letters.p_Get8(t_i2);
																	if(t_i2<t_wordLength) {
																		if(!t_gameLetterNode.p_HintAvailable() && t_gameLetterNode.p_Letter().compareTo(bb_std_lang.slice(t_word,t_i2,t_i2+1))!=0) {
																			t_matches=false;
																			break;
																		}
																	}
																}
																if(t_matches) {
																	t_found=true;
																	break;
																}
															}
														}
													}
													// A streak of misses with the same last word later
													// lets event 10030 open the missed-bounty tutorial
													// once the count reaches 3.
													if(t_found) {
														m_missedBountyWordCount=0;
													}else{
														m_lastMissedBountyWord=t_word;
														m_missedBountyWordCount+=1;
													}
													if(m_game.p_OnLastWord() && c_AppAds.m_GetShouldFetchInterstitialAd(10,1)) {
														c_AppAds.m_FetchInterstitialAd();
													}
													// The tournament is entered with item 139 only while
													// stars are enabled and p_NearLastWord(1) holds.
													if(c_TournamentManager.m_GetAvailable() && c_LevelStars.m_Enabled2() && m_game.p_NearLastWord(1)) {
														c_TournamentManager.m_EnterTournament(c_AppData.m_GetItem(139));
													}
													return 0;
												}
												this.p_Game2();
												// Result 2 counts a duplicate, flashes the
												// already-found word and brings the hint nag nearer.
												if(t_result==2) {
													p_ResetLetterTap();
													m_game.p_IncrementDuplicateWords();
													t_inPlaySlice.p_Pulse(0.25f,1.25f,0);
													t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
													c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
													this.p_GetMGameWords(200,true).p_Flash(t_word);
													p_MisWordIncrement();
													return 0;
												}else{
													this.p_Game2();
													// Result 3 counts an extra word. Solo play queues it
													// for the icon bar, may start extra-word tutorial 2
													// and preloads the double-bonus ad. Multiplayer only
													// plays the duplicate sound.
													if(t_result==3) {
														p_ResetLetterTap();
														m_game.p_IncrementExtraWords();
														t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
														t_inPlaySlice.p_Pulse(0.25f,1.25f,0);
														if(!m_multiplayer) {
															p_WordFound2(t_word,true,0.3f,false);
															c_SoundManager.m_PlaySound2("word_extra",0,1.0f,0,false,false);
															if(c_AppData.m_NeedTutorial(2)!=0) {
																m_extraWordTutorial=new c_SceneTutorialExtraWord().m_SceneTutorialExtraWord_new(this);
															}
															p_PreloadDoubleBonusRewardedAd();
														}else{
															c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
														}
														p_MisWordReset();
														return 0;
													}
												}
												this.p_Game2();
												// Result 5 takes the wrong-length path. A one-letter
												// or hidden capsule counts as a tap toward the swipe
												// banner, and the length banner reads "No 3 letter
												// words" or, for 5, "No 5 letter words".
												if(t_result==5) {
													if(!m_showingTapWarning && (!t_inPlaySlice.p_Visible2() || t_inPlayLabel.p_Text().length()<=1)) {
														p_OnLetterTap();
													}
													m_game.p_IncrementInvalid3s();
													int t_wordLength=t_word.length();
													// In multiplayer, only the first wrong submission at
													// each length from 3 to 8 gets the banner. Later
													// ones at that length just shake and return.
													if(m_multiplayer && t_wordLength>=3 && t_wordLength<=8) {
														if(this.m_wordLengthWarning[t_wordLength-3]) {
															t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
															t_inPlaySlice.p_Shake(0.1f,0.05f,0);
															c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
															return 0;
														}else{
															this.m_wordLengthWarning[t_wordLength-3]=true;
														}
													}
													// A one-letter capsule is dismissed as a deselect
													// and an empty one just fades. Only longer text
													// shakes and counts as a miss.
													if(t_inPlaySlice.p_Visible2()) {
														if(t_inPlayLabel.p_Text().length()==1) {
															t_inPlaySlice.p_FadeOut(0.15f,false,false,0);
															c_SoundManager.m_PlaySound2("letter_deselect_01",0,1.0f,0,false,false);
														}else{
															if(t_inPlayLabel.p_Text().length()==0) {
																t_inPlaySlice.p_FadeOut(0.25f,false,false,0);
															}else{
																p_ResetLetterTap();
																t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
																t_inPlaySlice.p_Shake(0.1f,0.05f,0);
																c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
															}
														}
														p_MisWordIncrement();
													}
													c_BaseNode t_360Maker=this.p_GetMRectangle(800,true);
													c_BaseNode t_three_letter_warning=t_360Maker.p_GetMLabel(800,true);
													if(t_wordLength==3) {
														t_three_letter_warning.p_Visible(true);
														t_360Maker.p_GetMImage(801,true).p_Visible(true);
														t_360Maker.p_GetMLabel(802,true).p_Text2("");
													}else{
														t_three_letter_warning.p_Visible(false);
														t_360Maker.p_GetMImage(801,true).p_Visible(false);
														t_360Maker.p_GetMLabel(802,true).p_Text2("No "+String.valueOf(t_wordLength)+" letter words");
													}
													// Pending banner actions are cleared before the
													// slide-in so the new 2-second exit replaces any old
													// one.
													t_360Maker.p_RemoveAllActions();
													t_360Maker.p_EnterTop(0.2f,1048578);
													t_360Maker.p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
													m_showing3LetterWarning=true;
													return 0;
												}
												this.p_Game2();
												// Result 4 repeats an extra word. The first repeat
												// records it; a second repeat of the same word in
												// solo play shows the "already found" banner.
												if(t_result==4) {
													p_ResetLetterTap();
													m_game.p_IncrementDuplicateWords();
													t_inPlaySlice.p_Pulse(0.25f,1.25f,0);
													t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
													c_SoundManager.m_PlaySound2("word_already",0,1.0f,0,false,false);
													c_IconBar.m_FlashExtraWord(0.2f);
													p_MisWordIncrement();
													if(m_duplicateBonusWordCount.p_Contains(t_word) && !m_multiplayer) {
														this.p_GetMRectangle(700,true).p_RemoveAllActions();
														this.p_GetMRectangle(700,true).p_EnterTop(0.2f,1048578);
														this.p_GetMRectangle(700,true).p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
														m_showingExtraWordWarning=true;
														return 0;
													}
													m_duplicateBonusWordCount.p_Set6(t_word,true);
													return 0;
												}
												this.p_Game2();
												// Result 6 is an invalid word. Taps, one-letter and
												// empty capsules are handled as in result 5. Only a
												// real attempt increments the invalid count and
												// shakes.
												if(t_result==6) {
													if(!m_showingTapWarning && (!t_inPlaySlice.p_Visible2() || t_inPlayLabel.p_Text().length()<=1)) {
														p_OnLetterTap();
													}
													if(!t_inPlaySlice.p_Visible2()) {
														return 0;
													}
													if(t_inPlayLabel.p_Text().length()==1) {
														t_inPlaySlice.p_FadeOut(0.15f,false,false,0);
														c_SoundManager.m_PlaySound2("letter_deselect_01",0,1.0f,0,false,false);
														return 0;
													}
													if(t_inPlayLabel.p_Text().length()==0) {
														t_inPlaySlice.p_FadeOut(0.25f,false,false,0);
														return 0;
													}
													p_ResetLetterTap();
													m_game.p_IncrementInvalidWords();
													t_inPlaySlice.p_FadeOut(0.15f,false,false,0).p_Delayed(0.3f);
													t_inPlaySlice.p_Shake(0.1f,0.05f,0);
													c_SoundManager.m_PlaySound2("word_invalid",0,1.0f,0,false,false);
													p_MisWordIncrement();
												}
											}else{
												// Opens the missed-bounty tutorial only when the
												// reported word is the last missed one and at least
												// 3 valid words in a row missed a bounty. Daily
												// puzzles use tutorial 12; other modes defer to the
												// app modules.
												if(t_event==10030) {
													if(!m_done && !m_gameOver && m_lastMissedBountyWord.length()!=0) {
														String t_word=t_data.p_GetString3();
														if(t_word.compareTo(m_lastMissedBountyWord)==0 && m_missedBountyWordCount>=3) {
															if(m_game.m_DailyPuzzle) {
																if(c_AppData.m_NeedTutorial(12)!=0) {
																	m_dailyButterflyTutorial=new c_SceneTutorialDailyButterfly().m_SceneTutorialDailyButterfly_new(this);
																}
															}else{
																c_EnAppModule.m_HandleAppModulesShowTutorial("missedCollect",this,false);
															}
														}
													}
												}else{
													if(t_event==10023) {
														if(!m_done && !m_gameOver && this.p_GetMGameWords(200,true).p_Hint(1,null)) {
															c_SoundManager.m_PlaySound2("hint",0,1.0f,0,false,false);
														}
													}else{
														// Yes to the quit dialog ends the league round and
														// quits; no only forgets the dialog.
														if(t_event==10025) {
															m_multiplayerQuitDialog=null;
															p_QuitMultiplayerGame();
														}else{
															if(t_event==10026) {
																m_multiplayerQuitDialog=null;
															}else{
																if(t_event==10143) {
																	m_isFreeGiftActive=false;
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
				}
			}
		}
		return 0;
	}
	/**
	 * Popups may appear only after the game has started, with no word being built, no tutorial, a
	 * touchable scene and no module popup.
	 */
	public final boolean p_OnIsPopupOkay(){
		return this.m_gameStarted && !p_IsWordInPlay() && !p_IsShowingTutorial() && p_GetTouchable() && !c_EnAppModule.m_HandleAppModulesIsShowingPopup();
	}
	public final boolean p_OnKeyboardInput(String t_char){
		if(t_char.compareTo("T")==0 || t_char.compareTo("t")==0 || t_char.compareTo("S")==0 || t_char.compareTo("s")==0 || t_char.compareTo("R")==0 || t_char.compareTo("r")==0 || t_char.compareTo("N")==0 || t_char.compareTo("n")==0 || t_char.compareTo("W")==0 || t_char.compareTo("w")==0 || t_char.compareTo("O")==0 || t_char.compareTo("o")==0 || t_char.compareTo("p")==0 || t_char.compareTo("P")==0 || t_char.compareTo("I")==0 || t_char.compareTo("i")==0 || t_char.compareTo("U")==0 || t_char.compareTo("u")==0 || t_char.compareTo("A")==0 || t_char.compareTo("a")==0 || t_char.compareTo("Q")==0 || t_char.compareTo("q")==0 || t_char.compareTo("Z")==0 || t_char.compareTo("z")==0 || t_char.compareTo("X")==0 || t_char.compareTo("x")==0 || t_char.compareTo("C")==0 || t_char.compareTo("c")==0){
		}
		return false;
	}
	/**
	 * Every third counted tap shows the swipe banner, but only while fewer than 4 sets are
	 * unlocked; the count then restarts. Taps 1 and 2 do nothing visible.
	 */
	public final int p_OnLetterTap(){
		m_tapCount+=1;
		if(m_tapCount==3 && c_AppData.m_Player2().p_GetSetUnlocked()<4){
			this.p_GetMRectangle(810,true).p_RemoveAllActions();
			this.p_GetMRectangle(810,true).p_EnterTop(0.2f,1048578);
			this.p_GetMRectangle(810,true).p_ExitTop(0.2f,1048578).p_Delayed(2.0f);
			this.m_showingTapWarning=true;
			m_tapCount=0;
		}
		return 0;
	}
	/**
	 * Routes button presses by node id: 400 shuffles, 500/502/504 try the three hint types, 900
	 * toggles the info panel, and a tap on a warning banner closes the warnings.
	 */
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(t_id==400){
			p_ClearInactiveTimer();
			p_ResetLetterTap();
			this.p_GetMGameBoard(300,true).p_Shuffle(true);
			m_game.p_IncrementShuffles();
			c_SoundManager.m_PlaySound2("shuffle_letters",0,1.0f,0,false,false);
			p_AutoDecreaseHintShakeTime();
			if(m_multiplayer){
				c_Multiplayer.m_OnShuffle(m_game.p_MultiplayerPlayTime());
			}
		}else{
			if(t_id==500){
				p_TryHint(1,m_hintCost,m_numHints,null,10008,-1);
			}else{
				if(t_id==502){
					p_TryHint(3,m_hintCostMulti,m_numHintsMulti,this.p_GetMButton(502,true),10037,-1);
				}else{
					if(t_id==504){
						// The directed hint is a tutorial hint when tutorial 18 is pending.
						// p_TryHint then marks 18 done and makes it free.
						p_TryHint(4,m_hintCostDirected,m_numHintsDirected,null,10038,bb_enif.g_EnIf2((c_AppData.m_NeedTutorial(18)==1),18,-1));
					}else{
						if(t_id==900){
							p_ToggleInfoPanel();
						}else{
							if(t_id==700 || t_id==800 || t_id==810){
								p_CloseWarnings();
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeBackGroundImage(this.p_GetMImage(1,true));
		p_UpdateTitleCapsule();
		return 0;
	}
	/**
	 * Resuming restarts the game's timing clock; suspending banks the elapsed play time first.
	 */
	public final int p_OnResume(){
		m_game.p_ResetStartTime();
		return 0;
	}
	public final int p_OnSuspend(){
		m_game.p_UpdatePlayTime();
		return 0;
	}
	/**
	 * Plays the entrance: icon bar, music, board, word list and buttons. The countdown comes from
	 * the word list's enter animation, with a floor of 0.6 s. Multiplayer icon flags start from 38
	 * instead of the game-scene flags.
	 */
	public final int p_OnTransitionIn(){
		p_SceneNode().p_Visible(true);
		c_IconBar.m_CleanUp();
		c_IconBar.m_SetupExtraWords(m_game);
		c_IconBar.m_SetupDictionary(m_game);
		int t_iconFlags=bb_enif.g_EnIf2(m_multiplayer,38,c_IconBar.m_GAME_SCENE);
		if(m_game!=null && !m_game.p_CanShowBees()){
			c_EventManager.m_CallEvent(10070,null,null,null);
		}
		// Daily rounds add icon bit 512. With stars enabled, bit 65536 is added and tournament
		// points are tracked. Otherwise the level title fades in.
		if(m_game.m_DailyPuzzle){
			t_iconFlags+=512;
		}else{
			if(c_LevelStars.m_Enabled2()){
				t_iconFlags+=65536;
				c_IconBar.m_GetStarsIcon().p_AdjustPending(0);
				m_showingTournamentPoints=true;
			}else{
				this.p_GetMNode(30,true).p_FadeIn(0.25f,false);
			}
		}
		// A zero circle colour selects the dark capsule styling for coins and, on daily levels,
		// the daily capsule; any other value selects the light one.
		if(m_level.m_Set.m_CircleBgColor==0){
			c_IconBar.m_SetCoinCapsuleLight(false);
			if(m_level.m_Set.m_Group.m_Daily){
				c_IconBar.m_SetDailyCapsuleLight(false);
			}
		}else{
			c_IconBar.m_SetCoinCapsuleLight(true);
			if(m_level.m_Set.m_Group.m_Daily){
				c_IconBar.m_SetDailyCapsuleLight(true);
			}
		}
		c_IconBar.m_Show(t_iconFlags,false);
		c_IconBar.m_GetVideoIcon().p_Show2(false);
		c_EnAppModule.m_HandleAppModulesShowIcons("game");
		c_SoundManager.m_PlaySound2("game_start",0,1.0f,0,false,false);
		if(m_game.m_DailyPuzzle){
			c_AppMain.m_SetMusic("music_daily_puzzle");
		}else{
			c_AppMain.m_SetMusic(c_AppMain.m_GetNextGameMusicName());
		}
		c_AppMain.m_PlayMusic();
		this.p_GetMImage(1,true).p_FadeIn(0.25f,false);
		this.p_GetMRectangle(1100,true).p_FadeIn(0.25f,false);
		this.p_GetMGameBoard(300,true).p_Bloop(0.6f,256);
		this.p_GetMGameBoard(300,true).p_Opacity2(0.0f);
		this.p_GetMGameBoard(300,true).p_FadeIn(0.25f,false);
		p_GetMGameWords(200,true).p_Visible(true);
		m_transitionTimer=p_GetMGameWords(200,true).p_EnterAnimation(0.0f);
		this.p_GetMButton(400,true).p_EnterLeft(0.25f,0);
		c_AppColorAction.m_SetColors2(m_level.m_Set.m_Group);
		this.p_GetMRectangle(700,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		this.p_GetMRectangle(800,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		this.p_GetMRectangle(810,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		this.p_GetMSlicedImage(600,true).p_Color2(c_AppColorAction.m_GetMidColor());
		c_AppColorAction.m_Setup2(this.p_GetMButton(400,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(this.p_GetMButton(500,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(this.p_GetMButton(502,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(this.p_GetMButton(504,true),22222,22223,22224,22226);
		c_AppColorAction.m_Setup2(this.p_GetMButton(505,true),22222,22223,22224,22226);
		// The special-level banner exists only when p_SetupAnnouncementPanel added it, hence the
		// null check. It pops at 0.2 s and fades from 1.9 s.
		c_BaseNode t_beAwareNode=this.p_GetMImage(1200,true);
		if(t_beAwareNode!=null){
			t_beAwareNode.p_Bloop(0.4f,256).p_Delayed(0.2f);
			t_beAwareNode.p_FadeOut(0.25f,false,false,0).p_Delayed(1.7f);
		}
		if(!m_multiplayer){
			this.p_GetMButton(500,true).p_EnterRight(0.25f,0);
			if(c_AppData.m_GetUnlockedHintsMulti()){
				this.p_GetMButton(502,true).p_EnterRight(0.25f,0);
			}
			if(c_AppData.m_GetUnlockedHintsDirected()){
				this.p_GetMButton(504,true).p_EnterLeft(0.25f,0);
			}
		}
		if(m_transitionTimer<0.6f){
			m_transitionTimer=0.6f;
		}
		return 0;
	}
	/**
	 * Runs once. It flushes any pending found word, cancels board touches and starts the exit
	 * animations, then marks the scene done. Finished games that weren't quit hold the board for
	 * 1.5 s so the flower animation can play.
	 */
	public final int p_OnTransitionOut(){
		if(!m_transitionedOut){
			this.p_SendWordFound();
			float t_flowerAnimationPause=m_game.p_Finished() && !m_game.p_MultiplayerQuit() ? 1.5f : 0.0f;
			this.p_ShiftSceneZOrder(-1000);
			this.p_GetMImage(1,true).p_FadeIn(0.15f,false);
			this.p_GetMRectangle(1100,true).p_FadeIn(0.15f,false);
			if(m_gameOver){
				this.p_GetMNode(30,true).p_Visible(false);
			}else{
				this.p_GetMNode(30,true).p_FadeOut(0.25f,false,false,0);
			}
			this.p_GetMSlicedImage(600,true).p_RemoveAllActions();
			this.p_GetMSlicedImage(600,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.3f);
			m_wordFoundTimer=0.0f;
			this.p_GetMGameBoard(300,true).p_TouchCancel();
			this.p_GetMGameBoard(300,true).p_FadeOut(0.25f,false,false,0).p_Delayed(0.1f+t_flowerAnimationPause);
			m_transitionTimer=p_GetMGameWords(200,true).p_ExitAnimation(t_flowerAnimationPause);
			this.p_GetMGameBoard(300,true).p_ShrinkOut(m_transitionTimer-t_flowerAnimationPause,0).p_Delayed(t_flowerAnimationPause);
			this.p_GetMGameBoard(300,true).p_FadeOut(m_transitionTimer-t_flowerAnimationPause,false,false,0).p_Delayed(t_flowerAnimationPause);
			this.p_GetMButton(400,true).p_ExitLeft(0.25f,0);
			this.p_GetMButton(500,true).p_ExitRight(0.25f,0);
			this.p_GetMButton(502,true).p_ExitRight(0.25f,0);
			this.p_GetMButton(504,true).p_ExitLeft(0.25f,0);
			// Unfinished exits run at 40% of the animation length, with a floor of 0.3 s. An exit
			// of 2.0 s stays 2.0 when finished and becomes 0.8 otherwise; 0.5 becomes 0.3.
			if(!m_game.p_Finished()){
				m_transitionTimer=m_transitionTimer*0.4f;
			}
			if(m_transitionTimer<0.3f){
				m_transitionTimer=0.3f;
			}
			m_transitionedOut=true;
			m_done=true;
		}
		return 0;
	}
	public final int p_OnTransitionStart(){
		p_GetMGameWords(200,true).p_Visible(false);
		return 0;
	}
	/**
	 * Per-frame driver. Timers and paused-time tracking run even after m_done; game logic stops
	 * once done or when this isn't the main scene.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(m_queueGameOver && p_GetTouchable()){
			p_SetGameOver();
		}
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_dt;
		}
		// Time with the scene untouchable or a tutorial open is taken off play time in whole
		// seconds. A 2500 ms pause removes 2 s; a 900 ms pause removes nothing.
		if(m_gameStarted && !m_gameOver){
			if(!p_GetTouchable() || p_IsShowingTutorial()){
				if(m_notPlayingTime==0){
					m_notPlayingTime=bb_app.g_Millisecs();
				}
			}else{
				if(m_notPlayingTime!=0){
					int t_adjustSeconds=(bb_app.g_Millisecs()-m_notPlayingTime)/1000;
					if(t_adjustSeconds>0){
						m_game.p_AdjustPlayTime(-t_adjustSeconds);
					}
					m_notPlayingTime=0;
				}
			}
		}
		// The pending found word is sent when its countdown crosses zero.
		if(m_wordFoundTimer>0.0f){
			m_wordFoundTimer-=t_dt;
			if(m_wordFoundTimer<=0.0f){
				this.p_SendWordFound();
			}
		}
		if(m_attaboyTimer>0.0f){
			m_attaboyTimer-=t_dt;
			if(m_attaboyTimer<=0.0f){
				m_attaboyTimer=0.0f;
			}
		}
		if(m_done){
			return 0;
		}
		if(!p_IsMainScene()){
			return 0;
		}
		// Level data changed while the transition state was 5. Background and colours are
		// reloaded; colour refresh is skipped in colour-update mode.
		if(c_GameLevels.m_Version!=m_setVersion && p_TransitionState()==5){
			m_setVersion=c_GameLevels.m_Version;
			if(m_level.m_Set.m_BgImage.length()!=0 && !m_game.m_DailyPuzzle && !m_multiplayer){
				this.p_GetMImage(1,true).p_ImageName2(m_level.m_Set.m_BgImage);
			}
			this.p_GetMLabel(600,true).p_Color2(16777215);
			this.p_GetMSlicedImage(600,true).p_Color2(c_AppColorAction.m_GetMidColor());
			if(!m_setColorUpdateMode){
				p_GetMGameWords(200,true).p_UpdateColors2();
				p_GetMGameBoard(300,true).p_UpdateColors2();
				p_UpdateTitleCapsule();
			}
		}
		// The game starts on the first frame that is touchable and not transitioning. The clock is
		// reset here, and an already-finished game queues game over straight away.
		if(!m_gameStarted && !p_IsTransitioning() && p_GetTouchable()){
			m_gameStarted=true;
			m_game.p_ResetStartTime();
			if(m_game.p_Finished()){
				m_queueGameOver=true;
			}
			// Start analytics fire once per tracking id: the stored id makes re-entry into the
			// same level skip the event.
			if(!m_game.p_TestMode()){
				if(m_game.m_DailyPuzzle){
					if(c_AppData.m_GetLastDailyLevelStartedTrackingId()!=m_level.m_TrackingId){
						c_AppData.m_SetLastDailyLevelStartedTrackingId(m_level.m_TrackingId);
						c_AppAnalytics.m_OnGameStarted(m_game);
					}
				}else{
					if(c_AppData.m_Player2().p_GetCurrentLevel()==m_level){
						if(c_AppData.m_GetLastLevelStartedTrackingId()!=m_level.m_TrackingId){
							c_AppData.m_SetLastLevelStartedTrackingId(m_level.m_TrackingId);
							c_AppAnalytics.m_OnGameStarted(m_game);
						}
					}
				}
			}
			// App modules get first claim on the start tutorial. Otherwise the cloud-data prompt
			// comes first, then the chain below starts at most one tutorial in priority order.
			if(!c_EnAppModule.m_HandleAppModulesShowTutorial("game",this,false) && !m_multiplayer){
				if(c_AppScene.m_IsPopupOkay() && c_AppModuleCloudData.m_ShouldAskToLoadCloudData()!=0){
					c_SceneCloudDataDialog.m_Create();
				}else{
					if(m_game.m_DailyPuzzle){
						if(c_AppData.m_NeedTutorial(9)!=0){
							m_dailyWordTutorial=new c_SceneTutorialDailyWord().m_SceneTutorialDailyWord_new(this);
						}
					}else{
						if(c_AppData.m_NeedTutorial(0)!=0 && m_level.m_GameId==1 && m_level==c_AppData.m_Player2().p_GetCurrentLevel()){
							c_AppData.m_SetOnboardingStep(1);
							m_wordTutorial=new c_SceneTutorialWord().m_SceneTutorialWord_new(this,m_level.m_Words.p_Get8(0),1);
						}else{
							if(m_game.p_Level().m_SpecialMode==1 && c_AppData.m_NeedTutorial(14)!=0 
								&& m_level==c_AppData.m_Player2().p_GetCurrentLevel()){
								m_specialLevelTutorial=new c_SceneTutorialSpecialLevel().m_SceneTutorialSpecialLevel_new(this,true);
							}else{
								if(m_game.p_Level().m_SpecialMode==2 && c_AppData.m_NeedTutorial(15)!=0){
									m_specialLevelTutorial=new c_SceneTutorialSpecialLevel().m_SceneTutorialSpecialLevel_new(this,false);
								}else{
									if(c_AppData.m_NeedTutorial(1)!=0 && m_level.m_GameId==3 && m_level==c_AppData.m_Player2().p_GetCurrentLevel()){
										m_stuckTutorial=new c_SceneTutorialStuck().m_SceneTutorialStuck_new(this);
									}else{
										if(c_TournamentManager.m_GetAvailable() && c_AppData.m_NeedTutorial(21)!=0 && c_LevelStars.m_Mode()==2){
											m_tournamentPointsTutorial=new c_SceneTutorialTournamentPoints().m_SceneTutorialTournamentPoints_new(this);
										}else{
											if(c_TournamentManager.m_GetAvailable() && c_AppData.m_NeedTutorial(20)!=0 && (c_LevelStars.m_Mode()==1 || c_LevelStars.m_Mode()==4)){
												m_tournamentWordsTutorial=new c_SceneTutorialTournamentWords().m_SceneTutorialTournamentWords_new(this);
											}else{
												if(c_AppData.m_NeedTutorial(17)!=0 && c_AppData.m_GetUnlockedHintsDirected()){
													m_hintDirectedTutorial=new c_SceneTutorialHintDirected().m_SceneTutorialHintDirected_new(this);
												}else{
													if(c_AppData.m_NeedTutorial(16)!=0 && c_AppData.m_GetUnlockedHintsMulti()){
														m_hintMultiTutorial=new c_SceneTutorialHintMulti().m_SceneTutorialHintMulti_new(this);
													}else{
														// The bonus tutorial points at the first bonus word
														// not yet played. If all bonus words are played,
														// none starts.
														if(c_AppData.m_NeedTutorial(3)!=0){
															int t_count=m_level.m_Words.p_Length();
															for(int t_i=0;t_i<t_count;t_i=t_i+1){
																String t_bonusWord=m_level.m_Words.p_Get8(t_i);
																boolean t_isBonus=m_level.m_Bonus.p_Get8(t_i);
																if(!m_game.p_WordPlayed(t_bonusWord) && t_isBonus){
																	m_bonusWordTutorial=new c_SceneTutorialBonusWord().m_SceneTutorialBonusWord_new(this,t_bonusWord);
																	break;
																}
															}
														}else{
															if(c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(19)!=0 && c_AppData.m_GetItem(100)>0){
																m_beeTutorial=new c_SceneTutorialSpellingBee().m_SceneTutorialSpellingBee_new(this);
															}else{
																// The no-3-letter tutorial starts only when the
																// level's word list has no 3-letter word.
																if(c_AppData.m_NeedTutorial(6)!=0){
																	boolean t_has3Letter=false;
																	int t_count=m_level.m_Words.p_Length();
																	for(int t_i=0;t_i<t_count;t_i=t_i+1){
																		if(m_level.m_Words.p_Get8(t_i).length()==3){
																			t_has3Letter=true;
																			break;
																		}
																	}
																	if(!t_has3Letter){
																		m_no3Tutorial=new c_SceneTutorialNo3().m_SceneTutorialNo3_new(this);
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
					}
				}
			}
			p_UpdateFreeGift();
			p_UpdatePiggyBank();
		}
		if(c_AppScene.m_IsPopupOkay() && !p_IsShowingTutorial()){
			if(c_EnAppModule.m_HandleAppModulesPopupReady()){
				c_EnAppModule.m_HandleAppModulesPopupOkay();
			}
		}
		p_UpdateWordInPlay(this.p_GetMGameBoard(300,true).p_Word());
		// The remove-ads and video-button tutorials are solo only and wait until no word is being
		// built. Remove-ads also waits for the free-gift dialog to close.
		if(!m_multiplayer){
			if(m_gameStarted && !m_gameOver){
				if(p_ShowedAd() && c_AppData.m_NeedTutorial(8)!=0){
					if(!p_IsShowingTutorial() && !p_IsWordInPlay() && !m_isFreeGiftActive){
						m_removeAdsTutorial=new c_SceneTutorialRemoveAds().m_SceneTutorialRemoveAds_new(this);
					}
				}
			}
			if(m_gameStarted && !m_gameOver){
				if(c_AppData.m_NeedTutorial(7)!=0){
					if(!p_IsShowingTutorial() && !p_IsWordInPlay() && c_IconBar.m_GetShowingVideoButton()){
						m_videoButtonTutorial=new c_SceneTutorialVideoButton().m_SceneTutorialVideoButton_new(this);
					}
				}
			}
		}
		// Retires at most one finished tutorial per frame and marks it done. The word tutorial
		// chains: number 1 uses word 0 and number 2 uses word 1, and finishing number 2 marks
		// tutorial 0 done.
		if(m_wordTutorial!=null && m_wordTutorial.p_Done()){
			if(m_wordTutorial.p_TutorialNumber()<2){
				m_wordTutorial=new c_SceneTutorialWord().m_SceneTutorialWord_new(this,m_level.m_Words.p_Get8(m_wordTutorial.p_TutorialNumber()),m_wordTutorial.p_TutorialNumber()+1);
			}else{
				c_AppData.m_SetTutorialDone(0);
				m_wordTutorial=null;
			}
		}else{
			if(m_stuckTutorial!=null && m_stuckTutorial.p_Done()){
				c_AppData.m_SetTutorialDone(1);
				m_stuckTutorial=null;
			}else{
				if(m_extraWordTutorial!=null && m_extraWordTutorial.p_Done()){
					c_AppData.m_SetTutorialDone(2);
					m_extraWordTutorial=null;
				}else{
					if(m_bonusWordTutorial!=null && m_bonusWordTutorial.p_Done()){
						c_AppData.m_SetTutorialDone(3);
						m_bonusWordTutorial=null;
					}else{
						if(m_no3Tutorial!=null && m_no3Tutorial.p_Done()){
							c_AppData.m_SetTutorialDone(6);
							m_no3Tutorial=null;
						}else{
							if(m_videoButtonTutorial!=null && m_videoButtonTutorial.p_Done()){
								c_AppData.m_SetTutorialDone(7);
								m_videoButtonTutorial=null;
							}else{
								if(m_removeAdsTutorial!=null && m_removeAdsTutorial.p_Done()){
									c_AppData.m_SetTutorialDone(8);
									m_removeAdsTutorial=null;
								}else{
									// Finishing the daily word tutorial marks 9 and 10 done and
									// chains straight into the daily game tutorial.
									if(m_dailyWordTutorial!=null && m_dailyWordTutorial.p_Done()){
										c_AppData.m_SetTutorialDone(9);
										c_AppData.m_SetTutorialDone(10);
										m_dailyWordTutorial=null;
										m_dailyGameTutorial=new c_SceneTutorialDailyGame().m_SceneTutorialDailyGame_new(this);
									}else{
										if(m_dailyGameTutorial!=null && m_dailyGameTutorial.p_Done()){
											m_dailyGameTutorial=null;
										}else{
											if(m_dailyButterflyTutorial!=null && m_dailyButterflyTutorial.p_Done()){
												c_AppData.m_SetTutorialDone(12);
												m_dailyButterflyTutorial=null;
											}else{
												if(m_specialLevelTutorial!=null && m_specialLevelTutorial.p_Done()){
													if(m_specialLevelTutorial.p_IsCoinsLevel()){
														c_AppData.m_SetTutorialDone(14);
													}else{
														c_AppData.m_SetTutorialDone(15);
													}
													m_specialLevelTutorial=null;
												}else{
													if(m_beeTutorial!=null && m_beeTutorial.p_Done()){
														c_AppData.m_SetTutorialDone(19);
														m_beeTutorial=null;
													}else{
														if(m_hintMultiTutorial!=null && m_hintMultiTutorial.p_Done()){
															c_AppData.m_SetTutorialDone(16);
															m_hintMultiTutorial=null;
														}else{
															if(m_hintDirectedTutorial!=null && m_hintDirectedTutorial.p_Done()){
																c_AppData.m_SetTutorialDone(17);
																m_hintDirectedTutorial=null;
															}else{
																if(m_tournamentPointsTutorial!=null && m_tournamentPointsTutorial.p_Done()){
																	c_AppData.m_SetTutorialDone(21);
																	m_tournamentPointsTutorial=null;
																}else{
																	if(m_tournamentWordsTutorial!=null && m_tournamentWordsTutorial.p_Done()){
																		c_AppData.m_SetTutorialDone(20);
																		m_tournamentWordsTutorial=null;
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
					}
				}
			}
		}
		// Bees are set up once per rebuild, after the start banner has gone and popups are okay.
		// Item event 100 clears m_setupBees to force another setup.
		if(m_gameStarted && !m_setupBees && p_OnIsPopupOkay()){
			c_BaseNode t_flowerDayBanner=this.p_GetMImage(1200,true);
			if(t_flowerDayBanner==null || !t_flowerDayBanner.p_Visible2()){
				c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
				if(t_gameWords!=null){
					t_gameWords.p_SetupBees();
					m_setupBees=true;
				}
			}
		}
		// Hint nagging starts after game 3, only while the hint button is touchable and nothing
		// else is happening. The shake itself also resets the idle count.
		if(this.m_hintButton.p_Touchable() && m_level.m_GameId>3 && !p_IsWordInPlay() && !p_IsShowingTutorial()){
			m_hintShakeTimer+=t_dt;
			if(m_hintShakeTimer>=m_hintShakeTime){
				c_BaseNode t_shakeNode=m_hintButton;
				// With both extra hint buttons visible: a draw of 0.85 or more shakes multi (15%),
				// 0.5 up to 0.85 shakes directed (35%), otherwise basic. With only directed
				// visible, it gets 45%.
				if(m_hintButtonDirected!=null && m_hintButtonMulti!=null && m_hintButtonDirected.p_Visible2() && m_hintButtonMulti.p_Visible2()){
					float t_rand=bb_random.g_Rnd();
					if(t_rand>=0.85f){
						t_shakeNode=m_hintButtonMulti;
					}else{
						if(t_rand>=0.5f){
							t_shakeNode=m_hintButtonDirected;
						}
					}
				}else{
					if(m_hintButtonDirected!=null && m_hintButtonDirected.p_Visible2()){
						float t_rand=bb_random.g_Rnd();
						if(t_rand>=0.55f){
							t_shakeNode=m_hintButtonDirected;
						}
					}
				}
				t_shakeNode.p_Shake(0.1f,0.05f,0);
				c_SoundManager.m_PlaySound2("hint_jiggle",0,1.0f,0,false,false);
				p_MisWordReset();
			}
		}
		p_UpdateHintTimer();
		if(m_gameStarted && !m_gameOver){
			m_game.p_UpdateGameModes(t_dt);
			if(m_multiplayer){
				p_UpdateMultiplayer();
			}else{
				if(p_GetTouchable()){
					c_SceneCoinOffersReward.m_ShowOnReward();
				}
			}
			// Popups that have faded out are destroyed and dropped. An empty stack lets
			// p_AcknowledgmentOpportunity show unforced popups again.
			c_EnStackEnumerator3 t_=this.m_acknowledgmentNodes.p_Backwards().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_BaseNode t_node=t_.p_NextObject();
				if(t_node.p_Visible2()==false){
					t_node.p_Destroy();
					this.m_acknowledgmentNodes.p_RemoveEach4(t_node);
				}
			}
		}
		c_NodeGameWords t_gameWords=this.p_GetMGameWords(200,true);
		if(t_gameWords.m_LastWordInPlay){
			if(m_lastWordOutlineTimer>0.0f && !m_transitionedOut){
				if(c_AppScene.m_IsPopupOkay()){
					m_lastWordOutlineTimer-=t_dt;
					if(m_lastWordOutlineTimer<=0.0f){
						m_lastWordOutlineTimer=0.0f;
						t_gameWords.p_ShowOutline();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Plays the result sound and charges for the hint only outside test mode. An owned hint of the
	 * matching type is spent first and the reported cost becomes 0. Otherwise coins (item 0) are
	 * charged unless m_state is 1. The event t_id receives the game id, sale flag and actual cost.
	 */
	public final int p_PostHint(int t_type,boolean t_success,int t_cost,int t_id){
		if(t_success){
			if(t_type==4){
				c_SoundManager.m_PlaySound2("hint_arrow_hit",0,1.0f,0,false,false);
			}else{
				if(t_type==3){
					c_SoundManager.m_PlaySound2("hint_rocket_launch",0,1.0f,0,false,false);
				}else{
					c_SoundManager.m_PlaySound2("hint_thunder",0,1.0f,0,false,false);
				}
			}
			if(!m_testMode){
				m_game.p_IncrementHintsUsed();
				if(t_type==1 && m_numHints>0){
					c_AppData.m_AdjustItem(92,-1);
					t_cost=0;
				}else{
					if(t_type==3 && m_numHintsMulti>0){
						c_AppData.m_AdjustItem(93,-1);
						t_cost=0;
					}else{
						if(t_type==4 && m_numHintsDirected>0){
							c_AppData.m_AdjustItem(94,-1);
							t_cost=0;
						}else{
							if(this.m_state!=1){
								c_AppData.m_AdjustItem(0,-t_cost);
							}
						}
					}
				}
				if(t_id!=-1){
					c_EventManager.m_CallEvent(t_id,c_EventData.m_Create4(m_game.p_Id()),c_EventData.m_Create(m_hintSale),c_EventData.m_Create2(t_cost));
				}
			}
		}else{
			c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		}
		this.m_state=0;
		return 0;
	}
	/**
	 * Requests a rewarded ad only when the offer applies, ads are ready, and none is loaded or
	 * already being fetched, so repeated extra words don't start parallel fetches.
	 */
	public final int p_PreloadDoubleBonusRewardedAd(){
		if(m_multiplayer){
			return 0;
		}
		if(!c_AppData.m_CanShowDoubleBonusCoinsOffer()){
			return 0;
		}
		if(!c_AppAds.m_GetReady()){
			return 0;
		}
		if(!c_AppAds.m_GetRewardedAdReady() && !c_AppAds.m_GetRewardedAdFetching()){
			c_AppAds.m_FetchRewardedAd(false);
		}
		return 0;
	}
	/**
	 * Quitting ends the round at the maximum timer, with the current word count and a completion
	 * value of 0.
	 */
	public final int p_QuitMultiplayerGame(){
		c_Multiplayer.m_EndLeagueRound((int)m_game.p_MaxMultiplayerTimer(),m_game.p_MultiplayerWordCount(),0);
		c_Multiplayer.m_QuitLeagueGame((int)m_game.p_MaxMultiplayerTimer());
		m_game.p_QuitMultiplayer();
		return 0;
	}
	public final int p_ResetLetterTap(){
		this.p_CloseWarnings();
		m_tapCount=0;
		return 0;
	}
	/**
	 * Delivers the pending word once, then clears it. Main-list words go to the word list and may
	 * get an acknowledgment. Extra words go to the icon bar only in solo play when the bees aren't
	 * animating. Every word is reported to c_IconBar.m_WordAdded.
	 */
	public final int p_SendWordFound(){
		if(m_wordFound.length()==0){
			return 0;
		}
		if(m_extraWordFound){
			if(!m_multiplayer && m_game.p_WordsNode()!=null && !m_game.p_WordsNode().p_AnimatingBees()){
				c_IconBar.m_ExtraWordAdded(this.p_GetMLabel(600,true),m_wordFound,m_duplicateExtraWordFound);
			}
		}else{
			this.p_GetMGameWords(200,true).p_WordFound(m_wordFound);
			if(this.m_attaboyTimer<=0.0f){
				p_AcknowledgmentOpportunity(m_wordFound,0,null,false);
			}
		}
		c_IconBar.m_WordAdded(m_wordFound);
		m_wordFound="";
		m_wordFoundTimer=0.0f;
		return 0;
	}
	/**
	 * Runs once per scene. Multiplayer closes the quit dialog, ends the league round and, on a
	 * timeout that wasn't a quit, shows a forced acknowledgment. Solo records completion,
	 * onboarding and analytics, then hands off to the win dialog.
	 */
	public final int p_SetGameOver(){
		if(m_gameOver){
			return 0;
		}
		m_gameOver=true;
		m_queueGameOver=false;
		if(m_multiplayer){
			if(this.m_multiplayerQuitDialog!=null){
				this.m_multiplayerQuitDialog.p_Close();
				m_multiplayerQuitDialog=null;
			}
			p_UpdateMultiplayerTimerUI();
			if(m_game.p_MultiplayerTimer()==0.0f && !m_game.p_MultiplayerQuit()){
				p_AcknowledgmentOpportunity("",0,null,true);
			}
			c_Multiplayer.m_EndLeagueRound((int)m_game.p_MultiplayerPlayTime(),m_game.p_MultiplayerWordCount(),bb_enif.g_EnIf2(m_game.p_MultiplayerComplete(),1,0));
		}
		if(!m_testMode){
			if(m_multiplayer){
				this.p_CloseWarnings();
				this.p_OnTransitionOut();
				new c_SceneMultiplayerRound().m_SceneMultiplayerRound_new(m_game,m_transitionTimer);
			}else{
				boolean t_firstComplete=false;
				if(m_game.m_DailyPuzzle){
					c_AppData.m_SetDailyPuzzlePlayed(c_Account.m_GetItem(12),true);
					c_AppData.m_Player2().p_SetDailyLevelCompleted(m_level);
					c_AppModuleCloudData.m_SaveCloudData();
					t_firstComplete=true;
				}else{
					// p_SetLevelCompleted reports whether this is the first completion. Veteran
					// progress becomes one past this level, e.g. game 503 with last 500 sets 4.
					t_firstComplete=c_AppData.m_Player2().p_SetLevelCompleted(m_level);
					int t_lastLevelGameId=c_GameLevels.m_GetLastLevel().m_GameId;
					int t_myLevelId=m_level.m_GameId;
					if(t_myLevelId>t_lastLevelGameId){
						c_AppData.m_Player2().p_SetVeteranLevelUnlocked((t_myLevelId+1)-t_lastLevelGameId);
					}
				}
				if(!m_winCheat && t_firstComplete){
					c_AppAnalytics.m_OnGameFinished(m_game);
				}
				// First completions of games 1 to 4 advance onboarding to steps 2, 4, 9 and 10.
				if(t_firstComplete){
					if(m_level.m_GameId==1){
						c_AppData.m_SetOnboardingStep(2);
					}else{
						if(m_level.m_GameId==2){
							c_AppData.m_SetOnboardingStep(4);
						}else{
							if(m_level.m_GameId==3){
								c_AppData.m_SetOnboardingStep(9);
							}else{
								if(m_level.m_GameId==4){
									c_AppData.m_SetOnboardingStep(10);
								}
							}
						}
					}
				}
				// Event 10019 fires once, on the first completion of a level with 6 or more
				// letters, and item 45 stops it repeating.
				if(t_firstComplete && c_AppData.m_GetItem(45)==0 && m_game.p_Level().p_Letters().length()>=6){
					c_AppData.m_SetItem(45,1);
					c_EventManager.m_CallEvent(10019,null,null,null);
				}
				if(t_firstComplete){
					// Completing the last level of its set requests "levels" data.
					if(m_level.m_Id==m_level.m_Set.p_GetLevelCount()-1){
						c_AppAnalytics.m_RequestData("levels");
					}
				}
				this.p_CloseWarnings();
				this.p_OnTransitionOut();
				c_IconBar.m_GetLevelsIcon().p_Available2(false);
				// The tournament lock is released before the win dialog so the results can update
				// tournament state.
				if(m_tournamentLocked){
					c_TournamentManager.m_UnlockState();
					m_tournamentLocked=false;
				}
				if(m_game.m_DailyPuzzle){
					new c_SceneWinDailyDialog().m_SceneWinDailyDialog_new(m_game,m_transitionTimer);
				}else{
					// The non-daily win dialog starts 0.5 s before the exit animation ends.
					m_transitionTimer-=0.5f;
					new c_SceneWinDialog().m_SceneWinDialog_new(m_game,t_firstComplete,m_transitionTimer);
				}
			}
		}
		return 0;
	}
	/**
	 * Adds the hidden 1200 banner for butterfly (mode 1) or ladybug (mode 2) levels. It is skipped
	 * for continued games, when stars are on, or when that mode's tutorial will run instead.
	 * Butterfly banners appear only on the current level.
	 */
	public final int p_SetupAnnouncementPanel(c_Panel t_rootPanel){
		if(!m_game.m_ContinuedGame && m_level.m_SpecialMode!=0 && !p_SpecialLevelTutorialPlanned() && !c_LevelStars.m_Enabled2()){
			int t_specialMode=m_level.m_SpecialMode;
			if(t_specialMode==1){
				if(m_level==c_AppData.m_Player2().p_GetCurrentLevel()){
					c_Panel t_bannerImage=c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,0.0f,640.0f,136.0f,126,1200,"gift_banner",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
					c_Panel.m_AddMLabelPanel(t_bannerImage,0.0f,-5.0f,640.0f,100.0f,30,1200,"BUTTERFLY LEVEL!","hdr",44.0f,16777215,0,0,true,false);
					c_Panel.m_AddMSpinePanel(t_bannerImage,60.0f,20.0f,1.5f,1.5f,14,1010,"butterfly","butterfly","landed2","").p_Color2(16728678);
					c_Panel.m_AddMSpinePanel(t_bannerImage,70.0f,40.0f,1.5f,1.5f,22,1020,"butterfly","butterfly","landed1","").p_Color2(16766720);
				}
			}else{
				if(t_specialMode==2){
					c_Panel t_bannerImage=c_Panel.m_AddMImagePanel(t_rootPanel,0.0f,0.0f,640.0f,136.0f,126,1200,"gift_banner",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
					c_Panel.m_AddMLabelPanel(t_bannerImage,0.0f,-5.0f,640.0f,100.0f,30,1200,"LADYBUG LEVEL!","hdr",44.0f,16777215,0,0,true,false);
					c_Panel.m_AddMSpinePanel(t_bannerImage,90.0f,-20.0f,1.0f,1.0f,14,1010,"ladybug","ladybug","landed1","").p_Rotation(-20.0f);
					c_Panel.m_AddMSpinePanel(t_bannerImage,90.0f,0.0f,1.0f,1.0f,22,1020,"ladybug","ladybug","landed2","");
				}
			}
		}
		return 0;
	}
	/**
	 * Reads owned hints and price. With hints owned, the badge shows the count and widens when the
	 * text is wider than half the label. With a label width of 34 and text width 25, the badge
	 * grows by 8 to 42, and the text is centred at 21. With none owned, the button shows the price
	 * instead.
	 */
	public final int p_SetupHintButton(){
		if(m_hintButton==null){
			return 0;
		}
		m_numHints=c_AppData.m_GetItem(92);
		m_hintCost=c_AppData.m_GetHintCost();
		m_hintSale=c_AppData.m_GetHalfCostHintSale();
		c_SlicedImageNode t_badge=m_hintButton.p_GetMSlicedImage(501,true);
		c_LabelNode t_numHints=m_hintButton.p_GetMLabel(501,true);
		t_numHints.p_Text2(String.valueOf(m_numHints));
		if(m_numHints>0){
			m_hintButton.p_ImageName2("button_hint_lg");
			m_hintButton.p_GetMLabel(500,true).p_Text2("");
			t_badge.p_Visible(true);
			float t_width=t_numHints.p_Width();
			if(t_numHints.p_TextWidth()>t_numHints.p_Width()*0.5f){
				float t_extraWidth=t_numHints.p_TextWidth()-t_numHints.p_Width()*0.5f;
				t_width+=t_extraWidth;
			}
			t_badge.p_Width2(t_width);
			t_numHints.p_X2(t_badge.p_Width()/2.0f);
		}else{
			t_numHints.p_Text2("");
			m_hintButton.p_GetMLabel(500,true).p_Text2(String.valueOf(m_hintCost)+"\u221e");
			m_hintButton.p_ImageName2("icon_hint");
			t_badge.p_Visible(false);
		}
		m_hintButton.p_UseTouchRadius(true);
		m_hintButton.p_TouchBorderPercent(-0.1f);
		return 0;
	}
	/**
	 * Same layout as the basic button, priced at twice the basic hint cost. It returns without
	 * change while the close button shows, so a refresh waits until the directed hint ends.
	 */
	public final int p_SetupHintButtonDirected(){
		if(m_hintButtonDirected==null){
			return 0;
		}
		if(m_hintButtonDirectedClose.p_Visible2()){
			return 0;
		}
		m_numHintsDirected=c_AppData.m_GetItem(94);
		m_hintCostDirected=m_hintCost*2;
		c_SlicedImageNode t_badge=m_hintButtonDirected.p_GetMSlicedImage(506,true);
		c_LabelNode t_numHints=m_hintButtonDirected.p_GetMLabel(506,true);
		t_numHints.p_Text2(String.valueOf(m_numHintsDirected));
		if(m_numHintsDirected>0){
			m_hintButtonDirected.p_ImageName2("button_dhint_lg");
			t_badge.p_Visible(true);
			m_hintButtonDirected.p_GetMLabel(504,true).p_Text2("");
			float t_width=t_numHints.p_Width();
			if(t_numHints.p_TextWidth()>t_numHints.p_Width()*0.5f){
				float t_extraWidth=t_numHints.p_TextWidth()-t_numHints.p_Width()*0.5f;
				t_width+=t_extraWidth;
			}
			t_badge.p_Width2(t_width);
			t_numHints.p_X2(t_badge.p_Width()/2.0f);
		}else{
			m_hintButtonDirected.p_ImageName2("button_dhint");
			m_hintButtonDirected.p_GetMLabel(504,true).p_Text2(String.valueOf(m_hintCostDirected)+"\u221e");
			t_numHints.p_Text2("");
			t_badge.p_Visible(false);
		}
		m_hintButtonDirected.p_UseTouchRadius(true);
		m_hintButtonDirected.p_TouchBorderPercent(-0.2f);
		return 0;
	}
	/**
	 * Same layout, priced at three times the basic hint cost and reading owned hints from item 93.
	 */
	public final int p_SetupHintButtonMulti(){
		if(m_hintButtonMulti==null){
			return 0;
		}
		m_numHintsMulti=c_AppData.m_GetItem(93);
		m_hintCostMulti=m_hintCost*3;
		c_SlicedImageNode t_badge=m_hintButtonMulti.p_GetMSlicedImage(503,true);
		c_LabelNode t_numHints=m_hintButtonMulti.p_GetMLabel(503,true);
		t_numHints.p_Text2(String.valueOf(m_numHintsMulti));
		if(m_numHintsMulti>0){
			m_hintButtonMulti.p_ImageName2("button_multihint_lg");
			t_badge.p_Visible(true);
			m_hintButtonMulti.p_GetMLabel(502,true).p_Text2("");
			float t_width=t_numHints.p_Width();
			if(t_numHints.p_TextWidth()>t_numHints.p_Width()*0.5f){
				float t_extraWidth=t_numHints.p_TextWidth()-t_numHints.p_Width()*0.5f;
				t_width+=t_extraWidth;
			}
			t_badge.p_Width2(t_width);
			t_numHints.p_X2(t_badge.p_Width()/2.0f);
		}else{
			m_hintButtonMulti.p_ImageName2("button_multihint");
			m_hintButtonMulti.p_GetMLabel(502,true).p_Text2(String.valueOf(m_hintCostMulti)+"\u221e");
			t_numHints.p_Text2("");
			t_badge.p_Visible(false);
		}
		m_hintButtonMulti.p_UseTouchRadius(true);
		m_hintButtonMulti.p_TouchBorderPercent(-0.2f);
		return 0;
	}
	/**
	 * Declares every panel the scene looks up by id. 1 is the background and 30 the title; 200 is
	 * the word list and 600 the in-play capsule; 300 the board and 400 shuffle; 500/502/504/505
	 * the hint buttons; 510 the timer bar; 1000 the acknowledgment template; 700/800/810 the
	 * warnings; 1100 the banner strip.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=this.p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_root,0.0f,0.0f,640.0f,1136.0f,126,1,"",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_upperRoot=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,640.0f,960.0f,58,100);
		c_Panel t_levelContainer=c_Panel.m_AddMNodePanel(t_upperRoot,0.0f,20.0f,640.0f,42.0f,250,30).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_levelContainer,0.0f,0.0f,42.0f,72.0f,30,30,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.0f);
		c_Panel.m_AddMLabelPanel(t_levelContainer,0.0f,0.0f,42.0f,42.0f,30,30,"LEVEL "+String.valueOf(m_level.m_GameId),"hdr",40.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_AppScene.m_AddMGameWordsPanel(t_upperRoot,0.0f,80.0f,600.0f,360.0f,410,200);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_upperRoot,0.0f,455.0f,72.0f,72.0f,378,600,"word_capsule",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Visible(false),0.0f,0.0f,60.0f,60.0f,30,600,"","tile",60.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_AppScene.m_AddMGameBoardPanel(t_upperRoot,0.0f,532.0f,600.0f,400.0f,378,300).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_popupPanel=c_Panel.m_AddMButtonPanel(t_root,8.0f,455.0f,120.0f,120.0f,874,400,"icon_shuffle","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		t_popupPanel=c_Panel.m_AddMButtonPanel(t_root,8.0f,455.0f,120.0f,120.0f,1394,500,"icon_hint","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,4.0f,22.0f,60.0f,22.0f,28,500,"","num",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_popupPanel,8.0f,8.0f,34.0f,34.0f,20,501,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200),0.0f,0.0f,34.0f,34.0f,30,501,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		t_popupPanel=c_Panel.m_AddMButtonPanel(t_root,8.0f,572.0f,120.0f,120.0f,1394,502,"icon_hint","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,4.0f,22.0f,60.0f,22.0f,28,502,"","num",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_popupPanel,7.0f,7.0f,34.0f,34.0f,20,503,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200),0.0f,0.0f,34.0f,34.0f,30,503,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_popupPanel,0.0f,-35.0f,88.0f,42.0f,28,510,"button_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false),10.0f,0.0f,80.0f,22.0f,30,510,"","num",22.0f,16777215,0,1,false,false);
		t_popupPanel=c_Panel.m_AddMButtonPanel(t_root,8.0f,572.0f,120.0f,120.0f,874,504,"icon_hint","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,4.0f,22.0f,60.0f,22.0f,28,504,"","num",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_popupPanel,7.0f,7.0f,34.0f,34.0f,20,506,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(1.0f,0.5f).p_Visible(false).p_LocalZ(200),0.0f,0.0f,34.0f,34.0f,30,506,"","num",23.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
		t_popupPanel=c_Panel.m_AddMButtonPanel(t_root,8.0f,572.0f,120.0f,120.0f,874,505,"redx","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_popupPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		p_SetupAnnouncementPanel(t_root);
		c_Panel t_ackNodePanel=t_root.p_AddPanel3(0.0f,0.0f,640.0f,384.0f,94,1000,null).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_ackNodePanel,0.0f,0.0f,384.0f,384.0f,126,1000,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_ackNodePanel,0.0f,0.0f,640.0f,192.0f,30,999,"set_banner_background_bar",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		t_popupPanel=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,80.0f,90,700,-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,30,700,"Bonus word already found","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_popupPanel,0.0f,-2.0f,640.0f,2.0f,28,700,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,0,700,"","",false,0.0f,false);
		t_popupPanel=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,80.0f,90,800,-1).p_Visible(false);
		c_Panel.m_AddMImagePanel(c_Panel.m_AddMNodePanel(t_popupPanel,0.0f,0.0f,326.0f,49.0f,126,801),-142.0f,0.0f,50.0f,50.0f,30,801,"no3_txt",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_popupPanel,28.0f,0.0f,640.0f,80.0f,30,800,"No 3 letter words","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,30,802,"","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_popupPanel,0.0f,-2.0f,640.0f,2.0f,28,800,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,0,800,"","",false,0.0f,false);
		t_popupPanel=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,80.0f,90,810,-1).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,30,810,"Swipe the letters","hdr",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMRectanglePanel(t_popupPanel,0.0f,-2.0f,640.0f,2.0f,28,810,0).p_Alpha2(0.3f).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_popupPanel,0.0f,0.0f,640.0f,80.0f,0,810,"","",false,0.0f,false);
		// The 1100 strip sits just above the top edge, sized to the ad banner's pixel height, and
		// starts transparent and hidden.
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		t_popupPanel=c_Panel.m_AddMRectanglePanel(t_root,0.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,1100,0).p_Alpha2(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * True when this level's special mode still needs its tutorial (14 for butterfly, 15 for
	 * ladybug), so the announcement banner is left out.
	 */
	public final boolean p_SpecialLevelTutorialPlanned(){
		if(m_game.p_Level().m_SpecialMode==1){
			if(c_AppData.m_NeedTutorial(14)!=0){
				return true;
			}
		}else{
			if(m_game.p_Level().m_SpecialMode==2){
				if(c_AppData.m_NeedTutorial(15)!=0){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Marks the scene as main, may prompt for a rating, and counts it as open. p_OnDestroy undoes
	 * the count.
	 */
	public final int p_StartUp(){
		this.p_IsMainScene2(true);
		if(c_AppData.m_CheckShowRating()){
			c_AppMain.m_RateApp();
		}
		m_sceneOpen+=1;
		return 0;
	}
	public final int p_ToggleInfoPanel(){
		return 0;
	}
	/**
	 * Resets the nags and counters, then either opens the refill flow or delivers the hint. A
	 * tutorial id marks that tutorial done and sets m_state to 1, which makes the hint free.
	 * Directed hints open a letter picker and are settled later by event 10040.
	 */
	public final int p_TryHint(int t_type,int t_cost,int t_numHints,c_BaseNode t_tutorialNode,int t_id,int t_tutorial){
		p_ClearInactiveTimer();
		p_ResetLetterTap();
		p_MisWordReset();
		boolean t_isTutorial=false;
		if(t_tutorial!=-1){
			t_isTutorial=true;
			this.m_state=1;
			c_AppData.m_SetTutorialDone(t_tutorial);
		}
		// The refill flow opens only when coins are short and no hints of that type are owned.
		// With 40 coins, a cost of 50 and none owned, it opens; owning one hint skips the coin
		// check.
		if(c_AppData.m_GetItem(0)<t_cost && t_numHints<=0 && this.m_state!=1){
			p_CheckShowRefill(t_cost);
		}else{
			// The directed picker opens only when some letter can still be hinted. The close
			// button replaces the directed button until the picker reports back.
			if(t_type==4){
				c_EnStack109 t_letterNodes=this.p_GetMGameWords(200,true).p_GetAvailableLetterNodes();
				if(t_letterNodes.p_IsNotEmpty()){
					this.m_hintButtonDirectedClose.p_Visible(true);
					this.m_hintButtonDirectedClose.p_Locked2(false);
					this.m_hintButtonDirected.p_Visible(false);
					this.m_hintButtonDirected.p_Locked2(true);
					c_SoundManager.m_PlaySound2("hint_arrow_tap",0,1.0f,0,false,false);
					new c_SceneHintDirected().m_SceneHintDirected_new(this,t_letterNodes,t_isTutorial);
				}
			}else{
				boolean t_success=this.p_GetMGameWords(200,true).p_Hint(t_type,t_tutorialNode);
				p_PostHint(t_type,t_success,t_cost,t_id);
			}
		}
		return 0;
	}
	/**
	 * Offers the free gift only on the player's current or veteran level, with no tutorial and
	 * popups allowed. m_isFreeGiftActive stays set until event 10143.
	 */
	public final int p_UpdateFreeGift(){
		boolean t_okay=c_AppScene.m_IsPopupOkay();
		boolean t_showingTutorial=p_IsShowingTutorial();
		boolean t_current=m_level==c_AppData.m_Player2().p_GetCurrentLevel() || m_level==c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
		if(t_okay && !t_showingTutorial && t_current){
			if(c_FreeGift.m_ShouldShow()){
				m_isFreeGiftActive=true;
				new c_SceneFreeGiftDialog().m_SceneFreeGiftDialog_new();
			}
		}
		return 0;
	}
	/**
	 * Shows the half-cost countdown while it is non-zero and hides it at zero. Each frame it also
	 * compares the stored prices with the current hint cost, so a sale or price change re-runs the
	 * relevant button setups.
	 */
	public final int p_UpdateHintTimer(){
		int t_time=c_AppData.m_GetHalfCostHintTimer();
		if(t_time!=this.m_hintTimer){
			if(t_time!=0){
				this.m_hintTimer=t_time;
				this.m_hintTimerLabel.p_Text2(c_Util.m_SecondsToTimeString(t_time,false,false,false));
				this.m_hintTimerNode.p_Visible(true);
			}else{
				this.m_hintTimer=0;
				this.m_hintTimerNode.p_Visible(false);
			}
		}
		if(m_hintCost!=c_AppData.m_GetHintCost()){
			p_SetupHintButton();
		}
		if(m_hintCostMulti!=m_hintCost*3){
			p_SetupHintButtonMulti();
		}
		if(m_hintCostDirected!=m_hintCost*2){
			p_SetupHintButtonDirected();
		}
		return 0;
	}
	/**
	 * Rounds the display up. A timer of 4.3 shows 5 and exactly the maximum shows unchanged, while
	 * 0 or below shows 0. The title label is rebuilt only when the whole second changes.
	 */
	public final int p_UpdateMultiplayer(){
		int t_seconds=0;
		if(m_game.p_MultiplayerTimer()>0.0f){
			t_seconds=(int)m_game.p_MultiplayerTimer();
			if(t_seconds<p_Game2().p_MaxMultiplayerTimer()){
				t_seconds+=1;
			}
		}
		if(t_seconds!=this.m_multiplayerSeconds){
			m_multiplayerSeconds=t_seconds;
			p_UpdateMultiplayerTimerUI();
		}
		return 0;
	}
	/**
	 * Formats the seconds as "00:" plus a zero-padded value, so 7 shows "00:07" and 45 shows
	 * "00:45".
	 */
	public final int p_UpdateMultiplayerTimerUI(){
		String t_secondsText="00:";
		if(m_multiplayerSeconds<10){
			t_secondsText+="0";
		}
		t_secondsText+=String.valueOf(m_multiplayerSeconds);
		c_BaseNode t_levelTextNode=this.p_GetMNode(30,true);
		this.p_SetupFloatingLabel(t_levelTextNode,t_secondsText);
		return 0;
	}
	/**
	 * On the current level with popups allowed, it opens the piggy bank dialog if the bank needs
	 * activating and flag 20 is clear. If the bank is full, the dialog opens when flag 22 is set,
	 * or once on the set's first level, which is then remembered in flag 23.
	 */
	public final int p_UpdatePiggyBank(){
		boolean t_okay=c_AppScene.m_IsPopupOkay();
		boolean t_showingTutorial=p_IsShowingTutorial();
		boolean t_current=m_level==c_AppData.m_Player2().p_GetCurrentLevel() || m_level==c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
		boolean t_needsToBeActivated=c_PiggyBank.m_ShouldSetActive() && !c_AppData.m_GetFlag(20);
		boolean t_willBeFull=c_PiggyBank.m_IsActive() && c_PiggyBank.m_IsFull();
		if(t_okay && !t_showingTutorial && t_current){
			if(t_needsToBeActivated){
				new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("");
			}else{
				if(t_willBeFull){
					boolean t_firstLevelOpportunity=false;
					boolean t_isFirstLevel=m_level.m_Id==0;
					t_firstLevelOpportunity=t_isFirstLevel;
					boolean t_firstBannerWasShown=c_AppData.m_GetFlag(23);
					if(c_AppData.m_GetFlag(22) || (t_firstLevelOpportunity && !t_firstBannerWasShown)){
						new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("");
						c_AppData.m_SetFlag(22,false);
						if(t_firstLevelOpportunity){
							c_AppData.m_SetFlag(23,true);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Pads the title capsule by the height difference on each side. A capsule 72 high around a
	 * label 42 high gains 30 per side, so it is the label's width plus 60. Slicing scales with
	 * height over 64.
	 */
	public final int p_UpdateTitleCapsule(){
		c_LabelNode t_titleLabel=this.p_GetMLabel(30,true);
		c_SlicedImageNode t_titleCapsule=this.p_GetMSlicedImage(30,true);
		float t_extraWidth=t_titleCapsule.p_Height()-t_titleLabel.p_Height();
		t_titleCapsule.p_Width2(t_titleLabel.p_Width()+t_extraWidth*2.0f);
		t_titleCapsule.p_SetImageSlicing(0.5f,0.5f,t_titleCapsule.p_Height()/64.0f,t_titleCapsule.p_Height()/64.0f);
		if(m_level.m_Set.m_CircleBgColor==0){
			t_titleCapsule.p_ImageName2("title_bkgd_dark");
			t_titleLabel.p_Color2(16777215);
		}else{
			t_titleCapsule.p_ImageName2("title_bkgd_light");
			t_titleLabel.p_Color2(0);
		}
		return 0;
	}
	/**
	 * Mirrors the board's current word into capsule 600. Nothing happens after the exit or game
	 * over, or when the text is unchanged.
	 */
	public final int p_UpdateWordInPlay(String t_word){
		if(m_transitionedOut){
			return 0;
		}
		if(m_gameOver){
			return 0;
		}
		// The tap-warning flag is cleared once banner 810 is hidden with no pending actions, which
		// lets later words close the warnings again.
		if(m_showingTapWarning){
			c_BaseNode t_tapWarning=this.p_GetMRectangle(810,true);
			if(!t_tapWarning.p_Visible2() && !t_tapWarning.p_HasActions(0,true)){
				m_showingTapWarning=false;
			}
		}
		if(t_word.compareTo(m_wordInPlayDisplay)==0){
			return 0;
		}
		c_SlicedImageNode t_inPlaySlice=this.p_GetMSlicedImage(600,true);
		// An emptied word fades the capsule only when no animation is running. m_wordInPlayDisplay
		// is updated only then, so the fade is retried on a later frame.
		if(t_word.compareTo("")==0){
			if(t_inPlaySlice.p_Visible2()){
				if(!t_inPlaySlice.p_HasActions(0,true)){
					m_wordInPlayDisplay=t_word;
					t_inPlaySlice.p_FadeOut(0.25f,false,false,0);
				}
			}
		}else{
			// A new word flushes any pending found word first, so the label text replaced below
			// has already been delivered.
			if(!m_showingTapWarning && !m_multiplayer){
				p_CloseWarnings();
			}
			m_wordInPlayDisplay=t_word;
			this.p_SendWordFound();
			c_LabelNode t_inPlayLabel=this.p_GetMLabel(600,true);
			t_inPlayLabel.p_Color2(16777215);
			t_inPlayLabel.p_Text2(t_word);
			t_inPlayLabel.p_Visible(true);
			t_inPlayLabel.p_SetAnchor(0.5f,0.5f);
			t_inPlayLabel.p_SetScale(1.0f,1.0f);
			bb_enif.g_EnIf3((t_word.compareTo("")!=0),0.0f,t_inPlayLabel.p_Width());
			// The capsule is the label width plus 60% of the panel width, never narrower than the
			// panel. With a panel width of 72, a 100-wide label gives 143.2 and a 20-wide one
			// gives 72.
			float t_newWidth=t_inPlayLabel.p_Width();
			t_newWidth+=t_inPlaySlice.p_ManagedPanel2().p_Width()*0.6f;
			if(t_newWidth<t_inPlaySlice.p_ManagedPanel2().p_Width()){
				t_newWidth=t_inPlaySlice.p_ManagedPanel2().p_Width();
			}
			t_inPlaySlice.p_Width2(t_newWidth);
			t_inPlaySlice.p_Visible(true);
			t_inPlaySlice.p_Opacity2(1.0f);
			t_inPlayLabel.p_SetPosition(t_inPlaySlice.p_Width()*0.48f,t_inPlaySlice.p_Height()*0.59f);
		}
		return 0;
	}
	/**
	 * Shows the word, then parks it for p_SendWordFound after t_delay seconds. The
	 * p_UpdateWordInPlay call flushes any earlier pending word before these fields are
	 * overwritten.
	 */
	public final int p_WordFound2(String t_word,boolean t_extraWord,float t_delay,boolean t_duplicateExtraWord){
		p_UpdateWordInPlay(t_word);
		m_wordFound=t_word;
		m_extraWordFound=t_extraWord;
		m_duplicateExtraWordFound=t_duplicateExtraWord;
		m_wordFoundTimer=t_delay;
		return 0;
	}
}
