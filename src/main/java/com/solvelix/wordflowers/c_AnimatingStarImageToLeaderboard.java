/*
 * Flies a star from a source node to the centre of a parent node over 0.75 s, scaling it so it
 * ends matching the parent's width, then fading it out from 0.6 s to 0.8 s.
 */
package com.solvelix.wordflowers;

class c_AnimatingStarImageToLeaderboard extends c_AnimatingIconImage {
    c_ImageNode m_image = null;

    public final c_AnimatingStarImageToLeaderboard m_AnimatingStarImageToLeaderboard_new(c_BaseNode p_parent, c_BaseNode p_source) {
        super.m_AnimatingIconImage_new3();
        m_amount = 1;
        float targetW = p_parent.p_AbsoluteWidth();
        p_parent.p_AbsoluteHeight();
        float sourceW = p_source.p_AbsoluteWidth() * 0.75f;
        float sourceH = p_source.p_AbsoluteHeight() * 0.75f;
        // The star starts at three quarters of the source's size, at the centre of that smaller
        // box in parent space.
        float sourceX = p_source.p_AbsoluteX() + sourceW * 0.5f - p_parent.p_AbsoluteX();
        float sourceY = p_source.p_AbsoluteY() + sourceH * 0.5f - p_parent.p_AbsoluteY();
        m_image = c_ImageNode.m_CreateImageNode2(p_parent, 0, sourceX, sourceY, sourceW, sourceH, "star", 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        m_image.p_FadeIn(0.0f, false);
        m_image.p_SetAnchor(0.5f, 0.5f);
        // Ratio of widths, applied to both axes: a 60-wide parent and an 80-wide source give
        // sourceW 60 and a scale of 1.
        float scaleAmount = targetW / sourceW;
        c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_image, p_parent.p_Width() * 0.5f, p_parent.p_Height() * 0.5f, -0.2f, 0.75f, 2);
        c_ScaleAction.m_CreateScaleAction2(m_image, scaleAmount, scaleAmount, 0.5f, 0).p_Delayed(0.25f);
        c_FadeAction.m_CreateFadeAction2(m_image, 0.0f, 0.2f, 655362).p_Delayed(0.6f);
        return this;
    }
    public final c_AnimatingStarImageToLeaderboard m_AnimatingStarImageToLeaderboard_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }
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
