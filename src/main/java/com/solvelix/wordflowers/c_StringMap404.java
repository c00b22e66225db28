package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to int[]; keys ordered by String.compareTo.
 */
class c_StringMap404 extends MapTree<String,int[],MapEntryNode<String,int[]>>{
	public final c_StringMap404 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,int[]> p_CreateNode(){
		return new MapEntryNode<String,int[]>();
	}
}
