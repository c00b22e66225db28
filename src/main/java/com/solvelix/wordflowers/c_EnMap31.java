package com.solvelix.wordflowers;

/**
 * Ordered map keyed by levels (base of c_GameLevelsMap); key order comes from p_Compare10.
 */
abstract class c_EnMap31 extends MapTree<c_GameLevel,c_GameLevel,c_EnMapNode31>{
	public final c_EnMap31 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare10(c_GameLevel t_lhs,c_GameLevel t_rhs);
	final int p_CompareKeys(c_GameLevel t_lhs,c_GameLevel t_rhs){
		return p_Compare10(t_lhs,t_rhs);
	}
	final c_EnMapNode31 p_CreateNode(){
		return new c_EnMapNode31();
	}
	public final boolean p_Set97(c_GameLevel t_key,c_GameLevel t_value){
		return p_Set(t_key,t_value);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevel[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevel[p_ArrayLength(t_max)]);
	}
}
