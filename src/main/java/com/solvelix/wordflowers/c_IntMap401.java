package com.solvelix.wordflowers;

/**
 * Monkey IntMap from int to c_EnImage, in ascending key order; keys compare without overflow.
 */
class c_IntMap401 extends MapTree<Integer,c_EnImage,MapEntryNode<Integer,c_EnImage>>{
	public final c_IntMap401 m_IntMap_new(){
		return this;
	}
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<Integer,c_EnImage> p_CreateNode(){
		return new MapEntryNode<Integer,c_EnImage>();
	}
}
