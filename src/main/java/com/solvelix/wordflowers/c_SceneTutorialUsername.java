/*
 * Points the player at their own entry in a list with a pulsing arrow and a small dialog, and
 * makes that entry tappable through the dimming. The constructor raises the player node above the
 * scene's z order, makes the button touchable and broadcasting, stops the list from moving and
 * disables the icon bar. p_Close undoes these changes and fires event 10086. A tap on the player
 * button arrives as event 306 carrying the button's unique id; this opens the profile edit dialog
 * and closes the tutorial. p_UpdateArrows places the arrow and the dialog relative to the button
 * and is rerun on resize.
 */
package com.solvelix.wordflowers;

//Edit your name
class c_SceneTutorialUsername extends c_AppScene{
	c_ButtonNode	m_playerButton = null;
	c_BaseNode		m_playerNode = null;
	c_ScrollNode	m_list = null;
	c_BaseNode		m_dialogBg = null;
	c_BaseNode		m_dialog = null;
	c_ImageNode		m_arrow = null;
	/**
	 * Holds the player node's global z from before it was raised, so p_Close can restore it.
	 */
	int				m_nodeZ = 0;
	boolean			m_done = false;
	
	/**
	 * The list may be null, in which case every list change here and in p_Close is skipped.
	 */
	public final c_SceneTutorialUsername m_SceneTutorialUsername_new( c_ButtonNode playerButton, c_BaseNode playerNode, c_ScrollNode list, int fbFriendId ) {
		super.m_AppScene_new( "tutorial_username" );
		
		m_playerButton = playerButton;
		m_playerNode = playerNode;
		m_list = list;
		
		//update panels
		p_SetupPanels();
		
		//auto put objects
		p_AutoGenScene();
		
		//init objects
		m_dialogBg = p_GetMRectangle( 10, true );
		m_dialog = p_GetMSlicedImage( 20, true );
		// Id 40 matches the arrow image panel from p_SetupPanels.
		m_arrow = p_GetMImage( 40, true );
		
		//add to list
		c_EngineApp.m_AddForegroundScene( this );
		
		//fade in background
		m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( 0.2f );
		p_ResizeDialogBg( m_dialogBg );
		
		//scale in the dialog
		m_dialog.p_Visible( true );
		m_dialog.p_SetScale( 0, 0 );
		c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( 0.2f );
		
		c_SoundManager.m_DelaySound( "ui_popup", 0.2f, 0, 0, false, 0, null, null );
		
		//fade in arrows
		m_arrow.p_FadeIn( 0.25f, false );
		
		// Saved before the node is raised, because the next lines overwrite it.
		m_nodeZ = m_playerNode.p_GlobalZ2();
		// The arrow sits at scene z + 2 and the player node at + 1, so the arrow draws over the
		// highlighted node.
		m_arrow.p_GlobalZ( p_GetSceneZOrder() + 2 );
		m_playerNode.p_GlobalZ( p_GetSceneZOrder() + 1 );
		
		//let the player button be tapped through the dialog
		m_playerButton.p_BroadcastEvents2( true );
		// Broadcasting lets the button's taps reach p_OnEvent as event 306, which the constructor
		// watches below.
		m_playerButton.p_Touchable2( true );
		
		if( m_list != null ) {
			//list touchable
			m_list.p_Touchable2( true );
			
			//set the list non-moveable
			m_list.p_NonMoveable( true );
		}
		
		//disable main menu
		c_IconBar.m_IconsTouchable( false );
		
		c_PulseAction.m_CreatePulseAction2( m_arrow, 1, 1.1f, 1.0f, 16777215, 393216 );
		
		// Must run after m_arrow and m_dialog are fetched, since it moves both relative to the
		// button.
		p_UpdateArrows();
		
		//mix dialog base,overlay,outline colors
		c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 ).p_MixColors( 0.1f, 16777215 );
		
		p_EventWatcher().p_WatchEvent( 306 );
		
		return this;
	}
	
	public final c_SceneTutorialUsername m_SceneTutorialUsername_new2() {
		super.m_AppScene_new2();
		return this;
	}
		
	public final boolean p_Close(){
		if( !m_done ) {
			// m_done is set first so the 306 handler and node actions ignore anything that arrives
			// during the teardown and fade.
			m_done = true;
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			m_arrow.p_FadeOut( 0.25f, false, false, 0 );
			// Puts the player node back at the z saved in the constructor.
			m_playerNode.p_GlobalZ( m_nodeZ );
			
			//restore the player button
			m_playerButton.p_BroadcastEvents2( false );
			// The button is set to non-touchable and non-broadcasting rather than to its earlier
			// state, which was never saved.
			m_playerButton.p_Touchable2( false );
			
			if( m_list != null ) {
				//make the list untouchable again
				m_list.p_Touchable2( false );
				
				//clear the list's non-moveable state
				m_list.p_NonMoveable( false );
			}
			
			//re-enable main menu
			c_IconBar.m_IconsTouchable( true );
			
			//notify listeners that the tutorial has closed
			c_EventManager.m_CallEvent( 10086, null, null, null );
		}
		return false;
	}
	
	//------ events ------
	
	@Override
	public final int p_OnEvent( int tag, c_EventData eventData, c_EventData eventData2, c_EventData eventData3 ) {
		if( tag == 306 ) {
			// A tap that arrives after closing does not open a second profile dialog.
			if( m_done ) return 0;
			
			// The event's int payload is compared with the player button's unique id, so taps on
			// other nodes are ignored.
			if( eventData.p_GetInt3() == m_playerButton.p_UniqueId() ) {
				(new c_SceneEditProfileDialog()).m_SceneEditProfileDialog_new( -1 );
				p_Close();
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnNodeAction( int tag, c_EventData eventData, c_EventData eventData2 ) {
		if( m_done ) return 0;
		
		// The enter key handler sends 50.
		if( tag == 50 ) {
			p_Close();
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2( float dt ) {
		
		//remove the scene once the background has finished fading out
		if( m_done && !m_dialogBg.p_HasActions( 0, true ) ) {
			// Removal waits for the background's 0.25 s fade-out to finish.
			c_EngineApp.m_RemoveForegroundScene( this, true );
		}
		
		return 0;
	}
	
	@Override
	public final int p_OnResize() {
		p_ResizeDialogBg( m_dialogBg );
		// The arrow and the dialog are repositioned to follow the button after the layout changes.
		p_UpdateArrows();
		return 0;
	}
	
	@Override
	public final boolean p_OnBack() {
		// The first back press closes the tutorial without opening the profile dialog.
		if( !m_done ) {
			p_Close();
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean p_OnKeyboardInput( String key ) {
		if( key.compareTo( "enter" ) == 0 ) {
			p_OnNodeAction( 50, null, null );
		}
		return false;
	}
	
	//------- panels --------
	
	public final int p_SetupPanels() {
		c_Panel wholePanel = p_PortraitPanel();
		
		//screen to darken the background
		c_Panel panelBg = c_Panel.m_AddMRectanglePanel( wholePanel, 0, 0, 640, 1200, 0, 10, 0 );
		panelBg.p_Alpha2( 0.6f );
		panelBg.p_Visible( false );
		
		//dialog
		float kStartWidth = 364;
		float kStartHeight = 130;
		
		c_Panel panelDialog = c_Panel.m_AddMSlicedImagePanel( wholePanel, 0, 116, kStartWidth, kStartHeight, 378, 20, "", 0, 0.5f, 0.5f, 1, 1, 16777215 );
		panelDialog.p_Anchor( 0.5f, 0.5f );
		panelDialog.p_Visible( false );
		{
			//dialog text
			float labelHeight = 76;
			// The text area is 344 wide, 20 narrower than the 364 dialog, and is shifted 10 left.
			float labelWidth = kStartWidth - 20;
			c_Panel.m_AddMLabelPanel( panelDialog, -10, 25, labelWidth, labelHeight, 26, 30, "Tap here to \nenter a nickname!", "txt", 36.0f, 16777215, 0, 0, true, false );
			
			//create colored panels
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, labelWidth, kStartHeight, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -2 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, labelWidth, kStartHeight, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -1 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, labelWidth, kStartHeight, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1, 1, 16777215 );
		}
		
		//arrow
		float scale = 1.0f;
		// With scale at 1.0 the arrow panel is 70x70.
		kStartWidth = 70 * scale;
		kStartHeight = 70 * scale;
		c_Panel panelArrow = c_Panel.m_AddMImagePanel( wholePanel, 0, 0, kStartWidth, kStartHeight, 96, 40, "tutorial_arrow", -1, 0, 0, 1, 1 );
		// The anchor sits on the arrow's right edge at half height, and the image is rotated -90
		// degrees.
		panelArrow.p_Anchor( 1, 0.5f );
		panelArrow.p_Rotation( -90 );
		panelArrow.p_Visible( false );
		
		//create default sizes based off starting aspect ratio
		p_SizeToScreen( 0 );
		
		return 0;
	}
	
	public final int p_UpdateArrows() {
		// The arrow's x is the button's absolute x plus 1.45 times its height; for example, x 100
		// and height 60 give 100 + 87 = 187.
		m_arrow.p_X2( m_playerButton.p_AbsoluteX() + m_playerButton.p_Height() * 1.45f );
		m_arrow.p_Y2( m_playerButton.p_AbsoluteY() );
		// For example, an arrow at y 400 and 70 high puts the dialog at 400 - 154 = 246.
		m_dialog.p_Y2( m_arrow.p_Y() - m_arrow.p_Height() * 2.2f ); // adjust dialog offset given relative arrow height
		
		return 0;
	}
}
