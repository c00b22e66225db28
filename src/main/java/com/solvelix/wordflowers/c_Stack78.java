/*
 * Typed MonkeyStackBase of c_AnimaticAction that can be walked with c_Enumerator20.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of animatic actions.
 */
class c_Stack78 extends MonkeyStackBase<c_AnimaticAction>{
	public c_Stack78(){
		super(c_AnimaticAction.class);
	}
	public final c_Stack78 m_Stack_new(){
		return this;
	}
	public final c_Stack78 m_Stack_new2(c_AnimaticAction[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator20 bound to this stack.
	 */
	public final c_Enumerator20 p_ObjectEnumerator(){
		return new c_Enumerator20().m_Enumerator_new(this);
	}
}
