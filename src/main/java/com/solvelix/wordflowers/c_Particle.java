package com.solvelix.wordflowers;

/**
 * One live particle of a group: where it is, how it moves, and how far through its life it is.
 */
class c_Particle{
	c_Emitter m_emitter;
	float m_x;
	float m_y;
	float m_vx;
	float m_vy;
	float m_life;
	float m_age;
	float m_rotation;
	float m_spin;
	float m_scale;
	float m_scaleEnd;
	float m_alpha;
	float m_alphaEnd;
	int m_color;
	int m_colorEnd;
	public c_Particle(){
		m_emitter=null;
		m_x=.0f;
		m_y=.0f;
		m_vx=.0f;
		m_vy=.0f;
		m_life=.0f;
		m_age=.0f;
		m_rotation=.0f;
		m_spin=.0f;
		m_scale=1.0f;
		m_scaleEnd=1.0f;
		m_alpha=1.0f;
		m_alphaEnd=1.0f;
		m_color=16777215;
		m_colorEnd=16777215;
	}
	public final c_Particle m_Particle_new(){
		return this;
	}
	/**
	 * 0 at birth, 1 at the end of life.
	 */
	public final float p_Progress(){
		if(m_life<=0.0f){
			return 1.0f;
		}
		float t_p=m_age/m_life;
		if(t_p>1.0f){
			t_p=1.0f;
		}
		return t_p;
	}
	public final boolean p_Alive(){
		return m_age<m_life;
	}
}
