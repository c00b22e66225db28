/*
 * Int keys to c_BaseNode values for MapTree, which orders entries by p_CompareKeys and makes them
 * with p_CreateNode; p_ObjectEnumerator walks the entries.
 */
package com.solvelix.wordflowers;

/**
 * Monkey IntMap from int to c_BaseNode, in ascending key order.
 */
class c_IntMap4 extends MapTree<Integer,c_BaseNode,MapEntryNode<Integer,c_BaseNode>>{
	public final c_IntMap4 m_IntMap_new(){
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
	public final c_NodeEnumerator4 p_ObjectEnumerator(){
		// The enumerator starts at the node p_FirstNode gives.
		return new c_NodeEnumerator4().m_NodeEnumerator_new(p_FirstNode());
	}
}
