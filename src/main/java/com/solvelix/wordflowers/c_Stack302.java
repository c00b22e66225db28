package com.solvelix.wordflowers;

/**
 * Monkey Stack of shared idle timers.
 */
class c_Stack302 extends MonkeyStackBase<c_IdleSyncTimer>{
	public c_Stack302(){
		super(c_IdleSyncTimer.class);
	}
	public final c_Stack302 m_Stack_new(){
		return this;
	}
}
