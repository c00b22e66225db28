package com.solvelix.wordflowers;

/**
 * Monkey IntMap from int to c_Glyph, in ascending key order; keys compare without overflow.
 */
class c_IntMap400 extends MapTree<Integer,c_Glyph,MapEntryNode<Integer,c_Glyph>>{
	public final c_IntMap400 m_IntMap_new(){
		return this;
	}
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<Integer,c_Glyph> p_CreateNode(){
		return new MapEntryNode<Integer,c_Glyph>();
	}
}
