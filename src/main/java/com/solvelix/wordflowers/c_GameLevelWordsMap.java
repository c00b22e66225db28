package com.solvelix.wordflowers;

/**
 * The words a level's letters can spell, keyed by the word in capitals.
 */
class c_GameLevelWordsMap extends c_EnMap30 {
	public final c_GameLevelWordsMap m_GameLevelWordsMap_new(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
