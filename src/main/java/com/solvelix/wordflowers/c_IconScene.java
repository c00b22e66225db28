/*
 * A base scene owns a root icon and a stack of icon zones and forwards scene lifecycle calls to
 * the root icon: update, resize, resume, node actions and destroy. Setup runs in order: zones are
 * pushed with p_AddIconZone, p_SetupIconPanels adds panels to each zone and then to the root, and
 * p_AutoGenScene lets every zone and the root grab their nodes from the generated scene node. A
 * stack of saved scene z orders lets set and reset calls nest.
 */
package com.solvelix.wordflowers;

class c_IconScene extends c_Scene {
    c_Icon m_icons = null;
    boolean m_portraitOnly = false;
    /**
     * Zone tags start at the id given to the constructor and rise by 10 with each
     * p_GetDynamicZoneTag call; with an id of 1000 the tags are 1000, 1010 and so on, and the icon
     * panel id is 1100.
     */
    int m_dynamicZonePanelId = 0;
    int m_dynamicIconPanelId = 0;
    c_EnStack106 m_iconZones = new c_EnStack106().m_EnStack_new();
    c_Stack39 m_zStack = new c_Stack39().m_Stack_new();
    public final c_IconScene m_IconScene_new(String t_name,boolean t_portraitOnly,int t_id) {
        super.m_Scene_new(t_name);
        m_portraitOnly = t_portraitOnly;
        m_dynamicZonePanelId = t_id;
        m_dynamicIconPanelId = t_id + 100;
        m_icons = new c_Icon().m_Icon_new2(this,0,"icon scene");
        return this;
    }
    /**
     * Builds only the base scene with an empty name; m_icons stays null and the ids stay 0.
     */
    public final c_IconScene m_IconScene_new2() {
        super.m_Scene_new("");
        return this;
    }
    @Override public final int p_AutoGenScene() {
        super.p_AutoGenScene();
        c_EnStackEnumerator15 t_enumerator=m_iconZones.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            c_IconZone t_zone=t_enumerator.p_NextObject();
            t_zone.p_GrabNode(p_SceneNode());
        }
        m_icons.p_SetupNodes(p_SceneNode());
        return 0;
    }
    public final c_Icon p_Icons() {
        return m_icons;
    }
    public final int p_AddIconZone(c_IconZone t_zone) {
        m_iconZones.p_Push873(t_zone);
        return 0;
    }
    public final int p_SetupIconPanels() {
        c_EnStackEnumerator15 t_enumerator=m_iconZones.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            c_IconZone t_zone=t_enumerator.p_NextObject();
            // Landscape panels are added only for scenes that are not portrait-only, while
            // portrait panels are always added; for the icon bar, which passes true, only portrait
            // panels exist.
            if(!m_portraitOnly) {
                t_zone.p_OnAddPanels(p_LandscapePanel(),false);
            }
            t_zone.p_OnAddPanels(p_PortraitPanel(),true);
        }
        if(!m_portraitOnly) {
            m_icons.p_AddPanels(p_LandscapePanel(),false);
        }
        m_icons.p_AddPanels(p_PortraitPanel(),true);
        return 0;
    }
    @Override public final int p_OnResize() {
        m_icons.p_DoResize2();
        return 0;
    }
    // Returns the current zone tag and advances the counter for the next one.
    public final int p_GetDynamicZoneTag() {
        int t_tag=m_dynamicZonePanelId;
        m_dynamicZonePanelId += 10;
        return t_tag;
    }
    public final int p_DoShow(int t_panelId,boolean t_animate) {
        m_icons.p_Show(t_panelId,t_animate);
        return 0;
    }
    public final int p_DoHide(int t_panelId,boolean t_animate) {
        if(t_animate) {
            m_icons.p_ExclusiveHide(t_panelId);
        }
        return 0;
    }
    public final int p_DoCleanUp() {
        m_icons.p_CleanUp();
        return 0;
    }
    public final int p_DoSetZOrder(int t_zOrder) {
        // The current order is pushed before it changes so that p_DoResetZOrder can restore it;
        // nested calls unwind in reverse order.
        m_zStack.p_Push11(p_GetSceneZOrder());
        p_SetSceneZOrder(t_zOrder);
        return 0;
    }
    public final int p_DoResetZOrder() {
        // A reset with nothing saved leaves the z order unchanged.
        if(!m_zStack.p_IsEmpty()) {
            p_SetSceneZOrder(m_zStack.p_Pop());
        }
        return 0;
    }
    @Override public final int p_Destroy() {
        // Icons are destroyed before the base scene tears itself down.
        m_icons.p_Destroy();
        super.p_Destroy();
        return 0;
    }
    @Override public final int p_OnNodeAction(int t_tag,c_EventData t_data,c_EventData t_extra) {
        m_icons.p_DoNodeAction(t_tag,t_data,t_extra);
        return 0;
    }
    @Override public int p_Update(float t_elapsed) {
        // Icons update before the base scene does on each frame.
        m_icons.p_Update(t_elapsed);
        super.p_Update(t_elapsed);
        return 0;
    }
    @Override public final int p_OnResume() {
        m_icons.p_Resume();
        return 0;
    }
}
