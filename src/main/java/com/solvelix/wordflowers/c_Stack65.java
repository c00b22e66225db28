/*
 * Typed MonkeyStackBase of c_Emitter that can be walked with c_Enumerator13.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of emitters.
 */
class c_Stack65 extends MonkeyStackBase<c_Emitter>{
	public c_Stack65(){
		super(c_Emitter.class);
	}
	public final c_Stack65 m_Stack_new(){
		return this;
	}
	public final c_Stack65 m_Stack_new2(c_Emitter[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator13 bound to this stack.
	 */
	public final c_Enumerator13 p_ObjectEnumerator(){
		return new c_Enumerator13().m_Enumerator_new(this);
	}
}
