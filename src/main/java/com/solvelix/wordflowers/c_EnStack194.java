/*
 * Typed stack of c_Puzzle objects on EnStackBase. The element class goes to the base constructor,
 * the m_EnStack_new methods return this for chaining, and every p_Push overload only forwards a
 * value, an array range or another stack's data to p_Push or p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Stack of puzzles.
 */
class c_EnStack194 extends EnStackBase<c_Puzzle>{
	public c_EnStack194(){
		super(c_Puzzle.class);
	}
	public final c_EnStack194 m_EnStack_new(){
		return this;
	}
	public final c_EnStack194 m_EnStack_new2(c_EnStack194 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack194 m_EnStack_new3(c_Puzzle[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1470(c_Puzzle t_value){
		p_Push(t_value);
	}
	public final void p_Push1471(c_Puzzle[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1472(c_Puzzle[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1473(c_Puzzle[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1474(c_EnStack194 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1475(c_EnStack194 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1476(c_EnStack194 t_stack){
		// Sends all live items of the other stack, measured by p_Length, not by its m_data size.
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
