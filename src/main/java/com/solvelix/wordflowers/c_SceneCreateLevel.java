/*
 * A dialog scene that has c_GameLevelCreator build one level for a slot in a set, then stores the
 * result in that slot. The constructor builds the panels and picks a letter count. For normal
 * groups it also counts the words used by nearby levels into m_usedWordMap, then starts the
 * creator. Each frame, p_OnUpdate2 steps the creator and appends its state text to the log label.
 * When the creator is done, it replaces and saves the level and hides the spinner. A standalone
 * dialog then closes itself; a sub-screen stays open.
 */
package com.solvelix.wordflowers;

class c_SceneCreateLevel extends c_AppScene{
	c_GameLevelSet m_set=null;
	c_EditGameData m_info=null;
	int m_createLevelIndex=0;
	boolean m_isSubScreen=false;
	c_RectangleNode m_bg=null;
	c_SlicedImageNode m_dialog=null;
	int m_letterCount=0;
	/**
	 * Maps each word to how many times it appears in the word lists of the collected neighbouring
	 * levels. It is passed to the creator as the used-word map.
	 */
	c_EnStringMap m_usedWordMap=(new c_EnStringMap()).m_EnStringMap_new();
	c_EnDeque7 m_levelsForUsedWordMap=(new c_EnDeque7()).m_EnDeque_new();
	int m_wordCountMin=0;
	int m_wordCountMedian=0;
	int m_wordCountMax=0;
	int m_commonalityMin=0;
	int m_commonalityMax=0;
	boolean m_done=false;
	boolean m_finished=false;
	public c_SceneCreateLevel(){
	}
	public final c_SceneCreateLevel m_SceneCreateLevel_new(c_GameLevelSet t_set,int t_createLevelIndex,c_EditGameData t_info,boolean t_isSubScreen,int t_zOrder){
		super.m_AppScene_new("create level dialog");
		m_set=t_set;
		m_info=t_info;
		m_createLevelIndex=t_createLevelIndex;
		m_isSubScreen=t_isSubScreen;
		// The panels must be built and the scene generated first, because the lookups below fetch
		// nodes by the ids set in p_SetupPanels: 10 for the background, 100 for the dialog, 400
		// for the spinner and 300 for the log.
		p_SetupPanels();
		p_AutoGenScene();
		m_bg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(100,true);
		m_dialog.p_FadeIn(0.25f,false);
		m_dialog.p_CanParseTouch2(true);
		// The dimmed background fades in only for a standalone dialog; as a sub-screen it stays
		// hidden, as set up in p_SetupPanels.
		if(!m_isSubScreen){
			m_bg.p_FadeIn(0.25f,false);
		}
		p_GetMImage(400,true).p_Spinner(1.0f);
		p_GetMLabel(300,true).p_SetAutoClip(true,true);
		// Generation starts inside the constructor, so the creator is already running before the
		// scene is added.
		p_GenerateLevel();
		if(m_isSubScreen){
			c_EngineApp.m_AddScene(this);
			p_SetSceneZOrder(t_zOrder);
		}else{
			c_EngineApp.m_AddForegroundScene(this);
		}
		return this;
	}
	public final c_SceneCreateLevel m_SceneCreateLevel_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Adds each word of the level to m_usedWordMap, raising its count if it is already present,
	 * and appends the level to m_levelsForUsedWordMap. A null level is ignored. Example: words
	 * "cat" and "act", with "cat" already at 1, leave cat at 2 and act at 1.
	 */
	public final int p_AddUsedWordLevel2(c_GameLevel t_level){
		if(t_level!=null){
			c_EnStackEnumerator9 t_enumerator=t_level.m_Words.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				String t_word=t_enumerator.p_NextObject();
				c_EnMapNode3 t_node=m_usedWordMap.p_FindNode(t_word);
				if(t_node!=null){
					t_node.p_Value2(t_node.p_Value()+1);
				}else{
					m_usedWordMap.p_Set5(t_word,1);
				}
			}
			m_levelsForUsedWordMap.p_PushLast8(t_level);
		}
		return 0;
	}
	/**
	 * Only the first call starts the 0.25-second fade-outs. After that, p_OnUpdate2 waits until
	 * the dialog has no actions left and then kills the scene.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_Finished(){
		return m_finished;
	}
	public final int p_GenerateLevel(){
		p_GetMImage(400,true).p_Visible(true);
		// The letter count comes from the level now in the slot if it has 3 to 8 letters.
		// Otherwise it is drawn at random between the set's GenerateLetterCount and
		// GenerateLetterCountMax+1. Example: "TRACE" keeps 5; a 2-letter or 9-letter source falls
		// back to the random pick.
		c_GameLevel t_sourceLevel=m_set.p_GetLevel2(m_createLevelIndex);
		if(t_sourceLevel!=null){
			String t_sourceLetters=t_sourceLevel.p_Letters();
			m_letterCount=t_sourceLetters.length();
			if(m_letterCount<3 || m_letterCount>8){
				m_letterCount=(int)(bb_random.g_Rnd2(m_set.m_GenerateLetterCount,m_set.m_GenerateLetterCountMax+1));
			}
		}else{
			m_letterCount=(int)(bb_random.g_Rnd2(m_set.m_GenerateLetterCount,m_set.m_GenerateLetterCountMax+1));
		}
		c_GameLevelSet t_checkSet=m_set;
		int t_checkSetID=t_checkSet.m_Id;
		// The backward walk starts just before this slot. When a set runs out (p_GetLevel2 returns
		// null), it moves to the set with the next lower Id and continues from that set's last
		// level.
		int t_checkLevelIndex=m_createLevelIndex-1;
		c_GameLevelGroup t_group=t_checkSet.m_Group;
		// Daily and multiplayer groups skip collection, so the creator gets an empty used-word
		// map.
		if(!t_group.m_Daily && !t_group.m_Multiplayer){
			// Collect words of up to 16 levels before and 16 after this one, across sets
			int t_backLevels=0;
			while(t_checkSet!=null && t_backLevels<16){
				do{
					c_GameLevel t_checkLevel=t_checkSet.p_GetLevel2(t_checkLevelIndex);
					if(t_checkLevel==null){
						break;
					}
					p_AddUsedWordLevel2(t_checkLevel);
					t_backLevels+=1;
					t_checkLevelIndex-=1;
				}while(!(t_backLevels>=16));
				t_checkSetID-=1;
				t_checkSet=c_GameLevels.m_GetSet(t_checkSetID);
				if(t_checkSet!=null){
					t_checkLevelIndex=t_checkSet.p_GetLevelCount()-1;
				}
			}
			t_checkSet=m_set;
			t_checkSetID=t_checkSet.m_Id;
			// The forward walk starts just after this slot and continues from index 0 of the set
			// with the next higher Id. Both walks stop after 16 levels or when
			// c_GameLevels.m_GetSet returns null.
			t_checkLevelIndex=m_createLevelIndex+1;
			int t_forwardLevels=0;
			while(t_checkSet!=null && t_forwardLevels<16){
				do{
					c_GameLevel t_checkLevel2=t_checkSet.p_GetLevel2(t_checkLevelIndex);
					if(t_checkLevel2==null){
						break;
					}
					p_AddUsedWordLevel2(t_checkLevel2);
					t_forwardLevels+=1;
					t_checkLevelIndex+=1;
				}while(!(t_forwardLevels>=16));
				t_checkSetID+=1;
				t_checkSet=c_GameLevels.m_GetSet(t_checkSetID);
				t_checkLevelIndex=0;
			}
		}
		m_wordCountMin=m_set.m_GenerateWordCountMin;
		m_wordCountMedian=m_set.m_GenerateWordCountMedian;
		m_wordCountMax=m_set.m_GenerateWordCountMax;
		m_commonalityMin=m_set.m_GenerateCommonalityMin;
		m_commonalityMax=m_set.m_GenerateCommonalityMax;
		// m_Start receives the word bounds copied above and the filled used-word map, so
		// collection has to finish first. The bonus and special flags are applied after the start
		// call.
		p_GenerateLevelStart();
		if(t_sourceLevel!=null){
			if(t_sourceLevel.p_IsBonusLevel()){
				c_GameLevelCreator.m_SetBonusLevel();
			}
			c_GameLevelCreator.m_SetSpecialLevel(t_sourceLevel.m_SpecialMode);
		}
		return 0;
	}
	/**
	 * Writes a start marker to the log, then starts the creator with the letter count, the
	 * word-count and commonality bounds, and the used-word map.
	 */
	public final int p_GenerateLevelStart(){
		c_LabelNode t_label=p_GetMLabel(300,true);
		t_label.p_Text2(t_label.p_Text()+"\n*** level "+String.valueOf(m_createLevelIndex)+" started");
		c_GameLevelCreator.m_Start(m_set,m_letterCount,m_wordCountMin,m_wordCountMedian,m_wordCountMax,m_commonalityMin,m_commonalityMax,m_usedWordMap,0.0f);
		return 0;
	}
	/**
	 * As a sub-screen, back is reported as not handled and the dialog stays open.
	 */
	public final boolean p_OnBack(){
		if(m_isSubScreen){
			return false;
		}
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_eventCode,c_EventData t_eventData,c_EventData t_source){
		if(m_done){
		}else{
			if(m_isSubScreen){
			}else{
				// Action codes 10 and 210 close a standalone dialog. They are ignored once closing
				// has begun, or when the dialog is a sub-screen.
				if(t_eventCode==10 || t_eventCode==210){
					p_Close();
				}
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		if(m_done){
			if(!m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
		}else{
			if(!m_finished){
				// m_Update is polled once per frame until it returns true. Because m_finished then
				// stays true, the creator is not polled again.
				m_finished=c_GameLevelCreator.m_Update();
				String t_stateText=c_GameLevelCreator.m_GetStateText();
				if(t_stateText.length()!=0){
					c_LabelNode t_label=p_GetMLabel(300,true);
					String t_old=t_label.p_Text();
					int t_len=t_old.length();
					// The log is trimmed to its last 400 characters before new text is appended.
					// Example: a 450-character log is sliced from 50, then "\n" and the state text
					// are added. The state text is cleared afterwards so it is not appended twice.
					if(t_len>400){
						t_old=bb_std_lang.slice(t_old,t_len-400);
					}
					t_label.p_Text2(t_old+"\n"+t_stateText);
					c_GameLevelCreator.m_ClearStateText();
				}
				if(m_finished){
					p_GetMLabel(300,true);
					c_GameLevel t_level=c_GameLevelCreator.m_GetLevel();
					// If no level comes back, an error goes to the screen log and the set is left
					// unchanged. The spinner is hidden and a standalone dialog closes in either
					// case.
					if(t_level!=null){
						m_set.p_ReplaceLevel(t_level,m_createLevelIndex);
						if(m_info!=null){
							c_MetaData.m_TrackSetAction(m_info,t_level.p_CreateJson());
						}
						t_level.p_Save();
					}else{
						bb_engineapp.g_ScreenLog("Error: level "+String.valueOf(m_createLevelIndex)+" not created",0);
					}
					p_GetMImage(400,true).p_Visible(false);
					if(!m_isSubScreen){
						p_Close();
					}
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// A sub-screen dialog sits at x 160; a standalone one sits at x 0.
		int t_x=bb_enif.g_EnIf2(m_isSubScreen,160,0);
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,960.0f,0,10,0);
		t_bg.p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_root,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_root,t_x,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,10.0f,300.0f,50.0f,26,110,"creating level","hdr",40.0f,2307166,4,0,false,false);
		c_Panel.m_AddMImagePanel(t_dialog,5.0f,5.0f,40.0f,40.0f,18,400,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,10.0f,60.0f,280.0f,460.0f,0,300,"","txt",20.0f,4259839,0,7,true,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
