/*
 * Typed stack of c_RenderNodeListAction objects on EnStackBase. The constructor gives the base its
 * element class, the m_EnStack_new forms return this after optional seeding from a stack or array,
 * and the numbered p_Push overloads pass one action, an array range or another stack's m_data to
 * p_Push or p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Queue of delayed render-list actions.
 */
class c_EnStack34 extends EnStackBase<c_RenderNodeListAction>{
	public c_EnStack34(){
		super(c_RenderNodeListAction.class);
	}
	public final c_EnStack34 m_EnStack_new(){
		return this;
	}
	public final c_EnStack34 m_EnStack_new2(c_EnStack34 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack34 m_EnStack_new3(c_RenderNodeListAction[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push272(c_RenderNodeListAction t_value){
		p_Push(t_value);
	}
	public final void p_Push273(c_RenderNodeListAction[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push274(c_RenderNodeListAction[] t_values,int t_offset){
		// Count covers t_offset to the array's end; e.g. 4 actions from offset 1 gives 3.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push275(c_RenderNodeListAction[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push276(c_EnStack34 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push277(c_EnStack34 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push278(c_EnStack34 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
