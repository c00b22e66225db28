/*
 * Typed MonkeyStackBase of c_MovieAccessory that can be walked with c_Enumerator24.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of movie accessories.
 */
class c_Stack60 extends MonkeyStackBase<c_MovieAccessory>{
	public c_Stack60(){
		super(c_MovieAccessory.class);
	}
	public final c_Stack60 m_Stack_new(){
		return this;
	}
	public final c_Stack60 m_Stack_new2(c_MovieAccessory[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator24 bound to this stack.
	 */
	public final c_Enumerator24 p_ObjectEnumerator(){
		return new c_Enumerator24().m_Enumerator_new(this);
	}
}
