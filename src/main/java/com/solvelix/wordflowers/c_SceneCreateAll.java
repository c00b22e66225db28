/*
 * Editor dialog that, once confirmed, regenerates every marked level set and level. The Yes button
 * sets m_deleteLevels. p_OnUpdate2 then works in slices of about 10 ms per frame. First it walks
 * groups and sets, clearing and saving each set with status 1. Then it walks them again, opening
 * one child generate or recross dialog at a time and waiting for that dialog to finish before
 * moving on. The three cursor fields keep the position between frames. p_Close stops both passes
 * and closes any open child dialog.
 */
package com.solvelix.wordflowers;

class c_SceneCreateAll extends c_AppScene{
	c_EditGameData m_info=null;
	c_RectangleNode m_bg=null;
	c_SlicedImageNode m_dialog=null;
	c_LabelNode m_output=null;
	boolean m_done=false;
	public final c_SceneCreateAll m_SceneCreateAll_new(c_EditGameData f_info){
		super.m_AppScene_new("create set dialog");
		m_info=f_info;
		p_SetupPanels();
		p_AutoGenScene();
		// Ids 10, 100 and 200 are the backdrop, the dialog image and the output label built in
		// p_SetupPanels.
		m_bg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(100,true);
		m_output=p_GetMLabel(200,true);
		m_dialog.p_FadeIn(0.25f,false);
		m_dialog.p_CanParseTouch2(true);
		m_bg.p_FadeIn(0.25f,false);
		p_GetMLabel(200,true).p_SetAutoClip(true,true);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_SceneCreateAll m_SceneCreateAll_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_SetupPanels(){
		c_Panel p_r=p_PortraitPanel();
		c_Panel p_r1=c_Panel.m_AddMRectanglePanel(p_r,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		p_r1.p_Alpha2(0.6f).p_Visible(false);
		// This invisible full-screen button carries action 10, so a tap outside the dialog cancels
		// it just like No.
		c_Panel.m_AddMButtonPanel(p_r,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel p_r3=c_Panel.m_AddMSlicedImagePanel(p_r,-160.0f,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(p_r3,10.0f,10.0f,280.0f,480.0f,0,200,"","txt",20.0f,4259839,0,7,true,false);
		// Label 300 holds the question; Yes hides it together with both buttons.
		c_Panel.m_AddMLabelPanel(p_r3,0.0f,20.0f,280.0f,350.0f,26,300,"Regenerate all marked sets and levels?","txt",50.0f,16777215,1,0,true,false);
		c_Panel p_r4=c_Panel.m_AddMButtonPanel(p_r3,10.0f,50.0f,135.0f,50.0f,20,310,"editor/button_red","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(p_r4,0.0f,0.0f,135.0f,50.0f,0,310,"Yes","txt",30.0f,16777215,1,0,false,false);
		c_Panel p_r5=c_Panel.m_AddMButtonPanel(p_r3,10.0f,50.0f,135.0f,50.0f,12,320,"editor/button_green","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(p_r5,0.0f,0.0f,135.0f,50.0f,0,320,"No","txt",30.0f,16777215,1,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			if(m_generatingSetDialog!=null){
				m_generatingSetDialog.p_Close();
				m_generatingSetDialog=null;
			}
			if(m_generatingLevelDialog!=null){
				m_generatingLevelDialog.p_Close();
				m_generatingLevelDialog=null;
			}
			if(m_recrossingSetDialog!=null){
				m_recrossingSetDialog.p_Close();
				m_recrossingSetDialog=null;
			}
			if(m_recrossingLevelDialog!=null){
				m_recrossingLevelDialog.p_Close();
				m_recrossingLevelDialog=null;
			}
			// Clearing both flags also ends the update loops, which test them and m_done on every
			// pass.
			m_deleteLevels=false;
			m_generateLevels=false;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int f_action,c_EventData f_eventData,c_EventData f_touchData){
		if(m_done){
			return 0;
		}
		if(f_action==10 || f_action==320){
			p_Close();
		}else{
			if(f_action==310){
				p_GetMButton(310,true).p_Visible(false);
				p_GetMButton(320,true).p_Visible(false);
				p_GetMLabel(300,true).p_Visible(false);
				// The deletion pass starts from group 0 with the set cursor at -1, which means the
				// group has not been entered yet.
				m_deleteLevels=true;
				m_output.p_Text2(m_output.p_Text()+"--- Deleting Levels ---");
			}
		}
		return 0;
	}
	boolean m_deleteLevels=false;
	boolean m_generateLevels=false;
	int m_nextSetId=-1;
	int m_nextGroupId=0;
	/**
	 * Follows m_info from levelGroups to the group name, then from sets to the set name; it
	 * returns null when m_info or the group entry is missing.
	 */
	public final c_EditGameData p_GetSetInfo(c_GameLevelSet f_set){
		if(m_info!=null){
			c_EditGameData t_data=m_info.p_GetChild2("levelGroups").p_GetChild2(f_set.m_Group.p_Name());
			if(t_data!=null){
				return t_data.p_GetChild2("sets").p_GetChild2(f_set.p_Name());
			}
		}
		return null;
	}
	public final c_EditGameData p_GetLevelInfo(c_GameLevel f_level){
		if(m_info!=null){
			c_EditGameData t_data=m_info.p_GetChild2("levelGroups").p_GetChild2(f_level.m_Set.m_Group.p_Name());
			if(t_data!=null){
				t_data=t_data.p_GetChild2("sets").p_GetChild2(f_level.m_Set.p_Name());
				if(t_data!=null){
					return t_data.p_GetChild2("levels").p_GetChild2(f_level.p_Name());
				}
			}
		}
		return null;
	}
	/**
	 * Only reads the set at the cursors; the cursors are moved forward in p_OnUpdate2.
	 */
	public final c_GameLevelSet p_GetNextSet(){
		c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(m_nextGroupId);
		if(t_group==null){
			return null;
		}
		c_GameLevelSet t_set=t_group.p_GetSet2(m_nextSetId);
		if(t_set==null){
			return null;
		}
		return t_set;
	}
	public final c_GameLevel p_GetNextLevel(){
		c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(m_nextGroupId);
		if(t_group==null){
			return null;
		}
		c_GameLevelSet t_set=t_group.p_GetSet2(m_nextSetId);
		if(t_set==null){
			return null;
		}
		c_GameLevel t_level=t_set.p_GetLevel2(m_nextLevelId);
		if(t_level==null){
			return null;
		}
		return t_level;
	}
	/**
	 * A value of -1 means no set's levels are being walked right now.
	 */
	int m_nextLevelId=-1;
	c_SceneCreateSet m_generatingSetDialog=null;
	c_SceneCreateLevel m_generatingLevelDialog=null;
	c_SceneCreateRecrossSet m_recrossingSetDialog=null;
	c_SceneCreateRecrossLevel m_recrossingLevelDialog=null;
	public final int p_OnUpdate2(float f_elapsed){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// Work is done in slices of at most 10ms per frame
		int t_time=bb_app.g_Millisecs();
		if(m_deleteLevels){
			while(m_deleteLevels && !m_done){
				if(bb_app.g_Millisecs()-t_time>=10){
					break;
				}
				if(m_nextSetId>=0){
					c_GameLevelSet t_set=p_GetNextSet();
					if(t_set!=null){
						// Only sets with status 1 are emptied; the saved result is passed to the
						// metadata tracker along with the set's edit data.
						if(t_set.m_Status==1){
							c_EditGameData t_info=p_GetSetInfo(t_set);
							t_set.p_ClearLevels();
							c_MetaData.m_TrackSetAction(t_info,t_set.p_Save());
						}
						m_nextSetId=m_nextSetId+1;
					}else{
						m_nextSetId=-1;
						m_nextGroupId=m_nextGroupId+1;
					}
				}else{
					// When the cursor finds no group, the deletion pass is over: the cursors are
					// reset and the regeneration pass takes over.
					c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(m_nextGroupId);
					if(t_group!=null){
						m_nextSetId=0;
					}else{
						m_nextGroupId=0;
						m_nextSetId=-1;
						m_output.p_Text2(m_output.p_Text()+"\n--- level Regeneration ---");
						m_generateLevels=true;
						m_deleteLevels=false;
						break;
					}
				}
			}
		}
		if(m_generateLevels){
			while(m_generateLevels && !m_done){
				if(bb_app.g_Millisecs()-t_time>=10){
					break;
				}
				// t_i is set to 1 when the current set is unmarked and its levels will be walked,
				// so the set cursor must stay where it is.
				int t_i=0;
				// Only one child dialog is open at a time; while it runs, each pass just polls it,
				// so the loop waits out the time slice.
				if(m_generatingSetDialog!=null){
					if(m_generatingSetDialog.p_Finished()){
						m_generatingSetDialog.p_Close();
						m_generatingSetDialog=null;
					}
				}else{
					if(m_generatingLevelDialog!=null){
						if(m_generatingLevelDialog.p_Finished()){
							m_generatingLevelDialog.p_Close();
							m_generatingLevelDialog=null;
						}
					}else{
						if(m_recrossingSetDialog!=null){
							if(m_recrossingSetDialog.p_Finished()){
								m_recrossingSetDialog.p_Close();
								m_recrossingSetDialog=null;
							}
						}else{
							if(m_recrossingLevelDialog!=null){
								if(m_recrossingLevelDialog.p_Finished()){
									m_recrossingLevelDialog.p_Close();
									m_recrossingLevelDialog=null;
								}
							}else{
								if(m_nextLevelId>=0){
									c_GameLevel t_level=p_GetNextLevel();
									if(t_level!=null){
										if(t_level.m_Status==1){
											c_EditGameData t_data=p_GetLevelInfo(t_level);
											// Child dialogs get a z order one higher than this
											// scene so they draw on top of it.
											m_generatingLevelDialog=new c_SceneCreateLevel().m_SceneCreateLevel_new(t_level.m_Set,t_level.m_Id,t_data,true,p_GetSceneZOrder()+1);
											m_output.p_Text2(m_output.p_Text()+"\nGenerating level "+t_level.m_Set.m_DisplayName+"-"+String.valueOf(t_level.m_Id));
										}else{
											if(t_level.m_Status==2){
												c_EditGameData t_data2=p_GetLevelInfo(t_level);
												m_recrossingLevelDialog=new c_SceneCreateRecrossLevel().m_SceneCreateRecrossLevel_new(t_level.m_Set,t_level,t_data2,true,p_GetSceneZOrder()+1);
												m_output.p_Text2(m_output.p_Text()+"\nRecrosseing level "+t_level.m_Set.m_DisplayName+"-"+String.valueOf(t_level.m_Id));
											}
										}
										// The level cursor moves forward whatever the status, so
										// levels that are not marked are skipped.
										m_nextLevelId=m_nextLevelId+1;
									}else{
										// All levels of this set handled, move on to the next set
										m_nextLevelId=-1;
										m_nextSetId=m_nextSetId+1;
									}
								}else{
									if(m_nextSetId>=0){
										c_GameLevelSet t_set2=p_GetNextSet();
										if(t_set2!=null){
											if(t_set2.m_Status==1){
												c_EditGameData t_data3=p_GetSetInfo(t_set2);
												m_generatingSetDialog=new c_SceneCreateSet().m_SceneCreateSet_new(t_set2,t_data3,true,p_GetSceneZOrder()+1);
												m_output.p_Text2(m_output.p_Text()+"\nGenerating set "+t_set2.m_DisplayName+" ("+String.valueOf(t_set2.m_Id)+")");
											}else{
												if(t_set2.m_Status==2){
													c_EditGameData t_data4=p_GetSetInfo(t_set2);
													m_recrossingSetDialog=new c_SceneCreateRecrossSet().m_SceneCreateRecrossSet_new(t_set2,t_data4,true,p_GetSceneZOrder()+1);
													m_output.p_Text2(m_output.p_Text()+"\nRecrossing set "+t_set2.m_DisplayName+" ("+String.valueOf(t_set2.m_Id)+")");
												}else{
													// Set itself is unmarked; walk its levels instead
													m_nextLevelId=0;
													t_i=1;
												}
											}
											if(t_i==0){
												m_nextSetId=m_nextSetId+1;
											}
										}else{
											m_nextSetId=-1;
											m_nextGroupId=m_nextGroupId+1;
										}
									}else{
										c_GameLevelGroup t_group2=c_GameLevels.m_GetGroup(m_nextGroupId);
										if(t_group2!=null){
											m_nextSetId=0;
										}else{
											// Running out of groups ends the job; p_Close sets
											// m_done and clears both flags, so the loop stops on
											// its next test.
											m_output.p_Text2(m_output.p_Text()+"\nDONE");
											p_Close();
											m_generateLevels=false;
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
	public c_SceneCreateAll(){
	}
}
