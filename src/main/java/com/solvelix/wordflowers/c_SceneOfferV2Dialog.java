/*
 * Shows a modal offer dialog for one store product. The constructor looks the product up by SKU
 * and marks it announced. Only when the product exists and the device is online does it build the
 * panels, fill them from the product's fields, animate the dialog in and register as a foreground
 * scene; otherwise it kills itself at once. A tap on the buy button shows a blocker and a spinner
 * and arms a short timer, and the update loop starts the store purchase when that timer runs out;
 * the store then reports back through the purchase-complete callback. Closing only starts the fade
 * and shrink animations and sets the done flag; the update loop removes the scene once the
 * backdrop has stopped animating, and a static counter tracks how many of these dialogs are open.
 */
package com.solvelix.wordflowers;

class c_SceneOfferV2Dialog extends c_AppScene implements c_IOnStoreBuyProductComplete{
    String m_offerSku="";
    c_AppStoreProduct m_offerProduct=null;
    /**
     * Set once the dialog is closing or was never shown. Every handler returns early while it is
     * true, and the update loop then only waits for the backdrop fade to end before killing the
     * scene.
     */
    boolean m_done=false;
    c_BaseNode m_dialogBg=null;
    c_BaseNode m_dialog=null;
    /**
     * When true, each resize sets the coin icon at tag 110 to a scale of 1.4; it starts false.
     */
    boolean m_resizeCoins=false;
    /**
     * True until the opening animation ends; the update loop clears it on the first frame the
     * dialog node has no running actions.
     */
    boolean m_starting=true;
    /**
     * Seconds left before the purchase request is sent; zero means no purchase is waiting. The buy
     * button sets it to 0.25 and p_OnUpdate2 counts it down.
     */
    float m_buyTimer=.0f;
    /**
     * Shared by all instances. It is raised only on the constructor path that actually shows a
     * dialog and lowered in p_OnDestroy, so m_IsOpen reports whether any dialog is counted as
     * showing.
     */
    static int m_dialogOpen=0;
    public static boolean m_IsOpen(){
        return m_dialogOpen>0;
    }
    /**
     * The offer is marked as announced before the product and connectivity check, so it is
     * recorded even when the dialog is never shown.
     */
    public final c_SceneOfferV2Dialog m_SceneOfferV2Dialog_new(String t_offerSku){
        super.m_AppScene_new("offer dialog v2");
        m_offerSku=t_offerSku;
        this.m_offerProduct=c_AppStore.m_GetProduct2(m_offerSku);
        c_AppData.m_SetOfferAnnounced(this.m_offerSku,true);
        // Without a product, or while offline, nothing is built: the scene is flagged done and
        // killed right away, and the open counter is not raised.
        if(this.m_offerProduct!=null && (c_Reachability.m_IsOnline())){
            // The order matters. p_SetupProduct and the lookups below find nodes by tag, so they
            // must run after p_AutoGenScene has processed the panels that p_SetupPanels declared.
            p_SetupPanels();
            p_AutoGenScene();
            p_SetupProduct();
            // Tag 10 is the dimmed backdrop and tag 21 is the dialog node from p_SetupPanels. Both
            // are kept in fields because p_Close and p_OnUpdate2 use them directly.
            this.m_dialogBg=(p_GetMRectangle(10,true));
            // Sets up a colour action over the dialog's sliced panel images, found by tag, with a
            // mix factor of 0.1.
            c_AppColorAction.m_Setup2(this.m_dialog=(p_GetMNode(21,true)),22222,22223,22224,22226).p_MixColors(.1f,16777215);
            // The spinner starts rotating here but stays hidden until a purchase is under way.
            p_GetMImage(510,true).p_Spinner(1.0f);
            this.m_dialogBg.p_FadeIn(.25f,false);
            p_ResizeDialogBg(m_dialogBg);
            c_BloopAction.m_CreateBloopAction2(this.m_dialog,.4f,512);
            c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
            // Preloaded so the success sound is ready when a purchase completes.
            c_SoundManager.m_PreloadSound("purchase_complete",0,false);
            c_EngineApp.m_AddForegroundScene(this);
            m_dialogOpen+=1;
            // Raises the icon bar's coins to this scene's z order; p_OnUpdate2 resets it just
            // before the scene is killed.
            c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
            // Subscribes to event 10022, which p_OnEvent handles the same way as a back press.
            p_EventWatcher().p_WatchEvent(10022);
        }else{
            this.m_done=true;
            c_EngineApp.m_KillScene(this);
        }
        return this;
    }
    public final c_SceneOfferV2Dialog m_SceneOfferV2Dialog_new2(){
        super.m_AppScene_new2();
        return this;
    }
    /**
     * Starts the closing animations and sets the done flag, but leaves the scene in place. Calls
     * made after the first do nothing. The 0.25 s fade on the backdrop is what p_OnUpdate2 waits
     * on before it kills the scene.
     */
    public final int p_Close(){
        if(!this.m_done){
            if(p_GetMImage(510,true)!=null){
                p_GetMImage(510,true).p_Visible(false);
            }
            this.m_dialog.p_ShrinkOut(.25f,0);
            this.m_dialog.p_FadeOut(.25f,false,false,0);
            this.m_dialogBg.p_FadeOut(.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            this.m_done=true;
        }
        return 0;
    }
    @Override
    public final boolean p_OnBack(){
        c_EventManager.m_CallEvent3(10006,0);
        this.p_Close();
        return true;
    }
    @Override
    public final int p_OnDestroy(){
        m_dialogOpen+=-1;
        return 0;
    }
    @Override
    public final int p_OnEvent(int t_eventId,c_EventData t_data0,c_EventData t_data1,c_EventData t_data2){
        // Once the dialog is done, events are ignored, so a repeated 10022 cannot fire the dismiss
        // event a second time.
        if(this.m_done){
            return 0;
        }
        if(t_eventId==10022){
            p_OnBack();
        }
        return 0;
    }
    @Override
    public final int p_OnNodeAction(int t_actionId,c_EventData t_data0,c_EventData t_data1){
        if(this.m_done){
            return 0;
        }
        // Action 30 is the close button and action 201 is the buy button, both declared in
        // p_SetupPanels. Taps that arrive after closing are ignored by the check above.
        if(t_actionId==30){
            c_EventManager.m_CallEvent3(10006,0);
            p_Close();
        }else{
            if(t_actionId==201){
                // Starts a fade on the blocker rectangle (tag 500) and shows the spinner (tag
                // 510).
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.33f,.33f,262146);
                p_GetMImage(510,true).p_Visible(true);
                // Short delay so the blocker and spinner show before the purchase starts
                this.m_buyTimer=.25f;
                // Touch stays off until the store callback arrives, or until p_OnUpdate2 finds the
                // store idle right after the request; either path turns it back on.
                p_SetTouchable(false);
            }
        }
        return 0;
    }
    @Override
    public final int p_OnResize(){
        // Keeps the backdrop fitted to the new screen size.
        p_ResizeDialogBg(this.m_dialogBg);
        if(this.m_resizeCoins){
            c_BaseNode t_coins=p_GetMImage(110,true);
            if(t_coins!=null){
                t_coins.p_SetScale(1.4f,1.4f);
            }
        }
        return 0;
    }
    @Override
    public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
        if(this.m_done){
            return 0;
        }
        if(p_SceneNode()==null){
            return 0;
        }
        if(p_GetMRectangle(500,false)!=null){
            c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(500,false),0.0f,.25f,2);
        }
        if(p_GetMImage(510,true)!=null){
            p_GetMImage(510,true).p_Visible(false);
        }
        p_SetTouchable(true);
        if(t_result==0){
            c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
            c_EventManager.m_CallEvent3(10006,this.m_offerProduct.p_Count());
            // The icon bar is credited with the same p_Count() value that was passed in the event.
            c_IconBar.m_CoinsAdded(this.m_offerProduct.p_Count(),.0f,.0f,.0f,.0f,false,.0f);
            this.p_Close();
        }
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_delta){
        if(this.m_done){
            if(!this.m_dialogBg.p_HasActions(0,true)){
                c_IconBar.m_ResetCoinsZOrder();
                this.p_KillScene();
            }
            return 0;
        }
        if(this.m_starting && !this.m_dialog.p_HasActions(0,true)){
            this.m_starting=false;
        }
        // Counts the buy delay down and sends the purchase on the frame it reaches zero or below.
        // Clamping it to zero makes the request fire only once. At 60 frames per second, with a
        // delta of about 0.0167, the 0.25 s delay runs out after roughly 15 frames.
        if(this.m_buyTimer>0.0f){
            this.m_buyTimer-=t_delta;
            if(this.m_buyTimer<=0.0f){
                this.m_buyTimer=.0f;
                c_Store.m_BuyProduct2(this.m_offerProduct.m_Sku,(this));
                // If the store is not busy right after the request, the overlay and spinner fade
                // out and touch comes back here instead of waiting for the callback.
                if(!c_Store.m_IsBusy()){
                    p_GetMRectangle(500,false).p_FadeOut(.25f,false,false,0);
                    p_GetMImage(510,true).p_FadeOut(.25f,false,false,0);
                    p_SetTouchable(true);
                }
            }
        }
        // Runs every frame while the dialog is open and can kill the scene when the countdown
        // ends.
        p_UpdateOfferTimer();
        return 0;
    }
    /**
     * Declares the portrait layout as a tree of panels. On the root it adds a dim backdrop (10)
     * and the dialog (21), and after them the blocker (500) and spinner (510). The dialog holds
     * layered sliced backgrounds, the close button (action 30), the title, the product area (51),
     * the countdown strip (20), the badge (170) and the buy button (action 201). Sizes are in a
     * 640-wide design space, and the constructor runs p_AutoGenScene next; later code finds each
     * piece by its tag.
     */
    public final int p_SetupPanels(){
        c_Panel t_p=p_PortraitPanel();
        c_Panel t_modal_bg=c_Panel.m_AddMRectanglePanel(t_p,.0f,.0f,640.0f,1200.0f,0,10,0);
        t_modal_bg.p_Alpha2(0.6f).p_Visible(false);
        c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_p,.0f,.0f,620.0f,360.0f,126,21);
        t_dialog.p_Visible(false).p_Anchor(0.5f,0.5f);
        // Three layers of the same size. Local z values of -2 and -1 place the base and overlay
        // behind the outline, which keeps the default z.
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,360.0f,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,360.0f,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,360.0f,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
        c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1170,30,"redx","click",false,0.5f,false);
        t_btn.p_Anchor(0.5f,0.5f);
        // The title is drawn twice: a label with tag 301, and a half-alpha copy with tag 300 set 4
        // units lower that acts as its shadow. p_SetupProduct writes the product description into
        // both.
        c_Panel.m_AddMLabelPanel(t_dialog,.0f,8.0f,400.0f,56.0f,26,301,"AVAILABLE NOW!","hdr",36.0f,16777215,0,0,false,false);
        c_Panel.m_AddMLabelPanel(t_dialog,.0f,12.0f,400.0f,56.0f,26,300,"AVAILABLE NOW!","hdr",36.0f,0,0,0,false,false).p_Alpha2(0.5f);
        c_Panel t_product=c_Panel.m_AddMNodePanel(t_dialog,.0f,65.0f,620.0f,270.0f,92,51);
        // The same label-and-shadow pair for the product heading, tags 131 and 130.
        c_Panel.m_AddMLabelPanel(t_product,15.0f,15.0f,295.0f,40.0f,10,131,"","hdr",36.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_product,15.0f,19.0f,295.0f,40.0f,10,130,"","hdr",36.0f,0,0,1,false,false).p_Alpha2(0.5f);
        // The countdown strip (tag 20) starts hidden. p_SetupProduct shows it only when the
        // countdown is not already 00:00:00, and label 175 on it is rewritten every frame by
        // p_UpdateOfferTimer.
        c_Panel t_btnNow=c_Panel.m_AddMSlicedImagePanel(t_dialog,1.0f,35.0f,618.0f,360.0f,126,20,"dialog_panel_white",0,.5f,.5f,1.0f,1.0f,16777215).p_Color2(16725052);
        t_btnNow.p_Visible(false).p_LocalZ(-3).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_btnNow,-55.0f,4.0f,250.0f,35.0f,28,169,"","hdr",21.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_btnNow,25.0f,4.0f,80.0f,35.0f,28,175,"","hdr",21.0f,16777215,0,1,false,false);
        // The badge sits above everything at local z 1000, tilted 15 degrees, and is hidden until
        // the product has badge text.
        c_Panel t_badge=c_Panel.m_AddMImagePanel(t_dialog,-10.0f,-25.0f,95.0f,95.0f,106,170,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
        t_badge.p_LocalZ(1000).p_Rotation(15.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_badge,.0f,-11.0f,80.0f,26.0f,30,170,"","hdr",36.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_badge,-1.0f,18.0f,80.0f,18.0f,30,172,"","hdr",22.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
        // Sunburst (99) behind the product image (100), coin icon (110) and coin count (151);
        // p_SetupProduct dims it and sets it rotating.
        c_Panel t_burst=c_Panel.m_AddMImagePanel(t_product,-20.0f,20.0f,420.0f,420.0f,22,99,"sunburst",-1,.0f,.0f,1.0f,1.0f);
        t_burst.p_Anchor(0.5f,0.5f);
        c_Panel t_bag=c_Panel.m_AddMImagePanel(t_product,20.0f,20.0f,315.0f,256.0f,22,100,"",-1,.0f,.0f,1.0f,1.0f);
        t_bag.p_Anchor(0.5f,0.5f);
        c_Panel t_icon=c_Panel.m_AddMImagePanel(t_product,25.0f,50.0f,90.0f,90.0f,10,110,"",-1,.0f,.0f,1.0f,1.0f);
        t_icon.p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMLabelPanel(t_product,120.0f,80.0f,120.0f,40.0f,10,151,"","hdr",32.0f,16777215,0,1,false,false);
        c_Panel.m_AddMSlicedImagePanel(t_product,80.0f,67.0f,150.0f,60.0f,10,101,"store_capsule_a",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        // Item layouts: nodes 80 to 83 hold one to four item kinds when the product also has
        // coins, and 84 to 87 hold them when it has none. Each slot i uses image 120+i, capsule
        // images 102+i (style a) and 106+i (style b), and count label 152+i.
        c_Panel t_cap1=c_Panel.m_AddMNodePanel(t_product,20.0f,65.0f,220.0f,80.0f,12,80);
        t_cap1.p_Visible(false);
        c_Panel.m_AddMImagePanel(t_cap1,.0f,.0f,55.0f,55.0f,14,120,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap1,35.0f,.0f,75.0f,45.0f,14,102,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap1,15.0f,.0f,95.0f,45.0f,14,106,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap1,50.0f,.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        // Tag 84 is the single-item layout without coins; p_SetupProduct also uses it to show a
        // coins-only offer.
        c_Panel t_cap2=c_Panel.m_AddMNodePanel(t_product,35.0f,15.0f,220.0f,80.0f,14,84);
        t_cap2.p_Visible(false);
        c_Panel.m_AddMImagePanel(t_cap2,0.0f,-2.0f,85.0f,85.0f,14,120,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap2,45.0f,.0f,155.0f,65.0f,14,102,"store_capsule_a",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap2,27.0f,.0f,167.0f,65.0f,14,106,"store_capsule_b",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap2,110.0f,.0f,120.0f,40.0f,14,152,"","hdr",32.0f,16777215,0,1,false,false);
        c_Panel t_cap3=c_Panel.m_AddMNodePanel(t_product,20.0f,65.0f,220.0f,80.0f,12,81);
        t_cap3.p_Visible(false);
        c_Panel.m_AddMImagePanel(t_cap3,.0f,.0f,55.0f,55.0f,14,120,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap3,25.0f,.0f,105.0f,45.0f,14,102,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap3,15.0f,.0f,115.0f,45.0f,14,106,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap3,60.0f,.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap3,.0f,55.0f,55.0f,55.0f,14,121,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap3,25.0f,55.0f,105.0f,45.0f,14,103,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap3,15.0f,55.0f,115.0f,45.0f,14,107,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap3,60.0f,55.0f,80.0f,40.0f,14,153,"","hdr",30.0f,16777215,0,1,false,false);
        // Tag 85 reuses the two-item layout 81 at another offset, for products without coins.
        c_Panel.m_AddMNodePanel(t_product,30.0f,50.0f,220.0f,80.0f,12,85).p_AddTemplate(t_cap3,true).p_Visible(false);
        c_Panel t_cap4=c_Panel.m_AddMNodePanel(t_product,20.0f,65.0f,220.0f,80.0f,12,82);
        t_cap4.p_Visible(false);
        c_Panel.m_AddMImagePanel(t_cap4,.0f,.0f,55.0f,55.0f,14,120,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,25.0f,.0f,105.0f,55.0f,14,102,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,15.0f,.0f,115.0f,55.0f,14,106,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap4,60.0f,.0f,80.0f,40.0f,14,152,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap4,.0f,55.0f,45.0f,45.0f,14,121,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,25.0f,55.0f,85.0f,45.0f,14,103,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,15.0f,55.0f,95.0f,45.0f,14,107,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap4,50.0f,55.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap4,110.0f,55.0f,45.0f,45.0f,14,122,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,135.0f,55.0f,85.0f,45.0f,14,104,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap4,125.0f,55.0f,95.0f,45.0f,14,108,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap4,160.0f,55.0f,85.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        // Tag 86 reuses the three-item layout 82 the same way.
        c_Panel.m_AddMNodePanel(t_product,20.0f,75.0f,220.0f,80.0f,12,86).p_AddTemplate(t_cap4,true).p_Visible(false);
        c_Panel t_cap5=c_Panel.m_AddMNodePanel(t_product,20.0f,65.0f,220.0f,80.0f,12,83);
        t_cap5.p_Visible(false);
        c_Panel.m_AddMImagePanel(t_cap5,.0f,.0f,45.0f,45.0f,14,120,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,25.0f,.0f,85.0f,45.0f,14,102,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,15.0f,.0f,95.0f,45.0f,14,106,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap5,50.0f,.0f,80.0f,40.0f,14,152,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap5,110.0f,.0f,45.0f,45.0f,14,121,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,135.0f,.0f,85.0f,45.0f,14,103,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,125.0f,.0f,95.0f,45.0f,14,107,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap5,160.0f,.0f,80.0f,40.0f,14,153,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap5,.0f,55.0f,45.0f,45.0f,14,122,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,25.0f,55.0f,85.0f,45.0f,14,104,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,15.0f,55.0f,95.0f,45.0f,14,108,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap5,50.0f,55.0f,80.0f,40.0f,14,154,"","hdr",26.0f,16777215,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_cap5,110.0f,55.0f,45.0f,45.0f,14,123,"",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,135.0f,55.0f,85.0f,45.0f,14,105,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMSlicedImagePanel(t_cap5,125.0f,55.0f,95.0f,45.0f,14,109,"",0,.5f,.5f,1.0f,1.0f,16777215).p_Alpha2(0.7f);
        c_Panel.m_AddMLabelPanel(t_cap5,160.0f,55.0f,80.0f,40.0f,14,155,"","hdr",26.0f,16777215,0,1,false,false);
        // Tag 87 reuses the four-item layout 83 the same way.
        c_Panel.m_AddMNodePanel(t_product,20.0f,75.0f,220.0f,80.0f,12,87).p_AddTemplate(t_cap5,true).p_Visible(false);
        c_Panel t_panelBtnNow=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,12.0f,280.0f,80.0f,28,201,"button_blue","click",false,0.0f,true);
        t_panelBtnNow.p_Anchor(0.5f,0.5f);
        t_panelBtnNow.p_Anchor(0.5f,0.5f);
        // The buy label starts as "NOW "; p_SetupProduct replaces it with "NOW " followed by the
        // product's cost text.
        c_Panel t_lcta=c_Panel.m_AddMLabelPanel(t_panelBtnNow,0.0f,0.0f,280.0f,80.0f,30,201,"NOW ","hdr",32.0f,16777215,0,0,false,false);
        t_lcta.p_Anchor(0.5f,0.5f);
        // The blocker (500) and spinner (510) are added to the root last and stay hidden until the
        // buy button shows them.
        c_Panel t_blocker=c_Panel.m_AddMRectanglePanel(t_p,.0f,.0f,640.0f,960.0f,0,500,0);
        t_blocker.p_Alpha2(0.3f).p_Visible(false);
        c_Panel t_loading=c_Panel.m_AddMImagePanel(t_p,.0f,.0f,64.0f,64.0f,126,510,"spinner",-1,.5f,.5f,1.0f,1.0f);
        t_loading.p_Visible(false);
        p_SizeToScreen(.0f);
        return 0;
    }
    /**
     * Writes the product data into the generated nodes and chooses one item layout. Each item kind
     * with a positive count is pushed, in the fixed order hints, directed hints, multi hints,
     * bees, onto three parallel stacks. The stack length, 1 to 4, picks the layout: from 80 to 83
     * when the product has coins, or 84 to 87 when it has none. For example, 5 coins, 3 hints and
     * 1 bee give two entries, so layout 81 gets the hint icon with 3 in slot 0 and the bee icon
     * with 1 in slot 1.
     */
    public final int p_SetupProduct(){
        c_BaseNode t_product=p_GetMNode(51,true);
        p_GetMButton(201,true).p_GetMLabel(201,true).p_Text2("NOW " + this.m_offerProduct.p_CostText(false));
        int t_coins=this.m_offerProduct.m_Coins;
        p_GetMLabel(301,true).p_Text2(this.m_offerProduct.m_Description);
        p_GetMLabel(300,true).p_Text2(this.m_offerProduct.m_Description);
        t_product.p_GetMImage(100,true).p_ImageName2(this.m_offerProduct.m_Icon);
        t_product.p_GetMLabel(151,true).p_Text2(bb_enif.g_EnIf(t_coins>0,String.valueOf(t_coins),""));
        c_SlicedImageNode t_coinsBg=t_product.p_GetMSlicedImage(101,true);
        String t_coinsIcon;
        if(t_coins>0){
            c_AppStoreProduct t_op=this.m_offerProduct;
            t_coinsIcon="store_coins_4";
            if(t_op.m_Hints==0 && t_op.m_DirectedHints==0 && t_op.m_MultiHints==0 && t_op.m_Bees==0){
                // Coins-only offer: show the coins in the single-item capsule
                c_BaseNode t_single=t_product.p_GetMNode(84,true);
                c_SlicedImageNode t_capsuleA=t_single.p_GetMSlicedImage(102,true);
                c_SlicedImageNode t_capsuleB=t_single.p_GetMSlicedImage(106,true);
                t_single.p_GetMImage(120,true).p_ImageName2("store_coins_4");
                t_single.p_GetMLabel(152,true).p_Text2(String.valueOf(t_coins));
                t_single.p_Visible(true);
                t_capsuleA.p_Visible(true);
                t_capsuleB.p_Visible(false);
                // Inside the single-item layout, capsule a is shifted 20 units right.
                t_capsuleA.p_X2(t_capsuleA.p_X()+20.0f);
                // The large coin icon, its count and its backdrop are cleared, so the coins appear
                // only once, in the capsule.
                t_coinsBg.p_Visible(false);
                t_product.p_GetMImage(110,true).p_ImageName2("");
                t_product.p_GetMLabel(151,true).p_Text2("");
            }else{
                t_product.p_GetMImage(110,true).p_ImageName2("store_coins_4");
            }
        }else{
            t_coinsBg.p_Visible(false);
            t_product.p_GetMImage(110,true).p_ImageName2("");
            t_coinsIcon="";
        }
        // The badge is shown only when the badge text is not empty and the badge node exists.
        if(this.m_offerProduct.m_Badge.compareTo("")!=0){
            if(p_GetMImage(170,true)!=null){
                p_GetMImage(170,true).p_Visible(true);
                p_GetMLabel(170,true).p_Text2(this.m_offerProduct.m_Badge);
                p_GetMLabel(172,true).p_Text2(this.m_offerProduct.m_Badge2);
            }
        }
        String t_countdown=this.m_offerProduct.p_CountdownString();
        // If the countdown already reads 00:00:00 at this point, the strip stays hidden and the
        // first p_UpdateOfferTimer call kills the scene.
        if(t_countdown.compareTo("00:00:00")!=0){
            c_SlicedImageNode t_clock=p_GetMSlicedImage(20,true);
            t_clock.p_Visible(true);
            p_GetMLabel(169,true).p_Text2("LIMITED TIME:");
            p_GetMLabel(175,true).p_Text2("00:00:00");
        }
        // The sunburst is set to 0.4 opacity and given a rotation action.
        t_product.p_GetMImage(99,true).p_Opacity2(0.4f);
        c_RotationAction.m_CreateRotationAction2(t_product.p_GetMImage(99,true),-20.0f,1.0f,65536);
        // Parallel stacks: index i of each stack describes the same item kind.
        c_EnStack45 t_icons=new c_EnStringStack().m_EnStringStack_new3();
        c_EnStack45 t_capsules=new c_EnStringStack().m_EnStringStack_new3();
        c_EnStack2 t_counts=new c_EnIntStack().m_EnIntStack_new3();
        if(this.m_offerProduct.m_Hints>0){
            t_icons.p_Push("gift_reward_hint_128");
            t_capsules.p_Push("store_capsule_a");
            t_counts.p_Push11(this.m_offerProduct.m_Hints);
        }
        if(this.m_offerProduct.m_DirectedHints>0){
            t_icons.p_Push("gift_reward_dhint_128");
            t_capsules.p_Push("store_capsule_a");
            t_counts.p_Push11(this.m_offerProduct.m_DirectedHints);
        }
        if(this.m_offerProduct.m_MultiHints>0){
            t_icons.p_Push("gift_reward_multihint_128");
            t_capsules.p_Push("store_capsule_b");
            t_counts.p_Push11(this.m_offerProduct.m_MultiHints);
        }
        if(this.m_offerProduct.m_Bees>0){
            t_icons.p_Push("gift_reward_spellingbee_128");
            t_capsules.p_Push("store_capsule_a");
            t_counts.p_Push11(this.m_offerProduct.m_Bees);
        }
        c_BaseNode t_template=null;
        // With no item kinds, t_template stays null and nothing more is shown here; a coins-only
        // offer has already been placed in layout 84 above.
        if(t_icons.p_Length()==1){
            t_template=t_product.p_GetMNode(t_coins>0?80:84,true);
        }else{
            if(t_icons.p_Length()==2){
                t_template=t_product.p_GetMNode(t_coins>0?81:85,true);
            }else{
                if(t_icons.p_Length()==3){
                    t_template=t_product.p_GetMNode(t_coins>0?82:86,true);
                }else{
                    if(t_icons.p_Length()==4){
                        t_template=t_product.p_GetMNode(t_coins>0?83:87,true);
                    }
                }
            }
        }
        if(t_template!=null){
            if(t_icons.p_Length()>0){
                // Each slot is null-checked because smaller layouts lack the higher tags. Since
                // each layout has exactly as many slots as the stack has entries, every index read
                // here exists.
                if(t_template.p_GetMImage(120,true)!=null){
                    t_template.p_GetMImage(120,true).p_ImageName2(t_icons.p_Get8(0));
                }
                if(t_template.p_GetMLabel(152,true)!=null){
                    t_template.p_GetMLabel(152,true).p_Text2(String.valueOf(t_counts.p_Get8(0)));
                }
                if(t_template.p_GetMImage(121,true)!=null){
                    t_template.p_GetMImage(121,true).p_ImageName2(t_icons.p_Get8(1));
                }
                if(t_template.p_GetMLabel(153,true)!=null){
                    t_template.p_GetMLabel(153,true).p_Text2(String.valueOf(t_counts.p_Get8(1)));
                }
                if(t_template.p_GetMImage(122,true)!=null){
                    t_template.p_GetMImage(122,true).p_ImageName2(t_icons.p_Get8(2));
                }
                if(t_template.p_GetMLabel(154,true)!=null){
                    t_template.p_GetMLabel(154,true).p_Text2(String.valueOf(t_counts.p_Get8(2)));
                }
                if(t_template.p_GetMImage(123,true)!=null){
                    t_template.p_GetMImage(123,true).p_ImageName2(t_icons.p_Get8(3));
                }
                if(t_template.p_GetMLabel(155,true)!=null){
                    t_template.p_GetMLabel(155,true).p_Text2(String.valueOf(t_counts.p_Get8(3)));
                }
                c_SlicedImageNode t_image0a=t_template.p_GetMSlicedImage(102,true);
                c_SlicedImageNode t_image0b=t_template.p_GetMSlicedImage(106,true);
                c_SlicedImageNode t_image1a=t_template.p_GetMSlicedImage(103,true);
                c_SlicedImageNode t_image1b=t_template.p_GetMSlicedImage(107,true);
                c_SlicedImageNode t_image2a=t_template.p_GetMSlicedImage(104,true);
                c_SlicedImageNode t_image2b=t_template.p_GetMSlicedImage(108,true);
                c_SlicedImageNode t_image3a=t_template.p_GetMSlicedImage(105,true);
                c_SlicedImageNode t_image3b=t_template.p_GetMSlicedImage(109,true);
                // Shows capsule style a or style b for the slot, according to that slot's entry in
                // t_capsules; only multi hints use style b.
                if(t_image0a!=null && t_image0b!=null){
                    if(t_capsules.p_Get8(0).compareTo("store_capsule_a")==0){
                        t_image0a.p_Visible(true);
                        t_image0b.p_Visible(false);
                        t_image0a.p_ImageName2("store_capsule_a");
                    }else{
                        t_image0b.p_Visible(true);
                        t_image0a.p_Visible(false);
                        t_image0b.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_image1a!=null && t_image1b!=null){
                    if(t_capsules.p_Get8(1).compareTo("store_capsule_a")==0){
                        t_image1a.p_Visible(true);
                        t_image1b.p_Visible(false);
                        t_image1a.p_ImageName2("store_capsule_a");
                    }else{
                        t_image1b.p_Visible(true);
                        t_image1a.p_Visible(false);
                        t_image1b.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_image2a!=null && t_image2b!=null){
                    if(t_capsules.p_Get8(2).compareTo("store_capsule_a")==0){
                        t_image2a.p_Visible(true);
                        t_image2b.p_Visible(false);
                        t_image2a.p_ImageName2("store_capsule_a");
                    }else{
                        t_image2b.p_Visible(true);
                        t_image2a.p_Visible(false);
                        t_image2b.p_ImageName2("store_capsule_b");
                    }
                }
                if(t_image3a!=null && t_image3b!=null){
                    if(t_capsules.p_Get8(3).compareTo("store_capsule_a")==0){
                        t_image3a.p_Visible(true);
                        t_image3b.p_Visible(false);
                        t_image3a.p_ImageName2("store_capsule_a");
                    }else{
                        t_image3b.p_Visible(true);
                        t_image3a.p_Visible(false);
                        t_image3b.p_ImageName2("store_capsule_b");
                    }
                }
                t_template.p_Visible(true);
            }else{
                t_template.p_GetMImage(120,true).p_ImageName2(t_coinsIcon);
                t_template.p_GetMLabel(152,true).p_Text2(String.valueOf(t_coins));
            }
        }
        return 0;
    }
    public final int p_UpdateOfferTimer(){
        // Copies the product's countdown text into label 175 every frame. As soon as the text
        // equals exactly 00:00:00, the scene is killed directly, without the closing animations.
        String t_countdown=this.m_offerProduct.p_CountdownString();
        p_GetMLabel(175,true).p_Text2(t_countdown);
        if(t_countdown.compareTo("00:00:00")==0){
            this.p_KillScene();
        }
        return 0;
    }
}
