package com.solvelix.wordflowers;

/**
 * The values of a c_EnMap30, as handed out by its p_Values().
 */
class c_EnMapValues10{
	c_EnMap30 m_map;
	public final c_EnMapValues10 m_EnMapValues_new(c_EnMap30 t_map){
		m_map=t_map;
		return this;
	}
	public final c_EnValueEnumerator10 p_ObjectEnumerator(){
		return c_EnValueEnumerator10.m_Create(m_map.p_FirstNode());
	}
}
