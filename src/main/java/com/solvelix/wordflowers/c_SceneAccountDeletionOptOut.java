/*
 * Shows a tall modal dialog that offers ad opt-out instructions as an alternative to account
 * deletion, with a button that continues to the deletion request dialog. Setup, entrance effects
 * and foreground registration follow the same sequence as the other deletion dialogs. Each exit
 * path opens the next dialog (settings or deletion request) and then calls p_Close, which marks
 * the scene done and fades it out. p_OnUpdate2 removes the scene once the background fade ends.
 * Links embedded in the disclosure text open a browser without closing the dialog.
 */
package com.solvelix.wordflowers;

class c_SceneAccountDeletionOptOut extends c_AppScene{
	public final c_SceneAccountDeletionOptOut m_SceneAccountDeletionOptOut_new(){
		super.m_AppScene_new("altoptout");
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
	/**
	 * Unlike the error dialog's close, this opens no follow-up scene; callers open the next dialog
	 * themselves before calling it.
	 */
	public final int p_Close(){
		if(m_done){
			return 0;
		}
		m_done=true;
		m_dialog.p_FadeOut(0.25f,false,false,0);
		m_dialog.p_ShrinkOut(0.25f,0);
		m_dialogBg.p_FadeOut(0.25f,false,false,0);
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// The settings dialog is created first, then this dialog fades out over it.
		new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
		p_Close();
		return true;
	}
	@Override
	public final int p_OnNodeAction( int t_action,c_EventData t_data,c_EventData t_data2 ){
		String t_f;
		// Once closing has started, further actions are ignored, so a double tap cannot open two
		// follow-up dialogs.
		if(m_done){
			return 0;
		}
		// 20 is the red-x button's id and 0 the full-screen button behind the dialog; both return
		// to settings.
		if(t_action==20 || t_action==0){
			new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
			p_Close();
		}else{
			// 60 is the id shared by the proceed button, its inner image and its label.
			if(t_action==60){
				new c_SceneAccountDeletionRequest().m_SceneAccountDeletionRequest_new();
				p_Close();
			}else{
				// 50: a link inside the disclosure text was clicked
				if(t_action==50){
					// The key is the @name from the disclosure markup. Keys other than the three
					// below do nothing, and the dialog stays open.
					if(t_data.p_IsString()){
						String t_k=t_data.p_GetString3();
						if(t_k.compareTo("apple")==0){
							t_f="https://support.apple.com/en-us/HT202074";
							c_Util.m_LaunchBrowser(t_f);
						}else{
							if(t_k.compareTo("youradchoices")==0){
								t_f="http://www.youradchoices.com";
								c_Util.m_LaunchBrowser(t_f);
							}else{
								if(t_k.compareTo("networkadvertising")==0){
									t_f="http://www.networkadvertising.org";
									c_Util.m_LaunchBrowser(t_f);
								}
							}
						}
					}
				}
			}
		}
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
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		// A span written as {... @key U1}text{@} becomes a link whose key comes back with action
		// 50, the id the disclosure label is built with.
		String t_sharingDisclosureText="Consumers may opt out of receiving interest-based ads in our services for mobile applications by following these steps: \n";
		t_sharingDisclosureText+="\nFor iOS devices running iOS 8 or higher, go to Settings > Select Privacy > Select Advertising > Enable the 'Limit Ad Tracking' setting. Our services do not support earlier versions of iOS. Additional instructions are available on {#00FFFF @apple U1}Apple's support site{@}.";
		t_sharingDisclosureText+="\n\nExampleCo may display to you behaviorally targeted advertising. If you wish to 'opt out' of certain targeted advertising, please visit {#00FFFF @youradchoices U1}www.youradchoices.com{@} and/or {#00FFFF @networkadvertising U1}www.networkadvertising.org{@}. Please note that the links above may not reach all ExampleCo's advertising partners and certain behaviorally targeted advertising may still be displayed to you. If you want to be certain that no behaviorally targeted advertisements are displayed to you, please do not use or access the services. ";
		t_sharingDisclosureText+="\n\nSome services may include the use of in-game advertisements or brand placement. Such ads or sponsorships will be noted as such within the services. ";
		t_sharingDisclosureText+="\n\nAdditionally, please note that if you 'opt out' it does not mean that you will no longer receive advertising. It just means that the advertising you see displayed will not be customized to you and your interests and may be less relevant to you.";
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,"","",false,0.0f,false);
		float t_panel_width=520.0f;
		// The dialog is 960 high, the node holding the text 848 and each label 843, leaving room
		// above for the title.
		float t_panel_height=960.0f;
		c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,t_panel_width,t_panel_height,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,60.0f,t_panel_width,72.0f,26,30,"CHANGE PRIVACY INSTEAD OF DELETING YOUR ACCOUNT?","hdr",30.0f,16777215,0,0,true,false);
		c_Panel t_daPanel=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,24.0f,480,848,1948,40);
		float t_messageLabel_width=475.0f;
		float t_messageLabel_height=843.0f;
		c_Panel.m_AddMLabelPanel(t_daPanel,0.0f,70.0f,t_messageLabel_width,t_messageLabel_height,30,45,"Interest-Based Advertising \n","hdr",24.0f,16777215,0,5,true,false);
		// Placed 35 below the heading label (105 against 70) so the body text starts under the
		// heading.
		c_Panel.m_AddMLabelPanel(t_daPanel,0.0f,100.0f+5.0f,t_messageLabel_width,t_messageLabel_height,30,50,t_sharingDisclosureText,"hdr",18.0f,16777215,0,5,true,false);
		c_Panel t_proceed_button=c_Panel.m_AddMButtonPanel(t_dialogPanel,0.0f,24.0f,400.0f,90.0f,284,60,"button_blue","click",false,0.0f,true);
		// Inset by 4 on each side (392 = 400 - 8, 82 = 90 - 8), given its own colour and drawn at
		// local z -1 beneath the button label.
		c_Panel.m_AddMSlicedImagePanel(t_proceed_button,4.0f,4.0f,392.0f,82.0f,0,60,"button_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(16711680).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_proceed_button,0.0f,0.0f,400.0f,90.0f,0,60,"Proceed to Account Deletion","hdr",24.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
