/*
 * Iterates a stack from top to bottom and pools its enumerators statically; p_Destroy returns an
 * instance that a later m_GetEnum can pop.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator25 extends c_EnStackEnumerator25{
	static c_EnStack147  m_reversePool;
	
	public c_EnStackReverseEnumerator25() {
	}
	public static c_EnStackReverseEnumerator25 m_Create(c_EnStack50 t_stack) {
		c_EnStackReverseEnumerator25 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator25  m_GetEnum() {
		// Falls back to constructing and initialising a new enumerator only when the pool is
		// empty.
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator25().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator25 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1163(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_GameAcknowledgment p_NextObject() {
		// Must follow a true p_HasNext; at index 0 the decrement would make the read data[-1].
		m_index-=1;
		c_GameAcknowledgment t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
