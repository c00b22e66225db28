package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_EnImage; keys ordered by String.compareTo.
 */
class c_StringMap403 extends MapTree<String,c_EnImage,MapEntryNode<String,c_EnImage>>{
	public final c_StringMap403 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,c_EnImage> p_CreateNode(){
		return new MapEntryNode<String,c_EnImage>();
	}
}
