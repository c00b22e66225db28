package com.solvelix.wordflowers;

/**
 * Walks the values of a c_EnMap30 in key order. Instances are recycled through m_pool rather than
 * discarded.
 */
class c_EnValueEnumerator10 extends EnMapEnumerator<c_EnMapNode30>{
	static c_EnStack6 m_pool;
	public static c_EnValueEnumerator10 m_Create(c_EnMapNode30 t_first){
		c_EnValueEnumerator10 t_enumerator=m_GetEnum();
		t_enumerator.m_node=t_first;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnValueEnumerator10 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnValueEnumerator10().m_EnValueEnumerator_new();
		}
		return (c_EnValueEnumerator10)m_pool.p_Pop();
	}
	public final c_EnValueEnumerator10 m_EnValueEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public final int p_Destroy(){
		// Dropped before pooling; m_Create sets a new start node.
		m_node=null;
		m_pool.p_Push57(this);
		return 0;
	}
	public final c_GameLevelWord p_NextObject(){
		return p_Advance().m_value;
	}
}
