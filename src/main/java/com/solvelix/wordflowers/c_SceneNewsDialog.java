/*
 * Shows a foreground news dialog whose image, and optionally an UPDATE button, come from c_AppData
 * or from a fixed image when forced. The constructor decides whether to offer the update before
 * building the panels, marks the news as shown and animates the dialog in. Closing starts
 * fade-outs. Once the background's actions finish, p_OnUpdate2 removes the scene and either calls
 * m_UpdateApp or fires event 10029.
 */
package com.solvelix.wordflowers;

class c_SceneNewsDialog extends c_AppScene{
	String m_newsImage="";
	String m_newsAction="";
	String m_newsData="";
	/**
	 * Must be decided before p_SetupPanels, because the dialog height and the UPDATE button depend
	 * on it.
	 */
	boolean m_updateAction=false;
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	/**
	 * Set only by the UPDATE button; chooses between updating the app and firing event 10029 when
	 * the scene is removed.
	 */
	boolean m_doUpdate=false;
	public final c_SceneNewsDialog m_SceneNewsDialog_new(boolean t_forceNews){
		super.m_AppScene_new("news");
		if(t_forceNews){
			// The forced path leaves action and data empty, so no UPDATE button is offered.
			m_newsImage="news_17_08_17.jpg";
		}else{
			m_newsImage=c_AppData.m_GetNewsImage();
			m_newsAction=c_AppData.m_GetNewsAction();
			m_newsData=c_AppData.m_GetNewsData();
		}
		// The action is matched case-insensitively and empty data is skipped; for example "Update"
		// with data "980" gives 972<980, so the button is shown.
		if(m_newsAction.toLowerCase().compareTo("update")==0 && m_newsData.length()!=0){
			// offer the update only when the advertised version is newer than this build
			if(972<c_Util.m_StrToInt(m_newsData)){
				m_updateAction=true;
			}
		}
		// Recorded as shown as soon as the dialog is built, whatever the user then does.
		c_AppData.m_NewsShown();
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(m_bg);
		p_GetMImage(115,true).p_Spinner(1.0f);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Id 130 is the UPDATE button and its label, and 110 is the red X; both close the dialog, only
	 * 130 also requests the update, and other ids are ignored.
	 */
	public final int p_OnNodeAction(int t_id,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_id==130){
			m_doUpdate=true;
		}else{
			if(t_id!=110){
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// Removal waits until m_bg has no running actions, so its 0.25 s fade-out finishes first.
		if(m_done && !m_bg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
			if(m_doUpdate){
				c_AppMain.m_UpdateApp();
			}else{
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_canvasPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_canvasPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		// The update layout is 86 px taller, for example 935 against 849, to fit the button.
		float t_h=bb_enif.g_EnIf3(m_updateAction,935.0f,849.0f);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_canvasPanel,0.0f,0.0f,600.0f,t_h,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,600.0f,t_h,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,600.0f,t_h,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,600.0f,t_h,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,0.0f,400.0f,77.0f,26,100,"NEWS","hdr",56.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1042,110,"redx","click",false,0.5f,false);
		c_Panel.m_AddMImagePanel(t_dialog,0.0f,0.0f,64.0f,64.0f,30,115,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		// The news image is loaded asynchronously.
		c_Panel.m_AddMImagePanel(t_dialog,0.0f,77.0f,560.0f,746.7f,26,120,m_newsImage,-1,0.0f,0.0f,1.0f,1.0f).p_Async();
		if(m_updateAction){
			c_Panel t_bp=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,280.0f,80.0f,28,130,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
			c_Panel.m_AddMLabelPanel(t_bp,0.0f,0.0f,280.0f,80.0f,0,130,"UPDATE","hdr",36.0f,16777215,0,0,false,false);
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
