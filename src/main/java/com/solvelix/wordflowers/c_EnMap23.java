package com.solvelix.wordflowers;

/**
 * Ordered map from String keys (base of c_StringEnMap10, which nothing here creates); key order
 * comes from p_Compare.
 */
abstract class c_EnMap23 extends MapTree<String,Object,MapEntryNode<String,Object>>{
	public final c_EnMap23 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,Object> p_CreateNode(){
		return new MapEntryNode<String,Object>();
	}
}
