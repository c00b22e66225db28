/*
 * Runs a tutorial over the game scene that asks the player to play the first word on the board
 * carrying a bounty, whose letters and the bounties node are raised above a dimmed backdrop. The
 * constructor locks game buttons 500 and 400, turns off icon bar touches, highlights the word's
 * unrevealed letters and fills the dialog text with that word. p_OnEvent moves m_state from 0 to 1
 * when a trace on the board starts and checks the traced word when it ends; p_OnUpdate2 closes the
 * tutorial once the game reports the word played. p_Close undoes every raise, tint and lock and
 * sets m_done, after which p_OnUpdate2 kills the scene once the backdrop's fade-out has finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialDailyWord extends c_AppScene{
	/**
	 * Set only by p_Close; once true, events are ignored and updates only wait for the fade-out
	 * before killing the scene.
	 */
	boolean m_done = false;
	c_BaseNode m_dialog = null;
	c_BaseNode m_dialogBg = null;
	c_SceneGame m_gameScene = null;
	c_NodeGameBoard m_gameBoardNode = null;
	/**
	 * Holds at most one word, because the search loop in the constructor breaks after the first
	 * bounty word.
	 */
	c_EnStack111 m_gameWordNodes = null;
	c_NodeGameBounties m_bountyNode = null;
	/**
	 * Stays empty if no game word has a bounty; it is compared both with the board's traced word
	 * and with the game's played words.
	 */
	String m_word = "";
	/**
	 * 0 while no trace is under way, 1 once one has begun; a wrong finished word sets it back to
	 * 0.
	 */
	int m_state = 0;
	boolean m_closeOnReveal = false;
	public final c_SceneTutorialDailyWord m_SceneTutorialDailyWord_new(c_SceneGame pScene){
		super.m_AppScene_new("tutorial daily word");
		this.m_gameScene = pScene;
		this.m_gameBoardNode = this.m_gameScene.p_GetMGameBoard(300,true);
		// p_SetupPanels runs first so that ids 10 and 20 fetched next name the backdrop rectangle
		// and dialog node it declares.
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMNode(20,true);
		c_EngineApp.m_AddScene(this);
		// Scene z 11 matches the backdrop's z, so nodes given z 12 or 13 below stay visible above
		// the 0.6-alpha dimming.
		this.p_SetSceneZOrder(11);
		this.p_EventWatcher().p_WatchEvent(306);
		this.p_EventWatcher().p_WatchEvent(307);
		this.p_EventWatcher().p_WatchEvent(10030);
		// These locks are released in p_Close, but only if the game scene still has a scene node.
		this.m_gameScene.p_GetMButton(500,true).p_Locked2(true);
		this.m_gameScene.p_GetMButton(400,true).p_Locked2(true);
		c_IconBar.m_IconsTouchable(false);
		this.m_gameBoardNode.p_GlobalZ(12);
		this.m_gameBoardNode.p_BroadcastEvents2(true);
		this.m_gameScene.p_GetMSlicedImage(600,true).p_GlobalZ(12);
		// Backdrop fade, dialog scale-up and popup sound all share the 0.2 s delay; the dialog
		// grows from scale 0 to 1 over 0.3 s.
		this.m_dialogBg.p_FadeIn(0.25f,false).p_Delayed(0.2f);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.m_dialog.p_Visible(true);
		this.m_dialog.p_SetScale(0.0f,0.0f);
		c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.2f);
		c_SoundManager.m_DelaySound("ui_popup",0.2f,0,0,false,0,null,null);
		c_NodeGameWords tGameWords=this.m_gameScene.p_GetMGameWords(200,true);
		this.m_gameWordNodes=new c_EnStack111().m_EnStack_new();
		int tWordCount=tGameWords.p_GetNumGameWordNodes();
		// Takes the first word with a bounty and skips the rest; with none, m_word stays empty and
		// m_gameWordNodes stays empty.
		for(int i=0;i<tWordCount;i=i+1){
			c_NodeGameWord tWord=tGameWords.p_GetGameWordNode2(i);
			if(!tWord.p_HasBounty()){
				continue;
			}
			this.m_gameWordNodes.p_Push910(tWord);
			this.m_word=tWord.p_Word();
			c_EnStack109 tLetters=tWord.p_GameLetterNodes();
			for(int j=0;j<tLetters.p_Length();j=j+1){
				c_NodeGameLetter tLetter=tLetters.p_Get8(j);
				tLetter.p_GlobalZ(12);
				// Revealed letters keep their look; only unrevealed ones get a white background at
				// alpha 0.7, which p_Close turns back to alpha 1 and the level's circle background
				// colour.
				if(tLetter.p_GetRevealed()){
					continue;
				}
				tLetter.p_BgNode().p_Alpha2(0.7f);
				tLetter.p_BgNode().p_Color2(16777215);
			}
			break;
		}
		this.m_bountyNode=tGameWords.p_BountiesNode2();
		// The bounties node may be absent; when present, z 13 puts it above the raised letters at
		// z 12.
		if((this.m_bountyNode)!=null){
			this.m_bountyNode.p_GlobalZ(13);
		}
		// The word sits between highlight markers; for the word ROSE the label reads "Play the
		// word ROSE" highlighted, then "to collect a butterfly!" on a second line.
		this.p_GetMLabel(30,true).p_Text2("Play the word {$"+c_AppScene.m_LabelHighlight2()+"}"+this.m_word+"{$}\nto collect a butterfly!");
		this.p_UpdatePositions();
		return this;
	}
	public final c_SceneTutorialDailyWord m_SceneTutorialDailyWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Calling it again is harmless: the m_done check makes later calls return at once, and every
	 * path returns false.
	 */
	public final boolean p_Close(){
		if(this.m_done){
			return false;
		}
		this.m_dialog.p_FadeOut(0.25f,false,false,0);
		this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
		// Board, letters and buttons are restored only while the game scene still has a scene
		// node; icon bar touches and m_done are restored in every case.
		if((this.m_gameScene.p_SceneNode())!=null){
			this.m_gameBoardNode.p_BroadcastEvents2(false);
			this.m_gameBoardNode.p_GlobalZ(0);
			this.m_gameScene.p_GetMSlicedImage(600,true).p_GlobalZ(0);
			c_EnStackEnumerator16 tWordEnumerator=this.m_gameWordNodes.p_ObjectEnumerator();
			while(tWordEnumerator.p_HasNext()){
				c_NodeGameWord tWord=tWordEnumerator.p_NextObject();
				c_EnStack109 tLetters=tWord.p_GameLetterNodes();
				for(int i=0;i<tLetters.p_Length();i=i+1){
					c_NodeGameLetter tLetter=tLetters.p_Get8(i);
					tLetter.p_GlobalZ(0);
					if(tLetter.p_GetRevealed()){
						continue;
					}
					tLetter.p_BgNode().p_Alpha2(1.0f);
					tLetter.p_BgNode().p_Color2(this.m_gameScene.p_Level().m_Set.m_CircleBgColor);
				}
			}
			if((this.m_bountyNode)!=null){
				this.m_bountyNode.p_GlobalZ(0);
			}
			this.m_gameScene.p_GetMButton(500,true).p_Locked2(false);
			this.m_gameScene.p_GetMButton(400,true).p_Locked2(false);
			// Needed because a correct trace in p_OnEvent made the board untouchable.
			this.m_gameBoardNode.p_Touchable2(true);
		}
		c_IconBar.m_IconsTouchable(true);
		this.m_done=true;
		return false;
	}
	public final boolean p_Done(){
		return this.m_done;
	}
	/**
	 * Returns true while the tutorial is open, so back is consumed without closing it.
	 */
	public final boolean p_OnBack(){
		return !this.m_done;
	}
	public final int p_OnEvent(int pEventCode,c_EventData pData,c_EventData pData1,c_EventData pData2){
		if(this.m_done){
			return 0;
		}
		if(pEventCode==306){
			// Event 306 starts the trace only when it names the board, its flag is false and the
			// board already holds touched letters.
			if(this.m_state==0 && pData.p_GetInt3()==this.m_gameBoardNode.p_UniqueId() && !pData1.p_GetBool2() && this.m_gameBoardNode.p_TouchLetterNodes().p_Length()!=0){
				this.m_state=1;
			}
		}else{
			if(pEventCode==307){
				if(this.m_state==1 && pData.p_GetInt3()==this.m_gameBoardNode.p_UniqueId() && pData1.p_GetBool2()){
					// A match makes the board untouchable; a miss clears the traced word and
					// returns to state 0 so the player must trace again.
					if(this.m_gameBoardNode.p_TouchWord().compareTo(this.m_word)==0){
						this.m_closeOnReveal=true;
						this.m_gameBoardNode.p_Touchable2(false);
					}else{
						this.m_gameBoardNode.p_TouchWord2("");
						this.m_state=0;
					}
				}
			}else{
				if(pEventCode==10030){
					this.p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_dialogBg);
		this.p_UpdatePositions();
		return 0;
	}
	public final int p_OnUpdate2(float pDelta){
		if(this.m_done){
			if(!this.m_dialogBg.p_HasActions(0,true)){
				this.p_KillScene();
			}
			return 0;
		}
		// Closing here is what ends the tutorial after a correct word; otherwise a word already in
		// play counts as a started trace.
		if(this.m_gameScene.p_Game2().p_WordPlayed(this.m_word)){
			this.p_Close();
		}else{
			if(this.m_state==0 && this.m_gameScene.p_IsWordInPlay()){
				this.m_state=1;
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel tParentPanel=this.p_PortraitPanel();
		// Full 640x1200 backdrop at alpha 0.6, hidden until the constructor fades it in.
		c_Panel.m_AddMRectanglePanel(tParentPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel tDialog=c_Panel.m_AddMNodePanel(tParentPanel,0.0f,510.0f,410.0f,132.0f,380,20).p_GlobalZ(12).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,410.0f,132.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,410.0f,132.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(tDialog,0.0f,0.0f,410.0f,132.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		// Label 30 starts empty; the constructor fills it with the chosen word.
		c_Panel.m_AddMLabelPanel(tDialog,0.0f,0.0f,380.0f,72.0f,30,30,"","txt",36.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Does nothing; it is still called from the constructor and from p_OnResize.
	 */
	public final int p_UpdatePositions(){
		return 0;
	}
}
