/*
 * Typed MonkeyStackBase of c_Offer with only a chaining constructor.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of offers.
 */
class c_Stack500 extends MonkeyStackBase<c_Offer>{
	public c_Stack500(){
		super(c_Offer.class);
	}
	public final c_Stack500 m_Stack_new(){
		return this;
	}
}
