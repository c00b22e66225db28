package com.solvelix.wordflowers;

/**
 * League result shown over the game scene after each of the five rounds: both players' words and
 * time for the round and the rounds won so far. NEXT ROUND plays the next level; after the last
 * round (or a quit) the match result shows, and CONTINUE settles the league stars and goes back
 * to the multiplayer screen.
 */
class c_SceneMultiplayerRound extends c_AppScene{
	c_Game m_game=null;
	c_MultiplayerGame m_leagueGame=null;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	float m_timer=0.0f;
	boolean m_shown=false;
	boolean m_done=false;
	boolean m_final=false;
	public final c_SceneMultiplayerRound m_SceneMultiplayerRound_new(c_Game t_game,float t_delay){
		super.m_AppScene_new("multiplayer round");
		m_game=t_game;
		m_leagueGame=c_Multiplayer.m_GetLeagueGame();
		// The match is over after round 5, after a quit, or when the league game was lost.
		m_final=m_leagueGame==null || m_leagueGame.m_Winner!=0;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_dialogBg=p_GetMRectangle(1,true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		p_SetupResults();
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		// Shown once the game scene's exit animation has run.
		m_timer=t_delay;
		return this;
	}
	public final c_SceneMultiplayerRound m_SceneMultiplayerRound_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public static String m_TimeText(int t_seconds){
		if(t_seconds<0){
			t_seconds=0;
		}
		int t_secs=t_seconds%60;
		String t_s=String.valueOf(t_secs);
		if(t_secs<10){
			t_s="0"+t_s;
		}
		return String.valueOf(t_seconds/60)+":"+t_s;
	}
	/**
	 * Who took round t_r (0-based): 1 the opponent, 2 the player, 0 a tie. The same rule as the
	 * match: a completed level beats an unfinished one, then the shorter time wins.
	 */
	public final int p_RoundWinner(int t_r){
		c_MultiplayerGame t_g=m_leagueGame;
		boolean t_c1=t_g.m_Completes1[t_r]!=0;
		boolean t_c2=t_g.m_Completes2[t_r]!=0;
		if(t_c1 && !t_c2){
			return 1;
		}
		if(t_c2 && !t_c1){
			return 2;
		}
		if(t_g.m_PlayTimes1[t_r]<t_g.m_PlayTimes2[t_r]){
			return 1;
		}
		if(t_g.m_PlayTimes2[t_r]<t_g.m_PlayTimes1[t_r]){
			return 2;
		}
		return 0;
	}
	public final int p_SetupResults(){
		c_MultiplayerGame t_g=m_leagueGame;
		p_GetMLabel(110,true).p_Text2(c_Multiplayer.m_GetName());
		if(t_g==null){
			// Nothing left to compare: only this round's own figures.
			p_GetMLabel(40,true).p_Text2("GAME OVER");
			p_GetMLabel(111,true).p_Text2(String.valueOf(m_game.p_MultiplayerWordCount())+" words");
			p_GetMLabel(112,true).p_Text2(m_TimeText((int)m_game.p_MultiplayerPlayTime()));
			p_GetMLabel(120,true).p_Text2("");
			p_GetMLabel(121,true).p_Text2("");
			p_GetMLabel(122,true).p_Text2("");
			p_GetMLabel(130,true).p_Text2("");
			p_GetMLabel(60,true).p_Text2("CONTINUE");
			return 0;
		}
		int t_round=t_g.m_Round;
		if(t_round<1){
			t_round=1;
		}
		if(t_round>5){
			t_round=5;
		}
		int t_r=t_round-1;
		p_GetMLabel(120,true).p_Text2(t_g.m_UserName);
		p_GetMLabel(111,true).p_Text2(String.valueOf(t_g.m_WordCounts2[t_r])+" words");
		p_GetMLabel(112,true).p_Text2(m_TimeText(t_g.m_PlayTimes2[t_r]));
		p_GetMLabel(121,true).p_Text2(String.valueOf(t_g.m_WordCounts1[t_r])+" words");
		p_GetMLabel(122,true).p_Text2(m_TimeText(t_g.m_PlayTimes1[t_r]));
		p_GetMImage(113,true).p_Visible(t_g.m_Completes2[t_r]!=0);
		p_GetMImage(123,true).p_Visible(t_g.m_Completes1[t_r]!=0);
		int t_wins1=0;
		int t_wins2=0;
		for(int t_i=0;t_i<t_round;t_i=t_i+1){
			int t_w=p_RoundWinner(t_i);
			if(t_w==1){
				t_wins1+=1;
			}else if(t_w==2){
				t_wins2+=1;
			}
		}
		p_GetMLabel(130,true).p_Text2(String.valueOf(t_wins2)+" - "+String.valueOf(t_wins1));
		if(m_final){
			if(t_g.m_Winner==2){
				p_GetMLabel(40,true).p_Text2("YOU WIN!");
			}else if(t_g.m_Winner==1){
				p_GetMLabel(40,true).p_Text2("YOU LOSE");
			}else{
				p_GetMLabel(40,true).p_Text2("TIE GAME");
			}
			p_GetMLabel(60,true).p_Text2("CONTINUE");
		}else{
			p_GetMLabel(40,true).p_Text2("ROUND "+String.valueOf(t_round));
			p_GetMLabel(60,true).p_Text2("NEXT ROUND");
		}
		return 0;
	}
	/**
	 * NEXT ROUND starts the next round's level; CONTINUE ends the match. A missing level also
	 * ends up back on the multiplayer screen.
	 */
	public final int p_Continue(){
		if(m_done || !m_shown){
			return 0;
		}
		m_done=true;
		c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
		if(!m_final){
			c_Multiplayer.m_StartLeagueRound();
			c_GameLevel t_level=c_GameLevels.m_GetMultiplayerLevel(m_leagueGame.m_League,m_leagueGame.p_RoundLevel());
			if(t_level!=null){
				new c_SceneGame().m_SceneGame_new(t_level,false,false,true,false);
			}else{
				c_Multiplayer.m_QuitLeagueGame((int)m_game.p_MultiplayerPlayTime());
				c_Multiplayer.m_EndLeagueGame();
				new c_SceneMultiplayer().m_SceneMultiplayer_new();
			}
		}else{
			c_Multiplayer.m_EndLeagueGame();
			new c_SceneMultiplayer().m_SceneMultiplayer_new();
		}
		m_dialog.p_ShrinkOut(0.25f,0);
		m_dialog.p_FadeOut(0.25f,false,false,0);
		m_dialogBg.p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Continue();
		return true;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_text){
		if(t_text.compareTo("enter")==0){
			p_Continue();
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_extra){
		if(t_id==60){
			p_Continue();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Removed once the scrim has faded out, so the dialog is not cut off mid-fade.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(!m_shown){
			m_timer-=t_dt;
			if(m_timer<=0.0f){
				m_shown=true;
				c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
				m_dialogBg.p_FadeIn(0.25f,false);
				m_dialog.p_Bloop(0.4f,256);
				p_GetMButton(60,true).p_Bloop(0.4f,256).p_Delayed(0.3f);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// Full-screen scrim and dialog frame both start hidden; the update brings them in.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dlg=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,540.0f,520.0f,126,10).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,540.0f,520.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,540.0f,520.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,540.0f,520.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,40.0f,500.0f,52.0f,24,40,"","hdr",48.0f,16777215,0,0,false,false);
		// The player's column (11x) on the left, the opponent's (12x) on the right; 113 and 123
		// mark a completed level.
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,120.0f,240.0f,40.0f,8,110,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,175.0f,240.0f,36.0f,8,111,"","txt",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,220.0f,240.0f,36.0f,8,112,"","num",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_dlg,110.0f,265.0f,50.0f,50.0f,8,113,"checkmark",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,120.0f,240.0f,40.0f,16,120,"","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,175.0f,240.0f,36.0f,16,121,"","txt",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dlg,20.0f,220.0f,240.0f,36.0f,16,122,"","num",28.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_dlg,110.0f,265.0f,50.0f,50.0f,16,123,"checkmark",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		// Rounds won so far, player first.
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,335.0f,300.0f,50.0f,24,130,"","hdr",44.0f,16777215,0,0,false,false);
		c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dlg,0.0f,28.0f,260.0f,80.0f,28,60,"button_blue","click",false,0.0f,true).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_btn,0.0f,0.0f,260.0f,80.0f,0,60,"","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
