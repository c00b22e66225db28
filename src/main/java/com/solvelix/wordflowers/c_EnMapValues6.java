package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap15, as handed out by its p_Values().
 */
class c_EnMapValues6{
	c_EnMap15 m_map;
	public final c_EnMapValues6 m_EnMapValues_new(c_EnMap15 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator6 p_ObjectEnumerator(){
		return c_EnValueEnumerator6.m_Create(m_map.p_FirstNode());
	}
}
