package com.solvelix.wordflowers;

/**
 * Monkey Stack of spine attachments.
 */
class c_Stack411 extends MonkeyStackBase<c_QueuedAttachment>{
	public c_Stack411(){
		super(c_QueuedAttachment.class);
	}
	public final c_Stack411 m_Stack_new(){
		return this;
	}
}
