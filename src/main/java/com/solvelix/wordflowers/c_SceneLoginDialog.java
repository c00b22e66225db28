/*
 * Builds and runs a modal sign-in dialog with Facebook and Apple buttons over a dimmed backdrop.
 * The constructor builds the panels, looks up the generated nodes, starts the entrance animations
 * and registers the scene as a foreground scene. Each update polls the live Facebook and Apple
 * connection state and rewrites a button's label and lock state only when that state has changed.
 * Closing sets m_done, which stops all further input and polling. The scene then stays alive until
 * the backdrop's fade-out actions finish, and only then removes itself.
 */
package com.solvelix.wordflowers;

class c_SceneLoginDialog extends c_AppScene
{
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	c_ButtonNode m_facebookButton;
	c_ButtonNode m_appleButton;
	/**
	 * Set once by p_Close and never cleared, so the closing animations run only once and later
	 * taps are ignored.
	 */
	boolean m_done;
	/**
	 * Cached copies of the last connection state written to each button, compared against the live
	 * state to detect changes.
	 */
	boolean m_facebookConnected;
	boolean m_facebookConnecting;
	boolean m_appleConnected;
	boolean m_appleConnecting;
	public c_SceneLoginDialog(){
		this.m_dialog = null;
		this.m_bg = null;
		this.m_facebookButton = null;
		this.m_appleButton = null;
		this.m_done = false;
		this.m_facebookConnected = false;
		this.m_facebookConnecting = false;
		this.m_appleConnected = false;
		this.m_appleConnecting = false;
	}
	public final c_SceneLoginDialog m_SceneLoginDialog_new(){
		super.m_AppScene_new("login");
		p_SetupPanels();
		p_AutoGenScene();
		// The node lookups must follow p_AutoGenScene, because they find nodes by the ids given in
		// p_SetupPanels (10 for the dialog, 1 for the backdrop).
		this.m_dialog = p_GetMNode(10,true);
		this.m_bg = p_GetMRectangle(1,true);
		p_ResizeDialogBg(this.m_bg);
		this.m_bg.p_FadeIn(0.25f,false);
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
		this.m_facebookButton = p_GetMButton(13,true);
		// Staggers the button entrances: with a Facebook button, Apple bloops at 0.2s after
		// Facebook at 0.1s; without one, Apple starts at 0.1s.
		float t_time=0.1f;
		if(this.m_facebookButton!=null){
			this.m_facebookButton.p_Bloop(0.4f,512).p_Delayed(0.1f);
			t_time=0.2f;
		}
		this.m_appleButton = p_GetMButton(14,true);
		if(this.m_appleButton!=null){
			this.m_appleButton.p_Bloop(0.4f,512).p_Delayed(t_time);
		}
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	/**
	 * Starts the fade and shrink but does not remove the scene; p_OnUpdate2 removes it once the
	 * backdrop's actions are done.
	 */
	public final int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	/**
	 * Node 13 toggles Facebook (disconnect if connected, else open the connect dialog), node 14
	 * does the same for Apple, and node 11 closes; taps are ignored while a sign-in is already in
	 * progress.
	 */
	public final int p_OnNodeAction(int t_nodeId,c_EventData t_event,c_EventData t_sender){
		if(this.m_done){
			return 0;
		}
		if(t_nodeId==13){
			if(!c_Facebook.m_GetConnecting()){
				if(c_Facebook.m_GetConnected()){
					c_AccountFacebook.m_Disconnect();
				}else{
					new c_SceneFacebookConnectDialog().m_SceneFacebookConnectDialog_new();
				}
			}
		}else{
			if(t_nodeId==14){
				if(!c_AppleSignIn.m_Connecting2()){
					if(c_AppleSignIn.m_Connected()){
						c_AccountApple.m_Disconnect();
					}else{
						new c_SceneAppleConnectDialog().m_SceneAppleConnectDialog_new();
					}
					// Refreshes the Apple label at once instead of waiting for the next update;
					// the Facebook branch relies on the next p_OnUpdate2 instead.
					p_UpdateApple();
				}
			}else{
				if(t_nodeId==11){
					p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	/**
	 * After closing, polling stops and the scene only waits for the backdrop fade to finish before
	 * removing itself.
	 */
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.m_bg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		p_UpdateFacebook();
		p_UpdateApple();
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// Full-screen backdrop at 60% alpha, id 1, hidden until the constructor fades it in.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,500.0f,360.0f,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,500.0f,360.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,500.0f,360.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,500.0f,360.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1266,11,"redx2","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,24.0f,520.0f,50.0f,24,12,"SIGN IN","hdr",44.0f,16777215,0,0,true,false).p_Anchor(0.5f,0.5f);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,92.0f,450.0f,90.0f,24,13,"button_facebook_login","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_btn,32.0f,0.0f,36.0f,36.0f,14,13,"icon_facebook",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(true);
		c_Panel.m_AddMLabelPanel(t_btn,84.0f,0.0f,450.0f,28.0f,14,13,"Sign in with Facebook","hdr",28.0f,16777215,0,1,false,false).p_Visible(true);
		c_Panel.m_AddMSlicedImagePanel(t_btn,0.0f,0.0f,450.0f,90.0f,0,13,"button_gloss_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_BaseHeight2(238);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Looks up the button again on every call and skips it when absent, so a layout without node
	 * 14 needs no special handling.
	 */
	public final int p_UpdateApple(){
		c_ButtonNode t_button=p_GetMButton(14,true);
		// Change detection: both cached flags start false, so a disconnected, idle account causes
		// no rewrite and the label set up in p_SetupPanels stays.
		if(t_button!=null && (this.m_appleConnected!=c_AppleSignIn.m_Connected() || this.m_appleConnecting!=c_AppleSignIn.m_Connecting2())){
			this.m_appleConnected=c_AppleSignIn.m_Connected();
			c_LabelNode t_label=null;
			String t_message="";
			this.m_appleConnecting=c_AppleSignIn.m_Connecting2();
			// Connecting takes priority over connected, and the button is locked so it cannot be
			// tapped again mid-sign-in.
			if(this.m_appleConnecting){
				t_button.p_Locked2(true);
				t_label=t_button.p_GetMLabel(14,false);
				t_message="Signing in...";
			}else{
				boolean t_=this.m_appleConnected;
				t_button.p_Locked2(false);
				t_label=t_button.p_GetMLabel(14,false);
				if(t_){
					t_message="Sign out of Apple";
				}else{
					t_message="Sign in with Apple";
				}
			}
			t_label.p_Text2(t_message);
		}
		return 0;
	}
	public final int p_UpdateFacebook(){
		c_ButtonNode t_button=p_GetMButton(13,true);
		// Example: tapping sign-in sets connecting to true, so the next update locks the button
		// and shows "Signing in..."; when connected becomes true and connecting false, it unlocks
		// and shows "Sign out of Facebook".
		if(t_button!=null && (this.m_facebookConnected!=c_Facebook.m_GetConnected() || this.m_facebookConnecting!=c_Facebook.m_GetConnecting())){
			this.m_facebookConnected=c_Facebook.m_GetConnected();
			c_LabelNode t_label=null;
			String t_message="";
			this.m_facebookConnecting=c_Facebook.m_GetConnecting();
			if(this.m_facebookConnecting){
				t_button.p_Locked2(true);
				t_label=t_button.p_GetMLabel(13,false);
				t_message="Signing in...";
			}else{
				boolean t_=this.m_facebookConnected;
				t_button.p_Locked2(false);
				t_label=t_button.p_GetMLabel(13,false);
				if(t_){
					t_message="Sign out of Facebook";
				}else{
					t_message="Sign in with Facebook";
				}
			}
			t_label.p_Text2(t_message);
		}
		return 0;
	}
}
