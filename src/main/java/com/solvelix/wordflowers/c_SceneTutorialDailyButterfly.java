/*
 * Shows a modal tip that highlights every word carrying a bounty, plus the bounties node, while
 * dimming the rest of the screen. The constructor records the highlighted words in
 * m_gameWordNodes. p_Close walks that same list to restore each word's letters, then lowers the
 * bounties node and re-enables the board and icon bar. After p_Close sets m_done, p_OnUpdate2
 * removes the scene once the backdrop fade-out ends. Back and Enter both end in p_Close, the same
 * as the "GOT IT" button.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyButterfly extends c_AppScene{
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	boolean m_done=false;
	/**
	 * Only the words highlighted by the constructor go here, so p_Close restores exactly those.
	 */
	c_EnStack111 m_gameWordNodes=null;
	c_NodeGameBounties m_bountyNode=null;
	public final c_SceneTutorialDailyButterfly m_SceneTutorialDailyButterfly_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial daily butterfly");
		this.m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		// The fade, the scale-up and the popup sound share a 0.3 s delay, so they start at the
		// same moment.
		m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.3f);
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.3f);
		c_SoundManager.m_DelaySound("ui_popup",0.3f,0,0,false,0,null,null);
		c_NodeGameWords t_gameWords=t_gameScene.p_GetMGameWords(200,true);
		this.m_gameWordNodes=new c_EnStack111().m_EnStack_new();
		int t_numWords=t_gameWords.p_GetNumGameWordNodes();
		// Words are scanned by index. Only words with a bounty are stored and raised to Z 12. Only
		// their unrevealed letters get the white 0.7 alpha tint, so revealed letters keep their
		// look.
		for(int t_i=0;t_i<t_numWords;t_i=t_i+1){
			c_NodeGameWord t_gameWordNode=t_gameWords.p_GetGameWordNode2(t_i);
			if(t_gameWordNode.p_HasBounty()){
				m_gameWordNodes.p_Push910(t_gameWordNode);
				c_EnStack109 t_=t_gameWordNode.p_GameLetterNodes();
				int t_2=0;
				while(t_2<t_.p_Length()){
					c_NodeGameLetter t_letter=t_.p_Get8(t_2);
					t_2=t_2+1;
					t_letter.p_GlobalZ(12);
					if(!t_letter.p_GetRevealed()){
						t_letter.p_BgNode().p_Alpha2(0.7f);
						t_letter.p_BgNode().p_Color2(16777215);
					}
				}
			}
		}
		c_NodeGameBounties t_bountyNode=t_gameWords.p_BountiesNode2();
		this.m_bountyNode=t_bountyNode;
		// The bounties node may be null. When present it goes to Z 13, one above the highlighted
		// letters and the dialog.
		if(t_bountyNode!=null){
			t_bountyNode.p_GlobalZ(13);
		}
		// Board and icon bar touches are turned off until p_Close turns them back on.
		c_NodeGameBoard t_gameBoard=t_gameScene.p_GetMGameBoard(300,true);
		t_gameBoard.p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public final c_SceneTutorialDailyButterfly m_SceneTutorialDailyButterfly_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * Guarded by m_done, so it acts once. Every stored letter returns to Z 0, but only letters
	 * unrevealed at close time get the level's circle colour back. Restoring the letters and board
	 * is skipped when the game scene no longer has a scene node.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			if(m_gameScene.p_SceneNode()!=null){
				c_EnStackEnumerator16 t_=m_gameWordNodes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_NodeGameWord t_gameWordNode=t_.p_NextObject();
					c_EnStack109 t_2=t_gameWordNode.p_GameLetterNodes();
					int t_3=0;
					while(t_3<t_2.p_Length()){
						c_NodeGameLetter t_letter=t_2.p_Get8(t_3);
						t_3=t_3+1;
						t_letter.p_GlobalZ(0);
						if(!t_letter.p_GetRevealed()){
							t_letter.p_BgNode().p_Alpha2(1.0f);
							t_letter.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_CircleBgColor);
						}
					}
				}
				if(m_bountyNode!=null){
					m_bountyNode.p_GlobalZ(0);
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
		c_Panel.m_AddMRectanglePanel(t_rootPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		// The dialog node is anchored at its centre and hidden; the constructor makes it visible
		// and scales it up from zero.
		c_Panel t_bgPanel=c_Panel.m_AddMNodePanel(t_rootPanel,0.0f,270.0f,440.0f,220.0f,380,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,440.0f,220.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,440.0f,220.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,440.0f,220.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_bgPanel,0.0f,10.0f,640.0f,112.0f,26,30,"{$"+c_AppScene.m_LabelHighlight2()+"}Tip:{$} Find words with\nbutterflies on them first!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_dailyPuzzleButton=c_Panel.m_AddMButtonPanel(t_bgPanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dailyPuzzleButton,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Consumes the back press only while the tip is still open.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	/**
	 * Only the backdrop is resized here; the dialog keeps the place it was given by the panel
	 * layout.
	 */
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsedTime){
		// Waits for the backdrop's fade-out actions to end before removing the scene.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_text){
		// Enter goes through p_OnNodeAction with 40, the button panel's number, so it closes the
		// tip only while m_done is false.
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
