package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap33, as handed out by its p_Values().
 */
class c_EnMapValues11{
	c_EnMap33 m_map;
	public final c_EnMapValues11 m_EnMapValues_new(c_EnMap33 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator11 p_ObjectEnumerator(){
		return c_EnValueEnumerator11.m_Create(m_map.p_FirstNode());
	}
}
