/*
 * Shows a modal prompt that offers to restore progress from cloud data, and builds it only when
 * cloud data exists and the stored player level is positive. m_Create checks both conditions and
 * then runs the constructor, which builds the panels, animates the dialog in, adds the scene to
 * the foreground and watches two events. Pressing LOAD, or the enter key, applies the cloud data
 * and swaps the dialog for a loading label and spinner. The scene then closes on a watched event
 * or after ten seconds, and p_OnUpdate2 removes it once the background fade-out ends.
 */
package com.solvelix.wordflowers;

class c_SceneCloudDataDialog extends c_AppScene{
	public final c_SceneCloudDataDialog m_SceneCloudDataDialog_new(){
		super.m_AppScene_new("clouddata");
		m_cloudData=c_AppModuleCloudData.m_GetCloudData();
		// Without cloud data the constructor returns before building anything, leaving m_dialog
		// and m_bg null.
		if(m_cloudData==null){
			return this;
		}
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialog=this.p_GetMNode(10,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		this.p_ResizeDialogBg(this.m_bg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(0.4f,256);
		this.m_dialog.p_GetMButton(40,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		this.m_bg.p_FadeIn(0.25f,false);
		c_EngineApp.m_AddForegroundScene(this);
		// m_open counts dialogs on screen; p_OnUpdate2 decrements it when the scene is removed, so
		// the two must stay paired.
		m_open+=1;
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.p_EventWatcher().p_WatchEvent(10062);
		this.p_EventWatcher().p_WatchEvent(10094);
		return this;
	}
	static c_EnJsonObject m_cloudData;
	/**
	 * Static so m_Create can store the level before the constructor runs p_SetupPanels, which
	 * reads it for the level label.
	 */
	static int m_gameLevel;
	static int m_open;
	public static c_AppScene m_Create(){
		c_SceneCloudDataDialog t_s=null;
		m_cloudData=c_AppModuleCloudData.m_GetCloudData();
		if((m_cloudData)==null){
			return null;
		}
		m_gameLevel=c_AppModuleCloudData.m_GetPlayerLevel();
		// A level of zero or below yields no dialog, so scenes built here always show a number in
		// the label.
		if(m_gameLevel<=0){
			return null;
		}
		t_s=new c_SceneCloudDataDialog().m_SceneCloudDataDialog_new();
		return t_s;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=this.p_PortraitPanel();
		c_Panel t_p=null;
		c_Panel t_dp=null;
		t_p=c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.600000f).p_Visible(false);
		t_dp=c_Panel.m_AddMNodePanel(t_pp,0.0f,0.0f,480.0f,448.0f,126,10).p_Visible(false).p_Anchor(0.5f,0.5f).p_Clip(true);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,480.0f,448.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,480.0f,448.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,480.0f,448.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_p=c_Panel.m_AddMLabelPanel(t_dp,0.0f,24.0f,480.0f,52.0f,26,20,"RESTORE DATA","hdr",44.0f,16777215,0,0,false,false);
		t_p=c_Panel.m_AddMButtonPanel(t_dp,5.0f,5.0f,60.0f,60.0f,1266,60,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMImagePanel(t_dp,48.0f,88.0f,96.0f,96.0f,10,50,"button_cloud",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.800000f).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_dp,160.0f,108.0f,276.0f,56.0f,10,30,"Load your progress\nfrom iCloud?","hdr",28.0f,16777215,0,1,true,false).p_Anchor(0.5f,0.5f);
		String t_levelS="";
		if(c_SceneCloudDataDialog.m_gameLevel>-1){
			// The number gets grouped digits from the comma formatter, for example 12345 becoming
			// "LEVEL 12,345".
			t_levelS="LEVEL "+c_Util.m_GetNumCommaString(c_SceneCloudDataDialog.m_gameLevel);
		}else{
			t_levelS="LEVEL ";
		}
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,204.0f,300.0f,110.0f,26,70,"dialog_panel_black",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Alpha2(0.500000f);
		t_p=c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,372.0f,28.0f,30,80,t_levelS,"hdr",28.0f,16777215,0,0,true,false).p_Anchor(0.5f,0.5f);
		// Node 40 is the LOAD button; the constructor, p_OnNodeAction and p_OnKeyboardInput all
		// refer to it by this id.
		t_p=c_Panel.m_AddMButtonPanel(t_dp,0.0f,28.0f,226.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,226.0f,80.0f,0,40,"LOAD","hdr",30.0f,16777215,0,0,false,false);
		// The loading label (100) and spinner (110) hang off the portrait panel, not the dialog
		// node, so they stay visible after the dialog shrinks out during a load.
		t_p=c_Panel.m_AddMLabelPanel(t_pp,0.0f,-26.0f,200.0f,32.0f,126,100,"Loading...","hdr",28.0f,16777215,0,0,false,false).p_Visible(false).p_Anchor(0.5f,0.5f).p_Visible(false);
		t_p=c_Panel.m_AddMImagePanel(t_pp,0.0f,26.0f,64.0f,64.0f,126,110,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f).p_Visible(false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	boolean m_done;
	/**
	 * Seconds left before the dialog closes itself after LOAD; while it is above zero it also
	 * blocks a second LOAD and tells p_OnEvent that a load is in progress.
	 */
	float m_applyTimer;
	c_SceneCloudDataDialog(){
		m_dialog=null;
		m_bg=null;
		m_done=false;
		m_applyTimer=0.0f;
	}
	@Override public final boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public final int p_Close(){
		// The m_done guard makes repeated calls harmless, for example when a watched event arrives
		// after the timer already closed the dialog.
		if(!m_done){
			m_done=true;
			this.m_dialog.p_ShrinkOut(0.250000f,0);
			this.m_dialog.p_FadeOut(0.250000f,false,false,0);
			this.m_bg.p_FadeOut(0.250000f,false,false,0);
			this.p_GetMLabel(100,true).p_FadeOut(0.250000f,false,false,0);
			this.p_GetMImage(110,true).p_FadeOut(0.250000f,false,false,0);
		}
		return 0;
	}
	@Override public final int p_OnNodeAction(int t_nodeId,c_EventData t_eventActionData,c_EventData t_eventTouchData){
		if(!m_done){
			// The timer check stops a second press or the enter key from applying the cloud data
			// twice.
			if(t_nodeId==40 && m_applyTimer<=0.0f){
				c_AppModuleCloudData.m_ApplyCloudData();
				// Item 167 records the choice: 1 after LOAD, 2 after the close button.
				c_AppData.m_SetItem(167,1);
				m_applyTimer=10.0f;
				this.m_dialog.p_ShrinkOut(0.250000f,0);
				this.m_dialog.p_FadeOut(0.250000f,false,false,0);
				this.p_GetMLabel(100,true).p_FadeIn(0.250000f,false);
				this.p_GetMImage(110,true).p_Spinner(1.0f);
				this.p_GetMImage(110,true).p_FadeIn(0.150000f,false);
			}else{
				// Node 60 is the red X button; any other node id is ignored.
				if(t_nodeId==60){
					c_AppData.m_SetItem(167,2);
					this.p_Close();
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Removal waits until the background fade started in p_Close has finished, so the 0.25
			// s animation can play out.
			if(!this.m_bg.p_HasActions(0,true)){
				c_SceneCloudDataDialog.m_open-=1;
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(this.m_applyTimer>0.0f){
			this.m_applyTimer-=t_dt;
			// This is the fallback: if no watched event closes the dialog within 10 seconds of
			// LOAD, it closes itself.
			if(this.m_applyTimer<=0.0f){
				this.p_Close();
			}
		}
		return 0;
	}
	@Override public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	@Override public final boolean p_OnKeyboardInput(String t_key){
		// Enter is routed through p_OnNodeAction as a LOAD press, so the same m_done and timer
		// guards apply.
		if(t_key.compareTo("enter")==0){
			this.p_OnNodeAction(40,null,null);
		}
		return false;
	}
	@Override public final int p_OnEvent(int t_eventId,c_EventData t_eventActionData,c_EventData t_eventTouchData,c_EventData t_eventG)
	{
		// Event 10062 matters only during a load. If the loaded data version is 0, finished
		// tutorials are skipped and a main scene is created before the dialog closes; otherwise
		// the dialog stays open until the timer runs out. Event 10094 always closes it, and any
		// other id is ignored.
		if(t_eventId==10062){
			if(m_applyTimer>0.0f){
				if(c_AppModuleCloudData.m_GetLoadedDataVersion()==0){
					c_AppData.m_SkipFinishedTutorials();
					c_SceneMain.m_Create(false,false);
				}else{
					return 0;
				}
			}else{
				return 0;
			}
		}else if(t_eventId!=10094){
			return 0;
		}
		this.p_Close();
		return 0;
	}
	@Override public final int p_OnDestroy(){
		return 0;
	}
}
