/*
 * Runs a modal dialog that offers coins for watching a rewarded video, capped by a daily count
 * kept in app data. The constructor builds the panels, binds nodes by id, dims the video button
 * when the stored count already meets the limit, animates the dialog in and starts ad readiness.
 * Button presses and keyboard input only set flags. Each update frame then resets the count once
 * the stored deadline passes, refreshes the spinner and shows the ad when requested. Closing sets
 * m_done, and a later update with no background animation pending removes the scene.
 */
package com.solvelix.wordflowers;

class c_SceneEarnedCoinOffersDialog extends c_AppScene{
	/**
	 * Count of live instances, raised in the constructor and lowered in p_OnDestroy, so it is
	 * nonzero while any of these dialogs exists.
	 */
	static int m_dialogOpen;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	c_ButtonNode m_videoButton=null;
	c_ButtonNode m_closeButton=null;
	c_ButtonNode m_messageBackground=null;
	c_BaseNode m_message=null;
	boolean m_videoLimitReached=false;
	c_ImageNode m_videoSpinner=null;
	boolean m_done=false;
	boolean m_showVideo=false;
	boolean m_showingMessage=false;
	/**
	 * Starts true so that closing without pressing the video button counts as declining;
	 * p_OnNodeAction clears it on button 50.
	 */
	boolean m_declinedEarnedCoins=true;
	public final c_SceneEarnedCoinOffersDialog m_SceneEarnedCoinOffersDialog_new(){
		super.m_AppScene_new("earned coins offer dialog");
		c_SceneEarnedCoinOffersDialog.m_dialogOpen+=1;
		p_SetupPanels();
		p_AutoGenScene();
		p_EventWatcher().p_WatchEvent(10073);
		p_EventWatcher().p_WatchEvent(10029);
		m_dialogBg=p_GetMRectangle(10,true);
		c_AppColorAction.m_Setup2(m_dialog=p_GetMNode(20,true),22222,22223,22224,22226);
		m_videoButton=p_GetMButton(50,true);
		m_closeButton=p_GetMButton(30,true);
		m_messageBackground=p_GetMButton(110,true);
		c_AppColorAction.m_Setup2(m_message=p_GetMNode(120,true),22222,22223,22224,22226);
		// Item 110 holds the videos used and item 9 the limit. When the limit is already met the
		// button is dimmed but not locked, so pressing it reaches p_IsVideoLimitReached, which
		// shows the message.
		if(c_AppData.m_GetItem(110)>=c_AppData.m_GetItem(9)){
			m_videoButton.p_Alpha2(0.5f);
			m_videoLimitReached=true;
		}
		m_videoSpinner=p_GetMImage(100,true);
		m_videoSpinner.p_Spinner(1.0f);
		m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		p_MakeVideoReady();
		return this;
	}
	/**
	 * Once UTC time passes the deadline in item 111, zeroes the count and sets the next deadline
	 * with m_UTCTimeTomorrow(0,0,0). It also restores the button if this dialog had marked the
	 * limit reached.
	 */
	public final int p_CheckVideoLimitTimer(){
		if(c_Util.m_UTCTime()>c_AppData.m_GetItem(111)){
			c_AppData.m_SetItem(110,0);
			c_AppData.m_SetItem(111,c_Util.m_UTCTimeTomorrow(0,0,0));
			if(m_videoLimitReached){
				m_videoLimitReached=false;
				m_videoButton.p_Alpha2(1.0f);
			}
		}
		return 0;
	}
	public final int p_Close(){
		if(!m_done){
			// Item 85 records whether the player declined, and only a decline fires event 10020
			// with "NO".
			if(m_declinedEarnedCoins){
				c_AppData.m_SetItem(85,1);
				c_EventManager.m_CallEvent(10020,c_EventData.m_Create4("NO"),null,null);
			}else{
				c_AppData.m_SetItem(85,0);
			}
			if(m_showingMessage){
				p_ShowMessage(false);
			}
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			// m_done turns repeated calls into no-ops and tells p_OnUpdate2 to remove the scene.
			m_done=true;
		}
		return 0;
	}
	/**
	 * Besides testing, this always increments the stored count. With limit 3, count 2 becomes 3,
	 * sets m_videoLimitReached and returns false, so that video plays. Count 3 becomes 4, shows
	 * the message, cancels the request and returns true.
	 */
	public final boolean p_IsVideoLimitReached(){
		int t_videoCount=c_AppData.m_GetItem(110);
		int t_videoCountLimit=c_AppData.m_GetItem(9);
		if(t_videoCount<t_videoCountLimit){
			t_videoCount+=1;
			c_AppData.m_SetItem(110,t_videoCount);
			if(t_videoCount>=t_videoCountLimit){
				m_videoLimitReached=true;
			}
			return false;
		}
		t_videoCount+=1;
		c_AppData.m_SetItem(110,t_videoCount);
		p_ShowMessage(true);
		m_showVideo=false;
		m_videoButton.p_Alpha2(0.5f);
		return true;
	}
	/**
	 * Skipped once the limit is reached, so the dimmed button is not re-enabled. Because it runs
	 * every frame, spinner visibility acts as the state that stops the unlock or lock from
	 * repeating. A fetch starts only when no ad is ready and none is already fetching.
	 */
	public final int p_MakeVideoReady(){
		if(m_videoLimitReached){
			return 0;
		}
		boolean t_ready=c_AppAds.m_GetRewardedAdReady();
		if(t_ready && m_videoSpinner.p_Visible2()){
			m_videoButton.p_Locked2(false);
			m_videoButton.p_Alpha2(1.0f);
			m_videoSpinner.p_Visible(false);
		}else{
			if(!t_ready){
				if(!m_videoSpinner.p_Visible2()){
					m_videoButton.p_Locked2(true);
					m_videoButton.p_Alpha2(0.5f);
					m_videoSpinner.p_Visible(true);
				}
				if(!c_AppAds.m_GetRewardedAdFetching()){
					c_AppAds.m_FetchRewardedAd(false);
				}
			}
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnDestroy(){
		c_SceneEarnedCoinOffersDialog.m_dialogOpen-=1;
		return 0;
	}
	/**
	 * Both ids were registered in the constructor: 10029 re-applies the coin bar z-order to this
	 * scene and 10073 closes the dialog.
	 */
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		function_p_OnEvent:do{
			if(t_id==10029){
				c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
				break function_p_OnEvent;
			}
			if(t_id==10073){
				p_Close();
				break function_p_OnEvent;
			}
		}while(false);
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_input){
		// Enter acts as the video button only while the spinner is hidden, meaning an ad was ready
		// at the last check.
		if(t_input.compareTo("enter")==0 && !m_videoSpinner.p_Visible2()){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		// While the limit message is up, every action except its close button 140 is ignored.
		if(m_showingMessage){
			if(t_id==140){
				p_ShowMessage(false);
			}
			return 0;
		}
		if(t_id==30){
			p_Close();
		}else{
			// The video button only sets flags; p_OnUpdate2 does the limit check and shows the ad
			// on a later frame.
			if(t_id==50){
				m_showVideo=true;
				m_declinedEarnedCoins=false;
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// Waits while the background animates or an ad is on screen, so nothing re-triggers during
		// playback and removal waits for the fade-out.
		if(m_dialogBg.p_HasActions(0,true) || c_AppAds.m_GetRewardedAdShowing(false)){
			return 0;
		}
		if(!m_done){
			p_CheckVideoLimitTimer();
			p_MakeVideoReady();
			if(m_showVideo){
				if(!p_IsVideoLimitReached()){
					if(c_AppAds.m_GetRewardedAdReady()){
						c_AppAds.m_ShowRewardedAd("earnedCoinsOffer",false);
					}
					// The request is cleared whether or not an ad was ready to show.
					m_showVideo=false;
				}
			}
			if(p_GetTouchable()){
				c_SceneCoinOffersReward.m_ShowOnReward();
			}
		}else{
			// Undoes the constructor's m_SetCoinsZOrder before the scene leaves the foreground.
			c_IconBar.m_ResetCoinsZOrder();
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	/**
	 * The ids given here are the ones the constructor looks up: 10 background, 20 dialog, 30
	 * close, 50 video button, 100 spinner, 110 message backdrop, 120 message box and 140 message
	 * close. The video label shows item 22 as read at build time.
	 */
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel t_background=c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_background.p_Alpha2(0.6f).p_Visible(false);
		c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,30.0f,30.0f,126,90);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,380.0f,246.0f,126,20);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,380.0f,246.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,380.0f,246.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,380.0f,246.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1170,30,"redx","click",false,0.5f,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,15.0f,470.0f,100.0f,26,40,"Earn\nFree Coins!","hdr",44.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_videoPanel=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,132.0f,300.0f,80.0f,26,50,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMImagePanel(t_videoPanel,25.0f,0.0f,40.0f,40.0f,14,50,"videos",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_videoPanel,80.0f,0.0f,300.0f,80.0f,14,50,"VIDEO  +"+String.valueOf(c_AppData.m_GetItem(22))+"\u00a2","hdr",30.0f,16777215,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_videoPanel,20.0f,0.0f,40.0f,40.0f,118,100,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel t_message=c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,110,"","",false,0.0f,false);
		t_message.p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_message,0.0f,0.0f,640.0f,1200.0f,0,110,0).p_Alpha2(0.6f);
		c_Panel t_messageDialog=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,450.0f,150.0f,126,120);
		t_messageDialog.p_Anchor(0.5f,0.5f);
		t_messageDialog.p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_messageDialog,0.0f,0.0f,450.0f,150.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_messageDialog,0.0f,0.0f,450.0f,150.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_messageDialog,0.0f,0.0f,450.0f,150.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_messageDialog,0.0f,15.0f,390.0f,114.0f,26,130,"Check back tomorrow\nfor more videos!","txt",36.0f,16777215,0,0,true,false);
		c_Panel.m_AddMButtonPanel(t_messageDialog,0.0f,0.0f,60.0f,60.0f,1170,140,"redx","click",false,0.5f,false);
		// This extra invisible button also carries id 30, so pressing it closes the dialog as
		// well.
		c_Panel.m_AddMButtonPanel(t_panel,4.0f,9.0f,172.0f,72.0f,1396,30,"","",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Only changes visuals and m_showingMessage. Opacity is reset to 1 because an earlier hide
	 * fades the message out.
	 */
	public final int p_ShowMessage(boolean t_show){
		c_ButtonNode t_messageBackground=m_messageBackground;
		if(t_show){
			t_messageBackground.p_FadeIn(0.25f,false);
			m_message.p_Opacity2(1.0f);
			m_message.p_Bloop(0.4f,256);
		}else{
			t_messageBackground.p_FadeOut(0.25f,false,false,0);
			m_message.p_ShrinkOut(0.25f,0);
			m_message.p_FadeOut(0.25f,false,false,0);
		}
		m_showingMessage=t_show;
		return 0;
	}
}
