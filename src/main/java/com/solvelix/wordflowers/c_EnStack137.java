/*
 * Typed stack of c_EnStackReverseEnumerator22 objects in which each method only narrows an
 * EnStackBase operation, with storage and bounds kept in the base.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackReverseEnumerator22.
 */
class c_EnStack137 extends EnStackBase<c_EnStackReverseEnumerator22>{
	public c_EnStack137(){
		// Passing the class keeps the element type available to the generic base after erasure.
		super(c_EnStackReverseEnumerator22.class);
	}
	public final c_EnStack137 m_EnStack_new(){
		return this;
	}
	public final c_EnStack137 m_EnStack_new2(c_EnStack137 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack137 m_EnStack_new3(c_EnStackReverseEnumerator22[] t_arr){
		// Seeds the stack from a plain array via p__New3 and returns this for chaining after new.
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1090(c_EnStackReverseEnumerator22 t_value){
		p_Push(t_value);
	}
	public final void p_Push1091(c_EnStackReverseEnumerator22[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1092(c_EnStackReverseEnumerator22[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1093(c_EnStackReverseEnumerator22[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1094(c_EnStack137 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1095(c_EnStack137 t_stack,int t_offset){
		// Pushes the source's tail; length 4 with offset 2 pushes 2 entries.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1096(c_EnStack137 t_stack){
		// Copies all filled slots of the source, counted by p_Length(), not m_data's length.
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
