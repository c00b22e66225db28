package com.solvelix.wordflowers;

/**
 * Map from int to c_BaseNode in ascending key order.
 */
class c_IntEnMap3 extends MapTree<Integer,c_BaseNode,MapEntryNode<Integer,c_BaseNode>>{
	public final c_IntEnMap3 m_IntEnMap_new(){
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return p_Compare2(t_lhs,t_rhs);
	}
	final MapEntryNode<Integer,c_BaseNode> p_CreateNode(){
		return new MapEntryNode<Integer,c_BaseNode>();
	}
	/**
	 * Returns the new node, or null (and no change) when the key is already there.
	 */
	public final MapEntryNode<Integer,c_BaseNode> p_Add20(int t_key,c_BaseNode t_value){
		return p_AddNode(t_key,t_value);
	}
}
