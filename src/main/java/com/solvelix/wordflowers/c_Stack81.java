/*
 * Typed MonkeyStackBase of c_Icon that can be walked with c_Enumerator21.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of icons.
 */
class c_Stack81 extends MonkeyStackBase<c_Icon>{
	public c_Stack81(){
		super(c_Icon.class);
	}
	public final c_Stack81 m_Stack_new(){
		return this;
	}
	public final c_Stack81 m_Stack_new2(c_Icon[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator21 bound to this stack.
	 */
	public final c_Enumerator21 p_ObjectEnumerator(){
		return new c_Enumerator21().m_Enumerator_new(this);
	}
}
