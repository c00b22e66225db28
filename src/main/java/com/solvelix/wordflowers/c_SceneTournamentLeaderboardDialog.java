/*
 * Shows the current tournament's leaderboard as a modal foreground scene and keeps it in step with
 * the global tournament object. The constructor builds the panel tree in p_SetupPanels, resolves
 * nodes by tag after p_AutoGenScene, and fills them in p_SetupPlayers, which also rebuilds the
 * list whose player rows p_ListSetupItem fills. Each frame p_OnUpdate2 decides whether the local
 * player's pinned row covers the list bottom, refreshes the status label and may start the
 * username tutorial. p_Close only starts the exit animations and sets m_done; the scene is removed
 * later by p_OnUpdate2 once the background's actions finish. The static m_open counter tracks live
 * instances.
 */
package com.solvelix.wordflowers;

class c_SceneTournamentLeaderboardDialog extends c_AppScene{
	/**
	 * Counts live dialogs: the constructor increments it and p_OnDestroy decrements it, so
	 * m_IsOpen is true while at least one instance exists.
	 */
	static int m_open=0;
	public static boolean m_IsOpen(){
		return m_open>0;
	}
	boolean m_ended=false;
	boolean m_showStarsIcon=false;
	c_TournamentPlayer m_myPlayer=null;
	int m_myIndex=0;
	/**
	 * Once true, events, node actions and the normal update path are ignored and p_Close does
	 * nothing again.
	 */
	boolean m_done=false;
	/**
	 * Records whether the tournament was already in state 6 when the dialog opened, so p_OnUpdate2
	 * closes only on a later switch into that state.
	 */
	boolean m_results=false;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * The order matters: the local player is checked first, p_SetupPanels must run before
	 * p_AutoGenScene, and the tag lookups must follow both, because p_SetupPlayers and
	 * p_UpdatePositioning write into the resolved nodes. If there is no local player, no UI is
	 * built: the scene is marked done and killed, and an ended tournament still gets its advance
	 * check.
	 */
	public final c_SceneTournamentLeaderboardDialog m_SceneTournamentLeaderboardDialog_new(boolean t_ended,boolean t_showStarsIcon){
		super.m_AppScene_new("leaderboard");
		this.m_ended=t_ended;
		this.m_showStarsIcon=t_showStarsIcon;
		// The counter is raised before the early exit, so the killed-scene path also counts until
		// p_OnDestroy runs.
		m_open+=1;
		if(!p_SetupMyPlayer()){
			this.m_done=true;
			c_EngineApp.m_KillScene(this);
			if(t_ended){
				bb_tournament.g_Tournament.p_AdvanceTournamentCheck();
			}
			return this;
		}
		this.m_results=bb_tournament.g_Tournament.p_GetState()==6;
		bb_tournament.g_Tournament.p_RequestLeaderboard();
		p_SetupPanels();
		p_AutoGenScene();
		// These tags match the panels made in p_SetupPanels: 0 is the dim backdrop, 10 the dialog
		// root, 200 and 201 the two backdrops behind the pinned row, 202 the pinned row and 50 the
		// list.
		this.m_dialogBg=p_GetMRectangle(0,true);
		this.m_dialog=p_GetMNode(10,true);
		this.m_playerNodeBg=p_GetMSlicedImage(200,true);
		this.m_playerNodeBg2=p_GetMSlicedImage(201,true);
		this.m_playerNode=p_GetMNode(202,true);
		this.m_list=p_GetMList(50,true);
		// m_iconsVisible is passed to both m_Show here and m_Hide in p_Close, so the 65536 added
		// here is hidden again by the same mask.
		if(this.m_showStarsIcon){
			this.m_iconsVisible+=65536;
		}
		c_IconBar.m_Show(this.m_iconsVisible,true);
		c_IconBar.m_SetCoinsZOrder(-10);
		// Players are loaded before positioning because p_UpdatePositioning reads the heights of
		// m_playerNode and m_list.
		p_SetupPlayers();
		this.m_dialogBg.p_FadeIn(0.25f,false);
		this.m_dialog.p_FadeIn(0.25f,false);
		p_UpdatePositioning();
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetZOrder(p_GetSceneZOrder());
		c_IconBar.m_StarsIconTouchable(true);
		// Each watched id is handled in p_OnEvent; any other id reaching it is ignored.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10081);
		p_EventWatcher().p_WatchEvent(10089);
		p_EventWatcher().p_WatchEvent(10083);
		p_EventWatcher().p_WatchEvent(10074);
		// A tiny positive timer makes the tutorial check run on the first update with a non-zero
		// delta, after the list has been laid out once.
		this.m_tutorialTimer=0.01f;
		c_AppData.m_SetTutorialDone(24);
		return this;
	}
	/**
	 * Icon bar mask shown on open and hidden on close; starts at 0 and gains 65536 only when
	 * m_showStarsIcon is set.
	 */
	int m_iconsVisible=0;
	/**
	 * Can run only once because of m_done. The 0.25-second fade of m_dialogBg decides how long the
	 * scene lingers, since p_OnUpdate2 removes it only when that node has no actions left.
	 */
	public final int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_IconBar.m_Hide(this.m_iconsVisible,true);
			c_IconBar.m_ResetCoinsZOrder();
			if(this.m_ended){
				bb_tournament.g_Tournament.p_AdvanceTournamentCheck();
			}
			// Event 10092 fires only for an ended tournament that still needs tutorial 36, and
			// only after the advance check above.
			if(this.m_ended && c_AppData.m_NeedTutorial(36)!=0){
				c_EventManager.m_CallEvent(10092,null,null,null);
			}
		}
		return 0;
	}
	/**
	 * Fills only fresh items with tag 52; recycled items and the tag 51 spacer pass through
	 * untouched. t_index selects from m_playerGroup, and prize data is read at rank minus one, so
	 * rank 1 uses entry 0. Example: a rank 2 player whose prize count is 5 gets image 60 set to
	 * star_medal2 and label 91 set to "x5"; at rank 7 the circle image 61 is shown and label 90
	 * gets "x5" instead.
	 */
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		if(!t_recycle && t_tag==52){
			c_TournamentPlayer t_plr=this.m_playerGroup.p_Get8(t_index);
			if(t_plr!=null){
				int t_cty=this.m_prizeCounts.p_Get8(t_plr.p_Rank()-1);
				String t_prze=this.m_prizeImages.p_Get8(t_plr.p_Rank()-1);
				// A rank below 1 counts as unranked: the circle is hidden and, below, the rank
				// label stays empty.
				if(t_plr.p_Rank()<1){
					t_item.p_GetMImage(61,true).p_Visible(false);
				}else{
					if(t_plr.p_Rank()<=3){
						t_item.p_GetMImage(60,true).p_Visible(true);
						// A prize is drawn only when both its count is non-zero and its image name
						// is non-empty.
						if(t_cty!=0 && t_prze.length()!=0){
							if(t_plr.p_Rank()==1){
								t_item.p_GetMImage(60,true).p_ImageName2("star_medal1");
							}
							if(t_plr.p_Rank()==2){
								t_item.p_GetMImage(60,true).p_ImageName2("star_medal2");
							}
							if(t_plr.p_Rank()==3){
								t_item.p_GetMImage(60,true).p_ImageName2("star_medal3");
							}
							t_item.p_GetMLabel(91,true).p_Text2("x"+String.valueOf(t_cty));
							t_item.p_GetMImage(91,true).p_ImageName2(t_prze);
						}
					}else{
						t_item.p_GetMImage(61,true).p_Visible(true);
						if(t_cty!=0 && t_prze.length()!=0){
							t_item.p_GetMLabel(90,true).p_Text2("x"+String.valueOf(t_cty));
							t_item.p_GetMImage(90,true).p_ImageName2(t_prze);
						}
					}
				}
				String t_r="";
				if(t_plr.p_Rank()>0){
					t_r=String.valueOf(t_plr.p_Rank());
				}
				t_item.p_GetMLabel(61,true).p_Text2(t_r);
				t_item.p_GetMLabel(100,true).p_Text2(String.valueOf(t_plr.p_Score()));
				t_item.p_GetMLabel(80,true).p_Text2(t_plr.p_Name());
				t_item.p_GetMLabel(80,true).p_SmartNameShrink2(true);
				// Defaults to 0 on every row so p_OnNodeAction ignores name taps on other players;
				// only the local row is set to 1 below.
				t_item.p_GetMButton(82,true).p_UserInt(0);
				c_AppScene.m_GetMPlayerPortrait(t_item,70,true).p_Setup15(t_plr);
				t_item.p_GetMImage(75,true).p_ImageName2(t_plr.p_CrownImage());
				t_item.p_GetMImage(76,true).p_ImageName2(t_plr.p_CrownOverlay());
				// Highlight the local player's row and make its name button editable
				if(t_plr==this.m_myPlayer){
					t_item.p_GetMSlicedImage(53,true).p_ImageName2("dialog_panel_white");
					t_item.p_GetMSlicedImage(53,true).p_Color2(16735448);
					t_item.p_GetMSlicedImage(53,true).p_Alpha2(1.0f);
					t_item.p_GetMButton(82,true).p_UserInt(1);
					this.m_playerItem=t_item;
				}
			}
			// Visibility is decided each frame in p_OnUpdate2
			t_item.p_Visible(false);
		}
		return 0;
	}
	/**
	 * Returning true reports the back press as handled after starting the close.
	 */
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Balances the increment in the constructor so m_IsOpen turns false once every dialog is gone.
	 */
	public final int p_OnDestroy(){
		m_open-=1;
		return 0;
	}
	boolean m_showingTutorial=false;
	/**
	 * Events 10089 and 10074 close the dialog and 10003 goes through p_OnBack. Events 10081 and
	 * 10083 fall through to a full p_SetupPlayers refresh, except that 10081 is skipped while the
	 * tutorial is showing. Event 10083 also clears the tutorial flag. Any other id returns without
	 * doing anything.
	 */
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(this.m_done){
			return 0;
		}
		if(t_id==10003){
			p_OnBack();
		}else{
			if(t_id==10081){
				if(this.m_showingTutorial){
					return 0;
				}
			}else{
				if(t_id==10089 || t_id==10074){
					p_Close();
					return 0;
				}else{
					if(t_id==10083){
						this.m_showingTutorial=false;
					}else{
						return 0;
					}
				}
			}
			// Reached only for 10003, for 10081 with no tutorial showing, and for 10083.
			p_SetupPlayers();
		}
		return 0;
	}
	/**
	 * Ids 20 and 250 are the red X button and the CONTINUE button built in p_SetupPanels. Id 82 is
	 * the name button, whose user int is 1 only on the local player's row, so only that row opens
	 * the profile editor, and only when no tutorial is showing.
	 */
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		if(t_id==20 || t_id==250){
			p_Close();
		}else{
			if(t_id==82){
				if(t_data2.p_GetInt3()==1){
					if(!this.m_showingTutorial){
						c_AppData.m_SetTutorialDone(22);
						new c_SceneEditProfileDialog().m_SceneEditProfileDialog_new(-1);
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
	/**
	 * When done, the method only waits for the backdrop fade to finish, then restores the icon bar
	 * order and touch state and removes the scene.
	 */
	public final int p_OnUpdate2(float t_delta){
		if(this.m_done){
			if(!this.m_dialogBg.p_HasActions(0,true)){
				c_IconBar.m_ResetZOrder();
				c_IconBar.m_StarsIconTouchable(false);
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// Pin the local player's row at the bottom while its list entry is scrolled out of view
		c_BaseNode t_mlis=m_list.p_GetMListItem(52,this.m_myIndex);
		// The row counts as scrolled out when its list item exists and its bottom is below the
		// list's bottom, or when the item has not been created and its index is at or past the
		// last visible item.
		if((t_mlis!=null && t_mlis.p_AbsoluteY()+t_mlis.p_Height()>this.m_list.p_AbsoluteY()+this.m_list.p_Height()) || (t_mlis==null && this.m_myIndex>=this.m_list.p_LastVisibleItem())){
			this.m_playerNode.p_Visible(true);
			this.m_playerNodeBg.p_Visible(true);
			this.m_playerNodeBg2.p_Visible(true);
		}else{
			this.m_playerNode.p_Visible(false);
			this.m_playerNodeBg.p_Visible(false);
			this.m_playerNodeBg2.p_Visible(false);
		}
		int t_cnt=bb_tournament.g_Tournament.p_GetPlayerCount();
		// Look-ahead in whole pixels from the list's absolute scroll speed. Example: speed -300 at
		// delta 0.016 gives 4.8, cut to 4, so a row is hidden if it would reach the list bottom
		// within 4 pixels while the pinned row shows. When the pinned row is hidden, every item is
		// visible.
		int t_dist=(int)((this.m_list.p_MoveSpeed()<0.0f ? -this.m_list.p_MoveSpeed() : this.m_list.p_MoveSpeed())*t_delta);
		for(int t_i=0;t_i<t_cnt;t_i=t_i+1){
			c_BaseNode t_it=m_list.p_GetMListItem(52,t_i);
			if(t_it!=null){
				t_it.p_Visible(t_it.p_AbsoluteY()+t_it.p_Height()+t_dist<this.m_list.p_AbsoluteY()+this.m_list.p_Height() || !this.m_playerNode.p_Visible2());
			}
		}
		// The label is chosen in this order: ended, state 5, state 6, then the countdown, with
		// ENDING once the timer reads 0.
		if(this.m_ended){
			p_GetMLabel(45,true).p_Text2("FINISHED");
		}else{
			if(bb_tournament.g_Tournament.p_GetState()==5){
				p_GetMLabel(45,true).p_Text2("TALLYING");
			}else{
				if(bb_tournament.g_Tournament.p_GetState()==6){
					p_GetMLabel(45,true).p_Text2("RESULTS");
					// Closes once, on the first frame that sees state 6 when the dialog was opened
					// in another state.
					if(!this.m_results){
						this.m_results=true;
						p_Close();
						return 0;
					}
				}else{
					int t_time=bb_tournament.g_Tournament.p_GetTimer();
					if(t_time!=0){
						p_GetMLabel(45,true).p_Text2(c_Util.m_SecondsToTimeString(t_time,true,true,false));
					}else{
						p_GetMLabel(45,true).p_Text2("ENDING");
					}
				}
			}
		}
		// When the timer runs out and tutorial 22 is needed, m_showingTutorial is set. This blocks
		// 10081 refreshes and name taps until event 10083 clears it. The tutorial points at the
		// pinned row if it is visible, otherwise at the list item for m_myIndex.
		if(this.m_tutorialTimer>0.0f){
			this.m_tutorialTimer-=t_delta;
			if(this.m_tutorialTimer<=0.0f){
				if(c_AppData.m_NeedTutorial(22)!=0){
					this.m_showingTutorial=true;
					c_AppData.m_SetTutorialDone(22);
					if(this.m_playerNode.p_Visible2()){
						new c_SceneTutorialUsername().m_SceneTutorialUsername_new(this.m_playerNode.p_GetMButton(82,true),this.m_playerNode,this.m_list,0);
					}else{
						new c_SceneTutorialUsername().m_SceneTutorialUsername_new(t_mlis.p_GetMButton(82,true),t_mlis,this.m_list,this.m_myIndex);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Fails when the tournament has no local player or reports index -1. The constructor calls it,
	 * and so does every refresh in p_SetupPlayers, which closes the dialog on failure.
	 */
	public final boolean p_SetupMyPlayer(){
		this.m_myPlayer=bb_tournament.g_Tournament.p_GetPlayer();
		this.m_myIndex=bb_tournament.g_Tournament.p_GetPlayerIndex();
		return this.m_myPlayer!=null && this.m_myIndex!=-1;
	}
	/**
	 * Builds the whole panel tree in a 640 by 960 layout. The numeric tags given here are what the
	 * constructor, p_ListSetupItem and p_SetupPlayers later look up. List height is 518 minus the
	 * list top minus t_bannerTabCay. Example: an ended tournament with t_bannerTabCay 65 gives
	 * 518-115-65 = 338 with the banner at 145; a running one with 0 gives 503 with the banner at
	 * 80.
	 */
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		int t_bannerTabCay=bb_enif.g_EnIf2(this.m_showStarsIcon,65,0);
		String t_banner=bb_tournament.g_Tournament.p_GetBannerImage();
		String t_subText=bb_tournament.g_Tournament.p_GetDescription();
		int t_listTopY=15;
		if(this.m_ended){
			t_banner=bb_tournament.g_Tournament.p_GetResultsBannerImage();
			t_subText="Tournament has ended";
			t_listTopY=115;
		}else{
			// Tallying changes only the subtext; the list keeps the same top as a running
			// tournament.
			if(bb_tournament.g_Tournament.p_GetState()==5){
				t_listTopY=15;
				t_subText="Tallying the results. Check back soon!";
			}else{
				t_listTopY=15;
			}
		}
		int t_listHeight=518-t_listTopY-t_bannerTabCay;
		int t_y=80+t_bannerTabCay;
		// Tag 0 becomes m_dialogBg. It starts hidden and is shown by the constructor's FadeIn.
		c_Panel t_pan=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,960.0f,126,0,0);
		t_pan.p_Alpha2(0.6f);
		t_pan.p_Visible(false);
		// Tag 10 becomes m_dialog. It is centred and hidden until its FadeIn, and p_Close shrinks
		// and fades it.
		c_Panel t_dlg=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,960.0f,30,10);
		t_dlg.p_Visible(false);
		t_dlg.p_Anchor(0.5f,0.5f);
		t_pan=c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,640.0f,960.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_pan.p_LocalZ(-2);
		t_pan=c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,640.0f,960.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_pan.p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,640.0f,960.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dlg,10.0f,5.0f,72.0f,72.0f,1266,20,"redx","click",false,0.5f,false);
		// Labels 35 and 34 both show the tournament name; the second is drawn 4 pixels lower at
		// half alpha behind the first.
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,(float)(5+t_bannerTabCay),640.0f,72.0f,250,35,bb_tournament.g_Tournament.p_GetName(),"hdr",44.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,(float)(9+t_bannerTabCay),640.0f,72.0f,250,34,bb_tournament.g_Tournament.p_GetName(),"hdr",44.0f,0,0,0,true,false).p_Alpha2(0.5f);
		t_pan=c_Panel.m_AddMNodePanel(t_dlg,0.0f,(float)(t_y),571.0f,317.0f,250,30);
		c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,571.0f,317.0f,30,30,t_banner,-1,0.0f,0.0f,1.0f,1.0f);
		// Labels 42 and 41 both receive the "#rank" text in p_SetupPlayers, offset by 2 pixels in
		// different colours.
		c_Panel.m_AddMLabelPanel(t_pan,-4.0f,83.0f,100.0f,50.0f,30,42,"","hdr",34.0f,11893250,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_pan,-4.0f,85.0f,100.0f,50.0f,30,41,"","hdr",34.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_pan,0.0f,8.0f,150.0f,40.0f,28,45,"00:00:00","num",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_pan,0.0f,-40.0f,150.0f,40.0f,28,46,t_subText,"hdr",28.0f,16777215,0,0,false,false);
		// The RANK panel 260 and REWARD panel 280 start hidden and are shown by p_SetupPlayers
		// only for an ended tournament where the player has a rank.
		c_Panel t_panrk=c_Panel.m_AddMNodePanel(t_pan,60.0f,-15.0f,80.0f,80.0f,14,260);
		t_panrk.p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panrk,0.0f,40.0f,120.0f,120.0f,30,260,"rays",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panrk,0.0f,0.0f,80.0f,30.0f,26,260,"RANK","hdr",32.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_panrk,0.0f,40.0f,80.0f,30.0f,30,270,"","hdr",40.0f,16777215,0,0,false,false);
		c_Panel t_panbr=c_Panel.m_AddMNodePanel(t_pan,60.0f,-15.0f,80.0f,80.0f,22,280);
		t_panbr.p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panbr,0.0f,40.0f,120.0f,120.0f,30,280,"rays",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panbr,0.0f,0.0f,80.0f,30.0f,26,280,"REWARD","hdr",32.0f,16777215,0,0,false,false);
		// Prize slot 290 is used for ranks above 3 and the nested slot 300 for the top three.
		c_Panel t_panprze=c_Panel.m_AddMNodePanel(t_panbr,-10.0f,40.0f,50.0f,50.0f,30,290);
		c_Panel.m_AddMImagePanel(t_panprze,0.0f,0.0f,70.0f,70.0f,14,290,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panprze,70.0f,0.0f,70.0f,15.0f,12,290,"","num",20.0f,16777215,0,1,false,false);
		t_panprze=c_Panel.m_AddMNodePanel(t_panprze,10.0f,10.0f,90.0f,90.0f,30,300);
		c_Panel.m_AddMImagePanel(t_panprze,0.0f,0.0f,90.0f,90.0f,30,300,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panprze,0.0f,15.0f,80.0f,15.0f,28,300,"","num",20.0f,16777215,0,0,false,false);
		c_Panel t_panlst=c_Panel.m_AddMNodePanel(t_dlg,0.0f,(float)(t_listTopY),610.0f,(float)(t_listHeight),412,49);
		c_Panel.m_AddMSlicedImagePanel(t_panlst,0.0f,0.0f,640.0f,(float)(t_listHeight),478,49,"star_frame",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMSlicedImagePanel(t_panlst,0.0f,0.0f,640.0f,(float)(t_listHeight),478,315,"star_frame_shadow",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMSlicedImagePanel(t_panlst,0.0f,0.0f,640.0f,(float)(t_listHeight),478,316,"star_frame_shadow",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Rotation(180.0f).p_Anchor(0.5f,0.5f).p_Alpha2(0.5f);
		c_Panel t_panls=c_Panel.m_AddMListPanel(t_panlst,0.0f,0.0f,610.0f,(float)(t_listHeight),62,50,false);
		// Item template 51 is a 7-pixel spacer inserted once at the top of the list; template 52
		// is the player row filled by p_ListSetupItem.
		c_Panel t_pani=c_Panel.m_AddMItemPanel(t_panls,0.0f,0.0f,610.0f,7.0f,90,51);
		t_pani=c_Panel.m_AddMItemPanel(t_panls,0.0f,0.0f,610.0f,108.0f,90,52);
		t_pani=c_Panel.m_AddMNodePanel(t_pani,0.0f,0.0f,610.0f,108.0f,90,52);
		c_Panel.m_AddMSlicedImagePanel(t_pani,0.0f,0.0f,610.0f,100.0f,30,53,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.45f);
		c_Panel.m_AddMSlicedImagePanel(t_pani,0.0f,0.0f,613.0f,103.0f,30,54,"panel_bundle_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		// Tags 61, 90, 91 and 100 are each shared by an image and a label, so p_GetMImage and
		// p_GetMLabel with the same tag reach different nodes.
		c_Panel t_panrnk=c_Panel.m_AddMNodePanel(t_pani,-10.0f,0.0f,70.0f,70.0f,110,61);
		c_Panel.m_AddMImagePanel(t_panrnk,0.0f,0.0f,35.0f,35.0f,30,61,"star_rankcircle",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panrnk,0.0f,6.0f,38.25f,48.0f,30,60,"ribbon",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_panrnk,-2.0f,0.0f,60.0f,60.0f,30,61,"","num",24.0f,16777215,1,0,false,false);
		c_Panel t_panav=c_Panel.m_AddMNodePanel(t_pani,50.0f,0.0f,75.0f,75.0f,110,70);
		t_panav.p_Anchor(0.0f,0.5f);
		c_AppScene.m_AddMPlayerPortraitPanel(t_panav,-2.0f,-2.0f,79.0f,79.0f,14,70);
		c_Panel t_panc=c_Panel.m_AddMImagePanel(t_panav,-11.0f,-28.5f,50.0f,34.0f,10,75,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_panc.p_Anchor(0.5f,1.0f).p_Rotation(30.0f);
		c_Panel.m_AddMImagePanel(t_panc,0.0f,0.0f,50.0f,34.0f,0,76,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_panav,80.0f,0.0f,240.0f,75.0f,14,80,"","hdr",28.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_panav,80.0f,-14.0f,240.0f,75.0f,14,81,"","hdr",28.0f,16777215,0,1,false,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_panav,80.0f,16.0f,240.0f,75.0f,14,83,"","hdr",22.0f,16768000,0,1,false,false).p_Visible(false);
		// Button 82 spans the portrait and name area; its user int tells p_OnNodeAction whether it
		// belongs to the local player.
		c_Panel.m_AddMButtonPanel(t_panav,0.0f,0.0f,320.0f,75.0f,14,82,"","",false,0.0f,false);
		c_Panel t_panprz=c_Panel.m_AddMNodePanel(t_pani,190.0f,0.0f,50.0f,75.0f,118,90);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMImagePanel(t_panprz,24.0f,-12.0f,70.0f,70.0f,14,90,"",-1,0.0f,0.0f,1.0f,1.0f),0.0f,-11.0f,70.0f,20.0f,28,90,"","num",20.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMImagePanel(t_panprz,0.0f,0.0f,114.8f,98.7f,14,91,"",-1,0.0f,0.0f,1.0f,1.0f),0.0f,15.0f,70.0f,20.0f,28,91,"","num",20.0f,16777215,0,0,false,false);
		c_Panel t_pansep=c_Panel.m_AddMNodePanel(t_pani,20.0f,15.0f,80.0f,55.0f,118,110);
		c_Panel.m_AddMImagePanel(t_pansep,12.0f,-35.0f,55.0f,55.0f,22,110,"star_bounty",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_pansep,0.0f,5.0f,80.0f,45.0f,22,100,"slider_bar",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_pansep,0.0f,5.0f,80.0f,55.0f,30,100,"","num",22.0f,16777215,0,0,false,false);
		// Pinned copy of the player row, built from the list item template
		t_pan=c_Panel.m_AddMNodePanel(t_dlg,0.0f,(float)(t_listTopY),610.0f,108.0f,380,202);
		t_pan.p_AddTemplate(t_pani,true);
		// Tags 200 and 201 become m_playerNodeBg and m_playerNodeBg2, shown and hidden together
		// with the pinned row in p_OnUpdate2.
		t_pan=c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,640.0f,960.0f,382,200,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_pan=c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,(float)(t_listTopY),640.0f,(float)(t_listHeight),476,201,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMSlicedImagePanel(t_pan,0.0f,0.0f,640.0f,(float)(t_listHeight),92,202,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Rotation(180.0f).p_Anchor(0.5f,0.5f).p_Alpha2(0.5f);
		// The CONTINUE button 250 starts hidden and is made visible by p_SetupPlayers for an ended
		// tournament.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dlg,0.0f,15.0f,230.0f,80.0f,124,250,"button_blue","click",false,0.0f,true).p_Visible(false),0.0f,0.0f,160.0f,70.0f,30,250,"CONTINUE","hdr",32.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		// Node 120 spans the list's top offset; p_UpdatePositioning uses its height as the title
		// height.
		c_Panel.m_AddMNodePanel(t_dlg,0.0f,0.0f,610.0f,(float)(t_listTopY),380,120);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Prize images and counts are read at rank minus one; m_playerGroup is read at the row index.
	 * All three are rebuilt on each p_SetupPlayers call.
	 */
	c_EnStringStack m_prizeImages=new c_EnStringStack().m_EnStringStack_new3();
	c_EnIntStack m_prizeCounts=new c_EnIntStack().m_EnIntStack_new3();
	c_EnStack48 m_playerGroup=new c_EnStack48().m_EnStack_new();
	/**
	 * Refills the three stacks from the tournament and re-reads the local player. It then updates
	 * the header rank, the pinned row and the results panels, and finally rebuilds the list. This
	 * runs on open and again for events 10081 and 10083.
	 */
	public final int p_SetupPlayers(){
		this.m_prizeImages.p_Clear();
		this.m_prizeCounts.p_Clear();
		this.m_playerGroup.p_Clear();
		for(int t_i=0;t_i<bb_tournament.g_Tournament.p_GetPlayerCount();t_i=t_i+1){
			// Image and amount are pushed only for positions that have a prize, so both stacks
			// grow together and can be shorter than the player count.
			c_TournamentPrize t_prz=bb_tournament.g_Tournament.p_GetPrize(t_i);
			if(t_prz!=null){
				this.m_prizeImages.p_Push(t_prz.p_GetImage(t_i));
			}
			if(t_prz!=null){
				this.m_prizeCounts.p_Push11(t_prz.m_Amount);
			}
		}
		int t_cnt=bb_tournament.g_Tournament.p_GetPlayerCount();
		for(int t_i2=0;t_i2<t_cnt;t_i2=t_i2+1){
			c_TournamentPlayer t_plr=bb_tournament.g_Tournament.p_GetPlayer2(t_i2);
			if(t_plr!=null){
				this.m_playerGroup.p_Push401(t_plr);
			}
		}
		// If the local player has left the tournament, the dialog closes instead of showing stale
		// data.
		if(!p_SetupMyPlayer()){
			p_Close();
			return 0;
		}
		// Example: rank 4 gives "#4"; an unranked player gets an empty header.
		String t_rnk="";
		if(this.m_myPlayer.p_Rank()>0){
			t_rnk="#"+String.valueOf(this.m_myPlayer.p_Rank());
		}
		p_GetMLabel(42,true).p_Text2(t_rnk);
		p_GetMLabel(41,true).p_Text2(t_rnk);
		String t_r="";
		if(this.m_myPlayer.p_Rank()>0){
			t_r=String.valueOf(this.m_myPlayer.p_Rank());
		}
		this.m_playerNode.p_GetMLabel(61,true).p_Text2(t_r);
		c_AppScene.m_GetMPlayerPortrait(this.m_playerNode,70,true).p_Setup15(this.m_myPlayer);
		this.m_playerNode.p_GetMLabel(100,true).p_Text2(String.valueOf(this.m_myPlayer.p_Score()));
		this.m_playerNode.p_GetMSlicedImage(53,true).p_ImageName2("dialog_panel_white");
		this.m_playerNode.p_GetMSlicedImage(53,true).p_Color2(16735448);
		this.m_playerNode.p_GetMSlicedImage(53,true).p_Alpha2(1.0f);
		this.m_playerNode.p_GetMLabel(80,true).p_SmartNameShrink2(true);
		this.m_playerNode.p_GetMButton(82,true).p_UserInt(1);
		this.m_playerNode.p_GetMLabel(80,true).p_Text2(this.m_myPlayer.p_Name());
		this.m_playerNode.p_GetMLabel(80,true).p_SmartNameShrink2(true);
		this.m_playerNode.p_GetMImage(75,true).p_ImageName2(this.m_myPlayer.p_CrownImage());
		this.m_playerNode.p_GetMImage(76,true).p_ImageName2(this.m_myPlayer.p_CrownOverlay());
		// Same rank-minus-one lookup as the list rows, so the pinned row shows the same prize as
		// the player's list entry.
		int t_cty=this.m_prizeCounts.p_Get8(this.m_myPlayer.p_Rank()-1);
		String t_prze=this.m_prizeImages.p_Get8(this.m_myPlayer.p_Rank()-1);
		if(this.m_myPlayer.p_Rank()<1){
			this.m_playerNode.p_GetMImage(61,true).p_Visible(false);
			this.m_playerNode.p_GetMImage(60,true).p_Visible(false);
		}else{
			if(this.m_myPlayer.p_Rank()<=3){
				this.m_playerNode.p_GetMImage(60,true).p_Visible(true);
				this.m_playerNode.p_GetMImage(61,true).p_Visible(false);
				if(t_cty!=0 && t_prze.length()!=0){
					if(this.m_myPlayer.p_Rank()==1){
						this.m_playerNode.p_GetMImage(60,true).p_ImageName2("star_medal1");
					}
					if(this.m_myPlayer.p_Rank()==2){
						this.m_playerNode.p_GetMImage(60,true).p_ImageName2("star_medal2");
					}
					if(this.m_myPlayer.p_Rank()==3){
						this.m_playerNode.p_GetMImage(60,true).p_ImageName2("star_medal3");
					}
					this.m_playerNode.p_GetMLabel(91,true).p_Text2("x"+String.valueOf(t_cty));
					this.m_playerNode.p_GetMImage(91,true).p_ImageName2(t_prze);
					// The pinned node is reused across refreshes, unlike fresh list items, so the
					// prize slot not used for this rank is blanked to remove values from an
					// earlier rank.
					this.m_playerNode.p_GetMLabel(90,true).p_Text2("");
					this.m_playerNode.p_GetMImage(90,true).p_ImageName2("");
				}
			}else{
				this.m_playerNode.p_GetMImage(61,true).p_Visible(true);
				this.m_playerNode.p_GetMImage(60,true).p_Visible(false);
				if(t_cty!=0 && t_prze.length()!=0){
					this.m_playerNode.p_GetMLabel(90,true).p_Text2("x"+String.valueOf(t_cty));
					this.m_playerNode.p_GetMImage(90,true).p_ImageName2(t_prze);
					this.m_playerNode.p_GetMLabel(91,true).p_Text2("");
					this.m_playerNode.p_GetMImage(91,true).p_ImageName2("");
				}
			}
		}
		// With neither a count nor an image, both prize slots are cleared.
		if(t_cty==0 && t_prze.length()==0){
			this.m_playerNode.p_GetMLabel(90,true).p_Text2("");
			this.m_playerNode.p_GetMImage(90,true).p_ImageName2("");
			this.m_playerNode.p_GetMLabel(91,true).p_Text2("");
			this.m_playerNode.p_GetMImage(91,true).p_ImageName2("");
		}
		// Results view: CONTINUE is always shown; the rank and reward panels appear only with a
		// positive rank, and the reward uses slot 300 for the top three, otherwise 290.
		if(this.m_ended){
			p_GetMButton(250,true).p_Visible(true);
			if(this.m_myPlayer.p_Rank()>0){
				p_GetMNode(260,true).p_Visible(true);
				p_GetMNode(280,true).p_Visible(true);
				p_GetMLabel(270,true).p_Text2("#"+String.valueOf(this.m_myPlayer.p_Rank()));
				if(t_cty!=0 && t_prze.length()!=0){
					if(this.m_myPlayer.p_Rank()<=3){
						p_GetMImage(300,true).p_ImageName2(t_prze);
						p_GetMLabel(300,true).p_Text2("x"+String.valueOf(t_cty));
					}else{
						p_GetMImage(290,true).p_ImageName2(t_prze);
						p_GetMLabel(290,true).p_Text2("x"+String.valueOf(t_cty));
					}
				}
			}
		}
		// The list is rebuilt as one spacer followed by one row per player, so list position 0 is
		// the spacer.
		this.m_list.p_ClearMItems();
		this.m_list.p_InsertMItems(51,1,-1);
		this.m_list.p_InsertMItems(52,this.m_playerGroup.p_Length(),-1);
		this.m_list.p_Reload(false);
		return 0;
	}
	c_BaseNode m_playerNode=null;
	c_BaseNode m_playerNodeBg=null;
	c_BaseNode m_playerNodeBg2=null;
	c_ListNode m_list=null;
	/**
	 * Stretches both full-screen backdrops over the device with 5% extra above and below. Example:
	 * a height of 1000 gives t_yd 50, so the node is placed 50 above the top offset and made 1100
	 * tall.
	 */
	public final int p_UpdatePositioning(){
		float t_yd=this.m_dialogBg.p_Height()*0.05f;
		this.m_dialogBg.p_SetPosition((float)(-c_EngineApp.m_DeviceLeftOffset),(float)(-(c_EngineApp.m_DeviceTopOffset+t_yd)));
		this.m_dialogBg.p_SetSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight())+t_yd*2.0f);
		this.m_playerNodeBg.p_SetPosition((float)(-c_EngineApp.m_DeviceLeftOffset),(float)(-(c_EngineApp.m_DeviceTopOffset+t_yd)));
		this.m_playerNodeBg.p_SetSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight())+t_yd*2.0f);
		float t_down=0.0f;
		// The extra offset applies only when the device is taller than the layout.
		if(c_EngineApp.m_DeviceHeightDelta>0){
			t_down=(float)(c_EngineApp.m_DeviceHeightDelta)-(float)(c_EngineApp.m_DeviceTopOffset)+0.0f;
		}
		c_BaseNode t_title=p_GetMNode(120,true);
		// Fraction of the backdrop height above the clip line. Example: height 1100, t_yd 55,
		// t_down 0, title 15 and row 108 give (1100-(55+15+54))/1100 ≈ 0.887.
		float t_clp=(this.m_playerNodeBg.p_Height()-(t_yd+t_down+t_title.p_Height()+this.m_playerNode.p_Height()/2.0f))/this.m_playerNodeBg.p_Height();
		this.m_playerNodeBg.p_SetPercentClip(0.0f,t_clp,1.0f,1.0f);
		// Same idea inside the list. Example: list height 503 and row height 108 give (503-54)/503
		// ≈ 0.893.
		t_clp=(this.m_list.p_Height()-this.m_playerNode.p_Height()/2.0f)/this.m_list.p_Height();
		this.m_playerNodeBg2.p_SetPercentClip(0.0f,t_clp,1.0f,1.0f);
		return 0;
	}
	/**
	 * Set once by the constructor and counted down in p_OnUpdate2; the tutorial check runs when it
	 * first reaches zero or below.
	 */
	float m_tutorialTimer=0.0f;
	/**
	 * Set by p_ListSetupItem to the list item it last filled for the local player.
	 */
	c_ItemNode m_playerItem=null;
}
