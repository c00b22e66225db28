/*
 * Holds one level word, upper-cased on construction, with its length measured after upper-casing
 * and its given commonness score.
 */
package com.solvelix.wordflowers;

class c_GameLevelWord{

    String m_Word = "";
    int m_Length = 0;
    int m_Commonness = 0;
    
    public final c_GameLevelWord m_GameLevelWord_new( String t_word,int t_commonness ){
        m_Word=t_word.toUpperCase();
        m_Length=m_Word.length();
        m_Commonness=t_commonness;
        return this;
    }
    public final c_GameLevelWord m_GameLevelWord_new2(){
        return this;
    }
}
