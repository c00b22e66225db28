/*
 * Shows the tournament entry dialog with the tournament name, banner, live countdown and a play
 * button. The constructor picks the level to offer, builds and animates the dialog, and adds it as
 * a foreground scene. When constructed with loadLevel true, the play button also opens that level
 * or, with no level, the set selection scene. Closing fades the dialog out, and p_OnUpdate2
 * removes the scene once the backdrop's fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneTournamentStartDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	c_GameLevel m_level=null;
	boolean m_loadLevel=false;
	boolean m_done=false;
	public final c_SceneTournamentStartDialog m_SceneTournamentStartDialog_new(boolean t_loadLevel){
		super.m_AppScene_new("start_tournament");
		m_loadLevel=t_loadLevel;
		// A level already in play is offered first, and otherwise the next level. When flag 11 is
		// set, no next level exists and every playable set is unlocked, a veteran level is used
		// instead.
		c_GameLevel t_currentLevel=c_AppData.m_Player2().p_GameInPlay().p_Level();
		if(t_currentLevel==null){
			m_level=c_AppData.m_Player2().p_GetNextLevel();
			if(c_AppData.m_GetFlag(11)){
				if(m_level==null){
					if(c_AppData.m_Player2().p_GetSetUnlocked()>=c_GameLevels.m_GetPlayableSetCount()){
						m_level=c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
					}
				}
			}
		}else{
			m_level=t_currentLevel;
		}
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(1,true);
		m_dialog=p_GetMSlicedImage(2,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		return this;
	}
	public final int p_SetupPanels(){
		c_Panel t_bgPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_bgPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		int t_dw=530;
		int t_dh=540;
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,(float)(t_dw),(float)(t_dh),126,2,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1170,3,"redx","click",false,0.5f,false);
		// Name is drawn twice, 3 pixels apart, with a half-transparent black copy as its shadow.
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,20.0f,(float)(t_dw),72.0f,26,4,bb_tournament.g_Tournament.p_GetName(),"hdr",40.0f,16777215,0,0,true,false).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,23.0f,(float)(t_dw),72.0f,26,5,bb_tournament.g_Tournament.p_GetName(),"hdr",40.0f,0,0,0,true,false).p_Alpha2(0.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,105.0f,500,100.0f,28,6,"Complete a level to enter\nthe tournament!","hdr",30.0f,16777215,0,0,true,false);
		c_Panel t_bannerPanel=c_Panel.m_AddMImagePanel(t_dialog,0.0f,85.0f,450.0f,250.0f,26,10,bb_tournament.g_Tournament.p_GetBannerImage(),-1,0.0f,0.0f,1.0f,1.0f);
		// Placeholder text that p_OnUpdate2 replaces every frame with the remaining tournament
		// time.
		c_Panel.m_AddMLabelPanel(t_bannerPanel,0.0f,2.0f,150.0f,40.0f,28,11,"00:00:00","num",28.0f,16777215,0,0,false,false);
		String t_text="OK";
		// The button reads OK unless a level will actually be loaded.
		if(m_loadLevel && m_level!=null){
			t_text="LEVEL "+String.valueOf(m_level.m_GameId);
		}
		c_Panel t_playPanel=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,25.0f,240.0f,80.0f,28,12,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_playPanel,0.0f,0.0f,240.0f,80.0f,30,12,t_text,"hdr",32,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_panelId,c_EventData t_action,c_EventData t_event){
		if(m_done){
			return 0;
		}
		// Falls through to p_Close below.
		if(t_panelId==3){
			// close button: only closes the dialog
		}else{
			if(t_panelId==12){
				p_GetMButton(12,true).p_Pulse(0.25f,1.25f,0);
				// Without loadLevel the button only closes the dialog. With it, the chosen level
				// opens, or the set selection scene when no level was found.
				if(m_loadLevel){
					if(m_level!=null){
						new c_SceneGame().m_SceneGame_new(m_level,false,false,false,false);
					}else{
						new c_SceneSelectSet().m_SceneSelectSet_new(false,false);
					}
				}
			}else{
				// Any other panel id returns without closing.
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// While closing, the timer label is no longer updated. The scene is removed only after the
		// backdrop's fade-out finishes.
		if(m_done){
			if(m_dialogBg.p_HasActions(0,true)==false){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		p_GetMLabel(11,true).p_Text2(c_Util.m_SecondsToTimeString(bb_tournament.g_Tournament.p_GetTimer(),true,true,false));
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
}
