/*
 * Enumerates a stack last element first; instances come from and return to a static pool via
 * m_GetEnum and p_Destroy.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator28 extends c_EnStackEnumerator28{
	static c_EnStack159  m_reversePool;
	
	public c_EnStackReverseEnumerator28() {
	}
	public static c_EnStackReverseEnumerator28 m_Create(c_EnStack157 t_stack) {
		c_EnStackReverseEnumerator28 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Beginning at the length, not length minus one, lets p_NextObject decrement before each
		// read.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator28  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator28().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator28 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1247(this);
		return 0;
	}
	public final boolean p_HasNext() {
		// Index 0 means data[0] is already returned or the stack was empty.
		return m_index>0;
	}
	public final c_PrefabNode p_NextObject() {
		m_index-=1;
		c_PrefabNode t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
