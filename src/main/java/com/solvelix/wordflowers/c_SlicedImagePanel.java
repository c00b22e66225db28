/*
 * Stores the settings a nine-sliced image node is built from and copies them along with the rest
 * of the panel. NewSame makes an empty panel of this class, and CopyAllInto fills it after the
 * base fields.
 */
package com.solvelix.wordflowers;

/**
 * Panel of a nine-sliced image node: image name, frame, the four slice values and the color.
 */
class c_SlicedImagePanel extends c_Panel{
	String m_imageName="";
	int m_frame=0;
	float m_value1=.5f;
	float m_value2=.5f;
	float m_value3=1.0f;
	float m_value4=1.0f;
	int m_imageColor=16777215;
	public final c_SlicedImagePanel m_SlicedImagePanel_new(float t_x,float t_y,float t_width,float t_height,int t_flags,int t_id,String t_imageName,int t_frame,float t_value1,float t_value2,float t_value3,float t_value4,int t_color){
		super.m_Panel_new(t_x,t_y,t_width,t_height,t_flags,t_id);
		m_imageName=t_imageName;
		m_frame=t_frame;
		m_value1=t_value1;
		m_value2=t_value2;
		m_value3=t_value3;
		m_value4=t_value4;
		m_imageColor=t_color;
		return this;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	@Override
	c_Panel p_NewSame(){
		return new c_SlicedImagePanel();
	}
	@Override
	void p_CopyAllInto(c_Panel t_copy){
		super.p_CopyAllInto(t_copy);
		// The cast needs the copy to be a SlicedImagePanel, as NewSame makes.
		c_SlicedImagePanel t_panel=(c_SlicedImagePanel)t_copy;
		t_panel.m_imageName=m_imageName;
		t_panel.m_frame=m_frame;
		t_panel.m_value1=m_value1;
		t_panel.m_value2=m_value2;
		t_panel.m_value3=m_value3;
		t_panel.m_value4=m_value4;
		t_panel.m_imageColor=m_imageColor;
	}
}
