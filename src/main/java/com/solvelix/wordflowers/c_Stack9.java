/*
 * Typed MonkeyStackBase of c_NodeAction that can be walked with c_Enumerator2.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of node actions.
 */
class c_Stack9 extends MonkeyStackBase<c_NodeAction>{
	public c_Stack9(){
		super(c_NodeAction.class);
	}
	public final c_Stack9 m_Stack_new(){
		return this;
	}
	public final c_Stack9 m_Stack_new2(c_NodeAction[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator2 bound to this stack.
	 */
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
}
