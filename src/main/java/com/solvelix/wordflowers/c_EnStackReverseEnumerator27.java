/*
 * Reverse stack enumerator with instance pooling: m_Create borrows an enumerator and binds it to a
 * stack at its length, and p_Destroy clears and pools it.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator27 extends c_EnStackEnumerator27{
	static c_EnStack154  m_reversePool;
	
	public c_EnStackReverseEnumerator27() {
	}
	public static c_EnStackReverseEnumerator27 m_Create(c_EnStack152 t_stack) {
		c_EnStackReverseEnumerator27 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator27  m_GetEnum() {
		// Pops a previously destroyed enumerator when one is available, otherwise builds one.
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator27().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator27 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1212(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_MetaData p_NextObject() {
		// For a stack of length 2, this returns data[1] then data[0].
		m_index-=1;
		c_MetaData t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
