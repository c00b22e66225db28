/*
 * Base for icons that fly from a point into the centre of a parent node. The two parameterised
 * constructors store the parent and amount and call p_Animate3, which builds the image node and
 * queues its move, scale, fade and shrink actions; the bare constructor does nothing and leaves
 * subclasses to build their own nodes. p_Done is polled to learn when those actions have run out.
 */
package com.solvelix.wordflowers;

class c_AnimatingIconImage {
    c_BaseNode m_target = null;
    int m_amount = 0;
    c_BaseNode m_imageNode = null;
    /**
     * Chooses whether p_Done waits for every action on the image node (mask 0) or only for those
     * matching mask 512.
     */
    boolean m_doneAfterAllActions = false;

    public final c_AnimatingIconImage m_AnimatingIconImage_new(c_BaseNode p_parent, int p_coins, String p_image, float p_targetX, float p_targetY, float p_targetWidth, float p_targetHeight, float p_holdDelay, float p_startDelay, boolean p_showCount) {
        m_target = p_parent;
        m_amount = p_coins;
        // Defaults: hold time 1.0, no particle template and an arc of 0.3.
        this.p_Animate3(p_image, p_targetX, p_targetY, p_targetWidth, p_targetHeight, p_holdDelay, 1.0f, p_startDelay, p_showCount, "", 0.3f);
        return this;
    }
    public final c_AnimatingIconImage m_AnimatingIconImage_new2(c_BaseNode p_parent, int p_coins, String p_image, float p_targetX, float p_targetY, float p_targetWidth, float p_targetHeight, float p_holdDelay, float p_baseHoldTime, float p_startDelay, boolean p_showCount, boolean p_doneAfterAllActions, String p_pTemplate, float p_arcXMax) {
        m_target = p_parent;
        m_amount = p_coins;
        m_doneAfterAllActions = p_doneAfterAllActions;
        this.p_Animate3(p_image, p_targetX, p_targetY, p_targetWidth, p_targetHeight, p_holdDelay, p_baseHoldTime, p_startDelay, p_showCount, p_pTemplate, p_arcXMax);
        return this;
    }
    public final c_AnimatingIconImage m_AnimatingIconImage_new3() {
        return this;
    }
    public final int p_Animate3(String p_image, float p_targetX, float p_targetY, float p_targetWidth, float p_targetHeight, float p_holdDelay, float p_baseHoldTime, float p_startDelay, boolean p_showCount, String p_pTemplate, float p_arcXMax) {
        // Does nothing without a parent. The icon starts at p_targetX, p_targetY in the parent's
        // local space, sized to the parent and scaled to p_targetWidth by p_targetHeight, then
        // curves to the parent's centre, ending at p_holdDelay scale.
        if (m_target != null) {
            float targetX = m_target.p_AbsoluteX();
            float targetY = m_target.p_AbsoluteY();
            float targetW = m_target.p_Width();
            float targetH = m_target.p_Height();
            float sourceX = p_targetX - targetX;
            float sourceY = p_targetY - targetY;
            float scaleW = p_targetWidth / m_target.p_Width();
            float scaleH = p_targetHeight / m_target.p_Height();
            m_imageNode = c_ImageNode.m_CreateImageNode2(m_target, 0, sourceX, sourceY, targetW, targetH, p_image, 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
            m_imageNode.p_SetAnchor(0.5f, 0.5f);
            m_imageNode.p_SetScale(scaleW, scaleH);
            if (p_showCount && (m_amount > 1)) {
                c_LabelNode.m_CreateLabelNode(m_imageNode, 0, 0.0f, 0.0f, targetW, targetH, String.valueOf(m_amount), "hdr", 28.0f, 16777215, 9, 0, false, true, null);
            }
            if (p_pTemplate.length() != 0) {
                c_ParticleNode.m_CreateParticleNode2(m_imageNode, 0, m_imageNode.p_Width() * 0.5f, m_imageNode.p_Height() * 0.5f, p_pTemplate, 0.75f, 0.75f);
            }
            float holdTime = p_baseHoldTime;
            float arcX = p_arcXMax;
            // With a start delay the icon is hidden and fades in 0.1 s after its flight begins.
            if (p_startDelay > 0.0f) {
                arcX += (bb_random.g_Rnd3(0.2f) - 0.1f);
                holdTime += (bb_random.g_Rnd3(0.1f) - 0.05f);
                m_imageNode.p_Visible(false);
                m_imageNode.p_FadeIn(0.1f, false).p_Delayed(p_startDelay + 0.1f);
            } else {
                arcX += (bb_random.g_Rnd3(0.2f) - 0.1f);
                holdTime += (bb_random.g_Rnd3(0.2f) - 0.1f);
            }
            m_imageNode.p_DoRescale(p_holdDelay, p_holdDelay, holdTime, 2).p_Delayed(p_startDelay);
            m_imageNode.p_DoCurvedMove(targetW / 2.0f, targetH / 2.0f, arcX, holdTime, 2).p_Delayed(p_startDelay);
            c_NodeAction act = m_imageNode.p_FadeOut(0.1f, false, false, 524290);
            // Without a particle trail the fade starts slightly before the move ends
            float delay = bb_enif.g_EnIf3((p_pTemplate.length() == 0), -0.1f, 0.5f);
            // Example with start delay 0.5 and hold time 1.0: the shrink starts at 1.5, and the
            // fade at 1.4 without a template or 2.0 with one, letting the trail play out after
            // arrival.
            act.p_Delayed(p_startDelay + holdTime + delay);
            c_NodeAction act2 = m_imageNode.p_ShrinkOut(0.25f, 524290);
            act2.p_Delayed(p_startDelay + holdTime);
        }
        return 0;
    }
    public boolean p_Done() {
        // Once the awaited actions are gone the reference is dropped, so later calls return true
        // without querying the node.
        if (m_imageNode != null) {
            if (m_imageNode.p_HasActions(bb_enif.g_EnIf2(m_doneAfterAllActions, 0, 512), true)) {
                return false;
            } else {
                m_imageNode = null;
            }
        }
        return true;
    }
}
