/*
 * Typed MonkeyStackBase of c_Panel with only a chaining constructor.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of panels.
 */
class c_Stack409 extends MonkeyStackBase<c_Panel>{
	public c_Stack409(){
		super(c_Panel.class);
	}
	public final c_Stack409 m_Stack_new(){
		return this;
	}
}
