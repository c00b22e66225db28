/*
 * Int keys to c_GameSplashScreenCalendar values for MapTree, which orders entries by p_CompareKeys
 * and makes them with p_CreateNode.
 */
package com.solvelix.wordflowers;

/**
 * Map from int to c_GameSplashScreenCalendar in ascending key order.
 */
class c_IntEnMap4 extends MapTree<Integer,c_GameSplashScreenCalendar,MapEntryNode<Integer,c_GameSplashScreenCalendar>>{
	public final c_IntEnMap4 m_IntEnMap_new(){
		return this;
	}
	public final int p_Compare2(int t_lhs,int t_rhs){
		// The sign of the difference gives the order: keys 3 and 7 give -4, so 3 sorts first.
		return t_lhs-t_rhs;
	}
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return p_Compare2(t_lhs,t_rhs);
	}
	final MapEntryNode<Integer,c_GameSplashScreenCalendar> p_CreateNode(){
		return new MapEntryNode<Integer,c_GameSplashScreenCalendar>();
	}
	public final c_GameSplashScreenCalendar p_Get8(int t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set64(int t_key,c_GameSplashScreenCalendar t_value){
		return p_Set(t_key,t_value);
	}
}
