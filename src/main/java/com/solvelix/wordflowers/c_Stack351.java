package com.solvelix.wordflowers;

/**
 * Monkey Stack of event watchers.
 */
class c_Stack351 extends MonkeyStackBase<c_EventWatcher>{
	public c_Stack351(){
		super(c_EventWatcher.class);
	}
	public final c_Stack351 m_Stack_new(){
		return this;
	}
}
