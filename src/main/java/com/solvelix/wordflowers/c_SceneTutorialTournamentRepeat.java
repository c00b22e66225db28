/*
 * Shows a one-time dialog after the player's first tournament. The constructor builds the panels,
 * fetches the dimming rectangle and the dialog from the generated scene, registers itself as a
 * foreground scene and animates both in. The GOT IT button (tag 60), the enter key and the back
 * action all lead to p_Close. p_Close records tutorial 36 as done unless in test mode, then fades
 * both nodes out. p_OnUpdate2 removes the scene once the background's fade has ended, and only
 * after p_Close has set m_done.
 */
package com.solvelix.wordflowers;

//Tournament tutorial - shown after the first tournament
class c_SceneTutorialTournamentRepeat extends c_AppScene{
	/**
	 * When true, closing the dialog does not record the tutorial as done, so it can be shown
	 * again.
	 */
	boolean		m_testMode = false;
	c_BaseNode	m_dialogBg = null;
	c_BaseNode	m_dialog = null;
	/**
	 * Set once by p_Close; it blocks further closes and input and tells p_OnUpdate2 to remove the
	 * scene.
	 */
	boolean		m_done = false;
	
	public final c_SceneTutorialTournamentRepeat m_SceneTutorialTournamentRepeat_new( boolean testMode ) {
		super.m_AppScene_new( "tutorial tourney repeat" );
		m_testMode = testMode;
		
		//update panels
		p_SetupPanels();
		
		//auto put objects
		p_AutoGenScene();
		
		//init objects
		m_dialogBg = p_GetMRectangle( 10, true );
		// Ids 10 and 20 match the rectangle and sliced-image panels built in p_SetupPanels, so
		// p_SetupPanels and p_AutoGenScene must run before these lookups.
		m_dialog = p_GetMSlicedImage( 20, true );
		
		//add to list
		c_EngineApp.m_AddForegroundScene( this );
		p_SetSceneZOrder( 11 );
		
		//fade in background
		m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( 0.3f );
		// Sizes the dimming rectangle to the current screen; p_OnResize repeats this.
		p_ResizeDialogBg( m_dialogBg );
		
		//scale in the dialog
		m_dialog.p_Visible( true );
		// Starting from scale zero lets the scale action grow the dialog to full size over 0.3 s,
		// beginning 0.4 s in, just after the background fade starts at 0.3 s.
		m_dialog.p_SetScale( 0, 0 );
		c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( 0.4f );
		
		// The popup sound uses the same 0.4 s delay as the dialog's scale-in.
		c_SoundManager.m_DelaySound( "ui_popup", 0.4f, 0, 0, false, 0, null, null );
		
		//mix dialog base,overlay,outline colors
		c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 ).p_MixColors( 0.1f, 16777215 );
		
		return this;
	}
		
	public final boolean p_Close(){
		// The m_done guard means that a button press followed by back saves and fades only once;
		// the method returns false in every case.
		if( !m_done ) {
			//mark the tutorial as done once the user has closed the dialog
			if( !m_testMode ) {
				c_AppData.m_SetTutorialDone( 36 );
			}
			
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			m_done = true;
		}
		return false;
	}
	
	//------ events ------
	
	@Override
	public final int p_OnEvent( int tag, c_EventData data1, c_EventData data2, c_EventData data3 ) {
		return 0;
	}
	
	@Override
	public final int p_OnNodeAction( int tag, c_EventData data2, c_EventData data3 ) {
		// Input is ignored once closing has begun, while the fade-out is still running.
		if( m_done ) return 0;
		
		// 60 is the tag given to the GOT IT button and its label in p_SetupPanels.
		if( tag == 60 ) {
			p_Close();
		}
		return 0;
	}
	
	@Override
	public final int p_OnUpdate2( float dt ) {
		
		//remove the scene once the background has finished fading out
		if( m_done && !m_dialogBg.p_HasActions( 0, true ) ) {
			// p_HasActions stays true while the 0.25 s fade-out runs, so removal waits for the
			// fade to finish.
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
		// The first back press closes the dialog and reports it handled; after that it returns
		// false so back is not consumed.
		if( !m_done ) {
			p_Close();
			return true;
		}
		return false;
	}
	
	@Override
	public final boolean p_OnKeyboardInput( String key ) {
		// Enter is handled as a press of the GOT IT button and passes through the same m_done
		// guard.
		if( key.compareTo( "enter" ) == 0 ) {
			p_OnNodeAction( 60, null, null );
		}
		return false;
	}
	
	//------- panels --------
	
	public final int p_SetupPanels() {
		c_Panel wholePanel = p_PortraitPanel();
		
		//screen to darken the background
		c_Panel panelBg = c_Panel.m_AddMRectanglePanel( wholePanel, 0, 0, 640, 1200, 0, 10, 0 );
		// The 640x1200 rectangle is 60% opaque and stays hidden until the constructor fades it in.
		panelBg.p_Alpha2( 0.6f );
		panelBg.p_GlobalZ( 11 );
		panelBg.p_Visible( false );
		
		//dialog
		float kStartWidth = 500;
		float kStartHeight = 280;
		
		// The 500x280 dialog has an empty image name; its look comes from the three coloured
		// layers added as children below.
		c_Panel panelDialog = c_Panel.m_AddMSlicedImagePanel( wholePanel, 0, 0, kStartWidth, kStartHeight, 126, 20, "", 0, 0.5f, 0.5f, 1, 1, 16777215 );
		panelDialog.p_GlobalZ( 12 );
		panelDialog.p_Anchor( 0.5f, 0.5f );
		panelDialog.p_Visible( false );
		{
			//dialog text
			float labelHeight = 114;
			float labelWidth = 440;
			c_Panel.m_AddMLabelPanel( panelDialog, 0, 35, labelWidth, labelHeight, 26, 30, "Congratulations on your first tournament! Look for another tournament each weekend!", "txt", 36.0f, 16777215, 0, 0, true, false );
			
			//create colored panels
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -2 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1, 1, 16777215 ).p_LocalZ( -1 );
			c_Panel.m_AddMSlicedImagePanel( panelDialog, 0, 0, kStartWidth, kStartHeight, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1, 1, 16777215 );
			
			//OK button
			kStartWidth = 220;
			// The two size variables are reused here for the 220x80 button, whose panel and label
			// both carry tag 60.
			kStartHeight = 80;
			c_Panel panelButton = c_Panel.m_AddMButtonPanel( panelDialog, 0, 18, kStartWidth, kStartHeight, 28, 60, "button_blue", "click", false, 0, true );
			panelButton.p_GlobalZ( 12 );
			panelButton.p_Anchor( 0.5f, 0.5f );
			{
				
				//OK text
				c_Panel.m_AddMLabelPanel( panelButton, 0, 0, kStartWidth, kStartHeight, 30, 60, "GOT IT", "hdr", 30.0f, 16777215, 0, 0, false, false );
			}
			
		}
		
		//create default sizes based off starting aspect ratio
		p_SizeToScreen( 0 );
		
		return 0;
	}
	
}
