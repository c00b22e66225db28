/*
 * Holds the single catalog of level groups, sets and levels, and answers lookups from the rest of
 * the game. m_Create builds the instance once. The catalog is filled either from a Firebase
 * "value" listener or synchronously from a local JSON file, and both paths end in p_OnLoad.
 * p_OnLoad merges each group into the name map, drops stale groups on a Firebase reload, flattens
 * groups and sets into arrays and assigns their ids. The static accessors read the singleton,
 * return null or 0 until it exists, and depend on the ids p_OnLoad assigns.
 */
package com.solvelix.wordflowers;

class c_GameLevels implements c_IFirebaseQueryOnData {
    static int m_Version;
    /**
     * Assigned by m_Create before the constructor runs, so accessors already see the instance
     * while a synchronous p_OnLoad notifies other modules.
     */
    static c_GameLevels m_instance;
    /**
     * Set true at the end of every p_OnLoad call, even when the JSON was null.
     */
    static boolean m_loaded = false;
    /**
     * Chooses the data source, and also turns on stale-group removal in p_OnLoad and the per-group
     * loaded check in m_Loaded2.
     */
    static boolean m_useFireBase = false;
    /**
     * Set to the flat set index just past the last non-excluded set of a group that is neither
     * daily nor multiplayer. Example: if that set sits at flat index 3, the count is 4.
     */
    int m_playableSetCount = 0;

    /**
     * Every set of every group, excluded ones included, in group-array order; a set's m_Id equals
     * its index here.
     */
    c_GameLevelSet[] m_levelSetArray = new c_GameLevelSet[0];
    /**
     * Rebuilt from the map on each load; a group's m_Id equals its index here.
     */
    c_GameLevelGroup[] m_levelGroupArray = new c_GameLevelGroup[0];
    /**
     * Keyed by the group names taken from the loaded JSON's top-level keys.
     */
    c_StringEnMap4 m_levelGroupMap = new c_StringEnMap4().m_StringEnMap_new();

    /**
     * Only the first call creates the instance; later calls ignore useFireBase.
     */
    public static int m_Create(boolean useFireBase) {
        if (c_GameLevels.m_instance == null) {
            c_GameLevels.m_instance = new c_GameLevels();
            c_GameLevels.m_instance.m_GameLevels_new(useFireBase);
        }
        return 0;
    }

    public final c_GameLevels m_GameLevels_new(boolean useFireBase) {
        c_GameLevels.m_useFireBase = useFireBase;
        if (c_GameLevels.m_useFireBase) {
            // Registers this object as the listener, so data arrives later through
            // p_FirebaseQueryOnData and the catalog stays empty until then.
            c_Firebase.m_Database2().p_Child("app/levelGroups/").p_Query().p_On("value", this, null, 0);
        } else {
            // The local path parses and loads synchronously, so p_OnLoad has finished before the
            // constructor returns.
            String data = c_GameLevels.m_DecompressData(bb_app.g_LoadString("data/level_map.json"));
            p_OnLoad(new c_EnJsonObject().m_EnJsonObject_new4(data));
        }
        return this;
    }

    public final c_EnJsonObject p_CreateSmallMapJson() {
        c_EnJsonObject json = new c_EnJsonObject().m_EnJsonObject_new();
        // Only release-ready groups are written, each under its map key.
        c_EnNodeEnumerator3 enumerator = m_levelGroupMap.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_EnMapNode14 node = enumerator.p_NextObject();
            if (node.p_Value().m_releaseReady) {
                json.p_Set(node.p_Key(), node.p_Value().p_CreateSmallMapJson());
            }
        }
        return json;
    }

    /**
     * Counts the levels of non-excluded groups and sets that come before the given level. Sets
     * whose m_Id is below setId count fully; inside set setId, levels count until the first level
     * whose m_Id is at least levelId. Example: two sets of three levels with ids 0..2, setId 1 and
     * levelId 2 give 3 + 2 = 5.
     */
    public static int m_GetCountToLevel(int setId, int levelId) {
        int count = 0;
        for (int groupIndex = 0; groupIndex < m_GetGroupCount(); groupIndex++) {
            c_GameLevelGroup group = m_GetGroup(groupIndex);
            if (group == null || group.p_Excluded()) {
                continue;
            }
            for (int setIndex = 0; setIndex < group.p_GetSetCount(); setIndex++) {
                c_GameLevelSet set = group.p_GetSet2(setIndex);
                if (set == null || set.p_Excluded()) {
                    continue;
                }
                // The break leaves only this group's set loop. Later groups are still visited, but
                // set ids rise in p_OnLoad order, so each of them stops at its first non-excluded
                // set.
                if (set.m_Id > setId) {
                    break;
                }
                for (int levelIndex = 0; levelIndex < set.p_GetLevelCount(); levelIndex++) {
                    c_GameLevel level = set.p_GetLevel2(levelIndex);
                    if (set.m_Id != setId || level.m_Id < levelId) {
                        count = count + 1;
                    }
                    if (set.m_Id == setId && level.m_Id >= levelId) break;
                }
            }
        }
        return count;
    }

    public static int m_SetTestFlags(int testFlags) {
        // Unlocks are verified again right away so the new flags take effect at once.
        c_GameLevelSet.m_CurrentTestFlags = testFlags;
        c_AppData.m_Player2().p_VerifyUnlocksNow();
        return 0;
    }

    public static int m_ExportLevelMap() {
        // Writes the map only for the "base" collection.
        if (c_AppData.m_GetLevelCollection().compareTo("base") == 0) {
            c_Util.m_ExportTextFile("level_map.json", c_GameLevels.m_CompressData(c_GameLevels.m_instance.p_CreateSmallMapJson().p_ToJson()), "json");
        }
        return 0;
    }

    public static int m_ExportLevelSets() {
        // Files are named prefix + group number + "_" + set SubId, for example
        // "base_level_group_2_3.json".
        String prefix = c_AppData.m_GetLevelCollection() + "_level_group_";
        boolean isBase = c_AppData.m_GetLevelCollection().compareTo("base") == 0;
        int groupNumber = 0;
        for (c_GameLevelGroup group : c_GameLevels.m_instance.m_levelGroupArray) {
            if (group.m_releaseReady) {
                // Outside "base", daily and multiplayer groups write nothing, yet groupNumber
                // still advances below. Group numbers therefore count every release-ready group in
                // every collection.
                if (isBase || !group.m_Daily && !group.m_Multiplayer) {
                    // Every set in the group is written, excluded ones included, since each set
                    // has a SubId.
                    for (c_GameLevelSet set : group.m_levelSetArray) {
                        String data = c_GameLevels.m_CompressData(set.p_CreateSmallLevelJson().p_ToJson());
                        c_Util.m_ExportTextFile(prefix + String.valueOf(groupNumber) + "_" + String.valueOf(set.m_SubId) + ".json", data, "json");
                    }
                }
                groupNumber++;
            }
        }
        return 0;
    }

    public final int p_OnLoad(c_EnJsonObject json) {
        if (json != null) {
            // A reload happens only with Firebase and an existing catalog. All groups are first
            // marked unloaded, and groups not flagged loaded again during the pass below are
            // treated as stale.
            boolean reloading = !this.m_levelGroupMap.p_IsEmpty() && c_GameLevels.m_useFireBase;
            if (reloading) {
                c_EnValueEnumerator5 valueEnumerator = this.m_levelGroupMap.p_Values().p_ObjectEnumerator();
                while (valueEnumerator.p_HasNext()) {
                    valueEnumerator.p_NextObject().m_loaded = false;
                }
            }
            c_KeyEnumerator2 keyEnumerator = json.p_Keys().p_ObjectEnumerator();
            while (keyEnumerator.p_HasNext()) {
                String key = keyEnumerator.p_NextObject();
                c_EnJsonObject groupJson = json.p_GetObject(key);
                // A missing releaseReady counts as true. A skipped group is never loaded again, so
                // on a reload it is removed as stale.
                if (!groupJson.p_Get6("releaseReady", true)) {
                    continue;
                }
                // Existing group objects are updated in place instead of being replaced.
                c_GameLevelGroup group = this.m_levelGroupMap.p_Get7(key);
                if (group == null) {
                    group = new c_GameLevelGroup().m_GameLevelGroup_new(key);
                    this.m_levelGroupMap.p_Set53(key, group);
                }
                group.p_OnLoad(groupJson);
            }
            if (reloading) {
                // Drop groups that are no longer present in the loaded data
                c_EnStack45 staleKeys = new c_StringEnStack().m_StringEnStack_new3();
                c_EnNodeEnumerator3 nodeEnumerator = this.m_levelGroupMap.p_ObjectEnumerator();
                while (nodeEnumerator.p_HasNext()) {
                    c_EnMapNode14 node = nodeEnumerator.p_NextObject();
                    if (!node.p_Value().m_loaded) {
                        staleKeys.p_Push(node.p_Key());
                    }
                }
                c_EnStackEnumerator9 staleEnumerator = staleKeys.p_ObjectEnumerator();
                while (staleEnumerator.p_HasNext()) {
                    String key = staleEnumerator.p_NextObject();
                    c_GameLevelGroup group = this.m_levelGroupMap.p_Remove3(key);
                    if (group == null) continue;
                    group.p_Destroy();
                }
            }
            // Group ids are rebuilt from array order, so they can shift when groups are added or
            // removed.
            this.m_levelGroupArray = this.m_levelGroupMap.p_ToArray2(0);
            int groupCount = bb_std_lang.length(this.m_levelGroupArray);
            int totalSetCount = 0;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                c_GameLevelGroup group = this.m_levelGroupArray[groupIndex];
                group.m_Id = groupIndex;
                totalSetCount += group.p_GetSetCount();
            }
            // The set array is sized for all sets, excluded ones included, because every set gets
            // a flat index.
            this.m_levelSetArray = (c_GameLevelSet[]) bb_std_lang.resize(this.m_levelSetArray, totalSetCount, c_GameLevelSet.class);
            int setIndex = 0;
            // These game ids start at 1 and advance only for non-excluded entries. levelGameId is
            // the game id of a set's first level: a first set with 10 levels gets 1 and the next
            // set gets 11.
            int setGameId = 1;
            int levelGameId = 1;
            int groupGameId = 1;
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                c_GameLevelGroup group = this.m_levelGroupArray[groupIndex];
                if (!group.p_Excluded()) {
                    group.m_GameId = groupGameId;
                    groupGameId = groupGameId + 1;
                }
                // SubId restarts at 1 in each group and also advances for excluded sets, so it can
                // differ from the set's game id.
                int subId = 1;
                for (c_GameLevelSet set : group.m_levelSetArray) {
                    set.m_Id = setIndex;
                    this.m_levelSetArray[setIndex] = set;
                    setIndex = setIndex + 1;
                    if (!set.p_Excluded()) {
                        set.m_LevelGameId = levelGameId;
                        set.m_GameId = setGameId;
                        set.m_SubId = subId;
                        setGameId = setGameId + 1;
                        subId = subId + 1;
                        levelGameId += set.m_LevelCount;
                        set.p_EnumerateLevels();
                        // Daily and multiplayer sets get ids but do not move m_playableSetCount.
                        if (group.m_Daily || group.m_Multiplayer) continue;
                        this.m_playableSetCount = setIndex;
                        continue;
                    }
                    set.m_SubId = subId;
                    subId++;
                }
            }
        }
        // These steps run even for null JSON, so players are re-verified and modules notified
        // after every load attempt.
        c_GameLevels.m_loaded = true;
        c_AppData.m_Player2().p_VerifyUnlocksNow();
        c_EnAppModule.m_HandleAppModulesLevelsLoaded();
        return 0;
    }

    public static int m_ReloadDataFile() {
        // Only asks each set to unload its levels; no data is read here.
        for (c_GameLevelGroup group : c_GameLevels.m_instance.m_levelGroupArray) {
            for (c_GameLevelSet set : group.m_levelSetArray) {
                set.p_UnloadLevels();
            }
        }
        return 0;
    }

    public static int m_GetGroupCount() {
        return c_GameLevels.m_instance != null ? bb_std_lang.length(c_GameLevels.m_instance.m_levelGroupArray) : 0;
    }

    public static c_GameLevelGroup m_GetGroup(int index) {
        // Out-of-range indexes and a missing instance return null instead of throwing.
        return (c_GameLevels.m_instance == null || index < 0 || index >= bb_std_lang.length(c_GameLevels.m_instance.m_levelGroupArray)) ? null : c_GameLevels.m_instance.m_levelGroupArray[index];
    }

    public static c_GameLevelGroup m_GetGroup2(String name) {
        return c_GameLevels.m_instance != null ? c_GameLevels.m_instance.m_levelGroupMap.p_Get7(name) : null;
    }

    public static c_GameLevelSet m_GetSet(int index) {
        // The index is the flat set index, which matches set.m_Id.
        return (c_GameLevels.m_instance == null || index < 0 || index >= bb_std_lang.length(c_GameLevels.m_instance.m_levelSetArray)) ? null : c_GameLevels.m_instance.m_levelSetArray[index];
    }

    public static c_GameLevelSet m_GetSet2(String groupName, String setName) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup2(groupName);
            if (group != null) {
                return group.p_GetSet(setName);
            }
        }
        return null;
    }

    public static int m_GetSetCount() {
        return c_GameLevels.m_instance != null ? bb_std_lang.length(c_GameLevels.m_instance.m_levelSetArray) : 0;
    }

    public static c_GameLevel m_GetLevel(int setIndex, int levelIndex) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevelSet set = c_GameLevels.m_GetSet(setIndex);
            if (set != null) {
                return set.p_GetLevel2(levelIndex);
            }
        }
        return null;
    }

    public static c_GameLevel m_GetLevel2(String groupName, String setName, String levelName) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup2(groupName);
            if (group != null) {
                c_GameLevelSet set = group.p_GetSet(setName);
                if (set != null) {
                    return set.p_GetLevel(levelName);
                }
            }
        }
        return null;
    }

    public static int m_GetPlayableSetCount() {
        return c_GameLevels.m_instance != null ? c_GameLevels.m_instance.m_playableSetCount : 0;
    }

    public static int m_GetLevelCount(int setIndex) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevelSet set = c_GameLevels.m_GetSet(setIndex);
            if (set != null) {
                return set.p_GetLevelCount();
            }
        }
        return 0;
    }

    public static c_GameLevel m_GetFirstLevel() {
        // Takes the first level of the first non-excluded set that has levels, inside non-excluded
        // groups; non-excluded daily and multiplayer groups also qualify.
        for (int groupIndex = 0; groupIndex < c_GameLevels.m_GetGroupCount(); groupIndex++) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup(groupIndex);
            if (group == null || group.p_Excluded()) {
                continue;
            }
            for (int setIndex = 0; setIndex < group.p_GetSetCount(); setIndex++) {
                c_GameLevelSet set = group.p_GetSet2(setIndex);
                if (set == null || set.p_Excluded() || set.p_GetLevelCount() == 0) {
                    continue;
                }
                return set.p_GetLevel2(0);
            }
        }
        return null;
    }

    public static c_GameLevel m_GetLastLevel() {
        // Mirrors m_GetFirstLevel by walking groups and sets backward and taking the last level.
        for (int groupIndex = c_GameLevels.m_GetGroupCount() - 1; groupIndex >= 0; groupIndex--) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup(groupIndex);
            if (group == null || group.p_Excluded()) {
                continue;
            }
            for (int setIndex = group.p_GetSetCount() - 1; setIndex >= 0; setIndex--) {
                c_GameLevelSet set = group.p_GetSet2(setIndex);
                if (set == null || set.p_Excluded() || set.p_GetLevelCount() == 0) {
                    continue;
                }
                return set.p_GetLevel2(set.p_GetLevelCount() - 1);
            }
        }
        return null;
    }

    public static c_GameLevel m_GetDailyLevel(int day, int month, int year) {
        if (c_GameLevels.m_instance != null) {
            // Names are zero-padded: year 2024 gives group "daily_2024", month 3 gives set
            // "month_03", and day 7 gives level "level_007".
            c_GameLevelGroup group = c_GameLevels.m_GetGroup2("daily_" + String.valueOf(year));
            if (group != null) {
                c_GameLevelSet set = null;
                if (month < 10) {
                    set = group.p_GetSet("month_0" + String.valueOf(month));
                } else {
                    set = group.p_GetSet("month_" + String.valueOf(month));
                }
                if (set != null) {
                    if (day < 10) {
                        return set.p_GetLevel("level_00" + String.valueOf(day));
                    }
                    return set.p_GetLevel("level_0" + String.valueOf(day));
                }
            }
        }
        return null;
    }

    public static c_GameLevel m_GetMultiplayerLevel(int league, int levelIndex) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup2("multiplayer");
            if (group != null) {
                // The league number is padded to two digits, so league 4 looks up set "league_04".
                c_GameLevelSet set = group.p_GetSet("league_" + (league < 10 ? "0" + String.valueOf(league) : String.valueOf(league)));
                if (set != null) {
                    int levelCount = set.p_GetLevelCount();
                    if (levelIndex >= levelCount) {
                        // Indexes past the end wrap: with 12 levels, index 13 becomes 1.
                        levelIndex %= levelCount;
                    }
                    return set.p_GetLevel2(levelIndex);
                }
            }
        }
        return null;
    }

    /**
     * Walks the levels exactly as m_GetCountToLevel does, but adds each level's point value
     * instead of 1.
     */
    public static int m_GetScoreToLevel(int setId, int levelId) {
        int score = 0;
        for (int groupIndex = 0; groupIndex < c_GameLevels.m_GetGroupCount(); groupIndex++) {
            c_GameLevelGroup group = c_GameLevels.m_GetGroup(groupIndex);
            if (group == null || group.p_Excluded()) {
                continue;
            }
            for (int setIndex = 0; setIndex < group.p_GetSetCount(); setIndex++) {
                c_GameLevelSet set = group.p_GetSet2(setIndex);
                if (set == null || set.p_Excluded()) {
                    continue;
                }
                if (set.m_Id > setId) {
                    break;
                }
                for (int levelIndex = 0; levelIndex < set.p_GetLevelCount(); levelIndex++) {
                    c_GameLevel level = set.p_GetLevel2(levelIndex);
                    if (set.m_Id != setId || level.m_Id < levelId) {
                        score += level.p_GetPointsValue();
                    }
                    if (set.m_Id == setId && level.m_Id >= levelId) break;
                }
            }
        }
        return score;
    }

    public static boolean m_Loaded2() {
        // With Firebase, the catalog also counts as loaded only when every group in the map is
        // flagged loaded.
        if (c_GameLevels.m_useFireBase) {
            c_EnValueEnumerator5 enumerator = c_GameLevels.m_instance.m_levelGroupMap.p_Values().p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                if (enumerator.p_NextObject().m_loaded) continue;
                return false;
            }
        }
        return c_GameLevels.m_loaded;
    }

    public static c_GameLevel m_GetVeteranLevel(int veteranId) {
        if (c_GameLevels.m_instance != null) {
            c_GameLevel previousLevel = null;
            // Veteran ids come in blocks of 20, and ids 1, 21, 41… start a block, so those have no
            // previous level looked up.
            if (veteranId % 20 != 1) {
                previousLevel = c_AppData.m_Player2().p_GetCurrentVeteranLevel(veteranId - 1);
            }
            // Pick the level deterministically from the veteran id; the global seed is restored afterwards
            int savedSeed = bb_random.g_Seed;
            bb_random.g_Seed = veteranId * 10;
            int setCount = c_GameLevels.m_GetSetCount();
            // The set comes from flat index 50 plus a random offset drawn with range setCount -
            // 100.
            int setOffset = (int) bb_random.g_Rnd3(setCount - 100);
            c_GameLevelSet set = c_GameLevels.m_GetSet(setOffset + 50);
            int levelCount = set.p_GetLevelCount();
            // One level is drawn at random from the chosen set and cloned, so the set's own level
            // object is not changed.
            c_EnStack63 levels = new c_EnStack63().m_EnStack_new();
            for (int levelIndex = 0; levelIndex < levelCount; levelIndex++) {
                c_GameLevel level = set.p_GetLevel2(levelIndex);
                levels.p_Push593(level);
            }
            c_GameLevel veteranLevel = new c_GameLevel().m_GameLevel_new4();
            c_GameLevel source = levels.p_PopRandom();
            veteranLevel.p_Clone(source);
            veteranLevel.m_VeteranId = veteranId;
            if (previousLevel != null) {
                // Example: a previous veteran id of 22 gives floor(21/20) = 1, and current id 23
                // gives floor(22/20) = 1. The block is the same, so the previous level's set is
                // kept.
                float previousId = previousLevel.m_VeteranId - 1;
                float blockSize = 20;
                int previousBlock = (int) (float) Math.floor(previousId / blockSize);
                int currentBlock = (int) (float) Math.floor((veteranId - 1) / blockSize);
                if (previousBlock == currentBlock) {
                    veteranLevel.m_Set = previousLevel.m_Set;
                } else {
                    veteranLevel.m_Set = set;
                }
            } else {
                veteranLevel.m_Set = set;
            }
            float blockSize = 20;
            // m_Id is the position inside the block: veteranId 23 gives blockIndex ceil(23/20) - 1
            // = 1, and m_Id = 23 - 1 - 20 = 2.
            float blockIndex = (float) Math.ceil(veteranId / blockSize) - 1.0f;
            veteranLevel.m_Id = (int) (veteranId - 1 - blockIndex * blockSize);
            // Game ids continue after the last regular level. If that level's game id is 500,
            // veteran 3 gets 503.
            veteranLevel.m_GameId = veteranId + c_GameLevels.m_GetLastLevel().m_GameId;
            // The flag is true about half the time, and never when the previous veteran level is a
            // bonus level.
            c_GameLevel result = c_WordCrosser.m_ReCrossWords(veteranLevel, bb_random.g_Rnd() < 0.5f && (previousLevel == null || !previousLevel.p_IsBonusLevel()));
            bb_random.g_Seed = savedSeed;
            return result;
        }
        return null;
    }

    @Override
    public final int p_FirebaseQueryOnData(c_FirebaseQuery query, int error, String eventType, c_FirebaseListener listener) {
        // Each delivered snapshot reloads the whole catalog through p_OnLoad, which is the path
        // that removes stale groups.
        c_FirebaseSnapshot snapshot = listener.p_GetSnapshot(-1);
        if (snapshot != null) {
            p_OnLoad(snapshot.p_ValObject());
        }
        return 0;
    }

    public static int m_RegisterPuzzlesInUse(int letterCount) {
        if (c_GameLevels.m_instance != null) {
            for (c_GameLevelGroup group : c_GameLevels.m_instance.m_levelGroupArray) {
                for (c_GameLevelSet set : group.m_levelSetArray) {
                    for (c_GameLevel level : set.m_levelArray) {
                        // Only levels whose letter string has exactly letterCount characters are
                        // tracked.
                        if (letterCount != level.p_Letters().length()) continue;
                        level.p_Track();
                    }
                }
            }
        }
        return 0;
    }

    public static String m_CompressData(String data) {
        // Returns its input unchanged; both export and local loading pass through it.
        return data;
    }

    public static String m_DecompressData(String data) {
        return data;
    }

    public static boolean m_GetDataFileReady(String path) {
        // Reports every path as ready without checking it.
        return true;
    }

    /**
     * Performs no setup and sets no data source; m_Create uses m_GameLevels_new instead.
     */
    public final c_GameLevels m_GameLevels_new2() {
        return this;
    }

}
