/*
 * Holds c_MetaValue objects in an EnStackBase, and p_ObjectEnumerator has no reverse path: it
 * always builds a forward c_EnStackEnumerator36 over this stack.
 */
package com.solvelix.wordflowers;

/**
 * Stack of meta values.
 */
class c_EnStack151 extends EnStackBase<c_MetaValue>{
	public c_EnStack151(){
		super(c_MetaValue.class);
	}
	public final c_EnStack151 m_EnStack_new(){
		return this;
	}
	public final c_EnStack151 m_EnStack_new2(c_EnStack151 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack151 m_EnStack_new3(c_MetaValue[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator36 p_ObjectEnumerator(){
		return c_EnStackEnumerator36.m_Create(this);
	}
}
