package com.solvelix.wordflowers;

/**
 * Walks the values of a c_StringMap18 in key order.
 */
class c_ValueEnumerator2{
	MapEntryNode<String,c_TournamentPlayer> m_node=null;
	public final c_ValueEnumerator2 m_ValueEnumerator_new(MapEntryNode<String,c_TournamentPlayer> t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_TournamentPlayer p_NextObject(){
		// Moves on before returning, so removing the returned entry leaves the cursor valid.
		MapEntryNode<String,c_TournamentPlayer> t_node=m_node;
		m_node=t_node.p_NextNode();
		return t_node.m_value;
	}
}
