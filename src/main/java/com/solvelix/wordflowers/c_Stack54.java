/*
 * Typed MonkeyStackBase of c_FontItem with a single-item Push and a c_Enumerator8 walk.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of font items.
 */
class c_Stack54 extends MonkeyStackBase<c_FontItem>{
	public c_Stack54(){
		super(c_FontItem.class);
	}
	public final c_Stack54 m_Stack_new(){
		return this;
	}
	public final c_Stack54 m_Stack_new2(c_FontItem[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Forwards to the base's p_Push.
	 */
	public final void p_Push1(c_FontItem t_value){
		p_Push(t_value);
	}
	/**
	 * Each call builds a new c_Enumerator8 bound to this stack.
	 */
	public final c_Enumerator8 p_ObjectEnumerator(){
		return new c_Enumerator8().m_Enumerator_new(this);
	}
}
