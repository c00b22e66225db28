package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_Puzzle (base of c_StringEnMap14); key order comes from p_Compare.
 */
abstract class c_EnMap32 extends MapTree<String,c_Puzzle,c_EnMapNode32>{
	public final c_EnMap32 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode32 p_CreateNode(){
		return new c_EnMapNode32();
	}
	public final boolean p_Set100(String t_key,c_Puzzle t_value){
		return p_Set(t_key,t_value);
	}
	public final c_EnMapValues12 p_Values(){
		return new c_EnMapValues12().m_EnMapValues_new(this);
	}
}
