package com.solvelix.wordflowers;

/**
 * A bounty creature sitting on one hidden letter of a crossword word: a butterfly (daily puzzles
 * and butterfly levels) or a ladybug (bounty flag 1024, ladybug levels). Finding the word pays it:
 * a daily puzzle point (item 65, flown to the daily points icon), a free hint on ladybug levels,
 * or coins on butterfly levels. Its word and letter are tracked in the game in play, so a
 * continued game puts it back. Pooled like c_NodeGameBounties.
 */
class c_NodeGameBounty extends c_BaseNode{
	static final int m_BUTTERFLY_COINS=10;
	static final int[] m_BUTTERFLY_COLORS={16749903,16444767,11960274,6477311,12381268,16728678};
	c_NodeGameBounties m_bounties=null;
	c_NodeGameWord m_wordNode=null;
	c_NodeGameLetter m_letterNode=null;
	c_SpineNode m_spine=null;
	boolean m_ladybug=false;
	// 0 flying in, 1 landed, 2 hopping to another letter, 3 collected, 4 leaving
	int m_state=0;
	// a daily point still on its way to the daily points icon
	boolean m_pointPending=false;
	public final c_NodeGameBounty m_NodeGameBounty_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		final c_Stack8 t_pool=c_ObjectPool.m_GetPool(204);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodeGameBounty().m_NodeGameBounty_new(204);
	}
	public static c_NodeGameBounty m_CreateNodeGameBounty(c_NodeGameBounties t_parent,c_NodeGameWord t_word,int t_letterIndex){
		c_NodeGameBounty t_c=bb_std_lang.as(c_NodeGameBounty.class,m_GetFromPool());
		t_c.p_OnCreateNodeGameBounty(t_parent,t_word,t_letterIndex);
		return t_c;
	}
	/**
	 * A letter index already tracked in the game in play (a continued game) puts the creature
	 * back on that letter while it is hidden and free; otherwise the word picks the letter. A word
	 * with no letter left for it gets a creature that removes itself on the next update, so the
	 * bounties node does not keep asking for the same word.
	 */
	public final int p_OnCreateNodeGameBounty(c_NodeGameBounties t_parent,c_NodeGameWord t_word,int t_letterIndex){
		super.p_OnCreate2(t_parent,0,0.0f,0.0f,0.0f,0.0f,0.5f,0.5f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		m_bounties=t_parent;
		m_wordNode=t_word;
		m_ladybug=t_parent.p_HasFlagSet(1024);
		m_state=0;
		m_pointPending=false;
		t_parent.m_bountyNodes.p_Push(this);
		c_NodeGameLetter t_letter=null;
		if(p_IsTracked(t_word.m_word,t_letterIndex)){
			t_letter=t_word.m_nodeLetters.p_Get8(t_letterIndex);
		}
		if(t_letter==null || t_letter.m_revealed || t_letter.m_bountyNode!=null){
			t_letter=t_word.p_GetBountyLetterNode(null);
		}
		String t_file="butterfly";
		if(m_ladybug){
			t_file="ladybug";
		}
		m_spine=c_SpineNode.m_CreateSpineNode(this,1,0.0f,0.0f,1.0f,1.0f,t_file,t_file,"landed1","",16777215);
		if(!m_ladybug){
			m_spine.p_Color2(m_BUTTERFLY_COLORS[(int)bb_random.g_Rnd3((float)(m_BUTTERFLY_COLORS.length))%m_BUTTERFLY_COLORS.length]);
			c_ParticleNode.m_CreateParticleNode2(this,0,0.0f,0.0f,"wsfx_slowsparkle01",1.0f,1.0f).p_LocalZ(-1);
		}
		if(t_letter==null){
			m_state=4;
			p_Visible(false);
			p_SetTimer2(4,0.0f);
			return 0;
		}
		p_AttachLetter(t_letter);
		p_Resize2(true);
		// Flies in from above and to the left of the tile.
		float t_x=p_X();
		float t_y=p_Y();
		p_SetPosition(t_x-m_letterNode.p_Width()*2.0f,t_y-m_letterNode.p_Height()*3.0f);
		p_Visible(false);
		p_FadeIn(0.25f,false);
		p_Fly(t_x,t_y,0.8f,0.0f);
		m_state=0;
		return 0;
	}
	public final boolean p_IsTracked(String t_word,int t_letterIndex){
		c_Game t_game=m_bounties.m_game;
		if(t_game==null || t_game.p_GameInPlayData()==null){
			return false;
		}
		c_EnStack44 t_bounties=t_game.p_GameInPlayData().p_GetBountiesInPlay();
		if(t_bounties==null){
			return false;
		}
		for(int t_i=0;t_i<t_bounties.p_Length();t_i=t_i+1){
			c_BountyInPlay t_bounty=t_bounties.p_Get8(t_i);
			if(t_bounty.m_word.compareTo(t_word)==0 && t_bounty.m_letter==t_letterIndex){
				return true;
			}
		}
		return false;
	}
	/**
	 * Links the letter both ways and records the position in the game in play.
	 */
	public final int p_AttachLetter(c_NodeGameLetter t_letter){
		m_letterNode=t_letter;
		t_letter.p_BountyNode(this);
		c_Game t_game=m_bounties.m_game;
		if(t_game!=null){
			t_game.p_TrackBountyPosition2(m_wordNode.m_word,m_wordNode.p_GetLetterIndex(t_letter));
		}
		return 0;
	}
	public final int p_DetachLetter(boolean t_untrack){
		if(m_letterNode!=null){
			if(t_untrack && m_bounties!=null && m_bounties.m_game!=null && m_wordNode!=null){
				m_bounties.m_game.p_UnTrackBountyPosition2(m_wordNode.m_word,m_wordNode.p_GetLetterIndex(m_letterNode));
			}
			if(m_letterNode.m_bountyNode==this){
				m_letterNode.p_BountyNode(null);
			}
			m_letterNode=null;
		}
		return 0;
	}
	public final int p_Fly(float t_x,float t_y,float t_time,float t_delay){
		p_RemoveActionTypes(512,0,false);
		if(m_spine.p_HasAnimation("flying")){
			m_spine.p_SetAnimation2("flying",true,-1.0f,false);
		}
		c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_x,t_y,-0.1f,t_time,16).p_Delayed(t_delay);
		p_SetTimer2(1,t_time+t_delay);
		return 0;
	}
	/**
	 * Sits the creature on the upper half of its letter and sizes it to the tile (the spines are
	 * drawn for a 64 unit tile). A flight under way is sent to the letter's new place.
	 */
	public final int p_Resize2(boolean t_instant){
		if(m_letterNode==null){
			return 0;
		}
		float t_tileW=m_letterNode.p_Width();
		float t_tileH=m_letterNode.p_Height();
		p_SetSize(t_tileW,t_tileH);
		float t_scale=t_tileW/64.0f;
		m_spine.p_SetScale(t_scale,t_scale);
		m_spine.p_SetPosition(t_tileW*0.5f,t_tileH*0.5f);
		float t_x=m_letterNode.p_X()+(0.5f-m_letterNode.p_AnchorX())*t_tileW;
		float t_y=m_letterNode.p_Y()+(0.5f-m_letterNode.p_AnchorY())*t_tileH-t_tileH*0.25f;
		if(m_state==1){
			p_SetPosition(t_x,t_y);
		}else if(t_instant && (m_state==0 || m_state==2)){
			if(p_HasActions(512,false)){
				// a resize during the flight retargets it
				p_Fly(t_x,t_y,0.3f,0.0f);
			}else{
				p_SetPosition(t_x,t_y);
			}
		}
		return 0;
	}
	public final int p_Landed(){
		m_state=1;
		if(bb_random.g_Rnd()<0.5f){
			m_spine.p_SetAnimation2("landed1",true,-1.0f,false);
		}else{
			m_spine.p_SetAnimation2("landed2",true,-1.0f,false);
		}
		if(m_ladybug){
			c_SoundManager.m_PlaySound2("ladybug_land",0,1.0f,0,false,false);
		}
		p_Resize2(true);
		return 0;
	}
	/**
	 * Moves to t_letter of the same word, keeping the tracked position in step.
	 */
	public final int p_HopTo(c_NodeGameLetter t_letter){
		if(t_letter==null || t_letter==m_letterNode){
			return 0;
		}
		p_DetachLetter(true);
		p_AttachLetter(t_letter);
		m_state=2;
		float t_tileW=t_letter.p_Width();
		float t_tileH=t_letter.p_Height();
		float t_x=t_letter.p_X()+(0.5f-t_letter.p_AnchorX())*t_tileW;
		float t_y=t_letter.p_Y()+(0.5f-t_letter.p_AnchorY())*t_tileH-t_tileH*0.25f;
		p_Fly(t_x,t_y,0.5f,0.0f);
		return 0;
	}
	/**
	 * A hint showing the letter under the creature makes it hop to another hidden letter of the
	 * word; with none left it stays and is paid when the word is found.
	 */
	public final int p_HintPlayed(){
		if(m_state>=3 || m_wordNode==null){
			return 0;
		}
		p_HopTo(m_wordNode.p_GetBountyLetterNode(null));
		return 0;
	}
	/**
	 * Bounty flag 32: every word found without this bounty moves it on to the next free letter of
	 * its word, back to the first after the last.
	 */
	public final int p_UpdateBountyStep(boolean t_animated){
		if(m_state>=3 || m_wordNode==null || m_letterNode==null){
			return 0;
		}
		c_NodeGameLetter t_next=m_wordNode.p_GetBountyLetterNode(m_letterNode);
		if(t_next==null){
			t_next=m_wordNode.p_GetBountyLetterNode(null);
		}
		if(t_next!=null && t_next!=m_letterNode){
			if(t_animated){
				p_HopTo(t_next);
			}else{
				p_DetachLetter(true);
				p_AttachLetter(t_next);
				m_state=1;
				p_RemoveActionTypes(512,0,false);
				p_Resize2(true);
			}
		}
		return 0;
	}
	/**
	 * The letter under the creature was revealed: it leaves the word and pays out after t_delay.
	 * Paid once; the bounties node may place the next bounty at once.
	 */
	public final int p_AwardBonus(float t_delay){
		if(m_state>=3){
			return 0;
		}
		m_state=3;
		p_DetachLetter(true);
		if(m_bounties!=null){
			m_bounties.m_bountyNodes.p_RemoveEach(this);
		}
		c_Game t_game=null;
		if(m_bounties!=null){
			t_game=m_bounties.m_game;
		}
		p_RemoveActionTypes(512,0,false);
		if(m_spine.p_HasAnimation("flying")){
			m_spine.p_SetAnimation2("flying",true,-1.0f,false);
		}
		if(t_game!=null && t_game.m_DailyPuzzle){
			c_SoundManager.m_DelaySound("daily_butterfly_played",t_delay,0,0,false,0,null,null);
			c_DailyPointsIcon t_icon=c_IconBar.m_GetDailyPointsIcon();
			c_AppData.m_AdjustItem(65,1);
			// The icon shows item 65 less its pending points, so the new point appears only when
			// the butterfly lands on it.
			t_icon.p_AdjustPending(1);
			m_pointPending=true;
			c_BaseNode t_target=t_icon.p_Target();
			if(t_target!=null && p_Parent()!=null){
				float t_px=p_Parent().p_AbsoluteX();
				float t_py=p_Parent().p_AbsoluteY();
				float t_ps=p_Parent().p_AbsoluteScaleX();
				if(t_ps<=0.0f){
					t_ps=1.0f;
				}
				float t_cx=t_target.p_AbsoluteX()+(0.5f-t_target.p_AnchorX())*t_target.p_AbsoluteWidth();
				float t_cy=t_target.p_AbsoluteY()+(0.5f-t_target.p_AnchorY())*t_target.p_AbsoluteHeight();
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,(t_cx-t_px)/t_ps,(t_cy-t_py)/t_ps,-(bb_random.g_Rnd3(0.1f)+0.05f),0.8f,16).p_Delayed(t_delay);
				p_SetTimer2(3,t_delay+0.8f);
			}else{
				p_SetTimer2(3,t_delay);
			}
		}else if(m_ladybug){
			c_SoundManager.m_DelaySound("ladybug_match",t_delay,0,0,false,0,null,null);
			c_AppData.m_AdjustItem(92,1);
			p_Leave(t_delay);
		}else{
			String t_gameId="";
			if(t_game!=null){
				t_gameId=t_game.p_Id();
			}
			c_AppData.m_GiveCoins(m_BUTTERFLY_COINS,"butterfly",t_gameId);
			c_IconBar.m_CoinsAdded(m_BUTTERFLY_COINS,p_AbsoluteX()-p_AbsoluteWidth()*0.5f,p_AbsoluteY()-p_AbsoluteHeight()*0.5f,p_AbsoluteWidth(),p_AbsoluteHeight(),false,t_delay);
			p_Leave(t_delay);
		}
		return 0;
	}
	/**
	 * Flies up and off the board, fading out, then destroys itself.
	 */
	public final int p_Leave(float t_delay){
		p_RemoveActionTypes(512,0,false);
		if(m_spine.p_HasAnimation("flying")){
			m_spine.p_SetAnimation2("flying",true,-1.0f,false);
		}
		float t_h=p_Height();
		if(t_h<=0.0f){
			t_h=64.0f;
		}
		float t_x=p_X()+(bb_random.g_Rnd()-0.5f)*t_h*4.0f;
		float t_y=p_Y()-t_h*8.0f;
		c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_x,t_y,0.1f,1.0f,4).p_Delayed(t_delay);
		p_FadeOut(0.5f,false,false,0).p_Delayed(t_delay+0.5f);
		p_SetTimer2(4,t_delay+1.0f);
		return 0;
	}
	/**
	 * The game is over: the creature leaves without paying. Its tracked position is kept.
	 */
	public final int p_ExitAnimation(float t_delay){
		if(m_state>=3){
			return 0;
		}
		m_state=4;
		p_DetachLetter(false);
		p_Leave(t_delay);
		return 0;
	}
	@Override
	public final int p_OnTimer(int t_id){
		if(t_id==1){
			if(m_state==0 || m_state==2){
				p_Landed();
			}
		}else if(t_id==3){
			p_ReleasePoint(true);
			p_FadeOut(0.25f,false,false,0);
			p_SetTimer2(4,0.25f);
		}else if(t_id==4){
			p_Destroy();
		}
		return 0;
	}
	public final int p_ReleasePoint(boolean t_landed){
		if(m_pointPending){
			m_pointPending=false;
			c_DailyPointsIcon t_icon=c_IconBar.m_GetDailyPointsIcon();
			t_icon.p_AdjustPending(-1);
			if(t_landed){
				t_icon.p_OnPointsAdded();
				t_icon.p_PlayPointAddedSound();
			}
		}
		return 0;
	}
	/**
	 * Puts every field back for the pool. A bounty destroyed by an instant reveal of its letter
	 * stops being tracked; one destroyed with its scene stays tracked for a continued game.
	 */
	@Override
	public final int p_OnDestroy(){
		p_ReleasePoint(false);
		if(m_letterNode!=null){
			p_DetachLetter(m_letterNode.m_bountyNode==this && m_letterNode.m_revealed);
		}
		if(m_bounties!=null){
			m_bounties.m_bountyNodes.p_RemoveEach(this);
		}
		m_bounties=null;
		m_wordNode=null;
		m_letterNode=null;
		m_spine=null;
		m_ladybug=false;
		m_state=0;
		return 0;
	}
}
