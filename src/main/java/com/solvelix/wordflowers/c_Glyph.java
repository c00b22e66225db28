/*
 * Describes where one character's image sits on a texture page and how far the pen moves after it;
 * the full constructor sets the draw offsets to zero.
 */
package com.solvelix.wordflowers;

class c_Glyph{
	int m_page=0;
	int m_id=0;
	int m_x=0;
	int m_y=0;
	int m_width=0;
	int m_height=0;
	int m_advance=0;
	int m_xoff=0;
	int m_yoff=0;
	public final c_Glyph m_Glyph_new(int page,int id,int x,int y,int width,int height,int advance){
		m_page=page;
		m_id=id;
		m_x=x;
		m_y=y;
		m_width=width;
		m_height=height;
		m_advance=advance;
		m_xoff=0;
		m_yoff=0;
		return this;
	}
	public final c_Glyph m_Glyph_new2(){
		return this;
	}
}
