/*
 * Shows a modal prompt for a new app version as a foreground scene, with an update button and a
 * close button. The constructor records the offered update version, builds and animates the
 * dialog, and increments a static count of open dialogs. p_Close starts the exit fades once, and
 * p_OnUpdate2 removes the scene and decrements the count when the background fade finishes. Button
 * 40 or the enter key calls c_AppMain.m_UpdateApp before closing, and button 70 just closes.
 */
package com.solvelix.wordflowers;

class c_SceneUpdateDialog extends c_AppScene{
	c_BaseNode m_dialog = null;
	c_RectangleNode m_bg = null;
	boolean m_done = false;
	/**
	 * Count of dialogs created but not yet removed; m_IsOpen reports whether any is showing.
	 */
	static int m_open;
	public static boolean m_IsOpen(){
		return m_open>0;
	}
	public final c_SceneUpdateDialog m_SceneUpdateDialog_new(){
		super.m_AppScene_new("update");
		// A positive update version is saved in app data item 109; zero or less leaves that item
		// unchanged.
		int t_version = c_Account.m_GetUpdateVersion();
		if(t_version>0){
			c_AppData.m_SetItem(109,t_version);
		}
		c_ImageManager.m_PreloadImage("icon",true,true);
		this.p_SetupPanels();
		this.p_AutoGenScene();
		// Ids 10 and 1 are the dialog and background panels from p_SetupPanels. Id 40 is the
		// update button and id 50 the sunburst image that is rotated.
		this.m_dialog = this.p_GetMNode(10,true);
		this.m_bg = this.p_GetMRectangle(1,true);
		this.p_ResizeDialogBg(this.m_bg);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(.10f,16777215);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(.4f,256);
		c_ButtonNode t_btn = this.m_dialog.p_GetMButton(40,true);
		t_btn.p_Bloop(.4f,256).p_Delayed(.2f);
		this.m_bg.p_FadeIn(.25f,false);
		c_ImageNode t_icon = this.p_GetMImage(50,true);
		c_RotationAction.m_CreateRotationAction2(t_icon,-20.0f,1.0f,65536);
		c_EngineApp.m_AddForegroundScene(this);
		c_SceneUpdateDialog.m_open+=1;
		return this;
	}
	/**
	 * Guarded by m_done, so repeated calls start the fades only once.
	 */
	public final int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_ShrinkOut(.25f,0);
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	/**
	 * Enter acts like pressing the update button, and the key is still reported as unhandled.
	 */
	public final boolean p_OnKeyboardInput(String t_c){
		if(t_c.compareTo("enter")==0){
			this.p_OnNodeAction(40,null,null);
		}
		return false;
	}
	/**
	 * Ignored once closing has begun. Action 40 updates and then closes, 70 (the red X panel) only
	 * closes, and any other id is ignored.
	 */
	public final int p_OnNodeAction(int t_action,c_EventData t_sender,c_EventData t_data){
		if(this.m_done){
			return 0;
		}
		if(t_action==40){
			c_AppMain.m_UpdateApp();
		}else{
			if(t_action!=70){
				return 0;
			}
		}
		this.p_Close();
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Waits for the background fade begun in p_Close, so the open count drops only after
			// the dialog has faded away.
			if(!this.m_bg.p_HasActions(0,true)){
				c_SceneUpdateDialog.m_open-=1;
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_global = this.p_PortraitPanel();
		c_Panel t_bg = c_Panel.m_AddMRectanglePanel(t_global,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_bg.p_Alpha2(.6f);
		t_bg.p_Visible(false);
		c_Panel t_dialog = c_Panel.m_AddMNodePanel(t_global,0.0f,0.0f,460.0f,530.0f,126,10);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(.5f,.5f);
		t_dialog.p_Clip(true);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,530.0f,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,530.0f,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,460.0f,530.0f,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,24.0f,470.0f,52.0f,26,20,"NEW VERSION","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_closeBtn = c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1266,70,"redx","click",false,.5f,false);
		t_closeBtn.p_Anchor(.5f,.5f);
		c_Panel.m_AddMRoundedImagePanel(t_dialog,0.0f,104.0f,200.0f,200.0f,26,60,"icon",-1,.15f,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_dialog,0.0f,-66.0f,540.0f,540.0f,26,50,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(.8f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,332.0f,470.0f,70.0f,26,30,"Update now to access\ncool, new features!","hdr",28.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		// The update button's label panel shares id 40 with the button itself.
		c_Panel t_btn = c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,226.0f,80.0f,28,40,"button_blue","click",false,.0f,true);
		t_btn.p_Visible(false);
		t_btn.p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,226.0f,80.0f,0,40,"UPDATE","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
