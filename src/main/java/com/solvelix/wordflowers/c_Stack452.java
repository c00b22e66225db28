package com.solvelix.wordflowers;

/**
 * Monkey Stack of images flying into an icon.
 */
class c_Stack452 extends MonkeyStackBase<c_AnimatingIconImage>{
	public c_Stack452(){
		super(c_AnimatingIconImage.class);
	}
	public final c_Stack452 m_Stack_new(){
		return this;
	}
}
