package com.solvelix.wordflowers;

/**
 * Level editor drop-down for a linked value: the names of the linked list's items, with an empty
 * first row for no link. Picking one stores its name and closes the list.
 */
class c_LinkSelectDialog extends c_Scene{
	String[] m_linkStrings = new String[0];
	c_EditGameData m_info = null;
	c_SceneEditData m_scene = null;
	public final c_LinkSelectDialog m_LinkSelectDialog_new(c_EditGameData m_linkInfo,c_EditGameData m_info2,c_SceneEditData m_scene2,float m_x,float m_y){
		super.m_Scene_new("link select dialog");
		// Button id 101+i maps back to m_linkStrings[i].
		m_linkStrings=m_linkInfo.p_GetObjectNames(true);
		m_info=m_info2;
		m_scene=m_scene2;
		p_SetupPanels();
		p_AutoGenScene();
		float t_nodeHeight=p_GetMNode(100,true).p_Height();
		// keep the list inside the scene's bottom edge
		if(m_y+t_nodeHeight>p_SceneNode().p_Height()){
			m_y=p_SceneNode().p_Height()-t_nodeHeight;
		}
		p_GetMNode(100,true).p_SetPosition(m_x,m_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_LinkSelectDialog m_LinkSelectDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	@Override
	public final boolean p_OnBack(){
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}else{
			return false;
		}
		return true;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// Ids below 101 (the full-screen backdrop uses 10) close the dialog without changing the
		// value.
		if(t_id<101){
			p_OnBack();
		}else{
			m_info.p_StringVal(m_linkStrings[t_id-101]);
			m_scene.p_RefreshLists();
			p_OnBack();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		// A resize closes the dialog instead of re-laying it out.
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels(){
		int t_len=m_linkStrings.length;
		// Each row is 30 high plus a 1 gap, plus a 1 top margin.
		float t_height=(float)(t_len*31+1);
		c_Panel t_scrolly=p_PortraitPanel();
		c_Panel.m_AddMButtonPanel(t_scrolly,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_scrollnode=c_Panel.m_AddMNodePanel(t_scrolly,0.0f,0.0f,194.0f,t_height,96,100);
		c_Panel.m_AddMSlicedImagePanel(t_scrollnode,0.0f,0.0f,194.0f,t_height,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		float t_y=1.0f;
		String t_selectedValue=m_info.p_StringVal2();
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			c_Panel t_buttonpanel=c_Panel.m_AddMButtonPanel(t_scrollnode,1.0f,t_y,192.0f,30.0f,0,101+t_i,"","",false,0.0f,false);
			int t_tcol=0;
			// Only the entry equal to the current value gets the glow and highlight colour.
			if(m_linkStrings[t_i].compareTo(t_selectedValue)==0){
				c_Panel.m_AddMImagePanel(t_buttonpanel,0.0f,0.0f,192.0f,30.0f,0,101+t_i,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
				t_tcol=4259839;
			}
			c_Panel.m_AddMLabelPanel(t_buttonpanel,0.0f,0.0f,192.0f,30.0f,30,101+t_i,m_linkStrings[t_i],"txt",20.0f,t_tcol,4,0,false,false);
			t_y=t_y+31.0f;
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
