package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_EnJsonObject (base of c_StringEnMap6); key order comes from
 * p_Compare.
 */
abstract class c_EnMap18 extends MapTree<String,c_EnJsonObject,MapEntryNode<String,c_EnJsonObject>>{
	public final c_EnMap18 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_EnJsonObject> p_CreateNode(){
		return new MapEntryNode<String,c_EnJsonObject>();
	}
	public final c_EnJsonObject p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set65(String t_key,c_EnJsonObject t_value){
		return p_Set(t_key,t_value);
	}
}
