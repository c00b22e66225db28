/*
 * Base scene for the app. It builds custom UI panels (game board, word list, player portrait)
 * whose ids combine a type number with a tag, and turns them into matching nodes when the scene is
 * generated. It also drives a forward-only transition state machine between the outgoing and
 * incoming main scenes, which are linked through m_oldScene and m_newScene. p_TransitionState2
 * runs the entry action of each state and may move on at once, while p_Update polls each frame for
 * the condition that lets a waiting state advance. Static fields hold the shared label colours,
 * the current level background and the exit-transition switch read by every scene.
 */
package com.solvelix.wordflowers;

class c_AppScene extends c_Scene {
    static String m_currentLevelBackground;
    /**
     * Read when state 1 is entered: when false, the outgoing scene skips state 6 and goes straight
     * to state 7.
     */
    static boolean m_exitTransitionsEnabled;
    static int m_labelColor;
    static int m_labelHighlight;
    /**
     * 0 idle, 1 start, 2 interstitial ad, 3 waiting for load, 4 transition in, 5 settled, 6
     * transition out, 7 ended, 8 killed; p_TransitionState2 only ever raises it.
     */
    int m_transitionState = 0;
    /**
     * p_OldScene2 keeps this pair of links mutual: when this scene's m_oldScene is X, X's
     * m_newScene is this scene.
     */
    c_AppScene m_oldScene = null;
    c_AppScene m_newScene = null;
    /**
     * Non-null exactly while a spinner is shown; p_ShowSpinner uses that as the on/off test.
     */
    c_SceneSpinner m_spinnerScene = null;
    /**
     * Set and cleared by events 10001 and 10002; while true, p_Update returns at once and even the
     * base update is skipped.
     */
    boolean m_paused = false;
    /**
     * Set by event 10041 and reset after the next interstitial, so it affects only one ad
     * placement name.
     */
    boolean m_adShownFromExit = false;
    boolean m_showedAd = false;

    /**
     * Type 2001 makes p_AutoGenMNode build a c_NodeGameBoard for this panel; the mod count check
     * keeps a panel that already has mods from getting another.
     */
    public static c_Panel m_AddMGameBoardPanel(c_Panel t_panel, float t_panelX, float t_panelY, float t_width, float t_height, int t_anchor, int t_uiTag) {
        c_Panel t_boardPanel = t_panel.p_AddPanel3(t_panelX, t_panelY, t_width, t_height, t_anchor, bb_uiid.g_UIId(2001, t_uiTag), null);
        if (t_boardPanel.p_GetModCount() == 0) {
            t_boardPanel.p_AddMod(0);
        }
        return t_boardPanel;
    }

    /**
     * Type 2000 maps to c_NodeGameWords in p_AutoGenMNode; same single-mod rule as the board
     * panel.
     */
    public static c_Panel m_AddMGameWordsPanel(c_Panel t_panel, float t_panelX, float t_panelY, float t_width, float t_height, int t_anchor, int t_uiTag) {
        c_Panel t_wordsPanel = t_panel.p_AddPanel3(t_panelX, t_panelY, t_width, t_height, t_anchor, bb_uiid.g_UIId(2000, t_uiTag), null);
        if (t_wordsPanel.p_GetModCount() == 0) {
            t_wordsPanel.p_AddMod(0);
        }
        return t_wordsPanel;
    }

    /**
     * Type 2004 maps to c_NodePlayerPortrait; the portrait's own child panels are added after the
     * mod check.
     */
    public static c_Panel m_AddMPlayerPortraitPanel(c_Panel t_panel, float t_panelX, float t_panelY, float t_width, float t_height, int t_anchor, int t_uiTag) {
        c_Panel t_portraitPanel = t_panel.p_AddPanel3(t_panelX, t_panelY, t_width, t_height, t_anchor, bb_uiid.g_UIId(2004, t_uiTag), null);
        if (t_portraitPanel.p_GetModCount() == 0) {
            t_portraitPanel.p_AddMod(0);
        }
        c_NodePlayerPortrait.m_AddChildPanels(t_portraitPanel);
        return t_portraitPanel;
    }

    public static int m_DisableExitTransitions() {
        c_AppScene.m_exitTransitionsEnabled = false;
        return 0;
    }

    public static int m_EnableExitTransitions() {
        c_AppScene.m_exitTransitionsEnabled = true;
        return 0;
    }

    public static String m_GetCurrentLevelBackground() {
        return c_AppScene.m_currentLevelBackground;
    }

    /**
     * Static form of p_GetMPlayerPortrait that searches under the given parent instead of the
     * scene's root node.
     */
    public static c_NodePlayerPortrait m_GetMPlayerPortrait(c_BaseNode t_parent, int t_uiTag, boolean t_assertOnFail) {
        return (c_NodePlayerPortrait)bb_std_lang.as(c_NodePlayerPortrait.class, t_parent.p_GetMNodeByUIId(bb_uiid.g_UIId(2004, t_uiTag), t_assertOnFail, 0));
    }

    /**
     * Asks the current main scene: an AppScene answers through the overridable p_OnIsPopupOkay,
     * another scene through its touchable flag, and with no main scene popups are allowed.
     */
    public static boolean m_IsPopupOkay() {
        boolean t_result = false;
        c_Scene t_topScene = c_Scene.m_CurrentMainScene2();
        if (t_topScene != null) {
            c_AppScene t_app = (c_AppScene)bb_std_lang.as(c_AppScene.class, t_topScene);
            if (t_app != null) {
                t_result = t_app.p_OnIsPopupOkay();
            } else {
                t_result = t_topScene.p_GetTouchable();
            }
        } else {
            t_result = true;
        }
        return t_result;
    }

    public static int m_LabelColor2() {
        return c_AppScene.m_labelColor;
    }

    public static int m_LabelColor3(int t_color) {
        c_AppScene.m_labelColor = t_color;
        return 0;
    }

    /**
     * Unlike m_LabelColor2, this getter returns the stored int converted by c_Util.m_ToHex24,
     * while the setter below takes the raw int.
     */
    public static String m_LabelHighlight2() {
        return c_Util.m_ToHex24(c_AppScene.m_labelHighlight);
    }

    public static int m_LabelHighlight3(int t_color) {
        c_AppScene.m_labelHighlight = t_color;
        return 0;
    }

    public static int m_SetCurrentLevelBackground(String t_image) {
        c_AppScene.m_currentLevelBackground = t_image;
        return 0;
    }

    /**
     * Watches the pause, resume and ad-exit events that p_HandleEvent reads, starts idle in state
     * 0, and logs a screen-view analytic with the scene name.
     */
    public final c_AppScene m_AppScene_new(String t_name) {
        super.m_Scene_new(t_name);
        p_EventWatcher().p_WatchEvent(10002);
        p_EventWatcher().p_WatchEvent(10001);
        p_EventWatcher().p_WatchEvent(10041);
        this.m_transitionState = 0;
        c_ScreenViewPTAnalyticEvent.m_Open(t_name, "AppScene");
        return this;
    }

    /**
     * Unlike m_AppScene_new, registers no event watches and logs no screen view.
     */
    public final c_AppScene m_AppScene_new2() {
        super.m_Scene_new("");
        return this;
    }

    /**
     * Builds a shadowed label: tag 100 is drawn first, 3 units lower, with colour 0 and alpha
     * 0.33, then tag 110 in the font colour on top; p_SetupFloatingLabel keeps both texts equal.
     */
    public final c_Panel p_AddFloatingLabelPanel(c_Panel t_parent, float t_panelX, float t_panelY, float t_panelWidth, float t_panelHeight, int t_anchor, int t_uiTag, String t_text, String t_fontName, float t_fontHeight, int t_fontColor, int t_justify, boolean t_formatRequired) {
        c_Panel t_filler = c_Panel.m_AddMNodePanel(t_parent, t_panelX, t_panelY, t_panelWidth, t_panelHeight, t_anchor | 96, t_uiTag).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMLabelPanel(t_filler, 0.0f, 3.0f, t_panelWidth, t_panelHeight, 0, 100, t_text, t_fontName, t_fontHeight, 0, 0, t_justify, t_formatRequired, false).p_Alpha2(0.33f);
        c_Panel.m_AddMLabelPanel(t_filler, 0.0f, 0.0f, t_panelWidth, t_panelHeight, 0, 110, t_text, t_fontName, t_fontHeight, t_fontColor, 0, t_justify, t_formatRequired, false);
        return t_filler;
    }

    public final c_Panel p_AddLeagueBannerPanel(c_Panel t_parent, float t_panelX, float t_panelY, int t_anchor, int t_uiTag) {
        // The anchor expression leaves t_anchor unchanged when either bit of 96 is set and adds 96
        // otherwise, e.g. 8 becomes 104 but 32 stays 32. The banner holds a title (tag 320) and
        // star groups 301 to 305, all hidden at first. Group n holds n star images tagged 311
        // upward and is 46n + 5(n-1) wide.
        c_Panel t_banner = c_Panel.m_AddMNodePanel(t_parent, t_panelX, t_panelY, 360.0f, 96.0f, (t_anchor & 96) != 0 ? t_anchor - 96 + 96 : t_anchor + 96, t_uiTag).p_Anchor(0.5f, 0.5f);
        p_AddFloatingLabelPanel(t_banner, 0.0f, 0.0f, 270.0f, 42.0f, 26, 320, "", "hdr", 42.0f, 16777215, 0, false);
        c_Panel t_thisStars = c_Panel.m_AddMNodePanel(t_banner, 0.0f, 50.0f, 270.0f, 46.0f, 26, 300);
        c_Panel t_oneStar = c_Panel.m_AddMNodePanel(t_thisStars, 0.0f, 0.0f, 46.0f, 46.0f, 30, 301).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_oneStar, 0.0f, 0.0f, 46.0f, 46.0f, 0, 311, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel t_twoStars = c_Panel.m_AddMNodePanel(t_thisStars, 0.0f, 0.0f, 97.0f, 46.0f, 30, 302).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_twoStars, 0.0f, 0.0f, 46.0f, 46.0f, 8, 311, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_twoStars, 0.0f, 0.0f, 46.0f, 46.0f, 16, 312, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel t_threeStars = c_Panel.m_AddMNodePanel(t_thisStars, 0.0f, 0.0f, 148.0f, 46.0f, 30, 303).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_threeStars, 0.0f, 0.0f, 46.0f, 46.0f, 8, 311, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_threeStars, 0.0f, 0.0f, 46.0f, 46.0f, 24, 312, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_threeStars, 0.0f, 0.0f, 46.0f, 46.0f, 16, 313, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel t_fourStars = c_Panel.m_AddMNodePanel(t_thisStars, 0.0f, 0.0f, 199.0f, 46.0f, 30, 304).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_fourStars, 0.0f, 0.0f, 46.0f, 46.0f, 8, 311, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fourStars, 51.0f, 0.0f, 46.0f, 46.0f, 8, 312, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fourStars, 51.0f, 0.0f, 46.0f, 46.0f, 16, 313, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fourStars, 0.0f, 0.0f, 46.0f, 46.0f, 16, 314, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel t_fiveStars = c_Panel.m_AddMNodePanel(t_thisStars, 0.0f, 0.0f, 250.0f, 46.0f, 24, 305).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_fiveStars, 0.0f, 0.0f, 46.0f, 46.0f, 8, 311, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fiveStars, 51.0f, 0.0f, 46.0f, 46.0f, 8, 312, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fiveStars, 0.0f, 0.0f, 46.0f, 46.0f, 24, 313, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fiveStars, 51.0f, 0.0f, 46.0f, 46.0f, 16, 314, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMImagePanel(t_fiveStars, 0.0f, 0.0f, 46.0f, 46.0f, 16, 315, "star_empty", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
        return t_banner;
    }

    /**
     * Uses the same anchor rule as the league banner; the caption is label tag 200, offset 2 units
     * left.
     */
    public final c_Panel p_AddStandardButton(c_Panel t_parent, float t_panelX, float t_panelY, float t_panelWidth, float t_panelHeight, int t_anchor, int t_uiTag, String t_text, float t_fontHeight) {
        c_Panel t_filler = c_Panel.m_AddMButtonPanel(t_parent, t_panelX, t_panelY, t_panelWidth, t_panelHeight, (t_anchor & 96) != 0 ? t_anchor - 96 + 96 : t_anchor + 96, t_uiTag, "button_blue", "click", false, 0.0f, true).p_Anchor(0.5f, 0.5f);
        c_Panel.m_AddMLabelPanel(t_filler, -2.0f, 0.0f, t_panelWidth, t_panelHeight, 0, 200, t_text, "hdr", t_fontHeight, 16777215, 0, 0, false, false);
        return t_filler;
    }

    /**
     * Dispatches on the type half of the panel id, and each custom node is set up with this scene
     * as owner. Other types fall through to the base generator.
     */
    @Override public final int p_AutoGenMNode(c_Panel t_panel, c_BaseNode t_parent) {
        int t_typeId = bb_uiid.g_GetUIIdType(t_panel.p_PanelId());
        int t_tag = bb_uiid.g_GetUIIdTag(t_panel.p_PanelId());
        if (t_typeId == 2001) {
            c_NodeGameBoard t_node = c_NodeGameBoard.m_CreateNodeGameBoard(t_parent, t_tag, t_panel);
            t_node.p_SetupMNode(t_panel, t_parent, this);
        } else if (t_typeId == 2000) {
            c_NodeGameWords t_node2 = c_NodeGameWords.m_CreateNodeGameWords(t_parent, t_tag, t_panel);
            t_node2.p_SetupMNode(t_panel, t_parent, this);
        } else if (t_typeId == 2004) {
            c_NodePlayerPortrait t_node3 = c_NodePlayerPortrait.m_CreateNodePlayerPortrait(t_parent, t_tag, t_panel);
            t_node3.p_SetupMNode(t_panel, t_parent, this);
        } else {
            super.p_AutoGenMNode(t_panel, t_parent);
        }
        return 0;
    }

    /**
     * Clears this scene's back-link and its spinner, and drops the newer scene's link to this one,
     * so neither neighbour keeps a reference to a destroyed scene.
     */
    @Override public final int p_Destroy() {
        p_OldScene2(null);
        p_ShowSpinner(false);
        if (this.m_newScene != null) {
            this.m_newScene.p_OldScene2(null);
        }
        super.p_Destroy();
        return 0;
    }

    /**
     * Searches from the scene's root node; p_GetMGameBoard2 searches under a given parent.
     */
    public final c_NodeGameBoard p_GetMGameBoard(int t_uiTag, boolean t_assertOnFail) {
        return (c_NodeGameBoard)bb_std_lang.as(c_NodeGameBoard.class, p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(2001, t_uiTag), t_assertOnFail, 0));
    }

    public final c_NodeGameBoard p_GetMGameBoard2(c_BaseNode t_parent, int t_uiTag, boolean t_assertOnFail) {
        return (c_NodeGameBoard)bb_std_lang.as(c_NodeGameBoard.class, t_parent.p_GetMNodeByUIId(bb_uiid.g_UIId(2001, t_uiTag), t_assertOnFail, 0));
    }

    public final c_NodeGameWords p_GetMGameWords(int t_uiTag, boolean t_assertOnFail) {
        return (c_NodeGameWords)bb_std_lang.as(c_NodeGameWords.class, p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(2000, t_uiTag), t_assertOnFail, 0));
    }

    public final c_NodeGameWords p_GetMGameWords2(c_BaseNode t_parent, int t_uiTag, boolean t_assertOnFail) {
        return (c_NodeGameWords)bb_std_lang.as(c_NodeGameWords.class, t_parent.p_GetMNodeByUIId(bb_uiid.g_UIId(2000, t_uiTag), t_assertOnFail, 0));
    }

    public final c_NodePlayerPortrait p_GetMPlayerPortrait(int t_uiTag, boolean t_assertOnFail) {
        return (c_NodePlayerPortrait)bb_std_lang.as(c_NodePlayerPortrait.class, p_SceneNode().p_GetMNodeByUIId(bb_uiid.g_UIId(2004, t_uiTag), t_assertOnFail, 0));
    }

    /**
     * Records the flags and then still passes every event to the base handler.
     */
    public int p_HandleEvent(int t_event, c_EventData t_dataSender, c_EventData t_dataInfo, c_EventData t_dataContext) {
        if (t_event == 10001) {
            this.m_paused = true;
        } else if (t_event == 10002) {
            this.m_paused = false;
        } else if (t_event == 10041) {
            this.m_adShownFromExit = true;
        }
        super.p_HandleEvent(t_event, t_dataSender, t_dataInfo, t_dataContext);
        return 0;
    }

    public final boolean p_IsMainScene() {
        return super.p_IsMainScene();
    }

    /**
     * Does nothing if the scene already has the requested status. When it becomes main, the
     * current main scene is read before the base call and linked as m_oldScene, and state 1 starts
     * the handover. When it loses main status, only the flag is cleared, because the incoming
     * scene drives the exit.
     */
    public final int p_IsMainScene2(boolean t_enable) {
        boolean t_isMain = c_Scene.m_CurrentMainScene2() == this;
        if (t_enable == t_isMain) {
            return 0;
        }
        if (t_isMain) {
            super.p_IsMainScene2(false);
        } else {
            p_OldScene2((c_AppScene)bb_std_lang.as(c_AppScene.class, c_Scene.m_CurrentMainScene2()));
            super.p_IsMainScene2(true);
            p_TransitionState2(1);
        }
        return 0;
    }

    /**
     * Defaults to done at once; overrides that return false keep state 4 waiting across frames in
     * p_Update.
     */
    public boolean p_IsTransitionInCompleted() {
        return true;
    }

    /**
     * Defaults to done at once; returning false holds this scene in state 6 and holds the incoming
     * scene in state 1.
     */
    public boolean p_IsTransitionOutCompleted() {
        return true;
    }

    /**
     * True for states 1 to 4 and 6 to 8.
     */
    public final boolean p_IsTransitioning() {
        return this.m_transitionState != 0 && this.m_transitionState != 5;
    }

    /**
     * Ready only when every node has loaded and no sound files are still preloading.
     */
    public boolean p_Loaded() {
        return p_SceneNode().p_AllLoaded() && c_SoundManager.m_FilesPreLoading() == 0;
    }

    public final c_AppScene p_OldScene() {
        return this.m_oldScene;
    }

    /**
     * A scene that already has a newer scene cannot be adopted as old; the argument becomes null
     * instead. For example, after B.p_OldScene2(A) sets A.m_newScene to B, C.p_OldScene2(A) leaves
     * C with no old scene. The previous old scene's forward link is cleared only if it still
     * points here.
     */
    public final int p_OldScene2(c_AppScene t_scene) {
        if (this.m_oldScene == t_scene) {
            return 0;
        }
        if (t_scene != null && t_scene.m_newScene != null) {
            t_scene = null;
        }
        c_AppScene t_curOld = this.m_oldScene;
        if (t_curOld != null && t_curOld.m_newScene == this) {
            t_curOld.m_newScene = null;
        }
        this.m_oldScene = t_scene;
        if (this.m_oldScene != null) {
            this.m_oldScene.m_newScene = this;
        }
        return 0;
    }

    public boolean p_OnIsPopupOkay() {
        return p_GetTouchable();
    }

    /**
     * Toggles the FPS display on f or F and always reports the key as unhandled.
     */
    public boolean p_OnKeyboardInput(String t_char) {
        if (t_char.compareTo("f") == 0 || t_char.compareTo("F") == 0) {
            c_EngineApp.m_ToggleShowFps();
        }
        return false;
    }

    public final float p_OnMainSceneStart(float t_transitionDuration) {
        return 0.0f;
    }

    public final int p_OnMainSceneStop(float t_transitionDuration) {
        return 0;
    }

    public final int p_OnTransitionEnd() {
        return 0;
    }

    public int p_OnTransitionIn() {
        return 0;
    }

    public int p_OnTransitionInComplete() {
        return 0;
    }

    public int p_OnTransitionOut() {
        return 0;
    }

    public int p_OnTransitionStart() {
        return 0;
    }

    /**
     * Scales to cover the device while keeping the panel's aspect ratio. For example, a 640x960
     * panel (ratio 1.5) on a 750x1334 device (ratio about 1.779) becomes about 889x1334. When the
     * device is relatively wider, the width matches it and the height is width times the old
     * ratio.
     */
    public final int p_ResizeBackGroundImage(c_BaseNode t_node) {
        float t_newWidth = bb_app.g_DeviceWidth();
        float t_newHeight = bb_app.g_DeviceHeight();
        float t_newAspect = t_newHeight / t_newWidth;
        float t_oldAspect = t_node.p_ManagedPanel2().p_Height() / t_node.p_ManagedPanel2().p_Width();
        if (t_newAspect != t_oldAspect) {
            if (t_newAspect > t_oldAspect) {
                t_newWidth = t_newHeight / t_oldAspect;
                t_node.p_SetSize(t_newWidth, t_newHeight);
            } else {
                t_node.p_SetSize(t_newWidth, t_newWidth * t_oldAspect);
            }
        } else {
            t_node.p_SetSize(t_newWidth, t_newHeight);
        }
        // Integer division truncates, e.g. a height delta of 101 with top offset 0 gives 50.
        int t_offset = (c_EngineApp.m_DeviceHeightDelta - c_EngineApp.m_DeviceTopOffset * 2) / 2;
        t_node.p_SetPosition(t_node.p_ManagedPanel2().p_X(), t_node.p_ManagedPanel2().p_Y() + (float)t_offset);
        return 0;
    }

    /**
     * Moving to minus the device offsets and sizing to the full device makes the node span the
     * device area regardless of those offsets.
     */
    public final int p_ResizeDialogBg(c_BaseNode t_node) {
        if (t_node != null) {
            t_node.p_SetPosition(-(float)c_EngineApp.m_DeviceLeftOffset, -(float)c_EngineApp.m_DeviceTopOffset);
            t_node.p_SetSize(bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
        }
        return 0;
    }

    /**
     * Shadow label 100 and front label 110 both need the text, or the shadow shows stale words.
     */
    public final int p_SetupFloatingLabel(c_BaseNode t_node, String t_text) {
        t_node.p_GetMLabel(100, false).p_Text2(t_text);
        t_node.p_GetMLabel(110, false).p_Text2(t_text);
        return 0;
    }

    /**
     * For example, with a maximum of 3 and 2 stars, group 303 is shown, images 311 and 312 become
     * star_full and 313 stays star_empty. The maximum must be between 1 and 5, because groups
     * exist only for 301 to 305 and that lookup asserts on failure.
     */
    public final int p_SetupLeagueBanner(c_BaseNode t_node, int t_leagueType, int t_leagueStars) {
        c_BaseNode t_title = t_node.p_GetMNode(320, false);
        p_SetupFloatingLabel(t_title, c_Util.m_PlaceString(t_leagueType, true) + " League");
        int t_j = 0;
        while (t_j < 5) {
            t_node.p_GetMNode(t_j + 301, true).p_Visible(false);
            t_j = t_j + 1;
        }
        int t_maxStars = c_Multiplayer.m_GetMaxLeagueStars(t_leagueType);
        c_BaseNode t_thisMax = t_node.p_GetMNode(t_maxStars + 300, true);
        t_thisMax.p_Visible(true);
        int t_i = 0;
        while (t_i < t_maxStars) {
            t_thisMax.p_GetMImage(t_i + 311, false).p_ImageName2(t_i < t_leagueStars ? "star_full" : "star_empty");
            t_i = t_i + 1;
        }
        return 0;
    }

    /**
     * No-op when the spinner is already in the requested state; hiding closes the spinner scene
     * and drops the reference.
     */
    public final int p_ShowSpinner(boolean t_show) {
        if (t_show == (this.m_spinnerScene != null)) {
            return 0;
        }
        if (this.m_spinnerScene != null) {
            this.m_spinnerScene.p_Close();
            this.m_spinnerScene = null;
        } else {
            this.m_spinnerScene = new c_SceneSpinner().m_SceneSpinner_new();
        }
        return 0;
    }

    public final boolean p_ShowedAd() {
        return this.m_showedAd;
    }

    public final int p_ShowedAd2(boolean t_showed) {
        this.m_showedAd = t_showed;
        return 0;
    }

    public final int p_TransitionState() {
        return this.m_transitionState;
    }

    /**
     * A request at or below the current state is ignored, so repeated polls and re-entrant calls
     * from the cascades below are harmless. Each branch is the entry action of the new state, and
     * several of them move on to the next state at once.
     */
    public final int p_TransitionState2(int t_state) {
        if (this.m_transitionState >= t_state) {
            return 0;
        }
        this.m_transitionState = t_state;
        if (this.m_transitionState == 0) {
        } else if (this.m_transitionState == 5) {
            // Unlinking here clears the outgoing scene's m_newScene, which is what lets it move
            // from state 7 to its kill in state 8.
            p_OldScene2(null);
            p_SetTouchable(true);
        } else if (this.m_transitionState == 1) {
            p_OnTransitionStart();
            p_SetTouchable(false);
            // With exit transitions off, the old scene is set to 7 while still linked, so it waits
            // there, and the unlink right after lets its next update kill it.
            if (this.m_oldScene != null) {
                if (c_AppScene.m_exitTransitionsEnabled) {
                    this.m_oldScene.p_TransitionState2(6);
                } else {
                    this.m_oldScene.p_TransitionState2(7);
                    p_OldScene2(null);
                }
            }
            // Same choice as the state 1 poll in p_Update: an owed ad comes first, then the load
            // wait, then the transition in.
            if (this.m_oldScene == null || this.m_oldScene.p_IsTransitionOutCompleted()) {
                if (c_AppAds.m_GetNeedToShowInterstitialAd()) {
                    p_TransitionState2(2);
                } else if (!p_Loaded()) {
                    p_TransitionState2(3);
                } else {
                    p_TransitionState2(4);
                }
            }
        } else if (this.m_transitionState == 2) {
            // Uses "levelExited" after event 10041 and "levelCompleted" otherwise.
            c_AppAds.m_ShowInterstitialAd(this.m_adShownFromExit ? "levelExited" : "levelCompleted", false, false);
            this.m_adShownFromExit = false;
        } else if (this.m_transitionState == 3) {
            p_ShowSpinner(true);
        } else if (this.m_transitionState == 4) {
            // Hides any spinner left from state 3 before the scene starts animating in.
            p_ShowSpinner(false);
            p_OnTransitionIn();
            if (p_IsTransitionInCompleted()) {
                // State 5 is entered before the completion hook runs, so the hook sees touch
                // enabled and the old scene unlinked.
                p_TransitionState2(5);
                p_OnTransitionInComplete();
            }
        } else if (this.m_transitionState == 6) {
            p_ShowSpinner(false);
            p_SetTouchable(false);
            // This clears only the outgoing scene's own back-link; the incoming scene's link to it
            // remains until the incoming scene reaches state 5 or is destroyed.
            p_OldScene2(null);
            p_OnTransitionOut();
            if (p_IsTransitionOutCompleted()) {
                p_TransitionState2(7);
            }
        } else if (this.m_transitionState == 7) {
            p_OnTransitionEnd();
            // Stays in state 7 while a newer scene still links here; p_Update retries each frame.
            if (this.m_newScene == null) {
                p_TransitionState2(8);
            }
        } else if (this.m_transitionState == 8) {
            c_EngineApp.m_KillScene(this);
        }
        return 0;
    }

    /**
     * States 0 and 5 are stable. The other states poll for the condition their entry action could
     * not yet meet, with the same transitions as p_TransitionState2.
     */
    @Override public int p_Update(float t_dt) {
        if (this.m_paused) {
            return 0;
        }
        super.p_Update(t_dt);
        if (this.m_transitionState == 0 || this.m_transitionState == 5) {
            return 0;
        }
        if (this.m_transitionState == 1) {
            if (this.m_oldScene != null && !this.m_oldScene.p_IsTransitionOutCompleted()) {
                return 0;
            }
            if (c_AppAds.m_GetNeedToShowInterstitialAd()) {
                p_TransitionState2(2);
            } else if (!p_Loaded()) {
                p_TransitionState2(3);
            } else {
                p_TransitionState2(4);
            }
        } else if (this.m_transitionState == 2) {
            // The ad path always passes through state 3, which shows the spinner; if loading is
            // already complete, the next update moves on to state 4 and hides it.
            if (c_AppAds.m_GetInterstitialAdShowing(false)) {
                if (!this.m_showedAd && c_AppAds.m_GetInterstitialAdShowed()) {
                    this.m_showedAd = true;
                }
            } else {
                p_TransitionState2(3);
            }
        } else if (this.m_transitionState == 3) {
            if (!p_Loaded()) {
                return 0;
            }
            p_TransitionState2(4);
        } else if (this.m_transitionState == 4) {
            if (p_IsTransitionInCompleted()) {
                p_TransitionState2(5);
                p_OnTransitionInComplete();
            }
        } else if (this.m_transitionState == 6) {
            if (!p_IsTransitionOutCompleted()) {
                return 0;
            }
            p_TransitionState2(7);
        } else if (this.m_transitionState == 7) {
            if (this.m_newScene == null) {
                p_TransitionState2(8);
            }
        }
        return 0;
    }
}
