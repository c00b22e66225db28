package com.solvelix.wordflowers;

/**
 * Ordered map from String to c_ParticleData (base of c_StringEnMap7); key order comes from
 * p_Compare.
 */
abstract class c_EnMap20 extends MapTree<String,c_ParticleData,MapEntryNode<String,c_ParticleData>>{
	public final c_EnMap20 m_EnMap_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	final int p_CompareKeys(String t_lhs,String t_rhs){
		return p_Compare(t_lhs,t_rhs);
	}
	final MapEntryNode<String,c_ParticleData> p_CreateNode(){
		return new MapEntryNode<String,c_ParticleData>();
	}
	public final c_ParticleData p_Get7(String t_key){
		return p_Get(t_key);
	}
	public final boolean p_Set67(String t_key,c_ParticleData t_value){
		return p_Set(t_key,t_value);
	}
}
