package com.solvelix.wordflowers;

/**
 * Link of an engine list of c_RenderNode. A removed node keeps its links, so an enumerator standing on it
 * can still step on (it skips nodes whose successor no longer points back).
 */
class c_EnNode {
	c_EnNode m_nextNode=null;
	c_EnNode m_prevNode=null;
	c_RenderNode m_data=null;
	public final c_EnNode m_EnNode_new(c_EnNode t_next,c_EnNode t_prev,c_RenderNode t_data){
		m_nextNode=t_next;
		m_prevNode=t_prev;
		m_nextNode.m_prevNode=this;
		m_prevNode.m_nextNode=this;
		m_data=t_data;
		return this;
	}
	public final c_EnNode m_EnNode_new3(){
		return this;
	}
	/**
	 * This node; the list's head overrides it to give null, which ends a walk.
	 */
	public c_EnNode p_GetNode(){
		return this;
	}
	public final c_EnNode p_NextNode(){
		return m_nextNode.p_GetNode();
	}
	public final c_EnNode p_PrevNode(){
		return m_prevNode.p_GetNode();
	}
	public final c_RenderNode p_Value(){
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
