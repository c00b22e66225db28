package com.solvelix.wordflowers;

/**
 * Mojo's Sound: the handle the game keeps for a loaded sample.
 */
class c_Sound {
	gxtkSample m_sample;
	public c_Sound(){
		m_sample=null;
	}
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		this.m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
	public final int p_Discard(){
		if(m_sample!=null){
			m_sample.Discard();
			m_sample=null;
		}
		return 0;
	}
}
