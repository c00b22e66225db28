/*
 * Covers the screen with a dimmed overlay and a spinner while an ad is fetched and shown, then
 * fades out and removes itself; m_adType 3 means a rewarded ad, 6 a foreground ad, and any other
 * value an interstitial. p_OnUpdate2 runs one phase per frame, chosen by which timer is positive:
 * fetch wait, show delay, finish delay, or polling while the ad is on screen. A phase that runs
 * out without returning falls through to p_Close, and so do the ad events handled in p_OnEvent.
 * The static m_dialogOpen counts instances built by the constructor and not yet destroyed.
 */
package com.solvelix.wordflowers;

class c_SceneAd extends c_Scene{
	String m_placement;
	int m_adType;
	boolean m_fromResume;
	boolean m_ready;
	float m_fetchAdTimer;
	float m_showAdTimer;
	c_RectangleNode m_overlay;
	c_ImageNode m_spinner;
	c_LabelNode m_title;
	boolean m_finished;
	boolean m_showedAd;
	boolean m_done;
	float m_checkTimer;
	float m_touchTimer;
	float m_finishTimer;
	boolean m_suspended;
	boolean m_resumed;
	public c_SceneAd(){
		m_placement="";
		m_adType=0;
		m_fromResume=false;
		m_ready=true;
		m_fetchAdTimer=.0f;
		m_showAdTimer=.0f;
		m_overlay=null;
		m_spinner=null;
		m_title=null;
		m_finished=false;
		m_showedAd=false;
		m_done=false;
		m_checkTimer=.0f;
		m_touchTimer=.0f;
		m_finishTimer=.0f;
		m_suspended=false;
		m_resumed=false;
	}
	static int m_dialogOpen;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_SceneAd m_SceneAd_new(String t_placement,int t_type,boolean t_fromResume){
		super.m_Scene_new("ad");
		this.m_placement=t_placement;
		this.m_adType=t_type;
		this.m_fromResume=t_fromResume;
		// If the ad system is not ready yet, p_OnUpdate2 polls it and calls p_FetchAd once it is.
		if(c_AppAds.m_GetReady()){
			p_FetchAd();
		}else{
			this.m_ready=false;
		}
		p_SetupPanels();
		p_AutoGenScene();
		this.m_overlay=this.p_GetMRectangle(1,true);
		this.m_overlay.p_FadeIn(.15f,false);
		p_ResizeDialogBg(this.m_overlay);
		this.m_spinner=this.p_GetMImage(2,true);
		this.m_spinner.p_Spinner(1.0f);
		this.m_spinner.p_FadeIn(.15f,false);
		this.m_title=this.p_GetMLabel(3,true);
		// The title panel starts hidden, so it shows only after a resume (with the app name) or
		// for a rewarded ad that is still loading.
		if(this.m_fromResume){
			this.m_title.p_Text2(c_AppMain.m_AppName);
			this.m_title.p_FadeIn(.15f,false);
		}else{
			if(this.m_adType==3){
				if(!c_AppAds.m_GetRewardedAdReady()){
					this.m_title.p_Text2("Loading video");
					this.m_title.p_FadeIn(.15f,false);
				}
			}
		}
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		return this;
	}
	public final c_SceneAd m_SceneAd_new2(){
		super.m_Scene_new("");
		return this;
	}
	public final int p_Close(){
		if(this.m_done==false){
			c_AppAds.m_HideStatusBar();
			this.m_overlay.p_FadeOut(.15f,false,false,0);
			this.m_spinner.p_FadeOut(.15f,false,false,0);
			this.m_title.p_FadeOut(.15f,false,false,0);
			this.m_done=true;
		}
		return 0;
	}
	/**
	 * Sets exactly one of m_fetchAdTimer and m_showAdTimer, which picks the phase p_OnUpdate2
	 * starts in; an ad that is already ready only gets a 0.2 show delay.
	 */
	public final int p_FetchAd(){
		if(this.m_fromResume && !c_AppAds.m_GetInterstitialAdReady()){
			c_AppAds.m_FetchInterstitialAd();
			this.m_fetchAdTimer=c_AppData.m_GetItem(46);
			return 0;
		}
		if(this.m_adType==3){
			if(!c_AppAds.m_GetRewardedAdReady()){
				// If item 48 holds 8, the wait is 8, or 12 when a new fetch starts below.
				this.m_fetchAdTimer=c_AppData.m_GetItem(48);
				if(!c_AppAds.m_GetRewardedAdFetching()){
					c_AppAds.m_FetchRewardedAd(true);
					// A fresh fetch gets half again as long to arrive
					this.m_fetchAdTimer+=this.m_fetchAdTimer/2.0f;
				}
				return 0;
			}
		}
		this.m_showAdTimer=.2f;
		return 0;
	}
	public final boolean p_Finished(){
		return this.m_finished;
	}
	/**
	 * Zeroing m_checkTimer ends the polling phase; the ad that is cancelled is chosen by m_adType.
	 */
	public final int p_ForceClose(){
		this.m_checkTimer=.0f;
		if(this.m_adType==3){
			c_AppAds.m_CancelRewardedAd();
		}else{
			c_AppAds.m_CancelInterstitialAd();
		}
		return 0;
	}
	/**
	 * Force-closes only while polling and after m_touchTimer has run down; returns true in every
	 * case.
	 */
	public final boolean p_OnBack(){
		if(this.m_done==false){
			if(this.m_checkTimer>.0f){
				if(this.m_touchTimer<=.0f){
					p_ForceClose();
				}
			}
		}
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	/**
	 * Event 10002 closes at once for non-rewarded ads, but for a rewarded ad it only starts a 1.0
	 * finish delay, during which a 10010 still closes with coins and after which p_OnUpdate2
	 * closes. 10010 plays the coin animation from node 4 unless suppressed, clears that delay and
	 * closes. Other ids are ignored.
	 */
	public final int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_id==10002){
			if(this.m_adType==3){
				this.m_finishTimer=1.0f;
				return 0;
			}
		}else{
			if(t_id==10010){
				if(!c_AppAds.m_GetSuppressRewardedAdCoins()){
					c_BaseNode t_node=p_GetMNode(4,true);
					if(t_node!=null){
						c_IconBar.m_CoinsAdded(c_AppData.m_GetItem(22),t_node.p_AbsoluteX(),t_node.p_AbsoluteY(),t_node.p_AbsoluteWidth(),t_node.p_AbsoluteHeight(),false,.0f);
					}
				}
				this.m_finishTimer=.0f;
			}else{
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_overlay);
		return 0;
	}
	/**
	 * Returning from a suspend during the polling phase cuts the next showing check to 0.25, so
	 * the scene polls the ad state soon after the app comes back.
	 */
	public final int p_OnResume(){
		if(this.m_suspended && this.m_checkTimer>.0f){
			this.m_suspended=false;
			this.m_resumed=true;
			this.m_checkTimer=.25f;
		}
		return 0;
	}
	public final int p_OnSuspend(){
		if(this.m_checkTimer>.0f){
			this.m_suspended=true;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Removal waits for the overlay fade started in p_Close to end before the scene marks
			// itself finished.
			if(!this.m_overlay.p_Visible2()){
				this.m_finished=true;
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// Wait for the ad system before fetching
		if(this.m_ready==false){
			if(c_AppAds.m_GetReady()){
				this.m_ready=true;
				p_FetchAd();
			}
			return 0;
		}
		// Fetch phase: leaves early with a 0.14 show delay once the awaited ad is ready; if the
		// wait runs out first, control falls through to p_Close and nothing is shown.
		if(this.m_fetchAdTimer>.0f){
			if(this.m_fromResume){
				if(c_AppAds.m_GetInterstitialAdReady()){
					this.m_fetchAdTimer=.0f;
					this.m_title.p_FadeOut(.1f,false,false,0);
					this.m_showAdTimer=.14f;
					return 0;
				}
			}
			if(this.m_adType==3){
				if(c_AppAds.m_GetRewardedAdReady()){
					this.m_fetchAdTimer=.0f;
					this.m_title.p_FadeOut(.11f,false,false,0);
					this.m_showAdTimer=.14f;
					return 0;
				}
			}
			this.m_fetchAdTimer-=t_dt;
			if(this.m_fetchAdTimer<=.0f){
				this.m_fetchAdTimer=.0f;
			}else{
				return 0;
			}
		}else{
			// Show phase: when the delay expires, the matching ad is shown and polling starts with
			// a 1.0 check interval and a 2.0 touch lock; a show call that returns false falls
			// through to p_Close. m_showedAd is set only for non-rewarded ads.
			if(this.m_showAdTimer>.0f){
				this.m_showAdTimer-=t_dt;
				if(this.m_showAdTimer<=.0f){
					this.m_showAdTimer=.0f;
					if(this.m_adType==3){
						p_EventWatcher().p_WatchEvent(10002);
						p_EventWatcher().p_WatchEvent(10010);
						if(c_AppAds.m_ShowRewardedAd2(this.m_placement)){
							this.m_checkTimer=1.0f;
							this.m_touchTimer=2.0f;
							return 0;
						}
					}else{
						if(this.m_adType==6){
							p_EventWatcher().p_WatchEvent(10002);
							if(c_AppAds.m_ShowForegroundAd(this.m_placement)){
								this.m_showedAd=true;
								this.m_checkTimer=1.0f;
								this.m_touchTimer=2.0f;
								return 0;
							}
						}else{
							p_EventWatcher().p_WatchEvent(10002);
							if(c_AppAds.m_ShowInterstitialAd2(this.m_placement)){
								this.m_showedAd=true;
								this.m_checkTimer=1.0f;
								this.m_touchTimer=2.0f;
								return 0;
							}
						}
					}
				}else{
					return 0;
				}
			}else{
				if(this.m_finishTimer>.0f){
					this.m_finishTimer-=t_dt;
					if(this.m_finishTimer<=.0f){
						this.m_finishTimer=.0f;
					}else{
						return 0;
					}
				}else{
					// Polling phase: once the touch lock has run down, a touch force-closes; every
					// 1.0 the scene checks whether the ad still shows and, if so, checks again.
					if(this.m_checkTimer>.0f){
						if(this.m_touchTimer>.0f){
							this.m_touchTimer-=t_dt;
						}
						if(this.m_touchTimer<=.0f){
							if((bb_input.g_TouchHit(0))!=0){
								p_ForceClose();
								return 0;
							}
						}
						this.m_checkTimer-=t_dt;
						if(this.m_checkTimer<=.0f){
							this.m_checkTimer=.0f;
							// A rewarded ad that has stopped showing gets a 1.0 finish delay
							// instead of closing straight away; other types close here.
							if(this.m_adType==3){
								if(c_AppAds.m_GetRewardedAdShowing(false)){
									this.m_checkTimer=1.0f;
									return 0;
								}
								this.m_finishTimer=1.0f;
								return 0;
							}else{
								if(c_AppAds.m_GetInterstitialAdShowing(false)){
									this.m_checkTimer=1.0f;
									return 0;
								}
							}
						}else{
							return 0;
						}
					}else{
						return 0;
					}
				}
			}
		}
		p_Close();
		return 0;
	}
	/**
	 * Places the node at minus the device offsets with the full device size, so it spans the whole
	 * device, offset margins included.
	 */
	public final int p_ResizeDialogBg(c_BaseNode t_node){
		if(t_node!=null){
			t_node.p_SetPosition(-c_EngineApp.m_DeviceLeftOffset,-c_EngineApp.m_DeviceTopOffset);
			t_node.p_SetSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_p=p_PortraitPanel();
		// Panel ids: 1 is the dimmed overlay, 3 the title, 2 the spinner and 4 an empty 30x30 node
		// used as the coin animation origin in p_OnEvent. The constructor fetches nodes 1 to 3 by
		// these ids.
		c_Panel t_node=c_Panel.m_AddMRectanglePanel(t_p,.0f,.0f,640.0f,960.0f,0,1,0);
		t_node.p_Alpha2(.6f).p_Visible(false);
		c_Panel t_title=c_Panel.m_AddMLabelPanel(t_p,.0f,-26.0f,200.0f,32.0f,126,3,c_AppMain.m_AppName,"hdr",28.0f,16777215,0,0,false,false);
		t_title.p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel t_spinner=c_Panel.m_AddMImagePanel(t_p,.0f,26.0f,64.0f,64.0f,126,2,"spinner",-1,0.0f,0.0f,1.0f,1.0f);
		t_spinner.p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMNodePanel(t_p,.0f,.0f,30.0f,30.0f,126,4);
		p_SizeToScreen(.0f);
		return 0;
	}
	public final boolean p_ShowedAd(){
		return this.m_showedAd;
	}
}
