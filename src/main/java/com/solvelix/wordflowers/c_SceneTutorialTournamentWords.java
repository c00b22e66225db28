/*
 * Shows a tournament tutorial dialog over a running game scene and blocks the game board and the
 * icon bar while it is up. The constructor builds the panels and animates the dim background and
 * the dialog in after 0.2 s. It also turns off touch on the game scene's board node (id 300) and
 * on the icon bar, and watches event 306. p_Close can be reached from the GOT IT button (tag 40),
 * the enter key or back; it fades out and restores touch. p_OnUpdate2 removes the scene after the
 * fade, and p_Done lets callers poll for dismissal.
 */
package com.solvelix.wordflowers;

//Tournament tutorial - find words to earn stars
class c_SceneTutorialTournamentWords extends c_AppScene{
	boolean		m_done = false;
	c_BaseNode	m_dialog = null;
	c_BaseNode	m_dialogBg = null;
	
	/**
	 * This is the game scene whose board is locked while the dialog shows; the constructor
	 * dereferences it, so it must be non-null.
	 */
	c_SceneGame m_gameScene = null;
	
	public final c_SceneTutorialTournamentWords m_SceneTutorialTournamentWords_new( c_SceneGame gameScene ) {
		super.m_AppScene_new( "tutorial tournament words" );
		
		m_gameScene = gameScene;
		
		//update panels
		p_SetupPanels();
		
		//auto put objects
		p_AutoGenScene();
		
		//init objects
		m_dialogBg = p_GetMRectangle( 10, true );
		// Ids 10 and 20 match the rectangle and dialog panels from p_SetupPanels and exist only
		// after p_AutoGenScene.
		m_dialog = p_GetMSlicedImage( 20, true );
		
		//add to list
		c_EngineApp.m_AddForegroundScene( this );
		p_SetSceneZOrder( 11 );
		
		//fade in background
		m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( 0.2f );
		p_ResizeDialogBg( m_dialogBg );
		
		//scale in the dialog
		m_dialog.p_Visible( true );
		m_dialog.p_SetScale( 0, 0 );
		// The dialog's scale-in, the background fade and the popup sound all start after the same
		// 0.2 s delay.
		c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( 0.2f );
		
		c_SoundManager.m_DelaySound( "ui_popup", 0.2f, 0, 0, false, 0, null, null );
		
		//mix dialog base,overlay,outline colors
		c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 ).p_MixColors( 0.1f, 16777215 );
		
		//disable game board
		m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( false );
		c_IconBar.m_IconsTouchable( false );
		
		p_EventWatcher().p_WatchEvent( 306 );
		
		return this;
	}
	
	/**
	 * This constructor runs only the base setup and builds no panels or nodes, so the methods that
	 * use m_dialog or m_gameScene depend on the first constructor.
	 */
	public final c_SceneTutorialTournamentWords m_SceneTutorialTournamentWords_new2() {
		super.m_AppScene_new2();
		return this;
	}
	
	public final boolean p_Close(){
		// The m_done guard keeps touch restoration and the fades from running twice when both a
		// button press and back arrive.
		if( !m_done ) {
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			//re-enable the game board if the game scene still has its node
			if( m_gameScene.p_SceneNode() != null ) {
				m_gameScene.p_GetMGameBoard( 300, true ).p_Touchable2( true );
			}
			// The icon bar is re-enabled whether or not the board was.
			c_IconBar.m_IconsTouchable( true );
			m_done = true;
		}
		return false;
	}
	
	/**
	 * Returns true from the moment p_Close runs, before the fade-out and scene removal have
	 * finished.
	 */
	public final boolean p_Done() {
		return m_done;
	}
	
	//------ events ------
	
	@Override
	public final int p_OnNodeAction( int tag, c_EventData data2, c_EventData data3 ) {
		// Once closing has begun, repeated taps or enter presses do nothing.
		if( m_done ) return 0;
		
		// 40 is the tag carried by the GOT IT button and its label.
		if( tag == 40 ) {
			p_Close();
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2( float dt ) {
		
		//remove the scene once the background has finished fading out
		if( m_done && !m_dialogBg.p_HasActions( 0, true ) ) {
			// Removal waits until the background rectangle has no running actions, that is, until
			// its 0.25 s fade-out ends.
			c_EngineApp.m_RemoveForegroundScene( this, true );
		}
		
		return 0;
	}
	
	@Override
	public final int p_OnResize() {
		p_ResizeDialogBg( m_dialogBg );
		return 0;
	}
	
	@Override
	public final boolean p_OnBack() {
		// The first back press closes the dialog and is consumed; after that back is passed on.
		if( !m_done ) {
			p_Close();
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean p_OnKeyboardInput( String key ) {
		if( key.compareTo( "enter" ) == 0 ) {
			// Enter goes through the same path as tapping GOT IT.
			p_OnNodeAction( 40, null, null );
		}
		return false;
	}
	
	//------- panels --------
	
	public final int p_SetupPanels() {
		c_Panel wholePanel = p_PortraitPanel();
		
		//screen to darken the background
		c_Panel panelBg = c_Panel.m_AddMRectanglePanel( wholePanel, 0, 0, 640, 1200, 0, 10, 0 );
		// The 640x1200 dimming rectangle is 60% opaque and hidden until faded in.
		panelBg.p_Alpha2( 0.6f );
		panelBg.p_GlobalZ( 11 );
		panelBg.p_Visible( false );
		
		//dialog
		float kStartWidth = 470;
		float kStartHeight = 220;
		
		c_Panel panelDialog = c_Panel.m_AddMSlicedImagePanel( wholePanel, 0, 0, kStartWidth, kStartHeight, 126, 20, "", 0, 0.5f, 0.5f, 1, 1, 16777215 );
		panelDialog.p_GlobalZ( 12 );
		panelDialog.p_Anchor( 0.5f, 0.5f );
		panelDialog.p_Visible( false );
		{
			//dialog text
			float labelHeight = 112;
			// The label takes the dialog's full 470 width, copied before the variable is reused
			// for the button.
			float labelWidth = kStartWidth;
			c_Panel.m_AddMLabelPanel( panelDialog, 0, 10, labelWidth, labelHeight, 26, 30, "Find words to earn {$ea20bc}stars{$}\nfor the tournament!", "txt", 36.0f, 16777215, 0, 0, true, false );
			
			//create colored panels
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -2 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -1 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1, 1, 16777215 );
			
			//OK button
			kStartWidth = 220;
			// From here the two variables hold the 220x80 size for the button and its label.
			kStartHeight = 80;
			c_Panel panelButton = c_Panel.m_AddMButtonPanel( panelDialog, 0, 18, kStartWidth, kStartHeight, 28, 40, "button_blue", "click", false, 0, true );
			panelButton.p_GlobalZ( 12 );
			panelButton.p_Anchor( 0.5f, 0.5f );
			{
				
				//OK text
				c_Panel.m_AddMLabelPanel( panelButton, 0, 0, kStartWidth, kStartHeight, 30, 40, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false );
			}
			
		}
		
		//create default sizes based off starting aspect ratio
		p_SizeToScreen( 0 );
		
		return 0;
	}
	
}
