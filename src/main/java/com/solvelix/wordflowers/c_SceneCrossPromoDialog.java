/*
 * Shows a dialog of cross promotion banners, one button per index from
 * c_AppMain.m_GetCrossPromoIndexes, each sending the player to its app's store entry. The
 * constructor builds and animates the dialog and shows the icon bar; a banner tap logs analytics,
 * opens the store and closes, while the close button or back only close. Closing plays fade and
 * shrink animations and hides the icon bar, and p_OnUpdate2 removes the foreground scene once the
 * background fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneCrossPromoDialog extends c_AppScene
{
	/**
	 * Fetched before p_SetupPanels, which builds one banner per entry.
	 */
	c_IntEnStack m_crossPromoIndexes=null;
	c_SlicedImageNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	public c_SceneCrossPromoDialog m_SceneCrossPromoDialog_new(int t_depth){
		super.m_AppScene_new("crossPromo");
		this.m_crossPromoIndexes=c_AppMain.m_GetCrossPromoIndexes(3,true,t_depth);
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialog=this.p_GetMSlicedImage(2,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,.4f,512);
		this.m_bg.p_FadeIn(.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		// Applies the color action to the listed panel ids, mixing 10% toward white.
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(.1f,16777215);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_Show(0,true);
		this.p_ResizeDialogBg(this.m_bg);
		return this;
	}
	public c_SceneCrossPromoDialog m_SceneCrossPromoDialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Only the first call runs the closing animations and sound.
	 */
	public int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_dialog.p_ShrinkOut(.25f,0);
			this.m_bg.p_FadeOut(.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			c_IconBar.m_Hide(0,true);
		}
		return 0;
	}
	public int p_DoCrossPromo(int t_appIndex){
		c_AppAnalytics.m_OnCrossPromo("itemSelected",-1,c_CrossPromo.m_GetAppName(t_appIndex)+"_banner","main_scene");
		c_CrossPromo.m_OpenAppStore(t_appIndex,1,"list_banner","");
		this.p_Close();
		return 0;
	}
	public boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public boolean p_OnKeyboardInput(String t_text){
		return false;
	}
	/**
	 * Action 4 is the red close button; banner buttons have id index plus 5, and the int from the
	 * extra data is passed on as the app to promote, each banner being tagged with
	 * p_UserInt(appId).
	 */
	public int p_OnNodeAction(int t_action,c_EventData t_eventData,c_EventData t_extraData){
		if(this.m_done){
			return 0;
		}
		if(t_action==4){
			this.p_Close();
		}else{
			if(t_action>=5){
				this.p_DoCrossPromo(t_extraData.p_GetInt3());
			}
		}
		return 0;
	}
	public int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.m_bg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		return 0;
	}
	public int p_SetupPanels(){
		c_Panel t_panel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,0.0f,460.0f,0.0f,126,2,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,0.0f,60.0f,60.0f,1170,4,"redx","click",false,.5f,false);
		c_Panel t_banner=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,55.0f,520.0f,91.0f,26,3,"set_banner",0,.5f,.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_banner,0.0f,0.0f,520.0f,35.0f,30,3,"TRY OUR OTHER GAMES!","hdr",40.0f,16777215,0,0,true,false);
		// Banners start at y 155 below the header and step 180 (170 tall plus a 10 gap), with 30
		// added at the end; three banners give a height of 155+540+30=725.
		float t_contentPos=155.0f;
		int t_crossPromoIndex=0;
		for(int t_i=0;t_i<this.m_crossPromoIndexes.p_Length();t_i=t_i+1){
			t_crossPromoIndex=this.m_crossPromoIndexes.p_Get8(t_i);
			int t_appId=c_AppMain.m_GetCrossPromoAppId(t_crossPromoIndex);
			c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,t_contentPos,436.0f,170.0f,26,t_i+5,c_AppMain.m_GetCrossPromoBanner(t_crossPromoIndex),"",false,0.0f,false).p_UserInt(t_appId);
			// Installed apps show an OPEN button, others a store badge.
			if(c_CrossPromo.m_IsAppInstalled(t_appId)){
				c_Panel.m_AddMSlicedImagePanel(t_button,5.0f,10.0f,132.0f,48.0f,12,5,"button_blue",0,.5f,.5f,1.0f,1.0f,16777215);
				c_Panel.m_AddMLabelPanel(t_button,5.0f,10.0f,132.0f,48.0f,12,5,"OPEN","hdr",28.0f,16777215,0,0,false,false);
			}else{
				c_Panel.m_AddMSlicedImagePanel(t_button,5.0f,10.0f,201.5f,60.0f,12,5,"googleplay_badge",0,.5f,.5f,1.0f,1.0f,16777215);
			}
			t_contentPos+=180.0f;
		}
		t_contentPos+=30.0f;
		t_dialog.p_BaseHeight2(t_contentPos);
		// The base, overlay and outline layers take the final height and are ordered by local z
		// -3, -2 and -1.
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,t_contentPos,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,t_contentPos,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,t_contentPos,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
