/*
 * Runs one play session of a word-finding level. It records which target words have been found,
 * which other accepted words were played, play time, hints, and the countdown state of the timed
 * modes. m_Game_new builds the word map and game mode, then attaches a saved in-play record and
 * restores progress from it through p_SetupGameInPlay. It then builds an id, fires an event, and
 * prepares timers and valid word lengths. p_PlayWord classifies each attempt, updates the
 * counters, and saves progress through the p_Track helpers, which do nothing when no record is
 * attached. Play time builds up in whole seconds from the m_startTime checkpoint, while
 * p_UpdateGameModes(dt) drives the multiplayer countdown and can end the game.
 */
package com.solvelix.wordflowers;

class c_Game {

    c_GameLevel m_level = null;
    c_GameWordMap m_wordMap = null;
    /**
     * Keys of m_wordMap, taken once at construction.
     */
    String[] m_Words = bb_std_lang.emptyStringArray;
    boolean m_testMode = false;
    boolean m_multiplayer = false;
    /**
     * Copied from the level set's test mode; 2, 3 and 4 are the timed modes configured in
     * p_SetupGameModes.
     */
    int m_gameMode = 0;
    int m_wordsToFind = 0;
    /**
     * Replaced in m_Game_new by app data item 47.
     */
    int m_HintMode = 1;
    c_GameInPlay m_gameInPlayData = null;
    boolean m_DailyPuzzle = false;
    /**
     * Distinct target words found; once it reaches m_wordMap's length the game finishes.
     */
    int m_wordsFound = 0;
    /**
     * Accepted words outside the target list, kept so a repeat returns status 4 instead of 3.
     */
    c_GameWordMap m_otherValidWords = null;
    /**
     * Parallel to m_StartingHintIndex: entry i of each comes from the same saved "word,index"
     * hint.
     */
    c_EnStringStack m_StartingHintWord = null;
    c_EnIntStack m_StartingHintIndex = null;
    /**
     * Seconds played, capped at 600 by p_UpdatePlayTime.
     */
    int m_playTime = 0;
    int m_hintsUsed = 0;
    /**
     * Value of m_playTime when the first hint was used.
     */
    int m_hintTime = 0;
    int m_unrankedWords = 0;
    String m_bountyWord = "";
    boolean m_finished = false;
    /**
     * Millisecond checkpoint for play time; 0 means no elapsed time is added on the next update.
     */
    int m_startTime = 0;
    /**
     * Five comma-separated fields built in m_Game_new and sent with the start and finish events.
     */
    String m_id = "";
    boolean m_ContinuedGame = false;
    /**
     * Countdown for timed modes, reduced by dt in p_UpdateGameModes; 0 once time runs out or the
     * player quits.
     */
    float m_multiplayerTimer = 0.0f;
    float m_maxMultiplayerTimer = 0.0f;
    float m_multiplayerHintTimer = 0.0f;
    /**
     * Mode 4 only: the longest target words still to be found.
     */
    c_GameWordMap m_multiplayerWords = null;
    /**
     * Indexed by word length; true where a word of that length may be accepted.
     */
    c_BoolEnStack m_validWordLengths = null;
    c_NodeGameWords m_wordsNode = null;
    int m_multiplayerWordCount = 0;
    c_NodeGameBoard m_boardNode = null;
    boolean m_multiplayerQuit = false;
    int m_shuffles = 0;
    int m_duplicateWords = 0;
    int m_extraWords = 0;
    int m_invalidWords = 0;
    int m_invalid3s = 0;
    boolean m_Failed = false;

    /**
     * Allocates the collections that m_Game_new and p_SetupGameInPlay fill; m_wordMap and
     * m_gameInPlayData stay null until m_Game_new runs.
     */
    public c_Game() {
        this.m_otherValidWords = new c_GameWordMap().m_GameWordMap_new2();
        this.m_StartingHintWord = new c_EnStringStack().m_EnStringStack_new3();
        this.m_StartingHintIndex = new c_EnIntStack().m_EnIntStack_new3();
        this.m_multiplayerWords = new c_GameWordMap().m_GameWordMap_new2();
        this.m_validWordLengths = new c_BoolEnStack().m_BoolEnStack_new3();
    }

    /**
     * Sets the game up for a level and must run before any other method. level.m_Set must be
     * non-null because its test mode and group are read unconditionally. Saved progress is
     * restored before p_SetupGameModes and before the time checkpoint, so restore work does not
     * count as play time.
     */
    public final c_Game m_Game_new(c_GameLevel level, boolean testMode, boolean multiplayer) {
        this.m_level = level;
        this.m_wordMap = new c_GameWordMap().m_GameWordMap_new(level.m_Words);
        this.m_Words = this.m_wordMap.p_ToKeyArray(false);
        this.m_testMode = testMode;
        this.m_multiplayer = multiplayer;
        int setTestMode = level.m_Set.m_TestMode;
        this.m_gameMode = setTestMode;
        // Example: a multiplayer game in a set with test mode 1 becomes mode 2, while a set with
        // mode 3 keeps mode 3.
        if (multiplayer) {
            if (setTestMode != 2 && setTestMode != 3 && setTestMode != 4) {
                this.m_gameMode = 2;
            }
        } else if (setTestMode == 2 || setTestMode == 3 || setTestMode == 4) {
            // Only the local flag changes; the stored multiplayer field keeps the caller's value.
            multiplayer = true;
        }
        this.m_wordsToFind = level.m_Words.p_Length();
        this.m_HintMode = c_AppData.m_GetItem(47);
        // In test mode, or without a set, m_gameInPlayData stays null, so every p_Track call is a
        // no-op and no id or start event is produced.
        if (!testMode && this.m_level.m_Set != null) {
            if (multiplayer) {
                this.m_gameInPlayData = new c_GameInPlay().m_GameInPlay_new();
            } else if (this.m_level.m_Set.m_Group.m_Daily) {
                this.m_DailyPuzzle = true;
                this.m_gameInPlayData = c_AppData.m_Player2().m_DailyGameInPlay;
            } else {
                this.m_gameInPlayData = c_AppData.m_Player2().p_GameInPlay();
            }
            // A completed record is wiped so replaying a finished level starts empty.
            if (this.m_gameInPlayData.p_Completed2()) {
                this.m_gameInPlayData.p_Clear();
            }
            // When the record belongs to another level, it is cleared if that level has no record
            // level, a different positive veteran id, or a veteran id of -1. When it belongs to
            // this level, its progress is restored.
            if (level != this.m_gameInPlayData.p_Level()) {
                if (this.m_gameInPlayData.p_Level() != null) {
                    if (level.m_VeteranId > 0 && level.m_VeteranId != this.m_gameInPlayData.p_Level().m_VeteranId) {
                        this.m_gameInPlayData.p_Clear();
                    } else if (level.m_VeteranId == -1 && level != this.m_gameInPlayData.p_Level()) {
                        this.m_gameInPlayData.p_Clear();
                    }
                } else {
                    this.m_gameInPlayData.p_Clear();
                }
            } else {
                p_SetupGameInPlay();
                this.m_ContinuedGame = true;
            }
            // Second pass: a record still pointing at another level is always cleared. Restoration
            // happens here only if the record now matches this level without having been restored
            // above.
            if (level != this.m_gameInPlayData.p_Level()) {
                this.m_gameInPlayData.p_Clear();
            } else if (!this.m_ContinuedGame) {
                p_SetupGameInPlay();
                this.m_ContinuedGame = true;
            }
            // Stays "0" for daily puzzles; other levels use their own game id.
            String gameId = "0";
            String trackingId;
            String levelCode;
            String levelName;
            String setCode;
            if (this.m_DailyPuzzle) {
                // Day number counts from the group's first set. Example: set id 12 and first set
                // id 10 give day 3, and level id 0 gives "DAILY 03-01".
                int dayNumber = this.m_level.m_Set.m_Id + 1;
                c_GameLevelSet startFrom = this.m_level.m_Set.m_Group.p_GetSet2(0);
                if (startFrom != null) {
                    dayNumber -= startFrom.m_Id;
                }
                int levelNumber = this.m_level.m_Id + 1;
                String idLevel = "DAILY " + bb_enif.g_EnIf(dayNumber < 10, "0" + dayNumber, dayNumber + "") + "-" + bb_enif.g_EnIf(levelNumber < 10, "0" + levelNumber, levelNumber + "");
                trackingId = this.m_level.m_TrackingId + "";
                levelCode = idLevel;
                levelName = idLevel;
                setCode = idLevel;
            } else {
                gameId = this.m_level.m_GameId + "";
                int groupC = this.m_level.m_Set.m_Group.m_GameId;
                int setC = this.m_level.m_Set.m_SubId;
                int levelC = this.m_level.m_Id + 1;
                // Each part is zero-padded only below 10. Example: group 2, set 15, level 7 gives
                // "02-15-07", while 100 stays "100".
                levelCode = bb_enif.g_EnIf(groupC < 10, "0" + groupC, groupC + "") + "-" + bb_enif.g_EnIf(setC < 10, "0" + setC, setC + "") + "-" + bb_enif.g_EnIf(levelC < 10, "0" + levelC, levelC + "");
                levelName = this.m_level.m_Set.m_Group.m_DisplayName + " " + this.m_level.m_Set.m_DisplayName + " " + levelC;
                trackingId = this.m_level.m_TrackingId + "";
                // setCode uses zero-based ids plus one, made relative to the group's first set,
                // unlike levelCode which uses game and sub ids.
                int groupC2 = this.m_level.m_Set.m_Group.m_Id + 1;
                int setC2 = this.m_level.m_Set.m_Id + 1;
                c_GameLevelSet startFrom2 = this.m_level.m_Set.m_Group.p_GetSet2(0);
                if (startFrom2 != null) {
                    setC2 -= startFrom2.m_Id;
                }
                setCode = bb_enif.g_EnIf(groupC2 < 10, "0" + groupC2, groupC2 + "") + "-" + bb_enif.g_EnIf(setC2 < 10, "0" + setC2, setC2 + "") + "-" + bb_enif.g_EnIf(levelC < 10, "0" + levelC, levelC + "");
            }
            this.m_id = gameId + "," + levelCode + "," + levelName + "," + trackingId + "," + setCode;
            c_EventManager.m_CallEvent(10007, c_EventData.m_Create4(this.m_id), null, null);
        }
        // Runs after any restore, so timed modes always start with a full countdown.
        p_SetupGameModes();
        // Marks every length that some target word has.
        c_EnStackEnumerator9 wordEnumerator = level.m_Words.p_ObjectEnumerator();
        while (wordEnumerator.p_HasNext()) {
            int strLength = wordEnumerator.p_NextObject().length();
            this.m_validWordLengths.p_Set8(strLength, true);
        }
        if (!level.m_Set.m_Group.m_Multiplayer) {
            // Every length from the shortest valid word up to the letter count counts as valid
            int lettersLength = level.p_Letters().length();
            boolean done = false;
            int i = 0;
            // Example: target lengths {3, 5} and 6 letters leave 0–2 false and mark 3, 4, 5 and 6
            // true. The loop includes the full letter count.
            while (i <= lettersLength) {
                if (this.m_validWordLengths.p_Get8(i)) {
                    done = true;
                } else {
                    this.m_validWordLengths.p_Set8(i, done);
                }
                i++;
            }
        }
        // Starts the play-time checkpoint. A p_UpdatePlayTime call during restore, made while this
        // was still 0, added no time.
        this.m_startTime = bb_app.g_Millisecs();
        return this;
    }

    /**
     * Returns the object without setting up a level; fields keep their defaults.
     */
    public final c_Game m_Game_new2() {
        return this;
    }

    /**
     * Banks elapsed time first so the adjustment applies to the current total, clamps at zero,
     * then the second update saves the adjusted value and restarts the checkpoint.
     */
    public final int p_AdjustPlayTime(int amount) {
        p_UpdatePlayTime();
        this.m_playTime += amount;
        if (this.m_playTime < 0) {
            this.m_playTime = 0;
        }
        p_UpdatePlayTime();
        return 0;
    }

    public final c_StringEnStack p_BeeWords() {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            return gameInPlay.p_BeeWords();
        }
        return null;
    }

    public final c_NodeGameBoard p_BoardNode() {
        return this.m_boardNode;
    }

    public final int p_BoardNode2(c_NodeGameBoard board) {
        this.m_boardNode = board;
        return 0;
    }

    /**
     * Needs m_wordsNode set through p_WordsNode2. The current bounty word goes to the node, and
     * its answer becomes the new current bounty word.
     */
    public final String p_BountyWord(boolean remove) {
        this.m_bountyWord = this.m_wordsNode.p_FindBountyWord2(this.m_bountyWord, remove);
        return this.m_bountyWord;
    }

    /**
     * True only when app data item 100 is positive and this level is the player's current regular,
     * veteran or daily level. Flag 9 must also be set, and fewer bee words may have been recorded
     * than p_GetMaxBees allows. With no record, the count check passes.
     */
    public final boolean p_CanShowBees() {
        if (c_AppData.m_GetItem(100) <= 0) {
            return false;
        }
        if (this.m_level == c_AppData.m_Player2().p_GetCurrentLevel() || this.m_level == c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99) || this.m_level == c_AppData.m_Player2().p_GetCurrentDailyLevel()) {
            if (p_BeeWords() == null || p_BeeWords().p_Length() < p_GetMaxBees()) {
                return c_AppData.m_GetFlag(9);
            }
            return false;
        }
        return false;
    }

    public final int p_CurrentBountyLetter(int index) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            return gameInPlay.p_GetBountyLetter(index);
        }
        return 0;
    }

    public final String p_CurrentBountyWord(int index) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            return gameInPlay.p_GetBountyWord(index);
        }
        return "";
    }

    /**
     * Same flow as p_BountyWord, using the node's deductive search.
     */
    public final String p_DeductiveBountyWord(boolean remove) {
        this.m_bountyWord = this.m_wordsNode.p_FindDeductiveBountyWord(this.m_bountyWord, remove);
        return this.m_bountyWord;
    }

    public final int p_DuplicateWords() {
        return this.m_duplicateWords;
    }

    public final int p_ExtraWords() {
        return this.m_extraWords;
    }

    public final boolean p_Finished() {
        return this.m_finished;
    }

    /**
     * Acts only on a change of state. Finishing banks play time first, so event 10004 reports the
     * final time and hint count, but only for non-test games with a set. Unfinishing fires
     * nothing.
     */
    public final int p_Finished2(boolean finished) {
        if (finished == this.m_finished) {
            return 0;
        }
        this.m_finished = finished;
        if (finished) {
            p_UpdatePlayTime();
        }
        if (this.m_finished && this.m_level.m_Set != null && !p_TestMode()) {
            c_EventManager.m_CallEvent(10004, c_EventData.m_Create4(p_Id()), c_EventData.m_Create2(p_PlayTime()), c_EventData.m_Create2(p_HintsUsed()));
        }
        return 0;
    }

    public final c_GameInPlay p_GameInPlayData() {
        return this.m_gameInPlayData;
    }

    public final int p_GameMode() {
        return this.m_gameMode;
    }

    /**
     * Example: 5 target words allow 2 bees, 8 allow 3, and 9 or more allow 4; no level or word
     * list gives 0.
     */
    public final int p_GetMaxBees() {
        c_EnStack45 levelWords;
        c_GameLevel gameLevel = this.m_level;
        if (gameLevel != null && (levelWords = gameLevel.m_Words) != null) {
            int wordCount = levelWords.p_Length();
            if (wordCount < 6) {
                return 2;
            }
            if (wordCount < 9) {
                return 3;
            }
            return 4;
        }
        return 0;
    }

    public final c_GameWordMap p_GetWordMap() {
        return this.m_wordMap;
    }

    public final int p_HintTime() {
        return this.m_hintTime;
    }

    public final int p_HintsUsed() {
        return this.m_hintsUsed;
    }

    public final String p_Id() {
        return this.m_id;
    }

    public final int p_IncrementDuplicateWords() {
        this.m_duplicateWords++;
        return 0;
    }

    public final int p_IncrementExtraWords() {
        this.m_extraWords++;
        return 0;
    }

    /**
     * Saves the new count on every call. On the first hint only, the current play time is banked
     * and saved as the hint time.
     */
    public final int p_IncrementHintsUsed() {
        int hints = this.m_hintsUsed + 1;
        this.m_hintsUsed = hints;
        p_TrackHintsUsed2(hints);
        if (this.m_hintsUsed == 1) {
            p_UpdatePlayTime();
            int playTime = p_PlayTime();
            this.m_hintTime = playTime;
            p_TrackHintTime2(playTime);
        }
        return 0;
    }

    public final int p_IncrementInvalid3s() {
        this.m_invalid3s++;
        return 0;
    }

    public final int p_IncrementInvalidWords() {
        this.m_invalidWords++;
        return 0;
    }

    public final int p_IncrementShuffles() {
        this.m_shuffles++;
        return 0;
    }

    public final int p_Invalid3s() {
        return this.m_invalid3s;
    }

    public final int p_InvalidWords() {
        return this.m_invalidWords;
    }

    public final c_GameLevel p_Level() {
        return this.m_level;
    }

    public final float p_MaxMultiplayerTimer() {
        return this.m_maxMultiplayerTimer;
    }

    public final boolean p_Multiplayer() {
        return this.m_multiplayer;
    }

    /**
     * True when the game ended with time left, meaning all mode-4 words were found or every target
     * was found. A timeout or a quit zeroes the timer, so both give false.
     */
    public final boolean p_MultiplayerComplete() {
        return this.m_finished && this.m_multiplayerTimer > 0.0f;
    }

    /**
     * Time used so far, in the same units as dt; the full maximum after a timeout or quit.
     */
    public final float p_MultiplayerPlayTime() {
        return this.m_maxMultiplayerTimer - this.m_multiplayerTimer;
    }

    public final boolean p_MultiplayerQuit() {
        return this.m_multiplayerQuit;
    }

    public final float p_MultiplayerTimer() {
        return this.m_multiplayerTimer;
    }

    public final int p_MultiplayerWordCount() {
        return this.m_multiplayerWordCount;
    }

    public final c_GameWordMap p_MultiplayerWords() {
        return this.m_multiplayerWords;
    }

    /**
     * Example: with 10 target words and remaining 2, true once 8 are found.
     */
    public final boolean p_NearLastWord(int remaining) {
        return this.m_wordsFound >= this.m_wordMap.p_Length() - remaining;
    }

    /**
     * Example: with 10 target words, true only when exactly 9 are found.
     */
    public final boolean p_OnLastWord() {
        return this.m_wordsFound == this.m_wordMap.p_Length() - 1;
    }

    public final c_GameWordMap p_OtherValidWords() {
        return this.m_otherValidWords;
    }

    public final int p_PlayTime() {
        return this.m_playTime;
    }

    /**
     * Returns 0 once finished, 1 for a new target word and 2 for a repeated one. Returns 3 for a
     * new extra dictionary word, 4 for a repeated extra, 5 for a length no target uses, and 6 for
     * a dictionary rejection. Event 10009 carries the status, the word and speed.
     */
    public final int p_PlayWord(String word, float speed) {
        int status;
        if (this.m_finished) {
            return 0;
        }
        // Time is banked before the word can finish the game, so the finish event sees the current
        // total.
        p_UpdatePlayTime();
        c_EnMapNode26 gameWord = this.m_wordMap.p_FindNode(word);
        if (gameWord != null) {
            if (!gameWord.p_Value()) {
                gameWord.p_Value12(true);
                this.m_wordsFound++;
                p_TrackWordPlayed2(word);
                c_NodeGameWords nodeGameWords = this.m_wordsNode;
                if (nodeGameWords != null) {
                    nodeGameWords.p_WillBeRevealed(word);
                }
                c_EventManager.m_CallEvent(10009, c_EventData.m_Create2(1), c_EventData.m_Create4(word), c_EventData.m_Create3(speed));
                // Finishing runs before the mode update. In mode 4, a second p_Finished2(true)
                // from p_UpdateGameModes2 then returns early.
                p_Finished2(this.m_wordsFound >= this.m_wordMap.p_Length());
                p_UpdateGameModes2(word);
                return 1;
            }
            status = 2;
        } else {
            int score = c_AppData.m_CheckWord(word);
            // Scores of 0 or less, or 98 and above, are rejected. The event reports 6 even when
            // the return value is 5 for an invalid length.
            if (score <= 0 || score >= 98) {
                c_EventManager.m_CallEvent(10009, c_EventData.m_Create2(6), c_EventData.m_Create4(word), c_EventData.m_Create3(speed));
                if (!this.m_validWordLengths.p_Get8(word.length())) {
                    return 5;
                }
                return 6;
            }
            if (!this.m_validWordLengths.p_Get8(word.length())) {
                c_EventManager.m_CallEvent(10009, c_EventData.m_Create2(5), c_EventData.m_Create4(word), c_EventData.m_Create3(speed));
                return 5;
            }
            // A repeated extra word is neither saved nor counted again.
            if (p_OtherValidWords().p_Contains(word)) {
                status = 4;
            } else {
                this.m_otherValidWords.p_Set6(word, true);
                status = 3;
                p_TrackWordPlayed2(word);
                // A score of 97 is accepted but also counted as unranked.
                if (score == 97) {
                    this.m_unrankedWords++;
                    p_TrackUnrankedWords2(this.m_unrankedWords);
                }
            }
        }
        c_EventManager.m_CallEvent(10009, c_EventData.m_Create2(status), c_EventData.m_Create4(word), c_EventData.m_Create3(speed));
        return status;
    }

    /**
     * The timer is zeroed before finishing, so p_MultiplayerComplete reports false after a quit.
     */
    public final int p_QuitMultiplayer() {
        this.m_multiplayerTimer = 0.0f;
        this.m_multiplayerQuit = true;
        p_Finished2(true);
        return 0;
    }

    public final int p_ResetStartTime() {
        this.m_startTime = bb_app.g_Millisecs();
        return 0;
    }

    /**
     * Replays the saved record. Unknown words go to m_otherValidWords, and each target word is
     * marked and counted once, even if it was saved twice. Saved counters then replace the local
     * ones.
     */
    public final int p_SetupGameInPlay() {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            c_EnStackEnumerator9 word = gameInPlay.p_GetWordsPlayed().p_ObjectEnumerator();
            while (word.p_HasNext()) {
                String w = word.p_NextObject();
                if (!this.m_wordMap.p_Contains(w)) {
                    this.m_otherValidWords.p_Set6(w, true);
                } else if (!this.m_wordMap.p_Get7(w)) {
                    this.m_wordMap.p_Set6(w, true);
                    this.m_wordsFound++;
                }
            }
            // Hints are stored as "word,index"
            c_EnStackEnumerator9 hintEnum = this.m_gameInPlayData.p_GetHintsPlayed().p_ObjectEnumerator();
            while (hintEnum.p_HasNext()) {
                String hint = hintEnum.p_NextObject();
                String[] split = bb_std_lang.split(hint, ",");
                if (bb_std_lang.length(split) == 2) {
                    this.m_StartingHintWord.p_Push(split[0]);
                    // Integer.parseInt throws NumberFormatException if the index part is not an
                    // integer after trimming.
                    int index = Integer.parseInt(split[1].trim());
                    this.m_StartingHintIndex.p_Push11(index);
                }
            }
            this.m_playTime = this.m_gameInPlayData.p_PlayTime();
            this.m_hintsUsed = this.m_gameInPlayData.p_HintsUsed();
            this.m_hintTime = this.m_gameInPlayData.p_HintTime();
            this.m_unrankedWords = this.m_gameInPlayData.p_UnrankedWords();
            if (this.m_DailyPuzzle) {
                // Only daily puzzles restore the bounty word, from slot 0 of the record.
                this.m_bountyWord = this.m_gameInPlayData.p_GetBountyWord(0);
            }
            // A restored game that already has every target word starts finished.
            p_Finished2(this.m_wordsFound >= this.m_wordsToFind);
        }
        return 0;
    }

    /**
     * Modes 2 and 4 get 30 units with the first hint at 15, and mode 3 gets 60 with the first hint
     * at 18. Other modes leave all timers at 0. Mode 4 also collects every word of the greatest
     * length as its goal.
     */
    public final int p_SetupGameModes() {
        int mode = this.m_gameMode;
        if (mode != 1) {
            if (mode == 2) {
                this.m_multiplayerTimer = 30.0f;
                this.m_maxMultiplayerTimer = 30.0f;
                this.m_multiplayerHintTimer = 15.0f;
            } else if (mode == 3) {
                this.m_multiplayerTimer = 60.0f;
                this.m_maxMultiplayerTimer = 60.0f;
                this.m_multiplayerHintTimer = 18.0f;
            } else if (mode == 4) {
                this.m_multiplayerTimer = 30.0f;
                this.m_maxMultiplayerTimer = 30.0f;
                this.m_multiplayerHintTimer = 15.0f;
                int wordCount = this.m_level.m_Words.p_Length();
                int longestWordLength = 0;
                for (int i = 0; i < wordCount; i++) {
                    int wordLength = this.m_level.m_Words.p_Get8(i).length();
                    if (wordLength > longestWordLength) {
                        longestWordLength = wordLength;
                    }
                }
                // Example: words cat, cart, trace and crate have longest length 5, so trace and
                // crate must be found.
                for (int i = 0; i < wordCount; i++) {
                    String word = this.m_level.m_Words.p_Get8(i);
                    if (word.length() == longestWordLength) {
                        this.m_multiplayerWords.p_Set6(word, true);
                    }
                }
            }
        }
        return 0;
    }

    public final int p_Shuffles() {
        return this.m_shuffles;
    }

    public final boolean p_TestMode() {
        return this.m_testMode;
    }

    /**
     * Like the other p_Track and p_UnTrack helpers, this forwards to the in-play record with this
     * level and does nothing when no record is attached.
     */
    public final int p_TrackBeeWord2(String word) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackBeeWord(word, this.m_level);
        }
        return 0;
    }

    public final int p_TrackBountyPosition2(String word, int index) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackBountyPosition(word, index, this.m_level);
        }
        return 0;
    }

    public final int p_TrackHintPlayed2(String word, int index) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackHintPlayed(word, index, this.m_level);
        }
        return 0;
    }

    public final int p_TrackHintTime2(int time) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackHintTime(time, this.m_level);
        }
        return 0;
    }

    public final int p_TrackHintsUsed2(int hintsUsed) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackHintsUsed(hintsUsed, this.m_level);
        }
        return 0;
    }

    public final int p_TrackPlayTime2(int time) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackPlayTime(time, this.m_level);
        }
        return 0;
    }

    public final int p_TrackUnrankedWords2(int unranked) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackUnrankedWords(unranked, this.m_level);
        }
        return 0;
    }

    public final int p_TrackWordPlayed2(String word) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_TrackWordPlayed(word, this.m_level);
        }
        return 0;
    }

    public final int p_UnTrackBountyPosition2(String word, int index) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            gameInPlay.p_UnTrackBountyPosition(word, index, this.m_level);
        }
        return 0;
    }

    public final int p_UnrankedWords() {
        return this.m_unrankedWords;
    }

    /**
     * Called each frame with the elapsed dt. Only modes 2–4 count down, and reaching zero finishes
     * the game. Hint event 10023 fires only while more than 3 units remain. Example: in mode 2 the
     * first hint comes after 15 units, then every 5; mode 3 repeats every 7.
     */
    public final int p_UpdateGameModes(float dt) {
        if (p_Finished()) {
            return 0;
        }
        switch (this.m_gameMode) {
            case 2:
            case 3:
            case 4:
                break;
            default:
                return 0;
        }
        float timer = this.m_multiplayerTimer;
        if (timer > 0.0f) {
            this.m_multiplayerTimer = timer - dt;
            if (this.m_multiplayerTimer <= 0.0f) {
                this.m_multiplayerTimer = 0.0f;
                p_Finished2(true);
                return 0;
            } else if (this.m_multiplayerTimer > 3.0f) {
                float hintTimer = this.m_multiplayerHintTimer - dt;
                this.m_multiplayerHintTimer = hintTimer;
                if (hintTimer <= 0.0f) {
                    c_EventManager.m_CallEvent(10023, null, null, null);
                    this.m_multiplayerHintTimer = this.m_gameMode == 3 ? 7.0f : 5.0f;
                }
            }
        }
        return 0;
    }

    /**
     * Called by p_PlayWord for each newly found target word. Modes 2 and 3 count every word, while
     * mode 4 counts only its longest words and finishes once all are found.
     */
    public final int p_UpdateGameModes2(String word) {
        int mode = this.m_gameMode;
        if (mode == 2 || mode == 3) {
            this.m_multiplayerWordCount++;
        } else if (mode == 4 && this.m_multiplayerWords.p_Contains(word)) {
            this.m_multiplayerWordCount++;
            this.m_multiplayerWords.p_Remove3(word);
            if (this.m_multiplayerWords.p_IsEmpty()) {
                p_Finished2(true);
            }
        }
        return 0;
    }

    /**
     * Adds whole elapsed seconds since the last checkpoint, caps the total at 600, then resets the
     * checkpoint and saves the total. The leftover fraction of a second is dropped, so calls every
     * 1.5 s add 1 second each.
     */
    public final int p_UpdatePlayTime() {
        if (this.m_startTime != 0) {
            int elapsedSeconds = ((bb_app.g_Millisecs() - this.m_startTime) / 1000);
            if (elapsedSeconds > 0) {
                this.m_playTime += elapsedSeconds;
                if (this.m_playTime > 600) {
                    this.m_playTime = 600;
                }
            }
        }
        this.m_startTime = bb_app.g_Millisecs();
        p_TrackPlayTime2(this.m_playTime);
        return 0;
    }

    /**
     * Lengths are those marked in m_Game_new.
     */
    public final boolean p_ValidWordLength(int length) {
        return this.m_validWordLengths.p_Get8(length);
    }

    public final boolean p_WasBonusWordPlayed(String word) {
        c_GameInPlay gameInPlay = this.m_gameInPlayData;
        if (gameInPlay != null) {
            return gameInPlay.p_WasBonusWordPlayed(word);
        }
        return false;
    }

    /**
     * Reads the found flag from the target map.
     */
    public final boolean p_WordPlayed(String word) {
        return this.m_wordMap.p_Get7(word);
    }

    public final int p_WordsFound() {
        return this.m_wordsFound;
    }

    public final c_NodeGameWords p_WordsNode() {
        return this.m_wordsNode;
    }

    /**
     * Must be set before p_BountyWord or p_DeductiveBountyWord is called. p_PlayWord only passes
     * found words to it when it is set.
     */
    public final int p_WordsNode2(c_NodeGameWords node) {
        this.m_wordsNode = node;
        return 0;
    }

    public final int p_WordsToFind() {
        return this.m_wordsToFind;
    }
}
