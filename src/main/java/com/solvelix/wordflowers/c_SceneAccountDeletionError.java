/*
 * Shows a modal dialog saying account deletion failed. On dismissal it returns the player to the
 * deletion request dialog or to the settings dialog, depending on the constructor flag. The
 * constructor builds the panels, looks up the dim background and the dialog node by id, starts
 * their entrance effects and registers the scene in the foreground. p_Close sets m_done, starts
 * the fade-outs and opens the next scene. p_OnUpdate2 removes this scene once the background has
 * no running actions, and m_done turns any later closes and node actions into no-ops.
 */
package com.solvelix.wordflowers;

class c_SceneAccountDeletionError extends c_AppScene{
	/**
	 * True when opened from the deletion request flow; p_Close then reopens the deletion request
	 * dialog instead of the settings dialog.
	 */
	boolean m_fromDeleteVerification=false;
	public final c_SceneAccountDeletionError m_SceneAccountDeletionError_new( boolean t_fromDeleteVerification ){
		super.m_AppScene_new("account deletion error");
		m_fromDeleteVerification=t_fromDeleteVerification;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(0,true);
		m_dialog=p_GetMNode(10,true);
		c_AppColorAction t_colorAction=c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		t_colorAction.p_MixColors(0.1f,16777215);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_CanParseTouch2(true);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	boolean m_done=false;
	public final int p_Close(){
		if(m_done){
			return 0;
		}
		m_done=true;
		m_dialog.p_FadeOut(0.25f,false,false,0);
		m_dialog.p_ShrinkOut(0.25f,0);
		m_dialogBg.p_FadeOut(0.25f,false,false,0);
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		// The next dialog is created at once, while this one is still fading out, so the two
		// overlap for the 0.25 second fade.
		if(m_fromDeleteVerification){
			new c_SceneAccountDeletionRequest().m_SceneAccountDeletionRequest_new();
		}else{
			new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnNodeAction( int t_action,c_EventData t_data,c_EventData t_data2 ){
		if(m_done){
			return 0;
		}
		// 20 is the red-x button's id, 60 belongs to the OK button and its label, and 0 to the
		// full-screen button behind the dialog; each of these closes the dialog. Any other action
		// is ignored unless it is the Help link, which opens a help article and then also closes.
		if(t_action!=20 && t_action!=60 && t_action!=0){
			// 70: a link inside a label's text was clicked
			if(t_action!=70 || !t_data.p_IsString() || t_data.p_GetString3().compareTo("Help")!=0){
				return 0;
			}
			c_Helpshift.m_ShowSingleFAQ(c_AppModulePTCore.m_instance.p_PlayerId(),"","347",c_MaxAds.m_GetAdMetaData());
		}
		p_Close();
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2( float t_dt ){
		if(m_done){
			// Removal waits until the background fade-out started in p_Close, 0.25 seconds long,
			// has finished.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,"","",false,0.0f,false);
		float t_panel_width=520.0f;
		float t_panel_height=530.0f;
		c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,t_panel_width,t_panel_height,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,60.0f,t_panel_width,72.0f,26,30,"ACCOUNT NOT DELETED","hdr",36.0f,16777215,0,0,true,false);
		c_Panel t_innerPanel=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,24.0f,480,418,1948,40);
		float t_messageText_width=475.0f;
		c_Panel.m_AddMLabelPanel(t_innerPanel,10.0f,80.0f,t_messageText_width,200.0f,26,50,"There was an error and your account could not be deleted at this time.\nPlease check your connection and try again.","hdr",24.0f,16777215,0,5,true,false);
		c_Panel t_okButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,140.0f,200.0f,90.0f,284,60,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_okButton,0.0f,0.0f,200.0f,90.0f,0,60,"OK","hdr",24.0f,16777215,0,0,false,false);
		// The {@Help U1} markup turns the text into a link whose key Help arrives with action 70,
		// the id this label is built with.
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,60.0f,200.0f,22.0f,284,70,"{@Help U1}Need more help?{@}","txt",22.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
