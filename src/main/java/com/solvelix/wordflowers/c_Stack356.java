package com.solvelix.wordflowers;

/**
 * Monkey Stack of app modules.
 */
class c_Stack356 extends MonkeyStackBase<c_EnAppModule>{
	public c_Stack356(){
		super(c_EnAppModule.class);
	}
	public final c_Stack356 m_Stack_new(){
		return this;
	}
}
