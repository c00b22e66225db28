/*
 * Float stack read through Length, Get8, Pop and a c_Enumerator10 walk, with m_length counting the
 * used slots of m_data.
 */
package com.solvelix.wordflowers;

/**
 * Monkey's std Stack of floats: Get and Pop are not checked against the length.
 */
class c_Stack6{
	static float m_NIL;
	float[] m_data=new float[0];
	int m_length=0;
	public final c_Stack6 m_Stack_new(){
		return this;
	}
	/**
	 * Every element of t_data counts as pushed, and this class has no push method of its own.
	 */
	public final c_Stack6 m_Stack_new2(float[] t_data){
		m_data=(float[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final int p_Length(){
		return m_length;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final float p_Get8(int t_index){
		return m_data[t_index];
	}
	/**
	 * Callers check p_IsEmpty first; on an empty stack m_length becomes -1 and m_data[-1] throws.
	 */
	public final float p_Pop(){
		m_length-=1;
		float t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	/**
	 * Each call builds a new c_Enumerator10 bound to this stack.
	 */
	public final c_Enumerator10 p_ObjectEnumerator(){
		return new c_Enumerator10().m_Enumerator_new(this);
	}
}
