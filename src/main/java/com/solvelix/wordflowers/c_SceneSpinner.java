/*
 * Shows a spinning image as a foreground scene until p_Close fades it out. p_OnUpdate2 removes the
 * scene only after the fade has left the image invisible.
 */
package com.solvelix.wordflowers;

class c_SceneSpinner extends c_Scene{
	boolean m_done=false;
	c_ImageNode m_spinner=null;
	public final c_SceneSpinner m_SceneSpinner_new(){
		super.m_Scene_new("spinner");
		p_SetupPanels();
		p_AutoGenScene();
		m_spinner=p_GetMImage(1,true);
		m_spinner.p_Spinner(1.0f);
		m_spinner.p_FadeIn(0.15f,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_spinner.p_FadeOut(.15f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	public final boolean p_OnBack(){
		return false;
	}
	public final int p_OnUpdate2(float t_dt){
		// Removal needs both m_done and a hidden spinner, so the fade-out plays before the scene
		// goes.
		if(m_done && !m_spinner.p_Visible2()){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_p=c_Panel.m_AddMImagePanel(t_root,.0f,.0f,64.0f,64.0f,126,1,"spinner",-1,0.0f,0.0f,1.0f,1.0f);
		t_p.p_Visible(false);
		t_p=t_p.p_Anchor(0.5f,0.5f);
		p_SizeToScreen(.0f);
		return 0;
	}
}
