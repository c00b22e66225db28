/*
 * Typed stack of c_StringEnMap14 objects on EnStackBase; p_Set102 stores a map at a given index
 * through the base's p_Set.
 */
package com.solvelix.wordflowers;

/**
 * Puzzle maps by commonality.
 */
class c_EnStack189 extends EnStackBase<c_StringEnMap14>{
	public c_EnStack189(){
		super(c_StringEnMap14.class);
	}
	public final c_EnStack189 m_EnStack_new(){
		return this;
	}
	public final c_EnStack189 m_EnStack_new2(c_EnStack189 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack189 m_EnStack_new3(c_StringEnMap14[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Set102(int t_index,c_StringEnMap14 t_value){
		p_Set(t_index,t_value);
	}
}
