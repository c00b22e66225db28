/*
 * Walks a c_EnDeque6 by position through p_Get8, starting one before the first slot at -1.
 */
package com.solvelix.wordflowers;

class c_Enumerator27{
	c_EnDeque6 m__deque=null;
	int m__index=-1;
	public final c_Enumerator27 m_Enumerator_new(c_EnDeque6 m__deque2){
		m__deque=m__deque2;
		return this;
	}
	public final c_Enumerator27 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		// With length 3, positions 0, 1 and 2 are returned; at 2, 2 < 2 fails. For an empty deque,
		// -1 < -1 fails at once.
		return m__index<m__deque.p_Length()-1;
	}
	public final c_EnDeque5 p_NextObject(){
		m__index+=1;
		return m__deque.p_Get8(m__index);
	}
}
