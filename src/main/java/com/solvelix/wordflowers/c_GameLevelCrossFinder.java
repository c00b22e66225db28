/*
 * Runs a static, resumable search that lays out the main level's words as crossing grids and
 * collects each layout found as a new level. m_Start resets the results and enters the searching
 * state 1. m_Update then calls the search's p_FindCross until it reports nothing more and switches
 * to the finished state 2. With time slicing, m_Update works about 10 ms per call and must be
 * called again; without it, m_Start runs the whole search. m_FoundCross turns the placements held
 * along the chain of searches into a level.
 */
package com.solvelix.wordflowers;

class c_GameLevelCrossFinder extends Object{
    static c_GameLevel m_mainLevel;
    static int m_state;
    static c_CrossFinderSearch m_search;
    static c_GameLevelsMap m_levelsFound;
    static boolean m_longWordsMustCross;
    static boolean m_timeSlice;
    /**
     * Results are exposed only while searching (1) or finished (2); any other state returns null.
     */
    public static c_GameLevelsMap m_GetLevelsFound(){
        if(c_GameLevelCrossFinder.m_state==2 || c_GameLevelCrossFinder.m_state==1){
            return c_GameLevelCrossFinder.m_levelsFound;
        }
        return null;
    }
    public static int m_Init(){
        c_GameLevelCrossFinder.m_levelsFound=new c_GameLevelsMap().m_GameLevelsMap_new();
        return 0;
    }
    public static int m_Start(c_GameLevel t_mainLevel,boolean t_timeSlice,boolean t_longWordsMustCross){
        m_Init();
        c_GameLevelCrossFinder.m_timeSlice=t_timeSlice;
        c_GameLevelCrossFinder.m_mainLevel=t_mainLevel;
        // Passing through state 3 forces a real entry into state 1 even if a previous run stopped
        // in state 1, because m_State2 ignores a request for the current state.
        m_State2(3);
        m_State2(1);
        c_GameLevelCrossFinder.m_longWordsMustCross=t_longWordsMustCross;
        if(!c_GameLevelCrossFinder.m_timeSlice){
            m_Update();
        }
        return 0;
    }
    public static int m_State2(int t_newState){
        if(c_GameLevelCrossFinder.m_state==t_newState){
            return 0;
        }
        c_GameLevelCrossFinder.m_state=t_newState;
        // Entering state 1 clears old results; with no main level or no words, it moves straight
        // to finished.
        if(c_GameLevelCrossFinder.m_state==1){
            c_GameLevelCrossFinder.m_levelsFound.p_Clear();
            if(c_GameLevelCrossFinder.m_mainLevel==null || c_GameLevelCrossFinder.m_mainLevel.m_Words.p_Length()<=0){
                m_State2(2);
            }else{
                c_GameLevelCrossFinder.m_search=new c_CrossFinderSearch().m_CrossFinderSearch_new3(c_GameLevelCrossFinder.m_mainLevel);
            }
        }
        return 0;
    }
    /**
     * Builds the bounding box of all placed words (baseWordIndex >= 0), then shifts each position
     * so the box starts at 0,0. Because the bounds start at 0, the box always includes the origin.
     * Example: horizontal "ROSE" at col -1, row 0, and vertical "SUN" at col 1, row 0 give cols
     * -1..2 and rows 0..2, a 4x3 grid with ROSE moved to col 0.
     */
    public static int m_FoundCross(){
        int t_colStart=0;
        int t_colEnd=0;
        int t_rowStart=0;
        int t_rowEnd=0;
        for(c_CrossFinderSearch t_search=c_GameLevelCrossFinder.m_search;t_search!=null;t_search=t_search.m_nextSearch){
            if(t_search.m_baseWordIndex>=0){
                if(t_search.m_baseCol<t_colStart){
                    t_colStart=t_search.m_baseCol;
                }
                if(t_search.m_baseRow<t_rowStart){
                    t_rowStart=t_search.m_baseRow;
                }
                if(t_search.m_baseHorizontal){
                    if(t_search.m_baseCol+t_search.m_baseWord.length()-1>t_colEnd){
                        t_colEnd=t_search.m_baseCol+t_search.m_baseWord.length()-1;
                    }
                    if(t_search.m_baseRow>t_rowEnd){
                        t_rowEnd=t_search.m_baseRow;
                    }
                }else{
                    if(t_search.m_baseRow+t_search.m_baseWord.length()-1>t_rowEnd){
                        t_rowEnd=t_search.m_baseRow+t_search.m_baseWord.length()-1;
                    }
                    if(t_search.m_baseCol>t_colEnd){
                        t_colEnd=t_search.m_baseCol;
                    }
                }
            }
        }
        c_GameLevel t_level=new c_GameLevel().m_GameLevel_new2(c_GameLevelCrossFinder.m_mainLevel,false);
        t_level.m_ColCount=t_colEnd-t_colStart+1;
        t_level.m_RowCount=t_rowEnd-t_rowStart+1;
        for(c_CrossFinderSearch t_search2=c_GameLevelCrossFinder.m_search;t_search2!=null;t_search2=t_search2.m_nextSearch){
            if(t_search2.m_baseWordIndex>=0){
                t_level.m_WordCols.p_Set9(t_search2.m_baseWordIndex,t_search2.m_baseCol-t_colStart);
                t_level.m_WordRows.p_Set9(t_search2.m_baseWordIndex,t_search2.m_baseRow-t_rowStart);
                t_level.m_Horizontal.p_Set8(t_search2.m_baseWordIndex,t_search2.m_baseHorizontal);
            }
        }
        // The new level serves as both key and value in the results map.
        c_GameLevelCrossFinder.m_levelsFound.p_Set97(t_level,t_level);
        return 0;
    }
    public static boolean m_Update(){
        // When time slicing, search for at most 10 ms per call
        int t_timeEnd=0;
        if(c_GameLevelCrossFinder.m_timeSlice){
            t_timeEnd=bb_app.g_Millisecs()+10;
        }
        // Returns true only once finished; it returns false in state 0, or after the 10 ms
        // deadline when time slicing.
        do{
            if(c_GameLevelCrossFinder.m_state==0){
                return false;
            }else if(c_GameLevelCrossFinder.m_state==1){
                if(!c_GameLevelCrossFinder.m_search.p_FindCross()){
                    m_State2(2);
                }
            }else if(c_GameLevelCrossFinder.m_state==2){
                return true;
            }
        }while(!(c_GameLevelCrossFinder.m_timeSlice && bb_app.g_Millisecs()>t_timeEnd));
        return false;
    }
}
