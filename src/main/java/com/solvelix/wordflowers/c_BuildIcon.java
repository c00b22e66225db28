/*
 * Icon named "build" with in/out mode 1 and tag 5; its panel builder adds a hidden 640 by 125 node
 * panel, then a 24-point label reading "Build 972" at 5,5.
 */
package com.solvelix.wordflowers;

class c_BuildIcon extends c_Icon{
	public final c_BuildIcon m_BuildIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,1,"build");
		p_InOutMode2(1);
		p_Tag2(5);
		return this;
	}
	public final c_BuildIcon m_BuildIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_panel,boolean t_portrait){
		t_panel=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,125.0f,1860,5).p_Visible(false);
		t_panel=c_Panel.m_AddMLabelPanel(t_panel,5.0f,5.0f,80.0f,24.0f,124,5,"Build 972","txt",24.0f,16777215,1,0,false,false);
		return t_panel;
	}
}
