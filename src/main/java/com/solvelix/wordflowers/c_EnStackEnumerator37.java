/*
 * Yields each c_GameLevelWord of a c_EnStack191 by ascending index; m_Create takes an enumerator
 * from the static c_EnStack192 pool and p_Destroy returns it there.
 */
package com.solvelix.wordflowers;

class c_EnStackEnumerator37 extends c_EnEnumerator
{
	c_EnStack191 m_stack=null;
	int m_index=0;
	public c_EnStackEnumerator37(){
	}
	static c_EnStack192 m_pool;
	public static c_EnStackEnumerator37 m_Create( c_EnStack191 t_stack ){
		c_EnStackEnumerator37 t_enumerator=m_GetEnum();
		t_enumerator.m_stack=t_stack;
		// Restarting at 0 is needed because recycled enumerators keep their last index.
		t_enumerator.m_index=0;
		t_enumerator.p_Active();
		return t_enumerator;
	}
	public static c_EnStackEnumerator37 m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return(new c_EnStackEnumerator37().m_EnStackEnumerator_new());
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator37 m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public int p_Destroy(){
		this.m_stack=null;
		m_pool.p_Push1456(this);
		return 0;
	}
	public boolean p_HasNext(){
		return this.m_index<this.m_stack.p_Length();
	}
	public c_GameLevelWord p_NextObject(){
		// Nothing checks bounds here; callers rely on p_HasNext to stop at the stack's length.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
