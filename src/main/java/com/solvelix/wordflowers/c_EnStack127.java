/*
 * Stacks float[] arrays in a growable array of arrays, with m_length counting the live ones, and
 * hands out enumerators over them. The static m_forwards flag is shared by every instance. In
 * p_ObjectEnumerator it chooses between a forward and a reverse enumerator and is reset to 1 after
 * each call, so setting it to 0 affects only the next enumeration.
 */
package com.solvelix.wordflowers;

class c_EnStack127{
	static float[] m_NIL;
	static int m_forwards=1;
	float[][] m_data=new float[0][];
	int m_length=0;
	public final c_EnStack127 m_EnStack_new(){
		return this;
	}
	public final c_EnStack127 m_EnStack_new2(c_EnStack127 t_stk){
		m_data=(float[][])bb_std_lang.sliceArray(t_stk.m_data,0);
		m_length=t_stk.m_length;
		return this;
	}
	public final c_EnStack127 m_EnStack_new3(float[][] t_data){
		m_data=(float[][])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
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
				// Growing past capacity asks for g_Max(m_length*2+10, t_newlength) slots, for
				// example g_Max(10, 3) when a new stack is set to length 3.
				m_data=(float[][])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),float[].class);
			}
		}
		m_length=t_newlength;
	}
	public final c_EnStackEnumerator30 p_ObjectEnumerator(){
		c_EnStackEnumerator30 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator30.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator30.m_Create(this);
		}
		// The reset happens after creation, so a reverse request is used once and later
		// enumerations run forwards unless the flag is cleared again.
		m_forwards=1;
		return t_enumerator;
	}
	public final void p_Push1024(float[][] t_arr,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_arr)){
			t_end=bb_std_lang.length(t_arr);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			this.p_Push820(t_arr[t_i]);
		}
	}
	public final void p_Push1025(float[][] t_arr,int t_offset){
		this.p_Push1024(t_arr,t_offset,bb_std_lang.length(t_arr));
	}
	public final void p_Push1026(float[][] t_arr){
		this.p_Push1024(t_arr,0,bb_std_lang.length(t_arr));
	}
	public final void p_Push1027(c_EnStack127 t_arr,int t_offset,int t_count){
		this.p_Push1024(t_arr.m_data,t_offset,t_count);
	}
	public final void p_Push1028(c_EnStack127 t_arr,int t_offset){
		this.p_Push1024(t_arr.m_data,t_offset,t_arr.p_Length()-t_offset);
	}
	public final void p_Push1029(c_EnStack127 t_arr){
		this.p_Push1024(t_arr.m_data,0,t_arr.p_Length());
	}
	/**
	 * Appends one float array at m_length, first growing a full m_data to m_length*2+10 slots.
	 * Each range push above goes through here.
	 */
	public final void p_Push820(float[] t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(float[][])bb_std_lang.resize(m_data,m_length*2+10,float[].class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
