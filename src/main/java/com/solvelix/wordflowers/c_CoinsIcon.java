/*
 * Drives the coin counter icon: a store button, a capsule showing the coin balance, and a hidden
 * vertical offer tab. The balance shown is stored item 0 minus m_pending, which counts coins still
 * flying toward the icon. p_AnimateCoinsToIcon and the start and finish hooks raise and lower
 * m_pending, and p_UpdateCoins redraws the label, capsule widths and colours. The millisecond
 * deadline in m_offerTime is armed on enter and grab and cleared on exit. While it is armed,
 * p_OnUpdate2 decides every 1500 ms whether to present or hide the offer. Taps on either button
 * open the store dialog.
 */
package com.solvelix.wordflowers;

class c_CoinsIcon extends c_Icon
{
    /**
     * Coins already credited in app data but still animating toward the icon. They are subtracted
     * from the displayed total and kept at zero or above.
     */
    int m_pending = 0;
    int m_coins = 0;
    /**
     * Selects the light capsule (sliced image 34) instead of the dark one (33), and the matching
     * label tint, in p_UpdateCoins.
     */
    boolean m_lightCapsule = false;
    boolean m_offersEnabled = false;
    /**
     * Millisecond deadline for the next offer check in p_OnUpdate2; 0 disables the check.
     */
    int m_offerTime = 0;
    boolean m_showingOffer = false;
    /**
     * Product id and UTC time of the last offer shown or store opened. The same id is not offered
     * again until 14400 has passed on m_UTCTime.
     */
    String m_openedOfferSku = "";
    int m_openedOfferTime = 0;
    int m_offerPulseDelay = 0;
    int m_offerPulseTime = 0;

    public final c_CoinsIcon m_CoinsIcon_new(c_IconScene t_icon_scene) {
        super.m_Icon_new2(t_icon_scene, 8, "coins");
        p_InOutMode2(3);
        this.p_Tag2(30);
        p_WatchEvent(10005);
        p_WatchEvent(10031);
        return this;
    }
    
    public final c_CoinsIcon m_CoinsIcon_new2() {
        super.m_Icon_new3();
        return this;
    }
    
    /**
     * Clamped at zero because a negative pending would make the displayed balance exceed the
     * stored one.
     */
    public final int p_AdjustPending(int t_count) {
        m_pending += t_count;
        if (m_pending < 0) {
            m_pending = 0;
        }
        p_UpdateCoins();
        return 0;
    }
    
    /**
     * Spawns flying coin images under child node 31 and adds t_count to m_pending through
     * p_OnAnimateToIconStart. It returns early, with no sound and no pending change, when the icon
     * has no node or that child is missing.
     */
    public final int p_AnimateCoinsToIcon(int t_count, String t_icon, float t_x,
            float t_y, float t_finalX, float t_finalY, int t_pos, boolean t_load,
            boolean t_checkpoint, float t_delay) {
        c_BaseNode t_anode = this.p_Node();
        if (t_anode == null) {
            return 0;
        }
        t_anode = t_anode.p_GetMNode(31, true);
        if (t_anode == null) {
            return 0;
        }
        c_SoundManager.m_PlaySound2("collect_coin", 0, 1.0f, 0, false, false);
        // Larger amounts are grouped so that each flying coin carries several coins
        int t_coinsPerParticle;
        if (t_count >= 200) {
            t_coinsPerParticle = 25;
        } else if (t_count >= 50) {
            t_coinsPerParticle = 10;
        } else if (t_count >= 30) {
            t_coinsPerParticle = 5;
        } else if (t_count >= 20) {
            t_coinsPerParticle = 4;
        } else if (t_count >= 12) {
            t_coinsPerParticle = 3;
        } else if (t_count >= 6) {
            t_coinsPerParticle = 2;
        } else {
            t_coinsPerParticle = 1;
        }
        boolean t_groupedParticles;
        int t_tempPos;
        int t_acount;
        // Example: 57 coins use 10 per particle, giving 5 full particles plus one carrying 7, six
        // in all. 60 coins give six particles of 10, since the remainder branch is skipped.
        if (t_coinsPerParticle > 1) {
            t_groupedParticles = true;
            t_tempPos = t_count / t_coinsPerParticle;
            int t_total = t_tempPos * t_coinsPerParticle;
            if (t_total < t_count) {
                // The last particle carries the remainder
                t_acount = t_count - t_total;
                t_tempPos++;
            } else {
                t_acount = t_coinsPerParticle;
            }
        } else {
            t_groupedParticles = false;
            t_tempPos = t_count;
            t_acount = 1;
        }
        for (int i = 0; i < t_tempPos; i++) {
            // Every particle gets the same extra 0.1 delay whenever more than one coin is sent;
            // there is no per-particle stagger.
            float t_extraDelay = bb_enif.g_EnIf3(t_count > 1, 0.1f, 0.0f);
            // Only the last particle carries t_acount, which equals t_coinsPerParticle unless a
            // remainder was left.
            this.p_AddAnimatingIcon(new c_AnimatingCoinImage().m_AnimatingCoinImage_new(t_anode, bb_enif.g_EnIf2(i == t_tempPos - 1, t_acount, t_coinsPerParticle), t_icon, t_x, t_y, t_finalX, t_finalY, this.m_animatingIconScale, t_extraDelay + t_delay, t_groupedParticles, t_checkpoint));
            this.p_ForceShow(true);
        }
        this.p_OnAnimateToIconStart(t_count);
        return 0;
    }
    
    public final int p_ClearPending() {
        this.m_pending = 0;
        this.p_UpdateCoins();
        return 0;
    }
    
    @Override public final int p_DoEnter() {
        super.p_DoEnter();
        this.p_UpdateCoins();
        // Fades in only the capsule matching m_lightCapsule.
        if (this.m_lightCapsule) {
            this.m_node.p_GetMSlicedImage(34, true).p_FadeIn(0.25f, false);
        } else {
            this.m_node.p_GetMSlicedImage(33, true).p_FadeIn(0.25f, false);
        }
        // Arms the first offer check one second after the icon enters.
        this.m_offerTime = bb_app.g_Millisecs() + 1000;
        return 0;
    }

    @Override public final int p_DoExit() {
        super.p_DoExit();
        this.m_node.p_GetMSlicedImage(34, true).p_FadeOut(0.25f, false, false, 0);
        this.m_node.p_GetMSlicedImage(33, true).p_FadeOut(0.25f, false, false, 0);
        // Zero stops p_OnUpdate2 from running offer checks while the icon is away.
        this.m_offerTime = 0;
        return 0;
    }

    @Override public final int p_HandleEvent(int t_event, c_EventData t_evdat, c_EventData t_evdat2, c_EventData t_evdat3) {
        if (t_event == 10005) {
            // Refreshes only when the event's integer payload is 0; other values are ignored.
            if (t_evdat.p_GetInt3() == 0) {
                this.p_UpdateCoins();
            }
        } else if (t_event == 10031) {
            if (this.p_Node() != null) {
                // Tints the offer tab image (id 32) toward the callout colour over 0.25 seconds.
                c_TintAction.m_CreateTintAction2(this.p_Node().p_GetMImage(32, true), c_AppColorAction.m_GetCalloutColor(), 0.25f, 65538);
            }
        }
        return 0;
    }

    public final int p_HideOfferButton() {
        // Clears running actions on the offer button first, so the shrink is the only action
        // running on it.
        this.p_Node().p_GetMButton(32, false).p_RemoveAllActions();
        this.p_Node().p_GetMButton(32, false).p_ShrinkOut(0.25f, 0);
        this.m_showingOffer = false;
        return 0;
    }

    @Override public final c_Panel p_OnAddPanels(c_Panel t_parent, boolean t_portrait) {
        // The root panel starts hidden. The second numeric id on each panel is what the other
        // methods look up: button 30, particle 30, node 31, capsules 33 and 34, label 30, offer
        // 32.
        c_Panel t_coins = c_Panel.m_AddMNodePanel(t_parent, 11.0f, 14.0f, 72.0f, 72.0f, 1396, 30).p_Anchor(0.5f, 0.5f).p_Visible(false);
        c_Panel t_icon = c_Panel.m_AddMButtonPanel(t_coins, 0.0f, 0.0f, 72.0f, 72.0f, 30, 30, "icon_store", "click", false, 0.0f, false).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMParticlePanel(t_coins, 0.0f, 0.0f, 1.0f, 1.0f, 30, 30, "sb_coinup").p_LocalZ(1).p_Visible(false);
        // Empty node 31 is the parent under which p_AnimateCoinsToIcon places flying coins.
        c_Panel.m_AddMNodePanel(t_coins, 0.0f, 0.0f, 72.0f, 72.0f, 30, 31);

        // Base, overlay, pressed and glass layers of the store button. Ids 22222 to 22224 are also
        // passed to c_AppColorAction.m_Setup2 in p_OnGrabNode.
        c_Panel.m_AddMImagePanel(t_icon, 0.0f, 0.0f, 72.0f, 72.0f, 0, 22222, "button_small_base", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_LocalZ(-3);
        c_Panel.m_AddMImagePanel(t_icon, 0.0f, 0.0f, 72.0f, 72.0f, 0, 22223, "button_small_overlay", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_LocalZ(-2);
        c_Panel.m_AddMImagePanel(t_icon, 0.0f, 0.0f, 72.0f, 72.0f, 0, 22224, "button_small_pressed", -1, 0.0f, 0.0f, 1.0f, 1.0f);
        c_Panel.m_AddMImagePanel(t_icon, 0.0f, 0.0f, 72.0f, 72.0f, 0, 22225, "button_small_ui_glass_overlay", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_LocalZ(-1);

        c_Panel.m_AddMSlicedImagePanel(t_coins, 24.0f, 0.0f, 72.0f, 64.0f, 22, 33, "title_bkgd_dark", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Anchor(1.0f, 0.5f).p_LocalZ(-1).p_Visible(false);
        c_Panel.m_AddMSlicedImagePanel(t_coins, 24.0f, 0.0f, 72.0f, 64.0f, 22, 34, "title_bkgd_light", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Anchor(1.0f, 0.5f).p_LocalZ(-1).p_Visible(false);

        c_Panel.m_AddMLabelPanel(t_coins, 64.0f, 0.0f, 85.0f, 72.0f, 22, 30, "", "num", 28.0f, 16777215, 0, 2, false, false).p_Anchor(0.5f, 0.5f);

        // The offer tab sits above the coin button, anchored at its bottom, and stays hidden until
        // p_ShowOfferButton bloops it in. The four labels below spell SALE down its length.
        c_Panel t_offer = c_Panel.m_AddMButtonPanel(t_coins, 1.0f, -102.0f, 37.0f, 114.0f, 122, 32, "", "click", false, 0.0f, false).p_Anchor(0.5f, 1.0f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_offer, 0.0f, 0.0f, 37.0f, 114.0f, 30, 32, "specials", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Color2(15474619);
        c_Panel.m_AddMLabelPanel(t_offer, -2.0f, 5.0f, 37.0f, 26.0f, 24, 33, "S", "hdr", 25.0f, 16777215, 0, 0, false, false);
        c_Panel.m_AddMLabelPanel(t_offer, -1.0f, 28.0f, 37.0f, 26.0f, 24, 34, "A", "hdr", 25.0f, 16777215, 0, 0, false, false);
        c_Panel.m_AddMLabelPanel(t_offer, -2.0f, 51.0f, 37.0f, 26.0f, 24, 35, "L", "hdr", 25.0f, 16777215, 0, 0, false, false);
        c_Panel.m_AddMLabelPanel(t_offer, -2.0f, 74.0f, 37.0f, 26.0f, 24, 36, "E", "hdr", 25.0f, 16777215, 0, 0, false, false);
        return t_coins;
    }

    @Override public final int p_OnAnimateToIconFinish(int t_count) {
        // Pending drops by the finished amount before p_OnCoinsAdded refreshes, so the label grows
        // as coins land.
        this.m_pending -= t_count;
        this.p_OnCoinsAdded();
        return 0;
    }

    @Override public final int p_OnAnimateToIconStart(int t_count) {
        // Adding to pending while coins fly keeps the label from counting them early.
        this.m_pending += t_count;
        this.p_UpdateCoins();
        return 0;
    }

    public final int p_OnCoinsAdded() {
        c_PulseAction.m_CreatePulseAction2(this.m_node.p_GetMLabel(30, true), 1, 1.3f, 0.3f, 16777215, 131072);
        c_SoundManager.m_PlaySound2("click", 0, 1.0f, 0, false, false);
        p_UpdateCoins();
        this.m_node.p_GetMParticle(30, true).p_ResetAll();
        return 0;
    }

    @Override public final int p_OnGrabNode(c_BaseNode t_anode) {
        this.p_UpdateCoins();
        // Sets the deadline to now, so the next update runs an offer check straight away if offers
        // are enabled.
        this.m_offerTime = bb_app.g_Millisecs();
        c_AppColorAction.m_Setup2(t_anode.p_GetMButton(30, true), 22222, 22223, 22224, 22226);
        return 0;
    }

    @Override public final int p_OnNodeAction(int t_id, c_EventData t_edat, c_EventData t_edat2) {
        // Both the store button (30) and the offer tab (32) lead here.
        if (t_id == 30 || t_id == 32) {
            // With a store dialog already open, no new one is created; event 10022 is raised
            // instead.
            if (c_SceneStoreDialog.m_IsOpen() || c_SceneStoreV2Dialog.m_IsOpen()) {
                c_EventManager.m_CallEvent(10022, (c_EventData)null, (c_EventData)null, (c_EventData)null);
            } else {
                // Recording the current offer id and time here means p_OnUpdate2 will not offer
                // that product again until 14400 has passed.
                this.m_openedOfferSku = c_AppData.m_GetOfferProductID();
                this.m_openedOfferTime = c_Util.m_UTCTime();
                if (this.m_showingOffer) {
                    c_AppAnalytics.m_OnSpecialOffer("opened", this.m_openedOfferSku);
                    this.p_HideOfferButton();
                }
                // Inside a game scene the store dialog reuses the current level background;
                // elsewhere it gets an empty background name.
                if (c_SceneGame.m_IsOpen()) {
                    new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0, true, c_AppScene.m_GetCurrentLevelBackground());
                } else {
                    new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0, true, "");
                }
            }
            // The pulse and click happen whether a dialog was opened or the event was raised.
            this.m_node.p_GetMButton(30, true).p_Pulse(0.25f, 1.25f, 0);
            c_SoundManager.m_PlaySound2("click", 0, 1.0f, 0, false, false);
        }
        return 0;
    }

    @Override public final int p_OnResize() {
        this.p_UpdateCoins();
        return 0;
    }

    @Override public final int p_OnUpdate2(float t_delta) {
        if (this.p_Active()) {
            // Any open store or offer dialog hides the tab, regardless of the timer.
            if (this.m_showingOffer && (c_SceneStoreDialog.m_IsOpen() || c_SceneOfferDialog.m_IsOpen() || c_SceneStoreV2Dialog.m_IsOpen() || c_SceneOfferV2Dialog.m_IsOpen())) {
                this.p_HideOfferButton();
            }
            // Example: armed 1000 ms after entry, the first check runs then, and each later one
            // runs 1500 ms after the previous.
            if (this.m_offersEnabled && this.m_offerTime != 0 && bb_app.g_Millisecs() >= this.m_offerTime) {
                String t_currentOfferSku = c_AppData.m_GetOfferProductID();
                // An empty offer id, or a moment when popups are not allowed, hides any shown tab
                // instead of offering.
                if (t_currentOfferSku.length() == 0 || !c_AppScene.m_IsPopupOkay()) {
                    if (this.m_showingOffer) {
                        this.p_HideOfferButton();
                    }
                } else if (!this.m_showingOffer && (t_currentOfferSku.compareTo(this.m_openedOfferSku) != 0 || c_Util.m_UTCTime() - this.m_openedOfferTime >= 14400)) {
                    this.p_ShowOfferButton();
                }
                this.m_offerTime = bb_app.g_Millisecs() + 1500;
            }
        }
        return 0;
    }

    public final int p_SetLightCapsule(boolean t_lightCapsule) {
        this.m_lightCapsule = t_lightCapsule;
        this.p_UpdateCoins();
        return 0;
    }

    public final int p_SetOffersEnabled(boolean t_enable) {
        // Only a real change resets the timer, so repeated calls with the same value leave a
        // scheduled check alone.
        if (t_enable != this.m_offersEnabled) {
            this.m_offersEnabled = t_enable;
            // Any nonzero value re-arms the check. 5000 is compared directly with Millisecs, so
            // the check fires once the clock passes 5000.
            this.m_offerTime = 5000;
            if (!t_enable && this.m_showingOffer) {
                this.p_HideOfferButton();
            }
        }
        return 0;
    }

    public final int p_ShowOfferButton() {
        this.m_openedOfferSku = c_AppData.m_GetOfferProductID();
        this.m_openedOfferTime = c_Util.m_UTCTime();
        // An offer not yet announced opens the offer dialog instead and leaves m_showingOffer
        // false. Because the id and time were recorded above, the tab is not retried for that
        // product until 14400 passes.
        if (!c_AppData.m_GetOfferAnnounced(this.m_openedOfferSku)) {
            new c_SceneOfferV2Dialog().m_SceneOfferV2Dialog_new(this.m_openedOfferSku);
        } else {
            this.p_Node().p_GetMButton(32, false).p_RemoveAllActions();
            this.p_Node().p_GetMButton(32, false).p_Bloop(0.4f, 256);
            this.m_showingOffer = true;
            this.m_offerPulseDelay = 2000;
            this.m_offerPulseTime = bb_app.g_Millisecs() + this.m_offerPulseDelay;
        }
        // Logged as displayed in both branches, using a fresh lookup of the offer id.
        c_AppAnalytics.m_OnSpecialOffer("displayed", c_AppData.m_GetOfferProductID());
        return 0;
    }

    public final int p_Touchable2(boolean t_touchable) {
        c_BaseNode t_anode = p_Node();
        int t_5 = 0;
        // Without a node nothing changes; the result is 0 either way.
        if (t_anode != null) {
            t_anode.p_Touchable2(t_touchable);
            t_5 = 0;
        }
        return t_5;
    }

    public final int p_UpdateCoins() {
        if (!this.p_Active()) {
            return 0;
        }
        c_BaseNode t_anode = p_Node();
        if (t_anode == null) {
            return 0;
        }
        // Guards against pending having gone negative through p_OnAnimateToIconFinish, which does
        // not clamp.
        if (m_pending < 0) {
            m_pending = 0;
        }
        // Example: a stored balance of 120 with 25 coins in flight shows 95.
        m_coins = c_AppData.m_GetItem(0) - m_pending;
        c_LabelNode t_anlabel = t_anode.p_GetMLabel(30, true);

        String t_coinsString;
        // The font shrinks as the number grows: 30 below 1000, 27 from 1000 to 9999, and 25 from
        // 10000. The two larger ranges share one suffix character.
        if (m_coins >= 10000) {
            t_anlabel.p_FontSize2(25.0f);
            t_coinsString = String.valueOf(m_coins) + "\u221e";
        } else if (m_coins < 1000) {
            t_anlabel.p_FontSize2(30.0f);
            t_coinsString = String.valueOf(m_coins) + "\u00a2";
        } else {
            t_anlabel.p_FontSize2(27.0f);
            t_coinsString = String.valueOf(m_coins) + "\u221e";
        }
        t_anlabel.p_Text2(t_coinsString);

        c_SlicedImageNode t_anslimage = t_anode.p_GetMSlicedImage(33, true);
        // Both capsules are sized from the label text width plus 0.85 of their own panel width, so
        // they stretch with the digit count whether visible or not.
        t_anslimage.p_Width2(t_anlabel.p_TextWidth() + t_anslimage.p_ManagedPanel2().p_Width() * 0.85f);

        c_SlicedImageNode t_anslimage2 = t_anode.p_GetMSlicedImage(34, true);
        t_anslimage2.p_Width2(t_anlabel.p_TextWidth() + t_anslimage2.p_ManagedPanel2().p_Width() * 0.85f);

        // Switches the visible capsule with a 0.25 second cross-fade and tints the label to match.
        // Each fade is skipped when that capsule is already in the wanted state.
        if (this.m_lightCapsule) {
            if (!t_anslimage2.p_Visible2()) {
                t_anslimage2.p_FadeIn(0.25f, false);
            }
            if (t_anslimage.p_Visible2()) {
                t_anslimage.p_FadeOut(0.25f, false, false, 0);
            }
            c_TintAction.m_CreateTintAction2(t_anlabel, 0, 0.25f, 65538);
        } else {
            if (!t_anslimage.p_Visible2()) {
                t_anslimage.p_FadeIn(0.25f, false);
            }
            if (t_anslimage2.p_Visible2()) {
                t_anslimage2.p_FadeOut(0.25f, false, false, 0);
            }
            c_TintAction.m_CreateTintAction2(t_anlabel, 16777215, 0.25f, 65538);
        }
        // The button's touch area extends across 0.9 of the dark capsule's width.
        t_anode.p_GetMButton(30, true).p_TouchBorderX1(t_anslimage.p_Width() * 0.9f);
        return 0;
    }
}
