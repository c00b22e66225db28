/*
 * Holds c_EnStackReverseEnumerator27 objects in an EnStackBase, and each method forwards to a base
 * operation. The overloads that take another stack read that stack's m_data array, with the count
 * bounded by that stack's p_Length() and not by the array size.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackReverseEnumerator27.
 */
class c_EnStack154 extends EnStackBase<c_EnStackReverseEnumerator27>{
	public c_EnStack154(){
		super(c_EnStackReverseEnumerator27.class);
	}
	/**
	 * Does no setup of its own because the constructor already ran, and returns this so the call
	 * chains after new.
	 */
	public final c_EnStack154 m_EnStack_new(){
		return this;
	}
	public final c_EnStack154 m_EnStack_new2(c_EnStack154 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack154 m_EnStack_new3(c_EnStackReverseEnumerator27[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1212(c_EnStackReverseEnumerator27 t_value){
		p_Push(t_value);
	}
	public final void p_Push1213(c_EnStackReverseEnumerator27[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1214(c_EnStackReverseEnumerator27[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1215(c_EnStackReverseEnumerator27[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1216(c_EnStack154 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1217(c_EnStack154 t_stack,int t_offset){
		// Count is the source length minus the offset, so a source of 3 items with offset 3 pushes
		// nothing.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1218(c_EnStack154 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
