/*
 * Enumerates a stack in reverse, drawing instances from the static m_reversePool and putting them
 * back in p_Destroy so repeated walks can reuse them.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator23 extends c_EnStackEnumerator23{
	static c_EnStack139  m_reversePool;
	
	public c_EnStackReverseEnumerator23() {
	}
	public static c_EnStackReverseEnumerator23 m_Create(c_EnStack119 t_stack) {
		c_EnStackReverseEnumerator23 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Setting index to the length positions it just above the top element.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator23  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator23().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator23 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1104(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_NodeGameBounty p_NextObject() {
		// Pre-decrement turns index 1 into 0, so the last value returned is data[0].
		m_index-=1;
		c_NodeGameBounty t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
