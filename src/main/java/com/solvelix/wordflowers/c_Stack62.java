/*
 * Typed MonkeyStackBase of c_AccessoryPose with two chaining constructors.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of accessory poses.
 */
class c_Stack62 extends MonkeyStackBase<c_AccessoryPose>{
	public c_Stack62(){
		super(c_AccessoryPose.class);
	}
	public final c_Stack62 m_Stack_new(){
		return this;
	}
	/**
	 * Fills the stack from t_data through the base's p__New2.
	 */
	public final c_Stack62 m_Stack_new2(c_AccessoryPose[] t_data){
		p__New2(t_data);
		return this;
	}
}
