/*
 * Runs the directed-hint step of the game: a dim overlay covers the game scene, a small prompt
 * tells the player to tap a tile, and the chosen letter tiles are lifted above the overlay. The
 * game's close button (505) and the bounties node are lifted too, and the icon bar stops taking
 * touches. Every path ends in p_Close2, which fires event 10040 with a success flag, lowers and
 * resets the lifted nodes and fades the overlay. Event 10039 counts as success; the close button,
 * back and enter count as cancel. The next update after closing kills the scene.
 */
package com.solvelix.wordflowers;

class c_SceneHintDirected extends c_AppScene
{
	c_SceneGame m_gameScene;
	c_EnStack109 m_letterNodes;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	c_ButtonNode m_closeButton;
	c_NodeGameBounties m_bountyNode;
	/**
	 * The bounty node's own z order, saved so p_Close2 can put it back.
	 */
	int m_bountyNodeZ;
	
	boolean m_done;
	
	c_SceneYesNoDialog m_tutorialDialog;
	
	public c_SceneHintDirected() {
		super();
		m_gameScene=null;
		m_letterNodes=(new c_EnStack109()).m_EnStack_new();
		m_dialogBg=null;
		m_dialog=null;
		m_closeButton=null;
		m_bountyNode=null;
		m_bountyNodeZ=0;
		m_done=false;
		m_tutorialDialog=null;
	}
	public final c_SceneHintDirected m_SceneHintDirected_new(c_SceneGame t_gameScene,c_EnStack109 t_letterNodes,boolean t_delayed){
		super.m_AppScene_new("hint directed");
		m_gameScene=t_gameScene;
		m_letterNodes=t_letterNodes;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		float t_delay=0.0f;
		if(t_delayed){
			t_delay=0.2f;
		}
		m_dialog.p_Visible(true);
		// The prompt grows from zero to full size over 0.3s, starting 0.2s late when t_delayed is
		// set.
		m_dialog.p_SetScale(0.0f,0.0f);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(t_delay);
		// Taken from the game scene rather than this scene, so its presses reach p_OnEvent as
		// event 306 carrying the button's unique id.
		m_closeButton=m_gameScene.p_GetMButton(505,true);
		m_closeButton.p_GlobalZ(12);
		m_closeButton.p_BroadcastEvents2(true);
		m_closeButton.p_Touchable2(true);
		c_EnStackEnumerator17 t_enumerator=m_letterNodes.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_NodeGameLetter t_letter=t_enumerator.p_NextObject();
			// z 12 sits above the overlay (z 11), so these tiles stay tappable while the rest of
			// the board is covered.
			t_letter.p_GlobalZ(12);
			t_letter.p_BroadcastEvents2(true);
			t_letter.p_Touchable2(true);
			t_letter.p_ShowOutline2(0.5f,0.1f,0.0f);
			t_letter.p_SetState2(1);
		}
		m_bountyNode=m_gameScene.p_GetMGameWords(200,true).p_BountiesNode2();
		if(m_bountyNode!=null){
			m_bountyNodeZ=m_bountyNode.p_GlobalZ2();
			// z 13 puts the bounties above both the overlay and the lifted tiles.
			m_bountyNode.p_GlobalZ(13);
		}
		c_IconBar.m_IconsTouchable(false);
		p_EventWatcher().p_WatchEvent(306);
		p_EventWatcher().p_WatchEvent(10039);
		return this;
	}
	public final c_SceneHintDirected m_SceneHintDirected_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close2(boolean t_success){
		if(!m_done){
			// Any tutorial dialog attached to the hint is closed together with it.
			if(m_tutorialDialog!=null){
				m_tutorialDialog.p_Close();
			}
			c_EventManager.m_CallEvent(10040,c_EventData.m_Create(t_success),null,null);
			// The close button and tiles go back to z 0, not to their earlier values; only the
			// bounty node gets its saved z back.
			m_closeButton.p_GlobalZ(0);
			m_closeButton.p_BroadcastEvents2(false);
			c_EnStackEnumerator17 t_enumerator=m_letterNodes.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_NodeGameLetter t_letter=t_enumerator.p_NextObject();
				t_letter.p_GlobalZ(0);
				t_letter.p_BroadcastEvents2(false);
				t_letter.p_HideOutline2(false);
				t_letter.p_Touchable2(false);
				t_letter.p_SetState2(0);
			}
			if(m_bountyNode!=null){
				m_bountyNode.p_GlobalZ(m_bountyNodeZ);
			}
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close2(false);
			// Back is consumed only while the hint is active; once done, it passes on to other
			// handlers.
			return true;
		}
		return false;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_id==10039){
			p_Close2(true);
		}else{
			if(t_id==306){
				// A 306 event from any other button is ignored.
				if(t_data.p_GetInt3()==m_closeButton.p_UniqueId()){
					p_Close2(false);
				}
			}
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_Close2(false);
		}
		return false;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// The scene is killed on the first frame after closing, without waiting for the
			// overlay fade-out to finish.
			p_KillScene();
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=p_PortraitPanel();
		c_Panel t_dialogBg=c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		// Starts hidden at 60% opacity; p_FadeIn in the builder reveals it.
		t_dialogBg.p_Alpha2(0.6f).p_GlobalZ(11).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_pp,0.0f,376.0f,340.0f,124.0f,380,20);
		t_dialog.p_GlobalZ(13).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,340.0f,124.0f,30,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,340.0f,124.0f,30,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,340.0f,124.0f,30,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,0.0f,340.0f,124.0f,26,30,"Tap a tile above to\nreveal the letter!","txt",32.0f,16777215,0,0,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
