/*
 * Enumerates a stack's elements in reverse, pooling used enumerators statically so later m_Create
 * calls can reuse them instead of building new ones.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator3 extends c_EnStackEnumerator3{
	static c_EnStack20  m_reversePool;
	
	public c_EnStackReverseEnumerator3() {
	}
	public static c_EnStackReverseEnumerator3 m_Create(c_EnStack15 t_stack) {
		c_EnStackReverseEnumerator3 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// With length 5, successive calls read slots 4, 3, 2, 1 and 0.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator3  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator3().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator3 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// The stack reference is dropped first; m_Create sets a fresh one on reuse.
		m_stack=null;
		m_reversePool.p_Push162(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_BaseNode p_NextObject() {
		m_index-=1;
		c_BaseNode t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
