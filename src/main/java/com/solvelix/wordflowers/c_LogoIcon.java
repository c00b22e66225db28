package com.solvelix.wordflowers;

/**
 * The game logo ("title01") at the top of the main and set screens. It sits where the loading
 * screen draws the same image, so the loading screen can hand over to it without a flash.
 */
class c_LogoIcon extends c_Icon{
	boolean m_skipNextFadeIn=false;
	boolean m_small=false;
	boolean m_entering=false;
	public final c_LogoIcon m_LogoIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,64,"logo");
		p_InOutMode2(0);
		p_Tag2(60);
		return this;
	}
	public final c_LogoIcon m_LogoIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	@Override
	public final c_Panel p_OnAddPanels(c_Panel t_root,boolean t_portrait){
		// Same box as the loading screen's title image; the anchor at the top centre makes the
		// small logo shrink towards the top of the screen.
		return c_Panel.m_AddMImagePanel(t_root,0.0f,-201.0f,512.0f,271.0f,126,60,"title01",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.0f).p_Visible(false);
	}
	@Override
	public final int p_OnGrabNode(c_BaseNode t_node){
		p_ApplyScale(0.0f);
		return 0;
	}
	/**
	 * Each appearance fades the logo in from nothing, even when the icon bar shows it without
	 * animation, except the first one after the loading screen, which already shows the same
	 * image in the same place.
	 */
	@Override
	public final int p_DoEnter(){
		m_entering=true;
		if(m_skipNextFadeIn){
			m_skipNextFadeIn=false;
			if(m_node!=null){
				m_node.p_RemoveAllActions();
				m_node.p_Visible(true);
				m_node.p_Alpha2(1.0f);
			}
			return 0;
		}
		return super.p_DoEnter();
	}
	@Override
	public final int p_OnActive(boolean t_active){
		if(t_active && !m_entering && m_node!=null){
			if(m_skipNextFadeIn){
				m_skipNextFadeIn=false;
			}else{
				m_node.p_FadeIn(0.25f,true);
			}
		}
		m_entering=false;
		return 0;
	}
	/**
	 * t_time is how long the logo takes to reach its new size; 0 sets it at once.
	 */
	public final int p_SetSmallLogo(boolean t_small,float t_time){
		m_small=t_small;
		p_ApplyScale(t_time);
		return 0;
	}
	public final int p_ApplyScale(float t_time){
		if(m_node==null){
			return 0;
		}
		float t_scale=1.0f;
		if(m_small){
			t_scale=0.6f;
		}
		m_node.p_RemoveActionTypes(8,0,false);
		if(t_time<=0.0f){
			m_node.p_SetScale(t_scale,t_scale);
		}else{
			c_ScaleAction.m_CreateScaleAction2(m_node,t_scale,t_scale,t_time,16);
		}
		return 0;
	}
}
