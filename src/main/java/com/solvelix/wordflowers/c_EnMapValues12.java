package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap32, as handed out by its p_Values().
 */
class c_EnMapValues12{
	c_EnMap32 m_map;
	public final c_EnMapValues12 m_EnMapValues_new(c_EnMap32 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator12 p_ObjectEnumerator(){
		return c_EnValueEnumerator12.m_Create(m_map.p_FirstNode());
	}
}
