/*
 * Iterates a c_Stack7's scenes in index order, checking the position against the stack's current
 * length on every p_HasNext call.
 */
package com.solvelix.wordflowers;

class c_Enumerator{
	c_Stack7 m_stack=null;
	int m_index=0;
	public final c_Enumerator m_Enumerator_new(c_Stack7 m_stack2){
		m_stack=m_stack2;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_Scene p_NextObject(){
		int t_index=m_index;
		m_index+=1;
		// There is no bounds check here, so p_HasNext must be called first.
		return m_stack.m_data[t_index];
	}
	public final c_Enumerator m_Enumerator_new2(){
		return this;
	}
}
