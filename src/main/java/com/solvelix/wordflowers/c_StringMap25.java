/*
 * Maps String keys to c_GoogleAppEngineRequest values in the inherited tree, with p_CompareKeys
 * ordering them through p_Compare; p_Get7, p_Remove3 and p_Keys wrap the inherited lookup, removal
 * and key listing.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_GoogleAppEngineRequest; keys ordered by String.compareTo.
 */
class c_StringMap25 extends MapTree<String,c_GoogleAppEngineRequest,MapEntryNode<String,c_GoogleAppEngineRequest>>{
	public final c_StringMap25 m_StringMap_new(){
		return this;
	}
	/**
	 * Case-sensitive by character code, so "Zed" sorts before "apple" because 'Z' (90) is below
	 * 'a' (97).
	 */
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_GoogleAppEngineRequest> p_CreateNode(){
		return new MapEntryNode<String,c_GoogleAppEngineRequest>();
	}
	public final c_GoogleAppEngineRequest p_Get7(String t_key){
		return p_Get(t_key);
	}
	/**
	 * Gives 1 when a node held the key and was removed, and 0 when the key was absent.
	 */
	public final int p_Remove3(String t_key){
		MapEntryNode<String,c_GoogleAppEngineRequest> t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	public final c_MapKeys7 p_Keys(){
		return new c_MapKeys7().m_MapKeys_new(this);
	}
}
