/*
 * Shows the end-of-tournament prize dialog and grants the player's rank reward once. The
 * constructor reads the player count, the player's 1-based rank and the matching prize and crown
 * from the shared tournament object. If there is nothing to award, it reports the award and opens
 * the leaderboard dialog straight away. Otherwise it builds the dialog, and the COLLECT button or
 * back runs p_AwardPrize, which grants items or coins, reports the award and starts timer 1. The
 * timer closes the dialog, and p_OnUpdate2 opens the leaderboard once the fade-out ends.
 */
package com.solvelix.wordflowers;

class c_SceneTournamentPrizeDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * Set only by p_Close; it stops further button handling and tells p_OnUpdate2 to start
	 * teardown.
	 */
	boolean m_done=false;
	/**
	 * Guards p_AwardPrize so repeated taps or back presses grant the prize only once.
	 */
	boolean m_awardedPrize=false;
	int m_playerCount=0;
	/**
	 * Stays -1 when no tournament data is found, which sends the constructor down its early exit.
	 */
	int m_playerRank=-1;
	String m_playerPrize="";
	int m_playerPrizeAmount=0;
	int m_playerPrizeType=-1;
	int m_playerCrown=-1;
	String m_playerCrownImage="";
	String m_playerCrownOverlay="";
	/**
	 * Guards p_PostAwarded, which is called from the constructor, p_Grant and p_Close, so the
	 * tournament is notified at most once.
	 */
	boolean m_postedAward=false;
	public final c_SceneTournamentPrizeDialog m_SceneTournamentPrizeDialog_new(){
		super.m_AppScene_new("tournament_prize");
		m_playerCount=bb_tournament.g_Tournament.p_GetPlayerCount();
		c_TournamentData t_tournament=bb_tournament.g_Tournament.p_GetTournament();
		if(t_tournament!=null){
			m_playerRank=t_tournament.p_GetPlayerRank(c_Account.m_GetUserId());
		}
		// Rank is 1-based but the prize index is 0-based, so rank 1 looks up prize 0.
		c_TournamentPrize t_prize=bb_tournament.g_Tournament.p_GetPrize(m_playerRank-1);
		if(t_prize!=null){
			m_playerPrize=t_prize.p_GetImage(m_playerRank-1);
			m_playerPrizeAmount=t_prize.m_Amount;
			m_playerPrizeType=t_prize.m_Type;
			m_playerCrown=c_TournamentPrize.m_Crown(m_playerRank);
			m_playerCrownImage=c_TournamentPrize.m_CrownImage(m_playerCrown);
			if(m_playerCrown>=1 && m_playerCrown<=5){
				// Crowns 1 to 5 map to items 47 to 51, the same items p_Grant adds one to. For
				// crown 2, owning 3 of item 48 selects overlay 4, the count the player will have
				// after this grant.
				m_playerCrownOverlay=c_TournamentPrize.m_CrownOverlay(c_Account.m_GetItem(m_playerCrown+46)+1);
			}
		}
		// With no rank, no players, or neither a prize amount nor a crown, nothing is shown. The
		// award is still reported so the tournament can move on.
		if(m_playerRank<=0 || m_playerCount==0 || (m_playerPrizeAmount==0 && m_playerCrown<=0)){
			p_PostAwarded();
			new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(true,false);
			// Returning here skips panel setup and never adds this scene to the foreground, so
			// m_dialog and m_dialogBg stay null.
			p_KillScene();
			return this;
		}
		p_SetupPanels();
		p_AutoGenScene();
		// Ids 1 and 2 are the backdrop and dialog panels built in p_SetupPanels, so p_AutoGenScene
		// must run before these lookups.
		m_dialogBg=p_GetMRectangle(1,true);
		m_dialog=p_GetMSlicedImage(2,true);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_SetupPanels(){
		c_Panel t_bgPanel=p_PortraitPanel();
		// The backdrop starts hidden and is shown by the constructor's fade-in.
		c_Panel.m_AddMRectanglePanel(t_bgPanel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		int t_dw=510;
		int t_dh=745;
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_bgPanel,0.0f,0.0f,(float)(t_dw),(float)(t_dh),126,2,"",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,(float)(t_dw),(float)(t_dh),0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		// Each heading is drawn twice, 3 pixels apart and in two colours, to give a drop shadow.
		// The rank labels on the banner use the same trick.
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,22.0f,400.0f,100.0f,26,4,"STAR TOURNAMENT","hdr",44.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,25.0f,400.0f,100.0f,26,3,"STAR TOURNAMENT","hdr",44.0f,7372686,0,0,false,false);
		c_Panel t_bannerPanel=c_Panel.m_AddMImagePanel(t_dialog,0.0f,110.0f,450.0f,268.0f,26,10,"star_banner_notimer",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_bannerPanel,-5.0f,-20.0f,180.0f,180.0f,30,12,String.valueOf(m_playerRank),"hdr",65.0f,10378266,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_bannerPanel,-3.0f,-17.0f,180.0f,180.0f,30,11,String.valueOf(m_playerRank),"hdr",65.0f,16771733,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,355.0f,300.0f,80.0f,26,20,"You placed "+String.valueOf(m_playerRank)+" of "+String.valueOf(m_playerCount),"hdr",36.0f,16777215,0,0,false,false);
		// Uses the plural wording only when both a crown and an item or coin amount are awarded.
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,400.0f,300.0f,80.0f,26,21,bb_enif.g_EnIf(m_playerCrownImage.length()!=0 && m_playerPrizeAmount!=0,"Collect your prizes!","Collect your prize!"),"hdr",36.0f,16777215,
		0,0,false,false);
		if(m_playerPrizeAmount!=0){
			c_Panel t_prizeP;
			if(m_playerRank<=3){
				// Shifts the prize left by 90 when a crown is also shown, and the crown shifts
				// right by 90, so both sit side by side. A lone prize stays centred.
				t_prizeP=c_Panel.m_AddMImagePanel(t_dialog,bb_enif.g_EnIf3((m_playerCrownImage.compareTo("")!=0),-90.0f,0.0f),105.0f,160.0f,160.0f,28,30,m_playerPrize,-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
				c_Panel.m_AddMLabelPanel(t_prizeP,-4.0f,8.0f,100.0f,70.0f,28,32,"x"+String.valueOf(m_playerPrizeAmount),"hdr",38.0f,16777215,0,0,false,false);
				c_Panel.m_AddMLabelPanel(t_prizeP,-4.0f,5.0f,100.0f,70.0f,28,31,"x"+String.valueOf(m_playerPrizeAmount),"hdr",38.0f,7372686,0,0,false,false);
			}else{
				// Ranks below 3 get a slightly smaller icon set lower, with the amount label above
				// it instead of below.
				t_prizeP=c_Panel.m_AddMImagePanel(t_dialog,bb_enif.g_EnIf3((m_playerCrownImage.compareTo("")!=0),-90.0f,0.0f),135.0f,150.0f,150.0f,28,30,m_playerPrize,-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
				c_Panel.m_AddMLabelPanel(t_prizeP,-4.0f,-35.0f,100.0f,70.0f,28,32,"x"+String.valueOf(m_playerPrizeAmount),"hdr",38.0f,16777215,0,0,false,false);
				c_Panel.m_AddMLabelPanel(t_prizeP,-4.0f,-33.0f,100.0f,70.0f,28,31,"x"+String.valueOf(m_playerPrizeAmount),"hdr",38.0f,7372686,0,0,false,false);
			}
		}
		if(m_playerCrownImage.length()!=0){
			c_Panel t_crownP=c_Panel.m_AddMImagePanel(t_dialog,bb_enif.g_EnIf3(m_playerPrizeAmount!=0,90.0f,0.0f),155.0f,154.0f,105.0f,28,35,m_playerCrownImage,-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
			c_Panel.m_AddMImagePanel(t_crownP,0.0f,0.0f,154.0f,105.0f,0,36,m_playerCrownOverlay,-1,0.0f,0.0f,1.0f,1.0f);
		}
		// Panel id 40 is the id p_OnNodeAction checks for.
		c_Panel t_quitButton=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,25.0f,240.0f,80.0f,28,40,"","",false,0.0f,false);
		c_Panel.m_AddMSlicedImagePanel(t_quitButton,0.0f,0.0f,240.0f,80.0f,30,40,"button_blue",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_quitButton,0.0f,0.0f,240.0f,80.0f,30,40,"COLLECT","hdr",36.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_AwardPrize(){
		if(m_awardedPrize){
			return 0;
		}
		m_awardedPrize=true;
		p_Grant();
		// Pulses the prize icon only for prize types other than 0 and 1.
		if(m_playerPrizeType!=1 && m_playerPrizeType!=0){
			p_GetMImage(30,true).p_Pulse(0.25f,1.25f,0);
		}
		if(m_playerCrownImage.length()!=0){
			p_GetMImage(35,true).p_Pulse(0.25f,1.25f,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		// Back acts like COLLECT: it grants the prize and lets the timer close the dialog, rather
		// than closing directly.
		p_AwardPrize();
		return true;
	}
	public final int p_Grant(){
		// Crowns 1 to 5 each add one of items 47 to 51 and request a save. Other crown values
		// grant no item.
		if(m_playerCrown==1){
			c_Account.m_AdjustItem(47,1,true);
			c_AppData.m_RequestSave(true);
		}else{
			if(m_playerCrown==2){
				c_Account.m_AdjustItem(48,1,true);
				c_AppData.m_RequestSave(true);
			}else{
				if(m_playerCrown==3){
					c_Account.m_AdjustItem(49,1,true);
					c_AppData.m_RequestSave(true);
				}else{
					if(m_playerCrown==4){
						c_Account.m_AdjustItem(50,1,true);
						c_AppData.m_RequestSave(true);
					}else{
						if(m_playerCrown==5){
							c_Account.m_AdjustItem(51,1,true);
							c_AppData.m_RequestSave(true);
						}
					}
				}
			}
		}
		if(m_playerPrizeType==1){
			c_AppData.m_GiveCoins(m_playerPrizeAmount,"tournament","");
			c_BaseNode t_prize=p_GetMImage(30,true);
			c_IconBar.m_SetCoinsZOrder(p_GetSceneZOrder());
			// Half sizes place the coin animation's start at the icon's centre. For example, a
			// 160-wide icon at x 200 gives hw 80 and a start x of 280.
			int t_hw=(int)(t_prize.p_AbsoluteWidth()/2.0f);
			int t_hh=(int)(t_prize.p_AbsoluteHeight()/2.0f);
			c_IconBar.m_CoinsAdded(m_playerPrizeAmount,t_prize.p_AbsoluteX()+(float)(t_hw),t_prize.p_AbsoluteY()+(float)(t_hh),(float)(t_hw),(float)(t_hh),true,0.0f);
			// Coins get a longer 1.0 s delay before the timer closes the dialog, while other prize
			// types get 0.4 s.
			p_SetTimer(1,1.0f,false);
		}else{
			if(m_playerPrizeType==2){
				c_AppData.m_AdjustItem(92,m_playerPrizeAmount);
			}else{
				if(m_playerPrizeType==3){
					c_AppData.m_AdjustItem(94,m_playerPrizeAmount);
				}else{
					if(m_playerPrizeType==4){
						c_AppData.m_AdjustItem(93,m_playerPrizeAmount);
					}else{
						if(m_playerPrizeType==5){
							c_AppData.m_AdjustItem(100,m_playerPrizeAmount);
						}
					}
				}
			}
			p_SetTimer(1,0.4f,false);
		}
		p_PostAwarded();
		return 0;
	}
	public final int p_OnTimer(int t_id){
		if(t_id==1){
			p_Close();
		}
		return 0;
	}
	public final int p_OnNodeAction(int t_panelId,c_EventData t_action,c_EventData t_event){
		// After p_Close, taps are ignored so a late tap cannot restart the grant.
		if(m_done){
			return 0;
		}
		if(t_panelId==40){
			p_AwardPrize();
		}
		return 0;
	}
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			// All three fades last 0.25 s. p_OnUpdate2 waits only on the backdrop's actions before
			// tearing the scene down.
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			c_IconBar.m_ResetCoinsZOrder();
			p_PostAwarded();
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// Opens the leaderboard and removes this scene once the closing fade on the backdrop has
		// finished.
		if(m_done && m_dialogBg.p_HasActions(0,true)==false){
			new c_SceneTournamentLeaderboardDialog().m_SceneTournamentLeaderboardDialog_new(true,false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_PostAwarded(){
		if(m_postedAward){
			return 0;
		}
		m_postedAward=true;
		bb_tournament.g_Tournament.p_PostAwarded();
		return 0;
	}
}
