/*
 * Maps String keys to c_Font2 values ordered by String.compareTo; p_Add12 and p_Get7 forward to
 * the inherited p_Add and p_Get and pass back their results.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_Font2; keys ordered by String.compareTo.
 */
class c_StringMap7 extends MapTree<String,c_Font2,MapEntryNode<String,c_Font2>>{
	public final c_StringMap7 m_StringMap_new(){
		return this;
	}
	/**
	 * A null key on either side throws NullPointerException.
	 */
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_Font2> p_CreateNode(){
		return new MapEntryNode<String,c_Font2>();
	}
	public final boolean p_Add12(String t_key,c_Font2 t_value){
		return p_Add(t_key,t_value);
	}
	public final c_Font2 p_Get7(String t_key){
		return p_Get(t_key);
	}
}
