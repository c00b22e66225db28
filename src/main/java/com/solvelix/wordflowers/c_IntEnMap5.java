package com.solvelix.wordflowers;

/**
 * Map from int to int in ascending key order.
 */
class c_IntEnMap5 extends c_EnMap25{
	public final c_IntEnMap5 m_IntEnMap_new(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
