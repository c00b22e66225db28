/*
 * Shows a one-time free-coin gift popup as a foreground scene. The builder method lays out the
 * panels, animates the dialog in and starts watching event 10073. Collecting gives the coins,
 * starts a 0.8-second timer, and the per-frame update closes the dialog when the timer runs out.
 * Once the background fade-out has finished, the update removes the scene. A static flag stops a
 * second instance while one is showing, and the back key, enter, the red X (node 30) and the
 * collect button (node 50) all grant the coins.
 */
package com.solvelix.wordflowers;

class c_SceneFreeGiftDialog extends c_AppScene
{
	/**
	 * Guards against granting the coins more than once, however many inputs arrive.
	 */
	boolean m_collected;
	
	int m_coinAmt;
	c_BaseNode m_dialogBg;
	c_BaseNode m_dialog;
	
	/**
	 * Countdown in seconds from collection until the dialog closes; zero or below means no close
	 * is pending.
	 */
	float m_timer;
	
	/**
	 * Set when the close animations start; after that, input and events are ignored and the update
	 * only waits for the fade to end.
	 */
	boolean m_done;
	
	public c_SceneFreeGiftDialog() {
		super();
		m_collected=false;
		m_coinAmt=0;
		m_dialogBg=null;
		m_dialog=null;
		m_done=false;
		m_timer=0.0f;
	}
	public final c_SceneFreeGiftDialog m_SceneFreeGiftDialog_new(){
		super.m_AppScene_new("free gift");
		// A duplicate instance kills itself before m_dialog is assigned, so its p_OnDestroy leaves
		// the flag set for the instance that is still open.
		if(c_SceneFreeGiftDialog.m_dialogOpen){
			p_KillScene();
			return this;
		}
		c_SceneFreeGiftDialog.m_dialogOpen=true;
		m_collected=false;
		// Read before p_SetupPanels because the label texts embed this amount.
		m_coinAmt=c_AppData.m_GetItem(165);
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		// Lifts the coin counter above the dialog so the coins flying into it stay visible;
		// p_Close resets it.
		c_IconBar.m_SetCoinsZOrder(10000);
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMSlicedImage(20,true);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		// The pop-in starts 0.2s after the background starts fading in.
		m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(60,true),30.0f,1.0f,65536);
		p_EventWatcher().p_WatchEvent(10073);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=true;
			c_IconBar.m_ResetCoinsZOrder();
		}
		return 0;
	}
	public final int p_CollectCoins(){
		if(m_collected){
			return 0;
		}
		m_collected=true;
		// Credits the coins, then fires event 10013 with the same source and amount, and starts
		// the coin-fly animation from node 115 at the sunburst's centre.
		c_AppData.m_GiveCoins(m_coinAmt,"free_gift_piggy","");
		c_AppData.m_SetFlag(25,true);
		c_EventManager.m_CallEvent(10013,c_EventData.m_Create4(""),c_EventData.m_Create4("free_gift_piggy"),c_EventData.m_Create2(m_coinAmt));
		c_BaseNode t_coinSpot=m_dialog.p_GetMNode(115,true);
		c_IconBar.m_CoinsAdded(m_coinAmt,t_coinSpot.p_AbsoluteX(),t_coinSpot.p_AbsoluteY(),t_coinSpot.p_AbsoluteWidth(),t_coinSpot.p_AbsoluteHeight(),true,0.0f);
		// With a 1/60s frame step, the dialog closes about 48 frames after collecting, giving the
		// coins time to start flying.
		m_timer=0.8f;
		c_AppData.m_RequestSave(true);
		return 0;
	}
	public final boolean p_OnBack(){
		// Back grants the coins too, then closes at once without waiting for the timer.
		p_CollectCoins();
		p_Close();
		return true;
	}
	public final int p_OnDestroy(){
		// Only the instance that passed the open check has built m_dialog, so only that instance
		// clears the flag.
		if(m_dialog!=null){
			c_SceneFreeGiftDialog.m_dialogOpen=false;
		}
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		if(t_id==10073){
			p_OnBack();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(30,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_id==30 || t_id==50){
			p_CollectCoins();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Waits until the 0.25s background fade-out has no running actions before firing 10143
			// and tearing the scene down.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EventManager.m_CallEvent(10143,null,null,null);
				c_EngineApp.m_RemoveForegroundScene(this,true);
				p_KillScene();
			}
			return 0;
		}
		// The timer only runs while the dialog is not done, so a close from back never triggers a
		// second close.
		if(m_timer>0.0f){
			m_timer-=t_dt;
			if(m_timer<=0.0f){
				p_Close();
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_pp=p_PortraitPanel();
		c_Panel t_dialogBg=c_Panel.m_AddMRectanglePanel(t_pp,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_dialogBg.p_Alpha2(0.0f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_pp,0.0f,0.0f,468.0f,756.0f,126,20,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_dialog.p_Alpha2(0.5f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,468.0f,756.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,468.0f,756.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,468.0f,756.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,18,30,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel t_banner=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,58.0f,512.0f,91.0f,26,40,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_banner.p_Color2(c_AppColorAction.m_GetCalloutColor()).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_banner,0.0f,0.0f,512.0f,52.0f,30,40,"Congratulations!","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_dialogCenter=c_Panel.m_AddMNodePanel(t_dialog,0.0f,38.0f,500.0f,500.0f,126,100);
		c_Panel.m_AddMNodePanel(t_dialogCenter,0.0f,0.0f,50.0f,50.0f,30,115);
		c_Panel.m_AddMImagePanel(t_dialogCenter,0.0f,0.0f,500.0f,500.0f,30,60,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(-1);
		c_Panel.m_AddMParticlePanel(t_dialogCenter,0.0f,0.0f,1.5f,1.5f,30,70,"particles/ws_piggybank");
		c_Panel t_piggy=c_Panel.m_AddMImagePanel(t_dialogCenter,0.0f,-15.0f,230.0f,230.0f,30,100,"prize_coin1",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_piggy,0.0f,0.0f,250.0f,120.0f,28,110,"+"+String.valueOf(m_coinAmt)+"¢","hdr",40.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialogCenter,0.0f,-50.0f,500.0f,200.0f,26,80,"Enjoy your welcome gift of\n"+String.valueOf(m_coinAmt)+" FREE coins!","hdr",34.0f,16777215,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_dialogCenter,0.0f,-10.0f,500.0f,200.0f,28,90,"Use coins to buy Hints\nand other goodies!","hdr",34.0f,16777215,0,0,true,false);
		c_Panel t_collectButton=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,296.0f,80.0f,28,50,"button_blue","click",false,0.0f,true);
		t_collectButton.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_collectButton,0.0f,0.0f,296.0f,80.0f,0,50,"button_gloss_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_collectButton,0.0f,0.0f,296.0f,80.0f,30,50,"COLLECT GIFT","hdr",36.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	static boolean m_dialogOpen;
}
