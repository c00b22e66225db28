/*
 * Acts as a last-in-first-out store of c_EnStackEnumerator21 objects, with m_data as the backing
 * array and m_length as the number of entries in use. p_Push1037 appends and grows the array, and
 * the array and stack range pushes call it once per element. p_Pop returns the newest entry or
 * null.
 */
package com.solvelix.wordflowers;

class c_EnStack129{
	static c_EnStackEnumerator21 m_NIL;
	c_EnStackEnumerator21[] m_data=new c_EnStackEnumerator21[0];
	int m_length=0;
	public final c_EnStack129 m_EnStack_new(){
		return this;
	}
	public final c_EnStack129 m_EnStack_new2(c_EnStack129 t_stk){
		m_data=(c_EnStackEnumerator21[])bb_std_lang.sliceArray(t_stk.m_data,0);
		// Only the source's live count is taken over, so entries beyond m_length in the source's
		// array stay out of reach.
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack129 m_EnStack_new3(c_EnStackEnumerator21[] t_data){
		m_data=(c_EnStackEnumerator21[])bb_std_lang.sliceArray(t_data,0);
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
		// Shrinking from 5 to 2 overwrites slots 2, 3 and 4 with m_NIL before the count drops.
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_EnStackEnumerator21[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_EnStackEnumerator21.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackEnumerator21 p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_EnStackEnumerator21 t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1037(c_EnStackEnumerator21 t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_EnStackEnumerator21[])bb_std_lang.resize(m_data,m_length*2+10,c_EnStackEnumerator21.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1038(c_EnStackEnumerator21[] t_arr,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push1037(t_arr[t_i]);
		}
	}
	public final void p_Push1039(c_EnStackEnumerator21[] t_arr,int t_offset){
		// Passing the full array length as the count sends t_offset+length to p_Push1038, where
		// the end is cut back to the array's length.
		this.p_Push1038(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1040(c_EnStackEnumerator21[] t_arr){
		this.p_Push1038(t_arr,0,bb_std_lang.length(t_arr));
	}
	public final void p_Push1041(c_EnStack129 t_arr,int t_offset,int t_count){
		// Reads the other stack's backing array directly, so t_offset and t_count are clamped
		// against its capacity rather than its m_length.
		this.p_Push1038(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1042(c_EnStack129 t_arr,int t_offset){
		this.p_Push1038(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1043(c_EnStack129 t_arr){
		this.p_Push1038(t_arr.m_data,0,t_arr.p_Length());
	}
}
