/*
 * A single shared icon bar scene holds the on-screen icons around the play area and gives the rest
 * of the program static access to them. The one bar lives in m_instance: m_Create or m_Show builds
 * it on demand, and p_OnDestroy clears it. Almost every static method forwards to one icon field
 * of that instance. The constructor must create the zones first, then the icons, then set up
 * panels, generate the scene nodes and finally register the scene, because each step reads what
 * the earlier ones made. Some static methods skip work when no bar exists; others dereference
 * m_instance directly, so they need the bar to be created first.
 */
package com.solvelix.wordflowers;

class c_IconBar extends c_IconScene {
    static int m_GAME_SCENE;
    c_StarsIcon m_starsIcon = null;
    c_IconZone m_iconZoneRight = null;
    c_IconZone m_iconZoneLeft = null;
    c_IconZone m_iconZoneBottom = null;
    c_SettingsIcon m_settingsIcon = null;
    c_BackIcon m_backIcon = null;
    c_LevelsIcon m_levelsIcon = null;
    c_CoinsIcon m_coinIcon = null;
    c_ExtraWordIcon m_extraWordIcon = null;
    c_LogoIcon m_logoIcon = null;
    c_VideoIcon m_videoIcon = null;
    c_DailyPointsIcon m_dailyPointsIcon = null;
    c_DictionaryIcon m_dictionaryIcon = null;
    c_DictionaryHistoryIcon m_dictionaryIcon2 = null;
    c_BeeIcon m_beeIcon = null;
    c_LeaderboardIcon m_leaderboardIcon = null;
    c_LeaderboardIcon m_winScreenLeaderboardIcon = null;
    c_PiggyBankIcon m_piggyBankIcon = null;
    /**
     * Set and cleared only by events 10001 and 10002 in p_HandleEvent; while true, p_Update skips
     * the whole scene update, so icons freeze in place.
     */
    boolean m_paused = false;
    public final c_IconBar m_IconBar_new() {
        super.m_IconScene_new("iconbar",true,1000);
        // Assigned before any zone or icon is built, so m_instance already points at this bar
        // while the rest of the constructor runs, even when the bar is constructed directly rather
        // than through m_Create.
        m_instance = this;
        // This zone is not kept in a field; the scene is passed to its constructor, and nothing
        // here holds a reference to it.
        new c_IconZone().m_IconZone_new(this,0.0f,0.0f,72.0f,72.0f,124.0f,6,"bot_mid_zone");
        m_iconZoneRight = new c_IconZone().m_IconZone_new(this,18.0f,250.0f,120.0f,180.0f,114.0f,1,"right_vert_zone");
        m_iconZoneLeft = new c_IconZone().m_IconZone_new(this,18.0f,250.0f,120.0f,180.0f,106.0f,1,"left_vert_zone");
        m_iconZoneBottom = new c_IconZone().m_IconZone_new(this,0.0f,12.0f,622.0f,108.0f,1916.0f,3,"bottom_zone");
        // Spacing is set on the bottom zone right after it is created and before any icon is
        // constructed.
        m_iconZoneBottom.p_SetIconsSpacedOut();
        // App-module icons are handled after the zones exist and before the built-in icons are
        // constructed.
        c_EnAppModule.m_HandleAppModulesIcons(this);
        new c_BuildIcon().m_BuildIcon_new(this);
        m_settingsIcon = new c_SettingsIcon().m_SettingsIcon_new(this);
        m_backIcon = new c_BackIcon().m_BackIcon_new(this);
        m_levelsIcon = new c_LevelsIcon().m_LevelsIcon_new(this);
        m_coinIcon = new c_CoinsIcon().m_CoinsIcon_new(this);
        m_extraWordIcon = new c_ExtraWordIcon().m_ExtraWordIcon_new(this);
        m_logoIcon = new c_LogoIcon().m_LogoIcon_new(this);
        m_videoIcon = new c_VideoIcon().m_VideoIcon_new(this);
        m_dailyPointsIcon = new c_DailyPointsIcon().m_DailyPointsIcon_new(this);
        m_starsIcon = new c_StarsIcon().m_StarsIcon_new(this);
        m_dictionaryIcon = new c_DictionaryIcon().m_DictionaryIcon_new(this,2048,"dictionary");
        m_dictionaryIcon2 = new c_DictionaryHistoryIcon().m_DictionaryHistoryIcon_new(this);
        m_beeIcon = new c_BeeIcon().m_BeeIcon_new(this);
        // Two separate leaderboard icons are built, one with the win-screen flag set; the z-order
        // helpers below always move both together.
        m_leaderboardIcon = new c_LeaderboardIcon().m_LeaderboardIcon_new(this,false);
        m_winScreenLeaderboardIcon = new c_LeaderboardIcon().m_LeaderboardIcon_new(this,true);
        m_piggyBankIcon = new c_PiggyBankIcon().m_PiggyBankIcon_new(this);
        new c_WordChumsAdIcon().m_WordChumsAdIcon_new(this);
        // Must follow the creation of every zone and icon, because panel setup walks the zone
        // stack and the icon root. p_AutoGenScene then lets them grab their generated nodes.
        p_SetupPanels();
        p_AutoGenScene();
        p_SetSceneZOrder(10);
        // The scene is registered with the engine only once it is fully built and ordered.
        c_EngineApp.m_AddScene(this);
        // Subscribes to the two events that p_HandleEvent consumes to resume and pause the bar.
        p_EventWatcher().p_WatchEvent(10002);
        p_EventWatcher().p_WatchEvent(10001);
        return this;
    }
    /**
     * Adds panels for every zone and the icon root, then sizes the scene to the screen with a zero
     * argument.
     */
    public final int p_SetupPanels() {
        p_SetupIconPanels();
        p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * A destroyed bar is released, so m_Create or m_Show builds a fresh one when next needed.
     */
    @Override public final int p_OnDestroy() {
        if(m_instance == this) {
            m_instance = null;
        }
        return 0;
    }
    /**
     * When paused, the base update is skipped entirely, so neither the icons nor the underlying
     * scene advance for that frame.
     */
    @Override public final int p_Update(float t_elapsed) {
        if(!m_paused) {
            super.p_Update(t_elapsed);
        }
        return 0;
    }
    // Event 10001 pauses icon updates, event 10002 resumes them.
    @Override public final int p_HandleEvent(int t_id,c_EventData t_data,c_EventData t_extra1,c_EventData t_extra2) {
        if(t_id == 10001) {
            m_paused = true;
        } else {
            if(t_id == 10002) {
                m_paused = false;
            } else {
                // Only events other than the two pause events reach the base handler; those two
                // are consumed here.
                super.p_HandleEvent(t_id,t_data,t_extra1,t_extra2);
            }
        }
        return 0;
    }
    /**
     * Null before the first m_Create or m_Show and again after the bar is destroyed.
     */
    static c_IconBar m_instance;
    /**
     * Calling it again while a bar exists does nothing.
     */
    public static int m_Create() {
        if(m_instance == null) {
            m_instance = new c_IconBar().m_IconBar_new();
        }
        return 0;
    }
    /**
     * Builds the bar first if needed, so a show never fails for lack of an instance; the panel id
     * goes straight to the icon root.
     */
    public static int m_Show(int t_panelId,boolean t_animate) {
        if(m_instance == null) {
            m_instance = new c_IconBar().m_IconBar_new();
        }
        m_instance.p_DoShow(t_panelId,t_animate);
        return 0;
    }
    /**
     * A hide with t_animate false does nothing, because p_DoHide acts only when t_animate is true.
     */
    public static int m_Hide(int t_panelId,boolean t_animate) {
        if(m_instance != null) {
            m_instance.p_DoHide(t_panelId,t_animate);
        }
        return 0;
    }
    public static int m_CleanUp() {
        if(m_instance != null) {
            m_instance.p_DoCleanUp();
        }
        return 0;
    }
    public static int m_SetSmallLogo(boolean t_small,float t_off) {
        if(m_instance != null) {
            m_instance.m_logoIcon.p_SetSmallLogo(t_small,t_off);
        }
        return 0;
    }
    /**
     * Each call saves the current scene z order on a stack; pair it with m_ResetZOrder to restore
     * the saved value.
     */
    public static int m_SetZOrder(int t_zOrder) {
        if(m_instance != null) {
            m_instance.p_DoSetZOrder(t_zOrder);
        }
        return 0;
    }
    /**
     * Both dictionary icons receive the same game; there is no null check, so the bar must already
     * exist.
     */
    public static int m_SetupDictionary(c_Game t_game) {
        m_instance.m_dictionaryIcon.p_SetupDictionary(t_game);
        m_instance.m_dictionaryIcon2.p_SetupDictionary(t_game);
        return 0;
    }
    public static int m_SetupExtraWords(c_Game t_game) {
        m_instance.m_extraWordIcon.p_SetupExtraWords(t_game);
        return 0;
    }
    /**
     * Each added word goes to both dictionary icons, keeping them in step.
     */
    public static int m_WordAdded(String t_word) {
        m_instance.m_dictionaryIcon.p_AddWord(t_word);
        m_instance.m_dictionaryIcon2.p_AddWord(t_word);
        return 0;
    }
    public static c_ButtonNode m_GetLeaderboardButton() {
        return bb_std_lang.as(c_ButtonNode.class, m_instance.m_leaderboardIcon.p_Node());
    }
    public static c_ButtonNode m_GetWinLeaderboardButton() {
        return bb_std_lang.as(c_ButtonNode.class, m_instance.m_winScreenLeaderboardIcon.p_Node());
    }
    public static c_LeaderboardIcon m_GetWinLeaderboardIcon() {
        return m_instance.m_winScreenLeaderboardIcon;
    }
    public static int m_IconsTouchable(boolean t_touchable) {
        if(m_instance != null) {
            m_instance.p_SetTouchable(t_touchable);
        }
        return 0;
    }
    public static int m_StarsIconTouchable(boolean t_touchable) {
        if(m_instance != null) {
            m_instance.m_starsIcon.p_Touchable2(t_touchable);
        }
        return 0;
    }
    public static int m_CoinIconTouchable(boolean t_touchable) {
        if(m_instance != null) {
            m_instance.m_coinIcon.p_Touchable2(t_touchable);
        }
        return 0;
    }
    public static int m_BeeIconTouchable(boolean t_touchable) {
        if(m_instance != null) {
            m_instance.m_beeIcon.p_Touchable2(t_touchable);
        }
        return 0;
    }
    /**
     * Only the history dictionary icon gets the timer.
     */
    public static int m_SetDictionaryTimer(float t_off,boolean t_extraWord) {
        m_instance.m_dictionaryIcon2.p_SetTimer3(t_off,t_extraWord);
        return 0;
    }
    public static c_VideoIcon m_GetVideoIcon() {
        return m_instance.m_videoIcon;
    }
    public static c_ButtonNode m_GetVideoButton() {
        if(m_instance != null) {
            // Returns null when no bar exists.
            return m_instance.m_videoIcon.p_Node().p_GetMButton(80,false);
        }
        return null;
    }
    public static boolean m_GetShowingVideoButton() {
        return m_instance.m_videoIcon.p_GetShowingVideoButton();
    }
    public static int m_Visible(boolean t_visible) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.p_SceneNode().p_Visible(t_visible);
        }
        return 0;
    }
    public static int m_RedeemExtraWords(String t_gameName,int t_num,boolean t_clear) {
        m_instance.m_extraWordIcon.p_RedeemExtraWords(t_gameName,t_num,t_clear);
        return 0;
    }
    public static int m_SetExtraWordOpen(boolean t_open) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_extraWordIcon.p_SetOpen(t_open);
        }
        return 0;
    }
    public static int m_ClearExtraWords() {
        m_instance.m_extraWordIcon.p_ClearExtraWords();
        return 0;
    }
    public static int m_SetExtraWordCoinSource(float t_gridCol,float t_gridRow,float t_cellW,float t_cellH) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_extraWordIcon.p_SetCoinSource(t_gridCol,t_gridRow,t_cellW,t_cellH);
        }
        return 0;
    }
    /**
     * Always animates the word to the extra-word icon. Stars are awarded only when star levels are
     * enabled and t_playSound is false. Each star raises the level stars, lowers the stars icon's
     * pending count by one and animates an image from the extra-words button.
     */
    public static int m_ExtraWordAdded(c_LabelNode t_labelNode,String t_word,boolean t_playSound) {
        m_instance.m_extraWordIcon.p_AnimateWordToIcon(t_labelNode,t_word,t_playSound);
        if(c_LevelStars.m_Enabled2()) {
            if(c_LevelStars.m_Mode() == 1 || c_LevelStars.m_Mode() == 4) {
                if(!t_playSound) {
                    c_LevelStars.m_Adjust(1);
                    m_instance.m_starsIcon.p_AdjustPending(-1);
                    // Modes 1 and 4 give one star, or two when an active tournament is found for
                    // app item 131; the second animation uses a later offset of 0.6.
                    m_instance.m_starsIcon.p_AnimateImageToIcon(m_GetExtraWordsButton(),0.45f);
                    if(c_TournamentManager.m_GetActiveTournament(c_AppData.m_GetItem(131)) != null) {
                        c_LevelStars.m_Adjust(1);
                        m_instance.m_starsIcon.p_AdjustPending(-1);
                        m_instance.m_starsIcon.p_AnimateImageToIcon(m_GetExtraWordsButton(),0.6f);
                    }
                }
            } else {
                if(c_LevelStars.m_Mode() == 3) {
                    if(!t_playSound) {
                        // One star per letter, staggered over time.
                        c_LevelStars.m_Adjust(t_word.length());
                        m_instance.m_starsIcon.p_AdjustPending(t_word.length() * -1);
                        // The offsets step by 0.075 from 0.45; for a five-letter word that gives
                        // 0.45, 0.525, 0.6, 0.675 and 0.75, after 5 stars were added and pending
                        // was lowered by 5.
                        for(int t_i = 0; t_i < t_word.length(); t_i = t_i + 1) {
                            m_instance.m_starsIcon.p_AnimateImageToIcon(m_GetExtraWordsButton(),((float)(t_i)) * 0.075f + 0.45f);
                        }
                    }
                }
            }
        }
        return 0;
    }
    public static int m_FlashExtraWord(float t_off) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_extraWordIcon.p_Flash2(t_off);
        }
        return 0;
    }
    public static int m_ResetZOrder() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.p_DoResetZOrder();
        }
        return 0;
    }
    public static c_ButtonNode m_GetPiggyBankButton() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return t_self.m_piggyBankIcon.p_Node().p_GetMButton(270,false);
        }
        return null;
    }
    public static c_BaseNode m_GetDailyBarStar(int t_starNum) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return t_self.m_dailyPointsIcon.p_GetDailyBarStar(t_starNum);
        }
        return null;
    }
    /**
     * Pairs with m_ResetCoinsZOrder, which restores the fixed value 10 rather than the previous
     * one; the same fixed reset is used for the piggy bank, leaderboard and bee nodes.
     */
    public static int m_SetCoinsZOrder(int t_ZOrder) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_coinIcon.p_Node().p_GlobalZ(t_ZOrder);
        }
        return 0;
    }
    public static int m_ResetCoinsZOrder() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_coinIcon.p_Node().p_GlobalZ(10);
        }
        return 0;
    }
    public static int m_SetPiggyToWinScreenPosition(boolean t_winScreen) {
        m_instance.m_piggyBankIcon.p_SetToWinScreenPosition(t_winScreen);
        return 0;
    }
    public static int m_PiggyBankSuspendChanges(boolean t_suspend) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_piggyBankIcon.p_SuspendChanges(t_suspend);
        }
        return 0;
    }
    /**
     * The node depth is reset to 10 first, and then the piggy bank's own reset runs.
     */
    public static int m_ResetPiggyBankZOrder() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_piggyBankIcon.p_Node().p_GlobalZ(10);
            m_instance.m_piggyBankIcon.p_ResetZOrder();
        }
        return 0;
    }
    public static int m_ClearPendingCoins() {
        m_instance.m_coinIcon.p_ClearPending();
        return 0;
    }
    public static int m_AdjustPendingCoins(int t_num) {
        m_instance.m_coinIcon.p_AdjustPending(t_num);
        return 0;
    }
    /**
     * Returns false when either the bar or its bee icon is missing.
     */
    public static boolean m_IsBeeIconAvailable() {
        c_IconBar t_self = m_instance;
        if(t_self != null && t_self.m_beeIcon != null) {
            return t_self.m_beeIcon.p_Available();
        }
        return false;
    }
    /**
     * Both leaderboard icons always get the same depth, so the normal and win-screen buttons stay
     * level.
     */
    public static int m_SetLeaderboardZOrder(int t_ZOrder) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_leaderboardIcon.p_Node().p_GlobalZ(t_ZOrder);
            m_instance.m_winScreenLeaderboardIcon.p_Node().p_GlobalZ(t_ZOrder);
        }
        return 0;
    }
    public static int m_ResetLeaderboardZOrder() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_leaderboardIcon.p_Node().p_GlobalZ(10);
            m_instance.m_winScreenLeaderboardIcon.p_Node().p_GlobalZ(10);
        }
        return 0;
    }
    public static int m_SetOffersEnabled(boolean t_enabled) {
        m_instance.m_coinIcon.p_SetOffersEnabled(t_enabled);
        return 0;
    }
    public static c_ButtonNode m_GetShopButton() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return t_self.m_coinIcon.p_Node().p_GetMButton(30,false);
        }
        return null;
    }
    public static c_BaseNode m_GetShopNode() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return t_self.m_coinIcon.p_Node();
        }
        return null;
    }
    public static int m_SetCoinCapsuleLight(boolean t_light) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_coinIcon.p_SetLightCapsule(t_light);
        }
        return 0;
    }
    public static int m_SetDailyCapsuleLight(boolean t_light) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_dailyPointsIcon.p_SetLightCapsule(t_light);
        }
        return 0;
    }
    /**
     * A positive tile width and height are needed to animate coins from a start position; if
     * either is zero or negative, for example a width of 0, the coin icon is only told that coins
     * were added and no animation runs.
     */
    public static int m_CoinsAdded(int t_num,float t_coinStartX,float t_coinStartY,float t_coinTileW,float t_coinTileH,boolean t_animate,float t_delay) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            if(t_coinTileW > 0.0f && t_coinTileH > 0.0f) {
                t_self.m_coinIcon.p_AnimateCoinsToIcon(t_num,"coin",t_coinStartX,t_coinStartY,t_coinTileW,t_coinTileH,1,true,t_animate,t_delay);
            } else {
                t_self.m_coinIcon.p_OnCoinsAdded();
            }
        }
        return 0;
    }
    public static c_ButtonNode m_GetBeeButton() {
        return m_instance.m_beeIcon.p_GetBeeButton();
    }
    public static c_BaseNode m_GetBeeNode() {
        return m_instance.m_beeIcon.p_GetNode();
    }
    /**
     * Does nothing when there is no bar or no bee icon.
     */
    public static int m_SetBeeNum(int t_num) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            if(t_self.m_beeIcon != null) {
                t_self.m_beeIcon.p_SetBeeNum(t_num);
            }
        }
        return 0;
    }
    public static int m_SetBeeZOrder(int t_depth) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_beeIcon.p_Node().p_GlobalZ(t_depth);
        }
        return 0;
    }
    public static int m_ResetBeeZOrder() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_beeIcon.p_Node().p_GlobalZ(10);
        }
        return 0;
    }
    public static c_DailyPointsIcon m_GetDailyPointsIcon() {
        return m_instance.m_dailyPointsIcon;
    }
    public static int m_AdjustPiggyBankZOrder(int t_depth) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            t_self.m_piggyBankIcon.p_AdjustZOrder(t_depth);
        }
        return 0;
    }
    public static int m_HidePiggyBank(boolean t_force) {
        c_IconBar t_self = m_instance;
        if(t_self != null && t_self.m_piggyBankIcon != null) {
            t_self.m_piggyBankIcon.p_SetForceHide(t_force);
        }
        return 0;
    }
    public static c_StarsIcon m_GetStarsIcon() {
        return m_instance.m_starsIcon;
    }
    public static c_LevelsIcon m_GetLevelsIcon() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return t_self.m_levelsIcon;
        }
        return null;
    }
    public static int m_BeesAdded() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            if(t_self.m_beeIcon != null) {
                t_self.m_beeIcon.p_OnBeesAdded();
            }
        }
        return 0;
    }
    public static int m_ShowPiggyBankParticles() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            if(t_self.m_piggyBankIcon != null) {
                t_self.m_piggyBankIcon.p_ShowParticles();
            }
        }
        return 0;
    }
    public static int m_UpdatePiggyBankDisplay(int t_startPoints,float t_newAmount,boolean t_show) {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            if(t_self.m_piggyBankIcon != null) {
                t_self.m_piggyBankIcon.p_UpdateDisplay(t_startPoints,t_newAmount,t_show);
            }
        }
        return 0;
    }
    public static int m_RedeemingStars(boolean t_active) {
        m_instance.m_starsIcon.p_Redeeming(t_active);
        return 0;
    }
    /**
     * Returns whatever the stars icon's redeem reports.
     */
    public static int m_RedeemStars() {
        return m_instance.m_starsIcon.p_RedeemPoints();
    }
    /**
     * Returns null when no bar exists; m_ExtraWordAdded uses this button as the start point of its
     * star animations.
     */
    public static c_ButtonNode m_GetExtraWordsButton() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            return bb_std_lang.as(c_ButtonNode.class, t_self.m_extraWordIcon.p_Node());
        }
        return null;
    }
    public static int m_SkipNextLogoFadeIn() {
        c_IconBar t_self = m_instance;
        if(t_self != null) {
            // Writes the flag on the logo icon directly; what consumes it is up to the logo icon.
            t_self.m_logoIcon.m_skipNextFadeIn = true;
        }
        return 0;
    }
}
