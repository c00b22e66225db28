package com.solvelix.wordflowers;

/**
 * Monkey Stack of int arrays (a timer's id, and with scenes its repeat flag).
 */
class c_Stack450 extends MonkeyStackBase<int[]>{
	public c_Stack450(){
		super(int[].class);
	}
	public final c_Stack450 m_Stack_new(){
		return this;
	}
}
