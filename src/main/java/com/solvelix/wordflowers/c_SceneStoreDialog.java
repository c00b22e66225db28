/*
 * Shows a modal coin-shop dialog that lists store products, an optional featured offer row and an
 * optional free-coins video row, then handles buying, restoring purchases and closing. The
 * constructor either builds the full dialog or, if the store is still busy fetching products,
 * shows a spinner; p_OnUpdate2 polls the store and then replaces this scene with a freshly built
 * dialog. Button taps arm short timers, and p_OnUpdate2 starts the purchase or restore when a
 * timer expires; the store calls back into the two p_OnStore...Complete handlers. Setting m_done
 * makes every handler a no-op, and p_OnUpdate2 kills the scene once the background fade finishes.
 */
package com.solvelix.wordflowers;

class c_SceneStoreDialog extends c_AppScene implements c_IOnStoreBuyProductComplete, c_IOnStoreGetOwnedProductsComplete{
	c_BaseNode m_dialogBg=null;
	/**
	 * Set by p_Close2 or by the early exits; once true, all input and store callbacks are ignored
	 * and p_OnUpdate2 only waits for the fade-out before killing the scene.
	 */
	boolean m_done=false;
	boolean m_showingVideoOffer=false;
	boolean m_fetchRewardedAdOnReady=false;
	/**
	 * Count of live dialogs shared by all instances: incremented at the end of a successful
	 * constructor and decremented in p_OnDestroy, so m_IsOpen reports whether any store dialog is
	 * up.
	 */
	static int m_dialogOpen=0;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	
	boolean m_starting=true;
	c_BaseNode m_dialog=null;
	boolean m_gettingProducts=false;
	/**
	 * Countdown in seconds before re-querying the store when it goes idle without products; 0
	 * means no retry is armed yet.
	 */
	float m_productsTimer=.0f;
	/**
	 * Coins still missing after subtracting item 0 from the requested amount, never negative;
	 * nonzero adds the "You need ... more coins!" header and suppresses the ad-removal product.
	 */
	int m_neededCoins=0;
	boolean m_showFreeCoins=false;
	boolean m_showRewardedAdDialog=false;
	boolean m_fetchRewardedAdOnAccept=false;
	String m_offerSku="";
	c_AppStoreProduct m_offerProduct=null;
	/**
	 * Products for the regular rows; p_ListSetupItem indexes this stack by item index and
	 * p_OnNodeAction indexes it by the value stored on the tapped button.
	 */
	c_Stack40 m_products=(new c_Stack40()).m_Stack_new();
	/**
	 * Delay before the purchase actually starts, giving the overlay fade and spinner a frame to
	 * appear; counted down in p_OnUpdate2.
	 */
	float m_buyTimer=.0f;
	c_AppStoreProduct m_buyProduct=null;
	float m_restoreTimer=.0f;
	/**
	 * When true, p_ListSetupItem hides each row element and bloops it in after m_transitionDelay,
	 * which grows by m_transitionDelayOffset per row so rows appear staggered (offset 0.1 gives
	 * delays 0, 0.1, 0.2 ...).
	 */
	boolean m_transitionIn=false;
	float m_transitionDelay=.0f;
	float m_transitionDelayOffset=.0f;
	/**
	 * Last video-button state applied (1 unavailable, 2 fetching, 3 ready); it starts at 0, so the
	 * first setup of the video row always applies a state.
	 */
	int m_videoStatus=0;
	/**
	 * t_coinsNeeded is the total the caller wants; t_animate chooses between the bloop/fade
	 * entrance and showing everything at once, the latter being used when p_OnUpdate2 rebuilds the
	 * dialog.
	 */
	public c_SceneStoreDialog m_SceneStoreDialog_new(int t_coinsNeeded,boolean t_animate){
		super.m_AppScene_new("store dialog");
		// Example: t_coinsNeeded 500 with item 0 at 320 gives 180; with item 0 at 600 it gives
		// -100, which is clamped to 0.
		m_neededCoins=t_coinsNeeded-c_AppData.m_GetItem(0);
		if(m_neededCoins<0){
			m_neededCoins=0;
		}
		m_showFreeCoins=c_AppData.m_GetItem(29)==1;
		if(m_showFreeCoins==false){
			// The rewarded-ad offer on close is only armed when the free-coins row is hidden; item
			// 85 chooses whether the ad is fetched only after the user accepts that offer or as
			// soon as ads are ready.
			if(c_AppData.m_GetShowVideoButton()==false && c_AppData.m_GetItem(30)!=0){
				m_showRewardedAdDialog=true;
				if(c_AppData.m_GetItem(85)!=0){
					m_fetchRewardedAdOnAccept=true;
				}else{
					m_fetchRewardedAdOnReady=true;
				}
			}
		}else{
			m_fetchRewardedAdOnReady=true;
		}
		// Offline exit happens before the dialog is added or m_dialogOpen is incremented; event
		// 10006 with 0 is still fired, as on every close without a purchase.
		if(c_Reachability.m_IsOnline()==false){
			new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1,-1,-1);
			m_done=true;
			c_EngineApp.m_KillScene(this);
			c_EventManager.m_CallEvent3(10006,0);
			return this;
		}
		// Products are queried only when none are cached; if the query leaves the store busy, the
		// dialog is built empty with a spinner and p_OnUpdate2 waits.
		if(c_Store.m_HaveProducts()==false){
			c_Store.m_QueryProducts();
		}
		m_gettingProducts=c_Store.m_IsBusy();
		if(m_gettingProducts==false){
			// Must run before p_SetupPanels, because the panel heights are computed from the
			// product count and the offer SKU.
			p_SetupProducts();
		}
		p_SetupPanels();
		p_AutoGenScene();
		c_SoundManager.m_PreloadSound("purchase_complete",0,false);
		// The tags looked up here (10 background, 20 dialog, 510 spinner) are the ones given to
		// the panels in p_SetupPanels, so p_AutoGenScene has to run first.
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		p_ResizeDialogBg(m_dialogBg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		p_GetMImage(510,true).p_Spinner(1.0f);
		if(t_animate){
			m_dialogBg.p_FadeIn(0.25f,false);
			c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
			c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		}else{
			m_dialogBg.p_Visible(true);
			m_dialog.p_GetMButton(30,true).p_Visible(true);
			m_dialog.p_GetMLabel(40,true).p_Visible(true);
			m_dialog.p_Visible(true);
		}
		// With products still loading only the spinner is shown; otherwise the list rows are
		// filled in now.
		if(m_gettingProducts){
			p_GetMImage(510,true).p_Visible(true);
		}else{
			p_SetupList();
		}
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		// Raises the coin icon bar to this scene's z-order and makes it touchable; p_OnUpdate2
		// undoes this on teardown unless the video-offer dialog takes over.
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		c_IconBar.m_CoinIconTouchable(true);
		// Events 10022 and 10074 both close the dialog through p_OnEvent.
		p_EventWatcher().p_WatchEvent(10022);
		p_EventWatcher().p_WatchEvent(10074);
		return this;
	}
	/**
	 * Starts the 0.25 s close animation and marks the dialog done; repeated calls do nothing once
	 * m_done is set. The actual scene kill happens later in p_OnUpdate2 when the background's
	 * actions end.
	 */
	public int p_Close2(boolean t_offerVideo){
		if(m_done==false){
			if(p_GetMImage(510,true)!=null){
				p_GetMImage(510,true).p_Visible(false);
			}
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			m_done=true;
			c_AppData.m_SetAllowVideoButton(true);
			// The video offer is opened only if requested, armed in the constructor, and an ad is
			// ready, being fetched, or set to be fetched on accept; m_showingVideoOffer then stops
			// p_OnUpdate2 from resetting the coin icon bar.
			if(t_offerVideo){
				if(m_showRewardedAdDialog){
					if(c_AppAds.m_GetRewardedAdReady() || c_AppAds.m_GetRewardedAdFetching() || m_fetchRewardedAdOnAccept){
						m_showingVideoOffer=true;
						new c_SceneVideoOfferDialog().m_SceneVideoOfferDialog_new();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Fills one list row by template tag: 110 product rows, 370 the featured offer, 300 the
	 * free-coins video row, 350 a restore row. Content and entrance animation are set only for
	 * fresh rows; the video button state is refreshed on every call.
	 */
	public int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		if(t_recycle==false){
			c_BaseNode t_sku=null;
			if(t_tag==110){
				c_RectangleNode t_back=t_item.p_GetMRectangle(110,true);
				float t_aAlpha=0.05f;
				// Alternate rows get a slightly stronger background tint (0.09 on odd list
				// indices, 0.05 on even) for a striped look.
				if(t_item.p_ListIndex()%2!=0){
					t_aAlpha=0.09f;
				}
				t_back.p_Alpha2(t_aAlpha);
				c_AppStoreProduct t_spro=this.m_products.p_Get8(t_index);
				t_sku=t_item.p_GetMButton(260,true);
				// The row's product index is stored on the buy button so p_OnNodeAction can read
				// it back from t_data2 and look up the same product.
				t_sku.p_UserInt(t_index);
				t_sku.p_GetMLabel(260,true).p_Text2(t_spro.p_CostText(false));
				// An exact "removeads" SKU gets the title label and image 240; a SKU that merely
				// contains "removeads" is a coin bundle that also removes ads, shown as count plus
				// "+ No Ads"; anything else shows count and bonus text. Both non-exact cases use
				// image 245.
				if(t_spro.m_Sku.compareTo("removeads")==0){
					t_item.p_GetMLabel(200,true).p_Text2("Remove Ads");
					t_item.p_GetMImage(240,true).p_ImageName2(t_spro.m_Icon);
				}else{
					if(t_spro.m_Sku.indexOf("removeads")!=-1){
						t_item.p_GetMLabel(220,true).p_Text2(String.valueOf(t_spro.p_Count()));
						t_item.p_GetMLabel(230,true).p_Text2("+ No Ads");
					}else{
						t_item.p_GetMLabel(210,true).p_Text2(String.valueOf(t_spro.p_Count()));
						t_item.p_GetMLabel(235,true).p_Text2(t_spro.m_Bonus);
					}
					t_item.p_GetMImage(245,true).p_ImageName2(t_spro.m_Icon);
				}
				String t_Badge=t_spro.m_Badge;
				String t_Badge2=t_spro.m_Badge2;
				// A non-empty badge shows the rotated badge image with two text lines; the "Best"
				// badge switches to a different image.
				if(t_Badge.length()!=0 && t_Badge.compareTo("")!=0){
					t_item.p_GetMImage(250,true).p_Visible(true);
					t_item.p_GetMLabel(250,true).p_Text2(t_Badge);
					t_item.p_GetMLabel(251,true).p_Text2(t_Badge2);
					if(t_Badge.compareTo("Best")==0){
						t_item.p_GetMImage(250,true).p_ImageName2("store_badge2");
					}
				}
				if(m_transitionIn){
					t_sku.p_Visible(false);
					t_sku.p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
					if(t_spro.m_Sku.compareTo("removeads")==0){
						t_item.p_GetMLabel(200,true).p_Visible(false);
						t_item.p_GetMImage(240,true).p_Visible(false);
						t_item.p_GetMLabel(200,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_item.p_GetMImage(240,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
					}else{
						if(t_spro.m_Sku.indexOf("removeads")!=-1){
							t_item.p_GetMLabel(220,true).p_Visible(false);
							t_item.p_GetMLabel(230,true).p_Visible(false);
							t_item.p_GetMLabel(220,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
							t_item.p_GetMLabel(230,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						}else{
							t_item.p_GetMLabel(210,true).p_Visible(false);
							t_item.p_GetMLabel(235,true).p_Visible(false);
							t_item.p_GetMLabel(210,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
							t_item.p_GetMLabel(235,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						}
						t_item.p_GetMImage(245,true).p_Visible(false);
						t_item.p_GetMImage(245,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
					}
					if(t_Badge.length()!=0){
						t_item.p_GetMImage(250,true).p_Visible(false);
						t_item.p_GetMLabel(250,true).p_Visible(false);
						t_item.p_GetMLabel(251,true).p_Visible(false);
						t_item.p_GetMImage(250,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_item.p_GetMLabel(250,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						t_item.p_GetMLabel(251,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
					}
				}
			}else{
				if(t_tag==370){
					// The featured offer row uses its own button tag 261 so p_OnNodeAction buys
					// m_offerProduct instead of indexing m_products.
					c_AppStoreProduct t_spro2=this.m_offerProduct;
					t_sku=t_item.p_GetMButton(261,true);
					t_sku.p_GetMLabel(261,true).p_Text2(t_spro2.p_CostText(false));
					t_item.p_GetMSlicedImage(110,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
					// Ad-removal offers show "Remove Ads" with the coin count beside a coin image;
					// coin offers show count, bonus and icon.
					if(t_spro2.m_Sku.indexOf("removeads")!=-1){
						t_item.p_GetMLabel(200,true).p_Text2("Remove Ads");
						t_item.p_GetMLabel(230,true).p_Text2("+"+String.valueOf(t_spro2.p_Count()));
						t_item.p_GetMImage(230,true).p_ImageName2("store_coins_1");
						t_item.p_GetMImage(240,true).p_ImageName2(t_spro2.m_Icon);
					}else{
						t_item.p_GetMLabel(210,true).p_Text2(String.valueOf(t_spro2.p_Count()));
						t_item.p_GetMLabel(220,true).p_Text2(t_spro2.m_Bonus);
						t_item.p_GetMImage(245,true).p_ImageName2(t_spro2.m_Icon);
						// Coin offers costing at least the item 62 threshold also advertise ad
						// removal; a threshold of 0 disables this.
						if(c_AppData.m_GetItem(62)>0 && t_spro2.m_Cost>=c_AppData.m_GetItem(62)){
							t_item.p_GetMLabel(235,true).p_Text2("+ Remove Ads");
						}
						if(t_spro2.m_Badge.length()!=0){
							t_item.p_GetMImage(250,true).p_Visible(true);
							t_item.p_GetMLabel(250,true).p_Text2(t_spro2.m_Badge);
							t_item.p_GetMLabel(251,true).p_Text2(t_spro2.m_Badge2);
						}
						// Short bonus text gets the short strike-through, otherwise the long one
						if(t_spro2.m_Bonus.length()!=0 && t_spro2.m_Bonus.length()<4){
							t_item.p_GetMRectangle(211,true).p_Visible(true);
						}else{
							t_item.p_GetMRectangle(212,true).p_Visible(true);
						}
					}
				}else{
					if(t_tag==300){
						float t_aAlpha2=0.05f;
						if(t_item.p_ListIndex()%2!=0){
							t_aAlpha2=0.09f;
						}
						t_item.p_GetMRectangle(300,true).p_Alpha2(t_aAlpha2);
						if(m_transitionIn){
							t_item.p_GetMRectangle(300,true).p_Visible(false);
							t_item.p_GetMRectangle(300,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
						}
					}else{
						if(t_tag==350){
							float t_aAlpha3=0.05f;
							if(t_item.p_ListIndex()%2!=0){
								t_aAlpha3=0.09f;
							}
							t_item.p_GetMRectangle(350,true).p_Alpha2(t_aAlpha3);
							if(m_transitionIn){
								t_item.p_GetMRectangle(350,true).p_Visible(false);
								t_item.p_GetMRectangle(350,true).p_Bloop(0.4f,256).p_Delayed(m_transitionDelay);
							}
						}
					}
				}
			}
			// The stagger delay advances once per freshly set-up row, whatever its tag.
			if(m_transitionIn){
				m_transitionDelay+=m_transitionDelayOffset;
			}
		}
		// This runs whether or not t_recycle is set, so the video button tracks the ad state
		// on every setup call.
		if(t_tag==300){
			// Ready (3) wins over fetching (2); while an ad is being shown the state stays 1,
			// locking the button.
			int t_vidState=1;
			if(c_AppAds.m_GetRewardedAdShowing(false)==false){
				if(c_AppAds.m_GetRewardedAdReady()){
					t_vidState=3;
				}else{
					if(c_AppAds.m_GetRewardedAdFetching()){
						t_vidState=2;
					}else{
						t_vidState=1;
					}
				}
			}
			// The button is only touched when the state changes, so repeated setup calls with the
			// same ad state leave it alone.
			if(t_vidState!=m_videoStatus){
				m_videoStatus=t_vidState;
				// State 1 locks and greys the button without a spinner, state 2 locks and greys it
				// with a spinning indicator, state 3 unlocks it and restores white text.
				if(m_videoStatus!=1){
					if(m_videoStatus!=2){
						if(m_videoStatus==3){
							t_item.p_GetMButton(310,false).p_Locked2(false);
							t_item.p_GetMLabel(310,true).p_Color2(16777215);
							t_item.p_GetMImage(320,true).p_Visible(false);
						}
					}else{
						t_item.p_GetMButton(310,false).p_Locked2(true);
						t_item.p_GetMLabel(310,true).p_Color2(13882323);
						t_item.p_GetMImage(320,true).p_Spinner(1.0f);
						t_item.p_GetMImage(320,true).p_Visible(true);
					}
				}else{
					t_item.p_GetMButton(310,false).p_Locked2(true);
					t_item.p_GetMLabel(310,true).p_Color2(13882323);
					t_item.p_GetMImage(320,true).p_Visible(false);
				}
			}
		}
		return 0;
	}
	/**
	 * Back closes with the video offer allowed and reports the event as consumed by returning
	 * true.
	 */
	public boolean p_OnBack(){
		c_EventManager.m_CallEvent3(10006,0);
		p_Close2(true);
		return true;
	}
	/**
	 * Balances the increment in the constructor so m_IsOpen goes false once the last dialog is
	 * destroyed.
	 */
	public int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public int p_OnEvent(int t_id,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		switch(t_id){
		case 10022:
			p_OnBack();
			break;
		// Clearing m_showRewardedAdDialog first means p_Close2 will not open the video offer for
		// this close.
		case 10074:
			m_showRewardedAdDialog=false;
			p_OnBack();
			break;
		}
		return 0;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		// Tag 30 is the red close button.
		if(t_id==30){
			c_EventManager.m_CallEvent3(10006,0);
			p_Close2(true);
		}else{
			// Buying shows the dimming overlay (500) and spinner, remembers the product and
			// disables touch; the store call itself is made by p_OnUpdate2 after m_buyTimer runs
			// out.
			if(t_id==260){
				c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
				p_GetMImage(510,true).p_Visible(true);
				int t_listIndex=t_data2.p_GetInt3();
				c_AppStoreProduct t_spro=this.m_products.p_Get8(t_listIndex);
				m_buyProduct=t_spro;
				m_buyTimer=0.25f;
				p_SetTouchable(false);
			}else{
				if(t_id==261){
					c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
					p_GetMImage(510,true).p_Visible(true);
					m_buyProduct=this.m_offerProduct;
					m_buyTimer=0.25f;
					p_SetTouchable(false);
				}else{
					// Plays the rewarded ad directly; the button stays locked via p_ListSetupItem
					// until an ad is ready.
					if(t_id==310){
						c_AppAds.m_ShowRewardedAd("storeFreeCoins",false);
					}else{
						// Restore follows the same overlay-and-delay pattern, with p_OnUpdate2
						// calling c_Store.m_GetOwnedProducts once m_restoreTimer expires.
						if(t_id==360){
							c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
							p_GetMImage(510,true).p_Visible(true);
							m_restoreTimer=0.25f;
							p_SetTouchable(false);
						}
					}
				}
			}
		}
		return 0;
	}
	public int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	/**
	 * Store callback after a purchase attempt; the overlay and spinner are always cleared and
	 * touch restored, but only result 0 awards coins and closes.
	 */
	public int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
		if(m_done){
			return 0;
		}
		// Guards against a callback arriving after the scene node is gone.
		if(p_SceneNode()==null){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(p_GetMImage(510,true)!=null){
			p_GetMImage(510,true).p_Visible(false);
		}
		p_SetTouchable(true);
		if(t_result==0){
			c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
			c_EventManager.m_CallEvent3(10006,m_buyProduct.p_Count());
			c_IconBar.m_CoinsAdded(m_buyProduct.p_Count(),.0f,.0f,.0f,.0f,false,.0f);
			// Setting item 85 makes later dialogs fetch the rewarded ad only on accepting the
			// video offer, instead of as soon as ads are ready.
			c_AppData.m_SetItem(85,1);
			c_Account.m_SetLastPurchase(m_buyProduct.m_Sku);
			// Closes without the video offer, since the user just paid.
			p_Close2(false);
		}
		return 0;
	}
	/**
	 * Store callback after restoring purchases; whatever t_result is, products and list are
	 * rebuilt so restored items are reflected.
	 */
	public int p_OnStoreGetOwnedProductsComplete(int t_result,c_StoreProduct[] t_products){
		if(m_done){
			return 0;
		}
		if(p_SceneNode()==null){
			return 0;
		}
		if(p_GetMRectangle(500,false)!=null){
			c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
		}
		if(p_GetMImage(510,true)!=null){
			p_GetMImage(510,true).p_Visible(false);
		}
		p_SetTouchable(true);
		p_SetupProducts();
		p_SetupList();
		return 0;
	}
	/**
	 * Per-frame driver: finishes teardown, starts the deferred ad fetch, polls for products and
	 * fires the delayed purchase and restore calls.
	 */
	public int p_OnUpdate2(float t_dt){
		if(m_done){
			// Teardown waits until the background fade started in p_Close2 has finished.
			if(m_dialogBg.p_HasActions(0,true)==false){
				if(m_showingVideoOffer==false){
					c_IconBar.m_ResetCoinsZOrder();
					c_IconBar.m_CoinIconTouchable(false);
				}
				p_KillScene();
			}
			return 0;
		}
		// Fetch is issued once, on the first frame the ad system reports ready.
		if(m_fetchRewardedAdOnReady){
			if(c_AppAds.m_GetReady()){
				m_fetchRewardedAdOnReady=false;
				c_AppAds.m_FetchRewardedAd(false);
			}
		}
		if(m_starting){
			if(m_dialog.p_HasActions(0,true)==false){
				m_starting=false;
			}
		}
		// When the store goes idle without products, the first idle frame arms a 10 s timer; when
		// it reaches 0 the products are queried again, the store goes busy, and the next idle
		// frame re-arms the timer.
		if(m_gettingProducts){
			if(m_gettingProducts && c_Store.m_IsBusy()==false){
				if(c_Store.m_HaveProducts()){
					m_gettingProducts=false;
				}else{
					if(m_productsTimer>0.0f){
						m_productsTimer-=t_dt;
						if(m_productsTimer<=0.0f){
							c_Store.m_QueryProducts();
						}
					}else{
						m_productsTimer=10.0f;
					}
				}
			}
			// Panel heights depend on the product count, so instead of filling this dialog a new
			// one is built without animation and this one is killed.
			if(m_gettingProducts==false){
				c_IconBar.m_ResetCoinsZOrder();
				c_IconBar.m_CoinIconTouchable(false);
				// Adding item 0 back rebuilds the caller's total, so the new constructor arrives
				// at the same m_neededCoins as long as item 0 has not changed.
				new c_SceneStoreDialog().m_SceneStoreDialog_new(m_neededCoins+c_AppData.m_GetItem(0),false);
				m_done=true;
				p_KillScene();
				return 0;
			}
		}
		if(m_buyTimer>0.0f){
			m_buyTimer-=t_dt;
			if(m_buyTimer<=0.0f){
				m_buyTimer=0.0f;
				if(m_buyProduct!=null){
					// This scene is the listener, so the result arrives in
					// p_OnStoreBuyProductComplete.
					c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
					// If the store is not busy right after the call, the overlay and spinner are
					// faded out and touch restored here rather than in the callback.
					if(c_Store.m_IsBusy()==false){
						p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
						p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
						p_SetTouchable(true);
					}
				}
			}
		}
		if(m_restoreTimer>0.0f){
			m_restoreTimer-=t_dt;
			if(m_restoreTimer<=0.0f){
				m_restoreTimer=0.0f;
				c_Store.m_GetOwnedProducts(this);
			}
		}
		return 0;
	}
	/**
	 * Row order is offer row first (when an offer product exists), then one row per product, then
	 * the video row when free coins are shown.
	 */
	public int p_SetupList(){
		c_ListNode t_list=p_GetMList(100,true);
		t_list.p_NonMoveable(true);
		t_list.p_ClearMItems();
		if(m_offerProduct!=null){
			t_list.p_InsertMItems(370,1,-1);
		}
		t_list.p_InsertMItems(110,this.m_products.p_Length(),-1);
		if(m_showFreeCoins){
			t_list.p_InsertMItems(300,1,-1);
		}
		t_list.p_Reload(false);
		return 0;
	}
	/**
	 * Builds the dialog's panel tree: background, sized dialog frame, title, close button, and the
	 * list with its row templates (tags 110, 370, 300, 350), plus the purchase overlay and
	 * spinner.
	 */
	public int p_SetupPanels(){
		c_Panel t_mainPanel=p_PortraitPanel();
		// Example: 5 products with an offer SKU and free coins give 500 + 120 + 100 = 720 list
		// height and 810 dialog height, plus 50 more when coins are needed; 2 products are raised
		// to the 300 minimum first.
		float t_menuHeight=((float)((this.m_products.p_Length()))*100.0f);
		if(t_menuHeight<300.0f){
			t_menuHeight=300.0f;
		}
		if(m_offerSku.length()!=0){
			t_menuHeight+=120.0f;
		}
		if(m_showFreeCoins){
			t_menuHeight+=100.0f;
		}
		float t_dialogHeight=t_menuHeight+90.0f;
		float t_titleBonus=0.0f;
		if(m_neededCoins!=0){
			t_dialogHeight+=50.0f;
			t_titleBonus=25.0f;
		}
		c_Panel t_bg=c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_bg.p_Alpha2(0.6f);
		t_bg.p_Visible(false);
		c_Panel t_dialogPlaceholder=c_Panel.m_AddMNodePanel(t_mainPanel,0.0f,0.0f,564.0f,t_dialogHeight,126,20);
		t_dialogPlaceholder.p_Visible(false);
		t_dialogPlaceholder.p_Anchor(0.5f,0.5f);
		// Three sliced layers (base, overlay, outline) at local z -3, -2 and -1 sit behind the
		// dialog content in that order.
		c_Panel t_shadow=c_Panel.m_AddMSlicedImagePanel(t_dialogPlaceholder,0.0f,0.0f,564.0f,t_dialogHeight,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_shadow.p_LocalZ(-3);
		t_shadow=c_Panel.m_AddMSlicedImagePanel(t_dialogPlaceholder,0.0f,0.0f,564.0f,t_dialogHeight,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_shadow.p_LocalZ(-2);
		t_shadow=c_Panel.m_AddMSlicedImagePanel(t_dialogPlaceholder,0.0f,0.0f,564.0f,t_dialogHeight,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_shadow.p_LocalZ(-1);
		c_Panel t_buttonpanel=c_Panel.m_AddMButtonPanel(t_dialogPlaceholder,5.0f,5.0f,60.0f,60.0f,1266,30,"redx","click",false,.5f,false);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dialogPlaceholder,0.0f,8.0f,400.0f,56.0f,26,40,"SHOP","hdr",56.0f,16777215,0,0,false,false);
		if(m_neededCoins!=0){
			c_Panel.m_AddMLabelPanel(t_dialogPlaceholder,0.0f,74.0f,500.0f,32.0f,250,50,"You need "+c_Util.m_GetNumCommaString(m_neededCoins)+" more coins!","hdr",30.0f,16777215,0,0,false,false);
		}
		// The list is pushed down by t_titleBonus (25) when the "need more coins" line is present.
		c_Panel t_listpanel=c_Panel.m_AddMListPanel(t_dialogPlaceholder,0.0f,25.0f+t_titleBonus,564.0f,t_menuHeight,30,100,false);
		c_Panel t_item=c_Panel.m_AddMItemPanel(t_listpanel,0.0f,0.0f,564.0f,100.0f,64,110);
		t_bg=c_Panel.m_AddMRectanglePanel(t_item,0.0f,0.0f,564.0f,100.0f,0,110,0);
		t_bg.p_Alpha2(.0f);
		c_Panel t_np=c_Panel.m_AddMNodePanel(t_item,0.0f,0.0f,564.0f,100.0f,126,110);
		c_Panel t_label=c_Panel.m_AddMLabelPanel(t_np,140.0f,1.0f,300.0f,36.0f,14,200,"","hdr",36.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np,140.0f,2.0f,110.0f,40.0f,14,210,"","hdr",40.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np,140.0f,34.0f,110.0f,20.0f,14,235,"","hdr",20.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np,140.0f,-17.0f,110.0f,40.0f,14,220,"","hdr",40.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np,187.0f,21.0f,115.0f,26.0f,14,230,"","hdr",26.0f,16766720,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		c_Panel t_img=c_Panel.m_AddMImagePanel(t_np,30.0f,0.0f,100.0f,100.0f,8,240,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		t_img=c_Panel.m_AddMImagePanel(t_np,30.0f,0.0f,100.0f,100.0f,8,245,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		c_Panel t_badge=c_Panel.m_AddMImagePanel(t_np,260.0f,0.0f,80.0f,80.0f,8,250,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
		t_badge.p_Rotation(15.0f);
		t_badge.p_Visible(false);
		t_badge.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_badge,0.0f,-11.0f,80.0f,26.0f,30,250,"","hdr",26.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_badge,-1.0f,9.0f,80.0f,18.0f,30,251,"","hdr",18.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		// Buy button and its price label share tag 260, which is how p_ListSetupItem finds both
		// and p_OnNodeAction recognises the tap.
		t_buttonpanel=c_Panel.m_AddMButtonPanel(t_np,20.0f,0.0f,160.0f,80.0f,22,260,"button_blue","click",false,.0f,true);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_buttonpanel,0.0f,0.0f,160.0f,80.0f,30,260,"","hdr",32.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		// The offer row template is 120 tall, matching the extra 120 added to the menu height for
		// an offer.
		c_Panel t_ip=c_Panel.m_AddMItemPanel(t_listpanel,0.0f,0.0f,564.0f,120.0f,64,370);
		c_Panel t_si=c_Panel.m_AddMSlicedImagePanel(t_ip,0.0f,0.0f,614.0f,120.0f,26,110,"set_banner",1,0.5f,0.5f,1.0f,1.0f,16777215);
		t_si.p_Color2(15474619);
		t_si.p_Anchor(0.5f,0.5f);
		c_Panel t_np2=c_Panel.m_AddMNodePanel(t_ip,0.0f,0.0f,564.0f,100.0f,126,199);
		t_label=c_Panel.m_AddMLabelPanel(t_np2,140.0f,-23.0f,300.0f,36.0f,14,200,"","hdr",36.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np2,140.0f,-22.0f,110.0f,40.0f,14,210,"","hdr",40.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np2,144.0f,18.0f,110.0f,34.0f,14,220,"","hdr",34.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		// Two strike-through bars of different widths over the bonus label; both start hidden and
		// p_ListSetupItem shows one.
		c_Panel t_rect=c_Panel.m_AddMRectanglePanel(t_label,-4.0f,0.0f,73.0f,8.0f,14,211,0);
		t_rect.p_Anchor(0.5f,0.5f);
		t_rect.p_Rotation(10.0f);
		t_rect.p_Alpha2(0.15f);
		t_rect.p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_rect,0.0f,0.0f,69.0f,4.0f,30,211,14540253);
		t_rect=c_Panel.m_AddMRectanglePanel(t_label,-5.0f,0.0f,93.0f,8.0f,14,212,0);
		t_rect.p_Anchor(0.5f,0.5f);
		t_rect.p_Rotation(7.0f);
		t_rect.p_Alpha2(0.15f);
		t_rect.p_Visible(false);
		c_Panel.m_AddMRectanglePanel(t_rect,0.0f,0.0f,89.0f,4.0f,30,212,14540253);
		t_label=c_Panel.m_AddMLabelPanel(t_np2,135.0f,19.0f,115.0f,34.0f,14,230,"","hdr",34.0f,16777215,0,1,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_img=c_Panel.m_AddMImagePanel(t_np2,211.0f,16.0f,85.0f,85.0f,14,230,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		t_img=c_Panel.m_AddMImagePanel(t_np2,30.0f,-2.0f,100.0f,100.0f,8,240,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		t_img=c_Panel.m_AddMImagePanel(t_np2,30.0f,0.0f,100.0f,100.0f,8,245,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_np2,260.0f,38.0f,80.0f,20.0f,14,235,"","hdr",20.0f,3426654,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_badge=c_Panel.m_AddMImagePanel(t_np2,260.0f,0.0f,80.0f,80.0f,8,250,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
		t_badge.p_Rotation(15.0f);
		t_badge.p_Visible(false);
		t_badge.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_badge,0.0f,-9.0f,80.0f,22.0f,30,250,"","hdr",22.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_badge,-1.0f,13.0f,80.0f,22.0f,30,251,"","hdr",22.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_buttonpanel=c_Panel.m_AddMButtonPanel(t_np2,20.0f,0.0f,160.0f,80.0f,22,261,"button_blue","click",false,.0f,true);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_buttonpanel,0.0f,0.0f,160.0f,80.0f,30,261,"","hdr",32.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		// Vertical strip on the offer row with four letter labels spelling "SALE".
		c_Panel t_save=c_Panel.m_AddMRectanglePanel(t_np2,-24.0f,-8.0f,35.0f,113.0f,650,270,16763648);
		c_Panel.m_AddMLabelPanel(t_save,-2.0f,7.0f,35.0f,26.0f,24,271,"S","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_save,-1.0f,32.0f,35.0f,26.0f,24,272,"A","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_save,-2.0f,57.0f,35.0f,26.0f,24,273,"L","hdr",26.0f,0,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_save,-2.0f,82.0f,35.0f,26.0f,24,274,"E","hdr",26.0f,0,0,0,false,false);
		c_Panel t_vid=c_Panel.m_AddMItemPanel(t_listpanel,0.0f,0.0f,564.0f,100.0f,64,300);
		t_rect=c_Panel.m_AddMRectanglePanel(t_vid,0.0f,0.0f,564.0f,100.0f,0,300,0);
		t_rect.p_Alpha2(0.0f);
		t_rect.p_Anchor(0.5f,0.5f);
		c_Panel t_ads=c_Panel.m_AddMButtonPanel(t_vid,0.0f,2.0f,460.0f,100.0f,126,310,"button_blue","click",false,.0f,true);
		t_ads.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_ads,0.0f,0.0f,460.0f,100.0f,30,310,"WATCH A VIDEO FOR FREE \u00a2","hdr",32.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		t_img=c_Panel.m_AddMImagePanel(t_ads,0.0f,0.0f,60.0f,60.0f,30,320,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		t_img.p_Anchor(0.5f,0.5f);
		c_Panel t_restore=c_Panel.m_AddMItemPanel(t_listpanel,0.0f,0.0f,564.0f,100.0f,64,350);
		t_rect=c_Panel.m_AddMRectanglePanel(t_restore,0.0f,0.0f,564.0f,100.0f,0,350,0);
		t_rect.p_Alpha2(0.0f);
		t_rect.p_Anchor(0.5f,0.5f);
		t_buttonpanel=c_Panel.m_AddMButtonPanel(t_restore,0.0f,2.0f,420.0f,100.0f,126,360,"button_blue","click",false,.0f,true);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_buttonpanel.p_Anchor(0.5f,0.5f);
		t_label=c_Panel.m_AddMLabelPanel(t_buttonpanel,0.0f,0.0f,420.0f,100.0f,30,360,"RESTORE PURCHASES","hdr",32.0f,16777215,0,0,false,false);
		t_label.p_Anchor(0.5f,0.5f);
		// Overlay (500) and spinner (510) are shown while a purchase or restore is pending and
		// while products are loading.
		c_Panel t_rrect=c_Panel.m_AddMRectanglePanel(t_mainPanel,0.0f,0.0f,640.0f,960.0f,0,500,0);
		t_rrect.p_Alpha2(0.3f);
		t_rrect.p_Visible(false);
		c_Panel t_imgGetting=c_Panel.m_AddMImagePanel(t_mainPanel,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		t_imgGetting.p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Reads the featured offer, then rebuilds m_products from valid, non-special category 0
	 * products, optionally followed by a single category 3 product.
	 */
	public int p_SetupProducts(){
		m_offerSku=c_AppData.m_GetOfferProductID();
		m_offerProduct=c_AppStore.m_GetProduct2(m_offerSku);
		this.m_products.p_Clear();
		int t_numProducts=c_AppStore.m_GetNumProducts(0);
		for(int t_i=0;t_i<t_numProducts;t_i=t_i+1){
			int t_category=0;
			c_AppStoreProduct t_spro=c_AppStore.m_GetProduct(t_category,t_i);
			if(t_spro!=null && t_spro.p_Valid()){
				if(t_spro.m_Special==false){
					// With item 58 nonzero each product is inserted at the front, so the list ends
					// up in reverse store order.
					if(c_AppData.m_GetItem(58)!=0){
						this.m_products.p_Insert8(0,t_spro);
					}else{
						this.m_products.p_Push367(t_spro);
					}
				}
			}
		}
		// The category 3 product is only considered when ads are not already removed and no coins
		// are needed; its loop reuses the category 0 count as its bound.
		if(c_AppData.m_GetNoAds()==false && m_neededCoins==0){
			int t_category2=3;
			for(int t_i2=0;t_i2<t_numProducts;t_i2=t_i2+1){
				c_AppStoreProduct t_spro2=c_AppStore.m_GetProduct(t_category2,t_i2);
				if(t_spro2!=null && t_spro2.p_Valid()){
					if(t_spro2.m_Special==false){
						// It goes at the end when item 59 is 0 and no ad-removal offer is
						// featured, otherwise at the front; the break keeps it to at most one.
						if(c_AppData.m_GetItem(59)==0 && (m_offerProduct==null || m_offerSku.indexOf("removeads")==-1)){
							this.m_products.p_Push367(t_spro2);
							break;
						}else{
							this.m_products.p_Insert8(0,t_spro2);
							break;
						}
					}
				}
			}
		}
		return 0;
	}
}
