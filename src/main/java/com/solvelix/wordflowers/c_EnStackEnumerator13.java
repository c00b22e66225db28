package com.solvelix.wordflowers;

/**
 * Pooled enumerator over c_EnStack49, bottom to top; p_Destroy returns it to m_pool.
 */
class c_EnStackEnumerator13 extends c_EnEnumerator
{
	c_EnStack49 m_stack=null;
	int m_index=0;
	public c_EnStackEnumerator13(){
	}
	// No code shows a numbered pool stack for this enumerator, so the generic one holds it.
	static EnStackBase<c_EnStackEnumerator13> m_pool;
	public static c_EnStackEnumerator13 m_Create( c_EnStack49 t_stack ){
		c_EnStackEnumerator13 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		t_enumerator.m_index=0;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackEnumerator13 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return(new c_EnStackEnumerator13().m_EnStackEnumerator_new());
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator13 m_EnStackEnumerator_new(){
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
	public c_Purchase p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
