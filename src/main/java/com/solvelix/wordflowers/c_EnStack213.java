/*
 * Typed stack of c_TournamentData objects on EnStackBase. The element class goes to the base
 * constructor, the m_EnStack_new forms return this so construction can chain, and each numbered
 * p_Push forwards a value, an array range or another stack's data to p_Push or p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Stack of tournament data.
 */
class c_EnStack213 extends EnStackBase<c_TournamentData>{
	public c_EnStack213(){
		super(c_TournamentData.class);
	}
	public final c_EnStack213 m_EnStack_new(){
		return this;
	}
	public final c_EnStack213 m_EnStack_new2(c_EnStack213 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack213 m_EnStack_new3(c_TournamentData[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1589(c_TournamentData t_value){
		p_Push(t_value);
	}
	public final void p_Push1590(c_TournamentData[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1591(c_TournamentData[] t_values,int t_offset){
		// Count runs from t_offset to the end of the array; e.g. length 5, offset 0 gives all 5.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push1592(c_TournamentData[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1593(c_EnStack213 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1594(c_EnStack213 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1595(c_EnStack213 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
