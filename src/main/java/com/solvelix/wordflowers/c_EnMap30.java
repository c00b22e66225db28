package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_GameLevelWord (the words a letter set yields); key order comes
 * from p_Compare.
 */
abstract class c_EnMap30 extends MapTree<String,c_GameLevelWord,c_EnMapNode30>{
	public final c_EnMap30 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode30 p_CreateNode(){
		return new c_EnMapNode30();
	}
	public final c_EnMapValues10 p_Values(){
		return new c_EnMapValues10().m_EnMapValues_new(this);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevelWord[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevelWord[p_ArrayLength(t_max)]);
	}
}
