/*
 * Runs the daily-puzzle win dialog as a timed state machine. The constructor records the game,
 * level and mode, builds the panels and shows the icon bar. From then on OnUpdate2 counts m_timer
 * down and moves m_state forward through State2, which starts each step's animations and sets the
 * next delay. In mode 0, earned stars fly from the dialog to the daily puzzle scene's star target.
 * In other modes, butterflies are spawned while AppData item 65 stays positive, and the surplus is
 * paid as coins. Each star or butterfly that lands adds one to Account item 16, and state 8 closes
 * the dialog.
 */
package com.solvelix.wordflowers;

class c_SceneWinDailyDialog extends c_AppScene{
		/**
		 * t_delay becomes the first m_timer, so it sets how long state 0 lasts before OnUpdate2
		 * moves to state 1. SetupPanels and AutoGenScene must run before the dialog node is looked
		 * up.
		 */
		public final c_SceneWinDailyDialog m_SceneWinDailyDialog_new(c_Game t_game,float t_delay){
			super.m_AppScene_new("daily win dialog");
			this.m_game=t_game;
			this.m_level=t_game.p_Level();
			this.m_mode=c_AppData.m_GetItem(78);
			c_AppData.m_AdjustSkippedNext(1);
			c_AppData.m_AdjustItem(27,1);
			if(c_AppAds.m_GetShouldFetchInterstitialAd(5,0)){
				c_AppAds.m_FetchInterstitialAd();
			}
			this.p_SetupPanels();
			this.p_AutoGenScene();
			this.m_dialog=this.p_GetMSlicedImage(10,true);
			// The same m_iconsVisible value is passed to IconBar.m_Hide in state 4 or 8, so it
			// must not change after this point.
			this.m_iconsVisible=520;
			if(t_game.p_OtherValidWords().p_Length()!=0){
				this.m_iconsVisible+=32;
			}
			c_IconBar.m_Show(this.m_iconsVisible,true);
			c_EngineApp.m_AddForegroundScene((c_AppScene)(this));
			// Coins are drawn at this scene's Z order until state 4 or 8 calls m_ResetCoinsZOrder.
			c_IconBar.m_SetCoinsZOrder(this.p_GetSceneZOrder());
			this.m_timer=t_delay;
			return this;
		}
		public final c_SceneWinDailyDialog m_SceneWinDailyDialog_new2(){
			super.m_AppScene_new2();
			return this;
		}
		c_Game m_game;
		c_GameLevel m_level;
		int m_mode;
		c_SlicedImageNode m_dialog;
		int m_iconsVisible;
		float m_timer;
		boolean m_done;
		/**
		 * Butterflies still flying. OnUpdate2 removes each one once its actions finish and credits
		 * Account item 16 for it.
		 */
		c_EnStack15 m_butterfliesMoving=new c_EnStack15().m_EnStack_new();
		/**
		 * Step of the sequence, from 0 to 8. OnUpdate2 and State2 together decide each transition.
		 */
		int m_state;
		c_SceneDailyPuzzle m_dailyPuzzleScene;
		int m_starsEarned;
		boolean m_imageUnlocked;
		int m_starsCollected;
		c_EnStack15 m_starsMoving=new c_EnStack15().m_EnStack_new();
		/**
		 * The m_done guard means the fade starts only once. After that, OnUpdate2 waits for the
		 * fade to end and removes the scene.
		 */
		public final int p_Close(){
			if(!this.m_done){
				this.m_dialog.p_FadeOut(0.25f,false,false,0);
				this.m_done=true;
			}
			return 0;
		}
		/**
		 * Spawns a butterfly at the centre of node 310 and flies it to the daily puzzle's star
		 * target. A complete flight takes 1.0s and sets m_imageUnlocked, which makes state 7 hold
		 * for 3s.
		 */
		public final int p_MoveButterflyToPic(boolean t_complete){
			c_BaseNode t_image=this.p_GetMNode(310,true);
			float t_scale=t_image.p_ManagedPanel2().p_GetSizeDeltaScaleX()*0.7f;
			c_BaseNode t_move=c_SpineNode.m_CreateSpineNode(this.p_SceneNode(),0,t_image.p_AbsoluteX()+t_image.p_Width()*0.5f,t_image.p_AbsoluteY()+t_image.p_Height()*0.5f,t_scale,t_scale,"butterfly","butterfly","flying","",16777215);
			c_ParticleNode.m_CreateParticleNode2(t_move,0,0.0f,0.0f,"wsfx_startrail01",t_scale,t_scale).p_LocalZ(-1);
			this.m_butterfliesMoving.p_Push124(t_move);
			t_move.p_Visible(false);
			t_move.p_FadeIn(0.1f,false);
			// Indexes 0 to 5 each pick a tint; any other value keeps the default colour.
			int t_sound=(int)(bb_random.g_Rnd3(6.0f));
			if(t_sound==0){
				t_move.p_Color2(16749903);
			}else{
				if(t_sound==1){
					t_move.p_Color2(16444767);
				}else{
					if(t_sound==2){
						t_move.p_Color2(11960274);
					}else{
						if(t_sound==3){
							t_move.p_Color2(6477311);
						}else{
							if(t_sound==4){
								t_move.p_Color2(12381268);
							}else{
								if(t_sound==5){
									t_move.p_Color2(16728678);
								}
							}
						}
					}
				}
			}
			c_BaseNode t_targetNode=this.m_dailyPuzzleScene.p_GetStarTarget();
			// The target centre is expressed relative to the butterfly's parent, because the move
			// action works in local coordinates.
			float t_targetX=t_targetNode.p_AbsoluteX()-t_move.p_Parent().p_AbsoluteX()+t_targetNode.p_Width()*0.5f;
			float t_targetY=t_targetNode.p_AbsoluteY()-t_move.p_Parent().p_AbsoluteY()+t_targetNode.p_Height()*0.5f;
			if(t_complete){
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_move,t_targetX,t_targetY,-0.1f,1.0f,16);
				this.m_imageUnlocked=true;
				c_SoundManager.m_DelaySound("daily_star_picture",1.0f,0,0,false,0,(c_AppScene)null,(c_BaseNode)null);
			}else{
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_move,t_targetX,t_targetY,-(bb_random.g_Rnd3(0.1f)+0.05f),0.6f,2);
				this.m_imageUnlocked=false;
				c_SoundManager.m_DelaySound("daily_star_picture",0.6f,0,0,false,0,(c_AppScene)null,(c_BaseNode)null);
			}
			return 0;
		}
		/**
		 * Returns the time at which the star arrives, so callers can chain stars. For example,
		 * with delay 0 the first star returns 0.5, and the next one, delayed 0.5, returns 1.0. A
		 * null star returns t_delay unchanged.
		 */
		public final float p_MoveStarToPic(c_BaseNode t_star,float t_delay,boolean t_picComplete){
			if(t_star!=null){
				float t_duration;
				this.m_starsMoving.p_Push124(t_star);
				c_BaseNode t_target=this.m_dailyPuzzleScene.p_GetStarTarget();
				// These scale factors shrink the star to the target's size. For example, a 35-wide
				// target and a 70-wide star give 0.5.
				float t_newX=t_target.p_Width()/t_star.p_Width();
				float t_newY=t_target.p_Height()/t_star.p_Height();
				float t_mX=t_target.p_AbsoluteX()-t_star.p_Parent().p_AbsoluteX()+t_target.p_Width()*0.5f;
				float t_mY=t_target.p_AbsoluteY()-t_star.p_Parent().p_AbsoluteY()+t_target.p_Height()*0.5f;
				if(t_picComplete){
					c_ScaleAction.m_CreateScaleAction2(t_star,t_newX,t_newY,0.66f,2).p_Delayed(t_delay);
					// The star that completes the picture overshoots to 1.3 times the target size
					// after its 0.66s shrink.
					c_ScaleAction.m_CreateScaleAction2(t_star,t_newX*1.3f,t_newY*1.3f,0.2f,2).p_Delayed(t_delay+0.66f);
					c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_star,t_mX,t_mY,0.1f,1.0f,16).p_Delayed(t_delay);
					c_SoundManager.m_DelaySound("ui_slide_in",t_delay,0,0,false,0,(c_AppScene)null,(c_BaseNode)null);
					t_duration=t_delay+1.0f;
					this.m_imageUnlocked=true;
				}else{
					c_ScaleAction.m_CreateScaleAction2(t_star,t_newX,t_newY,0.5f,2).p_Delayed(t_delay);
					c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_star,t_mX,t_mY,0.1f,0.5f,2).p_Delayed(t_delay);
					c_SoundManager.m_DelaySound("ui_slide_in",t_delay,0,0,false,0,(c_AppScene)null,(c_BaseNode)null);
					t_duration=t_delay+0.5f;
					this.m_imageUnlocked=false;
				}
				// The chime is timed to play 0.2s before the star lands.
				c_SoundManager.m_DelaySound("daily_star_picture",t_duration-0.2f,0,0,false,0,(c_AppScene)null,(c_BaseNode)null);
				t_star.p_GetMParticle(320,true).p_FadeIn(0.25f,false);
				return t_duration;
			}
			return t_delay;
		}
		public final boolean p_OnBack(){
			return true;
		}
		/**
		 * Any coins still pending are dropped when the scene is destroyed.
		 */
		public final int p_OnDestroy(){
			c_IconBar.m_ClearPendingCoins();
			return 0;
		}
		/**
		 * Each frame, the method first waits out the closing fade, then sweeps landed butterflies,
		 * and then drives the state. State 1 waits for the puzzle scene to load and the points
		 * icon to settle. Other states advance when the timer crosses zero, or they poll when no
		 * delay is pending.
		 */
		public final int p_OnUpdate2(float t_elapsed){
			if(this.m_done){
				if(!this.m_dialog.p_HasActions(0,true)){
					c_EngineApp.m_RemoveForegroundScene((c_AppScene)(this),true);
				}
				return 0;
			}
			int t_lastItem=this.m_butterfliesMoving.p_Length();
			if(t_lastItem>0){
				// The loop runs backwards so that Remove does not shift entries that have not been
				// visited yet.
				for(int t_index=t_lastItem-1;t_index>=0;t_index=t_index+-1){
					c_BaseNode t_butterfly=this.m_butterfliesMoving.p_Get8(t_index);
					if(!t_butterfly.p_HasActions(0,true)){
						this.m_butterfliesMoving.p_Remove(t_index);
						t_butterfly.p_FadeOut(0.25f,false,false,0);
						c_Account.m_SetItem(16,c_Account.m_GetItem(16)+1,true,false);
						c_AppData.m_RequestSave(true);
					}
				}
			}
			if(this.m_state==1){
				if(!this.m_dailyPuzzleScene.p_Loaded()){
					return 0;
				}
				if(c_IconBar.m_GetDailyPointsIcon().p_Pending()!=0){
					return 0;
				}
				if(this.m_mode==0){
					this.p_State2(2);
				}else{
					this.p_State2(3);
				}
			}else{
				// Timed transitions: 0 to 1, 2 to 3, 3 to 4, 4 to 5 (mode 0) or 6, 5 or 6 to 7,
				// and 7 back to 5.
				if(this.m_timer>0.0f){
					this.m_timer-=t_elapsed;
					if(this.m_timer<=0.0f){
						if(this.m_state==0){
							this.p_State2(1);
						}else{
							if(this.m_state==2){
								this.p_State2(3);
							}else{
								if(this.m_state==3){
									this.p_State2(4);
								}else{
									if(this.m_state==4){
										if(this.m_mode!=0){
											this.p_State2(6);
										}else{
											this.p_State2(5);
										}
									}else{
										if(this.m_state==5 || this.m_state==6){
											this.p_State2(7);
										}else{
											if(this.m_state==7){
												this.p_State2(5);
											}
										}
									}
								}
							}
						}
					}
				}else{
					// With no delay pending, state 6 waits until every butterfly has landed before
					// moving to state 7.
					if(this.m_state==6){
						if(!this.m_butterfliesMoving.p_IsEmpty()){
							return 0;
						}
						this.p_State2(7);
					}else{
						if(this.m_state==5){
							// Landed stars are swept the same way. State 7 follows once none are
							// left, and a save is requested on every frame spent here.
							int t_index2=this.m_starsMoving.p_Length()-1;
							while(t_index2>=0){
								c_BaseNode t_star=this.m_starsMoving.p_Get8(t_index2);
								if(!t_star.p_HasActions(0,true)){
									this.m_starsMoving.p_Remove(t_index2);
									t_star.p_FadeOut(0.25f,false,false,0);
									c_Account.m_SetItem(16,c_Account.m_GetItem(16)+1,true,false);
								}
								t_index2=t_index2+-1;
							}
							if(this.m_starsMoving.p_IsEmpty()){
								this.p_State2(7);
							}
							c_AppData.m_RequestSave(true);
						}else{
							if(this.m_state==7){
								if(this.m_butterfliesMoving.p_IsEmpty()){
									this.p_State2(8);
								}
							}
						}
					}
				}
			}
			return 0;
		}
		/**
		 * Converts one pending coin into a coin animated from the centre of node 310, and
		 * refreshes the daily points icon. Always returns false.
		 */
		public final boolean p_RewardCoin(){
			c_IconBar.m_AdjustPendingCoins(-1);
			c_IconBar.m_GetDailyPointsIcon().p_UpdatePoints(false);
			c_BaseNode t_panelNode=this.p_GetMNode(310,true);
			c_IconBar.m_CoinsAdded(1,t_panelNode.p_AbsoluteX()+t_panelNode.p_Width()*0.5f,t_panelNode.p_AbsoluteY()+t_panelNode.p_Height()*0.5f,t_panelNode.p_Width(),t_panelNode.p_Height(),false,0.0f);
			c_AppData.m_RequestSave(true);
			return false;
		}
		/**
		 * Builds a hidden dimming rectangle and sliced image 10, which holds node panel 100.
		 * Inside it are star images 300 to 302, each with a hidden particle trail 320, plus
		 * butterfly icon 303 and anchor node 310. State2 relies on these ids through
		 * GetMImage(300+i).
		 */
		public final int p_SetupPanels(){
			c_Panel t_panel=this.p_PortraitPanel();
			c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
			c_Panel t_dialog=c_Panel.m_AddMNodePanel(c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,10,"",0,0.5f,0.5f,1.0f,1.0f,16777215),0.0f,5.0f,650.0f,70.0f,26,100);
			c_Panel.m_AddMParticlePanel(c_Panel.m_AddMImagePanel(t_dialog,0.0f,0.0f,70.0f,70.0f,122,300,"star_full",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01").p_Visible(false).p_LocalZ(-1);
			c_Panel.m_AddMParticlePanel(c_Panel.m_AddMImagePanel(t_dialog,0.0f,0.0f,70.0f,70.0f,122,301,"star_full",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01").p_Visible(false).p_LocalZ(-1);
			c_Panel.m_AddMParticlePanel(c_Panel.m_AddMImagePanel(t_dialog,0.0f,0.0f,70.0f,70.0f,122,302,"star_full",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,1.0f,1.0f,30,320,"wsfx_startrail01").p_Visible(false).p_LocalZ(-1);
			c_Panel.m_AddMImagePanel(t_dialog,0.0f,2.0f,60.0f,60.0f,26,303,"butterfly_icon_big3",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
			c_Panel.m_AddMNodePanel(t_dialog,0.0f,10.0f,50.0f,50.0f,122,310).p_Anchor(0.5f,0.5f);
			this.p_SizeToScreen(0.0f);
			return 0;
		}
		/**
		 * States that need no delay call State2 again straight away, so a single call can pass
		 * through several states.
		 */
		public final int p_State2(int t_newState){
			this.m_state=t_newState;
			int t_i=0;
			if(this.m_state==1){
				c_AppMain.m_SetMusic("music_win_screen");
				// OnUpdate2 stays in state 1 until this scene reports that it has loaded.
				this.m_dailyPuzzleScene=new c_SceneDailyPuzzle().m_SceneDailyPuzzle_new(true);
			}else{
				if(this.m_state==2){
					c_SoundManager.m_PlaySound2("game_win",0,1.0f,0,false,false);
					if(this.m_mode==1){
						this.p_State2(3);
					}else{
						// m_starsEarned becomes the highest i from 3 down to 1 whose requirement
						// the points meet. If none is met, it keeps its previous value, starting
						// at 0, and no star is shown.
						int t_points=c_AppData.m_GetItem(65);
						t_i=3;
						while(t_i>=1){
							if(t_points>=c_AppData.m_GetDailyStarRequirement(t_i,0)){
								this.m_starsEarned=t_i;
								break;
							}
							t_i=t_i-1;
						}
						// The stars are spread by panel width with offsets starting at -(n-1)*0.6
						// and stepping 1.2. Three stars give -1.2, 0 and 1.2, and one star gives
						// 0.
						float t_m=((float)(this.m_starsEarned-1))*-0.6f;
						t_i=1;
						while(t_i<=this.m_starsEarned){
							c_ImageNode t_image=this.m_dialog.p_GetMImage(t_i+300-1,true);
							c_Panel t_panel=t_image.p_ManagedPanel2();
							c_BaseNode t_star=c_IconBar.m_GetDailyBarStar(t_i);
							// Each star starts at the size and position of its counterpart on the
							// daily bar, then grows to scale 1 as it moves into the dialog.
							t_image.p_SetScale(t_star.p_AbsoluteWidth()/t_image.p_Width(),t_star.p_AbsoluteHeight()/t_image.p_Height());
							t_image.p_SetPosition(t_star.p_AbsoluteX()-t_image.p_Parent().p_AbsoluteX()+t_star.p_AbsoluteWidth()*0.5f,t_star.p_AbsoluteY()-t_image.p_Parent().p_AbsoluteY()+t_star.p_AbsoluteHeight()*0.5f);
							t_image.p_Visible(true);
							c_ScaleAction.m_CreateScaleAction2(t_image,1.0f,1.0f,0.3f,2).p_Delayed(0.0f);
							float t_x=t_panel.p_X()+t_panel.p_Width()*t_m;
							c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_image,t_x,t_panel.p_Y(),0.1f,0.3f,2).p_Delayed(0.0f);
							t_m+=1.2f;
							t_i=t_i+1;
						}
						c_IconBar.m_GetDailyPointsIcon().p_FadeOutBar(0.0f,0.25f);
						this.m_timer=0.3f;
					}
				}else{
					if(this.m_state==3){
						// Mode 1 keeps items 65 and 66 until state 8, because state 6 counts item
						// 65 down.
						if(this.m_mode!=1){
							c_AppData.m_SetItem(65,0);
							c_AppData.m_SetItem(66,0);
						}
						if(this.m_game.p_OtherValidWords().p_Length()>0){
							c_IconBar.m_RedeemExtraWords(this.m_game.p_Id(),1,false);
							// The wait grows by 0.1s per extra word, so three words give
							// 0.4+0.3=0.7s.
							this.m_timer=0.4f+(float)(this.m_game.p_OtherValidWords().p_Length())*0.1f;
						}else{
							this.p_State2(4);
						}
					}else{
						if(this.m_state==4){
							if(this.m_mode!=1){
								c_IconBar.m_Hide(this.m_iconsVisible,true);
								c_IconBar.m_ResetCoinsZOrder();
							}
							this.m_dailyPuzzleScene.p_ShowGalleryAndIcons();
							this.m_timer=0.3f;
						}else{
							if(this.m_state==6){
								// Butterflies still in flight are counted because they are not yet
								// included in Account item 16.
								int t_points2=c_Account.m_GetItem(16)+this.m_butterfliesMoving.p_Length();
								int t_maxPts=c_AppData.m_GetCurrentDailyPuzzlePoints();
								if(c_AppData.m_GetItem(65)<=0){
									this.p_State2(8);
									return 0;
								}
								// Below the maximum, one unit is taken from items 65 and 66 and a
								// butterfly is launched. Example: max 10, item 16 at 8 and one
								// butterfly flying gives 9, then 10, so a complete flight starts.
								// At or above the maximum, only item 65 is reduced and a coin is
								// paid.
								if(t_points2<t_maxPts){
									c_AppData.m_AdjustItem(65,-1);
									c_AppData.m_AdjustItem(66,-1);
									t_points2+=1;
									if(t_points2==t_maxPts){
										this.p_MoveButterflyToPic(true);
										this.m_timer=1.0f;
									}else{
										this.p_MoveButterflyToPic(false);
										this.m_timer=0.2f;
									}
								}else{
									c_AppData.m_AdjustItem(65,-1);
									this.p_RewardCoin();
									this.m_timer=0.2f;
								}
							}else{
								if(this.m_state==5){
									// Launches, as one chained sequence, every earned star not yet
									// collected while points stay below the maximum. If none moved
									// (t_done), the next uncollected star fades out and pays item
									// 75 coins instead, and the 0.2s timer leads to state 7, so
									// stars are handled one per cycle.
									int t_points3=c_Account.m_GetItem(16);
									t_i=this.m_starsCollected;
									c_BaseNode t_image2=null;
									boolean t_done=true;
									float t_lastDelay=0.0f;
									int t_maxPts2=c_AppData.m_GetCurrentDailyPuzzlePoints();
									while(t_i<this.m_starsEarned && t_points3<t_maxPts2){
										// m_starsCollected and t_i grow together, so this picks
										// the next uncollected star image.
										t_image2=this.m_dialog.p_GetMImage(this.m_starsCollected+300,true);
										t_points3+=1;
										t_lastDelay=this.p_MoveStarToPic(t_image2,t_lastDelay,t_points3==t_maxPts2);
										this.m_starsCollected+=1;
										t_done=false;
										t_i=t_i+1;
									}
									if(t_done){
										this.m_timer=0.0f;
										if(this.m_starsCollected<this.m_starsEarned){
											t_image2=this.m_dialog.p_GetMImage(this.m_starsCollected+300,true);
											t_image2.p_FadeOut(0.25f,false,false,0).p_Delayed(t_lastDelay);
											int t_coinsAward=c_AppData.m_GetItem(75);
											if(t_coinsAward!=0){
												c_AppData.m_GiveCoins(t_coinsAward,"star","");
												float t_pickupX=t_image2.p_AbsoluteX()+t_image2.p_AbsoluteWidth()/2.0f;
												float t_pickupY=t_image2.p_AbsoluteY()+t_image2.p_AbsoluteHeight()/2.0f;
												c_IconBar.m_CoinsAdded(t_coinsAward,t_pickupX,t_pickupY,t_image2.p_AbsoluteWidth()*0.33f,t_image2.p_AbsoluteHeight()*0.33f,false,0.0f);
											}
											this.m_starsCollected+=1;
											this.m_timer+=0.2f;
											c_AppData.m_RequestSave(true);
										}
									}
								}else{
									if(this.m_state==7){
										if(this.m_mode==0){
											// Mode 0 holds 3s, or 0.5s once item 16 has reached
											// the maximum, before returning to state 5. It does
											// this while stars remain or a picture has just been
											// unlocked; otherwise it finishes.
											if(this.m_starsCollected<this.m_starsEarned || this.m_imageUnlocked){
												this.m_timer=3.0f;
												this.m_imageUnlocked=false;
												int t_butterflies=c_Account.m_GetItem(16);
												int t_maxPts3=c_AppData.m_GetCurrentDailyPuzzlePoints();
												if(t_butterflies>=t_maxPts3){
													this.m_timer=0.5f;
												}
											}else{
												this.p_State2(8);
											}
										}else{
											if(c_AppData.m_GetItem(65)>0){
												if(this.m_imageUnlocked){
													this.m_imageUnlocked=false;
													this.m_timer=3.0f;
												}else{
													this.p_State2(6);
												}
											}else{
												// A zero timer sends OnUpdate2 to its polling
												// branch, which moves to state 8 once every
												// butterfly has landed.
												if(!this.m_butterfliesMoving.p_IsEmpty()){
													this.m_timer=0.0f;
												}else{
													this.p_State2(8);
												}
											}
										}
									}else{
										if(this.m_state==8){
											// Mode 1 hides the icon bar and resets items 65 and 66
											// here instead of in states 3 and 4.
											if(this.m_mode==1){
												c_IconBar.m_Hide(this.m_iconsVisible,true);
												c_IconBar.m_ResetCoinsZOrder();
												c_AppData.m_SetItem(65,0);
												c_AppData.m_SetItem(66,0);
											}
											this.m_dailyPuzzleScene.p_WinMode(false);
											this.p_Close();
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
}
