/*
 * Shows a tip popup over a game level and highlights every game word that carries a bounty. The
 * constructor collects those words into m_gameWordNodes, raises their letters to Z 12, and
 * lightens unrevealed letter backgrounds. It also lifts the bounties node to Z 13, picks the label
 * text from m_isCoinsLevel, and locks the board and icon bar. p_Close walks the same saved list to
 * drop the letters to Z 0 and restore unrevealed backgrounds to the level set's circle colour. The
 * scene is added as a foreground scene and removed as one after the backdrop fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialSpecialLevel extends c_AppScene
{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_SceneGame m_gameScene;
	/**
	 * Filled once in the constructor, so p_Close restores exactly the words that were changed.
	 */
	c_EnStack111 m_gameWordNodes;
	c_NodeGameBounties m_bountyNode;
	boolean m_isCoinsLevel;
	public c_SceneTutorialSpecialLevel() { super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_gameScene=null;
		m_gameWordNodes=null;
		m_bountyNode=null;
		m_isCoinsLevel=false;
	}
	
	public final c_SceneTutorialSpecialLevel m_SceneTutorialSpecialLevel_new( final c_SceneGame p_gameScene,boolean p_isCoinsLevel ) {
		super.m_AppScene_new("tutorial special level");
		m_gameScene = p_gameScene;
		m_isCoinsLevel = p_isCoinsLevel;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		m_dialogBg = this.p_GetMRectangle( 10, true );
		m_dialog = this.p_GetMNode( 20, true );
		// Added as a foreground scene, so p_OnUpdate2 must remove it with m_RemoveForegroundScene
		// rather than p_KillScene.
		c_EngineApp.m_AddForegroundScene( this );
		this.p_SetSceneZOrder( 11 );
		this.p_ResizeDialogBg( m_dialogBg );
		m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( 0.3f );
		m_dialog.p_Visible( true );
		c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 );
		m_dialog.p_SetScale( 0.0f, 0.0f );
		c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( 0.3f );
		c_SoundManager.m_DelaySound( "ui_popup", 0.3f, 0, 0, false, 0, null, null );
		// Word nodes are scanned by index 0..count-1, and only those with p_HasBounty are kept.
		c_NodeGameWords t_words=m_gameScene.p_GetMGameWords( 200, true );
		m_gameWordNodes = new c_EnStack111().m_EnStack_new();
		int t_count=t_words.p_GetNumGameWordNodes();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_NodeGameWord t_gwn=t_words.p_GetGameWordNode2(t_i);
			if(t_gwn.p_HasBounty()) {
				m_gameWordNodes.p_Push910( t_gwn );
				c_EnStack109 t_letters=t_gwn.p_GameLetterNodes();
				for(int t_j=0;t_j<t_letters.p_Length();t_j=t_j+1){
					c_NodeGameLetter t_gln=t_letters.p_Get8(t_j);
					t_gln.p_GlobalZ( 12 );
					// Revealed letters keep their background; only unrevealed ones get 0.7 alpha
					// and the new colour.
					if(!t_gln.p_GetRevealed()) {
						t_gln.p_BgNode().p_Alpha2( 0.7f );
						t_gln.p_BgNode().p_Color2( 16777215 );
					}
				}
			}
		}
		// Replaces the label text set in p_SetupPanels with one of two tips.
		if(m_isCoinsLevel) {
			this.p_GetMLabel( 30, true ).p_Text2( "{$"+c_AppScene.m_LabelHighlight2()+"}Tip:{$} Find the word with the\nsparkling butterfly on it to\nearn bonus coins!" );
		} else {
			this.p_GetMLabel( 30, true ).p_Text2( "{$"+c_AppScene.m_LabelHighlight2()+"}Tip:{$} Find the word with\nthe ladybug on it\nto earn free hints!" );
		}
		m_bountyNode = t_words.p_BountiesNode2();
		// The bounties node may be null; if so, nothing is raised here and p_Close skips it too.
		if(m_bountyNode!=null) {
			m_bountyNode.p_GlobalZ( 13 );
		}
		m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( false );
		c_IconBar.m_IconsTouchable( false );
		return this;
	}
	
	public final c_SceneTutorialSpecialLevel m_SceneTutorialSpecialLevel_new2() {
		super.m_AppScene_new2();
		return this;
	}
	
	public final int p_SetupPanels() {
		c_Panel t_c=this.p_PortraitPanel();
		c_Panel t_p=c_Panel.m_AddMRectanglePanel( t_c, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0 );
		t_p.p_Alpha2( 0.6f );
		t_p.p_GlobalZ( 11 );
		t_p.p_Visible( false );
		c_Panel t_d=c_Panel.m_AddMNodePanel( t_c, 0.0f, 244.0f, 520.0f, 260.0f, 380, 20 );
		t_d.p_GlobalZ( 12 );
		t_d.p_Anchor( 0.5f, 0.5f );
		t_d.p_Visible( false );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 520.0f, 260.0f, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -2 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 520.0f, 260.0f, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -1 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 520.0f, 260.0f, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 );
		c_Panel.m_AddMLabelPanel( t_d, 0.0f, 10.0f, 640.0f, 152.0f, 26, 30, "{$"+c_AppScene.m_LabelHighlight2()+"}Tip:{$} Find the word with the\nsparkling butterfly on it to\nearn a special bonus!", "txt", 36.0f, c_AppScene.m_LabelColor2(), 0, 0, true, false );
		// GOT IT button id 40, handled in p_OnNodeAction; the enter key maps to the same id.
		c_Panel t_b=c_Panel.m_AddMButtonPanel( t_d, 0.0f, 18.0f, 220.0f, 80.0f, 28, 40, "button_blue", "click", false, 0.0f, true );
		t_b.p_GlobalZ( 12 );
		t_b.p_Anchor( 0.5f, 0.5f );
		c_Panel.m_AddMLabelPanel( t_b, 0.0f, 0.0f, 220.0f, 80.0f, 30, 40, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false );
		this.p_SizeToScreen( 0.0f );
		return 0;
	}
	
	public final boolean p_Close() {
		if(!m_done) {
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			// If the game scene is gone, its letters and board are not touched, but the icon bar
			// is still re-enabled.
			if(m_gameScene.p_SceneNode()!=null) {
				c_EnStackEnumerator16 t_=m_gameWordNodes.p_ObjectEnumerator();
				while(t_.p_HasNext()) {
					c_EnStack109 t_letters=t_.p_NextObject().p_GameLetterNodes();
					for(int t_j=0;t_j<t_letters.p_Length();t_j=t_j+1){
						c_NodeGameLetter t_gln=t_letters.p_Get8(t_j);
						t_gln.p_GlobalZ( 0 );
						if(!t_gln.p_GetRevealed()) {
							t_gln.p_BgNode().p_Alpha2( 1.0f );
							// Restores each unrevealed background to the colour from the current
							// level's set.
							t_gln.p_BgNode().p_Color2( m_gameScene.p_Level().m_Set.m_CircleBgColor );
						}
					}
				}
				if(m_bountyNode!=null) {
					m_bountyNode.p_GlobalZ( 0 );
				}
				m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( true );
			}
			c_IconBar.m_IconsTouchable( true );
			m_done = true;
		}
		return false;
	}
	
	public final boolean p_Done() {
		return m_done;
	}
	
	public final boolean p_IsCoinsLevel() {
		return m_isCoinsLevel;
	}
	
	public final boolean p_OnBack() {
		if(!m_done) {
			this.p_Close();
			return true;
		}
		return false;
	}
	
	public final boolean p_OnKeyboardInput( String p_character ) {
		if(p_character.compareTo("enter")==0) {
			// Enter acts like tapping GOT IT (node 40).
			this.p_OnNodeAction( 40, null, null );
		}
		return false;
	}
	
	public final int p_OnNodeAction( int p_nodeId,c_EventData p_data,c_EventData p_data2 ) {
		if(m_done) {
			return 0;
		}
		if(p_nodeId==40) {
			this.p_Close();
		}
		return 0;
	}
	
	public final int p_OnResize() {
		this.p_ResizeDialogBg( m_dialogBg );
		return 0;
	}
	
	public final int p_OnUpdate2( float p_dt ) {
		if(m_done) {
			// Removal waits until the backdrop has no actions left, so its fade-out stays visible.
			if(!m_dialogBg.p_HasActions( 0, true )) {
				c_EngineApp.m_RemoveForegroundScene( this, true );
			}
		}
		return 0;
	}
}
