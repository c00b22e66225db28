/*
 * Builds and runs the dialog shown when every puzzle is completed, offering banners for other
 * apps. The constructor lays out the panels, finds the dialog node and backdrop by panel id,
 * animates both in and registers the scene in the foreground. The close button and the back key
 * both go through p_Close, which animates out and starts the main scene, guarded by m_done.
 * p_OnUpdate2 then removes this scene once the backdrop's fade has finished.
 */
package com.solvelix.wordflowers;

class c_SceneCompletionDialog extends c_AppScene{
	public final c_SceneCompletionDialog m_SceneCompletionDialog_new() {
		super.m_AppScene_new("completion");
		// The index list must exist before p_SetupPanels runs, because its loop builds one banner
		// for each entry.
		m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,-1);
		p_SetupPanels();
		p_AutoGenScene();
		// Ids 10 and 1 are the node panel and the backdrop rectangle created in p_SetupPanels.
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_Show(0,true);
		p_ResizeDialogBg(m_bg);
		return this;
	}
	c_IntEnStack m_crossPromoIndexes=null;
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	public final int p_SetupPanels(){
		c_Panel p_r1=p_PortraitPanel();
		c_Panel p_r=c_Panel.m_AddMRectanglePanel(p_r1,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		p_r.p_Alpha2(0.6f).p_Visible(false);
		// The dialog node starts with height 0; p_BaseHeight2 sets its real height once the banner
		// count is known.
		c_Panel p_r2=c_Panel.m_AddMNodePanel(p_r1,0.0f,0.0f,460.0f,0.0f,126,10);
		p_r2.p_Visible(false).p_Anchor(0.5f,0.5f);
		// Action 40 on this button is what p_OnNodeAction treats as close.
		c_Panel.m_AddMButtonPanel(p_r2,5.0f,0.0f,60.0f,60.0f,1170,40,"redx","click",false,0.5f,false);
		c_Panel p_r3=c_Panel.m_AddMImagePanel(p_r2,0.0f,20.0f,640.0f,136.0f,26,20,"gift_banner",-1,0.0f,0.0f,1.0f,1.0f);
		p_r3.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(p_r3,0.0f,-13.0f,520.0f,35.0f,30,22,"ALL PUZZLES COMPLETED!","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(p_r3,0.0f,16.0f,520.0f,25.0f,30,25,"More are coming soon","txt",25.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(p_r2,0.0f,171.0f,436.0f,40.0f,26,50,"ATry one of our other games:","txt",30.0f,0,0,0,true,false);
		float f_yPos=221.0f;
		int f_index=0;
		while(f_index<m_crossPromoIndexes.p_Length()){
			int t_idx=m_crossPromoIndexes.p_Get8(f_index);
			int t_appId=c_AppMain.m_GetCrossPromoAppId(t_idx);
			// Each banner gets action 60 plus its index, so the check for 60 and above in
			// p_OnNodeAction covers every banner.
			c_Panel p_r4=c_Panel.m_AddMButtonPanel(p_r2,0.0f,f_yPos,436.0f,170.0f,26,60+f_index,c_AppMain.m_GetCrossPromoBanner(t_idx),"",false,0.0f,false);
			p_r4.p_UserInt(t_appId);
			if(c_CrossPromo.m_IsAppInstalled(t_appId)){
				c_Panel.m_AddMSlicedImagePanel(p_r4,5.0f,10.0f,132.0f,48.0f,12,60,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
				c_Panel.m_AddMLabelPanel(p_r4,5.0f,10.0f,132.0f,48.0f,12,60,"OPEN","hdr",28.0f,16777215,0,0,false,false);
			}else{
				c_Panel.m_AddMSlicedImagePanel(p_r4,5.0f,10.0f,201.5f,60.0f,12,60,"googleplay_badge",0,0.5f,0.5f,1.0f,1.0f,16777215);
			}
			// Banners are 170 high on a 180 step, so three entries leave f_yPos at 221+540=761 and
			// give a dialog height of 791.
			f_yPos+=180.0f;
			f_index=f_index+1;
		}
		float t_dlgHeight=f_yPos+30.0f;
		p_r2.p_BaseHeight2(t_dlgHeight);
		// The three background layers take the computed height, and their negative LocalZ values
		// keep them behind the labels and banners.
		c_Panel.m_AddMSlicedImagePanel(p_r2,0.0f,0.0f,460.0f,t_dlgHeight,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(p_r2,0.0f,0.0f,460.0f,t_dlgHeight,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(p_r2,0.0f,0.0f,460.0f,t_dlgHeight,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_Close(){
		// m_done stops a second close, for example the back key pressed after the button, from
		// starting a second main scene.
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			c_IconBar.m_Hide(0,true);
			// The main scene starts while this one is still fading out; p_OnUpdate2 removes this
			// scene afterwards.
			new c_SceneMain().m_SceneMain_new(false,false);
		}
		return 0;
	}
	public final int p_DoCrossPromo(int f_idx){
		c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,c_CrossPromo.m_GetAppName(f_idx)+"_banner","level_list");
		c_CrossPromo.m_OpenAppStore(f_idx,3,"list_banner","");
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final boolean p_OnKeyboardInput(String f_text){
		return false;
	}
	public final int p_OnUpdate2(float f_elapsed){
		if(m_done){
			// Waiting until the backdrop has no actions lets the 0.25 s fade finish before the
			// scene is removed.
			if(!m_bg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	public final int p_OnNodeAction(int f_action,c_EventData f_eventData,c_EventData f_touchData){
		// Taps that arrive after closing has begun are ignored.
		if(m_done){
			return 0;
		}
		if(f_action==40){
			p_Close();
		}else{
			if(f_action>=60){
				p_DoCrossPromo(f_touchData.p_GetInt3());
			}
		}
		return 0;
	}
	public c_SceneCompletionDialog(){
	}
}
