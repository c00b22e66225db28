package com.solvelix.wordflowers;

/**
 * Link of an engine list of c_Particle. A removed node keeps its links, so an enumerator standing on it
 * can still step on (it skips nodes whose successor no longer points back).
 */
class c_EnNode4 {
	c_EnNode4 m_nextNode=null;
	c_EnNode4 m_prevNode=null;
	c_Particle m_data=null;
	public final c_EnNode4 m_EnNode_new(c_EnNode4 t_next,c_EnNode4 t_prev,c_Particle t_data){
		m_nextNode=t_next;
		m_prevNode=t_prev;
		m_nextNode.m_prevNode=this;
		m_prevNode.m_nextNode=this;
		m_data=t_data;
		return this;
	}
	public final c_EnNode4 m_EnNode_new3(){
		return this;
	}
	public final c_Particle p_Value(){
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
