/*
 * Each label setting is a plain field. m_LabelPanel_new fills the base panel's box, flags and id,
 * then every field, and returns the panel for chaining. p_NewSame and p_CopyAllInto together
 * produce a full duplicate, base fields included.
 */
package com.solvelix.wordflowers;

/**
 * Panel of a label node: text, font, font size, color, the two alignment values and the two
 * options passed on to c_LabelNode.
 */
class c_LabelPanel extends c_Panel{
	String m_text="";
	String m_fontName="";
	float m_fontSize=.0f;
	int m_textColor=16777215;
	int m_value1=0;
	int m_justify=0;
	boolean m_option1=false;
	boolean m_option2=false;
	public final c_LabelPanel m_LabelPanel_new(float t_x,float t_y,float t_width,float t_height,int t_flags,int t_id,String t_text,String t_fontName,float t_fontSize,int t_color,int t_value1,int t_justify,boolean t_option1,boolean t_option2){
		super.m_Panel_new(t_x,t_y,t_width,t_height,t_flags,t_id);
		m_text=t_text;
		m_fontName=t_fontName;
		m_fontSize=t_fontSize;
		m_textColor=t_color;
		m_value1=t_value1;
		m_justify=t_justify;
		m_option1=t_option1;
		m_option2=t_option2;
		return this;
	}
	public final String p_Text(){
		return m_text;
	}
	@Override
	c_Panel p_NewSame(){
		return new c_LabelPanel();
	}
	@Override
	void p_CopyAllInto(c_Panel t_copy){
		super.p_CopyAllInto(t_copy);
		// The cast requires t_copy to be a c_LabelPanel, which p_NewSame provides; any other panel
		// type would throw ClassCastException.
		c_LabelPanel t_panel=(c_LabelPanel)t_copy;
		t_panel.m_text=m_text;
		t_panel.m_fontName=m_fontName;
		t_panel.m_fontSize=m_fontSize;
		t_panel.m_textColor=m_textColor;
		t_panel.m_value1=m_value1;
		t_panel.m_justify=m_justify;
		t_panel.m_option1=m_option1;
		t_panel.m_option2=m_option2;
	}
}
