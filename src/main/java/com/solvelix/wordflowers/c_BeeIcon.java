/*
 * Spelling-bee icon that shows the count of item 100 and opens the spelling-bee dialog on a tap.
 * It starts available only when the bee icon is enabled and tutorial 19 is not needed. Events
 * 10069 and 10070 switch availability on and off. A 10005 event carrying 100, or a 10069 that
 * makes the icon available, refreshes the "x<count>" label.
 */
package com.solvelix.wordflowers;

class c_BeeIcon extends c_Icon{
	public final c_BeeIcon m_BeeIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,8192,"spellingbee");
		p_InOutMode2(0);
		p_Tag2(160);
		p_WatchEvent(10005);
		p_WatchEvent(10069);
		p_WatchEvent(10070);
		p_Available2(c_AppData.m_GetBeeIconEnabled() && c_AppData.m_NeedTutorial(19)==0);
		return this;
	}
	public final c_BeeIcon m_BeeIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final int p_DoEnter(){
		super.p_DoEnter();
		m_node.p_EnterLeft(0.25f,0);
		m_node.p_FadeIn(.0f,false);
		return 0;
	}
	public final int p_DoExit(){
		super.p_DoExit();
		m_node.p_FadeOut(0.3f,false,false,0);
		return 0;
	}
	public final c_ButtonNode p_GetBeeButton(){
		return bb_std_lang.as(c_ButtonNode.class,p_Node());
	}
	public final c_BaseNode p_GetNode(){
		return m_node;
	}
	public final int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_event==10005){
			// A 10005 event refreshes the label only when its value is 100; other values are
			// ignored.
			if(t_data.p_GetInt3()!=100){
				return 0;
			}
		}else{
			if(t_event==10069){
				if(p_Available()){
					return 0;
				}
				if(!c_AppData.m_GetBeeIconEnabled()){
					return 0;
				}
				// The icon becomes available when any one of these holds: tutorial 19 is not
				// needed, the event data carries true, or at least one item 100 is owned.
				if(!(c_AppData.m_NeedTutorial(19)==0 || ((t_data!=null) && (t_data.p_GetBool2())) || (c_AppData.m_GetItem(100)>0))){
					return 0;
				}
				p_Available2(true);
			}else{
				// Event 10070 hides the icon without refreshing the label; any other event also
				// returns here with no effect.
				if(t_event==10070){
					p_Available2(false);
				}
				return 0;
			}
		}
		p_UpdateBees();
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parentPanel,boolean t_portrait){
		c_Panel t_btnPanel=c_Panel.m_AddMButtonPanel(t_parentPanel,8.0f,9.0f,120.0f,120.0f,876,160,"icon_bees","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-3);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_btnPanel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		// p_SetBeeNum rewrites this tag-161 label; it starts at the current count of item 100.
		c_Panel.m_AddMLabelPanel(t_btnPanel,0.0f,15.0f,85.0f,28.0f,28,161,"x"+String.valueOf(c_AppData.m_GetItem(100)),"num",20.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		return t_btnPanel;
	}
	public final int p_OnBeesAdded(){
		c_PulseAction.m_CreatePulseAction2(p_GetBeeButton(),1,1.3f,0.3f,16777215,131072);
		c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		return 0;
	}
	public final int p_OnGrabNode(c_BaseNode t_node){
		c_ButtonNode t_btnNode=bb_std_lang.as(c_ButtonNode.class,t_node);
		c_AppColorAction.m_Setup2(t_btnNode,22222,22223,22224,22226);
		return 0;
	}
	public final int p_OnNodeAction(int t_actionTag,c_EventData t_eventData,c_EventData t_touchData){
		if(t_actionTag==160){
			// A tap does nothing unless item 102 equals exactly 1.
			if(c_AppData.m_GetItem(102)==1){
				p_Node().p_Pulse(0.25f,1.25f,0);
				// A tap while the dialog is open raises event 10071 instead of opening a second
				// dialog.
				if(c_SceneSpellingBeeDialog.m_IsOpen()){
					c_EventManager.m_CallEvent(10071,null,null,null);
				}else{
					c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
					new c_SceneSpellingBeeDialog().m_SceneSpellingBeeDialog_new(false);
				}
			}
		}
		return 0;
	}
	public final int p_SetBeeNum(int t_num){
		m_node.p_GetMLabel(161,true).p_Text2("x"+String.valueOf((t_num)));
		return 0;
	}
	public final int p_Touchable2(boolean t_bIsTouchable){
		c_BaseNode t_iconNode=p_Node();
		// With no node yet, there is nothing to update, so the call is skipped.
		if(t_iconNode!=null){
			t_iconNode.p_Touchable2(t_bIsTouchable);
		}
		return 0;
	}
	public final int p_UpdateBees(){
		p_SetBeeNum(c_AppData.m_GetItem(100));
		return 0;
	}
}
