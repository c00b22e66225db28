/*
 * Keeps a growable last-in-first-out stack of c_EnStackEnumerator20 references. m_data is the
 * backing array and m_length counts the live slots at its front; the rest is spare capacity. Every
 * push variant ends in p_Push996, and p_Pop and p_Length2 overwrite vacated slots with m_NIL so
 * the array stops holding them.
 */
package com.solvelix.wordflowers;

class c_EnStack123{
	static c_EnStackEnumerator20 m_NIL;
	c_EnStackEnumerator20[] m_data=new c_EnStackEnumerator20[0];
	int m_length=0;
	public final c_EnStack123 m_EnStack_new(){
		return this;
	}
	public final c_EnStack123 m_EnStack_new2(c_EnStack123 t_stk){
		m_data=(c_EnStackEnumerator20[])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack123 m_EnStack_new3(c_EnStackEnumerator20[] t_data){
		m_data=(c_EnStackEnumerator20[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				// Asks bb_std_lang.resize for g_Max(m_length*2+10, t_newlength) slots. Growing
				// within capacity skips this and leaves the slots past the old length unchanged.
				m_data=(c_EnStackEnumerator20[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackEnumerator20.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackEnumerator20 p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_EnStackEnumerator20 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1000(c_EnStack123 t_arr,int t_offset,int t_count){
		this.p_Push997(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1001(c_EnStack123 t_arr,int t_offset){
		this.p_Push997(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1002(c_EnStack123 t_arr){
		this.p_Push997(t_arr.m_data,0,t_arr.p_Length());
	}
	public final void p_Push996(c_EnStackEnumerator20 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Grows only when every slot is used, asking for m_length*2+10 slots: 0 to 10, then 10
			// to 30.
			m_data=(c_EnStackEnumerator20[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator20.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push997(c_EnStackEnumerator20[] t_arr,int t_offset,int t_count){
		// The end is computed before the offset is clamped, so offset -2 with count 5 pushes
		// indices 0 to 2. An end past the array is cut to the array's length.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push996(t_arr[t_i]);
		}
	}
	public final void p_Push998(c_EnStackEnumerator20[] t_arr,int t_offset){
		this.p_Push997(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push999(c_EnStackEnumerator20[] t_arr){
		this.p_Push997(t_arr,0,bb_std_lang.length(t_arr));
	}
}
