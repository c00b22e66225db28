package com.solvelix.wordflowers;

/**
 * Monkey Stack of async event sources.
 */
class c_Stack355 extends MonkeyStackBase<c_IAsyncEventSource>{
	public c_Stack355(){
		super(c_IAsyncEventSource.class);
	}
	public final c_Stack355 m_Stack_new(){
		return this;
	}
}
