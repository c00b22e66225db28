package com.solvelix.wordflowers;

/**
 * Ordered map from int to int (base of c_IntEnMap5); key order comes from p_Compare2.
 */
abstract class c_EnMap25 extends MapTree<Integer,Integer,c_EnMapNode25>{
	public final c_EnMap25 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare2(int t_lhs,int t_rhs);
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return p_Compare2(t_lhs,t_rhs);
	}
	final c_EnMapNode25 p_CreateNode(){
		return new c_EnMapNode25();
	}
	public final int p_Get8(int t_key){
		c_EnMapNode25 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return 0;
	}
	public final boolean p_Set9(int t_key,int t_value){
		return p_Set(t_key,t_value);
	}
}
