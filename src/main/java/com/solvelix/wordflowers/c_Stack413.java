package com.solvelix.wordflowers;

/**
 * Monkey Stack of particle forces.
 */
class c_Stack413 extends MonkeyStackBase<c_Force>{
	public c_Stack413(){
		super(c_Force.class);
	}
	public final c_Stack413 m_Stack_new(){
		return this;
	}
}
