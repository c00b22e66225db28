package com.solvelix.wordflowers;

/**
 * Monkey Stack of draw ops.
 */
class c_Stack412 extends MonkeyStackBase<c_DrawOp>{
	public c_Stack412(){
		super(c_DrawOp.class);
	}
	public final c_Stack412 m_Stack_new(){
		return this;
	}
}
