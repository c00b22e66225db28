/*
 * Shows a modal message with either one button or two, each bound to an event id passed in by the
 * caller. If the second label is empty, only the centred button 23 is shown, carrying label1.
 * Otherwise buttons 21 and 22 carry label1 and label2. Pressing a button calls the stored event
 * through c_EventManager, pulses the button and closes. p_OnUpdate2 removes the scene once the
 * background fade-out has ended. After closing, m_done blocks further input.
 */
package com.solvelix.wordflowers;

class c_SceneYesNoDialog extends c_AppScene{
    /**
     * -1 means no event: the button still closes the dialog but calls nothing.
     */
    int m_event1=-1;
    int m_event2=-1;
    /**
     * The defaults are 500x240, replaced only by constructor arguments above -1.
     */
    int m_width=500;
    int m_height=240;
    c_BaseNode m_dialog;
    c_BaseNode m_dialogBg;
    /**
     * Used as a flag: 0 while open, 1 once p_Close has started the fade-out.
     */
    int m_done;
    static c_IntMap4 m_reuseablePanels;
    public final c_SceneYesNoDialog m_SceneYesNoDialog_new(String t_message,String t_label1,int t_event1,String t_label2,int t_event2,int t_width,int t_height){
        super.m_AppScene_new("yesno");
        this.m_event1=t_event1;
        this.m_event2=t_event2;
        // p_SetupReusablePanels sizes the dialog node and its frame images from m_width and
        // m_height, so both are assigned before p_UseReusablePanels and p_AutoGenScene run.
        if(t_width>-1){
            this.m_width=t_width;
        }
        if(t_height>-1){
            this.m_height=t_height;
        }
        this.p_UseReusablePanels();
        this.p_AutoGenScene();
        this.p_GetMLabel(30,true).p_Text2(t_message);
        this.m_dialog=this.p_GetMNode(10,false);
        this.m_dialogBg=this.p_GetMRectangle(1,false);
        c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
        // An empty second label selects single-button mode, where button 23 sends m_event1.
        if(t_label2.length()==0){
            this.m_dialog.p_GetMButton(23,false).p_GetMLabel(23,false).p_Text2(t_label1);
            this.m_dialog.p_GetMButton(21,false).p_Visible(false);
            this.m_dialog.p_GetMButton(22,false).p_Visible(false);
        }else{
            this.m_dialog.p_GetMButton(23,false).p_Visible(false);
            this.m_dialog.p_GetMButton(21,false).p_GetMLabel(21,false).p_Text2(t_label1);
            this.m_dialog.p_GetMButton(22,false).p_GetMLabel(22,false).p_Text2(t_label2);
        }
        this.m_dialog.p_FadeIn(0.25f,false);
        this.m_dialogBg.p_FadeIn(0.25f,false);
        this.p_ResizeDialogBg(this.m_dialogBg);
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final int p_Close(){
        if(this.m_done==0){
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
            this.m_done=1;
        }
        return 0;
    }
    public final c_IntMap4 p_GetReusablePanels(){
        return c_SceneYesNoDialog.m_reuseablePanels;
    }
    /**
     * Back picks the button to imitate. It uses 23 only when m_event2 is -1 and m_event1 is set.
     * For example, event1=5 and event2=-1 send 23, which calls event 5. Event1=5 and event2=8 send
     * 22, which calls event 8. Event1=-1 and event2=-1 send 22, which calls nothing and just
     * closes.
     */
    public final boolean p_OnBack(){
        if(this.m_done==0){
            int t_event=23;
            if(this.m_event2>-1 || this.m_event1<=-1){
                t_event=22;
            }
            this.p_OnNodeAction(t_event,null,null);
        }
        return true;
    }
    /**
     * Buttons 21 and 23 both call m_event1, and 22 calls m_event2. Any other event id still
     * reaches p_Close, so every action on an open dialog closes it.
     */
    public final int p_OnNodeAction(int t_event,c_EventData t_data1,c_EventData t_data2){
        if(this.m_done!=0){
            return 0;
        }
        if(t_event==21){
            if(this.m_event1>-1){
                c_EventManager.m_CallEvent(this.m_event1,null,null,null);
            }
            this.p_GetMButton(21,true).p_Pulse(0.25f,1.25f,0);
        }else{
            if(t_event==22){
                if(this.m_event2>-1){
                    c_EventManager.m_CallEvent(this.m_event2,null,null,null);
                }
                this.p_GetMButton(22,true).p_Pulse(0.25f,1.25f,0);
            }else{
                if(t_event==23){
                    if(this.m_event1>-1){
                        c_EventManager.m_CallEvent(this.m_event1,null,null,null);
                    }
                    this.p_GetMButton(23,true).p_Pulse(0.25f,1.25f,0);
                }
            }
        }
        this.p_Close();
        return 0;
    }
    public final int p_OnResize(){
        this.p_ResizeDialogBg(this.m_dialogBg);
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        // The scene stays in the foreground until the background's fade-out action has finished.
        if(this.m_done!=0 && !this.m_dialogBg.p_HasActions(0,true)){
            c_EngineApp.m_RemoveForegroundScene(this,true);
        }
        return 0;
    }
    public final int p_SetupReusablePanels(){
        c_Panel t_mainPanel=this.p_PortraitPanel();
        c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
        // The dialog node (tag 10) starts hidden and is faded in by the constructor.
        c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_mainPanel,0.0f,0.0f,(float)(this.m_width),(float)(this.m_height),126,10).p_Visible(false);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,(float)(this.m_width),(float)(this.m_height),0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,(float)(this.m_width),(float)(this.m_height),0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,(float)(this.m_width),(float)(this.m_height),0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,0.0f,460.0f,140.0f,24,30,"","hdr",28.0f,16777215,0,0,true,false);
        // Buttons 21 and 22 sit 110 px left and right of centre, and button 23 is centred, all at
        // the same height, so the one-button and two-button layouts share a row.
        c_Panel t_button1Panel=c_Panel.m_AddMButtonPanel(t_dialogPanel,-110.0f,28.0f,200.0f,80.0f,28,21,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_button1Panel,0.0f,0.0f,200.0f,80.0f,0,21,"","hdr",30.0f,16777215,0,0,false,false);
        c_Panel t_button2Panel=c_Panel.m_AddMButtonPanel(t_dialogPanel,110.0f,28.0f,200.0f,80.0f,28,22,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_button2Panel,0.0f,0.0f,200.0f,80.0f,0,22,"","hdr",30.0f,16777215,0,0,false,false);
        c_Panel t_button3Panel=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,28.0f,200.0f,80.0f,28,23,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_button3Panel,0.0f,0.0f,200.0f,80.0f,0,23,"","hdr",30.0f,16777215,0,0,false,false);
        this.p_SizeToScreen(0.0f);
        return 0;
    }
}
