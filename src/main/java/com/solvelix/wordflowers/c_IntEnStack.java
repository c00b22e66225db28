package com.solvelix.wordflowers;

/**
 * Int stack that can sort: it compares items by value, which c_EnStack2 refuses to do.
 */
class c_IntEnStack extends c_EnStack2{
	public final c_IntEnStack m_IntEnStack_new(int[] t_data){
		super.m_EnStack_new3(t_data);
		return this;
	}
	public final c_IntEnStack m_IntEnStack_new2(c_EnStack2 t_stack){
		super.m_EnStack_new2(t_stack);
		return this;
	}
	public final c_IntEnStack m_IntEnStack_new3(){
		super.m_EnStack_new();
		return this;
	}
	@Override
	public int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
