/*
 * Traverses a stack back to front, with enumerators recycled through a static pool; m_Create
 * configures one, p_HasNext and p_NextObject drive the loop, and p_Destroy pools it.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator24 extends c_EnStackEnumerator24{
	static c_EnStack142  m_reversePool;
	
	public c_EnStackReverseEnumerator24() {
	}
	public static c_EnStackReverseEnumerator24 m_Create(c_EnStack140 t_stack) {
		c_EnStackReverseEnumerator24 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Each p_NextObject call lowers this by one, so length n gives exactly n values.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator24  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator24().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator24 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// Dropping the stack keeps pooled instances from holding the reference.
		m_stack=null;
		m_reversePool.p_Push1125(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_NodeGameWordsFlyer p_NextObject() {
		m_index-=1;
		c_NodeGameWordsFlyer t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
