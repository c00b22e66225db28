/*
 * Shows a tutorial over the game scene that points to its shuffle and hint buttons. The
 * constructor adds itself at scene z order 11 and raises both game buttons to z 12 so they stay
 * tappable. It disables the game board and the icon bar while the dialog is open. Each way out
 * goes through p_Close3, which records an onboarding step. That step is 7 after a shuffle tap, 6
 * after a hint tap, and 8 after GOT IT, back or enter. p_Close3 also restores the game controls
 * and sets m_done, and p_OnUpdate2 kills the scene once the backdrop's fade-out ends.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialStuck extends c_AppScene
{
	/**
	 * Set by p_Close3 and guards against a second close. Once it is true, p_OnUpdate2 kills the
	 * scene.
	 */
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow1 = null;
	c_ImageNode m_arrow2 = null;
	c_SceneGame m_gameScene = null;
	c_ButtonNode m_hintButton = null;
	c_ButtonNode m_shuffleButton = null;
	public final c_SceneTutorialStuck m_SceneTutorialStuck_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial stuck");
		m_gameScene = t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg = p_GetMRectangle(10,true);
		m_dialog = p_GetMNode(20,true);
		m_arrow1 = p_GetMImage(40,true);
		m_arrow2 = p_GetMImage(50,true);
		c_EngineApp.m_AddScene(this);
		// Z order 11 puts this scene under the game buttons, which are raised to 12 below, but
		// over the rest of the game.
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(1.0f / 4.0f,false).p_Delayed(1.0f / 5.0f);
		p_ResizeDialogBg(m_dialogBg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,3.0f / 10.0f,2).p_Delayed(1.0f / 5.0f);
		c_SoundManager.m_DelaySound("ui_popup",1.0f / 5.0f,0,0,false,0,null,null);
		m_arrow1.p_FadeIn(1.0f / 4.0f,false);
		m_arrow2.p_FadeIn(1.0f / 4.0f,false);
		// Ids 400 and 500 are the game scene's shuffle and hint buttons. Raising them and turning
		// on broadcasting lets their taps reach this scene as event 306.
		m_shuffleButton=m_gameScene.p_GetMButton(400,true);
		m_shuffleButton.p_GlobalZ(12);
		m_shuffleButton.p_BroadcastEvents2(true);
		m_hintButton=m_gameScene.p_GetMButton(500,true);
		m_hintButton.p_GlobalZ(12);
		m_hintButton.p_BroadcastEvents2(true);
		// Board id 300 is made untouchable, and so are the icon bar icons. This leaves only the
		// two highlighted buttons and the dialog usable.
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(m_arrow1,1,1.1f,1.0f,16777215,393216);
		c_PulseAction.m_CreatePulseAction2(m_arrow2,1,1.1f,1.0f,16777215,393216);
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialStuck m_SceneTutorialStuck_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * t_step is stored as the onboarding step. The game-side restore is skipped if the game scene
	 * has no scene node any more.
	 */
	public final boolean p_Close3(int t_step){
		if(m_done){
			return false;
		}
		c_AppData.m_SetOnboardingStep(t_step);
		m_dialog.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_dialogBg.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_arrow1.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_arrow2.p_FadeOut(1.0f / 4.0f,false,false,0);
		if(m_gameScene.p_SceneNode()!=null){
			m_hintButton.p_GlobalZ(0);
			m_hintButton.p_BroadcastEvents2(false);
			m_shuffleButton.p_GlobalZ(0);
			m_shuffleButton.p_BroadcastEvents2(false);
			m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
		}
		c_IconBar.m_IconsTouchable(true);
		m_done = true;
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			// Back dismisses the dialog the same way as GOT IT, with step 8, and consumes the key
			// while the dialog is open.
			p_Close3(8);
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_eventId,c_EventData t_data,c_EventData t_data1,c_EventData t_source){
		if(t_eventId==306){
			int t_stepToSet=0;
			if(t_data.p_GetInt3()==m_shuffleButton.p_UniqueId()){
				t_stepToSet=7;
			}else{
				if(t_data.p_GetInt3()==m_hintButton.p_UniqueId()){
					t_stepToSet=6;
				}else{
					// A tap on any other broadcasting node is ignored, so the dialog stays open.
					return 0;
				}
			}
			p_Close3(t_stepToSet);
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_string){
		if(t_string.compareTo("enter")==0){
			// Enter goes the same way as pressing button id 60.
			p_OnNodeAction(60,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_source){
		if(m_done){
			return 0;
		}
		if(t_id==60){
			p_Close3(8);
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Waits until the backdrop's fade-out has no actions left before the scene is killed.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			p_KillScene();
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portrait=p_PortraitPanel();
		// Both the backdrop and the dialog get explicit global z values so they layer against the
		// raised game buttons.
		c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(3.0f / 5.0f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_portrait,0.0f,236.0f,494.0f,214.0f,378,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,494.0f,214.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,494.0f,214.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,494.0f,214.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,25.0f,440.0f,76.0f,26,30,"If you get stuck, try tapping the {$"+c_AppScene.m_LabelHighlight2()+"}shuffle{$} or {$"+c_AppScene.m_LabelHighlight2()+"}hint{$} button","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		// Arrow 40 is flipped and anchored left-middle to point at shuffle. Arrow 50 is anchored
		// right-middle to point at hint.
		c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,70.0f,70.0f,96,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(0.0f,0.5f).p_Flip(true,false).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_portrait,0.0f,0.0f,70.0f,70.0f,96,50,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(1.0f,0.5f).p_Visible(false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateArrows(){
		// Places arrow1 10% of the shuffle width past its right edge, at its vertical centre. For
		// a button at x=100 that is 80 wide, that gives x=188.
		m_arrow1.p_X2(m_shuffleButton.p_AbsoluteX()+m_shuffleButton.p_Width()*1.1f);
		m_arrow1.p_Y2(m_shuffleButton.p_AbsoluteY()+m_shuffleButton.p_Height()/2.0f);
		// Places arrow2 10% of the hint width before its left edge. For a button at x=100 that is
		// 80 wide, that gives x=92.
		m_arrow2.p_X2(m_hintButton.p_AbsoluteX()-m_hintButton.p_Width()*0.1f);
		m_arrow2.p_Y2(m_hintButton.p_AbsoluteY()+m_hintButton.p_Height()/2.0f);
		return 0;
	}
}
