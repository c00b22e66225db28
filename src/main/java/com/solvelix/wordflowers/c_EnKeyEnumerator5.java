package com.solvelix.wordflowers;

/**
 * Walks the keys of a c_EnMap3 in key order. Instances are recycled through m_pool rather than
 * discarded.
 */
class c_EnKeyEnumerator5 extends EnMapEnumerator<c_EnMapNode3>{
	static c_EnStack170 m_pool;
	public static c_EnKeyEnumerator5 m_Create(c_EnMapNode3 t_first){
		c_EnKeyEnumerator5 t_enumerator=m_GetEnum();
		t_enumerator.m_node=t_first;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnKeyEnumerator5 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnKeyEnumerator5().m_EnKeyEnumerator_new();
		}
		return m_pool.p_Pop();
	}
	public final c_EnKeyEnumerator5 m_EnKeyEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public final int p_Destroy(){
		// Dropped before pooling; m_Create sets a new start node.
		m_node=null;
		m_pool.p_Push1324(this);
		return 0;
	}
	public final String p_NextObject(){
		return p_Advance().m_key;
	}
}
