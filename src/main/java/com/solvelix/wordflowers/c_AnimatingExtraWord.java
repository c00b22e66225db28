/*
 * Flies a copy of a word from its label to the centre of a parent node, shrinking it to 0.3 scale
 * over 0.5 s and fading it out over the last 0.1 s; a duplicate word counts for 0 instead of 1.
 */
package com.solvelix.wordflowers;

class c_AnimatingExtraWord extends c_AnimatingIconImage {
    boolean m_duplicate = false;
    c_LabelNode m_wordNode = null;

    public final c_AnimatingExtraWord m_AnimatingExtraWord_new(c_BaseNode p_parent, c_LabelNode p_sourceLabel, String p_word, boolean p_duplicate) {
        super.m_AnimatingIconImage_new3();
        m_amount = 1;
        float targetW = p_sourceLabel.p_AbsoluteWidth();
        float targetH = p_sourceLabel.p_AbsoluteHeight();
        // Centre of the source label in the parent's local space, matching the 0.5 anchor set
        // below: a label at absolute x 200, 100 wide, in a parent at x 50 gives 200.
        float targetX = p_sourceLabel.p_AbsoluteX() + targetW * 0.5f - p_parent.p_AbsoluteX();
        float targetY = p_sourceLabel.p_AbsoluteY() + targetH * 0.5f - p_parent.p_AbsoluteY();
        m_wordNode = c_LabelNode.m_CreateLabelNode(p_parent, 0, targetX, targetY, targetW, targetH, p_word, p_sourceLabel.p_FontName(), p_sourceLabel.p_FontSize(), 16777215, 0, 0, false, false, null);
        m_wordNode.p_FadeIn(0.0f, false);
        if (p_duplicate) {
            m_amount = 0;
            m_duplicate = p_duplicate;
        }
        m_wordNode.p_SetAnchor(0.5f, 0.5f);
        c_ScaleAction.m_CreateScaleAction2(m_wordNode, 0.3f, 0.3f, 0.5f, 2);
        c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_wordNode, p_parent.p_Width() * 0.5f, p_parent.p_Height() * 0.5f, -0.25f, 0.5f, 2);
        c_FadeAction.m_CreateFadeAction2(m_wordNode, 0.0f, 0.1f, 655362).p_Delayed(0.4f);
        return this;
    }
    public final c_AnimatingExtraWord m_AnimatingExtraWord_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }
    /**
     * Polled until true; once the label has no actions matching mask 512 the reference is dropped,
     * so later calls return true at once.
     */
    @Override
    public final boolean p_Done() {
        if (m_wordNode != null) {
            if (m_wordNode.p_HasActions(512, true)) {
                return false;
            } else {
                m_wordNode = null;
            }
        }
        return true;
    }
}
