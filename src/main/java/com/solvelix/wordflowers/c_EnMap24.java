package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_GameLevel (base of c_StringEnMap11); key order comes from
 * p_Compare.
 */
abstract class c_EnMap24 extends MapTree<String,c_GameLevel,c_EnMapNode24>{
	public final c_EnMap24 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final c_EnMapNode24 p_CreateNode(){
		return new c_EnMapNode24();
	}
	public final c_GameLevel p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set75(String t_key,c_GameLevel t_value){
		return p_Set(t_key,t_value);
	}
	public final c_GameLevel p_Remove3(String t_key){
		return p_Remove(t_key);
	}
	public final c_EnNodeEnumerator p_ObjectEnumerator(){
		return c_EnNodeEnumerator.m_Create(p_FirstNode());
	}
	public final c_EnMapValues7 p_Values(){
		return new c_EnMapValues7().m_EnMapValues_new(this);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevel[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevel[p_ArrayLength(t_max)]);
	}
}
