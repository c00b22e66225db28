/*
 * Lays out a crossword-style grid of word nodes for one game level, fits that grid to the node's
 * size, and runs hints, bounty word selection, bee helper flights and star rewards over those
 * words. Level2 builds a column-major letter map and creates one word node per level word, in
 * level order. UpdateGridCoords turns grid units into pixels. Game links this node and the game to
 * each other and rebuilds which words and letters are still in play through VerifyWordsInPlay.
 * Delayed effects run through numbered timers handled in OnTimer, and found words are queued so
 * bounty steps advance in OnUpdate2 only after each reveal finishes.
 */
package com.solvelix.wordflowers;

class c_NodeGameWords extends c_BaseNode
{
	/**
	 * Background child sized to the whole node; UpdateGridCoords resizes it each time the grid is
	 * refitted.
	 */
	c_BaseNode m_bgNode=null;
	/**
	 * Bit mask tested with IsBountyFlagSet; bits 1, 2, 4 and 128 steer how FindBountyWord and
	 * FindBountyWord2 choose a word, and the whole mask is forwarded to the bounties node.
	 */
	int m_bountyFlags=0;
	c_NodeGameBounties m_bountiesNode=null;
	c_Game m_game=null;
	c_GameLevel m_level=null;
	int m_letterCols=0;
	/**
	 * One stack per column, each holding letter nodes by row; its length can exceed m_letterCols
	 * because shrinking clears columns rather than removing them.
	 */
	c_EnStack110 m_letterMap=(new c_EnStack110()).m_EnStack_new();
	int m_letterRows=0;
	/**
	 * Grid units used by each letter cell along each axis.
	 */
	int m_gridLetterSize=2;
	/**
	 * Grid units of padding on every side; Level2 sets it to 1 only for small grids.
	 */
	int m_gridBorderSize=0;
	/**
	 * Grid extent in grid units: two borders plus letterSize units per column or row.
	 */
	int m_gridWidth=0;
	int m_gridHeight=0;
	/**
	 * Pixel size of one grid unit; both axes use the same value so cells stay square.
	 */
	float m_gridSquareWidth=.0f;
	float m_gridSquareHeight=.0f;
	/**
	 * Pixel offsets that center the grid inside the node on the axis with spare room.
	 */
	float m_gridOffsetX=.0f;
	float m_gridOffsetY=.0f;
	/**
	 * Word nodes in the same order as the level's word list; WordFound depends on this by indexing
	 * it with the level word index.
	 */
	c_EnStack111 m_nodeWords=(new c_EnStack111()).m_EnStack_new();
	/**
	 * Rebuilt from scratch by VerifyWordsInPlay; holds the letters of words that are not revealed
	 * yet.
	 */
	c_EnStack109 m_letterNodesInPlay=(new c_EnStack109()).m_EnStack_new();
	c_EnStack111 m_wordNodesInPlay=(new c_EnStack111()).m_EnStack_new();
	c_LabelNode m_wordPlayedLabel=null;
	/**
	 * Unrevealed word that contributed the most letters in the last VerifyWordsInPlay; cleared
	 * there unless it alone covers all remaining letters.
	 */
	c_NodeGameWord m_lastWordNode=null;
	boolean m_LastWordInPlay=false;
	int m_gridMid=0;
	/**
	 * Works in parallel with the deque below: WordFound pushes a word and its had-bounty flag
	 * together, and OnUpdate2 pops both together, so the two must stay the same length.
	 */
	c_EnDeque3 m_wordNodesRevealing=(new c_EnDeque3()).m_EnDeque_new();
	c_EnDeque4 m_wordNodesRevealingBountyCollected=(new c_EnDeque4()).m_EnDeque_new();
	/**
	 * Bee count shown on the icon bar label; timer 5 lowers it by one as each bee launches.
	 */
	int m_beeLabelCount=0;
	/**
	 * Words chosen by SetupBees; timer 3 flies one bee to each in this order.
	 */
	c_EnStack111 m_beeNodeWords=(new c_EnStack111()).m_EnStack_new();
	boolean m_beesAnimating=false;
	/**
	 * Flyers receive an update call every frame from OnUpdate2.
	 */
	c_EnStack140 m_flyers=(new c_EnStack140()).m_EnStack_new();
	/**
	 * Letters waiting for a star effect; every timer-8 firing pops one, so the last pushed is
	 * served first.
	 */
	c_EnStack109 m_starLetters=(new c_EnStack109()).m_EnStack_new();
	/**
	 * Time returned by the word node's Revealed2 call in the latest WordFound, also used to
	 * schedule star timers.
	 */
	float m_revealedWordTime=.0f;
	/**
	 * Takes an instance from the pool or builds a new one, then attaches it to the parent and
	 * panel.
	 */
	public static c_NodeGameWords m_CreateNodeGameWords(c_BaseNode t_parent,int t_layer,c_Panel t_panel){
		c_NodeGameWords t_node=bb_std_lang.as(c_NodeGameWords.class,m_GetFromPool());
		t_node.p_OnCreateNodeGameWords(t_parent,t_layer,t_panel);
		return t_node;
	}
	public static Object m_GetFromPool(){
		// Reuse a pooled instance when one is available
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(200);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		// The same value 200 serves as the pool key above and as the panel flags passed to the
		// base node.
		return (new c_NodeGameWords()).m_NodeGameWords_new(200);
	}
	public final c_NodeGameWords m_NodeGameWords_new(int t_panelFlags){
		super.m_BaseNode_new(t_panelFlags);
		return this;
	}
	public final int p_AddFlyer(c_NodeGameWordsFlyer t_newFlyer){
		m_flyers.p_Push1111(t_newFlyer);
		return 0;
	}
	/**
	 * Flies a bee from the icon-bar bee button to the word's first letter, along the word to its
	 * last letter, then off the right of the screen, and schedules timers on the letters it
	 * passes. t_sentLetters is shared across all bees of one run so a letter given timer 1 by one
	 * bee is skipped by the others. Returns 0 and does nothing if the word or either end letter is
	 * null.
	 */
	public final int p_AnimateBee(c_NodeGameWord t_nodeWord,c_EnStack109 t_sentLetters,float t_delayTime,boolean t_beeBack){
		if(t_nodeWord!=null){
			c_BaseNode t_firstLetter=p_GetBeeFirstLetter(t_nodeWord);
			c_BaseNode t_lastLetter=p_GetBeeLastLetter(t_nodeWord);
			if(t_firstLetter!=null && t_lastLetter!=null){
				c_BaseNode t_beeButtonNode=c_IconBar.m_GetBeeButton();
				// The bee is a child of this node, so the button's absolute position is converted
				// to this node's local space.
				float t_diffX=t_beeButtonNode.p_AbsoluteX()-p_AbsoluteX();
				float t_diffY=t_beeButtonNode.p_AbsoluteY()-p_AbsoluteY();
				float t_beeSize=t_firstLetter.p_Width();
				// Caps the bee at a sixth of the node width; e.g. a letter 120 wide in a 600-wide
				// node gives a bee 100 wide.
				if(t_beeSize>p_Width()/6.0f){
					t_beeSize=p_Width()/6.0f;
				}
				// The spine art is scaled by size over 64; a bee 100 wide gets scale 1.5625.
				float t_scale=t_beeSize/64.0f;
				c_BaseNode t_beeNode=c_BaseNode.m_CreateBaseNode(this,1,0.0f,0.0f,t_beeSize,t_beeSize,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
				c_SpineNode t_beeSpineNode=c_SpineNode.m_CreateSpineNode(t_beeNode,1,t_beeSize*0.70f,t_beeSize*1.0f,t_scale,t_scale,"bee","","animation","",16777215);
				// Draws the bee one level above the bee button so it starts out in front of it.
				t_beeNode.p_GlobalZ(c_IconBar.m_GetBeeButton().p_GlobalZ2()+1);
				t_beeNode.p_AnchorX2(0.5f);
				t_beeNode.p_AnchorY2(0.5f);
				t_beeNode.p_X2(t_diffX+t_beeButtonNode.p_Width()*0.6f);
				t_beeNode.p_Y2(t_diffY+t_beeButtonNode.p_Height()*0.65f);
				t_beeNode.p_Visible(false);
				// Starts hidden and fades in only once the delay passes, matching the timer-4 icon
				// pulse set next.
				t_beeNode.p_FadeIn(0.25f,false).p_Delayed(t_delayTime);
				p_SetTimer2(4,t_delayTime);
				c_BaseNode t_beeTrail=c_ParticleNode.m_CreateParticleNode(null,"ws_beetrail");
				t_beeSpineNode.p_AddAttachment(t_beeTrail,"ws_beetrail","bone",0.0f,0.0f,1.0f,1.0f,0.0f,true,false);
				t_beeTrail.p_LocalZ(-1);
				t_delayTime+=0.10f;
				// The move to the first letter starts 0.10 after the fade; the move along the word
				// starts 1.05 after that.
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_beeNode,t_firstLetter.p_X()+t_firstLetter.p_Width()/2.0f,t_firstLetter.p_Y()+t_firstLetter.p_Height()/2.0f,-0.1f,0.8f,32).p_Delayed(t_delayTime);
				t_delayTime+=1.05f;
				float t_slof=0.75f;
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_beeNode,t_lastLetter.p_X()+t_lastLetter.p_Width()/2.0f,t_lastLetter.p_Y()+t_lastLetter.p_Height()/2.0f,0.0f,t_slof,32).p_Delayed(t_delayTime);
				int t_letterNum=0;
				int t_wordLength=t_nodeWord.p_GameLetterNodes().p_Length();
				c_EnStackEnumerator17 t_=t_nodeWord.p_GameLetterNodes().p_ObjectEnumerator();
				boolean t_sendFirst=false;
				while(t_.p_HasNext()){
					c_NodeGameLetter t_letter=t_.p_NextObject();
					if(!t_sentLetters.p_Contains6(t_letter) && !t_letter.p_GetRevealed() && !t_letter.m_WillBeRevealed && t_letter.p_HintAvailable()){
						// Position along the bee's path: horizontal words are flown from index 0
						// upward, vertical ones from the last index down. E.g. a 5-letter vertical
						// word, letter 1: (5-1-1)/5 = 0.6, so delay = start + 0.05 + 0.6*0.75 =
						// start + 0.5.
						float t_len1=t_nodeWord.p_Horizontal()?(float)t_letterNum:(float)(t_wordLength-t_letterNum-1);
						t_len1=t_len1/(float)t_wordLength;
						float t_delay=t_delayTime+0.05f+t_len1*t_slof;
						// Only the first eligible letter gets timer 1 and joins t_sentLetters; the
						// other eligible letters get timer 2. Letters already revealed, due to be
						// revealed, without a hint available, or sent by an earlier bee are
						// skipped.
						if(!t_sendFirst){
							t_letter.p_SetTimer2(1,t_delay);
							t_sentLetters.p_Push897(t_letter);
							t_sendFirst=true;
						}
						else{
							t_letter.p_SetTimer2(2,t_delay);
						}
					}
					t_letterNum+=1;
				}
				// The exit leg starts 1.0 after the move along the word begins; only the bee
				// flagged by t_beeBack schedules timer 7 for the exit sound.
				float t_beeDelay=t_delayTime+1.0f;
				if(t_beeBack){
					p_SetTimer2(7,t_beeDelay);
				}
				// Target x is the right screen edge in this node's space plus one bee width, so
				// the bee leaves the view completely.
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_beeNode,c_EngineApp.m_GetScreenWidth()-p_AbsoluteX()+t_beeSize,t_lastLetter.p_Y()+t_lastLetter.p_Height()/2.0f,0.10f,1.0f,32).p_Delayed(t_beeDelay);
				// The fade-out starts 0.8 after the exit leg begins.
				c_FadeAction.m_CreateFadeAction2(t_beeNode,0.0f,0.2f,655360).p_Delayed(t_beeDelay+1.0f-0.2f);
			}
		}
		return 0;
	}
	public final boolean p_AnimatingBees(){
		return m_beesAnimating;
	}
	/**
	 * Setting the same node again returns early; a new node immediately receives the current game.
	 */
	public final int p_BountiesNode(c_NodeGameBounties t_node){
		if(m_bountiesNode==t_node){
			return 0;
		}
		m_bountiesNode=t_node;
		if(m_bountiesNode!=null){
			m_bountiesNode.p_Game(m_game);
		}
		return 0;
	}
	public final c_NodeGameBounties p_BountiesNode2(){
		return m_bountiesNode;
	}
	/**
	 * Stores the mask and forwards it to the bounties node if one is attached.
	 */
	public final int p_BountyFlags(int t_flags){
		m_bountyFlags=t_flags;
		if(m_bountiesNode!=null){
			m_bountiesNode.p_Flags2(t_flags);
		}
		return 0;
	}
	/**
	 * Setting zero columns clears every column stack, so the row trim that follows loops over
	 * nothing.
	 */
	public final int p_ClearLetterMap(){
		p_LetterCols(0);
		p_LetterRows(0);
		return 0;
	}
	/**
	 * Gives opening hints that separate look-alike words. Words are grouped by length and first
	 * character. For each ordered pair in a group that could still be confused, the second word's
	 * hidden letters that differ are collected. A random one of them is hinted, but when exactly
	 * one unshared letter is involved, only letters shared with other words are kept, or none at
	 * all. A second pass does the same for words with no letter shown.
	 */
	public final int p_DeductiveStart(){
		c_EnStack120 t_groups=(new c_EnStack120()).m_EnStack_new();
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_word1=t_.p_NextObject();
			c_EnStackEnumerator19 t_2=t_groups.p_ObjectEnumerator();
			c_EnStack111 t_group=null;
			while(t_2.p_HasNext()){
				c_EnStack111 t_cur=t_2.p_NextObject();
				String t_word=t_cur.p_Get8(0).m_word;
				// Groups are keyed by the first word pushed into them; all members share its
				// length, so the index loops below stay in range.
				if(t_word.length()==t_word1.m_word.length() && (int)t_word.charAt(0)==(int)t_word1.m_word.charAt(0)){
					t_group=t_cur;
					break;
				}
			}
			if(t_group==null){
				t_group=(new c_EnStack111()).m_EnStack_new();
				t_groups.p_Push916(t_group);
			}
			t_group.p_Push910(t_word1);
		}
		c_EnStackEnumerator19 t_3=t_groups.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_EnStack111 t_group2=t_3.p_NextObject();
			int t_levelSize=t_group2.p_Get8(0).m_word.length();
			c_EnStackEnumerator16 t_5=t_group2.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_NodeGameWord t_word2=t_5.p_NextObject();
				c_EnStackEnumerator16 t_7=t_group2.p_ObjectEnumerator();
				while(t_7.p_HasNext()){
					c_NodeGameWord t_word12=t_7.p_NextObject();
					if(t_word12==t_word2){
						continue;
					}
					boolean t_same=true;
					int t_i=0;
					while(t_i<t_levelSize){
						c_NodeGameLetter t_let1=t_word2.m_nodeLetters.p_Get8(t_i);
						c_NodeGameLetter t_let2=t_word12.m_nodeLetters.p_Get8(t_i);
						// Positions where the second word's letter is still hidden act as
						// wildcards; a shown letter must match exactly, or the pair is not
						// confusable.
						if(t_let2.p_HintAvailable() || t_let1.m_letter.compareTo(t_let2.m_letter)==0){
							t_i+=1;
						}
						else{
							t_same=false;
							break;
						}
					}
					if(!t_same){
						continue;
					}
					c_EnStack109 t_differences=(new c_EnStack109()).m_EnStack_new();
					int t_totalDifferences=0;
					int t_i2=0;
					while(t_i2<t_levelSize){
						c_NodeGameLetter t_let12=t_word2.m_nodeLetters.p_Get8(t_i2);
						c_NodeGameLetter t_let22=t_word12.m_nodeLetters.p_Get8(t_i2);
						// A hidden letter that differs is a candidate; a hidden letter that
						// matches but belongs to only this word still counts toward
						// t_totalDifferences.
						if(t_let22.p_HintAvailable() && t_let12.m_letter.compareTo(t_let22.m_letter)!=0){
							t_differences.p_Push897(t_let22);
						}
						else{
							if(t_let22.p_HintAvailable() && t_let22.m_wordNodes.p_Length()==1){
								t_totalDifferences+=1;
							}
						}
						t_i2+=1;
					}
					if(t_differences.p_IsNotEmpty()){
						c_EnStackEnumerator17 t_9=t_differences.p_ObjectEnumerator();
						int t_ambiguous=0;
						while(t_9.p_HasNext()){
							c_NodeGameLetter t_dif2=t_9.p_NextObject();
							if(t_dif2.m_wordNodes.p_Length()==1){
								t_totalDifferences+=1;
							}
							else{
								t_ambiguous+=1;
							}
						}
						// With exactly one unshared letter, the shared candidates are kept if
						// there are any (unshared ones removed backwards so indices stay valid);
						// otherwise nothing is hinted for this pair.
						if(t_totalDifferences==1){
							if(t_ambiguous>0){
								int t_i3=t_differences.p_Length()-1;
								while(t_i3>=0){
									c_NodeGameLetter t_let=t_differences.p_Get8(t_i3);
									if(t_let.m_wordNodes.p_Length()==1){
										t_differences.p_Remove(t_i3);
									}
									t_i3+=-1;
								}
							}
							else{
								t_differences.p_Clear();
							}
						}
						if(t_differences.p_IsNotEmpty()){
							c_NodeGameLetter t_toHint=t_differences.p_PopRandom();
							t_toHint.p_Hint2(true,false,null,-1);
						}
					}
				}
			}
		}
		c_EnStackEnumerator16 t_11=m_nodeWords.p_ObjectEnumerator();
		while(t_11.p_HasNext()){
			c_NodeGameWord t_word3=t_11.p_NextObject();
			c_EnStack109 t_differences2=(new c_EnStack109()).m_EnStack_new();
			boolean t_canHint=true;
			// The word qualifies only if every letter is still hint-available, i.e. none is shown
			// yet.
			c_EnStackEnumerator17 t_13=t_word3.m_nodeLetters.p_ObjectEnumerator();
			while(t_13.p_HasNext()){
				c_NodeGameLetter t_letter2=t_13.p_NextObject();
				if(!t_letter2.p_HintAvailable()){
					t_canHint=false;
					break;
				}
				else{
					t_differences2.p_Push897(t_letter2);
				}
			}
			if(t_canHint){
				if(t_differences2.p_IsNotEmpty()){
					c_EnStackEnumerator17 t_14=t_differences2.p_ObjectEnumerator();
					int t_ambiguous2=0;
					int t_totalDifferences2=0;
					while(t_14.p_HasNext()){
						c_NodeGameLetter t_dif=t_14.p_NextObject();
						if(t_dif.m_wordNodes.p_Length()==1){
							t_totalDifferences2+=1;
						}
						else{
							t_ambiguous2+=1;
						}
					}
					// E.g. 4 hidden letters, one unshared and three shared: total 1, ambiguous 3,
					// so the unshared one is dropped and one of the three shared is hinted. With
					// two unshared, all four stay candidates.
					if(t_totalDifferences2==1){
						if(t_ambiguous2>0){
							int t_i4=t_differences2.p_Length()-1;
							while(t_i4>=0){
								c_NodeGameLetter t_let3=t_differences2.p_Get8(t_i4);
								if(t_let3.m_wordNodes.p_Length()==1){
									t_differences2.p_Remove(t_i4);
								}
								t_i4+=-1;
							}
						}
						else{
							t_differences2.p_Clear();
						}
					}
					if(t_differences2.p_IsNotEmpty()){
						c_NodeGameLetter t_toHint2=t_differences2.p_PopRandom();
						t_toHint2.p_Hint2(true,false,null,-1);
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Starts every word's enter animation and returns the latest finish time. With a game set, a
	 * bounties node is created in test mode using the current flags, in special mode 1 only when
	 * the level is the player's current one, and in special mode 2. Any other case returns without
	 * creating bounties.
	 */
	public final float p_EnterAnimation(float t_animStartTime){
		float t_animTime=t_animStartTime;
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_node=t_.p_NextObject();
			float t_nextTime=t_node.p_EnterAnimation(t_animStartTime);
			if(t_nextTime>t_animTime){
				t_animTime=t_nextTime;
			}
		}
		if(m_game!=null){
			if(m_game.p_Level().m_Set.m_TestMode==1){
				m_bountyFlags=m_bountyFlags;
			}
			else{
				if(m_game.p_Level().m_SpecialMode==1 && m_game.p_Level()==c_AppData.m_Player2().p_GetCurrentLevel()){
					m_bountyFlags=2660;
				}
				else{
					if(m_game.p_Level().m_SpecialMode==2){
						m_bountyFlags=3136;
					}
					else{
						return t_animTime;
					}
				}
			}
			c_NodeGameBounties.m_CreateNodeGameBounties(this,this,m_bountyFlags);
		}
		return t_animTime;
	}
	public final float p_ExitAnimation(float t_animStartTime){
		float t_eTime=t_animStartTime;
		// Letters leave along diagonals, bottom-right first: column i, row j starts
		// (cols+rows-2-(i+j))*0.03 after the start. E.g. 5 columns by 4 rows: rowsAndCols is 7,
		// cell (0,0) waits 0.21 and cell (4,3) leaves at once.
		int t_rowsAndCols=m_letterCols+m_letterRows-2;
		int t_i=0;
		c_EnStackEnumerator26 t_=m_letterMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EnStack109 t_col=t_.p_NextObject();
			int t_bLen=t_col.p_Length();
			for(int t_j=0;t_j<t_bLen;t_j=t_j+1){
				c_NodeGameLetter t_letterNode=t_col.p_Get8(t_j);
				if(t_letterNode!=null){
					float t_localTime=t_eTime+(float)(t_rowsAndCols-(t_j+t_i))*0.03f;
					t_letterNode.p_ExitAnimation(t_localTime);
				}
			}
			t_i+=1;
		}
		if(m_bountiesNode!=null){
			m_bountiesNode.p_ExitAnimation(t_animStartTime);
		}
		p_HideOutline();
		// Returned end time adds 0.05 per diagonal step; for the 5 by 4 grid that is start + 0.35.
		t_eTime+=(float)(m_letterCols+m_letterRows-2)*0.05f;
		return t_eTime;
	}
	/**
	 * Returns null when no bounties are in play. Otherwise, for each bounty index with a non-empty
	 * word, pushes the letter at that bounty's letter index from every word node whose text
	 * matches.
	 */
	public final c_EnStack109 p_FindBountyLetterNodes(){
		if(m_game.p_GameInPlayData().p_GetBountiesInPlay()==null){
			return null;
		}
		int t_numBounties=m_game.p_GameInPlayData().p_GetBountiesInPlay().p_Length();
		c_EnStack109 t_bountyLetters=(new c_EnStack109()).m_EnStack_new();
		for(int t_i=0;t_i<t_numBounties;t_i=t_i+1){
			String t_bountyWord=m_game.p_CurrentBountyWord(t_i);
			int t_bountyLetter=m_game.p_CurrentBountyLetter(t_i);
			if(t_bountyWord.compareTo("")!=0){
				c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_NodeGameWord t_gameWord=t_.p_NextObject();
					if(t_gameWord.m_word.compareTo(t_bountyWord)==0){
						t_bountyLetters.p_Push897(t_gameWord.m_nodeLetters.p_Get8(t_bountyLetter));
					}
				}
			}
		}
		return t_bountyLetters;
	}
	/**
	 * Picks the word nearest to (x, y) in grid units among words that are not bonus, not played,
	 * not due to be revealed and carry no bounty. With t_blockOnly only horizontal words count and
	 * only vertical distance is used. Once the best word has a letter showing, words without one
	 * are skipped unless t_word is empty or t_reverse is set. Returns an empty string when nothing
	 * qualifies.
	 */
	public final String p_FindBountyWord(float t_x,float t_y,boolean t_blockOnly,String t_word,boolean t_reverse){
		boolean t_smallestWord=false;
		boolean t_preferSize=false;
		String t_wordFound="";
		float t_bestDist=0.0f;
		int t_bestWordLen=0;
		boolean t_bestHasLetterShowing=false;
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gameWord=t_.p_NextObject();
			if(!t_blockOnly || t_gameWord.m_horizontal){
				if(!t_gameWord.m_bonusWord && !m_game.p_WordPlayed(t_gameWord.m_word) && !t_gameWord.m_willBeRevealed && !t_gameWord.p_HasBounty()){
					int t_gWordLen=t_gameWord.m_word.length();
					boolean t_hasLetterShowing=t_gameWord.p_HasLetterShowing();
					if(t_word.compareTo("")==0 || t_reverse || !t_bestHasLetterShowing || t_hasLetterShowing){
						t_preferSize=false;
						// Size rules apply only after a first candidate exists: flag 2 rejects
						// longer words and prefers shorter ones, flag 4 rejects shorter words and
						// prefers longer ones; a preferred size wins even at a greater distance.
						if(t_wordFound.length()!=0){
							t_smallestWord=p_IsBountyFlagSet(2)!=0;
							if(t_smallestWord){
								if(t_gWordLen>t_bestWordLen){
									continue;
								}
								t_preferSize=t_gWordLen<t_bestWordLen;
							}
							if(p_IsBountyFlagSet(4)!=0){
								if(t_gWordLen<t_bestWordLen){
									continue;
								}
								if(t_gWordLen>t_bestWordLen){
									t_preferSize=true;
								}
							}
						}
						// The word's center is truncated to a whole grid unit; e.g. gridX 3 and
						// gridW 5 give 5.5, so 5 is used.
						float t_dX=(float)((int)((float)t_gameWord.m_gridX+(float)t_gameWord.m_gridW/2.0f))-t_x;
						float t_dY=(float)((int)((float)t_gameWord.m_gridY+(float)t_gameWord.m_gridH/2.0f))-t_y;
						if(t_blockOnly){
							t_dX=0.0f;
						}
						float t_dist=(float)Math.sqrt((double)(t_dX*t_dX+t_dY*t_dY));
						// A word with a letter showing also replaces a best word that has none,
						// whatever the distance.
						if(t_wordFound.length()==0 || t_preferSize || t_dist<t_bestDist || !t_bestHasLetterShowing && t_hasLetterShowing){
							t_wordFound=t_gameWord.m_word;
							t_bestDist=t_dist;
							t_bestWordLen=t_gWordLen;
							t_bestHasLetterShowing=t_hasLetterShowing;
						}
					}
				}
			}
		}
		return t_wordFound;
	}
	/**
	 * Keeps t_word if its node exists, is not due to be revealed and has no bounty. Otherwise it
	 * picks a search point and delegates to FindBountyWord.
	 */
	public final String p_FindBountyWord2(String t_word,boolean t_reverse){
		float t_x=.0f;
		float t_y=.0f;
		boolean t_blockOnly=false;
		c_NodeGameWord t_wordNode=p_GetGameWordNode(t_word);
		// The given word is still usable, so keep it
		if(t_wordNode!=null && !t_wordNode.m_willBeRevealed && !t_wordNode.p_HasBounty()){
			return t_word;
		}
		// Reverse with flag 128 searches from the top middle of the grid and restricts the search
		// to horizontal words.
		if(t_reverse && p_IsBountyFlagSet(128)!=0){
			t_x=(float)(m_gridWidth)/2.0f;
			t_y=0.0f;
			t_blockOnly=true;
		}
		else{
			if(t_wordNode!=null){
				// Flag 1 searches from the center of the given word's cells; without it a random
				// point over the grid is used.
				if(p_IsBountyFlagSet(1)!=0){
					t_x=(float)t_wordNode.m_gridX+(float)t_wordNode.m_gridW/2.0f;
					t_y=(float)t_wordNode.m_gridY+(float)t_wordNode.m_gridH/2.0f;
				}
				else{
					t_x=bb_random.g_Rnd3((float)(m_gridWidth+1));
					t_y=bb_random.g_Rnd3((float)(m_gridHeight+1));
				}
			}
			else{
				// The word has no node here, so flag 1 falls back to the grid center.
				if(p_IsBountyFlagSet(1)!=0){
					t_x=(float)(m_gridWidth)/2.0f;
					t_y=(float)(m_gridHeight)/2.0f;
				}
				else{
					t_x=bb_random.g_Rnd3((float)(m_gridWidth+1));
					t_y=bb_random.g_Rnd3((float)(m_gridHeight+1));
				}
			}
		}
		String t_bountyWord=p_FindBountyWord(t_x,t_y,t_blockOnly,t_word,t_reverse);
		return t_bountyWord;
	}
	/**
	 * Picks the word with the fewest rival words of the same length it could be confused with.
	 * Ties go to shorter words, then a random one among those left. Words due to be revealed or
	 * carrying a bounty are neither chosen nor counted as rivals. Returns an empty string when
	 * none qualify.
	 */
	public final String p_FindDeductiveBountyWord(String t_word,boolean t_reverse){
		if(t_reverse && p_IsBountyFlagSet(128)!=0){
			return p_FindBountyWord2(t_word,t_reverse);
		}
		c_EnStack111 t_bestWords=(new c_EnStack111()).m_EnStack_new();
		// 99 serves as a starting maximum, so the first eligible word always replaces it.
		int t_bestDiffCount=99;
		int t_bestDiffs=99;
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gWord1=t_.p_NextObject();
			if(t_gWord1.m_willBeRevealed || t_gWord1.p_HasBounty()){
			}
			else{
				int t_word1Len=t_gWord1.m_word.length();
				int t_numDifs=0;
				c_EnStackEnumerator16 t_2=m_nodeWords.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_NodeGameWord t_gWord2=t_2.p_NextObject();
					if(t_gWord2.m_willBeRevealed || t_gWord1==t_gWord2 || t_gWord2.m_word.length()!=t_word1Len || t_gWord2.p_HasBounty()){
					}
					else{
						boolean t_match=true;
						for(int t_i=0;t_i<t_word1Len;t_i=t_i+1){
							c_NodeGameLetter t_gLetter1=t_gWord1.m_nodeLetters.p_Get8(t_i);
							c_NodeGameLetter t_gLetter2=t_gWord2.m_nodeLetters.p_Get8(t_i);
							// Letters differ decisively only when at least one of the pair is
							// shown; two hidden letters count as a possible match. E.g. word A
							// with 2 rivals loses to word B with 0.
							if((!t_gLetter1.p_HintAvailable() || !t_gLetter2.p_HintAvailable()) && t_gLetter1.m_letter.compareTo(t_gLetter2.m_letter)!=0){
								t_match=false;
								break;
							}
						}
						if(t_match){
							t_numDifs+=1;
						}
					}
				}
				if(t_numDifs<t_bestDiffCount){
					t_bestWords.p_Clear();
					t_bestWords.p_Push910(t_gWord1);
					t_bestDiffs=t_word1Len;
					t_bestDiffCount=t_numDifs;
				}
				else{
					if(t_numDifs==t_bestDiffCount){
						if(t_word1Len<t_bestDiffs){
							t_bestWords.p_Clear();
							t_bestWords.p_Push910(t_gWord1);
							t_bestDiffs=t_word1Len;
						}
						else{
							if(t_word1Len==t_bestDiffs){
								t_bestWords.p_Push910(t_gWord1);
							}
						}
					}
				}
			}
		}
		if(t_bestWords.p_IsNotEmpty()){
			c_NodeGameWord t_bestWord=t_bestWords.p_PopRandom();
			return t_bestWord.m_word;
		}
		return "";
	}
	/**
	 * Only the first word node with matching text is flashed.
	 */
	public final int p_Flash(String t_word){
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gWord=t_.p_NextObject();
			if(t_gWord.m_word.compareTo(t_word)==0){
				t_gWord.p_Flash4();
				break;
			}
		}
		return 0;
	}
	/**
	 * Re-links this node to a game: detaches from the old game only if it still points here,
	 * registers with the new one and builds word nodes from its level. It then passes the game to
	 * each word and the bounties node and rebuilds the in-play lists. Finally it re-applies bee
	 * help for words the game already tracks.
	 */
	public final int p_Game(c_Game t_game){
		if(m_game==t_game){
			return 0;
		}
		// The back-reference is cleared only when the old game still points at this node, so
		// another words node that took over is left alone.
		if(m_game!=null && m_game.p_WordsNode()==this){
			m_game.p_WordsNode2(null);
		}
		m_game=t_game;
		if(m_game!=null){
			m_game.p_WordsNode2(this);
			p_Level2(m_game.p_Level());
			c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameWord t_gWord=t_.p_NextObject();
				t_gWord.p_Game(m_game);
			}
			p_VerifyWordsInPlay();
		}
		if(m_bountiesNode!=null){
			m_bountiesNode.p_Game(m_game);
		}
		if(m_game!=null){
			c_EnStack109 t_bountyLetterNodes=p_FindBountyLetterNodes();
			c_EnStack45 t_beeWords=m_game.p_BeeWords();
			if(t_beeWords!=null && t_beeWords.p_Length()>0){
				c_EnStackEnumerator9 t_2=t_beeWords.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					String t_word=t_2.p_NextObject();
					c_EnStackEnumerator16 t_3=m_nodeWords.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						c_NodeGameWord t_3gWord=t_3.p_NextObject();
						if(t_3gWord.m_word.compareTo(t_word)==0){
							c_EnStackEnumerator17 t_4=t_3gWord.m_nodeLetters.p_ObjectEnumerator();
							boolean t_sentBee=false;
							while(t_4.p_HasNext()){
								c_NodeGameLetter t_letter=t_4.p_NextObject();
								if(p_IsLetterNodeIsBountyLetterNode(t_bountyLetterNodes,t_letter)){
									continue;
								}
								// Per bee word, bounty letters are skipped. The first other letter
								// and any letter no longer hint-available get Hint2, and the
								// remaining letters get a coin.
								if(!t_sentBee || !t_letter.p_HintAvailable()){
									t_letter.p_Hint2(true,false,null,-1);
									t_sentBee=true;
								}
								else{
									t_letter.p_PlaceCoinOnLetter();
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Lists hint-available letters from the in-play list; the Contains check keeps each letter
	 * only once.
	 */
	public final c_EnStack109 p_GetAvailableLetterNodes(){
		c_EnStack109 t_availableNodes=(new c_EnStack109()).m_EnStack_new();
		c_EnStackEnumerator17 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letterNode=t_.p_NextObject();
			if(t_letterNode.p_HintAvailable() && !t_availableNodes.p_Contains6(t_letterNode)){
				t_availableNodes.p_Push897(t_letterNode);
			}
		}
		return t_availableNodes;
	}
	/**
	 * Bee paths run first to last for horizontal words and last to first for vertical ones;
	 * GetBeeLastLetter mirrors this.
	 */
	public final c_NodeGameLetter p_GetBeeFirstLetter(c_NodeGameWord t_word){
		boolean t_hor=t_word.p_Horizontal();
		c_EnStack109 t_letters=t_word.p_GameLetterNodes();
		if(t_hor){
			return t_letters.p_GetFirst();
		}
		return t_letters.p_GetLast();
	}
	public final c_NodeGameLetter p_GetBeeLastLetter(c_NodeGameWord t_word){
		boolean t_hor=t_word.p_Horizontal();
		c_EnStack109 t_letters=t_word.p_GameLetterNodes();
		if(t_hor){
			return t_letters.p_GetLast();
		}
		return t_letters.p_GetFirst();
	}
	/**
	 * Picks a bee target among unrevealed, non-bonus words the game has not tracked as bee words.
	 * Unless t_ignoreFirstLetters is set, it also skips words whose first letter was already sent.
	 * The lowest WordCheck.m_Check4 score wins, ties go to the longer word, and equal lengths are
	 * settled by a coin flip. Returns null when none qualify.
	 */
	public final c_NodeGameWord p_GetBeeWord(c_EnStack111 t_words,c_EnStack109 t_sentLetters,boolean t_ignoreFirstLetters){
		c_NodeGameWord t_bestWord=null;
		c_EnStackEnumerator16 t_=t_words.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_nodeWord=t_.p_NextObject();
			if(!t_nodeWord.p_GetRevealed() && !t_nodeWord.p_BonusWord()){
				boolean t_isExcluded=false;
				c_EnStack45 t_excludedWords=m_game.p_BeeWords();
				if(t_excludedWords!=null){
					c_EnStackEnumerator9 t_3=t_excludedWords.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						String t_excludedWord=t_3.p_NextObject();
						if(t_excludedWord.compareTo(t_nodeWord.p_Word())==0){
							t_isExcluded=true;
						}
					}
				}
				if(!t_isExcluded && (!t_sentLetters.p_Contains6(t_nodeWord.p_GameLetterNodes().p_GetFirst()) || t_ignoreFirstLetters)){
					if(t_bestWord!=null){
						int t_lenBest=c_WordCheck.m_Check4(t_bestWord.m_word);
						int t_lenCheck=c_WordCheck.m_Check4(t_nodeWord.m_word);
						if(t_lenCheck>t_lenBest){
							continue;
						}
						else{
							// The empty branch means the candidate is accepted and falls through
							// to become the new best.
							if(t_lenCheck<t_lenBest || t_lenCheck==t_lenBest && (t_nodeWord.m_word.length()>t_bestWord.m_word.length() || t_nodeWord.m_word.length()==t_bestWord.m_word.length() && (int)bb_random.g_Rnd3(2.0f)==1)){
							}
							else{
								continue;
							}
						}
					}
					t_bestWord=t_nodeWord;
				}
			}
		}
		return t_bestWord;
	}
	/**
	 * Linear search returning the first node with matching text, or null.
	 */
	public final c_NodeGameWord p_GetGameWordNode(String t_word){
		int t_len=m_nodeWords.p_Length();
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			c_NodeGameWord t_node=m_nodeWords.p_Get8(t_i);
			if(t_node.m_word.compareTo(t_word)==0){
				return t_node;
			}
		}
		return null;
	}
	public final c_NodeGameWord p_GetGameWordNode2(int t_index){
		return m_nodeWords.p_Get8(t_index);
	}
	public final int p_GetGridHeight(){
		return m_gridHeight;
	}
	/**
	 * Converts a grid coordinate to pixels; e.g. offset 40 and unit 25 at p = 3 give 115.
	 */
	public final float p_GetGridLocX(float t_p){
		return m_gridOffsetX+t_p*m_gridSquareWidth;
	}
	public final float p_GetGridLocY(float t_p){
		return m_gridOffsetY+t_p*m_gridSquareHeight;
	}
	public final float p_GetGridSquareHeight(){
		return m_gridSquareHeight;
	}
	public final float p_GetGridSquareWidth(){
		return m_gridSquareWidth;
	}
	public final int p_GetGridWidth(){
		return m_gridWidth;
	}
	public final int p_GetNumGameWordNodes(){
		return m_nodeWords.p_Length();
	}
	public final boolean p_HasFlyer(){
		return m_flyers.p_Length()>0;
	}
	public final int p_HideOutline(){
		c_EnStackEnumerator17 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letterNode=t_.p_NextObject();
			t_letterNode.p_HideOutline2(true);
		}
		return 0;
	}
	/**
	 * Applies one hint and reports whether anything was hinted. Daily puzzles with type 1 hint a
	 * bounty word. Multiplayer mode 4 picks a random word among those offering a multiplayer hint,
	 * other multiplayer modes the lowest hint value. Single-player type 3 fires stars at up to
	 * five letters, type 4 does nothing, and other types try bounty words before ordinary words.
	 */
	public final boolean p_Hint(int t_hintType,c_BaseNode t_argNode){
		boolean t_freeBountyHint=m_game.m_DailyPuzzle && t_hintType==1;
		if(t_freeBountyHint){
			c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameWord t_node=t_.p_NextObject();
				if(!t_node.p_HasBounty()){
				}
				else{
					if(t_node.p_Hint3(null,4)){
						p_VerifyWordsInPlay();
						return true;
					}
				}
			}
			return false;
		}
		if(m_game.p_Multiplayer()){
			if(m_game.p_GameMode()==4){
				c_EnStack2 t_getLetterNodes=null;
				t_getLetterNodes=(new c_EnIntStack()).m_EnIntStack_new3();
				c_EnStack111 t_getWordNodes=null;
				t_getWordNodes=(new c_EnStack111()).m_EnStack_new();
				String[] t_=m_game.m_Words;
				int t_2=0;
				while(t_2<bb_std_lang.length(t_)){
					String t_word=t_[t_2];
					t_2=t_2+1;
					// In mode 4 only words listed in the game's multiplayer word set are
					// considered, and each candidate's hint index is stored alongside it so the
					// random pick uses the matching pair.
					if(!m_game.p_MultiplayerWords().p_Contains(t_word)){
						continue;
					}
					c_NodeGameWord t_nodeWord=p_GetGameWordNode(t_word);
					int t_hint=t_nodeWord.p_GetMultiplayerHint(m_game.p_GameMode());
					if(t_hint>=0){
						t_getLetterNodes.p_Push11(t_hint);
						t_getWordNodes.p_Push910(t_nodeWord);
					}
				}
				int t_getSize=t_getWordNodes.p_Length();
				if(t_getSize!=0){
					int t_idx=(int)bb_random.g_Rnd3((float)(t_getSize));
					c_NodeGameWord t_getNode=t_getWordNodes.p_Get8(t_idx);
					int t_hint2=t_getLetterNodes.p_Get8(t_idx);
					return t_getNode.p_DoMultiplayerHint(m_game.p_GameMode(),t_hint2);
				}
			}
			else{
				c_NodeGameWord t_getNode2=null;
				int t_hint3=999999;
				String[] t_3=m_game.m_Words;
				int t_4=0;
				while(t_4<bb_std_lang.length(t_3)){
					String t_word2=t_3[t_4];
					t_4=t_4+1;
					c_NodeGameWord t_nodeWord2=p_GetGameWordNode(t_word2);
					int t_hint4=t_nodeWord2.p_GetMultiplayerHint(m_game.p_GameMode());
					// Keeps the word with the smallest non-negative hint value; 999999 only seeds
					// the comparison.
					if(t_hint4>=0 && (t_getNode2==null || t_hint3>t_hint4)){
						t_getNode2=t_nodeWord2;
						t_hint3=t_hint4;
					}
				}
				if(t_getNode2!=null){
					return t_getNode2.p_DoMultiplayerHint(m_game.p_GameMode(),t_hint3);
				}
			}
		}
		else{
			if(t_hintType!=3){
				if(t_hintType==4){
				}
				else{
					// Bounty words get first chance at the hint when a bounties node is attached.
					if(m_bountiesNode!=null){
						c_EnStackEnumerator16 t_5=m_nodeWords.p_ObjectEnumerator();
						while(t_5.p_HasNext()){
							c_NodeGameWord t_node2=t_5.p_NextObject();
							if(!t_node2.p_HasBounty()){
							}
							else{
								if(t_node2.p_Hint3(null,-1)){
									return true;
								}
							}
						}
					}
					int t_hintMode=m_game.m_HintMode;
					c_NodeGameWord t_getNode3=null;
					int t_hint5=999999;
					String[] t_6=m_game.m_Words;
					int t_7=0;
					// Hint mode 2 hints the first word in level order that accepts a hint instead
					// of comparing hint values.
					if(t_hintMode==2){
						while(t_7<bb_std_lang.length(t_6)){
							String t_word7=t_6[t_7];
							t_7=t_7+1;
							c_NodeGameWord t_nodeWord7=p_GetGameWordNode(t_word7);
							if(t_nodeWord7.p_Hint3(null,-1)){
								return true;
							}
						}
						return false;
					}
					while(t_7<bb_std_lang.length(t_6)){
						String t_word6=t_6[t_7];
						t_7=t_7+1;
						c_NodeGameWord t_nodeWord6=p_GetGameWordNode(t_word6);
						if(t_nodeWord6!=null){
							int t_hint6=t_nodeWord6.p_FirstAvailableHint();
							if(t_hint6>=0 && (t_getNode3==null || t_hint5>t_hint6)){
								t_getNode3=t_nodeWord6;
								t_hint5=t_hint6;
							}
						}
					}
					if(t_getNode3!=null){
						boolean t_4=t_getNode3.p_Hint3(null,4);
						if(t_4){
							// The in-play lists are rebuilt only when the hint actually took
							// effect.
							p_VerifyWordsInPlay();
						}
						return t_4;
					}
				}
			}
			else{
				c_EnStack109 t_stars=(new c_EnStack109()).m_EnStack_new();
				t_stars.p_FastAddRemove(true);
				c_EnStackEnumerator17 t_8=m_letterNodesInPlay.p_ObjectEnumerator();
				while(t_8.p_HasNext()){
					c_NodeGameLetter t_letterNode=t_8.p_NextObject();
					if(!t_letterNode.p_HintAvailable()){
					}
					else{
						t_stars.p_Push897(t_letterNode);
					}
				}
				if(t_stars.p_IsEmpty()){
					return false;
				}
				// Trims random letters until at most five remain; letters carrying a bounty node
				// are pushed back so they stay selected.
				while(t_stars.p_Length()>5){
					c_NodeGameLetter t_removeBounity=t_stars.p_PopRandom();
					if(t_removeBounity.p_BountyNode2()!=null){
						t_stars.p_Push897(t_removeBounity);
					}
				}
				c_EnStackEnumerator17 t_9=t_stars.p_ObjectEnumerator();
				while(t_9.p_HasNext()){
					c_NodeGameLetter t_letterNode2=t_9.p_NextObject();
					// Marked unavailable before the firework starts so other hint paths no longer
					// pick these letters.
					t_letterNode2.p_HintAvailable2(false);
				}
				(new c_FireworkFlyer()).m_FireworkFlyer_new(this,t_stars);
				return true;
			}
		}
		return false;
	}
	public final boolean p_HintAvailable(){
		c_EnStackEnumerator17 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letterNode=t_.p_NextObject();
			if(t_letterNode.p_HintAvailable()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns 1 only if every bit of t_value is set; e.g. flags 6 with value 4 gives 1, and with
	 * value 5 gives 0.
	 */
	public final int p_IsBountyFlagSet(int t_value){
		if((m_bountyFlags&t_value)==t_value){
			return 1;
		}
		return 0;
	}
	/**
	 * Compares by identity, not by letter; a null list counts as no match.
	 */
	public final boolean p_IsLetterNodeIsBountyLetterNode(c_EnStack109 t_bountyLetterNodes,c_NodeGameLetter t_letterNode){
		if(t_bountyLetterNodes==null){
			return false;
		}
		c_EnStackEnumerator17 t_=t_bountyLetterNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letterNode2=t_.p_NextObject();
			if(t_letterNode2==t_letterNode){
				return true;
			}
		}
		return false;
	}
	/**
	 * Negative counts clamp to 0. Growing pushes empty stacks only for columns the map lacks.
	 * Shrinking clears the dropped columns but keeps their stacks for reuse.
	 */
	public final int p_LetterCols(int t_cols){
		if(t_cols<0){
			t_cols=0;
		}
		if(t_cols==m_letterCols){
			return 0;
		}
		if(t_cols>m_letterCols){
			int t_i=t_cols-m_letterMap.p_Length();
			while(t_i>0){
				m_letterMap.p_Push903((new c_EnStack109()).m_EnStack_new());
				t_i=t_i-1;
			}
		}
		else{
			int t_i2=m_letterCols;
			while(t_i2>t_cols){
				c_EnStack109 t_col=m_letterMap.p_Get8(t_i2-1);
				t_col.p_Clear();
				t_i2=t_i2-1;
			}
		}
		m_letterCols=t_cols;
		return 0;
	}
	/**
	 * Trims every active column to the new row count; a larger count only records the value.
	 */
	public final int p_LetterRows(int t_rows){
		if(t_rows<0){
			t_rows=0;
		}
		m_letterRows=t_rows;
		int t_i=0;
		while(t_i<m_letterCols){
			c_EnStack109 t_col=m_letterMap.p_Get8(t_i);
			if(t_col!=null){
				while(t_col.p_Length()>m_letterRows){
					t_col.p_Pop();
				}
			}
			t_i=t_i+1;
		}
		return 0;
	}
	/**
	 * Builds the grid for a level. Row and column counts come from the level when both are
	 * positive, or else from the bounding box of its words. Grid sizes are then set, coordinates
	 * refitted, and one word node created per level word. Already-played words are revealed at
	 * once, and with no game everything is revealed.
	 */
	public final int p_Level2(c_GameLevel t_level){
		m_level=t_level;
		if(m_level!=null){
			c_EnStack45 t_words=m_level.m_Words;
			c_EnStack2 t_wordRows=m_level.m_WordRows;
			c_EnStack2 t_wordCols=m_level.m_WordCols;
			c_EnStack62 t_horizontal=m_level.m_Horizontal;
			int t_numWords=t_words.p_Length();
			p_ClearLetterMap();
			if(m_level.m_RowCount>0 && m_level.m_ColCount>0){
				p_LetterCols(m_level.m_ColCount);
				p_LetterRows(m_level.m_RowCount);
			}
			else{
				int t_i=0;
				while(t_i<t_numWords){
					int t_row=t_wordRows.p_Get8(t_i);
					int t_col=t_wordCols.p_Get8(t_i);
					String t_word=t_words.p_Get8(t_i);
					boolean t_hor=t_horizontal.p_Get8(t_i);
					int t_gridRow=t_row;
					int t_gridCol=t_col;
					int t_wordLen=t_word.length();
					// A horizontal word at (row, col) of length L needs col+L columns and row+1
					// rows; a vertical one needs col+1 columns and row+L rows. E.g. a 3-letter
					// horizontal word at row 2, col 1 needs 4 columns and 3 rows. Sizes only grow
					// here.
					if(t_hor){
						if(m_letterCols<t_gridCol+t_wordLen){
							p_LetterCols(t_gridCol+t_wordLen);
						}
						t_gridRow+=1;
						if(m_letterRows<t_gridRow){
						}
						else{
							t_i=t_i+1;
							continue;
						}
					}
					else{
						t_gridCol+=1;
						if(m_letterCols<t_gridCol){
							p_LetterCols(t_gridCol);
						}
						t_gridRow+=t_wordLen;
						if(m_letterRows<t_gridRow){
						}
						else{
							t_i=t_i+1;
							continue;
						}
					}
					p_LetterRows(t_gridRow);
					t_i=t_i+1;
				}
			}
			m_gridLetterSize=2;
			m_gridBorderSize=0;
			// Small grids get a one-unit border: 4 by 3 letters give 10 by 8 units, while 6 by 5
			// letters give 12 by 10.
			if(m_letterCols<=4 && m_letterRows<=3){
				m_gridBorderSize=1;
			}
			m_gridWidth=m_gridBorderSize*2+m_letterCols*m_gridLetterSize;
			m_gridHeight=m_gridBorderSize*2+m_letterRows*m_gridLetterSize;
			// Must follow the size calculation because UpdateGridCoords divides by the grid width
			// and height.
			p_UpdateGridCoords();
			int t_i2=0;
			while(t_i2<t_numWords){
				int t_row2=t_wordRows.p_Get8(t_i2);
				int t_col2=t_wordCols.p_Get8(t_i2);
				String t_word2=t_words.p_Get8(t_i2);
				boolean t_hor2=t_horizontal.p_Get8(t_i2);
				c_NodeGameWord t_gameWord=c_NodeGameWord.m_CreateNodeGameWord(this,t_col2,t_row2,t_word2,t_i2,t_hor2);
				m_nodeWords.p_Push910(t_gameWord);
				if(m_game!=null && m_game.p_WordPlayed(t_word2)){
					t_gameWord.p_Revealed2(false,true);
				}
				t_i2=t_i2+1;
			}
		}
		// With no game attached, every word is shown revealed.
		if(m_game==null){
			p_RevealAll();
		}
		return 0;
	}
	public final int p_OnCreateNodeGameWords(c_BaseNode t_parent,int t_layer,c_Panel t_panel){
		// The background node is created after the base setup so it takes the node's size.
		super.p_OnCreate3(t_parent,t_layer,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_bgNode=c_BaseNode.m_CreateBaseNode(this,0,0.0f,0.0f,p_Width(),p_Height(),0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	/**
	 * Resets the node for reuse. Game(null) runs first so the old game's link to this node is
	 * cleared while m_game is still set.
	 */
	@Override public final int p_OnDestroy(){
		p_Game(null);
		m_level=null;
		m_bgNode=null;
		m_nodeWords.p_Clear();
		m_bountiesNode=null;
		m_letterNodesInPlay.p_Clear();
		m_wordNodesInPlay.p_Clear();
		m_lastWordNode=null;
		m_LastWordInPlay=false;
		m_wordPlayedLabel=null;
		m_gridWidth=0;
		m_gridHeight=0;
		m_gridMid=0;
		m_gridSquareWidth=0.0f;
		m_gridSquareHeight=0.0f;
		m_gridOffsetX=0.0f;
		m_gridOffsetY=0.0f;
		p_ClearLetterMap();
		m_gridLetterSize=2;
		m_gridBorderSize=0;
		m_bountyFlags=0;
		m_wordNodesRevealing.p_Clear();
		m_wordNodesRevealingBountyCollected.p_Clear();
		m_beeLabelCount=0;
		m_beeNodeWords.p_Clear();
		m_beesAnimating=false;
		return 0;
	}
	@Override public final int p_OnResize(){
		p_UpdateGridCoords();
		return 0;
	}
	/**
	 * Dispatches numbered timers. 3 launches bee flights, 1 ends them and fires event 10070 before
	 * timer 2 sets up extra words. 4 pulses the bee icon and queues 5, which lowers the bee label.
	 * 6 and 7 play bee sounds, and 8 shows one star.
	 */
	@Override public final int p_OnTimer(int t_timerId){
		// Ignores all timers once the level is cleared, e.g. after OnDestroy.
		if(m_level==null){
			return 0;
		}
		if(t_timerId==1){
			m_beesAnimating=false;
			c_EventManager.m_CallEvent(10070,null,null,null);
			p_SetTimer2(2,0.30f);
		}
		else{
			if(t_timerId==2){
				if(m_game!=null){
					c_IconBar.m_SetupExtraWords(m_game);
				}
			}
			else{
				if(t_timerId==3){
					float t_delay=0.0f;
					p_SetTimer2(6,0.10f);
					c_EnStack109 t_sentLetters=(new c_EnStack109()).m_EnStack_new();
					c_EnStackEnumerator16 t_=m_beeNodeWords.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						c_NodeGameWord t_beeNodeWord=t_.p_NextObject();
						// Bees start 0.4 apart and only the last one plays the exit sound; with
						// three bees they start at 0, 0.4 and 0.8, and timer 1 fires at 1.2 + 0.15
						// = 1.35.
						p_AnimateBee(t_beeNodeWord,t_sentLetters,t_delay,t_beeNodeWord==m_beeNodeWords.p_GetLast());
						t_delay+=0.40f;
					}
					t_delay+=0.15f;
					p_SetTimer2(1,t_delay);
				}
				else{
					if(t_timerId==4){
						c_IconBar.m_GetBeeNode().p_Pulse(0.25f,1.25f,0);
						p_SetTimer2(5,0.125f);
					}
					else{
						if(t_timerId==5){
							if(m_beeLabelCount>0){
								m_beeLabelCount=m_beeLabelCount-1;
								c_IconBar.m_SetBeeNum(m_beeLabelCount);
							}
						}
						else{
							if(t_timerId==6){
								c_SoundManager.m_PlaySound2("bee_in",0,1.0f,0,false,false);
							}
							else{
								if(t_timerId==7){
									c_SoundManager.m_PlaySound2("bee_out",0,1.0f,0,false,false);
								}
								else{
									if(t_timerId==8){
										// Each timer-8 firing consumes one pending star, moves it
										// toward the stars icon and lowers the icon's pending
										// count by one.
										c_NodeGameLetter t_letter=m_starLetters.p_Pop();
										if(t_letter!=null){
											float t_size=t_letter.p_GetParticleScale()*0.6f;
											c_ParticleNode.m_CreateParticleNode2(t_letter,0,t_letter.p_Width()/2.0f,t_letter.p_Height()/2.0f,"wsfx_bflycollect01",t_size,t_size).p_DestroyWhenDone2(true);
											c_IconBar.m_GetStarsIcon().p_AdjustPending(-1);
											c_IconBar.m_GetStarsIcon().p_AnimateImageToIcon(t_letter,0.0f);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Only the head of the reveal queue is checked, so bounty steps advance in the order words
	 * were found, at most one per frame.
	 */
	@Override public final int p_OnUpdate2(float t_dt){
		if(m_bountiesNode!=null){
			c_NodeGameWord t_firstWordRevealing=m_wordNodesRevealing.p_GetFirst();
			if(t_firstWordRevealing!=null && t_firstWordRevealing.p_FinishedRevealing()){
				m_wordNodesRevealing.p_PopFirst();
				boolean t_revealBounty=m_wordNodesRevealingBountyCollected.p_PopFirst();
				p_UpdateBountyStep(t_revealBounty);
				c_EventManager.m_CallEvent(10030,c_EventData.m_Create4(t_firstWordRevealing.p_Word()),null,null);
			}
		}
		c_EnStackEnumerator24 t_flyerEnum=m_flyers.p_ObjectEnumerator();
		while(t_flyerEnum.p_HasNext()){
			c_NodeGameWordsFlyer t_flyer=t_flyerEnum.p_NextObject();
			t_flyer.p_Update(t_dt);
		}
		return 0;
	}
	/**
	 * Spends up to t_numHints hints, grouping words by their first available hint value from 0 to
	 * 6 and using lower groups first, in random order within a group. E.g. 3 hints with two words
	 * at 0 and five at 1 hint both 0 words and one random 1 word.
	 */
	public final int p_RandomHints(int t_numHints,c_BaseNode t_argNode){
		c_EnStack111 t_hintWords=(new c_EnStack111()).m_EnStack_new();
		for(int t_type=0;t_type<7;t_type=t_type+1){
			t_hintWords.p_Clear();
			c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_NodeGameWord t_gameWord=t_.p_NextObject();
				if(t_gameWord.p_FirstAvailableHint()==t_type){
					t_hintWords.p_Push910(t_gameWord);
				}
			}
			while(t_hintWords.p_IsNotEmpty() && t_numHints>0){
				c_NodeGameWord t_nodeWord=t_hintWords.p_PopRandom();
				t_nodeWord.p_Hint3(t_argNode,-1);
				t_numHints-=1;
			}
			if(t_numHints<=0){
				break;
			}
		}
		return 0;
	}
	public final int p_RemoveFlyer(c_NodeGameWordsFlyer t_oldFlyer){
		m_flyers.p_RemoveEach12(t_oldFlyer);
		return 0;
	}
	public final int p_RevealAll(){
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gameWord=t_.p_NextObject();
			t_gameWord.p_Revealed2(false,true);
		}
		return 0;
	}
	public final float p_RevealedWordTime(){
		return m_revealedWordTime;
	}
	public final int p_SetWordPlayedLabel(c_LabelNode t_labelNode){
		m_wordPlayedLabel=t_labelNode;
		return 0;
	}
	/**
	 * When the game allows bees, picks up to the owned bee count of words, capped by the game's
	 * maximum minus words already tracked. Each chosen word is tracked in the game and costs one
	 * bee item, and flag 8 is set when the items reach zero. If any word was chosen, timer 3
	 * starts the flights, sooner when the bee icon is available.
	 */
	public final int p_SetupBees(){
		if(m_game!=null && m_game.p_CanShowBees()){
			m_beeNodeWords.p_Clear();
			// Read before the items are spent, so the label starts at the full count and timer 5
			// counts it down per bee.
			m_beeLabelCount=c_AppData.m_GetItem(100);
			c_EnStack111 t_beeWords=(new c_EnStack111()).m_EnStack_new3(m_nodeWords.p_ToArray2(0));
			c_EnStack109 t_sentLetters=(new c_EnStack109()).m_EnStack_new();
			c_EnStack45 t_excludedWords=m_game.p_BeeWords();
			int t_beeCount=c_AppData.m_GetItem(100);
			// If more words are tracked than the maximum, the count goes negative and no bee is
			// picked.
			int t_wordLeft=m_game.p_GetMaxBees()-t_excludedWords.p_Length();
			if(t_beeCount>t_wordLeft){
				t_beeCount=t_wordLeft;
			}
			int t_i=0;
			while(t_i<t_beeCount){
				c_NodeGameWord t_beeNodeWord=p_GetBeeWord(t_beeWords,t_sentLetters,false);
				// Falls back to words whose first letter was already sent when no fresh word is
				// left.
				if(t_beeNodeWord==null){
					t_beeNodeWord=p_GetBeeWord(t_beeWords,t_sentLetters,true);
				}
				if(t_beeNodeWord!=null){
					m_beeNodeWords.p_Push910(t_beeNodeWord);
					t_beeWords.p_RemoveEach10(t_beeNodeWord);
					t_sentLetters.p_Push897(t_beeNodeWord.p_GameLetterNodes().p_GetFirst());
					m_game.p_TrackBeeWord2(t_beeNodeWord.m_word);
					c_AppData.m_AdjustItem(100,-1);
					if(c_AppData.m_GetItem(100)==0){
						c_AppData.m_SetFlag(8,true);
					}
				}
				t_i=t_i+1;
			}
			if(m_beeNodeWords.p_Length()>0){
				m_beesAnimating=true;
				float t_delay=0.35f;
				if(c_IconBar.m_IsBeeIconAvailable()){
					t_delay=0.050f;
				}
				p_SetTimer2(3,t_delay);
				c_EventManager.m_CallEvent(10069,null,null,null);
				c_IconBar.m_SetBeeNum(m_beeLabelCount);
			}
		}
		return 0;
	}
	public final int p_ShowOutline(){
		if(m_lastWordNode!=null){
			m_lastWordNode.p_ShowOutline2(0.5f,0.10f,0.0f);
		}
		c_EnStackEnumerator17 t_=m_letterNodesInPlay.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letterNode=t_.p_NextObject();
			t_letterNode.p_ShowOutline2(0.5f,0.10f,0.0f);
		}
		return 0;
	}
	public final int p_UpdateBountyStep(boolean t_reverseStep){
		if(m_bountiesNode!=null){
			m_bountiesNode.p_UpdateBountyStep(t_reverseStep);
		}
		return 0;
	}
	public final int p_UpdateColors2(){
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gameWord=t_.p_NextObject();
			t_gameWord.p_UpdateColors2();
		}
		return 0;
	}
	/**
	 * Fits the grid uniformly: the tighter axis sets the unit size and the other axis is centered.
	 * E.g. a 600 by 400 node with a 12 by 10 grid compares 50 with 40, uses 40, and centers
	 * horizontally with offsetX = (600 - 480)/2 = 60.
	 */
	public final int p_UpdateGridCoords(){
		if(p_Width()/m_gridWidth>p_Height()/m_gridHeight){
			m_gridSquareWidth=p_Height()/m_gridHeight;
			m_gridSquareHeight=p_Height()/m_gridHeight;
			m_gridOffsetX=m_gridSquareWidth*m_gridWidth;
			m_gridOffsetX=(p_Width()-m_gridOffsetX)/2.0f;
			m_gridOffsetY=0.0f;
		}
		else{
			m_gridSquareWidth=p_Width()/m_gridWidth;
			m_gridSquareHeight=p_Width()/m_gridWidth;
			m_gridOffsetX=0.0f;
			m_gridOffsetY=m_gridSquareHeight*m_gridHeight;
			m_gridOffsetY=(p_Height()-m_gridOffsetY)/2.0f;
		}
		m_bgNode.p_SetSize(p_Width(),p_Height());
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gameWord=t_.p_NextObject();
			t_gameWord.p_UpdateGridCoords();
		}
		return 0;
	}
	/**
	 * Rebuilds the in-play lists. Each unrevealed word first checks whether its letters are now
	 * revealed, plus the hint-word check outside multiplayer. Words still unrevealed are listed
	 * and add their letters. m_LastWordInPlay is true when one word supplies at least as many
	 * letters as the whole list, e.g. one 4-letter word left; 4- and 3-letter words with no
	 * letters in common make 7 > 4, so false. Expects m_game to be set.
	 */
	public final int p_VerifyWordsInPlay(){
		m_letterNodesInPlay.p_Clear();
		m_wordNodesInPlay.p_Clear();
		int t_maxCount=0;
		c_EnStackEnumerator16 t_=m_nodeWords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameWord t_gameWord=t_.p_NextObject();
			if(!t_gameWord.m_revealed){
				t_gameWord.p_CheckLettersRevealed();
				if(!m_game.p_Multiplayer()){
					t_gameWord.p_CheckHintWordRevealed();
				}
			}
			if(!t_gameWord.m_revealed){
				m_wordNodesInPlay.p_Push910(t_gameWord);
				int t_countInPlay=t_gameWord.p_GetLettersInPlay(m_letterNodesInPlay);
				if(t_countInPlay>t_maxCount){
					t_maxCount=t_countInPlay;
					m_lastWordNode=t_gameWord;
				}
			}
		}
		m_LastWordInPlay=t_maxCount>0 && m_letterNodesInPlay.p_Length()<=t_maxCount;
		if(!m_LastWordInPlay){
			m_lastWordNode=null;
		}
		return 0;
	}
	/**
	 * Unknown words are ignored.
	 */
	public final int p_WillBeRevealed(String t_word){
		c_NodeGameWord t_getNode=p_GetGameWordNode(t_word);
		if(t_getNode!=null){
			t_getNode.p_WillBeRevealed2();
		}
		return 0;
	}
	/**
	 * Reveals the word found and awards stars. Its level index also indexes m_nodeWords because
	 * Level2 creates nodes in level order. With bounties attached the word is queued for
	 * OnUpdate2. Star modes 1 and 4 give one star on the center letter, mode 3 one per letter.
	 */
	public final int p_WordFound(String t_word){
		int t_index=m_game.p_Level().m_Words.p_Find5(t_word,0);
		if(t_index>=0){
			c_NodeGameWord t_gameWord=m_nodeWords.p_Get8(t_index);
			if(m_bountiesNode!=null){
				m_wordNodesRevealing.p_PushLast4(t_gameWord);
				m_wordNodesRevealingBountyCollected.p_PushLast5(t_gameWord.p_HasBounty());
			}
			m_revealedWordTime=t_gameWord.p_Revealed2(true,true);
			if(c_LevelStars.m_Enabled2()){
				boolean t_2=c_LevelStars.m_Mode()==1 || c_LevelStars.m_Mode()==4;
				if(t_2){
					// Center index is floor(n/2 - 0.5): 5 letters give 2, the middle; 4 letters
					// give 1, left of center.
					float t_center=(float)Math.floor((float)(t_gameWord.m_nodeLetters.p_Length())/2.0f-0.50f);
					int t_centerNum=(int)t_center;
					c_NodeGameLetter t_letter=t_gameWord.m_nodeLetters.p_Get8(t_centerNum);
					m_starLetters.p_Push897(t_letter);
					c_LevelStars.m_Adjust(1);
					p_SetTimer2(8,m_revealedWordTime);
				}
				else{
					if(c_LevelStars.m_Mode()==3){
						// Pushed from the last letter back so the stack pops the first letter
						// first, matching the earliest timer; with reveal time 1.0 and 4 letters
						// the timers fall at 0.9, 0.975, 1.05 and 1.125.
						for(int t_i=t_gameWord.m_nodeLetters.p_Length()-1;t_i>=0;t_i+=-1){
							c_NodeGameLetter t_letter2=t_gameWord.m_nodeLetters.p_Get8(t_i);
							m_starLetters.p_Push897(t_letter2);
							c_LevelStars.m_Adjust(1);
							float t_delay=0.075f;
							p_SetTimer2(8,m_revealedWordTime+(float)(t_i)*t_delay-0.10f);
						}
					}
				}
			}
		}
		// Runs even when the word is not in the level, so the in-play lists always reflect the
		// latest state.
		p_VerifyWordsInPlay();
		return 0;
	}
}
