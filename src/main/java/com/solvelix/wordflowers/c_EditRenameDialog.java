/*
 * Shows an inline text field over an editor item so it can be renamed, filled with the current
 * display name and focused. Submitting the field checks the name: a bad one shows a red error
 * button over the field, which Enter, a tap or back hides before focus returns to the field. A
 * good name renames the item and reselects it in the scene's lists, and each path that closes the
 * dialog goes through p_OnBack.
 */
package com.solvelix.wordflowers;

class c_EditRenameDialog extends c_Scene{
	public final c_EditRenameDialog m_EditRenameDialog_new(c_EditGameData info,c_SceneEditData scene,float x,float y){
		super.m_Scene_new("rename item dialog");
		m_info=info;
		m_scene=scene;
		m_x=x;
		m_y=y;
		p_SetupPanels();
		p_AutoGenScene();
		p_GetMNode(100,true).p_SetPosition(x,y);
		p_GetMInput(g_NAME,true).p_SetFocus();
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_EditRenameDialog m_EditRenameDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	static final int g_CLOSE=10;
	static final int g_NAME=200;
	static final int g_DISMISS_ERROR=300;
	c_EditGameData m_info=null;
	c_SceneEditData m_scene=null;
	float m_x=.0f;
	float m_y=.0f;
	/**
	 * While the error is showing, back only hides it, and a later back closes the dialog.
	 */
	public final boolean p_OnBack(){
		if(m_showError){
			p_ShowError(false);
			return true;
		}
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	boolean m_showError=false;
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(t_id==g_CLOSE){
			p_OnBack();
		}else{
			if(t_id==g_DISMISS_ERROR){
				p_ShowError(false);
			}else{
				if(t_id==g_NAME){
					String name=t_data.p_GetString3();
					// An empty name leaves the dialog open, and an unchanged name closes it
					// without renaming.
					if(name.compareTo("")!=0){
						if(name.compareTo(m_info.p_DisplayName())!=0){
							if(m_info.p_ValidName(name)){
								// The parent is read before the rename so the scene can reselect
								// the child by parent and new name afterwards.
								c_EditGameData parent=m_info.p_Parent();
								m_info.p_Rename(name);
								m_scene.p_SetChildSelected2(parent,name);
								m_scene.p_SetupLists();
							}else{
								p_ShowError(true);
								// Returning early keeps the dialog open for another try.
								return 0;
							}
						}
						p_OnBack();
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		// The error is hidden first, otherwise p_OnBack would only hide it and the dialog would
		// stay open.
		p_ShowError(false);
		p_OnBack();
		return 0;
	}
	public final int p_OnUpdate2(float dt){
		// Enter key dismisses the error
		if(m_showError && bb_input.g_KeyHit(13)!=0){
			p_ShowError(false);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel panel=p_PortraitPanel();
		c_Panel.m_AddMButtonPanel(panel,0.0f,0.0f,640.0f,960.0f,0,g_CLOSE,"","",false,0.0f,false);
		c_Panel holder=c_Panel.m_AddMNodePanel(panel,0.0f,0.0f,200.0f,60.0f,96,100);
		c_Panel.m_AddMImagePanel(holder,-6.0f,-2.0f,212.0f,73.0f,0,100,"editor/basic_box_selected",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(holder,0.0f,0.0f,200.0f,30.0f,30,g_NAME,m_info.p_DisplayName(),"txt",20.0f,0,4,0,false);
		c_Panel erroBtn=c_Panel.m_AddMButtonPanel(holder,0.0f,0.0f,200.0f,60.0f,0,g_DISMISS_ERROR,"editor/button_red","",false,0.0f,true).p_Visible(false);
		c_Panel.m_AddMLabelPanel(erroBtn,0.0f,0.0f,200.0f,30.0f,30,g_DISMISS_ERROR,"Invalid name!","txt",24.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_ShowError(boolean value){
		// Repeated calls with the same value do nothing, and hiding the error gives focus back to
		// the name field.
		if(m_showError==value){
			return 0;
		}
		m_showError=value;
		p_GetMButton(g_DISMISS_ERROR,true).p_Visible(m_showError);
		if(!m_showError){
			p_GetMInput(g_NAME,true).p_SetFocus();
		}
		return 0;
	}
}
