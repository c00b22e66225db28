package com.solvelix.wordflowers;

/**
 * Monkey Map with String keys and no useful values (c_Set keeps its items as the keys); key
 * order comes from p_Compare.
 */
abstract class c_Map3 extends MapTree<String,Object,MapEntryNode<String,Object>>{
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,Object> p_CreateNode(){
		return new MapEntryNode<String,Object>();
	}
	public final boolean p_Insert5(String t_key,Object t_value){
		return p_Set(t_key,t_value);
	}
	public final c_MapKeys p_Keys(){
		return new c_MapKeys().m_MapKeys_new(this);
	}
}
