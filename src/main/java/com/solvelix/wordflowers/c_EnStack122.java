/*
 * Typed stack of c_EnStackReverseEnumerator19 objects in which each method only narrows an
 * EnStackBase operation, so all storage and bounds rules come from the base.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackReverseEnumerator19.
 */
class c_EnStack122 extends EnStackBase<c_EnStackReverseEnumerator19>{
	/**
	 * Passing the class lets the generic base know the element type after erasure.
	 */
	public c_EnStack122(){
		super(c_EnStackReverseEnumerator19.class);
	}
	public final c_EnStack122 m_EnStack_new(){
		return this;
	}
	public final c_EnStack122 m_EnStack_new2(c_EnStack122 t_stack){
		p__New2(t_stack);
		return this;
	}
	/**
	 * Fills from a plain array via p__New3 and returns this so the call chains after new.
	 */
	public final c_EnStack122 m_EnStack_new3(c_EnStackReverseEnumerator19[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push989(c_EnStackReverseEnumerator19 t_value){
		p_Push(t_value);
	}
	public final void p_Push990(c_EnStackReverseEnumerator19[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push991(c_EnStackReverseEnumerator19[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push992(c_EnStackReverseEnumerator19[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push993(c_EnStack122 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push994(c_EnStack122 t_stack,int t_offset){
		// Tail of another stack: source length 4 with offset 3 pushes just the last entry.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push995(c_EnStack122 t_stack){
		// Copies all the source's filled slots, counted by p_Length() rather than m_data's
		// capacity.
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
