/*
 * Shows a tip on the daily puzzle screen with an arrow pointing at its collection button. The tip
 * can be dismissed with "GOT IT", Enter, Back or a tap on that button itself. The constructor
 * raises the button to this scene's Z order and makes it touchable and event-broadcasting.
 * p_OnEvent closes the tip when an event 306 carries that button's unique id. p_Close reverses the
 * button changes and fades everything out, and p_OnUpdate2 then kills the scene.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyCollection extends c_AppScene{
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	c_ButtonNode m_collectionButton=null;
	c_SceneDailyPuzzle m_dailyScene=null;
	boolean m_done=false;
	public final c_SceneTutorialDailyCollection m_SceneTutorialDailyCollection_new(c_SceneDailyPuzzle t_dailyScene){
		super.m_AppScene_new("tutorial daily collection");
		this.m_dailyScene=t_dailyScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		m_collectionButton=t_dailyScene.p_GetCollectionButton();
		// The button is lifted to this scene's Z order and made touchable so it stays tappable
		// above the backdrop. Broadcasting events lets the watched event 306 reach p_OnEvent.
		m_collectionButton.p_GlobalZ(p_GetSceneZOrder());
		m_collectionButton.p_BroadcastEvents2(true);
		m_collectionButton.p_Touchable2(true);
		// The arrow pulses while the tip is open; its fade-in starts after the same 0.4 s delay as
		// the dialog.
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialDailyCollection m_SceneTutorialDailyCollection_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * Runs once because of m_done. Along with the three fades, it sets the collection button back
	 * to Z 0, stops its event broadcasting and makes it untouchable.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_arrow.p_FadeOut(0.25f,false,false,0);
			m_collectionButton.p_GlobalZ(0);
			m_collectionButton.p_BroadcastEvents2(false);
			m_collectionButton.p_Touchable2(false);
			m_done=true;
		}
		return false;
	}
	public final int p_SetupPanels(){
		c_Panel t_rootPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_rootPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_bgPanel=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,80.0f,404.0f,212.0f,380,20).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,404.0f,212.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,404.0f,212.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,404.0f,212.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_bgPanel,0.0f,5.0f,400.0f,114.0f,26,30,"Browse your photo collection here!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		// The arrow image is rotated 180 degrees and anchored on its right edge, and it starts
		// hidden until the constructor fades it in.
		c_Panel.m_AddMImagePanel(t_rootPanel,10.0f,10.0f,70.0f,70.0f,876,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(1.0f,0.5f).p_Rotation(180.0f).p_Visible(false);
		// This button uses 60, the number p_OnNodeAction checks before closing.
		c_Panel t_okButton=c_Panel.m_AddMButtonPanel(t_bgPanel,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_okButton,0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	/**
	 * Once closed, the scene is killed only after the backdrop fade-out has no actions left.
	 */
	public final int p_OnUpdate2(float t_elapsedTime){
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			p_KillScene();
		}
		return 0;
	}
	/**
	 * Unlike the other tips, Enter calls p_Close directly; p_Close's own m_done guard stops it
	 * from running twice.
	 */
	public final boolean p_OnKeyboardInput(String t_text){
		if(t_text.compareTo("enter")==0){
			p_Close();
		}
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_fromData,c_EventData t_data){
		if(m_done){
			return 0;
		}
		if(t_action==60){
			p_Close();
		}
		return 0;
	}
	public final int p_OnEvent(int t_appEvent,c_EventData t_contextData,c_EventData t_eventData1,c_EventData t_eventData2){
		// Only an event whose context integer equals the collection button's unique id closes the
		// tip, so taps elsewhere do nothing here.
		if(t_appEvent==306 && t_contextData.p_GetInt3()==m_collectionButton.p_UniqueId()){
			p_Close();
		}
		return 0;
	}
}
