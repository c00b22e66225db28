/*
 * Yields a c_Stack6's float values in index order, reading m_data directly and comparing against
 * the live length in p_HasNext.
 */
package com.solvelix.wordflowers;

class c_Enumerator10{
	c_Stack6 m_stack=null;
	int m_index=0;
	public final c_Enumerator10 m_Enumerator_new(c_Stack6 m_stack2){
		m_stack=m_stack2;
		return this;
	}
	public final c_Enumerator10 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final float p_NextObject(){
		int t_index=m_index;
		m_index+=1;
		// Call p_HasNext first; the index is not checked here.
		return m_stack.m_data[t_index];
	}
}
