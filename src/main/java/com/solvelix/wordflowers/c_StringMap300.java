/*
 * Maps String keys to c_EnSound values in the inherited tree, which orders them through p_Compare
 * and builds each entry with p_CreateNode.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_EnSound; keys ordered by String.compareTo.
 */
class c_StringMap300 extends MapTree<String,c_EnSound,MapEntryNode<String,c_EnSound>>{
	public final c_StringMap300 m_StringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_EnSound> p_CreateNode(){
		return new MapEntryNode<String,c_EnSound>();
	}
}
