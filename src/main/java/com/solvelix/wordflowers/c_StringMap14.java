/*
 * MapTree from String to String ordered by p_Compare, with a lookup that never returns a
 * missing-key null.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to String; keys ordered by String.compareTo.
 * A missing key reads as "".
 */
class c_StringMap14 extends MapTree<String,String,MapEntryNode<String,String>>{
	public final c_StringMap14 m_StringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,String> p_CreateNode(){
		return new MapEntryNode<String,String>();
	}
	/**
	 * Looks the node up directly so that a missing key can be answered with "" instead of a null.
	 */
	public final String p_Get7(String t_key){
		MapEntryNode<String,String> t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		// A key stored with value "" reads the same as a missing one; p_FindNode can tell the two
		// apart.
		return "";
	}
	public final boolean p_Set2(String t_key,String t_value){
		return p_Set(t_key,t_value);
	}
}
