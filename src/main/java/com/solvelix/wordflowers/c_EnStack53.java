/*
 * Typed wrapper over EnStackBase for c_EnImage items, whose p_ObjectEnumerator returns a pooled
 * c_EnStackEnumerator38 over this stack.
 */
package com.solvelix.wordflowers;

/**
 * Stack of images.
 */
class c_EnStack53 extends EnStackBase<c_EnImage>{
	public c_EnStack53(){
		super(c_EnImage.class);
	}
	public final c_EnStack53 m_EnStack_new(){
		return this;
	}
	public final c_EnStack53 m_EnStack_new2(c_EnStack53 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack53 m_EnStack_new3(c_EnImage[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator38 p_ObjectEnumerator(){
		return c_EnStackEnumerator38.m_Create(this);
	}
}
