package com.solvelix.wordflowers;

/**
 * The values of a c_StringMap18, as handed out by its p_Values().
 */
class c_MapValues2{
	c_StringMap18 m_map;
	public final c_MapValues2 m_MapValues_new(c_StringMap18 t_map){
		m_map=t_map;
		return this;
	}
	public final c_ValueEnumerator2 p_ObjectEnumerator(){
		return new c_ValueEnumerator2().m_ValueEnumerator_new(m_map.p_FirstNode());
	}
}
