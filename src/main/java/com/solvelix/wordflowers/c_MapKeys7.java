package com.solvelix.wordflowers;

/**
 * The keys of a c_StringMap25, as handed out by its p_Keys().
 */
class c_MapKeys7{
	c_StringMap25 m_map;
	public final c_MapKeys7 m_MapKeys_new(c_StringMap25 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator7 p_ObjectEnumerator(){
		return new c_KeyEnumerator7().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
