/*
 * Runs a modal daily-reward dialog. The constructor builds the panel tree, animates it in, picks
 * the reward and shuffles gift-box images onto three gift buttons. Picking a gift (node action
 * 120) calls p_Open5, which locks the gifts and stages the reveal. Collecting (action 200, "enter"
 * or back) grants the reward and starts m_timer, whose expiry calls p_Close. Once the background
 * fade ends, p_OnUpdate2 removes the scene and fires event 10029. The static m_AlreadyOpen flag
 * keeps a second instance from showing while one is open.
 */
package com.solvelix.wordflowers;

class c_SceneDailyReward extends c_AppScene{
	/**
	 * Dialog root node with id 10. It stays null in an instance that killed itself in the
	 * constructor, and p_OnDestroy relies on that.
	 */
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	/**
	 * Value of item 105, read at construction. If it is nonzero when the reward is collected, it
	 * is written to item 102 and item 105 is cleared.
	 */
	int m_pendingAlowBee=0;
	c_DailyRewardInfo m_reward=null;
	/**
	 * Created lazily with five distinct gift image names and reshuffled on every p_SetupRewards
	 * call.
	 */
	c_EnStringStack m_giftColors=null;
	/**
	 * Set once closing starts. From then on, input is ignored and p_OnUpdate2 only waits to remove
	 * the scene.
	 */
	boolean m_done=false;
	static boolean m_AlreadyOpen;
	/**
	 * Post-collect countdown in seconds: 0.8 for reward type 0, otherwise 0.3. Close runs when it
	 * drops to zero or below. p_Collect2 requires it to be exactly 0.
	 */
	float m_timer=.0f;
	/**
	 * Set to the reveal delay in p_Open5. When it expires, the reward node 130 is brought in front
	 * of the gift box.
	 */
	float m_giftSwapTimer=.0f;
	/**
	 * Gift panel the player picked (111 plus the gift index). It is null until a pick, so
	 * p_Collect2 does nothing before one is made.
	 */
	c_BaseNode m_dailyRewardNode=null;
	boolean m_collected=false;
	public final c_SceneDailyReward m_SceneDailyReward_new(){
		super.m_AppScene_new("daily reward");
		// A duplicate kills itself and returns before m_dialog is assigned, so its p_OnDestroy
		// leaves the shared flag set for the open instance.
		if(c_SceneDailyReward.m_AlreadyOpen){
			p_KillScene();
			return this;
		}
		c_SceneDailyReward.m_AlreadyOpen=true;
		p_SetupPanels();
		p_AutoGenScene();
		// Fetches nodes that p_SetupPanels created, so that call must come first.
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		// Staggered entrance: dialog at once, banner image at 0.1 s, banner label at 0.15 s, the
		// three gifts at 0.2 s and the prompt label 160 at 0.25 s.
		c_BaseNode t_node=m_dialog;
		t_node.p_Bloop(.4f,256);
		c_BaseNode t_node2=m_dialog.p_GetMImage(20,true);
		t_node2.p_Bloop(.4f,256).p_Delayed(.1f);
		c_BaseNode t_node3=m_dialog.p_GetMLabel(20,true);
		t_node3.p_Bloop(.4f,256).p_Delayed(.15f);
		c_BaseNode t_node4=m_dialog.p_GetMNode(111,true);
		t_node4.p_Bloop(.4f,256).p_Delayed(.2f);
		c_BaseNode t_node5=m_dialog.p_GetMNode(112,true);
		t_node5.p_Bloop(.4f,256).p_Delayed(.2f);
		c_BaseNode t_node6=m_dialog.p_GetMNode(113,true);
		t_node6.p_Bloop(.4f,256).p_Delayed(.2f);
		c_BaseNode t_node7=m_dialog.p_GetMLabel(160,true);
		t_node7.p_Bloop(.4f,256).p_Delayed(.25f);
		m_bg.p_FadeIn(.25f,false);
		// A pending amount in item 105 together with a nonzero item 104 forces a type 4 reward of
		// item 104's amount. Otherwise the reward comes from the stored daily reward info.
		m_pendingAlowBee=c_AppData.m_GetItem(105);
		if(m_pendingAlowBee!=0 && c_AppData.m_GetItem(104)!=0){
			m_reward=(new c_DailyRewardInfo()).m_DailyRewardInfo_new2();
			m_reward.m_Type=4;
			m_reward.m_Amount=c_AppData.m_GetItem(104);
		}else{
			m_reward=c_DailyRewardInfo.m_GetReward(c_AppData.m_GetDailyRewardInfo());
		}
		// Needs m_dialog, because it places gift panels 111 to 113 under it.
		p_SetupRewards();
		c_SoundManager.m_PreloadSound("daily_reward_show",0,false);
		c_EngineApp.m_AddForegroundScene(this);
		c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
		// The reward is marked collected as soon as the dialog is shown, before the player picks a
		// gift.
		c_AppData.m_SetDailyRewardCollected();
		p_ResizeDialogBg(m_bg);
		return this;
	}
	/**
	 * Safe to call repeatedly; only the first call starts the 0.25 s fades. Scene removal waits in
	 * p_OnUpdate2 until m_bg has no running actions.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			c_BaseNode t_node=m_dialog;
			t_node.p_ShrinkOut(.25f,0);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final int p_Collect2(){
		// All four guards must hold: not closing, not yet collected, a gift picked, and no
		// countdown running. This blocks double grants from repeated enter, back or button
		// presses.
		if(!m_done && !m_collected && m_dailyRewardNode!=null && m_timer==0.0f){
			// A type 0 reward fades its label 150 and waits longer (0.8 s). Other types pulse the
			// reward image 140 and wait 0.3 s.
			if(m_reward.m_Type==0){
				c_LabelNode t_node=p_GetMLabel(150,true);
				t_node.p_FadeOut(.25f,false,false,0);
				m_timer=.8f;
			}else{
				c_BaseNode t_node2=m_dailyRewardNode.p_GetMImage(140,true);
				t_node2.p_Pulse(.25f,1.25f,0);
				m_timer=.3f;
			}
			c_BaseNode t_node3=m_dailyRewardNode.p_GetMNode(170,true);
			// Node 170 inside the picked gift is passed to the grant, as the node the grant works
			// from.
			m_reward.p_Grant2(t_node3);
			if(m_pendingAlowBee!=0){
				c_AppData.m_SetItem(102,m_pendingAlowBee);
				c_AppData.m_SetItem(105,0);
			}
			// The save is requested after both the grant and the item 102/105 update, so they are
			// stored together.
			c_AppData.m_RequestSave(true);
			m_collected=true;
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// Back goes through the same collect path, so it does nothing before a gift is picked.
		p_Collect2();
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		// Only the instance that got past the duplicate check has m_dialog set, so only it clears
		// the flag.
		if(m_dialog!=null){
			c_SceneDailyReward.m_AlreadyOpen=false;
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_text){
		// Only the exact text "enter" triggers collect; false is returned in every case.
		if(t_text.compareTo("enter")==0){
			p_Collect2();
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_value){
		if(m_done){
			return 0;
		}
		// Action 120 comes from a gift button, and its event value is used as the gift index.
		// Action 200 is the COLLECT button.
		if(t_id==120){
			p_Open5(t_value.p_GetInt3());
		}else if(t_id==200){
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
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Waits for the background fade from p_Close to finish before resetting the coin bar
			// order, removing the scene and firing event 10029.
			if(!m_bg.p_HasActions(0,true)){
				c_IconBar.m_ResetCoinsZOrder();
				c_EngineApp.m_RemoveForegroundScene(this,true);
				c_EventManager.m_CallEvent(10029,null,null,null);
			}
			return 0;
		}
		if(m_timer>0.0f){
			// The timer can go negative here. It is never reset, which together with m_collected
			// keeps collect from running again.
			m_timer-=t_dt;
			if(m_timer<=0.0f){
				p_Close();
			}
		}
		if(m_giftSwapTimer>0.0f){
			m_giftSwapTimer-=t_dt;
			if(m_giftSwapTimer<=0.0f){
				// bring the revealed reward in front of the gift box
				c_BaseNode t_node=m_dailyRewardNode.p_GetMNode(130,true);
				t_node.p_LocalZ(10);
			}
		}
		// Shows each gift's overlay image 180 only while that gift's button is held down.
		for(int t_i=0;t_i<3;t_i=t_i+1){
			c_BaseNode t_node2=m_dialog.p_GetMNode(t_i+111,true);
			c_ButtonNode t_button=t_node2.p_GetMButton(120,true);
			c_BaseNode t_node3=t_node2.p_GetMImage(180,true);
			t_node3.p_Visible(t_button.p_Pressed());
		}
		return 0;
	}
	public final int p_Open5(int t_tip){
		if(!m_done){
			c_BaseNode t_node=m_dialog.p_GetMNode(111,true);
			c_ButtonNode t_button=t_node.p_GetMButton(120,true);
			// All three gift buttons are locked, so the reveal can run only once.
			t_button.p_Locked2(true);
			c_BaseNode t_node2=m_dialog.p_GetMNode(112,true);
			c_ButtonNode t_button2=t_node2.p_GetMButton(120,true);
			t_button2.p_Locked2(true);
			c_BaseNode t_node3=m_dialog.p_GetMNode(113,true);
			c_ButtonNode t_button3=t_node3.p_GetMButton(120,true);
			t_button3.p_Locked2(true);
			c_BaseNode t_node4=m_dialog.p_GetMLabel(160,true);
			t_node4.p_FadeOut(.25f,false,false,0);
			// The chosen panel is 111 plus the index, so gift 2 maps to panel 113.
			m_dailyRewardNode=m_dialog.p_GetMNode(t_tip+111,true);
			c_BaseNode t_node5=m_dailyRewardNode.p_GetMParticle(210,true);
			t_node5.p_FadeOut(.25f,false,false,0);
			// Types 0 to 4 each set their own image and label text. Any other type is treated as a
			// timed half-price hint offer, with m_Amount in minutes.
			if(m_reward.m_Type==0){
				c_ImageNode t_node6=m_dailyRewardNode.p_GetMImage(140,true);
				t_node6.p_ImageName2("gift_reward_coin");
				c_LabelNode t_label=p_GetMLabel(150,true);
				t_label.p_Text2(String.valueOf(m_reward.m_Amount)+"\u221e");
			}else if(m_reward.m_Type==1){
				c_ImageNode t_node8=m_dailyRewardNode.p_GetMImage(140,true);
				t_node8.p_ImageName2("gift_reward_hint");
				c_LabelNode t_label2=p_GetMLabel(150,true);
				t_label2.p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Hint");
			}else if(m_reward.m_Type==2){
				c_ImageNode t_node10=m_dailyRewardNode.p_GetMImage(140,true);
				t_node10.p_ImageName2("gift_reward_multihint");
				c_LabelNode t_label3=p_GetMLabel(150,true);
				t_label3.p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Rocket");
			}else if(m_reward.m_Type==3){
				c_ImageNode t_node12=m_dailyRewardNode.p_GetMImage(140,true);
				t_node12.p_ImageName2("gift_reward_dhint");
				c_LabelNode t_label4=p_GetMLabel(150,true);
				t_label4.p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Bullseye");
			}else if(m_reward.m_Type==4){
				c_ImageNode t_node14=m_dailyRewardNode.p_GetMImage(140,true);
				t_node14.p_ImageName2("gift_reward_spellingbee");
				c_LabelNode t_label5=p_GetMLabel(150,true);
				t_label5.p_Text2("+"+String.valueOf(m_reward.m_Amount)+" Spelling Bees");
			}else{
				c_ImageNode t_node16=m_dailyRewardNode.p_GetMImage(140,true);
				t_node16.p_ImageName2("gift_reward_hint");
				c_BaseNode t_node17=m_dailyRewardNode.p_GetMImage(153,true);
				t_node17.p_Visible(true);
				c_RectangleNode t_rect=m_dailyRewardNode.p_GetMRectangle(158,true);
				t_rect.p_Rotation(15.0f);
				// Example: 120 gives 2 hours and 0 minutes, so the hours text is used. 90 gives 1
				// hour and 30 minutes, so the label reads "90 minutes".
				int t_hrs=m_reward.m_Amount/60;
				int t_min=m_reward.m_Amount%60;
				if(t_min==0){
					c_LabelNode t_label6=p_GetMLabel(150,true);
					String t_t="Half price hints ";
					if(t_hrs==1){
						t_t=t_t+("For 1 hour!");
					}else{
						t_t=t_t+("for "+String.valueOf(t_hrs)+" hours!");
					}
					t_label6.p_Text2(t_t);
				}else{
					c_LabelNode t_label7=p_GetMLabel(150,true);
					t_label7.p_Text2("Half price hints for "+String.valueOf(m_reward.m_Amount)+" minutes!");
				}
				c_LabelNode t_node18=m_dailyRewardNode.p_GetMLabel(155,true);
				// The badge shows half of item 25 (integer division, so 25 shows 12) next to the
				// full value, which has the rotated rectangle 158 drawn across it.
				int t_3=c_AppData.m_GetItem(25)/2;
				t_node18.p_Text2(String.valueOf(t_3)+"\u221e");
				c_LabelNode t_node19=m_dailyRewardNode.p_GetMLabel(157,true);
				t_node19.p_Text2(String.valueOf(c_AppData.m_GetItem(25))+"\u221e");
			}
			c_BaseNode t_node20=m_dailyRewardNode.p_GetMImage(145,true);
			c_RotationAction.m_CreateRotationAction2(t_node20,30.0f,1.0f,65536);
			float t_delay=.0f;
			// Every gift moves to the centre. The middle gift (index 1) takes 0.2 s and the outer
			// ones 0.3 s, and t_delay tracks this so later steps start after the move.
			if(t_tip!=1){
				c_BaseNode t_node21=m_dailyRewardNode;
				c_OffsetAction.m_CreateOffsetAction2(t_node21,.5f,.5f,.3f,2);
				t_delay=t_delay+.3f;
			}else{
				c_BaseNode t_node22=m_dailyRewardNode;
				c_OffsetAction.m_CreateOffsetAction2(t_node22,.5f,.5f,.2f,2);
				t_delay=t_delay+.2f;
			}
			c_BaseNode t_node23=m_dailyRewardNode.p_GetMButton(120,true);
			c_ScaleAction.m_CreateScaleAction2(t_node23,1.0f,1.0f,1.0f,256);
			// After the 0.3 s scale step, the delay is 0.6 s for an outer gift and 0.5 s for the
			// middle one. The sound and the reward node fade-in start here.
			t_delay=t_delay+.3f;
			c_SoundManager.m_DelaySound("daily_reward_show",t_delay,0,0,false,0,null,null);
			c_BaseNode t_node24=m_dailyRewardNode.p_GetMNode(130,true);
			t_node24.p_FadeIn(.25f,false).p_Delayed(t_delay);
			// The reveal starts 0.2 s later (0.8 or 0.7 s): sparkle particles, fading the gift
			// box, moving and scaling node 130, and the reward and congratulation labels.
			t_delay=t_delay+.2f;
			c_ParticleNode t_particle=m_dailyRewardNode.p_GetMParticle(126,true);
			t_particle.p_ResetEmitters();
			t_particle.p_DelayFX(t_delay);
			t_particle.p_Visible(true);
			// Matches the reveal delay, so p_OnUpdate2 raises node 130 to z 10 exactly when the
			// gift box starts fading out.
			m_giftSwapTimer=t_delay;
			c_BaseNode t_node25=m_dailyRewardNode.p_GetMImage(128,true);
			t_node25.p_FadeOut(.5f,false,false,0).p_Delayed(t_delay);
			c_BaseNode t_node26=m_dailyRewardNode.p_GetMNode(130,true);
			c_OffsetAction.m_CreateOffsetAction2(t_node26,.5f,.75f,.5f,2).p_Delayed(t_delay);
			c_BaseNode t_node27=m_dailyRewardNode.p_GetMNode(130,true);
			c_ScaleAction.m_CreateScaleAction2(t_node27,1.0f,1.0f,.5f,2).p_Delayed(t_delay);
			c_BaseNode t_node28=p_GetMLabel(150,true);
			t_node28.p_FadeIn(.25f,false).p_Delayed(t_delay);
			c_BaseNode t_node29=m_dialog.p_GetMLabel(165,true);
			t_node29.p_FadeIn(.25f,false).p_Delayed(t_delay);
			c_BaseNode t_node30=p_GetMButton(200,true);
			// The COLLECT button appears 0.5 s after the reveal starts, at 1.3 s for an outer
			// gift.
			t_node30.p_Bloop(.4f,256).p_Delayed(t_delay+.5f);
			// Fades out the two panels that were not picked.
			if(t_tip!=0){
				c_BaseNode t_node31=m_dialog.p_GetMNode(111,true);
				t_node31.p_FadeOut(.25f,false,false,0);
			}
			if(t_tip!=1){
				c_BaseNode t_node32=m_dialog.p_GetMNode(112,true);
				t_node32.p_FadeOut(.25f,false,false,0);
			}
			if(t_tip!=2){
				c_BaseNode t_node33=m_dialog.p_GetMNode(113,true);
				t_node33.p_FadeOut(.25f,false,false,0);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// Full-screen dimming rectangle, 60% alpha and initially hidden. The constructor fades it
		// in as m_bg.
		c_Panel t_panel=c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		t_panel.p_Alpha2(.6f);
		t_panel.p_Visible(false);
		c_Panel t_panel2=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,510.0f,503.0f,126,10);
		t_panel2.p_Visible(false);
		t_panel2.p_Anchor(.5f,.5f);
		c_Panel t_bg=c_Panel.m_AddMSlicedImagePanel(t_panel2,0.0f,0.0f,510.0f,503.0f,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215);
		t_bg.p_LocalZ(-3);
		t_bg=c_Panel.m_AddMSlicedImagePanel(t_panel2,0.0f,0.0f,510.0f,503.0f,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215);
		t_bg.p_LocalZ(-2);
		t_bg=c_Panel.m_AddMSlicedImagePanel(t_panel2,0.0f,0.0f,510.0f,503.0f,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
		t_bg.p_LocalZ(-1);
		c_Panel t_panel4=c_Panel.m_AddMImagePanel(t_panel2,0.0f,-50.0f,640.0f,136.0f,26,20,"gift_banner",-1,0.0f,0.0f,1.0f,1.0f);
		t_panel4.p_Visible(false);
		t_panel4.p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_panel4,0.0f,-5.0f,550.0f,50.0f,30,20,"DAILY REWARD","hdr",50.0f,16777215,0,0,false,false);
		c_Panel t_panel6=c_Panel.m_AddMNodePanel(t_panel2,0.0f,185.0f,500.0f,220.0f,26,100);
		c_Panel t_panel7=c_Panel.m_AddMNodePanel(t_panel6,0.0f,0.0f,208.0f,208.0f,26,111);
		t_panel7.p_Visible(false);
		t_panel7.p_Anchor(.5f,.5f);
		c_Panel t_panel8=c_Panel.m_AddMButtonPanel(t_panel7,0.0f,0.0f,208.0f,208.0f,26,120,"","ui_slide_out",false,0.0f,false);
		t_panel8.p_Anchor(.5f,.5f);
		c_Panel t_image=c_Panel.m_AddMImagePanel(t_panel8,0.0f,0.0f,208.0f,208.0f,26,128,"",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_image2=c_Panel.m_AddMImagePanel(t_panel8,0.0f,0.0f,208.0f,208.0f,26,180,"gift_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		t_image2.p_Visible(false);
		t_image2.p_Alpha2(.2f);
		c_Panel.m_AddMParticlePanel(t_panel8,0.0f,0.0f,1.0f,1.0f,30,210,"wsfx_slowsparkle01");
		c_Panel t_particle=c_Panel.m_AddMParticlePanel(t_panel8,0.0f,0.0f,1.0f,1.0f,30,126,"wsfx_dailyopen");
		t_particle.p_Visible(false);
		// Reward container 130 starts at half scale and behind the gift box (z -1). p_Open5 scales
		// it to full size, and p_OnUpdate2 later raises it.
		c_Panel t_panel13=c_Panel.m_AddMNodePanel(t_panel7,0.0f,0.0f,220.0f,220.0f,30,130);
		t_panel13.p_Visible(false);
		t_panel13.p_Anchor(.5f,.5f);
		t_panel13.p_LocalZ(-1);
		t_panel13.p_Scale(.5f,.5f);
		c_Panel t_image3=c_Panel.m_AddMImagePanel(t_panel13,0.0f,0.0f,200.0f,200.0f,28,140,"",-1,0.0f,0.0f,1.0f,1.0f);
		t_image3.p_Anchor(.5f,.5f);
		// Price badge, shown only for the half-price hint reward. It holds the discounted label
		// 155, the full-price label 157 and the rectangle 158.
		c_Panel t_badge=c_Panel.m_AddMImagePanel(t_image3,10.0f,10.0f,90.0f,90.0f,12,153,"store_badge",-1,0.0f,0.0f,1.0f,1.0f);
		t_badge.p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_badge,2.0f,21.0f,90.0f,24.0f,26,155,"","num",24.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_badge,2.0f,21.0f,90.0f,24.0f,28,157,"","num",24.0f,16777215,0,0,false,false);
		c_Panel t_panel15=c_Panel.m_AddMRectanglePanel(t_badge,0.0f,31.0f,60.0f,3.0f,28,158,12597547);
		t_panel15.p_Anchor(.5f,.5f);
		t_image=c_Panel.m_AddMImagePanel(t_image3,0.0f,0.0f,400.0f,400.0f,30,145,"sunburst",-1,0.0f,0.0f,1.0f,1.0f);
		t_image.p_LocalZ(-1);
		t_image.p_Anchor(.5f,.5f);
		// Node 170 is the position p_Collect2 passes to the reward grant.
		c_Panel t_panel16=c_Panel.m_AddMNodePanel(t_panel13,0.0f,60.0f,80.0f,80.0f,28,170);
		t_panel16.p_Anchor(.5f,.5f);
		c_Panel t_gift=c_Panel.m_AddMNodePanel(t_panel6,0.0f,0.0f,208.0f,208.0f,26,112);
		// Gifts 112 and 113 are copies of panel 111, so lookups such as p_GetMButton(120) or
		// p_GetMImage(128) work the same under each gift panel.
		t_gift.p_AddTemplate(t_panel7,true);
		t_gift.p_Visible(false);
		t_gift.p_Anchor(.5f,.5f);
		t_gift=c_Panel.m_AddMNodePanel(t_panel6,0.0f,0.0f,208.0f,208.0f,26,113);
		t_gift.p_AddTemplate(t_panel7,true);
		t_gift.p_Visible(false);
		t_gift.p_Anchor(.5f,.5f);
		c_Panel t_panel17=c_Panel.m_AddMLabelPanel(t_panel2,0.0f,130.0f,266.0f,22.0f,26,160,"Pick your daily gift!","hdr",32.0f,16777215,0,0,false,false);
		t_panel17.p_Visible(false);
		t_panel17.p_Anchor(.5f,.5f);
		t_panel17=c_Panel.m_AddMLabelPanel(t_panel2,0.0f,100.0f,266.0f,32.0f,26,165,"Congratulations!","hdr",32.0f,16777215,0,0,false,false);
		t_panel17.p_Visible(false);
		t_panel17.p_Anchor(.5f,.5f);
		// Label 150 holds the reward description that p_Open5 fills in and p_Collect2 may fade.
		t_panel17=c_Panel.m_AddMLabelPanel(t_panel2,0.0f,350.0f,266.0f,32.0f,26,150,"","hdr",32.0f,16777215,0,0,false,false);
		t_panel17.p_Visible(false);
		t_panel17.p_Anchor(.5f,.5f);
		// Collect button 200 stays hidden until p_Open5 pops it in.
		c_Panel t_panel18=c_Panel.m_AddMButtonPanel(t_panel2,0.0f,28.0f,226.0f,80.0f,28,200,"button_blue","click",false,0.0f,true);
		t_panel18.p_Visible(false);
		t_panel18.p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_panel18,0.0f,0.0f,226.0f,80.0f,0,200,"COLLECT","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_SetupRewards(){
		// Created on first call only. Later calls just reshuffle the existing five names.
		if(m_giftColors==null){
			m_giftColors=(new c_EnStringStack()).m_EnStringStack_new3();
			m_giftColors.p_Push("gift1");
			m_giftColors.p_Push("gift2");
			m_giftColors.p_Push("gift3");
			m_giftColors.p_Push("gift4");
			m_giftColors.p_Push("gift5");
		}
		m_giftColors.p_Randomize();
		// The x anchor steps by -0.75, giving 1.25, 0.5 and -0.25 for the three gifts.
		float t_x=1.25f;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			c_BaseNode t_node=m_dialog.p_GetMNode(t_i+111,true);
			// The middle gift sits higher (y 0.1) than the two outer gifts (y 0.6).
			if(t_i==1){
				t_node.p_SetAnchor(t_x,.1f);
			}else{
				t_node.p_SetAnchor(t_x,.6f);
			}
			c_BaseNode t_node2=t_node.p_GetMButton(120,true);
			t_node2.p_SetScale(.9f,.9f);
			c_BaseNode t_node3=t_node.p_GetMButton(120,true);
			c_PulseAction.m_CreatePulseAction2(t_node3,2,.85f,1.0f,16777215,393216);
			c_ButtonNode t_node4=t_node.p_GetMButton(120,true);
			// Stores the gift index on the button, in the same 0 to 2 range p_Open5 adds to 111.
			t_node4.p_UserInt(t_i);
			t_x-=.75f;
			c_ImageNode t_node5=t_node.p_GetMImage(180,true);
			t_node5.p_AdditiveBlending2(true);
			c_BaseNode t_node6=p_GetMNode(130,true);
			t_node6.p_SetScale(.5f,.5f);
			c_ImageNode t_node7=t_node.p_GetMImage(128,true);
			// The first three entries of the shuffled five are used, so the three gifts always get
			// different box images.
			t_node7.p_ImageName2(m_giftColors.p_Get8(t_i));
		}
		return 0;
	}
}
