/*
 * Holds one set of levels within a group: its display settings, its generation parameters, and the
 * levels themselves, kept in a string-keyed map and in an array rebuilt from that map after each
 * change. Set data arrives through p_OnLoad in either a short-key or a long-key JSON form. Levels
 * either come inline with that JSON or are read later by p_LoadLevels from a file named by group
 * and sub id, which each level getter triggers on first use. p_EnumerateLevels then gives each
 * level its index and a running game id. p_CreateJson and p_CreateSmallMapJson write the two forms
 * back, leaving out fields at their defaults, and p_Save sends the long form to Firebase.
 */
package com.solvelix.wordflowers;

class c_GameLevelSet{

    /**
     * First game id given out by p_EnumerateLevels; each non-null level takes the next consecutive
     * id from here.
     */
    int m_LevelGameId = 0;
    /**
     * Bit flags tested by p_Excluded; zero means the set is never excluded.
     */
    int m_TestFlags = 0;
    
    /**
     * Static, so every set is tested against the same current flags.
     */
    static int m_CurrentTestFlags = 0;
    static final int TESTFLAG_STATIC = 0x01;
    public final String p_Name(){
        return m_name;
    }
	/**
	 * Bit 0x01 always excludes the set. Otherwise it is excluded when any bit is shared with the
	 * current flags: flags 0x06 against current 0x02 give 0x02, so excluded; flags 0x04 against
	 * 0x02 give 0, so not.
	 */
	public final boolean p_Excluded(){
		if( m_TestFlags == 0 ) return false;
		if( ( m_TestFlags & TESTFLAG_STATIC ) == TESTFLAG_STATIC ) return true;
		return ( m_TestFlags & m_CurrentTestFlags ) > 0;
	}
    
    /**
     * Stops p_LoadLevels from reading the file again until p_UnloadLevels clears it; p_OnLoad also
     * sets it when levels arrive inline.
     */
    boolean m_LevelsLoaded = false;
    c_GameLevelGroup m_Group = null;
    /**
     * Second number in the level file name built by p_LoadLevels.
     */
    int m_SubId = 0;
    c_StringEnMap11 m_levelMap = new c_StringEnMap11().m_StringEnMap_new();
    /**
     * Array order is the level order used by p_GetLevel2, p_ReplaceLevel and p_EnumerateLevels.
     */
    c_GameLevel[] m_levelArray = new c_GameLevel[0];
    /**
     * Longest letters string among the levels counted by p_EnumerateLevels.
     */
    int m_LetterMax = 0;
    /**
     * Either the "lc" value from short-form JSON, which gives a count before any level is loaded,
     * or the map's count.
     */
    int m_LevelCount = 0;
    
    int m_Id = 0;
    boolean m_loaded = false;
    String m_DisplayName = "";
    int m_TestMode = 0;
    int m_Status = 0;
    
    String m_BgImage = "";
    String m_BgParticle = "";
    int m_CircleBgColor = 0;
    
    /**
     * Generation parameters; their defaults are set in p_OnLoad's long-key branch, and
     * p_CreateJson leaves out any field still equal to its default.
     */
    int m_GenerateLevelCount = 0;
    int m_GenerateSpecialLevelCount = 0;
    int m_GenerateBonusLevelCount = 0;
    int m_GenerateMinWordLength = 0;
    float m_GenerateFuzzyWordLength = 0;
    int m_GenerateLetterCount = 0;
    int m_GenerateLetterCountMax = 0;
    int m_GenerateCommonalityMin = 0;
    int m_GenerateCommonalityMax = 0;
    int m_GenerateWordCountMin = 0;
    int m_GenerateWordCountMedian = 0;
    int m_GenerateWordCountMax = 0;
    int m_GenerateBaseCommonality = 0;
    int m_GenerateBaseExtraWords = 0;
    int m_GenerateOtherExtraWords = 0;
    int m_GenerateExcludedExtraWords = 0;
    float m_GenerateDifficulty = 0.0f;
    
    /**
     * Low 24 bits of m_CircleBgColor inverted by p_OnLoad, so the default 0xFFFFFF becomes 0.
     */
    int m_CircleBgColor2 = 0;
    String m_name = "";
    int m_GameId = 0;
    
    public final c_GameLevelSet m_GameLevelSet_new( String t_name,c_GameLevelGroup t_group ){
        m_Group=t_group;
        m_name=t_name;
        return this;
    }
    public final c_GameLevelSet m_GameLevelSet_new2(){
        return this;
    }
    /**
     * Destroys every level before emptying the map, but leaves m_levelArray as it is; callers then
     * empty or rebuild the array, as p_ClearLevels and p_SetLevels do.
     */
    public final int p_ClearLevelMap(){
        c_EnValueEnumerator7 t_values=m_levelMap.p_Values().p_ObjectEnumerator();
        while(t_values.p_HasNext()){
            c_GameLevel t_level=t_values.p_NextObject();
            t_level.p_Destroy();
        }
        m_levelMap.p_Clear();
        m_LevelCount=0;
        return 0;
    }
    public final int p_ClearLevels(){
        p_ClearLevelMap();
        m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
        return 0;
    }
    /**
     * p_OnLoad reads these long keys only when m_useFireBase is set or displayName is non-empty.
     * Each default tested here matches the default p_OnLoad falls back to, so a field that is left
     * out reads back unchanged. Status appears only in this form.
     */
    public final c_EnJsonObject p_CreateJson(){
        c_EnJsonObject t_jsonObject=new c_EnJsonObject().m_EnJsonObject_new();
        t_jsonObject.p_Set2("displayName",m_DisplayName);
        if(m_TestFlags!=0){
            t_jsonObject.p_Set5("testFlags",m_TestFlags);
        }
        if(m_TestMode!=0){
            t_jsonObject.p_Set5("testMode",m_TestMode);
        }
        if(m_Status!=0){
            t_jsonObject.p_Set5("status",m_Status);
        }
        if(m_BgImage.length()!=0){
            t_jsonObject.p_Set2("bgImage",m_BgImage);
        }
        if(m_BgParticle.length()!=0){
            t_jsonObject.p_Set2("bgParticle",m_BgParticle);
        }
        // 16777215 is 0xFFFFFF, the same default p_OnLoad uses for this colour.
        if(m_CircleBgColor!=16777215){
            t_jsonObject.p_Set5("circleBgColor",m_CircleBgColor);
        }
        if(m_GenerateLevelCount!=20){
            t_jsonObject.p_Set5("levelCount",m_GenerateLevelCount);
        }
        if(m_GenerateSpecialLevelCount!=0){
            t_jsonObject.p_Set5("specialLevelCount",m_GenerateSpecialLevelCount);
        }
        if(m_GenerateBonusLevelCount!=0){
            t_jsonObject.p_Set5("bonusLevelCount",m_GenerateBonusLevelCount);
        }
        if(m_GenerateMinWordLength!=3){
            t_jsonObject.p_Set5("minWordLength",m_GenerateMinWordLength);
        }
        if(m_GenerateFuzzyWordLength!=0.0f){
            t_jsonObject.p_Set3("fuzzyWordLength",m_GenerateFuzzyWordLength);
        }
        if(m_GenerateLetterCount!=4){
            t_jsonObject.p_Set5("letterCount",m_GenerateLetterCount);
        }
        if(m_GenerateLetterCountMax!=5){
            t_jsonObject.p_Set5("letterCountMax",m_GenerateLetterCountMax);
        }
        if(m_GenerateCommonalityMin!=1){
            t_jsonObject.p_Set5("commonalityMin",m_GenerateCommonalityMin);
        }
        if(m_GenerateCommonalityMax!=3){
            t_jsonObject.p_Set5("commonalityMax",m_GenerateCommonalityMax);
        }
        if(m_GenerateWordCountMin!=4){
            t_jsonObject.p_Set5("wordCountMin",m_GenerateWordCountMin);
        }
        if(m_GenerateWordCountMedian!=6){
            t_jsonObject.p_Set5("wordCountMedian",m_GenerateWordCountMedian);
        }
        if(m_GenerateWordCountMax!=8){
            t_jsonObject.p_Set5("wordCountMax",m_GenerateWordCountMax);
        }
        if(m_GenerateBaseCommonality!=1){
            t_jsonObject.p_Set5("baseCommonality",m_GenerateBaseCommonality);
        }
        if(m_GenerateBaseExtraWords!=0){
            t_jsonObject.p_Set5("baseExtraWords",m_GenerateBaseExtraWords);
        }
        if(m_GenerateOtherExtraWords!=5){
            t_jsonObject.p_Set5("otherExtraWords",m_GenerateOtherExtraWords);
        }
        if(m_GenerateExcludedExtraWords!=5){
            t_jsonObject.p_Set5("excludedExtraWords",m_GenerateExcludedExtraWords);
        }
        if(m_GenerateDifficulty!=0.5f){
            t_jsonObject.p_Set3("difficulty",m_GenerateDifficulty);
        }
        c_EnJsonObject t_levelsObject=new c_EnJsonObject().m_EnJsonObject_new();
        c_EnValueEnumerator7 t_values=m_levelMap.p_Values().p_ObjectEnumerator();
        while(t_values.p_HasNext()){
            c_GameLevel t_level2=t_values.p_NextObject();
            t_levelsObject.p_Set(t_level2.m_name,t_level2.p_CreateJson());
        }
        t_jsonObject.p_Set("levels",t_levelsObject);
        return t_jsonObject;
    }
    /**
     * Keyed by map key, with each level's small form as the value.
     */
    public final c_EnJsonObject p_CreateSmallLevelJson(){
        c_EnJsonObject t_jsonObject=new c_EnJsonObject().m_EnJsonObject_new();
        c_EnNodeEnumerator t_nodes=m_levelMap.p_ObjectEnumerator();
        while(t_nodes.p_HasNext()){
            c_EnMapNode24 t_node=t_nodes.p_NextObject();
            t_jsonObject.p_Set(t_node.p_Key(),t_node.p_Value().p_CreateSmallJson());
        }
        return t_jsonObject;
    }
    /**
     * One-letter keys match p_OnLoad's short branch. "lc" carries the level count, so a reader
     * that gets a non-zero value takes the count without parsing any levels.
     */
    public final c_EnJsonObject p_CreateSmallMapJson(){
        c_EnJsonObject t_jsonObject=new c_EnJsonObject().m_EnJsonObject_new();
        if(m_DisplayName.compareTo("")!=0){
            t_jsonObject.p_Set2("a",m_DisplayName);
        }
        if(m_TestFlags!=0){
            t_jsonObject.p_Set5("b",m_TestFlags);
        }
        if(m_TestMode!=0){
            t_jsonObject.p_Set5("c",m_TestMode);
        }
        if(m_BgImage.compareTo("")!=0){
            t_jsonObject.p_Set2("d",m_BgImage);
        }
        if(m_BgParticle.compareTo("")!=0){
            t_jsonObject.p_Set2("e",m_BgParticle);
        }
        if(m_CircleBgColor!=16777215){
            t_jsonObject.p_Set5("f",m_CircleBgColor);
        }
        t_jsonObject.p_Set5("lc",m_levelMap.p_Count3(false));
        return t_jsonObject;
    }
    public final int p_Destroy(){
        p_ClearLevelMap();
        m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
        return 0;
    }
    /**
     * Example: m_LevelGameId 100 and array [a, null, c] with m_LevelCount 3 give a Id 0 and GameId
     * 100, then c Id 2 and GameId 101. The loop runs to m_LevelCount, not the array length, so
     * m_LevelCount must not exceed the array length.
     */
    public final int p_EnumerateLevels(){
        if(p_Excluded()){
            return 0;
        }
        if(bb_std_lang.length(m_levelArray)==0){
            return 0;
        }else{
            int t_id=m_LevelGameId;
            m_LetterMax=0;
            for(int t_i=0;t_i<m_LevelCount;t_i=t_i+1){
                c_GameLevel t_level=m_levelArray[t_i];
                if(t_level!=null){
                    t_level.m_Id=t_i;
                    t_level.m_GameId=t_id;
                    t_id+=1;
                    int t_letterCount=t_level.p_Letters().length();
                    if(t_letterCount>m_LetterMax){
                        m_LetterMax=t_letterCount;
                    }
                }
            }
        }
        return 0;
    }

    public final int p_GetColor2(){
        return m_Group.p_CalcSetColor(this);
    }
    /**
     * Triggers the lazy load; returns null when the set has no levels.
     */
    public final c_GameLevel p_GetFirstLevel(){
        if(!m_LevelsLoaded){
            p_LoadLevels();
        }
        if(bb_std_lang.length(m_levelArray)>0){
            return m_levelArray[0];
        }
        return null;
    }
    public final c_GameLevel p_GetLastLevel(){
        if(!m_LevelsLoaded){
            p_LoadLevels();
        }
        if(bb_std_lang.length(m_levelArray)>0){
            return m_levelArray[bb_std_lang.length(m_levelArray)-1];
        }
        return null;
    }
    /**
     * Looks up the level by its map key after the lazy load.
     */
    public final c_GameLevel p_GetLevel(String t_id){
        if(!m_LevelsLoaded){
            p_LoadLevels();
        }
        return m_levelMap.p_Get7(t_id);
    }
    /**
     * Returns null for an index outside the array instead of throwing.
     */
    public final c_GameLevel p_GetLevel2(int t_index){
        if(!m_LevelsLoaded){
            p_LoadLevels();
        }
        if(t_index>=0 && t_index<bb_std_lang.length(m_levelArray)){
            return m_levelArray[t_index];
        }
        return null;
    }
    public final int p_GetLevelCount(){
        return m_LevelCount;
    }
    /**
     * Example: group 7 with sub id 2 and collection "base" reads
     * "data/levels/base_level_group_7_2.json". Multiplayer and daily groups, and any group with id
     * 31 or higher, always use the "base" block. The loaded flag is set even when no JSON object
     * results, so a failed load is not tried again until p_UnloadLevels.
     */
    public final int p_LoadLevels(){
        if(m_LevelsLoaded){
            return 0;
        }
        String t_jsonString;
        if(m_Group.m_Multiplayer || m_Group.m_Daily){
            t_jsonString=bb_app.g_LoadString("data/levels/base"+"_level_group_"+String.valueOf(m_Group.m_Id)+"_"+String.valueOf(m_SubId)+".json");
        }else{
            String t_levelBlock=c_AppData.m_GetLevelCollection();
            if(m_Group.m_Id>=31){
                t_levelBlock="base";
            }
            t_jsonString=bb_app.g_LoadString("data/levels/"+t_levelBlock+"_level_group_"+String.valueOf(m_Group.m_Id)+"_"+String.valueOf(m_SubId)+".json");
        }
        // File content passes through m_DecompressData before JSON parsing.
        t_jsonString=c_GameLevels.m_DecompressData(t_jsonString);
        c_EnJsonObject t_jsonLevels=new c_EnJsonObject().m_EnJsonObject_new4(t_jsonString);
        if(t_jsonLevels!=null){
            p_OnLoadLevels(t_jsonLevels);
        }
        m_LevelsLoaded=true;
        return 0;
    }
    /**
     * The long-key branch is taken when m_useFireBase is set or displayName is present; otherwise
     * keys "a" to "f" are read, and status and the generation fields keep their current values.
     */
    public final int p_OnLoad(c_EnJsonObject t_jsonObject){
        if(t_jsonObject!=null){
            boolean t_compress=c_GameLevels.m_useFireBase || t_jsonObject.p_Get2("displayName","").compareTo("")!=0;
            if(!t_compress){
                m_DisplayName=t_jsonObject.p_Get2("a","");
                m_TestFlags=t_jsonObject.p_Get5("b",0);
                m_TestMode=t_jsonObject.p_Get5("c",0);
                m_BgImage=t_jsonObject.p_Get2("d","");
                m_BgParticle=t_jsonObject.p_Get2("e","");
                m_CircleBgColor=t_jsonObject.p_Get5("f",16777215);
            }else{
                m_DisplayName=t_jsonObject.p_Get2("displayName","");
                m_TestFlags=t_jsonObject.p_Get5("testFlags",0);
                m_TestMode=t_jsonObject.p_Get5("testMode",0);
                m_Status=t_jsonObject.p_Get5("status",0);
                m_BgImage=t_jsonObject.p_Get2("bgImage","");
                m_BgParticle=t_jsonObject.p_Get2("bgParticle","");
                m_CircleBgColor=t_jsonObject.p_Get5("circleBgColor",16777215);
                m_GenerateLevelCount=t_jsonObject.p_Get5("levelCount",20);
                m_GenerateSpecialLevelCount=t_jsonObject.p_Get5("specialLevelCount",0);
                m_GenerateBonusLevelCount=t_jsonObject.p_Get5("bonusLevelCount",0);
                m_GenerateMinWordLength=t_jsonObject.p_Get5("minWordLength",3);
                m_GenerateFuzzyWordLength=t_jsonObject.p_Get3("fuzzyWordLength",0.0f);
                m_GenerateLetterCount=t_jsonObject.p_Get5("letterCount",4);
                m_GenerateLetterCountMax=t_jsonObject.p_Get5("letterCountMax",5);
                m_GenerateCommonalityMin=t_jsonObject.p_Get5("commonalityMin",1);
                m_GenerateCommonalityMax=t_jsonObject.p_Get5("commonalityMax",3);
                m_GenerateWordCountMin=t_jsonObject.p_Get5("wordCountMin",4);
                m_GenerateWordCountMedian=t_jsonObject.p_Get5("wordCountMedian",6);
                m_GenerateWordCountMax=t_jsonObject.p_Get5("wordCountMax",8);
                m_GenerateBaseCommonality=t_jsonObject.p_Get5("baseCommonality",1);
                m_GenerateBaseExtraWords=t_jsonObject.p_Get5("baseExtraWords",0);
                m_GenerateOtherExtraWords=t_jsonObject.p_Get5("otherExtraWords",5);
                m_GenerateExcludedExtraWords=t_jsonObject.p_Get5("excludedExtraWords",5);
                m_GenerateDifficulty=t_jsonObject.p_Get3("difficulty",0.5f);
                // Minimum word length is capped at the letter count; for example 5 with 4 letters
                // becomes 4.
                if(m_GenerateMinWordLength>m_GenerateLetterCount){
                    m_GenerateMinWordLength=m_GenerateLetterCount;
                }
                // Each swap puts one pair in order, so minimum never exceeds maximum after this
                // step.
                if(m_GenerateCommonalityMin>m_GenerateCommonalityMax){
                    int t_swap=m_GenerateCommonalityMax;
                    m_GenerateCommonalityMax=m_GenerateCommonalityMin;
                    m_GenerateCommonalityMin=t_swap;
                }
                if(m_GenerateWordCountMin>m_GenerateWordCountMedian){
                    int t_swap=m_GenerateWordCountMedian;
                    m_GenerateWordCountMedian=m_GenerateWordCountMin;
                    m_GenerateWordCountMin=t_swap;
                }
                if(m_GenerateWordCountMedian>m_GenerateWordCountMax){
                    int t_swap=m_GenerateWordCountMax;
                    m_GenerateWordCountMax=m_GenerateWordCountMedian;
                    m_GenerateWordCountMedian=t_swap;
                }
                // Base commonality is clamped into the min to max range; for example 5 with range
                // 1 to 3 becomes 3.
                if(m_GenerateBaseCommonality<m_GenerateCommonalityMin){
                    m_GenerateBaseCommonality=m_GenerateCommonalityMin;
                }
                if(m_GenerateBaseCommonality>m_GenerateCommonalityMax){
                    m_GenerateBaseCommonality=m_GenerateCommonalityMax;
                }
            }
            m_CircleBgColor2=m_CircleBgColor ^ 16777215;
            // A non-zero "lc" means levels are not inline: only the count is kept, and the levels
            // are left for p_LoadLevels.
            m_LevelCount=t_jsonObject.p_Get5("lc",0);
            if(m_LevelCount==0){
                // When the map already holds levels, every one is marked unloaded first; any that
                // is still unloaded after the parse below is removed and destroyed.
                boolean t_cleanLoad=!m_levelMap.p_IsEmpty();
                if(t_cleanLoad){
                    c_EnValueEnumerator7 t_values=m_levelMap.p_Values().p_ObjectEnumerator();
                    while(t_values.p_HasNext()){
                        c_GameLevel t_level=t_values.p_NextObject();
                        t_level.m_loaded=false;
                    }
                }
                c_EnJsonObject t_jsonLevels=t_jsonObject.p_GetObject("levels");
                if(t_jsonLevels!=null){
                    c_KeyEnumerator2 t_keys=t_jsonLevels.p_Keys().p_ObjectEnumerator();
                    while(t_keys.p_HasNext()){
                        String t_id=t_keys.p_NextObject();
                        // A level already in the map is updated in place; it is not replaced.
                        c_GameLevel t_level2=m_levelMap.p_Get7(t_id);
                        if(t_level2!=null){
                            t_level2.p_OnLoad(t_jsonLevels.p_GetObject(t_id));
                        }else{
                            t_level2=new c_GameLevel().m_GameLevel_new(t_id,this);
                            t_level2.p_OnLoad(t_jsonLevels.p_GetObject(t_id));
                            m_levelMap.p_Set75(t_id,t_level2);
                        }
                    }
                }
                if(t_cleanLoad){
                    // drop levels that were not present in the loaded data
                    c_EnStack45 t_lessTen=new c_StringEnStack().m_StringEnStack_new3();
                    c_EnNodeEnumerator t_nodes=m_levelMap.p_ObjectEnumerator();
                    while(t_nodes.p_HasNext()){
                        c_EnMapNode24 t_node=t_nodes.p_NextObject();
                        if(!t_node.p_Value().m_loaded){
                            t_lessTen.p_Push(t_node.p_Key());
                        }
                    }
                    c_EnStackEnumerator9 t_stale=t_lessTen.p_ObjectEnumerator();
                    while(t_stale.p_HasNext()){
                        String t_id2=t_stale.p_NextObject();
                        c_GameLevel t_level3=m_levelMap.p_Remove3(t_id2);
                        if(t_level3!=null){
                            t_level3.p_Destroy();
                        }
                    }
                }
                // Setting the flag keeps p_LoadLevels from overwriting inline levels with file
                // data. Unlike p_OnLoadLevels, this path does not call p_EnumerateLevels.
                m_LevelsLoaded=true;
                m_LevelCount=m_levelMap.p_Count3(false);
                m_levelArray=m_levelMap.p_ToArray2(0);
            }
        }
        m_loaded=true;
        return 0;
    }
    /**
     * Adds levels to the map without clearing it first, then rebuilds the array and numbers the
     * levels. m_LevelCount is not updated here, so p_EnumerateLevels walks as many entries as the
     * value it already holds.
     */
    public final int p_OnLoadLevels(c_EnJsonObject t_jsonLevels){
        c_KeyEnumerator2 t_keys=t_jsonLevels.p_Keys().p_ObjectEnumerator();
        while(t_keys.p_HasNext()){
            String t_id=t_keys.p_NextObject();
            c_GameLevel t_level=new c_GameLevel().m_GameLevel_new(t_id,this);
            t_level.p_OnLoad(t_jsonLevels.p_GetObject(t_id));
            m_levelMap.p_Set75(t_id,t_level);
        }
        m_levelArray=m_levelMap.p_ToArray2(0);
        p_EnumerateLevels();
        return 0;
    }
    /**
     * Does nothing for an index outside the array. The new name comes from the position,
     * zero-padded: index 0 gives "level_001", 41 gives "level_042" and 149 gives "level_150". The
     * new level is then linked back to this set.
     */
    public final int p_ReplaceLevel(c_GameLevel t_level,int t_index){
        if(bb_std_lang.length(m_levelArray)>t_index && t_index>=0){
            m_levelArray[t_index].p_Destroy();
            int t_id=t_index+1;
            if(t_id<10){
                t_level.m_name="level_00"+String.valueOf(t_id);
            }else{
                if(t_id<100){
                    t_level.m_name="level_0"+String.valueOf(t_id);
                }else{
                    t_level.m_name="level_"+String.valueOf(t_id);
                }
            }
            m_levelMap.p_Set75(t_level.m_name,t_level);
            m_levelArray[t_index]=t_level;
            t_level.m_Set=this;
        }
        return 0;
    }

    /**
     * Writes the long form under app/levelGroups/<group name>/sets/<set name>/ and returns the
     * same object.
     */
    public final c_EnJsonObject p_Save(){

        c_EnJsonObject t_jsonObject = p_CreateJson();
        c_Firebase.m_Database2().p_Child("app/levelGroups/" + this.m_Group.m_name + "/sets/" + this.m_name + "/").p_Set57(t_jsonObject,null,0);

        return t_jsonObject;

    }
    /**
     * Existing levels are destroyed. The given levels are then named in list order from level_001;
     * padding keeps names up to level_999 the same length, so their string order matches their
     * numeric order. A non-empty list resets m_Status to 0. Levels are not numbered here by
     * p_EnumerateLevels.
     */
    public final int p_SetLevels(c_EnStack63 t_levelList){
        p_ClearLevelMap();
        int t_id=1;
        c_EnStackEnumerator40 t_levels=t_levelList.p_ObjectEnumerator();
        while(t_levels.p_HasNext()){
            c_GameLevel t_level=t_levels.p_NextObject();
            if(t_id<10){
                t_level.m_name="level_00"+String.valueOf(t_id);
            }else{
                if(t_id<100){
                    t_level.m_name="level_0"+String.valueOf(t_id);
                }else{
                    t_level.m_name="level_"+String.valueOf(t_id);
                }
            }
            m_levelMap.p_Set75(t_level.m_name,t_level);
            t_id+=1;
        }
        m_levelArray=m_levelMap.p_ToArray2(0);
        m_LevelCount=m_levelMap.p_Count3(false);
        if(bb_std_lang.length(m_levelArray)>0){
            this.m_Status=0;
        }
        return 0;
    }
    /**
     * Unlike p_ClearLevelMap, this neither destroys the levels nor resets m_LevelCount. Clearing
     * the flag makes the next getter reload from the file.
     */
    public final int p_UnloadLevels(){
        m_LevelsLoaded=false;
        m_levelMap.p_Clear();
        m_levelArray=(c_GameLevel[])bb_std_lang.resize(m_levelArray,0,c_GameLevel.class);
        return 0;
    }
}
