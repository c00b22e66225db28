/*
 * Flies a star image into the centre of a parent node: hidden until the start delay, then moving
 * on a 0.75 s curve, shrinking to half scale over its last 0.25 s and fading out over 0.1 s from
 * 0.05 s before arrival.
 */
package com.solvelix.wordflowers;

class c_AnimatingStarImage extends c_AnimatingIconImage {
    c_ImageNode m_image = null;

    public final c_AnimatingStarImage m_AnimatingStarImage_new(c_BaseNode p_parent, c_BaseNode p_source, float p_startDelay) {
        super.m_AnimatingIconImage_new3();
        m_amount = 1;
        float targetW = p_parent.p_AbsoluteWidth();
        float targetH = p_parent.p_AbsoluteHeight();
        // The star is sized to the parent, and its start is the source's absolute corner offset by
        // half the parent's size, in the parent's local space.
        float targetX = p_source.p_AbsoluteX() + targetW * 0.5f - p_parent.p_AbsoluteX();
        float targetY = p_source.p_AbsoluteY() + targetH * 0.5f - p_parent.p_AbsoluteY();
        m_image = c_ImageNode.m_CreateImageNode2(p_parent, 0, targetX, targetY, targetW, targetH, "star", 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        m_image.p_Visible(false);
        m_image.p_FadeIn(0.05f, false).p_Delayed(p_startDelay);
        m_image.p_SetAnchor(0.5f, 0.5f);
        c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_image, p_parent.p_Width() * 0.5f, p_parent.p_Height() * 0.5f, 0.1f, 0.75f, 2).p_Delayed(p_startDelay);
        c_ScaleAction.m_CreateScaleAction2(m_image, 0.5f, 0.5f, 0.25f, 0).p_Delayed(p_startDelay + 0.75f - 0.25f);
        c_FadeAction.m_CreateFadeAction2(m_image, 0.0f, 0.1f, 655362).p_Delayed(p_startDelay + 0.75f - 0.05f);
        return this;
    }
    public final c_AnimatingStarImage m_AnimatingStarImage_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }
    /**
     * Becomes true once the star has no actions matching mask 512, then drops the reference so
     * later calls return true at once.
     */
    @Override
    public final boolean p_Done() {
        if (m_image != null) {
            if (m_image.p_HasActions(512, true)) {
                return false;
            } else {
                m_image = null;
            }
        }
        return true;
    }
}
