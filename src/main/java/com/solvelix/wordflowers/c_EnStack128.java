/*
 * Keeps c_SpineNode references in a growable array with m_length live entries. It supports indexed
 * reads, length changes and pushes, but has no pop. All range pushes reduce to p_Push1031, which
 * clamps its bounds and appends each element through p_Push1030.
 */
package com.solvelix.wordflowers;

class c_EnStack128{
	static c_SpineNode m_NIL;
	c_SpineNode[] m_data=new c_SpineNode[0];
	int m_length=0;
	public final c_EnStack128 m_EnStack_new(){
		return this;
	}
	public final c_EnStack128 m_EnStack_new2(c_EnStack128 t_stk){
		m_data=(c_SpineNode[])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack128 m_EnStack_new3(c_SpineNode[] t_data){
		m_data=(c_SpineNode[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Bounds are checked against m_length, not capacity. Index -1, or any index from m_length up,
	 * gives null instead of an exception, even where the array has a spare slot.
	 */
	public final c_SpineNode p_Get8(int t_index){
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return null;
	}
	public final int p_Length(){
		return m_length;
	}
	/**
	 * Shrinking writes m_NIL into the dropped slots. Growing within capacity just raises m_length,
	 * exposing whatever those slots currently hold.
	 */
	public final void p_Length2(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_SpineNode[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_SpineNode.class);
			}
		}
		m_length=t_newlength;
	}
	public final void p_Push1030(c_SpineNode t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_SpineNode[])bb_std_lang.resize(m_data,m_length*2+10,c_SpineNode.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push1031(c_SpineNode[] t_arr,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push1030(t_arr[t_i]);
		}
	}
	public final void p_Push1032(c_SpineNode[] t_arr,int t_offset){
		this.p_Push1031(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1033(c_SpineNode[] t_arr){
		this.p_Push1031(t_arr,0,bb_std_lang.length(t_arr));
	}
	public final void p_Push1034(c_EnStack128 t_arr,int t_offset,int t_count){
		this.p_Push1031(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1035(c_EnStack128 t_arr,int t_offset){
		// The count t_arr.p_Length()-t_offset makes the end equal to the source stack's length:
		// offset 2 on a 6-entry stack pushes entries 2 to 5.
		this.p_Push1031(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1036(c_EnStack128 t_arr){
		this.p_Push1031(t_arr.m_data,0,t_arr.p_Length());
	}
}
