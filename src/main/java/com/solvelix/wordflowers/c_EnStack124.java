package com.solvelix.wordflowers;

/**
 * Holds c_EnStackReverseEnumerator20 references in a growable array used as a stack, with m_length
 * marking how many front slots are live. Pushes append at m_length through p_Push1003, and the
 * array and stack range variants all funnel through p_Push1004. p_Pop takes from the top.
 */
class c_EnStack124{
	static c_EnStackReverseEnumerator20 m_NIL;
	c_EnStackReverseEnumerator20[] m_data=new c_EnStackReverseEnumerator20[0];
	int m_length=0;
	public final c_EnStack124 m_EnStack_new(){
		return this;
	}
	public final c_EnStack124 m_EnStack_new2(c_EnStack124 t_stk){
		m_data=(c_EnStackReverseEnumerator20[])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack124 m_EnStack_new3(c_EnStackReverseEnumerator20[] t_data){
		m_data=(c_EnStackReverseEnumerator20[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * Shrinking overwrites slots t_newlength to m_length-1 with m_NIL. Growing beyond the array
	 * asks for g_Max(m_length*2+10, t_newlength) slots, for example g_Max(26, 40) when growing
	 * from 8 to 40.
	 */
	public final void p_Length2(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_EnStackReverseEnumerator20[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackReverseEnumerator20.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackReverseEnumerator20 p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_EnStackReverseEnumerator20 t_v=m_data[m_length];
			// Clearing the vacated top slot means the array no longer references the popped value.
			// On an empty stack nothing changes and null is returned.
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1003(c_EnStackReverseEnumerator20 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackReverseEnumerator20[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackReverseEnumerator20.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1004(c_EnStackReverseEnumerator20[] t_arr,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push1003(t_arr[t_i]);
		}
	}
	/**
	 * Passes the whole array length as the count, so the end is clamped back to the array's length
	 * and every element from t_offset to the last is pushed.
	 */
	public final void p_Push1005(c_EnStackReverseEnumerator20[] t_arr,int t_offset){
		this.p_Push1004(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1006(c_EnStackReverseEnumerator20[] t_arr){
		this.p_Push1004(t_arr,0,bb_std_lang.length(t_arr));
	}
	public final void p_Push1007(c_EnStack124 t_arr,int t_offset,int t_count){
		this.p_Push1004(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1008(c_EnStack124 t_arr,int t_offset){
		// Counting from the source stack's own length makes the range end at its m_length, leaving
		// its spare capacity slots out.
		this.p_Push1004(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1009(c_EnStack124 t_arr){
		this.p_Push1004(t_arr.m_data,0,t_arr.p_Length());
	}
}
