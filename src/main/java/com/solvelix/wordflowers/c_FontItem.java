/*
 * One size variant of a font: the constructor records size, path and kerning, and p_Load builds
 * the bitmap font from the path plus ".txt", then applies each character override registered in
 * c_FontManager at that moment.
 */
package com.solvelix.wordflowers;

class c_FontItem {
	c_EnBitmapFont m_font = null;
	float m_size = .0f;
	String m_path = "";
	float m_xKerning = .0f;
	float m_yKerning = .0f;
	float m_offsetModX = .0f;
	float m_offsetModY = .0f;
	public final c_FontItem m_FontItem_new(float t_size,String t_path,float t_xKerning,float t_yKerning){
		m_size = t_size;
		m_path = t_path;
		m_xKerning = t_xKerning;
		m_yKerning = t_yKerning;
		return this;
	}
	public final c_FontItem m_FontItem_new2(){
		return this;
	}
	public final int p_Load(){
		this.m_font = (new c_EnBitmapFont()).m_EnBitmapFont_new(this.m_path + ".txt",this.m_xKerning,this.m_yKerning,this.m_offsetModX,this.m_offsetModY);
		// Overrides added to the manager after this call are not applied to this already loaded
		// font.
		c_Enumerator9 t_=c_FontManager.m_overrides.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FontOverride t_o=t_.p_NextObject();
			this.m_font.p_Override(t_o.m_char,t_o.m_image);
		}
		return 0;
	}
}
