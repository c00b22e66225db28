/*
 * Shows a foreground "out of videos" dialog with an OKAY button and a close button. Either button,
 * the Enter key or back calls p_Close, which shrinks and fades the dialog and fades its backdrop.
 * Once the backdrop has no running actions, p_OnUpdate2 kills the scene. p_Resolved reports
 * whether closing has begun.
 */
package com.solvelix.wordflowers;

class c_SceneNoAdsDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * True once closing has started; blocks further button actions and lets p_OnUpdate2 kill the
	 * scene.
	 */
	boolean m_done=false;
	public final c_SceneNoAdsDialog m_SceneNoAdsDialog_new(){
		super.m_AppScene_new("no ads dialog");
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		// Recolors the sliced base and overlay by id; the outline 22225 keeps its white tint.
		p_GetMSlicedImage(22222,true).p_Color2(11550436);
		p_GetMSlicedImage(22223,true).p_Color2(12796349);
		m_dialog.p_Visible(true);
		// The dialog pops in 0.1 s after the backdrop starts fading in.
		m_dialog.p_Bloop(0.4f,256).p_Delayed(0.1f);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!m_done){
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			// Enter is handled as the OKAY button, id 70, and the key is still reported as not
			// consumed.
			p_OnNodeAction(70,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		// Id 70 is shared by the OKAY button and its label, and 30 by the close button and its
		// icon.
		if(t_id==70 || t_id==30){
			p_Close();
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		// Killing waits for the backdrop's 0.25 s fade to finish so the close animation is seen.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			p_KillScene();
		}
		return 0;
	}
	/**
	 * Becomes true as soon as p_Close runs, before the scene is actually removed.
	 */
	public final boolean p_Resolved(){
		return m_done;
	}
	public final int p_SetupPanels(){
		c_Panel t_canvasPanel=p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_canvasPanel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.64f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_canvasPanel,0.0f,0.0f,470.0f,470.0f,126,20).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,470.0f,470.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,470.0f,470.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dialog,0.0f,0.0f,470.0f,470.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel t_p2=c_Panel.m_AddMImagePanel(t_dialog,0.0f,-135.0f,512.0f,88.0f,30,40,"rv_double_reward/banner_bonus",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(1);
		c_Panel.m_AddMLabelPanel(t_p2,0.0f,-2.0f,480.0f,56.0f,30,41,"OUT OF VIDEOS","hdr",38.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_dialog,0.0f,0.0f,360.0f,110.0f,30,50,"No ads are available at the moment.","hdr",32.0f,16777215,0,0,true,false);
		c_Panel t_bp=c_Panel.m_AddMButtonPanel(t_dialog,0.0f,150.0f,240.0f,63.0f,30,70,"rv_double_reward/btn_purple","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_bp,0.0f,0.0f,240.0f,63.0f,30,70,"OKAY","hdr",28.0f,16777215,0,0,false,false);
		// The close button is placed near the dialog's top-right corner and drawn above the banner
		// with LocalZ 5.
		c_Panel t_cp=c_Panel.m_AddMButtonPanel(t_dialog,207.0f,-205.0f,52.0f,52.0f,30,30,"","click",false,0.0f,false).p_LocalZ(5);
		c_Panel.m_AddMImagePanel(t_cp,0.0f,0.0f,24.0f,24.0f,30,30,"rv_double_reward/icon_close",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
