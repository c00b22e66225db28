/*
 * Backs a MapTree of products keyed by String; p_CompareKeys goes through p_Compare, so keys are
 * ordered case-sensitively by UTF-16 code units.
 */
package com.solvelix.wordflowers;

/**
 * Map from String to c_AppStoreProduct; keys ordered by String.compareTo.
 */
class c_EnStringMap4 extends MapTree<String,c_AppStoreProduct,MapEntryNode<String,c_AppStoreProduct>>{
	public final c_EnStringMap4 m_EnStringMap_new(){
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		// For example "Z" sorts before "a", since 'Z' is 90 and 'a' is 97.
		return t_lhs.compareTo(t_rhs);
	}
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_AppStoreProduct> p_CreateNode(){
		return new MapEntryNode<String,c_AppStoreProduct>();
	}
	public final c_AppStoreProduct p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set52(String t_key,c_AppStoreProduct t_value){
		return p_Set(t_key,t_value);
	}
}
