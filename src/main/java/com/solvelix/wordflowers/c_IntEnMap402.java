package com.solvelix.wordflowers;

/**
 * Map from int to int in ascending key order; unlike c_IntEnMap5 keys compare without overflow,
 * as kerning pairs fill all 32 bits.
 */
class c_IntEnMap402 extends c_EnMap25{
	public final c_IntEnMap402 m_IntEnMap_new(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs<t_rhs ? -1 : (t_lhs>t_rhs ? 1 : 0);
	}
}
