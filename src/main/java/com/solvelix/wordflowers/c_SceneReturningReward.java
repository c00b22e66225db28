/*
 * Shows a one-off welcome-back dialog that grants a coin reward. The constructor builds the
 * panels, plays staggered pop-in animations, fills in the amount and marks the reward collected,
 * then adds itself as a foreground scene. Any node action, Back or Enter routes to p_Collect2,
 * which pays the coins and starts a half-second timer. p_OnUpdate2 counts that timer down and
 * calls p_Close to animate out; once the backdrop fade finishes, it removes the scene and fires
 * event 10029. A static flag keeps a second copy from opening while one is shown.
 */
package com.solvelix.wordflowers;

class c_SceneReturningReward extends c_AppScene{
	/**
	 * Shared across instances; it is set by the instance that opens and cleared in p_OnDestroy.
	 */
	static boolean m_AlreadyOpen;
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	int m_returnCoinAmount=0;
	boolean m_done=false;
	float m_timer=0.0f;
	public c_SceneReturningReward(){
	}
	public final c_SceneReturningReward m_SceneReturningReward_new(){
		super.m_AppScene_new("daily reward");
		// A second instance kills itself before m_dialog is assigned, so its p_OnDestroy leaves
		// the flag alone.
		if(m_AlreadyOpen){
			p_KillScene();
			return this;
		}
		m_AlreadyOpen=true;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_Bloop(0.4f,256);
		// Child elements pop in 0.1, 0.15, 0.2 and 0.25 seconds after the dialog.
		m_dialog.p_GetMSlicedImage(20,true).p_Bloop(0.4f,256).p_Delayed(0.1f);
		m_dialog.p_GetMImage(100,true).p_Bloop(0.4f,256).p_Delayed(0.15f);
		m_dialog.p_GetMLabel(120,true).p_Bloop(0.4f,256).p_Delayed(0.2f);
		m_dialog.p_GetMButton(200,true).p_Bloop(0.4f,256).p_Delayed(0.25f);
		m_bg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_bg);
		p_GetMSlicedImage(20,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		p_SetupRewards();
		// The reward is recorded when the dialog opens, not when Collect is pressed.
		c_AppData.m_SetDailyRewardCollected();
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_bg.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public final int p_Collect2(){
		// m_timer is zero only before the first collect, so coins are granted once even if Back,
		// Enter and the button all fire.
		if(!m_done && m_timer==0.0f){
			p_GetMButton(200,true).p_Locked2(true);
			m_timer=0.5f;
			c_BaseNode t_imageNode=p_GetMImage(110,true);
			c_AppData.m_GiveCoins(m_returnCoinAmount,"return","");
			// The coin flight starts at the coin image's on-screen rectangle, which is then hidden
			// so the coin appears to leave the present.
			c_IconBar.m_CoinsAdded(m_returnCoinAmount,t_imageNode.p_AbsoluteX(),t_imageNode.p_AbsoluteY(),t_imageNode.p_AbsoluteWidth(),t_imageNode.p_AbsoluteHeight(),false,0.0f);
			t_imageNode.p_Visible(false);
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Collect2();
		// Returning true consumes Back, which collects rather than dismissing without payout.
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		if(m_dialog!=null){
			m_AlreadyOpen=false;
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(200,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_uid,c_EventData t_data,c_EventData t_eventData){
		if(!m_done){
			p_Collect2();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_delta){
		if(m_done){
			// Removal waits for the backdrop fade, which p_Close started alongside the dialog's
			// shrink.
			if(!m_bg.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this,true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
			return 0;
		}
		// Counts down the delay set by p_Collect2 so the coin animation begins before the dialog
		// closes.
		if(m_timer>0.0f){
			m_timer-=t_delta;
			if(m_timer<=0.0f){
				p_Close();
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_backgroundPanel=p_PortraitPanel();
		c_Panel t_backButton=c_Panel.m_AddMRectanglePanel(t_backgroundPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_backButton.p_Alpha2(0.6f);
		t_backButton.p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_backgroundPanel,0.0f,0.0f,490.0f,530.0f,126,10);
		t_dialog.p_Visible(false);
		t_dialog.p_Anchor(0.5f,0.5f);
		c_Panel t_base=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,490.0f,530.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_base.p_LocalZ(-3);
		t_base=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,490.0f,530.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_base.p_LocalZ(-2);
		t_base=c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,490.0f,530.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_base.p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,15.0f,550.0f,91.0f,26,20,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,550.0f,52.0f,30,20,"WELCOME BACK","hdr",52.0f,16777215,0,0,false,false);
		c_Panel t_present=c_Panel.m_AddMImagePanel(t_dialog,0.0f,-38.0f,152.0f,173.0f,30,100,"reward_present",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMImagePanel(t_present,0.0f,72.0f,70.0f,70.0f,26,110,"coin",-1,0.0f,0.0f,1.0f,1.0f);
		// Label 110 sits on the present and shows the amount set in p_SetupRewards; the coin image
		// also uses 110 but is fetched as an image.
		c_Panel.m_AddMLabelPanel(t_present,0.0f,3.0f,152.0f,30.0f,28,110,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,105.0f,400.0f,70.0f,30,120,"Great to see you again!\nWe have a {$f1c40f}present{$} for you...","hdr",30.0f,16777215,0,0,true,false).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_dialog,0.0f,28.0f,226.0f,80.0f,28,200,"button_blue","click",false,0.0f,true).p_Visible(false).p_Anchor(0.5f,0.5f),0.0f,0.0f,226.0f,80.0f,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_SetupRewards(){
		m_returnCoinAmount=c_AppData.m_GetReturnRewardAmount();
		p_GetMLabel(110,true).p_Text2(String.valueOf(m_returnCoinAmount));
		return 0;
	}
}
