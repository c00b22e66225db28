/*
 * Stack of nodes; each p_ObjectEnumerator call makes a fresh enumerator over this stack for
 * looping through its nodes.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of nodes.
 */
class c_Stack12 extends MonkeyStackBase<c_BaseNode>{
	public c_Stack12(){
		super(c_BaseNode.class);
	}
	public final c_Stack12 m_Stack_new(){
		return this;
	}
	public final c_Stack12 m_Stack_new2(c_BaseNode[] t_data){
		p__New2(t_data);
		return this;
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return new c_Enumerator3().m_Enumerator_new(this);
	}
}
