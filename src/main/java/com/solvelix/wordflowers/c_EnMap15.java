package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_GameLevelSet (base of c_StringEnMap5); key order comes from
 * p_Compare.
 */
abstract class c_EnMap15 extends MapTree<String,c_GameLevelSet,c_EnMapNode15>{
	public final c_EnMap15 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode15 p_CreateNode(){
		return new c_EnMapNode15();
	}
	public final c_GameLevelSet p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set54(String t_key,c_GameLevelSet t_value){
		return p_Set(t_key,t_value);
	}
	public final c_GameLevelSet p_Remove3(String t_key){
		return p_Remove(t_key);
	}
	public final c_EnNodeEnumerator2 p_ObjectEnumerator(){
		return c_EnNodeEnumerator2.m_Create(p_FirstNode());
	}
	public final c_EnMapValues6 p_Values(){
		return new c_EnMapValues6().m_EnMapValues_new(this);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevelSet[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevelSet[p_ArrayLength(t_max)]);
	}
}
