package com.solvelix.wordflowers;

/**
 * Walks the keys of a c_EnStringMap5 in key order. Instances are recycled through m_pool rather than
 * discarded.
 */
class c_EnKeyEnumerator extends EnMapEnumerator<MapEntryNode<String,String>>{
	static c_EnStack6 m_pool;
	public static c_EnKeyEnumerator m_Create(MapEntryNode<String,String> t_first){
		c_EnKeyEnumerator t_enumerator=m_GetEnum();
		t_enumerator.m_node=t_first;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnKeyEnumerator m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return new c_EnKeyEnumerator().m_EnKeyEnumerator_new();
		}
		return (c_EnKeyEnumerator)m_pool.p_Pop();
	}
	public final c_EnKeyEnumerator m_EnKeyEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public final int p_Destroy(){
		// Dropped before pooling; m_Create sets a new start node.
		m_node=null;
		m_pool.p_Push57(this);
		return 0;
	}
	public final String p_NextObject(){
		return p_Advance().m_key;
	}
}
