/*
 * Represents one placed word on the letter grid, built from letter nodes that it shares with
 * crossing words through the parent's letter map. Creation walks the cells from the start
 * position, reusing an existing letter or creating a new one, registers this word with each
 * letter, and sizes the node from the parent's grid metrics. Reveal state flows both ways:
 * p_Revealed2 animates every letter, while p_CheckLettersRevealed and p_CheckHintWordRevealed
 * promote the word once its letters are all revealed or can no longer be hinted, and then report
 * the word to the game as played. The hint, bounty and multiplayer helpers pick letters by their
 * index in word order. Instances come from pool 201, and p_OnDestroy resets the fields for reuse.
 */
package com.solvelix.wordflowers;

class c_NodeGameWord extends c_BaseNode{
	c_NodeGameWords m_gameWordsNode = null;
	/**
	 * Counts this word's unrevealed letters that can still take a hint and pushes each one into
	 * inPlay only if it is not already there. A letter shared with a crossing word is therefore
	 * listed once across calls, but it is still counted in each call.
	 */
	public final int p_GetLettersInPlay(final c_EnStack109 t_inPlay){
		int t_result=0;
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_letterNode=t_.p_NextObject();
			if(!t_letterNode.m_revealed && t_letterNode.p_HintAvailable()){
				if(!t_inPlay.p_Contains6(t_letterNode)){
					t_inPlay.p_Push897(t_letterNode);
				}
				t_result+=1;
			}
		}
		return t_result;
	}
	int m_gridX = 0;
	public final int p_UpdateGridCoords(){
		// X is the stored grid column times the square width plus the offset; for example, gridX
		// 3, width 10 and offset 5 give 35. The size spans every letter along the word's
		// direction, so a 4-letter horizontal word with square width 10 and letter size 1 is 40
		// wide.
		this.p_X2(this.m_gameWordsNode.m_gridOffsetX+(float)this.m_gridX*this.m_gameWordsNode.m_gridSquareWidth);
		float t_w=0.0f;
		float t_h=0.0f;
		if(this.m_horizontal){
			t_w=this.m_gameWordsNode.m_gridSquareWidth*(float)this.m_nodeLetters.p_Length()*(float)this.m_gameWordsNode.m_gridLetterSize;
			t_h=this.m_gameWordsNode.m_gridSquareHeight*(float)this.m_gameWordsNode.m_gridLetterSize;
		}else{
			t_w=this.m_gameWordsNode.m_gridSquareWidth*(float)this.m_gameWordsNode.m_gridLetterSize;
			t_h=(this.m_gameWordsNode.m_gridSquareHeight*(float)this.m_nodeLetters.p_Length()*(float)this.m_gameWordsNode.m_gridLetterSize);
		}
		this.p_Y2(this.m_gameWordsNode.m_gridOffsetY+(float)this.m_gridY*this.m_gameWordsNode.m_gridSquareHeight);
		this.p_SetSize(t_w,t_h);
		this.m_bgNode.p_SetSize(t_w,t_h);
		if(this.m_outlineNode!=null){
			// The outline corners scale by height relative to 73, so a word 36.5 high draws its
			// corners at half scale.
			final float t_scaleY2=t_h/73.0f;
			this.m_outlineNode.p_SetSize(t_w,t_h);
			this.m_outlineNode.p_SetCornerScales(t_scaleY2,t_scaleY2);
			this.m_outlineBgNode.p_SetSize(t_w,t_h);
			this.m_outlineBgNode.p_SetCornerScales(t_scaleY2,t_scaleY2);
		}
		final c_EnStackEnumerator17 t_2=this.m_nodeLetters.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			final c_NodeGameLetter t_lNode=t_2.p_NextObject();
			t_lNode.p_UpdateGridCoords();
		}
		return 0;
	}
	c_EnStack109 m_nodeLetters = (new c_EnStack109()).m_EnStack_new();
	c_BaseNode m_bgNode = null;
	c_SlicedImageNode m_outlineNode = null;
	c_SlicedImageNode m_outlineBgNode = null;
	public final int p_OnDestroy(){
		this.m_bgNode = null;
		this.m_outlineNode = null;
		this.m_outlineBgNode = null;
		this.m_outlineHidden = false;
		this.m_gameWordsNode = null;
		this.m_nodeLetters.p_Clear();
		this.m_gridX = 0;
		this.m_gridY = 0;
		this.m_gridW = 0;
		this.m_gridH = 0;
		this.m_word = "";
		this.m_bonusWord = false;
		this.m_wordIndex = 0;
		this.m_horizontal = false;
		this.m_revealed = false;
		this.m_willBeRevealed = false;
		return 0;
	}
	/**
	 * Marks the word and every letter as pending reveal without changing m_revealed.
	 */
	public final int p_WillBeRevealed2(){
		this.m_willBeRevealed = true;
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_letterNode=t_.p_NextObject();
			t_letterNode.m_WillBeRevealed = true;
		}
		return 0;
	}
	/**
	 * Acts only on the first call. A played word with a label present flies its letters from the
	 * label. The start delay is the distance from the first glyph to the first letter divided by
	 * the parent's height, times 0.3; for example, 200 over 1000 gives 0.06, and a horizontal word
	 * adds 0.1. Each letter then adds 0.05, and the final delay is returned. Without glyphs or
	 * letters the start delay is 0.5. Every other reveal runs in place with letters 0.2 apart and
	 * returns 0.
	 */
	public final float p_Revealed2(boolean t_fromHint,boolean t_fromPlayed){
		if(!this.m_revealed){
			boolean t_reveal=true;
			this.m_revealed = t_reveal;
			this.m_willBeRevealed = t_reveal;
			final c_LabelNode t_labelNode=this.m_gameWordsNode.m_wordPlayedLabel;
			if(t_fromPlayed && t_labelNode!=null){
				final c_FontDrawInfo t_fontDrawInfo=t_labelNode.p_GetDrawLocs();
				final int t_len=this.m_nodeLetters.p_Length();
				c_BaseNode t_first=this.m_nodeLetters.p_Get8(0);
				float t_startDelay=0.5f;
				if(t_first!=null && t_fontDrawInfo.p_IsNotEmpty()){
					final float t_dx=t_first.p_AbsoluteX()-t_fontDrawInfo.p_Get8(0).m_x;
					final float t_dy=t_first.p_AbsoluteY()-t_fontDrawInfo.p_Get8(0).m_y;
					final float t_distance=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
					t_startDelay=t_distance/this.m_gameWordsNode.p_Height()*0.3f;
					if(this.m_horizontal){
						t_startDelay+=0.1f;
					}
				}
				for(int t_i=0;t_i<t_len;t_i=t_i+1){
					final c_NodeGameLetter t_letterNode=this.m_nodeLetters.p_Get8(t_i);
					t_letterNode.p_AnimatedLetterReveal(t_fontDrawInfo,t_i,t_startDelay);
					t_startDelay+=0.05f;
				}
				return t_startDelay;
			}
			float t_delay=0.0f;
			final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				final c_NodeGameLetter t_childNode=t_.p_NextObject();
				t_childNode.p_Revealed(t_delay,t_fromHint);
				t_delay+=0.2f;
			}
		}
		return 0.0f;
	}
	public final boolean p_GetRevealed(){
		return this.m_revealed;
	}
	public final int p_ShowOutline2(float t_delay,float t_fadeInDur,float t_fadeOutDur){
		float t_letterDelay=0.0f;
		final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_letter=t_.p_NextObject();
			// Pulses each letter's background in word order, with each pulse starting 0.12 after
			// the previous one.
			t_letter.m_bgNode.p_Pulse(0.36f,1.25f,0).p_Delayed(t_letterDelay);
			t_letterDelay+=0.12f;
		}
		return 0;
	}
	/**
	 * Letter entrances are staggered by 0.04 each. The delay after the last letter is returned so
	 * that callers can chain further animations.
	 */
	public final float p_EnterAnimation(float t_delay){
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_letterNode=t_.p_NextObject();
			t_letterNode.p_EnterAnimation(t_delay);
			t_delay+=0.04f;
		}
		return t_delay;
	}
	String m_word = "";
	/**
	 * Only when every letter is revealed and a game is attached is the word flagged revealed and
	 * played with zero delay. No reveal animation runs on this path.
	 */
	public final int p_CheckLettersRevealed(){
		if(!this.m_revealed){
			if(this.m_gameWordsNode.m_game!=null){
				final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					final c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
					if(!t_nodeLetter.m_revealed){
						return 0;
					}
				}
				this.m_revealed = true;
				this.m_gameWordsNode.m_game.p_PlayWord(this.m_word,0.0f);
			}
		}
		return 0;
	}
	/**
	 * Picks a letter to carry a bounty. When forceLetterNode is given, letters up to and including
	 * it are skipped and the search continues after it. An eligible letter is unrevealed, has no
	 * bounty and can be hinted. A letter in a single word is returned at once. A letter in two or
	 * more words is kept as a fallback unless p_IsBountyFlagSet(64) is nonzero. Returns null if
	 * the word is revealed, no game is attached or no letter qualifies.
	 */
	public final c_NodeGameLetter p_GetBountyLetterNode(c_NodeGameLetter t_forceLetterNode){
		if(this.m_revealed){
			return null;
		}
		if(this.m_gameWordsNode.m_game!=null){
			c_NodeGameLetter t_l2=null;
			final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				final c_NodeGameLetter t_letterNode=t_.p_NextObject();
				if(t_forceLetterNode!=null){
					if(t_letterNode==t_forceLetterNode){
						t_forceLetterNode=null;
					}
				}else if(!t_letterNode.m_revealed && t_letterNode.m_bountyNode==null &&  t_letterNode.p_HintAvailable()){
					if(t_letterNode.m_wordNodes.p_Length()>=2 && this.m_gameWordsNode.p_IsBountyFlagSet(64)==0){
						if(t_l2==null){
							t_l2=t_letterNode;
						}
					}else{
						return t_letterNode;
					}
				}
			}
			return t_l2;
		}
		return null;
	}
	boolean m_bonusWord = false;
	int m_wordIndex = 0;
	/**
	 * Treats the word as solved once no hidden letter can still be hinted. It then reveals the
	 * word through the hint path and plays it.
	 */
	public final int p_CheckHintWordRevealed(){
		if(!this.m_revealed){
			if(this.m_gameWordsNode.m_game!=null){
				final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					final c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
					if(!t_nodeLetter.m_revealed){
						if(t_nodeLetter.p_HintAvailable()){
							return 0;
						}
					}
				}
				this.p_Revealed2(true,false);
				this.m_gameWordsNode.m_game.p_PlayWord(this.m_word,0.0f);
			}
		}
		return 0;
	}
	public final int p_UpdateColors2(){
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
			t_nodeLetter.p_UpdateColors2();
		}
		return 0;
	}
	/**
	 * A word the game has already played reveals through the played path. Otherwise, each
	 * starting-hint entry that names this word hints the letter at its recorded index. In test
	 * mode, or on the player's current or veteran level, a bonus-flagged word index that has not
	 * yet been played marks the word and all its letters as bonus.
	 */
	public final int p_Game(final c_Game t_game){
		if(t_game!=null){
			if(t_game.p_WordPlayed(this.m_word)){
				this.p_Revealed2(false,true);
			}else{
				final int t_count=t_game.m_StartingHintWord.p_Length();
				for(int t_i=0;t_i<t_count;t_i=t_i+1){
					if(t_game.m_StartingHintWord.p_Get8(t_i).compareTo(this.m_word)==0){
						final c_NodeGameLetter t_letterNode=this.m_nodeLetters.p_Get8(t_game.m_StartingHintIndex.p_Get8(t_i));
						if(t_letterNode!=null){
							t_letterNode.p_Hint2(false,false,null,-1);
						}
					}
				}
				if((t_game.p_TestMode() || t_game.p_Level()==c_AppData.m_Player2().p_GetCurrentLevel()
						|| t_game.p_Level()==c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99))
						&& t_game.p_Level().m_Bonus.p_Get8(this.m_wordIndex) && !t_game.p_WasBonusWordPlayed(this.m_word)){
					this.m_bonusWord = true;
					final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						final c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
						t_nodeLetter.p_SetBonusLetter(1);
					}
				}
			}
		}
		return 0;
	}
	public final c_EnStack109 p_GameLetterNodes(){
		return this.m_nodeLetters;
	}
	/**
	 * Returns the letter's position within this word; a letter that is not in this word also
	 * yields 0.
	 */
	public final int p_GetLetterIndex(final c_NodeGameLetter t_letterNode){
		int t_i=0;
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_l=t_.p_NextObject();
			if(t_l==t_letterNode){
				return t_i;
			}
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Hints the first hintable letter, passing stackNode and index through, and reports whether
	 * any letter was hinted.
	 */
	public final boolean p_Hint3(final c_BaseNode t_stackNode,int t_index){
		if(this.m_revealed){
			return false;
		}
		final int t_letterIndex=this.p_FirstAvailableHint();
		if(t_letterIndex>=0){
			final c_NodeGameLetter t_gletterNode=this.m_nodeLetters.p_Get8(t_letterIndex);
			t_gletterNode.p_Hint2(true,false,t_stackNode,t_index);
			return true;
		}
		return false;
	}
	public final int p_Flash4(){
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_gletterNode=t_.p_NextObject();
			t_gletterNode.p_Flash3(this.m_horizontal);
		}
		return 0;
	}
	boolean m_horizontal = false;
	public final boolean p_Horizontal(){
		return this.m_horizontal;
	}
	boolean m_revealed = false;
	public final int p_FirstAvailableHint(){
		if(this.m_revealed){
			return -1;
		}
		for(int t_i=0;t_i<this.m_nodeLetters.p_Length();t_i=t_i+1){
			final c_NodeGameLetter t_gletterNode=this.m_nodeLetters.p_Get8(t_i);
			if(t_gletterNode.p_HintAvailable()){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * An index of -1 lets p_GetMultiplayerHint choose the letter, and a negative result means
	 * there is nothing to hint. A successful hint is also recorded with the game by word and
	 * letter index.
	 */
	public final boolean p_DoMultiplayerHint(int t_state,int t_letterIndex){
		if(this.m_revealed){
			return false;
		}
		if(t_letterIndex==-1){
			t_letterIndex=this.p_GetMultiplayerHint(t_state);
		}
		if(t_letterIndex<0){
			return false;
		}
		final c_NodeGameLetter t_gletterNode=this.m_nodeLetters.p_Get8(t_letterIndex);
		t_gletterNode.p_Hint2(true,false,null,-1);
		this.m_gameWordsNode.m_game.p_TrackHintPlayed2(this.m_word,t_letterIndex);
		return true;
	}
	public final int p_GetMultiplayerHint(int t_state){
		if(this.m_revealed){
			return -1;
		}
		// In state 4 a random hintable index is chosen, but only when at least two exist; with one
		// or none the method returns -1.
		if(t_state==4){
			final c_EnStack2 t_hintStack=(new c_EnIntStack()).m_EnIntStack_new3();
			for(int t_i=0;t_i<this.m_nodeLetters.p_Length();t_i=t_i+1){
				final c_NodeGameLetter t_gletterNode=this.m_nodeLetters.p_Get8(t_i);
				if(t_gletterNode.p_HintAvailable()){
					t_hintStack.p_Push11(t_i);
				}
			}
			final int t_len=t_hintStack.p_Length();
			if(t_len>1){
				return t_hintStack.p_Get8((int)bb_random.g_Rnd3(t_len));
			}
		}else{
			// The first hintable letter is only offered while a second one is still hidden
			int t_letterIndex=-1;
			// For example, hintable letters at indices 1 and 3 return 1, while a word with a
			// single hintable letter returns -1.
			for(int t_i2=0;t_i2<this.m_nodeLetters.p_Length();t_i2=t_i2+1){
				final c_NodeGameLetter t_gletterNode2=this.m_nodeLetters.p_Get8(t_i2);
				if(t_gletterNode2.p_HintAvailable()){
					if(t_letterIndex!=-1){
						return t_letterIndex;
					}
					t_letterIndex=t_i2;
				}
			}
		}
		return -1;
	}
	/**
	 * A revealed word is finished only when none of its letters still has flyers; an unrevealed
	 * word is never finished.
	 */
	public final boolean p_FinishedRevealing(){
		if(this.m_revealed){
			boolean t_hasFlyers=false;
			final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				final c_NodeGameLetter t_node=t_.p_NextObject();
				if(t_node.m_flyers!=null && t_node.m_flyers.p_IsNotEmpty()){
					t_hasFlyers=true;
					break;
				}
			}
			return !t_hasFlyers;
		}
		return false;
	}
	/**
	 * Stored grid coordinates are scaled by letter size and shifted by the border; for example,
	 * cell 2 with border 1 and letter size 2 gives 5. The raw cell indices are used to look up the
	 * shared letter map.
	 */
	public final int p_OnCreateNodeGameWord(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_word,int t_index,boolean t_horizontal){
		super.p_OnCreate2(t_gameWords,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		this.m_gameWordsNode = t_gameWords;
		final int t_boxSize=this.m_gameWordsNode.m_gridBorderSize;
		final int t_letterSize=this.m_gameWordsNode.m_gridLetterSize;
		this.m_gridX = t_boxSize+t_gridX*t_letterSize;
		this.m_gridY = t_boxSize+t_gridY*t_letterSize;
		this.m_word = t_word;
		this.m_wordIndex = t_index;
		this.m_horizontal = t_horizontal;
		if(t_horizontal){
			this.m_gridW = this.m_word.length()*this.m_gameWordsNode.m_gridLetterSize;
			this.m_gridH = this.m_gameWordsNode.m_gridLetterSize;
		}else{
			this.m_gridW = this.m_gameWordsNode.m_gridLetterSize;
			this.m_gridH = this.m_word.length()*this.m_gameWordsNode.m_gridLetterSize;
		}
		// The background is created at the current size, which p_UpdateGridCoords overwrites
		// further down.
		this.m_bgNode = c_BaseNode.m_CreateBaseNode(this,0,0.0f,0.0f,this.p_Width(),this.p_Height(),0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		final int t_wordLen=t_word.length();
		for(int t_i=0;t_i<t_wordLen;t_i=t_i+1){
			// A letter already at this cell belongs to a crossing word and is reused, so both
			// words share the same node.
			c_NodeGameLetter t_letterNode=t_gameWords.m_letterMap.p_Get8(t_gridX).p_Get8(t_gridY);
			if(t_letterNode==null){
				t_letterNode=c_NodeGameLetter.m_CreateNodeGameLetter(t_gameWords,t_gridX,t_gridY,bb_std_lang.slice(t_word,t_i,t_i+1));
			}
			this.m_nodeLetters.p_Push897(t_letterNode);
			t_letterNode.p_AddWordNode(this);
			if(t_horizontal){
				t_gridX+=1;
			}else{
				t_gridY+=1;
			}
		}
		this.p_UpdateGridCoords();
		this.p_LocalZ(3);
		if(this.m_gameWordsNode.m_game!=null){
			// In game mode 4, a word that appears in the game's multiplayer list highlights all
			// its letters.
			if(this.m_gameWordsNode.m_game.p_GameMode()==4){
				if(this.m_gameWordsNode.m_game.p_MultiplayerWords().p_Contains(t_word)){
					final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						final c_NodeGameLetter t_child=t_.p_NextObject();
						t_child.p_MultiplayerHighlight();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns true when any letter's hint flag is cleared. The bounties node uses this to decide
	 * whether a new bounty word needs a first hint.
	 */
	public final boolean p_HasLetterShowing(){
		final c_EnStackEnumerator17 t_ = this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_nodeLetter=t_.p_NextObject();
			if(!t_nodeLetter.m_hintAvailable){
				return true;
			}
		}
		return false;
	}
	public final boolean p_BonusWord(){
		return this.m_bonusWord;
	}
	boolean m_outlineHidden = false;
	int m_gridH = 0;
	public static c_NodeGameWord m_CreateNodeGameWord(c_NodeGameWords t_gameWords,int t_gridX,int t_gridY,String t_word,int t_index,boolean t_horizontal){
		c_NodeGameWord t_c = bb_std_lang.as(c_NodeGameWord .class, m_GetFromPool());
		t_c.p_OnCreateNodeGameWord(t_gameWords,t_gridX,t_gridY,t_word,t_index,t_horizontal);
		return t_c;
	}
	boolean m_willBeRevealed = false;
	/**
	 * Returns true as soon as any letter carries a bounty node.
	 */
	public final boolean p_HasBounty(){
		final c_EnStackEnumerator17 t_=this.m_nodeLetters.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameLetter t_letter=t_.p_NextObject();
			if(t_letter.m_bountyNode!=null){
				return true;
			}
		}
		return false;
	}
	public static Object m_GetFromPool(){
		final c_Stack8 t_pool = c_ObjectPool.m_GetPool(201);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return new c_NodeGameWord().m_NodeGameWord_new(201);
		}
	}
	public final String p_Word(){
		return this.m_word;
	}
	int m_gridW = 0;
	int m_gridY = 0;
	public final c_NodeGameWord m_NodeGameWord_new(int t_PoolIndex){
		super.m_BaseNode_new(t_PoolIndex);
		return this;
	}
}
