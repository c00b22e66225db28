/*
 * Typed MonkeyStackBase of c_AnimaticPanel that can be walked with c_Enumerator18.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of animatic panels.
 */
class c_Stack77 extends MonkeyStackBase<c_AnimaticPanel>{
	public c_Stack77(){
		super(c_AnimaticPanel.class);
	}
	public final c_Stack77 m_Stack_new(){
		return this;
	}
	public final c_Stack77 m_Stack_new2(c_AnimaticPanel[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator18 bound to this stack.
	 */
	public final c_Enumerator18 p_ObjectEnumerator(){
		return new c_Enumerator18().m_Enumerator_new(this);
	}
}
