package com.solvelix.wordflowers;

/**
 * Ordered map keyed by id ranges (base of c_NodeIdPool); key order comes from p_Compare6.
 */
abstract class c_EnMap7 extends MapTree<c_NodeIdRange,Integer,c_EnMapNode7>{
	public final c_EnMap7 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare6(c_NodeIdRange t_lhs,c_NodeIdRange t_rhs);
	final int p_CompareKeys(c_NodeIdRange t_lhs,c_NodeIdRange t_rhs){
		return p_Compare6(t_lhs,t_rhs);
	}
	final c_EnMapNode7 p_CreateNode(){
		return new c_EnMapNode7();
	}
	/**
	 * Returns the new node, or null (and no change) when the key is already there.
	 */
	public final c_EnMapNode7 p_Add19(c_NodeIdRange t_key,int t_value){
		return p_AddNode(t_key,t_value);
	}
	public final int p_RemoveNode11(c_EnMapNode7 t_node){
		return p_RemoveNode(t_node);
	}
}
