/*
 * Typed MonkeyStackBase of c_ItemNode that can be walked with c_Enumerator11.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of list item nodes.
 */
class c_Stack57 extends MonkeyStackBase<c_ItemNode>{
	public c_Stack57(){
		super(c_ItemNode.class);
	}
	public final c_Stack57 m_Stack_new(){
		return this;
	}
	public final c_Stack57 m_Stack_new2(c_ItemNode[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator11 bound to this stack.
	 */
	public final c_Enumerator11 p_ObjectEnumerator(){
		return new c_Enumerator11().m_Enumerator_new(this);
	}
}
