package com.solvelix.wordflowers;

/**
 * Shared walk of the pooled map enumerators (c_EnNodeEnumeratorN, c_EnValueEnumeratorN,
 * c_EnKeyEnumeratorN): m_node is the next node to hand out.
 */
abstract class EnMapEnumerator<N extends MapTreeNode<?,?,N>> extends c_EnEnumerator{
	N m_node=null;
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Returns the current node and moves on first, so removing the returned node is safe.
	 */
	final N p_Advance(){
		N t_node=m_node;
		m_node=t_node.p_NextNode();
		return t_node;
	}
}
