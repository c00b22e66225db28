/*
 * Typed stack of c_StringEnMap15 objects on EnStackBase; p_Set105 places a map at an index through
 * the base's p_Set, and the m_EnStack_new forms return this.
 */
package com.solvelix.wordflowers;

/**
 * Multiplayer puzzle maps by commonality.
 */
class c_EnStack190 extends EnStackBase<c_StringEnMap15>{
	public c_EnStack190(){
		super(c_StringEnMap15.class);
	}
	public final c_EnStack190 m_EnStack_new(){
		return this;
	}
	public final c_EnStack190 m_EnStack_new2(c_EnStack190 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack190 m_EnStack_new3(c_StringEnMap15[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Set105(int t_index,c_StringEnMap15 t_value){
		p_Set(t_index,t_value);
	}
}
