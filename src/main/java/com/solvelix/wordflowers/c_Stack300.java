package com.solvelix.wordflowers;

/**
 * Monkey Stack of the level editor's undo and redo actions.
 */
class c_Stack300 extends MonkeyStackBase<c_MetaData.c_Action>{
	public c_Stack300(){
		super(c_MetaData.c_Action.class);
	}
	public final c_Stack300 m_Stack_new(){
		return this;
	}
}
