package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * Walks the keys of a c_EnJsonObject, which hands over a snapshot list of them.
 */
class c_KeyEnumerator2{
	ArrayList<String> m_keys=null;
	int m_index=0;
	public final c_KeyEnumerator2 m_KeyEnumerator_new(ArrayList<String> t_keys){
		m_keys=t_keys;
		m_index=0;
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_keys.size();
	}
	public final String p_NextObject(){
		// Call only after p_HasNext is true.
		m_index+=1;
		return m_keys.get(m_index-1);
	}
}
