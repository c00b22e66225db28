/*
 * Offers a one-tap coin refill purchase and handles the store's reply. p_SetupProduct runs first
 * and picks the product, and its coin count drives the layout that p_SetupPanels measures;
 * p_SetValues then fills the generated nodes. A buy tap dims the screen with a spinner and starts
 * a short timer, and p_OnUpdate2 sends the store request when it runs out. The store callbacks
 * undo the busy state, and a successful purchase credits coins and closes. p_Close sets m_done,
 * after which input and callbacks are ignored until p_OnUpdate2 removes the scene.
 */
package com.solvelix.wordflowers;

class c_SceneRefillCoinsDialog extends c_AppScene implements c_IOnStoreBuyProductComplete,c_IOnStoreGetOwnedProductsComplete{
    c_AppStoreProduct m_refillProduct=null;
    /**
     * Gap between the coin icon and the count text; p_SetupProduct sets it negative for short
     * counts.
     */
    float m_iconSpacing=15.0f;
    float m_iconAdjust=.0f;
    c_BaseNode m_dialogBg=null;
    c_BaseNode m_dialog=null;
    boolean m_done=false;
    /**
     * Seconds left before the purchase request is sent; 0 when no purchase is pending.
     */
    float m_buyTimer=.0f;
    c_AppStoreProduct m_buyProduct=null;
    public final c_SceneRefillCoinsDialog m_SceneRefillCoinsDialog_new(){
        super.m_AppScene_new("refillCoins");
        // Must run before p_SetupPanels, which measures the chosen product's coin count.
        p_SetupProduct();
        p_SetupPanels();
        p_AutoGenScene();
        m_dialogBg=p_GetMRectangle(0,true);
        m_dialog=p_GetMNode(10,true);
        // Called after p_AutoGenScene because it looks up the generated label and image nodes by
        // id.
        p_SetValues();
        c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
        m_dialogBg.p_FadeIn(0.25f,false);
        p_ResizeDialogBg(m_dialogBg);
        c_EngineApp.m_AddForegroundScene(this);
        c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
        m_dialog.p_Visible(true);
        // Starts at zero scale so the delayed scale action grows it to full size.
        m_dialog.p_SetScale(0.0f,0.0f);
        c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0f,1.0f,0.3f,2).p_Delayed(0.4f);
        // Makes p_OnEvent receive this event, which closes the dialog like back.
        p_EventWatcher().p_WatchEvent(10074);
        return this;
    }
    public final int p_Close(){
        if(!m_done){
            m_done=true;
            if(p_GetMImage(510,true)!=null){
                p_GetMImage(510,true).p_Visible(false);
            }
            m_dialog.p_FadeOut(0.25f,false,false,0);
            m_dialog.p_ShrinkOut(0.25f,0);
            m_dialogBg.p_FadeOut(0.25f,false,false,0);
            // Closing from any path turns the earned coin offers button back on.
            c_AppData.m_SetAllowEarnedCoinOffersButton(true);
        }
        return 0;
    }
    public final boolean p_OnBack(){
        // Back fires event 10006 with 0, while a successful purchase fires the same event with the
        // coin count.
        c_EventManager.m_CallEvent3(10006,0);
        p_Close();
        return true;
    }
    public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        if(m_done){
            return 0;
        }
        if(t_event==10022 || t_event==10074){
            p_OnBack();
        }
        return 0;
    }
    public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
        if(m_done){
            return 0;
        }
        if(t_id==20){
            // The X button (id 20) records a declined refill; a buy tap clears it again.
            c_Account.m_SetRefillDeclined(true);
            p_Close();
        }else{
            if(t_id==40){
                if(!c_Reachability.m_IsOnline()){
                    // Offline buys show a message and leave the dialog unchanged.
                    new c_SceneYesNoDialog().m_SceneYesNoDialog_new("Please connect to the internet and try again","OK",-1,"",-1,-1,-1);
                }else{
                    c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,0.33f,262146);
                    p_GetMImage(510,true).p_Visible(true);
                    c_Account.m_SetRefillDeclined(false);
                    m_buyProduct=m_refillProduct;
                    // Touch is disabled and the spinner shown now, while the request itself waits
                    // for the timer in p_OnUpdate2.
                    m_buyTimer=0.25f;
                    p_SetTouchable(false);
                }
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        p_ResizeDialogBg(m_dialogBg);
        return 0;
    }
    public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
        // Replies that arrive after closing, or once the scene node is gone, are dropped.
        if(m_done || p_SceneNode()==null){
            return 0;
        }
        if(p_GetMRectangle(500,false)!=null){
            c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
        }
        if(p_GetMImage(510,true)!=null){
            p_GetMImage(510,true).p_Visible(false);
        }
        p_SetTouchable(true);
        // Only result 0 credits coins and closes; other results just restore input so the player
        // can retry or close.
        if(t_result==0){
            c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
            c_EventManager.m_CallEvent3(10006,m_buyProduct.p_Count());
            c_IconBar.m_CoinsAdded(m_buyProduct.p_Count(),.0f,.0f,.0f,.0f,false,.0f);
            // Item 85 is set to 1 after any successful refill purchase.
            c_AppData.m_SetItem(85,1);
            // Recording the SKU makes p_SetupProduct offer this same product next time.
            c_Account.m_SetLastPurchase(m_buyProduct.m_Sku);
            p_Close();
        }
        return 0;
    }
    /**
     * Only undoes the busy overlay, spinner and touch lock; no coins are granted here.
     */
    public final int p_OnStoreGetOwnedProductsComplete(int t_result,c_StoreProduct[] t_ownedProducts){
        if(m_done || p_SceneNode()==null){
            return 0;
        }
        if(p_GetMRectangle(500,false)!=null){
            c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,0.25f,2);
        }
        if(p_GetMImage(510,true)!=null){
            p_GetMImage(510,true).p_Visible(false);
        }
        p_SetTouchable(true);
        return 0;
    }
    public final int p_OnUpdate2(float t_elapsed){
        if(m_done){
            // Returns early, so a pending buy timer never fires once the dialog is closing.
            if(!m_dialogBg.p_HasActions(0,true)){
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
            return 0;
        }
        if(m_buyTimer>.0f){
            m_buyTimer-=t_elapsed;
            // Fires once as the timer crosses zero, for example 0.25 minus frame times of 0.016
            // until it goes at or below 0.
            if(m_buyTimer<=.0f){
                m_buyTimer=.0f;
                if(m_buyProduct!=null){
                    c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
                    // If the store is not busy right after the request, the overlay and spinner
                    // fade and touch returns, so the dialog does not stay blocked.
                    if(!c_Store.m_IsBusy()){
                        p_GetMRectangle(500,false).p_FadeOut(0.25f,false,false,0);
                        p_GetMImage(510,true).p_FadeOut(0.25f,false,false,0);
                        p_SetTouchable(true);
                    }
                }
            }
        }
        return 0;
    }
    public final int p_SetValues(){
        p_GetMLabel(60,true).p_Text2(String.valueOf(m_refillProduct.p_Count()));
        p_GetMImage(70,true).p_ImageName2(m_refillProduct.m_Icon);
        p_GetMLabel(40,true).p_Text2(m_refillProduct.p_CostText(false));
        return 0;
    }
    public final int p_SetupPanels(){
        c_Panel t_parent=p_PortraitPanel();
        c_Panel.m_AddMRectanglePanel(t_parent,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.6f).p_Visible(false);
        c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_parent,0.0f,0.0f,400.0f,300.0f,126,10).p_Anchor(0.5f,0.5f).p_Visible(false);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,400.0f,300.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,400.0f,300.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,400.0f,300.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1170,20,"redx","click",false,0.5f,false);
        c_Panel.m_AddMLabelPanel(t_dialog,0.0f,20.0f,400.0f,72.0f,26,30,"Refill Coins?","hdr",36.0f,16777215,0,0,true,false);
        // Temporary label used only to measure the width of the coin count text
        c_LabelNode t_test=c_LabelNode.m_CreateLabelNode(null,0,0.0f,0.0f,400.0f,0.0f,String.valueOf(m_refillProduct.p_Count()),"hdr",52.0f,0,0,1,false,false,null);
        t_test.p_ScaleWithScreen(false);
        float t_textWidth=t_test.p_TextWidth();
        // The icon is 100 wide, so a 60-wide count with spacing -10 gives a row 150 wide, and with
        // spacing 15 gives 175.
        float t_totalWidth=t_textWidth+100.0f+m_iconSpacing;
        t_test.p_Destroy();
        c_Panel t_countRoot=c_Panel.m_AddMNodePanel(t_dialog,0.0f,100.0f,t_totalWidth,72.0f,26,50);
        c_Panel.m_AddMImagePanel(t_countRoot,m_iconAdjust,0.0f,100.0f,100.0f,118,70,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        // The placeholder text is replaced by p_SetValues with the real count.
        c_Panel.m_AddMLabelPanel(t_countRoot,0.0f,0.0f,t_textWidth,72.0f,14,60,"100","hdr",52.0f,16777215,0,1,false,false);
        c_Panel t_button=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,30.0f,220.0f,80.0f,28,40,"button_blue","click",false,0.0f,true);
        c_Panel.m_AddMLabelPanel(t_button,0.0f,0.0f,220.0f,80.0f,30,40,"BUY","hdr",34.0f,16777215,0,0,false,false);
        // Overlay (500) and spinner (510) stay hidden until a buy tap shows them.
        c_Panel.m_AddMRectanglePanel(t_parent,0.0f,0.0f,640.0f,960.0f,0,500,0).p_Alpha2(0.3f).p_Visible(false);
        c_Panel.m_AddMImagePanel(t_parent,0.0f,0.0f,64.0f,64.0f,126,510,"spinner",-1,0.5f,0.5f,1.0f,1.0f).p_Visible(false);
        p_SizeToScreen(0.0f);
        return 0;
    }
    public final int p_SetupProduct(){
        // Reuses the last purchased product, and falls back to product (0,0) if there is none or
        // its type is not 0.
        m_refillProduct=c_AppStore.m_GetProduct2(c_Account.m_GetLastPurchase());
        if(m_refillProduct==null || m_refillProduct.m_Type!=0){
            m_refillProduct=c_AppStore.m_GetProduct(0,0);
        }
        // Counts of three digits or fewer, such as 500, pull the icon closer and shift it by -15
        // so the short row stays centred.
        if(String.valueOf(m_refillProduct.p_Count()).length()<=3){
            m_iconSpacing=-10.0f;
            m_iconAdjust=-15.0f;
        }
        return 0;
    }
}
