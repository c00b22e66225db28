package com.solvelix.wordflowers;

/**
 * Engine doubly linked list of render nodes around a sentinel head (c_EnHeadNode). The nodes
 * belong to their c_RenderNode (m_listNode) and are moved between places rather than recreated.
 */
class c_EnList {
	c_EnHeadNode m_head=new c_EnHeadNode().m_EnHeadNode_new();
	public final c_EnList m_EnList_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_head.m_nextNode==m_head;
	}
	public final int p_Count(){
		int t_n=0;
		c_EnNode t_node=m_head.m_nextNode;
		while(t_node!=m_head){
			t_n+=1;
			t_node=t_node.m_nextNode;
		}
		return t_n;
	}
	/**
	 * Null when the list is empty, because the head gives null for itself.
	 */
	public final c_EnNode p_FirstNode(){
		return m_head.m_nextNode.p_GetNode();
	}
	public final c_EnNode p_LastNode(){
		return m_head.m_prevNode.p_GetNode();
	}
	public final c_RenderNode p_First(){
		return m_head.m_nextNode.m_data;
	}
	public final c_RenderNode p_Last(){
		return m_head.m_prevNode.m_data;
	}
	/**
	 * Unlinks t_node from wherever it is and links it just before (t_before) or just after
	 * t_reference. A null reference stands for the ends: before means first, after means last.
	 */
	public final int p_Move(c_EnNode t_node,c_EnNode t_reference,boolean t_before){
		if(t_node==t_reference){
			return 0;
		}
		t_node.p_Remove2();
		c_EnNode t_prev=null;
		if(t_reference==null){
			if(t_before){
				t_prev=m_head;
			}else{
				t_prev=m_head.m_prevNode;
			}
		}else{
			if(t_before){
				t_prev=t_reference.m_prevNode;
			}else{
				t_prev=t_reference;
			}
		}
		c_EnNode t_next=t_prev.m_nextNode;
		t_node.m_prevNode=t_prev;
		t_node.m_nextNode=t_next;
		t_prev.m_nextNode=t_node;
		t_next.m_prevNode=t_node;
		return 0;
	}
}
