/*
 * Typed MonkeyStackBase of c_AccountPlayer that can be walked with c_Enumerator6.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of account players.
 */
class c_Stack42 extends MonkeyStackBase<c_AccountPlayer>{
	public c_Stack42(){
		super(c_AccountPlayer.class);
	}
	public final c_Stack42 m_Stack_new(){
		return this;
	}
	public final c_Stack42 m_Stack_new2(c_AccountPlayer[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator6 bound to this stack.
	 */
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
