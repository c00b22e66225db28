/*
 * MapTree keyed by String that takes its ordering from p_Compare and its nodes from p_CreateNode.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_AccountTeamMember; keys ordered by String.compareTo.
 */
class c_StringMap16 extends MapTree<String,c_AccountTeamMember,MapEntryNode<String,c_AccountTeamMember>>{
	public final c_StringMap16 m_StringMap_new(){
		return this;
	}
	/**
	 * The order is case-sensitive and goes by UTF-16 code unit, so "B" sorts before "a"; a null
	 * key throws NullPointerException.
	 */
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_AccountTeamMember> p_CreateNode(){
		return new MapEntryNode<String,c_AccountTeamMember>();
	}
	/**
	 * Forwards to the base's p_Set.
	 */
	public final boolean p_Set89(String t_key,c_AccountTeamMember t_value){
		return p_Set(t_key,t_value);
	}
}
