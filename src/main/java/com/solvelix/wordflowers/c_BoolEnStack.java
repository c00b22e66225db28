/*
 * Subclass of c_EnStack62 whose three initializers forward to the matching base ones, from a
 * boolean array, another stack or nothing, and return this for chaining.
 */
package com.solvelix.wordflowers;

class c_BoolEnStack extends c_EnStack62{
	public final c_BoolEnStack m_BoolEnStack_new(boolean[] t_data){
		super.m_EnStack_new3(t_data);
		return this;
	}
	public final c_BoolEnStack m_BoolEnStack_new2(c_EnStack62 t_stack){
		super.m_EnStack_new2(t_stack);
		return this;
	}
	public final c_BoolEnStack m_BoolEnStack_new3(){
		super.m_EnStack_new();
		return this;
	}
}
