/*
 * Yields a c_Stack9's node actions in index order, with p_HasNext comparing the position to the
 * stack's length each call.
 */
package com.solvelix.wordflowers;

class c_Enumerator2{
	c_Stack9 m_stack=null;
	int m_index=0;
	public final c_Enumerator2 m_Enumerator_new(c_Stack9 m_stack2){
		m_stack=m_stack2;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_NodeAction p_NextObject(){
		int t_index=m_index;
		m_index+=1;
		// Call p_HasNext first; the index is not checked here.
		return m_stack.m_data[t_index];
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
}
