/*
 * Shows a modal dialog after an account deletion. The constructor builds the layout, finds the dim
 * background and dialog nodes, starts the colour and pop-in animations, fades in the background,
 * and registers itself as a foreground scene. Action 70 replaces the labels with the deletion
 * module's response status and text, then hides its button.
 */
package com.solvelix.wordflowers;

class c_SceneAccountDeletionConfirmation extends c_AppScene{
	String m_deletedText="";
	boolean m_showBottomText=false;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	boolean m_done=false;
	public final c_SceneAccountDeletionConfirmation m_SceneAccountDeletionConfirmation_new(String t_deletedText,boolean t_showBottomText){
		super.m_AppScene_new("deleteconfirmation");
		m_deletedText=t_deletedText;
		m_showBottomText=t_showBottomText;
		p_SetupPanels();
		p_AutoGenScene();
		// Both nodes are created hidden in SetupPanels and are revealed by the fade and bloop
		// actions below.
		m_dialogBg=p_GetMRectangle(0,true);
		m_dialog=p_GetMNode(10,true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	/**
	 * Returns false for back presses, so the dialog does not close itself.
	 */
	public final boolean p_OnBack(){
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_event,c_EventData t_data){
		if(m_done==true){
			return 0;
		}
		if(t_action==70){
			p_GetMLabel(30,true).p_Text2("Status: "+String.valueOf(bb_app_module_account_deletion.g_AccountDeletionModule.p_ResponseStatus()));
			p_GetMLabel(50,true).p_Text2(bb_app_module_account_deletion.g_AccountDeletionModule.p_ResponseText());
			c_BaseNode t_accept=p_GetMButton(70,true);
			t_accept.p_Visible(false);
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_SetupPanels(){
		String t_headerFont="hdr";
		c_Panel t_portPanel=p_PortraitPanel();
		// A taller dialog of 400 leaves room for the bottom note; otherwise it is 300.
		float t_h=(float)bb_enif.g_EnIf2(m_showBottomText,400,300);
		// A full-screen 640x1200 dimming rectangle at 0.9 alpha.
		c_Panel.m_AddMRectanglePanel(t_portPanel,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.9f).p_Visible(false);
		c_Panel t_mainContainerPanel=c_Panel.m_AddMNodePanel(t_portPanel,0.0f,0.0f,520.0f,t_h,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		// Base, overlay and outline images stack through LocalZ -2, -1 and default.
		c_Panel.m_AddMSlicedImagePanel(t_mainContainerPanel,0.0f,0.0f,520.0f,t_h,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_mainContainerPanel,0.0f,0.0f,520.0f,t_h,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_mainContainerPanel,0.0f,0.0f,520.0f,t_h,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel t_contentPanel=c_Panel.m_AddMNodePanel(t_mainContainerPanel,0.0f,24.0f,520.0f,t_h,1948,40);
		float t_messageH=200.0f;
		if(m_showBottomText==true){
			c_Panel.m_AddMLabelPanel(t_mainContainerPanel,0.0f,40.0f,480.0f,72.0f,26,30,"ACCOUNT DELETED",t_headerFont,36.0f,16777215,0,0,true,false);
			// The deleted text is joined directly to the restart message, so it must carry its own
			// trailing spacing.
			c_Panel.m_AddMLabelPanel(t_contentPanel,10.0f,160.0f,480.0f,t_messageH,26,50,m_deletedText+"Please close and restart Wordscapes In Bloom for a fresh experience!",t_headerFont,24.0f,16777215,0,5,true,false);
			String t_bottomText="Note: Account data can take up to 14 days to be completely removed from the server.";
			c_Panel.m_AddMLabelPanel(t_contentPanel,0.0f,0.0f,460.0f,110.0f,28,60,t_bottomText,t_headerFont,18.0f,16777215,0,1,true,false);
		}else{
			c_Panel.m_AddMLabelPanel(t_contentPanel,0.0f,110.0f,480.0f,72.0f,26,30,m_deletedText,t_headerFont,30.0f,16777215,0,0,true,false);
			float t_textY=190.0f;
			c_Panel.m_AddMLabelPanel(t_contentPanel,0.0f,t_textY,480.0f,t_messageH,26,50,"Please close and restart Wordscapes In Bloom for a fresh experience!",t_headerFont,24.0f,16777215,0,3,true,false);
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
