/*
 * Shows a "Signing in..." strip with a spinner while an Apple account connect runs, then fades out
 * and removes itself. p_OnUpdate2 steps through states: 1 waits 0.3 after construction, then 2
 * calls m_Connect and waits while m_GetConnecting, m_GetClientUpdating or m_GetRemoteDirty reports
 * true, for up to 60. After that, the session restarts only if the account is connected. The panel
 * layout is held in the static m_reuseablePanels map shared by all instances, and m_dialogOpen
 * counts instances between construction and p_OnDestroy.
 */
package com.solvelix.wordflowers;

class c_SceneAppleConnectDialog extends c_AppScene{
	boolean m_done;
	int m_state;
	float m_timer;
	public c_SceneAppleConnectDialog(){
		m_done=false;
		m_state=0;
		m_timer=.0f;
	}
	static c_IntMap4 m_reuseablePanels;
	public final c_IntMap4 p_GetReusablePanels(){
		return m_reuseablePanels;
	}
	static int m_dialogOpen;
	public final c_SceneAppleConnectDialog m_SceneAppleConnectDialog_new(){
		super.m_AppScene_new("apple");
		m_dialogOpen+=1;
		// When offline, a message dialog is shown instead and the scene is killed before any
		// panels are built.
		if(!c_Reachability.m_IsOnline()){
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1,-1,-1);
			this.m_done=true;
			c_EngineApp.m_KillScene(this);
			return this;
		}
		p_UseReusablePanels();
		p_AutoGenScene();
		c_BaseNode t_bg=p_GetMSlicedImage(100,false);
		t_bg.p_CanParseTouch2(true);
		t_bg.p_FadeIn(.25f,false);
		p_ResizeDialogBg(p_GetMRectangle(1,false));
		p_GetMRectangle(1,false).p_FadeIn(.25f,false);
		c_SpinnerAction.m_CreateSpinnerAction(p_GetMImage(120,true),1.0f,-1);
		c_EngineApp.m_AddForegroundScene(this);
		this.m_state=1;
		return this;
	}
	/**
	 * Back is swallowed without closing, so the dialog cannot be dismissed while signing in.
	 */
	public final boolean p_OnBack(){
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(p_GetMRectangle(1,false));
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		if(this.m_done){
			if(!p_GetMRectangle(1,false).p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// m_timer is never reset, so the 60 limit in state 2 counts from construction, the 0.3
		// delay included.
		this.m_timer+=t_elapsed;
		if(this.m_state==1){
			if(this.m_timer>=.3f){
				this.m_state=2;
				c_AccountApple.m_Connect();
			}
		}else{
			if(this.m_state==2){
				// Keep waiting while the sign-in is busy, up to 60 seconds
				if((c_AccountApple.m_GetConnecting() || c_Account.m_GetClientUpdating() || c_Account.m_GetRemoteDirty()) && this.m_timer<60.0f){
					return 0;
				}
				// A timeout or a failed connect also closes the dialog, just without a restart.
				if(c_AccountApple.m_GetConnected()){
					c_AppMain.m_RestartSession();
				}
				this.m_state=0;
				this.m_done=true;
			}
		}
		if(this.m_done){
			p_GetMSlicedImage(100,false).p_FadeOut(.25f,false,false,0);
			p_GetMRectangle(1,false).p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final int p_SetupReusablePanels(){
		c_Panel t_p=p_PortraitPanel();
		c_Panel t_overlay=c_Panel.m_AddMRectanglePanel(t_p,.0f,.0f,640.0f,1200.0f,0,1,0);
		t_overlay.p_Alpha2(.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_p,.0f,.0f,640.0f,960.0f,0,2,"","",false,0.0f,false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_p,.0f,-30.0f,640.0f,200.0f,70,100,"strip",0,.5f,.5f,1.0f,1.0f,16777215);
		t_dialog.p_Color2(25002).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,.0f,-42.0f,400.0f,32.0f,126,110,"Signing in...","hdr",32.0f,16777215,-1,0,false,false);
		c_Panel.m_AddMImagePanel(t_dialog,.0f,26.0f,64.0f,64.0f,126,120,"spinner",-1,.5f,.5f,1.0f,1.0f);
		p_SizeToScreen(.0f);
		return 0;
	}
}
