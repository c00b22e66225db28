package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_Texture; keys ordered by String.compareTo.
 */
class c_StringMap408 extends MapTree<String,c_Texture,MapEntryNode<String,c_Texture>>{
	public final c_StringMap408 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,c_Texture> p_CreateNode(){
		return new MapEntryNode<String,c_Texture>();
	}
}
