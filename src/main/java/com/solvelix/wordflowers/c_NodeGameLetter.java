/*
 * Each instance is one letter tile in a grid of words. It registers itself with its owning words
 * node and builds a background with glass, tile and overlay image layers plus a label that stays
 * hidden until the letter is hinted or revealed. Reveals either run directly or send a flying copy
 * of the letter in from another screen position. Hints either send a sparkle flyer from a source
 * node or play an effect in place. p_OnUpdate2 polls each frame to finish flyers and delayed coin
 * rewards, and p_OnDestroy resets the state so the pool can hand the instance out again.
 */
package com.solvelix.wordflowers;

class c_NodeGameLetter extends c_BaseNode{
	c_NodeGameWords m_gameWordsNode=null;
	c_LabelNode m_letterNode=null;
	c_BaseNode m_bgNode=null;
	c_ImageNode m_bgGlassNode=null;
	c_ImageNode m_bgTileNode=null;
	c_ImageNode m_bgOverlayNode=null;
	c_ImageNode m_flashNode=null;
	c_ImageNode m_bonusNode=null;
	c_ImageNode m_outlineNode=null;
	/**
	 * Grid position in grid units (border plus cell index times letter size), not pixels;
	 * p_UpdateGridCoords turns it into pixels by multiplying with the square size.
	 */
	float m_gridX=.0F;
	float m_gridY=.0F;
	c_NodeGameBounty m_bountyNode=null;
	/**
	 * Cleared by a hint or any reveal so a letter is hinted at most once; only p_OnDestroy sets it
	 * back to true.
	 */
	boolean m_hintAvailable=true;
	/**
	 * Words that contain this letter; hint tracking only ever uses the first entry.
	 */
	c_EnStack111 m_wordNodes=(new c_EnStack111()).m_EnStack_new();
	/**
	 * Selects the effect branch in p_DisplayHint: values 0 to 4 each play an effect, any other
	 * value plays none.
	 */
	int m_hintFxType=0;
	/**
	 * At most one hint flyer exists at a time; p_CreateHintFlyer does nothing while this is set,
	 * and p_OnUpdate2 clears it once the flyer's actions end.
	 */
	c_BaseNode m_hintFlyer=null;
	/**
	 * Set together with m_revealed by the reveal methods; the hint code checks it to skip
	 * hint-only letter styling on a letter that is already being revealed.
	 */
	boolean m_WillBeRevealed=false;
	int m_bonusValue=0;
	boolean m_revealed=false;
	String m_letter="";
	float m_tileWidth=.0F;
	float m_tileHeight=.0F;
	/**
	 * Seconds left before a delayed coin reward; p_OnUpdate2 counts it down.
	 */
	float m_bonusTimer=.0F;
	/**
	 * Flying letter copies from p_AnimatedLetterReveal, allocated on first use; each one that
	 * finishes completes the tile's reveal visuals.
	 */
	c_EnStack97 m_flyers=null;
	/**
	 * Touch mode: 0 opens the dictionary for revealed words, 1 plays a hint with effect type 3 on
	 * touch.
	 */
	int m_state=0;
	boolean m_outlineHidden=false;
	public final c_NodeGameLetter m_NodeGameLetter_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		this.m_state=0;
		return this;
	}
	/**
	 * Integer cell indices go in; p_OnCreateNodeGameLetter turns them into grid units and
	 * registers the tile in the words node's letter map.
	 */
	public static c_NodeGameLetter m_CreateNodeGameLetter(c_NodeGameWords t_gameWordsNode,int t_gridX,int t_gridY,String t_letter){
		c_NodeGameLetter t_letNode=bb_std_lang.as(c_NodeGameLetter.class,c_NodeGameLetter.m_GetFromPool());
		t_letNode.p_OnCreateNodeGameLetter(t_gameWordsNode,t_gridX,t_gridY,t_letter);
		return t_letNode;
	}
	/**
	 * Reuses a pooled instance when one is available, otherwise builds a new one tagged with the
	 * same pool id so it can go back into that pool.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(202);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_NodeGameLetter()).m_NodeGameLetter_new(202);
	}
	public final int p_AddWordNode(c_NodeGameWord t_wordNode){
		m_wordNodes.p_Push910(t_wordNode);
		return 0;
	}
	/**
	 * Marks the letter revealed at once, but shows the real label only when p_OnUpdate2 sees the
	 * flying copy finish. The copy starts on the source glyph, scaled to its size, and curves and
	 * shrinks to the label. For example, a source glyph 40 wide over a tile glyph 20 wide starts
	 * at scaleX 2 and shrinks to 1 over t_duration.
	 */
	public final int p_AnimatedLetterReveal(c_FontDrawInfo t_flowerletterinfo,int t_pos,float t_duration){
		m_letterNode.p_Alpha2(1.0F);
		m_revealed=true;
		m_WillBeRevealed=true;
		m_hintAvailable=false;
		m_letterNode.p_RemoveAllActions();
		m_letterNode.p_SetScale(1.0F,1.0F);
		m_letterNode.p_Opacity2(1.0F);
		c_FontDrawParameters t_wordletterparams=m_letterNode.p_GetDrawLocs().p_Get8(0);
		c_FontDrawParameters t_flowerletterparams=t_flowerletterinfo.p_Get8(t_pos);
		// Without both glyph rectangles no flyer can be placed, so the code falls back to an
		// instant reveal.
		if(t_wordletterparams!=null && t_flowerletterparams!=null){
			float t_scaleX=t_flowerletterparams.m_width/t_wordletterparams.m_width;
			float t_scaleY=t_flowerletterparams.m_height/t_wordletterparams.m_height;
			// Converts the source glyph's absolute rectangle into m_bgNode-local coordinates and
			// adds half the size, because the copy is anchored at its centre.
			float t_startX=(t_flowerletterparams.m_x-m_bgNode.p_AbsoluteX())+t_flowerletterparams.m_width*0.5F;
			float t_startY=(t_flowerletterparams.m_y-m_bgNode.p_AbsoluteY())+t_flowerletterparams.m_height*0.5F;
			float t_bgWidth=m_letterNode.p_Width();
			float t_bgHeight=m_letterNode.p_Height();
			float t_fontSize=m_letterNode.p_FontSize();
			int t_wordtile=bb_enif.g_EnIf2(false,5,2);
			c_LabelNode t_startTileNode=c_LabelNode.m_CreateLabelNode(m_bgNode,0,t_startX,t_startY,t_bgWidth,t_bgHeight,m_letter,"tile",t_fontSize,(255|255<<8|255<<16),t_wordtile,0,false,false,null);
			t_startTileNode.p_SetAnchor(0.5F,0.5F);
			t_startTileNode.p_SetScale(t_scaleX,t_scaleY);
			t_startTileNode.p_SingleCenteredTextMode(true);
			// One layer above the tile so the copy draws over the neighbouring tiles during the
			// flight.
			t_startTileNode.p_GlobalZ(this.p_GlobalZ2()+1);
			// Horizontal distance to the label in tile widths, times 0.05: a start 200 to the
			// right of a 50-wide label gives 0.2.
			float t_controlX=((t_startX-m_letterNode.p_X())/t_bgWidth)*0.05F;
			c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_startTileNode,m_letterNode.p_X(),m_letterNode.p_Y(),t_controlX,t_duration,2);
			c_ScaleAction.m_CreateScaleAction2(t_startTileNode,1.0F,1.0F,t_duration,2);
			if(m_flyers==null){
				m_flyers=(new c_EnStack97()).m_EnStack_new();
				m_flyers.p_FastAddRemove(true);
			}
			m_flyers.p_Push813(t_startTileNode);
		}else{
			// m_revealed is reset because p_Revealed acts only when it is false; without this the
			// fallback would show nothing.
			m_revealed=false;
			p_Revealed(0.0F,false);
		}
		return 0;
	}
	public final c_BaseNode p_BgNode(){
		return m_bgNode;
	}
	public final int p_BountyNode(c_NodeGameBounty t_newNode){
		m_bountyNode=t_newNode;
		return 0;
	}
	public final c_NodeGameBounty p_BountyNode2(){
		return m_bountyNode;
	}
	/**
	 * Mixes the level group's two colours along the grid diagonal. With gridWidth 10, gridHeight 8
	 * and gridLetterSize 1 the divisor is 16, so a tile at m_gridX 3, m_gridY 4 gets a ratio of
	 * 7/16 = 0.4375.
	 */
	public final int p_CalcTileColor(){
		c_NodeGameWords t_g=m_gameWordsNode;
		c_GameLevelGroup t_grp=t_g.m_level.m_Set.m_Group;
		float t_maxGridCoords=(float)(((float)(t_g.m_gridWidth+t_g.m_gridHeight)-(float)(t_g.m_gridLetterSize*2)));
		float t_ratio=(m_gridX+m_gridY)/t_maxGridCoords;
		return c_ColorRGB.m_Mix2(t_grp.m_ColorSetsFrom,t_grp.m_ColorSetsTo,t_ratio);
	}
	/**
	 * Works in this node's local space: the flyer starts at the source node's centre and ends at
	 * this tile's centre. With dX 30 and dY 40 the distance is 50 and controlX is 0.15. The move
	 * takes 0.5s and the fade-out starts after 0.5s; when all actions end, p_OnUpdate2 calls
	 * p_DisplayHint.
	 */
	public final int p_CreateHintFlyer(c_BaseNode t_sourceNode,boolean t_followHintButton){
		if(m_hintFlyer==null){
			float t_flyerX=(t_sourceNode.p_AbsoluteX()+t_sourceNode.p_Width()*0.5F)-p_AbsoluteX();
			float t_flyerY=(t_sourceNode.p_AbsoluteY()+t_sourceNode.p_Height()*0.5F)-p_AbsoluteY();
			float t_destX=p_Width()*0.5F;
			float t_destY=p_Height()*0.5F;
			float t_dX=t_destX-t_flyerX;
			float t_dY=t_destY-t_flyerY;
			float t_dist=(float)Math.sqrt((float)(t_dX*t_dX+t_dY*t_dY));
			// A source already at the tile's centre gets no flight, and the hint shows at once.
			if(t_dist>0.0F){
				float t_controlX=(t_dX/t_dist)*0.25F;
				// Effect scale is relative to an 80-wide tile, so a 40-wide tile gives 0.5.
				float t_fxScale=p_Width()/80.0F;
				m_hintFlyer=c_BaseNode.m_CreateBaseNode(this,0,t_flyerX,t_flyerY,1.0F,1.0F,0.0F,0.0F,1.0F,1.0F,0.0F,0,1.0F,(255|255<<8|255<<16));
				String t_psGfx="";
				// p_Hint2 always passes false here, so it always gets the first trail.
				if(t_followHintButton){
					t_psGfx="wsfx_sparkletrail02";
				}else{
					t_psGfx="wsfx_sparkletrail01";
				}
				c_ParticleNode.m_CreateParticleNode2(m_hintFlyer,0,0.0F,0.0F,t_psGfx,t_fxScale,t_fxScale);
				c_CurvedMoveAction.m_CreateCurvedMoveAction2(m_hintFlyer,t_destX,t_destY,t_controlX,0.5F,2);
				m_hintFlyer.p_FadeOut(0.25F,false,false,0).p_Delayed(0.5F);
			}else{
				p_DisplayHint(true,false);
			}
		}
		return 0;
	}
	/**
	 * Always returns false. The letter styling, coin payout and bounty notice apply only while no
	 * reveal has started; the effect chosen by m_hintFxType plays either way when animated.
	 */
	public final boolean p_DisplayHint(boolean t_animated,boolean t_bountyHint){
		m_letterNode.p_Alpha2(1.0F);
		if(t_animated){
			if(!m_WillBeRevealed){
				m_letterNode.p_RemoveActionTypes(48,999,true);
				m_letterNode.p_SetScale(0.1F,0.1F);
				m_letterNode.p_FadeIn(0.25F,false);
				// Pops to 1.2 over 0.4s; the settle back to 1.0 is delayed 0.4s so it starts when
				// the pop ends.
				c_ScaleAction.m_CreateScaleAction2(m_letterNode,1.2F,1.2F,0.4F,16);
				c_ScaleAction.m_CreateScaleAction2(m_letterNode,1.0F,1.0F,0.2F,8).p_Delayed(0.4F);
				m_letterNode.p_Color2(m_gameWordsNode.m_level.m_Set.m_CircleBgColor2);
				// Pays out a coin placed on this tile, if one is showing.
				p_RewardBonus();
				if(m_bountyNode!=null){
					m_bountyNode.p_HintPlayed();
				}
				c_GlowAction.m_CreateGlowAction2(m_letterNode,0.7F,1.8F,0.0F,0).p_Delayed(0.6F);
			}
			c_ParticleNode t_psn=null;
			float t_fxScale=p_GetParticleScale();
			if(m_hintFxType==0){
				t_psn=c_ParticleNode.m_CreateParticleNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,"wsfx_hint01",t_fxScale,t_fxScale);
			}else if(m_hintFxType==1){
				t_psn=c_ParticleNode.m_CreateParticleNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,"wsfx_hint02",t_fxScale,t_fxScale);
			}else if(m_hintFxType==2){
				t_psn=c_ParticleNode.m_CreateParticleNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,"wsfx_fireworks",t_fxScale,t_fxScale);
				c_SoundManager.m_PlaySound2("hint_rocket_reveal",0,1.0F,0,false,false);
				// The truncated random value picks one of five tints; any other value leaves the
				// fireworks untinted.
				int t_colour=(int)bb_random.g_Rnd3(5.0F);
				if(t_colour==0){
					t_psn.p_Tint2(2600544);
				}else if(t_colour==1){
					t_psn.p_Tint2(12597547);
				}else if(t_colour==2){
					t_psn.p_Tint2(3889053);
				}else if(t_colour==3){
					t_psn.p_Tint2(9323693);
				}else if(t_colour==4){
					t_psn.p_Tint2(15105570);
				}
			}else if(m_hintFxType==3){
				t_psn=c_ParticleNode.m_CreateParticleNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,"wsfx_hint02",t_fxScale,t_fxScale);
				// Bullseye is drawn at 2.5 times the particle scale and sits lower on the tile
				// (0.8 of its height).
				float t_spineFxScale=t_fxScale*2.5F;
				c_SpineNode t_bullseyeNode=c_SpineNode.m_CreateSpineNode(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.8F,t_spineFxScale,t_spineFxScale,"bullseye","bullseye","animation","",(255|255<<8|255<<16));
				t_bullseyeNode.p_SetAnimation2("animation",false,-1.0F,false);
				c_FadeAction.m_CreateFadeAction2(t_bullseyeNode,0.0F,0.0F,655362).p_Delayed(1.9F);
				t_bullseyeNode.p_GlobalZ(this.p_GlobalZ2()+4);
			}else if(m_hintFxType==4){
				t_psn=c_ParticleNode.m_CreateParticleNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,"wsfx_lightning_sparks",t_fxScale,t_fxScale);
				c_BaseNode m_gleamNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,m_tileWidth*1.7F,m_tileHeight*1.7F,"glow_tile",(255|255<<8|255<<16),0.5F,0.5F,1.0F,1.0F,false);
				m_gleamNode.p_GlobalZ(this.p_GlobalZ2()+2);
				m_gleamNode.p_Visible(false);
				m_gleamNode.p_FadeIn(0.1F,false);
				c_FadeAction.m_CreateFadeAction2(m_gleamNode,0.0F,0.1F,655362).p_Delayed(0.2F);
				float t_yPos=m_bgNode.p_AbsoluteY()+m_bgNode.p_Height()*0.5F;
				// Stretches the lightning vertically with the tile's absolute centre height above
				// 210: a centre at y 420 gives scale 2, and anything at or below 210 stays at 1.
				float t_lightningScaleY=bb_enif.g_EnIf3(t_yPos>210.0F,t_yPos/210.0F,1.0F);
				// Mirrors the lightning horizontally about half the time.
				float t_lightningScaleX=bb_enif.g_EnIf3(bb_random.g_Rnd3(2.0F)<1.0F,-1.0F,1.0F);
				c_SpineNode t_lightningNode=c_SpineNode.m_CreateSpineNode(m_bgNode,0,m_tileWidth*0.5F,m_tileHeight*0.5F,t_lightningScaleX,t_lightningScaleY,"lightning","lightning","animation","",(255|255<<8|255<<16));
				t_lightningNode.p_SetAnimation2("animation",false,-1.0F,false);
				t_lightningNode.p_GlobalZ(this.p_GlobalZ2()+3);
				c_FadeAction.m_CreateFadeAction2(t_lightningNode,0.0F,0.0F,655362).p_Delayed(1.0F);
			}
			// Shared setup for every branch that made a particle node; a fx type outside 0 to 4
			// leaves it null.
			if(t_psn!=null){
				int t_particleDisplayOrder=4;
				t_psn.p_GlobalZ(this.p_GlobalZ2()+t_particleDisplayOrder);
				t_psn.p_DestroyWhenDone2(true);
				t_psn.p_Detached2(false);
			}
		}else{
			if(!m_WillBeRevealed){
				m_letterNode.p_Visible(true);
				m_letterNode.p_Color2(m_gameWordsNode.m_level.m_Set.m_CircleBgColor2);
				c_GlowAction.m_CreateGlowAction2(m_letterNode,0.7F,1.8F,0.0F,0);
			}
		}
		// Re-checks the words in play only for a real hint; a letter under reveal is handled by
		// the reveal path.
		if(!m_WillBeRevealed){
			m_gameWordsNode.p_VerifyWordsInPlay();
		}
		return false;
	}
	public final int p_EnterAnimation(float t_wait){
		// The background starts at zero scale and grows back to full size after t_wait.
		m_bgNode.p_SetScale(0.0F,0.0F);
		c_ScaleAction.m_CreateScaleAction2(m_bgNode,1.0F,1.0F,0.4F,2).p_Delayed(t_wait);
		return 0;
	}
	public final int p_ExitAnimation(float t_wait){
		p_HideOutline2(true);
		// A hidden background only has its pending actions cancelled, since dropping and fading it
		// would not be seen.
		if(m_bgNode.p_Visible2()==true){
			m_bgNode.p_Drop(0.25F,0.3F).p_Delayed(t_wait);
			m_bgNode.p_FadeOut(0.25F,false,false,0).p_Delayed(t_wait);
		}else{
			m_bgNode.p_RemoveAllActions();
		}
		p_ClearTimers();
		return 0;
	}
	public final int p_Flash3(boolean t_horizontal){
		// Only a visible, revealed letter in game mode flashes; the flash node exists only when
		// the words node has a game.
		if(m_flashNode!=null && m_letterNode.p_Visible2()==true && m_revealed==true){
			m_flashNode.p_RemoveAllActions();
			c_FadeAction.m_CreateFadeAction2(m_flashNode,1.0F,0.3F,65544);
			// The fade-out starts at 0.4s, after the 0.3s fade-in, and the shake starts halfway
			// through at 0.2s.
			c_FadeAction.m_CreateFadeAction2(m_flashNode,0.0F,0.3F,131088).p_Delayed(0.4F);
			float t_shakeX=0.0F;
			float t_shakeY=0.0F;
			if(t_horizontal){
				t_shakeX=0.07F;
			}else{
				t_shakeY=0.07F;
			}
			// Shakes only along the axis of the word being flashed.
			c_ShakeAction.m_CreateShakeAction2(this,2,t_shakeX,t_shakeY,0.05F,131072).p_Delayed(0.2F);
		}
		return 0;
	}
	public final float p_GetParticleScale(){
		if(m_bgNode!=null){
			// Scale is relative to a 146-wide tile: 73 wide gives 0.5.
			return m_bgNode.p_Width()/146.0F;
		}
		return 1.0F;
	}
	public final boolean p_GetRevealed(){
		return m_revealed;
	}
	public final int p_GridX(){
		// Truncates the grid-unit position; this is not the cell index passed at creation.
		return (int)m_gridX;
	}
	public final int p_GridY(){
		return (int)m_gridY;
	}
	public final int p_HideOutline2(boolean t_animated){
		// m_outlineHidden makes repeated calls do nothing until the outline is shown again.
		if(m_outlineNode!=null && m_outlineHidden==false){
			m_outlineNode.p_RemoveAllActions();
			if(t_animated){
				m_outlineNode.p_FadeOut(0.25F,false,false,0);
			}else{
				m_outlineNode.p_Visible(false);
			}
			m_outlineHidden=true;
		}
		return 0;
	}
	/**
	 * Returns true only on the first call for this letter. With a source node the effect type is
	 * forced to 1 and the display waits for the flyer. Otherwise a negative t_hintFx keeps the
	 * current type.
	 */
	public final boolean p_Hint2(boolean t_animated,boolean t_bountyHint,c_BaseNode t_sourceNode,int t_hintFx){
		if(m_hintAvailable){
			m_hintAvailable=false;
			if(t_sourceNode!=null){
				this.p_HintFxType(1);
				p_CreateHintFlyer(t_sourceNode,false);
			}else{
				if(t_hintFx>=0){
					this.p_HintFxType(t_hintFx);
				}
				p_DisplayHint(t_animated,t_bountyHint);
			}
			c_NodeGameWord t_word=m_wordNodes.p_Get8(0);
			if(t_word!=null){
				// The hint is recorded against the first containing word, using this letter's
				// index within it.
				m_gameWordsNode.m_game.p_TrackHintPlayed2(t_word.m_word,t_word.p_GetLetterIndex(this));
			}
			return true;
		}
		return false;
	}
	public final boolean p_HintAvailable(){
		return m_hintAvailable;
	}
	public final int p_HintAvailable2(boolean t_available){
		// Only the change from available to unavailable does anything, and it records the hint the
		// same way p_Hint2 does; passing true never makes a hint available again.
		if(m_hintAvailable==true && t_available==false){
			m_hintAvailable=t_available;
			c_NodeGameWord t_word=m_wordNodes.p_Get8(0);
			if(t_word!=null){
				m_gameWordsNode.m_game.p_TrackHintPlayed2(t_word.m_word,t_word.p_GetLetterIndex(this));
			}
		}
		return 0;
	}
	public final int p_HintFxType(int t_newType){
		m_hintFxType=t_newType;
		return 0;
	}
	public final String p_Letter(){
		return m_letter;
	}
	/**
	 * Same as p_ShowOutline2 except that actions already running on an existing outline are not
	 * removed first.
	 */
	public final int p_MultiplayerHighlight(){
		if(m_outlineNode==null){
			m_outlineNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,0.0F,0.0F,p_Width(),p_Height(),"word_tile_outline",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
			// A white outline on the theme with background colour 0, and colour value 0 otherwise.
			if(m_gameWordsNode.m_level.m_Set.m_CircleBgColor==0){
				m_outlineNode.p_Color2((255|255<<8|255<<16));
			}else{
				m_outlineNode.p_Color2(0);
			}
		}
		// The outline is hidden first so the fade action brings it in over 0.33s.
		m_outlineNode.p_Visible(false);
		c_FadeAction.m_CreateFadeAction2(m_outlineNode,1.0F,0.33F,65538);
		m_outlineHidden=false;
		return 0;
	}
	public final int p_OnCreateNodeGameLetter(c_NodeGameWords t_gameWordsNode,int t_gridX,int t_gridY,String t_letter){
		super.p_OnCreate2(t_gameWordsNode,0,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,1.0F,1.0F,0.0F,0,1.0F,(255|255<<8|255<<16));
		m_gameWordsNode=t_gameWordsNode;
		// Registers with the owner's in-play list and letter map before anything else, indexed by
		// the raw cell indices.
		m_gameWordsNode.m_letterNodesInPlay.p_Push897(this);
		m_gameWordsNode.m_letterMap.p_Get8(t_gridX).p_Set82(t_gridY,this);
		this.m_letter=t_letter;
		// Grid units: with border 1, index 3 and letter size 2, m_gridX is 7.
		m_gridX=(float)(m_gameWordsNode.m_gridBorderSize+(t_gridX*m_gameWordsNode.m_gridLetterSize));
		m_gridY=(float)(m_gameWordsNode.m_gridBorderSize+(t_gridY*m_gameWordsNode.m_gridLetterSize));
		m_tileWidth=(float)(m_gameWordsNode.m_gridSquareWidth*m_gameWordsNode.m_gridLetterSize);
		m_tileHeight=(float)(m_gameWordsNode.m_gridSquareHeight*m_gameWordsNode.m_gridLetterSize);
		// Children are sized from this node's current size; p_UpdateGridCoords later resizes them
		// all to the tile size.
		m_bgNode=c_BaseNode.m_CreateBaseNode(this,0,0.0F,0.0F,p_Width(),p_Height(),0.0F,0.0F,1.0F,1.0F,0.0F,0,1.0F,(255|255<<8|255<<16));
		m_bgNode.p_SetAnchor(0.5F,0.5F);
		m_bgGlassNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,0.0F,0.0F,p_Width(),p_Height(),"",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
		m_bgTileNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,0.0F,0.0F,p_Width(),p_Height(),"",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
		m_bgOverlayNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,0.0F,0.0F,p_Width(),p_Height(),"",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
		// The tile and overlay layers stay hidden until a reveal fades them in over the glass
		// layer.
		m_bgTileNode.p_Visible(false);
		m_bgOverlayNode.p_Visible(false);
		m_letterNode=c_LabelNode.m_CreateLabelNode(m_bgNode,0,0.0F,0.0F,1.0F,1.0F,m_letter,"tile",28.0F,0,0,0,false,false,null);
		m_letterNode.p_SetAnchor(0.5F,0.5F);
		m_letterNode.p_SingleCenteredTextMode(true);
		m_letterNode.p_LocalZ(2);
		// Does nothing without a game, so outside game mode the image layers keep empty names.
		p_UpdateColors2();
		p_CanParseTouch2(true);
		if(m_gameWordsNode.m_game!=null){
			m_flashNode=c_ImageNode.m_CreateImageNode2(this,0,0.0F,0.0F,p_Width(),p_Height(),"word_tile",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
			m_flashNode.p_SetAnchor(0.5F,0.5F);
			m_flashNode.p_Alpha2(0.3F);
			m_flashNode.p_Visible(false);
			m_flashNode.p_LocalZ(10);
			m_flashNode.p_AdditiveBlending2(true);
		}
		m_letterNode.p_ScaleWithScreen(false);
		// The letter stays hidden until it is hinted or revealed.
		m_letterNode.p_Visible(false);
		this.p_LocalZ(2);
		return 0;
	}
	/**
	 * Clears references and flags back to their initial values for pool reuse; tile sizes are left
	 * as they are because p_OnCreateNodeGameLetter recomputes them. The flyer stack is emptied but
	 * stays allocated.
	 */
	public final int p_OnDestroy(){
		m_gameWordsNode=null;
		m_wordNodes.p_Clear();
		m_bonusTimer=0.0F;
		m_bonusValue=0;
		m_letter="";
		m_gridX=0.0F;
		m_gridY=0.0F;
		m_bgNode=null;
		m_bgGlassNode=null;
		m_bgTileNode=null;
		m_bgOverlayNode=null;
		m_flashNode=null;
		m_outlineNode=null;
		m_letterNode=null;
		m_bonusNode=null;
		m_bountyNode=null;
		m_revealed=false;
		m_hintAvailable=true;
		m_outlineHidden=false;
		m_WillBeRevealed=false;
		if(m_flyers!=null){
			m_flyers.p_Clear();
		}
		m_hintFlyer=null;
		m_hintFxType=0;
		m_state=0;
		return 0;
	}
	public final int p_OnTimer(int t_timerID){
		// Timer 1 plays a hint with the current effect type, and timer 2 places a one-coin bonus;
		// both play the drop sound.
		if(t_timerID==1){
			p_Hint2(true,false,null,-1);
			c_SoundManager.m_PlaySound2("bee_drop",0,1.0F,0,false,false);
		}else if(t_timerID==2){
			p_PlaceCoinOnLetter();
			c_SoundManager.m_PlaySound2("bee_drop",0,1.0F,0,false,false);
		}
		return 0;
	}
	public final int p_OnTouchUp(float t_screenX,float t_screenY){
		if(p_Inside(t_screenX,t_screenY,0.0F,0.0F,-99999.0F,-99999.0F)){
			// In mode 0 a word is listed only if both it and this letter are revealed. More than
			// one word opens the dictionary with true, exactly one with false, and none opens
			// nothing.
			if(m_state==0){
				c_StringStack t_wordStrings=(new c_StringStack()).m_StringStack_new2();
				c_EnStackEnumerator16 t_=m_wordNodes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_NodeGameWord t_wordNode=t_.p_NextObject();
					if(t_wordNode.p_GetRevealed() && m_revealed){
						t_wordStrings.p_Push(t_wordNode.m_word);
					}
				}
				if(t_wordStrings.p_Length()>1){
					c_DictionaryHandler.m_ShowDictionary(t_wordStrings,true);
				}else if(t_wordStrings.p_Length()>0){
					c_DictionaryHandler.m_ShowDictionary(t_wordStrings,false);
				}
			}else if(m_state==1){
				// Raises the event only when the hint actually played, so a repeated touch sends
				// nothing.
				if(p_Hint2(true,false,null,3)){
					c_EventManager.m_CallEvent(10039,c_EventData.m_Create4(m_gameWordsNode.m_game.p_Id()),null,null);
				}
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Fires the delayed coin reward set by an animated reveal with a wait.
		if(m_bonusTimer>0.0F){
			m_bonusTimer-=t_dt;
			if(m_bonusTimer<=0.0F){
				p_RewardBonus();
			}
		}
		if(m_hintFlyer!=null){
			if(m_hintFlyer.p_HasActions(0,true)==false){
				if(m_WillBeRevealed==false){
					p_DisplayHint(true,false);
				}
				m_hintFlyer.p_Destroy();
				m_hintFlyer=null;
			}
		}
		if(m_flyers!=null){
			if(m_flyers.p_IsNotEmpty()){
				// Walks backwards so that p_Remove(t_pos) does not shift flyers that have not been
				// checked yet.
				for(int t_pos=m_flyers.p_Length()-1;t_pos>=0;t_pos=t_pos+-1){
					c_BaseNode t_flyer=m_flyers.p_Get8(t_pos);
					// Each finished flyer applies the final reveal look, pays any visible coin and
					// awards the bounty.
					if(t_flyer.p_HasActions(0,true)==false){
						m_letterNode.p_Visible(true);
						m_letterNode.p_Color2((255|255<<8|255<<16));
						m_bgTileNode.p_FadeIn(0.25F,false);
						m_bgOverlayNode.p_FadeIn(0.25F,false);
						m_bgGlassNode.p_FadeOut(0.25F,false,false,0);
						if(m_bonusNode!=null && m_bonusNode.p_Visible2()==true){
							p_RewardBonus();
						}
						if(m_bountyNode!=null){
							m_bountyNode.p_AwardBonus(0.0F);
						}
						t_flyer.p_Destroy();
						m_flyers.p_Remove(t_pos);
						c_SoundManager.m_PlaySound2("place_letter",3,1.0F,0,false,false);
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_PlaceCoinOnLetter(){
		// A coin goes only on an unrevealed, hidden letter. A coin already there is kept as it is,
		// and the method still returns true.
		if(m_revealed==false && m_letterNode.p_Visible2()==false){
			if(m_bonusNode==null){
				p_SetBonusLetter(1);
			}
			return true;
		}
		return false;
	}
	/**
	 * Acts only on the first reveal. The instant path hides any coin without paying it and
	 * destroys the bounty. The animated path pays the coin and awards the bounty, then runs the
	 * pop, tint and fade steps, each offset by t_wait.
	 */
	public final int p_Revealed(float t_wait,boolean t_animated){
		if(m_revealed==false){
			m_letterNode.p_Alpha2(1.0F);
			m_WillBeRevealed=true;
			m_revealed=true;
			m_hintAvailable=false;
			m_letterNode.p_RemoveAllActions();
			m_letterNode.p_SetScale(1.0F,1.0F);
			m_letterNode.p_Opacity2(1.0F);
			c_TintAction t_tintAction=null;
			c_ScaleAction t_scaleAction=null;
			c_ScaleAction t_scaleAction2=null;
			if(t_animated==false){
				m_letterNode.p_Visible(true);
				m_bgTileNode.p_FadeIn(0.0F,false);
				m_bgOverlayNode.p_FadeIn(0.0F,false);
				m_bgGlassNode.p_FadeOut(0.0F,false,false,0);
				// Outside game mode the letter is drawn in colour 0, in game mode in white.
				if(m_gameWordsNode.m_game==null){
					m_letterNode.p_Color2(0);
				}else{
					m_letterNode.p_Color2((255|255<<8|255<<16));
				}
				if(m_bonusNode!=null){
					m_bonusNode.p_Visible(false);
				}
				if(m_bountyNode!=null){
					m_bountyNode.p_Destroy();
				}
			}else{
				if(m_letterNode.p_Visible2()==false){
					m_letterNode.p_SetScale(0.1F,0.1F);
					m_letterNode.p_FadeIn(0.25F,false).p_Delayed(t_wait);
				}
				if(m_bonusNode!=null){
					// With a wait, the payout is left to p_OnUpdate2 so it lands when the letter
					// appears.
					if(t_wait>0.0F){
						m_bonusTimer=t_wait;
					}else{
						p_RewardBonus();
					}
				}
				if(m_bountyNode!=null){
					m_bountyNode.p_AwardBonus(0.0F);
				}
				t_scaleAction=c_ScaleAction.m_CreateScaleAction2(m_letterNode,1.2F,1.2F,0.4F,16);
				t_scaleAction.p_Delayed(t_wait);
				t_scaleAction2=c_ScaleAction.m_CreateScaleAction2(m_letterNode,1.0F,1.0F,0.2F,8);
				t_scaleAction2.p_Delayed(0.4F+t_wait);
				// Tints away over 0.3s, then a second tint starting at 0.3s returns the letter to
				// white.
				t_tintAction=c_TintAction.m_CreateTintAction2(m_letterNode,2600544,0.3F,65552);
				t_tintAction.p_Delayed(t_wait);
				t_tintAction=c_TintAction.m_CreateTintAction2(m_letterNode,(255|255<<8|255<<16),0.3F,65544);
				t_tintAction.p_Delayed(0.3F+t_wait);
				m_bgTileNode.p_FadeIn(0.25F,false).p_Delayed(t_wait);
				m_bgOverlayNode.p_FadeIn(0.25F,false).p_Delayed(t_wait);
				m_bgGlassNode.p_FadeOut(0.25F,false,false,0).p_Delayed(t_wait);
			}
		}
		return 0;
	}
	public final int p_RewardBonus(){
		// Hiding the coin first makes the payout happen at most once; a value of 0 hides the coin
		// and pays nothing.
		if(m_bonusNode!=null && m_bonusNode.p_Visible2()==true){
			m_bonusNode.p_Visible(false);
			if(m_bonusValue>0){
				c_AppData.m_GiveCoins(m_bonusValue,"challengeWord",m_gameWordsNode.m_game.p_Id());
				c_IconBar.m_CoinsAdded(m_bonusValue,m_bonusNode.p_AbsoluteX(),m_bonusNode.p_AbsoluteY(),m_bonusNode.p_AbsoluteWidth(),m_bonusNode.p_AbsoluteHeight(),false,0.0F);
			}
		}
		return 0;
	}
	public final int p_SetBonusLetter(int t_coinValue){
		// Applies only to a hidden, unrevealed letter. An existing coin node is shown again
		// instead of recreated, and the value is always overwritten.
		if(m_revealed==false && m_letterNode.p_Visible2()==false){
			if(m_bonusNode==null){
				m_bonusNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,p_Width()*0.5F,p_Height()*0.5F,p_Width()*0.66F,p_Height()*0.66F,"coin_small",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
				m_bonusNode.p_LocalZ(1);
				m_bonusNode.p_SetAnchor(0.5F,0.5F);
			}else{
				m_bonusNode.p_Visible(true);
			}
			m_bonusValue=t_coinValue;
		}
		return 0;
	}
	public final int p_SetState2(int t_val){
		m_state=t_val;
		return 0;
	}
	public final int p_ShowOutline2(float t_delay,float t_fadeInDur,float t_fadeOutDur){
		if(m_outlineNode==null){
			m_outlineNode=c_ImageNode.m_CreateImageNode2(m_bgNode,0,0.0F,0.0F,p_Width(),p_Height(),"word_tile_outline",(255|255<<8|255<<16),0.0F,0.0F,1.0F,1.0F,false);
			if(m_gameWordsNode.m_level.m_Set.m_CircleBgColor==0){
				m_outlineNode.p_Color2((255|255<<8|255<<16));
			}else{
				m_outlineNode.p_Color2(0);
			}
		}
		m_outlineNode.p_RemoveAllActions();
		m_outlineNode.p_Visible(false);
		c_FadeAction.m_CreateFadeAction2(m_outlineNode,1.0F,0.33F,65538);
		m_outlineHidden=false;
		return 0;
	}
	public final int p_UpdateBgTileImage(){
		// Background colour 0 selects dark glass, any other light glass. Width over 64 uses
		// full-size images, over 32 the _64 set and otherwise the _32 set, so a width of 50 picks
		// _64.
		if(m_gameWordsNode.m_level.m_Set.m_CircleBgColor==0){
			if(p_Width()>64.0F){
				m_bgGlassNode.p_ImageName2("word_tile_glass_dark");
				m_bgTileNode.p_ImageName2("word_tile");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay");
			}else if(p_Width()>32.0F){
				m_bgGlassNode.p_ImageName2("word_tile_glass_dark_64");
				m_bgTileNode.p_ImageName2("word_tile_64");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay_64");
			}else{
				m_bgGlassNode.p_ImageName2("word_tile_glass_dark_32");
				m_bgTileNode.p_ImageName2("word_tile_32");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay_32");
			}
		}else{
			if(p_Width()>64.0F){
				m_bgGlassNode.p_ImageName2("word_tile_glass_light");
				m_bgTileNode.p_ImageName2("word_tile");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay");
			}else if(p_Width()>32.0F){
				m_bgGlassNode.p_ImageName2("word_tile_glass_light_64");
				m_bgTileNode.p_ImageName2("word_tile_64");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay_64");
			}else{
				m_bgGlassNode.p_ImageName2("word_tile_glass_light_32");
				m_bgTileNode.p_ImageName2("word_tile_32");
				m_bgOverlayNode.p_ImageName2("word_tile_glass_overlay_32");
			}
		}
		return 0;
	}
	public final int p_UpdateColors2(){
		if(m_gameWordsNode.m_game!=null){
			p_UpdateBgTileImage();
			m_bgTileNode.p_Color2(p_CalcTileColor());
			// A revealed letter is white on its coloured tile; a hidden one uses the theme colour
			// so it reads against the glass.
			if(m_revealed){
				m_letterNode.p_Color2((255|255<<8|255<<16));
			}else{
				m_letterNode.p_Color2(m_gameWordsNode.m_level.m_Set.m_CircleBgColor2);
			}
		}
		return 0;
	}
	public final int p_UpdateGridCoords(){
		// Skips tiles already returned to the pool.
		if(m_gameWordsNode==null){
			return 0;
		}
		float t_tileWidth=(float)(m_gameWordsNode.m_gridSquareWidth*m_gameWordsNode.m_gridLetterSize);
		float t_tileHeight=(float)(m_gameWordsNode.m_gridSquareHeight*m_gameWordsNode.m_gridLetterSize);
		this.p_SetSize(t_tileWidth,t_tileHeight);
		float t_halfTileWidth=0.5F*t_tileWidth;
		float t_halfTileHeight=0.5F*t_tileHeight;
		// Font size is 0.6 of the tile width: a 60-wide tile gives 36.
		m_letterNode.p_FontSize2(0.6F*t_tileWidth);
		m_letterNode.p_SetSize(t_tileWidth,t_tileHeight);
		m_letterNode.p_SetPosition(t_halfTileWidth,t_halfTileHeight);
		m_gameWordsNode.p_ManagedPanel2();
		m_bgNode.p_SetSize(t_tileWidth,t_tileHeight);
		m_bgNode.p_SetPosition(t_halfTileWidth,t_halfTileHeight);
		m_bgGlassNode.p_SetSize(t_tileWidth,t_tileHeight);
		m_bgTileNode.p_SetSize(t_tileWidth,t_tileHeight);
		m_bgOverlayNode.p_SetSize(t_tileWidth,t_tileHeight);
		if(m_flashNode!=null){
			m_flashNode.p_SetSize(t_tileWidth,t_tileHeight);
			m_flashNode.p_SetPosition(t_halfTileWidth,t_halfTileHeight);
		}
		if(m_bonusNode!=null){
			m_bonusNode.p_SetSize(t_tileWidth*0.66F,t_tileHeight*0.66F);
			m_bonusNode.p_SetPosition(t_halfTileWidth,t_halfTileHeight);
		}
		if(m_outlineNode!=null){
			m_outlineNode.p_SetSize(t_tileWidth,t_tileHeight);
		}
		// Converts grid units to pixels: offset plus m_gridX times square width.
		this.p_X2(m_gameWordsNode.m_gridOffsetX+(m_gridX*m_gameWordsNode.m_gridSquareWidth));
		this.p_Y2(m_gameWordsNode.m_gridOffsetY+(m_gridY*m_gameWordsNode.m_gridSquareHeight));
		if(m_bountyNode!=null){
			m_bountyNode.p_Resize2(true);
		}
		p_UpdateBgTileImage();
		// The cached size is what p_DisplayHint uses to centre its effects.
		m_tileWidth=(float)(m_gameWordsNode.m_gridSquareWidth*m_gameWordsNode.m_gridLetterSize);
		m_tileHeight=(float)(m_gameWordsNode.m_gridSquareHeight*m_gameWordsNode.m_gridLetterSize);
		return 0;
	}
}
