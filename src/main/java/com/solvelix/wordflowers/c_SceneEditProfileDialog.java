/*
 * Shows a modal dialog where the player sets a nickname and picks one of 20 portrait pictures,
 * then saves both to the account. The constructor pre-fills the name and picture, builds the
 * panels through p_SetupPanels3, looks up the nodes by tag and adds itself as a foreground scene.
 * The list calls p_ListSetupItem to fill rows of four portraits. Confirming runs p_SubmitName's
 * checks before p_Submit stores the values. Closing sets m_done and starts fade-outs, and
 * p_OnUpdate2 removes the scene once the background's actions finish.
 */
package com.solvelix.wordflowers;

class c_SceneEditProfileDialog extends c_AppScene{
	c_SceneEditProfileDialog() {
		super();
	}
	int m_eventOnComplete;
	String m_username;
	int m_userPic;
	public final c_SceneEditProfileDialog m_SceneEditProfileDialog_new(int t_eventOnComplete) {
		super.m_AppScene_new("edit profile");
		this.m_eventOnComplete = -1;
		this.m_username = "";
		this.m_userPic = 0;
		this.m_eventOnComplete = t_eventOnComplete;
		this.m_username = c_Account.m_GetUsername();
		// The Facebook public name is used only when the account has no username yet.
		if (this.m_username.compareTo("") == 0 && c_AccountFacebook.m_GetPublicName().length() != 0) {
			this.m_username = c_AccountFacebook.m_GetPublicName();
		}
		this.m_userPic = c_Account.m_GetUserPic();
		if (this.m_userPic <= 0) {
			// The random value is scaled by 20 and 1 is added before truncating, so 0.37 gives 8.4
			// and picture 8.
			this.m_userPic = (int)(bb_random.g_Rnd() * 20.0f + 1.0f);
		}
		// True when there is no name, which titles the dialog CREATE PROFILE instead of EDIT
		// PROFILE.
		this.p_SetupPanels3(this.m_username.compareTo("") == 0);
		this.p_AutoGenScene();
		// Tags must match those given in p_SetupPanels3: 0 is the dimming rectangle, 10 the
		// dialog, 50 the input and 70 the list.
		this.m_dialogBg = this.p_GetMRectangle(0, true);
		this.m_dialog = this.p_GetMSlicedImage(10, true);
		this.m_input = this.p_GetMInput(50, true);
		this.m_input.p_ValidCharacters2("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-'.,");
		// The 15-character cap matches the upper length limit checked in p_SubmitName.
		this.m_input.p_MaxLength2(15);
		this.m_input.p_Text2(this.m_username);
		this.m_input.p_SetFocus();
		this.m_list = this.p_GetMList(70, true);
		// The list panels are only built for non-Facebook players, so this check skips picture
		// setup otherwise.
		if (this.m_list != null) {
			// Five rows of tag-80 items hold four portraits each, covering pictures 1 to 20,
			// followed by one tag-81 spacer item.
			this.m_list.p_InsertMItems(80, 5, -1);
			this.m_list.p_InsertMItems(81, 1, -1);
			this.m_list.p_Reload(false);
			// Pictures 1 to 4 are in row 0, so picture 9 gives (9-1)/4 = row 2.
			int t_row = (this.m_userPic - 1) / 4;
			this.m_list.p_ScrollToItem(t_row, true, 0.075f, 0.6f);
		}
		c_BloopAction.m_CreateBloopAction2(this.m_dialog, 0.4f, 512);
		this.m_dialogBg.p_FadeIn(0.25f, false);
		c_SoundManager.m_DelaySound("ui_popup", 0.2f, 0, 0, false, 0, null, null);
		c_AppColorAction.m_Setup2(this.m_dialog, 22222, 22223, 22224, 22226).p_MixColors(0.1f, 16777215);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		// Error dialogs in p_SubmitName pass 10090 as their event, which p_OnEvent handles by
		// refocusing the input.
		this.p_EventWatcher().p_WatchEvent(10090);
		return this;
	}
	boolean m_done;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	c_InputNode m_input;
	c_ListNode m_list;
	public final int p_Close() {
		// The m_done guard keeps repeated calls from restarting the animations or raising event
		// 10083 more than once.
		if (!this.m_done) {
			this.m_done = true;
			c_Util.m_HideStatusBar();
			this.m_dialog.p_FadeOut(0.25f, false, false, 0);
			this.m_dialog.p_ShrinkOut(0.25f, 0);
			this.m_dialogBg.p_FadeOut(0.25f, false, false, 0);
			c_EventManager.m_CallEvent(10083, null, null, null);
		}
		return 0;
	}
	public final int p_SetupPanels3(boolean t_createNewAccount) {
		c_Panel t_root = this.p_PortraitPanel();
		// Full-screen dimming rectangle, tag 0, hidden until the constructor fades it in.
		c_Panel.m_AddMRectanglePanel(t_root, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 0, 0).p_Alpha2(0.6f).p_Visible(false);
		// The dialog starts with height 0; p_BaseHeight2 sets its real height once all rows are
		// placed.
		c_Panel t_dialog = c_Panel.m_AddMSlicedImagePanel(t_root, 0.0f, -140.0f, 500.0f, 0.0f, 126, 10, "",
				0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Visible(false).p_Anchor(0.5f, 0.5f);
		// The red X button reports action 20, which p_OnNodeAction turns into p_Close.
		c_Panel.m_AddMButtonPanel(t_dialog, 5.0f, 5.0f, 60.0f, 60.0f, 1170, 20, "redx", "click", false, 0.5f, false);
		c_Panel.m_AddMLabelPanel(t_dialog, 0.0f, 32.0f, 500.0f, 36.0f, 26, 30, t_createNewAccount ? "CREATE PROFILE" : "EDIT PROFILE", "hdr", 40.0f, 16777215, 0, 0, true, false);
		c_Panel.m_AddMLabelPanel(t_dialog, 36.0f, 100.0f, 500.0f, 26.0f, 10, 50, "Enter a nickname:", "hdr", 26.0f, 16777215, 0, 1, true, false);
		c_Panel t_inputDlg = c_Panel.m_AddMSlicedImagePanel(t_dialog, 36.0f, 136.0f, 428.0f, 70.0f, 10, 50, "textbox", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel.m_AddMInputPanel(t_inputDlg , 0.0f, 0.0f, 418.0f, 32.0f, 30, 50, "", "hdr", 32.0f, 16777215, -1, 1, false);
		float t_currentY;
		if (c_Account.m_IsFacebookPlayer() == false) {
			c_Panel.m_AddMLabelPanel(t_dialog, 36.0f, 232.0f, 500.0f, 26.0f, 10, 60, "Select a picture:", "hdr", 26.0f, 16777215, 0, 1, true, false);
			c_Panel t_listDlg = c_Panel.m_AddMSlicedImagePanel(t_dialog, 36.0f, 268.0f, 428.0f, 240.0f, 10,
					60, "textbox", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
			c_Panel t_listPanel = c_Panel.m_AddMListPanel(t_listDlg, 0.0f, 0.0f, 428.0f, 240.0f, 10, 70, false);
			// The tag-80 row template has four portrait slots, tags 82 to 85, placed 102 units
			// apart. The first slot holds outline image 86 and button 87, and p_AddTemplate copies
			// them into the other slots.
			c_Panel t_item = c_Panel.m_AddMItemPanel(t_listPanel, 0.0f, 0.0f, 428.0f, 102.0f, 10, 80);
			c_Panel t_portrait = c_AppScene.m_AddMPlayerPortraitPanel(t_item, 18.0f, 18.0f, 84.0f, 84.0f, 10, 82).p_Visible(false);
			c_Panel.m_AddMImagePanel(t_portrait, 0.0f, 0.0f, 104.0f, 104.0f, 30, 86, "rounded_square_outline",
					-1, 0.0f, 0.0f, 1.0f, 1.0f).p_Visible(false);
			c_Panel.m_AddMButtonPanel(t_portrait, 0.0f, 0.0f, 104.0f, 104.0f, 30, 87, "", "click", false, 0.0f, false);
			c_AppScene.m_AddMPlayerPortraitPanel(t_item, 120.0f, 18.0f, 84.0f, 84.0f, 10, 83).p_AddTemplate(t_portrait, true).p_Visible(false);
			c_AppScene.m_AddMPlayerPortraitPanel(t_item, 222.0f, 18.0f, 84.0f, 84.0f, 10, 84).p_AddTemplate(t_portrait, true).p_Visible(false);
			c_AppScene.m_AddMPlayerPortraitPanel(t_item, 324.0f, 18.0f, 84.0f, 84.0f, 10, 85).p_AddTemplate(t_portrait, true).p_Visible(false);
			c_Panel.m_AddMItemPanel(t_listPanel, 0.0f, 0.0f, 428.0f, 18.0f, 0, 81);
			// The height grows by 110 for the confirm button, so the total is 642 with the picture
			// list or 342 without it.
			t_currentY = 222.0f + 310.0f;
		} else {
			t_currentY = 222.0f + 10.0f;
		}
		// The confirm button reports action 40, which calls p_Submit.
		c_Panel t_button = c_Panel.m_AddMButtonPanel(t_dialog, 0.0f, 30.0f, 224.0f, 80.0f, 28, 40, "button_blue",
				"click", false, 0.25f, true).p_Anchor(0.5f, 0.5f).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMLabelPanel(t_button, 0.0f, 0.0f, 224.0f, 80.0f, 30, 40, "CONFIRM", "hdr", 32.0f,
				16777215, 0, 0, false, false).p_Anchor(0.5f, 0.5f);
		t_currentY += 110.0f;
		t_dialog.p_BaseHeight2(t_currentY);
		// These three backgrounds are sized to the final height, and the base and overlay use
		// negative LocalZ to sit behind the content.
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 500.0f, t_currentY, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 500.0f, t_currentY, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog, 0.0f, 0.0f, 500.0f, t_currentY, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_ListSetupItem(c_ItemNode t_item, int t_index, int t_tag, boolean t_recycle) {
		int t_picIndex = 1;
		// Row t_index shows pictures 4*t_index+1 to 4*t_index+4, so row 4 gives 17 to 20. The
		// selected picture gets a tinted, pulsing outline.
		if (t_tag == 80 && !t_recycle) {
			for (int t_j = 0; t_j < 4; t_j = t_j + 1) {
				t_picIndex = t_index * 4 + t_j + 1;
				if (t_picIndex <= 20) {
					c_NodePlayerPortrait t_portrait = c_AppScene.m_GetMPlayerPortrait(t_item, 82 + t_j, true);
					t_portrait.p_Setup12(t_picIndex);
					t_portrait.p_Visible(true);
					// The picture number is stored on the button so that action 87 can read it
					// back in p_OnNodeAction.
					t_portrait.p_GetMButton(87, true).p_UserInt(t_picIndex);
					if (this.m_userPic == t_picIndex) {
						t_portrait.p_GetMImage(86, true).p_Visible(true);
						t_portrait.p_GetMImage(86, true).p_Tint2(16772096);
						c_AlphaPulseAction.m_CreateAlphaPulseAction2(t_portrait.p_GetMImage(86,
								true), 1, 0.5f, 1.25f, 262146);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Back closes the dialog without saving and reports that it was handled.
	 */
	public final boolean p_OnBack() {
		this.p_Close();
		return true;
	}
	public final int p_OnEvent(int t_eventId, c_EventData t_data, c_EventData t_extraData,
			c_EventData t_hookData) {
		if (t_eventId == 10090) {
			this.m_input.p_SetFocus();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key) {
		// While the input has focus, keys are left to it; enter submits only when the input is
		// unfocused.
		if (this.m_input != null && this.m_input.p_HaveFocus()) {
			return false;
		} else if (t_key.compareTo("enter") == 0) {
			this.p_Submit();
			return true;
		}
		return false;
	}
	public final int p_OnNodeAction(int t_actionId, c_EventData t_target, c_EventData t_data) {
		// Actions are ignored once closing has begun.
		if (this.m_done) {
			
		} else if (t_actionId == 20) {
			this.p_Close();
		} else if (t_actionId == 50) {
			// Enter in the input only validates the name; saving waits for p_Submit.
			if (this.m_input.p_Enter()) {
				bb_std_lang.print("submit name");
				this.p_SubmitName();
			}
		} else if (t_actionId == 40) {
			this.p_Submit();
		} else if (t_actionId == 87) {
			int t_picIndex = t_data.p_GetInt3();
			// After a valid pick, reloading the list re-runs p_ListSetupItem to redraw the
			// highlight.
			if (t_picIndex > 0 && t_picIndex <= 20) {
				this.m_userPic = t_picIndex;
				if (this.m_list != null) {
					this.m_list.p_Reload(false);
				}
			}
		}
		return 0;
	}
	public final int p_OnResize() {
		this.p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt) {
		if (this.m_done) {
			// The scene is removed only after the background fade-out started in p_Close ends.
			if (!this.m_dialogBg.p_HasActions(0, true)) {
				c_EngineApp.m_RemoveForegroundScene(this, true);
			}
		}
		return 0;
	}
	public final int p_Submit() {
		// Nothing is saved unless validation passes. The name is then stored and posted, the
		// picture is stored, and the dialog closes before the completion event fires.
		if (this.p_SubmitName()) {
			c_Account.m_SetUsername(this.m_username);
			bb_tournament.g_Tournament.p_PostUsername();
			c_Account.m_SetUserPic(this.m_userPic);
			this.p_Close();
			if (this.m_eventOnComplete > -1) {
				c_EventManager.m_CallEvent(this.m_eventOnComplete, null, null, null);
			}
		}
		return 0;
	}
	public final boolean p_SubmitName() {
		this.m_username = this.m_input.p_Text();
		// An empty name only refocuses the input and shows no message.
		if (this.m_username.length() == 0) {
			this.m_input.p_SetFocus();
			return false;
		} else if (this.m_username.length() < 3) {
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Nicknames must be 3 or more characters", "OK", 10090, "", -1, -1, -1);
			return false;
		} else if (this.m_username.length() > 15) {
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Sorry, nicknames can only be up to 15 characters long", "OK", -1, "", -1, -1, -1);
			return false;
		} else if (c_Util.m_RegexMatch("^[a-zA-Z0-9_ .+$!~#@'^*()/:;,|<>-]{1,15}$", this.m_username) == false) {
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Sorry, nicknames can only contain letters, numbers, and basic symbols", "OK", -1, "", -1, -1, -1);
			this.m_input.p_SetFocus();
			return false;
		} else if (this.m_username.compareTo("you") == 0 || c_AppData.m_CheckStringForNoProfanity(this.m_username) == false) {
			c_BaseNode.m_ReleaseFocus(false);
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Sorry, that nickname cannot be used", "OK", 10090, "", -1, -1, -1);
			return false;
		}
		if (this.m_input.p_HaveFocus()) {
			c_BaseNode.m_ReleaseFocus(false);
		}
		return true;
	}
}
