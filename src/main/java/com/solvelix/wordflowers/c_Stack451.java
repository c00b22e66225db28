package com.solvelix.wordflowers;

/**
 * Monkey Stack of float arrays (a timer's time left, and with scenes its period).
 */
class c_Stack451 extends MonkeyStackBase<float[]>{
	public c_Stack451(){
		super(float[].class);
	}
	public final c_Stack451 m_Stack_new(){
		return this;
	}
}
