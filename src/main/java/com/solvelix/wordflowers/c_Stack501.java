package com.solvelix.wordflowers;

/**
 * Monkey Stack of offer cooldowns.
 */
class c_Stack501 extends MonkeyStackBase<c_OfferCooldown>{
	public c_Stack501(){
		super(c_OfferCooldown.class);
	}
	public final c_Stack501 m_Stack_new(){
		return this;
	}
}
