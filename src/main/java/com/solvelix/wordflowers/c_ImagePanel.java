package com.solvelix.wordflowers;

/**
 * Panel of an image node: image name, color (-1 keeps the image's own colors) and the four
 * values passed on to the image node.
 */
class c_ImagePanel extends c_Panel{
	String m_imageName="";
	int m_imageColor=-1;
	float m_value1=.0f;
	float m_value2=.0f;
	float m_value3=1.0f;
	float m_value4=1.0f;
	public final c_ImagePanel m_ImagePanel_new(float t_x,float t_y,float t_width,float t_height,int t_flags,int t_id,String t_imageName,int t_color,float t_value1,float t_value2,float t_value3,float t_value4){
		super.m_Panel_new(t_x,t_y,t_width,t_height,t_flags,t_id);
		m_imageName=t_imageName;
		m_imageColor=t_color;
		m_value1=t_value1;
		m_value2=t_value2;
		m_value3=t_value3;
		m_value4=t_value4;
		return this;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	/**
	 * The color the node starts with: white when the panel gives -1.
	 */
	public final int p_ImageColor(){
		return m_imageColor==-1?16777215:m_imageColor;
	}
	@Override
	c_Panel p_NewSame(){
		return new c_ImagePanel();
	}
	@Override
	void p_CopyAllInto(c_Panel t_copy){
		super.p_CopyAllInto(t_copy);
		c_ImagePanel t_panel=(c_ImagePanel)t_copy;
		t_panel.m_imageName=m_imageName;
		t_panel.m_imageColor=m_imageColor;
		t_panel.m_value1=m_value1;
		t_panel.m_value2=m_value2;
		t_panel.m_value3=m_value3;
		t_panel.m_value4=m_value4;
	}
}
