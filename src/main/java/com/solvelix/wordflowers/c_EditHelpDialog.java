/*
 * Shows a modal help box for an editor item and closes it on any tap or screen resize. The
 * constructor builds the panels, generates the scene and pushes it as a foreground scene. Every
 * node action and resize goes through p_OnBack. p_OnBack clears touchability before removing the
 * scene, so the removal runs only once.
 */
package com.solvelix.wordflowers;

class c_EditHelpDialog extends c_Scene{
	c_EditGameData m_info=null;
	
	public c_EditHelpDialog(){
	}
	public final c_EditHelpDialog m_EditHelpDialog_new(c_EditGameData t_info){
		super.m_Scene_new("edit help dialog");
		m_info=t_info;
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_EditHelpDialog m_EditHelpDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	public final boolean p_OnBack(){
		// Returns false when the dialog is already closing, so a second back press is not treated
		// as handled.
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_sender){
		p_OnBack();
		return 0;
	}
	public final int p_OnResize(){
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_p=p_PortraitPanel();
		// The full-screen rectangle at 30% alpha dims what lies behind the dialog.
		c_Panel.m_AddMRectanglePanel(t_p,0.0f,0.0f,640.0f,960.0f,0,10,0).p_Alpha2(.3f);
		// A full-screen button catches taps anywhere, which routes them to p_OnNodeAction and
		// closes the dialog.
		c_Panel.m_AddMButtonPanel(t_p,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		// A temporary label is used only to measure the wrapped help text at a 600-wide target; it
		// is destroyed after measuring.
		c_LabelNode t_node=(c_LabelNode.m_CreateLabelNode(p_SceneNode(),0,0.0f,0.0f,600.0f,0.0f,m_info.p_HelpText(),"txt",20.0f,16777215,0,0,true,false,null));
		t_node.p_ScaleWithScreen(false);
		t_node.p_AutoHeight2(true);
		t_node.p_AutoWidth2(true);
		t_node.p_AutoWidthTarget2(600.0f);
		float t_promptHeight=t_node.p_Height();
		float t_promptWidth=t_node.p_Width();
		// The width has a floor of 200 so short help text still gets room for the title.
		if(t_promptWidth<200.0f){
			t_promptWidth=200.0f;
		}
		t_node.p_Destroy();
		// With measured text of 150 by 40, the width becomes 200, the box 280 by 140, and the
		// input field 240 by 60.
		c_Panel t_bg=c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,t_promptWidth+80.0f,t_promptHeight+100.0f,126,100,"editor/dialog_box",0,.5f,.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_bg,0.0f,20.0f,200.0f,30.0f,26,102,m_info.p_DisplayName(),"txt",24.0f,16777215,0,0,false,false);
		c_Panel.m_AddMSlicedImagePanel(t_bg,0.0f,60.0f,t_promptWidth+40.0f,t_promptHeight+20.0f,26,101,"editor/input_field",0,.5f,.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_bg,0.0f,70.0f,t_promptWidth,t_promptHeight,26,101,m_info.p_HelpText(),"txt",20.0f,13553358,4,1,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
