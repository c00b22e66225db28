package com.solvelix.wordflowers;

/**
 * Walks the keys of a c_EnJsonObject, which hands over a snapshot array of them.
 */
class c_KeyEnumerator2{
	String[] m_keys=null;
	int m_index=0;
	public final c_KeyEnumerator2 m_KeyEnumerator_new(String[] t_keys){
		m_keys=t_keys;
		m_index=0;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_keys.length;
	}
	public final String p_NextObject(){
		// Call only after p_HasNext is true.
		m_index+=1;
		return m_keys[m_index-1];
	}
}
