/*
 * Typed stack of c_EnStackEnumerator36 objects on EnStackBase. The constructor gives the base its
 * element class, and the m_EnStack_new forms return this, optionally after p__New2 or p__New3 take
 * a source stack or array. The p_Push overloads add no logic of their own and pass their arguments
 * through to the base.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackEnumerator36.
 */
class c_EnStack183 extends EnStackBase<c_EnStackEnumerator36>{
	public c_EnStack183(){
		// The class object stands in for the erased type parameter, which Java cannot recover at
		// run time.
		super(c_EnStackEnumerator36.class);
	}
	public final c_EnStack183 m_EnStack_new(){
		return this;
	}
	public final c_EnStack183 m_EnStack_new2(c_EnStack183 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack183 m_EnStack_new3(c_EnStackEnumerator36[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1411(c_EnStackEnumerator36 t_value){
		p_Push(t_value);
	}
	public final void p_Push1412(c_EnStackEnumerator36[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1413(c_EnStackEnumerator36[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1414(c_EnStackEnumerator36[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1415(c_EnStack183 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1416(c_EnStack183 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1417(c_EnStack183 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
