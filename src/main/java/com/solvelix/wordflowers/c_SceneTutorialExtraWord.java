/*
 * Runs a tutorial that points a pulsing arrow at the icon bar's extra-words button and explains it
 * in a dialog over a dimmed backdrop. The constructor raises that button above the backdrop after
 * saving its z, makes it touchable and broadcasting, and makes the game board and game buttons 400
 * and 500 untouchable. The tutorial closes when that button sends event 306, when the GOT IT
 * button (id 60) fires, on Enter, or on back. p_Close restores the saved z and the touch states
 * and sets m_done; p_OnUpdate2 then kills the scene once the backdrop's fade-out is finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialExtraWord extends c_AppScene{
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow = null;
	/**
	 * The extra-words button's z before the tutorial raised it to 12; p_Close puts it back.
	 */
	int m_extraWordsZ = 0;
	c_ButtonNode m_extraWordsButton = null;
	c_SceneGame m_gameScene = null;
	c_ButtonNode m_continueButton = null;
	public final c_SceneTutorialExtraWord m_SceneTutorialExtraWord_new(c_SceneGame pScene){
		super.m_AppScene_new("tutorial extra");
		this.m_gameScene = pScene;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMNode(20,true);
		this.m_arrow = this.p_GetMImage(40,true);
		this.m_continueButton = this.p_GetMButton(60,true);
		c_EngineApp.m_AddScene(this);
		this.p_SetSceneZOrder(11);
		// The backdrop starts at 0.3 s; dialog, popup sound and arrow follow at 0.4 s.
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
		c_SoundManager.m_DelaySound("ui_popup",0.4f,0,0,false,0,null,null);
		this.m_arrow.p_FadeIn(0.25f,false).p_Delayed(0.4f);
		c_IconBar.m_IconsTouchable(false);
		this.m_extraWordsButton=c_IconBar.m_GetExtraWordsButton();
		// Saved before the raise below, otherwise p_Close would restore z 12.
		this.m_extraWordsZ=this.m_extraWordsButton.p_GlobalZ2();
		this.m_extraWordsButton.p_GlobalZ(12);
		this.m_extraWordsButton.p_BroadcastEvents2(true);
		this.m_extraWordsButton.p_Touchable2(true);
		// These three are turned back on in p_Close, but only while the game scene still has a
		// scene node.
		this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(400,true).p_Touchable2(false);
		this.m_gameScene.p_GetMButton(500,true).p_Touchable2(false);
		// The arrow keeps pulsing between scale 1.1 and 1.0 until it fades out in p_Close.
		c_PulseAction.m_CreatePulseAction2(this.m_arrow,1,1.1f,1.0f,16777215,393216);
		this.p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialExtraWord m_SceneTutorialExtraWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(this.m_done){
			return false;
		}
		this.m_dialog.p_FadeOut(0.25f,false,false,0);
		this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
		this.m_arrow.p_FadeOut(0.25f,false,false,0);
		// Restores the z saved in the constructor rather than a fixed value.
		this.m_extraWordsButton.p_GlobalZ(this.m_extraWordsZ);
		this.m_extraWordsButton.p_BroadcastEvents2(false);
		this.m_extraWordsButton.p_Touchable2(false);
		if((this.m_gameScene.p_SceneNode())!=null){
			this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			this.m_gameScene.p_GetMButton(400,true).p_Touchable2(true);
			this.m_gameScene.p_GetMButton(500,true).p_Touchable2(true);
		}
		c_IconBar.m_IconsTouchable(true);
		this.m_done=true;
		return false;
	}
	public final boolean p_Done(){
		return this.m_done;
	}
	/**
	 * Closes and consumes back only while open; after closing, back is passed on by returning
	 * false.
	 */
	public final boolean p_OnBack(){
		if(!this.m_done){
			this.p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int pEventCode,c_EventData pData,c_EventData pData1,c_EventData pData2){
		// No m_done check is needed here, because p_Close returns at once when already done.
		if(pEventCode==306 && pData.p_GetInt3()==this.m_extraWordsButton.p_UniqueId()){
			this.p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String pKey){
		// Enter behaves like pressing the GOT IT button, whose id is 60.
		if(pKey.compareTo("enter")==0){
			this.p_OnNodeAction(60,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int pActionId,c_EventData pData,c_EventData pData2){
		if(this.m_done){
			return 0;
		}
		if(pActionId==60){
			this.p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float pDelta){
		if(this.m_done){
			// m_done is set only by p_Close, so the scene is killed only after closing and once
			// the backdrop has no running actions.
			if(!this.m_dialogBg.p_HasActions(0,true)){
				this.p_KillScene();
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel tParentPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(tParentPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		// Dialog node 20 is 444x212, centred by its anchor and hidden until the constructor shows
		// it.
		c_Panel tDialog=c_Panel.m_AddMNodePanel(tParentPanel,0.0f,120.0f,444.0f,212.0f,380,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,444.0f,212.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,444.0f,212.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,444.0f,212.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(tDialog,0.0f,5.0f,440.0f,114.0f,26,30,"Bonus words you find go here and earn \u00a2's!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		// Arrow 40 is anchored at its right-middle, turned 180 degrees and hidden until faded in.
		c_Panel.m_AddMImagePanel(tParentPanel,50.0f,32.0f,70.0f,70.0f,876,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(1.0f,0.5f).p_Rotation(180.0f).p_Visible(false);
		// The GOT IT button gets id 60, the action id p_OnNodeAction and p_OnKeyboardInput check
		// for.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(tDialog,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f),0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
