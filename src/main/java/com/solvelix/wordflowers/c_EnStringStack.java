package com.solvelix.wordflowers;

/**
 * The newer name for c_StringEnStack; each initializer forwards to the matching one there.
 */
class c_EnStringStack extends c_StringEnStack{
	public final c_EnStringStack m_EnStringStack_new(String[] t_data){
		super.m_StringEnStack_new(t_data);
		return this;
	}
	public final c_EnStringStack m_EnStringStack_new2(c_EnStack45 t_stack){
		super.m_StringEnStack_new2(t_stack);
		return this;
	}
	public final c_EnStringStack m_EnStringStack_new3(){
		super.m_StringEnStack_new3();
		return this;
	}
}
