/*
 * Stack whose elements are themselves c_Stack22 stacks, with the same three push forms: one stack,
 * a counted array slice, or an array from an offset on.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_Stack22 stacks.
 */
class c_Stack24 extends MonkeyStackBase<c_Stack22>{
	public c_Stack24(){
		super(c_Stack22.class);
	}
	public final c_Stack24 m_Stack_new(){
		return this;
	}
	public final c_Stack24 m_Stack_new2(c_Stack22[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push242(c_Stack22 t_value){
		p_Push(t_value);
	}
	public final void p_Push243(c_Stack22[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push244(c_Stack22[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
