/*
 * Shows a one-time tutorial dialog that points at the spelling-bee button on the icon bar. The
 * constructor builds the panels, looks up the nodes by id, joins the foreground scenes and starts
 * delayed fade and scale animations. It also raises the bee button above this scene so the button
 * can still be tapped. Tapping the bee button (event 306) or the dialog's button (node action 30)
 * runs p_Close, which sets m_done. p_OnUpdate2 then removes the scene once the backdrop's fade-out
 * has finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialSpellingBee extends c_AppScene
{
	/**
	 * Set once by p_Close. It blocks a second close and tells p_OnUpdate2 it may remove the scene.
	 */
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow = null;
	c_ButtonNode m_beeButton = null;
	c_Scene m_mainScene = null;
	public final c_SceneTutorialSpellingBee m_SceneTutorialSpellingBee_new(c_Scene t_mainScene){
		super.m_AppScene_new("tutorial spelling bee");
		c_EventManager.m_CallEvent(10069,c_EventData.m_Create(true),null,null);
		m_mainScene = t_mainScene;
		m_beeButton = c_IconBar.m_GetBeeButton();
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg = p_GetMRectangle(10,true);
		m_dialog = p_GetMNode(40,true);
		m_arrow = p_GetMImage(60,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		// The backdrop starts fading in after 0.3s. The dialog pop and its sound follow at 0.4s,
		// so both start together.
		m_dialogBg.p_FadeIn(1.0f / 4.0f,false).p_Delayed(3.0f / 10.0f);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,3.0f / 10.0f,2).p_Delayed(2.0f / 5.0f);
		c_SoundManager.m_DelaySound("ui_popup",2.0f / 5.0f,0,0,false,0,null,null);
		m_arrow.p_FadeIn(1.0f / 4.0f,false).p_Delayed(2.0f / 5.0f);
		// Lifts the bee button to this scene's z order and lets it broadcast, so its tap reaches
		// p_OnEvent even though the backdrop covers the screen.
		m_beeButton.p_GlobalZ(p_GetSceneZOrder());
		m_beeButton.p_BroadcastEvents2(true);
		m_beeButton.p_Touchable2(true);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1f,1.0f,16777215,393216);
		p_UpdateArrows();
		// Without this watch, p_OnEvent never sees event 306 and the bee button could not close
		// the tutorial.
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialSpellingBee m_SceneTutorialSpellingBee_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(m_done){
			return false;
		}
		c_AppData.m_SetTutorialDone(19);
		m_dialog.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_dialogBg.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_arrow.p_FadeOut(1.0f / 4.0f,false,false,0);
		// Undoes the raise made in the constructor by taking the z back from the button's parent.
		m_beeButton.p_GlobalZ(m_beeButton.p_Parent().p_GlobalZ2());
		m_beeButton.p_BroadcastEvents2(false);
		m_beeButton.p_Touchable2(false);
		m_done = true;
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * While the dialog is open this returns true without closing it. Once it is done it returns
	 * false.
	 */
	public final boolean p_OnBack(){
		return !m_done;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_data,c_EventData t_data1,c_EventData t_source){
		if(t_eventId==306){
			// Event 306 carries the unique id of the tapped node. Only a match with the bee button
			// closes the dialog.
			if(t_data.p_GetInt3()==m_beeButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_source){
		if(m_done){
			return 0;
		}
		if(t_id==30){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Waits for the backdrop's fade-out, started in p_Close, to finish before the scene is
		// removed.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portrait=p_PortraitPanel();
		// Id 10 is the full-portrait 640x1200 backdrop at 0.6 alpha. It stays hidden until the
		// constructor fades it in.
		c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(3.0f / 5.0f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_portrait,0.0f,216.0f,492.0f,196.0f,124,40).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,492.0f,196.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,492.0f,196.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,492.0f,196.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,16.0f,492.0f,72.0f,26,50,"{$"+c_AppScene.m_LabelHighlight2()+"}Spelling Bees{$} reveal letters\nand leave coins to collect!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		// Button id 30 is the id that p_OnNodeAction checks.
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,30,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,30,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		c_Panel t_root=c_Panel.m_AddMNodePanel(t_portrait,0.0f,0.0f,320.0f,100.0f,106,20).p_Anchor(0.5f,0.5f);
		// Id 60 is the arrow. Its right-middle anchor is the point that p_UpdateArrows places.
		c_Panel.m_AddMImagePanel(t_root,-68.0f,0.0f,70.0f,70.0f,14,60,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(1.0f,0.5f).p_Rotation(225.0f).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateArrows(){
		// Puts the arrow at the bee button's right edge and top. For a button at (500,40) that is
		// 60 wide, the arrow goes to (560,40).
		m_arrow.p_X2(m_beeButton.p_AbsoluteX()+m_beeButton.p_Width());
		m_arrow.p_Y2(m_beeButton.p_AbsoluteY());
		return 0;
	}
}
