/*
 * Runs a tutorial that points an arrow at the game scene's hint button 504 and explains in a
 * dialog that it picks which letter to reveal. Unlike the other tutorials it is added as a
 * foreground scene and later removed as one. The constructor raises the hint button, makes it
 * touchable and broadcasting, and disables the game board and icon bar touches; p_UpdateArrows
 * places the arrow beside the button and runs again on resize. The tutorial closes when the hint
 * button sends event 306, on the GOT IT button (id 60), on Enter, or on back, and p_OnUpdate2
 * removes the scene once the backdrop's fade-out is finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialHintDirected extends c_AppScene{
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_ImageNode m_arrow = null;
	c_SceneGame m_gameScene = null;
	c_ButtonNode m_hintButton = null;
	public final c_SceneTutorialHintDirected m_SceneTutorialHintDirected_new(c_SceneGame pScene){
		super.m_AppScene_new("tutorial hint directed");
		this.m_gameScene = pScene;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMNode(20,true);
		this.m_arrow = this.p_GetMImage(40,true);
		// Added as a foreground scene, so p_OnUpdate2 removes it with m_RemoveForegroundScene
		// instead of p_KillScene; the two calls must stay paired.
		c_EngineApp.m_AddForegroundScene(this);
		this.p_SetSceneZOrder(11);
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		this.p_ResizeDialogBg(this.m_dialogBg);
		this.m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		// The arrow fades in at once, without the 0.2 s delay used for the backdrop, dialog and
		// sound.
		this.m_arrow.p_FadeIn(0.25f,false);
		// Hint button 504 is raised to z 12 and made the only touchable game element; p_Close
		// drops it to z 0 and makes it untouchable again.
		this.m_hintButton=this.m_gameScene.p_GetMButton(504,true);
		this.m_hintButton.p_GlobalZ(12);
		this.m_hintButton.p_BroadcastEvents2(true);
		this.m_hintButton.p_Touchable2(true);
		this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(this.m_arrow,1,1.1f,1.0f,16777215,393216);
		// Must run after m_hintButton is assigned, since the arrow's position is read from that
		// button.
		this.p_UpdateArrows();
		this.p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialHintDirected m_SceneTutorialHintDirected_new2(){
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
		// The check here is on the game scene itself, not on its scene node as in the other
		// tutorials.
		if((this.m_gameScene)!=null){
			// Resets to z 0 rather than a saved earlier z.
			this.m_hintButton.p_GlobalZ(0);
			this.m_hintButton.p_BroadcastEvents2(false);
			this.m_hintButton.p_Touchable2(false);
			this.m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
		}
		c_IconBar.m_IconsTouchable(true);
		this.m_done=true;
		return false;
	}
	public final boolean p_Done(){
		return this.m_done;
	}
	public final boolean p_OnBack(){
		// Closes and consumes back only while open; once done, back passes through.
		if(!this.m_done){
			this.p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int pEventCode,c_EventData pData,c_EventData pData1,c_EventData pData2){
		// No m_done check is needed, because p_Close returns at once when already done.
		if(pEventCode==306 && pData.p_GetInt3()==this.m_hintButton.p_UniqueId()){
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
		this.p_UpdateArrows();
		return 0;
	}
	public final int p_OnUpdate2(float pDelta){
		if(this.m_done){
			// The scene leaves the foreground list only after close and once the backdrop has no
			// running actions.
			if(!this.m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel tParentPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(tParentPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		// Dialog at z 13 and its button at z 14 stay above the arrow and hint button at z 12.
		c_Panel tDialog=c_Panel.m_AddMNodePanel(tParentPanel,0.0f,316.0f,474.0f,214.0f,378,20).p_GlobalZ(13).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,392.0f,220.0f,30,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,392.0f,220.0f,30,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,392.0f,220.0f,30,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(tDialog,0.0f,25.0f,460.0f,76.0f,26,30,"{$"+c_AppScene.m_LabelHighlight2()+"}Bullseye{$} lets you choose\nwhich letter to reveal!","txt",34.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		// The arrow's 0,0 position is replaced by p_UpdateArrows; it is anchored at its
		// left-middle and flipped horizontally.
		c_Panel.m_AddMImagePanel(tParentPanel,0.0f,0.0f,70.0f,70.0f,96,40,"tutorial_arrow",-1,0.0f,0.0f,1.0f,1.0f).p_GlobalZ(12).p_Anchor(0.0f,0.5f).p_Flip(true,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(tDialog,0.0f,18.0f,220.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_GlobalZ(14).p_Anchor(0.5f,0.5f),0.0f,0.0f,220.0f,80.0f,30,60,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Puts the arrow's anchor at the midpoint of the hint button's right edge; with the button at
	 * x 500, y 900, width 80 and height 60, the arrow goes to 580, 930.
	 */
	public final int p_UpdateArrows(){
		this.m_arrow.p_X2(this.m_hintButton.p_AbsoluteX()+this.m_hintButton.p_Width());
		this.m_arrow.p_Y2(this.m_hintButton.p_AbsoluteY()+this.m_hintButton.p_Height()/2.0f);
		return 0;
	}
}
