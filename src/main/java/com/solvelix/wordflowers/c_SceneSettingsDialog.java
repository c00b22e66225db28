/*
 * Builds and runs the settings overlay. The constructor lays out the panels, finds the dialog node
 * and the dimmed backdrop, plays an entrance animation, syncs each toggle with stored app data,
 * and registers the scene as a foreground scene that watches three events. Button presses arrive
 * in p_OnNodeAction, which flips stored items, starts or ends sign-in, or opens other scenes.
 * Actions that leave the dialog only set a flag and call p_Close. p_OnUpdate2 waits for the
 * backdrop's fade to finish before it removes the scene and acts on those flags, so follow-up
 * screens open only after this one is gone.
 */
package com.solvelix.wordflowers;

class c_SceneSettingsDialog extends c_AppScene{
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	/**
	 * Last Facebook sign-in state shown on the button. p_UpdateFacebook compares it with the live
	 * state and rewrites the button only when either flag differs.
	 */
	boolean m_facebookConnected;
	boolean m_facebookConnecting;
	/**
	 * The same cached pair for Apple sign-in, used by p_UpdateApple.
	 */
	boolean m_appleConnected;
	boolean m_appleConnecting;
	/**
	 * Set once by p_Close. After that, node actions are ignored and p_OnUpdate2 only waits for the
	 * exit fade.
	 */
	boolean m_done;
	/**
	 * Order matters here. The lookups by id 10 and 1 come after panel setup and scene generation
	 * and match the ids given to the dialog and backdrop panels in p_SetupPanels. Those nodes must
	 * exist before the animations and toggle refreshes below touch them.
	 */
	public final c_SceneSettingsDialog m_SceneSettingsDialog_new(){
		super.m_AppScene_new("settings");
		m_dialog=null;
		m_bg=null;
		m_facebookConnected=false;
		m_facebookConnecting=false;
		m_appleConnected=false;
		m_appleConnecting=false;
		m_done=false;
		m_openShop=false;
		m_openSupport=false;
		m_openInvite=false;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.400000006F,512);
		m_bg.p_FadeIn(0.25F,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0F,0,false,false);
		p_UpdateSound();
		p_UpdateMusic();
		p_UpdateNotifications();
		p_UpdateTestAds();
		p_UpdateLevelCollection();
		p_UpdateFacebook();
		p_UpdateApple();
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.100000001F,16777215);
		c_EngineApp.m_AddForegroundScene(this);
		// The slider runs from 0 to the number of level sets, so its value is a count of unlocked
		// sets. With no slider of id 120, this step is skipped.
		c_SliderNode t_s=p_GetMSlider(120,true);
		if(t_s!=null){
			t_s.p_SetMinMaxVal(0.0F,(float)c_GameLevels.m_GetSetCount(),false);
			p_UpdateUnlockSlider();
		}
		// Events 10011 and 10012 refresh the unlock slider and event 10074 closes the dialog (see
		// p_OnEvent).
		p_EventWatcher().p_WatchEvent(10011);
		p_EventWatcher().p_WatchEvent(10012);
		p_ResizeDialogBg(m_bg);
		p_EventWatcher().p_WatchEvent(10074);
		return this;
	}
	/**
	 * Rows are stacked at fixed offsets: the header, ID and build labels first, then the music,
	 * sound and notification rows 75 apart (86, 161, 236), then 80-pixel buttons from 311 down.
	 * Each control's action id is also the id that p_OnNodeAction and the update methods use to
	 * look it up.
	 */
	public final int p_SetupPanels(){
		c_Panel t_bgPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_bgPanel,0.0F,0.0F,640.0F,1200.0F,0,1,0).p_Alpha2(0.600000024F).p_Visible(false);
		// The dialog height starts at 0 and is set later by p_BaseHeight2, once the number of
		// buttons is known.
		c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_bgPanel,0.0F,0.0F,480.0F,0.0F,126,10).p_Visible(false).p_Anchor(0.5F,0.5F);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0F,20.0F,400.0F,56.0F,26,20,"SETTINGS","hdr",56.0F,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0F,40.0F,200.0F,22.0F,284,24,"ID: "+c_AppModulePTCore.m_instance.p_PlayerId(),"txt",22.0F,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0F,15.0F,200.0F,22.0F,284,25,"Build 972","txt",22.0F,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0F,5.0F,60.0F,60.0F,1042,30,"redx","click",false,0.5F,false);
		c_Panel t_musicRow=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0F,86.0F,400.0F,70.0F,24,50);
		c_Panel.m_AddMImagePanel(t_musicRow,0.0F,0.0F,50.0F,50.0F,6,50,"music_icon",-1,0.0F,0.0F,1.0F,1.0F);
		c_Panel.m_AddMLabelPanel(t_musicRow,65.0F,0.0F,230.0F,30.0F,6,50,"Music","hdr",30.0F,16777215,0,1,false,false);
		// Each switch is a button whose image swaps between on and off. A tinted copy of the on
		// image sits behind it at LocalZ -1 and is shown only while the setting is on. The ON and
		// OFF labels are toggled by the matching update method.
		c_Panel t_musicSwitch=c_Panel.m_AddMButtonPanel(t_musicRow,0.0F,0.0F,146.0F,70.0F,22,50,"icon_on","click",false,0.200000003F,false);
		c_Panel.m_AddMImagePanel(t_musicSwitch,0.0F,0.0F,146.0F,70.0F,0,50,"icon_on_color",-1,0.0F,0.0F,1.0F,1.0F).p_Visible(false).p_Color2(c_AppColorAction.m_GetCalloutColor()).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_musicSwitch,12.0F,0.0F,68.0F,28.0F,14,51,"ON","hdr",26.0F,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_musicSwitch,17.0F,0.0F,68.0F,28.0F,22,52,"OFF","hdr",26.0F,16777215,0,0,false,false);
		c_Panel t_soundRow=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0F,161.0F,400.0F,70.0F,24,40);
		c_Panel.m_AddMImagePanel(t_soundRow,0.0F,0.0F,50.0F,50.0F,6,40,"sound_icon",-1,0.0F,0.0F,1.0F,1.0F);
		c_Panel.m_AddMLabelPanel(t_soundRow,65.0F,0.0F,230.0F,30.0F,6,40,"Sound","hdr",30.0F,16777215,0,1,false,false);
		c_Panel t_soundSwitch=c_Panel.m_AddMButtonPanel(t_soundRow,0.0F,0.0F,146.0F,70.0F,22,40,"icon_on","click",false,0.200000003F,false);
		c_Panel.m_AddMImagePanel(t_soundSwitch,0.0F,0.0F,146.0F,70.0F,0,40,"icon_on_color",-1,0.0F,0.0F,1.0F,1.0F).p_Visible(false).p_Color2(c_AppColorAction.m_GetCalloutColor()).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_soundSwitch,12.0F,0.0F,68.0F,28.0F,14,41,"ON","hdr",28.0F,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_soundSwitch,17.0F,0.0F,68.0F,28.0F,22,42,"OFF","hdr",28.0F,16777215,0,0,false,false);
		c_Panel t_notifRow=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0F,236.0F,400.0F,70.0F,24,60);
		c_Panel.m_AddMImagePanel(t_notifRow,0.0F,0.0F,50.0F,50.0F,6,60,"notif_icon",-1,0.0F,0.0F,1.0F,1.0F);
		c_Panel.m_AddMLabelPanel(t_notifRow,65.0F,0.0F,230.0F,30.0F,6,60,"Notifications","hdr",30.0F,16777215,0,1,false,false);
		c_Panel t_notifSwitch=c_Panel.m_AddMButtonPanel(t_notifRow,0.0F,0.0F,146.0F,70.0F,22,60,"icon_on","click",false,0.200000003F,false);
		c_Panel.m_AddMImagePanel(t_notifSwitch,0.0F,0.0F,146.0F,70.0F,0,60,"icon_on_color",-1,0.0F,0.0F,1.0F,1.0F).p_Visible(false).p_Color2(c_AppColorAction.m_GetCalloutColor()).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_notifSwitch,12.0F,0.0F,68.0F,28.0F,14,61,"ON","hdr",28.0F,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_notifSwitch,17.0F,0.0F,68.0F,28.0F,22,62,"OFF","hdr",28.0F,16777215,0,0,false,false);
		c_Panel t_supportButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,311.0F,400.0F,80.0F,24,80,"button_blue","click",false,0.0F,true);
		c_Panel.m_AddMLabelPanel(t_supportButton,0.0F,0.0F,400.0F,80.0F,0,80,"SUPPORT","hdr",30.0F,16777215,0,0,false,false);
		c_Panel t_facebookButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,391.0F,400.0F,80.0F,24,105,"button_facebook_login","click",false,0.0F,true).p_Anchor(0.5F,0.5F);
		c_Panel.m_AddMImagePanel(t_facebookButton,32.0F,0.0F,38.0F,38.0F,14,105,"icon_facebook",-1,0.0F,0.0F,1.0F,1.0F).p_Visible(true);
		c_Panel.m_AddMLabelPanel(t_facebookButton,84.0F,0.0F,400.0F,80.0F,14,105,"Sign in with Facebook","hdr",28.0F,16777215,0,1,false,false).p_Visible(true);
		c_Panel t_privacyButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,471.0F,400.0F,80.0F,24,200,"button_blue","click",false,0.0F,true);
		c_Panel.m_AddMLabelPanel(t_privacyButton,0.0F,0.0F,400.0F,80.0F,0,200,"PRIVACY POLICY","hdr",30.0F,16777215,0,0,false,false);
		c_Panel t_manageButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,551.0F,400.0F,80.0F,24,201,"button_blue","click",false,0.0F,true);
		c_Panel.m_AddMLabelPanel(t_manageButton,0.0F,0.0F,400.0F,80.0F,0,201,"MANAGE MY DATA","hdr",30.0F,16777215,0,0,false,false);
		// t_y tracks the next free button slot. The update button is added only when an update is
		// available, and it pushes the last button down by 80. Without it the last button sits at
		// 631 and the height is 631+80+65=776; with it, 711 and 856.
		float t_y=631.0F;
		if(c_AppData.m_UpdateAvailable()!=0){
			c_Panel t_updateButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,t_y,400.0F,80.0F,24,210,"button_blue","click",false,0.0F,true);
			c_Panel.m_AddMLabelPanel(t_updateButton,0.0F,0.0F,400.0F,80.0F,0,210,"UPDATE","hdr",30.0F,16777215,0,0,false,false);
			c_Panel t_badge=c_Panel.m_AddMSlicedImagePanel(t_updateButton,0.0F,0.0F,36.0F,36.0F,18,211,"button_badge",0,0.5F,0.5F,1.0F,1.0F,16777215).p_Anchor(0.5F,0.5F);
			c_Panel.m_AddMLabelPanel(t_badge,-2.0F,0.0F,36.0F,36.0F,30,211,"1","num",24.0F,16777215,0,0,false,false).p_Anchor(0.550000012F,0.519999981F);
			t_y+=80.0F;
		}
		c_Panel t_cerberusButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0F,t_y,400.0F,80.0F,24,310,"button_blue","click",false,0.0F,true).p_Anchor(0.5F,0.5F);
		c_Panel.m_AddMImagePanel(t_cerberusButton,32.0F,0.0F,25.0F,38.0F,14,310,"icon_cerberus",-1,0.0F,0.0F,1.0F,1.0F).p_Visible(true);
		c_Panel.m_AddMLabelPanel(t_cerberusButton,65.0F,0.0F,400.0F,80.0F,14,310,"MADE WITH CERBERUS X","hdr",25.0F,16777215,0,1,false,false).p_Visible(true);
		t_y+=80.0F+65.0F;
		// The three sliced layers take the final height, so the panel art grows with the optional
		// update button. The base sits lowest, the overlay above it and the outline on top.
		t_dialogPanel.p_BaseHeight2(t_y);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0F,0.0F,480.0F,t_y,0,22222,"settings_panel_base",0,0.5F,0.5F,1.0F,1.0F,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0F,0.0F,480.0F,t_y,0,22223,"settings_panel_overlay",0,0.5F,0.5F,1.0F,1.0F,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0F,0.0F,480.0F,t_y,0,22225,"settings_panel_outline",0,0.5F,0.5F,1.0F,1.0F,16777215);
		p_SizeToScreen(0.0F);
		return 0;
	}
	/**
	 * Item 7 equal to 1 shows the on state and any other value shows off. p_UpdateMusic reads item
	 * 8 and p_UpdateNotifications reads item 4 in the same way.
	 */
	public final int p_UpdateSound(){
		if(c_AppData.m_GetItem(7)==1){
			p_GetMButton(40,true).p_ImageName2("icon_on");
			p_GetMLabel(41,true).p_Visible(true);
			p_GetMLabel(42,true).p_Visible(false);
			// The tinted image is fetched as a child of the button, using the same id 40.
			p_GetMButton(40,true).p_GetMImage(40,true).p_Visible(true);
		}else{
			p_GetMButton(40,true).p_ImageName2("icon_off");
			p_GetMLabel(41,true).p_Visible(false);
			p_GetMLabel(42,true).p_Visible(true);
			p_GetMButton(40,true).p_GetMImage(40,true).p_Visible(false);
		}
		return 0;
	}
	public final int p_UpdateMusic(){
		if(c_AppData.m_GetItem(8)==1){
			p_GetMButton(50,true).p_ImageName2("icon_on");
			p_GetMLabel(51,true).p_Visible(true);
			p_GetMLabel(52,true).p_Visible(false);
			p_GetMButton(50,true).p_GetMImage(50,true).p_Visible(true);
		}else{
			p_GetMButton(50,true).p_ImageName2("icon_off");
			p_GetMLabel(51,true).p_Visible(false);
			p_GetMLabel(52,true).p_Visible(true);
			p_GetMButton(50,true).p_GetMImage(50,true).p_Visible(false);
		}
		return 0;
	}
	public final int p_UpdateNotifications(){
		if(c_AppData.m_GetItem(4)==1){
			p_GetMButton(60,true).p_ImageName2("icon_on");
			p_GetMLabel(61,true).p_Visible(true);
			p_GetMLabel(62,true).p_Visible(false);
			p_GetMButton(60,true).p_GetMImage(60,true).p_Visible(true);
		}else{
			p_GetMButton(60,true).p_ImageName2("icon_off");
			p_GetMLabel(61,true).p_Visible(false);
			p_GetMLabel(62,true).p_Visible(true);
			p_GetMButton(60,true).p_GetMImage(60,true).p_Visible(false);
		}
		return 0;
	}
	public final int p_UpdateTestAds(){
		return 0;
	}
	/**
	 * Rewrites button 105 only when the connected or connecting state differs from the cache,
	 * because p_OnUpdate2 also calls this every frame. On the first call both cached flags are
	 * false, so a signed-out, idle state leaves the label from p_SetupPanels unchanged. While
	 * connecting, the button is locked and shows progress text.
	 */
	public final int p_UpdateFacebook(){
		c_ButtonNode t_b=p_GetMButton(105,true);
		if(t_b!=null){
			if(m_facebookConnected!=c_Facebook.m_GetConnected() || m_facebookConnecting!=c_Facebook.m_GetConnecting()){
				m_facebookConnected=c_Facebook.m_GetConnected();
				m_facebookConnecting=c_Facebook.m_GetConnecting();
				c_LabelNode t_label=null;
				if(m_facebookConnecting){
					t_b.p_Locked2(true);
					t_label=t_b.p_GetMLabel(105,false);
					t_label.p_Text2("Signing in...");
				}else{
					t_b.p_Locked2(false);
					t_label=t_b.p_GetMLabel(105,false);
					t_label.p_Text2(m_facebookConnected ? "Sign out of Facebook" : "Sign in with Facebook");
				}
			}
		}
		return 0;
	}
	/**
	 * Same scheme for Apple sign-in on button 106. With no such button, nothing changes.
	 */
	public final int p_UpdateApple(){
		c_ButtonNode t_b=p_GetMButton(106,true);
		if(t_b!=null){
			if(m_appleConnected!=c_AppleSignIn.m_Connected() || m_appleConnecting!=c_AppleSignIn.m_Connecting2()){
				m_appleConnected=c_AppleSignIn.m_Connected();
				m_appleConnecting=c_AppleSignIn.m_Connecting2();
				c_LabelNode t_label=null;
				if(m_appleConnecting){
					t_b.p_Locked2(true);
					t_label=t_b.p_GetMLabel(106,false);
					t_label.p_Text2("Signing in...");
				}else{
					t_b.p_Locked2(false);
					t_label=t_b.p_GetMLabel(106,false);
					t_label.p_Text2(m_appleConnected ? "Sign out of Apple" : "Sign in with Apple");
				}
			}
		}
		return 0;
	}
	public final int p_UpdateLevelCollection(){
		return 0;
	}
	/**
	 * The m_done guard means repeated presses, the back key and event 10074 start the exit
	 * animations and sound only once. The scene itself is removed later, in p_OnUpdate2.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25F,false,false,0);
			m_dialog.p_ShrinkOut(0.25F,0);
			m_bg.p_FadeOut(0.25F,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0F,0,false,false);
		}
		return 0;
	}
	/**
	 * Back is always consumed here and closes the dialog.
	 */
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Re-fits the backdrop to the new screen size.
	 */
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_extra,c_EventData t_source){
		if(t_id==10074){
			p_Close();
		}else{
			if(t_id==10011 || t_id==10012){
				p_UpdateUnlockSlider();
			}
		}
		return 0;
	}
	/**
	 * Returns false for every input, so keys never stop here.
	 */
	public final boolean p_OnKeyboardInput(String t_text){
		if(t_text.compareTo("I")==0 || t_text.compareTo("i")==0){
		}else{
			if(t_text.compareTo("B")==0 || t_text.compareTo("b")==0){
			}
		}
		return false;
	}
	/**
	 * Deferred exits. Each flag is set just before p_Close and read in p_OnUpdate2 once the fade
	 * ends, so the shop, support view or invite flow opens only after this dialog is removed.
	 */
	boolean m_openShop;
	boolean m_openSupport;
	boolean m_openInvite;
	/**
	 * Every action is ignored once closing has begun. Actions 40, 50 and 60 flip their stored item
	 * between 1 and 0 and refresh the switch; music also refreshes playback.
	 */
	public final int p_OnNodeAction(int t_action,c_EventData t_extra,c_EventData t_data){
		if(m_done){
			return 0;
		}
		if(t_action==30){
			p_Close();
		}else{
			if(t_action==40){
				c_AppData.m_SetItem(7,bb_enif.g_EnIf2(c_AppData.m_GetItem(7)==1,0,1));
				p_UpdateSound();
			}else{
				if(t_action==50){
					c_AppData.m_SetItem(8,bb_enif.g_EnIf2(c_AppData.m_GetItem(8)==1,0,1));
					p_UpdateMusic();
					c_AppMain.m_RefreshMusic();
				}else{
					if(t_action==60){
						c_AppData.m_SetItem(4,bb_enif.g_EnIf2(c_AppData.m_GetItem(4)==1,0,1));
						p_UpdateNotifications();
					}else{
						if(t_action==70){
							c_AppAds.m_SetTestAds(!c_AppAds.m_GetTestAds());
							p_UpdateTestAds();
						}else{
							if(t_action==75){
								c_AppAds.m_TestMediation();
							}else{
								if(t_action==170){
									m_openShop=true;
									p_Close();
								}else{
									if(t_action==80){
										m_openSupport=true;
										p_Close();
									}else{
										if(t_action==90){
											c_AppAnalytics.m_OnUIInteraction("Settings","Button","Share Button","Pressed");
											m_openInvite=true;
											p_Close();
										}else{
											if(t_action==100){
												c_AppMain.m_RateApp();
											}else{
												// Presses are ignored while a connection is in
												// progress. A connected account is disconnected;
												// otherwise a connect dialog opens over this one
												// without closing it.
												if(t_action==105){
													if(!c_Facebook.m_GetConnecting()){
														if(c_Facebook.m_GetConnected()){
															c_AccountFacebook.m_Disconnect();
														}else{
															new c_SceneFacebookConnectDialog().m_SceneFacebookConnectDialog_new();
														}
													}
												}else{
													if(t_action==106){
														if(!c_AppleSignIn.m_Connecting2()){
															if(c_AppleSignIn.m_Connected()){
																c_AccountApple.m_Disconnect();
															}else{
																new c_SceneAppleConnectDialog().m_SceneAppleConnectDialog_new();
															}
															// Apple refreshes its button at once, while the
															// Facebook button relies on the per-frame poll.
															p_UpdateApple();
														}
													}else{
														if(t_action==115){
															c_Store.m_GetOwnedProducts(null);
														}else{
															if(t_action==200){
																String t_url="http://www.wordgame.example/privacy";
																c_Util.m_LaunchBrowser(t_url);
															}else{
																if(t_action==201){
																	new c_SceneManageDataDialog().m_SceneManageDataDialog_new();
																	p_Close();
																}else{
																	if(t_action==130){
																		new c_SceneEditData().m_SceneEditData_new();
																		p_Close();
																	}else{
																		if(t_action==135){
																			// Hard becomes base and anything else becomes hard,
																			// and the change is applied right away.
																			if(c_AppData.m_GetLevelCollection().compareTo("hard")==0){
																				c_AppData.m_SetLevelCollection("base");
																			}else{
																				c_AppData.m_SetLevelCollection("hard");
																			}
																			c_AppData.m_ApplyPendingLevelCollection(null);
																			p_UpdateLevelCollection();
																		}else{
																			if(t_action==150){
																				c_AppData.m_ExportSetInfo();
																			}else{
																				if(t_action==160){
																					c_AppData.m_ExportWordInfo();
																				}else{
																					if(t_action==140){
																						c_AppData.m_ExportLevelInfo();
																					}else{
																						if(t_action==180){
																							c_GameLevels.m_ExportLevelSets();
																						}else{
																							if(t_action==190){
																								c_GameLevels.m_ExportLevelMap();
																							}else{
																								if(t_action==120){
																									// The slider value is truncated to a whole set count
																									// and forced as the unlocked amount. The label is
																									// then refreshed from stored data.
																									c_AppData.m_ForceSetUnlock((int)t_extra.p_GetFloat2(),0);
																									p_UpdateUnlockSlider();
																								}else{
																									if(t_action==310){
																										String t_url2="https://www.cerberus-x.com/welcome/?source=b";
																										c_Util.m_LaunchBrowser(t_url2);
																									}else{
																										if(t_action==210){
																											c_AppMain.m_UpdateApp();
																											p_Close();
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
	 * While closing, the scene stays until the backdrop has no running actions, which means its
	 * 0.25-second fade is done. Then the scene removes itself and acts on each deferred flag.
	 * While open, it polls both sign-in states every frame.
	 */
	public final int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!m_bg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
				if(m_openShop){
					new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0,true,"");
				}
				if(m_openSupport){
					c_Helpshift.m_Show(c_AppModulePTCore.m_instance.p_PlayerId(),"",c_MaxAds.m_GetAdMetaData());
				}
				if(m_openInvite){
					// A nonzero item 71 opens the invite dialog. Otherwise the invite message and
					// link are shared as text, separated by a newline.
					if(c_AppData.m_GetItem(71)!=0){
						new c_SceneInviteDialog().m_SceneInviteDialog_new();
					}else{
						c_Util.m_ShareText(c_AppAnalytics.m_GetInviteMessage()+"\n"+c_AppAnalytics.m_GetInviteUrl(),c_AppMain.m_AppName);
					}
				}
			}
			return 0;
		}
		p_UpdateFacebook();
		p_UpdateApple();
		return 0;
	}
	/**
	 * While the player is dragging the slider, it keeps its position; otherwise it snaps to the
	 * stored unlock count. With 10 sets, 3 unlocked reads "Set 4 unlocked" and 10 reads "All
	 * levels unlocked".
	 */
	public final int p_UpdateUnlockSlider(){
		c_SliderNode t_s=p_GetMSlider(120,true);
		if(t_s!=null){
			int t_setAmt=c_AppData.m_Player2().p_GetSetUnlocked();
			if(!t_s.p_Touched()){
				t_s.p_SetVal((float)t_setAmt);
			}
			t_s.p_IntSlider(true);
			int t_maxSets=c_GameLevels.m_GetSetCount();
			p_GetMLabel(120,true).p_Text2((t_setAmt==t_maxSets ? "All levels unlocked" : "Set "+String.valueOf(t_setAmt+1)+" unlocked"));
		}
		return 0;
	}
	/**
	 * Empty constructor. Setup happens in m_SceneSettingsDialog_new, which returns this for
	 * chaining.
	 */
	public c_SceneSettingsDialog(){
	}
}
