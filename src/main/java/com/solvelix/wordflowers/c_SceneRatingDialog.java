/*
 * Shows a modal star-rating prompt and sends the player to the app store or a support conversation
 * depending on the stars given. The constructor builds panels, looks up the dialog and dim
 * background, staggers their pop-in animations, and locks the rate button until a star is picked.
 * Star taps set m_stars, and the rate or close buttons call p_Close, which sets m_done and starts
 * the fade-out. p_OnUpdate2 waits for the background fade to end before removing the scene and
 * acting on the choice.
 */
package com.solvelix.wordflowers;

class c_SceneRatingDialog extends c_AppScene{
    c_BaseNode m_dialog=null;
    c_RectangleNode m_bg=null;
    c_ButtonNode m_rateButton=null;
    /**
     * Set once by p_Close; it keeps the close from running twice and tells p_OnUpdate2 the dialog
     * is finishing.
     */
    boolean m_done=false;
    /**
     * True only when the rate button closed the dialog, not the X button or back.
     */
    boolean m_rateUs=false;
    /**
     * Stars chosen, 0 until a star is tapped, then 1 to 5.
     */
    int m_stars=0;
    public final c_SceneRatingDialog m_SceneRatingDialog_new(){
        super.m_AppScene_new("rating");
        // Panels must be set up before p_AutoGenScene builds nodes from them, or the id lookups
        // that follow find nothing.
        p_SetupPanels();
        p_AutoGenScene();
        m_dialog=p_GetMNode(10,true);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        m_bg=p_GetMRectangle(1,true);
        p_ResizeDialogBg(m_bg);
        c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
        m_dialog.p_Bloop(0.4f,256);
        // Children pop in with rising delays, so the header, the five stars and then the close
        // button appear one after another.
        m_dialog.p_GetMLabel(10,true).p_Bloop(0.4f,256).p_Delayed(0.1f);
        m_dialog.p_GetMButton(21,true).p_Bloop(0.4f,256).p_Delayed(0.15f);
        m_dialog.p_GetMButton(22,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
        m_dialog.p_GetMButton(23,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
        m_dialog.p_GetMButton(24,true).p_Bloop(0.4f,256).p_Delayed(0.3f);
        m_dialog.p_GetMButton(25,true).p_Bloop(0.4f,256).p_Delayed(0.35f);
        m_dialog.p_GetMButton(30,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
        m_dialog.p_GetMButton(40,true).p_Bloop(0.4f,256).p_Delayed(0.4f);
        m_bg.p_FadeIn(0.25f,false);
        // The rate button stays locked and tinted until a star is chosen, so rating with zero
        // stars is not offered.
        m_rateButton=m_dialog.p_GetMButton(30,true);
        m_rateButton.p_Locked2(true);
        m_rateButton.p_Tint2(9474192);
        // Recorded as soon as the prompt opens, whatever the player later picks.
        c_AppData.m_SetRemindRating();
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final int p_Close(){
        // Guarded so back and button taps after the first close neither log analytics again nor
        // restart the fade.
        if(!m_done){
            m_done=true;
            c_AppAnalytics.m_OnRatingPrompt(bb_enif.g_EnIf(m_rateUs,"rate","no"),m_stars,-1);
            m_dialog.p_ShrinkOut(0.25f,0);
            m_dialog.p_FadeOut(0.25f,false,false,0);
            m_bg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
        }
        return 0;
    }
    public final boolean p_OnBack(){
        p_Close();
        return true;
    }
    public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_body){
        if(t_id==21 || t_id==22 || t_id==23 || t_id==24 || t_id==25){
            // Star ids map straight to counts: id 23 gives 3 stars, which fills buttons 21 to 23
            // and empties 24 and 25.
            m_stars=t_id-20;
            for(int t_i=1;t_i<=5;t_i=t_i+1){
                m_dialog.p_GetMButton(t_i+20,true).p_ImageName2(t_i<=m_stars ? "rate_star_full" : "rate_star_empty");
            }
            // Unlocked only on the first star tap; later taps just repaint the stars.
            if(m_rateButton.p_Locked()){
                m_rateButton.p_Locked2(false);
                m_rateButton.p_Tint2(16777215);
            }
        }else{
            if(t_id==30){
                m_rateUs=true;
            }else{
                // Ids other than the stars, rate (30) and close (40) return without closing.
                if(t_id!=40){
                    return 0;
                }
            }
            p_Close();
        }
        return 0;
    }
    public final int p_OnResize(){
        p_ResizeDialogBg(m_bg);
        return 0;
    }
    public final int p_OnUpdate2(float t_elapsed){
        // The scene is removed only once the background fade from p_Close has finished, so the
        // fade-out is seen in full.
        if(m_done && !m_bg.p_HasActions(0,true)){
            c_EngineApp.m_RemoveForegroundScene(this,true);
            if(m_rateUs){
                // Five stars open the app store; 1 to 4 stars open a support conversation instead.
                if(m_stars==5){
                    c_AppMain.m_OpenAppStore();
                }else{
                    c_Helpshift.m_ShowConversation(c_AppModulePTCore.m_instance.p_PlayerId(),"",c_MaxAds.m_GetAdMetaData());
                }
            }
        }
        return 0;
    }
    public final int p_SetupPanels(){
        c_Panel t_parent=p_PortraitPanel();
        // Full-screen dim rectangle, hidden at first and faded in by the constructor.
        c_Panel.m_AddMRectanglePanel(t_parent,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
        c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_parent,0.0f,0.0f,460.0f,330.0f,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,460.0f,330.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,460.0f,330.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,460.0f,330.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,40.0f,400.0f,64.0f,26,10,"What do you think of\n"+c_AppMain.m_AppName+"?","hdr",32.0f,16777215,0,0,true,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        // Row holding the five star buttons, spaced 80 apart across its 400 width, with ids 21 to
        // 25 to match p_OnNodeAction.
        c_Panel t_ratingPanel=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,5.0f,400.0f,80.0f,30,20);
        c_Panel.m_AddMButtonPanel(t_ratingPanel,0.0f,0.0f,80.0f,80.0f,0,21,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_ratingPanel,80.0f,0.0f,80.0f,80.0f,0,22,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_ratingPanel,160.0f,0.0f,80.0f,80.0f,0,23,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_ratingPanel,240.0f,0.0f,80.0f,80.0f,0,24,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMButtonPanel(t_ratingPanel,320.0f,0.0f,80.0f,80.0f,0,25,"rate_star_empty","click",false,0.0f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel t_rateButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,18.0f,266.0f,80.0f,28,30,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_rateButton,0.0f,0.0f,266.0f,80.0f,26,30,"RATE US","hdr",30.0f,16777215,0,0,false,false);
        c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,5.0f,60.0f,60.0f,18,40,"redx","click",false,0.5f,false).p_Visible(false).p_Anchor(0.5f,0.5f);
        p_SizeToScreen(0.0f);
        return 0;
    }
}
