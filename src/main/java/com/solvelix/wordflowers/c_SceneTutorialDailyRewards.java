/*
 * Shows a "play each day to unlock rewards" popup over the daily puzzle scene. While the popup is
 * open, the scene's reward pictures are raised above a dim layer and their four buttons are
 * locked, along with the icon bar. Enter, the GOT IT button (id 40) or back calls p_Close, which
 * restores z order, unlocks the buttons and re-enables the icons. Once the background fade-out has
 * finished, p_OnUpdate2 removes the foreground scene.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyRewards extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneDailyPuzzle m_scene=null;
	public c_SceneTutorialDailyRewards m_SceneTutorialDailyRewards_new(c_SceneDailyPuzzle t_scene){
		super.m_AppScene_new("tutorial daily rewards");
		m_scene=t_scene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		// The background fade waits 0.2 s, matching the delay on the dialog's scale-in and the
		// popup sound below.
		m_dialogBg.p_FadeIn(.25f,false).p_Delayed(.2f);
		// Keep the reward pictures visible above the dimmed background but not clickable
		m_scene.p_GetPicsNode().p_GlobalZ(12);
		// Exactly pictures 0 to 3 are locked, and p_Close unlocks the same four, so both loops
		// must change together.
		for(int t_i=0;t_i<4;t_i=t_i+1){
			m_scene.p_GetPicButton(t_i).p_Locked2(true);
		}
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,.3f,2).p_Delayed(.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public c_SceneTutorialDailyRewards m_SceneTutorialDailyRewards_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * The m_done guard lets this run only once, so the picture z order, the button locks and the
	 * icon bar are restored exactly once. Always returns false.
	 */
	public boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_dialogBg.p_FadeOut(.25f,false,false,0);
			m_scene.p_GetPicsNode().p_GlobalZ(0);
			for(int t_i=0;t_i<4;t_i=t_i+1){
				m_scene.p_GetPicButton(t_i).p_Locked2(false);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	/**
	 * Unlike the puzzle tutorial, back here closes the popup and consumes the press. After
	 * closing, back passes through.
	 */
	public boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	/**
	 * Enter is routed through p_OnNodeAction as id 40, so it obeys the same done check as a button
	 * press.
	 */
	public boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_id==40){
			p_Close();
		}
		return 0;
	}
	public int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	/**
	 * The scene is removed only after the background has no running actions left, so the fade-out
	 * finishes on screen.
	 */
	public int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		return 0;
	}
	public int p_SetupPanels(){
		c_Panel t_portraitPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		// The dialog is placed at z 13, above both the dim layer (z 11) and the raised pictures (z
		// 12).
		c_Panel t_dialogNodePanel=c_Panel.m_AddMNodePanel(t_portraitPanel,0.0f,68.0f,392.0f,220.0f,124,20).p_GlobalZ(13).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,392.0f,220.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,392.0f,220.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,392.0f,220.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialogNodePanel,-2.0f,10.0f,392.0f,112.0f,26,30,"Play each day to\nunlock your rewards!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_closeButtonNodePanel=c_Panel.m_AddMButtonPanel(t_dialogNodePanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_closeButtonNodePanel,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
