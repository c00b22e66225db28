/*
 * Shows a tutorial dialog over the game that points out the stars the player can collect for the
 * tournament. The constructor joins the foreground scenes at z order 11 and raises to z 12 every
 * letter of each game word that has a bounty. Unrevealed letters among them get their backgrounds
 * tinted, and the bounties node goes to z 13. Those words are kept in m_gameWordNodes so p_Close
 * can lower the same letters again. GOT IT, enter and back all lead to p_Close, and p_OnUpdate2
 * removes the scene after the dialog's fade-out.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialTournamentPoints extends c_AppScene
{
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_SceneGame m_gameScene = null;
	/**
	 * Holds only the words that have a bounty, in the order the words node lists them.
	 */
	c_EnStack111 m_gameWordNodes = null;
	c_NodeGameBounties m_bountyNode = null;
	public final c_SceneTutorialTournamentPoints m_SceneTutorialTournamentPoints_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial tournament points");
		m_gameScene = t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg = p_GetMRectangle(10,true);
		m_dialog = p_GetMSlicedImage(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		p_ResizeDialogBg(m_dialogBg);
		m_dialogBg.p_FadeIn(1.0f / 4.0f,false).p_Delayed(3.0f / 10.0f);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(0.0f,0.0f);
		// The backdrop fade, the dialog pop and the popup sound all start after the same 0.3s
		// delay.
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,3.0f / 10.0f,2).p_Delayed(3.0f / 10.0f);
		c_SoundManager.m_DelaySound("ui_popup",3.0f / 10.0f,0,0,false,0,null,null);
		c_NodeGameWords t_wordsNode=m_gameScene.p_GetMGameWords(200,true);
		m_gameWordNodes=(new c_EnStack111()).m_EnStack_new();
		int t_wordCount=t_wordsNode.p_GetNumGameWordNodes();
		int t_wordIndex=0;
		// Walks the word nodes by index from 0 to the count, copying the index before incrementing
		// it.
		while(t_wordIndex<t_wordCount){
			int t_i=t_wordIndex;
			t_wordIndex=t_wordIndex+1;
			c_NodeGameWord t_gameWordNode=t_wordsNode.p_GetGameWordNode2(t_i);
			if(t_gameWordNode.p_HasBounty()){
				m_gameWordNodes.p_Push910(t_gameWordNode);
				c_EnStack109 t_letterNodes=t_gameWordNode.p_GameLetterNodes();
				int t_letterIndex=0;
				while(t_letterIndex<t_letterNodes.p_Length()){
					int t_j=t_letterIndex;
					t_letterIndex=t_letterIndex+1;
					c_NodeGameLetter t_gameLetterNode=t_letterNodes.p_Get8(t_j);
					t_gameLetterNode.p_GlobalZ(12);
					// Only unrevealed letters get a background at 0.7 alpha, so hidden slots show
					// above the backdrop.
					if(!t_gameLetterNode.p_GetRevealed()){
						t_gameLetterNode.p_BgNode().p_Alpha2(0.7f);
						t_gameLetterNode.p_BgNode().p_Color2(16777215);
					}
				}
			}
		}
		m_bountyNode=t_wordsNode.p_BountiesNode2();
		// If there is no bounties node, nothing is raised here and nothing is lowered in p_Close.
		if(m_bountyNode!=null){
			m_bountyNode.p_GlobalZ(13);
		}
		// Icons stay untouchable until p_Close turns them back on.
		c_IconBar.m_IconsTouchable(false);
		return this;
	}
	public final c_SceneTutorialTournamentPoints m_SceneTutorialTournamentPoints_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(m_done){
			return false;
		}
		m_dialog.p_FadeOut(1.0f / 4.0f,false,false,0);
		m_dialogBg.p_FadeOut(1.0f / 4.0f,false,false,0);
		// Letters and bounties are lowered to z 0 only while the game scene still has a scene
		// node. The icons are re-enabled either way.
		if(m_gameScene.p_SceneNode()!=null){
			c_EnStackEnumerator16 t_enumerator=m_gameWordNodes.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_NodeGameWord t_node=t_enumerator.p_NextObject();
				c_EnStack109 t_letterNodes=t_node.p_GameLetterNodes();
				int t_letterIndex=0;
				while(t_letterIndex<t_letterNodes.p_Length()){
					int t_j=t_letterIndex;
					t_letterIndex=t_letterIndex+1;
					c_NodeGameLetter t_gameLetterNode=t_letterNodes.p_Get8(t_j);
					t_gameLetterNode.p_GlobalZ(0);
					t_gameLetterNode.p_GetRevealed();
				}
			}
			if(m_bountyNode!=null){
				m_bountyNode.p_GlobalZ(0);
			}
		}
		c_IconBar.m_IconsTouchable(true);
		m_done = true;
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	/**
	 * While the dialog is open, back closes it and is consumed. Afterwards it returns false.
	 */
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	public final boolean p_OnKeyboardInput(String t_string){
		if(t_string.compareTo("enter")==0){
			// Enter is treated as a press of button id 40.
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_source){
		if(m_done){
			return 0;
		}
		if(t_id==40){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Removal waits on the dialog's fade-out rather than the backdrop's. Both are started
		// together in p_Close.
		if(m_done && !m_dialog.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portrait=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_portrait,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(3.0f / 5.0f).p_GlobalZ(11).p_Visible(false);
		// The dialog is a sliced image with id 20, which the constructor fetches with
		// p_GetMSlicedImage.
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_portrait,0.0f,284.0f,380.0f,220.0f,380,20,"tutorial_panel",0,0.5f,0.5f,1.0f,1.0f,16777215).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,10.0f,380.0f,112.0f,26,30,"Collect {$ea20bc}stars{$}\nfor the tournament!","txt",36.0f,0,0,0,true,false);
		// Button id 40 is the id that p_OnNodeAction and the enter key both use.
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,18.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true).p_GlobalZ(12).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,40,"GOT IT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
