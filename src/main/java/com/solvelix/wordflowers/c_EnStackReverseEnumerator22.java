/*
 * Hands out a stack's elements last-first, with instances pooled statically: m_GetEnum reuses a
 * pooled enumerator when one exists, and p_Destroy returns it there.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator22 extends c_EnStackEnumerator22{
	static c_EnStack137  m_reversePool;
	
	public c_EnStackReverseEnumerator22() {
	}
	public static c_EnStackReverseEnumerator22 m_Create(c_EnStack135 t_stack) {
		c_EnStackReverseEnumerator22 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Example: length 4 gives data[3], data[2], data[1], data[0], four calls in all.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator22  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator22().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator22 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// Clearing the stack first means a pooled enumerator must be reassigned by m_Create before
		// use.
		m_stack=null;
		m_reversePool.p_Push1090(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_AppStoreProduct p_NextObject() {
		m_index-=1;
		c_AppStoreProduct t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
