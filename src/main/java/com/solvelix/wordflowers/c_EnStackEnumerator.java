package com.solvelix.wordflowers;

/**
 * The first pooled stack enumerator. No present code creates one or shows which stack it walks;
 * only its pool (c_EnStack5) is referenced, so it keeps just the pooling.
 */
class c_EnStackEnumerator extends c_EnEnumerator
{
	int m_index=0;
	public c_EnStackEnumerator(){
	}
	static c_EnStack5 m_pool;
	public final static c_EnStackEnumerator m_GetEnum(){
		if(m_pool.p_IsEmpty()){
			return(new c_EnStackEnumerator().m_EnStackEnumerator_new());
		}
		return m_pool.p_Pop();
	}
	public final c_EnStackEnumerator m_EnStackEnumerator_new(){
		super.m_EnEnumerator_new();
		return this;
	}
	public int p_Destroy(){
		m_pool.p_Push50(this);
		return 0;
	}
}
