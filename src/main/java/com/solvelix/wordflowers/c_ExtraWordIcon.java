/*
 * Tracks bonus words the player finds beyond the ones a puzzle requires, shows their count on an
 * icon-bar button and turns them into coins. Words arrive through p_AnimateWordToIcon, whose start
 * and finish callbacks move them through m_pending, so the label only counts words whose flight
 * has landed. p_RedeemExtraWords credits all unpaid coins at once through p_GiveCoins. p_OnUpdate2
 * then drains the count one word per tick, flying coins and lowering the icon bar's pending-coin
 * total each time, and finally makes the icon unavailable. p_SetupExtraWords and p_ClearExtraWords
 * reset this state.
 */
package com.solvelix.wordflowers;

class c_ExtraWordIcon extends c_Icon{
	/**
	 * Words credited to the icon, including ones still animating in; during a payout, also the
	 * number of words left to tick off.
	 */
	int m_wordCount;
	/**
	 * Words already in m_wordCount whose fly-in has not finished; they are subtracted from the
	 * displayed number.
	 */
	int m_pending;
	/**
	 * How many of m_wordCount p_GiveCoins has already paid; it drops together with m_wordCount
	 * during a payout, so the difference between them stays the same.
	 */
	int m_redeemCount;
	int m_rewardMultiplier;
	boolean m_coinSourceSet;
	boolean m_noFly;
	int m_points;
	/**
	 * Seconds until the next per-word coin tick; positive only while a payout is running.
	 */
	float m_coinTimer;
	/**
	 * Seconds until the icon becomes unavailable after a payout; it only counts down while
	 * m_coinTimer is not positive.
	 */
	float m_hideTimer;
	float m_coinSourceX;
	float m_coinSourceY;
	float m_coinSourceW;
	float m_coinSourceH;
	boolean m_isOpen;
	public c_ExtraWordIcon()
	{
		super();
		m_wordCount=0;
		m_pending=0;
		m_redeemCount=0;
		m_rewardMultiplier=1;
		m_coinSourceSet=false;
		m_noFly=false;
		m_points=0;
		m_coinTimer=.0f;
		m_hideTimer=.0f;
		m_coinSourceX=.0f;
		m_coinSourceY=.0f;
		m_coinSourceW=.0f;
		m_coinSourceH=.0f;
		m_isOpen=false;
	}
	/**
	 * Tag 50 is the id that p_OnNodeAction handles; the icon starts available only when
	 * m_NeedTutorial(2) returns 0.
	 */
	public final c_ExtraWordIcon m_ExtraWordIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,32,String.valueOf((char)(101))+"xtra word");
		this.p_InOutMode2(2);
		this.p_Tag2(50);
		this.p_Available2(c_AppData.m_NeedTutorial(2)==0);
		return this;
	}
	public final c_ExtraWordIcon m_ExtraWordIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	/**
	 * A highlighted word passes 0 to p_OnAnimateToIconStart, so it adds nothing to the counts and
	 * flashes the bar instead; a normal word adds 1. Without a node, nothing happens.
	 */
	public final int p_AnimateWordToIcon(c_LabelNode t_srcNode,String t_word,boolean t_highlight){
		c_BaseNode t_node=this.p_Node();
		if(t_node!=null){
			this.p_Available2(true);
			this.p_AddAnimatingIcon(new c_AnimatingExtraWord().m_AnimatingExtraWord_new(t_node,t_srcNode,t_word,t_highlight));
			if(t_highlight){
				this.p_OnAnimateToIconStart(0);
				c_IconBar.m_FlashExtraWord(0.15f);
			}else{
				this.p_OnAnimateToIconStart(1);
			}
			this.p_ForceShow(true);
		}
		return 0;
	}
	public final int p_ClearExtraWords(){
		this.m_wordCount=0;
		this.m_pending=0;
		this.m_redeemCount=0;
		this.m_rewardMultiplier=1;
		this.m_coinSourceSet=false;
		this.m_noFly=false;
		this.p_UpdateCount();
		this.m_coinTimer=.0f;
		this.m_hideTimer=.0f;
		// Also drops any coin total the icon bar still shows as pending from an unfinished payout.
		c_IconBar.m_ClearPendingCoins();
		return 0;
	}
	@Override
	public final int p_DoEnter(){
		super.p_DoEnter();
		this.p_UpdateCount();
		return 0;
	}
	@Override
	public final int p_DoExit(){
		super.p_DoExit();
		return 0;
	}
	@Override
	public final boolean p_DoShowAvailableCheck(){
		return this.m_available;
	}
	/**
	 * Clears earlier actions on flash image 54 so repeated flashes do not stack. Fades it in at
	 * the delay and out half a second later, and pulses the whole node.
	 */
	public final int p_Flash2(float t_delay){
		c_BaseNode t_node=this.p_Node();
		if(t_node!=null){
			c_ImageNode t_img=t_node.p_GetMImage(54,true);
			t_img.p_RemoveAllActions();
			c_FadeAction.m_CreateFadeAction2(t_img,1.0f,0.25f,65544).p_Delayed(t_delay+0.0f);
			c_FadeAction.m_CreateFadeAction2(t_img,0.0f,0.25f,131088).p_Delayed(t_delay+0.5f);
			c_PulseAction.m_CreatePulseAction2(t_node,2,1.3f,0.25f,16777215,131072).p_Delayed(t_delay+0.0f);
		}
		return 0;
	}
	/**
	 * Pays only unredeemed words. If item 19 is worth 5, with 3 unredeemed words and multiplier 2,
	 * it grants 15 as bonusWord and 15 more as bonusWordDouble, and raises pending coins by 30;
	 * p_OnUpdate2 then counts that back down by 10 per word.
	 */
	public final int p_GiveCoins(String t_source){
		if(this.m_wordCount>this.m_redeemCount){
			int t_diff=this.m_wordCount-this.m_redeemCount;
			int t_giveCoins=c_AppData.m_GetItem(19)*t_diff;
			int t_shownCoins=this.m_rewardMultiplier*t_giveCoins;
			// Afterwards m_redeemCount equals m_wordCount, so a second call before new words
			// arrive grants nothing.
			this.m_redeemCount+=t_diff;
			c_AppData.m_GiveCoins(t_giveCoins,"bonusWord",t_source);
			if(this.m_rewardMultiplier>1){
				c_AppData.m_GiveCoins(t_shownCoins-t_giveCoins,"bonusWordDouble",t_source);
			}
			c_IconBar.m_AdjustPendingCoins(t_shownCoins);
		}
		return 0;
	}
	@Override
	public final int p_OnActive(boolean t_active){
		// Deactivating cancels a scheduled hide.
		if(!t_active && this.m_hideTimer>0.0f){
			this.m_hideTimer=.0f;
		}
		return 0;
	}
	@Override
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_portrait){
		int t_layerButtons=876;
		int t_layerText=50;
		// Builds a button from layered base, overlay, pressed and glass images, three count labels
		// for the digit ranges p_UpdateCount chooses (51 and 52 at size 30, 53 at size 27), hidden
		// flash image 54, small icon 55 and node 31, where coins start by default.
		c_Panel t_panel=c_Panel.m_AddMButtonPanel(t_parent,8.0f,9.0f,120.0f,120.0f,t_layerButtons,t_layerText,"icon_extrawords","click",false,0.0f,false).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,120.0f,120.0f,0,22222,"button_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-3);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,120.0f,120.0f,0,22223,"button_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,120.0f,120.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,120.0f,120.0f,0,22225,"button_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		int t_layerHighlight=30;
		c_Panel.m_AddMLabelPanel(t_panel,-2.0f,1.0f,120.0f,120.0f,t_layerHighlight,51,"","num",30.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_panel,-1.0f,1.0f,120.0f,120.0f,t_layerHighlight,52,"","num",30.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_panel,-1.0f,1.0f,120.0f,120.0f,t_layerHighlight,53,"","num",27.0f,0,0,0,false,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,120.0f,120.0f,t_layerHighlight,54,"button_extrawords_flash",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(1).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,-5.0f,5.0f,44.0f,44.0f,20,55,"no3_icon",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,72.0f,72.0f,t_layerHighlight,31);
		return t_panel;
	}
	@Override
	public final int p_OnAnimateToIconFinish(int t_userdata){
		// Removes the landed word from m_pending so the label now includes it, then pulses and
		// bumps the icon.
		this.m_pending-=t_userdata;
		this.p_UpdateCount();
		this.p_Node().p_Pulse(0.25f,1.25f,0);
		c_BumpAction.m_CreateBumpAction2(this.p_Node(),0.4f,4.0f,0.6f,0);
		return 0;
	}
	@Override
	public final int p_OnAnimateToIconStart(int t_userdata){
		this.m_pending+=t_userdata;
		this.m_wordCount+=t_userdata;
		this.p_UpdateCount();
		return 0;
	}
	@Override
	public final int p_OnGrabNode(c_BaseNode t_node){
		t_node.p_GetMImage(54,true).p_AdditiveBlending2(true);
		t_node.p_GetMImage(54,true).p_Alpha2(0.4f);
		c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
		return 0;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		switch(t_id){
			// 50 matches the tag set in m_ExtraWordIcon_new; which event fires depends on whether
			// the icon is open.
			case 50:
				this.p_Node().p_Pulse(0.25f,1.25f,0);
				c_EventManager.m_CallEvent((this.m_isOpen ? 10021 : 10016),null,null,null);
				break;
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		this.p_UpdateCount();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		// Payout loop, one word per expiry: 3 words tick at about 0.01 s, 0.21 s and 0.41 s, then
		// the hide timer runs 0.5 s more.
		if(this.m_coinTimer>0.0f){
			this.m_coinTimer-=t_elapsed;
			if(this.m_coinTimer<=0.0f){
				if(this.m_wordCount>0){
					// One word's share of what p_GiveCoins added as pending, so the bar's total is
					// back where it started after the last tick.
					int t_amount=c_AppData.m_GetItem(19)*this.m_rewardMultiplier;
					c_IconBar.m_AdjustPendingCoins(-t_amount);
					if(!this.m_noFly){
						float t_x=.0f;
						float t_y=.0f;
						float t_w=.0f;
						float t_h=.0f;
						// Coins fly from the rectangle given to p_SetCoinSource, otherwise from
						// the centre of node 31.
						if(this.m_coinSourceSet){
							t_x=this.m_coinSourceX;
							t_y=this.m_coinSourceY;
							t_w=this.m_coinSourceW;
							t_h=this.m_coinSourceH;
						}else{
							c_BaseNode t_node=this.p_Node().p_GetMNode(31,false);
							t_x=t_node.p_AbsoluteX()+t_node.p_AbsoluteWidth()*0.5f;
							t_y=t_node.p_AbsoluteY()+t_node.p_AbsoluteHeight()*0.5f;
							t_w=t_node.p_AbsoluteWidth();
							t_h=t_node.p_AbsoluteHeight();
						}
						c_IconBar.m_CoinsAdded(t_amount,t_x,t_y,t_w,t_h,false,0.0f);
					}
					c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
					this.m_wordCount-=1;
					// Keeps m_redeemCount in step, so words added later still count as unredeemed
					// for p_GiveCoins.
					this.m_redeemCount-=1;
					this.p_UpdateCount();
					// Last word paid: schedule the hide and reset the per-payout options for the
					// next redeem.
					if(this.m_wordCount==0){
						this.m_hideTimer=0.5f;
						this.m_coinSourceSet=false;
						this.m_noFly=false;
					}
				}
				if(this.m_wordCount>0){
					this.m_coinTimer=0.2f;
				}
			}
		}else{
			// Only reached when no payout is running, so hiding waits for the countdown to end.
			if(this.m_hideTimer>0.0f){
				this.m_hideTimer-=t_elapsed;
				if(this.m_hideTimer<=0.0f){
					this.m_hideTimer=0.0f;
					this.p_Available2(false);
				}
			}
		}
		return 0;
	}
	public final int p_RedeemExtraWords(String t_source,int t_multiplier,boolean t_noFly){
		// Ignored while a payout runs or when there are no words; the 0.01 s timer makes the first
		// per-word tick happen on the next update.
		if(this.m_wordCount>0 && this.m_coinTimer<=0.0f){
			this.m_rewardMultiplier=t_multiplier;
			this.m_noFly=t_noFly;
			this.p_GiveCoins(t_source);
			this.m_coinTimer=0.01f;
		}
		return 0;
	}
	public final int p_SetCoinSource(float t_x,float t_y,float t_w,float t_h){
		this.m_coinSourceX=t_x;
		this.m_coinSourceY=t_y;
		this.m_coinSourceW=t_w;
		this.m_coinSourceH=t_h;
		this.m_coinSourceSet=true;
		return 0;
	}
	public final int p_SetOpen(boolean t_open){
		// Open raises the node to global Z 1000 and makes it touchable; closed drops it to 10 and
		// makes it untouchable.
		this.p_Node().p_GlobalZ(bb_enif.g_EnIf2(t_open,1000,10));
		this.p_Node().p_Touchable2(t_open);
		this.m_isOpen=t_open;
		return 0;
	}
	public final int p_SetupExtraWords(c_Game t_game){
		this.p_ClearExtraWords();
		// Every word found so far counts as landed, because m_pending was just zeroed.
		this.m_wordCount=t_game.p_OtherValidWords().p_Length();
		// Icon 55 shows when three-letter words are not valid in this game.
		this.p_Node().p_GetMImage(55,true).p_Visible(!t_game.p_ValidWordLength(3));
		// Available only in single-player games without bees, and only once tutorial 2 is done,
		// unless words already exist.
		this.p_Available2(t_game.p_Multiplayer()==false && (c_AppData.m_NeedTutorial(2)==0 || this.m_wordCount>0) && t_game.p_CanShowBees()==false);
		return 0;
	}
	public final int p_UpdateCount(){
		// Inactive icons skip the label; p_DoEnter calls this again on entry.
		if(!this.p_Active()){
			return 0;
		}
		c_BaseNode t_node=this.p_Node();
		if(t_node!=null){
			// With 5 words and 2 still flying, the label shows 3 in label 52. Exactly 1 uses label
			// 51, 10 or more uses label 53, and 0 or less leaves all three blank.
			this.m_points=this.m_wordCount-this.m_pending;
			t_node.p_GetMLabel(51,true).p_Text2("");
			t_node.p_GetMLabel(52,true).p_Text2("");
			t_node.p_GetMLabel(53,true).p_Text2("");
			if(this.m_points>0){
				c_LabelNode t_label=null;
				if(this.m_points==1){
					t_label=t_node.p_GetMLabel(51,true);
				}else{
					if(this.m_points<10){
						t_label=t_node.p_GetMLabel(52,true);
					}else{
						t_label=t_node.p_GetMLabel(53,true);
					}
				}
				t_label.p_Text2(String.valueOf(this.m_points));
			}
		}
		return 0;
	}
}
