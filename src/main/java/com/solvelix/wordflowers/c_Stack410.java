package com.solvelix.wordflowers;

/**
 * Monkey Stack of asset files.
 */
class c_Stack410 extends MonkeyStackBase<c_AssetFile2>{
	public c_Stack410(){
		super(c_AssetFile2.class);
	}
	public final c_Stack410 m_Stack_new(){
		return this;
	}
}
