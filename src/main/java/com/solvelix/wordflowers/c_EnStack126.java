/*
 * Manages a resizable stack of c_CurvedLineNode references whose live part is the first m_length
 * entries of m_data. p_Push1017 appends one value, and the array and stack range pushes loop over
 * it, so all growth happens there. p_Pop, p_Clear and p_Length2 shrink the stack, writing m_NIL
 * into freed slots.
 */
package com.solvelix.wordflowers;

class c_EnStack126{
	static c_CurvedLineNode m_NIL;
	c_CurvedLineNode[] m_data=new c_CurvedLineNode[0];
	int m_length=0;
	public final c_EnStack126 m_EnStack_new(){
		return this;
	}
	public final c_EnStack126 m_EnStack_new2(c_EnStack126 t_stk){
		// The new stack takes bb_std_lang.sliceArray of the source's backing array from index 0,
		// together with the source's m_length count.
		m_data=(c_CurvedLineNode[])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack126 m_EnStack_new3(c_CurvedLineNode[] t_data){
		m_data=(c_CurvedLineNode[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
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
				m_data=(c_CurvedLineNode[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_CurvedLineNode.class);
			}
		}
		m_length=t_newlength;
	}
	/**
	 * Returns the entry at index m_length-1 and lowers the count. An empty stack gives null
	 * without changing anything.
	 */
	public final c_CurvedLineNode p_Pop(){
		if(m_length>0){
			m_length-=1;
			c_CurvedLineNode t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1017(c_CurvedLineNode t_value){
		// Capacity grows to m_length*2+10 when every slot is used, so pushes 1, 11 and 31 trigger
		// resizes to 10, 30 and 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_CurvedLineNode[])bb_std_lang.resize(m_data,m_length*2+10,c_CurvedLineNode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1018(c_CurvedLineNode[] t_arr,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push1017(t_arr[t_i]);
		}
	}
	public final void p_Push1019(c_CurvedLineNode[] t_arr,int t_offset){
		this.p_Push1018(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1020(c_CurvedLineNode[] t_arr){
		this.p_Push1018(t_arr,0,bb_std_lang.length(t_arr));
	}
	public final void p_Push1021(c_EnStack126 t_arr,int t_offset,int t_count){
		this.p_Push1018(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1022(c_EnStack126 t_arr,int t_offset){
		this.p_Push1018(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1023(c_EnStack126 t_arr){
		this.p_Push1018(t_arr.m_data,0,t_arr.p_Length());
	}
}
