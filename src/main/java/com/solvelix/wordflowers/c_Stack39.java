/*
 * Growable int stack: m_data holds the values, m_length counts the used slots, Push11 grows the
 * array and Pop clears the slot it frees.
 */
package com.solvelix.wordflowers;

/**
 * Monkey's std Stack of ints: Get and Pop are not checked against the length.
 */
class c_Stack39{
	/**
	 * Written into each slot that Pop frees.
	 */
	static int m_NIL;
	int[] m_data=new int[0];
	int m_length=0;
	public final c_Stack39 m_Stack_new(){
		return this;
	}
	/**
	 * Every element of t_data counts as pushed, so m_length is the full array length.
	 */
	public final c_Stack39 m_Stack_new2(int[] t_data){
		m_data=(int[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final int p_Length(){
		return m_length;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Get8(int t_index){
		return m_data[t_index];
	}
	/**
	 * Callers check p_IsEmpty first, since on an empty stack m_length becomes -1 and m_data[-1]
	 * throws.
	 */
	public final int p_Pop(){
		m_length-=1;
		int t_v=m_data[m_length];
		m_data[m_length]=m_NIL;
		return t_v;
	}
	public final void p_Push11(int t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// The new capacity is m_length*2+10: 0 grows to 10, then 30, then 70.
			m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push12(int[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push11(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push13(int[] t_values,int t_offset){
		p_Push12(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
