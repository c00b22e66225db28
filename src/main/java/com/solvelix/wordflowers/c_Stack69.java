/*
 * Typed MonkeyStackBase of c_SpineEntityCallback that can be walked with c_Enumerator17.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of spine callbacks.
 */
class c_Stack69 extends MonkeyStackBase<c_SpineEntityCallback>{
	public c_Stack69(){
		super(c_SpineEntityCallback.class);
	}
	public final c_Stack69 m_Stack_new(){
		return this;
	}
	public final c_Stack69 m_Stack_new2(c_SpineEntityCallback[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator17 bound to this stack.
	 */
	public final c_Enumerator17 p_ObjectEnumerator(){
		return new c_Enumerator17().m_Enumerator_new(this);
	}
}
