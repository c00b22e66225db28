package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to int; keys ordered by String.compareTo.
 * A missing key reads as 0.
 */
class c_StringMap19 extends MapTree<String,Integer,MapEntryNode<String,Integer>>{
	public final c_StringMap19 m_StringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,Integer> p_CreateNode(){
		return new MapEntryNode<String,Integer>();
	}
	public final int p_Get7(String t_key){
		MapEntryNode<String,Integer> t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return 0;
	}
	public final boolean p_Set5(String t_key,int t_value){
		return p_Set(t_key,t_value);
	}
}
