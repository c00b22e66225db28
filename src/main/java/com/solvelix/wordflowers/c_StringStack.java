/*
 * Typed c_Stack whose two constructors call the matching c_Stack initializer and return this, so
 * creation chains after new.
 */
package com.solvelix.wordflowers;

/**
 * Monkey's StringStack.
 */
class c_StringStack extends c_Stack{
	public final c_StringStack m_StringStack_new(String[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_StringStack m_StringStack_new2(){
		super.m_Stack_new();
		return this;
	}
}
