/*
 * Shows an in-game store as a modal foreground scene. It lists purchasable products grouped by
 * kind, each with its price, rewards and optional countdown, and sends a purchase request when the
 * player taps a row. Construction checks connectivity, makes sure the store has products (querying
 * if needed), sorts products into per-kind stacks, builds the panel layout and fills a scrolling
 * list whose item indexes map straight onto those stacks. Each frame, p_OnUpdate2 waits for a
 * pending product query and then replaces itself with a fresh dialog, fires the delayed buy
 * request, and ticks offer countdowns. Store callbacks restore touch input, then either close the
 * dialog or rebuild the list, and the static m_dialogOpen counter records how many dialogs are
 * live.
 */
package com.solvelix.wordflowers;

/**
 * Implements both store listener interfaces so that it can pass itself to c_Store.m_BuyProduct2
 * and receive purchase and owned-product results. Most state is set in m_SceneStoreV2Dialog_new,
 * not in the Java constructor.
 */
class c_SceneStoreV2Dialog extends c_AppScene implements c_IOnStoreBuyProductComplete, c_IOnStoreGetOwnedProductsComplete{
    /**
     * List node tagged 50. It is looked up after p_AutoGenScene has built the nodes, and
     * p_UpdatePositioning moves and sizes it.
     */
    c_ListNode m_list;
    /**
     * Store group 1 products with two or more nonzero reward kinds, kept in ascending m_Order by
     * p_AddProduct. Index i here is the index of list item i with tag 60, which is what lets
     * p_SetupItem, p_OnNodeAction and p_UpdateOfferTimer address a product by its row index.
     */
    c_EnStack135 m_offerProducts;
    /**
     * Store group 2 products with two or more nonzero reward kinds, sorted by m_Order; list tag 61
     * rows index into it.
     */
    c_EnStack135 m_bundleProducts;
    /**
     * Product 0 of store group 4, assigned only when the piggy bank is both active and buyable;
     * p_SetupList adds one tag 63 row when it is non-null.
     */
    c_AppStoreProduct m_piggybankProduct;
    /**
     * Product 0 of store group 3, kept only when it exists and is valid; a non-null value adds one
     * tag 64 row.
     */
    c_AppStoreProduct m_removeAdsProduct;
    /**
     * Valid, non-special store group 0 products whose SKU does not start with "removeads", sorted
     * by m_Order; tag 62 rows index into it.
     */
    c_EnStack135 m_coinProducts;
    /**
     * Store group 1 products with at most one nonzero reward kind, sorted by m_Order; tag 65 rows
     * index into it.
     */
    c_EnStack135 m_offerProductsSmall;
    /**
     * Store group 2 products with at most one nonzero reward kind, sorted by m_Order; tag 66 rows
     * index into it.
     */
    c_EnStack135 m_bundleProductsSmall;
    /**
     * Piggy bank coin count read once at construction when the piggy bank is enabled. It replaces
     * the product's own coin count on the piggy bank row and is reported in the purchase analytics
     * and event.
     */
    int m_piggyBankCoins;
    /**
     * True while this dialog holds the banner ad hidden. Every place that shows the banner again
     * also clears this flag, so p_Close2, p_OnUpdate2 and p_OnDestroy restore it at most once
     * between them.
     */
    boolean m_hidBannerAd;
    /**
     * Set once closing has started. After that, events, node actions and store callbacks are
     * ignored, and p_OnUpdate2 only waits for the background fade to finish before removing the
     * scene.
     */
    boolean m_done;
    c_BaseNode m_dialogBg;
    /**
     * True when the store was still busy right after construction. In that case the list is not
     * built, the spinner is shown, and p_OnUpdate2 polls the store until products arrive.
     */
    boolean m_gettingProducts;
    /**
     * Countdown in seconds before products are queried again, used only while the store is idle
     * but still has no products. Zero means no retry is scheduled yet.
     */
    float m_productsTimer;
    /**
     * Value passed to both c_IconBar.m_Show and c_IconBar.m_Hide, so the icons hidden on close are
     * the same ones shown on open.
     */
    int m_iconsVisible;
    /**
     * How many more coins are required: the requested amount minus app data item 0, never below
     * zero. A nonzero value adds the "You need N more coins!" header and makes the header row
     * taller.
     */
    int m_neededCoins;
    /**
     * Read from app data item 29 at construction; when set, a rewarded ad fetch is scheduled and
     * no follow-up offer dialog is armed.
     */
    boolean m_showFreeCoins;
    /**
     * Requests one rewarded ad fetch as soon as c_AppAds reports ready; p_OnUpdate2 clears it
     * after the fetch.
     */
    boolean m_fetchRewardedAdOnReady;
    /**
     * Allows p_Close2 to open a follow-up offer dialog when closing through back or close. Event
     * 10074 clears it before closing.
     */
    boolean m_showRewardedAdDialog;
    /**
     * Alternative to fetch-on-ready, chosen when app data item 85 is nonzero. It lets p_Close2
     * open the follow-up dialog even when no rewarded ad is ready or being fetched.
     */
    boolean m_fetchRewardedAdOnAccept;
    /**
     * Dialog content node tagged 20; it is bloop-animated in on open and shrunk and faded out on
     * close.
     */
    c_BaseNode m_dialog;
    /**
     * Seconds left before the tapped product's buy request is sent. p_OnNodeAction sets it to
     * 0.25, and p_OnUpdate2 counts it down and sends the request when it reaches zero.
     */
    float m_buyTimer;
    /**
     * Product chosen by the last tap; p_OnStoreBuyProductComplete reads its SKU, type and count
     * once the purchase result arrives.
     */
    c_AppStoreProduct m_buyProduct;
    /**
     * Set when p_Close2 opens a follow-up offer dialog.
     */
    boolean m_showingEarnedCoinOffers;
    /**
     * Gives every field a default only. A usable dialog needs m_SceneStoreV2Dialog_new called on
     * the result, which is the pattern the callers in this file follow.
     */
    public c_SceneStoreV2Dialog() {
        super();
        this.m_list = null;
        // The stacks are created empty here so that p_SetupProducts can clear and refill them on
        // every rebuild without allocating.
        this.m_offerProducts = (new c_EnStack135()).m_EnStack_new();
        this.m_bundleProducts = (new c_EnStack135()).m_EnStack_new();
        this.m_piggybankProduct = null;
        this.m_removeAdsProduct = null;
        this.m_coinProducts = (new c_EnStack135()).m_EnStack_new();
        this.m_offerProductsSmall = (new c_EnStack135()).m_EnStack_new();
        this.m_bundleProductsSmall = (new c_EnStack135()).m_EnStack_new();
        this.m_piggyBankCoins = 0;
        this.m_hidBannerAd = false;
        this.m_done = false;
        this.m_dialogBg = null;
        this.m_gettingProducts = false;
        this.m_productsTimer = 0.0f;
        this.m_iconsVisible = 0;
        this.m_neededCoins = 0;
        this.m_showFreeCoins = false;
        this.m_fetchRewardedAdOnReady = false;
        this.m_showRewardedAdDialog = false;
        this.m_fetchRewardedAdOnAccept = false;
        this.m_dialog = null;
        this.m_buyTimer = 0.0f;
        this.m_buyProduct = null;
        this.m_showingEarnedCoinOffers = false;
    }
    /**
     * Builds and shows the dialog and returns this. The order matters: the shortfall is computed
     * before p_SetupPanels reads it, products and piggy coins are set before p_SetupList fills
     * rows, and node lookups by tag work only after p_AutoGenScene. If the device is offline it
     * returns early, after showing a message and killing the scene.
     */
    public final c_SceneStoreV2Dialog m_SceneStoreV2Dialog_new(int t_neededCoins,boolean t_bgSource,String t_fixedBackground) {
        super.m_AppScene_new("store_dialog2");
        // Example: a request of 500 with item 0 at 300 gives 200; with item 0 at 800 the result is
        // -300, which is clamped to 0, so no shortfall header appears.
        this.m_neededCoins = t_neededCoins - c_AppData.m_GetItem(0);
        if(this.m_neededCoins < 0) {
            this.m_neededCoins = 0;
        }
        // Free-coins mode only schedules a fetch on ready. Otherwise nothing is armed when the
        // earned-coin-offers button is shown or item 30 is 0; in every other case the follow-up
        // dialog is armed, fetching on accept when item 85 is nonzero and on ready when it is 0.
        this.m_showFreeCoins = c_AppData.m_GetItem(29)==1;
        if(!this.m_showFreeCoins) {
            if(c_AppData.m_GetShowEarnedCoinOffersButton() || c_AppData.m_GetItem(30)==0) {
            } else {
                this.m_showRewardedAdDialog = true;
                // A completed purchase sets item 85 to 1 in p_OnStoreBuyProductComplete, so
                // dialogs opened after that take the fetch-on-accept path here.
                if(c_AppData.m_GetItem(85)!=0) {
                    this.m_fetchRewardedAdOnAccept = true;
                } else {
                    this.m_fetchRewardedAdOnReady = true;
                }
            }
        } else {
            this.m_fetchRewardedAdOnReady = true;
        }
        // When offline, a one-button notice is shown and the scene is killed at once. Event 10006
        // fires with 0, the same call p_OnBack makes, and the method returns before the banner is
        // hidden or m_dialogOpen is incremented.
        if(!c_Reachability.m_IsOnline()) {
            new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1,-1,-1);
            this.m_done = true;
            c_EngineApp.m_KillScene(this);
            c_EventManager.m_CallEvent3(10006,0);
            return this;
        }
        // A query starts only when the store has no products. m_gettingProducts then reflects
        // whether the store is busy immediately afterwards, so products that are already cached,
        // with the store idle, are set up right away.
        if(!c_Store.m_HaveProducts()) {
            c_Store.m_QueryProducts();
        }
        this.m_gettingProducts = c_Store.m_IsBusy();
        c_AppAds.m_HideBannerAd(true);
        this.m_hidBannerAd = true;
        // Products are grouped only when no query is pending; otherwise p_OnUpdate2 handles them
        // by opening a replacement dialog once the store finishes.
        if(!this.m_gettingProducts) {
            p_SetupProducts();
        }
        c_SoundManager.m_PreloadSound("piggybank_purchase",0,false);
        // The coin count is captured once here, so the piggy bank row and the purchase analytics
        // use the value from when the dialog opened.
        if(c_PiggyBank.m_IsEnabled()) {
            this.m_piggyBankCoins = c_PiggyBank.m_GetNumCoins();
        }
        // p_SetupPanels only describes the layout; p_AutoGenScene creates the nodes, and every
        // p_GetM* lookup below depends on that.
        p_SetupPanels();
        p_AutoGenScene();
        // An empty t_fixedBackground falls back to the daily splash screen's background image.
        if(t_fixedBackground.length()!=0) {
            p_GetMImage(10,false).p_ImageName2(t_fixedBackground);
        } else {
            p_GetMImage(10,false).p_ImageName2(c_GameData.m_GetDailySplashScreen().m_BgImage);
        }
        c_SoundManager.m_PreloadSound("purchase_complete",0,false);
        this.m_dialogBg=p_GetMImage(10,true);
        this.m_dialog=p_GetMNode(20,true);
        this.m_list=p_GetMList(50,true);
        // This adds 8 to the icon value; p_Close2 and the replacement path in p_OnUpdate2 hide the
        // same value again.
        this.m_iconsVisible+=8;
        c_IconBar.m_Show(this.m_iconsVisible,true);
        // The spinner is animated here but stays hidden, as p_SetupPanels created it, until a
        // pending query or a buy request makes it visible.
        p_GetMImage(510,true).p_Spinner(1.0f);
        this.m_dialogBg.p_FadeIn(0.25f,false);
        c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
        p_UpdatePositioning();
        // While products are still loading, only the spinner is shown and the list stays empty.
        // The dialog that p_OnUpdate2 opens later builds the list.
        if(this.m_gettingProducts) {
            p_GetMImage(510,true).p_Visible(true);
        } else {
            p_SetupList();
        }
        // The ids 22222 to 22224 match the base, overlay and pressed images that p_SetupPanels
        // placed on the close button, so the same color scheme applies to the dialog and to that
        // button.
        c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226);
        c_AppColorAction.m_Setup2(p_GetMButton(600,true),22222,22223,22224,22226);
        c_EngineApp.m_AddForegroundScene(this);
        // Incremented once per successfully opened dialog and decremented in p_OnDestroy; m_IsOpen
        // is true while the count is above zero.
        c_SceneStoreV2Dialog.m_dialogOpen+=1;
        // The icon bar and coin display are raised to this scene's z order and made touchable;
        // p_Close2 and the replacement path reset all three.
        c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
        c_IconBar.m_SetZOrder(p_GetSceneZOrder());
        c_IconBar.m_IconsTouchable(true);
        // Each watched event is routed to p_OnEvent, which closes the dialog.
        p_EventWatcher().p_WatchEvent(10022);
        p_EventWatcher().p_WatchEvent(10140);
        p_EventWatcher().p_WatchEvent(10003);
        p_EventWatcher().p_WatchEvent(10074);
        return this;
    }
    /**
     * Keeps t_stack sorted ascending by m_Order: t_prod is inserted before the first element whose
     * order is greater than or equal to its own, or appended when none is. Example: orders [1,3,5]
     * plus a new 3 become [1,3new,3,5], and a new 7 is pushed to the end. An empty stack skips the
     * loop and pushes directly. The return value is always 0.
     */
    public final int p_AddProduct(c_AppStoreProduct t_prod,c_EnStack135 t_stack) {
        if(!t_stack.p_IsEmpty()) {
            for(int t_i=0;t_i<t_stack.p_Length();t_i=t_i+1){
                c_AppStoreProduct t_next=t_stack.p_Get8(t_i);
                if(t_prod.m_Order<=t_next.m_Order) {
                    t_stack.p_Insert8(t_i,t_prod);
                    return 0;
                }
                // Reached only when the last element has a smaller order; leaving the loop here
                // lets the push below append t_prod.
                if(t_i==t_stack.p_Length()-1 && t_prod.m_Order>t_next.m_Order) {
                    break;
                }
            }
        }
        t_stack.p_Push367(t_prod);
        return 0;
    }
    /**
     * Starts the close animation and hands back the shared UI; m_done makes any repeat call do
     * nothing. The scene itself is removed later by p_OnUpdate2, once the 0.25 second background
     * fade has no actions left. Back and close paths pass true to allow a follow-up offer dialog;
     * a completed purchase passes false.
     */
    public final int p_Close2(boolean t_showRewardedAd) {
        if(!this.m_done) {
            this.m_done = true;
            // The spinner is hidden in case the dialog closes while a query or a buy is in
            // progress.
            if(p_GetMImage(510,true)!=null) {
                p_GetMImage(510,true).p_Visible(false);
            }
            this.m_dialog.p_ShrinkOut(0.25f,0);
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            c_IconBar.m_Hide(this.m_iconsVisible,true);
            // The banner is restored only if this dialog still holds it hidden; clearing the flag
            // stops p_OnDestroy from doing it a second time.
            if(this.m_hidBannerAd) {
                c_AppAds.m_HideBannerAd(false);
                this.m_hidBannerAd = false;
            }
            c_IconBar.m_ResetZOrder();
            c_IconBar.m_ResetCoinsZOrder();
            c_IconBar.m_IconsTouchable(false);
            // A follow-up needs the caller's permission, the armed flag, and either a rewarded ad
            // that is ready or being fetched, or the fetch-on-accept mode. In single-offer mode
            // the video offer opens only while item 110 is below item 9; otherwise the earned-coin
            // offers dialog opens.
            if(t_showRewardedAd && this.m_showRewardedAdDialog && (c_AppAds.m_GetRewardedAdReady() || c_AppAds.m_GetRewardedAdFetching() || this.m_fetchRewardedAdOnAccept)) {
                this.m_showingEarnedCoinOffers = true;
                if(c_AppData.m_GetShowSingleOffer()) {
                    if(c_AppData.m_GetItem(110)<c_AppData.m_GetItem(9)) {
                        new c_SceneVideoOfferDialog().m_SceneVideoOfferDialog_new();
                    }
                } else {
                    new c_SceneEarnedCoinOffersDialog().m_SceneEarnedCoinOffersDialog_new();
                }
            }
        }
        return 0;
    }
    @Override
    public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle) {
        if(!t_recycle) {
            String t_type="";
            if(t_tag==60) {
                t_type="offer";
            } else if(t_tag==61) {
                t_type="bundle";
            } else if(t_tag==62) {
                t_type="coins";
            } else if(t_tag==63) {
                t_type="piggybank";
            } else if(t_tag==64) {
                t_type="removeads";
            } else if(t_tag==65) {
                t_type="offersmall";
            } else if(t_tag==66) {
                t_type="bundlesmall";
            }
            p_SetupItem(t_item,t_index,t_type);
        }
        return 0;
    }
    @Override
    public final boolean p_OnBack() {
        c_EventManager.m_CallEvent3(10006,0);
        p_Close2(true);
        return true;
    }
    @Override
    public final int p_OnDestroy() {
        c_SceneStoreV2Dialog.m_dialogOpen-=1;
        if(this.m_hidBannerAd) {
            c_AppAds.m_HideBannerAd(false);
            this.m_hidBannerAd = false;
        }
        return 0;
    }
    @Override
    public final int p_OnEvent(int t_event,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3) {
        if(this.m_done) {
            return 0;
        }
        if(t_event==10022 || t_event==10003 || t_event==10140) {
            p_OnBack();
        } else if(t_event==10074) {
            this.m_showRewardedAdDialog = false;
            p_OnBack();
        }
        return 0;
    }
    @Override
    public final int p_OnNodeAction(int t_node,c_EventData t_data1,c_EventData t_data2) {
        if(this.m_done) {
            return 0;
        }
        if(t_node==600) {
            p_OnBack();
        } else if(t_node==200 || t_node==201) {
            c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
            p_GetMImage(510,true).p_Visible(true);
            // The string and integer stored on the button by p_SetupItem; the integer indexes the
            // stack that matches the string. The piggybank and removeads types ignore it.
            String t_2=t_data2.p_GetString3();
            int t_3=t_data2.p_GetInt3();
            if(t_2.compareTo("coins")==0) {
                this.m_buyProduct=this.m_coinProducts.p_Get8(t_3);
            } else if(t_2.compareTo("offer")==0) {
                this.m_buyProduct=this.m_offerProducts.p_Get8(t_3);
            } else if(t_2.compareTo("bundle")==0) {
                this.m_buyProduct=this.m_bundleProducts.p_Get8(t_3);
            } else if(t_2.compareTo("piggybank")==0) {
                this.m_buyProduct=this.m_piggybankProduct;
            } else if(t_2.compareTo("removeads")==0) {
                this.m_buyProduct=this.m_removeAdsProduct;
            } else if(t_2.compareTo("offersmall")==0) {
                this.m_buyProduct=this.m_offerProductsSmall.p_Get8(t_3);
            } else if(t_2.compareTo("bundlesmall")==0) {
                this.m_buyProduct=this.m_bundleProductsSmall.p_Get8(t_3);
            }
            // The request itself is sent from p_OnUpdate2 when this delay runs out.
            this.m_buyTimer=0.25f;
            p_SetTouchable(false);
        }
        return 0;
    }
    @Override
    public final int p_OnResize() {
        p_UpdatePositioning();
        return 0;
    }
    /**
     * Count of live dialogs, shared by every instance because it is static. It rises in
     * m_SceneStoreV2Dialog_new after the online check and falls in p_OnDestroy.
     */
    static int m_dialogOpen;
    public static boolean m_IsOpen() {
        return c_SceneStoreV2Dialog.m_dialogOpen>0;
    }
    @Override
    public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_storeProduct,String t_extra) {
        if(!this.m_done && p_SceneNode()!=null) {
            if(p_GetMRectangle(500,false)!=null) {
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
            }
            if(p_GetMImage(510,true)!=null) {
                p_GetMImage(510,true).p_Visible(false);
            }
            p_SetTouchable(true);
            if(t_result==0) {
                // A SKU containing "bank" is treated as the piggy bank purchase, and the coin
                // count captured at open is what gets reported.
                if(this.m_buyProduct.m_Sku.indexOf("bank")!=-1) {
                    c_AppAnalytics.m_OnPiggyBank("purchased",this.m_piggyBankCoins,"store");
                    c_EventManager.m_CallEvent(10013,c_EventData.m_Create4(""),c_EventData.m_Create4("piggy_bank_purchase"),c_EventData.m_Create2(this.m_piggyBankCoins));
                    c_SoundManager.m_PlaySound2("piggybank_purchase",0,1.0f,0,false,false);
                }
                c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
                c_EventManager.m_CallEvent3(10006,this.m_buyProduct.p_Count());
                c_IconBar.m_CoinsAdded(this.m_buyProduct.p_Count(),0.0f,0.0f,0.0f,0.0f,false,0.0f);
                // Setting item 85 here switches later dialogs to the fetch-on-accept path in
                // m_SceneStoreV2Dialog_new.
                c_AppData.m_SetItem(85,1);
                // The last purchase is recorded only for products of type 0.
                if(this.m_buyProduct.m_Type==0) {
                    c_Account.m_SetLastPurchase(this.m_buyProduct.m_Sku);
                }
                c_Account.m_SetRefillDeclined(false);
                p_Close2(false);
            }
        }
        return 0;
    }
    @Override
    public final int p_OnStoreGetOwnedProductsComplete(int t_result,c_StoreProduct[] t_storeProducts) {
        if(!this.m_done && p_SceneNode()!=null) {
            if(p_GetMRectangle(500,false)!=null) {
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
            }
            if(p_GetMImage(510,true)!=null) {
                p_GetMImage(510,true).p_Visible(false);
            }
            p_SetTouchable(true);
            p_SetupProducts();
            p_SetupList();
        }
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_dt) {
        if(this.m_done) {
            if(!this.m_dialogBg.p_HasActions(0,true)) {
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
            return 0;
        }
        if(this.m_gettingProducts) {
            // When the store goes idle without products, the first idle frame arms a 10 second
            // timer and later frames count it down, re-querying at zero. Example: after the
            // re-query the store is busy, so the timer stays at or below zero; if it goes idle
            // again still empty, the timer is re-armed to 10.
            if(this.m_gettingProducts && !c_Store.m_IsBusy()) {
                if(c_Store.m_HaveProducts()) {
                    this.m_gettingProducts = false;
                } else {
                    if(this.m_productsTimer>0.0f) {
                        this.m_productsTimer-=t_dt;
                        if(this.m_productsTimer<=0.0f) {
                            c_Store.m_QueryProducts();
                        }
                    } else {
                        this.m_productsTimer = 10.0f;
                    }
                }
            }
            // Once products are in, this dialog hands the banner and icon bar back and opens a new
            // dialog, which builds the full layout with the list. Adding item 0 back reproduces
            // the original request: a shortfall of 200 with item 0 at 300 passes 500, and the
            // constructor subtracts 300 again. The new dialog gets an empty background string, so
            // it uses the daily splash background.
            if(!this.m_gettingProducts) {
                if(this.m_hidBannerAd) {
                    c_AppAds.m_HideBannerAd(false);
                    this.m_hidBannerAd = false;
                }
                c_IconBar.m_Hide(this.m_iconsVisible,true);
                c_IconBar.m_ResetZOrder();
                c_IconBar.m_ResetCoinsZOrder();
                c_IconBar.m_IconsTouchable(false);
                new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(this.m_neededCoins+c_AppData.m_GetItem(0),false,"");
                this.m_done = true;
                c_EngineApp.m_RemoveForegroundScene(this,true);
                return 0;
            }
        }
        // Runs at most once, because the flag is cleared before the fetch.
        if(this.m_fetchRewardedAdOnReady && c_AppAds.m_GetReady()) {
            this.m_fetchRewardedAdOnReady = false;
            c_AppAds.m_FetchRewardedAd(false);
        }
        // When the delay runs out the buy request goes to the store with this dialog as the
        // listener. If the store is not busy right after the call, the overlay, spinner and touch
        // are restored here instead of waiting for the callback.
        if(this.m_buyTimer>0.0f) {
            this.m_buyTimer-=t_dt;
            if(this.m_buyTimer<=0.0f) {
                this.m_buyTimer = 0.0f;
                if(this.m_buyProduct!=null) {
                    c_Store.m_BuyProduct2(this.m_buyProduct.m_Sku,this);
                    if(!c_Store.m_IsBusy()) {
                        p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
                        p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
                        p_SetTouchable(true);
                    }
                }
            }
        }
        // Runs every frame while the dialog is open, so the countdown labels tick and an expired
        // offer triggers a rebuild.
        p_UpdateOfferTimer();
        return 0;
    }
    /**
     * Fills one list row from the product picked by t_type and t_index; an unknown or empty type
     * returns at once. Nothing beyond the z order is set when the product is null or invalid.
     * Every optional element is null-checked, because each row layout built in p_SetupPanels
     * contains only some of the tagged nodes.
     */
    public final int p_SetupItem(c_ItemNode t_node,int t_index,String t_type) {
        c_AppStoreProduct t_prod=null;
        if(t_type.compareTo("offer")==0) {
            t_prod=this.m_offerProducts.p_Get8(t_index);
        } else if(t_type.compareTo("bundle")==0) {
            t_prod=this.m_bundleProducts.p_Get8(t_index);
        } else if(t_type.compareTo("piggybank")==0) {
            t_prod=this.m_piggybankProduct;
        } else if(t_type.compareTo("removeads")==0) {
            t_prod=this.m_removeAdsProduct;
        } else if(t_type.compareTo("coins")==0) {
            t_prod=this.m_coinProducts.p_Get8(t_index);
        } else if(t_type.compareTo("offersmall")==0) {
            t_prod=this.m_offerProductsSmall.p_Get8(t_index);
        } else if(t_type.compareTo("bundlesmall")==0) {
            t_prod=this.m_bundleProductsSmall.p_Get8(t_index);
        } else {
            return 0;
        }
        // The z order follows the list position, so a later row draws above an earlier one where
        // badges or sunbursts overlap.
        t_node.p_LocalZ(t_node.p_ListIndex());
        if(t_prod!=null && t_prod.p_Valid()) {
            // Both buttons carry the type and index that p_OnNodeAction uses to find the product
            // again.
            c_BaseNode t_b=t_node.p_GetMButton(200,true);
            t_b.p_UserString2(t_type);
            t_b.p_UserInt(t_index);
            t_node.p_GetMButton(201,true).p_UserString2(t_type);
            t_node.p_GetMButton(201,true).p_UserInt(t_index);
            t_node.p_GetMSlicedImage(55,true).p_Color2(c_AppColorAction.m_GetOverlayColor());
            t_node.p_GetMSlicedImage(53,true).p_Color2(c_AppColorAction.m_GetBaseColor());
            t_b.p_GetMLabel(200,true).p_Text2(t_prod.p_CostText(false));
            // The piggy bank row shows the captured coin count instead of the product's, and shows
            // its FULL badge (image 63) only while the bank is full.
            int t_coins=t_prod.m_Coins;
            if(t_type.compareTo("piggybank")==0) {
                t_coins=this.m_piggyBankCoins;
                t_node.p_GetMImage(63,true).p_Visible(c_PiggyBank.m_IsFull());
            }
            // Labels 141 and 140 are the text and its offset shadow copy, so both get the same
            // upper-cased description.
            if(t_node.p_GetMLabel(141,true)!=null) {
                t_node.p_GetMLabel(141,true).p_Text2(t_prod.m_Description.toUpperCase());
            }
            if(t_node.p_GetMLabel(140,true)!=null) {
                t_node.p_GetMLabel(140,true).p_Text2(t_prod.m_Description.toUpperCase());
            }
            if(t_node.p_GetMImage(132,true)!=null) {
                t_node.p_GetMImage(132,true).p_ImageName2(t_prod.m_Icon);
            }
            if(t_node.p_GetMLabel(151,true)!=null) {
                // With no coins, the count label is blank and the coin image name is empty, so
                // neither shows anything.
                t_node.p_GetMLabel(151,true).p_Text2(bb_enif.g_EnIf(t_coins>0,String.valueOf(t_coins),""));
            }
            String t_coinIcon="";
            if(t_coins>0) {
                t_coinIcon="store_coins_3";
            }
            if(t_node.p_GetMImage(133,true)!=null) {
                t_node.p_GetMImage(133,true).p_ImageName2(t_coinIcon);
            }
            // The badge node is shown only for a non-empty badge; it stays hidden otherwise, as
            // laid out.
            if(t_prod.m_Badge.compareTo("")!=0 && t_node.p_GetMNode(170,true)!=null) {
                t_node.p_GetMNode(170,true).p_Visible(true);
                t_node.p_GetMLabel(170,true).p_Text2(t_prod.m_Badge);
                t_node.p_GetMLabel(172,true).p_Text2(t_prod.m_Badge2);
            }
            if(t_type.compareTo("coins")==0) {
                t_node.p_GetMLabel(142,true).p_Text2(t_prod.m_Bonus);
            }
            // Only layouts that include image 99 (the offer row and the piggy bank row) show the
            // sunburst, dimmed to 0.4 opacity and rotating.
            if(t_node.p_GetMImage(99,true)!=null) {
                t_node.p_GetMImage(99,true).p_Visible(true);
            }
            if(t_node.p_GetMImage(99,true)!=null) {
                t_node.p_GetMImage(99,true).p_Opacity2(0.4f);
            }
            if(t_node.p_GetMImage(99,true)!=null) {
                c_RotationAction.m_CreateRotationAction2(t_node.p_GetMImage(99,true),-20.0f,1.0f,65536);
            }
            // A running countdown shows the callout panel 52 and the timer row, whose "00:00:00"
            // placeholder p_UpdateOfferTimer overwrites every frame. An expired countdown instead
            // makes the base panel 35 units taller.
            if(t_type.compareTo("offer")==0 || t_type.compareTo("offersmall")==0) {
                if(t_prod.p_CountdownString().compareTo("00:00:00")!=0) {
                    t_node.p_GetMSlicedImage(52,true).p_Visible(true);
                    t_node.p_GetMNode(169,true).p_Visible(true);
                    t_node.p_GetMLabel(169,true).p_Text2("LIMITED TIME:");
                    t_node.p_GetMLabel(175,true).p_Text2("00:00:00");
                } else {
                    t_node.p_GetMSlicedImage(53,true).p_Height2(t_node.p_GetMSlicedImage(53,true).p_Height()+35.0f);
                }
            }
            // Three parallel stacks, one entry per nonzero reward kind, in the order hints,
            // directed hints, multi hints, bees: the icon name, the capsule background style, and
            // the amount. Multi hints are the only kind using the b capsule style.
            c_EnStack45 t_imageStack=(new c_EnStringStack()).m_EnStringStack_new3();
            c_EnStack45 t_typeStack=(new c_EnStringStack()).m_EnStringStack_new3();
            c_EnStack2 t_amountStack=(new c_EnIntStack()).m_EnIntStack_new3();
            if(t_prod.m_Hints>0) {
                t_imageStack.p_Push("gift_reward_hint_64");
                t_typeStack.p_Push("store_capsule_a");
                t_amountStack.p_Push11(t_prod.m_Hints);
            }
            if(t_prod.m_DirectedHints>0) {
                t_imageStack.p_Push("gift_reward_dhint_64");
                t_typeStack.p_Push("store_capsule_a");
                t_amountStack.p_Push11(t_prod.m_DirectedHints);
            }
            if(t_prod.m_MultiHints>0) {
                t_imageStack.p_Push("gift_reward_multihint_64");
                t_typeStack.p_Push("store_capsule_b");
                t_amountStack.p_Push11(t_prod.m_MultiHints);
            }
            if(t_prod.m_Bees>0) {
                t_imageStack.p_Push("gift_reward_spellingbee_64");
                t_typeStack.p_Push("store_capsule_a");
                t_amountStack.p_Push11(t_prod.m_Bees);
            }
            // Small rows always use capsule node 80. Other rows pick by reward-kind count and by
            // coins: 1 to 4 kinds use nodes 80 to 83 when coins are above zero and 84 to 87 when
            // they are not. Example: two kinds and no coins select node 85. With no reward kinds
            // on a non-small row, no node is chosen and no capsule is filled.
            c_BaseNode t_capsuleNode=null;
            if(t_type.compareTo("offersmall")==0 || t_type.compareTo("bundlesmall")==0) {
                t_capsuleNode=t_node.p_GetMNode(80,true);
            } else if(t_imageStack.p_Length()==1) {
                t_capsuleNode=t_node.p_GetMNode(bb_enif.g_EnIf2(t_coins>0,80,84),true);
            } else if(t_imageStack.p_Length()==2) {
                t_capsuleNode=t_node.p_GetMNode(bb_enif.g_EnIf2(t_coins>0,81,85),true);
            } else if(t_imageStack.p_Length()==3) {
                t_capsuleNode=t_node.p_GetMNode(bb_enif.g_EnIf2(t_coins>0,82,86),true);
            } else if(t_imageStack.p_Length()==4) {
                t_capsuleNode=t_node.p_GetMNode(bb_enif.g_EnIf2(t_coins>0,83,87),true);
            }
            if(t_capsuleNode!=null) {
                if(t_imageStack.p_Length()>0) {
                    // Slots 0 to 3 map to images 128 to 131 and labels 152 to 155. Each slot is
                    // written only if the chosen layout has it; node 80 and node 84, for example,
                    // contain only slot 0.
                    if(t_capsuleNode.p_GetMImage(128,true)!=null) {
                        t_capsuleNode.p_GetMImage(128,true).p_ImageName2(t_imageStack.p_Get8(0));
                    }
                    if(t_capsuleNode.p_GetMLabel(152,true)!=null) {
                        t_capsuleNode.p_GetMLabel(152,true).p_Text2(String.valueOf(t_amountStack.p_Get8(0)));
                    }
                    if(t_capsuleNode.p_GetMImage(129,true)!=null) {
                        t_capsuleNode.p_GetMImage(129,true).p_ImageName2(t_imageStack.p_Get8(1));
                    }
                    if(t_capsuleNode.p_GetMLabel(153,true)!=null) {
                        t_capsuleNode.p_GetMLabel(153,true).p_Text2(String.valueOf(t_amountStack.p_Get8(1)));
                    }
                    if(t_capsuleNode.p_GetMImage(130,true)!=null) {
                        t_capsuleNode.p_GetMImage(130,true).p_ImageName2(t_imageStack.p_Get8(2));
                    }
                    if(t_capsuleNode.p_GetMLabel(154,true)!=null) {
                        t_capsuleNode.p_GetMLabel(154,true).p_Text2(String.valueOf(t_amountStack.p_Get8(2)));
                    }
                    if(t_capsuleNode.p_GetMImage(131,true)!=null) {
                        t_capsuleNode.p_GetMImage(131,true).p_ImageName2(t_imageStack.p_Get8(3));
                    }
                    if(t_capsuleNode.p_GetMLabel(155,true)!=null) {
                        t_capsuleNode.p_GetMLabel(155,true).p_Text2(String.valueOf(t_amountStack.p_Get8(3)));
                    }
                    // The sliced images come in pairs, 120/124, 121/125, 122/126 and 123/127: the
                    // a-style and b-style capsule backgrounds for slots 0 to 3. For each pair
                    // present, the reward's style makes one half visible and hides the other.
                    c_SlicedImageNode t_ca=t_capsuleNode.p_GetMSlicedImage(120,true);
                    c_SlicedImageNode t_cb=t_capsuleNode.p_GetMSlicedImage(124,true);
                    c_SlicedImageNode t_cad=t_capsuleNode.p_GetMSlicedImage(121,true);
                    c_SlicedImageNode t_cbd=t_capsuleNode.p_GetMSlicedImage(125,true);
                    c_SlicedImageNode t_ca2=t_capsuleNode.p_GetMSlicedImage(122,true);
                    c_SlicedImageNode t_cb2=t_capsuleNode.p_GetMSlicedImage(126,true);
                    c_SlicedImageNode t_ca3=t_capsuleNode.p_GetMSlicedImage(123,true);
                    c_SlicedImageNode t_cb3=t_capsuleNode.p_GetMSlicedImage(127,true);
                    if(t_ca!=null && t_cb!=null) {
                        if(t_typeStack.p_Get8(0).compareTo("store_capsule_a")==0) {
                            t_ca.p_Visible(true);
                            t_cb.p_Visible(false);
                            t_ca.p_ImageName2("store_capsule_a");
                        } else {
                            t_cb.p_Visible(true);
                            t_ca.p_Visible(false);
                            t_cb.p_ImageName2("store_capsule_b");
                        }
                    }
                    if(t_cad!=null && t_cbd!=null) {
                        if(t_typeStack.p_Get8(1).compareTo("store_capsule_a")==0) {
                            t_cad.p_Visible(true);
                            t_cbd.p_Visible(false);
                            t_cad.p_ImageName2("store_capsule_a");
                        } else {
                            t_cbd.p_Visible(true);
                            t_cad.p_Visible(false);
                            t_cbd.p_ImageName2("store_capsule_b");
                        }
                    }
                    if(t_ca2!=null && t_cb2!=null) {
                        if(t_typeStack.p_Get8(2).compareTo("store_capsule_a")==0) {
                            t_ca2.p_Visible(true);
                            t_cb2.p_Visible(false);
                            t_ca2.p_ImageName2("store_capsule_a");
                        } else {
                            t_cb2.p_Visible(true);
                            t_ca2.p_Visible(false);
                            t_cb2.p_ImageName2("store_capsule_b");
                        }
                    }
                    if(t_ca3!=null && t_cb3!=null) {
                        if(t_typeStack.p_Get8(3).compareTo("store_capsule_a")==0) {
                            t_ca3.p_Visible(true);
                            t_cb3.p_Visible(false);
                            t_ca3.p_ImageName2("store_capsule_a");
                        } else {
                            t_cb3.p_Visible(true);
                            t_ca3.p_Visible(false);
                            t_cb3.p_ImageName2("store_capsule_b");
                        }
                    }
                    // The chosen capsule node starts hidden in p_SetupPanels for most layouts, so
                    // it has to be made visible here.
                    t_capsuleNode.p_Visible(true);
                } else {
                    t_capsuleNode.p_GetMImage(128,true).p_ImageName2(t_coinIcon);
                    t_capsuleNode.p_GetMImage(128,true).p_SetScale(1.2f,1.2f);
                    t_capsuleNode.p_GetMImage(128,true).p_Y2(t_capsuleNode.p_GetMImage(128,true).p_Y()-5.0f);
                    t_capsuleNode.p_GetMLabel(152,true).p_Text2(String.valueOf(t_coins));
                    t_capsuleNode.p_GetMSlicedImage(120,true).p_Visible(true);
                    t_capsuleNode.p_GetMSlicedImage(124,true).p_Visible(false);
                }
            }
        }
        return 0;
    }
    /**
     * Rebuilds the list from the product stacks, in this order: header, piggy bank, offers, small
     * offers, bundles, small bundles, remove ads, coins, footer. Each count comes from its stack,
     * so the index handed to p_ListSetupItem for a tag is that product's index in its stack. Call
     * it after p_SetupProducts, or the rows and stacks disagree.
     */
    public final int p_SetupList() {
        c_ListNode t_l=p_GetMList(50,true);
        t_l.p_ClearMItems();
        t_l.p_InsertMItems(30,1,-1);
        t_l.p_InsertMItems(63,bb_enif.g_EnIf2(this.m_piggybankProduct!=null,1,0),-1);
        t_l.p_InsertMItems(60,this.m_offerProducts.p_Length(),-1);
        t_l.p_InsertMItems(65,this.m_offerProductsSmall.p_Length(),-1);
        t_l.p_InsertMItems(61,this.m_bundleProducts.p_Length(),-1);
        t_l.p_InsertMItems(66,this.m_bundleProductsSmall.p_Length(),-1);
        t_l.p_InsertMItems(64,bb_enif.g_EnIf2(this.m_removeAdsProduct!=null,1,0),-1);
        t_l.p_InsertMItems(62,this.m_coinProducts.p_Length(),-1);
        t_l.p_InsertMItems(31,1,-1);
        t_l.p_Reload(false);
        return 0;
    }
    /**
     * Describes the whole layout in a 640 by 1136 design space: the background, the hidden dialog
     * node with its close button, the list with one item layout per tag, and the top-level overlay
     * and spinner. Nodes are created later by p_AutoGenScene. Several layouts copy earlier ones
     * with p_AddTemplate, so changing a template panel changes every row type that reuses it.
     */
    public final int p_SetupPanels() {
        c_Panel t_panel=p_PortraitPanel();
        float t_SN_storeVertHeight=85.0f;
        float t_SN_storeLandHeight=100.0f;
        // Extra device height is split between the header and footer rows in proportion to the top
        // offset. Example: a height delta of 200 on a 1080-wide device gives 640*200/1080 ≈ 118.5
        // units; a top offset of 80 is 0.4 of that, so the header gains about 47.4 (to 132.4) and
        // the footer about 71.1 (to 171.1).
        if(c_EngineApp.m_DeviceHeightDelta>0) {
            float t_deviceHeightDiff=640.0f*((float)c_EngineApp.m_DeviceHeightDelta/bb_app.g_DeviceWidth());
            float t_topOffsetPercent=(float)c_EngineApp.m_DeviceTopOffset/(float)c_EngineApp.m_DeviceHeightDelta;
            t_SN_storeVertHeight+=t_topOffsetPercent*t_deviceHeightDiff;
            t_SN_storeLandHeight+=(1.0f-t_topOffsetPercent)*t_deviceHeightDiff;
        }
        c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,640.0f,1136.0f,126,10,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        // The dialog node (tag 20) starts hidden; the open animation in m_SceneStoreV2Dialog_new
        // reveals it.
        c_Panel t_scene=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,640.0f,960.0f,30,20).p_Visible(false).p_Anchor(0.5f,0.5f);
        // Close button, tag 600, which p_OnNodeAction treats as back. The base and overlay images
        // sit below it at local z -2 and -1.
        c_Panel t_bp=c_Panel.m_AddMButtonPanel(t_scene,10.0f,5.0f,72.0f,72.0f,1266,600,"redx","click",false,0.5f,false);
        c_Panel.m_AddMImagePanel(t_bp,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
        c_Panel.m_AddMImagePanel(t_bp,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
        c_Panel.m_AddMImagePanel(t_bp,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(t_bp,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
        float t_dy=0.0f;
        // The shortfall line needs 25 more units, so the header row grows by 25 and the SHOP title
        // moves down by the same amount.
        if(this.m_neededCoins!=0) {
            t_SN_storeVertHeight+=25.0f;
            t_dy+=25.0f;
        }
        // The scrolling list is tagged 50. Its item layouts are keyed by tag: 30 header, 31
        // footer, 60 offer, 61 bundle, 62 coins, 63 piggy bank, 64 remove ads, 65 small offer and
        // 66 small bundle.
        c_Panel t_list=c_Panel.m_AddMListPanel(t_scene,0.0f,0.0f,615.0f,960.0f,60,50,false);
        c_Panel t_hp=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,t_SN_storeVertHeight,64,30);
        if(m_neededCoins!=0) {
            // Drawn twice: a black copy at half alpha and a white copy 3 units lower, making a
            // shadowed heading.
            c_Panel.m_AddMLabelPanel(t_hp,0.0f,0.0f,500.0f,32.0f,28,302,"You need "+c_Util.m_GetNumCommaString(m_neededCoins)+" more coins!","hdr",30.0f,0,0,0,false,false).p_Alpha2(0.5f);
            c_Panel.m_AddMLabelPanel(t_hp,0.0f,3.0f,500.0f,32.0f,28,303,"You need "+c_Util.m_GetNumCommaString(m_neededCoins)+" more coins!","hdr",30.0f,16777215,0,0,false,false);
        }
        c_Panel.m_AddMLabelPanel(t_hp,0.0f,4.0f+t_dy,239.0f,78.0f,28,301,"SHOP","hdr",54.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_hp,0.0f,t_dy,239.0f,78.0f,28,300,"SHOP","hdr",54.0f,0,0,0,false,false).p_Alpha2(0.5f).p_LocalZ(-1);
        c_Panel t_np=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,t_SN_storeLandHeight,64,31);
        // Offer row layout, tag 60, 328 units tall. Its content node 53 sits 19 units up, leaving
        // space for the timer strip above it.
        c_Panel t_p=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,328.0f,64,60);
        c_Panel t_sfPanel=c_Panel.m_AddMNodePanel(t_p,0.0f,-19.0f,615.0f,290.0f,126,53);
        // Full-row button 201, so tapping anywhere on the row buys, the same as the price button
        // 200.
        c_Panel t_fileCat_CataPanel=c_Panel.m_AddMButtonPanel(t_sfPanel,0.0f,0.0f,615.0f,290.0f,30,201,"","click",false,0.0f,true);
        t_fileCat_CataPanel.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel t_fileCat_CataPanel2=c_Panel.m_AddMSlicedImagePanel(t_sfPanel,0.0f,0.0f,615.0f,290.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel t_fileCat_CataPanel22=c_Panel.m_AddMSlicedImagePanel(t_sfPanel,0.0f,0.0f,615.0f,290.0f,30,54,"category_panel_overlay_design01",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel t_fileCat_CataPanel23=c_Panel.m_AddMSlicedImagePanel(t_sfPanel,0.0f,0.0f,615.0f,290.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel t_fileCat_CataPanel24=c_Panel.m_AddMSlicedImagePanel(t_sfPanel,0.0f,0.0f,615.0f,290.0f,30,56,"category_panel_base_shop_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        // Callout strip 52, tinted with the callout color and placed behind the panel; p_SetupItem
        // shows it only while the offer's countdown runs.
        c_Panel t_fileCat_CataPanel25=c_Panel.m_AddMSlicedImagePanel(t_sfPanel,0.0f,38.0f,615.0f,290.0f,30,52,"dialog_panel_white",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_CataPanel25.p_Color2(c_AppColorAction.m_GetCalloutColor());
        t_fileCat_CataPanel25.p_LocalZ(-1);
        t_fileCat_CataPanel25.p_Visible(false);
        // This label node is the template for the description on every other row type. Labels 141
        // and 140 are the text and its half-alpha shadow, 4 units apart.
        c_Panel t_fileCat_CataPanel_Label=c_Panel.m_AddMNodePanel(t_sfPanel,0.0f,0.0f,295.0f,40.0f,26,141);
        c_Panel t_fileCat_CataPanel_Label3=c_Panel.m_AddMLabelPanel(t_fileCat_CataPanel_Label,0.0f,0.0f,295.0f,40.0f,26,141,"","hdr",34.0f,16777215,0,0,false,false);
        c_Panel t_fileCat_CataPanel_Label32=c_Panel.m_AddMLabelPanel(t_fileCat_CataPanel_Label,0.0f,4.0f,295.0f,40.0f,26,140,"","hdr",34.0f,0,0,0,false,false);
        t_fileCat_CataPanel_Label32.p_Alpha2(0.5f);
        // Timer row 169, which holds the "LIMITED TIME:" label and the countdown label 175, both
        // hidden until p_SetupItem finds a running countdown.
        c_Panel t_fileCat_timerPanel=c_Panel.m_AddMNodePanel(t_sfPanel,0.0f,-33.0f,615.0f,35.0f,28,169);
        t_fileCat_timerPanel.p_Visible(false);
        c_Panel t_fileCat_timerPanel_Label=c_Panel.m_AddMLabelPanel(t_fileCat_timerPanel,125.0f,0.0f,250.0f,35.0f,8,169,"","hdr",20.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_timerPanel_Label2=c_Panel.m_AddMLabelPanel(t_fileCat_timerPanel,280.0f,0.0f,80.0f,35.0f,8,175,"","hdr",20.0f,16777215,0,1,false,false);
        // Badge node 170, tilted 15 degrees and hidden; p_SetupItem shows it when the product has
        // badge text, writing it to labels 170 and 172.
        c_Panel t_fileCat_spPanel=c_Panel.m_AddMNodePanel(t_sfPanel,-15.0f,-15.0f,90.0f,90.0f,114,170);
        t_fileCat_spPanel.p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel t_fileCat_spPanel24=c_Panel.m_AddMImagePanel(t_fileCat_spPanel,0.0f,0.0f,90.0f,90.0f,126,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
        t_fileCat_spPanel24.p_Anchor(0.5f,0.5f);
        c_Panel t_SE_catSpriteSpecialLabel=c_Panel.m_AddMLabelPanel(t_fileCat_spPanel,0.0f,-10.0f,80.0f,26.0f,30,170,"","hdr",34.0f,16777215,0,0,false,false);
        t_SE_catSpriteSpecialLabel.p_Anchor(0.5f,0.5f);
        c_Panel t_SE_catSpriteSpecialLabel2=c_Panel.m_AddMLabelPanel(t_fileCat_spPanel,-1.0f,15.0f,80.0f,18.0f,30,172,"","hdr",20.0f,16777215,0,0,false,false);
        t_SE_catSpriteSpecialLabel2.p_Anchor(0.5f,0.5f);
        // Sunburst image 99 starts hidden; p_SetupItem shows it, dims it and rotates it.
        c_Panel t_fileCat_iconBG=c_Panel.m_AddMImagePanel(t_sfPanel,-20.0f,-10.0f,336.0f,336.0f,22,99,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
        t_fileCat_iconBG.p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel t_fileCat_Sprite=c_Panel.m_AddMImagePanel(t_sfPanel,20.0f,-10.0f,252.0f,204.8f,22,132,"",-1,0.0f,0.0f,1.0f,1.0f);
        t_fileCat_Sprite.p_Anchor(0.5f,0.5f);
        // Coin display node 133: coin image 133, an a-style capsule 119 and the count label 151.
        // Later rows reuse it as a template.
        c_Panel t_fileCat_coinsImage=c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,55.0f,80.0f,80.0f,10,133);
        c_Panel t_fileCat_coinsImage3=c_Panel.m_AddMImagePanel(t_fileCat_coinsImage,0.0f,-4.0f,90.0f,90.0f,10,133,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_coinsImage_newSlice22=c_Panel.m_AddMSlicedImagePanel(t_fileCat_coinsImage,55.0f,13.0f,175.0f,60.0f,10,119,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_coinsImage_newSlice22.p_Alpha2(0.7f).p_Anchor(0.5f,0.5f);
        c_Panel t_fileCat_coinsImage_Label=c_Panel.m_AddMLabelPanel(t_fileCat_coinsImage,100.0f,3.0f,120.0f,40.0f,14,151,"","hdr",34.0f,16777215,0,1,false,false);
        // Capsule layouts 80 to 84: 80 has one slot; 81 has two stacked slots; 82 has one slot
        // above two side by side; 83 is a 2 by 2 grid; 84 is one wide slot. Nodes 85, 86 and 87
        // copy 81, 82 and 83, and p_SetupItem uses them for rows without coins.
        c_Panel t_fileCat_1SlicesPanel=c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,80);
        t_fileCat_1SlicesPanel.p_Visible(false);
        c_Panel t_fileCat_1SlicesPanel_Icon1=c_Panel.m_AddMImagePanel(t_fileCat_1SlicesPanel,0.0f,0.0f,45.0f,45.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_1SlicesPanel_newSlice1=c_Panel.m_AddMSlicedImagePanel(t_fileCat_1SlicesPanel,25.0f,0.0f,85.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_1SlicesPanel_newSlice1.p_Alpha2(0.7f);
        c_Panel t_fileCat_1SlicesPanel_newSlice2=c_Panel.m_AddMSlicedImagePanel(t_fileCat_1SlicesPanel,15.0f,0.0f,95.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_1SlicesPanel_newSlice2.p_Alpha2(0.7f);
        c_Panel t_fileCat_1SlicesPanel_Label=c_Panel.m_AddMLabelPanel(t_fileCat_1SlicesPanel,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2Slices1horizPanel=c_Panel.m_AddMNodePanel(t_sfPanel,15.0f,40.0f,220.0f,80.0f,12,84);
        t_fileCat_2Slices1horizPanel.p_Visible(false);
        c_Panel t_fileCat_2Slices1horizPanel_Icon1=c_Panel.m_AddMImagePanel(t_fileCat_2Slices1horizPanel,-7.0f,-4.0f,70.0f,70.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2Slices1horizPanel_newSlice1=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2Slices1horizPanel,40.0f,0.0f,180.0f,60.0f,14,120,"store_capsule_a",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2Slices1horizPanel_newSlice1.p_Alpha2(0.7f);
        c_Panel t_fileCat_2Slices1horizPanel_newSlice2=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2Slices1horizPanel,5.0f,0.0f,215.0f,60.0f,14,124,"store_capsule_b",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2Slices1horizPanel_newSlice2.p_Alpha2(0.7f);
        c_Panel t_fileCat_2Slices1horizPanel_Label=c_Panel.m_AddMLabelPanel(t_fileCat_2Slices1horizPanel,90.0f,0.0f,120.0f,40.0f,14,152,"","hdr",34.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel=c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,81);
        t_fileCat_2SlicesPanel.p_Visible(false);
        c_Panel t_fileCat_2SlicesPanel_Icon1=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel,0.0f,0.0f,55.0f,55.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice1=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel,25.0f,0.0f,105.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice1.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice2=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel,15.0f,0.0f,115.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice2.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon2=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel,0.0f,55.0f,55.0f,55.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice12=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel,25.0f,55.0f,105.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice12.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice22=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel,15.0f,55.0f,115.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice22.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label2=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel,60.0f,55.0f,80.0f,40.0f,14,153,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMNodePanel(t_sfPanel,30.0f,50.0f,220.0f,80.0f,12,85).p_AddTemplate(t_fileCat_2SlicesPanel,true).p_Visible(false);
        c_Panel t_fileCat_2SlicesPanel2=c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,82);
        t_fileCat_2SlicesPanel2.p_Visible(false);
        c_Panel t_fileCat_2SlicesPanel_Icon12=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel2,0.0f,0.0f,55.0f,55.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice13=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,25.0f,0.0f,105.0f,55.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice13.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice23=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,15.0f,0.0f,115.0f,55.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice23.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label22=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel2,60.0f,0.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon13=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel2,0.0f,55.0f,45.0f,45.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice14=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,25.0f,55.0f,85.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice14.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice24=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,15.0f,55.0f,95.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice24.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label23=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel2,50.0f,55.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon15=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel2,115.0f,55.0f,45.0f,45.0f,14,130,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice16=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,140.0f,55.0f,85.0f,45.0f,14,122,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice16.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice26=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel2,130.0f,55.0f,95.0f,45.0f,14,126,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice26.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label25=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel2,165.0f,55.0f,85.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,86).p_AddTemplate(t_fileCat_2SlicesPanel2,true).p_Visible(false);
        c_Panel t_fileCat_2SlicesPanel4=c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,83);
        t_fileCat_2SlicesPanel4.p_Visible(false);
        c_Panel t_fileCat_2SlicesPanel_Icon16=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel4,0.0f,0.0f,45.0f,45.0f,14,128,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice17=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,25.0f,0.0f,85.0f,45.0f,14,120,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice17.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice27=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,15.0f,0.0f,95.0f,45.0f,14,124,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice27.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label26=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel4,50.0f,0.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon17=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel4,115.0f,0.0f,45.0f,45.0f,14,129,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice18=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,140.0f,0.0f,85.0f,45.0f,14,121,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice18.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice28=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,130.0f,0.0f,95.0f,45.0f,14,125,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice28.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label27=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel4,165.0f,0.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon18=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel4,0.0f,55.0f,45.0f,45.0f,14,130,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice19=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,25.0f,55.0f,85.0f,45.0f,14,122,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice19.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice29=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,15.0f,55.0f,95.0f,45.0f,14,126,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice29.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label28=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel4,50.0f,55.0f,80.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel t_fileCat_2SlicesPanel_Icon19=c_Panel.m_AddMImagePanel(t_fileCat_2SlicesPanel4,115.0f,55.0f,45.0f,45.0f,14,131,"",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel t_fileCat_2SlicesPanel_newSlice110=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,140.0f,55.0f,85.0f,45.0f,14,123,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice110.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_newSlice210=c_Panel.m_AddMSlicedImagePanel(t_fileCat_2SlicesPanel4,130.0f,55.0f,95.0f,45.0f,14,127,"",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_fileCat_2SlicesPanel_newSlice210.p_Alpha2(0.7f);
        c_Panel t_fileCat_2SlicesPanel_Label29=c_Panel.m_AddMLabelPanel(t_fileCat_2SlicesPanel4,165.0f,55.0f,80.0f,40.0f,14,155,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMNodePanel(t_sfPanel,20.0f,75.0f,220.0f,80.0f,12,87).p_AddTemplate(t_fileCat_2SlicesPanel4,true).p_Visible(false);
        // Price button 200. p_SetupItem puts the product's cost text into its label 200.
        c_Panel t_fileCatPurchaseButton=c_Panel.m_AddMButtonPanel(t_sfPanel,15.0f,15.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_fileCatPurchaseButton.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_fileCatPurchaseButton.p_Clip(true);
        c_Panel t_fileCatPurchaseButton2=c_Panel.m_AddMLabelPanel(t_fileCatPurchaseButton,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true);
        t_fileCatPurchaseButton2.p_Anchor(0.5f,0.5f);
        // This layout is item 61, which p_ListSetupItem maps to "bundle". It reuses the offer
        // row's label, coin and capsule layouts as templates.
        c_Panel t_bundle=c_Panel.m_AddMSlicedImagePanel(c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,290.0f,64,61),0.0f,0.0f,615.0f,290.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_bundle,0.0f,0.0f,615.0f,290.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_bundle,0.0f,0.0f,615.0f,290.0f,30,56,"category_panel_base_shop_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_bundle,0.0f,0.0f,615.0f,290.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_bundle,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_fileCat_CataPanel_Label,true);
        c_Panel.m_AddMImagePanel(t_bundle,20.0f,-10.0f,252.0f,204.8f,22,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,55.0f,80.0f,80.0f,10,133).p_AddTemplate(t_fileCat_coinsImage,true);
        c_Panel.m_AddMNodePanel(t_bundle,-15.0f,-15.0f,90.0f,90.0f,114,170).p_AddTemplate(t_fileCat_spPanel,true).p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,75.0f,220.0f,80.0f,12,80).p_AddTemplate(t_fileCat_1SlicesPanel,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,75.0f,220.0f,80.0f,12,81).p_AddTemplate(t_fileCat_2SlicesPanel,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,75.0f,220.0f,80.0f,12,82).p_AddTemplate(t_fileCat_2SlicesPanel2,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,75.0f,220.0f,80.0f,12,83).p_AddTemplate(t_fileCat_2SlicesPanel4,true).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_bundle,20.0f,65.0f,220.0f,80.0f,12,84).p_AddTemplate(t_fileCat_2Slices1horizPanel,true).p_Visible(false);
        c_Panel t_SE_RewardPurchaseButton=c_Panel.m_AddMButtonPanel(t_bundle,15.0f,15.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_SE_RewardPurchaseButton.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_SE_RewardPurchaseButton.p_Clip(true);
        c_Panel t_SE_RewardPurchaseButton2=c_Panel.m_AddMLabelPanel(t_SE_RewardPurchaseButton,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true);
        t_SE_RewardPurchaseButton2.p_Anchor(0.5f,0.5f);
        // Small offer layout, tag 65. Its capsule node 80 is copied from the wide one-slot layout,
        // which matches p_SetupItem always choosing node 80 for small rows. It has its own timer
        // strip and badge, like the full offer row.
        c_Panel t_big=c_Panel.m_AddMSlicedImagePanel(c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,203.0f,64,65),0.0f,-19.0f,615.0f,165.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_big,0.0f,0.0f,615.0f,165.0f,30,54,"category_panel_overlay_design01_small",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_big,0.0f,0.0f,615.0f,165.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_big,0.0f,0.0f,615.0f,165.0f,30,56,"category_panel_base_shop_outline2",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_big,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_big,0.0f,38.0f,615.0f,165.0f,30,52,"dialog_panel_white",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(c_AppColorAction.m_GetCalloutColor()).p_LocalZ(-1).p_Visible(false);
        c_Panel.m_AddMNodePanel(t_big,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_fileCat_CataPanel_Label,true);
        c_Panel.m_AddMImagePanel(t_big,250.0f,10.0f,160.0f,130.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_big,30.0f,15.0f,220.0f,80.0f,14,80).p_AddTemplate(t_fileCat_2Slices1horizPanel,true);
        c_Panel t_bigTimerPanel=c_Panel.m_AddMNodePanel(t_big,0.0f,-33.0f,615.0f,35.0f,28,169);
        t_bigTimerPanel.p_Visible(false);
        c_Panel.m_AddMLabelPanel(t_bigTimerPanel,125.0f,0.0f,250.0f,35.0f,8,169,"LIMITED TIME:","hdr",20.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_bigTimerPanel,280.0f,0.0f,80.0f,35.0f,8,175,"00:00:00","hdr",20.0f,16777215,0,1,false,false);
        c_Panel t_bigBadgePanel=c_Panel.m_AddMNodePanel(t_big,-15.0f,-15.0f,90.0f,90.0f,114,170);
        t_bigBadgePanel.p_Anchor(0.5f,0.5f).p_Rotation(15.0f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_bigBadgePanel,0.0f,0.0f,90.0f,90.0f,126,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_bigBadgePanel,0.0f,-10.0f,80.0f,26.0f,30,170,"","hdr",34.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_bigBadgePanel,-1.0f,15.0f,80.0f,18.0f,30,172,"","hdr",20.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel t_BB_bigSpriteGo=c_Panel.m_AddMButtonPanel(t_big,15.0f,20.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_BB_bigSpriteGo.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_BB_bigSpriteGo.p_Clip(true);
        c_Panel t_BB_bigSpriteGo2=c_Panel.m_AddMLabelPanel(t_BB_bigSpriteGo,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true);
        t_BB_bigSpriteGo2.p_Anchor(0.5f,0.5f);
        // Small bundle layout, tag 66: the same panel, description, icon and one-slot capsule as
        // the small offer row, without the timer strip or badge.
        c_Panel t_bundleSmall=c_Panel.m_AddMSlicedImagePanel(c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,165.0f,64,66),0.0f,0.0f,615.0f,165.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_bundleSmall,0.0f,0.0f,615.0f,165.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_bundleSmall,0.0f,0.0f,615.0f,165.0f,30,56,"category_panel_base_shop_outline2",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_bundleSmall,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_bundleSmall,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_fileCat_CataPanel_Label,true);
        c_Panel.m_AddMImagePanel(t_bundleSmall,250.0f,10.0f,160.0f,130.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_bundleSmall,30.0f,15.0f,220.0f,80.0f,14,80).p_AddTemplate(t_fileCat_2Slices1horizPanel,true);
        c_Panel t_bundleSmallGo=c_Panel.m_AddMButtonPanel(t_bundleSmall,15.0f,20.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_bundleSmallGo.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_bundleSmallGo.p_Clip(true);
        c_Panel.m_AddMLabelPanel(t_bundleSmallGo,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true).p_Anchor(0.5f,0.5f);
        // Piggy bank layout, tag 63, with a sunburst behind its icon and a coin display copied
        // into node 80.
        c_Panel t_piggyBank=c_Panel.m_AddMSlicedImagePanel(c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,165.0f,64,63),0.0f,0.0f,615.0f,165.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_piggyBank,0.0f,0.0f,615.0f,165.0f,30,56,"category_panel_base_shop_outline2",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_piggyBank,0.0f,0.0f,615.0f,165.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_piggyBank,0.0f,0.0f,615.0f,165.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_piggyBank,0.0f,0.0f,295.0f,40.0f,26,141).p_AddTemplate(t_fileCat_CataPanel_Label,true);
        c_Panel t_piggyIcon=c_Panel.m_AddMImagePanel(t_piggyBank,250.0f,5.0f,157.5f,128.0f,108,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMImagePanel(t_piggyBank,220.0f,-30.0f,210.0f,210.0f,108,99,"sunburst",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_piggyBank,20.0f,15.0f,80.0f,80.0f,14,80).p_AddTemplate(t_fileCat_coinsImage,true);
        // FULL badge, image 63 inside the piggy bank icon, raised to local z 12 and hidden;
        // p_SetupItem shows it when the bank is full.
        c_Panel t_BB_storeSpriteSpecialLabel=c_Panel.m_AddMImagePanel(t_piggyIcon,0.0f,10.0f,45.0f,45.0f,114,63,"store_badge2",-1,0.0f,0.0f,1.0f,1.0f);
        t_BB_storeSpriteSpecialLabel.p_Anchor(0.5f,0.5f).p_Rotation(-10.0f).p_LocalZ(12).p_Visible(false);
        c_Panel t_BB_storeSpriteSpecialLabel2=c_Panel.m_AddMLabelPanel(t_BB_storeSpriteSpecialLabel,0.0f,0.0f,45.0f,45.0f,30,63,"FULL","hdr",16.0f,16777215,0,0,true,false);
        t_BB_storeSpriteSpecialLabel2.p_Anchor(0.5f,0.5f);
        c_Panel t_piggyBankGo=c_Panel.m_AddMButtonPanel(t_piggyBank,15.0f,20.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_piggyBankGo.p_Anchor(0.5f,0.5f);
        t_piggyBankGo.p_Clip(true);
        c_Panel.m_AddMLabelPanel(t_piggyBankGo,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true).p_Anchor(0.5f,0.5f);
        // Remove-ads layout, tag 64: a 100-unit row with the description, icon and price button,
        // and no reward capsules.
        c_Panel t_sprite=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,100.0f,64,64);
        c_Panel t_SN_bigSpriteBase=c_Panel.m_AddMSlicedImagePanel(t_sprite,0.0f,0.0f,615.0f,100.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_SN_bigSpriteBase,0.0f,0.0f,615.0f,100.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_SN_bigSpriteBase,0.0f,0.0f,615.0f,100.0f,30,56,"category_panel_base_shop_outline2",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_sprite,0.0f,0.0f,615.0f,100.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_sprite,-30.0f,0.0f,295.0f,40.0f,30,141).p_AddTemplate(t_fileCat_CataPanel_Label,true);
        c_Panel.m_AddMImagePanel(t_sprite,-15.0f,-5.0f,185.3f,150.0f,110,132,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel t_SN_spritePurchaseButton=c_Panel.m_AddMButtonPanel(t_sprite,15.0f,20.0f,200.0f,70.0f,20,200,"button_blue","click",false,0.0f,true);
        t_SN_spritePurchaseButton.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_SN_spritePurchaseButton.p_Clip(true);
        c_Panel t_SN_spritePurchaseButton2=c_Panel.m_AddMLabelPanel(t_SN_spritePurchaseButton,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true);
        t_SN_spritePurchaseButton2.p_Anchor(0.5f,0.5f);
        // Coin pack layout, tag 62: the coin display, bonus text label 142 (filled only for the
        // "coins" type) and the price button.
        c_Panel t_coin=c_Panel.m_AddMItemPanel(t_list,0.0f,0.0f,615.0f,100.0f,64,62);
        c_Panel t_SN_coinSpriteBase=c_Panel.m_AddMSlicedImagePanel(t_coin,0.0f,0.0f,615.0f,100.0f,30,53,"category_panel_base_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_SN_coinSpriteBase,0.0f,0.0f,615.0f,100.0f,30,55,"category_panel_overlay_shop",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMSlicedImagePanel(t_SN_coinSpriteBase,0.0f,0.0f,615.0f,100.0f,30,56,"category_panel_base_shop_outline2",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_coin,0.0f,0.0f,615.0f,100.0f,30,201,"","click",false,0.0f,true).p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMNodePanel(t_coin,20.0f,-3.0f,80.0f,80.0f,14,80).p_AddTemplate(t_fileCat_coinsImage,true);
        c_Panel t_fileCat_coinSpriteLabel=c_Panel.m_AddMLabelPanel(t_coin,275.0f,0.0f,105.0f,30.0f,14,142,"","hdr",24.0f,16777215,0,1,false,false);
        c_Panel t_SN_coinSpritePurchaseButton=c_Panel.m_AddMButtonPanel(t_coin,15.0f,0.0f,200.0f,70.0f,22,200,"button_blue","click",false,0.0f,true);
        t_SN_coinSpritePurchaseButton.p_Anchor(0.5f,0.5f).p_Anchor(0.5f,0.5f);
        t_SN_coinSpritePurchaseButton.p_Clip(true);
        c_Panel t_SN_coinSpritePurchaseButton2=c_Panel.m_AddMLabelPanel(t_SN_coinSpritePurchaseButton,0.0f,0.0f,200.0f,70.0f,30,200,"","hdr",26.0f,16777215,0,0,false,true);
        t_SN_coinSpritePurchaseButton2.p_Anchor(0.5f,0.5f);
        // Dim overlay 500 and spinner 510 sit on the root panel, not inside the list, so they
        // cover the whole dialog during a query or a purchase. Both start hidden.
        c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,500,0).p_Alpha2(0.3f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
        p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Regroups the store's products into the stacks, sorted by m_Order. The five list stacks are
     * cleared first so that a repeat call does not duplicate rows. Group 1 (offers) and group 2
     * (bundles) products need a non-negative order; each one is counted by its nonzero reward
     * kinds (coins, hints, multi hints, directed hints, bees) and goes to the small stack at one
     * kind or fewer. Example: 500 coins plus 3 hints is two kinds, so a full-size row.
     */
    public final int p_SetupProducts() {
        this.m_coinProducts.p_Clear();
        this.m_offerProducts.p_Clear();
        this.m_bundleProducts.p_Clear();
        this.m_offerProductsSmall.p_Clear();
        this.m_bundleProductsSmall.p_Clear();
        int t_num=c_AppStore.m_GetNumProducts(0);
        for(int t_i=0;t_i<t_num;t_i=t_i+1){
            c_AppStoreProduct t_prod=c_AppStore.m_GetProduct(0,t_i);
            if(t_prod!=null && t_prod.p_Valid()) {
                if(t_prod.m_Special==false) {
                    if(t_prod.m_Sku.startsWith("removeads")==false) {
                        p_AddProduct(t_prod,this.m_coinProducts);
                    }
                }
            }
        }
        t_num=c_AppStore.m_GetNumProducts(1);
        for(int t_i2=0;t_i2<t_num;t_i2=t_i2+1){
            c_AppStoreProduct t_prod2=c_AppStore.m_GetProduct(1,t_i2);
            if(t_prod2!=null && t_prod2.p_Valid() && t_prod2.m_Order>=0) {
                int t_valCount=0;
                if(t_prod2.m_Coins>0) {
                    t_valCount+=1;
                }
                if(t_prod2.m_Hints>0) {
                    t_valCount+=1;
                }
                if(t_prod2.m_MultiHints>0) {
                    t_valCount+=1;
                }
                if(t_prod2.m_DirectedHints>0) {
                    t_valCount+=1;
                }
                if(t_prod2.m_Bees>0) {
                    t_valCount+=1;
                }
                if(t_valCount<=1) {
                    p_AddProduct(t_prod2,this.m_offerProductsSmall);
                } else {
                    p_AddProduct(t_prod2,this.m_offerProducts);
                }
            }
        }
        t_num=c_AppStore.m_GetNumProducts(2);
        for(int t_i3=0;t_i3<t_num;t_i3=t_i3+1){
            c_AppStoreProduct t_prod3=c_AppStore.m_GetProduct(2,t_i3);
            if(t_prod3!=null && t_prod3.p_Valid() && t_prod3.m_Order>=0) {
                int t_valCount2=0;
                if(t_prod3.m_Coins>0) {
                    t_valCount2+=1;
                }
                if(t_prod3.m_Hints>0) {
                    t_valCount2+=1;
                }
                if(t_prod3.m_MultiHints>0) {
                    t_valCount2+=1;
                }
                if(t_prod3.m_DirectedHints>0) {
                    t_valCount2+=1;
                }
                if(t_prod3.m_Bees>0) {
                    t_valCount2+=1;
                }
                if(t_valCount2<=1) {
                    p_AddProduct(t_prod3,this.m_bundleProductsSmall);
                } else {
                    p_AddProduct(t_prod3,this.m_bundleProducts);
                }
            }
        }
        // The piggy bank and remove-ads products are single entries taken from index 0 of groups 4
        // and 3.
        if(c_PiggyBank.m_IsActive() && c_PiggyBank.m_IsBuyable()) {
            this.m_piggybankProduct = c_AppStore.m_GetProduct(4,0);
        }
        c_AppStoreProduct t_removeAdsProd=c_AppStore.m_GetProduct(3,0);
        if(t_removeAdsProd!=null && t_removeAdsProd.p_Valid()) {
            this.m_removeAdsProduct = t_removeAdsProd;
        }
        return 0;
    }
    /**
     * Writes each offer's current countdown into label 175 of its row, for full and small offers.
     * Row i of tag 60 or 65 matches stack index i because p_SetupList inserted rows in stack
     * order. Rows without a node are skipped. If any shown row reads "00:00:00", the products are
     * regrouped and the list is rebuilt, so that row loses its timer and callout.
     */
    public final int p_UpdateOfferTimer() {
        c_ListNode t_list=p_GetMList(50,true);
        boolean t_refreshList=false;
        int t_i=0;
        c_EnStackEnumerator22 t_=this.m_offerProducts.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_AppStoreProduct t_prod=t_.p_NextObject();
            c_BaseNode t_node=t_list.p_GetMListItem(60,t_i);
            String t_currString=t_prod.p_CountdownString();
            if(t_node!=null) {
                t_node.p_GetMLabel(175,true).p_Text2(t_currString);
                if(t_currString.compareTo("00:00:00")==0) {
                    t_refreshList=true;
                }
            }
            t_i+=1;
        }
        t_i=0;
        c_EnStackEnumerator22 t_2=this.m_offerProductsSmall.p_ObjectEnumerator();
        while(t_2.p_HasNext()){
            c_AppStoreProduct t_prod2=t_2.p_NextObject();
            c_BaseNode t_node2=t_list.p_GetMListItem(65,t_i);
            String t_currString2=t_prod2.p_CountdownString();
            if(t_node2!=null) {
                t_node2.p_GetMLabel(175,true).p_Text2(t_currString2);
                if(t_currString2.compareTo("00:00:00")==0) {
                    bb_std_lang.print("reloading list");
                    t_refreshList=true;
                }
            }
            t_i+=1;
        }
        if(t_refreshList) {
            p_SetupProducts();
            p_SetupList();
        }
        return 0;
    }
    /**
     * Fits the background image, then moves the list up by the device's top offset and gives it
     * the full device height, so that it runs under the top inset. The refresh applies the new
     * geometry to the visible rows. Runs at open and on every resize.
     */
    public final int p_UpdatePositioning() {
        p_ResizeBackGroundImage(p_GetMImage(10,true));
        this.m_list.p_SetPosition(this.m_list.p_X(),-c_EngineApp.m_DeviceTopOffset);
        this.m_list.p_SetSize(this.m_list.p_Width(),bb_app.g_DeviceHeight());
        this.m_list.p_Refresh();
        return 0;
    }
}
