/*
 * Reads a stack from its top element down, and recycles enumerator instances through a static pool
 * filled by p_Destroy and drained by m_GetEnum.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator21 extends c_EnStackEnumerator21{
	static c_EnStack130  m_reversePool;
	
	public c_EnStackReverseEnumerator21() {
	}
	public static c_EnStackReverseEnumerator21 m_Create(c_EnStack52 t_stack) {
		c_EnStackReverseEnumerator21 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Length is taken once here; the walk then covers indices length-1 down to 0.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator21  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator21().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator21 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		m_stack=null;
		m_reversePool.p_Push1044(this);
		return 0;
	}
	public final boolean p_HasNext() {
		// True while elements below the current index remain; false immediately for an empty
		// stack.
		return m_index>0;
	}
	public final c_AppStoreProductRule p_NextObject() {
		m_index-=1;
		c_AppStoreProductRule t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
