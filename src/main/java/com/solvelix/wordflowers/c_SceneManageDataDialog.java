/*
 * Shows a modal dialog of ad opt-out instructions, with a close button and a button that starts
 * account deletion. The dialog follows the same life cycle as the other modal dialogs: the panels
 * are built and looked up, it fades and bloops in, and it registers as a foreground scene. Link
 * tags in the body text report string events that are mapped to web pages opened in the browser.
 * Closing sets m_done, which blocks further input. The scene is removed only after the backdrop's
 * fade-out actions have ended.
 */
package com.solvelix.wordflowers;

class c_SceneManageDataDialog extends c_AppScene
{
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	/**
	 * Set once by p_Close; after that every node action is ignored and p_OnUpdate2 waits for
	 * removal.
	 */
	boolean m_done;
	public c_SceneManageDataDialog(){
		this.m_dialogBg = null;
		this.m_dialog = null;
		this.m_done = false;
	}
	public final c_SceneManageDataDialog m_SceneManageDataDialog_new(){
		super.m_AppScene_new("managedata");
		p_SetupPanels();
		p_AutoGenScene();
		// The backdrop here has id 0 and the dialog id 10, matching the panels added in
		// p_SetupPanels.
		this.m_dialogBg = p_GetMRectangle(0,true);
		this.m_dialog = p_GetMNode(10,true);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
		this.m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	/**
	 * Idempotent, so repeated back presses or close taps do not restart the fade and shrink
	 * actions.
	 */
	public final int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Node 20 (the close button) falls straight through to p_Close. Node 60 opens account deletion
	 * and then also closes. Node 50 launches a link without closing. Any other id does nothing.
	 */
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_event,c_EventData t_sender){
		if(this.m_done){
			return 0;
		}
		if(t_nodeId!=20){
			if(t_nodeId==50){
				// Only string events carry a link name; any other event on the text label is
				// ignored.
				if(t_event.p_IsString()){
					String t_type=t_event.p_GetString3();
					String t_url="";
					if(t_type.compareTo("apple")==0){
						t_url="https://support.apple.com/en-us/HT202074";
					}else{
						if(t_type.compareTo("youradchoices")==0){
							t_url="http://www.youradchoices.com";
						}else{
							if(t_type.compareTo("networkadvertising")==0){
								t_url="http://www.networkadvertising.org";
							}else{
								// An unrecognised link name returns here, so the browser is never
								// launched with an empty URL.
								return 0;
							}
						}
					}
					c_Util.m_LaunchBrowser(t_url);
				}
				return 0;
			}
			if(t_nodeId==60){
				// The deletion module is opened before p_Close, so the dialog fades out behind
				// whatever that module shows.
				bb_app_module_account_deletion.g_AccountDeletionModule.p_Open3();
			}else{
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	/**
	 * The scene waits to remove itself until the backdrop has no running actions, so its 0.25s
	 * fade-out can finish first.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done && !this.m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// The body text is built by concatenation, and each part after the first begins with its
		// own newlines for paragraph breaks.
		String t_manageDataText="Consumers may opt out of receiving interest-based ads in our services for mobile applications by following these steps: \n";
		// The @apple, @youradchoices and @networkadvertising tokens in the inline tags match the
		// strings p_OnNodeAction tests for node 50.
		t_manageDataText=t_manageDataText+"\nFor iOS devices running iOS 8 or higher, go to Settings > Select Privacy > Select Advertising > Enable the 'Limit Ad Tracking' setting. Our services do not support earlier versions of iOS. Additional instructions are available on {#00FFFF @apple U1}Apple's support site{@}.";
		t_manageDataText=t_manageDataText+"\n\nExampleSoft may display to you behaviorally targeted advertising. If you wish to 'opt out' of certain targeted advertising, please visit {#00FFFF @youradchoices U1}www.youradchoices.com{@} and/or {#00FFFF @networkadvertising U1}www.networkadvertising.org{@}. Please note that the links above may not reach all ExampleSoft's advertising partners and certain behaviorally targeted advertising may still be displayed to you. If you want to be certain that no behaviorally targeted advertisements are displayed to you, please do not use or access the services. ";
		t_manageDataText=t_manageDataText+"\n\nSome services may include the use of in-game advertisements or brand placement. Such ads or sponsorships will be noted as such within the services. ";
		t_manageDataText=t_manageDataText+"\n\nAdditionally, please note that if you 'opt out' it does not mean that you will no longer receive advertising. It just means that the advertising you see displayed will not be customized to you and your interests and may be less relevant to you.";
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,520.0f,960.0f,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,520.0f,960.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,520.0f,960.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,520.0f,960.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,20.0f,520.0f,72.0f,26,30,"OPT-OUT STEPS","hdr",36.0f,16777215,0,0,true,false);
		c_Panel t_content=c_Panel.m_AddMNodePanel(t_dialog,0.0f,24.0f,480.0f,848.0f,1948,40);
		c_Panel.m_AddMLabelPanel(t_content,0.0f,0.0f,475.0f,843.0f,30,45,"Interest-Based Advertising \n","hdr",24.0f,16777215,0,5,true,false);
		// The body label has id 50, so its link events arrive at p_OnNodeAction as node 50. It
		// sits 35 units below the heading in the same content node.
		c_Panel.m_AddMLabelPanel(t_content,0.0f,35.0f,475.0f,843.0f,30,50,t_manageDataText,"hdr",18.0f,16777215,0,5,true,false);
		// Placed at y 848, below the 848-unit-high content node, so it does not overlap the text.
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,848.0f,400.0f,90.0f,24,60,"button_apple","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,400.0f,90.0f,0,60,"DELETE ACCOUNT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
