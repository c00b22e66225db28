/*
 * Shows a "Connecting..." strip with a spinner while the Facebook account connects, then fades out
 * and removes itself. The static m_dialogOpen counts open dialogs for m_IsOpen; the constructor
 * increments it and p_OnDestroy decrements it. When offline, the constructor shows a message and
 * kills the scene at once. Otherwise p_OnUpdate2 steps through states: 1 waits 0.3 seconds, then
 * starts the connection; 2 polls until connecting and syncing end or 60 seconds pass. Panels come
 * from p_SetupReusablePanels and the static m_reuseablePanels map.
 */
package com.solvelix.wordflowers;

class c_SceneFacebookConnectDialog extends c_AppScene{
	c_SceneFacebookConnectDialog() {
		super();
	}
	static int m_dialogOpen;
	boolean m_done;
	int m_state;
	float m_timer;
	static c_IntMap4 m_reuseablePanels;
	public final c_SceneFacebookConnectDialog m_SceneFacebookConnectDialog_new() {
		super.m_AppScene_new("facebook");
		this.m_done = false;
		this.m_state = 0;
		this.m_timer = 0.0f;
		// The count rises before the online check, so even the offline path counts as open until
		// p_OnDestroy runs.
		c_SceneFacebookConnectDialog.m_dialogOpen = c_SceneFacebookConnectDialog.m_dialogOpen + 1;
		if (c_Reachability.m_IsOnline() == false) {
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again", "OK", -1, "", -1, -1, -1);
			this.m_done = true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		// False is recorded first; it is set to true only when the attempt ends unconnected.
		c_AppAnalytics.m_SetFacebookConnect(false);
		this.p_UseReusablePanels();
		this.p_AutoGenScene();
		c_BaseNode t_dialog = this.p_GetMSlicedImage(100, false);
		t_dialog.p_CanParseTouch2(true);
		t_dialog.p_FadeIn(0.25f, false);
		this.p_ResizeDialogBg(this.p_GetMRectangle(1, false));
		this.p_GetMRectangle(1, false).p_FadeIn(0.25f, false);
		c_SpinnerAction.m_CreateSpinnerAction(this.p_GetMImage(120, true), 1.0f, -1);
		c_EngineApp.m_AddForegroundScene(this);
		this.m_state = 1;
		return this;
	}
	public static boolean m_IsOpen() {
		return c_SceneFacebookConnectDialog.m_dialogOpen > 0;
	}
	public final c_IntMap4 p_GetReusablePanels() {
		return c_SceneFacebookConnectDialog.m_reuseablePanels;
	}
	/**
	 * Back is reported as handled without closing, so it does not dismiss the dialog.
	 */
	public final boolean p_OnBack() {
		return true;
	}
	public final int p_OnDestroy() {
		c_SceneFacebookConnectDialog.m_dialogOpen -= 1;
		return 0;
	}
	public final int p_OnResize() {
		this.p_ResizeDialogBg(this.p_GetMRectangle(1, false));
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		if (this.m_done) {
			if (!this.p_GetMRectangle(1, false).p_HasActions(0, true)) {
				c_EngineApp.m_RemoveForegroundScene(this, true);
			}
		} else {
			// The timer is never reset, so the 60-second limit includes the first 0.3 seconds.
			this.m_timer += t_dt;
			if (this.m_state == 1) {
				if (this.m_timer >= 0.3f) {
					this.m_state = 2;
					c_AccountFacebook.m_Connect(true, false);
				}
			} else if (this.m_state == 2) {
				// finish once connecting and syncing are over, or give up after 60 seconds
				if ((c_AccountFacebook.m_GetConnecting() || c_Account.m_GetClientUpdating()
						|| c_Account.m_GetRemoteDirty()) == false || this.m_timer >= 60.0f) {
					if (c_AccountFacebook.m_GetConnected()) {
						c_AppAnalytics.m_OnFacebookConnected();
						c_AppMain.m_RestartSession();
					} else {
						c_AppAnalytics.m_SetFacebookConnect(true);
					}
					this.m_state = 0;
					this.m_done = true;
				}
			}
			// Fade-outs start on the frame m_done is set; later frames only wait for the
			// background's actions to end.
			if (this.m_done) {
				this.p_GetMSlicedImage(100, false).p_FadeOut(0.25f, false, false, 0);
				this.p_GetMRectangle(1, false).p_FadeOut(0.25f, false, false, 0);
			}
		}
		return 0;
	}
	public final int p_SetupReusablePanels() {
		c_Panel t_root = this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 1, 0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_root, 0.0f, 0.0f, 640.0f, 960.0f, 0, 2, "", "", false, 0.0f, false);
		// The tag 100 strip and the tag 1 rectangle are the nodes the constructor fades in and
		// p_OnUpdate2 fades out.
		c_Panel t_dialog = c_Panel.m_AddMSlicedImagePanel(t_root, 0.0f, -30.0f, 640.0f, 200.0f, 70, 100, "strip",
				0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Color2(25002).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog, 0.0f, -42.0f, 400.0f, 32.0f, 126, 110, "Connecting...", "hdr",
				32.0f, 16777215, -1, 0, false, false);
		c_Panel.m_AddMImagePanel(t_dialog, 0.0f, 26.0f, 64.0f, 64.0f, 126, 120, "spinner", -1, 0.5f, 0.5f,
				1.0f, 1.0f);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
