/*
 * Yields a c_Stack78's animatic actions from index 0 upward, comparing the position to the live
 * stack length in p_HasNext.
 */
package com.solvelix.wordflowers;

class c_Enumerator20{
	c_Stack78 m_stack=null;
	int m_index=0;
	public final c_Enumerator20 m_Enumerator_new(c_Stack78 m_stack2){
		m_stack=m_stack2;
		return this;
	}
	public final c_Enumerator20 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length();
	}
	public final c_AnimaticAction p_NextObject(){
		int t_index=m_index;
		m_index+=1;
		// There is no bounds check here; p_HasNext must come first.
		return m_stack.m_data[t_index];
	}
}
