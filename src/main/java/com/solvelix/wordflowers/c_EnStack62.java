/*
 * Self-contained growable stack of booleans. m_data is the backing array and m_length is how many
 * of its slots are in use; every slot from m_length upward holds m_NIL. Writes grow the array as
 * needed, reads outside the range return m_NIL, and p_Remove either shifts items down or, when
 * m_fast is set, moves the last item into the gap.
 */
package com.solvelix.wordflowers;

/**
 * Engine stack of booleans (base of c_BoolEnStack).
 */
class c_EnStack62{
	/**
	 * A static boolean defaults to false, so cleared slots and out-of-range reads give false.
	 */
	static boolean m_NIL;
	boolean[] m_data=new boolean[0];
	int m_length=0;
	boolean m_fast=false;
	public final c_EnStack62 m_EnStack_new(){
		return this;
	}
	public final c_EnStack62 m_EnStack_new2(c_EnStack62 t_stack){
		// The other stack's length is taken as well, so its spare capacity arrives here still
		// marked unused.
		m_data=(boolean[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	public final c_EnStack62 m_EnStack_new3(boolean[] t_arr){
		m_data=(boolean[])bb_std_lang.sliceArray(t_arr,0);
		m_length=bb_std_lang.length(t_arr);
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
	public final boolean p_Get8(int t_index){
		// Out-of-range reads give m_NIL instead of throwing.
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return m_NIL;
	}
	public final void p_Push583(boolean t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity grows as old length times 2 plus 10: from 0 to 10, then 30, then 70.
			m_data=(boolean[])bb_std_lang.resize(m_data,m_length*2+10,boolean.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push584(boolean[] t_values,int t_offset,int t_count){
		// The end is fixed before a negative offset is clamped, and cut to the array's end.
		int t_end=t_offset+t_count;
		// Example: offset -2 and count 5 give an end of 3 and a start of 0, so items 0 to 2 are
		// pushed. A count of 0 or less pushes nothing.
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push583(t_values[t_i]);
		}
	}
	public final void p_Push585(boolean[] t_values,int t_offset){
		// Offset plus the whole length always passes the array's end, so the end is cut back to
		// the array length and the items from t_offset to the end are pushed.
		p_Push584(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push586(boolean[] t_values){
		p_Push584(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push587(c_EnStack62 t_stack,int t_offset,int t_count){
		p_Push584(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push588(c_EnStack62 t_stack,int t_offset){
		// Reads the other stack's backing array, so a count from its length keeps the range inside
		// its live items.
		p_Push584(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push589(c_EnStack62 t_stack){
		p_Push584(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Set8(int t_index,boolean t_value){
		// Negative indexes are ignored silently.
		if(t_index<0){
			return;
		}
		if(t_index>=bb_std_lang.length(m_data)){
			// Capacity grows from the index, not from the length: setting index 25 on a 10-slot
			// array makes it 60 slots long with m_length 26.
			m_data=(boolean[])bb_std_lang.resize(m_data,t_index*2+10,boolean.class);
		}
		// Slots between the old length and the index keep m_NIL.
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final boolean p_Remove(int t_index){
		if(t_index<0 || t_index>=m_length){
			return false;
		}
		if(m_fast){
			// The last item fills the gap: O(1), but the order changes.
			m_data[t_index]=m_data[m_length-1];
		}else{
			// Shifts every later item down one place, which keeps the order at a cost proportional
			// to the items after the index.
			while(t_index<m_length-1){
				m_data[t_index]=m_data[t_index+1];
				t_index=t_index+1;
			}
		}
		m_length-=1;
		// The vacated last slot goes back to m_NIL, keeping every slot past m_length unused.
		m_data[m_length]=m_NIL;
		return true;
	}
}
