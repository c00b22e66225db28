/*
 * Iterates over a stack in reverse order, taking enumerator objects from a shared static pool and
 * returning them on p_Destroy for reuse.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator19 extends c_EnStackEnumerator19{
	static c_EnStack122  m_reversePool;
	
	public c_EnStackReverseEnumerator19() {
	}
	public static c_EnStackReverseEnumerator19 m_Create(c_EnStack120 t_stack) {
		c_EnStackReverseEnumerator19 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Index holds the count still to return; with length 0, p_HasNext is false at once.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator19  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator19().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator19 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// The stack is cleared before pooling so the recycled enumerator holds no old stack.
		m_stack=null;
		m_reversePool.p_Push989(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_EnStack111 p_NextObject() {
		m_index-=1;
		c_EnStack111 t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
