package com.solvelix.wordflowers;

/**
 * Monkey Map with String keys (base of c_StringMap); key order comes from p_Compare.
 */
abstract class c_Map extends MapTree<String,Object,MapEntryNode<String,Object>>{
	public final c_Map m_Map_new(){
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
