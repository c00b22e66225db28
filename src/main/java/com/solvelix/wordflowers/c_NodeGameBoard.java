/*
 * Turns a level's letters into a ring of tappable labels on a round background and lets the player
 * trace a word by dragging across them. Touch-down and touch-move pass through p_CheckLetterTouch,
 * which finds the letter under the finger with p_GetLetterNodeInside and grows or backtracks the
 * ordered chain in m_touchLetterNodes. It rebuilds m_touchWord from that chain, and
 * p_UpdateTouchLettersVisual redraws the dots and curved links behind the letters. Touch-up hands
 * the word and its elapsed seconds to the game, animates the chain from the returned status, and
 * leaves it on screen until m_clearTouchLetterNodesTimer runs out in p_OnUpdate2. Layout is
 * recomputed by p_UpdateNodePlacements whenever the game, level, size or letter order changes.
 */
package com.solvelix.wordflowers;

class c_NodeGameBoard extends c_BaseNode {
    c_ImageNode m_bgNode = null;
    c_Game m_game = null;
    /**
     * Letter labels in slot order: the node at index i is drawn at the angle stored at index i of
     * m_letterAngles, and its UserInt holds that slot index.
     */
    c_EnStack97 m_letterNodes = new c_EnStack97().m_EnStack_new();
    /**
     * Distance from the board centre to each letter centre. It is recomputed by
     * p_UpdateNodePlacements and also bounds hit-testing in p_GetLetterNodeInside.
     */
    float m_letterPlaceRadius = 0.0f;
    float m_letterNodeRadius = 0.0f;
    /**
     * Slot angles in degrees, fixed when letters are created. Shuffling reorders m_letterNodes,
     * not this stack.
     */
    c_EnStack98 m_letterAngles = new c_EnStack98().m_EnStack_new();
    c_GameLevel m_level = null;
    /**
     * Set in p_Game to 0.9 raised to the number of letters above four.
     */
    float m_touchNeighborShrink = 1.0f;
    c_EnStack125 m_selectionCircles = new c_EnStack125().m_EnStack_new();
    c_EnStack126 m_selectionLines = new c_EnStack126().m_EnStack_new();
    /**
     * Letters selected by the current drag, in the order they were reached. A letter is pushed
     * only if it is not already present, so there are no duplicates.
     */
    c_EnStack97 m_touchLetterNodes = new c_EnStack97().m_EnStack_new();
    /**
     * Letter the finger was last over. m_touchedLetterNodeX/Y hold the board-local touch point
     * recorded at that moment, not the letter's position.
     */
    c_LabelNode m_touchedLetterNode = null;
    String m_touchWord = "";
    /**
     * Millisecond timestamp of the first selected letter; 0 means no word is in progress.
     */
    int m_wordStartTime = 0;
    float m_touchedLetterNodeX = 0.0f;
    float m_touchedLetterNodeY = 0.0f;
    float m_InactionTimer = 0.0f;
    /**
     * While positive, the finished chain stays visible; p_OnUpdate2 clears it when this reaches
     * zero.
     */
    float m_clearTouchLetterNodesTimer = 0.0f;

    c_NodeGameBoard() {
    }

    /**
     * Takes an instance from the pool, or builds one, then initialises it under the given parent
     * and panel.
     */
    public static c_NodeGameBoard m_CreateNodeGameBoard(c_BaseNode t_parent, int t_z, c_Panel t_panel) {
        c_NodeGameBoard t_ret = (c_NodeGameBoard) bb_std_lang.as(c_NodeGameBoard.class, c_NodeGameBoard.m_GetFromPool());
        t_ret.p_OnCreateNodeGameBoard(t_parent, t_z, t_panel);
        return t_ret;
    }

    /**
     * Reuses a pooled board for pool id 203 when one is available; otherwise constructs a fresh
     * one with that id.
     */
    public static Object m_GetFromPool() {
        c_Stack8 t_objPool = c_ObjectPool.m_GetPool(203);
        if (t_objPool.p_Length() > 0) {
            return t_objPool.p_Pop();
        }
        return new c_NodeGameBoard().m_NodeGameBoard_new(203);
    }

    public final c_NodeGameBoard m_NodeGameBoard_new(int t_objId) {
        super.m_BaseNode_new(t_objId);
        return this;
    }

    /**
     * Wraps an angle into the range -180 to 180 by whole turns, so angle differences can be
     * compared by absolute value. For example, 270 becomes -90 and -190 becomes 170.
     */
    public final float p_BoundedAngle(float t_angle) {
        while (t_angle > 180.0f) {
            t_angle -= 360.0f;
        }
        while (t_angle < -180.0f) {
            t_angle += 360.0f;
        }
        return t_angle;
    }

    /**
     * Updates the selected chain for a touch at screen coordinates. Staying on the same letter
     * only refreshes the recorded touch point. Reaching a new letter appends it, and reaching the
     * second-to-last letter of the chain removes the last one, which lets a drag backtrack.
     * Reaching any other already-selected letter changes neither the chain nor the sound.
     */
    public final int p_CheckLetterTouch(float t_touchX, float t_touchY) {
        c_LabelNode t_letterNode = p_GetLetterNodeInside(t_touchX, t_touchY);
        if (t_letterNode != null) {
            // Staying on the same letter only moves the reference point that p_GetLetterNodeInside
            // uses for its movement direction.
            if (this.m_touchedLetterNode == t_letterNode) {
                this.m_touchedLetterNodeX = t_touchX - p_AbsoluteX();
                this.m_touchedLetterNodeY = t_touchY - p_AbsoluteY();
            } else {
                if (!this.m_touchLetterNodes.p_Contains5(t_letterNode)) {
                    this.m_touchLetterNodes.p_Push813(t_letterNode);
                    // The sound name ends with the new chain length, so each added letter plays
                    // the next clip in the series.
                    c_SoundManager.m_PlaySound2("letter_select_0" + String.valueOf(this.m_touchLetterNodes.p_Length()), 0, 1.0f, 0, false, false);
                } else if (this.m_touchLetterNodes.p_Length() > 1 && t_letterNode == this.m_touchLetterNodes.p_Get8(this.m_touchLetterNodes.p_Length() - 2)) {
                    c_SoundManager.m_PlaySound2("letter_deselect_0" + String.valueOf(this.m_touchLetterNodes.p_Length()), 0, 1.0f, 0, false, false);
                    this.m_touchLetterNodes.p_Pop();
                }
                this.m_touchedLetterNode = t_letterNode;
                this.m_touchedLetterNodeX = t_touchX - p_AbsoluteX();
                this.m_touchedLetterNodeY = t_touchY - p_AbsoluteY();
                this.m_touchWord = "";
                // The word is rebuilt from the whole chain each time, so pushes and pops stay
                // consistent with the text.
                c_EnStackEnumerator20 t_iter = this.m_touchLetterNodes.p_ObjectEnumerator();
                while (t_iter.p_HasNext()) {
                    c_LabelNode t_n = t_iter.p_NextObject();
                    this.m_touchWord += t_n.p_Text();
                }
                // The timer starts only on the first letter and is not reset while the word grows;
                // an emptied word resets it to 0.
                if (this.m_touchWord.length() != 0) {
                    if (this.m_wordStartTime == 0) {
                        this.m_wordStartTime = bb_app.g_Millisecs();
                    }
                } else {
                    this.m_wordStartTime = 0;
                }
            }
        }
        // Redraws on every call, even when no letter was hit, so the trailing link keeps following
        // the finger.
        p_UpdateTouchLettersVisual();
        return 0;
    }

    @Override
    public final int p_Color() {
        return super.p_Color();
    }

    /**
     * Applies the colour to the board and then to each letter label.
     */
    @Override
    public final int p_Color2(int t_c) {
        super.p_Color2(t_c);
        c_EnStackEnumerator20 t_iter = this.m_letterNodes.p_ObjectEnumerator();
        while (t_iter.p_HasNext()) {
            c_LabelNode t_n = t_iter.p_NextObject();
            t_n.p_Color2(t_c);
        }
        return 0;
    }

    /**
     * Destroys the current letter labels and builds one label per character of the level's
     * letters. Their slot angles start at 180 degrees and advance evenly; five letters give 180,
     * 252, 324, 396 and 468.
     */
    public final int p_CreateLetterNodes() {
        c_EnStackEnumerator20 t_iter = this.m_letterNodes.p_ObjectEnumerator();
        while (t_iter.p_HasNext()) {
            c_LabelNode t_n = t_iter.p_NextObject();
            t_n.p_Destroy();
        }
        this.m_letterNodes.p_Clear();
        this.m_letterAngles.p_Clear();
        if (this.m_level != null) {
            // The angles are not wrapped; sine and cosine in p_UpdateNodePlacements handle values
            // past 360.
            float t_angleStep = 360.0f / ((float) this.m_level.p_Letters().length());
            // Letters take the level set's circle colour when a game is attached and 16777215
            // (0xFFFFFF) otherwise. m_level.m_Set is read in both cases.
            int t_circleColor = bb_enif.g_EnIf2(this.m_game != null, this.m_level.m_Set.m_CircleBgColor2, 16777215);
            int t_c_badge = 0;
            float t_angle = 180.0f;
            String t_letters = this.m_level.p_Letters();
            for (int t_c_badge2 = 0; t_c_badge2 < t_letters.length(); t_c_badge2++) {
                int t_cl = (int) t_letters.charAt(t_c_badge2);
                c_LabelNode t_n2 = c_LabelNode.m_CreateLabelNode(this, 0, 0.0f, 0.0f, p_Width(), p_Height(), String.valueOf((char) t_cl), "tile", 28.0f, t_circleColor, 0, 0, false, false, null);
                t_n2.p_SetAnchor(0.5f, 0.5f);
                t_n2.p_ScaleWithScreen(false);
                // Records the slot index, which p_Shuffle compares to detect whether any letter
                // moved.
                t_n2.p_UserInt(t_c_badge);
                this.m_letterNodes.p_Push813(t_n2);
                this.m_letterAngles.p_Push37(t_angle);
                t_n2.p_SingleCenteredTextMode(true);
                t_angle += t_angleStep;
                t_c_badge++;
            }
        }
        return 0;
    }

    /**
     * Adds a "word_lasso" dot of diameter 2 * radius, centred on the point. Local z -1 puts it
     * behind the letters and above the background at -2. The dot is tracked so the next redraw can
     * destroy it.
     */
    public final int p_CreateSelectionCircle(float t_x, float t_y, float t_radius) {
        c_ImageNode t_imgNode = c_ImageNode.m_CreateImageNode2(this, 0, t_x, t_y, t_radius * 2.0f, t_radius * 2.0f, "word_lasso", 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        t_imgNode.p_SetAnchor(0.5f, 0.5f);
        t_imgNode.p_LocalZ(-1);
        t_imgNode.p_Color2(c_AppColorAction.m_GetMidColor());
        this.m_selectionCircles.p_Push1010(t_imgNode);
        return 0;
    }

    /**
     * The control arguments are offsets: the first is added to the start point and the second to
     * the end point before they are passed to the curved line. The line is drawn behind the
     * letters and tracked for removal on the next redraw.
     */
    public final int p_CreateSelectionLine(float t_startX, float t_startY, float t_endX, float t_endY, float t_controlPoint1DX, float t_controlPoint1DY, float t_controlPoint2DX, float t_controlPoint2DY, float t_width) {
        float t_dx = t_startX - t_endX;
        float t_dy = t_startY - t_endY;
        float t_dist = (float) Math.sqrt(t_dx * t_dx + t_dy * t_dy);
        c_CurvedLineNode t_lineNode = c_CurvedLineNode.m_CreateCurvedLineNode(this, 0, t_startX, t_startY, t_startX + t_controlPoint1DX, t_startY + t_controlPoint1DY, t_endX + t_controlPoint2DX, t_endY + t_controlPoint2DY, t_endX, t_endY, t_width, 16777215);
        t_lineNode.p_LocalZ(-1);
        t_lineNode.p_Color2(c_AppColorAction.m_GetMidColor());
        this.m_selectionLines.p_Push1017(t_lineNode);
        return 0;
    }

    /**
     * Attaches the board to a game, or detaches it with null. The old game releases its board
     * reference only if that reference still points here, and the new game gets this board. The
     * level comes from the game. Letters, colours and layout are then rebuilt; passing the same
     * game returns at once and rebuilds nothing.
     */
    public final int p_Game(c_Game t_g) {
        if (this.m_game == t_g) {
            return 0;
        }
        if (this.m_game != null && this.m_game.p_BoardNode() == this) {
            this.m_game.p_BoardNode2(null);
        }
        this.m_game = t_g;
        if (this.m_game != null) {
            this.m_game.p_BoardNode2(this);
            // With a null game, m_level is left as it was, so p_CreateLetterNodes below still
            // recreates letters for the previous level.
            this.m_level = this.m_game.p_Level();
            p_CanParseTouch2(true);
            if (this.m_bgNode != null) {
                this.m_bgNode.p_SetAnchor(0.49f, 0.45f);
            }
        }
        p_CreateLetterNodes();
        int t_nNodes = this.m_letterNodes.p_Length();
        this.m_touchNeighborShrink = 1.0f;
        // Example: 6 letters multiply by 0.9 twice, giving 0.81; four or fewer keep 1.0.
        if (t_nNodes > 4) {
            for (int t_i = 4; t_i < t_nNodes; t_i++) {
                this.m_touchNeighborShrink *= 0.90f;
            }
        }
        p_UpdateColors2();
        p_UpdateNodePlacements(false);
        return 0;
    }

    /**
     * Returns the letter whose angular sector contains the touch, or null. A touch outside the
     * outer ring (place radius plus node radius) or inside 40% of the place radius hits nothing.
     * When a letter was already touched, the sector letter is accepted only if it also lies
     * closest to the finger's direction of travel, or the touch is near the ring.
     */
    public final c_LabelNode p_GetLetterNodeInside(float t_touchX, float t_touchY) {
        float t_radius = this.m_letterPlaceRadius + this.m_letterNodeRadius;
        float t_nLetterNodes = (float) this.m_letterNodes.p_Length();
        float t_width = p_Width();
        float t_height = p_Height();
        float t_centerX = t_width / 2.0f;
        float t_centerY = t_height / 2.0f;
        // Letter positions are board-local, so the screen touch is converted before any
        // comparison.
        float t_x = t_touchX - p_AbsoluteX();
        float t_y = t_touchY - p_AbsoluteY();
        float t_dx = t_x - t_centerX;
        float t_dy = t_y - t_centerY;
        float t_dist = (float) Math.sqrt(t_dx * t_dx + t_dy * t_dy);
        if (t_dist > t_radius) {
            return null;
        }
        if (t_dist < this.m_letterPlaceRadius * 0.40f) {
            return null;
        }
        c_LabelNode t_touchedLetterNode = null;
        // Predicts the intended target: the direction from the last recorded touch point to the
        // current one is compared with the direction from that point to each letter. The letter
        // with the smallest wrapped angle difference wins.
        if (this.m_touchedLetterNode != null) {
            float t_lastTouchX = this.m_touchedLetterNodeX;
            float t_lastTouchY = this.m_touchedLetterNodeY;
            float t_dx2 = t_x - t_lastTouchX;
            float t_dy2 = t_y - t_lastTouchY;
            // atan2 is called as (dx, dy), which measures angles from the +y axis. That matches
            // the sin-for-x and cos-for-y placement in p_UpdateNodePlacements.
            float t_angle = (float) (Math.atan2((double) t_dx2, (double) t_dy2) * bb_std_lang.R2D);
            c_EnStackEnumerator20 t_iter = this.m_letterNodes.p_ObjectEnumerator();
            float t_closestAngle = 0.0f;
            while (t_iter.p_HasNext()) {
                c_LabelNode t_n = t_iter.p_NextObject();
                float t_letterX = t_n.p_X();
                float t_letterY = t_n.p_Y();
                float t_dx22 = t_letterX - t_lastTouchX;
                float t_dy22 = t_letterY - t_lastTouchY;
                float t_sector = p_BoundedAngle((float) (Math.atan2((double) t_dx22, (double) t_dy22) * bb_std_lang.R2D) - t_angle);
                float t_sector2 = bb_math.g_Abs2(t_sector);
                if (t_touchedLetterNode == null || t_sector2 < t_closestAngle) {
                    t_touchedLetterNode = t_n;
                    t_closestAngle = t_sector2;
                }
            }
        }
        // Each letter owns a sector of 360/n degrees, so the touch must be within half of that
        // from a letter's direction. With 6 letters that is 30 degrees either side.
        float t_halfAngle = 180.0f / ((float) this.m_letterNodes.p_Length());
        float t_closestAngle2 = (float) (Math.atan2((double) t_dx, (double) t_dy) * bb_std_lang.R2D);
        c_LabelNode t_closestLetter = null;
        c_EnStackEnumerator20 t_iter2 = this.m_letterNodes.p_ObjectEnumerator();
        while (true) {
            if (!t_iter2.p_HasNext()) {
                break;
            }
            c_LabelNode t_n2 = t_iter2.p_NextObject();
            float t_dx3 = t_n2.p_X() - t_centerX;
            float t_dy3 = t_n2.p_Y() - t_centerY;
            // The first letter within the half-sector wins and ends the search.
            if (bb_math.g_Abs2(p_BoundedAngle(((float) (Math.atan2((double) t_dx3, (double) t_dy3) * bb_std_lang.R2D)) - t_closestAngle2)) <= t_halfAngle) {
                t_closestLetter = t_n2;
                break;
            }
        }
        // In the inner area (closer than place radius minus half a node radius), a sector letter
        // that disagrees with the predicted target is rejected. This stops the drag from crossing
        // the middle and selecting letters it passes over.
        if (t_touchedLetterNode == null || t_closestLetter == t_touchedLetterNode || t_dist >= this.m_letterPlaceRadius - this.m_letterNodeRadius * 0.5f) {
            return t_closestLetter;
        }
        return null;
    }

    public final c_EnStack97 p_LetterNodes() {
        return this.m_letterNodes;
    }

    /**
     * Switching level rebuilds and re-places the letters and clears the background image name; it
     * requires m_bgNode to exist already.
     */
    public final int p_Level2(c_GameLevel t_val) {
        if (this.m_level == t_val) {
            return 0;
        }
        this.m_level = t_val;
        p_CreateLetterNodes();
        p_UpdateNodePlacements(false);
        this.m_bgNode.p_ImageName2("");
        return 0;
    }

    /**
     * Sets up the base node at full size and adds the centred "word_well" background at local z
     * -2, below the selection visuals.
     */
    public final int p_OnCreateNodeGameBoard(c_BaseNode t_parent, int t_z, c_Panel t_panel) {
        super.p_OnCreate3(t_parent, t_z, t_panel, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215);
        this.m_bgNode = c_ImageNode.m_CreateImageNode2(this, 0, 0.0f, 0.0f, 1.0f, 1.0f, "word_well", 16777215, 0.0f, 0.0f, 1.0f, 1.0f, false);
        this.m_bgNode.p_SetAnchor(0.5f, 0.5f);
        this.m_bgNode.p_LocalZ(-2);
        p_UpdateNodePlacements(false);
        return 0;
    }

    @Override
    public final int p_OnDestroy() {
        // Detaching the game first runs the same rebuild as p_Game(null) while m_level is still
        // set. The fields below are then reset so a pooled instance starts from a clean state.
        p_Game(null);
        this.m_letterNodes.p_Clear();
        this.m_letterAngles.p_Clear();
        this.m_touchLetterNodes.p_Clear();
        this.m_touchedLetterNode = null;
        this.m_letterPlaceRadius = 0.0f;
        this.m_letterNodeRadius = 0.0f;
        this.m_selectionCircles.p_Clear();
        this.m_selectionLines.p_Clear();
        this.m_level = null;
        this.m_bgNode = null;
        this.m_touchWord = "";
        this.m_wordStartTime = 0;
        this.m_touchNeighborShrink = 1.0f;
        this.m_touchedLetterNodeX = 0.0f;
        this.m_touchedLetterNodeY = 0.0f;
        this.m_InactionTimer = 0.0f;
        return 0;
    }

    @Override
    public final int p_OnResize() {
        p_UpdateNodePlacements(false);
        if (p_Touched()) {
            p_UpdateTouchLettersVisual();
        }
        return 0;
    }

    @Override
    public final int p_OnTouch(float t_x, float t_y) {
        p_UpdateTouchLettersVisual();
        return 0;
    }

    @Override
    public final int p_OnTouchCancel() {
        this.m_touchLetterNodes.p_Clear();
        this.m_touchedLetterNode = null;
        this.m_touchWord = "";
        this.m_wordStartTime = 0;
        p_UpdateTouchLettersVisual();
        return 0;
    }

    @Override
    public final int p_OnTouchDown(float t_x, float t_y) {
        // A new touch during the post-word display clears the old chain immediately, so the new
        // word starts empty.
        if (this.m_clearTouchLetterNodesTimer > 0.0f) {
            this.m_clearTouchLetterNodesTimer = 0.0f;
            this.m_touchLetterNodes.p_Clear();
            p_UpdateTouchLettersVisual();
        }
        p_CheckLetterTouch(t_x, t_y);
        return 0;
    }

    @Override
    public final int p_OnTouchMove(float t_x, float t_y) {
        p_CheckLetterTouch(t_x, t_y);
        return 0;
    }

    @Override
    public final int p_OnTouchUp(float t_x, float t_y) {
        if (this.m_game != null) {
            // Elapsed time is sent in seconds. Statuses 1 and 3 pulse the chain; 2, 4 and 6 shake
            // it; 5 and any other value leave it as is.
            int t_status = this.m_game.p_PlayWord(this.m_touchWord, ((float) (bb_app.g_Millisecs() - this.m_wordStartTime)) * 0.001f);
            switch (t_status) {
                case 1:
                    p_PulseSelectedLetters();
                    break;
                case 2:
                    p_ShakeSelectedLetters();
                    break;
                case 3:
                    p_PulseSelectedLetters();
                    break;
                case 4:
                    p_ShakeSelectedLetters();
                    break;
                case 5:
                    break;
                case 6:
                    p_ShakeSelectedLetters();
                    break;
            }
        }
        // The chain itself is kept so the pulse or shake stays visible for 0.2 seconds. Only the
        // word, start time and current letter are reset now.
        this.m_clearTouchLetterNodesTimer = 0.2f;
        this.m_touchWord = "";
        this.m_wordStartTime = 0;
        this.m_touchedLetterNode = null;
        p_UpdateTouchLettersVisual();
        return 0;
    }

    @Override
    public final int p_OnUpdate2(float t_dt) {
        // Counts the display timer down by frame time and clears the chain once it reaches zero or
        // below.
        if (this.m_clearTouchLetterNodesTimer > 0.0f) {
            this.m_clearTouchLetterNodesTimer -= t_dt;
            if (this.m_clearTouchLetterNodesTimer <= 0.0f) {
                this.m_clearTouchLetterNodesTimer = 0.0f;
                this.m_touchLetterNodes.p_Clear();
                p_UpdateTouchLettersVisual();
            }
        }
        // m_InactionTimer accumulates seconds without a touch and resets to zero while the board
        // is touched.
        if (!p_Touched()) {
            this.m_InactionTimer += t_dt;
        } else {
            this.m_InactionTimer = 0.0f;
        }
        return 0;
    }

    public final int p_PulseSelectedLetters() {
        c_EnStackEnumerator20 t_iter = this.m_touchLetterNodes.p_ObjectEnumerator();
        while (t_iter.p_HasNext()) {
            c_LabelNode t_n = t_iter.p_NextObject();
            t_n.p_Pulse(0.25f, 1.25f, 0);
        }
        return 0;
    }

    public final int p_ShakeSelectedLetters() {
        c_EnStackEnumerator20 t_iter = this.m_touchLetterNodes.p_ObjectEnumerator();
        while (t_iter.p_HasNext()) {
            c_LabelNode t_n = t_iter.p_NextObject();
            t_n.p_Shake(0.1f, 0.05f, 0);
        }
        return 0;
    }

    /**
     * Draws letters at random out of a copy of the stack, assigns each its new slot index, and
     * repeats the whole draw while no letter changed slot. Placement is then refreshed, with
     * optional animation.
     */
    public final int p_Shuffle(boolean t_animate) {
        boolean t_moved;
        do {
            t_moved = false;
            c_EnStack97 t_fromArray = (c_EnStack97) bb_std_lang.as(c_EnStack97.class, new c_EnStack97().m_EnStack_new3(this.m_letterNodes.p_ToArray2(0)));
            t_fromArray.p_FastAddRemove(true);
            this.m_letterNodes.p_Clear();
            int t_c_badge = 0;
            while (!t_fromArray.p_IsEmpty()) {
                int t_i = (int) bb_random.g_Rnd3((float) t_fromArray.p_Length());
                c_LabelNode t_n = t_fromArray.p_Get8(t_i);
                // Any letter landing in a slot other than its stored one marks the shuffle as a
                // visible change.
                if (t_n.p_UserInt2() != t_c_badge) {
                    t_moved = true;
                }
                t_n.p_UserInt(t_c_badge);
                this.m_letterNodes.p_Push813(t_n);
                t_fromArray.p_Remove(t_i);
                t_c_badge++;
            }
        } while (!t_moved);
        // Node i now moves to the fixed angle i, so the reordered stack becomes the new on-screen
        // arrangement.
        p_UpdateNodePlacements(t_animate);
        return 0;
    }

    @Override
    public final boolean p_TouchCheck(float t_x, float t_y) {
        if (this.m_game == null || this.m_game.p_Finished()) {
            return false;
        }
        return super.p_TouchCheck(t_x, t_y);
    }

    public final c_EnStack97 p_TouchLetterNodes() {
        return this.m_touchLetterNodes;
    }

    public final String p_TouchWord() {
        return this.m_touchWord;
    }

    public final int p_TouchWord2(String t_val) {
        this.m_touchWord = t_val;
        return 0;
    }

    public final int p_UpdateColors2() {
        if (this.m_game != null) {
            // A circle background colour of 0 picks the dark glass image, and any other value the
            // light one. Letters take the set's second circle colour, and the selection is
            // redrawn.
            if (this.m_level.m_Set.m_CircleBgColor == 0) {
                this.m_bgNode.p_ImageName2("word_well_glass_dark");
            } else {
                this.m_bgNode.p_ImageName2("word_well_glass_light");
            }
            c_EnStackEnumerator20 t_iter = this.m_letterNodes.p_ObjectEnumerator();
            while (t_iter.p_HasNext()) {
                c_LabelNode t_n = t_iter.p_NextObject();
                t_n.p_Color2(this.m_level.m_Set.m_CircleBgColor2);
            }
            p_UpdateTouchLettersVisual();
        }
        return 0;
    }

    /**
     * Sizes the background and places the letters on a ring. The base radius is half the smaller
     * of width and height. For example, with a game, a 400x300 board and 5 letters: radius 150,
     * node size 2*pi*150/5 ≈ 188.5, halved to 94.25 and capped to 90. Node radius becomes 49.5,
     * place radius 100.5 and label size 72. The first letter, at 180 degrees, lands at (200,
     * 49.5).
     */
    public final int p_UpdateNodePlacements(boolean t_animate) {
        float t_width = p_Width();
        float t_height = p_Height();
        float t_radius = bb_enif.g_EnIf3(t_width > t_height, t_height, t_width) * 0.5f;
        float t_centerX = t_width * 0.5f;
        float t_centerY = t_height * 0.5f;
        // Without a game the background is a square 2.5% larger than the circle; with a game it is
        // stretched to 109.5% wide and 112.5% tall.
        if (this.m_game == null) {
            this.m_bgNode.p_SetSize(1.025f * (t_radius * 2.0f), t_radius * 2.0f * 1.025f);
        } else {
            this.m_bgNode.p_SetSize(1.095f * (t_radius * 2.0f), t_radius * 2.0f * 1.125f);
        }
        this.m_bgNode.p_SetPosition(t_centerX, t_centerY);
        int t_nLetters = this.m_letterNodes.p_Length();
        // With no letters the method returns after sizing the background, and both radii keep
        // their previous values.
        if (t_nLetters == 0) {
            return 0;
        }
        // Without a game the ring sits nearer the centre, at 48%, 50% or 53% of the radius
        // depending on letter count.
        if (this.m_game != null) {
            this.m_letterPlaceRadius = t_radius;
        } else if (t_nLetters <= 4) {
            this.m_letterPlaceRadius = 0.48f * t_radius;
        } else if (t_nLetters < 7) {
            this.m_letterPlaceRadius = t_radius * 0.5f;
        } else {
            this.m_letterPlaceRadius = 0.53f * t_radius;
        }
        // Each letter gets an equal share of the ring's circumference.
        float t_letterNodeSize = (2.0f * 3.1415927f * this.m_letterPlaceRadius) / ((float) t_nLetters);
        if (this.m_game != null) {
            t_letterNodeSize *= 0.5f;
            if (t_letterNodeSize > 0.60f * t_radius) {
                t_letterNodeSize = t_radius * 0.60f;
            }
        } else if (t_letterNodeSize > (t_radius - this.m_letterPlaceRadius) * 1.40f) {
            t_letterNodeSize = (t_radius - this.m_letterPlaceRadius) * 1.40f;
        }
        float t_letterImageSize = t_letterNodeSize / 1.8f;
        if (this.m_game != null) {
            this.m_letterNodeRadius = t_letterNodeSize * 0.55f;
            // Pulling the ring in by the node radius keeps the letters inside the circle.
            // m_letterPlaceRadius is reassigned at the top of each call, so repeated calls do not
            // shrink it further.
            this.m_letterPlaceRadius -= this.m_letterNodeRadius;
            t_letterImageSize = t_letterNodeSize * 0.80f;
        } else {
            this.m_letterNodeRadius = t_letterImageSize;
        }
        for (int t_i = 0; t_i < t_nLetters; t_i++) {
            c_LabelNode t_n = this.m_letterNodes.p_Get8(t_i);
            // Sine gives x and cosine gives y, so 180 degrees puts a letter at centerY minus the
            // radius and the angles advance from there.
            float t_x = t_centerX + this.m_letterPlaceRadius * ((float) Math.sin((double) (this.m_letterAngles.p_Get8(t_i) * bb_std_lang.D2R)));
            float t_y = t_centerY + this.m_letterPlaceRadius * ((float) Math.cos((double) (this.m_letterAngles.p_Get8(t_i) * bb_std_lang.D2R)));
            t_n.p_FontSize2(t_letterImageSize);
            t_n.p_SetSize(t_letterImageSize, t_letterImageSize);
            // When animated, each letter moves along a curve to its slot and spins a full turn;
            // otherwise it jumps there directly.
            if (t_animate) {
                c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_n, t_x, t_y, 0.30f, 0.40f, 2);
                c_RotationAction.m_CreateRotationAction2(t_n, 360.0f, 0.40f, 3);
            } else {
                t_n.p_SetPosition(t_x, t_y);
            }
        }
        return 0;
    }

    /**
     * Destroys all previous dots and links, then redraws the chain: a dot on each selected letter,
     * a curved link between consecutive letters and, unless every letter is selected, a link and
     * dot reaching to the current touch point.
     */
    public final int p_UpdateTouchLettersVisual() {
        while (this.m_selectionCircles.p_IsNotEmpty()) {
            this.m_selectionCircles.p_Pop().p_Destroy();
        }
        while (this.m_selectionLines.p_IsNotEmpty()) {
            this.m_selectionLines.p_Pop().p_Destroy();
        }
        // Dot radius is 16% of the letter node radius; links are drawn twice as wide as that
        // radius.
        float t_radius = this.m_letterNodeRadius * 0.20f * 0.80f;
        c_EnStack98 t_plusHalfAngleDXes = new c_EnFloatStack().m_EnFloatStack_new3();
        c_EnStack98 t_plusHalfAngleDYes = new c_EnFloatStack().m_EnFloatStack_new3();
        float t_halfAngleMult = 0.0f;
        // The bend strength depends on the total letter count; counts outside 3 to 8 leave it 0,
        // which gives links with no bend.
        int t_nLetters = this.m_letterNodes.p_Length();
        if (t_nLetters == 3) {
            t_halfAngleMult = 1.0f;
        } else if (t_nLetters == 4) {
            t_halfAngleMult = 0.90f;
        } else if (t_nLetters == 5) {
            t_halfAngleMult = 0.75f;
        } else if (t_nLetters == 6) {
            t_halfAngleMult = 0.68f;
        } else if (t_nLetters == 7) {
            t_halfAngleMult = 0.60f;
        } else if (t_nLetters == 8) {
            t_halfAngleMult = 0.55f;
        }
        float t_dx = 0.0f;
        float t_dy = 0.0f;
        int t_nTouchedLetters = this.m_touchLetterNodes.p_Length();
        if (t_nTouchedLetters > 0) {
            c_BaseNode t_prev = this.m_touchLetterNodes.p_Get8(0);
            if (t_nTouchedLetters > 1) {
                t_plusHalfAngleDXes.p_Push37(0.0f);
                t_plusHalfAngleDYes.p_Push37(0.0f);
                // Computes, for each selected letter after the first, a bend offset from its two
                // neighbours. Each step takes the unit vector pointing back from the current
                // letter to the previous one. The final step points at the finger instead, so the
                // last letter's bend follows the drag.
                for (int t_i = 1; t_i <= t_nTouchedLetters; t_i++) {
                    c_BaseNode t_cur = this.m_touchLetterNodes.p_Get8(t_i);
                    float t_dx2;
                    float t_dy2;
                    if (t_i < t_nTouchedLetters) {
                        t_dx2 = t_prev.p_X() - t_cur.p_X();
                        t_dy2 = t_prev.p_Y() - t_cur.p_Y();
                    } else if (t_nTouchedLetters >= this.m_letterNodes.p_Length()) {
                        break;
                    } else {
                        t_dx2 = t_prev.p_X() - (c_EngineApp.m_GetTouchX(0) - p_AbsoluteX());
                        t_dy2 = t_prev.p_Y() - (c_EngineApp.m_GetTouchY(0) - p_AbsoluteY());
                    }
                    float t_dist = (float) Math.sqrt(t_dx2 * t_dx2 + t_dy2 * t_dy2);
                    float t_curDX = t_dx2 / t_dist;
                    float t_curDY = t_dy2 / t_dist;
                    // Adding the two backward unit vectors gives the backward tangent at the
                    // previous letter. It is scaled by node radius times the bend multiplier and
                    // stored for that letter; index 0 holds a zero offset.
                    if (t_i > 1) {
                        // bisect the previous and current segment directions
                        float t_hdx = t_dx + t_curDX;
                        float t_hdy = t_dy + t_curDY;
                        float t_hdist = (float) Math.sqrt(t_hdx * t_hdx + t_hdy * t_hdy);
                        t_plusHalfAngleDXes.p_Push37((t_hdx / t_hdist) * this.m_letterNodeRadius * t_halfAngleMult);
                        t_plusHalfAngleDYes.p_Push37((t_hdy / t_hdist) * this.m_letterNodeRadius * t_halfAngleMult);
                    }
                    t_dx = t_curDX;
                    t_dy = t_curDY;
                    t_prev = t_cur;
                }
            }
            c_BaseNode t_prev2 = this.m_touchLetterNodes.p_Get8(0);
            p_CreateSelectionCircle(t_prev2.p_X(), t_prev2.p_Y(), t_radius);
            // A letter's tangent is used as the end control of the link coming into it. Its
            // negation is the start control of the link leaving it, so the curve passes through
            // each letter without a corner.
            float t_lastPlusHalfAngleDX = -t_plusHalfAngleDXes.p_Get8(0);
            float t_lastPlusHalfAngleDY = -t_plusHalfAngleDYes.p_Get8(0);
            for (int t_i2 = 1; t_i2 < t_nTouchedLetters; t_i2++) {
                c_BaseNode t_cur2 = this.m_touchLetterNodes.p_Get8(t_i2);
                float t_plusHalfAngleDX = t_plusHalfAngleDXes.p_Get8(t_i2);
                float t_plusHalfAngleDY = t_plusHalfAngleDYes.p_Get8(t_i2);
                p_CreateSelectionLine(t_prev2.p_X(), t_prev2.p_Y(), t_cur2.p_X(), t_cur2.p_Y(), t_lastPlusHalfAngleDX, t_lastPlusHalfAngleDY, t_plusHalfAngleDX, t_plusHalfAngleDY, t_radius * 2.0f);
                p_CreateSelectionCircle(t_cur2.p_X(), t_cur2.p_Y(), t_radius);
                t_lastPlusHalfAngleDX = -t_plusHalfAngleDX;
                t_lastPlusHalfAngleDY = -t_plusHalfAngleDY;
                t_prev2 = t_cur2;
            }
            // The trailing link is shown only while more letters remain to select; its end control
            // is zero, so it reaches the finger straight.
            if (t_nTouchedLetters < this.m_letterNodes.p_Length()) {
                float t_touchX2 = c_EngineApp.m_GetTouchX(0) - p_AbsoluteX();
                float t_touchY2 = c_EngineApp.m_GetTouchY(0) - p_AbsoluteY();
                float t_dx4 = t_prev2.p_X() - t_touchX2;
                float t_dy4 = t_prev2.p_Y() - t_touchY2;
                float t_dist3 = (float) Math.sqrt(t_dx4 * t_dx4 + t_dy4 * t_dy4);
                float t_upDX = t_lastPlusHalfAngleDX;
                float t_upDY = t_lastPlusHalfAngleDY;
                float t_upDist = (float) Math.sqrt(t_upDX * t_upDX + t_upDY * t_upDY);
                // Caps the start bend when it is longer than half the distance to the finger. For
                // example, a length of 40 with the finger 50 away and a 0.75 multiplier is
                // rescaled to 50 * 0.75 * 0.5 = 18.75.
                if (t_upDist > t_dist3 * 0.50f) {
                    float t_upMult = (t_dist3 * t_halfAngleMult * 0.50f) / t_upDist;
                    t_lastPlusHalfAngleDX = t_upDX * t_upMult;
                    t_lastPlusHalfAngleDY = t_upDY * t_upMult;
                }
                p_CreateSelectionLine(t_prev2.p_X(), t_prev2.p_Y(), t_touchX2, t_touchY2, t_lastPlusHalfAngleDX, t_lastPlusHalfAngleDY, 0.0f, 0.0f, t_radius * 2.0f);
                p_CreateSelectionCircle(c_EngineApp.m_GetTouchX(0) - p_AbsoluteX(), c_EngineApp.m_GetTouchY(0) - p_AbsoluteY(), t_radius);
            }
        }
        return 0;
    }

    /**
     * Returns the same text as p_TouchWord: the letters selected so far, or an empty string once
     * the word has been submitted or cancelled.
     */
    public final String p_Word() {
        return this.m_touchWord;
    }
}
