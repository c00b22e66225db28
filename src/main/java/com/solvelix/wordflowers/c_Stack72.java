/*
 * Typed MonkeyStackBase of c_SpineEvent that can be walked with c_Enumerator15.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of spine events.
 */
class c_Stack72 extends MonkeyStackBase<c_SpineEvent>{
	public c_Stack72(){
		super(c_SpineEvent.class);
	}
	public final c_Stack72 m_Stack_new(){
		return this;
	}
	public final c_Stack72 m_Stack_new2(c_SpineEvent[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator15 bound to this stack.
	 */
	public final c_Enumerator15 p_ObjectEnumerator(){
		return new c_Enumerator15().m_Enumerator_new(this);
	}
}
