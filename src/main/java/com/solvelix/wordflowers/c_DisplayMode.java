/*
 * Stores a display width and height in pixels-as-ints; the first builder sets both, the second
 * leaves them at zero.
 */
package com.solvelix.wordflowers;

class c_DisplayMode{
	int m__width=0;
	int m__height=0;
	
	public c_DisplayMode(){
	}
	public final c_DisplayMode m_DisplayMode_new(int t_width,int t_height){
		this.m__width=t_width;
		this.m__height=t_height;
		return this;
	}
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
}
