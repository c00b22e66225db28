/*
 * Iterates the int values of a c_EnStack2 in index order, recycling enumerator instances through
 * the static c_EnStack171 pool instead of allocating one per loop.
 */
package com.solvelix.wordflowers;

class c_EnStackEnumerator32 extends c_EnEnumerator
{
	c_EnStack2 m_stack=null;
	int m_index=0;
	public c_EnStackEnumerator32(){
	}
	static c_EnStack171 m_pool;
	public static c_EnStackEnumerator32 m_Create( c_EnStack2 t_stack ){
		c_EnStackEnumerator32 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Each walk restarts at 0, even on an instance taken from the pool.
		t_enumerator.m_index=0;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackEnumerator32 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return(new c_EnStackEnumerator32().m_EnStackEnumerator_new());
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator32 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public int p_Destroy(){
		this.m_stack=null;
		m_pool.p_Push1331(this);
		return 0;
	}
	public boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length();
	}
	public int p_NextObject(){
		// Returns a primitive int; with length 2, the second call returns data[1] and leaves index
		// at 2.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
