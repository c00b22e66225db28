package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to Float; keys ordered by String.compareTo.
 */
class c_StringMap406 extends MapTree<String,Float,MapEntryNode<String,Float>>{
	public final c_StringMap406 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,Float> p_CreateNode(){
		return new MapEntryNode<String,Float>();
	}
}
