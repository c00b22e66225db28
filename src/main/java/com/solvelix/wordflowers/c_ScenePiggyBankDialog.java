/*
 * Shows the piggy bank as a foreground dialog where the player can view its saved coins, buy it
 * through the store and collect the coins. The constructor builds the panel tree, resolves nodes
 * by numeric id and enters state 1. From then on p_OnUpdate2 counts down several one-shot timers
 * that drive a small state machine. On a first opening, state 1 animates coins into the bank. A
 * successful purchase moves through states 2 and 3 to state 4, which credits the coins and closes.
 * p_Close only starts the fade-out; the scene is removed in p_OnUpdate2 once the background fade
 * ends. A static counter tracks how many instances are live between construction and p_OnDestroy.
 */
package com.solvelix.wordflowers;

class c_ScenePiggyBankDialog extends c_AppScene implements c_IOnStoreBuyProductComplete{
	c_AppStoreProduct m_buyProduct = null;
	/**
	 * Coin count captured at opening, or reset to the minimum on a first opening. It is reused for
	 * analytics, purchase events, the reward text and the icon bar's pending-coin adjustments.
	 */
	int m_numCoins = 0;
	String m_context = "";
	boolean m_firstTime = false;
	c_BaseNode m_dialogBg = null;
	c_BaseNode m_dialog = null;
	c_BaseNode m_overlay = null;
	/**
	 * Current step, 1 to 4. When m_stateTimer expires, p_OnUpdate2 calls p_SetState2(m_state+1),
	 * so state 2 leads to 3 and state 3 leads to 4.
	 */
	int m_state = 0;
	int m_pendingCoins = 0;
	/**
	 * Number of coins flown into the bank by p_FillCoins, which also sets the label step sizes in
	 * p_AnimateCoin and p_SetState2.
	 */
	int m_coinDelta = 10;
	int m_pendingCoinsDelta = 0;
	/**
	 * Each float timer below counts down in p_OnUpdate2 and fires its action once, on the frame it
	 * drops to zero or below.
	 */
	float m_waitTimer = .0f;
	float m_stateTimer = .0f;
	/**
	 * Set by p_Close; after that, events and node actions are ignored and each update only waits
	 * to remove the scene.
	 */
	boolean m_done = false;
	boolean m_collected = false;
	float m_coinTimer = .0f;
	float m_buyTimer = .0f;
	/**
	 * Raised just before the store purchase starts and cleared by the first event 10005 whose int
	 * is 0, so the pending-coin adjustment happens once per purchase attempt.
	 */
	boolean m_trackingCoins = false;
	float m_fillTimer = .0f;
	/**
	 * Created in p_FillCoins and holding the ids of delayed sounds so p_StopAudio can cancel any
	 * that have not played yet; null until the fill runs.
	 */
	c_EnStack150 m_piggyBankSounds = null;
	int m_numCoinsTemp = 0;
	boolean m_purchased = false;
	float m_buttonTimer = .0f;
	/**
	 * Count of dialogs constructed but not yet destroyed.
	 */
	static int m_dialogOpen;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_ScenePiggyBankDialog m_ScenePiggyBankDialog_new(String t_context){
		super.m_AppScene_new("piggy bank dialog");
		// Balanced by the decrement in p_OnDestroy; p_IsOpen reads this count.
		m_dialogOpen+=1;
		c_SoundManager.m_PreloadSound("piggybank_purchase",0,false);
		c_SoundManager.m_PreloadSound("piggybank_show",0,false);
		this.m_buyProduct=c_AppStore.m_GetProduct2("piggybank");
		this.m_numCoins=c_PiggyBank.m_GetNumCoins();
		this.m_context=t_context;
		// Must run before p_SetupPanels, because the dialog height, the first-time effect node and
		// the starting label value all depend on m_firstTime.
		p_CheckAndHandleFirstTimeOpening();
		p_SetupPanels();
		p_AutoGenScene();
		c_IconBar.m_SetCoinsZOrder(10000);
		// Ids 10, 20 and 90 are the backdrop rectangle, the dialog image and the purchase overlay
		// declared in p_DrawDialogPanel and p_DrawOverlay.
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMSlicedImage(20,true);
		this.m_dialogBg.p_FadeIn(.25f,false);
		p_ResizeDialogBg(this.m_dialogBg);
		this.m_overlay=p_GetMRectangle(90,true);
		p_ResizeDialogBg(this.m_overlay);
		c_EngineApp.m_AddForegroundScene(this);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(.1f,16777215);
		// A bank that cannot be bought bounces in after a delay. A buyable one bounces at once and
		// reveals the buy button (60). A full one also swaps the pig images for their full
		// variants.
		if(!p_IsBuyable()){
			this.m_dialog.p_Bloop(.4f,256).p_Delayed(.2f);
		}else{
			c_BloopAction.m_CreateBloopAction2(this.m_dialog,.4f,512);
			this.m_dialog.p_GetMButton(60,true).p_Visible(true);
			if(p_IsFull()){
				p_GetMImage(26,true).p_ImageName2("piggybank_b_full_back");
				p_GetMImage(27,true).p_ImageName2("piggybank_b_full_front");
			}
		}
		c_SoundManager.m_DelaySound("piggybank_show",.2f,0,0,false,0,null,null);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(150,true),30.0f,1.0f,65536);
		// 10073 is handled as a back press and 10005 ends coin tracking; see p_OnEvent.
		p_EventWatcher().p_WatchEvent(10073);
		p_EventWatcher().p_WatchEvent(10005);
		c_EventManager.m_CallEvent(10140,null,null,null);
		// Only the first-time case acts in state 1; otherwise the dialog stays idle until user
		// input.
		p_SetState2(1);
		return this;
	}
	/**
	 * Launches one coin image from the centre of the first-time effect node (250) toward the
	 * coin-count node (240). Positions are made relative to the dialog because the coin is created
	 * as the dialog's child.
	 */
	public final int p_AnimateCoin(int t_index,float t_delay){
		c_BaseNode t_coinStart=p_GetMNode(240,true);
		float t_startX=(p_GetMNode(250,true).p_AbsoluteX()-this.m_dialog.p_AbsoluteX())+p_GetMNode(250,true).p_Width()/2.0f;
		float t_startY=(p_GetMNode(250,true).p_AbsoluteY()-this.m_dialog.p_AbsoluteY())+p_GetMNode(250,true).p_Height()/2.0f;
		float t_coinSize=p_GetMImage(30,true).p_Width();
		// Counts the effect label down one step per coin. With 105 pending coins the step is
		// 105/10 = 10, so the label reads +95, +85 ... and ends at +5, because integer division
		// leaves a remainder.
		this.m_pendingCoins-=this.m_pendingCoinsDelta;
		p_GetMLabel(252,true).p_SetTextWithDelay("+"+String.valueOf(this.m_pendingCoins),t_delay);
		this.m_dialog.p_GetMNode(240,true);
		c_BaseNode t_coinNode=c_ImageNode.m_CreateImageNode2(this.m_dialog,0,t_startX,t_startY,t_coinSize,t_coinSize,"coin",16777215,0.0f,0.0f,1.0f,1.0f,false);
		t_coinNode.p_SetAnchor(.5f,.5f);
		// Coin at 10000, effect node at 10001 and pig front at 10002, so the coin passes behind
		// the pig's front image as if dropping into the slot.
		t_coinNode.p_GlobalZ(10000);
		p_GetMNode(250,true).p_GlobalZ(10001);
		p_GetMImage(27,true).p_GlobalZ(10002);
		float t_curve=bb_random.g_Rnd3(.04f)+.09f;
		// The coin lands when its 0.45 s curved move ends, so the landing sound and the label
		// update are scheduled for that moment.
		float t_landDelay=t_delay+.45f;
		this.m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("piggybank_coin",t_landDelay,0,0,true,0,null,null));
		t_coinStart.p_Width();
		t_coinStart.p_Height();
		float t_x=t_coinStart.p_AbsoluteX()-this.m_dialog.p_AbsoluteX();
		float t_y=t_coinStart.p_AbsoluteY()-this.m_dialog.p_AbsoluteY();
		c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coinNode,t_x,t_y,t_curve,.45f,0).p_Delayed(t_delay);
		// Adds one share of the minimum per coin: with a minimum of 100, the pig label shows 10¢,
		// 20¢ ... 100¢ as the ten coins land.
		this.m_numCoinsTemp+=c_PiggyBank.m_GetMinCoins()/this.m_coinDelta;
		this.m_dialog.p_GetMLabel(220,true).p_SetTextWithDelay(String.valueOf(this.m_numCoinsTemp)+"¢",t_landDelay);
		if(p_IsFull()){
			// A full bank spills the coins off either side of the screen
			float t_endX=p_SceneNode().p_Width()*1.25f;
			p_SceneNode().p_Height();
			float t_e3=bb_random.g_Rnd3(.3f)+.1f;
			// Odd-indexed coins go off the left edge with the curve direction flipped; even ones
			// go past the right edge at 1.25 times the scene width.
			if(t_index%2!=0){
				t_endX=-p_SceneNode().p_Width()*.25f;
				t_e3*=-1.0f;
			}
			c_CurvedMoveAction.m_CreateCurvedMoveAction2(t_coinNode,t_endX,t_y,t_e3,.5f,0).p_Delayed(t_landDelay);
			c_ScaleAction.m_CreateScaleAction2(t_coinNode,1.5f,1.5f,.5f,2).p_Delayed(t_landDelay);
			// The fade starts 0.2 s before the 0.5 s spill move ends, so the coin vanishes as it
			// leaves.
			c_FadeAction.m_CreateFadeAction2(t_coinNode,0.0f,.2f,655362).p_Delayed(t_landDelay+.5f-.2f);
		}else{
			// When the bank is not full, the coin simply disappears on landing, with a zero-length
			// fade.
			c_FadeAction.m_CreateFadeAction2(t_coinNode,0.0f,0.0f,655362).p_Delayed(t_landDelay-0.0f);
		}
		return 0;
	}
	/**
	 * Acts only when c_PiggyBank reports it should become active. It marks the bank active, seeds
	 * stored item 153 with the minimum coin count and hides the icon bar's bank. Touch stays off
	 * until the fill animation ends in p_OnUpdate2.
	 */
	public final int p_CheckAndHandleFirstTimeOpening(){
		if(!c_PiggyBank.m_ShouldSetActive()){
			return 0;
		}
		this.m_firstTime=true;
		c_PiggyBank.m_SetActive(false,true);
		c_AppData.m_SetItem(153,c_PiggyBank.m_GetMinCoins());
		this.m_numCoins=c_AppData.m_GetItem(153);
		c_IconBar.m_HidePiggyBank(true);
		p_SetTouchable(false);
		return 0;
	}
	/**
	 * The fade-out, the close event (10141, which carries whether a purchase completed) and the
	 * icon bar resets happen only on the first call. Audio is stopped on every call.
	 */
	public final int p_Close(){
		if(!this.m_done){
			c_IconBar.m_HidePiggyBank(false);
			c_EventManager.m_CallEvent2(10141,this.m_purchased);
			this.m_dialog.p_ShrinkOut(.25f,0);
			this.m_dialog.p_FadeOut(.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(.25f,false,false,0);
			this.m_done=true;
			c_IconBar.m_ResetCoinsZOrder();
		}
		p_StopAudio();
		return 0;
	}
	/**
	 * The buy button (id 60) starts hidden and is labelled with the product's price; the
	 * constructor shows it only when the bank is buyable.
	 */
	public final int p_DrawBuyButton(c_Panel t_parent){
		float t_buttonHeight=80.0f;
		float t_buttonWidth=226.0f;
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_parent,0.0f,28.0f,t_buttonWidth,t_buttonHeight,28,60,"button_blue","click",false,0.0f,true).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,t_buttonWidth,t_buttonHeight,30,60,"Buy "+this.m_buyProduct.p_CostText(false),"hdr",36.0f,16777215,0,0,false,false);
		return 0;
	}
	/**
	 * Close button, id 40; p_OnNodeAction ignores it while the fill animation runs.
	 */
	public final int p_DrawCloseButton(c_Panel t_parent){
		float t_buttonRadiusPercent=.5f;
		int t_buttonLm=18;
		float t_padding=5.0f;
		float t_buttonSize=60.0f;
		c_Panel.m_AddMButtonPanel(t_parent,t_padding,t_padding,t_buttonSize,t_buttonSize,t_buttonLm,40,"redx","click",false,t_buttonRadiusPercent,false).p_Anchor(.5f,.5f);
		return 0;
	}
	/**
	 * Node 240 is where flying coins land and where state 4 credits coins from. Hidden image 30
	 * only supplies the coin size, and image 200 is revealed in state 3.
	 */
	public final int p_DrawCoins(c_Panel t_parent){
		float t_coinH=20.0f;
		float t_coinW=20.0f;
		int t_coinPileLm=126;
		int t_coinCountLm=240;
		c_Panel.m_AddMNodePanel(t_parent,0.0f,-75.0f,t_coinW,t_coinH,t_coinPileLm,t_coinCountLm);
		c_Panel.m_AddMImagePanel(t_parent,0.0f,0.0f,80.0f,80.0f,t_coinPileLm,30,"coin",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_parent,0.0f,0.0f,200.0f,200.0f,t_coinPileLm,200,"store_coins_5",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f).p_Visible(false);
		return 0;
	}
	/**
	 * Labels 130 ("Success!") and 135 (the reward text) are revealed by states 2 and 3.
	 */
	public final int p_DrawCountingText(c_Panel t_parent){
		c_Panel.m_AddMLabelPanel(t_parent,0.0f,152.0f,512.0f,50.0f,26,120,"One moment...\nI'm counting your coins.","hdr",26.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_parent,0.0f,165.0f,512.0f,50.0f,26,130,"Success!","hdr",44.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_parent,0.0f,232.0f,512.0f,50.0f,26,135,"","hdr",26.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f).p_Visible(false);
		return 0;
	}
	public final c_Panel p_DrawDialogPanel(c_Panel t_parent){
		float t_w=468.0f;
		// The shorter height is used only when no buy button is needed and there is no first-time
		// effect.
		float t_h=(!this.m_firstTime&&!p_IsBuyable())?686.0f:776.0f;
		c_Panel.m_AddMRectanglePanel(t_parent,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_parent,0.0f,0.0f,t_w,t_h,126,20,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(.5f,.5f).p_Alpha2(.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,t_w,t_h,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,t_w,t_h,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,t_w,t_h,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMNodePanel(t_dialog,0.0f,0.0f,t_w,776.0f,126,270);
		// Full-dialog tap target (300), shown in state 2 so any tap skips ahead to collecting in
		// state 4.
		c_Panel.m_AddMButtonPanel(t_dialog,0.0f,0.0f,t_w,t_h,126,300,"","click",false,0.0f,true).p_Visible(false);
		return t_dialog;
	}
	/**
	 * Picks the title and message by priority: first opening, then empty and not buyable, then
	 * buyable (split into not full and full), then partly filled. Title and message positions
	 * shift to match.
	 */
	public final int p_DrawDialogText(c_Panel t_parent){
		String t_msgStr="Complete levels to add more coins to your Piggy Bank. Fill it up to get the most coins for your money!";
		int t_titleY=252;
		int t_msgY=162;
		int t_titleSize=30;
		String t_titleStr;
		if(this.m_firstTime){
			t_titleStr="You've got a Piggy Bank!";
		}else if(this.m_numCoins==0&&!p_IsBuyable()){
			t_titleStr="Piggy Bank is ready to save!";
			t_msgY=82;
			t_titleY=172;
		}else if(p_IsBuyable()){
			if(p_IsBuyable()&&!p_IsFull()){
				t_titleStr="Good work!";
				t_msgStr="The Piggy Bank is ready to buy!\nBut you can still collect more\ncoins to get a better deal.";
			}else{
				t_titleStr="Maxed out!";
				t_msgStr="The Piggy Bank has saved enough\ncoins for the best offer possible.\nCrack it open!";
				t_titleY=242;
				t_msgY=152;
				t_titleSize=40;
			}
		}else{
			t_msgStr="Find more words to collect more coins!\nYou can buy the Piggy Bank when you\nhave collected at least "+String.valueOf(c_PiggyBank.m_GetMinCoins())+" coins.";
			t_titleStr="Piggy Bank is filling up!";
			t_msgY=82;
			t_titleY=172;
		}
		c_Panel.m_AddMLabelPanel(t_parent,0.0f,t_titleY,512.0f,50.0f,28,110,t_titleStr,"hdr",t_titleSize,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_parent,0.0f,t_msgY,450.0f,50.0f,28,115,t_msgStr,"hdr",26.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		return 0;
	}
	/**
	 * Node 250 groups the sunburst (251) and the amount label (252) that p_AnimateCoin counts
	 * down; state 1 replaces the label's placeholder text.
	 */
	public final c_Panel p_DrawFirstTimeEffects(c_Panel t_parent){
		c_Panel t_effect=c_Panel.m_AddMNodePanel(t_parent,0.0f,-35.0f,100.0f,100.0f,106,250).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_effect,0.0f,0.0f,200.0f,200.0f,30,251,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_effect,0.0f,0.0f,120.0f,120.0f,30,252,"store_coins_3",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_effect,0.0f,-20.0f,100.0f,40.0f,28,252,"100","hdr",24.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		return t_effect;
	}
	/**
	 * Dim rectangle (90) and spinner (100), shown while a purchase is in progress.
	 */
	public final int p_DrawOverlay(c_Panel t_parent){
		c_Panel.m_AddMRectanglePanel(t_parent,0.0f,0.0f,800.0f,1200.0f,0,90,0).p_Alpha2(.3f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_parent,0.0f,0.0f,64.0f,64.0f,126,100,"spinner",-1,.5f,.5f,1.0f,1.0f).p_Visible(false);
		return 0;
	}
	public final int p_DrawPiggySprite(c_Panel t_parent){
		int t_numCoins=p_NumberOfCoins();
		int t_textY=p_IsFull()?144:124;
		// On a first opening the label starts at 0¢ so the coin animation can count it up.
		int t_shownCoins=this.m_firstTime?0:t_numCoins;
		c_Panel t_piggy=c_Panel.m_AddMNodePanel(t_parent,0.0f,0.0f,250.0f,250.0f,30,15).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_piggy,0.0f,0.0f,250.0f,250.0f,126,26,"piggybank_b_back",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_piggy,0.0f,0.0f,250.0f,250.0f,126,27,"piggybank_b_front",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_piggy,6.0f,t_textY,278.0f,50.0f,126,220,String.valueOf(t_shownCoins)+"¢","hdr",38.0f,16777215,0,0,false,false).p_Anchor(.5f,.5f);
		return 0;
	}
	public final c_Panel p_DrawTitleBanner(c_Panel t_parent){
		c_Panel t_titleBanner=c_Panel.m_AddMSlicedImagePanel(t_parent,0.0f,58.0f,512.0f,91.0f,26,50,"set_banner",0,.5f,.5f,1.0f,1.0f,16777215).p_Anchor(.5f,.5f).p_LocalZ(2).p_Color2(c_AppColorAction.m_GetCalloutColor());
		c_Panel.m_AddMLabelPanel(t_titleBanner,0.0f,0.0f,512.0f,52.0f,30,50,"PIGGY BANK","hdr",44.0f,16777215,0,0,false,false);
		return t_titleBanner;
	}
	public final int p_DrawVFX(c_Panel t_parent){
		c_Panel.m_AddMImagePanel(t_parent,0.0f,0.0f,500.0f,500.0f,30,150,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(.5f,.5f).p_LocalZ(-1);
		c_Panel.m_AddMParticlePanel(t_parent,0.0f,0.0f,1.5f,1.5f,30,210,"particles/ws_piggybank");
		return 0;
	}
	/**
	 * Schedules m_coinDelta coins 0.08 s apart. With 10 coins, t_time is 0.8, so m_fillTimer is
	 * 0.2 + 0.8 + 0.65 = 1.65 s; the last coin starts at 0.72 s and lands at 1.17 s.
	 */
	public final int p_FillCoins(){
		int t_max=this.m_coinDelta;
		float t_time=t_max*.08f;
		this.m_fillTimer=.2f+t_time+.65f;
		// A fresh stack per fill, so p_StopAudio can cancel only this fill's pending sounds.
		this.m_piggyBankSounds=new c_EnStack150().m_EnStack_new();
		this.m_numCoinsTemp=0;
		for(int t_i=0;t_i<t_max;t_i++){
			p_AnimateCoin(t_i,t_i*.08f);
		}
		// The pig pulses and the collect sound plays once m_fillTimer has elapsed, after the last
		// coin has landed.
		p_GetMNode(15,true).p_Pulse(.3f,1.2f,0).p_Delayed(this.m_fillTimer);
		this.m_piggyBankSounds.p_Push239(c_SoundManager.m_DelaySound("collect_coin",this.m_fillTimer+.1f,0,0,true,0,null,null));
		p_GetMNode(250,true).p_FadeOut(.25f,false,false,0).p_Delayed(.1f+t_time);
		c_ThrobAction.m_CreateThrobAction2(this.m_dialog.p_GetMNode(15,true),1.08f,.25f,t_time,0).p_Delayed(.53f);
		return 0;
	}
	public final boolean p_IsBuyable(){
		return c_PiggyBank.m_IsBuyable();
	}
	public final boolean p_IsFull(){
		return c_PiggyBank.m_IsFull();
	}
	public final int p_NumberOfCoins(){
		return c_PiggyBank.m_GetNumCoins();
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	@Override
	public final int p_OnEvent(int t_evt,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(this.m_done){
			return 0;
		}
		if(t_evt==10073){
			p_OnBack();
		}else if(t_evt==10005){
			// Only an event whose int is 0 ends tracking, adding the captured coins to the icon
			// bar's pending count; state 4 later subtracts the same amount when it credits them.
			if(t_data.p_GetInt3()==0){
				if(this.m_trackingCoins){
					this.m_trackingCoins=false;
					c_IconBar.m_AdjustPendingCoins(this.m_numCoins);
				}
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter behaves like the close button; returning false leaves the key unconsumed.
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		// 300 skips to collecting. 40 closes only after the fill animation. 60 shows the overlay
		// and spinner, disables touch and starts a 0.25 s timer, so the overlay fades in before
		// the store is called.
		if(t_id==300){
			p_SetState2(4);
		}else if(t_id==40){
			if(this.m_fillTimer<=0.0f){
				p_Close();
			}
		}else if(t_id==60){
			this.m_overlay.p_FadeIn(.25f,false);
			p_GetMImage(100,true).p_Visible(true);
			this.m_buyTimer=.25f;
			p_SetTouchable(false);
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_dialogBg);
		// Extends the backdrop 5% of its height beyond the top and bottom edges. With a height of
		// 1200, it sits 60 above the top offset and is the device height plus 120 tall.
		float t_scaleY=this.m_dialogBg.p_Height()*.05f;
		this.m_dialogBg.p_SetPosition(-c_EngineApp.m_DeviceLeftOffset,-(c_EngineApp.m_DeviceTopOffset+t_scaleY));
		this.m_dialogBg.p_SetSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight()+t_scaleY*2.0f);
		return 0;
	}
	@Override
	public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
		// Ignores results that arrive after closing or after the scene node is gone.
		if(this.m_done||p_SceneNode()==null){
			return 0;
		}
		if(p_GetMRectangle(90,true)!=null){
			p_GetMRectangle(90,false).p_FadeOut(.25f,false,false,0);
		}
		if(p_GetMImage(100,true)!=null){
			p_GetMImage(100,true).p_Visible(false);
		}
		p_SetTouchable(true);
		// On a failed result only the overlay and touch are restored. Success records analytics,
		// fires the add-coins event (10006) with +coins and event 10142 with −coins, then starts
		// the reward sequence.
		if(t_result==0){
			c_AppAnalytics.m_OnPiggyBank("purchased",this.m_numCoins,"dialog_"+this.m_context);
			c_EventManager.m_CallEvent(10013,c_EventData.m_Create4(""),c_EventData.m_Create4("piggy_bank_purchase"),c_EventData.m_Create2(this.m_numCoins));
			this.m_purchased=true;
			c_SoundManager.m_PlaySound2("piggybank_purchase",0,1.0f,0,false,false);
			c_EventManager.m_CallEvent3(10006,this.m_numCoins);
			c_EventManager.m_CallEvent3(10142,-this.m_numCoins);
			p_SetState2(2);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Removal waits until the backdrop's fade-out actions have finished.
			if(!this.m_dialogBg.p_HasActions(0,true)){
				c_IconBar.m_HidePiggyBank(false);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				p_KillScene();
			}
			return 0;
		}
		if(this.m_buyTimer>0.0f){
			this.m_buyTimer-=t_dt;
			if(this.m_buyTimer<=0.0f){
				this.m_trackingCoins=true;
				// Tracking is switched on before the purchase call. If the store is not busy after
				// the call, the overlay and spinner are dismissed at once and touch is restored.
				c_Store.m_BuyProduct2(this.m_buyProduct.m_Sku,this);
				if(!c_Store.m_IsBusy()){
					p_GetMRectangle(90,false).p_FadeOut(.25f,false,false,0);
					p_GetMImage(100,true).p_FadeOut(.25f,false,false,0);
					p_SetTouchable(true);
				}
			}
		}
		if(this.m_stateTimer>0.0f){
			this.m_stateTimer-=t_dt;
			if(this.m_stateTimer<=0.0f){
				this.m_stateTimer=0.0f;
				p_SetState2(this.m_state+1);
			}
		}
		if(this.m_waitTimer>0.0f){
			this.m_waitTimer-=t_dt;
			if(this.m_waitTimer<=0.0f){
				p_FillCoins();
			}
		}
		if(this.m_fillTimer>0.0f){
			this.m_fillTimer-=t_dt;
			if(this.m_fillTimer<=0.0f){
				// When the fill ends, the label is snapped to the real coin count, the buy button
				// gets its effects, the temporary z-orders are reset and touch returns.
				this.m_dialog.p_GetMLabel(220,true).p_Text2(String.valueOf(c_PiggyBank.m_GetNumCoins())+"¢");
				this.m_dialog.p_GetMButton(60,true).p_Bloop(.4f,256);
				c_ButtonNode t_fxNode=p_GetMButton(60,true);
				c_ParticleNode.m_CreateParticleNode2(t_fxNode,0,t_fxNode.p_Width()/2.0f,t_fxNode.p_Height()/2.0f,"wsfx_next",1.2f,1.2f).p_FadeOut(.25f,false,false,0).p_Delayed(3.5f);
				this.m_dialog.p_GetMButton(60,true).p_Pulse(.3f,1.2f,0).p_Delayed(.5f);
				p_GetMNode(250,true).p_GlobalZ(p_GetSceneZOrder());
				p_GetMImage(27,true).p_GlobalZ(p_GetSceneZOrder());
				p_SetTouchable(true);
			}
		}
		if(this.m_coinTimer>0.0f){
			this.m_coinTimer-=t_dt;
			// Closes 0.8 s after state 4 credits the coins.
			if(this.m_coinTimer<=0.0f){
				p_Close();
			}
		}
		if(this.m_buttonTimer>0.0f){
			this.m_buttonTimer-=t_dt;
			if(this.m_buttonTimer<=0.0f){
				c_ButtonNode t_fxNode2=this.m_dialog.p_GetMButton(80,true);
				c_ParticleNode.m_CreateParticleNode2(t_fxNode2,0,t_fxNode2.p_Width()/2.0f,t_fxNode2.p_Height()/2.0f,"wsfx_next",1.2f,1.2f);
			}
		}
		return 0;
	}
	/**
	 * Adds a 20x20 node with id 230 behind its parent; p_SetupPanels parents it under the
	 * first-time effect node or the banner.
	 */
	public final int p_PlaceCoinStartNode(c_Panel t_parent){
		float t_coinH=20.0f;
		float t_coinW=20.0f;
		int t_coinNodeLm=126;
		int t_coinNodeAlignment=230;
		c_Panel.m_AddMNodePanel(t_parent,0.0f,0.0f,t_coinW,t_coinH,t_coinNodeLm,t_coinNodeAlignment).p_LocalZ(-1);
		return 0;
	}
	public final c_Panel p_PlacePiggyNode(c_Panel t_parent){
		int t_offsetY=-68;
		// A full bank sits 10 units higher, at −78 instead of −68.
		if(p_IsFull()){
			int t_extraOffset=-10;
			t_offsetY+=t_extraOffset;
		}
		int t_pigBankNodeLm=25;
		int t_pigBankNodeAlignment=126;
		float t_pigBankNodeW=250.0f;
		float t_pigBankNodeH=250.0f;
		float t_offsetX=0.0f;
		c_Panel t_node=c_Panel.m_AddMNodePanel(t_parent,t_offsetX,(float)t_offsetY,t_pigBankNodeW,t_pigBankNodeH,t_pigBankNodeAlignment,t_pigBankNodeLm).p_Anchor(.5f,.5f);
		return t_node;
	}
	/**
	 * Sets the state and runs its entry actions. A timer in p_OnUpdate2 then chains state 2 to 3
	 * after 1 s and state 3 to 4 after 1.75 s.
	 */
	public final int p_SetState2(int t_state){
		this.m_state=t_state;
		if(t_state==1){
			if(this.m_firstTime){
				this.m_pendingCoins=c_PiggyBank.m_GetNumCoins();
				// Per-coin decrement used by p_AnimateCoin; the fill starts 1.33 s later through
				// m_waitTimer.
				this.m_pendingCoinsDelta=this.m_pendingCoins/this.m_coinDelta;
				this.m_dialog.p_GetMNode(250,true).p_Bloop(.4f,256).p_Delayed(.5f);
				this.m_dialog.p_GetMLabel(252,true).p_Text2("+"+String.valueOf(this.m_pendingCoins));
				c_RotationAction.m_CreateRotationAction2(this.m_dialog.p_GetMImage(251,true),-20.0f,1.0f,65536);
				this.m_waitTimer=1.33f;
			}
		}else if(t_state==2){
			this.m_dialog.p_GetMLabel(110,true).p_Visible(false);
			this.m_dialog.p_GetMLabel(115,true).p_Visible(false);
			this.m_dialog.p_GetMButton(60,true).p_Visible(false);
			this.m_dialog.p_GetMButton(300,true).p_Visible(true);
			this.m_dialog.p_GetMLabel(130,true).p_Bloop(.4f,256);
			// State 2 hides the explanation text and the buy button, shows the full-dialog tap
			// target and slides the pig node (25).
			c_OffsetAction.m_CreateOffsetAction2(this.m_dialog.p_GetMNode(25,true),.5f,0.0f,.5f,2);
			this.m_stateTimer=1.0f;
		}else if(t_state==3){
			this.m_dialog.p_GetMNode(15,true).p_Pulse(.25f,1.25f,0);
			this.m_dialog.p_GetMNode(15,true).p_ShrinkOut(.25f,0);
			this.m_dialog.p_GetMImage(200,true).p_Bloop(.4f,256).p_Delayed(.33f);
			this.m_dialog.p_GetMLabel(130,true).p_ShrinkOut(.25f,0);
			this.m_dialog.p_GetMLabel(135,true).p_FontSize2(36.0f);
			this.m_dialog.p_GetMLabel(135,true).p_Text2("You received "+String.valueOf(this.m_numCoins)+" coins!");
			this.m_dialog.p_GetMLabel(135,true).p_Bloop(.4f,256).p_Delayed(.66f);
			this.m_stateTimer=1.75f;
		}else if(t_state==4){
			if(!this.m_done){
				// State 4 can be reached both by the timer and by tapping 300; m_collected makes
				// sure the coins are credited only once.
				if(!this.m_collected){
					this.m_collected=true;
					c_BaseNode t_coins2=this.m_dialog.p_GetMNode(240,true);
					c_IconBar.m_AdjustPendingCoins(-this.m_numCoins);
					// The coin award starts at the coin-count node's on-screen rectangle, and the
					// pending amount added in p_OnEvent is removed first.
					c_IconBar.m_CoinsAdded(this.m_numCoins,t_coins2.p_AbsoluteX(),t_coins2.p_AbsoluteY(),t_coins2.p_AbsoluteWidth(),t_coins2.p_AbsoluteHeight(),true,0.0f);
					this.m_coinTimer=.8f;
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_pb=p_DrawDialogPanel(t_root);
		c_Panel t_banner=p_DrawTitleBanner(t_pb);
		// The coin start node lives inside the first-time effect node when one exists; otherwise
		// it goes under the banner.
		p_PlaceCoinStartNode(this.m_firstTime?p_DrawFirstTimeEffects(t_banner):t_banner);
		c_Panel t_content=p_PlacePiggyNode(t_pb);
		p_DrawDialogText(t_pb);
		p_DrawCountingText(t_pb);
		p_DrawPiggySprite(t_content);
		p_DrawVFX(t_content);
		p_DrawCoins(t_content);
		p_DrawBuyButton(t_pb);
		p_DrawCloseButton(t_pb);
		p_DrawOverlay(t_root);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_StopAudio(){
		// Stops every queued coin and collect sound still pending from p_FillCoins, then empties
		// the stack so later calls do nothing.
		if(this.m_piggyBankSounds!=null){
			c_EnStackEnumerator33 t_enumerator=this.m_piggyBankSounds.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_SoundId t_id=t_enumerator.p_NextObject();
				if(t_id!=null){
					c_SoundManager.m_StopSound(t_id);
				}
			}
			this.m_piggyBankSounds.p_Clear();
		}
		return 0;
	}
}
