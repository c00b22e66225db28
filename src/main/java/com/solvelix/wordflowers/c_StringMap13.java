/*
 * MapTree keyed by String that takes its ordering from p_Compare and its nodes from p_CreateNode.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_FacebookFriend; keys ordered by String.compareTo.
 */
class c_StringMap13 extends MapTree<String,c_FacebookFriend,MapEntryNode<String,c_FacebookFriend>>{
	public final c_StringMap13 m_StringMap_new(){
		return this;
	}
	/**
	 * The order is case-sensitive and goes by UTF-16 code unit, so "Zoe" sorts before "alice" ('Z'
	 * is 90, 'a' is 97); a null key throws NullPointerException.
	 */
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	/**
	 * The hook MapTree uses to order keys, passed on to p_Compare.
	 */
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_FacebookFriend> p_CreateNode(){
		return new MapEntryNode<String,c_FacebookFriend>();
	}
	/**
	 * Forwards to the base's p_Get.
	 */
	public final c_FacebookFriend p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set42(String t_key,c_FacebookFriend t_value){
		return p_Set(t_key,t_value);
	}
}
