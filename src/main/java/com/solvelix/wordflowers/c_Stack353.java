package com.solvelix.wordflowers;

/**
 * Monkey Stack of JSON objects.
 */
class c_Stack353 extends MonkeyStackBase<c_EnJsonObject>{
	public c_Stack353(){
		super(c_EnJsonObject.class);
	}
	public final c_Stack353 m_Stack_new(){
		return this;
	}
}
