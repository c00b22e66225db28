/*
 * Typed stack of c_EnStackEnumerator22 objects in which every method just narrows an EnStackBase
 * operation to that type.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackEnumerator22.
 */
class c_EnStack136 extends EnStackBase<c_EnStackEnumerator22>{
	public c_EnStack136(){
		// The class is handed over so the base keeps the element type after erasure.
		super(c_EnStackEnumerator22.class);
	}
	public final c_EnStack136 m_EnStack_new(){
		return this;
	}
	public final c_EnStack136 m_EnStack_new2(c_EnStack136 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack136 m_EnStack_new3(c_EnStackEnumerator22[] t_arr){
		// Copies a plain array in through p__New3 and returns this to follow new.
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1083(c_EnStackEnumerator22 t_value){
		p_Push(t_value);
	}
	public final void p_Push1084(c_EnStackEnumerator22[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1085(c_EnStackEnumerator22[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1086(c_EnStackEnumerator22[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1087(c_EnStack136 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1088(c_EnStack136 t_stack,int t_offset){
		// Tail of the source; length 3 with offset 1 pushes 2 entries.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1089(c_EnStack136 t_stack){
		// Whole source, sized by p_Length() rather than its m_data capacity.
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
