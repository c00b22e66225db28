/*
 * Animates a coin icon from a given absolute point to the centre of its parent node, with an
 * optional count label and sparkle trail, ending in a fade and a delayed coin sound. A positive
 * start delay adds a quick random scatter from the start point and staggers the flight, so coins
 * created with different delays spread out.
 */
package com.solvelix.wordflowers;

class c_AnimatingCoinImage extends c_AnimatingIconImage {
    public final c_AnimatingCoinImage m_AnimatingCoinImage_new(c_BaseNode p_parent, int p_coins, String p_image, float p_targetX, float p_targetY, float p_targetWidth, float p_targetHeight, float p_holdDelay, float p_startDelay, boolean p_showCount, boolean p_sparkle) {
        super.m_AnimatingIconImage_new3();
        m_amount = p_coins;
        float targetX = p_parent.p_AbsoluteX();
        float targetY = p_parent.p_AbsoluteY();
        float targetW = p_parent.p_Width();
        float targetH = p_parent.p_Height();
        // p_targetX and p_targetY are the starting point, converted into the parent's local space;
        // the node later moves to the parent's centre. It is sized to the parent and scaled down
        // to p_targetWidth by p_targetHeight, e.g. a 40-wide start in a 200-wide parent scales by
        // 0.2.
        float sourceX = p_targetX - targetX;
        float sourceY = p_targetY - targetY;
        float scaleW = p_targetWidth / p_parent.p_Width();
        float scaleH = p_targetHeight / p_parent.p_Height();
        m_imageNode = c_ImageNode.m_CreateImageNode2(p_parent, 0, sourceX, sourceY, targetW, targetH, ((p_showCount && (m_amount > 1)) ? "coin_empty" : p_image), 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        m_imageNode.p_SetAnchor(0.5f, 0.5f);
        m_imageNode.p_SetScale(scaleW, scaleH);
        if (p_showCount && (m_amount > 1)) {
            c_LabelNode.m_CreateLabelNode(m_imageNode, 0, 0.0f, 0.0f, targetW, targetH, String.valueOf(m_amount), "num", targetH * 0.6f, 6176267, 0, 0, false, false, null).p_ScaleWithScreen(false);
        }
        if (p_sparkle) {
            c_Panel pan = p_parent.p_ManagedPanel2();
            c_ParticleNode.m_CreateParticleNode2(m_imageNode, 0, targetW / 2.0f, targetH / 2.0f, "wsfx_sparkletrail01", pan.p_GetSizeDeltaScaleX(), pan.p_GetSizeDeltaScaleY()).p_LocalZ(-1);
        }
        float holdTime = 0.7f;
        float arc = 0.2f;
        // The curve bends the other way when vertical travel dominates: sourceX 100 and sourceY 60
        // give 120 > 100, so arc becomes -0.2.
        if (bb_math.g_Abs2(sourceY * 2.0f) > bb_math.g_Abs2(sourceX)) {
            arc = -arc;
        }
        if (p_startDelay > 0.0f) {
            arc += (bb_random.g_Rnd3(0.6f) - 0.3f) * arc;
            holdTime = 0.7f + (bb_random.g_Rnd3(0.3f) - 0.1f);
            m_imageNode.p_Visible(false);
            c_FadeAction.m_CreateFadeAction2(m_imageNode, 1.0f, 0.1f, 65538);
            float ang = bb_random.g_Rnd3(360.0f);
            float sx = (float)Math.sin((ang) * bb_std_lang.D2R) * p_targetWidth * bb_random.g_Rnd3(1.5f);
            float sy = (float)Math.cos((ang) * bb_std_lang.D2R) * p_targetWidth * bb_random.g_Rnd3(1.5f);
            c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_imageNode, sourceX + sx, sourceY + sy, 0.4f, 0.2f, 2);
        } else {
            arc += (bb_random.g_Rnd3(0.6f) - 0.3f) * arc;
            holdTime = 0.7f + (bb_random.g_Rnd3(0.2f) - 0.1f);
        }
        // p_holdDelay serves as the end scale; flight, scaling and fade-out all wait for
        // p_startDelay, and the fade and sound both finish when the move does.
        c_ScaleAction.m_CreateScaleAction2(m_imageNode, p_holdDelay, p_holdDelay, holdTime, 2).p_Delayed(p_startDelay);
        c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_imageNode, targetW / 2.0f, targetH / 2.0f, arc, holdTime, 2).p_Delayed(p_startDelay);
        c_FadeAction.m_CreateFadeAction2(m_imageNode, 0.0f, 0.1f, 655362).p_Delayed(p_startDelay + holdTime - 0.1f);
        c_SoundManager.m_DelaySound("ui_coin", p_startDelay + holdTime, 0, 0, false, 0, null, null);
        return this;
    }
    public final c_AnimatingCoinImage m_AnimatingCoinImage_new2() {
        super.m_AnimatingIconImage_new3();
        return this;
    }
}
