package com.solvelix.wordflowers;

/**
 * Axis-aligned rectangle stored as origin and size. MaxX and MaxY are worked out from these, and
 * setting them changes the width or height while the origin stays put.
 */
class c_Rectangle{
	float m_X;
	float m_Y;
	float m_Width;
	float m_Height;
	c_Rectangle() {
		m_X = .0f;
		m_Y = .0f;
		m_Width = .0f;
		m_Height = .0f;
	}
	public final c_Rectangle m_Rectangle_new() {
		return this;
	}
	public final c_Rectangle m_Rectangle_new2(float t_x,float t_y,float t_width,float t_height) {
		m_X = t_x;
		m_Y = t_y;
		m_Width = t_width;
		m_Height = t_height;
		return this;
	}
	public final boolean p_ContainsPoint(float t_x,float t_y) {
		// The comparisons are strict, so points on an edge are outside: with X 10 and width 5, x
		// values of 10 and 15 both fail.
		return m_X<t_x && t_x<p_MaxX() && m_Y<t_y && t_y<p_MaxY();
	}
	public final float p_MaxX() {
		return m_X+m_Width;
	}
	public final int p_MaxX2(float t_MaxX) {
		// For example, X 10 and MaxX 20 gives a width of 10.
		m_Width = t_MaxX-m_X;
		return 0;
	}
	public final float p_MaxY() {
		return m_Y+m_Height;
	}
	public final int p_MaxY2(float t_MaxY) {
		m_Height = t_MaxY-m_Y;
		return 0;
	}
}
