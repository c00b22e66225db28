/*
 * Walks a circular c_EnList3 of scenes, starting after the head sentinel and ending on reaching
 * the head again.
 */
package com.solvelix.wordflowers;

class c_Enumerator5{
	c_EnList3 m_list=null;
	c_EnNode3 m_curr=null;
	public final c_Enumerator5 m_Enumerator_new(c_EnList3 list){
		m_list=list;
		m_curr=list.m_head.m_nextNode;
		return this;
	}
	public final boolean p_HasNext(){
		// skip nodes that were unlinked from the list
		while(m_curr.m_nextNode.m_prevNode!=m_curr){
			m_curr=m_curr.m_nextNode;
		}
		// In an empty list the head's next node is the head itself, so this returns false
		// immediately.
		return m_curr!=m_list.m_head;
	}
	public final c_Scene p_NextObject(){
		// Relies on p_HasNext to skip unlinked nodes first, so pair every call with it.
		c_Scene data=m_curr.m_data;
		m_curr=m_curr.m_nextNode;
		return data;
	}
	public final c_Enumerator5 m_Enumerator_new2(){
		return this;
	}
}
