package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap14, as handed out by its p_Values().
 */
class c_EnMapValues5{
	c_EnMap14 m_map;
	public final c_EnMapValues5 m_EnMapValues_new(c_EnMap14 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator5 p_ObjectEnumerator(){
		return c_EnValueEnumerator5.m_Create(m_map.p_FirstNode());
	}
}
