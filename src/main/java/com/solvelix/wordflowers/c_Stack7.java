/*
 * Typed MonkeyStackBase of c_Scene that can be walked with c_Enumerator.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of scenes.
 */
class c_Stack7 extends MonkeyStackBase<c_Scene>{
	public c_Stack7(){
		super(c_Scene.class);
	}
	public final c_Stack7 m_Stack_new(){
		return this;
	}
	public final c_Stack7 m_Stack_new2(c_Scene[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator bound to this stack.
	 */
	public final c_Enumerator p_ObjectEnumerator(){
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
