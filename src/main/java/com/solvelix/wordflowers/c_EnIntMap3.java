package com.solvelix.wordflowers;

/**
 * Map from int to c_GameLevel in ascending key order.
 */
class c_EnIntMap3 extends c_EnMap34{
	public final c_EnIntMap3 m_EnIntMap_new(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		return t_lhs-t_rhs;
	}
}
