/*
 * Pairs a character code with an image name, which font items apply to that character when
 * loading.
 */
package com.solvelix.wordflowers;

class c_FontOverride {
	int m_char = 0;
	String m_image = "";
	public final c_FontOverride m_FontOverride_new(int t_char,String t_image){
		m_char = t_char;
		m_image = t_image;
		return this;
	}
	public final c_FontOverride m_FontOverride_new2(){
		return this;
	}
}
