/*
 * Defines the levels button on the icon bar: a 72x72 button tagged 25, layered with base, overlay,
 * pressed and glass images, whose press pulses the node and raises event 10028.
 */
package com.solvelix.wordflowers;

class c_LevelsIcon extends c_Icon{
	public final c_LevelsIcon m_LevelsIcon_new(c_IconScene t_scene) {
		super.m_Icon_new2(t_scene,1024,"levels");
		p_InOutMode2(1);
		p_Tag2(25);
		return this;
	}
	public final c_LevelsIcon m_LevelsIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_page,boolean t_portrait) {
		c_Panel t_panel=c_Panel.m_AddMButtonPanel(t_page,92.0f,5.0f,72.0f,72.0f,746,25,"icon_levels","click",false,0.0f,false);
		t_panel.p_Anchor(0.5f,0.5f);
		t_panel.p_Visible(false);
		// Tags 22222 to 22225 are the keys p_OnGrabNode passes to c_AppColorAction; negative Z
		// keeps the base and overlay beneath the button image.
		c_ImagePanel t_imagePanel1=c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f);
		t_imagePanel1.p_LocalZ(-2);
		c_ImagePanel t_imagePanel2=c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		t_imagePanel2.p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		return t_panel;
	}
	public final int p_OnGrabNode(c_BaseNode t_node) {
		// Sets the touch border to 0.2 on each axis of the grabbed button.
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentX2(0.2f);
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentY2(0.2f);
		c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
		return 0;
	}
	public final int p_OnNodeAction(int t_actionTag,c_EventData t_eventData,c_EventData t_pressedNodeEventData) {
		if(t_actionTag==25){
			p_Node().p_Pulse(0.25f,1.25f,0);
			c_EventManager.m_CallEvent(10028,null,null,null);
		}
		return 0;
	}
}
