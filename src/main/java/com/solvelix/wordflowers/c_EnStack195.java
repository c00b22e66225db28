/*
 * Typed stack of c_MultiplayerPuzzle objects on EnStackBase. The constructor passes the element
 * class up, and the m_EnStack_new forms return this after p__New2 or p__New3 take a source stack
 * or array. The p_Push overloads route one item to p_Push and array or stack ranges to
 * p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Stack of multiplayer puzzles.
 */
class c_EnStack195 extends EnStackBase<c_MultiplayerPuzzle>{
	public c_EnStack195(){
		// Java erases generics at run time, so the base gets the element type only through this
		// class object.
		super(c_MultiplayerPuzzle.class);
	}
	public final c_EnStack195 m_EnStack_new(){
		return this;
	}
	public final c_EnStack195 m_EnStack_new2(c_EnStack195 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack195 m_EnStack_new3(c_MultiplayerPuzzle[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1477(c_MultiplayerPuzzle t_value){
		p_Push(t_value);
	}
	public final void p_Push1478(c_MultiplayerPuzzle[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1479(c_MultiplayerPuzzle[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1480(c_MultiplayerPuzzle[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1481(c_EnStack195 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1482(c_EnStack195 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1483(c_EnStack195 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
