/*
 * Walks a stack's entries in reverse and keeps spent enumerators in a static pool for reuse by
 * m_GetEnum.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator26 extends c_EnStackEnumerator26{
	static c_EnStack149  m_reversePool;
	
	public c_EnStackReverseEnumerator26() {
	}
	public static c_EnStackReverseEnumerator26 m_Create(c_EnStack110 t_stack) {
		c_EnStackReverseEnumerator26 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Index counts the elements not yet returned; length 3 steps through 2, 1 and 0.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator26  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator26().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator26 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// Pooling the instance here lets the next m_Create reuse it instead of allocating.
		m_stack=null;
		m_reversePool.p_Push1177(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_EnStack109 p_NextObject() {
		m_index-=1;
		c_EnStack109 t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
