/*
 * Shows a modal tutorial popup over the game scene that points at the shop button in the icon bar.
 * The constructor builds the panels, fades in a dimmed backdrop, scales the dialog in, raises the
 * shop node above the backdrop, and turns off the other touch targets. p_Close undoes those
 * changes once, guarded by m_done. It can be reached through the dialog button (node 60), the
 * enter key, p_OnBack, or event 306 carrying the shop button's unique id. After closing,
 * p_OnUpdate2 kills the scene only once the backdrop's fade-out has finished.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialRemoveAds extends c_AppScene
{
	boolean m_done;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_ImageNode m_arrow;
	/**
	 * Global Z of the shop node before it is raised to 12; p_Close puts it back.
	 */
	int m_shopButtonZ;
	c_ButtonNode m_shopButton;
	/**
	 * Game scene whose board (300) and buttons 400 and 500 stay untouchable while the popup is
	 * open.
	 */
	c_SceneGame m_gameScene;
	c_ButtonNode m_continueButton;
	public c_SceneTutorialRemoveAds() { super();
		m_done=false;
		m_dialog=null;
		m_dialogBg=null;
		m_arrow=null;
		m_shopButtonZ=0;
		m_shopButton=null;
		m_gameScene=null;
		m_continueButton=null;
	}
	
	/**
	 * The order is required: p_SetupPanels describes the panels and p_AutoGenScene builds the
	 * nodes, so the p_GetM lookups by id (10, 20, 40, 60) only work after both have run.
	 */
	public final c_SceneTutorialRemoveAds m_SceneTutorialRemoveAds_new( final c_SceneGame p_gameScene ) {
		super.m_AppScene_new("tutorial remove ads");
		m_gameScene = p_gameScene;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		m_dialogBg = this.p_GetMRectangle( 10, true );
		m_dialog = this.p_GetMNode( 20, true );
		m_arrow = this.p_GetMImage( 40, true );
		m_continueButton = this.p_GetMButton( 60, true );
		c_EngineApp.m_AddScene( this );
		this.p_SetSceneZOrder( 11 );
		// The backdrop fades from 0.3s to 0.55s. The dialog grows from zero scale to full between
		// 0.4s and 0.7s, with the popup sound and arrow fade at 0.4s.
		m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( 0.3f );
		this.p_ResizeDialogBg( m_dialogBg );
		c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 );
		m_dialog.p_Visible( true );
		m_dialog.p_SetScale( 0.0f, 0.0f );
		c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( 0.4f );
		c_SoundManager.m_DelaySound( "ui_popup", 0.4f, 0, 0, false, 0, null, null );
		m_arrow.p_FadeIn( 0.25f, false ).p_Delayed( 0.4f );
		c_IconBar.m_IconsTouchable( false );
		c_BaseNode t_shopNode = c_IconBar.m_GetShopNode();
		// The node is raised to 12, the same Z as the dialog and above the backdrop at 11, so the
		// shop icon shows through the dimming.
		m_shopButtonZ = t_shopNode.p_GlobalZ2();
		t_shopNode.p_GlobalZ( 12 );
		m_shopButton = c_IconBar.m_GetShopButton();
		m_shopButton.p_BroadcastEvents2( true );
		m_shopButton.p_Touchable2( true );
		m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( false );
		m_gameScene.p_GetMButton( 400, true ).p_Touchable2( false );
		m_gameScene.p_GetMButton( 500, true ).p_Touchable2( false );
		c_PulseAction.m_CreatePulseAction2( m_arrow, 1, 1.1f, 1.0f, 16777215, 393216 );
		// Without this subscription, p_OnEvent never sees the shop tap.
		this.p_EventWatcher().p_WatchEvent( 306 );
		return this;
	}
	
	public final c_SceneTutorialRemoveAds m_SceneTutorialRemoveAds_new2() {
		super.m_AppScene_new2();
		return this;
	}
	
	/**
	 * Backdrop id 10 at 60% alpha and Z 11, dialog id 20 at Z 12, arrow id 40, and the GOT IT
	 * button id 60 inside the dialog; the backdrop, dialog and arrow start hidden.
	 */
	public final int p_SetupPanels() {
		c_Panel t_c=this.p_PortraitPanel();
		c_Panel t_p=c_Panel.m_AddMRectanglePanel( t_c, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0 );
		t_p.p_Alpha2( 0.6f );
		t_p.p_GlobalZ( 11 );
		t_p.p_Visible( false );
		c_Panel t_d=c_Panel.m_AddMNodePanel( t_c, 0.0f, 120.0f, 390.0f, 212.0f, 380, 20 );
		t_d.p_GlobalZ( 12 );
		t_d.p_Anchor( 0.5f, 0.5f );
		t_d.p_Visible( false );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 390.0f, 212.0f, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -2 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 390.0f, 212.0f, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -1 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 390.0f, 212.0f, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 );
		c_Panel.m_AddMLabelPanel( t_d, 0.0f, 5.0f, 390.0f, 114.0f, 26, 30, "You can remove ads\nin the shop!", "txt", 36.0f, c_AppScene.m_LabelColor2(), 0, 0, true, false );
		c_Panel.m_AddMImagePanel( t_c, 47.0f, 45.0f, 70.0f, 70.0f, 1396, 40, "tutorial_arrow", -1, 0.0f, 0.0f, 1.0f, 1.0f ).p_GlobalZ( 12 ).p_Anchor( 1.0f, 0.5f ).p_Rotation( -90.0f ).p_Visible( false );
		c_Panel t_b=c_Panel.m_AddMButtonPanel( t_d, 0.0f, 18.0f, 220.0f, 80.0f, 28, 60, "button_blue", "click", false, 0.0f, true );
		t_b.p_GlobalZ( 12 );
		t_b.p_Anchor( 0.5f, 0.5f );
		c_Panel.m_AddMLabelPanel( t_b, 0.0f, 0.0f, 220.0f, 80.0f, 30, 60, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false );
		this.p_SizeToScreen( 0.0f );
		return 0;
	}
	
	/**
	 * m_done makes repeat calls do nothing; the result is always false.
	 */
	public final boolean p_Close() {
		if(!m_done) {
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			m_arrow.p_FadeOut( 0.25f, false, false, 0 );
			c_IconBar.m_GetShopNode().p_GlobalZ( m_shopButtonZ );
			m_shopButton.p_BroadcastEvents2( false );
			m_shopButton.p_Touchable2( false );
			// If the game scene has already been torn down, its board and buttons are left alone.
			if(m_gameScene.p_SceneNode()!=null) {
				m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( true );
				m_gameScene.p_GetMButton( 400, true ).p_Touchable2( true );
				m_gameScene.p_GetMButton( 500, true ).p_Touchable2( true );
			}
			c_IconBar.m_IconsTouchable( true );
			m_done = true;
		}
		return false;
	}
	
	public final boolean p_Done() {
		return m_done;
	}
	
	/**
	 * Returns true only on the call that actually closes the popup.
	 */
	public final boolean p_OnBack() {
		if(!m_done) {
			this.p_Close();
			return true;
		}
		return false;
	}
	
	public final int p_OnEvent( int p_id,c_EventData p_data,c_EventData p_data2,c_EventData p_data3 ) {
		// Other 306 events are ignored; the popup closes only when the event's int matches the
		// shop button's id.
		if(p_id==306 && p_data.p_GetInt3()==m_shopButton.p_UniqueId()) {
			this.p_Close();
		}
		return 0;
	}
	
	public final boolean p_OnKeyboardInput( String p_character ) {
		// Enter acts like tapping GOT IT (node 60).
		if(p_character.compareTo("enter")==0) {
			this.p_OnNodeAction( 60, null, null );
		}
		return false;
	}
	
	public final int p_OnNodeAction( int p_nodeId,c_EventData p_data,c_EventData p_data2 ) {
		if(m_done) {
			return 0;
		}
		if(p_nodeId==60) {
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
			// Waiting for the backdrop to report no actions lets its 0.25s fade-out play before
			// the scene is killed.
			if(!m_dialogBg.p_HasActions( 0, true )) {
				this.p_KillScene();
			}
		}
		return 0;
	}
}
