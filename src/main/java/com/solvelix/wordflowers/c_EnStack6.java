/*
 * Typed wrapper over EnStackBase that holds c_EnEnumerator objects. The m_EnStack_new variants
 * return this, so a stack can be built and filled in one expression. The numbered p_Push methods
 * pass one enumerator, part of an array, or another stack's filled part on to the base's p_Push
 * and p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Recycle stack of live enumerators (c_EnEnumerator.m_recycle).
 */
class c_EnStack6 extends EnStackBase<c_EnEnumerator>{
	public c_EnStack6(){
		super(c_EnEnumerator.class);
	}
	public final c_EnStack6 m_EnStack_new(){
		return this;
	}
	public final c_EnStack6 m_EnStack_new2(c_EnStack6 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack6 m_EnStack_new3(c_EnEnumerator[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push57(c_EnEnumerator t_value){
		p_Push(t_value);
	}
	public final void p_Push58(c_EnEnumerator[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push59(c_EnEnumerator[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push60(c_EnEnumerator[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push61(c_EnStack6 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push62(c_EnStack6 t_stack,int t_offset){
		// The count is the other stack's p_Length minus the offset, so slots beyond its length are
		// never read: offset 0 on a 6-item stack asks for all 6.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push63(c_EnStack6 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
