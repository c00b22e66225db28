package com.solvelix.wordflowers;

/**
 * Walks the nodes of a c_IntMap4 in key order.
 */
class c_NodeEnumerator4{
	MapEntryNode<Integer,c_BaseNode> m_node=null;
	public final c_NodeEnumerator4 m_NodeEnumerator_new(MapEntryNode<Integer,c_BaseNode> t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final MapEntryNode<Integer,c_BaseNode> p_NextObject(){
		// Moves on before returning, so removing the returned entry leaves the cursor valid.
		MapEntryNode<Integer,c_BaseNode> t_node=m_node;
		m_node=t_node.p_NextNode();
		return t_node;
	}
}
