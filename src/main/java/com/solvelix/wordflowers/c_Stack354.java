package com.solvelix.wordflowers;

/**
 * Monkey Stack of Firebase snapshots.
 */
class c_Stack354 extends MonkeyStackBase<c_FirebaseSnapshot>{
	public c_Stack354(){
		super(c_FirebaseSnapshot.class);
	}
	public final c_Stack354 m_Stack_new(){
		return this;
	}
}
