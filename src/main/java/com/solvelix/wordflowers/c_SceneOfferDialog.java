/*
 * Runs a modal store offer dialog. A buy tap dims rectangle 300, shows busy image 310 and starts a
 * quarter-second countdown in p_OnUpdate2. When the countdown ends, c_Store is asked to buy
 * m_offerProduct with this scene as the completion listener. p_Close starts the exit animations
 * and sets m_done, which blocks further input. p_OnUpdate2 then kills the scene once the
 * background's actions have ended.
 */
package com.solvelix.wordflowers;

class c_SceneOfferDialog extends c_AppScene implements c_IOnStoreBuyProductComplete{
    c_BaseNode m_dialogBg;
    boolean m_done;
    boolean m_starting=true;
    c_BaseNode m_dialog;
    float m_buyTimer;
    c_AppStoreProduct m_offerProduct;
    /**
     * Static count behind m_IsOpen, so it is shared by all offer dialogs; p_OnDestroy lowers it by
     * one for each destroyed dialog.
     */
    static int m_dialogOpen;
    public static boolean m_IsOpen(){
        return m_dialogOpen>0;
    }
    /**
     * Guarded by m_done, so back, the close tap and purchase success animate out only once; image
     * 310 may be absent, hence the null check.
     */
    public final int p_Close(){
        if(((m_done)?1:0)==0){
            if(this.p_GetMImage(310,true)!=null){
                this.p_GetMImage(310,true).p_Visible(false);
            }
            m_dialog.p_ShrinkOut(.25f,0);
            m_dialog.p_FadeOut(.25f,false,false,0);
            m_dialogBg.p_FadeOut(.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            m_done=true;
        }
        return 0;
    }
    public final boolean p_OnBack(){
        c_EventManager.m_CallEvent3(10006,0);
        p_Close();
        return true;
    }
    public final int p_OnDestroy(){
        this.m_dialogOpen-=1;
        return 0;
    }
    public final int p_OnEvent(int t_event,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
        if(((m_done)?1:0)!=0){
            return 0;
        }
        if(t_event==10022){
            p_OnBack();
        }
        return 0;
    }
    public final int p_OnNodeAction(int t_type,c_EventData t_data1,c_EventData t_data2){
        if(((m_done)?1:0)!=0){
            return 0;
        }
        if(t_type==30){
            c_EventManager.m_CallEvent3(10006,0);
            p_Close();
        }else{
            // Tag 200 is the buy tap: touches stay off until the store completes or reports it is
            // not busy.
            if(t_type==200){
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(300,false),.33f,.33f,262146);
                p_GetMImage(310,true).p_Visible(true);
                m_buyTimer=.25f;
                p_SetTouchable(false);
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        p_ResizeDialogBg(m_dialogBg);
        return 0;
    }
    /**
     * Restores the overlay and touch for any status, but only status 0 credits the offer's count
     * and closes, so a failed purchase leaves the dialog open. Does nothing after close or once
     * the scene node is gone.
     */
    public final int p_OnStoreBuyProductComplete(int t_statusCode,c_StoreProduct t_product,String t_transactionData){
        if(((m_done)?1:0)==0 && p_SceneNode()!=null){
            if(p_GetMRectangle(300,false)!=null){
                c_FadeAction.m_CreateFadeAction2(p_GetMRectangle(300,false),.0f,.25f,2);
            }
            if(this.p_GetMImage(310,true)!=null){
                this.p_GetMImage(310,true).p_Visible(false);
            }
            p_SetTouchable(true);
            if(t_statusCode==0){
                c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
                c_EventManager.m_CallEvent3(10006,m_offerProduct.p_Count());
                c_IconBar.m_CoinsAdded(m_offerProduct.p_Count(),.0f,.0f,.0f,.0f,false,.0f);
                p_Close();
            }
        }
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        if(((m_done)?1:0)!=0){
            // Teardown waits for the 0.25 second background fade started in p_Close, about 15
            // frames at 60 frames per second.
            if(((m_dialogBg.p_HasActions(0,true))?1:0)==0){
                c_IconBar.m_ResetCoinsZOrder();
                p_KillScene();
            }
            return 0;
        }
        if(m_starting && ((m_dialog.p_HasActions(0,true))?1:0)==0){
            m_starting=false;
        }
        // Start the purchase once the short delay after the buy tap has run out
        if(m_buyTimer>.0f){
            m_buyTimer-=t_dt;
            if(m_buyTimer<=.0f){
                m_buyTimer=.0f;
                c_Store.m_BuyProduct2(m_offerProduct.m_Sku,this);
                // If the store is not busy straight after the request, the overlay is faded and
                // touch is restored here instead of in p_OnStoreBuyProductComplete.
                if(!c_Store.m_IsBusy()){
                    p_GetMRectangle(300,false).p_FadeOut(.25f,false,false,0);
                    this.p_GetMImage(310,true).p_FadeOut(.25f,false,false,0);
                    p_SetTouchable(true);
                }
            }
        }
        return 0;
    }
}
