/*
 * Shows a tutorial that points an arrow at the main scene's daily button (id 210) and waits for
 * the player to press it. The constructor fades in a dim layer, the dialog and a pulsing arrow on
 * staggered delays. It lifts the daily button above the dim and watches event 306. Pressing the
 * button, or pressing Enter, which forwards action 210 to the main scene, closes the tutorial and
 * records it as done. Once the background fade has finished, p_OnUpdate2 kills the scene.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyPuzzle extends c_AppScene{
	c_Scene m_mainScene=null;
	float m_dailyButtonY=0.0f;
	float m_middleButtonY=0.0f;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	c_ImageNode m_arrow=null;
	c_ButtonNode m_dailyButton=null;
	boolean m_done=false;
	/**
	 * The Y values must be stored before p_SetupPanels, because that method positions the dialog
	 * and arrow panels from them. The background fades in after 0.3 s, and the dialog, popup sound
	 * and arrow follow at 0.4 s.
	 */
	public c_SceneTutorialDailyPuzzle m_SceneTutorialDailyPuzzle_new(c_Scene t_mainScene,float t_dailyButtonY,float t_middleButtonY){
		super.m_AppScene_new("tutorial daily button");
		m_mainScene=t_mainScene;
		m_dailyButtonY=t_dailyButtonY;
		m_middleButtonY=t_middleButtonY;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(40,true);
		m_arrow=p_GetMImage(60,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		m_dialogBg.p_FadeIn(.25f,false).p_Delayed(.3f);
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,.3f,2).p_Delayed(.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(.25f,false).p_Delayed(.4f);
		// The button is lifted to this scene's z order and kept touchable and broadcasting, so it
		// remains pressable above the dim layer. p_Close reverses all three settings.
		m_dailyButton=m_mainScene.p_GetMButton(210,true);
		m_dailyButton.p_GlobalZ(p_GetSceneZOrder());
		m_dailyButton.p_BroadcastEvents2(true);
		m_dailyButton.p_Touchable2(true);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public c_SceneTutorialDailyPuzzle m_SceneTutorialDailyPuzzle_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Marks tutorial 10 as done before fading out. The m_done guard keeps both this and the button
	 * reset to a single run.
	 */
	public boolean p_Close(){
		if(!m_done){
			c_AppData.m_SetTutorialDone(10);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_dialogBg.p_FadeOut(.25f,false,false,0);
			m_arrow.p_FadeOut(.25f,false,false,0);
			m_dailyButton.p_GlobalZ(0);
			m_dailyButton.p_BroadcastEvents2(false);
			m_dailyButton.p_Touchable2(false);
			m_done=true;
		}
		return false;
	}
	/**
	 * Consumes back while the tutorial is active without closing it, so only a press of the daily
	 * button, or Enter, can end it.
	 */
	public boolean p_OnBack(){
		return !m_done;
	}
	public int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_extra,c_EventData t_sender){
		// Close once the highlighted daily button has been pressed
		if(t_event==306){
			// Only a 306 event whose int payload matches the daily button's unique id closes the
			// tutorial; the same event from any other node is ignored.
			if(t_data.p_GetInt3()==m_dailyButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	public boolean p_OnKeyboardInput(String t_key){
		// Enter performs the daily button's action in the main scene and then closes, so the
		// player is not stuck if they cannot tap.
		if(t_key.compareTo("enter")==0 && !m_done){
			m_mainScene.p_OnNodeAction(210,null,null);
			p_Close();
		}
		return false;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		return 0;
	}
	public int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!m_dialogBg.p_HasActions(0,true)){
				p_KillScene();
			}
			return 0;
		}
		return 0;
	}
	public int p_SetupPanels(){
		c_Panel t_portraitPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_middleNodePanel=c_Panel.m_AddMNodePanel(t_portraitPanel,0.0f,m_middleButtonY,320.0f,100.0f,126,30).p_Anchor(0.5f,0.5f);
		c_Panel t_dialogNodePanel=c_Panel.m_AddMNodePanel(t_middleNodePanel,0.0f,14.0f,430.0f,132.0f,30,40).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,132.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,132.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,132.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialogNodePanel,0.0f,0.0f,400.0f,72.0f,30,50,"Play a new puzzle each\nday and earn rewards!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_dailyNodePanel=c_Panel.m_AddMNodePanel(t_portraitPanel,0.0f,m_dailyButtonY,320.0f,100.0f,126,20).p_Anchor(0.5f,0.5f);
		// The arrow is anchored at its right-middle point 68 units left of the daily-button
		// panel's centre. It stays hidden until its delayed fade-in.
		c_Panel.m_AddMImagePanel(t_dailyNodePanel,-68.0f,0.0f,70.0f,70.0f,14,60,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(1.0f,0.5f).p_Rotation(0.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
