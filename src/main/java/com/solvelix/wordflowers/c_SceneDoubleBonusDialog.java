package com.solvelix.wordflowers;

// Dialog offering to double the coins earned from bonus words by watching a rewarded ad.
class c_SceneDoubleBonusDialog extends c_AppScene {

	String m_gameId;
	int m_baseCoins;
	int m_doubledCoins;

	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;

	// Once true the dialog is fading out and the player can no longer change the result.
	boolean m_done;

	// Result: 0 = unresolved, 1 = rewarded ad ready after DOUBLE, 2 = COLLECT, 3 = closed / back.
	int m_result;

	// True once the player has tapped DOUBLE and the dialog is waiting for a rewarded ad.
	boolean m_watching;

	c_SceneDoubleBonusDialog() {
		super();
		m_gameId = "";
		m_baseCoins = 0;
		m_doubledCoins = 0;
		m_dialogBg = null;
		m_dialog = null;
		m_done = false;
		m_result = 0;
		m_watching = false;
	}

	public final c_SceneDoubleBonusDialog m_SceneDoubleBonusDialog_new(String gameId, int baseCoins, int multiplier) {
		super.m_AppScene_new("double bonus dialog");

		m_gameId = gameId;
		m_baseCoins = baseCoins;
		// Shown doubled amount, e.g. 5 base coins with multiplier 2 gives 10.
		m_doubledCoins = baseCoins * multiplier;

		p_SetupPanels();
		p_AutoGenScene();

		// Ids 10 and 20 must match the scrim and dialog ids in p_SetupPanels.
		m_dialogBg = p_GetMRectangle(10, true);
		m_dialog = p_GetMNode(20, true);

		// Re-color the shared settings_panel layers.
		p_GetMSlicedImage(22222, true).p_Color2(11550436);
		p_GetMSlicedImage(22223, true).p_Color2(12796349);

		// Fly the dialog out of the extra words button when it exists: start shrunk at the
		// button's position and move + scale back to the dialog's laid-out position.
		float dialogHomeX = m_dialog.p_X();
		float dialogHomeY = m_dialog.p_Y();

		c_BaseNode magnifierButton = c_IconBar.m_GetExtraWordsButton();
		if (magnifierButton != null) {
			float endScreenX = m_dialog.p_AbsoluteX();
			float endScreenY = m_dialog.p_AbsoluteY();
			float glassScreenX = magnifierButton.p_AbsoluteX();
			float glassScreenY = magnifierButton.p_AbsoluteY();

			// Local position that puts the dialog on screen where the button is.
			float startX = glassScreenX - endScreenX + dialogHomeX;
			float startY = glassScreenY - endScreenY + dialogHomeY;

			// The dialog panel is built hidden, so it must be made visible here after being shrunk
			// to 12%.
			m_dialog.p_SetScale(0.12f, 0.12f);
			m_dialog.p_SetPosition(startX, startY);
			m_dialog.p_Visible(true);

			// Move and scale share the 0.4s duration so the dialog lands and reaches full size
			// together.
			c_MoveAction.m_CreateMoveAction2(m_dialog, dialogHomeX, dialogHomeY, 0.4f, 2);
			c_ScaleAction.m_CreateScaleAction2(m_dialog, 1.0f, 1.0f, 0.4f, 512);
		} else {
			// No button to fly from: fall back to the plain pop-in.
			m_dialog.p_Bloop(0.4f, 256).p_Delayed(0.2f);
		}

		m_dialogBg.p_FadeIn(0.25f, false);

		p_ResizeDialogBg(m_dialogBg);

		c_EngineApp.m_AddForegroundScene(this);

		return this;
	}

	public final c_SceneDoubleBonusDialog m_SceneDoubleBonusDialog_new2() {
		super.m_AppScene_new2();
		return this;
	}

	// Collects the base reward and closes once the coin burst has landed.
	public final int p_Collect(int result) {
		// The result is set first, so p_OnBack sees a non-zero result and does not collect again.
		m_result = result;
		c_AppData.m_ClearPendingDoubleBonusReward();
		c_IconBar.m_RedeemExtraWords(m_gameId, 1, true);
		// The fade-out is delayed by the burst length so coins reach the shop button before the
		// dialog goes.
		p_Close4(p_PlayCollectBurst());
		return 0;
	}

	// Flies a burst of coins from the dialog's coin to the shop button. Returns the duration.
	public final float p_PlayCollectBurst() {
		float duration = 0.0f;
		c_BaseNode coinIcon = p_GetMImage(51, true);
		c_BaseNode shopButton = c_IconBar.m_GetShopButton();
		c_BaseNode root = m_dialog.p_Parent();
		if (coinIcon != null && shopButton != null && root != null) {
			float startX = coinIcon.p_AbsoluteX();
			float startY = coinIcon.p_AbsoluteY();
			float startW = coinIcon.p_AbsoluteWidth();
			float startH = coinIcon.p_AbsoluteHeight();

			float endX = shopButton.p_AbsoluteX();
			float endY = shopButton.p_AbsoluteY();
			float endW = shopButton.p_AbsoluteWidth();
			float endH = shopButton.p_AbsoluteHeight();

			float startCenterX = startX + startW * 0.5f;
			float startCenterY = startY + startH * 0.5f;
			float endCenterX = endX + endW * 0.5f;
			float endCenterY = endY + endH * 0.5f;
			// Coins are sized to the shop button width, start at 1.3x and shrink to 1x on the way.
			float coinSize = endW;

			float burstDur = 0.6f;
			int stagger = 12;
			c_SoundManager.m_PlaySound2("collect_coin", 0, 1.0f, 0, false, false);
			for (int i = 0; i < stagger; i = i + 1) {
				// Coins leave 0.045s apart; the last one (i = 11) starts at 0.495s.
				float delay = (float)i * 0.045f;
				c_BaseNode coin = c_ImageNode.m_CreateImageNode2(root, 0, startCenterX, startCenterY, coinSize, coinSize, "coin",
					16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
				coin.p_SetAnchor(0.5f, 0.5f);
				coin.p_SetScale(1.3f, 1.3f);
				// High Z keeps the flying coins drawn above the dialog.
				coin.p_LocalZ(9999);
				coin.p_GlobalZ(9999);

				// Alternate the curve direction so the coins fan out.
				float curveAmount = 0.22f + bb_random.g_Rnd3(0.06f);
				if (i % 2 != 0) {
					curveAmount = -curveAmount;
				}

				c_ScaleAction.m_CreateScaleAction2(coin, 1.0f, 1.0f, burstDur, 2).p_Delayed(delay);
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(coin, endCenterX, endCenterY, curveAmount, burstDur, 8).p_Delayed(delay);
				float fadeDur = 0.12f;
				// Each coin starts fading 0.12s before it arrives, at delay + 0.48s.
				c_FadeAction.m_CreateFadeAction2(coin, 0.0f, fadeDur, 655362).p_Delayed(delay + burstDur - fadeDur);
				// The coin sound plays as each coin reaches the shop button.
				c_SoundManager.m_DelaySound("ui_coin", delay + burstDur, 0, 0, false, 0, null, null);
			}
			// Last coin's delay 0.495 plus the 0.6s flight gives 1.095s.
			duration = 1.095f;
		}
		return duration;
	}

	public final int p_Close4(float extraDelay) {
		// Guard so the shrink and fades start only once; extraDelay postpones all three together.
		if (m_done == false) {
			m_dialog.p_ShrinkOut(0.25f, 0).p_Delayed(extraDelay);
			m_dialog.p_FadeOut(0.25f, false, false, 0).p_Delayed(extraDelay);
			m_dialogBg.p_FadeOut(0.25f, false, false, 0).p_Delayed(extraDelay);
			m_done = true;
		}
		return 0;
	}

	// DOUBLE tapped: swap the play arrow for a spinner and wait for the rewarded ad.
	public final int p_StartWatching() {
		// Repeated DOUBLE taps while waiting do nothing.
		if (m_watching) {
			return 0;
		}
		m_watching = true;
		p_GetMImage(81, true).p_Visible(false);
		c_BaseNode spinner = p_GetMImage(82, true);
		spinner.p_Visible(true);
		spinner.p_Spinner(1.0f);
		return 0;
	}

	public final boolean p_OnBack() {
		// Back collects only while unresolved; after a collect or a ready ad it only consumes the
		// key.
		if (m_result == 0) {
			p_Collect(3);
		}
		return true;
	}

	public final int p_OnEvent(int event, c_EventData data, c_EventData data2, c_EventData data3) {
		return 0;
	}

	public final boolean p_OnKeyboardInput(String text) {
		// Enter acts like tapping DOUBLE.
		if (text.compareTo("enter") == 0) {
			p_OnNodeAction(80, null, null);
		}
		return false;
	}

	public final int p_OnNodeAction(int action, c_EventData data, c_EventData extra) {
		// Once closing, every button is ignored.
		if (m_done) {
			return 0;
		}
		if (action == 80) {
			p_StartWatching();
		} else if (action == 70) {
			p_Collect(2);
		} else if (action == 30) {
			p_Collect(3);
		}
		return 0;
	}

	public final int p_OnResize() {
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}

	public final int p_OnUpdate2(float updatePeriod) {
		if (m_done) {
			// The scene is killed only after the scrim's fade-out ends. Returning here stops the
			// ad check while closing.
			if (m_dialogBg.p_HasActions(0, true) == false) {
				p_KillScene();
			}
			return 0;
		}
		// Polled every frame. With no ad ready the dialog keeps waiting, and COLLECT, the X and
		// back still work.
		if (m_watching && c_AppAds.m_GetRewardedAdReady()) {
			// Unlike p_Collect, this path neither clears the pending reward nor redeems; result 1
			// is left for p_GetResult.
			m_result = 1;
			p_Close4(0.0f);
		}
		return 0;
	}

	public final int p_SetupPanels() {
		// Full-screen dimmed scrim behind the dialog.
		c_Panel panel = p_PortraitPanel();
		// Scrim id 10 starts hidden; the constructor fades it in.
		c_Panel bg = c_Panel.m_AddMRectanglePanel(panel, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0x000000);
		bg.p_Alpha2(0.64f);
		bg.p_Visible(false);

		// Settings-panel dialog frame.
		c_Panel dialog = c_Panel.m_AddMNodePanel(panel, 0.0f, 0.0f, 470.0f, 696.0f, 126, 20);
		dialog.p_Visible(false);
		dialog.p_Anchor(0.5f, 0.5f);

		c_Panel dlgBase = c_Panel.m_AddMSlicedImagePanel(dialog, 0.0f, 0.0f, 470.0f, 696.0f, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 0xffffff);
		dlgBase.p_LocalZ(-3);
		c_Panel dlgOverlay = c_Panel.m_AddMSlicedImagePanel(dialog, 0.0f, 0.0f, 470.0f, 696.0f, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 0xffffff);
		dlgOverlay.p_LocalZ(-2);
		c_Panel dlgOutline = c_Panel.m_AddMSlicedImagePanel(dialog, 0.0f, 0.0f, 470.0f, 696.0f, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 0xffffff);
		dlgOutline.p_LocalZ(-1);

		// BONUS WORDS banner + title.
		c_Panel bonusBanner = c_Panel.m_AddMImagePanel(dialog, 0.0f, -241.0f, 512.0f, 88.0f, 30, 40, "rv_double_reward/banner_bonus", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		bonusBanner.p_Anchor(0.5f, 0.5f);
		bonusBanner.p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(bonusBanner, 0.0f, -2.0f, 480.0f, 56.0f, 30, 41, "BONUS WORDS", "hdr", 38.0f, 16777215, 0, 0, false, false);

		// Coins illustration + congratulations.
		c_Panel coinsIcon = c_Panel.m_AddMImagePanel(dialog, 0.0f, -340.0f, 375.0f, 145.0f, 30, 35, "rv_double_reward/coins2", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		coinsIcon.p_Anchor(0.5f, 0.5f);
		coinsIcon.p_LocalZ(2);

		c_Panel.m_AddMLabelPanel(dialog, -45.0f, -143.0f, 250.0f, 40.0f, 30, 45, "Congratulations!", "hdr", 30.0f, 0xffffff, 1, 1, false, false);
		c_Panel.m_AddMLabelPanel(dialog, -45.0f, -110.0f, 250.0f, 30.0f, 30, 46, "Your coins are ready!", "txt", 22.0f, 0xffffff, 0, 1, false, false);

		// "Double your reward?" inset panel with light rays, glowing coin and ribbon.
		c_Panel inset = c_Panel.m_AddMImagePanel(dialog, 0.0f, 84.0f, 423.0f, 302.0f, 30, 55, "rv_double_reward/inset_panel", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		inset.p_Anchor(0.5f, 0.5f);
		inset.p_LocalZ(1);

		c_Panel.m_AddMLabelPanel(inset, 0.0f, -88.0f, 400.0f, 40.0f, 30, 56, "DOUBLE YOUR REWARD?", "hdr", 32.0f, 0xffffff, 1, 0, false, false);

		c_Panel.m_AddMLabelPanel(inset, 0.0f, -50.0f, 410.0f, 30.0f, 30, 57, "Watch an ad to double your coins!", "txt", 24.0f, 0xffffff, 0, 0, false, false);

		c_Panel rays = c_Panel.m_AddMImagePanel(inset, -81.0f, 47.0f, 250.0f, 210.0f, 30, 59, "rv_double_reward/light_rays", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		rays.p_Anchor(0.5f, 0.5f);
		rays.p_Alpha2(0.95f);
		rays.p_LocalZ(1);
		c_Panel glow = c_Panel.m_AddMImagePanel(inset, -81.0f, 47.0f, 180.0f, 180.0f, 30, 60, "rv_double_reward/glow_coin", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		glow.p_Anchor(0.5f, 0.5f);
		glow.p_LocalZ(2);
		// Ribbon: the base amount struck through, next to the doubled amount.
		c_Panel ribbon = c_Panel.m_AddMImagePanel(inset, 33.0f, 47.0f, 155.0f, 63.0f, 30, 62, "rv_double_reward/ribbon_plus10", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		ribbon.p_Anchor(0.5f, 0.5f);
		ribbon.p_LocalZ(3);
		c_Panel baseStruck = c_Panel.m_AddMLabelPanel(ribbon, -30.0f, 0.0f, 46.0f, 40.0f, 30, 64, "+" + String.valueOf(m_baseCoins), "hdr", 28.0f, 16777215, 0, 0, false, true);
		baseStruck.p_Alpha2(0.8f);
		c_Panel strike = c_Panel.m_AddMImagePanel(ribbon, -30.0f, 0.0f, 50.0f, 30.0f, 30, 65, "rv_double_reward/strike_line", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		strike.p_Anchor(0.5f, 0.5f);
		strike.p_Alpha2(0.8f);
		c_Panel.m_AddMLabelPanel(ribbon, 25.0f, 0.0f, 60.0f, 54.0f, 30, 63, "+" + String.valueOf(m_doubledCoins), "hdr", 38.0f, 16777215, 0, 0, false, true);
		c_Panel coinStack = c_Panel.m_AddMImagePanel(inset, -81.0f, 47.0f, 111.0f, 109.0f, 30, 61, "rv_double_reward/coin_1", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		coinStack.p_Anchor(0.5f, 0.5f);
		coinStack.p_LocalZ(5);

		// Tag with a coin and the base amount.
		c_Panel plusTag = c_Panel.m_AddMImagePanel(dialog, 112.0f, -88.0f, 54.0f, 92.0f, 30, 50, "rv_double_reward/tag_plus5", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		plusTag.p_Anchor(0.5f, 0.5f);
		plusTag.p_LocalZ(2);
		// Image 51 is where p_PlayCollectBurst launches its coins from.
		c_Panel smallCoin = c_Panel.m_AddMImagePanel(dialog, 112.0f, -132.0f, 70.0f, 70.0f, 30, 51, "rv_double_reward/coin_2", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		smallCoin.p_Anchor(0.5f, 0.5f);
		smallCoin.p_LocalZ(3);
		c_Panel smallAmt = c_Panel.m_AddMLabelPanel(dialog, 112.0f, -78.0f, 46.0f, 34.0f, 30, 52, "+" + String.valueOf(m_baseCoins), "hdr", 28.0f, 16777215, 0, 0, false, true);
		smallAmt.p_LocalZ(4);

		// Bottom buttons: purple COLLECT (base) + green DOUBLE (watch ad).
		c_Panel collect = c_Panel.m_AddMButtonPanel(dialog, -108.0f, 288.0f, 202.0f, 63.0f, 30, 70, "rv_double_reward/btn_purple", "click", false, 0.0f, false);
		c_Panel.m_AddMLabelPanel(collect, 0.0f, 0.0f, 202.0f, 63.0f, 30, 70, "COLLECT", "hdr", 28.0f, 16777215, 0, 0, false, false);

		// The play arrow is swapped for a spinner while waiting for the ad.
		c_Panel doubleBtn = c_Panel.m_AddMButtonPanel(dialog, 112.0f, 288.0f, 202.0f, 63.0f, 30, 80, "rv_double_reward/btn_green", "click", false, 0.0f, false);
		c_Panel.m_AddMLabelPanel(doubleBtn, -30.0f, 0.0f, 150.0f, 63.0f, 30, 80, "DOUBLE", "hdr", 28.0f, 16777215, 0, 0, false, false);
		// Ids 81 and 82 are swapped by p_StartWatching.
		c_Panel playIcon = c_Panel.m_AddMImagePanel(doubleBtn, 55.0f, 1.0f, 38.0f, 32.0f, 30, 81, "rv_double_reward/icon_play", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		playIcon.p_Anchor(0.5f, 0.5f);
		c_Panel spinnerIcon = c_Panel.m_AddMImagePanel(doubleBtn, 55.0f, 1.0f, 40.0f, 40.0f, 30, 82, "spinner", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		spinnerIcon.p_Anchor(0.5f, 0.5f);
		spinnerIcon.p_Visible(false);

		// Close X (30): collects the base reward and closes.
		float closeSize = 52.0f;
		// The button has no image of its own; the icon child is its only visual.
		c_Panel close = c_Panel.m_AddMButtonPanel(dialog, 207.0f, -316.0f, closeSize, closeSize, 30, 30, "", "click", false, 0.0f, false);
		close.p_LocalZ(5);
		c_Panel closeIcon = c_Panel.m_AddMImagePanel(close, 0.0f, 0.0f, 24.0f, 24.0f, 30, 30, "rv_double_reward/icon_close", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		closeIcon.p_Anchor(0.5f, 0.5f);

		p_SizeToScreen(0.0f);

		return 0;
	}

	// True once this dialog has been acted on and is closing.
	public final boolean p_Resolved() {
		return m_done;
	}

	/**
	 * Values follow m_result: 0 unresolved, 1 ad ready, 2 COLLECT, 3 closed or back.
	 */
	public final int p_GetResult() {
		return m_result;
	}
}
