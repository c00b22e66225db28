/*
 * An int stack on c_Stack39; each constructor returns this for chaining.
 */
package com.solvelix.wordflowers;

/**
 * Monkey's IntStack.
 */
class c_IntStack extends c_Stack39{
	public final c_IntStack m_IntStack_new(int[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	public final c_IntStack m_IntStack_new2(){
		super.m_Stack_new();
		return this;
	}
}
