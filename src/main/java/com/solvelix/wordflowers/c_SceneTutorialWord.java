/*
 * Runs a swipe-the-word tutorial overlay on top of a game scene, driven by a state machine in
 * p_State2 that p_OnUpdate2, board touch events and p_Close advance. The constructor maps each
 * character of the target word to a distinct board letter node. States 1 to 4 then loop a hint: a
 * circle and hand appear on the first letter, dashed lines join the letters, and the hand travels
 * from node to node before fading and starting over. Touching the board hides the hint (state 5);
 * a wrong swipe restarts it, and the right word, or the word being played another way, finishes
 * the tutorial (state 6). State 7 marks the scene done, and it is killed once the background fade
 * ends.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialWord extends c_AppScene{
	/**
	 * Set only in state 7. Once true, every handler returns early and p_OnUpdate2 waits for the
	 * background fade before killing the scene.
	 */
	boolean m_done = false;
	/**
	 * Current tutorial step, 0 to 7; p_State2 sets up what each value means.
	 */
	int m_state = 0;
	c_NodeGameBoard m_gameBoardNode = null;
	c_SceneGame m_gameScene = null;
	c_NodeGameWord m_gameWordNode = null;
	c_BaseNode m_dialogBg = null;
	c_BaseNode m_dialog = null;
	/**
	 * Countdown in seconds used by states 0, 2, 4 and 6. p_State2 reloads it, and p_OnUpdate2
	 * moves on when it reaches zero or below.
	 */
	float m_timer = .0f;
	/**
	 * Board letter nodes in swipe order, one per matched character of m_word; index 0 is where the
	 * hint starts.
	 */
	c_EnStack97 m_letterNodes = new c_EnStack97().m_EnStack_new();
	c_ImageNode m_touchNode = null;
	c_ImageNode m_handNode = null;
	/**
	 * Dash rectangles built by p_CreateLine for every gap between consecutive letter nodes.
	 */
	c_EnStack145 m_lineNodes = new c_EnStack145().m_EnStack_new();
	/**
	 * Index into m_letterNodes that the hand is moving toward during state 3.
	 */
	int m_goingTo = 0;
	boolean m_gameBoardUntouchable = false;
	int m_tutorialNumber = 0;
	String m_word = "";
	public final c_SceneTutorialWord m_SceneTutorialWord_new(c_SceneGame t_scene,String t_word,int t_tutorialNumber){
		super.m_AppScene_new("tutorial word");
		this.m_gameScene = t_scene;
		this.m_word = t_word;
		this.m_tutorialNumber = t_tutorialNumber;
		this.m_gameBoardNode = t_scene.p_GetMGameBoard(300,true);
		this.m_gameWordNode = t_scene.p_GetMGameWords(200,true).p_GetGameWordNode(t_word);
		int t_boardSize = this.m_gameBoardNode.p_LetterNodes().p_Length();
		// Matches each character to the first board letter with that text not yet taken, so
		// repeated letters get separate nodes: a word with two L's picks two different L tiles. A
		// character with no free tile is skipped, which leaves the list shorter than the word.
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			String t_c = bb_std_lang.slice(t_word,t_i,t_i + 1);
			for(int t_k=0;t_k<t_boardSize;t_k=t_k+1){
				c_LabelNode t_node = this.m_gameBoardNode.p_LetterNodes().p_Get8(t_k);
				if(t_node.p_Text().compareTo(t_c)==0 && !this.m_letterNodes.p_Contains5(t_node)){
					this.m_letterNodes.p_Push813(t_node);
					break;
				}
			}
		}
		this.p_SetupPanels();
		this.p_AutoGenScene();
		// Ids 10 and 20 are the background rectangle and dialog panels built in p_SetupPanels, so
		// that must run first, followed by p_AutoGenScene.
		this.m_dialogBg = this.p_GetMRectangle(10,true);
		this.m_dialog = this.p_GetMNode(20,true);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddScene(this);
		this.p_SetSceneZOrder(11);
		// Events 306 and 307 are the board touch events handled in p_OnEvent. Buttons 500 and 400
		// of the game scene stay locked until state 6 unlocks them.
		this.p_EventWatcher().p_WatchEvent(306);
		this.p_EventWatcher().p_WatchEvent(307);
		t_scene.p_GetMButton(500,true).p_Locked2(true);
		t_scene.p_GetMButton(400,true).p_Locked2(true);
		this.p_State2(0);
		// If the player is already swiping, the intro is skipped. State 1 builds the hint and
		// chains into 2, state 3 starts a move, and 5 then hides it all.
		if(t_scene.p_IsWordInPlay()){
			this.p_State2(1);
			this.p_State2(3);
			this.p_State2(5);
		}
		return this;
	}
	public final c_SceneTutorialWord m_SceneTutorialWord_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Pushes the tutorial toward completion: a first call from any earlier state runs the state 6
	 * teardown, and a call while in 6 moves to 7, which marks it done.
	 */
	public final int p_Close(){
		if(!this.m_done){
			if(this.m_state!=7){
				if(this.m_state==6){
					this.p_State2(7);
				}else{
					this.p_State2(6);
				}
			}
		}
		return 0;
	}
	// Lays a dashed line of small rectangles from the start point toward the end point.
	public final c_RectangleNode p_CreateLine(float t_startX,float t_startY,float t_endX,float t_endY){
		// Worked example: a touch circle 100 wide gives lineWidth 90, a step of 45 between dashes,
		// a dash height of 90*.15*.8 = 10.8 and a dash length of 45 - 13.5 = 31.5. Two letters 180
		// apart give count (int)(4 + .5) = 4 dashes.
		float t_lineWidth = this.m_touchNode.p_Width()*.9f;
		float t_lineHeight = (t_lineWidth*.15f)*.8f;
		float t_dx = t_startX-t_endX;
		float t_dy = t_startY-t_endY;
		float t_length = (float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
		// The angle is taken before normalising. Because dx and dy point from the end back to the
		// start, the loop subtracts them to walk toward the end point.
		float t_rotation = (float)(Math.atan2((double)(t_dx),(double)(t_dy))*bb_std_lang.R2D);
		t_dx/=t_length;
		t_dy/=t_length;
		// Coincident points give a count of 0, so no dash is made.
		int t_count = (int)((t_length/(t_lineWidth*.5f))+.5f);
		t_length = (t_lineWidth*.5f)-(t_lineWidth*.5f)*.3f;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_RectangleNode t_node = c_RectangleNode.m_CreateRectangleNode(this.m_gameBoardNode,0,t_startX,t_startY,t_lineHeight,t_length,16777215);
			// Anchoring at bottom centre makes each dash pivot around its own start point when
			// rotated.
			t_node.p_SetAnchor(.5f,1.0f);
			t_node.p_Rotation(t_rotation);
			t_node.p_GlobalZ(13);
			t_node.p_Color2(16777215);
			t_node.p_Alpha2(.85f);
			this.m_lineNodes.p_Push1149(t_node);
			t_startX-=t_dx*(t_lineWidth*.5f);
			t_startY-=t_dy*(t_lineWidth*.5f);
		}
		// Always returns null; the only shown caller discards the result.
		return null;
	}
	public final boolean p_Done(){
		return this.m_done;
	}
	public final boolean p_OnBack(){
		return !this.m_done;
	}
	public final int p_OnEvent(int t_event,c_EventData t_sender,c_EventData t_data,c_EventData t_eventContext){
		if(this.m_done){
			return 0;
		}
		// Event 306 with a false flag and at least one touched letter means a swipe has begun on
		// the board. Before state 6, this hides the hint through state 5.
		if(t_event==306){
			if(this.m_state<6){
				if(t_sender.p_GetInt3()==this.m_gameBoardNode.p_UniqueId()){
					if(!t_data.p_GetBool2()){
						if(this.m_gameBoardNode.p_TouchLetterNodes().p_Length()!=0){
							this.p_State2(5);
						}
					}
				}
			}
		}else{
			// Event 307 is acted on only while the hint is hidden (state 5) and its flag is true.
			// A matching swipe completes the tutorial; anything else clears the board's touch word
			// and replays the hint from state 2.
			if(t_event==307){
				if(this.m_state==5){
					if(t_sender.p_GetInt3()==this.m_gameBoardNode.p_UniqueId()){
						if(t_data.p_GetBool2()){
							if(this.m_gameBoardNode.p_TouchWord().compareTo(this.m_word)==0){
								this.p_State2(6);
							}else{
								this.m_gameBoardNode.p_TouchWord2("");
								this.p_State2(2);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		if(this.m_done){
			return 0;
		}
		this.p_ResizeDialogBg(this.m_dialogBg);
		int t_1 = this.m_state;
		// States 2 to 5 hold hint nodes at board positions. State 1 creates new nodes
		// without removing the old ones, so those are destroyed here first. State 5 then hides
		// the rebuilt hint again.
		if(t_1==2 || t_1==3 || t_1==4 || t_1==5){
			if(this.m_touchNode!=null){
				this.m_touchNode.p_Destroy();
				this.m_touchNode=null;
			}
			if(this.m_handNode!=null){
				this.m_handNode.p_Destroy();
				this.m_handNode=null;
			}
			c_EnStackEnumerator34 t_=this.m_lineNodes.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_BaseNode t_n=t_.p_NextObject();
				t_n.p_Destroy();
			}
			this.m_lineNodes.p_Clear();
			this.p_State2(1);
			if(t_1==5){
				this.p_State2(5);
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.m_dialogBg.p_HasActions(0,true)){
				this.p_KillScene();
			}
			return 0;
		}
		int t_2 = this.m_state;
		if(t_2==0){
			this.m_timer-=t_dt;
			if(this.m_timer<=.0f){
				this.p_State2(1);
			}
		}else{
			if(t_2==1){
			}else{
				if(t_2==2){
					this.m_timer-=t_dt;
					if(this.m_timer<=.0f){
						this.m_goingTo=1;
						this.p_State2(3);
					}
				}else{
					// Steps to the next letter once the hand's move action has finished. For a
					// three-letter word, goingTo 1 moves to the second tile and 2 to the third. At
					// 3 it reaches the length, and state 4 fades the hint.
					if(t_2==3){
						if(!this.m_handNode.p_HasActions(0,true)){
							this.m_goingTo+=1;
							if(this.m_goingTo>=this.m_letterNodes.p_Length()){
								this.p_State2(4);
							}else{
								this.p_State2(3);
							}
						}
					}else{
						if(t_2==4){
							this.m_timer-=t_dt;
							if(this.m_timer<=.0f){
								this.p_State2(2);
							}
						}else{
							if(t_2==5){
							}else{
								if(t_2==6){
									this.m_timer-=t_dt;
									if(this.m_timer<=.0f){
										this.p_State2(7);
									}
								}
							}
						}
					}
				}
			}
		}
		// These checks run after the state step on every frame. The word being played by any means
		// ends the tutorial, and a swipe already in progress during the intro jumps straight to
		// the hidden-hint state.
		if(this.m_state!=6 && this.m_state!=7){
			if(this.m_gameScene.p_Game2().p_WordPlayed(this.m_word)){
				this.p_State2(6);
			}
		}
		if(this.m_state==0 || this.m_state==1){
			if(this.m_gameScene.p_IsWordInPlay()){
				this.p_State2(5);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_global = this.p_PortraitPanel();
		// Panel id 10 is the dimming background and id 20 is the dialog read back in the
		// constructor. Both start hidden and are faded or scaled in by state 0.
		c_Panel t_bg = c_Panel.m_AddMRectanglePanel(t_global,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_bg.p_Alpha2(.6f);
		t_bg.p_GlobalZ(11);
		t_bg.p_Visible(false);
		c_Panel t_dialog = null;
		String t_txt = "";
		int t_color = 0;
		float t_txtWidth = .0f;
		// Tutorial 2 uses a wider panel for its longer prompt. In both branches the text width is
		// the panel width minus 64 (556 - 64 = 492, 396 - 64 = 332).
		if(this.m_tutorialNumber==2){
			t_dialog = c_Panel.m_AddMNodePanel(t_global,0.0f,342.0f,556.0f,100.0f,378,20);
			t_dialog.p_GlobalZ(16);
			t_dialog.p_Anchor(.5f,.5f);
			t_dialog.p_Visible(false);
			// Ids 22222 and 22223 are also passed to c_AppColorAction.m_Setup2 in the constructor.
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,556.0f,100.0f,0,22222,"small_settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,556.0f,100.0f,0,22223,"small_settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,556.0f,100.0f,0,22225,"small_settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
			t_txt="Great! Now add the word {$"+c_AppScene.m_LabelHighlight2()+"}"+this.m_word;
			t_color=c_AppScene.m_LabelColor2();
			t_txtWidth=492.0f;
		}else{
			t_dialog = c_Panel.m_AddMNodePanel(t_global,0.0f,342.0f,396.0f,100.0f,378,20);
			t_dialog.p_GlobalZ(16);
			t_dialog.p_Anchor(.5f,.5f);
			t_dialog.p_Visible(false);
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,396.0f,100.0f,0,22222,"small_settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,396.0f,100.0f,0,22223,"small_settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
			c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,396.0f,100.0f,0,22225,"small_settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
			t_txt="Swipe the word {$"+c_AppScene.m_LabelHighlight2()+"}"+this.m_word;
			t_color=c_AppScene.m_LabelColor2();
			t_txtWidth=332.0f;
		}
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,0.0f,t_txtWidth,36.0f,30,30,t_txt,"txt",36.0f,t_color,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_State2(int t_state){
		// The previous state is kept because states 5 and 6 act differently depending on where
		// they came from.
		int t_prev = this.m_state;
		this.m_state=t_state;
		float t_delay = .0f;
		c_LabelNode t_node2=null;
		c_BaseNode t_n=null;
		c_BaseNode t_nd=null;
		c_BaseNode t_nd2=null;
		c_BaseNode t_nd3=null;
		c_BaseNode t_alertNode=null;
		// The delay ends at 0.3, which the fall-through stores in m_timer, so state 1 follows when
		// the dialog's 0.3 s scale-in ends.
		if(t_state==0){
			c_IconBar.m_IconsTouchable(false);
			// Raises the board, image 600 and the target word's letter tiles to z 12, above the
			// background panel at 11, so they show through the dimming. State 6 returns them to 0.
			this.m_gameBoardNode.p_GlobalZ(12);
			this.m_gameBoardNode.p_BroadcastEvents2(true);
			this.m_gameScene.p_GetMSlicedImage(600,true).p_GlobalZ(12);
			c_EnStack109 t_words = this.m_gameWordNode.p_GameLetterNodes();
			for(int t_i=0;t_i<t_words.p_Length();t_i=t_i+1){
				c_NodeGameLetter t_w = t_words.p_Get8(t_i);
				t_w.p_GlobalZ(12);
				t_w.p_BgNode().p_Alpha2(.7f);
				t_w.p_BgNode().p_Color2(16777215);
			}
			c_NodeAction t_action = this.m_dialogBg.p_FadeIn(0.250f,false);
			t_action.p_Delayed(t_delay);
			this.m_dialog.p_Visible(true);
			this.m_dialog.p_SetScale(.0f,.0f);
			c_ScaleAction t_action3 = c_ScaleAction.m_CreateScaleAction2(this.m_dialog,1.0f,1.0f,0.3f,2);
			t_action3.p_Delayed(t_delay);
			c_SoundManager.m_DelaySound("ui_popup",t_delay,0,0,false,0,null,null);
			t_delay+=0.3f;
		}else{
			// Builds the circle and hand on the first letter and the dashes between each
			// consecutive pair, then chains straight into state 2.
			if(t_state==1){
				t_node2 = this.m_letterNodes.p_Get8(0);
				this.m_touchNode = c_ImageNode.m_CreateImageNode2(this.m_gameBoardNode,0,t_node2.p_X(),t_node2.p_Y(),t_node2.p_Width(),t_node2.p_Height(),"node_circle",16777215,0.5f,0.5f,1.25f,1.25f,false);
				this.m_touchNode.p_Alpha2(.5f);
				this.m_touchNode.p_GlobalZ(14);
				this.m_touchNode.p_Color2(16777215);
				this.m_handNode = c_ImageNode.m_CreateImageNode2(this.m_gameBoardNode,0,t_node2.p_X(),t_node2.p_Y(),t_node2.p_Width(),t_node2.p_Height(),"tutorial_hand",16777215,0.11f,0.150f,1.25f,1.25f,false);
				this.m_handNode.p_GlobalZ(15);
				for(int t_i2=1;t_i2<this.m_letterNodes.p_Length();t_i2=t_i2+1){
					c_LabelNode t_nextNode = this.m_letterNodes.p_Get8(t_i2);
					this.p_CreateLine(t_node2.p_X(),t_node2.p_Y(),t_nextNode.p_X(),t_nextNode.p_Y());
					t_node2=t_nextNode;
				}
				this.p_State2(2);
				return 0;
			}else{
				// Starts one hint cycle. The circle shows from 0 to about 0.5 s, and the hand
				// fades in at 0.3 s on the first letter. The early return keeps the 0.6 s timer
				// instead of the shared fall-through.
				if(t_state==2){
					this.m_letterNodes.p_Get8(0);
					this.m_touchNode.p_Visible(false);
					this.m_touchNode.p_FadeIn(.1f,false);
					this.m_touchNode.p_FadeOut(.1f,false,false,0).p_Delayed(.4f);
					this.m_handNode.p_Visible(false);
					this.m_handNode.p_SetPosition(this.m_touchNode.p_X(),this.m_touchNode.p_Y());
					c_NodeAction t_fade = this.m_handNode.p_FadeIn(.25f,false);
					t_fade.p_Delayed(.3f);
					for(int t_i3=0;t_i3<this.m_lineNodes.p_Length();t_i3=t_i3+1){
						t_n = this.m_lineNodes.p_Get8(t_i3);
						t_n.p_Visible(false);
						t_n.p_FadeIn(.1f,false);
					}
					this.m_timer=.6f;
					return 0;
				}else{
					if(t_state==3){
						t_nd = this.m_letterNodes.p_Get8(this.m_goingTo);
						if(t_nd!=null){
							c_MoveAction.m_CreateMoveAction2(this.m_handNode,t_nd.p_X(),t_nd.p_Y(),1.25f,0);
						}
						if(this.m_gameBoardUntouchable){
							this.m_gameBoardNode.p_Touchable2(true);
							this.m_gameBoardUntouchable=false;
						}
						return 0;
					}else{
						// States 4 and 6 share this 0.8 s, stored in m_timer at the end. State 4
						// waits for it before replaying, and state 6 waits for it before
						// finishing.
						t_delay=.8f;
						if(t_state==4){
							this.m_handNode.p_FadeOut(.25f,false,false,0);
							for(int t_i4=0;t_i4<this.m_lineNodes.p_Length();t_i4=t_i4+1){
								t_nd2 = this.m_lineNodes.p_Get8(t_i4);
								t_nd2.p_FadeOut(0.250f,false,false,0);
							}
						}else{
							if(t_state==5){
								// Nested p_State2 calls overwrite m_state, so it is set back to 5
								// afterwards. Coming from 0, the hint is built first so the hide
								// below has nodes to act on.
								if(t_prev==0){
									this.p_State2(1);
									this.p_State2(3);
									this.m_state=5;
								}else{
									if(t_prev==2){
										this.p_State2(3);
										this.m_state=5;
									}
								}
								// A repeated 306 while already in state 5 does nothing more.
								// Otherwise, pending flashes and moves are cancelled before the
								// quick fade.
								if(t_prev!=5){
									this.m_touchNode.p_RemoveAllActions();
									this.m_handNode.p_RemoveAllActions();
									this.m_touchNode.p_FadeOut(.1f,false,false,0);
									this.m_handNode.p_FadeOut(.1f,false,false,0);
									for(int t_i5=0;t_i5<this.m_lineNodes.p_Length();t_i5=t_i5+1){
										t_nd3 = this.m_lineNodes.p_Get8(t_i5);
										t_nd3.p_RemoveAllActions();
										t_nd3.p_FadeOut(.1f,false,false,0);
									}
								}
								return 0;
							}else{
								if(t_state==6){
									// Coming from the intro, the hint nodes do not exist yet, so
									// state 1 builds them before they are faded out here.
									if(t_prev==0){
										this.p_State2(1);
										this.m_state=6;
									}
									this.m_touchNode.p_RemoveAllActions();
									this.m_handNode.p_RemoveAllActions();
									this.m_touchNode.p_FadeOut(.25f,false,false,0);
									this.m_handNode.p_FadeOut(.25f,false,false,0);
									for(int t_i6=0;t_i6<this.m_lineNodes.p_Length();t_i6=t_i6+1){
										t_nd2 = this.m_lineNodes.p_Get8(t_i6);
										t_nd2.p_RemoveAllActions();
										t_nd2.p_FadeOut(.25f,false,false,0);
									}
									this.m_letterNodes.p_Clear();
									this.m_dialog.p_FadeOut(.25f,false,false,0);
									this.m_dialogBg.p_FadeOut(.25f,false,false,0);
									// Restoring the game scene is skipped when it has no scene
									// node; icons are made touchable again either way.
									if(this.m_gameScene.p_SceneNode()!=null){
										this.m_gameBoardNode.p_BroadcastEvents2(false);
										this.m_gameBoardNode.p_GlobalZ(0);
										this.m_gameScene.p_GetMSlicedImage(600,true).p_GlobalZ(0);
										c_EnStack109 t_words3 = this.m_gameWordNode.p_GameLetterNodes();
										for(int t_i7=0;t_i7<t_words3.p_Length();t_i7=t_i7+1){
											c_NodeGameLetter t_w3 = t_words3.p_Get8(t_i7);
											t_w3.p_GlobalZ(0);
										}
										this.m_gameScene.p_GetMButton(500,true).p_Locked2(false);
										this.m_gameScene.p_GetMButton(400,true).p_Locked2(false);
										// Only tutorial 2 asks the game scene for an
										// acknowledgment prompt, which is raised to z 21 above
										// this overlay.
										if(this.m_tutorialNumber==2){
											t_alertNode = this.m_gameScene.p_AcknowledgmentOpportunity("",1,null,false);
											if(t_alertNode!=null){
												t_alertNode.p_GlobalZ(21);
											}
										}
									}
									c_IconBar.m_IconsTouchable(true);
								}else{
									// State 7 only flags completion; the kill waits in p_OnUpdate2
									// for the background fade begun in state 6.
									if(t_state==7){
										this.m_done=true;
									}
									return 0;
								}
							}
						}
					}
				}
			}
		}
		// Reached only by states 0, 4 and 6; every other state returns early and keeps its own
		// timer.
		this.m_timer=t_delay;
		return 0;
	}
	public final int p_TutorialNumber(){
		return this.m_tutorialNumber;
	}
}
