/*
 * Shows a confirmation dialog after an invite is sent and reports the send to analytics as soon as
 * it is built. The GOT IT button, Enter key and back all lead to p_Close. p_Close queues shrink
 * and fade animations and sets m_done. p_OnUpdate2 then kills the scene once the background fade
 * ends. No events are handled.
 */
package com.solvelix.wordflowers;

class c_ScenePostInviteDialog extends c_AppScene{
    c_BaseNode m_dialogBg;
    c_BaseNode m_dialog;
    boolean m_done;
    public final c_ScenePostInviteDialog m_ScenePostInviteDialog_new(){
        super.m_AppScene_new("post invite dialog");
        m_dialogBg=null;
        m_dialog=null;
        m_done=false;
        p_SetupPanels();
        p_AutoGenScene();
        m_dialogBg=p_GetMRectangle(10,true);
        m_dialog=p_GetMNode(20,true);
        c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
        // The bloop starts 0.2 seconds late, while the background fade begins at once.
        m_dialog.p_Bloop(.4f,256).p_Delayed(.2f);
        m_dialogBg.p_FadeIn(.25f,false);
        p_ResizeDialogBg(m_dialogBg);
        c_EngineApp.m_AddForegroundScene(this);
        // Runs on each construction, so the dialog must be built once per sent invite.
        c_AppAnalytics.m_OnInviteSent();
        return this;
    }
    public final int p_Close(){
        if(((m_done)?1:0)==0){
            m_dialog.p_ShrinkOut(.25f,0);
            m_dialog.p_FadeOut(.25f,false,false,0);
            m_dialogBg.p_FadeOut(.25f,false,false,0);
            m_done=true;
        }
        return 0;
    }
    public final boolean p_OnBack(){
        p_Close();
        return true;
    }
    public final int p_OnEvent(int t_event,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
        return 0;
    }
    /**
     * Enter is routed through the same tag 30 path as the button. The method returns false for
     * every input.
     */
    public final boolean p_OnKeyboardInput(String t_input){
        if(t_input.compareTo("enter")==0){
            p_OnNodeAction(30,null,null);
        }
        return false;
    }
    public final int p_OnNodeAction(int t_type,c_EventData t_data1,c_EventData t_data2){
        if(((m_done)?1:0)!=0){
            return 0;
        }
        if(t_type==30){
            p_Close();
        }
        return 0;
    }
    public final int p_OnResize(){
        p_ResizeDialogBg(m_dialogBg);
        return 0;
    }
    /**
     * m_done alone does not end the scene; it ends only after the background has no running
     * actions.
     */
    public final int p_OnUpdate2(float t_dt){
        if(((m_done)?1:0)!=0){
            if(((m_dialogBg.p_HasActions(0,true))?1:0)==0){
                p_KillScene();
            }
        }
        return 0;
    }
    /**
     * Ids 10 and 20 must match the constructor's lookups. Both panels start hidden.
     */
    public final int p_SetupPanels(){
        c_Panel t_r=p_PortraitPanel();
        c_Panel.m_AddMRectanglePanel(t_r,.0f,.0f,640.0f,1200.0f,0,10,0).p_Alpha2(.6f).p_Visible(false);
        c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_r,.0f,.0f,468.0f,342.0f,126,20).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,468.0f,342.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,468.0f,342.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,468.0f,342.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMLabelPanel(t_dialog,.0f,30.0f,500.0f,50.0f,24,40,"Sent!","hdr",50.0f,16777215,0,0,true,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_dialog,.0f,113.0f,440.0f,84.0f,26,50,"You will get your reward\nwhen your friend uses your link\nand plays 12 levels.","hdr",28.0f,16777215,0,0,true,false);
        // The button and its label both carry tag 30, the tag p_OnNodeAction closes on.
        c_Panel t_got=c_Panel.m_AddMButtonPanel(t_dialog,.0f,28.0f,266.0f,80.0f,28,30,"button_blue","click",false,.0f,true);
        c_Panel.m_AddMLabelPanel(t_got,.0f,.0f,266.0f,80.0f,30,30,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
        p_SizeToScreen(0.0f);
        return 0;
    }
}
