/*
 * Shows a tutorial popup with an arrow to the right of the icon bar's leaderboard button.
 * m_afterWin picks one of two layouts: after a win, a taller panel with a GOT IT button; otherwise
 * a short note that a tournament has begun, with no button. The constructor gives the leaderboard
 * button this scene's Z order and leaves it touchable while the other icons are disabled. p_Close
 * marks tutorial 23 done, restores input and fires event 10086. p_OnUpdate2 resets the button's Z
 * order and removes the scene after the background fade.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialLeaderboard extends c_AppScene{
	boolean m_afterWin=false;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	c_ImageNode m_arrow=null;
	c_ButtonNode m_leaderboardButton=null;
	boolean m_done=false;
	/**
	 * m_afterWin is set before p_SetupPanels because the panel layout and the button's existence
	 * depend on it.
	 */
	public final c_SceneTutorialLeaderboard m_SceneTutorialLeaderboard_new(boolean t_afterWin){
		super.m_AppScene_new("tutorial_leaderboard");
		m_afterWin=t_afterWin;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogBg.p_FadeIn(.25F,false).p_Delayed(.2F);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(.0F,.0F);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0F,1.0F,.3F,2).p_Delayed(.2F);
		c_SoundManager.m_DelaySound("ui_popup",.2F,0,0,false,0,null,null);
		m_arrow.p_FadeIn(.25F,false);
		m_leaderboardButton=c_IconBar.m_GetLeaderboardButton();
		// The button belongs to the icon bar, so its Z order is borrowed from this scene here and
		// given back by m_ResetLeaderboardZOrder only when the scene is removed.
		c_IconBar.m_SetLeaderboardZOrder(p_GetSceneZOrder());
		m_leaderboardButton.p_BroadcastEvents2(true);
		m_leaderboardButton.p_Touchable2(true);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1F,1.0F,16777215,393216);
		p_UpdateArrows();
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(.1F,16777215);
		p_EventWatcher().p_WatchEvent(306);
		// After a win, tutorial 24 is marked done as soon as the popup is shown. The
		// p_GetMButton(50) lookup is valid only here, because the button exists only in that
		// layout.
		if(m_afterWin){
			c_AppData.m_SetTutorialDone(24);
			c_AppColorAction.m_Setup2(p_GetMButton(50,true),22222,22223,22224,22226);
		}
		return this;
	}
	/**
	 * Guarded by m_done, so tutorial 23 is marked done and event 10086 fires at most once per
	 * popup.
	 */
	public final boolean p_Close(){
		if(!m_done){
			c_AppData.m_SetTutorialDone(23);
			m_dialog.p_FadeOut(.25F,false,false,0);
			m_dialogBg.p_FadeOut(.25F,false,false,0);
			m_arrow.p_FadeOut(.25F,false,false,0);
			m_leaderboardButton.p_BroadcastEvents2(false);
			m_leaderboardButton.p_Touchable2(false);
			c_IconBar.m_IconsTouchable(true);
			c_EventManager.m_CallEvent(10086,null,null,null);
			m_done=true;
		}
		return false;
	}
	@Override
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	@Override
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_event==306){
			if(t_data.p_GetInt3()==m_leaderboardButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_buffer){
		if(t_buffer.compareTo("enter")==0){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_action==50){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// While closing, it returns before the tournament check so a finished popup is not closed
		// again.
		if(m_done){
			if(!m_dialogBg.p_HasActions(0,true)){
				c_IconBar.m_ResetLeaderboardZOrder();
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// In the non-win layout, tournament availability is polled every frame. If it is lost,
		// m_SetTutorialNeeded(23) is called before p_Close.
		if(!m_afterWin){
			if(!bb_tournament.g_Tournament.p_GetAvailable()){
				c_AppData.m_SetTutorialNeeded(23);
				p_Close();
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,.0F,.0F,640.0F,1200.0F,0,10,0).p_Alpha2(.6F).p_Visible(false);
		c_Panel t_viewPanel=null;
		int t_h=0;
		int t_w=0;
		// After a win the panel is 344x220 at x 100, with the label near the top to leave room for
		// the button. Otherwise it is 344x145 at x 80, with the label filling the panel shifted up
		// 5.
		if(m_afterWin){
			t_w=344;
			t_h=220;
			t_viewPanel=c_Panel.m_AddMSlicedImagePanel(t_root,100.0F,216.0F,(float)t_w,(float)t_h,634,20,"",0,.5F,.5F,1.0F,1.0F,16777215).p_Anchor(.5F,.5F).p_Visible(false);
			c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,(float)t_w,(float)t_h,0,60,"panel_bundle_outline",0,.5F,.5F,1.0F,1.0F,16777215);
			c_Panel.m_AddMLabelPanel(t_viewPanel,.0F,30.0F,(float)t_w,76.0F,26,30,"Check out your"+"\n"+"rank and prizes!","txt",36.0F,16777215,0,0,true,false);
		}else{
			t_w=344;
			t_h=145;
			t_viewPanel=c_Panel.m_AddMSlicedImagePanel(t_root,80.0F,216.0F,(float)t_w,(float)t_h,634,20,"",0,.5F,.5F,1.0F,1.0F,16777215).p_Anchor(.5F,.5F).p_Visible(false);
			c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,(float)t_w,(float)t_h,0,60,"panel_bundle_outline",0,.5F,.5F,1.0F,1.0F,16777215);
			c_Panel.m_AddMLabelPanel(t_viewPanel,.0F,-5.0F,(float)t_w,(float)t_h,30,30,"A new tournament"+"\n"+"has begun!","txt",36.0F,16777215,0,0,true,false);
		}
		// These three skin layers stack through local Z -2, -1 and the default, behind the label
		// and button.
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,(float)t_w,(float)t_h,0,22222,"settings_panel_base",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,(float)t_w,(float)t_h,0,22223,"settings_panel_overlay",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,(float)t_w,(float)t_h,0,22225,"settings_panel_outline",0,.5F,.5F,1.0F,1.0F,16777215);
		// Anchor (0, .5) with a horizontal flip puts the arrow's left-middle point at the button's
		// right edge.
		c_Panel.m_AddMImagePanel(t_root,.0F,.0F,70.0F,70.0F,96,40,"tutorial_arrow",-1,.0F,.0F,1.0F,1.0F).p_Anchor(.0F,.5F).p_Flip(true,false).p_Visible(false);
		if(m_afterWin){
			c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_viewPanel,.0F,18.0F,220.0F,80.0F,28,50,"button_blue","click",false,.0F,true).p_Anchor(.5F,.5F);
			c_Panel.m_AddMSlicedImagePanel(t_buttonPanel,.0F,.0F,220.0F,80.0F,0,50,"button_gloss_overlay",0,.5F,.5F,1.0F,1.0F,16777215);
			c_Panel.m_AddMLabelPanel(t_buttonPanel,.0F,.0F,220.0F,80.0F,30,50,"GOT IT","hdr",30.0F,16777215,0,0,false,false);
		}
		p_SizeToScreen(.0F);
		return 0;
	}
	public final int p_UpdateArrows(){
		// For example, a button with AbsoluteX 20 and width 80 gives arrow X 100. AbsoluteY 400
		// and height 90 give Y 445, and the dialog, anchored at its centre, is centred on that
		// same Y.
		m_arrow.p_X2(m_leaderboardButton.p_AbsoluteX()+m_leaderboardButton.p_Width());
		m_arrow.p_Y2(m_leaderboardButton.p_AbsoluteY()+m_leaderboardButton.p_Height()/2.0F);
		m_dialog.p_Y2(m_arrow.p_Y());
		return 0;
	}
}
