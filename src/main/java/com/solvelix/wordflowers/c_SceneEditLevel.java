/*
 * Edits one game level in a modal dialog: a letters field, a word list where words are picked for
 * the level, and a list of candidate level layouts. The constructor builds the panels, loads the
 * level through p_Level2 and adds the scene to the foreground. Changing letters restarts
 * c_GameLevelWordFinder and p_WordsFound2 rebuilds the word list. Each change to the letters or
 * the word picks also calls p_FindCrosses, which starts c_GameLevelCrossFinder, and p_OnUpdate2
 * polls it until the level list is filled. Closing fades the dialog out and saves the level if
 * m_modified was set; the next updates remove the scene once the fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneEditLevel extends c_AppScene{
	c_RectangleNode m_bg=null;
	c_SlicedImageNode m_dialog=null;
	c_GameLevel m_level=null;
	boolean m_modified=false;
	/**
	 * Words that can be made from the level's letters; each index matches one item with tag 300 in
	 * list 120.
	 */
	c_GameLevelWord[] m_wordsFound=new c_GameLevelWord[0];
	boolean m_findingCrosses=false;
	/**
	 * Candidate layouts from the cross finder; each index matches one item with tag 400 in list
	 * 130.
	 */
	c_GameLevel[] m_levelsFound=new c_GameLevel[0];
	/**
	 * Counts down from 1 second while the cross finder runs, so partial results are shown about
	 * once a second.
	 */
	float m_findingCrossesTimer=.0f;
	c_EditGameData m_info=null;
	boolean m_done=false;
	/**
	 * Position of the last chosen layout as a fraction of m_levelsFound's length, used to choose a
	 * similar layout after a new search.
	 */
	float m_levelBookMark=.0f;
	/**
	 * The sliders are attached to the lists before p_Level2 runs, because p_Level2 may fill both
	 * lists.
	 */
	public final c_SceneEditLevel m_SceneEditLevel_new(c_GameLevel t_level,c_EditGameData t_info){
		super.m_AppScene_new("level edit dialog");
		p_SetupPanels();
		p_AutoGenScene();
		m_bg=this.p_GetMRectangle(10,true);
		m_dialog=this.p_GetMSlicedImage(100,true);
		this.p_GetMSlider(150,true).p_AttachScrollNode(m_dialog.p_GetMList(120,true));
		this.p_GetMSlider(160,true).p_AttachScrollNode(m_dialog.p_GetMList(130,true));
		m_dialog.p_FadeIn(.25f,false);
		m_dialog.p_CanParseTouch2(true);
		m_bg.p_FadeIn(.25f,false);
		this.p_GetMImage(450,true).p_Spinner(1.0f);
		p_Level2(t_level);
		m_info=t_info;
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_SceneEditLevel m_SceneEditLevel_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Runs only once, guarded by m_done; scene removal waits in p_OnUpdate2 until the fade-out
	 * actions finish. Saving, and tracking when m_info is set, happen only if something was
	 * modified.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_bg.p_FadeOut(.25f,false,false,0);
			if(m_modified){
				if(m_info!=null){
					c_MetaData.m_TrackSetAction(m_info,m_level.p_CreateJson());
				}
				m_level.p_Save();
			}
		}
		return 0;
	}
	/**
	 * Clearing the level list while m_findingCrosses is true shows the spinner and hides the "no
	 * levels" label.
	 */
	public final int p_FindCrosses(){
		c_GameLevelCrossFinder.m_Start(m_level,true,false);
		m_findingCrosses=true;
		p_LevelsFound(null);
		m_findingCrossesTimer=1.0f;
		return 0;
	}
	/**
	 * Binary search for m_level in m_levelsFound, which must be sorted in c_GameLevel.m_Compare
	 * order. A result of 1 searches the upper half, -1 the lower half, and any other result counts
	 * as a match. Returns -1 when not found or when the array is empty (t_max starts at -1).
	 */
	public final int p_FindCurrentLevelIndex(){
		int t_min=0;
		int t_max=bb_std_lang.length(m_levelsFound)-1;
		while(t_min<=t_max){
			int t_mid=(t_min+t_max)/2;
			int t_cmp=c_GameLevel.m_Compare(m_level,m_levelsFound[t_mid]);
			if(t_cmp==1){
				t_min=t_mid+1;
			}else{
				if(t_cmp==-1){
					t_max=t_mid-1;
				}else{
					return t_mid;
				}
			}
		}
		return -1;
	}
	public final int p_Level2(c_GameLevel t_level){
		// Passing the same level again does nothing, so the word finder and cross finder are not
		// restarted.
		if(m_level==t_level){
			return 0;
		}
		m_level=t_level;
		if((m_level)!=null){
			// A level for which p_CheckValidity returns true is marked modified, so closing the
			// dialog saves it.
			if(m_level.p_CheckValidity()){
				m_modified=true;
			}
			this.p_GetMLabel(110,true).p_Text2(m_level.p_LevelName());
			this.p_GetMInput(220,true).p_Text2(m_level.p_Letters());
			if(m_level.p_Letters().length()!=0){
				c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
				p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
				p_FindCrosses();
				return 0;
			}
		}
		// Reached with a null level or with empty letters; both lists are emptied.
		p_WordsFound2(null);
		p_LevelsFound(null);
		return 0;
	}
	/**
	 * A null map empties the array. Label 440 shows only when no search is running and nothing was
	 * found; spinner 450 shows only during a search.
	 */
	public final int p_LevelsFound(c_GameLevelsMap t_levels){
		if(t_levels!=null){
			m_levelsFound=t_levels.p_ToArray2(999);
		}else{
			m_levelsFound=(c_GameLevel[])bb_std_lang.resize(m_levelsFound,0,c_GameLevel.class);
		}
		this.p_GetMLabel(440,true).p_Visible(!m_findingCrosses && bb_std_lang.length(m_levelsFound)==0);
		this.p_GetMImage(450,true).p_Visible(m_findingCrosses);
		p_SetupLevelList();
		return 0;
	}
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		// Recycled items keep their content and are not set up again.
		if(!t_recycle){
			if(t_tag==400){
				c_GameLevel t_level=m_levelsFound[t_index];
				p_GetMGameWords2(t_item,410,true).p_Level2(t_level);
				// The row showing the level being edited gets the stronger highlight (alpha .3
				// instead of .1).
				if(c_GameLevel.m_Compare(t_level,m_level)==0){
					t_item.p_GetMRectangle(400,true).p_Alpha2(.3f);
				}else{
					t_item.p_GetMRectangle(400,true).p_Alpha2(.1f);
				}
				t_item.p_GetMLabel(420,true).p_Text2("("+String.valueOf(t_level.m_ColCount)+","+String.valueOf(t_level.m_RowCount)+")");
				t_item.p_GetMLabel(430,true).p_Text2("difficulty "+String.valueOf(t_level.p_GetDifficulty()));
			}else{
				if(t_tag==300){
					// Guards against the list asking for more rows than m_wordsFound holds, for
					// example after the array was emptied.
					if(m_wordsFound.length==0 || t_index>=bb_std_lang.length(m_wordsFound)){
						return 0;
					}
					c_GameLevelWord t_data=m_wordsFound[t_index];
					if((t_data)==null){
						return 0;
					}
					c_LabelNode t_txt=t_item.p_GetMLabel(320,true);
					c_LabelNode t_lvl=t_item.p_GetMLabel(330,true);
					t_txt.p_Text2(t_data.m_Word);
					t_lvl.p_Text2(String.valueOf(t_data.m_Commonness));
					// Commonness picks the color: 1, 2–3, 4–5 and 6–10 each have their own color,
					// and any other value keeps the default.
					int t_c=16777215;
					int t_2=t_data.m_Commonness;
					if(t_2==1){
						t_c=2600544;
					}else{
						if(t_2==2 || t_2==3){
							t_c=3889053;
						}else{
							if(t_2==4 || t_2==5){
								t_c=9323693;
							}else{
								if(t_2==6 || t_2 ==7 || t_2==8 || t_2==9 || t_2==10){
									t_c=15105570;
								}
							}
						}
					}
					t_lvl.p_Color2(t_c);
					// Words are stored in upper case in m_Words, so lookups convert the word
					// first.
					if(m_level.m_Words.p_Contains(t_data.m_Word.toUpperCase())){
						t_item.p_GetMImage(310,true).p_Visible(true);
						t_txt.p_Color2(4259839);
						t_txt.p_Shadow2(0);
						// The Bonus button stores the word's index in m_Words, which
						// p_OnNodeAction reads back to toggle the matching m_Bonus entry.
						int t_userdata=m_level.m_Words.p_Find5(t_data.m_Word.toUpperCase(),0);
						t_item.p_GetMButton(340,true).p_Visible(true);
						t_item.p_GetMButton(340,true).p_UserInt(t_userdata);
						boolean t_bns=m_level.m_Bonus.p_Get8(t_userdata);
						c_LabelNode t_txt2=t_item.p_GetMLabel(340,true);
						if(t_bns){
							t_txt2.p_Color2(4259839);
						}else{
							t_txt2.p_Color2(0);
						}
					}else{
						t_item.p_GetMImage(310,true).p_Visible(false);
						t_txt.p_Color2(0);
						t_txt.p_Shadow2(4);
						t_item.p_GetMButton(340,true).p_Visible(false);
					}
					// Called for every word row set up, so the count label follows the current
					// selection.
					p_UpdateWordCount();
				}
			}
		}
		return 0;
	}
	/**
	 * Returning true reports the back action as handled; the dialog closes instead.
	 */
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Once closing has started, all actions are ignored. Id 10 is the full-screen backdrop button,
	 * so tapping outside the dialog also closes it.
	 */
	public final int p_OnNodeAction(int t_id,c_EventData t_sender,c_EventData t_args){
		if(m_done){
			return 0;
		}
		if(t_id==140 || t_id==10){
			p_Close();
		}else{
			// Toggles the bonus flag of the word at the index stored on the button in
			// p_ListSetupItem.
			if(t_id==340){
				int t_idx=t_args.p_GetInt3();
				m_level.m_Bonus.p_Set8(t_idx,!(m_level.m_Bonus.p_Get8(t_idx)));
				m_dialog.p_GetMList(120,true).p_Refresh();
				m_modified=true;
				p_FindCrosses();
			}else{
				if(t_id==300){
					int t_3=t_sender.p_GetInt3();
					if(m_wordsFound.length==0 || t_3>=bb_std_lang.length(m_wordsFound)){
						return 0;
					}
					c_GameLevelWord t_data=m_wordsFound[t_3];
					if((t_data)==null){
						return 0;
					}
					String t_txt=t_data.m_Word.toUpperCase();
					if(m_level.m_Words.p_Contains(t_txt)){
						m_level.p_RemoveWord(t_txt);
						m_modified=true;
					}else{
						// A word is added only while fewer than 20 are picked and its commonness
						// is below 6; otherwise the tap is ignored.
						if(m_level.m_Words.p_Length()<20 && t_data.m_Commonness<6){
							m_level.p_AddWord(t_txt);
							m_modified=true;
						}
					}
					// Returns early only if the level has not been modified at any point in this
					// session.
					if(!m_modified){
						return 0;
					}
					m_dialog.p_GetMList(120,true).p_Refresh();
					p_FindCrosses();
				}else{
					if(t_id==220){
						// Typed letters replace the level's letters, and the word list and level
						// search are rebuilt from them.
						m_level.p_Letters2(t_sender.p_GetString3());
						m_level.p_CheckValidity();
						if(m_level.p_Letters().length()==0){
							p_WordsFound2(null);
							p_LevelsFound(null);
						}else{
							c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
							p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
							p_FindCrosses();
						}
						p_SetupWordList();
						m_modified=true;
					}else{
						if(t_id==230){
							// Shuffling needs at least two letters.
							if(m_level.p_Letters().length()<=1){
								return 0;
							}
							m_level.p_JumbleLetters();
							this.p_GetMInput(220,true).p_Text2(m_level.p_Letters());
							m_modified=true;
						}else{
							if(t_id==240){
								if(m_level.p_Letters().length()<=1){
									return 0;
								}
								// Replaces the letters with a word from
								// c_GameLevelWordFinder.m_FindMainWord of the same length and
								// clears the picked words, so the player starts over with new
								// letters.
								m_level.p_Letters2(c_GameLevelWordFinder.m_FindMainWord(m_level.p_Letters().length(),3,0));
								m_level.m_Words.p_Clear();
								this.p_GetMInput(220,true).p_Text2(m_level.p_Letters());
								if(m_level.p_Letters().length()==0){
									p_WordsFound2(null);
									p_LevelsFound(null);
								}else{
									c_GameLevelWordFinder.m_Start(m_level.p_Letters(),false);
									p_WordsFound2(c_GameLevelWordFinder.m_GetWordsFound());
									p_FindCrosses();
								}
								p_SetupWordList();
								m_modified=true;
							}else{
								if(t_id==400){
									c_GameLevel t_level=m_levelsFound[t_sender.p_GetInt3()];
									if((t_level)==null){
										return 0;
									}
									// Stores the chosen row as a fraction: row 5 of 20 gives 0.25,
									// so p_OnUpdate2 can choose a layout at the same relative
									// position after the next search.
									m_levelBookMark=(float)t_sender.p_GetInt3()/(float)bb_std_lang.length(m_levelsFound);
									m_level.p_Clone(t_level);
									m_dialog.p_GetMList(130,true).p_Refresh();
									m_modified=true;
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
	 * While closing, the scene waits for the dialog's fade-out actions before removing itself.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(m_findingCrosses){
			m_findingCrossesTimer-=t_dt;
			// When m_Update reports the search finished, the final results replace the list and
			// the list scrolls to the current layout.
			if(c_GameLevelCrossFinder.m_Update()){
				m_findingCrosses=false;
				p_LevelsFound(c_GameLevelCrossFinder.m_GetLevelsFound());
				if(bb_std_lang.length(m_levelsFound)>0){
					int t_index=p_FindCurrentLevelIndex();
					if(t_index>=0){
						m_levelBookMark=(float)t_index/(float)bb_std_lang.length(m_levelsFound);
					}else{
						// If the current layout is not among the results, the one at the
						// bookmarked fraction is taken: with a bookmark of 0.25 and 40 results,
						// index 10 is cloned into the level.
						t_index=(int)((float)bb_std_lang.length(m_levelsFound)*m_levelBookMark);
						c_GameLevel t_level=m_levelsFound[t_index];
						m_level.p_Clone(t_level);
						m_modified=true;
						m_dialog.p_GetMList(130,true).p_Refresh();
					}
					m_dialog.p_GetMList(130,true).p_ScrollToItem(t_index,true,.5f,.6f);
				}
			}else{
				// While the search is still running, partial results are shown about once a
				// second.
				if(m_findingCrossesTimer<=.0f){
					m_findingCrossesTimer=1.0f;
					p_LevelsFound(c_GameLevelCrossFinder.m_GetLevelsFound());
				}
			}
		}
		return 0;
	}
	public final int p_SetupLevelList(){
		c_ListNode t_list=m_dialog.p_GetMList(130,true);
		t_list.p_ClearMItems();
		if(m_levelsFound.length!=0){
			int t_size=bb_std_lang.length(m_levelsFound);
			// At most 999 rows are inserted; 1500 found layouts give 999 rows.
			if(t_size>=1000){
				t_size=999;
			}
			t_list.p_InsertMItems(400,t_size,-1);
		}
		t_list.p_Reload(false);
		return 0;
	}
	/**
	 * Builds the layout on a 640x960 portrait canvas. The ids created here (10, 100, 110, 120,
	 * 130, 150, 160, 170, 220, 230, 240, 440, 450 and the item tags 300 and 400) are the ones
	 * looked up and handled by the other methods.
	 */
	public final int p_SetupPanels(){
		c_Panel t_style=p_PortraitPanel();
		float t_w=640.0f;
		float t_h=960.0f;
		// Id 10 is used twice: a hidden dimming rectangle returned as m_bg, and a full-screen
		// button whose action closes the dialog.
		c_Panel.m_AddMRectanglePanel(t_style,0.0f,0.0f,t_w,t_h,0,10,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_style,0.0f,0.0f,t_w,t_h,0,10,"","",false,0.0f,false);
		c_Panel t_panel=c_Panel.m_AddMSlicedImagePanel(t_style,0.0f,0.0f,620.0f,750.0f,126,100,"editor/button_grey",0,.5f,.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,10.0f,620.0f,40.0f,0,110,"","hdr",40.0f,2307166,4,0,false,false);
		c_Panel t_area=c_Panel.m_AddMImagePanel(t_panel,43.0f,61.0f,194.0f,28.0f,10,200,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_area,0.0f,0.0f,162.0f+2.0f,24.0f+2.0f,30,210,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_area,0.0f,0.0f,194.0f,28.0f,0,220,"","txt",20.0f,4259839,0,0,false);
		c_Panel.m_AddMButtonPanel(t_panel,10.0f,60.0f,30.0f,30.0f,10,230,"editor/help","click",false,0.0f,false);
		c_Panel.m_AddMButtonPanel(t_panel,247.0f,60.0f,30.0f,30.0f,10,240,"editor/menu","click",false,0.0f,false);
		c_Panel.m_AddMSliderPanel(t_panel,270.0f,100.0f,18.0f,600.0f,10,150,"editor/shape_visual_off","editor/shape_visual_on",true);
		t_area=c_Panel.m_AddMListPanel(t_panel,20.0f,100.0f,240.0f,600.0f,10,120,false);
		c_Panel t_p=c_Panel.m_AddMItemPanel(t_area,0.0f,0.0f,240.0f,27.0f,0,300);
		c_Panel.m_AddMRectanglePanel(t_p,1.0f,1.0f,240.0f-2.0f,26.0f,0,301,0).p_Alpha2(.3f);
		c_Panel.m_AddMImagePanel(t_p,0.0f,2.0f,100.0f,24.0f,0,310,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_p,0.0f,2.0f,240.0f,24.0f,0,320,"","txt",24.0f,4259839,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_p,20.0f,2.0f,60.0f,24.0f,26,330,"","txt",24.0f,4259839,0,0,false,false);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_p,0.0f,2.0f,60.0f,24.0f,16,340,"editor/button_blue","click",false,0.0f,false);
		// The label shares id 340 with its button, so p_ListSetupItem can recolor it by bonus
		// state.
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,2.0f,60.0f,24.0f,0,340,"Bonus","txt",18.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,0.0f,240.0f,50.0f,28,170,"count","txt",24.0f,0,4,0,false,false);
		c_Panel.m_AddMSliderPanel(t_panel,5.0f,60.0f,18.0f,640.0f,18,160,"editor/shape_visual_off","editor/shape_visual_on",true);
		t_area=c_Panel.m_AddMListPanel(t_panel,25.0f,60.0f,300.0f,640.0f,18,130,false);
		t_p=c_Panel.m_AddMItemPanel(t_area,0.0f,0.0f,300.0f,210.0f,0,400);
		c_Panel.m_AddMRectanglePanel(t_p,0.0f,0.0f,300.0f-2.0f,210.0f-2.0f,30,400,16777215).p_Alpha2(.3f);
		c_Panel.m_AddMLabelPanel(t_p,1.0f,1.0f,300.0f,18.0f,10,420,"0","txt",18.0f,0,4,1,false,false);
		c_Panel.m_AddMLabelPanel(t_p,1.0f,1.0f,300.0f,18.0f,18,430,"0","txt",18.0f,0,4,2,false,false);
		c_AppScene.m_AddMGameWordsPanel(t_p,10.0f,20.0f,300.0f-20.0f,210.0f-30.0f,0,410);
		c_Panel.m_AddMLabelPanel(t_panel,25.0f,60.0f,300.0f,t_h-290.0f,18,440,"NO LEVELS FOUND","txt",30.0f,4259839,0,0,false,false).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,143.0f,5.0f,50.0f,50.0f,18,450,"spinner",-1,.5f,.5f,1.0f,1.0f).p_Visible(false);
		p_SizeToScreen(.0f);
		return 0;
	}
	public final int p_SetupWordList(){
		c_ListNode t_list=m_dialog.p_GetMList(120,true);
		t_list.p_ClearMItems();
		// Inserts one item with tag 300 per found word, then refreshes the count label.
		if(m_wordsFound.length!=0){
			t_list.p_InsertMItems(300,bb_std_lang.length(m_wordsFound),-1);
		}
		t_list.p_Reload(false);
		p_UpdateWordCount();
		return 0;
	}
	/**
	 * First finds the shortest picked word (99 if none is picked). It then counts unpicked words
	 * with commonness below 6 that are at least that long. With picked words of 4 and 5 letters,
	 * an unpicked 3-letter word is not counted but an unpicked 4-letter word with commonness 2 is.
	 */
	public final int p_UpdateWordCount(){
		int t_count=0;
		int t_slct=99;
		c_LabelNode t_txt=this.p_GetMLabel(170,true);
		{
			c_GameLevelWord[] tArray1 = m_wordsFound;
			int tLength1 = tArray1.length;
			int i1 = 0;
			while(i1<tLength1){
				c_GameLevelWord t_1 = tArray1[i1];
				i1 = i1 + 1;
				if(t_1.m_Word.length()<t_slct && m_level.m_Words.p_Contains(t_1.m_Word.toUpperCase())){
					t_slct=t_1.m_Word.length();
				}
			}
		}
		{
			c_GameLevelWord[] tArray2 = m_wordsFound;
			int tLength2 = tArray2.length;
			int i2 = 0;
			while(i2<tLength2){
				c_GameLevelWord t_2 = tArray2[i2];
				i2 = i2 + 1;
				if(t_2.m_Commonness<6 && t_2.m_Word.length()>=t_slct && !m_level.m_Words.p_Contains(t_2.m_Word.toUpperCase())){
					t_count+=1;
				}
			}
		}
		t_txt.p_Text2(String.valueOf(m_level.m_Words.p_Length())+" words selected with "+String.valueOf(t_count)+" extra words");
		t_txt.p_Color2(0);
		return 0;
	}
	/**
	 * A null map empties the word array; either way the word list is rebuilt.
	 */
	public final int p_WordsFound2(c_GameLevelWordsMap t_words){
		if(t_words!=null){
			m_wordsFound=t_words.p_ToArray2(0);
		}else{
			m_wordsFound=(c_GameLevelWord[])bb_std_lang.resize(m_wordsFound,0,c_GameLevelWord.class);
		}
		p_SetupWordList();
		return 0;
	}
}
