/*
 * Holds c_EnStackEnumerator31 objects in an EnStackBase, and each method forwards to a base
 * operation. The overloads that take another stack read that stack's m_data from the given index,
 * with the count bounded by its p_Length().
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackEnumerator31.
 */
class c_EnStack166 extends EnStackBase<c_EnStackEnumerator31>{
	public c_EnStack166(){
		super(c_EnStackEnumerator31.class);
	}
	/**
	 * Does no setup of its own because the constructor already ran, and returns this so the call
	 * chains after new.
	 */
	public final c_EnStack166 m_EnStack_new(){
		return this;
	}
	public final c_EnStack166 m_EnStack_new2(c_EnStack166 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack166 m_EnStack_new3(c_EnStackEnumerator31[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1296(c_EnStackEnumerator31 t_value){
		p_Push(t_value);
	}
	public final void p_Push1297(c_EnStackEnumerator31[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1298(c_EnStackEnumerator31[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1299(c_EnStackEnumerator31[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1300(c_EnStack166 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1301(c_EnStack166 t_stack,int t_offset){
		// Count is the source length minus the offset, so a source of 9 items with offset 3 pushes
		// its last 6.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1302(c_EnStack166 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
