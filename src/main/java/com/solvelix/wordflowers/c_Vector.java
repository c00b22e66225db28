package com.solvelix.wordflowers;

/**
 * A 2D point or direction carried in event data.
 */
class c_Vector {
	float m_x;
	float m_y;
	public c_Vector(){
		m_x=0.0f;
		m_y=0.0f;
	}
	public final c_Vector m_Vector_new(float t_x,float t_y){
		this.m_x=t_x;
		this.m_y=t_y;
		return this;
	}
}
