/*
 * Typed MonkeyStackBase of c_Purchase with only a chaining constructor.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of purchases.
 */
class c_Stack502 extends MonkeyStackBase<c_Purchase>{
	public c_Stack502(){
		super(c_Purchase.class);
	}
	public final c_Stack502 m_Stack_new(){
		return this;
	}
}
