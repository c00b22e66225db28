/*
 * Typed wrapper over EnStackBase for c_TournamentPrize items. The m_EnStack_new variants return
 * this so a stack can be built and filled in one expression. The p_Push overloads forward a single
 * item, part of an array, or the filled part of another stack to the base's p_Push or p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Stack of tournament prizes.
 */
class c_EnStack46 extends EnStackBase<c_TournamentPrize>{
	public c_EnStack46(){
		super(c_TournamentPrize.class);
	}
	public final c_EnStack46 m_EnStack_new(){
		return this;
	}
	public final c_EnStack46 m_EnStack_new2(c_EnStack46 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack46 m_EnStack_new3(c_TournamentPrize[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push387(c_TournamentPrize t_value){
		p_Push(t_value);
	}
	public final void p_Push388(c_TournamentPrize[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push389(c_TournamentPrize[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push390(c_TournamentPrize[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push391(c_EnStack46 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push392(c_EnStack46 t_stack,int t_offset){
		// The count is the source stack's length minus the offset: offset 3 on a 7-item stack asks
		// for 4 items, taken from its live data only.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push393(c_EnStack46 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
