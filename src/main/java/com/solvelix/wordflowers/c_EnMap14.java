package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_GameLevelGroup (base of c_StringEnMap4); key order comes from
 * p_Compare.
 */
abstract class c_EnMap14 extends MapTree<String,c_GameLevelGroup,c_EnMapNode14>{
	public final c_EnMap14 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode14 p_CreateNode(){
		return new c_EnMapNode14();
	}
	public final c_GameLevelGroup p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set53(String t_key,c_GameLevelGroup t_value){
		return p_Set(t_key,t_value);
	}
	public final c_GameLevelGroup p_Remove3(String t_key){
		return p_Remove(t_key);
	}
	public final c_EnNodeEnumerator3 p_ObjectEnumerator(){
		return c_EnNodeEnumerator3.m_Create(p_FirstNode());
	}
	public final c_EnMapValues5 p_Values(){
		return new c_EnMapValues5().m_EnMapValues_new(this);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevelGroup[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevelGroup[p_ArrayLength(t_max)]);
	}
}
