/*
 * Walks a stack from the top down, recycling enumerator objects through the static m_reversePool:
 * p_Destroy pushes an instance, m_GetEnum pops it back out.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator29 extends c_EnStackEnumerator29{
	static c_EnStack162  m_reversePool;
	
	public c_EnStackReverseEnumerator29() {
	}
	public static c_EnStackReverseEnumerator29 m_Create(c_EnStack78 t_stack) {
		c_EnStackReverseEnumerator29 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// A length of 0 leaves p_HasNext false, so an empty stack yields nothing.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator29  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator29().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator29 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1268(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_AppColorAction p_NextObject() {
		// Reads after decrementing, so each call returns the next lower slot, ending at data[0].
		m_index-=1;
		c_AppColorAction t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
