/*
 * Walks a stack of int values from top to bottom, drawing enumerators from a static pool and
 * returning them there in p_Destroy.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator32 extends c_EnStackEnumerator32{
	static c_EnStack172  m_reversePool;
	
	public c_EnStackReverseEnumerator32() {
	}
	public static c_EnStackReverseEnumerator32 m_Create(c_EnStack2 t_stack) {
		c_EnStackReverseEnumerator32 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// The length is captured once; the walk then visits indices length-1 down to 0.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator32  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator32().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator32 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1338(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final int p_NextObject() {
		m_index-=1;
		// Call only after p_HasNext is true, since index 0 would read data[-1].
		int t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
