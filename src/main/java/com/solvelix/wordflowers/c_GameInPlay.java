/*
 * Records the progress of the one level being played, so it can be saved as JSON and restored:
 * words, hints, bee words, bonus words and bounty positions found, plus play-time and hint
 * counters. Every Track method first calls p_TrackLevel, which compares the level's identity (solo
 * event, daily date, or set/level/veteran ids) with the stored one and wipes all progress through
 * p_Clear when they differ, so data from two levels never mixes. Multiplayer levels are never
 * recorded. p_CreateJson and p_LoadJson share the same short keys, and p_Level resolves the stored
 * identity back to a level object. Most changes call c_AppData.m_RequestSave(true).
 */
package com.solvelix.wordflowers;

class c_GameInPlay extends Object{
    /**
     * p_Clear and p_LoadJson use -1 to mean an unset id, and p_CreateJson leaves out any id equal
     * to -1 and any empty date string.
     */
    int m_soloEventId = 0;
    int m_setId = 0;
    int m_levelId = 0;
    int m_veteranId = 0;
    String m_year = "";
    String m_month = "";
    String m_day = "";
    /**
     * The Track methods overwrite these counters with the caller's totals; nothing here increments
     * them.
     */
    int m_playTime = 0;
    int m_hintsUsed = 0;
    int m_hintTime = 0;
    int m_unrankedWords = 0;
    /**
     * Word/letter pairs; p_TrackBountyPosition adds a pair only when an equal word and letter are
     * not already present.
     */
    c_EnStack44 m_bountiesInPlay = new c_EnStack44().m_EnStack_new();
    c_StringEnStack m_beeWords = new c_StringEnStack().m_StringEnStack_new3();
    c_StringEnStack m_bonusWordPlayed = new c_StringEnStack().m_StringEnStack_new3();
    /**
     * Words are pushed in play order without a duplicate check.
     */
    c_StringEnStack m_wordsPlayed = new c_StringEnStack().m_StringEnStack_new3();
    /**
     * Each entry has the form "word,hintId", built by p_TrackHintPlayed.
     */
    c_StringEnStack m_hintsPlayed = new c_StringEnStack().m_StringEnStack_new3();
    c_StringEnStack m_bountiesPlayed = new c_StringEnStack().m_StringEnStack_new3();
    /**
     * When true, p_CreateJson writes an empty object and p_Level skips its solo-event shortcut.
     */
    boolean m_completed = false;
    int m_currentBountyLetter = 0;
    public final c_StringEnStack p_BeeWords(){
        return m_beeWords;
    }

    public final c_GameInPlay m_GameInPlay_new(){
        return this;
    }

    /**
     * Resets the identity fields to -1 and the counters to zero. The four saved word lists request
     * a save only if they held something, so clearing an already empty game asks for no save.
     * Bounties and bonus words are emptied without a save request.
     */
    public final int p_Clear(){
        this.m_soloEventId = -1;
        this.m_setId = -1;
        this.m_levelId = -1;
        this.m_veteranId = -1;
        this.m_year = "";
        this.m_month = "";
        this.m_day = "";
        this.m_playTime = 0;
        this.m_hintsUsed = 0;
        this.m_hintTime = 0;
        this.m_unrankedWords = 0;
        this.m_bountiesInPlay.p_Clear();
        this.m_completed = false;
        this.m_bonusWordPlayed.p_Clear();
        this.m_currentBountyLetter = 0;
        if(this.m_beeWords.p_IsNotEmpty()){
            this.m_beeWords.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_bountiesPlayed.p_IsNotEmpty()){
            this.m_bountiesPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_wordsPlayed.p_IsNotEmpty()){
            this.m_wordsPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        if(this.m_hintsPlayed.p_IsNotEmpty()){
            this.m_hintsPlayed.p_Clear();
            c_AppData.m_RequestSave(true);
        }
        return 0;
    }

    public final int p_Completed(boolean t_isCompleted){
        this.m_completed = t_isCompleted;
        return 0;
    }

    public final boolean p_Completed2(){
        return this.m_completed;
    }

    public final c_EnJsonObject p_CreateJson(){
        c_EnJsonObject t_data = new c_EnJsonObject().m_EnJsonObject_new();
        // A completed game serializes as an empty object, so loading it later restores no
        // progress.
        if(!this.m_completed){
            if(this.m_soloEventId!=-1){
                t_data.p_Set5("se",this.m_soloEventId);
            }
            if(this.m_setId!=-1){
                t_data.p_Set5("gs",this.m_setId);
            }
            if(this.m_levelId!=-1){
                t_data.p_Set5("gl",this.m_levelId);
            }
            if(this.m_veteranId!=-1){
                t_data.p_Set5("vl",this.m_veteranId);
            }
            if(this.m_year.length()!=0){
                t_data.p_Set2("y",this.m_year);
            }
            if(this.m_month.length()!=0){
                t_data.p_Set2("m",this.m_month);
            }
            if(this.m_day.length()!=0){
                t_data.p_Set2("d",this.m_day);
            }
            // Counters are always written, even when zero, unlike the optional identity fields
            // above.
            t_data.p_Set5("gt",this.m_playTime);
            t_data.p_Set5("hu",this.m_hintsUsed);
            t_data.p_Set5("ht",this.m_hintTime);
            t_data.p_Set5("uw",this.m_unrankedWords);
            // Each bounty becomes {"bw": word, "bl": letter} inside the "ba" array, the shape
            // p_LoadJson reads back.
            if(this.m_bountiesInPlay.p_IsNotEmpty()){
                c_EnJsonArray t_bounties = new c_EnJsonArray().m_EnJsonArray_new();
                c_EnStackEnumerator12 t_enumerator = this.m_bountiesInPlay.p_ObjectEnumerator();
                while(t_enumerator.p_HasNext()){
                    c_BountyInPlay t_bounty = t_enumerator.p_NextObject();
                    c_EnJsonObject t_bountyData = new c_EnJsonObject().m_EnJsonObject_new();
                    t_bountyData.p_Set2("bw",t_bounty.m_word);
                    t_bountyData.p_Set5("bl",t_bounty.m_letter);
                    t_bounties.p_Add(t_bountyData);
                }
                t_data.p_Set("ba",t_bounties);
            }
            if(this.m_beeWords.p_IsNotEmpty()){
                t_data.p_Set("be",this.m_beeWords.p_ToJsonArray());
            }
            if(this.m_bonusWordPlayed.p_IsNotEmpty()){
                t_data.p_Set("bwp",this.m_bonusWordPlayed.p_ToJsonArray());
            }
            if(this.m_wordsPlayed.p_IsNotEmpty()){
                t_data.p_Set("wp",this.m_wordsPlayed.p_ToJsonArray());
            }
            if(this.m_hintsPlayed.p_IsNotEmpty()){
                t_data.p_Set("hp",this.m_hintsPlayed.p_ToJsonArray());
            }
            if(this.m_bountiesPlayed.p_IsNotEmpty()){
                t_data.p_Set("bp",this.m_bountiesPlayed.p_ToJsonArray());
            }
        }
        return t_data;
    }

    public final c_EnStack44 p_GetBountiesInPlay(){
        return this.m_bountiesInPlay;
    }

    /**
     * Returns letter 0 when p_Get8 yields no bounty for that index; p_GetBountyWord returns "" in
     * the same case.
     */
    public final int p_GetBountyLetter(int t_id){
        c_BountyInPlay t_bounty = this.m_bountiesInPlay.p_Get8(t_id);
        if(t_bounty!=null){
            return t_bounty.m_letter;
        }
        return 0;
    }

    public final String p_GetBountyWord(int t_id){
        c_BountyInPlay t_bounty = this.m_bountiesInPlay.p_Get8(t_id);
        if(t_bounty!=null){
            return t_bounty.m_word;
        }
        return "";
    }

    public final c_StringEnStack p_GetHintsPlayed(){
        return this.m_hintsPlayed;
    }

    public final c_StringEnStack p_GetWordsPlayed(){
        return this.m_wordsPlayed;
    }

    public final int p_HintTime(){
        return this.m_hintTime;
    }

    public final int p_HintsUsed(){
        return this.m_hintsUsed;
    }

    /**
     * Lookup order: an unfinished solo event with valid set and level ids resolves at once, even
     * without progress. Otherwise a game with no words, hints or bee words yields null. Next comes
     * a veteran id above 0, then set and level ids, and finally the daily date strings. Example:
     * veteranId -1, setId 2, levelId 5 with one word played gives m_GetLevel(2,5).
     */
    public final c_GameLevel p_Level(){
        c_GameLevel t_level=null;
        if(this.m_soloEventId!=-1 && !this.m_completed){
            if(this.m_setId>-1 && this.m_levelId>-1){
                return c_GameLevels.m_GetLevel(this.m_setId,this.m_levelId);
            }
        }
        if(!this.m_wordsPlayed.p_IsNotEmpty() && !this.m_hintsPlayed.p_IsNotEmpty() && !this.m_beeWords.p_IsNotEmpty()){
            return t_level;
        }
        if(this.m_veteranId>0){
            return c_AppData.m_Player2().p_GetCurrentVeteranLevel(this.m_veteranId);
        }
        if(this.m_setId>-1 && this.m_levelId>-1){
            return c_GameLevels.m_GetLevel(this.m_setId,this.m_levelId);
        }
        t_level=c_GameLevels.m_GetLevel2(this.m_year,this.m_month,this.m_day);
        return t_level;
    }

    /**
     * A missing key falls back to -1 for ids, "" for dates and 0 for counters, matching what
     * p_CreateJson leaves out. A null argument leaves the state untouched.
     */
    public final int p_LoadJson(c_EnJsonObject t_data){
        if(t_data!=null){
            this.m_soloEventId=t_data.p_Get5("se",-1);
            this.m_setId=t_data.p_Get5("gs",-1);
            this.m_levelId=t_data.p_Get5("gl",-1);
            this.m_veteranId=t_data.p_Get5("vl",-1);
            this.m_year=t_data.p_Get2("y","");
            this.m_month=t_data.p_Get2("m","");
            this.m_day=t_data.p_Get2("d","");
            this.m_playTime=t_data.p_Get5("gt",0);
            this.m_hintsUsed=t_data.p_Get5("hu",0);
            this.m_hintTime=t_data.p_Get5("ht",0);
            this.m_unrankedWords=t_data.p_Get5("uw",0);
            c_EnJsonArray t_bounties=t_data.p_GetArray("ba");
            if(t_bounties!=null){
                int t_count=t_bounties.p_Length();
                for(int t_i=0;t_i<t_count;t_i=t_i+1){
                    // Array entries that are not JSON objects, or that have an empty word, are
                    // skipped.
                    c_EnJsonObject t_bounty=bb_std_lang.as(c_EnJsonObject.class,t_bounties.p_Get8(t_i));
                    if(t_bounty!=null){
                        String t_word=t_bounty.p_Get2("bw","");
                        int t_letter=t_bounty.p_Get5("bl",0);
                        if(t_word.length()!=0){
                            this.m_bountiesInPlay.p_Push370(new c_BountyInPlay().m_BountyInPlay_new(t_word,t_letter));
                        }
                    }
                }
            }else{
                // Older saves keep a single bounty directly on the object
                String t_word2=t_data.p_Get2("bw","");
                int t_letter2=t_data.p_Get5("bl",0);
                if(t_word2.length()!=0){
                    this.m_bountiesInPlay.p_Push370(new c_BountyInPlay().m_BountyInPlay_new(t_word2,t_letter2));
                }
            }
            // Each list is cleared before it is refilled, so loading replaces its contents rather
            // than adding to them.
            this.m_beeWords.p_Clear();
            this.m_beeWords.p_PushJsonArray(t_data.p_GetArray("be"));
            this.m_bonusWordPlayed.p_Clear();
            this.m_bonusWordPlayed.p_PushJsonArray(t_data.p_GetArray("bwp"));
            this.m_wordsPlayed.p_Clear();
            this.m_wordsPlayed.p_PushJsonArray(t_data.p_GetArray("wp"));
            this.m_hintsPlayed.p_Clear();
            this.m_hintsPlayed.p_PushJsonArray(t_data.p_GetArray("hp"));
            this.m_bountiesPlayed.p_Clear();
            this.m_bountiesPlayed.p_PushJsonArray(t_data.p_GetArray("bp"));
        }
        return 0;
    }

    public final int p_PlayTime(){
        return this.m_playTime;
    }

    /**
     * Bee words stay unique, but a save is still requested when the word was already present.
     */
    public final int p_TrackBeeWord(String t_word,c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        if(!this.m_beeWords.p_Contains(t_word)){
            this.m_beeWords.p_Push(t_word);
        }
        c_AppData.m_RequestSave(true);
        return 0;
    }

    /**
     * The scan compares word text and letter index; the first exact match ends the call without
     * adding anything.
     */
    public final int p_TrackBountyPosition(String t_word,int t_letter,c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        int t_count=this.m_bountiesInPlay.p_Length();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_BountyInPlay t_bounty=this.m_bountiesInPlay.p_Get8(t_i);
            if(t_bounty.m_word.compareTo(t_word)==0 && t_bounty.m_letter==t_letter){
                return 0;
            }
        }
        this.m_bountiesInPlay.p_Push370(new c_BountyInPlay().m_BountyInPlay_new(t_word,t_letter));
        return 0;
    }

    public final int p_TrackHintPlayed(String t_word,int t_hintId, c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        // For example, word "ROSE" with hint id 3 is stored as "ROSE,3".
        this.m_hintsPlayed.p_Push(t_word + "," + String.valueOf(t_hintId));
        c_AppData.m_RequestSave(true);
        return 0;
    }

    public final int p_TrackHintTime(int t_hintTime, c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        this.m_hintTime=t_hintTime;
        c_AppData.m_RequestSave(true);
        return 0;
    }

    public final int p_TrackHintsUsed(int t_hintsUsed, c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        this.m_hintsUsed=t_hintsUsed;
        c_AppData.m_RequestSave(true);
        return 0;
    }

    /**
     * Returns false only for multiplayer levels, which every caller treats as "do not record".
     * Solo events are keyed on event id, source set id and level id; daily levels on the group,
     * set and level names kept in year, month and day; all others on set, level and veteran ids.
     * On a mismatch p_Clear must run before the new identity is stored, because it resets every id
     * to -1.
     */
    public final boolean p_TrackLevel(c_GameLevel t_level){
        if(t_level.m_SoloEvent){
            if(this.m_soloEventId!=t_level.m_SoloEventId || this.m_setId!=t_level.m_SoloEventFromSetId || this.m_levelId!=t_level.m_Id){
                p_Clear();
                this.m_soloEventId=t_level.m_SoloEventId;
                this.m_setId=t_level.m_SoloEventFromSetId;
                this.m_levelId=t_level.m_Id;
            }
        }else{
            if(t_level.m_Set.m_Group.m_Multiplayer){
                return false;
            }else if(t_level.m_Set.m_Group.m_Daily){
                if(this.m_year.compareTo(t_level.m_Set.m_Group.p_Name())!=0 || this.m_month.compareTo(t_level.m_Set.p_Name())!=0 || this.m_day.compareTo(t_level.p_Name())!=0){
                    p_Clear();
                    this.m_setId=-1;
                    this.m_levelId=-1;
                    this.m_soloEventId=-1;
                    this.m_year=t_level.m_Set.m_Group.p_Name();
                    this.m_month=t_level.m_Set.p_Name();
                    this.m_day=t_level.p_Name();
                    // Only when a new daily level starts is app item 65 reset to 0; item 66 is set
                    // to the level's word count on every daily call.
                    c_AppData.m_SetItem(65,0);
                }
                c_AppData.m_SetItem(66,t_level.m_Words.p_Length());
            }else{
                // The veteran id is part of the key, so replaying the same set and level under a
                // different veteran id starts fresh progress.
                if(this.m_setId!=t_level.m_Set.m_Id || this.m_levelId!=t_level.m_Id || this.m_veteranId!=t_level.m_VeteranId){
                    p_Clear();
                    this.m_setId=t_level.m_Set.m_Id;
                    this.m_levelId=t_level.m_Id;
                    this.m_veteranId=t_level.m_VeteranId;
                    this.m_soloEventId=-1;
                    this.m_year="";
                    this.m_month="";
                    this.m_day="";
                }
            }
        }
        return true;
    }

    public final int p_TrackPlayTime(int t_playTime, c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        this.m_playTime=t_playTime;
        c_AppData.m_RequestSave(true);
        return 0;
    }

    public final int p_TrackUnrankedWords(int t_unrankedWords, c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        this.m_unrankedWords=t_unrankedWords;
        c_AppData.m_RequestSave(true);
        return 0;
    }

    public final int p_TrackWordPlayed(String t_word,c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        // Bonus words are recorded only when this level is the player's current level; the word is
        // still added to m_wordsPlayed either way.
        if(t_level==c_AppData.m_Player2().p_GetCurrentLevel()){
            if(t_level.p_IsBonusWord(t_word)){
                this.m_bonusWordPlayed.p_Push(t_word);
            }
        }
        this.m_wordsPlayed.p_Push(t_word);
        c_AppData.m_RequestSave(true);
        return 0;
    }

    /**
     * Removes only the first matching pair and returns at once, so the indices that shift after
     * p_Remove are never read.
     */
    public final int p_UnTrackBountyPosition(String t_word,int t_letter,c_GameLevel t_level){
        if(!p_TrackLevel(t_level)){
            return 0;
        }
        int t_count=this.m_bountiesInPlay.p_Length();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_BountyInPlay t_bounty=this.m_bountiesInPlay.p_Get8(t_i);
            if(t_bounty.m_word.compareTo(t_word)==0 && t_bounty.m_letter==t_letter){
                this.m_bountiesInPlay.p_Remove(t_i);
                return 0;
            }
        }
        return 0;
    }

    public final int p_UnrankedWords(){
        return this.m_unrankedWords;
    }
    /**
     * Checks the m_bonusWordPlayed list that p_TrackWordPlayed fills.
     */
    public final boolean p_WasBonusWordPlayed(String t_word){
        return this.m_bonusWordPlayed.p_Contains(t_word);
    }
}
