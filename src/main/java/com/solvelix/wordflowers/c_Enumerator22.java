/*
 * Walks a circular c_EnList4 of particles, starting after the head sentinel and stopping on
 * returning to the head.
 */
package com.solvelix.wordflowers;

class c_Enumerator22{
	c_EnList4 m_list=null;
	c_EnNode4 m_curr=null;
	public final c_Enumerator22 m_Enumerator_new(c_EnList4 list){
		m_list=list;
		m_curr=list.m_head.m_nextNode;
		return this;
	}
	public final c_Enumerator22 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		// skip nodes that were unlinked from the list
		while(m_curr.m_nextNode.m_prevNode!=m_curr){
			m_curr=m_curr.m_nextNode;
		}
		// In an empty list the head's next node is the head itself, so this is false at once.
		return m_curr!=m_list.m_head;
	}
	public final c_Particle p_NextObject(){
		// Relies on p_HasNext having skipped unlinked nodes, so call it before each p_NextObject.
		c_Particle data=m_curr.m_data;
		m_curr=m_curr.m_nextNode;
		return data;
	}
}
