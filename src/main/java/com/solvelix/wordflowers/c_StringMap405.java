package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_AssetManager; keys ordered by String.compareTo.
 */
class c_StringMap405 extends MapTree<String,c_AssetManager,MapEntryNode<String,c_AssetManager>>{
	public final c_StringMap405 m_StringMap_new(){
		return this;
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final MapEntryNode<String,c_AssetManager> p_CreateNode(){
		return new MapEntryNode<String,c_AssetManager>();
	}
}
