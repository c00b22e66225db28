/*
 * Shows a one-time dialog that pays out a pending coin reward; m_ShowOnReward opens it with type
 * 112 when the offerwall reward is ready. The constructor reads the stored amount, adds offerwall
 * coins earned but not yet paid, and rejects out-of-range totals. It then credits the coins,
 * clears the stored amount, and builds and animates the dialog. Collecting through the button,
 * back or enter starts a coin fly-out and a half-second timer; after that the dialog fades and
 * p_OnUpdate2 removes it and fires event 10029. The static m_AlreadyOpen flag stops a second
 * instance from opening while one is shown.
 */
package com.solvelix.wordflowers;

class c_SceneCoinOffersReward extends c_AppScene{
	/**
	 * The reward type also serves as the AppData item key that holds the pending coin amount.
	 */
	int m_rewardType;
	int m_rewardCoins;
	public final c_SceneCoinOffersReward m_SceneCoinOffersReward_new(int t_type){
		super.m_AppScene_new("coin offers reward");
		// A duplicate kills itself before touching any data, so the pending reward is left to the
		// dialog already open.
		if(c_SceneCoinOffersReward.m_AlreadyOpen==true){
			this.p_KillScene();
			return this;
		}
		this.m_rewardType=t_type;
		this.m_rewardCoins=c_AppData.m_GetItem(this.m_rewardType);
		if(this.m_rewardType==112){
			// Add offerwall coins that were earned but not yet paid out
			int t_offerwallCoinsEarned=c_Account.m_GetItem(43);
			int t_offerwallCoinsPaid=c_Account.m_GetItem(44);
			// For example, 500 earned and 300 paid adds 200 coins and moves the paid counter to
			// 500, so the same coins are not counted again on the next opening.
			if(t_offerwallCoinsEarned>t_offerwallCoinsPaid){
				this.m_rewardCoins+=t_offerwallCoinsEarned-t_offerwallCoinsPaid;
				c_Account.m_SetItem(44,t_offerwallCoinsEarned,true,false);
			}
		}
		// Totals of zero or below, or above 1,000,000, end the scene without paying, and
		// m_AlreadyOpen stays unset.
		if(this.m_rewardCoins<=0 || this.m_rewardCoins>1000000){
			this.p_KillScene();
			return this;
		}
		if(this.m_rewardType==112){
			// Coins are credited here, before the player taps collect, and the stored item is
			// zeroed next, so reopening cannot pay the same amount twice.
			c_AppData.m_GiveCoins(this.m_rewardCoins,"offerwall","");
		}
		c_AppData.m_SetItem(this.m_rewardType,0);
		// Pending coins go up now and come down by the same amount in p_Collect2, when
		// m_CoinsAdded animates them into the counter.
		c_IconBar.m_AdjustPendingCoins(this.m_rewardCoins);
		// Set only after every early exit; p_OnDestroy clears it only for instances that built
		// their dialog.
		c_SceneCoinOffersReward.m_AlreadyOpen=true;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_dialog=this.p_GetMNode(10,true);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
		this.m_bg=this.p_GetMRectangle(1,true);
		this.p_ResizeDialogBg(this.m_bg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(0.4f,256);
		// Delays of 0.1, 0.15, 0.2 and 0.25 s make the banner, present, text and button bloop in
		// one after another behind the dialog.
		this.m_dialog.p_GetMSlicedImage(20,true).p_Bloop(0.4f,256).p_Delayed(0.1f);
		this.m_dialog.p_GetMImage(100,true).p_Bloop(0.4f,256).p_Delayed(0.15f);
		this.m_dialog.p_GetMLabel(120,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		this.m_dialog.p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
		this.m_bg.p_FadeIn(0.25f,false);
		this.p_GetMSlicedImage(20,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		// This fills the empty label that p_SetupPanels placed inside the present image with the
		// coin count.
		this.p_GetMLabel(110,true).p_Text2(String.valueOf(this.m_rewardCoins));
		c_AppData.m_ResetReturnRewardTime();
		c_EngineApp.m_AddForegroundScene(this);
		// The coin icon cannot be touched while the dialog is up; p_OnUpdate2 turns this back on
		// after removal.
		c_IconBar.m_CoinIconTouchable(false);
		return this;
	}
	/**
	 * A bare initialiser that builds no panels and reads no reward data.
	 */
	public final c_SceneCoinOffersReward m_SceneCoinOffersReward_new2(){
		super.m_AppScene_new2();
		return this;
	}
	static boolean m_AlreadyOpen;
	public static int m_ShowOnReward(){
		if(c_AppData.m_GetOfferWallRewardReady()){
			new c_SceneCoinOffersReward().m_SceneCoinOffersReward_new(112);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=this.p_PortraitPanel();
		c_Panel t_p=null;
		c_Panel t_dp=null;
		String t_mission2Stars="";
		String t_mission2Prefix="";
		// Only type 112 fills the wording; any other type gets the title " REWARDS" and a blank
		// noun in the message.
		if(this.m_rewardType==112){
			t_mission2Stars="offers";
			t_mission2Prefix="OFFER";
		}
		t_p=c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.600000f).p_Visible(false);
		t_dp=c_Panel.m_AddMNodePanel(t_pp,0.0f,0.0f,410.0f,570.0f,126,10).p_Visible(false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,410.0f,570.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,410.0f,570.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,0.0f,410.0f,570.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_dp,0.0f,25.0f,470.0f,91.0f,26,20,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Visible(false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,470.0f,52.0f,30,20,t_mission2Prefix+" REWARDS","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_presentPanel=c_Panel.m_AddMImagePanel(t_dp,0.0f,-43.0f,152.0f,173.0f,30,100,"reward_present",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		// Coin image 110 is where p_Collect2 starts the fly-out, and it is hidden once the coins
		// leave it.
		t_p=c_Panel.m_AddMImagePanel(t_presentPanel,0.0f,72.0f,70.0f,70.0f,26,110,"coin",-1,0.0f,0.0f,1.0f,1.0f);
		t_p=c_Panel.m_AddMLabelPanel(t_presentPanel,0.0f,3.0f,152.0f,30.0f,28,110,"","hdr",30.0f,16777215,0,0,false,false);
		t_p=c_Panel.m_AddMLabelPanel(t_dp,0.0f,110.0f,470.0f,70.0f,30,120,"Here is your reward\n for the "+t_mission2Stars+" you have\n completed!","hdr",28.0f,16777215,0,0,true,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMButtonPanel(t_dp,0.0f,28.0f,226.0f,80.0f,28,200,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,226.0f,80.0f,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	boolean m_done;
	/**
	 * Set to 0.5 s by p_Collect2; while it is positive further collects are blocked, and when it
	 * runs out p_OnUpdate2 calls p_Close.
	 */
	float m_timer;
	c_SceneCoinOffersReward(){
		m_rewardType=0;
		m_rewardCoins=0;
		m_dialog=null;
		m_bg=null;
		m_done=false;
		m_timer=0.0f;
	}
	/**
	 * Back collects instead of dismissing, so the coins are always animated into the counter.
	 */
	@Override public final boolean p_OnBack(){
		this.p_Collect2();
		return true;
	}
	public final int p_Close(){
		if(!this.m_done){
			this.m_dialog.p_ShrinkOut(0.250000f,0);
			this.m_dialog.p_FadeOut(0.250000f,false,false,0);
			this.m_bg.p_FadeOut(0.250000f,false,false,0);
			this.m_done=true;
		}
		return 0;
	}
	@Override public final int p_OnNodeAction(int t_nodeId,c_EventData t_eventActionData,c_EventData t_eventTouchData){
		// Any node action collects, not only button 200.
		if(!this.m_done){
			p_Collect2();
		}
		return 0;
	}
	@Override public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Once the background fade ends, the coin icon's z-order and touchability are restored
			// before the scene is removed.
			if(!this.m_bg.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_IconBar.m_CoinIconTouchable(true);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
			return 0;
		}
		if(this.m_timer>0.0f){
			this.m_timer-=t_dt;
			if(this.m_timer<=0.0f){
				this.p_Close();
			}
		}
		return 0;
	}
	@Override public final int p_OnResize(){
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	@Override public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			this.p_OnNodeAction(200,null,null);
		}
		return false;
	}
	@Override public final int p_OnDestroy(){
		// m_dialog is set only by instances that got past the early exits, so a killed duplicate
		// does not clear the flag owned by the open dialog.
		if(this.m_dialog!=null){
			c_SceneCoinOffersReward.m_AlreadyOpen=false;
		}
		return 0;
	}
	public final int p_Collect2(){
		if(!this.m_done && this.m_timer<=0.0f){
			// Lifts the coin counter to this scene's z-order so the flying coins draw above the
			// dialog; p_OnUpdate2 resets it.
			c_IconBar.m_SetCoinsZOrder(this.p_GetSceneZOrder());
			this.p_GetMButton(200,true).p_Locked2(true);
			this.m_timer=0.500000f;
			c_AppData.m_RequestSave(true);
			c_BaseNode t_h=this.p_GetMImage(110,true);
			c_IconBar.m_AdjustPendingCoins(-this.m_rewardCoins);
			c_IconBar.m_CoinsAdded(this.m_rewardCoins,t_h.p_AbsoluteX(),t_h.p_AbsoluteY(),t_h.p_AbsoluteWidth(),t_h.p_AbsoluteHeight(),false,0.0f);
			t_h.p_Visible(false);
		}
		return 0;
	}
}
