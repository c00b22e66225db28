/*
 * Shows a one-time dialog that pays coins for accepted invites, and refuses to open when another
 * one is open or there is nothing to pay. Any button, Enter or Back collects the reward: it grants
 * the coins, marks the invites as rewarded, requests a save and starts the coin fly-to-bar effect.
 * A 0.5 s timer then closes the dialog. After the background fade ends, p_OnUpdate2 restores the
 * coin bar's z-order, removes the scene and fires event 10029.
 */
package com.solvelix.wordflowers;

class c_SceneInviteReward extends c_AppScene{
	/**
	 * This static flag is shared by all instances. It is set only after both checks pass and is
	 * cleared in p_OnDestroy.
	 */
	static boolean m_AlreadyOpen;
	public final c_SceneInviteReward m_SceneInviteReward_new(){
		super.m_AppScene_new("invite reward");
		// A rejected instance is killed before m_dialog is assigned, so its p_OnDestroy leaves the
		// open instance's flag alone.
		if(m_AlreadyOpen){
			p_KillScene();
			return this;
		}
		// Both values are read before p_SetupPanels because the message text depends on
		// m_inviteCount.
		m_inviteCount=c_AppData.m_GetInviteRewardCount();
		m_inviteCoins=c_AppData.m_GetInviteRewardCoins();
		if(m_inviteCount<=0 || m_inviteCoins<=0){
			p_KillScene();
			return this;
		}
		m_AlreadyOpen=true;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(m_bg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		// The dialog bloops first, and the banner, gift, message and button follow at delays of
		// 0.1, 0.15, 0.2 and 0.25 s.
		m_dialog.p_Bloop(.4f,256);
		m_dialog.p_GetMSlicedImage(20,true).p_Bloop(.4f,256).p_Delayed(.1f);
		m_dialog.p_GetMImage(100,true).p_Bloop(.4f,256).p_Delayed(.15f);
		m_dialog.p_GetMLabel(120,true).p_Bloop(.4f,256).p_Delayed(.2f);
		m_dialog.p_GetMButton(200,true).p_Bloop(.4f,256).p_Delayed(.25f);
		m_bg.p_FadeIn(.25f,false);
		p_GetMSlicedImage(20,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		// The amount label (id 110) is built empty and filled in here.
		p_GetMLabel(110,true).p_Text2(String.valueOf(m_inviteCoins));
		c_AppData.m_ResetReturnRewardTime();
		c_EngineApp.m_AddForegroundScene(this);
		// The coin bar is raised to this scene's z-order, and p_OnUpdate2 restores it before
		// removal.
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		return this;
	}
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	boolean m_done=false;
	int m_inviteCount=0;
	int m_inviteCoins=0;
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_ShrinkOut(.25f,0);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final int p_Collect2(){
		// A running timer means the reward has already been collected
		if(!m_done && m_timer<=0){
			p_GetMButton(200,true).p_Locked2(true);
			m_timer=.5f;
			c_BaseNode t_coinNode=p_GetMImage(110,true);
			c_AppData.m_GiveCoins(m_inviteCoins,"invite","");
			c_AppData.m_AdjustInviteRewarded(m_inviteCount);
			c_AppData.m_RequestSave(true);
			c_IconBar.m_CoinsAdded(m_inviteCoins,t_coinNode.p_AbsoluteX(),t_coinNode.p_AbsoluteY(),t_coinNode.p_AbsoluteWidth(),t_coinNode.p_AbsoluteHeight(),false,0);
			t_coinNode.p_Visible(false);
		}
		return 0;
	}
	/**
	 * Back collects rather than plainly closing, so the reward is still paid.
	 */
	public final boolean p_OnBack(){
		p_Collect2();
		return true;
	}
	public final int p_OnDestroy(){
		// m_dialog is non-null only for the instance that passed the constructor checks.
		if(m_dialog!=null){
			m_AlreadyOpen=false;
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(200,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_d1,c_EventData t_d2){
		// Every node id collects, so the button id passed from Enter is not itself checked.
		if(!m_done){
			p_Collect2();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	float m_timer=0;
	public final int p_OnUpdate2(float t_delta){
		if(m_done){
			if(!m_bg.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this,true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
			return 0;
		}
		// For example, a collect starts 0.5 s of delay, then p_Close starts a 0.25 s fade, and the
		// scene is removed after roughly 0.75 s.
		if(m_timer>0){
			m_timer-=t_delta;
			if(m_timer<=0){
				p_Close();
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,0,0,640,1200,0,1,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel t_main=c_Panel.m_AddMNodePanel(t_root,0,0,410,530,126,10).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMSlicedImagePanel(t_main,0,0,410,530,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_main,0,0,410,530,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_main,0,0,410,530,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMSlicedImagePanel(t_main,0,15,470,91,26,20,"set_banner",0,.5f,.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Visible(false).p_Anchor(.5f,.5f),0,0,470,52,30,20,"INVITE REWARDS","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_giftPanel=c_Panel.m_AddMImagePanel(t_main,0,-38,152,173,30,100,"reward_present",-1,0,0,1.0f,1.0f).p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_giftPanel,0,72,70,70,26,110,"coin",-1,0,0,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_giftPanel,0,3,152,30,28,110,"","hdr",30.0f,16777215,0,0,false,false);
		String t_text="";
		// Counts 1 to 9 are spelled out and larger counts use digits, for example 12 gives "12
		// invites". The constructor guarantees the count is at least 1.
		if(m_inviteCount==1){
			t_text="One invite";
		}else{
			if(m_inviteCount==2){
				t_text="Two invites";
			}else{
				if(m_inviteCount==3){
					t_text="Three invites";
				}else{
					if(m_inviteCount==4){
						t_text="Four invites";
					}else{
						if(m_inviteCount==5){
							t_text="Five invites";
						}else{
							if(m_inviteCount==6){
								t_text="Six invites";
							}else{
								if(m_inviteCount==7){
									t_text="Seven invites";
								}else{
									if(m_inviteCount==8){
										t_text="Eight invites";
									}else{
										if(m_inviteCount==9){
											t_text="Nine invites";
										}else{
											t_text=String.valueOf(m_inviteCount)+" invites";
										}
									}
								}
							}
						}
					}
				}
			}
		}
		c_Panel.m_AddMLabelPanel(t_main,0,105,470,70,30,120,t_text+" accepted.\nThank you for sharing!","hdr",28.0f,16777215,0,0,true,false).p_Visible(false).p_Anchor(.5f,.5f);
		// The COLLECT button uses id 200, which Enter also sends and p_Collect2 locks.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_main,0,28,226,80,28,200,"button_blue","click",false,0,true).p_Visible(false).p_Anchor(.5f,.5f),0,0,226,80,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0);
		return 0;
	}
}
