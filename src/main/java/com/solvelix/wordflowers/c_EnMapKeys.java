package com.solvelix.wordflowers;

/**
 * The keys of a c_EnStringMap5, as handed out by its p_Keys().
 */
class c_EnMapKeys{
	c_EnStringMap5 m_map;
	public final c_EnMapKeys m_EnMapKeys_new(c_EnStringMap5 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnKeyEnumerator p_ObjectEnumerator(){
		return c_EnKeyEnumerator.m_Create(m_map.p_FirstNode());
	}
}
