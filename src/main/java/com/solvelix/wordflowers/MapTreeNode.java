package com.solvelix.wordflowers;

/**
 * Node of a MapTree (red-black tree). N is the concrete node class, so that p_NextNode and
 * p_PrevNode hand back the numbered node type the callers declare.
 */
abstract class MapTreeNode<K,V,N extends MapTreeNode<K,V,N>>{
	static final int RED=-1;
	static final int BLACK=1;
	K m_key;
	V m_value;
	int m_color=RED;
	N m_parent;
	N m_left;
	N m_right;
	public final K p_Key(){
		return m_key;
	}
	public final V p_Value(){
		return m_value;
	}
	/**
	 * In-order successor, or null after the last node.
	 */
	@SuppressWarnings("unchecked")
	public final N p_NextNode(){
		N t_node;
		if(m_right!=null){
			t_node=m_right;
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		t_node=(N)this;
		N t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
	/**
	 * In-order predecessor, or null before the first node.
	 */
	@SuppressWarnings("unchecked")
	public final N p_PrevNode(){
		N t_node;
		if(m_left!=null){
			t_node=m_left;
			while(t_node.m_right!=null){
				t_node=t_node.m_right;
			}
			return t_node;
		}
		t_node=(N)this;
		N t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_left){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
