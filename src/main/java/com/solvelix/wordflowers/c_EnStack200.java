/*
 * Typed stack of c_EnStack191 word stacks on EnStackBase, placed by index through p_Set107, which
 * forwards to the base's p_Set.
 */
package com.solvelix.wordflowers;

/**
 * Stacks of level words by index.
 */
class c_EnStack200 extends EnStackBase<c_EnStack191>{
	public c_EnStack200(){
		super(c_EnStack191.class);
	}
	public final c_EnStack200 m_EnStack_new(){
		return this;
	}
	public final c_EnStack200 m_EnStack_new2(c_EnStack200 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack200 m_EnStack_new3(c_EnStack191[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Set107(int t_index,c_EnStack191 t_value){
		p_Set(t_index,t_value);
	}
}
