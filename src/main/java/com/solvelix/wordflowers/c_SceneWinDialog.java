/*
 * Runs the win dialog that follows a finished level. The constructor works out whether the level
 * ends a set and which reward is due, builds the panel tree, shows the icon bar and enters state
 * 1. From there p_State2 runs a chain of states: victory header, star redemption, flower progress,
 * bonus-word double-reward offer, piggy bank coin flight, gift box and next-level button.
 * p_SetNextState either switches at once or arms m_nextStateTimer, which p_OnUpdate2 counts down
 * only while the scene node is touchable. The button (node 40), enter or back calls p_Close, then
 * p_FinishClose and p_GotoNextScene start the next game or a completion dialog.
 */
package com.solvelix.wordflowers;

/**
 * The constructor, the state handlers and the per-frame update all share this state, so many
 * fields only hold meaningful values once a given state has run.
 */
class c_SceneWinDialog extends c_AppScene {
	c_Game m_game = null;
	c_GameLevel m_level = null;
	/**
	 * Seconds before the entry animation. The constructor raises it to at least 1.001, state 2
	 * lowers it by 0.2, and state 8 adds 0.3, 0.4 and 0.4 to chain the gift box steps.
	 */
	float m_delay = .0f;
	/**
	 * True on a first completion. It chooses the level counter value, the progress bar start and
	 * whether the end-of-set reward is given.
	 */
	boolean m_newComplete = false;
	boolean m_tournamentLocked = false;
	boolean m_piggyBankShouldSetActive = false;
	/**
	 * Coins still to be shown arriving in the bank. Each p_AnimateCoin call subtracts
	 * m_piggyCoinsDelta. Because state 20 animates ten coins, the delta is a tenth of the start,
	 * rounded down: 25 pending gives a delta of 2.
	 */
	int m_piggyCoinsPending = 0;
	int m_piggyCoinsDelta = 0;
	c_GameLevel m_nextLevel = null;
	boolean m_endOfSet = false;
	/**
	 * 0 means a coin reward, and 1, 2 and 3 are the special item rewards picked in the
	 * constructor. It selects the counter in p_SaveRewardData, the text in p_UpdateRewards and the
	 * close animation in p_Close.
	 */
	int m_rewardType = 0;
	int m_rewardCount = 0;
	/**
	 * Bitmask of icon bar icons. The same mask is passed to m_Show and m_Hide, so any bit added
	 * later (32, 32768, 65536, 524288) is also hidden on close.
	 */
	int m_iconsVisible = 0;
	boolean m_redeemStars = false;
	/**
	 * Current state number. p_State2 ignores a request for the state already current.
	 */
	int m_state = 0;
	float m_nextStateTimer = .0f;
	c_SlicedImageNode m_dialog = null;
	/**
	 * Progress fill before this level and one level's share, both set in p_SetupProgressBar.
	 */
	float m_baseBarPercent = .0f;
	float m_barTickPercent = .0f;
	/**
	 * Countdown and total length of the bar animation that p_OnUpdate2 runs once state 3 sets
	 * m_updatingBar.
	 */
	float m_barAnimTimer = .0f;
	float m_barAnimTime = .0f;
	/**
	 * Time offset used by later states to turn absolute timings into delays from the moment each
	 * state starts.
	 */
	float m_timeElapsed = .0f;
	boolean m_updatingBar = false;
	/**
	 * Factor applied to bonus-word coins in states 5 and 28. It is reset to 1 except when a
	 * rewarded ad completes.
	 */
	int m_bonusRewardMultiplier = 1;
	/**
	 * When true, state 5 skips its own extra-word redeem.
	 */
	boolean m_extraWordsRedeemed = false;
	c_SceneDoubleBonusDialog m_doubleDialog = null;
	/**
	 * Set by the ad events in p_OnEvent and read by state 27 in p_OnUpdate2 once the ad scene
	 * closes.
	 */
	boolean m_adComplete = false;
	boolean m_adShown = false;
	boolean m_adEndFailed = false;
	boolean m_watchAdStarted = false;
	/**
	 * Limits the auto interstitial in state 6 to one show. A started rewarded ad in state 27 also
	 * sets it.
	 */
	boolean m_showAdDone = false;
	c_SceneNoAdsDialog m_noAdDialog = null;
	/**
	 * Set once state 20 has run, so state 6 does not repeat the piggy sequence and can unlock the
	 * leaderboard button.
	 */
	boolean m_piggybankDone = false;
	boolean m_autoShowedAd = false;
	/**
	 * Whether the bank was full when state 19 ran. A full bank makes coins bounce off instead of
	 * being counted.
	 */
	boolean m_piggyBankFull = false;
	/**
	 * Three piggy timers that p_OnUpdate2 runs in order: wait, then fill, then a short pulse.
	 */
	float m_piggyBankWaitTimer = .0f;
	float m_piggyBankFillTimer = .0f;
	/**
	 * Delayed coin sounds queued in state 20 and p_AnimateCoin, kept so p_Close can stop any that
	 * have not played.
	 */
	c_EnStack150 m_piggyBankSounds = null;
	float m_piggyBankPulseTimer = .0f;
	int m_nextState = 0;
	boolean m_done = false;
	/**
	 * Hold in seconds after p_Close before p_FinishClose runs. It stays 0 when no reward animation
	 * plays.
	 */
	float m_finishTimer = .0f;
	/**
	 * Set by p_FinishClose when an interstitial is due. The next scene then waits until the dialog
	 * fade ends.
	 */
	boolean m_loadNextScene = false;
	boolean m_piggyBankFilling = false;
	/**
	 * Builds the scene for t_game. t_complete marks a first completion, and t_delay is the wait
	 * before the entry animation. The reward is chosen and saved before the panels are built.
	 * State 1 is entered only after p_SetupPanels and p_AutoGenScene, because it looks up the
	 * built nodes by id.
	 */
	public final c_SceneWinDialog m_SceneWinDialog_new(c_Game t_game,boolean t_complete,float t_delay) {
		super.m_AppScene_new("win dialog");
		this.m_game = t_game;
		this.m_level = t_game.p_Level();
		m_delay = t_delay;
		m_newComplete = t_complete;
		// The tournament state stays locked from here until state 2 unlocks it. A fresh
		// leaderboard is requested so ranks can be shown.
		if(c_TournamentManager.m_GetLeaderboardAvailable()) {
			c_TournamentManager.m_LockState();
			m_tournamentLocked = true;
			c_TournamentManager.m_RequestLeaderboard();
		}
		// Read before any coins are added here. p_SetupPanels uses it to create the coin image
		// even when the bank is not active yet.
		m_piggyBankShouldSetActive = c_PiggyBank.m_ShouldSetActive();
		if(!c_PiggyBank.m_IsFull()) {
			// The per-level coin count is passed to m_AddCoins, and its return value is kept as
			// the amount still to animate. When the bank is full, nothing is added and pending
			// stays 0.
			m_piggyCoinsPending = c_PiggyBank.m_AddCoins(m_piggyCoinsPending=c_PiggyBank.m_GetNumCoinsPerLevel(t_game));
			m_piggyCoinsDelta = m_piggyCoinsPending/10;
		}
		c_EventManager.m_CallEvent(10074,null,null,null);
		c_EventManager.m_CallEvent(10021,null,null,null);
		m_nextLevel = m_level.p_GetNextLevel();
		// With flag 11 set, a veteran level ends a set every 20 ids: id 40 does, id 41 does not. A
		// non-veteran level ends the set when it has no next level. Without the flag, only a
		// missing next level counts.
		if(c_AppData.m_GetFlag(11)) {
			if(m_level.m_VeteranId>0 && m_level.m_VeteranId%20==0 || m_level.m_VeteranId<=0 && m_nextLevel==null) {
				m_endOfSet = true;
			}
		} else {
			if(m_nextLevel==null) {
				m_endOfSet = true;
			}
		}
		if(m_newComplete && m_endOfSet) {
			// the first special reward that still has items left wins, otherwise coins
			int t_rewardItemId = 0;
			if(m_level.m_GameId==c_AppData.m_GetItem(91) && c_AppData.m_GetItem(91)!=0 && c_AppData.m_GetItem(94)==0 && c_AppData.m_GetItem(107)!=0) {
				t_rewardItemId = 107;
				m_rewardType = 1;
			} else {
				if(m_level.m_GameId==c_AppData.m_GetItem(90) && c_AppData.m_GetItem(90)!=0 && c_AppData.m_GetItem(93)==0 && c_AppData.m_GetItem(108)!=0) {
					t_rewardItemId = 108;
					m_rewardType = 2;
				} else {
					if(m_level.m_GameId==c_AppData.m_GetLevelBee() && c_AppData.m_GetLevelBee()!=0 && c_AppData.m_GetItem(100)==0 && c_AppData.m_GetItem(102)==1 && c_AppData.m_GetItem(104)!=0) {
						t_rewardItemId = 104;
						m_rewardType = 3;
					} else {
						m_rewardType = 0;
						t_rewardItemId = 18;
					}
				}
			}
			// The count is the value stored under the chosen item id. p_SaveRewardData then
			// credits it to the matching counter or grants it as coins.
			m_rewardCount = c_AppData.m_GetItem(t_rewardItemId);
			p_SaveRewardData(m_rewardType,m_rewardCount);
		}
		// Runs before the panels are built. p_Close later adjusts skipped-next by -2, against the
		// +1 here.
		p_AdjustItems();
		p_SetupPanels();
		p_AutoGenScene();
		// Base icons. Later bits: 32 for bonus words on a completion, 65536 with level stars,
		// 32768 with a leaderboard, and 524288 in state 19.
		m_iconsVisible = 8|4096|8192;
		// First completions wait 3.0 s before the dictionary timer and replays 1.5 s, with the
		// second argument inverted between the two cases.
		c_IconBar.m_SetDictionaryTimer(bb_enif.g_EnIf3(t_complete,3.0f,1.5f),bb_enif.g_EnIf4(t_complete,false,true));
		if(t_game.p_OtherValidWords().p_Length()!=0 && t_complete) {
			m_iconsVisible|=32;
		}
		// Star redemption only runs when online. With a tournament available and item 139
		// positive, the icon starts at the previous rank, which state 17 can animate up with
		// p_AnimateRankUp.
		if(c_LevelStars.m_Enabled2()) {
			m_redeemStars = c_AppData.m_IsOnline();
			m_iconsVisible|=65536;
			if(c_TournamentManager.m_GetLeaderboardAvailable()) {
				m_iconsVisible|=32768;
				// The rank appears 1.5 s after the dialog delay.
				float t_time = m_delay+1.5f;
				if(c_TournamentManager.m_GetAvailable() && c_AppData.m_GetItem(139)>0) {
					c_IconBar.m_GetWinLeaderboardIcon().p_ShowWithPreviousRank(t_time);
				} else {
					c_IconBar.m_GetWinLeaderboardIcon().p_ShowWithCurrentRank(t_time);
				}
			}
		} else {
			if(c_TournamentManager.m_GetLeaderboardAvailable()) {
				m_iconsVisible|=32768;
				float t_time2 = m_delay+1.5f;
				c_IconBar.m_GetWinLeaderboardIcon().p_ShowWithCurrentRank(t_time2);
			}
		}
		c_IconBar.m_Show(m_iconsVisible,true);
		// Keeps m_delay-0.8 and m_delay-1.0, used in state 1, positive: at 1.001 they are 0.201
		// and 0.001.
		if(m_delay<1.01f) {
			m_delay = 1.001f;
		}
		// A zero time means state 1 runs now, inside the constructor.
		p_SetNextState(1,.0f);
		c_EngineApp.m_AddForegroundScene(this);
		// The icon bar takes this scene's z-order and stays touchable until p_OnUpdate2 resets
		// both after closing.
		c_IconBar.m_SetZOrder(p_GetSceneZOrder());
		c_IconBar.m_IconsTouchable(true);
		c_EnAppModule.m_HandleAppModulesShowIcons("win_start");
		// Watched events are delivered to p_OnEvent. The three ad events are only watched from
		// state 27 on.
		p_EventWatcher().p_WatchEvent(10014);
		p_EventWatcher().p_WatchEvent(10141);
		p_EventWatcher().p_WatchEvent(10140);
		return this;
	}
	/**
	 * Base setup only. Every win field keeps its default value.
	 */
	public final c_SceneWinDialog m_SceneWinDialog_new2() {
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Bookkeeping on entry: skipped-next +1, item 27 +1, and an interstitial is fetched when the
	 * ad module asks for one.
	 */
	public final int p_AdjustItems() {
		c_AppData.m_AdjustSkippedNext(1);
		c_AppData.m_AdjustItem(27,1);
		if(c_AppAds.m_GetShouldFetchInterstitialAd(5,0)) {
			c_AppAds.m_FetchInterstitialAd();
		}
		return 0;
	}
	/**
	 * Flies one coin into the piggy bank button. The coin starts two button widths right of the
	 * button centre and 300 above its target, a quarter down the button. It curves in over 0.65 s
	 * after t_delay and shrinks to 0.85 during the last 0.3 s. A coin sound is queued for the
	 * arrival time.
	 */
	public final int p_AnimateCoin(int t_coinId,float t_delay) {
		c_ButtonNode t_btnPiggyBank = c_IconBar.m_GetPiggyBankButton();
		float t_w = t_btnPiggyBank.p_Width();
		float t_h = t_btnPiggyBank.p_Height();
		float t_x = t_btnPiggyBank.p_AbsoluteX()+t_w/2.0f;
		float t_y = t_btnPiggyBank.p_AbsoluteY()+t_h/4.0f;
		float t_coinWP = p_GetMImage(314,true).p_Width();
		c_BaseNode t_coin = c_ImageNode.m_CreateImageNode2(m_dialog,0,t_x+t_w*2.0f,t_y-300.0f,t_coinWP,t_coinWP,"coin",16777215,.0f,.0f,1.0f,1.0f,false);
		t_coin.p_SetAnchor(0.5f,0.5f);
		t_coin.p_LocalZ(1000);
		t_coin.p_GlobalZ(9999);
		// The bank is raised above the coins' global z of 9999 so they pass behind it and seem to
		// drop in.
		c_IconBar.m_AdjustPiggyBankZOrder(10000);
		// A slightly randomised curve value below -0.1, so the ten coins do not follow the same
		// path.
		float t_degY = -0.1f-bb_random.g_Rnd3(0.02f);
		m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("piggybank_coin",t_delay+0.65f,0,0,true,0,null,null));
		c_ScaleAction.m_CreateScaleAction2(t_coin,0.85f,0.85f,0.3f,2).p_Delayed(t_delay+0.65f-0.3f);
		c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coin,t_x,t_y,t_degY,0.65f,8).p_Delayed(t_delay);
		// A full bank takes no coins. After arriving, each coin curves 250 px away, odd ids to the
		// right with the curve flipped. It grows to 1.2 and fades over its last 0.2 s. Otherwise
		// it vanishes on arrival.
		if(m_piggyBankFull) {
			float t_dx = t_x-250.0f;
			float t_dy = -0.2f-bb_random.g_Rnd3(0.1f);
			if(((t_coinId)%2)!=0) {
				t_dx = t_x+250.0f;
				t_dy*=-1.0f;
			}
			c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coin,t_dx,t_y,t_dy,0.65f,0).p_Delayed(t_delay+0.65f);
			c_ScaleAction.m_CreateScaleAction2(t_coin,1.2f,1.2f,0.65f,2).p_Delayed(t_delay+0.65f);
			c_FadeAction.m_CreateFadeAction2(t_coin,0.0f,0.2f,655362).p_Delayed(t_delay+0.65f+0.65f-0.2f);
		} else {
			c_FadeAction.m_CreateFadeAction2(t_coin,0.0f,0.0f,655362).p_Delayed(t_delay+0.65f+0.0f);
		}
		// The display shows the bank total minus what is still pending, so it climbs one step at
		// each coin's arrival. Example: 30 coins with a delta of 3 show 3, 6 and so on up to 30.
		m_piggyCoinsPending-=m_piggyCoinsDelta;
		c_IconBar.m_UpdatePiggyBankDisplay(c_PiggyBank.m_GetNumCoins()-m_piggyCoinsPending,t_delay+0.65f,!m_piggyBankFull);
		return 0;
	}
	/**
	 * The offer needs four things: the app setting must allow it, there must be at least the
	 * minimum number of bonus words, the game must be single-player, and a rewarded ad must be
	 * ready. State 4 calls this.
	 */
	public final boolean p_CanOfferDoubleBonus() {
		if(!c_AppData.m_CanShowDoubleBonusCoinsOffer()) {
			return false;
		}
		if(m_game.p_OtherValidWords().p_Length()<c_AppData.m_GetDoubleBonusCoinsMinBonusWords()) {
			return false;
		}
		if(m_game.p_Multiplayer()) {
			return false;
		}
		return c_AppAds.m_GetRewardedAdReady();
	}
	/**
	 * Runs once, guarded by m_done. On an end-of-set first completion it animates the reward:
	 * special items pulse and fade with a 0.5 s hold, and coins fly from node 46 to the icon bar
	 * with a 1.0 s hold. Queued piggy sounds are stopped. With no hold, p_FinishClose runs at
	 * once. Otherwise p_OnUpdate2 calls it when the hold ends.
	 */
	public final int p_Close() {
		if(!m_done) {
			c_AppData.m_AdjustSkippedNext(-2);
			if(m_newComplete) {
				if(m_newComplete) {
					int t_id = m_level.m_GameId;
					// Game ids 1 and 2 move onboarding to steps 3 and 5. Other ids leave it alone.
					if(t_id==1) {
						c_AppData.m_SetOnboardingStep(3);
					} else {
						if(t_id==2) {
							c_AppData.m_SetOnboardingStep(5);
						}
					}
				}
				if(m_newComplete && m_endOfSet) {
					if(m_rewardType==1 || m_rewardType==2 || m_rewardType==3) {
						m_dialog.p_GetMImage(254,true).p_Pulse(0.25f,1.25f,0);
						c_SoundManager.m_PlaySound2("collect_coin",0,1.0f,0,false,false);
						m_dialog.p_GetMNode(250,true).p_FadeOut(0.25f,false,false,0);
						m_dialog.p_GetMButton(40,true).p_FadeOut(0.25f,false,false,0);
						m_finishTimer = 0.5f;
					} else {
						c_BaseNode t_rewardCoins = p_GetMNode(46,true);
						c_IconBar.m_CoinsAdded(m_rewardCount,t_rewardCoins.p_AbsoluteX(),t_rewardCoins.p_AbsoluteY(),t_rewardCoins.p_AbsoluteWidth(),t_rewardCoins.p_AbsoluteHeight(),false,0.0f);
						// p_SaveRewardData added these coins to the pending display. They are
						// removed here and the count zeroed, so p_OnDestroy does not subtract them
						// a second time.
						c_IconBar.m_AdjustPendingCoins(-m_rewardCount);
						m_rewardCount = 0;
						m_dialog.p_GetMButton(40,true).p_FadeOut(0.25f,false,false,0);
						m_finishTimer = 1.0f;
					}
				}
			}
			if(m_piggyBankSounds!=null) {
				c_EnStackEnumerator33 t_=m_piggyBankSounds.p_ObjectEnumerator();
				while(t_.p_HasNext()) {
					c_SoundId t_id_ = t_.p_NextObject();
					if(t_id_!=null) {
						c_SoundManager.m_StopSound(t_id_);
					}
				}
				m_piggyBankSounds.p_Clear();
			}
			// Sends the bank back from its win-screen spot, where state 19 moved it.
			c_IconBar.m_SetPiggyToWinScreenPosition(false);
			m_done = true;
			if(m_finishTimer<=0.0f) {
				p_FinishClose();
			}
		}
		return 0;
	}
	/**
	 * Fades the dialog and hides this scene's icons. If m_CheckShowRating returns false, no
	 * interstitial was auto-shown in state 7, and one will show, the ad is flagged. The next scene
	 * then waits in p_OnUpdate2 for the fade to end. In every other case the next scene starts at
	 * once.
	 */
	public final int p_FinishClose() {
		m_dialog.p_FadeOut(0.25f,false,false,0);
		c_IconBar.m_Hide(m_iconsVisible,true);
		if(!c_AppData.m_CheckShowRating() && !m_autoShowedAd && c_AppAds.m_GetWillShowInterstitialAd()) {
			c_AppAds.m_SetNeedToShowInterstitialAd(true);
			m_loadNextScene = true;
		} else {
			p_GotoNextScene();
		}
		return 0;
	}
	/**
	 * Uses the player's next level when none was found earlier, and opens the completion dialog
	 * when there is still none.
	 */
	public final int p_GotoNextScene() {
		m_loadNextScene = false;
		if(m_nextLevel==null) {
			m_nextLevel = c_AppData.m_Player2().p_GetNextLevel();
		}
		if(m_nextLevel!=null) {
			new c_SceneGame().m_SceneGame_new(m_nextLevel,false,false,false,false);
		} else {
			new c_SceneCompletionDialog().m_SceneCompletionDialog_new();
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack() {
		// Back only closes while the dialog is visible and not animating. It always reports the
		// key as handled.
		if(!m_done && m_dialog.p_Visible2() && !m_dialog.p_HasActions(0,true)) {
			p_Close();
		}
		return true;
	}
	@Override
	public final int p_OnDestroy() {
		// Coins granted in p_SaveRewardData but never flown in by p_Close are removed from the
		// icon bar's pending total here.
		if(m_rewardType==0 && m_rewardCount>0) {
			c_IconBar.m_AdjustPendingCoins(-m_rewardCount);
			m_rewardCount = 0;
		}
		return 0;
	}
	@Override
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3) {
		if(t_event==10001) {
			m_adShown = true;
		} else {
			if(t_event==10002) {
				if(t_data!=null && !t_data.p_GetBool2()) {
					m_adEndFailed = true;
				}
			} else {
				if(t_event==10010) {
					m_adComplete = true;
					int t_bonusCoins = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19);
					c_AppData.m_SetPendingDoubleBonusReward(t_bonusCoins,(c_AppData.m_GetDoubleBonusCoinsMultiplier()-1)*t_bonusCoins);
				} else {
					if(t_event==10140) {
						if(p_GetMButton(300,true)==null) {
							return 0;
						}
					} else {
						if(t_event==10141) {
							// A false value on 10141 only bloops the button and leaves it in
							// place.
							if(p_GetMButton(300,true)!=null && !t_data.p_GetBool2()) {
								p_GetMButton(300,true).p_Bloop(0.4f,256);
								return 0;
							}
							if(p_GetMButton(300,true)==null) {
								return 0;
							}
						} else {
							// Any other event, or a 10014 without "bank" in its text, returns
							// without touching the button.
							if(t_event!=10014 || t_data==null || t_data.p_GetString3().indexOf("bank")==-1 || p_GetMButton(300,true)==null) {
								return 0;
							}
						}
					}
					p_GetMButton(300,true).p_ShrinkOut(0.25f,0);
				}
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key) {
		// Enter acts like tapping the next button, node 40.
		if(t_key.compareTo("enter")==0) {
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_data,c_EventData t_data2) {
		// After closing, every tap is ignored, so a second tap cannot close or open dialogs again.
		if(m_done) {
			return 0;
		}
		if(t_nodeId==40) {
			p_Close();
		} else {
			// Nodes 300 and 315 both pulse button 300, unless it is already animating, and open
			// the piggy bank dialog.
			if(t_nodeId==300 || t_nodeId==315) {
				c_BaseNode t_node = p_GetMButton(300,true);
				if(t_node!=null && !t_node.p_HasActions(0,true)) {
					t_node.p_Pulse(0.25f,t_node.p_ScaleX()*1.2f,0);
				}
				new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("win");
			}
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed) {
		if(m_done) {
			if(m_finishTimer>0.0f) {
				m_finishTimer-=t_elapsed;
				if(m_finishTimer>0.0f) {
					return 0;
				}
				p_FinishClose();
			}
			// Waits for the fade started in p_FinishClose. Until then the scene stays in the
			// foreground.
			if(!m_dialog.p_HasActions(0,true)) {
				c_IconBar.m_ResetZOrder();
				c_IconBar.m_IconsTouchable(false);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				if(m_loadNextScene) {
					p_GotoNextScene();
				}
			}
			return 0;
		}
		// The wait (0.81 s from state 20) holds the fill back. The fill (0.8 s) then arms a 0.2 s
		// pulse. When the pulse ends, the display refreshes, the z-order is restored, bank changes
		// resume, and particles show if flag 22 is set.
		if(m_piggyBankWaitTimer>0.0f) {
			m_piggyBankWaitTimer-=t_elapsed;
		} else {
			if(m_piggyBankFillTimer>0.0f) {
				m_piggyBankFillTimer-=t_elapsed;
				if(!m_piggyBankFull && !m_piggyBankFilling) {
					m_piggyBankFilling = true;
				}
				if(m_piggyBankFillTimer<=0.0f) {
					m_piggyBankPulseTimer = 0.2f;
				}
			} else {
				if(m_piggyBankPulseTimer>0.0f) {
					m_piggyBankPulseTimer-=t_elapsed;
					if(m_piggyBankPulseTimer<=0.0f) {
						c_IconBar.m_GetPiggyBankButton().p_Pulse(0.25f,1.25f,0);
						c_IconBar.m_UpdatePiggyBankDisplay(-1,0.0f,false);
						c_IconBar.m_ResetPiggyBankZOrder();
						c_IconBar.m_PiggyBankSuspendChanges(false);
						if(c_AppData.m_GetFlag(22)) {
							c_IconBar.m_ShowPiggyBankParticles();
						}
					}
				}
			}
		}
		// While the scene node is not touchable, state timers and dialog polling pause. Piggy
		// timers and the close path above still run.
		if(p_SceneNode()==null || !p_SceneNode().p_Touchable()) {
			return 0;
		}
		if(m_nextStateTimer>0.0f) {
			m_nextStateTimer-=t_elapsed;
			if(m_nextStateTimer<=0.0f) {
				p_State2(m_nextState);
			}
		}
		// Result 1 goes to the rewarded ad in state 27. Collect (2) and dismiss both keep a factor
		// of 1 and mark the words as redeemed, so state 5 skips its own redeem.
		if(m_state==26) {
			if(m_doubleDialog!=null && m_doubleDialog.p_Resolved()) {
				int t_dialogResult = m_doubleDialog.p_GetResult();
				m_doubleDialog = null;
				int t_bw = m_game.p_OtherValidWords().p_Length();
				int t_bc = t_bw*c_AppData.m_GetItem(19);
				int t_mult = c_AppData.m_GetDoubleBonusCoinsMultiplier();
				if(t_dialogResult==1) {
					c_DoubleBonusOfferPTAnalyticEvent.m_WatchClicked(t_bw,t_bc,t_mult);
					p_SetNextState(27,0.0f);
				} else {
					if(t_dialogResult==2) {
						c_DoubleBonusOfferPTAnalyticEvent.m_CollectClicked(t_bw,t_bc,t_mult);
					} else {
						c_DoubleBonusOfferPTAnalyticEvent.m_Dismissed(t_bw,t_bc,t_mult);
					}
					m_bonusRewardMultiplier = 1;
					m_extraWordsRedeemed = true;
					p_SetNextState(5,0.0f);
				}
			}
		} else {
			if(m_state==27) {
				// Waits for the ad scene to close. The multiplier applies only if the ad
				// completed. An ad that showed without failing but did not complete counts as
				// closed early, and anything else counts as failed. A completed ad with a
				// multiplier above 1 goes to state 28. Closed early, or completed at x1, goes to
				// state 5. A failure goes to the no-ad dialog, state 29.
				if(m_watchAdStarted && !c_SceneAd.m_IsOpen()) {
					m_watchAdStarted = false;
					m_bonusRewardMultiplier = bb_enif.g_EnIf2(m_adComplete,c_AppData.m_GetDoubleBonusCoinsMultiplier(),1);
					boolean t_adShownFlag = m_adShown && !m_adEndFailed;
					int t_bw2 = m_game.p_OtherValidWords().p_Length();
					int t_bc2 = t_bw2*c_AppData.m_GetItem(19);
					int t_mult2 = c_AppData.m_GetDoubleBonusCoinsMultiplier();
					if(m_adComplete) {
						c_AppData.m_MarkDoubleBonusRvWatched();
						c_DoubleBonusOfferPTAnalyticEvent.m_RewardGranted(t_bw2,t_bc2,t_mult2,(t_mult2-1)*t_bc2,t_bc2*t_mult2);
					} else {
						if(t_adShownFlag) {
							c_DoubleBonusOfferPTAnalyticEvent.m_AdClosedEarly(t_bw2,t_bc2,t_mult2);
						} else {
							c_DoubleBonusOfferPTAnalyticEvent.m_AdFailed(t_bw2,t_bc2,t_mult2,p_RvUnavailableReason("no_fill"));
						}
					}
					if(m_adComplete && m_bonusRewardMultiplier>1) {
						p_SetNextState(28,0.0f);
					} else {
						if(m_adComplete || t_adShownFlag) {
							p_SetNextState(5,0.0f);
						} else {
							p_SetNextState(29,0.0f);
						}
					}
				}
			} else {
				if(m_state==29) {
					if(m_noAdDialog!=null && m_noAdDialog.p_Resolved()) {
						m_noAdDialog = null;
						p_SetNextState(5,0.0f);
					}
				}
			}
		}
		// Adds one level's share over m_barAnimTime. Example: with 10 levels and a base of 0.3,
		// after 0.15 s of 0.3 s the bar reads 0.3 + 0.1 * 0.5 = 0.35. The timer stops at 0, so the
		// bar ends at exactly base plus tick.
		if(m_updatingBar && m_barAnimTimer>0.0f) {
			m_barAnimTimer-=t_elapsed;
			if(m_barAnimTimer<=0.0f) {
				m_barAnimTimer = 0.0f;
			}
			float t_pc = m_barAnimTime-m_barAnimTimer;
			p_SetProgressBar(m_baseBarPercent+m_barTickPercent*(t_pc/m_barAnimTime));
		}
		return 0;
	}
	/**
	 * Offline takes priority over the reason passed in by the ad path.
	 */
	public final String p_RvUnavailableReason(String t_adsReason) {
		if(!c_Reachability.m_IsOnline()) {
			return "offline";
		}
		return t_adsReason;
	}
	/**
	 * Type 0 grants the coins at once, tagged with the game id, and adds them to the pending
	 * display for p_Close to fly in. Types 1 to 3 add the count to items 94, 93 and 100. Any other
	 * type changes nothing.
	 */
	public final int p_SaveRewardData(int t_type,int t_count) {
		int t_id = 0;
		if(t_type==1) {
			t_id = 94;
		} else {
			if(t_type==2) {
				t_id = 93;
			} else {
				if(t_type==3) {
					t_id = 100;
				} else {
					if(t_type==0) {
						c_AppData.m_GiveCoins(t_count,"set",m_game.p_Id());
						c_IconBar.m_AdjustPendingCoins(t_count);
					}
					return 0;
				}
			}
		}
		c_AppData.m_AdjustItem(t_id,t_count);
		return 0;
	}
	/**
	 * A time of zero or less switches now, so states can chain within one call. Otherwise the
	 * state is stored for p_OnUpdate2, and a later call replaces any pending switch.
	 */
	public final int p_SetNextState(int t_next,float t_time) {
		if(t_time<=0.0f) {
			p_State2(t_next);
		} else {
			m_nextState = t_next;
			m_nextStateTimer = t_time;
		}
		return 0;
	}
	/**
	 * The four visible petal layers always share one fill. Slice 121 is set separately in states 1
	 * and 21.
	 */
	public final int p_SetProgressBar(float t_percent) {
		p_GetMCircleSlice(122,true).p_SlicePercent2(t_percent);
		p_GetMCircleSlice(123,true).p_SlicePercent2(t_percent);
		p_GetMCircleSlice(124,true).p_SlicePercent2(t_percent);
		p_GetMCircleSlice(125,true).p_SlicePercent2(t_percent);
		return 0;
	}
	/**
	 * Declares the panel tree by the ids used elsewhere: 10 dialog, 20 sunburst, 70 victory
	 * header, 100 flower group with labels 200 to 230 and slices 121 to 125, 250 gift box with
	 * reward nodes 253 to 257 and coin source 46, 320 double reward, and 40 next button. The
	 * rectangle and several groups start hidden until their states show them.
	 */
	public final int p_SetupPanels() {
		c_Panel t_mainPanel = p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialogPanel = c_Panel.m_AddMSlicedImagePanel(t_mainPanel,0.0f,0.0f,640.0f,960.0f,0,10,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMParticlePanel(t_dialogPanel,0.0f,0.0f,1.0f,1.0f,30,30,"0petal5");
		c_Panel t_panel = c_Panel.m_AddMImagePanel(t_dialogPanel,0.0f,0.0f,768.0f,768.0f,30,20,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
		t_panel.p_Visible(false).p_Anchor(0.5f,0.5f);
		t_panel = c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,736.0f,640.0f,224.0f,124,50);
		c_Panel.m_AddMSpinePanel(t_panel,0.0f,0.0f,1.0f,1.0f,126,70,"victory_header","victory_header","","").p_Visible(false);
		c_Panel.m_AddMParticlePanel(t_panel,0.0f,0.0f,1.0f,1.0f,126,70,"vic_sparkle").p_Visible(false).p_LocalZ(1);
		t_panel = c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,0.0f,640.0f,512.0f,30,90);
		t_panel = c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,512.0f,512.0f,126,100).p_Visible(false).p_Anchor(0.5f,0.5f);
		String t_setName = m_level.m_Set.m_DisplayName;
		c_Panel t_label = c_Panel.m_AddMNodePanel(t_panel,0.0f,-21.0f,300.0f,63.0f,30,210).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_label,0.0f,0.0f,300.0f,63.0f,30,210,t_setName,"hdr",63.0f,16777215,0,0,false,false).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_label,0.0f,4.0f,300.0f,63.0f,30,200,t_setName,"hdr",63.0f,0,0,0,false,false).p_Alpha2(0.5f).p_LocalZ(1);
		// First completions show id/count and replays show id+1, so id 4 in a 10-level set gives
		// 4/10 or 5/10. State 4 later rewrites it to id+1.
		String t_levelCount = String.valueOf(m_newComplete?m_level.m_Id:m_level.m_Id+1)+"/"+String.valueOf(m_level.m_Set.p_GetLevelCount());
		t_label = c_Panel.m_AddMNodePanel(t_panel,0.0f,32.0f,300.0f,42.0f,30,230).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_label,0.0f,0.0f,300.0f,42.0f,30,230,t_levelCount,"hdr",42.0f,16777215,0,0,false,false).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_label,0.0f,4.0f,300.0f,42.0f,30,220,t_levelCount,"hdr",42.0f,0,0,0,false,false).p_Alpha2(0.5f).p_LocalZ(1);
		c_Panel t_flowerPanel = c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,512.0f,512.0f,30,120,"flower_petals_glass",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_progressPanel = c_Panel.m_AddMCircleSlicePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,121,"flower_petals_color",1,-1,false);
		t_progressPanel.p_Anchor(0.5f,0.5f).p_Visible(false).p_Additive(true).p_Alpha2(0.3f);
		c_Panel.m_AddMCircleSlicePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,122,"flower_petals_color",1,-1,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMCircleSlicePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,123,"flower_petals_color_light",1,-1,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMCircleSlicePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,124,"flower_petals_lines",1,-1,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMCircleSlicePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,125,"flower_petals_color_outlines",1,-1,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,126,"flowers_petals_reflections",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,130,"flower_center_color",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,131,"flower_center_color_light",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_flowerPanel,0.0f,0.0f,512.0f,512.0f,30,132,"flower_center_reflections",-1,0.0f,0.0f,1.0f,1.0f);
		t_panel = c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,140.0f,140.0f,30,250).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,140.0f,140.0f,26,251,"gift_blue_bottom",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,140.0f,140.0f,26,252,"gift_blue_lid",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.125f,0.43f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,140.0f,140.0f,26,258,"gift_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Alpha2(0.2f);
		c_Panel.m_AddMParticlePanel(t_panel,0.0f,0.0f,1.0f,1.0f,30,260,"wsfx_dailyopen").p_Visible(false);
		t_panel = c_Panel.m_AddMNodePanel(t_panel,0.0f,15.0f,220.0f,220.0f,28,253).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		t_panel.p_Scale(0.35f,0.35f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,250.0f,250.0f,28,254,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel t_label2 = c_Panel.m_AddMLabelPanel(t_panel,0.0f,-40.0f,200.0f,50.0f,28,257,"100","hdr",70.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_label2,0.0f,3.0f,200.0f,50.0f,30,256,"100","hdr",70.0f,0,0,0,false,false).p_Alpha2(0.33f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMNodePanel(t_label2,90.0f,0.0f,30.0f,30.0f,30,46);
		t_panel = c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,0.0f,360.0f,360.0f,126,320);
		t_panel.p_Anchor(0.5f,0.5f).p_Visible(false).p_LocalZ(5);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,-55.0f,360.0f,350.0f,126,321,"rv_double_reward/light_rays",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Alpha2(0.9f).p_LocalZ(-3);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,-55.0f,300.0f,300.0f,126,322,"rv_double_reward/glow_coin",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,45.0f,130.0f,216.0f,126,324,"rv_double_reward/ribbon_green",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,-55.0f,156.0f,154.0f,126,323,"rv_double_reward/coin_1",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,48.0f,130.0f,56.0f,30,325,"+10","hdr",40.0f,16777215,0,0,false,false).p_LocalZ(2);
		// The button starts with GameId+1. Later, state 9 shows GameId and state 11 restores
		// GameId+1 as the increment effect.
		String t_text = "LEVEL "+String.valueOf(m_level.m_GameId+1);
		t_panel = c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,0.0f,640.0f,200.0f,28,40);
		t_panel = c_Panel.m_AddMButtonPanel(t_panel,0.0f,20.0f,320.0f,100.0f,122,40,"","click",false,0.0f,false).p_Anchor(0.5f,0.5f);
		t_panel.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,40,t_text,"hdr",38.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,45,"","hdr",34.0f,16777215,0,0,false,false);
		c_Panel.m_AddMSpinePanel(t_panel,28.0f,-4.0f,1.0f,1.0f,22,22226,"butterfly","butterfly","landed1","");
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,22222,"button_play_base",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,22223,"button_play_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,22224,"button_play_pressed",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,320.0f,100.0f,0,22225,"button_play_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		// Image 314 stays hidden. p_AnimateCoin only reads its width to size each coin.
		if(c_PiggyBank.m_IsActive() || m_piggyBankShouldSetActive) {
			c_Panel.m_AddMImagePanel(t_dialogPanel,0.0f,0.0f,60.0f,60.0f,126,314,"coin",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		}
		c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,0.0f,420.0f,150.0f,380,305);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * The start fill is the share of levels before this one: id/count on a first completion,
	 * (id+1)/count on a replay. Each tick adds 1/count, so id 3 of 8 on a first completion goes
	 * from 0.375 to 0.5 in state 3.
	 */
	public final int p_SetupProgressBar() {
		if(m_newComplete) {
			m_baseBarPercent = (float)m_level.m_Id/(float)m_level.m_Set.p_GetLevelCount();
		} else {
			m_baseBarPercent = (float)(m_level.m_Id+1)/(float)m_level.m_Set.p_GetLevelCount();
		}
		m_barTickPercent = 1.0f/(float)m_level.m_Set.p_GetLevelCount();
		m_barAnimTimer = 0.3f;
		m_barAnimTime = 0.3f;
		p_SetProgressBar(m_baseBarPercent);
		return 0;
	}
	/**
	 * Switching cancels any pending timed switch. Main order: 1 setup; 2 header; 17 and 18 with
	 * stars, or 22 and 23 without; 21 flower; 24 and 25 on first completions; 3 bar; 4 counter; 26
	 * to 29 offer; 5 extra words; 6 hub for 7 ad, 19 and 20 piggy, 8 gift; then 9, 10, 11,
	 * optionally 12, and finally 13.
	 */
	public final int p_State2(int t_state) {
		if(m_state==t_state) {
			return 0;
		}
		m_state = t_state;
		m_nextStateTimer = 0.0f;
		if(t_state==1) {
			// The flower layers take the set group's colours. Slice 124 is a 50/50 mix of petal
			// colours 2 and 3. Petal particles start 1 s before m_delay ends.
			m_dialog = p_GetMSlicedImage(10,true);
			c_AppColorAction.m_Setup2(p_GetMButton(40,true),22222,22223,22224,22226);
			p_GetMCircleSlice(122,true).p_Color2(m_level.m_Set.m_Group.m_FlowerPetalColor2);
			p_GetMCircleSlice(123,true).p_Color2(m_level.m_Set.m_Group.m_FlowerPetalColor1);
			p_GetMCircleSlice(124,true).p_Color2(c_ColorRGB.m_Mix2(m_level.m_Set.m_Group.m_FlowerPetalColor2,m_level.m_Set.m_Group.m_FlowerPetalColor3,0.5f));
			p_GetMCircleSlice(125,true).p_Color2(m_level.m_Set.m_Group.m_FlowerPetalColor3);
			p_GetMImage(130,true).p_Color2(m_level.m_Set.m_Group.m_FlowerMidColor2);
			p_GetMImage(131,true).p_Color2(m_level.m_Set.m_Group.m_FlowerMidColor1);
			p_GetMParticle(30,true).p_Tint2(m_level.m_Set.m_Group.m_FlowerPetalColor1);
			p_GetMParticle(30,true).p_DelayFX(m_delay-1.0f);
			p_SetupProgressBar();
			// Slice 121 is a faint additive copy held at the start fill. State 21 grows it by one
			// level on first completions.
			c_CircleSliceNode t_circle = p_GetMCircleSlice(121,true);
			t_circle.p_Visible(true);
			t_circle.p_SlicePercent2(m_baseBarPercent);
			// Equals the wait before state 2, so when state 2 starts this much of the delay has
			// already passed.
			m_timeElapsed = m_delay-0.8f;
			// Stars are redeemed or cleared here. The count is animated later, in state 17.
			if(m_redeemStars) {
				c_LevelStars.m_Redeem();
				c_IconBar.m_RedeemingStars(true);
			} else {
				c_LevelStars.m_Clear();
			}
			p_SetNextState(2,m_delay-0.8f);
		} else {
			if(t_state==2) {
				if(m_tournamentLocked) {
					c_TournamentManager.m_UnlockState();
					m_tournamentLocked = false;
				}
				c_EnAppModule.m_HandleAppModulesShowIcons("win");
				m_delay-=0.2f;
				// The sound plays at the lowered delay minus the time already passed. Example: a
				// delay of 2.0 gives 1.2 elapsed, the delay drops to 1.8, and "well_played" plays
				// 0.6 s after this state.
				c_SoundManager.m_DelaySound("well_played",m_delay-m_timeElapsed,0,0,false,0,null,null);
				c_AppMain.m_SetMusic("music_win_screen");
				c_SoundManager.m_PlaySound2("game_win",0,1.0f,0,false,false);
				c_SpineNode t_vic = p_GetMSpine(70,true);
				t_vic.p_SetAnimation2("appear",false,-1.0f,false);
				t_vic.p_SetNextAnimation("idle",true,0.0f,false);
				t_vic.p_FadeIn(0.1f,false);
				// The header word image number is the truncated random value plus one. It is
				// attached to the spine's text slot and fades in after 0.33 s.
				c_BaseNode t_victoryWord = c_ImageNode.m_CreateImageNode2(t_vic,0,0.0f,0.0f,512.0f,165.0f,"victory_header/vic_word0"+String.valueOf((int)bb_random.g_Rnd3(5.0f)+1),16777215,0.0f,0.0f,1.0f,1.0f,false);
				t_victoryWord.p_SetAnchor(0.5f,0.5f);
				t_vic.p_AddAttachment(t_victoryWord,"text","b_word",0.0f,0.0f,1.0f,1.0f,0.0f,true,false);
				t_victoryWord.p_Opacity2(0.0f);
				t_victoryWord.p_FadeIn(0.3f,false).p_Delayed(0.33f);
				p_GetMParticle(70,true).p_FadeIn(0.25f,false).p_Delayed(0.1f);
				float t_redeemDelay = 3.0f;
				// Without star redemption, the module animation states come next. Otherwise star
				// counting starts after 3 s.
				if(!m_redeemStars) {
					p_SetNextState(22,.0f);
					return 0;
				}
				p_SetNextState(17,t_redeemDelay);
			} else {
				if(t_state==17) {
					// Each star adds 0.1 s. With 4 stars the rank-up starts at 0.5 s and state 18
					// at 1.4 s.
					int t_stars = c_IconBar.m_RedeemStars();
					float t_leaderboardDelay = (float)t_stars*0.1f;
					if(t_stars>0 && bb_tournament.g_Tournament.p_GetAvailable()) {
						c_IconBar.m_GetWinLeaderboardIcon().p_AnimateRankUp(0.1f+t_leaderboardDelay,1.0f);
					}
					p_SetNextState(18,1.0f+t_leaderboardDelay);
					return 0;
				}
				if(t_state==18) {
					// Signals that stars are done, then moves straight to the flower, state 21.
					c_EventManager.m_CallEvent(10084,null,null,null);
					p_SetNextState(21,0.0f);
					return 0;
				}
				if(t_state==19) {
					// Moves the bank to its win-screen spot, freezes its changes and shows the
					// icons again with bit 524288. The leaderboard button stays locked until state
					// 6 after the coins land.
					c_IconBar.m_SetPiggyToWinScreenPosition(true);
					c_IconBar.m_PiggyBankSuspendChanges(true);
					c_IconBar.m_Hide(m_iconsVisible,true);
					c_IconBar.m_Show(m_iconsVisible|=524288,true);
					if(c_IconBar.m_GetWinLeaderboardButton()!=null) {
						c_IconBar.m_GetWinLeaderboardButton().p_Locked2(true);
					}
					m_piggyBankFull = c_PiggyBank.m_IsFull();
					// A full bank clears flags 22 and 23. Otherwise the display falls back to the
					// total before this level's coins, so the flight can count them up.
					if(m_piggyBankFull) {
						m_piggyBankWaitTimer = 0.65f;
						c_AppData.m_SetFlag(22,false);
						c_AppData.m_SetFlag(23,false);
					} else {
						c_IconBar.m_UpdatePiggyBankDisplay(c_PiggyBank.m_GetNumCoins()-m_piggyCoinsPending,0.0f,true);
						m_piggyBankWaitTimer = 0.65f;
					}
					p_SetNextState(20,0.31f);
					return 0;
				}
				if(t_state==20) {
					// Ten coins leave 0.08 s apart, the last at 0.72 s. The fill starts after a
					// 0.81 s wait, and the bank throbs from 0.53 s for the fill time. The final
					// sound is queued at wait + fill + current pulse timer + 0.3, which is 1.91 s
					// when the pulse timer is 0.
					int t_numCoins = 10;
					int t_coinId = 0;
					m_piggyBankWaitTimer = 0.65f;
					m_piggyBankWaitTimer+=0.16f;
					m_piggyBankFillTimer = 0.8f;
					m_piggyBankSounds = new c_EnStack150().m_EnStack_new();
					for(t_coinId=0; t_coinId<t_numCoins; t_coinId+=1){
						p_AnimateCoin(t_coinId,(float)t_coinId*0.08f);
					}
					c_ThrobAction.m_CreateThrobAction2(c_IconBar.m_GetPiggyBankButton(),1.08f,0.25f,m_piggyBankFillTimer,0).p_Delayed(0.53f);
					m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("collect_coin",m_piggyBankWaitTimer+m_piggyBankFillTimer+m_piggyBankPulseTimer+0.2f+0.1f,0,0,true,0,null,null));
					m_piggybankDone = true;
					// The delay is 1.45, plus 0.25 when the bank is not full.
					float t_nextStateDelay = 1.45f+bb_enif.g_EnIf3(m_piggyBankFull,0.0f,0.25f);
					p_SetNextState(6,t_nextStateDelay);
					return 0;
				}
				if(t_state==3) {
					// Starts the bar animation in p_OnUpdate2. The 0.35 s of this state is added
					// to m_timeElapsed.
					m_updatingBar = true;
					c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
					m_timeElapsed+=0.35f;
					p_SetNextState(4,0.35f);
					return 0;
				}
				if(t_state==4) {
					String t_label = "";
					// On the set's last level (id+1 equals the level count) the counter reads
					// COMPLETE! with a rotating sunburst.
					if(m_level.m_Id+1==m_level.m_Set.p_GetLevelCount()) {
						c_SoundManager.m_DelaySound("set_complete",0.2f,0,0,false,0,null,null);
						c_BaseNode t_sunburst = p_GetMImage(20,true);
						t_sunburst.p_FadeIn(0.25f,false);
						c_RotationAction.m_CreateRotationAction2(t_sunburst,30.0f,1.0f,65536);
						t_label = "COMPLETE!";
					} else {
						t_label = String.valueOf(m_level.m_Id+1)+"/"+String.valueOf(m_level.m_Set.p_GetLevelCount());
					}
					c_BaseNode t_panel = p_GetMNode(230,true);
					t_panel.p_GetMLabel(230,true).p_Text2(t_label);
					t_panel.p_GetMLabel(220,true).p_Text2(t_label);
					p_GetMNode(210,true).p_Pulse(0.25f,1.25f,0);
					t_panel.p_Pulse(0.25f,1.25f,0).p_Delayed(0.1f);
					float t_delay = 0.45f;
					// With no bonus words, the offer and the extra-word redeem are both skipped.
					if(m_game.p_OtherValidWords().p_Length()==0) {
						p_SetNextState(6,t_delay);
						return 0;
					}
					// The base bonus reward is recorded as pending, with no extra, before the
					// offer is decided.
					c_AppData.m_SetPendingDoubleBonusReward(m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19),0);
					if(p_CanOfferDoubleBonus()) {
						p_SetNextState(26,0.75f);
						return 0;
					}
					// Logged only when everything but a ready ad allowed the offer. The reason is
					// "not_ready", or "offline" when not reachable.
					if(c_AppData.m_CanShowDoubleBonusCoinsOffer() && !m_game.p_Multiplayer() && m_game.p_OtherValidWords().p_Length()>=c_AppData.m_GetDoubleBonusCoinsMinBonusWords()) {
						int t_bc = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19);
						c_DoubleBonusOfferPTAnalyticEvent.m_NotAvailable(m_game.p_OtherValidWords().p_Length(),t_bc,c_AppData.m_GetDoubleBonusCoinsMultiplier(),p_RvUnavailableReason("not_ready"));
					}
					p_SetNextState(5,0.75f);
					return 0;
				}
				if(t_state==5) {
					// Redeems bonus words with the current factor unless the words were already
					// redeemed. Each word plus one adds 0.2 s: 4 words give a 1.0 s wait for state
					// 6 and timer 1 at 1.3 s.
					if(!m_extraWordsRedeemed) {
						c_AppData.m_ClearPendingDoubleBonusReward();
						c_IconBar.m_RedeemExtraWords(m_game.p_Id(),m_bonusRewardMultiplier,false);
					}
					float t_delay2 = (float)(m_game.p_OtherValidWords().p_Length()+1)*0.2f;
					p_SetTimer(1,0.3f+t_delay2,false);
					p_SetNextState(6,t_delay2);
					return 0;
				}
				if(t_state==6) {
					// A hub checked every time state 6 is entered. It unlocks the leaderboard
					// after the piggy sequence, shows the auto interstitial once (7 returns here)
					// and runs the piggy sequence once (19 and 20 return here). Then it moves to
					// the button (9), or to the gift (8) for an end-of-set first completion.
					if(c_PiggyBank.m_IsActive() && m_piggybankDone && c_IconBar.m_GetWinLeaderboardButton()!=null) {
						c_IconBar.m_GetWinLeaderboardButton().p_Locked2(false);
					}
					if(!m_showAdDone && c_AppAds.m_GetShouldAutoShowInterstitialAd()) {
						p_SetNextState(7,0.2f);
						return 0;
					}
					if(c_PiggyBank.m_IsActive() && !m_piggybankDone) {
						p_SetNextState(19,0.5f);
						return 0;
					}
					if(!m_newComplete || !m_endOfSet) {
						p_SetNextState(9,0.35f);
						return 0;
					}
					p_SetNextState(8,0.5f);
					return 0;
				}
				if(t_state==7) {
					// The result is kept so p_FinishClose does not request a second interstitial.
					m_autoShowedAd = c_AppAds.m_ShowInterstitialAd("levelCompletedWinDialog",false,false);
					m_showAdDone = true;
					p_SetNextState(6,0.0f);
					return 0;
				}
				if(t_state==26) {
					// Resets the factor and the redeemed flag, records that the offer was shown,
					// and opens the dialog that p_OnUpdate2 polls in state 26.
					m_bonusRewardMultiplier = 1;
					m_extraWordsRedeemed = false;
					c_AppData.m_RegisterDoubleBonusCoinsOfferShown();
					int t_bonusCoins = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19);
					m_doubleDialog = new c_SceneDoubleBonusDialog().m_SceneDoubleBonusDialog_new(m_game.p_Id(),t_bonusCoins,c_AppData.m_GetDoubleBonusCoinsMultiplier());
					c_DoubleBonusOfferPTAnalyticEvent.m_Shown(m_game.p_OtherValidWords().p_Length(),t_bonusCoins,c_AppData.m_GetDoubleBonusCoinsMultiplier(),true);
					return 0;
				}
				if(t_state==27) {
					// Flags are cleared before the ad starts, so results from an earlier ad cannot
					// count. If the ad scene opened, p_OnUpdate2 waits for it to close. If not, a
					// no-fill event is logged and the no-ad dialog follows.
					m_adComplete = false;
					m_adShown = false;
					m_adEndFailed = false;
					p_EventWatcher().p_WatchEvent(10010);
					p_EventWatcher().p_WatchEvent(10001);
					p_EventWatcher().p_WatchEvent(10002);
					c_AppAds.m_ShowRewardedAd("bonusWordDouble",true);
					m_watchAdStarted = c_SceneAd.m_IsOpen();
					if(m_watchAdStarted) {
						m_showAdDone = true;
						int t_bonusCoins2 = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19);
						c_DoubleBonusOfferPTAnalyticEvent.m_AdStarted(m_game.p_OtherValidWords().p_Length(),t_bonusCoins2,c_AppData.m_GetDoubleBonusCoinsMultiplier());
						return 0;
					}
					int t_bonusCoins3 = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19);
					c_DoubleBonusOfferPTAnalyticEvent.m_NotAvailable(m_game.p_OtherValidWords().p_Length(),t_bonusCoins3,c_AppData.m_GetDoubleBonusCoinsMultiplier(),p_RvUnavailableReason("no_fill"));
					m_bonusRewardMultiplier = 1;
					p_SetNextState(29,0.0f);
					return 0;
				}
				if(t_state==29) {
					// p_OnUpdate2 moves on to state 5 once this dialog is resolved.
					m_noAdDialog = new c_SceneNoAdsDialog().m_SceneNoAdsDialog_new();
					return 0;
				}
				if(t_state==28) {
					// Shows the multiplied reward, for example 4 words * 5 * 2 = +40, above the
					// dialog at global z 7997 to 8001. The coin's centre becomes the source for
					// the extra-word coin flight. State 5 redeems at 1.0 s, just before the fade
					// at 1.1 s.
					int t_rewardCoins = m_game.p_OtherValidWords().p_Length()*c_AppData.m_GetItem(19)*m_bonusRewardMultiplier;
					c_BaseNode t_reward = p_GetMNode(320,true);
					c_BaseNode t_rays = t_reward.p_GetMImage(321,true);
					c_BaseNode t_glow = t_reward.p_GetMImage(322,true);
					c_BaseNode t_ribbon = t_reward.p_GetMImage(324,true);
					c_BaseNode t_rewardCoin = t_reward.p_GetMImage(323,true);
					c_LabelNode t_rewardLabel = t_reward.p_GetMLabel(325,true);
					t_rewardLabel.p_Text2("+"+String.valueOf(t_rewardCoins));
					t_rays.p_GlobalZ(7997);
					t_glow.p_GlobalZ(7998);
					t_ribbon.p_GlobalZ(7999);
					t_rewardCoin.p_GlobalZ(8000);
					t_rewardLabel.p_GlobalZ(8001);
					t_reward.p_Alpha2(1.0f);
					t_reward.p_Visible(false);
					t_reward.p_Bloop(0.4f,256);
					c_RotationAction.m_CreateRotationAction2(t_rays,30.0f,1.0f,65536);
					c_SoundManager.m_PlaySound2("daily_reward_show",0,1.0f,0,false,false);
					c_IconBar.m_SetExtraWordCoinSource(t_rewardCoin.p_AbsoluteX()+t_rewardCoin.p_AbsoluteWidth()*0.5f,t_rewardCoin.p_AbsoluteY()+t_rewardCoin.p_AbsoluteHeight()*0.5f,t_rewardCoin.p_AbsoluteWidth(),t_rewardCoin.p_AbsoluteHeight());
					t_reward.p_FadeOut(0.3f,false,false,0).p_Delayed(1.1f);
					c_ScaleAction.m_CreateScaleAction2(t_reward,0.6f,0.6f,0.3f,2).p_Delayed(1.1f);
					p_SetNextState(5,1.0f);
					return 0;
				}
				if(t_state==21) {
					// The flower group blooms when m_delay is reached. On a first completion the
					// faint slice grows by one level at +1.4 and fades at +1.9, and state 24
					// follows at +1.8. m_timeElapsed is then set to the wait just scheduled.
					// Replays go to button state 9 after m_delay + 1.2.
					p_GetMNode(100,true).p_Bloop(0.4f,256).p_Delayed(m_delay-m_timeElapsed);
					if(m_newComplete) {
						float t_slicePercent = 1.0f/(float)m_level.m_Set.p_GetLevelCount();
						c_CircleSliceNode t_circle2 = p_GetMCircleSlice(121,true);
						t_circle2.p_Animate(t_slicePercent,0.3f,2).p_Delayed(m_delay+1.4f-m_timeElapsed);
						t_circle2.p_FadeOut(0.3f,false,false,0).p_Delayed(m_delay+1.9f-m_timeElapsed);
						c_SoundManager.m_DelaySound("win_screen_progress",m_delay+1.4f-m_timeElapsed,0,0,false,0,null,null);
						p_SetNextState(24,m_delay+1.8f-m_timeElapsed);
						m_timeElapsed = m_delay+1.8f-m_timeElapsed;
					} else {
						p_SetNextState(9,m_delay+1.2f);
					}
					return 0;
				}
				if(t_state==22) {
					// Modules may ask for extra time. State 23 only re-enters 22, so modules are
					// asked again until they return 0. States 24 and 25 work the same way before
					// bar state 3.
					float t_extraDelay = c_EnAppModule.m_HandleAppModulesWinState("animate",m_newComplete,m_level.m_GameId);
					if(t_extraDelay>0.0f) {
						p_SetNextState(23,t_extraDelay);
					} else {
						p_SetNextState(21,0.0f);
					}
					return 0;
				}
				if(t_state==23) {
					p_SetNextState(22,0.0f);
				} else {
					if(t_state==24) {
						float t_extraDelay2 = c_EnAppModule.m_HandleAppModulesWinState("brilliance",m_newComplete,m_level.m_GameId);
						if(t_extraDelay2>0.0f) {
							p_SetNextState(25,t_extraDelay2);
						} else {
							p_SetNextState(3,0.0f);
						}
					} else {
						if(t_state==25) {
							p_SetNextState(24,0.0f);
						} else {
							if(t_state==11) {
								// If the player has no current level and none was found, the first
								// veteran level is unlocked and becomes the next one.
								if(c_AppData.m_Player2().p_GetCurrentLevel()==null && m_nextLevel==null) {
									c_AppData.m_Player2().p_SetVeteranLevelUnlocked(1);
									m_nextLevel = c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
								}
								c_BaseNode t_button = p_GetMButton(40,true);
								// Only when an end-of-set reward was not shown does the button
								// pulse to the next level number.
								if(!m_endOfSet || !m_newComplete) {
									t_button.p_Pulse(0.25f,1.25f,0);
									m_dialog.p_GetMLabel(40,true).p_Text2("LEVEL "+String.valueOf(m_level.m_GameId+1));
								}
								// Flag 8 routes through the spelling bee state, 12. Otherwise
								// control falls through to state 13 below.
								if(c_AppData.m_GetFlag(8)) {
									p_SetNextState(12,0.5f);
									return 0;
								}
							} else {
								if(t_state==10) {
									// Next-level sparkles fade after 3.5 s, and the number is
									// raised in state 11 after 0.65 s.
									c_SoundManager.m_PlaySound2("level_number_increment",0,1.0f,0,false,false);
									c_ButtonNode t_button2 = p_GetMButton(40,true);
									c_BaseNode t_particles = c_ParticleNode.m_CreateParticleNode2(t_button2,0,t_button2.p_Width()/2.0f,t_button2.p_Height()/2.0f,"wsfx_next",1.2f,1.2f);
									t_particles.p_FadeOut(0.25f,false,false,0).p_Delayed(3.5f);
									p_SetNextState(11,0.65f);
									return 0;
								}
								if(t_state==9) {
									c_EventManager.m_CallEvent(10069,null,null,null);
									// End-of-set first completions relabel the button COLLECT and
									// skip the increment. Other levels show GameId first, so
									// states 10 and 11 can raise it.
									if(m_endOfSet && m_newComplete) {
										m_dialog.p_GetMLabel(40,true).p_Text2("");
										m_dialog.p_GetMLabel(45,true).p_Text2("COLLECT");
										p_SetNextState(11,0.1f);
									} else {
										m_dialog.p_GetMLabel(40,true).p_Text2("LEVEL "+String.valueOf(m_level.m_GameId));
										p_SetNextState(10,0.0f);
									}
									c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
									m_dialog.p_GetMButton(40,true).p_Bloop(0.4f,256);
									return 0;
								}
								if(t_state==8) {
									// Gift box timings run from the incoming m_delay: the lid
									// turns at +0.3 with particles, the reward rises at +0.7, the
									// box fades and the reward settles at +1.1, and the button
									// arrives at +1.6.
									c_BaseNode t_box = p_GetMNode(250,true);
									p_UpdateRewards();
									c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
									m_dialog.p_GetMNode(210,true).p_FadeOut(0.25f,false,false,0);
									m_dialog.p_GetMNode(230,true).p_FadeOut(0.25f,false,false,0);
									p_GetMNode(250,true).p_Bloop(0.4f,256);
									c_ScaleAction.m_CreateScaleAction2(t_box,1.5f,1.5f,1.5f,256);
									m_delay+=0.3f;
									c_RotationAction.m_CreateRotationAction2(t_box.p_GetMImage(252,true),100.0f,0.4f,2).p_Delayed(m_delay);
									c_SoundManager.m_DelaySound("daily_reward_show",m_delay,0,0,false,0,null,null);
									c_ParticleNode t_particle = t_box.p_GetMParticle(260,true);
									t_particle.p_ResetEmitters();
									t_particle.p_DelayFX(m_delay);
									t_particle.p_Visible(true);
									m_delay+=0.4f;
									c_OffsetAction.m_CreateOffsetAction2(p_GetMNode(253,true),0.5f,1.0f,0.3f,2).p_Delayed(m_delay);
									p_GetMNode(253,true).p_FadeIn(0.25f,false).p_Delayed(m_delay);
									m_delay+=0.4f;
									p_GetMImage(251,true).p_FadeOut(0.25f,false,false,0).p_Delayed(m_delay);
									p_GetMImage(252,true).p_FadeOut(0.25f,false,false,0).p_Delayed(m_delay);
									c_OffsetAction.m_CreateOffsetAction2(p_GetMNode(253,true),0.5f,0.0f,0.5f,2).p_Delayed(m_delay);
									c_ScaleAction.m_CreateScaleAction2(p_GetMNode(253,true),0.45f,0.45f,0.5f,2).p_Delayed(m_delay);
									p_GetMLabel(257,true).p_FadeIn(0.25f,false).p_Delayed(m_delay);
									p_SetNextState(9,m_delay+0.5f);
									return 0;
								}
								if(t_state==12) {
									// If the spelling bee dialog is already open, flag 8 is
									// cleared instead of opening another. State 13 follows either
									// way.
									if(c_SceneSpellingBeeDialog.m_IsOpen()) {
										c_AppData.m_SetFlag(8,false);
									} else {
										new c_SceneSpellingBeeDialog().m_SceneSpellingBeeDialog_new(true);
									}
								} else {
									if(t_state==13) {
										// Final state. Modules get the finished icons and may show
										// a tutorial.
										c_EnAppModule.m_HandleAppModulesShowIcons("win_finished");
										c_EnAppModule.m_HandleAppModulesShowTutorial("win",this,false);
									}
									return 0;
								}
							}
							p_SetNextState(13,0.0f);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sets the gift image and both label layers by reward type, using a plural for counts above 1,
	 * such as "+2 Rockets". Coin rewards show the count followed by a fixed symbol.
	 */
	public final int p_UpdateRewards() {
		String t_rewardCountTxt = "";
		String t_rewardImgName = "";
		if(m_rewardType==1) {
			t_rewardCountTxt = "+"+String.valueOf(m_rewardCount)+" Bullseye"+bb_enif.g_EnIf(m_rewardCount>1,"s","");
			t_rewardImgName = "gift_reward_dhint";
		} else {
			if(m_rewardType==2) {
				t_rewardCountTxt = "+"+String.valueOf(m_rewardCount)+" Rocket"+bb_enif.g_EnIf(m_rewardCount>1,"s","");
				t_rewardImgName = "gift_reward_multihint";
			} else {
				if(m_rewardType==3) {
					t_rewardCountTxt = "+"+String.valueOf(m_rewardCount)+" Spelling Bee"+bb_enif.g_EnIf(m_rewardCount>1,"s","");
					t_rewardImgName = "gift_reward_spellingbee";
				} else {
					t_rewardCountTxt = String.valueOf(m_rewardCount)+"\u221e";
					t_rewardImgName = "gift_reward_coin";
				}
			}
		}
		p_GetMImage(254,true).p_ImageName2(t_rewardImgName);
		p_GetMLabel(257,true).p_Text2(t_rewardCountTxt);
		p_GetMLabel(256,true).p_Text2(t_rewardCountTxt);
		return 0;
	}
}
