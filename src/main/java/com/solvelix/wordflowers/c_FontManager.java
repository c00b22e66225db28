/*
 * Static registry of fonts keyed by id, each font holding items of several sizes, plus a shared
 * list of character image overrides that font items apply when they load. m_Create must run first,
 * because both collections stay null until it assigns them.
 */
package com.solvelix.wordflowers;

class c_FontManager {
	static c_StringMap7 m_fonts;
	static c_Stack16 m_overrides;
	static boolean m_colorOverride;
	static boolean m_UseOffsetFix;
	public static int m_SetColorOverride(boolean t_override){
		c_FontManager.m_colorOverride = t_override;
		return 0;
	}
	public static c_FontOverride m_AddOverride(int t_charCode,String t_image){
		c_FontOverride t_override=(new c_FontOverride()).m_FontOverride_new(t_charCode,t_image);
		c_FontManager.m_overrides.p_Push203(t_override);
		return t_override;
	}
	public static int m_Create(){
		c_FontManager.m_fonts = (new c_StringMap7()).m_StringMap_new();
		c_FontManager.m_overrides = (new c_Stack16()).m_Stack_new();
		return 0;
	}
	public static c_Font2 m_AddFont(String t_id,float t_size,String t_path,float t_xKerning,float t_yKerning,boolean t_useOffsetFix,float t_fixXPerc,float t_fixYPerc){
		// Adding with an id that already exists reuses that font and appends another item to it
		// rather than replacing it.
		c_Font2 t_font=c_FontManager.m_fonts.p_Get7(t_id);
		if(t_font==null){
			t_font=(new c_Font2()).m_Font_new(t_id);
			c_FontManager.m_fonts.p_Add12(t_id,t_font);
		}
		t_font.p_AddFontItem(t_size,t_path,t_xKerning,t_yKerning,t_useOffsetFix,t_fixXPerc,t_fixYPerc);
		return t_font;
	}
	public static c_Font2 m_GetFont(String t_id){
		return c_FontManager.m_fonts.p_Get7(t_id);
	}
	public static c_FontItem m_GetFontItem(String t_id,float t_size){
		c_Font2 t_font=c_FontManager.m_GetFont(t_id);
		// An unknown id yields null instead of failing.
		if(t_font==null){
			return null;
		}
		return t_font.p_GetFontItem(t_size);
	}
}
