/*
 * Shows a one-time "collect butterflies" tutorial popup over the game scene after a one-second
 * delay. The constructor builds the dim background and dialog, then locks the game scene's buttons
 * 500 and 400, the board 300 and the icon bar. When the timer runs out, p_Startup raises every
 * word that has a bounty, and the bounties node, above the dim layer. Enter, the dialog's action
 * 40 or back then calls p_Close, which undoes that layering and unlocks the controls. p_OnUpdate2
 * removes the scene once the background fade-out has finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyGame extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	c_EnStack111 m_gameWordNodes=null;
	c_NodeGameBounties m_bountyNode=null;
	boolean m_started=false;
	/**
	 * Seconds left before p_Startup runs. p_OnUpdate2 subtracts each frame's delta, so at 0.016 s
	 * per frame the popup appears on the 63rd update (1.0 / 0.016 = 62.5).
	 */
	float m_startupTimer=1.0f;
	/**
	 * p_SetupPanels must run before p_AutoGenScene so that the rectangle with id 10 and the dialog
	 * node with id 20 exist for the lookups below. The locks set on the game scene stay in place
	 * until p_Close.
	 */
	public c_SceneTutorialDailyGame m_SceneTutorialDailyGame_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial daily game");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		m_gameScene.p_GetMButton(500,true).p_Locked2(true);
		m_gameScene.p_GetMButton(400,true).p_Locked2(true);
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public c_SceneTutorialDailyGame m_SceneTutorialDailyGame_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * The m_done guard means the body runs at most once. Hidden letters go back to full alpha and
	 * the level set's circle colour. Buttons 500 and 400 and board 300 are unlocked only inside
	 * the word-list branch, while the icon bar is re-enabled either way. Always returns false.
	 */
	public boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_dialogBg.p_FadeOut(.25f,false,false,0);
			if(m_gameScene.p_SceneNode()!=null){
				if(m_gameWordNodes!=null){
					c_EnStackEnumerator16 t_enumerator=m_gameWordNodes.p_ObjectEnumerator();
					while(t_enumerator.p_HasNext()){
						c_NodeGameWord t_gameWordNode=t_enumerator.p_NextObject();
						c_EnStack109 t_letterNodes=t_gameWordNode.p_GameLetterNodes();
						for(int t_j=0;t_j<t_letterNodes.p_Length();t_j=t_j+1){
							c_NodeGameLetter t_gameLetterNode=t_letterNodes.p_Get8(t_j);
							t_gameLetterNode.p_GlobalZ(0);
							if(!t_gameLetterNode.p_GetRevealed()){
								t_gameLetterNode.p_BgNode().p_Alpha2(1.0f);
								t_gameLetterNode.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_CircleBgColor);
							}
						}
					}
					if(m_bountyNode!=null){
						m_bountyNode.p_GlobalZ(0);
					}
					m_gameScene.p_GetMButton(500,true).p_Locked2(false);
					m_gameScene.p_GetMButton(400,true).p_Locked2(false);
					m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
				}
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public boolean p_Done(){
		return m_done;
	}
	/**
	 * Returns true, consuming back, for as long as the tutorial is active. Before startup it
	 * closes nothing, because the dialog is still hidden and p_Startup has not yet filled
	 * m_gameWordNodes.
	 */
	public boolean p_OnBack(){
		if(!m_done){
			if(m_started){
				p_Close();
			}
			return true;
		}
		return false;
	}
	/**
	 * Enter counts as a press of the GOT IT button (id 40), but only once the popup has started.
	 */
	public boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0 && m_started){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_id==40 && m_started){
			p_Close();
		}
		return 0;
	}
	public int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	/**
	 * Once the tutorial is done, the scene waits until the background has no running actions,
	 * meaning its fade-out has ended, and only then removes itself. Before startup, the timer is
	 * clamped at zero and p_Startup fires exactly once, because m_started then skips this branch.
	 */
	public int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(!m_started){
			m_startupTimer-=t_delta;
			if(m_startupTimer<=0.0f){
				m_startupTimer=0.0f;
				p_Startup();
			}
		}
		return 0;
	}
	public int p_SetupPanels(){
		c_Panel t_portraitPanel=p_PortraitPanel();
		// A full-screen dim layer at global z 11, kept hidden until p_Startup fades it in. The
		// dialog (z 12), the lifted letters (z 12) and the bounties node (z 13) sit above it.
		c_Panel.m_AddMRectanglePanel(t_portraitPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialogNodePanel=c_Panel.m_AddMNodePanel(t_portraitPanel,0.0f,220.0f,430.0f,204.0f,380,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,204.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,204.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialogNodePanel,0.0f,0.0f,430.0f,204.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialogNodePanel,0.0f,20.0f,420.0f,76.0f,26,30,"Great!  Collect as many\n{$"+c_AppScene.m_LabelHighlight2()+"}butterflies{$} as you can!","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_closeButtonNodePanel=c_Panel.m_AddMButtonPanel(t_dialogNodePanel,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_closeButtonNodePanel,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public int p_Startup(){
		m_started=true;
		m_dialogBg.p_FadeIn(.25f,false);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,.3f,2);
		c_SoundManager.m_PlaySound2("ui_popup",0,1.0f,0,false,false);
		c_NodeGameWords t_gameWordsNode=m_gameScene.p_GetMGameWords(200,true);
		// A fresh stack is built on each start, and p_Close walks it later to restore exactly the
		// words that were lifted here.
		m_gameWordNodes=new c_EnStack111().m_EnStack_new();
		int t_numNodes=t_gameWordsNode.p_GetNumGameWordNodes();
		// Lift words with bounties above the dimmed background and highlight their hidden letters
		for(int t_i=0;t_i<t_numNodes;t_i=t_i+1){
			c_NodeGameWord t_gameWordNode=t_gameWordsNode.p_GetGameWordNode2(t_i);
			if(t_gameWordNode.p_HasBounty()){
				m_gameWordNodes.p_Push910(t_gameWordNode);
				c_EnStack109 t_letterNodes=t_gameWordNode.p_GameLetterNodes();
				for(int t_j=0;t_j<t_letterNodes.p_Length();t_j=t_j+1){
					c_NodeGameLetter t_gameLetterNode=t_letterNodes.p_Get8(t_j);
					t_gameLetterNode.p_GlobalZ(12);
					if(!t_gameLetterNode.p_GetRevealed()){
						t_gameLetterNode.p_BgNode().p_Alpha2(0.7f);
						t_gameLetterNode.p_BgNode().p_Color2(16777215);
					}
				}
			}
		}
		// This may be null, so both here and in p_Close the z change is guarded.
		m_bountyNode=t_gameWordsNode.p_BountiesNode2();
		if(m_bountyNode!=null){
			m_bountyNode.p_GlobalZ(13);
		}
		return 0;
	}
}
