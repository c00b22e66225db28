/*
 * Enumerates a stack from top to bottom, recycling enumerators through the static m_reversePool:
 * m_Create draws one, p_Destroy gives it back.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator18 extends c_EnStackEnumerator18{
	static c_EnStack118  m_reversePool;
	
	public c_EnStackReverseEnumerator18() {
	}
	public static c_EnStackReverseEnumerator18 m_Create(c_EnStack116 t_stack) {
		c_EnStackReverseEnumerator18 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Starting at the length means a stack of length 3 yields data[2], data[1], then data[0].
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator18  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator18().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator18 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push962(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_FontDrawParameters p_NextObject() {
		// Decrement before reading; call only after p_HasNext is true, since index 0 would read
		// data[-1].
		m_index-=1;
		c_FontDrawParameters t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
