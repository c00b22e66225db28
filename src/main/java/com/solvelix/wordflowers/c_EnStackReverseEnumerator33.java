/*
 * Enumerates a stack in reverse order and recycles enumerators through the static m_reversePool
 * between p_Destroy and m_GetEnum.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator33 extends c_EnStackEnumerator33{
	static c_EnStack177  m_reversePool;
	
	public c_EnStackReverseEnumerator33() {
	}
	public static c_EnStackReverseEnumerator33 m_Create(c_EnStack150 t_stack) {
		c_EnStackReverseEnumerator33 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator33  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			// A fresh enumerator is built and initialised only if no pooled one can be popped.
			return new c_EnStackReverseEnumerator33().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator33 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1369(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_SoundId p_NextObject() {
		// For length 3, three calls return data[2], data[1] and data[0] in that order.
		m_index-=1;
		c_SoundId t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
