/*
 * Shows a "You are doing great!" popup over the set selection scene, then lifts a set button and
 * its ring above the dim backdrop. The constructor delays the fades by p_timeOffset + 0.2s, locks
 * the icon bar and the set list, and arms m_buttonTimer at 0.1s. p_OnUpdate2 counts that timer
 * down and, at zero, raises the ring and button to Z 12 and switches the button's touch mode.
 * p_Close, called here from p_OnBack, records tutorial 5 as done and unlocks things. It reverts
 * the button only if the timer had already run out.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialSets extends c_AppScene
{
	boolean m_done;
	/**
	 * Set together with m_done in p_Close and read through p_Finished.
	 */
	boolean m_finished;
	c_BaseNode m_dialog;
	c_BaseNode m_dialogBg;
	c_SceneSelectSet m_setScene;
	/**
	 * Seconds left before the set button is raised; zero or below means it has been raised.
	 */
	float m_buttonTimer;
	c_ImageNode m_setRing;
	c_ButtonNode m_setButton;
	public c_SceneTutorialSets() { super();
		m_done=false;
		m_finished=false;
		m_dialog=null;
		m_dialogBg=null;
		m_setScene=null;
		m_buttonTimer=.0f;
		m_setRing=null;
		m_setButton=null;
	}
	
	public final c_SceneTutorialSets m_SceneTutorialSets_new( final c_SceneSelectSet p_setScene,c_ButtonNode p_setButton,c_ImageNode p_setRing,float p_timeOffset ) {
		super.m_AppScene_new("tutorial sets");
		m_setScene = p_setScene;
		m_setButton = p_setButton;
		m_setRing = p_setRing;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		m_dialogBg = this.p_GetMRectangle( 10, true );
		m_dialog = this.p_GetMNode( 20, true );
		c_EngineApp.m_AddScene( this );
		this.p_SetSceneZOrder( 11 );
		// The do/while(false) runs once; the break just leaves it.
		s_0: do {
			// With p_timeOffset 0.5, the backdrop fade, dialog scale and sound all start at 0.7s.
			m_dialogBg.p_FadeIn( 0.25f, false ).p_Delayed( p_timeOffset + 0.2f );
			c_AppColorAction.m_Setup2( m_dialog, 22222, 22223, 22224, 22226 );
			m_dialog.p_Visible( true );
			m_dialog.p_SetScale( 0.0f, 0.0f );
			c_ScaleAction.m_CreateScaleAction2( m_dialog, 1.0f, 1.0f, 0.3f, 2 ).p_Delayed( p_timeOffset + 0.2f );
			c_SoundManager.m_DelaySound( "ui_popup", p_timeOffset + 0.2f, 0, 0, false, 0, null, null );
			c_IconBar.m_IconsTouchable( false );
			// The list is frozen so it cannot scroll while the popup is open.
			m_setScene.p_List().p_NonMoveable( true );
			this.p_ResizeDialogBg( m_dialogBg );
			m_buttonTimer=0.1f;
			break s_0;
		} while(false);
		return this;
	}
	
	public final c_SceneTutorialSets m_SceneTutorialSets_new2() {
		super.m_AppScene_new2();
		return this;
	}
	
	public final int p_SetupPanels() {
		c_Panel t_c=this.p_PortraitPanel();
		c_Panel t_p=c_Panel.m_AddMRectanglePanel( t_c, 0.0f, 0.0f, 640.0f, 1200.0f, 0, 10, 0 );
		t_p.p_Alpha2( 0.6f );
		t_p.p_GlobalZ( 11 );
		t_p.p_Visible( false );
		c_Panel t_d=c_Panel.m_AddMNodePanel( t_c, 0.0f, 285.0f, 600.0f, 136.0f, 250, 20 );
		t_d.p_GlobalZ( 12 );
		t_d.p_Anchor( 0.5f, 0.5f );
		t_d.p_Visible( false );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 600.0f, 136.0f, 0, 22222, "settings_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -2 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 600.0f, 136.0f, 0, 22223, "settings_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 ).p_LocalZ( -1 );
		c_Panel.m_AddMSlicedImagePanel( t_d, 0.0f, 0.0f, 600.0f, 136.0f, 0, 22225, "settings_panel_outline", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215 );
		c_Panel.m_AddMLabelPanel( t_d, -2.0f, -1.0f, 560.0f, 76.0f, 30, 30, "You are doing great!", "txt", 36.0f, c_AppScene.m_LabelColor2(), 0, 0, true, false );
		this.p_SizeToScreen( 0.0f );
		return 0;
	}
	
	public final boolean p_Close() {
		if(!m_done) {
			// Recorded before the set scene check, so the tutorial counts as done even if that
			// scene is gone.
			c_AppData.m_SetTutorialDone( 5 );
			m_finished = true;
			m_dialog.p_FadeOut( 0.25f, false, false, 0 );
			m_dialogBg.p_FadeOut( 0.25f, false, false, 0 );
			c_IconBar.m_IconsTouchable( true );
			if(m_setScene.p_SceneNode()!=null) {
				m_setScene.p_List().p_NonMoveable( false );
				// If the timer never expired, the ring and button were never raised, so their Z
				// and touch mode are left unchanged.
				if(m_buttonTimer<=0.0f) {
					m_setRing.p_GlobalZ( 0 );
					m_setButton.p_GlobalZ( 0 );
					m_setButton.p_ChangeToChildTouchOnly();
				}
			}
			m_done = true;
		}
		return false;
	}
	
	public final boolean p_Finished() {
		return m_finished;
	}
	
	public final boolean p_OnBack() {
		if(!m_done) {
			this.p_Close();
			return true;
		}
		return false;
	}
	
	public final int p_OnResize() {
		this.p_ResizeDialogBg( m_dialogBg );
		return 0;
	}
	
	/**
	 * Returning early after close stops the timer from raising the button later.
	 */
	public final int p_OnUpdate2( float p_dt ) {
		if(m_done) {
			if(!m_dialogBg.p_HasActions( 0, true )) {
				this.p_KillScene();
			}
			return 0;
		}
		if(m_buttonTimer>0.0f) {
			m_buttonTimer-=p_dt;
			// Clamping to zero keeps p_Close's <=0 test true. At 1/60 s frames, 0.1 drops to about
			// -0.0002 on the sixth frame and is set to 0.
			if(m_buttonTimer<=0.0f) {
				m_buttonTimer=0.0f;
				m_setRing.p_GlobalZ( 12 );
				m_setButton.p_GlobalZ( 12 );
				m_setButton.p_ChangeToNotChildTouchOnly();
			}
		}
		return 0;
	}
}
