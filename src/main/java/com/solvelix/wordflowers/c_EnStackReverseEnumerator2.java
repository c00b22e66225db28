/*
 * Yields a stack's elements from the last pushed down to the first, and pools its enumerators in a
 * static stack so m_GetEnum can reuse them.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator2 extends c_EnStackEnumerator2{
	static c_EnStack10  m_reversePool;
	
	public c_EnStackReverseEnumerator2() {
	}
	public static c_EnStackReverseEnumerator2 m_Create(c_EnStack8 t_stack) {
		c_EnStackReverseEnumerator2 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// For length 2, the calls return data[1] then data[0] before p_HasNext turns false.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator2  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator2().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator2 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// Nulling the stack drops the reference the pooled object would otherwise keep.
		m_stack=null;
		m_reversePool.p_Push84(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_NodeAction p_NextObject() {
		m_index-=1;
		c_NodeAction t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
