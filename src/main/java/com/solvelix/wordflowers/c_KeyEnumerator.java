package com.solvelix.wordflowers;

/**
 * Walks the keys of a c_Map3 in key order.
 */
class c_KeyEnumerator{
	MapEntryNode<String,Object> m_node=null;
	public final c_KeyEnumerator m_KeyEnumerator_new(MapEntryNode<String,Object> t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final String p_NextObject(){
		// Moves on before returning, so removing the returned entry leaves the cursor valid.
		MapEntryNode<String,Object> t_node=m_node;
		m_node=t_node.p_NextNode();
		return t_node.m_key;
	}
}
