/*
 * Builds one word-puzzle level at a time as a static state machine: Start or StartCross set the
 * parameters, Update advances states in slices of about 10 ms, and GetLevel hands the finished
 * level out. Candidate puzzles come from the puzzle bank into pools built by Init. Each attempt
 * pops one candidate, sets the level's letters, trims its word list with SelectPuzzleWords, runs
 * the cross finder and keeps one layout with SelectCrossWord. A failed attempt either pops another
 * candidate or, when failure is allowed, ends with no level. Every field is static, so only one
 * level can be generated at a time.
 */
package com.solvelix.wordflowers;

/**
 * All state is shared through static fields, and the methods must be driven in order: Start or
 * StartCross, then Update until it returns true, then GetLevel.
 */
class c_GameLevelCreator {
    /**
     * When true, a failed word or cross selection ends generation with a null level (state 8).
     * When false, it retries from state 3 with another candidate puzzle.
     */
    static boolean m_canFail;
    /**
     * Level under construction. State 1 replaces it, and it is destroyed there unless GetLevel
     * already handed it out (state 10).
     */
    static c_GameLevel m_level;
    static String m_stateText;
    /**
     * Current state: 1 new level, 2 wait for the puzzle bank, 3 pick a candidate puzzle, 4 start
     * the word finder, 5 choose words, 6 find cross layouts, 7 pick a layout, 8 failed, 9 done, 10
     * level taken.
     */
    static int m_state;
    /**
     * Set requested by Start. Init compares it with m_set to decide whether the candidate pools
     * must be rebuilt.
     */
    static c_GameLevelSet m_initToSet;
    static c_GameLevelSet m_set;
    /**
     * Words of the chosen single-player puzzle, filtered in place by SelectPuzzleWords before they
     * are added to the level.
     */
    static c_EnStack191 m_puzzleWords;
    static int m_minWordLength;
    static int m_baseExtraWords;
    static int m_otherExtraWords;
    static int m_excludedExtraWords;
    static int m_commonalityMin;
    static int m_commonalityMax;
    static int m_letterCount;
    static int m_wordCountMin;
    static int m_wordCountMax;
    static int m_wordCountMedian;
    static float m_averagePuzzleLength;
    /**
     * Words shown before. SelectPuzzleWords only checks it with Contains, and each hit uses up one
     * of the extra-word allowances.
     */
    static c_EnStringMap m_previouslyUsedWords;
    static boolean m_bonusLevel;
    static c_MultiplayerPuzzle m_multiplayerPuzzleData;
    /**
     * One pool per letter count, indexed directly by m_letterCount, so only indices 0 to 8 are
     * valid.
     */
    static c_EnStack195[] m_possibleMultiplayerPuzzles;
    /**
     * Single-player candidates whose usable word count is below the median plus the extra-word
     * allowances. Larger ones go to m_possibleLargePuzzles.
     */
    static c_EnStack194 m_possibleSmallPuzzles;
    static c_EnStack194 m_possibleLargePuzzles;
    static int m_specialLevel;
    /**
     * Points per word length, indexed by a word's length or by m_letterCount.
     */
    static int[] m_letterCountPoints;

    /**
     * Appends a progress line, separated by a newline; empty text is ignored.
     */
    public static int m_AddStateText(String t_newText) {
        if (t_newText.length() == 0) {
            return 0;
        }
        String t_text = m_stateText;
        if (t_text.length() != 0) {
            t_text = m_stateText + "\n" + t_newText;
        } else {
            t_text = t_newText;
        }
        m_stateText = t_text;
        return 0;
    }

    public static int m_ClearStateText() {
        m_stateText = "";
        return 0;
    }

    /**
     * Returns the level only once generation has finished (state 9 or 10), and moves to state 10
     * so the next state 1 does not destroy the level the caller now holds. After a failure the
     * returned level is null.
     */
    public static c_GameLevel m_GetLevel() {
        if (m_state != 9 && m_state != 10) {
            return null;
        }
        m_State2(10);
        return m_level;
    }

    public static String m_GetStateText() {
        return m_stateText;
    }

    /**
     * Creates the word stack and candidate pools on first use and empties them all when the set
     * changes. Pools are refilled only when empty, so candidates popped by Update are not offered
     * again until the pool runs dry. Needs m_possibleMultiplayerPuzzles to be allocated with at
     * least 9 slots.
     */
    public static int m_Init() {
        if (m_puzzleWords == null) {
            m_puzzleWords = new c_EnStack191().m_EnStack_new();
        }
        if (m_set != m_initToSet) {
            m_set = m_initToSet;
            if (m_possibleLargePuzzles != null) {
                m_possibleLargePuzzles.p_Clear();
            } else {
                m_possibleLargePuzzles = new c_EnStack194().m_EnStack_new();
                m_possibleLargePuzzles.p_FastAddRemove(true);
            }
            if (m_possibleSmallPuzzles != null) {
                m_possibleSmallPuzzles.p_Clear();
            } else {
                m_possibleSmallPuzzles = new c_EnStack194().m_EnStack_new();
                m_possibleSmallPuzzles.p_FastAddRemove(true);
            }
            for (int t_i = 0; t_i < 9; t_i = t_i + 1) {
                if (m_possibleMultiplayerPuzzles[t_i] != null) {
                    m_possibleMultiplayerPuzzles[t_i].p_Clear();
                } else {
                    m_possibleMultiplayerPuzzles[t_i] = new c_EnStack195().m_EnStack_new();
                    m_possibleMultiplayerPuzzles[t_i].p_FastAddRemove(true);
                }
            }
        }
        if (m_set.m_Group.m_Multiplayer) {
            // Multiplayer pools are filled only for the current letter count, from bank puzzles up
            // to m_commonalityMax.
            if (m_possibleMultiplayerPuzzles[m_letterCount] == null || m_possibleMultiplayerPuzzles[m_letterCount].p_IsEmpty()) {
                c_EnValueEnumerator11 t_multiplayerPuzzles=c_GamePuzzleBank.m_GetMultiplayerPuzzleBank(m_commonalityMax,m_letterCount).p_Values().p_ObjectEnumerator();
                while(t_multiplayerPuzzles.p_HasNext()){
                    c_MultiplayerPuzzle t_puzzle=t_multiplayerPuzzles.p_NextObject();
                    m_possibleMultiplayerPuzzles[m_letterCount].p_Push1477(t_puzzle);
                }
            }
        } else {
            // The large pool is rebuilt only together with the small one, when the small pool has
            // run out.
            if (m_possibleSmallPuzzles.p_IsEmpty()) {
                m_possibleLargePuzzles.p_Clear();
                // A fixed minimum used only to judge candidates. With any fuzz it is lowered by
                // one, so puzzles are measured with the shortest length a level might use.
                // Example: GenerateMinWordLength 5 and letterCount 5 give 4, then fuzz gives 3,
                // and the clamp keeps it at 3.
                m_minWordLength = m_set.m_GenerateMinWordLength;
                if (m_minWordLength >= m_letterCount) {
                    m_minWordLength = m_letterCount - 1;
                }
                if (m_set.m_GenerateFuzzyWordLength > 0.0f) {
                    m_minWordLength -= 1;
                }
                if (m_minWordLength < 3) {
                    m_minWordLength = 3;
                }
                for (int t_i2 = m_set.m_GenerateLetterCount; t_i2 <= m_set.m_GenerateLetterCountMax; t_i2 = t_i2 + 1) {
                    c_EnValueEnumerator12 t_puzzles=c_GamePuzzleBank.m_GetPuzzleBank(m_commonalityMax,t_i2,m_set.m_Group.m_Daily,m_set.m_Group.m_Multiplayer).p_Values().p_ObjectEnumerator();
                    while(t_puzzles.p_HasNext()){
                        c_Puzzle t_puzzle2=t_puzzles.p_NextObject();
                        // For each puzzle, only words of at least the minimum length count. Those
                        // within m_commonalityMax are included and the rarer ones are excluded.
                        // The longest included length is tracked but not used afterwards.
                        int t_excludedCount=0;
                        int t_includedCount=0;
                        int t_largestWordLength=0;
                        c_GameLevelWord[] t_puzzleWords=t_puzzle2.m_PuzzleWords;
                        int t_wordIndex=0;
                        while(t_wordIndex<bb_std_lang.length(t_puzzleWords)){
                            c_GameLevelWord t_word=t_puzzleWords[t_wordIndex];
                            t_wordIndex=t_wordIndex+1;
                            if (t_word.m_Length >= m_minWordLength) {
                                if (t_word.m_Commonness <= m_commonalityMax) {
                                    t_includedCount = t_includedCount + 1;
                                    if (t_word.m_Length > t_largestWordLength) {
                                        t_largestWordLength = t_word.m_Length;
                                    }
                                } else {
                                    t_excludedCount = t_excludedCount + 1;
                                }
                            }
                        }
                        // Accept a puzzle only if few words are excluded and the included words
                        // outnumber bonus plus excluded words. It must also have between
                        // wordCountMin and wordCountMax plus both allowances. Example: min 4, max
                        // 8, median 6, base 1, other 1 accepts 4 to 10 words. Seven words go to
                        // the small pool (7 < 8); eight go to the large pool.
                        if (t_excludedCount <= m_set.m_GenerateExcludedExtraWords && t_includedCount > t_puzzle2.m_BonusWordCount + t_excludedCount) {
                            if (t_includedCount >= m_wordCountMin && t_includedCount <= m_wordCountMax + m_set.m_GenerateBaseExtraWords + m_set.m_GenerateOtherExtraWords) {
                                if (t_includedCount < m_wordCountMedian + m_set.m_GenerateBaseExtraWords + m_set.m_GenerateOtherExtraWords) {
                                    m_possibleSmallPuzzles.p_Push1470(t_puzzle2);
                                } else {
                                    m_possibleLargePuzzles.p_Push1470(t_puzzle2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Per-level minimum, drawn again on every Init. It drops by one only when the random draw
        // falls below GenerateFuzzyWordLength, then the same clamps apply.
        if (m_set != null) {
            m_minWordLength = m_set.m_GenerateMinWordLength;
            if (m_minWordLength >= m_letterCount) {
                m_minWordLength = m_letterCount - 1;
            }
            if (bb_random.g_Rnd3(1.0f) < m_set.m_GenerateFuzzyWordLength) {
                m_minWordLength -= 1;
            }
            if (m_minWordLength < 3) {
                m_minWordLength = 3;
            }
        }
        return 0;
    }

    /**
     * Returns false when the jumble equals the word or any rotation of it. Each pass moves the
     * last character to the front. Example: word "abc", jumble "cab" gives "cab", then "bca", then
     * "abc", which matches, so the result is false. Assumes the jumble is non-empty and the same
     * length as the word.
     */
    public static boolean m_IsJumbled(String t_jumbled, String t_word) {
        int t_wordLen = t_word.length();
        for (int t_i = 0; t_i < t_wordLen; t_i = t_i + 1) {
            if (t_jumbled.compareTo(t_word) == 0) {
                return false;
            }
            t_jumbled = t_jumbled.substring(t_jumbled.length() - 1) + t_jumbled.substring(0, t_jumbled.length() - 1);
        }
        return true;
    }

    /**
     * Clearing both sets makes the next Init treat the set as new and rebuild every pool.
     */
    public static int m_Reset() {
        m_set = null;
        m_initToSet = null;
        return 0;
    }

    /**
     * Chooses one layout from those the cross finder produced and copies it into m_level. The
     * target difficulty is a random point between the lowest and highest difficulty, both
     * truncated to int. Example: range 10 to 30 with a random value of 0.5 gives 20. Returns false
     * if no layouts were found.
     */
    public static boolean m_SelectCrossWord() {
        c_EnMap31 t_possibleLevels = c_GameLevelCrossFinder.m_GetLevelsFound();
        if (!t_possibleLevels.p_IsNotEmpty()) {
            return false;
        }
        c_GameLevel[] t_levels = t_possibleLevels.p_ToArray2(50);
        int t_minDifficulty = 99999;
        int t_maxDifficulty = -1;
        c_GameLevel[] t_levelList=t_levels;
        int t_levelIndex=0;
        while(t_levelIndex<bb_std_lang.length(t_levelList)){
            c_GameLevel t_level=t_levelList[t_levelIndex];
            t_levelIndex=t_levelIndex+1;
            float t_difficulty=t_level.p_GetDifficulty();
            if (t_difficulty < t_minDifficulty) {
                t_minDifficulty = (int)(t_difficulty);
            }
            if (t_difficulty > t_maxDifficulty) {
                t_maxDifficulty = (int)(t_difficulty);
            }
        }
        // The random factor is drawn up to GenerateDifficulty, so values below 1 keep the target
        // near the easy end.
        int t_desiredDifficulty = t_minDifficulty + (int)((float)(t_maxDifficulty - t_minDifficulty) * bb_random.g_Rnd3(m_set.m_GenerateDifficulty));
        int t_wordCount = m_level.m_Words.p_Length();
        c_GameLevel t_descison = null;
        int t_decisionDifferenceFromDesired = 0;
        int t_decisionLetterCrosses = 0;
        c_GameLevel[] t_levelList2=t_levels;
        int t_levelIndex2=0;
        while(t_levelIndex2<bb_std_lang.length(t_levelList2)){
            c_GameLevel t_level2=t_levelList2[t_levelIndex2];
            t_levelIndex2=t_levelIndex2+1;
            float t_difficulty2=t_level2.p_GetDifficulty();
            int t_letterCrosses=t_level2.p_LetterCrosses();
            float t_differenceFromDesired=bb_math.g_Abs2(t_difficulty2-(float)(t_desiredDifficulty));
            // The first layout is always taken. Later ones replace it only when closer to the
            // target and either as crossed as the best count so far or crossing at least once per
            // word. The stored difference is truncated to int, and the best cross count only
            // rises.
            if (t_descison == null || t_letterCrosses == t_decisionLetterCrosses && t_differenceFromDesired < (float)(t_decisionDifferenceFromDesired) || t_letterCrosses >= t_wordCount && t_differenceFromDesired < (float)(t_decisionDifferenceFromDesired)) {
                t_decisionDifferenceFromDesired = (int)(t_differenceFromDesired);
                t_descison = t_level2;
                if (t_letterCrosses > t_decisionLetterCrosses) {
                    t_decisionLetterCrosses = t_letterCrosses;
                }
            }
        }
        m_level.p_Clone(t_descison);
        return true;
    }

    /**
     * Decides which words the level gets and adds them to m_level. Multiplayer chooses whole
     * word-length groups by bitmask. Single-player removes unusable words, enforces the extra-word
     * allowances and then trims at random by length. Returns false when no acceptable word set
     * exists, which State2 turns into a retry or a failure.
     */
    public static boolean m_SelectPuzzleWords() {
        m_baseExtraWords = m_set.m_GenerateBaseExtraWords;
        m_otherExtraWords = m_set.m_GenerateOtherExtraWords;
        m_excludedExtraWords = m_set.m_GenerateExcludedExtraWords;
        if (m_set.m_Group.m_Multiplayer) {
            // A long running average of puzzle sizes asks for a puzzle at or below the median;
            // otherwise one at or above it.
            boolean t_needSmallPuzzle = m_averagePuzzleLength > (float)(m_wordCountMedian);
            c_EnStack2 t_acceptablePuzzleMasks = new c_IntEnStack().m_IntEnStack_new3();
            c_EnStack2 t_preferredPuzzleMasks = new c_IntEnStack().m_IntEnStack_new3();
            int t_desiredWordLengths = m_multiplayerPuzzleData.p_GetBuildMask(m_commonalityMax);
            // Integer division. Example: if wordCountMax were 10 and the points for the letter
            // count were 3, the cap would be 10 * 3 / 3 + 2 = 12.
            int t_maximumPoints = m_wordCountMax * m_letterCountPoints[m_letterCount] / 3 + 2;
            // Bit n of a puzzle mask selects the words of length n + 3
            for (int t_puzzleMask = 1; t_puzzleMask <= 31; t_puzzleMask = t_puzzleMask + 1) {
                // Only masks whose bits all lie inside the puzzle's build mask are considered.
                if ((t_puzzleMask & t_desiredWordLengths) != t_puzzleMask) {
                    continue;
                }
                int t_extraWordCount = 0;
                int t_wordCount = 0;
                int t_wordPoints = 0;
                for (int t_wordLength = m_minWordLength; t_wordLength <= m_letterCount; t_wordLength = t_wordLength + 1) {
                    // Shift binds after subtraction, so this tests bit (length − 3). Bonus words
                    // of that length, and words outside the commonality range, count as extras
                    // against GenerateBaseExtraWords.
                    if ((t_puzzleMask & 1 << t_wordLength - 3) != 0) {
                        t_extraWordCount += m_multiplayerPuzzleData.m_BonusWordCountByLength[t_wordLength];
                        c_GameLevelWord[] t_words=m_multiplayerPuzzleData.m_PuzzleWordsByLength[t_wordLength];
                        int t_wordIndex=0;
                        while(t_wordIndex<bb_std_lang.length(t_words)){
                            c_GameLevelWord t_word=t_words[t_wordIndex];
                            t_wordIndex=t_wordIndex+1;
                            if (t_word.m_Commonness >= m_commonalityMin && t_word.m_Commonness <= m_commonalityMax) {
                                t_wordCount += 1;
                                t_wordPoints += m_letterCountPoints[t_word.m_Length];
                            } else {
                                t_extraWordCount += 1;
                            }
                        }
                    }
                }
                if (m_letterCount >= 6) {
                    if (t_wordPoints > t_maximumPoints) {
                        continue;
                    }
                }
                if (t_extraWordCount > m_set.m_GenerateBaseExtraWords) {
                    continue;
                }
                if (t_wordCount > m_wordCountMax) {
                    continue;
                }
                if (t_wordCount < m_wordCountMin) {
                    continue;
                }
                // The median itself passes on either side.
                if (t_needSmallPuzzle) {
                    if (t_wordCount > m_wordCountMedian) {
                        continue;
                    }
                } else {
                    if (t_wordCount < m_wordCountMedian) {
                        continue;
                    }
                }
                t_acceptablePuzzleMasks.p_Push11(t_puzzleMask);
                // Preferred masks: for 4 or 5 letters, no 3-letter group and more than two words.
                // For 6 or 7 letters, either more than four words from more than one length, or at
                // most four words with no 3-letter group (for 7 letters, no 3- or 4-letter group
                // either). Example: 6 letters, mask 8 with five words is acceptable but not
                // preferred.
                switch (m_letterCount) {
                    case 4:
                    case 5:
                        if ((t_puzzleMask & 1) != 1 && t_wordCount > 2) {
                            t_preferredPuzzleMasks.p_Push11(t_puzzleMask);
                        }
                        break;
                    case 6:
                        if (t_wordCount > 4 && t_puzzleMask != 1 && t_puzzleMask != 2 && t_puzzleMask != 4 && t_puzzleMask != 8 || t_wordCount <= 4 && (t_puzzleMask & 1) == 0) {
                            t_preferredPuzzleMasks.p_Push11(t_puzzleMask);
                        }
                        break;
                    case 7:
                        if (t_wordCount > 4 && t_puzzleMask != 1 && t_puzzleMask != 2 && t_puzzleMask != 4 && t_puzzleMask != 8 && t_puzzleMask != 16 || t_wordCount <= 4 && (t_puzzleMask & 3) == 0) {
                            t_preferredPuzzleMasks.p_Push11(t_puzzleMask);
                        }
                        break;
                }
            }
            if (t_acceptablePuzzleMasks.p_IsEmpty()) {
                return false;
            }
            int t_selectedPuzzleMask = 0;
            if (t_preferredPuzzleMasks.p_IsNotEmpty()) {
                t_selectedPuzzleMask = t_preferredPuzzleMasks.p_PopRandom();
            } else {
                t_selectedPuzzleMask = t_acceptablePuzzleMasks.p_PopRandom();
            }
            // Only words inside the commonality range are added; the rest of the chosen groups
            // were already counted as extras.
            for (int t_wordLength2 = m_minWordLength; t_wordLength2 <= m_letterCount; t_wordLength2 = t_wordLength2 + 1) {
                if ((t_selectedPuzzleMask & 1 << t_wordLength2 - 3) != 0) {
                    c_GameLevelWord[] t_words2=m_multiplayerPuzzleData.m_PuzzleWordsByLength[t_wordLength2];
                    int t_wordIndex2=0;
                    while(t_wordIndex2<bb_std_lang.length(t_words2)){
                        c_GameLevelWord t_word2=t_words2[t_wordIndex2];
                        t_wordIndex2=t_wordIndex2+1;
                        if (t_word2.m_Commonness >= m_commonalityMin && t_word2.m_Commonness <= m_commonalityMax) {
                            m_level.p_AddWord(t_word2.m_Word);
                        }
                    }
                }
            }
            return true;
        }
        int t_usedBaseWords = 0;
        int t_usedOtherWords = 0;
        int t_unusedBaseWords = 0;
        int t_unusedOtherWords = 0;
        int t_excludedWords = 0;
        for (int t_i = m_puzzleWords.p_Length() - 1; t_i >= 0; t_i = t_i + -1) {
            c_GameLevelWord t_word3 = m_puzzleWords.p_Get8(t_i);
            // Drops 4-letter words that fail the interesting-word check, and only when 3-letter
            // words are allowed.
            if (t_word3.m_Length == 4 && m_minWordLength <= 3 && !(c_AppData.m_CheckPuzzleWordInteresting(t_word3.m_Word,false))) {
                m_puzzleWords.p_RemoveLast2(t_word3);
            } else {
                if (t_word3.m_Commonness < m_commonalityMin || t_word3.m_Commonness > m_commonalityMax || t_word3.m_Length < m_minWordLength) {
                    m_puzzleWords.p_RemoveLast2(t_word3);
                    // Only fairly common words (commonness 5 or less) that are long enough count
                    // against the excluded-word allowance.
                    if (t_word3.m_Commonness <= 5 && t_word3.m_Length >= m_minWordLength) {
                        t_excludedWords += 1;
                    }
                } else {
                    // Words up to GenerateBaseCommonality are base words and the rest are other
                    // words. A word already seen is removed and charged to its group's allowance.
                    if (t_word3.m_Commonness <= m_set.m_GenerateBaseCommonality) {
                        if (m_previouslyUsedWords.p_Contains(t_word3.m_Word)) {
                            t_usedBaseWords += 1;
                            m_puzzleWords.p_RemoveLast2(t_word3);
                        } else {
                            t_unusedBaseWords += 1;
                        }
                    } else {
                        if (m_previouslyUsedWords.p_Contains(t_word3.m_Word)) {
                            t_usedOtherWords += 1;
                            m_puzzleWords.p_RemoveLast2(t_word3);
                        } else {
                            t_unusedOtherWords += 1;
                        }
                    }
                }
            }
        }
        if (t_usedBaseWords > m_set.m_GenerateBaseExtraWords) {
            return false;
        }
        if (t_usedOtherWords > m_set.m_GenerateOtherExtraWords) {
            return false;
        }
        // The allowances left are how many unused words of each group may still be dropped during
        // trimming.
        m_baseExtraWords -= t_usedBaseWords;
        m_otherExtraWords -= t_usedOtherWords;
        if (m_baseExtraWords < 0) {
            m_baseExtraWords = 0;
        }
        if (m_otherExtraWords < 0) {
            m_otherExtraWords = 0;
        }
        if (t_excludedWords > m_excludedExtraWords) {
            return false;
        }
        int t_desiredPuzzleWordCount = m_puzzleWords.p_Length();
        if (t_desiredPuzzleWordCount < m_wordCountMin) {
            return false;
        }
        if (t_desiredPuzzleWordCount > m_wordCountMax) {
            t_desiredPuzzleWordCount = m_wordCountMax;
        }
        // Unused words beyond the remaining allowances must stay. Example: desired 8, unused base
        // 7 with allowance 2 must keep 5; unused other 5 with allowance 1 keeps 4. Since 9 > 8,
        // the set is rejected.
        int t_unusedWordsMustUseCount = t_unusedBaseWords - m_baseExtraWords;
        if (t_unusedWordsMustUseCount < 0) {
            t_unusedWordsMustUseCount = 0;
        }
        int t_unusedWordsMaybeUseCount = t_unusedOtherWords - m_otherExtraWords;
        if (t_unusedWordsMaybeUseCount < 0) {
            t_unusedWordsMaybeUseCount = 0;
        }
        if (t_unusedWordsMustUseCount + t_unusedWordsMaybeUseCount > t_desiredPuzzleWordCount) {
            return false;
        }
        // An allowance cannot exceed the unused words of that group.
        if (t_unusedBaseWords < m_baseExtraWords) {
            m_baseExtraWords = t_unusedBaseWords;
        }
        if (t_unusedOtherWords < m_otherExtraWords) {
            m_otherExtraWords = t_unusedOtherWords;
        }
        float t_fuzzFactor = m_set.m_GenerateFuzzyWordLength;
        if (m_puzzleWords.p_Length() > t_desiredPuzzleWordCount) {
            // Indexed by word length, so lengths must be below 10. A locked length keeps other
            // words, so its last remaining bucketed word may still be removed.
            boolean[] t_locked = new boolean[]{false,false,false,false,false,false,false,false,false,false};
            c_EnStack200 t_lengthWordCount = new c_EnStack200().m_EnStack_new();
            for (int t_i2 = m_minWordLength; t_i2 <= m_letterCount; t_i2 = t_i2 + 1) {
                c_EnStack191 t_lengthWords = new c_EnStack191().m_EnStack_new();
                t_lengthWords.p_FastAddRemove(true);
                t_lengthWordCount.p_Set107(t_i2, t_lengthWords);
            }
            c_EnStackEnumerator37 t_puzzleWordEnumerator=m_puzzleWords.p_ObjectEnumerator();
            while(t_puzzleWordEnumerator.p_HasNext()){
                c_GameLevelWord t_word4=t_puzzleWordEnumerator.p_NextObject();
                // Words in a group with no allowance left are never bucketed, so they cannot be
                // removed, and they lock their length.
                if (m_baseExtraWords == 0 && t_word4.m_Commonness <= m_set.m_GenerateBaseCommonality) {
                    t_locked[t_word4.m_Length] = true;
                } else {
                    if (m_otherExtraWords == 0 && t_word4.m_Commonness > m_set.m_GenerateBaseCommonality) {
                        t_locked[t_word4.m_Length] = true;
                    } else {
                        if (t_lengthWordCount.p_Get8(t_word4.m_Length) == null) {
                            bb_std_lang.print("error: " + t_word4.m_Word + "   min: " + String.valueOf(m_minWordLength) + "    max: " + String.valueOf(m_letterCount));
                        }
                        t_lengthWordCount.p_Get8(t_word4.m_Length).p_Push1449(t_word4);
                    }
                }
            }
            int t_removedBaseWords = 0;
            int t_removedOtherWords = 0;
            // Each pass removes one random word from the length with the most removable words;
            // ties go to the shorter length. An unlocked length with a single word is skipped, so
            // that length keeps a word. If nothing is removable the loop stops, and the level
            // keeps more than the desired count.
            while (m_puzzleWords.p_Length() > t_desiredPuzzleWordCount) {
                int t_highestWordLength = -1;
                int t_highestWordLengthCount = 0;
                for (int t_i3 = m_minWordLength; t_i3 <= m_letterCount; t_i3 = t_i3 + 1) {
                    if (t_lengthWordCount.p_Get8(t_i3).p_Length() > t_highestWordLengthCount) {
                        if (t_locked[t_i3] || t_lengthWordCount.p_Get8(t_i3).p_Length() > 1) {
                            t_highestWordLength = t_i3;
                            t_highestWordLengthCount = t_lengthWordCount.p_Get8(t_i3).p_Length();
                        }
                    }
                }
                if (t_highestWordLength == -1) {
                    break;
                }
                c_EnStack191 t_wl = t_lengthWordCount.p_Get8(t_highestWordLength);
                int t_random = (int)(bb_random.g_Rnd3(t_highestWordLengthCount));
                c_GameLevelWord t_removeWord = t_wl.p_Get8(t_random);
                t_wl.p_Remove(t_random);
                m_puzzleWords.p_RemoveLast2(t_removeWord);
                if (t_removeWord.m_Commonness <= m_set.m_GenerateBaseCommonality) {
                    t_removedBaseWords += 1;
                    // Once a group's allowance is used up, all its words leave the buckets and
                    // their lengths become locked.
                    if (t_removedBaseWords >= m_baseExtraWords) {
                        for (int t_i4 = m_minWordLength; t_i4 <= m_letterCount; t_i4 = t_i4 + 1) {
                            c_EnStack191 t_wl2 = t_lengthWordCount.p_Get8(t_i4);
                            for (int t_i5 = t_wl2.p_Length() - 1; t_i5 >= 0; t_i5 = t_i5 + -1) {
                                c_GameLevelWord t_word5 = t_wl2.p_Get8(t_i5);
                                if (t_word5.m_Commonness <= m_set.m_GenerateBaseCommonality) {
                                    t_locked[t_word5.m_Length] = true;
                                    t_wl2.p_Remove(t_i5);
                                }
                            }
                        }
                    }
                } else {
                    t_removedOtherWords += 1;
                    if (t_removedOtherWords >= m_otherExtraWords) {
                        for (int t_i52 = m_minWordLength; t_i52 <= m_letterCount; t_i52 = t_i52 + 1) {
                            c_EnStack191 t_wl3 = t_lengthWordCount.p_Get8(t_i52);
                            for (int t_i6 = t_wl3.p_Length() - 1; t_i6 >= 0; t_i6 = t_i6 + -1) {
                                c_GameLevelWord t_word6 = t_wl3.p_Get8(t_i6);
                                if (t_word6.m_Commonness > m_set.m_GenerateBaseCommonality) {
                                    t_locked[t_word6.m_Length] = true;
                                    t_wl3.p_Remove(t_i6);
                                }
                            }
                        }
                    }
                }
            }
        }
        c_EnStackEnumerator37 t_puzzleWordEnumerator2=m_puzzleWords.p_ObjectEnumerator();
        while(t_puzzleWordEnumerator2.p_HasNext()){
            c_GameLevelWord t_word7=t_puzzleWordEnumerator2.p_NextObject();
            m_level.p_AddWord(t_word7.m_Word);
        }
        return true;
    }

    public static int m_SetBonusLevel() {
        m_bonusLevel = true;
        return 0;
    }

    /**
     * Loads a multiplayer puzzle's letters, jumbles them and moves to word selection (state 5).
     */
    public static int m_SetMainMultiplayerWord(c_MultiplayerPuzzle t_puzzle) {
        if (t_puzzle != null) {
            m_level.p_Letters2(t_puzzle.m_Letters);
            m_level.p_JumbleLetters();
            m_AddStateText("...... using letters: " + m_level.p_Letters());
            m_SetMultiplayerPuzzle(t_puzzle);
            m_State2(5);
        }
        return 0;
    }

    /**
     * Loads a bank puzzle's letters, jumbles them, copies its word list into m_puzzleWords and
     * moves to word selection (state 5).
     */
    public static int m_SetMainWord(c_Puzzle t_puzzle) {
        if (t_puzzle != null) {
            m_level.p_Letters2(t_puzzle.m_Letters);
            m_level.p_JumbleLetters();
            m_AddStateText("...... using letters: " + m_level.p_Letters());
            m_SetPuzzleWords(t_puzzle.m_PuzzleWords);
            m_State2(5);
        }
        return 0;
    }

    /**
     * Jumbles until the letters are not a rotation of the word, then starts the word finder (state
     * 4). Assumes the word has at least two distinct rotations, otherwise the loop never ends.
     */
    public static int m_SetMainWord2(String t_word) {
        if (t_word.length() != 0) {
            m_level.p_Letters2(t_word);
            do {
                m_level.p_JumbleLetters();
            } while (!(m_IsJumbled(m_level.p_Letters(), t_word)));
            m_AddStateText("...... using letters: " + m_level.p_Letters());
            m_State2(4);
        }
        return 0;
    }

    /**
     * Empties the single-player word stack, because the multiplayer path reads words from the
     * puzzle data instead.
     */
    public static int m_SetMultiplayerPuzzle(c_MultiplayerPuzzle t_puzzle) {
        m_multiplayerPuzzleData = t_puzzle;
        m_puzzleWords.p_Clear();
        return 0;
    }

    /**
     * Clearing the multiplayer data makes the next SelectPuzzleWords take the single-player path.
     */
    public static int m_SetPuzzleWords(c_GameLevelWord[] t_words) {
        m_multiplayerPuzzleData = null;
        m_puzzleWords.p_Clear();
        m_puzzleWords.p_Push1452(t_words);
        return 0;
    }

    public static int m_SetSpecialLevel(int t_type) {
        m_specialLevel = t_type;
        return 0;
    }

    /**
     * Stores the request and restarts at state 1. m_set is switched only when Init runs in state
     * 3, so the level created in state 1 starts with the previous set until Update's state 3
     * assigns m_set to it.
     */
    public static int m_Start(c_GameLevelSet t_set, int t_letterCount, int t_wordCountMin, int t_wordCountMedian, int t_wordCountMax, int t_commonalityMin, int t_commonalityMax, c_EnStringMap t_previouslyUsedWords, float t_averagePuzzleLength) {
        m_initToSet = t_set;
        m_letterCount = t_letterCount;
        m_wordCountMin = t_wordCountMin;
        m_wordCountMedian = t_wordCountMedian;
        m_wordCountMax = t_wordCountMax;
        m_commonalityMin = t_commonalityMin;
        m_commonalityMax = t_commonalityMax;
        m_averagePuzzleLength = t_averagePuzzleLength;
        m_previouslyUsedWords = t_previouslyUsedWords;
        m_canFail = false;
        m_bonusLevel = false;
        m_specialLevel = 0;
        m_State2(1);
        return 0;
    }

    /**
     * Runs only the cross-layout part on a level that already has words. Init runs before m_set is
     * overwritten, so the pools follow the set given to Start. Failure is allowed here, so a
     * missing layout ends with a null level.
     */
    public static int m_StartCross(c_GameLevelSet t_set, c_GameLevel t_level) {
        m_Init();
        m_set = t_set;
        m_level = t_level;
        m_canFail = true;
        m_bonusLevel = false;
        m_specialLevel = 0;
        m_State2(6);
        return 0;
    }

    /**
     * Runs the entry action of the new state and may chain into further states recursively.
     * Setting the current state again does nothing.
     */
    public static int m_State2(int t_state) {
        if (m_state == t_state) {
            return 0;
        }
        int t_oldState = m_state;
        m_state = t_state;
        switch (m_state) {
            case 1:
                m_ClearStateText();
                // A level handed out by GetLevel belongs to its caller and is not destroyed.
                if (m_level != null && t_oldState != 10) {
                    m_level.p_Destroy();
                }
                m_level = new c_GameLevel().m_GameLevel_new("", m_set);
                break;
            case 2:
                if (!(c_GamePuzzleBank.m_Initialized(m_letterCount))) {
                    m_AddStateText("... Init puzzle banks");
                    break;
                } else {
                    m_State2(3);
                    break;
                }
            case 3:
                m_Init();
                break;
            case 4:
                c_GameLevelWordFinder.m_Start(m_level.p_Letters(), true);
                break;
            case 5:
                if (m_SelectPuzzleWords()) {
                    m_AddStateText("...... " + String.valueOf(m_level.m_Words.p_Length()) + " words picked: ");
                    // Cross finding starts straight away; Update then polls the finder in state 6.
                    m_State2(6);
                    break;
                } else {
                    if (m_canFail) {
                        m_State2(8);
                    } else {
                        m_AddStateText("...... words not good, redoing it");
                        // Going back to state 3 makes Update pop another candidate puzzle.
                        m_State2(3);
                    }
                    break;
                }
            case 6: {
                m_AddStateText("...... finding cross words");
                // Flags one word as bonus. The index is recorded only when a word beats the
                // second-longest without beating the longest. Example: lengths 5, 4, 6 make 5 the
                // longest, record index 1 for the 4, then make 6 the longest, so index 1 is
                // flagged.
                if (m_bonusLevel) {
                    int t_largestWordIndex = -1;
                    String t_largestWord = "";
                    String t_secondWord = "";
                    for (int t_i = 0; t_i < m_level.m_Words.p_Length(); t_i = t_i + 1) {
                        String t_word = m_level.m_Words.p_Get8(t_i);
                        if (t_word.length() > t_largestWord.length()) {
                            t_largestWord = t_word;
                        } else {
                            if (t_word.length() > t_secondWord.length()) {
                                t_largestWordIndex = t_i;
                                t_secondWord = t_word;
                            }
                        }
                    }
                    if (t_largestWordIndex >= 0) {
                        m_level.m_Bonus.p_Set8(t_largestWordIndex, true);
                    }
                }
                c_GameLevelCrossFinder.m_Start(m_level, true, m_set.m_TestMode == 4);
                break;
            }
            case 7:
                if (m_SelectCrossWord()) {
                    if (m_set.m_TestMode == 4) {
                        m_level.p_LongWordGameModeFixup();
                    }
                    m_AddStateText("...... selected cross word");
                } else {
                    if (m_canFail) {
                        m_State2(8);
                    } else {
                        m_AddStateText("...... no crosses found, retrying");
                        m_State2(3);
                    }
                    break;
                }
                // A selected layout with no rows and no columns is treated as unusable and
                // retried.
                if (m_level.m_ColCount == 0 && m_level.m_RowCount == 0) {
                    m_State2(3);
                    break;
                }
                m_AddStateText("...... level completed!");
                m_State2(9);
                break;
            case 8:
                // Failure drops the level, so GetLevel returns null after state 9.
                if (m_level != null) {
                    m_level.p_Destroy();
                    m_level = null;
                }
                m_State2(9);
                break;
            case 9:
                if (m_level != null) {
                    m_level.m_SpecialMode = m_specialLevel;
                }
                break;
        }
        return 0;
    }

    /**
     * Advances generation for about 10 ms per call and returns true once state 9 is reached.
     * States with no case here do nothing on a pass, so the loop just waits out the time.
     */
    public static boolean m_Update() {
        int t_stopTime = bb_app.g_Millisecs() + 10;
        do {
            switch (m_state) {
                case 1:
                    m_State2(2);
                    break;
                case 2:
                    if (c_GamePuzzleBank.m_Initialized(m_letterCount)) {
                        m_State2(3);
                    }
                    break;
                case 3:
                    m_level.p_Clear();
                    m_level.m_Set = m_set;
                    if (m_set.m_Group.m_Multiplayer) {
                        // An empty pool ends generation in state 9 with the cleared level still
                        // set.
                        if (m_possibleMultiplayerPuzzles[m_letterCount].p_IsEmpty()) {
                            m_State2(9);
                            return false;
                        }
                        c_MultiplayerPuzzle t_selectedPuzzle = m_possibleMultiplayerPuzzles[m_letterCount].p_PopRandom();
                        m_SetMainMultiplayerWord(t_selectedPuzzle);
                        bb_lang.g_DebugLog(String.valueOf(m_letterCount) + "    " + String.valueOf(m_possibleMultiplayerPuzzles[m_letterCount].p_Length()));
                    } else {
                        if (m_possibleSmallPuzzles.p_IsEmpty() && m_possibleLargePuzzles.p_IsEmpty()) {
                            m_State2(9);
                            return false;
                        }
                        c_Puzzle t_selectedPuzzle2;
                        c_EnStack194 t_puzzleStack = m_possibleLargePuzzles;
                        // The small pool is used when the large one is empty, or when the running
                        // average exceeds the median. Example: average 7.5, median 6 and both
                        // pools non-empty choose the small pool.
                        if (m_possibleLargePuzzles.p_IsEmpty() || m_averagePuzzleLength > (float)(m_wordCountMedian) && m_possibleSmallPuzzles.p_Length() > 0) {
                            t_puzzleStack = m_possibleSmallPuzzles;
                        }
                        t_selectedPuzzle2 = t_puzzleStack.p_PopRandom();
                        m_SetMainWord(t_selectedPuzzle2);
                        bb_engineapp.g_ScreenLog(String.valueOf(m_possibleSmallPuzzles.p_Length()) + " - " + String.valueOf(m_possibleLargePuzzles.p_Length()), 0);
                    }
                    break;
                case 6:
                    if (c_GameLevelCrossFinder.m_Update()) {
                        m_AddStateText("...... " + String.valueOf(c_GameLevelCrossFinder.m_GetLevelsFound().p_Length()) + " cross words found");
                        m_State2(7);
                    }
                    break;
                case 9:
                    return true;
            }
        } while (!(bb_app.g_Millisecs() > t_stopTime));
        return false;
    }
}
