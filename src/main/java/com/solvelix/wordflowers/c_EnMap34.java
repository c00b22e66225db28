package com.solvelix.wordflowers;

/**
 * Ordered map from int to c_GameLevel (base of c_EnIntMap3); key order comes from p_Compare2.
 */
abstract class c_EnMap34 extends MapTree<Integer,c_GameLevel,MapEntryNode<Integer,c_GameLevel>>{
	public final c_EnMap34 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare2(int t_lhs,int t_rhs);
	final int p_CompareKeys(Integer t_lhs,Integer t_rhs){
		return p_Compare2(t_lhs,t_rhs);
	}
	final MapEntryNode<Integer,c_GameLevel> p_CreateNode(){
		return new MapEntryNode<Integer,c_GameLevel>();
	}
	public final boolean p_Contains2(int t_key){
		return p_FindNode(t_key)!=null;
	}
	public final boolean p_Set77(int t_key,c_GameLevel t_value){
		return p_Set(t_key,t_value);
	}
	/**
	 * The values in key order; t_max above 0 keeps only the first t_max of them.
	 */
	public final c_GameLevel[] p_ToArray2(int t_max){
		return p_ValuesTo(new c_GameLevel[p_ArrayLength(t_max)]);
	}
}
