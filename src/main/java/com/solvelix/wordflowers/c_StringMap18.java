/*
 * MapTree keyed by String, ordered by p_Compare, that can also remove keys and list its values.
 */
package com.solvelix.wordflowers;

/**
 * Monkey StringMap from String to c_TournamentPlayer; keys ordered by String.compareTo.
 */
class c_StringMap18 extends MapTree<String,c_TournamentPlayer,MapEntryNode<String,c_TournamentPlayer>>{
	public final c_StringMap18 m_StringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_TournamentPlayer> p_CreateNode(){
		return new MapEntryNode<String,c_TournamentPlayer>();
	}
	public final c_TournamentPlayer p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set47(String t_key,c_TournamentPlayer t_value){
		return p_Set(t_key,t_value);
	}
	/**
	 * Finds the node first so that it can report the result: 1 when the key was present and
	 * removed, 0 when it was missing and nothing changed.
	 */
	public final int p_Remove3(String t_key){
		MapEntryNode<String,c_TournamentPlayer> t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 1;
	}
	/**
	 * Each call builds a new c_MapValues2 bound to this map.
	 */
	public final c_MapValues2 p_Values(){
		return new c_MapValues2().m_MapValues_new(this);
	}
}
