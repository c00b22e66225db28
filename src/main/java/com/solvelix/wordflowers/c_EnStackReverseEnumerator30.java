/*
 * Iterates a stack of float arrays from last to first, with enumerator instances pooled in a
 * static stack between uses.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator30 extends c_EnStackEnumerator30{
	static c_EnStack164  m_reversePool;
	
	public c_EnStackReverseEnumerator30() {
	}
	public static c_EnStackReverseEnumerator30 m_Create(c_EnStack127 t_stack) {
		c_EnStackReverseEnumerator30 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Index starts above the top slot so the first p_NextObject reads data[length-1].
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator30  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator30().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator30 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1282(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final float[] p_NextObject() {
		// Returns the array reference held in the stack, not a copy, so changes through it alter
		// the stored array.
		m_index-=1;
		float[] t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
