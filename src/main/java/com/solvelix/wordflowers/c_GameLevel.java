/*
 * Holds one word-grid puzzle: its letter pool, grid size and a list of placed words, each with a
 * row, column, direction and bonus flag. Levels are built from a compact id string
 * (p_ParseUniqueId), from a full or compact JSON object (p_OnLoad), or by copying another level
 * (p_Clone), and written back with p_CreateJson, p_CreateSmallJson or p_Save. Crossing counts and
 * a difficulty score are derived from the placements and cached in fields that word-editing
 * methods reset to -1. m_Compare ranks two levels by shape and layout.
 */
package com.solvelix.wordflowers;

class c_GameLevel {
    /**
     * Name used as the last path segment when p_Save writes this level to Firebase.
     */
    String m_name = "";
    c_GameLevelSet m_Set = null;
    /**
     * Assigned by m_GameLevel_new2 before p_Clone runs, so it is already set when p_Letters2 calls
     * the track hooks.
     */
    boolean m_trackable = true;
    /**
     * Letter pool; read through p_Letters and assigned through p_Letters2 so the assignment passes
     * through p_UnTrack and p_Track.
     */
    String m_letters = "";
    int m_RowCount = 0;
    int m_ColCount = 0;
    int m_Status = 0;
    int m_TrackingId = 0;
    int m_SpecialMode = 0;
    /**
     * Entry i of m_Words, m_WordRows, m_WordCols, m_Horizontal and m_Bonus together describe one
     * placed word; p_CheckValidity, p_Clear and p_LongWordGameModeFixup change all five together
     * to keep the indexes aligned.
     */
    c_StringEnStack m_Words = new c_StringEnStack().m_StringEnStack_new3();
    c_IntEnStack m_WordRows = new c_IntEnStack().m_IntEnStack_new3();
    c_IntEnStack m_WordCols = new c_IntEnStack().m_IntEnStack_new3();
    c_BoolEnStack m_Horizontal = new c_BoolEnStack().m_BoolEnStack_new3();
    c_BoolEnStack m_Bonus = new c_BoolEnStack().m_BoolEnStack_new3();
    boolean m_SoloEvent = false;
    int m_SoloEventId = 0;
    int m_SoloEventFromSetId = 0;
    /**
     * Stays -1 unless assigned elsewhere; p_GetNextLevel uses the veteran path only when this is
     * above 0.
     */
    int m_VeteranId = -1;
    /**
     * Zero-based position of the level in its set; shown as m_Id + 1 by p_GetDailyDay and
     * p_LevelName.
     */
    int m_Id = 0;
    /**
     * Cache for p_LetterCrosses; -1 means not computed, and methods that change the word list
     * reset it to -1.
     */
    int m_letterCrosses = -1;
    int m_firstLetterCrosses = -1;
    /**
     * Cache for p_GetDifficulty, using the same -1 rule as m_letterCrosses.
     */
    int m_difficulty = -1;
    /**
     * Set to true at the end of every p_OnLoad call, including a call with a null object.
     */
    boolean m_loaded = false;
    int m_GameId = 0;

    /**
     * Indexed by word length in p_GetDifficulty; these static arrays have no initializer here, so
     * they must be assigned before the first difficulty is computed.
     */
    static int[] m_LENGTH_RATING;
    /**
     * Indexed by the c_WordCheck rating after it is capped at 10, so it needs at least 11 entries.
     */
    static int[] m_COMMONALITY_RATING;

    // Orders levels by aspect ratio, grid size, word count, then word placement and spelling.
    public static int m_Compare(c_GameLevel t_level1, c_GameLevel t_level2) {
        // Null levels sort after every real level; two nulls compare equal.
        if (t_level1 == null && t_level2 == null) {
            return 0;
        }
        if (t_level2 == null) {
            return -1;
        }
        if (t_level1 == null) {
            return 1;
        }
        float t_aspectRatio1 = t_level1.m_ColCount / (float) t_level1.m_RowCount;
        float t_aspectRatio2 = t_level2.m_ColCount / (float) t_level2.m_RowCount;
        // Distance of cols/rows from 1.2, less a tolerance of 0.2 and floored at 0, so any ratio
        // from 1.0 to 1.4 scores 0; e.g. 8 cols by 4 rows gives |1.2 - 2.0| - 0.2 = 0.6 and sorts
        // after a 6 by 5 grid.
        float t_gapAspect1 = bb_math.g_Abs2(1.2f - t_aspectRatio1) - 0.2f;
        float t_gapAspect2 = bb_math.g_Abs2(1.2f - t_aspectRatio2) - 0.2f;
        if (t_gapAspect1 < 0.0f) {
            t_gapAspect1 = 0.0f;
        }
        if (t_gapAspect2 < 0.0f) {
            t_gapAspect2 = 0.0f;
        }
        if (t_gapAspect1 < t_gapAspect2) {
            return -1;
        }
        if (t_gapAspect2 < t_gapAspect1) {
            return 1;
        }
        // Rows plus columns minus crossing count; fewer of these sorts first.
        int t_gridSquares1 = (t_level1.m_RowCount + t_level1.m_ColCount) - t_level1.p_LetterCrosses();
        int t_gridSquares2 = (t_level2.m_RowCount + t_level2.m_ColCount) - t_level2.p_LetterCrosses();
        if (t_gridSquares1 < t_gridSquares2) {
            return -1;
        }
        if (t_gridSquares2 < t_gridSquares1) {
            return 1;
        }
        int t_count1 = t_level1.m_Words.p_Length();
        int t_count2 = t_level2.m_Words.p_Length();
        if (t_count1 < t_count2) {
            return -1;
        }
        if (t_count2 < t_count1) {
            return 1;
        }
        // Sums each word's row, adding odd rows and subtracting even ones; e.g. rows 1, 2, 3 give
        // +1 - 2 + 3 = 2.
        int t_rowValue1 = 0;
        int t_rowValue2 = 0;
        // Both levels have the same word count at this point, so t_count1 bounds the indexes for
        // both.
        for (int t_i = 0; t_i < t_count1; t_i = t_i + 1) {
            int t_a = t_level1.m_WordRows.p_Get8(t_i);
            int t_b = t_level2.m_WordRows.p_Get8(t_i);
            if (t_a % 2 == 1) {
                t_rowValue1 += t_a;
            } else {
                t_rowValue1 -= t_a;
            }
            if (t_b % 2 == 1) {
                t_rowValue2 += t_b;
            } else {
                t_rowValue2 -= t_b;
            }
        }
        if (t_rowValue1 < t_rowValue2) {
            return -1;
        }
        if (t_rowValue2 < t_rowValue1) {
            return 1;
        }
        // The column pass adds onto the totals left by the row pass rather than starting again
        // from zero.
        for (int t_i2 = 0; t_i2 < t_count1; t_i2 = t_i2 + 1) {
            int t_a2 = t_level1.m_WordCols.p_Get8(t_i2);
            int t_b2 = t_level2.m_WordCols.p_Get8(t_i2);
            if (t_a2 % 2 == 1) {
                t_rowValue1 += t_a2;
            } else {
                t_rowValue1 -= t_a2;
            }
            if (t_b2 % 2 == 1) {
                t_rowValue2 += t_b2;
            } else {
                t_rowValue2 -= t_b2;
            }
        }
        if (t_rowValue1 < t_rowValue2) {
            return -1;
        }
        if (t_rowValue2 < t_rowValue1) {
            return 1;
        }
        // Final tie-break walks the words in order, comparing row, column, then direction with
        // horizontal first, then case-insensitive spelling.
        for (int t_i3 = 0; t_i3 < t_count1; t_i3 = t_i3 + 1) {
            int t_a3 = t_level1.m_WordRows.p_Get8(t_i3);
            int t_b3 = t_level2.m_WordRows.p_Get8(t_i3);
            if (t_a3 < t_b3) {
                return -1;
            }
            if (t_b3 < t_a3) {
                return 1;
            }
            int t_a4 = t_level1.m_WordCols.p_Get8(t_i3);
            int t_b4 = t_level2.m_WordCols.p_Get8(t_i3);
            if (t_a4 < t_b4) {
                return -1;
            }
            if (t_b4 < t_a4) {
                return 1;
            }
            boolean t_a5 = t_level1.m_Horizontal.p_Get8(t_i3);
            boolean t_b5 = t_level2.m_Horizontal.p_Get8(t_i3);
            if (t_a5 != t_b5) {
                if (t_a5) {
                    return -1;
                }
                if (t_b5) {
                    return 1;
                }
            }
            int t_spellValue = t_level1.m_Words.p_Get8(t_i3).toUpperCase().compareTo(t_level2.m_Words.p_Get8(t_i3).toUpperCase());
            if (t_spellValue != 0) {
                return t_spellValue;
            }
        }
        return 0;
    }

    /**
     * Names the level and ties it to its set; the word lists start empty.
     */
    public final c_GameLevel m_GameLevel_new(String t_name, c_GameLevelSet t_set) {
        this.m_name = t_name;
        this.m_Set = t_set;
        return this;
    }

    /**
     * Copies another level through p_Clone after first storing the trackable flag.
     */
    public final c_GameLevel m_GameLevel_new2(c_GameLevel t_clone, boolean t_trackable) {
        this.m_trackable = t_trackable;
        p_Clone(t_clone);
        return this;
    }

    /**
     * Builds a level from an id string in the format p_ParseUniqueId reads.
     */
    public final c_GameLevel m_GameLevel_new3(String t_id) {
        p_ParseUniqueId(t_id);
        return this;
    }

    public final c_GameLevel m_GameLevel_new4() {
        return this;
    }

    /**
     * Pushes the word onto m_Words only if absent, so duplicates are ignored; the cached crossing
     * and difficulty values are reset either way.
     */
    public final int p_AddWord(String t_word) {
        if (!m_Words.p_Contains(t_word)) {
            m_Words.p_Push(t_word);
        }
        this.m_letterCrosses = -1;
        this.m_firstLetterCrosses = -1;
        this.m_difficulty = -1;
        return 0;
    }


    public final boolean p_CheckValidity() {
        // Runs the word finder on this level's letters and keeps only placed words it can form.
        String t_letters = p_Letters();
        c_GameLevelWordFinder.m_Start(t_letters, false);
        c_EnMap30 t_foundWordMap = c_GameLevelWordFinder.m_GetWordsFound();
        if (t_foundWordMap != null) {
            boolean t_changed = false;
            c_EnStack45 t_existingWords = new c_StringEnStack().m_StringEnStack_new3();
            c_EnValueEnumerator10 t_enumerator = t_foundWordMap.p_Values().p_ObjectEnumerator();
            // Collects found words in upper case, so a placed word survives only if it is stored
            // in upper case.
            while (t_enumerator.p_HasNext()) {
                t_existingWords.p_Push(t_enumerator.p_NextObject().m_Word.toUpperCase());
            }
            // Walks from the last index down so removing an entry never shifts an index still to
            // be visited; all five stacks lose the same index.
            for (int t_i = m_Words.p_Length() - 1; t_i >= 0; t_i = t_i + -1) {
                String t_word = m_Words.p_Get8(t_i);
                if (!t_existingWords.p_Contains(t_word)) {
                    m_Words.p_Remove(t_i);
                    m_WordRows.p_Remove(t_i);
                    m_WordCols.p_Remove(t_i);
                    m_Horizontal.p_Remove(t_i);
                    m_Bonus.p_Remove(t_i);
                    t_changed = true;
                }
            }
            // Returns true when at least one word was removed.
            return t_changed;
        }
        // When the finder returns no map, every placed word is dropped and the result is true,
        // unless the level had no words.
        if (!m_Words.p_IsEmpty()) {
            m_Words.p_Clear();
            m_WordRows.p_Clear();
            m_WordCols.p_Clear();
            m_Horizontal.p_Clear();
            m_Bonus.p_Clear();
            return true;
        }
        return false;
    }

    /**
     * Resets letters, size, status, tracking, special mode, words and solo-event data; m_Id,
     * m_name, m_Set and the cached counts are left untouched.
     */
    public final int p_Clear() {
        p_Letters2("");
        m_RowCount = 0;
        m_ColCount = 0;
        m_Status = 0;
        m_TrackingId = 0;
        m_SpecialMode = 0;
        m_Words.p_Clear();
        m_WordRows.p_Clear();
        m_WordCols.p_Clear();
        m_Horizontal.p_Clear();
        m_Bonus.p_Clear();
        m_SoloEvent = false;
        m_SoloEventId = 0;
        m_SoloEventFromSetId = 0;
        m_VeteranId = -1;
        return 0;
    }

    /**
     * Clears this level, then copies letters, id, status, mode, set, size and all five word stacks
     * from t_clone; tracking id, solo-event and veteran fields are not copied.
     */
    public final int p_Clone(c_GameLevel t_clone) {
        p_Clear();
        p_Letters2(t_clone.p_Letters());
        m_Id = t_clone.m_Id;
        m_Status = t_clone.m_Status;
        m_SpecialMode = t_clone.m_SpecialMode;
        m_Set = t_clone.m_Set;
        m_RowCount = t_clone.m_RowCount;
        m_ColCount = t_clone.m_ColCount;
        m_Words.p_Push380(t_clone.m_Words);
        m_WordRows.p_Push17(t_clone.m_WordRows);
        m_WordCols.p_Push17(t_clone.m_WordCols);
        m_Horizontal.p_Push589(t_clone.m_Horizontal);
        m_Bonus.p_Push589(t_clone.m_Bonus);
        this.m_letterCrosses = -1;
        this.m_firstLetterCrosses = -1;
        this.m_difficulty = -1;
        return 0;
    }

    /**
     * Full JSON form read back by the first branch of p_OnLoad; status and trackingId are always
     * written, specialMode, width and height only when above 0.
     */
    public final c_EnJsonObject p_CreateJson() {
        c_EnJsonObject t_json = new c_EnJsonObject().m_EnJsonObject_new();
        t_json.p_Set2("letters", p_Letters().toUpperCase());
        t_json.p_Set5("status", m_Status);
        t_json.p_Set5("trackingId", m_TrackingId);
        if (m_SpecialMode > 0) {
            t_json.p_Set5("specialMode", m_SpecialMode);
        }
        if (m_ColCount > 0) {
            t_json.p_Set5("width", m_ColCount);
        }
        if (m_RowCount > 0) {
            t_json.p_Set5("height", m_RowCount);
        }
        int t_wordCount = m_Words.p_Length();
        // At most the first 20 words are written.
        if (t_wordCount > 20) {
            t_wordCount = 20;
        }
        // Keys are 1-based: "word1", "word2" and so on, with value "col,row,dir,WORD"; e.g. a
        // horizontal bonus word CAT at column 2, row 0 becomes "2,0,HB,CAT".
        for (int t_i = 0; t_i < t_wordCount; t_i = t_i + 1) {
            String t_dir = bb_enif.g_EnIf(m_Horizontal.p_Get8(t_i), "H", "V");
            if (m_Bonus.p_Get8(t_i)) {
                t_dir = t_dir + "B";
            }
            String t_column = String.valueOf(m_WordCols.p_Get8(t_i));
            String t_row = String.valueOf(m_WordRows.p_Get8(t_i));
            String t_word = m_Words.p_Get8(t_i).toUpperCase();
            String t_wordStr = t_column + "," + t_row + "," + t_dir + "," + t_word;
            t_json.p_Set2("word" + String.valueOf(t_i + 1), t_wordStr);
        }
        return t_json;
    }

    /**
     * Compact JSON form read by the second branch of p_OnLoad: single-letter keys a to e hold
     * tracking id, letters, width, height and special mode, each left out when 0 or empty.
     */
    public final c_EnJsonObject p_CreateSmallJson() {
        c_EnJsonObject t_json = new c_EnJsonObject().m_EnJsonObject_new();
        if (m_TrackingId != 0) {
            t_json.p_Set5("a", m_TrackingId);
        }
        if (p_Letters().compareTo("") != 0) {
            t_json.p_Set2("b", p_Letters().toUpperCase());
        }
        if (m_ColCount > 0) {
            t_json.p_Set5("c", m_ColCount);
        }
        if (m_RowCount > 0) {
            t_json.p_Set5("d", m_RowCount);
        }
        if (m_SpecialMode > 0) {
            t_json.p_Set5("e", m_SpecialMode);
        }
        int t_wordCount = m_Words.p_Length();
        if (t_wordCount > 20) {
            t_wordCount = 20;
        }
        // Key "f" is always written, holding the same "col,row,dir,WORD" strings as p_CreateJson
        // in an array, capped at 20 entries.
        c_EnJsonArray t_ja = new c_EnJsonArray().m_EnJsonArray_new();
        for (int t_i = 0; t_i < t_wordCount; t_i = t_i + 1) {
            String t_dir = bb_enif.g_EnIf(m_Horizontal.p_Get8(t_i), "H", "V");
            if (m_Bonus.p_Get8(t_i)) {
                t_dir = t_dir + "B";
            }
            String t_column = String.valueOf(m_WordCols.p_Get8(t_i));
            String t_row = String.valueOf(m_WordRows.p_Get8(t_i));
            String t_word = m_Words.p_Get8(t_i).toUpperCase();
            String t_wordStr = t_column + "," + t_row + "," + t_dir + "," + t_word;
            t_ja.p_Set12(t_i, t_wordStr);
        }
        t_json.p_Set("f", t_ja);
        return t_json;
    }

    public final int p_Destroy() {
        p_Clear();
        return 0;
    }

    /**
     * Turns the zero-based m_Id into a 1-based day number.
     */
    public final int p_GetDailyDay() {
        return m_Id + 1;
    }

    public final int p_GetDailyMonth() {
        // Month number is this set's id minus the id of the first set in its group, plus 1; e.g.
        // set id 7 in a group starting at 5 gives 3. Returns 1 if the group has no first set.
        if (m_Set.m_Group.p_GetSet2(0) != null) {
            return (m_Set.m_Id - m_Set.m_Group.p_GetSet2(0).m_Id) + 1;
        }
        return 1;
    }

    // Scores the level from word lengths, word commonality and how words cross each other; cached.
    public final float p_GetDifficulty() {
        if (this.m_difficulty >= 0) {
            return (float) this.m_difficulty;
        }
        int t_wordCount = m_Words.p_Length();
        // Per-word crossing count and a flag for a crossing on the word's first cell.
        int[] t_crosses = new int[t_wordCount];
        int[] t_lastLetterCrosses = new int[t_wordCount];
        int[] t_lengths = new int[t_wordCount];
        int t_startWordCount = 0;
        for (int t_i = 0; t_i < t_wordCount; t_i = t_i + 1) {
            t_lengths[t_i] = m_Words.p_Get8(t_i).length();
            // Any word of length 3, bonus words included, sets t_startWordCount, which later skips
            // the letter-count penalty.
            if (t_lengths[t_i] == 3) {
                t_startWordCount = 1;
            }
            if (m_Bonus.p_Get8(t_i)) {
                // Bonus words get length 0 so their gap is not above 0 and they take no part in
                // crossing detection.
                t_lengths[t_i] = 0;
            }
        }
        // Checks each unordered pair once; only perpendicular words whose spans share a cell count
        // as crossing.
        for (int t_i2 = 0; t_i2 < t_wordCount - 1; t_i2 = t_i2 + 1) {
            int t_gap = t_lengths[t_i2] - 1;
            if (t_gap > 0) {
                int t_row = m_WordRows.p_Get8(t_i2);
                int t_column = m_WordCols.p_Get8(t_i2);
                boolean t_horizontal = m_Horizontal.p_Get8(t_i2);
                for (int t_j = t_i2 + 1; t_j < t_wordCount; t_j = t_j + 1) {
                    boolean t_horizontal2 = m_Horizontal.p_Get8(t_j);
                    if (t_horizontal != t_horizontal2) {
                        int t_gap2 = t_lengths[t_j] - 1;
                        if (t_gap2 > 0) {
                            int t_row2 = m_WordRows.p_Get8(t_j);
                            int t_column2 = m_WordCols.p_Get8(t_j);
                            int t_begin1 = 0;
                            int t_begin2 = 0;
                            boolean t_end = false;
                            if (t_horizontal2) {
                                // The horizontal word's row must lie within the vertical word's
                                // rows, and the vertical word's column within the horizontal
                                // word's columns.
                                if (t_row2 >= t_row && t_row2 <= t_row + t_gap && t_column2 <= t_column && t_column2 + t_gap2 >= t_column) {
                                    t_end = true;
                                    // Equal rows mean the crossing is at the vertical word's first
                                    // cell, equal columns at the horizontal word's first cell.
                                    if (t_row2 == t_row) {
                                        t_begin1 = 1;
                                    }
                                    if (t_column2 == t_column) {
                                        t_begin2 = 1;
                                    }
                                }
                            } else if (t_column2 >= t_column && t_column2 <= t_column + t_gap && t_row2 <= t_row && t_row2 + t_gap2 >= t_row) {
                                t_end = true;
                                // Here equal rows put the crossing on t_j's first cell and equal
                                // columns on t_i2's first cell.
                                if (t_row2 == t_row) {
                                    t_begin2 = 1;
                                }
                                if (t_column2 == t_column) {
                                    t_begin1 = 1;
                                }
                            }
                            if (t_end) {
                                t_crosses[t_i2] = t_crosses[t_i2] + 1;
                                t_crosses[t_j] = t_crosses[t_j] + 1;
                                if (t_begin1 != 0) {
                                    t_lastLetterCrosses[t_i2] = 1;
                                }
                                if (t_begin2 != 0) {
                                    t_lastLetterCrosses[t_j] = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each word adds length rating times commonality rating minus 1; words of length 3 to 7
        // then add more when they have few crossings or none on their first cell.
        int t_difficulty = 1;
        for (int t_i3 = 0; t_i3 < t_wordCount; t_i3 = t_i3 + 1) {
            String t_word = m_Words.p_Get8(t_i3);
            int t_len = t_word.length();
            // Rating comes from c_WordCheck and is capped at 10 to stay within
            // m_COMMONALITY_RATING.
            int t_rating = c_WordCheck.m_Check4(t_word);
            if (t_rating > 10) {
                t_rating = 10;
            }
            // Uses the real word length here, so bonus words are scored by length too even though
            // their crossing count is 0.
            t_difficulty += (m_LENGTH_RATING[t_len] * m_COMMONALITY_RATING[t_rating]) - 1;
            if (t_len == 3) {
                if (t_crosses[t_i3] == 0) {
                    t_difficulty += 4;
                }
            } else if (t_len == 4) {
                int t_crossCount = t_crosses[t_i3];
                if (t_crossCount == 0) {
                    t_difficulty += 6;
                } else if (t_crossCount == 1 && t_lastLetterCrosses[t_i3] == 0) {
                    t_difficulty += 4;
                }
            } else if (t_len == 5) {
                int t_crossCount = t_crosses[t_i3];
                if (t_crossCount == 0) {
                    t_difficulty += 8;
                } else if (t_crossCount == 2 && t_lastLetterCrosses[t_i3] == 0) {
                    t_difficulty += 2;
                } else if (t_crossCount == 1) {
                    t_difficulty += 4;
                    if (t_lastLetterCrosses[t_i3] == 0) {
                        t_difficulty += 2;
                    }
                }
            } else if (t_len == 6) {
                int t_crossCount = t_crosses[t_i3];
                if (t_crossCount == 0) {
                    t_difficulty += 12;
                } else if (t_crossCount == 2 && t_lastLetterCrosses[t_i3] == 0) {
                    t_difficulty += 4;
                } else if (t_crossCount == 1) {
                    t_difficulty += 6;
                    if (t_lastLetterCrosses[t_i3] == 0) {
                        t_difficulty += 3;
                    }
                }
            } else if (t_len == 7) {
                int t_crossCount = t_crosses[t_i3];
                if (t_crossCount == 0) {
                    t_difficulty += 18;
                } else if (t_crossCount == 2) {
                    if (t_lastLetterCrosses[t_i3] == 0) {
                        t_difficulty += 6;
                    } else {
                        t_difficulty += 4;
                    }
                } else if (t_crossCount == 1) {
                    t_difficulty += 9;
                    if (t_lastLetterCrosses[t_i3] == 0) {
                        t_difficulty += 4;
                    }
                }
            }
        }
        // Without any 3-letter word, each letter of the pool adds 2; e.g. 6 letters add 12.
        if (t_startWordCount == 0) {
            t_difficulty += p_Letters().length() * 2;
        }
        // Stored as an int, so the returned float is always a whole number and repeated calls
        // return the cached value.
        this.m_difficulty = t_difficulty;
        return (float) this.m_difficulty;
    }

    public final c_GameLevel p_GetNextLevel() {
        // When app flag 11 is set and the level has a veteran id above 0, the next level comes
        // from the player's veteran sequence; otherwise it is the next index in the same set.
        if (c_AppData.m_GetFlag(11) && this.m_VeteranId > 0) {
            return c_AppData.m_Player2().p_GetCurrentVeteranLevel(this.m_VeteranId + 1);
        }
        return m_Set.p_GetLevel2(m_Id + 1);
    }

    public final int p_GetPointsValue() {
        // Points are (letters - 2) * (words - 2) + 2, floored at 1; e.g. 6 letters and 5 words
        // give 4 * 3 + 2 = 14, while 6 letters and 1 word give -2, raised to 1.
        int t_points = ((p_Letters().length() - 2) * (m_Words.p_Length() - 2)) + 2;
        if (t_points < 1) {
            return 1;
        }
        return t_points;
    }

    /**
     * True when any placed word carries the bonus flag.
     */
    public final boolean p_IsBonusLevel() {
        int t_wordCount = m_Words.p_Length();
        for (int t_w = 0; t_w < t_wordCount; t_w = t_w + 1) {
            if (m_Bonus.p_Get8(t_w)) {
                return true;
            }
        }
        return false;
    }

    public final boolean p_IsBonusWord(String t_word) {
        int t_wordCount = m_Words.p_Length();
        // Only the argument is upper-cased, so it matches only stored words already in upper case;
        // the first matching entry decides the result.
        String t_comWord = t_word.toUpperCase();
        for (int t_w = 0; t_w < t_wordCount; t_w = t_w + 1) {
            if (m_Words.p_Get8(t_w).compareTo(t_comWord) == 0) {
                return m_Bonus.p_Get8(t_w);
            }
        }
        return false;
    }

    public final boolean p_IsUnlocked() {
        // Unlocked when the player's unlocked index for this set is at least this level's index.
        return c_AppData.m_Player2().p_GetLevelUnlocked(m_Set.m_Id) >= m_Id;
    }

    public final String p_JumbleLetters() {
        // Shuffles the letter pool in place by turning it into a stack of character codes,
        // randomizing it and writing it back through p_Letters2; always returns an empty string.
        c_EnStack2 t_jumbledStack = new c_IntEnStack().m_IntEnStack_new(bb_std_lang.toChars(p_Letters()));
        t_jumbledStack.p_Randomize();
        p_Letters2(bb_std_lang.fromChars(t_jumbledStack.p_ToArray2(0)));
        return "";
    }

    /**
     * Counts perpendicular word pairs whose spans meet, using the same test as p_GetDifficulty but
     * with real lengths, so bonus words count too.
     */
    public final int p_LetterCrosses() {
        if (this.m_letterCrosses >= 0) {
            return this.m_letterCrosses;
        }
        int t_occurrences = 0;
        int t_wordCount = m_Words.p_Length();
        for (int t_i = 0; t_i < t_wordCount - 1; t_i = t_i + 1) {
            int t_row = m_WordRows.p_Get8(t_i);
            int t_column = m_WordCols.p_Get8(t_i);
            boolean t_horizontal = m_Horizontal.p_Get8(t_i);
            int t_gap = m_Words.p_Get8(t_i).length() - 1;
            for (int t_j = t_i + 1; t_j < t_wordCount; t_j = t_j + 1) {
                boolean t_horizontal2 = m_Horizontal.p_Get8(t_j);
                if (t_horizontal != t_horizontal2) {
                    int t_row2 = m_WordRows.p_Get8(t_j);
                    int t_column2 = m_WordCols.p_Get8(t_j);
                    int t_gap2 = m_Words.p_Get8(t_j).length() - 1;
                    if (t_horizontal2) {
                        // E.g. vertical CAT at row 0, column 1 and horizontal ACT at row 1, column
                        // 0: row 1 lies in rows 0 to 2 and column 1 in columns 0 to 2, so one
                        // crossing.
                        if (t_row2 >= t_row && t_row2 <= t_row + t_gap && t_column2 <= t_column && t_column2 + t_gap2 >= t_column) {
                            t_occurrences += 1;
                        }
                    } else if (t_column2 >= t_column && t_column2 <= t_column + t_gap && t_row2 <= t_row && t_row2 + t_gap2 >= t_row) {
                        t_occurrences += 1;
                    }
                }
            }
        }
        this.m_letterCrosses = t_occurrences;
        return this.m_letterCrosses;
    }

    public final String p_Letters() {
        return this.m_letters;
    }

    /**
     * Wraps the assignment between p_UnTrack and p_Track, both of which return 0 without doing
     * anything in this class.
     */
    public final int p_Letters2(String t_letters) {
        p_UnTrack();
        this.m_letters = t_letters;
        p_Track();
        return 0;
    }

    public final String p_LevelName() {
        // Builds "GROUP SET N" in upper case from the group and set display names and the 1-based
        // level number.
        return (((m_Set.m_Group.m_DisplayName + " ") + m_Set.m_DisplayName + " ") + String.valueOf(m_Id + 1)).toUpperCase();
    }

    // Keeps only words crossing a word that uses all letters, then shifts the grid to the top-left.
    public final int p_LongWordGameModeFixup() {
        int t_wordCount = m_Words.p_Length();
        boolean[] t_firstLast = new boolean[t_wordCount];
        // A word uses the whole pool when its length minus 1 equals this value.
        int t_gameSize = p_Letters().length() - 1;
        for (int t_i = 0; t_i < t_wordCount - 1; t_i = t_i + 1) {
            int t_row = m_WordRows.p_Get8(t_i);
            int t_column = m_WordCols.p_Get8(t_i);
            boolean t_horizontal = m_Horizontal.p_Get8(t_i);
            int t_gap = m_Words.p_Get8(t_i).length() - 1;
            for (int t_j = t_i + 1; t_j < t_wordCount; t_j = t_j + 1) {
                boolean t_horizontal2 = m_Horizontal.p_Get8(t_j);
                if (t_horizontal != t_horizontal2) {
                    int t_row2 = m_WordRows.p_Get8(t_j);
                    int t_column2 = m_WordCols.p_Get8(t_j);
                    int t_gap2 = m_Words.p_Get8(t_j).length() - 1;
                    // A pair is kept only when one of the two is such a full-length word and they
                    // cross; a full-length word with no crossing is dropped as well.
                    if (t_gap == t_gameSize || t_gap2 == t_gameSize) {
                        if (t_horizontal2) {
                            if (t_row2 >= t_row && t_row2 <= t_row + t_gap && t_column2 <= t_column && t_column2 + t_gap2 >= t_column) {
                                t_firstLast[t_i] = true;
                                t_firstLast[t_j] = true;
                            }
                        } else if (t_column2 >= t_column && t_column2 <= t_column + t_gap && t_row2 <= t_row && t_row2 + t_gap2 >= t_row) {
                            t_firstLast[t_i] = true;
                            t_firstLast[t_j] = true;
                        }
                    }
                }
            }
        }
        // Keeps the old stacks in locals, then swaps in fresh ones so the kept words can be
        // rebuilt in their original order.
        c_EnStack2 t_rows = m_WordRows;
        c_EnStack2 t_cols = m_WordCols;
        c_EnStack62 t_horz = m_Horizontal;
        c_EnStack62 t_bonus = m_Bonus;
        c_EnStack45 t_words = m_Words;
        this.m_Words = new c_StringEnStack().m_StringEnStack_new3();
        this.m_WordRows = new c_IntEnStack().m_IntEnStack_new3();
        this.m_WordCols = new c_IntEnStack().m_IntEnStack_new3();
        this.m_Horizontal = new c_BoolEnStack().m_BoolEnStack_new3();
        this.m_Bonus = new c_BoolEnStack().m_BoolEnStack_new3();
        this.m_RowCount = 0;
        this.m_ColCount = 0;
        this.m_letterCrosses = -1;
        this.m_firstLetterCrosses = -1;
        this.m_difficulty = -1;
        // Smallest start column and row among kept words become the new origin; 99 is the starting
        // bound.
        int t_leftmostCol = 99;
        int t_topmostRow = 99;
        for (int t_i2 = 0; t_i2 < t_wordCount; t_i2 = t_i2 + 1) {
            if (t_firstLast[t_i2]) {
                int t_row3 = t_rows.p_Get8(t_i2);
                int t_col3 = t_cols.p_Get8(t_i2);
                if (t_col3 < t_leftmostCol) {
                    t_leftmostCol = t_col3;
                }
                if (t_row3 < t_topmostRow) {
                    t_topmostRow = t_row3;
                }
            }
        }
        for (int t_i3 = 0; t_i3 < t_wordCount; t_i3 = t_i3 + 1) {
            if (t_firstLast[t_i3]) {
                // Shifts every kept word by the origin so the leftmost start lands on column 0 and
                // the topmost on row 0.
                int t_row4 = t_rows.p_Get8(t_i3) - t_topmostRow;
                int t_column3 = t_cols.p_Get8(t_i3) - t_leftmostCol;
                boolean t_horizontal3 = t_horz.p_Get8(t_i3);
                String t_word = t_words.p_Get8(t_i3);
                this.m_Words.p_Push(t_word);
                this.m_WordRows.p_Push11(t_row4);
                this.m_WordCols.p_Push11(t_column3);
                this.m_Horizontal.p_Push583(t_horizontal3);
                this.m_Bonus.p_Push583(t_bonus.p_Get8(t_i3));
                int t_wordLen = t_word.length();
                // Grid size grows to the bounding box: a horizontal word spans columns col to col
                // + length - 1 on one row, a vertical word the same over rows; e.g. a horizontal
                // 5-letter word at shifted (0, 0) makes the grid at least 5 columns by 1 row.
                if (t_horizontal3) {
                    if (t_column3 + t_wordLen > this.m_ColCount) {
                        this.m_ColCount = t_column3 + t_wordLen;
                    }
                    if (t_row4 >= this.m_RowCount) {
                        this.m_RowCount = t_row4 + 1;
                    }
                } else {
                    if (t_column3 >= this.m_ColCount) {
                        this.m_ColCount = t_column3 + 1;
                    }
                    if (t_row4 + t_wordLen > this.m_RowCount) {
                        this.m_RowCount = t_row4 + t_wordLen;
                    }
                }
            }
        }
        return 0;
    }

    public final String p_Name() {
        return this.m_name;
    }

    public final int p_OnLoad(c_EnJsonObject t_json) {
        // A null object changes nothing except marking the level loaded.
        if (t_json != null) {
            p_Clear();
            // Full format is used when the Firebase flag is set or the object has non-empty
            // letters; otherwise the compact keys from p_CreateSmallJson are read.
            if (c_GameLevels.m_useFireBase || t_json.p_Get2("letters", "").compareTo("") != 0) {
                this.m_TrackingId = t_json.p_Get5("trackingId", 0);
                p_Letters2(t_json.p_Get2("letters", "").toUpperCase());
                this.m_ColCount = t_json.p_Get5("width", 0);
                this.m_RowCount = t_json.p_Get5("height", 0);
                this.m_SpecialMode = t_json.p_Get5("specialMode", 0);
                this.m_Status = t_json.p_Get5("status", 0);
                int t_i = 0;
                // Reads "word1", "word2" and so on until a key is missing or empty.
                for (; ; ) {
                    t_i = t_i + 1;
                    String t_wordStr = t_json.p_Get2("word" + String.valueOf(t_i), "");
                    if (t_wordStr.length() == 0) {
                        break;
                    }
                    String[] t_parts = bb_std_lang.split(t_wordStr, ",");
                    // Four comma parts are column, row, direction and word; Integer.parseInt
                    // throws NumberFormatException if a position part is not a number.
                    if (bb_std_lang.length(t_parts) == 4) {
                        this.m_WordCols.p_Push11(Integer.parseInt(t_parts[0].trim()));
                        this.m_WordRows.p_Push11(Integer.parseInt(t_parts[1].trim()));
                        String t_dir = t_parts[2].toUpperCase();
                        this.m_Horizontal.p_Push583(t_dir.indexOf("H") != -1);
                        this.m_Bonus.p_Push583(t_dir.indexOf("B") != -1);
                        this.m_Words.p_Push(t_parts[3].toUpperCase());
                    } else if (bb_std_lang.length(t_parts) > 0) {
                        this.m_Words.p_Push(t_parts[bb_std_lang.length(t_parts) - 1].toUpperCase());
                        this.m_WordCols.p_Push11((t_i - 1) * 2);
                        this.m_WordRows.p_Push11(0);
                        this.m_Horizontal.p_Push583(false);
                        this.m_Bonus.p_Push583(false);
                    } else {
                        this.m_Words.p_Push("");
                        this.m_WordCols.p_Push11((t_i - 1) * 2);
                        this.m_WordRows.p_Push11(0);
                        this.m_Horizontal.p_Push583(false);
                        this.m_Bonus.p_Push583(false);
                    }
                }
            } else {
                this.m_TrackingId = t_json.p_Get5("a", 0);
                // Compact letters are stored as read, without the upper-casing the full format
                // applies.
                p_Letters2(t_json.p_Get2("b", ""));
                this.m_ColCount = t_json.p_Get5("c", 0);
                this.m_RowCount = t_json.p_Get5("d", 0);
                this.m_SpecialMode = t_json.p_Get5("e", 0);
                c_EnJsonArray t_ja = t_json.p_GetArray("f");
                if (t_ja != null) {
                    int t_count = t_ja.p_Length();
                    for (int t_i2 = 0; t_i2 < t_count; t_i2 = t_i2 + 1) {
                        String t_wordStr2 = t_ja.p_Get9(t_i2, "");
                        // Empty array entries are skipped, and an entry that splits into no parts
                        // adds nothing, so the compact form never pushes an empty word.
                        if (t_wordStr2.length() != 0) {
                            String[] t_parts2 = bb_std_lang.split(t_wordStr2, ",");
                            if (bb_std_lang.length(t_parts2) == 4) {
                                this.m_WordCols.p_Push11(Integer.parseInt(t_parts2[0].trim()));
                                this.m_WordRows.p_Push11(Integer.parseInt(t_parts2[1].trim()));
                                String t_dir2 = t_parts2[2].toUpperCase();
                                this.m_Horizontal.p_Push583(t_dir2.indexOf("H") != -1);
                                this.m_Bonus.p_Push583(t_dir2.indexOf("B") != -1);
                                this.m_Words.p_Push(t_parts2[3].toUpperCase());
                            } else if (bb_std_lang.length(t_parts2) > 0) {
                                this.m_Words.p_Push(t_parts2[bb_std_lang.length(t_parts2) - 1].toUpperCase());
                                // Fallback column here is the zero-based array index times 2.
                                this.m_WordCols.p_Push11(t_i2 * 2);
                                this.m_WordRows.p_Push11(0);
                                this.m_Horizontal.p_Push583(false);
                                this.m_Bonus.p_Push583(false);
                            }
                        }
                    }
                }
            }
        }
        this.m_loaded = true;
        return 0;
    }

    // Id format: letters#horizontal words#vertical words, each word "word-col-row[-B]", comma separated.
    public final int p_ParseUniqueId(String t_id) {
        p_Clear();
        // Zone 0 holds the letters; zone 1 gives horizontal words and zone 2 vertical words, which
        // continue the index after the last horizontal entry.
        String[] t_wordZones = bb_std_lang.split(t_id, "#");
        if (bb_std_lang.length(t_wordZones) > 0) {
            p_Letters2(t_wordZones[0]);
        }
        int t_priority = 0;
        if (bb_std_lang.length(t_wordZones) > 1) {
            String[] t_wordStrs = bb_std_lang.split(t_wordZones[1], ",");
            int t_priority3 = 0;
            int t_wordStrCount = bb_std_lang.length(t_wordStrs);
            int t_priority4 = 0;
            while (t_priority4 < t_wordStrCount) {
                String t_wordStr = t_wordStrs[t_priority4];
                t_priority4 = t_priority4 + 1;
                // Each word splits on "-" into word, column, row and an optional flag containing
                // "B"; e.g. "TACS#CAT-0-1#ACT-1-0-B" gives CAT horizontal at column 0, row 1, then
                // ACT vertical at column 1, row 0 with bonus set.
                String[] t_s = bb_std_lang.split(t_wordStr, "-");
                if (bb_std_lang.length(t_s) > 0) {
                    // Entries are written by index with p_Set rather than pushed, and words keep
                    // the case they have in the id.
                    this.m_Words.p_Set12(t_priority3, t_s[0]);
                }
                if (bb_std_lang.length(t_s) > 1) {
                    this.m_WordCols.p_Set9(t_priority3, Integer.parseInt(t_s[1].trim()));
                }
                if (bb_std_lang.length(t_s) > 2) {
                    this.m_WordRows.p_Set9(t_priority3, Integer.parseInt(t_s[2].trim()));
                }
                if (bb_std_lang.length(t_s) > 3) {
                    // In the horizontal zone a fourth part sets the bonus flag to true or false;
                    // in the vertical zone it can only set it to true.
                    this.m_Bonus.p_Set8(t_priority3, t_s[3].indexOf("B") != -1);
                }
                this.m_Horizontal.p_Set8(t_priority3, true);
                t_priority3 = t_priority3 + 1;
            }
            t_priority = t_priority3;
        }
        if (bb_std_lang.length(t_wordZones) > 2) {
            String[] t_wordStrs2 = bb_std_lang.split(t_wordZones[2], ",");
            int t_wordStrCount2 = bb_std_lang.length(t_wordStrs2);
            int t_priority5 = 0;
            while (t_priority5 < t_wordStrCount2) {
                String t_wordStr2 = t_wordStrs2[t_priority5];
                t_priority5 = t_priority5 + 1;
                String[] t_s2 = bb_std_lang.split(t_wordStr2, "-");
                if (bb_std_lang.length(t_s2) > 0) {
                    this.m_Words.p_Set12(t_priority, t_s2[0]);
                }
                if (bb_std_lang.length(t_s2) > 1) {
                    this.m_WordCols.p_Set9(t_priority, Integer.parseInt(t_s2[1].trim()));
                }
                if (bb_std_lang.length(t_s2) > 2) {
                    this.m_WordRows.p_Set9(t_priority, Integer.parseInt(t_s2[2].trim()));
                }
                if (bb_std_lang.length(t_s2) > 3 && t_s2[3].indexOf("B") != -1) {
                    this.m_Bonus.p_Set8(t_priority, true);
                }
                this.m_Horizontal.p_Set8(t_priority, false);
                t_priority = t_priority + 1;
            }
        }
        return 0;
    }

    /**
     * Removes matching entries from m_Words through p_RemoveEach7 and resets the cached crossing
     * and difficulty values.
     */
    public final int p_RemoveWord(String t_word) {
        m_Words.p_RemoveEach7(t_word);
        this.m_letterCrosses = -1;
        this.m_firstLetterCrosses = -1;
        this.m_difficulty = -1;

        return 0;
    }

    public final int p_Save() {
        // Writes the full JSON form to app/levelGroups/group/sets/set/levels/name/ in the Firebase
        // database, using the group, set and level m_name values.
        c_EnJsonObject t_json = p_CreateJson();
        c_Firebase.m_Database2().p_Child("app/levelGroups/" + this.m_Set.m_Group.m_name + "/sets/" + this.m_Set.m_name + "/levels/" + this.m_name + "/").p_Set57(t_json, null, 0);
        return 0;
    }

    public final int p_Track() {
        return 0;
    }

    public final int p_UnTrack() {
        return 0;
    }
}
