package com.solvelix.wordflowers;

/**
 * Ordered map from String to int (base of c_StringEnMap and so c_EnStringMap); key order
 * comes from p_Compare.
 */
abstract class c_EnMap3 extends MapTree<String,Integer,c_EnMapNode3>{
	public final c_EnMap3 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode3 p_CreateNode(){
		return new c_EnMapNode3();
	}
	public final boolean p_Set5(String t_key,int t_value){
		return p_Set(t_key,t_value);
	}
	public final int p_RemoveNode5(c_EnMapNode3 t_node){
		return p_RemoveNode(t_node);
	}
}
