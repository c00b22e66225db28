package com.solvelix.wordflowers;

/**
 * Float stack; each initializer forwards to the matching c_EnStack98 one.
 */
class c_FloatEnStack extends c_EnStack98{
	public final c_FloatEnStack m_FloatEnStack_new(float[] t_data){
		super.m_EnStack_new3(t_data);
		return this;
	}
	public final c_FloatEnStack m_FloatEnStack_new2(c_EnStack98 t_stack){
		super.m_EnStack_new2(t_stack);
		return this;
	}
	public final c_FloatEnStack m_FloatEnStack_new3(){
		super.m_EnStack_new();
		return this;
	}
}
