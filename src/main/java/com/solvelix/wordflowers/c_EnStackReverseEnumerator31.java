/*
 * Yields a stack's elements back to front and pools its enumerators: m_GetEnum reuses one that
 * p_Destroy returned, else builds a new one.
 */
package com.solvelix.wordflowers;

class c_EnStackReverseEnumerator31 extends c_EnStackEnumerator31{
	static c_EnStack167  m_reversePool;
	
	public c_EnStackReverseEnumerator31() {
	}
	public static c_EnStackReverseEnumerator31 m_Create(c_EnStack165 t_stack) {
		c_EnStackReverseEnumerator31 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Example: length 1 gives one call returning data[0], after which p_HasNext is false.
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator31  m_GetEnum() {
		if(m_reversePool.p_IsEmpty()) {
			return new c_EnStackReverseEnumerator31().m_EnStackReverseEnumerator_new();
		} else {
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator31 m_EnStackReverseEnumerator_new() {
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy() {
		// Nulling the stack before pooling means the instance is unusable until m_Create binds a
		// new stack.
		m_stack=null;
		m_reversePool.p_Push1303(this);
		return 0;
	}
	public final boolean p_HasNext() {
		return m_index>0;
	}
	public final c_DailyRewardInfo p_NextObject() {
		m_index-=1;
		c_DailyRewardInfo t_v=m_stack.m_data[m_index];
		return t_v;
	}
}
