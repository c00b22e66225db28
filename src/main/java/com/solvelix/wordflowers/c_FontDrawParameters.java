package com.solvelix.wordflowers;

/**
 * Where one character of a text was drawn: its glyph's box in drawing coordinates.
 */
class c_FontDrawParameters{
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	public c_FontDrawParameters(){
	}
	public final c_FontDrawParameters m_FontDrawParameters_new(float t_x,float t_y,float t_width,float t_height){
		m_x=t_x;
		m_y=t_y;
		m_width=t_width;
		m_height=t_height;
		return this;
	}
	public final c_FontDrawParameters m_FontDrawParameters_new2(){
		return this;
	}
}
