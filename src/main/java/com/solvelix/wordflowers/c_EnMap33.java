package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_MultiplayerPuzzle (base of c_StringEnMap15); key order comes
 * from p_Compare.
 */
abstract class c_EnMap33 extends MapTree<String,c_MultiplayerPuzzle,c_EnMapNode33>{
	public final c_EnMap33 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode33 p_CreateNode(){
		return new c_EnMapNode33();
	}
	public final boolean p_Set101(String t_key,c_MultiplayerPuzzle t_value){
		return p_Set(t_key,t_value);
	}
	public final c_EnMapValues11 p_Values(){
		return new c_EnMapValues11().m_EnMapValues_new(this);
	}
}
