/*
 * Stack of timers that is only ever built empty, with no form that fills it from an array.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of timers.
 */
class c_Stack301 extends MonkeyStackBase<c_Timer>{
	public c_Stack301(){
		super(c_Timer.class);
	}
	public final c_Stack301 m_Stack_new(){
		return this;
	}
}
