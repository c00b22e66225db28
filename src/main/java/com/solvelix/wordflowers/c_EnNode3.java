package com.solvelix.wordflowers;

/**
 * Link of an engine list of c_Scene. A removed node keeps its links, so an enumerator standing on it
 * can still step on (it skips nodes whose successor no longer points back).
 */
class c_EnNode3 {
	c_EnNode3 m_nextNode=null;
	c_EnNode3 m_prevNode=null;
	c_Scene m_data=null;
	public final c_EnNode3 m_EnNode_new(c_EnNode3 t_next,c_EnNode3 t_prev,c_Scene t_data){
		m_nextNode=t_next;
		m_prevNode=t_prev;
		m_nextNode.m_prevNode=this;
		m_prevNode.m_nextNode=this;
		m_data=t_data;
		return this;
	}
	public final c_EnNode3 m_EnNode_new3(){
		return this;
	}
	/**
	 * This node; the list's head overrides it to give null, which ends a walk.
	 */
	public c_EnNode3 p_GetNode(){
		return this;
	}
	public final c_EnNode3 p_NextNode(){
		return m_nextNode.p_GetNode();
	}
	public final c_EnNode3 p_PrevNode(){
		return m_prevNode.p_GetNode();
	}
	public final c_Scene p_Value(){
		return m_data;
	}
	/**
	 * Unlinks the node from its neighbours; a node that is not linked is left alone.
	 */
	public final int p_Remove2(){
		if(m_nextNode==null || m_nextNode.m_prevNode!=this){
			return 0;
		}
		m_nextNode.m_prevNode=m_prevNode;
		m_prevNode.m_nextNode=m_nextNode;
		return 0;
	}
}
