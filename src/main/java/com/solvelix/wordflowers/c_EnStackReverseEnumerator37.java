package com.solvelix.wordflowers;

/**
 * Walks c_EnStack191 from top to bottom. Instances are recycled through m_reversePool; no code shows a
 * numbered pool stack for it, so the generic one holds them.
 */
class c_EnStackReverseEnumerator37 extends c_EnStackEnumerator37{
	static EnStackBase<c_EnStackReverseEnumerator37> m_reversePool;
	public c_EnStackReverseEnumerator37(){
	}
	public static c_EnStackReverseEnumerator37 m_Create(c_EnStack191 t_stack){
		c_EnStackReverseEnumerator37 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=t_stack.m_length;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackReverseEnumerator37 m_GetEnum(){
		if(m_reversePool.p_IsEmpty()){
			return new c_EnStackReverseEnumerator37().m_EnStackReverseEnumerator_new();
		}else{
			return m_reversePool.p_Pop();
		}
	}
	public final c_EnStackReverseEnumerator37 m_EnStackReverseEnumerator_new(){
		super.m_EnStackEnumerator_new();
		return this;
	}
	public final int p_Destroy(){
		m_stack=null;
		m_reversePool.p_Push(this);
		return 0;
	}
	public final boolean p_HasNext(){
		return m_index>0;
	}
	public final c_GameLevelWord p_NextObject(){
		// The index counts the items still unread, so it is decremented before the read.
		m_index-=1;
		return m_stack.m_data[m_index];
	}
}
