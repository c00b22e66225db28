/*
 * Stores c_ImageNode references in a growable stack, where m_data is the backing array and
 * m_length the count of live entries at its front. Single pushes go through p_Push1010, which
 * grows the array when full. p_Clear, p_Pop and p_Length2 release entries by writing m_NIL into
 * slots at or past the new length.
 */
package com.solvelix.wordflowers;

class c_EnStack125{
	static c_ImageNode m_NIL;
	c_ImageNode[] m_data=new c_ImageNode[0];
	int m_length=0;
	public final c_EnStack125 m_EnStack_new(){
		return this;
	}
	public final c_EnStack125 m_EnStack_new2(c_EnStack125 t_stk){
		m_data=(c_ImageNode[])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack125 m_EnStack_new3(c_ImageNode[] t_data){
		m_data=(c_ImageNode[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Only the live slots are overwritten and the array keeps its capacity, so later pushes reuse
	 * it without resizing.
	 */
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final boolean p_IsNotEmpty(){
		return m_length>0;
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
				m_data=(c_ImageNode[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_ImageNode.class);
			}
		}
		m_length=t_newlength;
	}
	public final c_ImageNode p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_ImageNode t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1014(c_EnStack125 t_arr,int t_offset,int t_count){
		this.p_Push1011(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1015(c_EnStack125 t_arr,int t_offset){
		// The count is the other stack's length minus t_offset, so the pushed range runs from
		// t_offset up to that stack's length.
		this.p_Push1011(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1016(c_EnStack125 t_arr){
		this.p_Push1011(t_arr.m_data,0,t_arr.p_Length());
	}
	public final void p_Push1010(c_ImageNode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_ImageNode[])bb_std_lang.resize(m_data,m_length*2+10,c_ImageNode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1011(c_ImageNode[] t_arr,int t_offset,int t_count){
		// With offset 3 and count 4 on a 5-element array, the end 7 is cut to 5, pushing indices 3
		// and 4. A negative offset is raised to 0 only after the end is fixed.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push1010(t_arr[t_i]);
		}
	}
	public final void p_Push1012(c_ImageNode[] t_arr,int t_offset){
		this.p_Push1011(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1013(c_ImageNode[] t_arr){
		this.p_Push1011(t_arr,0,bb_std_lang.length(t_arr));
	}
}
