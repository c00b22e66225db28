/*
 * Shows a full-screen dimmed overlay with a rotating spinner and a "Deleting Account Data..."
 * label. p_ShowSuccess hands off to the deletion confirmation scene, passing on the text and flag
 * given to the constructor. The constructor registers the scene before p_SetupContents looks up
 * the nodes by id, then calls p_OnResize, which needs m_background.
 */
package com.solvelix.wordflowers;

class c_SceneAccountDeletionSpinner extends c_AppScene{
	public final c_SceneAccountDeletionSpinner m_SceneAccountDeletionSpinner_new( String t_deletedText,boolean t_showBottomText ){
		super.m_AppScene_new("account deletion confirm");
		m_deletedText=t_deletedText;
		m_showBottomText=t_showBottomText;
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		// p_OnResize and the fade-in below both read m_background, so the node lookup must come
		// first.
		p_SetupContents();
		p_OnResize();
		m_background.p_FadeIn(0.25f,false);
		return this;
	}
	
	c_BaseNode m_spinner=null;
	c_BaseNode m_spinnerText=null;
	String m_deletedText="";
	boolean m_showBottomText=false;
	public final int p_Close(){
		if(m_done){
			return 0;
		}
		m_done=true;
		m_background.p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// Returns false, unlike the deletion dialogs, which close and return true on back.
		return false;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_background);
		return 0;
	}
	boolean m_done=false;
	@Override
	public final int p_OnUpdate2( float t_dt ){
		if(m_done){
			if(!m_background.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		// Rotation falls by 50 per second of dt; at dt 0.02 it drops by 1 each frame. The spinner
		// keeps turning even while the overlay fades out.
		m_spinner.p_Rotation(m_spinner.p_Rotation2()-t_dt*50.0f);
		return 0;
	}
	public final int p_SetupContents(){
		m_background=p_GetMRectangle(0,true);
		m_spinner=p_GetMImage(1,true);
		m_spinnerText=p_GetMLabel(2,true);
		return 0;
	}
	c_BaseNode m_background=null;
	public final int p_SetupPanels(){
		c_Panel t_panel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,0,0).p_Alpha2(0.9f).p_Visible(false).p_LocalZ(-3);
		c_Panel.m_AddMLabelPanel(t_panel,0.0f,-35.0f,430.0f,150.0f,30,2,"Deleting Account Data...","hdr",20.0f,16777215,0,0,false,true);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,35.0f,80.0f,80.0f,126,1,"spinner",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_ShowSuccess(){
		m_spinner.p_FadeOut(0.25f,false,false,0);
		m_spinnerText.p_FadeOut(0.25f,false,false,0);
		// The confirmation scene opens before this overlay starts fading, so the two overlap for
		// 0.25 seconds.
		new c_SceneAccountDeletionConfirmation().m_SceneAccountDeletionConfirmation_new(m_deletedText,m_showBottomText);
		p_Close();
		return 0;
	}
}
