/*
 * Asks the player to confirm permanent account deletion, lists what will be lost, and offers
 * CANCEL and DELETE buttons. Setup, entrance effects and foreground registration follow the same
 * sequence as the other deletion dialogs. CANCEL, the red-x, the background and the back key all
 * reopen the settings dialog. DELETE asks the account deletion module to delete the account and
 * closes without opening another scene here. p_Close only marks the scene done and starts the
 * fade-outs; p_OnUpdate2 removes the scene when the background fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneAccountDeletionRequest extends c_AppScene{
	public final c_SceneAccountDeletionRequest m_SceneAccountDeletionRequest_new(){
		super.m_AppScene_new("deleterequest");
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
	 * The m_done guard keeps the fade-outs and the sound from starting twice if close is reached
	 * from more than one path.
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
		new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
		p_Close();
		return true;
	}
	@Override
	public final int p_OnNodeAction( int t_action,c_EventData t_data,c_EventData t_data2 ){
		if(m_done){
			return 0;
		}
		// 20 is the red-x id, 60 belongs to the CANCEL button and its label, and 0 to the
		// full-screen button behind the dialog.
		if(t_action==20 || t_action==60 || t_action==0){
			new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
			p_Close();
		}else{
			// 70: the DELETE button
			if(t_action==70){
				// The request goes to the shared module instance. This scene then only starts its
				// own fade-out and does not wait for any outcome.
				bb_app_module_account_deletion.g_AccountDeletionModule.p_DeleteAccount();
				p_Close();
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
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,"","",false,0.0f,false);
		float t_panel_width=520.0f;
		float t_panel_height=730.0f;
		c_Panel t_dialogPanel=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,t_panel_width,t_panel_height,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogPanel,0.0f,0.0f,t_panel_width,t_panel_height,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialogPanel,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(t_dialogPanel,0.0f,60.0f,t_panel_width,72.0f,26,30,"DELETE YOUR ACCOUNT?","hdr",36.0f,16777215,0,0,true,false);
		c_Panel t_daPanel=c_Panel.m_AddMNodePanel(t_dialogPanel,0.0f,24.0f,480,618,1948,40);
		float t_messageLabel_width=475.0f;
		c_Panel.m_AddMLabelPanel(t_daPanel,10.0f,80.0f,t_messageLabel_width,200.0f,26,50,"Deleting your account will remove your current level progress and all earned or purchased content including: \n","hdr",24.0f,16777215,0,5,true,false);
		// Each list row pairs a dash at x -160 with a word at x 0, both on the same y.
		float t_indent=-160.0f;
		float t_coinsoffsetY=200.0f;
		c_Panel.m_AddMLabelPanel(t_daPanel,t_indent,t_coinsoffsetY,120.0f,30.0f,26,52,"-","hdr",24.0f,16777215,0,2,true,false);
		c_Panel.m_AddMLabelPanel(t_daPanel,0.0f,t_coinsoffsetY,120.0f,30.0f,26,53,"Coins","hdr",24.0f,16777215,0,1,true,false);
		// Rows are 30 apart: Coins at 200, Hints at 230, Bees at 260.
		float t_hintsoffsetY=t_coinsoffsetY+30.0f;
		c_Panel.m_AddMLabelPanel(t_daPanel,t_indent,t_hintsoffsetY,120.0f,30.0f,26,54,"-","hdr",24.0f,16777215,0,2,true,false);
		c_Panel.m_AddMLabelPanel(t_daPanel,0.0f,t_hintsoffsetY,120.0f,30.0f,26,55,"Hints","hdr",24.0f,16777215,0,1,true,false);
		float t_beesoffsetY=t_hintsoffsetY+30.0f;
		c_Panel.m_AddMLabelPanel(t_daPanel,t_indent,t_beesoffsetY,120.0f,30.0f,26,56,"-","hdr",24.0f,16777215,0,2,true,false);
		c_Panel.m_AddMLabelPanel(t_daPanel,0.0f,t_beesoffsetY,120.0f,30.0f,26,57,"Bees","hdr",24.0f,16777215,0,1,true,false);
		c_Panel.m_AddMRectanglePanel(t_daPanel,0.0f,140.0f,t_panel_width,160.0f,28,51,12597547).p_Alpha2(0.6f).p_Visible(true);
		c_Panel.m_AddMLabelPanel(t_daPanel,10.0f,80.0f,t_messageLabel_width,200.0f,28,51,"\n\nContinuing will PERMANENTLY delete your account data and game progress.\nWordscapes In Bloom will need to be restarted.","hdr",24.0f,16777215,0,5,true,false);
		float t_button_width=200.0f;
		// CANCEL and DELETE sit symmetrically at x -120 and 120, each 200 wide.
		c_Panel t_cancelButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,-120.0f,24.0f,t_button_width,90.0f,284,60,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_cancelButton,0.0f,0.0f,t_button_width,90.0f,0,60,"CANCEL","hdr",24.0f,16777215,0,0,false,false);
		c_Panel t_deleteButton=c_Panel.m_AddMButtonPanel(t_dialogPanel,120.0f,24.0f,t_button_width,90.0f,284,70,"button_blue","click",false,0.0f,true);
		// Inset by 4: width 200 - 8 = 192, height 80 + 2 = 82, given its own colour and drawn at
		// local z -1 under the DELETE label.
		c_Panel.m_AddMSlicedImagePanel(t_deleteButton,4.0f,4.0f,t_button_width-8.0f,80.0f+2.0f,0,70,"button_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(16711680).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_deleteButton,0.0f,0.0f,t_button_width,90.0f,0,70,"DELETE","hdr",24.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
