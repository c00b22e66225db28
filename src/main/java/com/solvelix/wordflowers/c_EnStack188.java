/*
 * Typed stack of c_PuzzleBank objects on EnStackBase, filled by index through p_Set99, which
 * forwards to the base's p_Set.
 */
package com.solvelix.wordflowers;

/**
 * Puzzle banks by index.
 */
class c_EnStack188 extends EnStackBase<c_PuzzleBank>{
	public c_EnStack188(){
		super(c_PuzzleBank.class);
	}
	public final c_EnStack188 m_EnStack_new(){
		return this;
	}
	public final c_EnStack188 m_EnStack_new2(c_EnStack188 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack188 m_EnStack_new3(c_PuzzleBank[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Set99(int t_index,c_PuzzleBank t_value){
		p_Set(t_index,t_value);
	}
}
