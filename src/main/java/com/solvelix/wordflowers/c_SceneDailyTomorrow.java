/*
 * Shows a modal notice, over a dimmed backdrop, that today's daily puzzle is done and the next one
 * comes tomorrow. The init method builds the panels and generates the scene. It then looks up
 * dialog node 10 and backdrop rectangle 1 that those panels declared, fades both in and registers
 * itself as a foreground scene. Back, the red X (action 20) and OKAY (action 60) all go through
 * p_Close, which starts the fade-outs and sets m_done. p_OnUpdate2 then removes the scene once the
 * backdrop has no actions left.
 */
package com.solvelix.wordflowers;

class c_SceneDailyTomorrow extends c_AppScene {
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	/**
	 * 0 while open, 1 once closing has begun; it makes p_Close run its fades only once and stops
	 * any further button actions.
	 */
	int m_done;

	c_SceneDailyTomorrow() {
		super();
		m_dialog = null;
		m_dialogBg = null;
		m_done = 0;
	}
	public final c_SceneDailyTomorrow m_SceneDailyTomorrow_new() {
		super.m_AppScene_new("daily tomorrow");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog = p_GetMNode(10, false);
		m_dialogBg = p_GetMRectangle(1, false);
		c_AppColorAction.m_Setup2(m_dialog, 22222, 22223, 22224, 22226);
		m_dialog.p_FadeIn(0.25f, false);
		m_dialogBg.p_FadeIn(0.25f, false);
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		return this;
	}
	public final int p_Close() {
		if (m_done == 0) {
			m_dialog.p_FadeOut(0.25f, false, false, 0);
			m_dialogBg.p_FadeOut(0.25f, false, false, 0);
			m_done = 1;
		}
		return 0;
	}
	public final boolean p_OnBack() {
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int action,c_EventData data,c_EventData extra) {
		if (m_done != 0) {
			return 0;
		}
		if (action == 60 || action == 20) {
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize() {
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float updatePeriod) {
		// Removal waits for the backdrop's fade-out to finish, so the dialog leaves by fading
		// rather than being cut off mid-animation.
		if (m_done != 0 && m_dialogBg.p_HasActions(0, true) == false) {
			c_EngineApp.m_RemoveForegroundScene(this, true);
		}
		return 0;
	}
	public final int p_SetupPanels() {
		c_Panel panel = p_PortraitPanel();
		c_Panel panel2 = c_Panel.m_AddMRectanglePanel(panel, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 1, 0);
		panel2.p_Alpha2(0.6f);
		panel2.p_Visible(false);
		c_Panel panel3 = c_Panel.m_AddMNodePanel(panel, 0.0f, 0.0f, 480.0f, 330.0f, 126, 10);
		panel3.p_Visible(false);
		c_Panel panel4 = c_Panel.m_AddMSlicedImagePanel(panel3, 0.0f, 0.0f, 480.0f, 330.0f, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		// Base at -2 sits under the overlay at -1; the outline image gets no LocalZ call.
		panel4.p_LocalZ(-2);
		c_Panel panel5 = c_Panel.m_AddMSlicedImagePanel(panel3, 0.0f, 0.0f, 480.0f, 330.0f, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		panel5.p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(panel3, 0.0f, 0.0f, 480.0f, 330.0f, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel panel7 = c_Panel.m_AddMButtonPanel(panel3, 5.0f, 5.0f, 60.0f, 60.0f, 1266, 20, "redx", "click", false, 0.5f, false);
		panel7.p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(panel3, 0.0f, 40.0f, 550.0f, 52.0f, 24, 40, "DAILY PUZZLE", "hdr", 48.0f, 16777215, 0, 0, false, false);
		c_Panel.m_AddMLabelPanel(panel3, 0.0f, 125.0f, 460.0f, 56.0f, 24, 50, "Come back tomorrow to play\nthe next daily puzzle!", "hdr", 28.0f, 16777215, 0, 0, true, false);
		c_Panel panel10 = c_Panel.m_AddMButtonPanel(panel3, 0.0f, 28.0f, 226.0f, 80.0f, 28, 60, "button_blue", "click", false, 0.0f, true);
		panel10.p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(panel10, 0.0f, 0.0f, 226.0f, 80.0f, 0, 60, "OKAY", "hdr", 30.0f, 16777215, 0, 0, false, false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
