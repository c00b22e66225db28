package com.solvelix.wordflowers;

/**
 * One font id of c_FontManager with an item per size. p_GetFontItem picks the smallest size at
 * least as large as asked (else the largest) and loads it on first use.
 */
class c_Font2{
	String m_id="";
	c_Stack54 m_items=null;
	public c_Font2(){
	}
	public final c_Font2 m_Font_new(String t_id){
		m_id=t_id;
		m_items=(new c_Stack54()).m_Stack_new();
		return this;
	}
	public final c_Font2 m_Font_new2(){
		return this;
	}
	/**
	 * With t_useOffsetFix, the percentages become the item's glyph offset mods.
	 */
	public final c_FontItem p_AddFontItem(float t_size,String t_path,float t_xKerning,float t_yKerning,boolean t_useOffsetFix,float t_fixXPerc,float t_fixYPerc){
		c_FontItem t_item=(new c_FontItem()).m_FontItem_new(t_size,t_path,t_xKerning,t_yKerning);
		if(t_useOffsetFix){
			t_item.m_offsetModX=t_fixXPerc;
			t_item.m_offsetModY=t_fixYPerc;
		}
		m_items.p_Push1(t_item);
		return t_item;
	}
	public final c_FontItem p_GetFontItem(float t_size){
		c_FontItem t_best=null;
		c_FontItem t_largest=null;
		c_Enumerator8 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FontItem t_item=t_.p_NextObject();
			if(t_item.m_size>=t_size && (t_best==null || t_item.m_size<t_best.m_size)){
				t_best=t_item;
			}
			if(t_largest==null || t_item.m_size>t_largest.m_size){
				t_largest=t_item;
			}
		}
		if(t_best==null){
			t_best=t_largest;
		}
		if(t_best!=null && t_best.m_font==null){
			t_best.p_Load();
		}
		return t_best;
	}
}
