/*
 * Regenerates every level of one level set inside a progress dialog, building one level at a time
 * across frames. The constructor clears and saves the set, fills a window of recently used words
 * from earlier sets, plans which indexes are bonus levels and starts the level creator.
 * p_OnUpdate2 then steps the creator each frame, collects each finished level and starts the next.
 * After the last level, non-daily, non-multiplayer sets are reordered by difficulty, then the
 * levels are stored back into the set and saved. As a sub screen the dialog sits offset at a given
 * depth and does not close itself; otherwise it fades out and removes itself when done.
 */
package com.solvelix.wordflowers;

class c_SceneCreateSet extends c_AppScene
{
	c_GameLevelSet m_set=null;
	c_EditGameData m_info=null;
	boolean m_isSubScreen=false;
	c_RectangleNode m_bg=null;
	c_SlicedImageNode m_dialog=null;
	int m_createCount=0;
	int m_createLevelIndex=0;
	int m_letterCount=0;
	/**
	 * Holds at most 16 levels whose words are counted in m_usedWordMap; the front holds the oldest
	 * level and is evicted first.
	 */
	c_EnDeque7 m_levelsForUsedWordMap=(new c_EnDeque7()).m_EnDeque_new();
	/**
	 * Maps each word to how many levels in m_levelsForUsedWordMap contain it; handed to the level
	 * creator on every start.
	 */
	c_EnStringMap m_usedWordMap=(new c_EnStringMap()).m_EnStringMap_new();
	/**
	 * Per level index flag, true where that level is started as a bonus level.
	 */
	c_BoolEnStack m_bonusLevels=(new c_BoolEnStack()).m_BoolEnStack_new3();
	c_BoolEnStack m_specialLevels=(new c_BoolEnStack()).m_BoolEnStack_new3();
	int m_wordCountMin=0;
	int m_wordCountMedian=0;
	int m_wordCountMax=0;
	int m_commonalityMin=0;
	int m_commonalityMax=0;
	float m_averagePuzzleLength=.0f;
	/**
	 * m_done means closing has begun and m_isFinished means generation is complete; a sub screen
	 * can be finished without ever being done.
	 */
	boolean m_done=false;
	boolean m_isFinished=false;
	c_EnStack63 m_levelsCreated=(new c_EnStack63()).m_EnStack_new();
	/**
	 * Running word total over m_levelsCreated, used to derive m_averagePuzzleLength.
	 */
	int m_puzzleWordCount=0;
	public c_SceneCreateSet m_SceneCreateSet_new(c_GameLevelSet t_set,c_EditGameData t_info,boolean t_isSubScreen,int t_depth){
		super.m_AppScene_new("create set dialog");
		this.m_set=t_set;
		this.m_info=t_info;
		this.m_isSubScreen=t_isSubScreen;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_bg=this.p_GetMRectangle(10,true);
		this.m_dialog=this.p_GetMSlicedImage(100,true);
		this.m_dialog.p_FadeIn(.25f,false);
		this.m_dialog.p_CanParseTouch2(true);
		if(!t_isSubScreen){
			this.m_bg.p_FadeIn(.25f,false);
		}
		this.p_GetMImage(400,true).p_Spinner(1.0f);
		this.p_GetMLabel(110,true).p_Text2(t_set.m_DisplayName);
		this.p_GetMLabel(300,true).p_SetAutoClip(true,true);
		// The set is emptied and that empty state is saved and tracked before generation, so the
		// stored copy has no levels until the final save in p_OnUpdate2.
		t_set.p_ClearLevels();
		c_MetaData.m_TrackSetAction(this.m_info,t_set.p_Save());
		this.p_GenerateLevels();
		// A sub screen joins as a normal scene at t_depth; otherwise the dialog is added as a
		// foreground scene.
		if(t_isSubScreen){
			c_EngineApp.m_AddScene(this);
			this.p_SetSceneZOrder(t_depth);
		}else{
			c_EngineApp.m_AddForegroundScene(this);
		}
		return this;
	}
	public c_SceneCreateSet m_SceneCreateSet_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Adds each word of one level to the usage counts and the level to the window, at the front
	 * when seeding from older sets and at the back for newly created levels. Null levels and daily
	 * or multiplayer groups are skipped.
	 */
	public int p_AddUsedWordLevel(c_GameLevel t_level,boolean t_addFirst){
		if(t_level!=null){
			c_GameLevelGroup t_group=this.m_set.m_Group;
			if(!t_group.m_Daily && !t_group.m_Multiplayer){
				c_EnStackEnumerator9 t_=t_level.m_Words.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t_word=t_.p_NextObject();
					c_EnMapNode3 t_node=this.m_usedWordMap.p_FindNode(t_word);
					if(t_node!=null){
						t_node.p_Value2(t_node.p_Value()+1);
					}else{
						this.m_usedWordMap.p_Set5(t_word,1);
					}
				}
				if(t_addFirst){
					this.m_levelsForUsedWordMap.p_PushFirst3(t_level);
				}else{
					this.m_levelsForUsedWordMap.p_PushLast8(t_level);
				}
				// Once the window exceeds 16, the front level is evicted and each of its words is
				// decremented, a count of 1 removing the word, so the counts match the levels
				// still in the window.
				if(this.m_levelsForUsedWordMap.p_Length()>16){
					c_GameLevel t_2=this.m_levelsForUsedWordMap.p_PopFirst();
					c_EnStackEnumerator9 t_3=t_2.m_Words.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						String t_word2=t_3.p_NextObject();
						c_EnMapNode3 t_node2=this.m_usedWordMap.p_FindNode(t_word2);
						if(t_node2!=null){
							if(t_node2.p_Value()<=1){
								this.m_usedWordMap.p_RemoveNode5(t_node2);
							}else{
								t_node2.p_Value2(t_node2.p_Value()-1);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Only the first call starts the fade out; p_OnUpdate2 kills the scene once the dialog has no
	 * actions left.
	 */
	public int p_Close(){
		if(!this.m_done){
			this.m_done=true;
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public boolean p_Finished(){
		return this.m_isFinished;
	}
	/**
	 * Logs the start and launches the creator for m_createLevelIndex with the current word count,
	 * commonality, used word and average length settings; called after the creator reset and after
	 * each finished level.
	 */
	public int p_GenerateLevelStart(){
		c_LabelNode t_lblOut=this.p_GetMLabel(300,true);
		t_lblOut.p_Text2(t_lblOut.p_Text()+"\n*** level "+String.valueOf(this.m_createLevelIndex)+" started");
		c_GameLevelCreator.m_Start(this.m_set,this.m_letterCount,this.m_wordCountMin,this.m_wordCountMedian,this.m_wordCountMax,this.m_commonalityMin,this.m_commonalityMax,this.m_usedWordMap,this.m_averagePuzzleLength);
		if(this.m_bonusLevels.p_Get8(this.m_createLevelIndex)){
			c_GameLevelCreator.m_SetBonusLevel();
		}
		return 0;
	}
	public int p_GenerateLevels(){
		this.p_GetMImage(400,true).p_Visible(true);
		this.m_createCount=this.m_set.m_GenerateLevelCount;
		this.m_createLevelIndex=0;
		this.m_letterCount=this.m_set.m_GenerateLetterCountMax;
		c_GameLevelGroup t_group=this.m_set.m_Group;
		if(!t_group.m_Daily && !t_group.m_Multiplayer){
			// Seeds the window with up to 16 recent levels, walking set indexes down from m_Id-1
			// and each set's levels from last to first, pushing each to the front so older levels
			// sit nearer the front; stops when no set exists at an index.
			int t_setIndex=this.m_set.m_Id-1;
			while(this.m_levelsForUsedWordMap.p_Length()<16){
				c_GameLevelSet t_set=c_GameLevels.m_GetSet(t_setIndex);
				if(t_set==null){
					break;
				}
				for(int t_i=t_set.p_GetLevelCount()-1;t_i>=0;t_i=t_i+-1){
					this.p_AddUsedWordLevel(t_set.p_GetLevel2(t_i),true);
					if(this.m_levelsForUsedWordMap.p_Length()>=16){
						break;
					}
				}
				t_setIndex=t_setIndex-1;
			}
		}
		this.m_bonusLevels.p_Clear();
		for(int t_i2=0;t_i2<this.m_set.m_GenerateLevelCount;t_i2=t_i2+1){
			this.m_bonusLevels.p_Set8(t_i2,false);
		}
		// The accumulator gains bonus/total per level and a level is flagged each time it passes
		// 1. With 10 levels and 2 bonus, step .2 flags index 4 (sum 1.01) and index 9; the .01
		// start makes the fifth step reach 1.01 rather than exactly 1, which the strict > would
		// not count.
		if(this.m_createCount>0 && this.m_set.m_GenerateBonusLevelCount>0){
			int t_bonusCount=this.m_set.m_GenerateBonusLevelCount;
			float t_step=(float)t_bonusCount/(float)this.m_createCount;
			float t_sum=.01f;
			for(int t_i3=0;t_i3<this.m_createCount;t_i3=t_i3+1){
				t_sum+=t_step;
				if(t_sum>1.0f){
					t_sum-=1.0f;
					this.m_bonusLevels.p_Set8(t_i3,true);
				}
			}
		}
		this.m_specialLevels.p_Clear();
		for(int t_i4=0;t_i4<this.m_set.m_GenerateLevelCount;t_i4=t_i4+1){
			this.m_specialLevels.p_Set8(t_i4,false);
		}
		// Same spacing as for bonus levels.
		if(this.m_createCount>0 && this.m_set.m_GenerateSpecialLevelCount>0){
			int t_specialCount=this.m_set.m_GenerateSpecialLevelCount;
			float t_step2=(float)t_specialCount/(float)this.m_createCount;
			float t_sum2=.01f;
			for(int t_i5=0;t_i5<this.m_createCount;t_i5=t_i5+1){
				t_sum2+=t_step2;
				if(t_sum2>1.0f){
					t_sum2-=1.0f;
					this.m_specialLevels.p_Set8(t_i5,true);
				}
			}
		}
		this.m_wordCountMin=this.m_set.m_GenerateWordCountMin;
		this.m_wordCountMedian=this.m_set.m_GenerateWordCountMedian;
		this.m_wordCountMax=this.m_set.m_GenerateWordCountMax;
		this.m_commonalityMin=this.m_set.m_GenerateCommonalityMin;
		this.m_commonalityMax=this.m_set.m_GenerateCommonalityMax;
		c_GameLevelCreator.m_Reset();
		this.p_GenerateLevelStart();
		return 0;
	}
	/**
	 * A sub screen returns false without closing; otherwise the dialog closes and true is
	 * returned.
	 */
	public boolean p_OnBack(){
		if(this.m_isSubScreen){
			return false;
		}
		this.p_Close();
		return true;
	}
	/**
	 * Action 10 is the full screen button with id 10; it is ignored while closing or when shown as
	 * a sub screen.
	 */
	public int p_OnNodeAction(int t_action,c_EventData t_eventData,c_EventData t_extraData){
		if(this.m_done){
			return 0;
		}
		if(this.m_isSubScreen){
			return 0;
		}
		if(t_action==10){
			this.p_Close();
		}
		return 0;
	}
	/**
	 * Runs one creator step per frame until m_createCount levels exist; after closing it only
	 * waits for the dialog fade to end.
	 */
	public int p_OnUpdate2(float t_dt){
		if(this.m_done){
			if(!this.m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_KillScene(this);
			}
			return 0;
		}
		if(this.m_isFinished){
			return 0;
		}
		if(this.m_createLevelIndex<this.m_createCount){
			boolean t_done=c_GameLevelCreator.m_Update();
			String t_progress=c_GameLevelCreator.m_GetStateText();
			if(t_progress.length()!=0){
				c_LabelNode t_lblOut=this.p_GetMLabel(300,true);
				String t_text=t_lblOut.p_Text();
				int t_len=t_text.length();
				// Keeps only the last 500 characters of the log before appending, so the label
				// text stays bounded.
				if(t_len>500){
					t_text=bb_std_lang.slice(t_text,t_len-500);
				}
				t_lblOut.p_Text2(t_text+"\n"+t_progress);
				c_GameLevelCreator.m_ClearStateText();
			}
			if(t_done){
				c_LabelNode t_lblOut2=this.p_GetMLabel(300,true);
				c_GameLevel t_level=c_GameLevelCreator.m_GetLevel();
				this.m_levelsCreated.p_Push593(t_level);
				this.p_AddUsedWordLevel(t_level,false);
				int t_1=this.m_puzzleWordCount;
				this.m_puzzleWordCount=t_1+t_level.m_Words.p_Length();
				// Average words per created level, passed to the next creator start; e.g. 30 words
				// over 4 levels gives 7.5.
				this.m_averagePuzzleLength=(float)this.m_puzzleWordCount/(float)this.m_levelsCreated.p_Length();
				this.m_createLevelIndex+=1;
				if(this.m_createLevelIndex<this.m_createCount){
					this.p_GenerateLevelStart();
				}else{
					t_lblOut2.p_Text2(t_lblOut2.p_Text()+"\nexporting "+String.valueOf(this.m_levelsCreated.p_Length())+" levels");
					if(!this.m_set.m_Group.m_Daily && !this.m_set.m_Group.m_Multiplayer){
						this.p_ReorganizeLevelsCreated();
					}
					this.m_set.p_SetLevels(this.m_levelsCreated);
					c_EnJsonObject t_json=this.m_set.p_Save();
					// The final save is tracked only when both the metadata info and the JSON are
					// present.
					if(this.m_info!=null && t_json!=null){
						c_MetaData.m_TrackSetAction(this.m_info,t_json);
					}
					t_lblOut2.p_Text2(t_lblOut2.p_Text()+"\n*** FINISHED ***");
					this.p_GetMImage(400,true).p_Visible(false);
					this.m_isFinished=true;
					if(!this.m_isSubScreen){
						this.p_Close();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Rebuilds m_levelsCreated in a repeating difficulty pattern and marks special levels.
	 */
	public int p_ReorganizeLevelsCreated(){
		// Sort levels by score; equal scores are bumped to the next free key
		c_EnMap34 t_difficultyMap=(new c_EnIntMap3()).m_EnIntMap_new();
		c_EnStackEnumerator40 t_=this.m_levelsCreated.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameLevel t_level=t_.p_NextObject();
			float t_difficulty=t_level.p_GetDifficulty();
			// Score is difficulty times 10 times word count, truncated; e.g. difficulty .5 with 6
			// words scores 30, and a second level also scoring 30 is stored at 31.
			int t_score=(int)(t_difficulty*10.0f*(float)t_level.m_Words.p_Length());
			while(t_difficultyMap.p_Contains2(t_score)){
				int t_2=t_score;
				t_score=t_2+1;
			}
			t_difficultyMap.p_Set77(t_score,t_level);
		}
		c_GameLevel[] t_sorted=t_difficultyMap.p_ToArray2(0);
		c_EnStack63 t_easyStack=(new c_EnStack63()).m_EnStack_new();
		c_EnStack63 t_midStack=(new c_EnStack63()).m_EnStack_new();
		c_EnStack63 t_hardStack=(new c_EnStack63()).m_EnStack_new();
		int t_count=bb_std_lang.length(t_sorted);
		// The sorted levels split into fifths: the first two fifths easy, the next two mid and the
		// rest hard, which also takes the remainder. With 12 levels, partSize 2 gives easy 0-3,
		// mid 4-7 and hard 8-11.
		int t_partSize=t_count/5;
		int t_easyEnd=t_partSize*2;
		int t_midEnd=t_partSize*4;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			if(t_i<t_easyEnd){
				t_easyStack.p_Push593(t_sorted[t_i]);
			}else{
				if(t_i<t_midEnd){
					t_midStack.p_Push593(t_sorted[t_i]);
				}else{
					t_hardStack.p_Push593(t_sorted[t_i]);
				}
			}
		}
		// Each tier is shuffled, so order within a tier is random.
		t_easyStack.p_Randomize();
		t_midStack.p_Randomize();
		t_hardStack.p_Randomize();
		this.m_levelsCreated.p_Clear();
		int t_level2=0;
		int t_pass=0;
		int t_emptyCount=0;
		// Each group of five follows the pattern easy, mid, mid, easy, hard
		while(t_level2<t_count){
			c_GameLevel t_newLevel=null;
			if(t_pass==0){
				if(t_easyStack.p_IsNotEmpty()){
					t_newLevel=t_easyStack.p_Pop();
				}
			}else{
				if(t_pass==1){
					if(t_midStack.p_IsNotEmpty()){
						t_newLevel=t_midStack.p_Pop();
					}
				}else{
					if(t_pass==2){
						if(t_midStack.p_IsNotEmpty()){
							t_newLevel=t_midStack.p_Pop();
						}
					}else{
						if(t_pass==3){
							if(t_easyStack.p_IsNotEmpty()){
								t_newLevel=t_easyStack.p_Pop();
							}
						}else{
							if(t_pass==4){
								if(t_hardStack.p_IsNotEmpty()){
									t_newLevel=t_hardStack.p_Pop();
								}
							}
						}
					}
				}
			}
			// A slot whose tier stack is empty places nothing but still advances t_pass, so the
			// pattern skips that slot.
			if(t_newLevel!=null){
				this.m_levelsCreated.p_Push593(t_newLevel);
				t_level2+=1;
				// After every fifth placed level, that level gets special mode 2 and the one with
				// the most words among the four before it gets mode 1, the earliest winning ties.
				if(t_level2%5==0){
					t_newLevel.m_SpecialMode=2;
					c_GameLevel t_bestLevel=null;
					int t_bestLength=0;
					for(int t_i2=t_level2-5;t_i2<t_level2-1;t_i2=t_i2+1){
						c_GameLevel t_levelToCheck=this.m_levelsCreated.p_Get8(t_i2);
						if(t_levelToCheck.m_Words.p_Length()>t_bestLength){
							t_bestLength=t_levelToCheck.m_Words.p_Length();
							t_bestLevel=t_levelToCheck;
						}
					}
					if(t_bestLevel!=null){
						t_bestLevel.m_SpecialMode=1;
					}
				}
				t_emptyCount=0;
			}else{
				t_emptyCount+=1;
			}
			t_pass+=1;
			if(t_pass==5){
				t_pass=0;
			}
			// Six empty pulls in a row span a full cycle over all three tiers while levels remain
			// uncounted, which raises an error.
			if(t_emptyCount==6){
				bb_std_lang.error("1");
			}
		}
		return 0;
	}
	/**
	 * Builds the layout whose ids the scene looks up: 10 for the dim background and full screen
	 * button, 100 dialog, 110 title, 400 spinner and 300 log label.
	 */
	public int p_SetupPanels(){
		c_Panel t_panel=this.p_PortraitPanel();
		// A sub screen shifts the dialog right by 160.
		int t_leftEdge=bb_enif.g_EnIf2(this.m_isSubScreen,160,0);
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,10,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_panel,(float)t_leftEdge,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,.5f,.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,10.0f,300.0f,50.0f,26,110,"","hdr",40.0f,2307166,4,0,false,false);
		c_Panel.m_AddMImagePanel(t_dialog,5.0f,5.0f,40.0f,40.0f,18,400,"spinner",-1,.5f,.5f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dialog,10.0f,60.0f,280.0f,460.0f,0,300,"","txt",20.0f,4259839,0,7,true,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
