package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap24, as handed out by its p_Values().
 */
class c_EnMapValues7{
	c_EnMap24 m_map;
	public final c_EnMapValues7 m_EnMapValues_new(c_EnMap24 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator7 p_ObjectEnumerator(){
		return c_EnValueEnumerator7.m_Create(m_map.p_FirstNode());
	}
}
