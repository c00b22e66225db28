/*
 * Reverse enumerator over a stack: m_Create fetches an instance from m_reversePool or makes a new
 * one and points it at the stack, and p_Destroy pools it again.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator20 extends c_EnStackEnumerator20{
	static c_EnStack124  m_reversePool;
	
	public c_EnStackReverseEnumerator20() {
	}
	public static c_EnStackReverseEnumerator20 m_Create(c_EnStack97 t_stack) {
		c_EnStackReverseEnumerator20 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator20  m_GetEnum() {
		// A new instance is built only when the pool has nothing to pop.
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator20().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator20 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1003(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_LabelNode p_NextObject() {
		// Step back first, then read, so index always names the element just returned.
		m_index-=1;
		c_LabelNode t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
