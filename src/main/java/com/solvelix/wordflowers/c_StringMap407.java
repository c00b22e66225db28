package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to float[]; keys ordered by String.compareTo.
 */
class c_StringMap407 extends MapTree<String,float[],MapEntryNode<String,float[]>>{
	public final c_StringMap407 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,float[]> p_CreateNode(){
		return new MapEntryNode<String,float[]>();
	}
}
