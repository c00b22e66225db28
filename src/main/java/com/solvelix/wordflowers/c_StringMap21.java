package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to Object; keys ordered by String.compareTo.
 */
class c_StringMap21 extends MapTree<String,Object,MapEntryNode<String,Object>>{
	public final c_StringMap21 m_StringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,Object> p_CreateNode(){
		return new MapEntryNode<String,Object>();
	}
}
