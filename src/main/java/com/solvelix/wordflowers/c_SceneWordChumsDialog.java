/*
 * Shows a full-screen promotional dialog, built from the panels in p_SetupReusablePanels, and
 * slides it in with a bloop, a background fade and a sound. p_OnNodeAction maps button events to
 * outcomes. Event 60 records a cross-promo analytics hit and marks the offer accepted. Events 70
 * and 1 simply close the dialog. p_Close starts the fade-out and sets m_done. p_OnUpdate2 then
 * waits for the background fade to finish before it removes the scene, and only after that removal
 * does it open the store page for an accepted offer.
 */
package com.solvelix.wordflowers;

class c_SceneWordChumsDialog extends c_AppScene{
    int m_creative;
    c_BaseNode m_dialog;
    c_BaseNode m_dialogBg;
    boolean m_done;
    boolean m_offerAccepted;
    /**
     * Shared by every instance of this scene and handed out through p_GetReusablePanels.
     */
    static c_IntMap4 m_reuseablePanels;
    public final c_SceneWordChumsDialog m_SceneWordChumsDialog_new(int t_creative){
        super.m_AppScene_new("WordChums");
        c_ImageManager.m_AddSpriteSheet("spritesheet/","wordchums.json","",true,true,"");
        this.m_creative=t_creative;
        this.p_UseReusablePanels();
        this.p_AutoGenScene();
        // Tag 10 is the sliced dialog panel and tag 1 the dimming rectangle declared in
        // p_SetupReusablePanels.
        this.m_dialog=this.p_GetMSlicedImage(10,false);
        this.m_dialogBg=this.p_GetMRectangle(1,false);
        this.m_dialog.p_CanParseTouch2(true);
        c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
        this.m_dialogBg.p_FadeIn(0.25f,false);
        this.p_ResizeDialogBg(this.m_dialogBg);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final c_SceneWordChumsDialog m_SceneWordChumsDialog_new2(){
        super.m_AppScene_new2();
        return this;
    }
    /**
     * The m_done guard makes repeated calls harmless: the fade-out and the slide-out sound happen
     * once.
     */
    public final int p_Close(){
        if(!this.m_done){
            this.m_done=true;
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_dialog.p_ShrinkOut(0.25f,0);
            this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
        }
        return 0;
    }
    public final c_IntMap4 p_GetReusablePanels(){
        return c_SceneWordChumsDialog.m_reuseablePanels;
    }
    /**
     * Back is treated exactly like the red X (event 70), so it closes without accepting the offer.
     */
    public final boolean p_OnBack(){
        this.p_OnNodeAction(70,null,null);
        return true;
    }
    /**
     * Once m_done is set, every event is ignored. For example, event 60 logs the promo with
     * m_creative, sets m_offerAccepted and closes, while events 70 or 1 close with no other
     * effect. Any other event returns before reaching p_Close.
     */
    public final int p_OnNodeAction(int t_event,c_EventData t_data1,c_EventData t_data2){
        if(this.m_done){
            return 0;
        }
        if(t_event!=70 && t_event!=1){
            if(t_event!=60){
                return 0;
            }
            c_AppAnalytics.m_OnCrossPromo("store",this.m_creative,"","");
            this.m_offerAccepted=true;
        }
        this.p_Close();
        return 0;
    }
    public final int p_OnResize(){
        this.p_ResizeDialogBg(this.m_dialogBg);
        return 0;
    }
    /**
     * p_HasActions on the background becomes false once its 0.25 s fade-out ends, so removal waits
     * for the close animation to play out.
     */
    public final int p_OnUpdate2(float t_dt){
        if(this.m_done && !this.m_dialogBg.p_HasActions(0,true)){
            c_EngineApp.m_RemoveForegroundScene(this,true);
            if(this.m_offerAccepted){
                // The icon name is built from the creative number, so m_creative 3 gives "icon3".
                c_CrossPromo.m_OpenAppStore(0,3,"icon"+String.valueOf(this.m_creative),"");
            }
        }
        return 0;
    }
    public final int p_SetupReusablePanels(){
        c_Panel t_mainPanel=this.p_PortraitPanel();
        // The dimming rectangle starts hidden at 60% alpha, and the constructor's p_FadeIn brings
        // it up.
        c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
        c_Panel.m_AddMButtonPanel(t_mainPanel,0.0f,0.0f,640.0f,960.0f,0,1,"","",false,0.0f,false);
        // The dialog body is tag 10, centred by its 0.5 anchor, and the logo, tag line,
        // screenshots and buttons below are placed inside it.
        c_Panel t_dialogBgPanel=c_Panel.m_AddMSlicedImagePanel(t_mainPanel,0.0f,0.0f,628.0f,821.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(t_dialogBgPanel,0.0f,20.0f,236.0f,112.0f,24,21,"wordchums_crosspromo_ws_logo",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(t_dialogBgPanel,0.0f,130.0f,175.0f,40.0f,24,31,"wordchums_crosspromo_ws_tag",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(t_dialogBgPanel,0.0f,190.0f,600.0f,517.0f,24,41,"wordchums_crosspromo_ws_screens",-1,0.0f,0.0f,1.0f,1.0f);
        // Its id 60 is the one p_OnNodeAction treats as accepting the offer.
        c_Panel t_tryNowPanel=c_Panel.m_AddMButtonPanel(t_dialogBgPanel,0.0f,711.0f,300.0f,90.0f,24,60,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_tryNowPanel,0.0f,0.0f,300.0f,90.0f,0,60,"TRY NOW!","hdr",34.0f,16777215,0,0,false,false);
        // The red X uses id 70, the same event p_OnBack sends.
        c_Panel.m_AddMButtonPanel(t_dialogBgPanel,5.0f,5.0f,60.0f,60.0f,1042,70,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
        this.p_SizeToScreen(0.0f);
        return 0;
    }
}
