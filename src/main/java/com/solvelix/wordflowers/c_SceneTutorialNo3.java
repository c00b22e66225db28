/*
 * Shows a popup telling the player that this puzzle has no 3-letter words. While it is shown,
 * every letter tile in the game's word list (id 200) is lifted to Z 12 above the dim layer with a
 * translucent background. The icon bar's extra-words button is raised to Z 12 after its Z is
 * saved, and the board and icons are disabled. p_Close reverses this once, and p_OnUpdate2 removes
 * the scene after the background fade.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialNo3 extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_SceneGame m_gameScene=null;
	int m_extraWordsZ=0;
	c_ButtonNode m_extraWordsButton=null;
	String m_word="";
	public final c_SceneTutorialNo3 m_SceneTutorialNo3_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial no 3");
		m_gameScene=t_gameScene;
		m_word=m_word;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		m_dialogBg.p_FadeIn(.25F,false).p_Delayed(.2F);
		p_ResizeDialogBg(m_dialogBg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_Visible(true);
		m_dialog.p_SetScale(.0F,.0F);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0F,1.0F,.3F,2).p_Delayed(.2F);
		c_SoundManager.m_DelaySound("ui_popup",.2F,0,0,false,0,null,null);
		c_NodeGameWords t_words=m_gameScene.p_GetMGameWords(200,true);
		int t_numWordNodes=t_words.p_GetNumGameWordNodes();
		// Visits every letter of every word node. At Z 12 the letters sit above the 60% dim
		// rectangle at Z 11, level with the dialog.
		for(int t_i=0;t_i<t_numWordNodes;t_i=t_i+1){
			c_EnStack109 t_letters=t_words.p_GetGameWordNode2(t_i).p_GameLetterNodes();
			int t_j=0;
			while(t_j<t_letters.p_Length()){
				c_NodeGameLetter t_letter=t_letters.p_Get8(t_j);
				t_j=t_j+1;
				t_letter.p_GlobalZ(12);
				t_letter.p_BgNode().p_Alpha2(.7F);
				t_letter.p_BgNode().p_Color2(16777215);
			}
		}
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		m_extraWordsButton=c_IconBar.m_GetExtraWordsButton();
		// The previous Z is kept so that p_Close can restore the exact value.
		m_extraWordsZ=m_extraWordsButton.p_GlobalZ2();
		m_extraWordsButton.p_GlobalZ(12);
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialNo3 m_SceneTutorialNo3_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(.25F,false,false,0);
			m_dialogBg.p_FadeOut(.25F,false,false,0);
			// Letters and the board are restored only while the game scene still has a scene node.
			// The extra-words button and icon bar are restored in every case.
			if(m_gameScene.p_SceneNode()!=null){
				c_NodeGameWords t_words=m_gameScene.p_GetMGameWords(200,true);
				int t_numWordNodes=t_words.p_GetNumGameWordNodes();
				for(int t_i=0;t_i<t_numWordNodes;t_i=t_i+1){
					c_EnStack109 t_letters=t_words.p_GetGameWordNode2(t_i).p_GameLetterNodes();
					int t_j=0;
					while(t_j<t_letters.p_Length()){
						c_NodeGameLetter t_letter=t_letters.p_Get8(t_j);
						t_j=t_j+1;
						t_letter.p_GlobalZ(0);
						t_letter.p_BgNode().p_Alpha2(1.0F);
						// The background colour is restored from the level's set, not from a value
						// saved before the tutorial.
						t_letter.p_BgNode().p_Color2(m_gameScene.p_Level().m_Set.m_CircleBgColor);
					}
				}
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			m_extraWordsButton.p_GlobalZ(m_extraWordsZ);
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	@Override
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_buffer){
		if(t_buffer.compareTo("enter")==0){
			// In this scene, action 40 is the GOT IT button's id.
			p_OnNodeAction(40,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_action==40){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		// With no arrow here, only the dim background needs resizing.
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_root,.0F,.0F,640.0F,1200.0F,0,10,0).p_Alpha2(.6F).p_GlobalZ(11).p_Visible(false);
		c_Panel t_viewPanel=c_Panel.m_AddMNodePanel(t_root,.0F,189.0F,544.0F,252.0F,380,20).p_GlobalZ(12).p_Anchor(.5F,.5F).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,544.0F,252.0F,0,22222,"settings_panel_base",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,544.0F,252.0F,0,22223,"settings_panel_overlay",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,544.0F,252.0F,0,22225,"settings_panel_outline",0,.5F,.5F,1.0F,1.0F,16777215);
		// The 504-wide label inside the 544-wide panel leaves 20 on each side for the three text
		// lines.
		c_Panel.m_AddMLabelPanel(t_viewPanel,.0F,25.0F,504.0F,114.0F,26,30,"There are no 3 letter words in"+"\n"+"this puzzle, so only words with"+"\n"+"4 or more letters are valid.","txt",36.0F,c_AppScene.m_LabelColor2(),0,0,true,false);
		c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_viewPanel,.0F,18.0F,220.0F,80.0F,28,40,"button_blue","click",false,.0F,true).p_GlobalZ(12).p_Anchor(.5F,.5F);
		c_Panel.m_AddMLabelPanel(t_buttonPanel,.0F,.0F,220.0F,80.0F,30,40,"GOT IT","hdr",30.0F,16777215,0,0,false,false);
		p_SizeToScreen(.0F);
		return 0;
	}
}
