package com.solvelix.wordflowers;

/**
 * Pooled enumerator over a c_EnJsonArray, first to last; p_Destroy returns it to m_pool.
 */
class c_EnStackEnumerator11 extends c_EnEnumerator
{
	c_EnJsonArray m_stack=null;
	int m_index=0;
	public c_EnStackEnumerator11(){
	}
	// No code shows a numbered pool stack for this enumerator, so the generic one holds it.
	static EnStackBase<c_EnStackEnumerator11> m_pool;
	public final static c_EnStackEnumerator11 m_Create( c_EnJsonArray t_stack ){
		c_EnStackEnumerator11 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=0;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public final static c_EnStackEnumerator11 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return(new c_EnStackEnumerator11().m_EnStackEnumerator_new());
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator11 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public int p_Destroy(){
		this.m_stack=null;
		m_pool.p_Push(this);
		return 0;
	}
	public boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length();
	}
	/**
	 * Elements that are not objects come out as null.
	 */
	public c_EnJsonObject p_NextObject(){
		m_index+=1;
		return bb_std_lang.as(c_EnJsonObject.class,m_stack.m_data[m_index-1]);
	}
}
