/*
 * A flyer whose update step does nothing and returns 0.
 */
package com.solvelix.wordflowers;

class c_NodeGameWordsFlyer{
	public int p_Update(float t_dt){
		return 0;
	}
	public final c_NodeGameWordsFlyer m_NodeGameWordsFlyer_new(){
		return this;
	}
}
