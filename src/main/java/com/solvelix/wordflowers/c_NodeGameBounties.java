/*
 * Keeps a set of bounty child nodes tied to words in a linked words node. It creates them when a
 * game is attached and tops them up on each update step. p_WordsNode2 keeps a two-way link with
 * the words node. p_Game then seeds bounties either from the game's saved current bounty words or
 * from the deductive word calls (flag 256 set and the game not continued). p_UpdateBountyStep
 * refills m_bountyNodes up to m_activeBountyCount while m_bountyActive holds and the game is not
 * finished. Instances come from object pool 205, and p_OnDestroy resets the fields before reuse.
 */
package com.solvelix.wordflowers;

class c_NodeGameBounties extends c_BaseNode{
	int m_flags = 0;
	int m_activeBountyCount = 1;
	c_NodeGameWords m_wordsNode = null;
	boolean m_first = false;
	/**
	 * Returns at once when the link is unchanged. Otherwise it unlinks from the old words node,
	 * clears m_game so that the next p_Game call is not skipped by its same-game check and runs
	 * its setup again, and then registers with the new node.
	 */
	public final int p_WordsNode2(final c_NodeGameWords t_nodeWords){
		if(this.m_wordsNode == t_nodeWords){
			return 0;
		}
		if(this.m_wordsNode != null){
			this.m_wordsNode.p_BountiesNode(null);
		}
		this.m_game = null;
		this.m_wordsNode = t_nodeWords;
		if(this.m_wordsNode != null){
			this.m_wordsNode.p_BountiesNode(this);
		}
		return 0;
	}
	c_Game m_game = null;
	c_EnStack119 m_bountyNodes = (new c_EnStack119()).m_EnStack_new();
	boolean m_bountyActive = false;
	public final int p_OnDestroy(){
		p_WordsNode2(null);
		this.m_bountyActive = false;
		this.m_bountyNodes.p_Clear();
		this.m_first = false;
		this.m_flags = 0;
		this.m_activeBountyCount = 1;
		return 0;
	}
	public final int p_OnCreateNodeGameBounties(c_BaseNode t_parent,c_NodeGameWords t_nodeWords,int t_flags){
		super.p_OnCreate2(t_parent,0,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		this.p_Flags2(t_flags);
		this.p_WordsNode2(t_nodeWords);
		this.p_LocalZ(20);
		return 0;
	}
	public static c_NodeGameBounties m_CreateNodeGameBounties(c_BaseNode t_parent,c_NodeGameWords t_nodeWords,int t_flags){
		// Reuses a node from pool 205 when one is available; otherwise p_GetFromPool constructs a
		// new one tagged with that pool index.
		c_NodeGameBounties t_c = bb_std_lang.as(c_NodeGameBounties .class, m_GetFromPool());
		t_c.p_OnCreateNodeGameBounties(t_parent,t_nodeWords,t_flags);
		return t_c;
	}
	public static Object m_GetFromPool(){
		final c_Stack8 t_pool = c_ObjectPool.m_GetPool(205);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}else{
			return new c_NodeGameBounties().m_NodeGameBounties_new(205);
		}
	}
	public final c_NodeGameBounties m_NodeGameBounties_new(int t_PoolIndex){
		super.m_BaseNode_new(t_PoolIndex);
		return this;
	}
	public final int p_ExitAnimation(float t_delay){
		final c_EnStackEnumerator23 t_=this.m_bountyNodes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			final c_NodeGameBounty t_p=t_.p_NextObject();
			t_p.p_ExitAnimation(t_delay);
		}
		this.m_bountyActive = false;
		return 0;
	}
	public final int p_Flags2(final int t_flags){
		this.m_flags = t_flags;
		// A flags value containing bit 16 allows 2 concurrent bounties; any other value allows 1.
		if((this.m_flags & 16)==16){
			this.m_activeBountyCount = 2;
		}else{
			this.m_activeBountyCount = 1;
		}
		return 0;
	}
	public final int p_UpdateBountyStep(boolean t_visual){
		// With flag 32 set, a non-visual step also steps each bounty child in visual mode.
		if((this.m_flags & 32)==32){
			if(!t_visual){
				final c_EnStackEnumerator23 t_=this.m_bountyNodes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					final c_NodeGameBounty t_p=t_.p_NextObject();
					t_p.p_UpdateBountyStep(true);
				}
			}
		}
		if(this.m_game!=null && this.m_bountyActive && !this.m_game.p_Finished()){
			// Each pass adds at most one bounty, and the loop stops once the list reaches
			// m_activeBountyCount. When no word is found, flag 4096 stops the loop but leaves
			// bounties active for a later step. Without flag 4096, m_bountyActive is turned off,
			// which ends the loop on the next pass.
			do{
				if(this.m_bountyActive && this.m_bountyNodes.p_Length()<this.m_activeBountyCount){
					final c_NodeGameWord t_nodeWord=this.p_GetNextBountyWordNode();
					if(t_nodeWord!=null){
						c_NodeGameBounty.m_CreateNodeGameBounty(this,t_nodeWord,0);
					}else if((this.m_flags & 4096)!=0){
						if((this.m_flags & 4096)==4096){
							break;
						}
					}else{
						this.m_bountyActive = false;
					}
				}else{
					break;
				}
			}while(!(false));
		}
		return 0;
	}
	public final c_NodeGameWord p_GetNextBountyWordNode(){
		// Flag 256 chooses the deductive word source. Both sources are called with false here,
		// whereas p_Game uses true for its initial picks.
		String t_bountyWord="";
		if((this.m_flags & 256)!=0){
			t_bountyWord = this.m_game.p_DeductiveBountyWord(false);
		}else{
			t_bountyWord = this.m_game.p_BountyWord(false);
		}
		return this.m_wordsNode.p_GetGameWordNode(t_bountyWord);
	}
	public final int p_Game(final c_Game t_game){
		if(this.m_game==t_game){
			return 0;
		}
		this.m_game = t_game;
		if(this.m_game!=null){
			// With flag 2048 set, a new game starts with bounties inactive.
			this.m_bountyActive = !this.p_HasFlagSet(2048);
			if(this.m_game.m_ContinuedGame || (this.m_flags & 256)==0){
				for(int t_i=0;t_i<this.m_activeBountyCount;t_i=t_i+1){
					String t_bountyWord=this.m_game.p_CurrentBountyWord(t_i);
					// When bounties start inactive in a continued game, an empty saved slot is
					// skipped instead of being filled with a fresh word.
					if(!this.m_bountyActive && this.m_game.m_ContinuedGame){
						if(t_bountyWord.length()==0){
							continue;
						}
					}
					// An empty slot draws a fresh bounty word and sets m_first.
					if(t_bountyWord.length()==0){
						t_bountyWord=this.m_game.p_BountyWord(true);
						this.m_first = true;
					}
					if(t_bountyWord.length()!=0){
						final c_NodeGameWord t_nodeWord=this.m_wordsNode.p_GetGameWordNode(t_bountyWord);
						if(t_nodeWord!=null){
							// Unless flag 4096 is set, a bounty word with no letter showing first
							// receives one hint.
							if((this.m_flags & 4096)==0 && !t_nodeWord.p_HasLetterShowing()){
								t_nodeWord.p_Hint3(null,-1);
							}
							c_NodeGameBounty.m_CreateNodeGameBounty(this,t_nodeWord,this.m_game.p_CurrentBountyLetter(t_i));
						}
					}
				}
			}else{
				// The deductive setup starts deductive mode on the words node, and each bounty
				// begins at letter 0.
				this.m_wordsNode.p_DeductiveStart();
				for(int t_i2=0;t_i2<this.m_activeBountyCount;t_i2=t_i2+1){
					final String t_bountyWord2=this.m_game.p_DeductiveBountyWord(true);
					if(t_bountyWord2.length()!=0){
						final c_NodeGameWord t_nodeWord2=this.m_wordsNode.p_GetGameWordNode(t_bountyWord2);
						if(t_nodeWord2!=null){
							c_NodeGameBounty.m_CreateNodeGameBounty(this,t_nodeWord2,0);
						}
					}
				}
			}
		}else{
			this.m_bountyActive = false;
		}
		return 0;
	}
	public final boolean p_HasFlagSet(final int t_flag){
		return (this.m_flags & t_flag)==t_flag;
	}
}
