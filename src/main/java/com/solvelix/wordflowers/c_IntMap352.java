package com.solvelix.wordflowers;

/**
 * Monkey IntMap from int to c_Stack351 (event watchers), in ascending key order.
 */
class c_IntMap352 extends MapTree<Integer,c_Stack351,MapEntryNode<Integer,c_Stack351>>{
	public final c_IntMap352 m_IntMap_new(){
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return p_Compare2(t_lhs,t_rhs);
	}
	final MapEntryNode<Integer,c_Stack351> p_CreateNode(){
		return new MapEntryNode<Integer,c_Stack351>();
	}
}
