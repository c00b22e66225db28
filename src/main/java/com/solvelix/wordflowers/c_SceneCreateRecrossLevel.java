/*
 * A dialog scene that runs c_GameLevelCreator's cross step on one existing level instead of
 * generating a new level. The constructor builds the panels, shows the spinner and calls
 * m_StartCross. Each frame, p_OnUpdate2 polls m_Update and appends the creator's state text to the
 * log. On completion, the given level's status is set to 0, the level is tracked when edit info
 * exists, and it is saved. A standalone dialog then closes and is killed once its fade-out ends.
 */
package com.solvelix.wordflowers;

class c_SceneCreateRecrossLevel extends c_AppScene{
	boolean m_finished=false;
	boolean m_done=false;
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	c_GameLevelSet m_set=null;
	c_GameLevel m_level=null;
	c_EditGameData m_info=null;
	boolean m_isSubScreen=false;
	public c_SceneCreateRecrossLevel(){
	}
	public final c_SceneCreateRecrossLevel m_SceneCreateRecrossLevel_new(c_GameLevelSet t_set,c_GameLevel t_level,c_EditGameData t_info,boolean t_isSubScreen,int t_zOrder){
		super.m_AppScene_new("create level dialog");
		m_set=t_set;
		m_level=t_level;
		m_info=t_info;
		m_isSubScreen=t_isSubScreen;
		p_SetupPanels();
		p_AutoGenScene();
		m_bg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(100,true);
		m_dialog.p_FadeIn(0.25f,false);
		m_dialog.p_CanParseTouch2(true);
		if(!m_isSubScreen){
			m_bg.p_FadeIn(0.25f,false);
		}
		// The spinner is made visible here because the cross step starts directly from the
		// constructor.
		p_GetMImage(400,true).p_Visible(true);
		p_GetMImage(400,true).p_Spinner(1.0f);
		p_GetMLabel(300,true).p_SetAutoClip(true,true);
		p_RecrossLevelStart();
		if(m_isSubScreen){
			c_EngineApp.m_AddScene(this);
			p_SetSceneZOrder(t_zOrder);
		}else{
			c_EngineApp.m_AddForegroundScene(this);
		}
		return this;
	}
	public final c_SceneCreateRecrossLevel m_SceneCreateRecrossLevel_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Only the first call starts the fade-outs. p_OnUpdate2 kills the scene when the dialog has no
	 * actions left.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_Finished(){
		return m_finished;
	}
	/**
	 * As a sub-screen, back is not handled and the dialog stays open.
	 */
	public final boolean p_OnBack(){
		if(m_isSubScreen){
			return false;
		}
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_eventCode,c_EventData t_eventData,c_EventData t_source){
		if(m_done){
		}else{
			if(m_isSubScreen){
			}else{
				// Action codes 10 and 210 close only a standalone dialog that is not already
				// closing.
				if(t_eventCode==10 || t_eventCode==210){
					p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
		}else{
			if(!m_finished){
				// Once m_Update returns true, m_finished stays true and polling stops.
				m_finished=c_GameLevelCreator.m_Update();
				String t_stateText=c_GameLevelCreator.m_GetStateText();
				if(t_stateText.length()!=0){
					c_LabelNode t_label=p_GetMLabel(300,true);
					String t_old=t_label.p_Text();
					int t_len=t_old.length();
					// Keeps the last 400 characters of the log. Example: 420 characters are sliced
					// from 20, and the new state text is appended after a line break.
					if(t_len>400){
						t_old=bb_std_lang.slice(t_old,t_len-400);
					}
					t_label.p_Text2(t_old+"\n"+t_stateText);
					c_GameLevelCreator.m_ClearStateText();
				}
				if(m_finished){
					p_GetMLabel(300,true);
					// The level passed in is changed and saved in place; nothing in the set is
					// replaced.
					c_GameLevel t_level=m_level;
					t_level.m_Status=0;
					if(m_info!=null){
						c_MetaData.m_TrackSetAction(m_info,t_level.p_CreateJson());
					}
					m_level.p_Save();
					p_GetMImage(400,true).p_Visible(false);
					if(!m_isSubScreen){
						p_Close();
					}
				}
			}
		}
		return 0;
	}
	public final int p_RecrossLevelStart(){
		c_LabelNode t_label=p_GetMLabel(300,true);
		// The start marker shows the level's m_Id, not its position in the set.
		t_label.p_Text2(t_label.p_Text()+"\n*** level "+String.valueOf(m_level.m_Id)+" started");
		c_GameLevelCreator.m_StartCross(m_set,m_level);
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// The dialog is offset to x 160 when shown as a sub-screen.
		int t_x=bb_enif.g_EnIf2(m_isSubScreen,160,0);
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,960.0f,0,10,0);
		t_bg.p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_root,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,t_x,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,10.0f,300.0f,50.0f,26,110,"creating level","hdr",40.0f,2307166,4,0,false,false);
		c_Panel.m_AddMImagePanel(t_dialog,5.0f,5.0f,40.0f,40.0f,18,400,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,10.0f,60.0f,280.0f,460.0f,0,300,"","txt",20.0f,4259839,0,7,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
