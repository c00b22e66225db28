/*
 * Back-button icon that registers as icon type 4 named "back" with tag 20 and builds a 72x72
 * layered button panel. A tap pulses the node, calls the app's back handler and raises one of two
 * events.
 */
package com.solvelix.wordflowers;

class c_BackIcon extends c_Icon{
	public final c_BackIcon m_BackIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,4,"back");
		p_InOutMode2(2);
		p_Tag2(20);
		return this;
	}
	public final c_BackIcon m_BackIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parentPanel,boolean t_portrait){
		// Tag 20 on the button is the action tag p_OnNodeAction checks. The button starts hidden,
		// and LocalZ -2 and -1 place the base and overlay layers below the other two.
		c_Panel t_btnPanel=c_Panel.m_AddMButtonPanel(t_parentPanel,10.0f,5.0f,72.0f,72.0f,746,20,"icon_back","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		return t_btnPanel;
	}
	public final int p_OnGrabNode(c_BaseNode t_node){
		c_ButtonNode t_btnNode=bb_std_lang.as(c_ButtonNode.class,t_node);
		t_btnNode.p_TouchBorderPercentX2(0.2f);
		t_btnNode.p_TouchBorderPercentY2(0.2f);
		c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
		return 0;
	}
	public final int p_OnNodeAction(int t_actionTag,c_EventData t_eventData,c_EventData t_touchData){
		if(t_actionTag==20){
			p_Node().p_Pulse(0.25f,1.25f,0);
			c_EngineApp.m_CallOnBack();
			// Raises event 10022 while the store dialog is open and 10003 otherwise.
			c_EventManager.m_CallEvent(c_SceneStoreV2Dialog.m_IsOpen() ? 10022 : 10003,null,null,null);
		}
		return 0;
	}
}
