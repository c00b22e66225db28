/*
 * Builds a tree of scene nodes from animatic panel data and plays each panel's scripted actions
 * against a shared timeline. The constructor creates one shape node per panel and recurses into
 * child panels, parenting them to that shape node, so the node tree mirrors the data tree.
 * p_Update takes a time position rather than a step: each panel fires every action whose start
 * time has been reached, then passes the same time to its children. p_ResetActions rewinds that
 * cursor, and the edit-list, selection and duration queries walk the same tree depth-first.
 */
package com.solvelix.wordflowers;

class c_AnimaticPanelNode {
    c_AnimaticNode m_animaticNode = null;
    c_AnimaticPanel m_data = null;
    c_BaseNode m_shapeNode = null;
    /**
     * Cursor into m_data.m_actions; m_action holds the entry at this index, or null once every
     * action has fired.
     */
    int m_actionIndex = 0;
    c_AnimaticAction m_action = null;
    c_Stack79 m_panelNodes = new c_Stack79().m_Stack_new();

    public final c_AnimaticPanelNode m_AnimaticPanelNode_new() {
        return this;
    }
    public final c_AnimaticPanelNode m_AnimaticPanelNode_new2(c_BaseNode p_parent, c_AnimaticNode p_animaticNode, c_AnimaticPanel p_data) {
        m_animaticNode = p_animaticNode;
        m_data = p_data;
        float f_x = m_data.m_x;
        float f_y = m_data.m_y;
        // m_shape picks the node kind: 0 a plain base node, 1 an image named by the animatic's
        // image folder joined to the panel's image, 2 a coloured rectangle; any other value leaves
        // m_shapeNode null and skips the property setup below.
        if (m_data.m_shape == 0) {
            m_shapeNode = c_BaseNode.m_CreateBaseNode(p_parent, 0, f_x, f_y, m_data.m_width, m_data.m_height, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
        } else if (m_data.m_shape == 1) {
            m_shapeNode = (c_BaseNode)(c_ImageNode.m_CreateImageNode2(p_parent, 0, f_x, f_y, m_data.m_width, m_data.m_height, m_animaticNode.m_imageFolder + m_data.m_image, m_data.m_color, 0.0f, 0.0f, 1.0f, 1.0f, false));
        } else if (m_data.m_shape == 2) {
            m_shapeNode = (c_BaseNode)(c_RectangleNode.m_CreateRectangleNode(p_parent, 0, f_x, f_y, m_data.m_width, m_data.m_height, m_data.m_color));
        }
        if (m_shapeNode != null) {
            m_shapeNode.p_SetAnchor(m_data.m_anchorX, m_data.m_anchorY);
            m_shapeNode.p_SetScale(m_data.m_scaleX, m_data.m_scaleY);
            m_shapeNode.p_Rotation(m_data.m_rotation);
            m_shapeNode.p_Opacity2(m_data.m_alpha);
            m_shapeNode.p_Visible(m_data.m_visible);
            if (m_data.m_clip) {
                m_shapeNode.p_SetAutoClip(true, true);
            }
        }
        // Primes the cursor so the first p_Update can fire the first action without a separate
        // reset.
        this.p_ResetActions();
        c_Enumerator18 it2 = m_data.m_panels.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_AnimaticPanel child = it2.p_NextObject();
            m_panelNodes.p_Push580(new c_AnimaticPanelNode().m_AnimaticPanelNode_new2(m_shapeNode, m_animaticNode, child));
        }
        return this;
    }
    int m_editDepth = 0;
    /**
     * Flattens the tree in pre-order into p_panels, recording each node's depth; a panel's
     * children are added only while its data is open for edit, so collapsed subtrees are skipped
     * whole.
     */
    public final int p_AddToPanelEditList(c_Stack79 p_panels, int p_depth) {
        m_editDepth = p_depth;
        p_panels.p_Push580(this);
        if (m_data.m_openForEdit) {
            c_Enumerator19 it2 = m_panelNodes.p_ObjectEnumerator();
            while (it2.p_HasNext()) {
                c_AnimaticPanelNode child = it2.p_NextObject();
                child.p_AddToPanelEditList(p_panels, p_depth + 1);
            }
        }
        return 0;
    }
    /**
     * Pre-order search that checks a panel before its children and returns the first one flagged
     * selected, or null if none is.
     */
    public final c_AnimaticPanelNode p_FindSelected() {
        if (this.p_Selected2()) {
            return this;
        }
        c_Enumerator19 it2 = m_panelNodes.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_AnimaticPanelNode child = it2.p_NextObject();
            c_AnimaticPanelNode s = child.p_FindSelected();
            if (s != null) {
                return s;
            }
        }
        return null;
    }
    /**
     * Latest end time (start plus duration) over this panel's actions and all descendants'.
     * Example: actions at 0 lasting 1 and at 2 lasting 0.5 give 2.5; a child ending at 3 raises it
     * to 3; no actions anywhere gives 0.
     */
    public final float p_GetDuration() {
        float duration = 0.0f;
        c_Enumerator20 it2 = m_data.m_actions.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_AnimaticAction a = it2.p_NextObject();
            float el = a.m_time + a.m_duration;
            if (el > duration) {
                duration = el;
            }
        }
        c_Enumerator19 it22 = m_panelNodes.p_ObjectEnumerator();
        while (it22.p_HasNext()) {
            c_AnimaticPanelNode p = it22.p_NextObject();
            float el2 = p.p_GetDuration();
            if (el2 > duration) {
                duration = el2;
            }
        }
        return duration;
    }
    public final int p_ResetActions() {
        m_actionIndex = 0;
        m_action = null;
        if (m_data.m_actions.p_Length() > 0) {
            m_action = m_data.m_actions.p_Get8(m_actionIndex);
        }
        return 0;
    }
    public final int p_Selected(boolean p_value) {
        m_data.m_selected = p_value;
        return 0;
    }
    public final boolean p_Selected2() {
        return m_data.m_selected;
    }
    /**
     * p_dt is compared with action start times, so it is elapsed time on the shared timeline, and
     * every descendant receives the same value.
     */
    public final int p_Update(float p_dt) {
        this.p_UpdateActions(p_dt);
        c_Enumerator19 it2 = m_panelNodes.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_AnimaticPanelNode panel = it2.p_NextObject();
            panel.p_Update(p_dt);
        }
        return 0;
    }
    /**
     * Fires actions in list order and stops at the first whose start is still ahead, so entries
     * must be sorted by m_time to fire on time. Each fired action is created on the shape node and
     * advanced at once by the time already past its start. Example: actions at 0 and 2 with p_dt
     * 1.5 fire the first, advanced by 1.5, and stop at the second.
     */
    public final int p_UpdateActions(float p_dt) {
        while (m_action != null) {
            if (p_dt >= m_action.m_time) {
                float duration = m_action.m_duration / 1.0f;
                float rt = p_dt - m_action.m_time;
                c_NodeAction act = null;
                if (m_action.m_type == 1) {
                    act = c_MoveAction.m_CreateMoveAction2(m_shapeNode, m_action.m_x, m_action.m_y, duration, 1);
                    act.p_Update(rt);
                } else if (m_action.m_type == 2) {
                    act = c_ScaleAction.m_CreateScaleAction2(m_shapeNode, m_action.m_x, m_action.m_y, duration, 1);
                    act.p_Update(rt);
                } else if (m_action.m_type == 3) {
                    act = c_RotationAction.m_CreateRotationAction2(m_shapeNode, m_action.m_val, duration, 131073);
                    act.p_Update(rt);
                } else if (m_action.m_type == 4) {
                    // Fading toward a positive value on a hidden node would stay unseen, so the
                    // node is made visible first.
                    if (m_action.m_val > 0.0f && !m_shapeNode.p_Visible2()) {
                        m_shapeNode.p_Visible(true);
                    }
                    act = c_FadeAction.m_CreateFadeAction2(m_shapeNode, m_action.m_val, duration, 1);
                    act.p_Update(rt);
                } else if (m_action.m_type == 5) {
                    // Creates no action: visibility switches at once, on for values above 0.5.
                    m_shapeNode.p_Visible((m_action.m_val > 0.5f));
                } else if (m_action.m_type == 6) {
                    // Enter direction flag, combined with the base action flag below
                    int dir = 0;
                    if (m_action.p_HasFlagSet(1)) {
                        dir = 65536;
                    } else if (m_action.p_HasFlagSet(2)) {
                        dir = 131072;
                    } else if (m_action.p_HasFlagSet(4)) {
                        dir = 262144;
                    } else if (m_action.p_HasFlagSet(8)) {
                        dir = 524288;
                    }
                    act = c_EnterAction.m_CreateEnterAction2(m_shapeNode, duration, dir + 1);
                    act.p_Update(rt);
                }
                // Reached for every type, so unknown types are passed over without effect.
                m_actionIndex += 1;
                if (m_actionIndex < m_data.m_actions.p_Length()) {
                    m_action = m_data.m_actions.p_Get8(m_actionIndex);
                } else {
                    m_action = null;
                }
            } else {
                break;
            }
        }
        return 0;
    }
}
