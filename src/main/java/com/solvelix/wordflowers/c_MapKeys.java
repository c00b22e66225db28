package com.solvelix.wordflowers;

/**
 * The keys of a c_Map3, as handed out by its p_Keys().
 */
class c_MapKeys{
	c_Map3 m_map;
	public final c_MapKeys m_MapKeys_new(c_Map3 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return new c_KeyEnumerator().m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
