/*
 * Pops up a small edit menu for one editor item at a given screen point, offering Help, Rename,
 * Copy and Delete depending on what the item supports. Button presses reach p_OnNodeAction keyed
 * by the panel ids below. Help and Rename close this menu and open their own dialog, and Copy
 * stores the item. Delete swaps the menu node (100) for a yes/no confirm node (200) drawn at the
 * same spot. After a confirmed delete the scene data passed in is refreshed, and each path that
 * closes the dialog goes through p_OnBack, which removes the scene from the foreground.
 */
package com.solvelix.wordflowers;

class c_EditMenuDialog extends c_Scene{
	public final c_EditMenuDialog m_EditMenuDialog_new(c_EditGameData info,c_SceneEditData scene,float x,float y){
		super.m_Scene_new("edit menu dialog");
		m_info=info;
		m_scene=scene;
		m_x=x;
		m_y=y;
		p_SetupPanels();
		p_AutoGenScene();
		p_GetMNode(100,true).p_SetPosition(x,y);
		p_GetMNode(200,true).p_SetPosition(x,y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_EditMenuDialog m_EditMenuDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	static final int g_CLOSE=10;
	static final int g_HELP=101;
	static final int g_RENAME=102;
	static final int g_COPY=103;
	static final int g_DELETE=104;
	static final int g_NO=204;
	static final int g_YES=203;
	c_EditGameData m_info=null;
	c_SceneEditData m_scene=null;
	float m_x=.0f;
	float m_y=.0f;
	/**
	 * The touchable flag doubles as an open flag: the first call disables touch and removes the
	 * scene, and later calls find it untouchable and return false, so a second tap or back press
	 * cannot remove it twice.
	 */
	public final boolean p_OnBack(){
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(t_id==g_CLOSE){
			p_OnBack();
		}else{
			if(t_id==g_HELP){
				p_OnBack();
				new c_EditHelpDialog().m_EditHelpDialog_new(m_info);
			}else{
				if(t_id==g_RENAME){
					// The menu is removed before the rename dialog is created at the same x and y,
					// so the two are never both in the foreground.
					p_OnBack();
					new c_EditRenameDialog().m_EditRenameDialog_new(m_info,m_scene,m_x,m_y);
				}else{
					if(t_id==g_COPY){
						p_OnBack();
						m_info.p_CopyToStorage();
						c_AddItemDialog.m_defaultToCopy=true;
					}else{
						if(t_id==g_DELETE){
							p_Verify2();
						}else{
							if(t_id==g_YES){
								// The item is deleted before the scene reselects entry 1 and
								// rebuilds its lists, so the rebuilt lists no longer hold it; only
								// then does the dialog close.
								m_info.p_Delete();
								m_scene.p_SetupSelections(1);
								m_scene.p_SetupLists();
								p_OnBack();
							}else{
								if(t_id==g_NO){
									// No restores the menu node and leaves the dialog open.
									p_GetMNode(200,true).p_Visible(false);
									p_GetMNode(100,true).p_Visible(true);
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * A resize closes the dialog rather than moving it, since both nodes were placed at the
	 * original tap coordinates.
	 */
	public final int p_OnResize(){
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels(){
		// Help shows only for non-empty help text, Rename and Delete only for type 5 items, and
		// Copy only when p_CanCopyToStorage allows it.
		boolean showHelp=m_info.p_HelpText().length()!=0;
		boolean showRename=false;
		boolean showCopy=false;
		boolean showDelete=m_info.p_Type()==5;
		// total menu height: one 31px row per visible button
		float height=1.0f;
		if(showHelp){
			height+=31.0f;
		}
		if(showDelete){
			height+=31.0f;
			showRename=true;
		}
		if(m_info.p_CanCopyToStorage()){
			height+=31.0f;
			showCopy=true;
		}
		// Second row for type 5: Rename was counted above and this one is Delete. Example: help
		// text, type 5 and copyable gives 1 + 4 * 31 = 125, with buttons at y 2, 33, 64 and 95.
		if(showDelete){
			height+=31.0f;
		}
		c_Panel panel=p_PortraitPanel();
		// This button covers the whole portrait area under the menu and carries g_CLOSE, so a tap
		// outside the menu closes it.
		c_Panel.m_AddMButtonPanel(panel,0.0f,0.0f,640.0f,960.0f,0,g_CLOSE,"","",false,0.0f,false);
		c_Panel holder=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,height,96,100);
		c_Panel.m_AddMSlicedImagePanel(holder,0.0f,0.0f,200.0f,height,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		float y=2.0f;
		if(showHelp){
			c_Panel button=c_Panel.m_AddMButtonPanel(holder,2.0f,y,196.0f,30.0f,0,g_HELP,"","",false,0.0f,false);
			c_Panel.m_AddMRectanglePanel(button,0.0f,0.0f,196.0f,30.0f,0,g_HELP,3426654).p_Alpha2(0.5f);
			c_Panel.m_AddMLabelPanel(button,0.0f,0.0f,196.0f,30.0f,10,g_HELP,"Help","txt",24.0f,16777215,0,0,false,false);
			y+=31.0f;
		}
		if(showRename){
			c_Panel button2=c_Panel.m_AddMButtonPanel(holder,2.0f,y,196.0f,30.0f,0,g_RENAME,"","",false,0.0f,false);
			c_Panel.m_AddMRectanglePanel(button2,0.0f,0.0f,196.0f,30.0f,0,g_RENAME,3426654).p_Alpha2(0.5f);
			c_Panel.m_AddMLabelPanel(button2,0.0f,0.0f,196.0f,30.0f,10,g_RENAME,"Rename","txt",24.0f,16777215,0,0,false,false);
			y+=31.0f;
		}
		if(showCopy){
			c_Panel button3=c_Panel.m_AddMButtonPanel(holder,2.0f,y,196.0f,30.0f,0,g_COPY,"","",false,0.0f,false);
			c_Panel.m_AddMRectanglePanel(button3,0.0f,0.0f,196.0f,30.0f,0,g_COPY,3426654).p_Alpha2(0.5f);
			c_Panel.m_AddMLabelPanel(button3,0.0f,0.0f,196.0f,30.0f,10,g_COPY,"Copy","txt",24.0f,16777215,0,0,false,false);
			y+=31.0f;
		}
		if(showDelete){
			c_Panel button4=c_Panel.m_AddMButtonPanel(holder,2.0f,y,196.0f,30.0f,0,g_DELETE,"","",false,0.0f,false);
			c_Panel.m_AddMRectanglePanel(button4,0.0f,0.0f,196.0f,30.0f,0,g_DELETE,3426654).p_Alpha2(0.5f);
			c_Panel.m_AddMLabelPanel(button4,0.0f,0.0f,196.0f,30.0f,10,g_DELETE,"Delete","txt",24.0f,16777215,0,0,false,false);
		}
		// The confirm node needs room for its label and its button row even when the menu is one
		// row tall; help alone gives 32, which is raised to 63.
		if(height<63.0f){
			height=63.0f;
		}
		c_Panel holder2=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,height,96,200).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(holder2,0.0f,0.0f,200.0f,height,96,200,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(holder2,0.0f,-16.0f,196.0f,30.0f,30,202,"Delete?","txt",24.0f,16777215,0,0,false,false);
		c_Panel t_noButton=c_Panel.m_AddMButtonPanel(holder2,4.0f,16.0f,94.0f,30.0f,14,g_NO,"editor/button_red","",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_noButton,0.0f,0.0f,94.0f,30.0f,0,g_NO,"No","txt",24.0f,16777215,0,0,false,false);
		c_Panel t_yesButton=c_Panel.m_AddMButtonPanel(holder2,4.0f,16.0f,94.0f,30.0f,22,g_YES,"editor/button_green","",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_yesButton,0.0f,0.0f,94.0f,30.0f,0,g_YES,"Yes","txt",24.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_Verify2(){
		p_GetMNode(200,true).p_Visible(true);
		p_GetMNode(100,true).p_Visible(false);
		return 0;
	}
}
