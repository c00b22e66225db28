/*
 * Typed wrapper over EnStackBase that holds c_EnStack34 items. The m_EnStack_new variants return
 * this, so a new stack can be built and seeded in one expression. The numbered p_Push methods pass
 * one item, part of an array, or the filled part of another stack to the base's p_Push or
 * p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Pool of action stacks for c_RenderNodeList.
 */
class c_EnStack35 extends EnStackBase<c_EnStack34>{
	public c_EnStack35(){
		super(c_EnStack34.class);
	}
	public final c_EnStack35 m_EnStack_new(){
		return this;
	}
	public final c_EnStack35 m_EnStack_new2(c_EnStack35 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack35 m_EnStack_new3(c_EnStack34[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push278(c_EnStack34 t_value){
		p_Push(t_value);
	}
	public final void p_Push279(c_EnStack34[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push280(c_EnStack34[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push281(c_EnStack34[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push282(c_EnStack35 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push283(c_EnStack35 t_stack,int t_offset){
		// The count is the other stack's p_Length minus the offset, so the range never reaches its
		// spare capacity: offset 2 on a 5-item stack asks for items 2, 3 and 4.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push284(c_EnStack35 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
