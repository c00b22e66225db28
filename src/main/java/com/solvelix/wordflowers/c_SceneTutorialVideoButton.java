/*
 * A tutorial overlay that dims the screen, pops up a dialog with a pulsing arrow, and raises the
 * icon bar's video button above the dim layer so that button and the dialog's own button are what
 * stay touchable. The constructor builds panels, fetches their nodes by id, animates them in and
 * turns off touch on the icon bar, game board and game buttons 400 and 500. Back, Enter, button
 * 60, or event 306 from the video button all lead to p_Close, which fades everything out, restores
 * the video button and re-enables input. p_OnUpdate2 then removes the scene once the background
 * fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialVideoButton extends c_AppScene{
	/**
	 * Set by p_Close so its restore steps run once; afterwards p_OnNodeAction ignores clicks and
	 * p_OnUpdate2 may remove the scene.
	 */
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	/**
	 * The video button's own global Z, saved before it is raised to 12 so p_Close can put it back.
	 */
	int m_videoButtonZ=0;
	c_ButtonNode m_videoButton=null;
	c_SceneGame m_gameScene=null;
	c_ButtonNode m_continueButton=null;
	
	public final c_SceneTutorialVideoButton m_SceneTutorialVideoButton_new(c_SceneGame t_gameScene) {
		super.m_AppScene_new("tutorial video");
		this.m_gameScene = t_gameScene;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		// These ids match p_SetupPanels: 10 is the dim rectangle, 20 the dialog, 40 the arrow, 60
		// the button.
		this.m_dialogBg = this.p_GetMRectangle(10, true);
		this.m_dialog = this.p_GetMNode(20, true);
		c_AppColorAction.m_Setup2(this.m_dialog, 22222, 22223, 22224, 22226);
		this.m_arrow = this.p_GetMImage(40, true);
		this.m_continueButton = this.p_GetMButton(60, true);
		c_EngineApp.m_AddForegroundScene(this);
		this.p_SetSceneZOrder(11);
		// The background starts at 0.3s, while the dialog, popup sound and arrow all start at
		// 0.4s.
		this.m_dialogBg.p_FadeIn(0.25f, false).p_Delayed(0.3f);
		this.p_ResizeDialogBg(this.m_dialogBg);
		this.m_dialog.p_Visible(true);
		// The dialog starts at zero scale so the scale action grows it to full size.
		this.m_dialog.p_SetScale(0.0f, 0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog, 1.0f, 1.0f, 0.3f, 2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup", 0.4f, 0, 0, false, 0, null, null);
		this.m_arrow.p_FadeIn(0.25f, false).p_Delayed(0.4f);
		c_IconBar.m_IconsTouchable(false);
		this.m_videoButton = c_IconBar.m_GetVideoButton();
		this.m_videoButtonZ = this.m_videoButton.p_GlobalZ2();
		// Z 12 lifts the button above the dim rectangle at 11, level with the dialog.
		this.m_videoButton.p_GlobalZ(12);
		this.m_videoButton.p_BroadcastEvents2(true);
		this.m_videoButton.p_Touchable2(true);
		this.m_gameScene.p_GetMGameBoard(300, true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(400, true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(500, true).p_Touchable2(false);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow, 1, 1.1f, 1.0f, 16777215, 393216);
		// Subscribes to event 306 so p_OnEvent receives it.
		this.p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialVideoButton m_SceneTutorialVideoButton_new2() {
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close() {
		if(!this.m_done) {
			this.m_dialog.p_FadeOut(0.25f, false, false, 0);
			this.m_dialogBg.p_FadeOut(0.25f, false, false, 0);
			this.m_arrow.p_FadeOut(0.25f, false, false, 0);
			this.m_videoButton.p_GlobalZ(this.m_videoButtonZ);
			this.m_videoButton.p_BroadcastEvents2(false);
			this.m_videoButton.p_Touchable2(false);
			// If the game scene has no scene node, its board and buttons are not re-enabled.
			if(this.m_gameScene.p_SceneNode()!=null) {
				this.m_gameScene.p_GetMGameBoard(300, true).p_Touchable2(true);
				this.m_gameScene.p_GetMButton(400, true).p_Touchable2(true);
				this.m_gameScene.p_GetMButton(500, true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			this.m_done = true;
		}
		return false;
	}
	public final boolean p_Done() {
		return this.m_done;
	}
	public final boolean p_OnBack() {
		if(!this.m_done) {
			this.p_Close();
			// Back is consumed only while the dialog is open; once done it returns false.
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_eventId, c_EventData t_data0, c_EventData t_data1, c_EventData t_data2) {
		// Only an event 306 whose first int equals the video button's unique id closes the dialog.
		if(t_eventId==306 && t_data0.p_GetInt3()==this.m_videoButton.p_UniqueId()) {
			this.p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_keyStr) {
		if(t_keyStr.compareTo("enter")==0) {
			// Enter acts as a press of button 60.
			this.p_OnNodeAction(60, null, null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_nodeId, c_EventData t_data0, c_EventData t_data1) {
		if(this.m_done) {
			return 0;
		}
		if(t_nodeId==60) {
			this.p_Close();
		}
		return 0;
	}
	public final int p_OnResize() {
		this.p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		// Waits until the background's fade-out has no actions left, so removal does not cut the
		// fade short.
		if(this.m_done && !this.m_dialogBg.p_HasActions(0, true)) {
			c_EngineApp.m_RemoveForegroundScene(this, true);
		}
		return 0;
	}
	public final int p_SetupPanels() {
		c_Panel t_base=this.p_PortraitPanel();
		// A 640 by 1200 rectangle at 60% alpha and global Z 11 that stays hidden until its
		// fade-in.
		c_Panel.m_AddMRectanglePanel(t_base, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_base, 200.0f, 230.0f, 390.0f, 212.0f,
			1396, 20).p_GlobalZ(12).p_Anchor(0.5f, 0.5f).p_Visible(false);
		// The three sliced layers stack by local Z, with the base at -2, the overlay at -1 and the
		// outline on top.
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 390.0f, 212.0f,
			0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 390.0f, 212.0f,
			0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 390.0f, 212.0f,
			0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel.m_AddMLabelPanel(t_dialog, 0.0f, 5.0f, 390.0f, 114.0f,
			26, 30, "Watch for free \u00a2's!", "txt", 36.0f, c_AppScene.m_LabelColor2(), 0, 0, true, false);
		c_Panel.m_AddMImagePanel(t_base, 110.0f, 300.0f, 70.0f, 70.0f,
			1396, 40, "tutorial_arrow", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_GlobalZ(12).p_Anchor(1.0f, 0.5f).p_Visible(false);
		// Button 60 sits inside the dialog, carrying a "GOT IT" label of the same size.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dialog, 0.0f, 18.0f, 220.0f, 80.0f,
			28, 60, "button_blue", "click", false, 0.0f, true).p_GlobalZ(12).p_Anchor(0.5f, 0.5f),
			0.0f, 0.0f, 220.0f, 80.0f,30, 60, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
