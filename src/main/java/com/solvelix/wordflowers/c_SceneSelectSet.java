/*
 * Runs a screen for picking a level set, shown as a scrolling list. p_SetupPanels builds the panel
 * templates once in a 640-wide layout. p_OnTransitionStart reads the player's unlocked and
 * animate-from set ids and records which group was just completed or newly reached.
 * p_OnTransitionIn picks the transition length and the delayed sounds, then p_SetupList fills and
 * scrolls the list, and p_ListSetupItem dresses each item and queues unlock animations from that
 * shared state. Once the list is set up, the animation markers are reset so later reloads draw the
 * settled state. Taps and keys go through p_OnNodeAction, which opens a level list, starts a game
 * or opens a cross-promo store page.
 */
package com.solvelix.wordflowers;

/**
 * A scene for choosing a level set, built on c_AppFadeScene and overriding its transition, list,
 * input and lifecycle hooks.
 */
class c_SceneSelectSet extends c_AppFadeScene{
	/**
	 * Copied from t_fromGame. When true, tapping any reachable set opens its level list instead of
	 * starting the set's first level directly.
	 */
	boolean m_fromLevels;
	/**
	 * Copied from t_completed. With exactly one veteran level unlocked, it makes the master-levels
	 * item play its unlock animation.
	 */
	boolean m_levelCompleted;
	/**
	 * Requested with a count of 3. p_SetupPanels makes one promo button per entry, and actions 400
	 * to 402 read entries 0 to 2.
	 */
	c_IntEnStack m_crossPromoIndexes;
	c_ListNode m_list;
	/**
	 * Snapshot of c_GameLevels.m_Version. p_OnUpdate2 rebuilds the list when the live value moves
	 * away from it.
	 */
	int m_setVersion;
	public final c_SceneSelectSet m_SceneSelectSet_new(boolean t_fromGame,boolean t_completed){
		super.m_AppFadeScene_new("select set");
		m_fromLevels=false;
		m_levelCompleted=false;
		m_crossPromoIndexes=null;
		m_list=null;
		m_setVersion=0;
		m_preLoadedImages=(new c_EnStack53()).m_EnStack_new();
		m_delayedSounds=(new c_EnStack150()).m_EnStack_new();
		m_transitionTimer=.0f;
		m_listScrollTimer=.0f;
		m_listScrollIndex=0;
		m_setsTutorial=null;
		m_setUnlocked=0;
		m_setAnimated=0;
		m_groups=(new c_EnStack156()).m_EnStack_new();
		m_groupAnimated=null;
		m_groupCompleted=null;
		m_done=false;
		m_fromLevels=t_fromGame;
		m_levelCompleted=t_completed;
		// Must be assigned before p_SetupPanels, which enumerates this stack to create the promo
		// buttons.
		m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,-1);
		p_SetupPanels();
		p_AutoGenScene();
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		// Both events are handled in p_OnEvent: 10003 goes to p_OnBack and 10015 forces a list
		// rebuild.
		p_EventWatcher().p_WatchEvent(10003);
		p_EventWatcher().p_WatchEvent(10015);
		// Fetched after p_AutoGenScene, using tag 200 given to the list panel in p_SetupPanels.
		m_list=p_GetMList(200,true);
		p_ResizeDialogBg(m_list);
		// Taken now so that only later changes to the level data trigger a rebuild.
		m_setVersion=c_GameLevels.m_Version;
		// These are the two sounds p_OnTransitionIn later schedules with a delay.
		c_SoundManager.m_PreloadSound("level_pack_unlock",0,false);
		c_SoundManager.m_PreloadSound("level_category_unlock_full",0,false);
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		return this;
	}
	/**
	 * Safe to call when no tutorial is open. Clearing the field also lifts the tutorial gate in
	 * p_OnNodeAction and in p_OnIsPopupOkay.
	 */
	public final int p_CloseTutorial(){
		if(m_setsTutorial!=null){
			m_setsTutorial.p_Close();
			m_setsTutorial=null;
		}
		return 0;
	}
	/**
	 * Logs the selection with the app name of t_index, then opens the store page for that index.
	 */
	public final int p_DoCrossPromo(int t_index){
		c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,c_CrossPromo.m_GetAppName(t_index)+"_banner","level_list");
		c_CrossPromo.m_OpenAppStore(t_index,1,"list_banner","");
		return 0;
	}
	@Override
	public final boolean p_IsTransitionInCompleted(){
		return m_transitionTimer<=.0f;
	}
	@Override
	public final boolean p_IsTransitionOutCompleted(){
		return m_transitionTimer<=.0f;
	}
	public final c_ListNode p_List(){
		return m_list;
	}
	/**
	 * Id of the player's current set. Sets with lower ids are fully unlocked, and the set with
	 * this id is partly unlocked.
	 */
	int m_setUnlocked;
	/**
	 * Id the unlock animation starts from. It equals m_setUnlocked when there is nothing to
	 * animate and is never left above it.
	 */
	int m_setAnimated;
	/**
	 * Non-excluded groups in list order; rebuilt by p_SetupList and indexed by p_ListSetupItem.
	 */
	c_EnStack156 m_groups;
	/**
	 * Group holding the newly unlocked set, set only when an unlock crossed into another group.
	 */
	c_GameLevelGroup m_groupAnimated;
	/**
	 * Group of the set the animation starts from, set when that group was finished.
	 */
	c_GameLevelGroup m_groupCompleted;
	@Override
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		if(!t_recycle){
			int t_1=t_tag;
			if(t_1==210){
				c_GameLevelGroup t_group=m_groups.p_Get8(t_index);
				if(t_group!=null){
					// Gets local Z 1. Its completion banner (tag 380) is placed at y -85, outside
					// the item's own area.
					if(t_group==m_groupCompleted){
						t_item.p_LocalZ(1);
					}
					t_item.p_GetMLabel(250,true).p_Text2(t_group.m_DisplayName.toUpperCase());
					// Unlocked level count inside the current set; it is added only for the set
					// whose id equals m_setUnlocked.
					int t_level=c_AppData.m_Player2().p_GetLevelUnlocked(-1);
					c_EnStack205 t_sets=(new c_EnStack205()).m_EnStack_new();
					int t_levelCount=0;
					int t_levelUnlocked=0;
					boolean t_showSets=false;
					// Example: sets 4, 5 and 6 with 10 levels each, m_setUnlocked 5 and t_level 3
					// give t_levelCount 30, t_levelUnlocked 10+3=13 and t_showSets true.
					int t_2=t_group.p_GetSetCount();
					int t_3=0;
					while(t_3<t_2){
						t_3=t_3+1;
						c_GameLevelSet t_set=t_group.p_GetSet2(t_3-1);
						if(t_set!=null && !t_set.p_Excluded()){
							t_sets.p_Push1540(t_set);
							t_levelCount+=t_set.p_GetLevelCount();
							int t_id=t_set.m_Id;
							if(t_id<m_setUnlocked){
								t_levelUnlocked+=t_set.p_GetLevelCount();
								t_showSets=true;
							}else if(t_id==m_setUnlocked){
								t_levelUnlocked+=t_level;
								t_showSets=true;
							}
						}
					}
					// No set of this group is reached yet, so the overlay rectangle 240 covers the
					// item.
					if(!t_showSets){
						t_item.p_GetMRectangle(240,true).p_Visible(true);
					}else if(t_levelUnlocked>=t_levelCount && t_group==m_groupCompleted){
						t_item.p_GetMSlicedImage(380,true).p_Color2(c_ColorRGB.m_Mix2(t_group.m_ColorSetsFrom,t_group.m_ColorSetsTo,0.5f));
						t_item.p_GetMLabel(380,true).p_Text2(t_group.m_DisplayName+" COMPLETE!");
					}
					t_item.p_GetMLabel(270,true).p_FontName2("num");
					t_item.p_GetMLabel(270,true).p_Text2("Levels "+String.valueOf(t_group.p_GetFirstLevel().m_GameId)+" - "+String.valueOf(t_group.p_GetLastLevel().m_GameId));
					// Capped at five because only buttons 300 to 304 exist in the template.
					int t_4=t_sets.p_Length();
					if(t_4>5){
						t_4=5;
					}
					if(t_4>0){
						c_SlicedImageNode t_bg=t_item.p_GetMSlicedImage(260,true);
						// The tray grows by one button width per extra set. With the template
						// sizes of 132 and 115, three sets give 132+2*115=362.
						t_bg.p_Width2(t_bg.p_ManagedPanel2().p_Width()+t_item.p_GetMButton(300,true).p_Width()*(float)(t_4-1));
						// The ring is hidden here and shown again only beside the current set.
						t_item.p_GetMNode(330,true).p_Visible(false);
						// Anchors start at 0.5+(n-1)*0.5 and drop by 1 per button, so for n=3 they
						// are 1.5, 0.5 and -0.5, symmetric about 0.5.
						float t_setX=0.5f+(float)(t_4-1)*0.5f;
						int t_5=0;
						while(t_5<t_4){
							int t_setIndex=t_5;
							t_5=t_5+1;
							c_GameLevelSet t_set2=t_sets.p_Get8(t_setIndex);
							c_ButtonNode t_setButton=t_item.p_GetMButton(t_setIndex+300,true);
							t_setButton.p_SetAnchor(t_setX,0.5f);
							t_setButton.p_Visible(true);
							// The set id goes on the button. p_OnNodeAction compares the incoming
							// int with m_setUnlocked and rejects negatives.
							t_setButton.p_UserInt(t_set2.m_Id);
							// Three looks follow. A settled set has full scale and colour. The
							// current set is enlarged to 1.1176. A locked set is shrunk to 0.8118
							// with its lock icon and no label.
							if(t_set2.m_Id<m_setAnimated || m_groupCompleted!=null && t_set2.m_Id<m_setUnlocked){
								t_setButton.p_GetMImage(310,true).p_SetScale(1.0f,1.0f);
								t_setButton.p_GetMImage(320,true).p_SetScale(1.0f,1.0f);
								t_setButton.p_GetMImage(350,true).p_Visible(false);
								t_setButton.p_GetMImage(320,true).p_Color2(t_set2.p_GetColor2());
								t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
								// The ribbon goes only on the last button shown.
								if(t_setIndex==t_4-1){
									t_setButton.p_GetMImage(370,true).p_Visible(true);
								}
							}else if(t_set2.m_Id==m_setAnimated){
								t_setButton.p_GetMImage(310,true).p_SetScale(1.1176f,1.1176f);
								t_setButton.p_GetMImage(320,true).p_SetScale(1.1176f,1.1176f);
								t_setButton.p_GetMImage(350,true).p_Visible(false);
								// During a group change the ring is not placed here; it fades in
								// later with the newly unlocked set.
								if(m_groupAnimated==null && m_groupCompleted==null){
									t_item.p_GetMNode(330,true).p_Visible(true);
									t_item.p_GetMNode(330,true).p_SetAnchor(t_setX,0.5f);
								}
								t_setButton.p_GetMImage(320,true).p_Color2(16777215);
								t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
							}else{
								t_setButton.p_GetMImage(310,true).p_SetScale(0.8118f,0.8118f);
								t_setButton.p_GetMImage(320,true).p_SetScale(0.8118f,0.8118f);
								t_setButton.p_GetMImage(350,true).p_Visible(true);
								t_setButton.p_GetMImage(320,true).p_Color2(t_set2.p_GetColor2());
								t_setButton.p_GetMLabel(340,true).p_Text2("");
							}
							// The ids differ only when an unlock is pending. The old current set
							// shrinks back and regains its colour at 1.5 s, with particles at 1.2
							// s.
							if(m_setAnimated!=m_setUnlocked){
								if(t_set2.m_Id==m_setAnimated){
									if(m_groupAnimated==null && m_groupCompleted==null){
										t_setButton.p_GetMParticle(360,true).p_Visible(true);
										t_setButton.p_GetMParticle(360,true).p_DelayFX(1.2f);
										t_setButton.p_GetMParticle(360,true).p_Detached2(false);
										c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(310,true),1.0f,1.0f,0.4f,2).p_Delayed(1.5f);
										c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(320,true),1.0f,1.0f,0.4f,2).p_Delayed(1.5f);
										c_TintAction.m_CreateTintAction2(t_setButton.p_GetMImage(320,true),t_set2.p_GetColor2(),0.4f,65538).p_Delayed(1.5f);
									}
								}else if(t_set2.m_Id==m_setUnlocked){
									// Newly unlocked set: the lock turns at d, where d is 3.2 when
									// m_groupAnimated is set and 1.8 otherwise. At d+0.6 the ring
									// slides, the button grows and the label fades in; pulses
									// follow 0.4 s later. Example with no group change: 1.8, 2.4
									// and 2.8, all inside the 3.1 s transition timer.
									float t_delay=bb_enif.g_EnIf3(m_groupAnimated!=null,3.2f,1.8f);
									c_RotationAction.m_CreateRotationAction2(t_setButton.p_GetMImage(350,true),137.0f,0.4f,4).p_Delayed(t_delay);
									t_delay+=0.6f;
									c_OffsetAction.m_CreateOffsetAction2(t_item.p_GetMNode(330,true),t_setX,0.5f,0.4f,2).p_Delayed(t_delay);
									c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(310,true),1.1176f,1.1176f,0.4f,2).p_Delayed(t_delay);
									c_ScaleAction.m_CreateScaleAction2(t_setButton.p_GetMImage(320,true),1.1176f,1.1176f,0.4f,2).p_Delayed(t_delay);
									c_TintAction.m_CreateTintAction2(t_setButton.p_GetMImage(320,true),16777215,0.4f,65538).p_Delayed(t_delay);
									t_setButton.p_GetMLabel(340,true).p_Text2(t_set2.m_DisplayName.toUpperCase());
									t_setButton.p_GetMLabel(340,true).p_Color2(t_set2.p_GetColor2());
									t_setButton.p_GetMLabel(340,true).p_Visible(false);
									t_setButton.p_GetMLabel(340,true).p_FadeIn(0.4f,false).p_Delayed(t_delay);
									t_setButton.p_GetMImage(350,true).p_FadeOut(0.4f,false,false,0).p_Delayed(t_delay);
									if(m_groupAnimated!=null){
										t_item.p_GetMNode(330,true).p_FadeIn(0.4f,false).p_Delayed(t_delay);
										t_item.p_GetMNode(330,true).p_SetAnchor(t_setX,0.5f);
										t_item.p_GetMImage(330,true).p_Pulse(0.25f,1.25f,0).p_Delayed(t_delay);
									}
									c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216).p_Delayed(t_delay+0.4f);
									c_PulseAction.m_CreatePulseAction2(t_setButton.p_GetMNode(307,true),0,1.05f,1.0f,16777215,393216).p_Delayed(t_delay+0.4f);
									// The sets tutorial opens only when the next set's m_GameId is
									// 2, half a second after the slide starts.
									if(c_AppData.m_NeedTutorial(5)!=0){
										c_GameLevelSet t_nextSet=c_GameLevels.m_GetSet(m_setUnlocked);
										if(t_nextSet!=null && t_nextSet.m_GameId==2){
											m_setsTutorial=new c_SceneTutorialSets().m_SceneTutorialSets_new(this,t_setButton,t_item.p_GetMImage(330,true),t_delay+0.5f);
										}
									}
								}
							}else{
								// No pending unlock: the ring gets a single pulse when it is
								// visible and the transition state is not 4.
								if(t_item.p_GetMNode(330,true).p_Visible2() && p_TransitionState()!=4){
									c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216);
								}
							}
							t_setX+=-1.0f;
						}
					}else{
						t_item.p_GetMSlicedImage(260,true).p_Visible(false);
					}
					// When p_TransitionState() is 4, the item gets its entrance: the item, the
					// tray and the vertical name fade in over 0.25 s.
					if(p_TransitionState()==4){
						t_item.p_Visible(false);
						t_item.p_FadeIn(0.25f,false);
						t_item.p_GetMSlicedImage(260,true).p_Visible(false);
						t_item.p_GetMSlicedImage(260,true).p_FadeIn(0.25f,false);
						t_item.p_GetMLabel(250,false).p_Visible(false);
						t_item.p_GetMLabel(250,false).p_FadeIn(0.25f,false);
						if(t_item.p_GetMNode(330,true).p_Visible2()){
							t_item.p_GetMNode(330,true).p_Visible(false);
							t_item.p_GetMNode(330,true).p_FadeIn(0.25f,false);
						}
						if(t_group==m_groupCompleted){
							// The banner bloops at 0.4+0.05n and fades at 2.7 s. For n=3 it
							// appears at 0.55 s.
							t_item.p_GetMSlicedImage(380,true).p_Bloop(0.4f,256).p_Delayed(0.4f+(float)(t_4)*0.05f);
							t_item.p_GetMSlicedImage(380,true).p_FadeOut(0.25f,false,false,0).p_Delayed(2.7f);
							t_item.p_GetMLabel(270,true).p_Visible(false);
							t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256).p_Delayed(1.4f);
						}else if(t_group==m_groupAnimated){
							t_item.p_GetMRectangle(240,true).p_Visible(true);
							t_item.p_GetMRectangle(240,true).p_FadeOut(0.25f,false,false,0).p_Delayed(2.15f);
							c_TintAction.m_CreateTintAction2(t_item.p_GetMLabel(250,true),16777215,0.25f,65538).p_Delayed(2.15f);
							t_item.p_GetMNode(260,true).p_Pulse(0.5f,1.1f,0).p_Delayed(2.6f);
							t_item.p_GetMLabel(270,true).p_Visible(false);
							t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256).p_Delayed(2.9f);
						}else{
							t_item.p_GetMLabel(270,true).p_Visible(false);
							t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256);
						}
						// Set nodes bloop in turn, 0.05 s apart by index.
						int t_6=0;
						while(t_6<t_4){
							int t_setIndex2=t_6;
							t_6=t_6+1;
							c_BaseNode t_setNode=t_item.p_GetMButton(300+t_setIndex2,true).p_GetMNode(307,false);
							t_setNode.p_Visible(false);
							t_setNode.p_Bloop(0.4f,256).p_Delayed(.05f*(float)(t_setIndex2));
							int t_setId=t_sets.p_Get8(t_setIndex2).m_Id;
							// A current set with no pending unlock pulses together with its ring
							// at 0.45+0.05*index.
							if(t_setId==m_setUnlocked){
								if(t_setId==m_setAnimated){
									c_PulseAction.m_CreatePulseAction2(t_setNode,0,1.05f,1.0f,16777215,393216).p_Delayed(.45f+(float)(t_setIndex2)*0.05f);
									c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(330,true),0,1.05f,1.0f,16777215,393216).p_Delayed(.45f+(float)(t_setIndex2)*0.05f);
								}
							}
							// The ribbon is re-shown with an entrance. For a finished group it
							// shrinks from 3x scale at 1.0 s; otherwise it bloops at
							// 0.2+0.05*index.
							if(t_setNode.p_GetMImage(370,true).p_Visible2()){
								t_setNode.p_GetMImage(370,true).p_Visible(false);
								if(t_group==m_groupCompleted){
									t_setNode.p_GetMImage(370,true).p_SetScale(3.0f,3.0f);
									t_setNode.p_GetMImage(370,true).p_FadeIn(0.25f,false).p_Delayed(1.0f);
									c_ScaleAction.m_CreateScaleAction2(t_setNode.p_GetMImage(370,true),1.0f,1.0f,0.4f,8).p_Delayed(1.0f);
								}else{
									t_setNode.p_GetMImage(370,true).p_Bloop(0.4f,256).p_Delayed(.2f+(float)(t_setIndex2)*0.05f);
								}
							}
						}
					}
					// When p_TransitionState() is 6, the item plays its exit. Set nodes shrink in
					// reverse order, the last one first, with delay 0.05*(n-1-index). They are
					// lifted above the scene's Z order while they go.
					if(p_TransitionState()==6){
						t_item.p_GetMLabel(250,false).p_FadeOut(0.25f,false,false,0);
						t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
						t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
						t_item.p_GetMNode(330,true).p_FadeOut(0.25f,false,false,0);
						int t_7=0;
						while(t_7<t_4){
							int t_setIndex3=t_7;
							t_7=t_7+1;
							c_BaseNode t_setNode2=t_item.p_GetMButton(300+t_setIndex3,true).p_GetMNode(307,false);
							t_setNode2.p_ShrinkOut(0.25f,0).p_Delayed(.05f*(float)(t_4-1-t_setIndex3));
							t_setNode2.p_FadeOut(0.25f,false,false,0).p_Delayed(.05f*(float)(t_4-1-t_setIndex3));
							t_setNode2.p_GlobalZ(p_GetSceneZOrder()+1);
						}
						// The tray fade lasts 0.25+0.05n so it outlasts the staggered node exits.
						t_item.p_GetMSlicedImage(260,true).p_FadeOut(0.25f+(float)(t_4)*0.05f,false,false,0);
					}
				}else if(c_AppData.m_GetFlag(11)){
					// Item past the last group: master levels
					c_GameLevel t_masterLevel=c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
					// The group of veteran level 1's set supplies the colour for the locked look.
					c_GameLevelGroup t_masterGroup=c_AppData.m_Player2().p_GetCurrentVeteranLevel(1).m_Set.m_Group;
					boolean t_unlocked=false;
					// The same test gates action 325 in p_OnNodeAction: every playable set
					// unlocked and at least one veteran level.
					if(c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_Player2().p_GetVeteranLevelUnlocked()>0){
						t_unlocked=true;
					}
					boolean t_unlockedAnim=false;
					// The unlock animation plays only for the first veteran level, right after a
					// level was completed.
					if(c_AppData.m_Player2().p_GetVeteranLevelUnlocked()==1 && m_levelCompleted){
						t_unlockedAnim=true;
					}
					if(t_unlocked){
						t_item.p_LocalZ(1);
					}
					t_item.p_GetMImage(230,true).p_ImageName2("grp_masters");
					t_item.p_GetMLabel(255,true).p_Text2("MASTER LEVELS");
					t_item.p_GetMLabel(270,true).p_FontName2("num");
					// The completed count is the unlocked count minus one, so 5 shows "4
					// Completed". It stays blank while locked or animating.
					t_item.p_GetMLabel(270,true).p_Text2(bb_enif.g_EnIf(t_unlocked && !t_unlockedAnim,String.valueOf(c_AppData.m_Player2().p_GetVeteranLevelUnlocked()-1)+" Completed",""));
					t_item.p_GetMLabel(275,true).p_FontName2("num");
					// Master numbering starts one past the last regular level's m_GameId.
					t_item.p_GetMLabel(275,true).p_Text2("Levels "+String.valueOf(c_GameLevels.m_GetLastLevel().m_GameId+1)+"+");
					if(!t_unlocked){
						t_item.p_GetMRectangle(240,true).p_Visible(true);
						t_item.p_GetMLabel(255,true).p_Color2(t_masterGroup.m_ColorSetsFrom);
						t_item.p_GetMLabel(275,true).p_Color2(t_masterGroup.m_ColorSetsFrom);
					}
					t_item.p_GetMSlicedImage(260,true).p_Visible(false);
					t_item.p_GetMNode(330,true).p_Visible(false);
					// Reuses button 300 with user int -1, so the set path in p_OnNodeAction
					// ignores it and button 325 launches play.
					c_ButtonNode t_setButton2=t_item.p_GetMButton(300,true);
					t_setButton2.p_Visible(true);
					t_setButton2.p_UserInt(-1);
					t_setButton2.p_GetMImage(310,true).p_Visible(false);
					t_setButton2.p_GetMImage(320,true).p_Visible(false);
					t_setButton2.p_GetMImage(350,true).p_Visible(false);
					t_setButton2.p_GetMButton(325,true).p_Visible(true);
					t_setButton2.p_GetMSlicedImage(325,true).p_Visible(true);
					if(t_unlocked){
						c_BaseNode t_ring=t_setButton2.p_GetMImage(355,true);
						if(t_unlockedAnim){
							t_ring.p_Visible(true);
							t_setButton2.p_GetMLabel(345,true).p_Text2(String.valueOf(t_masterLevel.m_GameId));
							// Uses the same delay scheme as the set unlock: the lock turns at d,
							// then the background grows to button 325's size and the number fades
							// in 0.6 s later.
							float t_delay2=bb_enif.g_EnIf3(m_groupAnimated!=null,3.2f,1.8f);
							c_RotationAction.m_CreateRotationAction2(t_setButton2.p_GetMImage(355,true),137.0f,0.4f,4).p_Delayed(t_delay2);
							t_delay2+=0.6f;
							c_ButtonNode t_bg2=t_setButton2.p_GetMButton(325,true);
							c_SizeAction.m_CreateSizeAction2(t_setButton2.p_GetMSlicedImage(325,true),t_bg2.p_Width(),t_bg2.p_Height(),0.4f,2).p_Delayed(t_delay2);
							t_setButton2.p_GetMLabel(345,true).p_Visible(false);
							t_setButton2.p_GetMLabel(345,true).p_FadeIn(0.4f,false).p_Delayed(t_delay2);
							t_setButton2.p_GetMImage(390,true).p_FadeIn(0.4f,false).p_Delayed(t_delay2+0.4f);
							t_setButton2.p_GetMImage(355,true).p_FadeOut(0.4f,false,false,0).p_Delayed(t_delay2);
							c_PulseAction.m_CreatePulseAction2(t_item.p_GetMImage(390,true),0,1.05f,1.0f,16777215,131072).p_Delayed(t_delay2+0.4f);
						}else{
							t_ring.p_Visible(false);
							t_setButton2.p_GetMLabel(345,true).p_Text2(String.valueOf(t_masterLevel.m_GameId));
							c_ButtonNode t_bg3=t_setButton2.p_GetMButton(325,true);
							// Already unlocked: the background jumps straight to button 325's size
							// with no animation.
							t_setButton2.p_GetMSlicedImage(325,true).p_SetSize(t_bg3.p_Width(),t_bg3.p_Height());
							t_item.p_GetMImage(390,true).p_Visible(true);
						}
					}else{
						t_setButton2.p_GetMImage(355,true).p_Visible(true);
						t_setButton2.p_GetMLabel(345,true).p_Text2("");
					}
					// Entrance for the master item, using the same p_TransitionState() value as
					// the group items.
					if(p_TransitionState()==4){
						t_item.p_Visible(false);
						t_item.p_FadeIn(0.25f,false);
						t_item.p_GetMLabel(250,false).p_Visible(false);
						t_item.p_GetMLabel(250,false).p_FadeIn(0.25f,false);
						if(t_unlockedAnim){
							t_item.p_GetMRectangle(240,true).p_Visible(true);
							t_item.p_GetMRectangle(240,true).p_FadeOut(0.25f,false,false,0).p_Delayed(2.15f);
							c_TintAction.m_CreateTintAction2(t_item.p_GetMLabel(250,true),16777215,0.25f,65538).p_Delayed(2.15f);
							t_item.p_GetMLabel(270,true).p_Visible(false);
							t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256).p_Delayed(2.9f);
						}else{
							t_item.p_GetMLabel(270,true).p_Visible(false);
							t_item.p_GetMLabel(270,true).p_Bloop(0.4f,256);
						}
						c_BaseNode t_masterNode=t_setButton2.p_GetMNode(307,false);
						t_masterNode.p_Visible(false);
						t_masterNode.p_Bloop(0.4f,256);
					}
					// Exit for the master item, mirroring the group item exit with a single node.
					if(p_TransitionState()==6){
						t_item.p_GetMLabel(250,false).p_FadeOut(0.25f,false,false,0);
						t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
						t_item.p_GetMLabel(270,true).p_FadeOut(0.25f,false,false,0);
						c_BaseNode t_masterNode2=t_setButton2.p_GetMNode(307,false);
						t_masterNode2.p_ShrinkOut(0.25f,0);
						t_masterNode2.p_FadeOut(0.25f,false,false,0);
						t_masterNode2.p_GlobalZ(p_GetSceneZOrder()+1);
					}
				}
			}
		}
		return 0;
	}
	c_EnStack53 m_preLoadedImages;
	@Override
	public final boolean p_Loaded(){
		c_EnStackEnumerator38 t_images=m_preLoadedImages.p_ObjectEnumerator();
		while(t_images.p_HasNext()){
			if(!t_images.p_NextObject().p_Loaded()){
				return false;
			}
		}
		return super.p_Loaded();
	}
	boolean m_done;
	@Override
	public final boolean p_OnBack(){
		if(m_done && !p_IsTransitioning()){
			return false;
		}
		p_CloseTutorial();
		new c_SceneMain().m_SceneMain_new(false,false);
		m_done=true;
		return true;
	}
	c_EnStack150 m_delayedSounds;
	static float m_normalListPosition;
	@Override
	public final int p_OnDestroy(){
		c_SceneSelectSet.m_normalListPosition=m_list.p_GetListPos();
		c_EnStackEnumerator38 t_images=m_preLoadedImages.p_ObjectEnumerator();
		while(t_images.p_HasNext()){
			t_images.p_NextObject().p_PopUse();
		}
		m_preLoadedImages.p_Clear();
		c_EnStackEnumerator33 t_sounds=m_delayedSounds.p_ObjectEnumerator();
		while(t_sounds.p_HasNext()){
			c_SoundId t_sound=t_sounds.p_NextObject();
			t_sound.p_Stop();
			t_sound.p_Destroy();
		}
		m_delayedSounds.p_Clear();
		return 0;
	}
	@Override
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_event==10003){
			p_OnBack();
		}else if(t_event==10015){
			// Clearing the saved position makes the rebuild scroll to the current set instead of
			// restoring the old offset.
			c_SceneSelectSet.m_normalListPosition=-1.0f;
			p_SetupList();
		}
		return 0;
	}
	@Override
	public final boolean p_OnIsPopupOkay(){
		// Popups are allowed only with no tutorial open and the scene touchable.
		return m_setsTutorial==null && p_GetTouchable();
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_input){
		if(m_done){
			return false;
		}
		if(t_input.compareTo("N")!=0 && t_input.compareTo("n")!=0 && t_input.compareTo("B")!=0 && t_input.compareTo("b")!=0 && t_input.compareTo("P")!=0 && t_input.compareTo("p")!=0){
			if(t_input.compareTo("enter")==0){
				p_OnNodeAction(300,null,c_EventData.m_Create2(m_setUnlocked));
			}
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_sender,c_EventData t_data){
		if(m_done){
			return 0;
		}
		// Master play button: it recomputes the unlock test from p_ListSetupItem before starting
		// the current veteran level.
		if(t_action==325){
			if(c_AppData.m_GetFlag(11)){
				if(c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_Player2().p_GetVeteranLevelUnlocked()>0){
					c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
					if(t_level!=null){
						new c_SceneGame().m_SceneGame_new(t_level,false,false,false,false);
					}
				}
			}
		}else if(t_action==300 || t_action==301 || t_action==302 || t_action==303 || t_action==304){
			// A negative id comes from the master button placed on slot 300.
			if(t_data.p_GetInt3()<0){
				return 0;
			}
			// While the tutorial is open, only the current set responds.
			if(m_setsTutorial!=null){
				if(t_data.p_GetInt3()!=m_setUnlocked){
					return 0;
				}
			}
			// Ids above m_setUnlocked are locked; the tap is dropped without marking the screen
			// done.
			if(t_data.p_GetInt3()<=m_setUnlocked){
				p_CloseTutorial();
				int t_setIndex=t_data.p_GetInt3();
				c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_setIndex);
				if(t_set==null){
					return 0;
				}
				// Onboarding advances from 11 to 12 on the set with m_GameId 3, and from 13 to 14
				// on the set with m_GameId 4.
				if(c_AppData.m_GetOnboardingStep()==11 && t_set.m_GameId==3){
					c_AppData.m_SetOnboardingStep(12);
				}else if(c_AppData.m_GetOnboardingStep()==13 && t_set.m_GameId==4){
					c_AppData.m_SetOnboardingStep(14);
				}
				// With any level unlocked in the set, or when coming from the level screens, the
				// level list opens. Otherwise the set's first level starts at once.
				if(c_AppData.m_Player2().p_GetLevelUnlocked(t_setIndex)!=0 || m_fromLevels){
					new c_SceneSelectLevel().m_SceneSelectLevel_new(String.valueOf(t_setIndex));
				}else{
					c_GameLevel t_level2=t_set.p_GetLevel2(0);
					// A first-time entry can also move onboarding from 10 to 11 or from 12 to 13,
					// but only while level 0 is still locked.
					if(c_AppData.m_GetOnboardingStep()==10 && t_set.m_GameId==2 && t_level2.m_Id==0 && !t_level2.p_IsUnlocked()){
						c_AppData.m_SetOnboardingStep(11);
					}else if(c_AppData.m_GetOnboardingStep()==12 && t_set.m_GameId==3 && t_level2.m_Id==0 && !t_level2.p_IsUnlocked()){
						c_AppData.m_SetOnboardingStep(13);
					}
					new c_SceneGame().m_SceneGame_new(t_level2,false,false,false,false);
				}
				c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
				m_done=true;
			}
		}else if(t_action==400){
			// Promo buttons 400 to 402 match entries 0 to 2 of m_crossPromoIndexes.
			p_DoCrossPromo(c_AppMain.m_GetCrossPromoAppId(m_crossPromoIndexes.p_Get8(0)));
		}else if(t_action==401){
			p_DoCrossPromo(c_AppMain.m_GetCrossPromoAppId(m_crossPromoIndexes.p_Get8(1)));
		}else if(t_action==402){
			p_DoCrossPromo(c_AppMain.m_GetCrossPromoAppId(m_crossPromoIndexes.p_Get8(2)));
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeBackGroundImage(p_GetMImage(1,true));
		p_ResizeDialogBg(m_list);
		return 0;
	}
	float m_transitionTimer;
	@Override
	public final int p_OnTransitionIn(){
		c_AppMain.m_SetMusic("music_menu");
		c_IconBar.m_SetSmallLogo(true,0.3f);
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(78,false);
		if(m_groupAnimated!=null){
			m_transitionTimer=4.5f;
			m_delayedSounds.p_Push239(c_SoundManager.m_DelaySound("level_category_unlock_full",0.4f,0,0,true,0,null,null));
		}else if(m_setAnimated==m_setUnlocked){
			m_transitionTimer=0.7f;
		}else{
			m_transitionTimer=3.1f;
			m_delayedSounds.p_Push239(c_SoundManager.m_DelaySound("level_pack_unlock",1.2f,0,0,true,0,null,null));
		}
		p_SetupList();
		m_list.p_FadeIn(0.45f,false);
		p_GetMImage(1,true).p_FadeIn(0.45f,false);
		p_GetMRectangle(500,true).p_FadeIn(0.45f,false);
		// Reset after p_SetupList has queued the animations, so later reloads draw the settled
		// state and do not replay them.
		m_groupAnimated=null;
		m_groupCompleted=null;
		m_setAnimated=m_setUnlocked;
		return 0;
	}
	@Override
	public final int p_OnTransitionInComplete(){
		// Touch comes back here after p_SetupList may have disabled it for the two-step scroll.
		m_list.p_Touchable2(true);
		if(c_AppData.m_CheckShowRating()){
			c_AppMain.m_RateApp();
		}
		return 0;
	}
	@Override
	public final int p_OnTransitionOut(){
		if(!m_list.p_Visible2()){
			p_SetupList();
		}
		m_list.p_FadeIn(0.15f,false);
		m_list.p_Reload(false);
		m_transitionTimer=0.3f;
		c_EnStackEnumerator33 t_sounds=m_delayedSounds.p_ObjectEnumerator();
		while(t_sounds.p_HasNext()){
			c_SoundId t_sound=t_sounds.p_NextObject();
			t_sound.p_Stop();
			t_sound.p_Destroy();
		}
		m_delayedSounds.p_Clear();
		return 0;
	}
	@Override
	public final int p_OnTransitionStart(){
		m_setUnlocked=c_AppData.m_Player2().p_GetSetUnlocked();
		m_setAnimated=c_AppData.m_Player2().p_GetSetAnimatedFrom();
		if(m_setAnimated>m_setUnlocked){
			m_setAnimated=m_setUnlocked;
		}
		if(m_setUnlocked!=m_setAnimated){
			c_GameLevelSet t_before=c_GameLevels.m_GetSet(m_setUnlocked);
			c_GameLevelSet t_after=c_GameLevels.m_GetSet(m_setAnimated);
			// No set with the unlocked id means the player is past the last set, so the
			// animate-from set's group counts as finished. If that set is missing too, the
			// animation is dropped.
			if(t_before==null){
				if(t_after!=null){
					m_groupCompleted=t_after.m_Group;
				}else{
					m_setAnimated=m_setUnlocked;
				}
			}else if(t_after.m_Group!=t_before.m_Group){
				m_groupCompleted=t_after.m_Group;
				m_groupAnimated=t_before.m_Group;
			}
		}else{
			c_SoundManager.m_DelaySound("ui_slide_in",0.3f,0,0,false,0,null,null);
		}
		c_AppData.m_Player2().p_ClearSetAnimations();
		return 0;
	}
	float m_listScrollTimer;
	int m_listScrollIndex;
	c_SceneTutorialSets m_setsTutorial;
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(m_transitionTimer>0.0f){
			m_transitionTimer-=t_dt;
		}
		if(m_listScrollTimer>0.0f){
			m_listScrollTimer-=t_dt;
			if(m_listScrollTimer<=0.0f){
				m_list.p_ScrollToItem(m_listScrollIndex,false,0.5f,0.5f);
			}
		}
		int t_ver=c_GameLevels.m_Version;
		// The rebuild runs only when p_TransitionState() is 5, so a version change never cuts into
		// a transition.
		if(t_ver!=m_setVersion && p_TransitionState()==5){
			m_setVersion=c_GameLevels.m_Version;
			p_SetupList();
		}
		// Drops the reference once the tutorial ends by itself, which lifts the tap and popup
		// gates.
		if(m_setsTutorial!=null && m_setsTutorial.p_Finished()){
			m_setsTutorial=null;
		}
		return 0;
	}
	public final int p_SetupList(){
		p_CloseTutorial();
		// Outside state 4 the ids are re-read and any pending animation is dropped.
		if(p_TransitionState()!=4){
			m_setUnlocked=c_AppData.m_Player2().p_GetSetUnlocked();
			m_setAnimated=m_setUnlocked;
		}
		m_groups.p_Clear();
		int t_count=c_GameLevels.m_GetGroupCount();
		int t_2=0;
		while(t_2<t_count){
			int t_i=t_2;
			t_2=t_2+1;
			c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(t_i);
			if(t_group!=null && !t_group.p_Excluded()){
				m_groups.p_Push1226(t_group);
			}
		}
		// Item order is spacer 280, one 210 per group, an optional master 210 and footer 290.
		// Group k is therefore list item k+1.
		m_list.p_ClearMItems();
		m_list.p_InsertMItems(280,1,-1);
		m_list.p_InsertMItems(210,m_groups.p_Length(),-1);
		if(c_AppData.m_GetFlag(11)){
			m_list.p_InsertMItems(210,1,-1);
		}
		m_list.p_InsertMItems(290,1,-1);
		m_list.p_Reload(false);
		// A saved position is restored only when there is no unlock to show.
		if(c_SceneSelectSet.m_normalListPosition>-1.0f && m_setUnlocked==m_setAnimated){
			m_list.p_SetListPos(c_SceneSelectSet.m_normalListPosition);
		}else if(m_groupAnimated!=null){
			// Finds the group's index in m_groups; if it is absent the index ends at the group
			// count.
			int t_scrollIndex=0;
			c_EnStackEnumerator39 t_5=m_groups.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_GameLevelGroup t_group2=t_5.p_NextObject();
				if(t_group2==m_groupAnimated){
					break;
				}
				t_scrollIndex+=1;
			}
			// Example: with the animated group at index 2, the list scrolls to item 2 (the
			// finished group), then to item 3 after 2 s. Touch stays off until the transition-in
			// completes.
			if(p_TransitionState()!=5){
				m_list.p_ScrollToItem(t_scrollIndex,true,0.5f,0.6f);
				m_listScrollTimer=2.0f;
				m_listScrollIndex=t_scrollIndex+1;
				m_list.p_Touchable2(false);
			}else{
				// In state 5 the list goes straight to the new group, with no delayed second
				// scroll.
				m_list.p_ScrollToItem(t_scrollIndex+1,true,0.5f,0.6f);
				m_listScrollTimer=0.0f;
				m_listScrollIndex=t_scrollIndex+1;
				if(!m_list.p_Touchable()){
					m_list.p_Touchable2(true);
				}
			}
		}else if(m_groupCompleted!=null){
			int t_scrollIndex2=0;
			c_EnStackEnumerator39 t_7=m_groups.p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_GameLevelGroup t_group3=t_7.p_NextObject();
				if(t_group3==m_groupCompleted){
					break;
				}
				t_scrollIndex2+=1;
			}
			// A group at index k is item k+1, so k+2 is the item just after the finished group.
			m_list.p_ScrollToItem(t_scrollIndex2+2,true,0.5f,0.6f);
			m_listScrollTimer=0.0f;
			m_listScrollIndex=t_scrollIndex2+2;
			if(!m_list.p_Touchable()){
				m_list.p_Touchable2(true);
			}
		}else{
			c_GameLevelSet t_set=c_GameLevels.m_GetSet(m_setUnlocked);
			if(t_set!=null){
				int t_scrollIndex3=0;
				c_EnStackEnumerator39 t_9=m_groups.p_ObjectEnumerator();
				while(t_9.p_HasNext()){
					c_GameLevelGroup t_group4=t_9.p_NextObject();
					if(t_group4==t_set.m_Group){
						break;
					}
					t_scrollIndex3+=1;
				}
				// With a next level, the list shows the current group's own item; otherwise it
				// shows the item before it.
				if(c_AppData.m_Player2().p_GetNextLevel()!=null){
					m_list.p_ScrollToItem(t_scrollIndex3+1,true,0.5f,0.6f);
				}else{
					m_list.p_ScrollToItem(t_scrollIndex3,true,0.5f,0.6f);
				}
			}
		}
		if(m_setUnlocked>1){
			m_list.p_Reload(false);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		// Heights are in a 640-wide design space. Extra device height is converted to design units
		// and split by the top-offset share. Example: a delta of 200 on a 1080-wide device gives
		// about 118.5; with half of it at the top, both values become about 142.3.
		float t_topStart=83.0f;
		float t_topEnd=83.0f;
		if(c_EngineApp.m_DeviceHeightDelta>0){
			float t_deviceBottomSpace=(float)(c_EngineApp.m_DeviceHeightDelta)/bb_app.g_DeviceWidth()*640.0f;
			float t_topRate=(float)(c_EngineApp.m_DeviceTopOffset)/c_EngineApp.m_DeviceHeightDelta;
			t_topStart=t_topStart+t_deviceBottomSpace*(1.0f-t_topRate);
			t_topEnd=t_topRate*t_deviceBottomSpace+t_topEnd;
		}
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_root,0.0f,0.0f,640.0f,1136.0f,126,1,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_list=c_Panel.m_AddMListPanel(t_root,0.0f,0.0f,640.0f,960.0f,0,200,false).p_Visible(false);
		// The top spacer is topEnd high, and the promo footer starts topStart high.
		c_Panel t_topPanel=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,640.0f,t_topEnd,64,280);
		c_Panel.m_AddMImagePanel(t_topPanel,0.0f,0.0f,640.0f,570.0f,28,220,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_crossPromoInset=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,640.0f,t_topStart,64,290);
		c_Panel.m_AddMImagePanel(t_crossPromoInset,0.0f,0.0f,640.0f,960.0f,26,220,"grad_starter",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_crossPromoInset,0.0f,15.0f,630.0f,50.0f,26,290,"Try one of our other games:","hdr",35.0f,16777215,0,0,false,false);
		// The footer height is 60+topStart plus 255 per app. Buttons are stacked every 245 from y
		// 60, so three apps with topStart 83 give 908.
		float t_crossPromoY=60.0f+t_topStart;
		int t_crossPromoOffset=60;
		int t_index=0;
		c_EnStackEnumerator32 t_apps=m_crossPromoIndexes.p_ObjectEnumerator();
		while(t_apps.p_HasNext()){
			int t_app=t_apps.p_NextObject();
			c_Panel t_crossPromo=c_Panel.m_AddMButtonPanel(t_crossPromoInset,0.0f,(float)(t_crossPromoOffset),630.0f,245.0f,122,400+t_index,c_AppMain.m_GetCrossPromoBanner(t_app),"",false,0.0f,false);
			c_Panel.m_AddMSlicedImagePanel(t_crossPromo,10.0f,15.0f,165.0f,60.0f,12,600,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
			c_Panel.m_AddMLabelPanel(t_crossPromo,10.0f,15.0f,165.0f,60.0f,12,600,"PLAY","hdr",35.0f,16777215,0,0,false,false);
			t_crossPromoOffset+=245;
			t_crossPromoY+=255.0f;
			t_index+=1;
		}
		t_crossPromoInset.p_BaseHeight2(t_crossPromoY);
		int t_setHeight=268;
		// Template for each group item, 268 high. Tags used here are looked up by p_ListSetupItem.
		c_Panel t_set=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,640.0f,(float)(t_setHeight),64,210);
		c_Panel.m_AddMImagePanel(t_set,0.0f,0.0f,640.0f,(float)(t_setHeight),30,220,"grad_color",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_set,0.0f,0.0f,960.0f,(float)(t_setHeight),126,230,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMRectanglePanel(t_set,0.0f,0.0f,640.0f,(float)(t_setHeight),0,240,16777215).p_Alpha2(0.75f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_set,11.0f,-85.0f,580.0f,80.0f,126,380,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,580.0f,80.0f,30,380,"","hdr",50.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_set,0.0f,-36.0f,270.0f,40.0f,12,250,"","hdr",40.0f,16777215,0,1,false,false).p_Rotation(90.0f);
		c_Panel.m_AddMLabelPanel(t_set,0.0f,10.0f,270.0f,40.0f,26,255,"","hdr",40.0f,16777215,0,0,false,false);
		c_Panel t_setNode=c_Panel.m_AddMNodePanel(t_set,11.0f,0.0f,575.0f,(float)(t_setHeight),126,260).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_setNode,0.0f,0.0f,132.0f,132.0f,30,260,"set_node_tray",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Alpha2(0.5f).p_Color2(0);
		c_Panel.m_AddMLabelPanel(t_setNode,0.0f,18.0f,270.0f,40.0f,28,270,"","num",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_setNode,0.0f,46.0f,270.0f,40.0f,26,275,"","num",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(c_Panel.m_AddMNodePanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,330).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(11),0.0f,0.0f,132.0f,132.0f,30,330,"set_node_ring",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		// Button 300 holds the full node layout (tags 307 to 370). Buttons 301 to 304 copy it
		// through p_AddTemplate.
		c_Panel t_setButton=c_Panel.m_AddMButtonPanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,300,"","",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel t_setNodeInset=c_Panel.m_AddMNodePanel(t_setButton,0.0f,0.0f,132.0f,132.0f,30,307).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_setNodeInset,0.0f,0.0f,132.0f,132.0f,30,310,"set_node_s",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_setNodeInset,0.0f,0.0f,132.0f,132.0f,30,320,"set_node",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(t_setNodeInset,0.0f,15.0f,370.0f,102.0f,126,325,"","",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_setNodeInset,0.0f,15.0f,102.0f,102.0f,30,325,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_setNodeInset,-130.0f,0.0f,90.0f,90.0f,18,390,"masters_cap",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_setNodeInset,0.0f,0.0f,132.0f,132.0f,30,340,"","hdr",22.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_setNodeInset,0.0f,15.0f,132.0f,132.0f,30,345,"","hdr",36.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_setNodeInset,0.0f,0.0f,132.0f,132.0f,30,350,"set_lock_icon",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_setNodeInset,0.0f,15.0f,150.0f,150.0f,30,355,"set_lock_icon",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMParticlePanel(t_setNodeInset,0.0f,0.0f,1.0f,1.0f,30,360,"wscapes_node_complete").p_Visible(false);
		c_Panel.m_AddMImagePanel(t_setNodeInset,40.0f,69.0f,100.0f,100.0f,30,370,"ribbon",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.33f).p_Visible(false).p_LocalZ(100);
		c_Panel.m_AddMButtonPanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,301,"","",false,0.0f,false).p_AddTemplate(t_setButton,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,302,"","",false,0.0f,false).p_AddTemplate(t_setButton,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,303,"","",false,0.0f,false).p_AddTemplate(t_setButton,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		c_Panel.m_AddMButtonPanel(t_setNode,0.0f,0.0f,115.0f,132.0f,30,304,"","",false,0.0f,false).p_AddTemplate(t_setButton,true).p_Visible(false).p_Anchor(0.5f,0.5f).p_LocalZ(10);
		float t_bannerHeight=c_AppMain.m_GetBannerPixelHeight();
		// A rectangle sized by the banner pixel height, tag 500, faded in with the list in
		// p_OnTransitionIn.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,-t_bannerHeight,640.0f,t_bannerHeight,35651588,500,0).p_Alpha2(.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
