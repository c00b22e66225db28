/*
 * Defines the settings icon. p_OnAddPanels builds a 72x72 button from layered images, with a
 * hidden count badge (tag 11) on it. p_OnGrabNode widens the button's touch area and attaches the
 * shared colour action. Event 10 pulses the button and opens the settings dialog. p_OnUpdate2 pops
 * the badge in once an update is available and its dialog has already been shown.
 */
package com.solvelix.wordflowers;

class c_SettingsIcon extends c_Icon{
    public final c_SettingsIcon m_SettingsIcon_new(c_IconScene t_scene){
        super.m_Icon_new2(t_scene,2,"settings");
        this.p_InOutMode2(3);
        // Tag 10 matches the button event handled in p_OnNodeAction.
        this.p_Tag2(10);
        return this;
    }
    public final c_SettingsIcon m_SettingsIcon_new2(){
        super.m_Icon_new3();
        return this;
    }
    public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_portrait){
        c_Panel t_bgPanel=c_Panel.m_AddMButtonPanel(t_parent,10.0f,5.0f,72.0f,72.0f,1266,10,"icon_settings","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_bgPanel,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
        c_Panel.m_AddMImagePanel(t_bgPanel,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
        c_Panel.m_AddMImagePanel(t_bgPanel,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(t_bgPanel,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
        // The badge starts hidden and above the button images (LocalZ 1), and p_OnUpdate2 finds it
        // by tag 11.
        c_Panel t_packCountPanel=c_Panel.m_AddMSlicedImagePanel(t_bgPanel,-2.0f,-2.0f,28.0f,28.0f,18,11,"button_badge",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(1).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMLabelPanel(t_packCountPanel,-2.0f,0.0f,28.0f,28.0f,30,11,"1","num",20.0f,16777215,0,0,false,false).p_Anchor(0.55f,0.52f);
        return t_bgPanel;
    }
    public final int p_OnGrabNode(c_BaseNode t_node){
        // Border percentages of 0.2 on each axis adjust the button's touch margin.
        bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentX1(0.2f);
        bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentY2(0.2f);
        c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
        return 0;
    }
    public final int p_OnNodeAction(int t_event,c_EventData t_data1,c_EventData t_data2){
        if(t_event==10){
            this.p_Node().p_Pulse(0.25f,1.25f,0);
            new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
        }
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        // Every condition must hold. The icon must be available and visible, with no action of
        // mask 512 running. An update must be flagged and its dialog already shown, and the update
        // dialog must not be open now.
        if(this.p_Available() && this.p_Node()!=null && this.p_Node().p_Visible2() && !this.p_Node().p_HasActions(512,true) && c_AppData.m_UpdateAvailable()!=0 && c_AppData.m_UpdateDialogShown()!=0 && !c_SceneUpdateDialog.m_IsOpen()){
            c_BaseNode t_packCountPanel=this.p_Node().p_GetMSlicedImage(11,true);
            // The visibility check means the bloop starts only while the badge is still hidden.
            if(t_packCountPanel!=null && !t_packCountPanel.p_Visible2()){
                t_packCountPanel.p_Bloop(0.4f,256);
            }
        }
        return 0;
    }
}
