/*
 * Shows a modal tip dialog that points out one word on the game board and blocks other input until
 * the player dismisses it. The constructor builds the panels, fades in a dimming backdrop, pops
 * the dialog in and lifts the chosen word's letters above the backdrop. It then places the dialog
 * just below those letters and disables the board and icon bar. p_Close undoes the highlight and
 * sets m_done. p_OnUpdate2 then removes the scene once the backdrop fade-out has finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialBonusWord extends c_AppScene{
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	c_NodeGameWord m_gameWordNode=null;
	boolean m_done=false;
	String m_word="";
	/**
	 * p_SetupPanels and p_AutoGenScene run first because the rectangle and node fetched with 10
	 * and 20 are the panels declared with those numbers in p_SetupPanels.
	 */
	public final c_SceneTutorialBonusWord m_SceneTutorialBonusWord_new(c_SceneGame t_gameScene,String t_word){
		super.m_AppScene_new("tutorial bonus");
		this.m_gameScene=t_gameScene;
		this.m_word=t_word;
		c_NodeGameWords t_gameWords=t_gameScene.p_GetMGameWords(200,true);
		m_gameWordNode=t_gameWords.p_GetGameWordNode(t_word);
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		// The backdrop fade, the dialog scale-up from zero and the popup sound all use the same
		// 0.2 s delay, so they start together.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		// Each letter goes to global Z 12, level with the dialog and above the backdrop at 11, so
		// the word stays visible through the dimming; its background is tinted white at 0.7 alpha.
		c_EnStack109 t_=m_gameWordNode.p_GameLetterNodes();
		int t_2=0;
		while(t_2<t_.p_Length()){
			c_NodeGameLetter t_letter=t_.p_Get8(t_2);
			t_2=t_2+1;
			t_letter.p_GlobalZ(12);
			t_letter.p_BgNode().p_Alpha2(0.7f);
			t_letter.p_BgNode().p_Color2(16777215);
		}
		// The board and icon bar stop taking touches, so until p_Close only the dialog can be
		// used.
		c_NodeGameBoard t_gameBoard=m_gameScene.p_GetMGameBoard(300,true);
		t_gameBoard.p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		p_UpdatePositions();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialBonusWord m_SceneTutorialBonusWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * The m_done guard makes repeat calls do nothing. Letters and board are restored only while
	 * the game scene still has a scene node, but the icon bar is always re-enabled; the method
	 * always returns false.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			if(m_gameScene.p_SceneNode()!=null){
				c_EnStack109 t_=m_gameWordNode.p_GameLetterNodes();
				int t_2=0;
				while(t_2<t_.p_Length()){
					c_NodeGameLetter t_letter=t_.p_Get8(t_2);
					t_2=t_2+1;
					t_letter.p_GlobalZ(0);
					t_letter.p_BgNode().p_Alpha2(1.0f);
					// This undoes the white tint by reapplying the level's circle background
					// colour at full alpha.
					t_letter.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_CircleBgColor);
				}
				c_NodeGameBoard t_gameBoard=m_gameScene.p_GetMGameBoard(300,true);
				t_gameBoard.p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final int p_SetupPanels(){
		c_Panel t_rootPanel=p_PortraitPanel();
		// The full-screen rectangle at 0.6 alpha and the dialog node both start hidden; the
		// constructor fades in the first and shows the second.
		c_Panel.m_AddMRectanglePanel(t_rootPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_bgPanel=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,282.0f,444.0f,214.0f,380,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,444.0f,214.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,444.0f,214.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,444.0f,214.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_bgPanel,0.0f,25.0f,404.0f,76.0f,26,30,"Some puzzles have a\n{$"+c_AppScene.m_LabelHighlight2()+"}challenge word{$} to find!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_dailyPuzzleButton=c_Panel.m_AddMButtonPanel(t_bgPanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dailyPuzzleButton,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Returns true while the dialog is open, so the back press is consumed by closing it; after
	 * that it is passed on.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		p_UpdatePositions();
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsedTime){
		// Removal waits until the backdrop has no running actions, so the 0.25 s fade-out finishes
		// before the scene is taken away.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_UpdatePositions(){
		// Places the dialog below the lowest letter of the word
		c_EnStack109 t_=m_gameWordNode.p_GameLetterNodes();
		int t_2=0;
		float t_topY=0.0f;
		float t_halfCircleHeight=0.0f;
		while(t_2<t_.p_Length()){
			c_NodeGameLetter t_letter=t_.p_Get8(t_2);
			t_2=t_2+1;
			// The largest letter bottom wins; the first letter's half height is added as a gap.
			// For example, a bottom of 460, letters 60 high and a dialog 214 high give Y = 460 +
			// 30 + 107 = 597.
			float t_letterBottom=t_letter.p_AbsoluteY()+t_letter.p_Height();
			if(t_letterBottom>t_topY){
				t_topY=t_letterBottom;
			}
			if(t_2==1){
				t_halfCircleHeight=t_letter.p_Height()/2.0f;
			}
		}
		m_dialog.p_Y2(t_topY+t_halfCircleHeight+m_dialog.p_Height()/2.0f);
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_text){
		// Enter is routed through p_OnNodeAction with 40, the number given to the "GOT IT" button
		// panel, so it gets the same m_done check as a tap.
		if(t_text.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_fromData,c_EventData t_data){
		if(m_done){
			return 0;
		}
		if(t_action==40){
			p_Close();
		}
		return 0;
	}
}
