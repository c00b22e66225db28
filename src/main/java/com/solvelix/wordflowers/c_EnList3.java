package com.solvelix.wordflowers;

/**
 * Engine doubly linked list of c_Scene around a sentinel head (c_EnHeadNode3), walked by c_Enumerator5.
 */
class c_EnList3 {
	c_EnHeadNode3 m_head=new c_EnHeadNode3().m_EnHeadNode_new();
	public final c_EnList3 m_EnList_new(){
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_head.m_nextNode==m_head;
	}
	public final int p_Count(){
		int t_n=0;
		c_EnNode3 t_node=m_head.m_nextNode;
		while(t_node!=m_head){
			t_n+=1;
			t_node=t_node.m_nextNode;
		}
		return t_n;
	}
	/**
	 * The first node holding t_data, or null.
	 */
	final c_EnNode3 p_Find(c_Scene t_data){
		c_EnNode3 t_node=m_head.m_nextNode;
		while(t_node!=m_head){
			if(t_node.m_data==t_data){
				return t_node;
			}
			t_node=t_node.m_nextNode;
		}
		return null;
	}
	public final boolean p_Contains(c_Scene t_data){
		return p_Find(t_data)!=null;
	}
	public final c_EnNode3 p_AddFirst(c_Scene t_data){
		return new c_EnNode3().m_EnNode_new(m_head.m_nextNode,m_head,t_data);
	}
	public final c_EnNode3 p_AddLast(c_Scene t_data){
		return new c_EnNode3().m_EnNode_new(m_head,m_head.m_prevNode,t_data);
	}
	/**
	 * Unlinks the first node holding t_data; false when there is none.
	 */
	public final boolean p_RemoveFirst(c_Scene t_data){
		c_EnNode3 t_node=p_Find(t_data);
		if(t_node==null){
			return false;
		}
		t_node.p_Remove2();
		return true;
	}
	public final void p_Clear(){
		m_head.m_nextNode=m_head;
		m_head.m_prevNode=m_head;
	}
	public final c_Enumerator5 p_ObjectEnumerator(){
		return new c_Enumerator5().m_Enumerator_new(this);
	}
}
