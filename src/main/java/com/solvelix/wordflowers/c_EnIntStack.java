package com.solvelix.wordflowers;

/**
 * The newer name for c_IntEnStack; each initializer forwards to the matching one there.
 */
class c_EnIntStack extends c_IntEnStack{
	public final c_EnIntStack m_EnIntStack_new(int[] t_data){
		super.m_IntEnStack_new(t_data);
		return this;
	}
	public final c_EnIntStack m_EnIntStack_new2(c_EnStack2 t_stack){
		super.m_IntEnStack_new2(t_stack);
		return this;
	}
	public final c_EnIntStack m_EnIntStack_new3(){
		super.m_IntEnStack_new3();
		return this;
	}
}
