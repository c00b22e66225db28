/*
 * Typed stack of c_IconZone that forwards every push form to EnStackBase and hands out a
 * c_EnStackEnumerator15 so a for-each loop can walk the zones.
 */
package com.solvelix.wordflowers;

/**
 * Stack of icon zones.
 */
class c_EnStack106 extends EnStackBase<c_IconZone>{
	/**
	 * Passing the class keeps the element type available to the generic base after erasure.
	 */
	public c_EnStack106(){
		super(c_IconZone.class);
	}
	public final c_EnStack106 m_EnStack_new(){
		return this;
	}
	public final c_EnStack106 m_EnStack_new2(c_EnStack106 t_stack){
		p__New2(t_stack);
		return this;
	}
	/**
	 * Seeds the stack from a plain array via p__New3 and returns this for chaining after new.
	 */
	public final c_EnStack106 m_EnStack_new3(c_IconZone[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push873(c_IconZone t_value){
		p_Push(t_value);
	}
	public final void p_Push874(c_IconZone[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push875(c_IconZone[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push876(c_IconZone[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push877(c_EnStack106 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push878(c_EnStack106 t_stack,int t_offset){
		// Takes the source stack's tail; a source of length 4 with offset 1 pushes 3 zones,
		// indices 1 to 3.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push879(c_EnStack106 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * A fresh enumerator comes from m_Create on each call, so two loops over one stack do not
	 * share a position.
	 */
	public final c_EnStackEnumerator15 p_ObjectEnumerator(){
		return c_EnStackEnumerator15.m_Create(this);
	}
}
