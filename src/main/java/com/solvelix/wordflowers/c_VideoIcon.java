/*
 * Drives a rewarded-video button in an icon bar. p_OnAddPanels builds the hidden 72x72 button with
 * its image layers. Each frame, p_OnUpdate2 polls the ad layer: it unlocks the button when the
 * show setting is on, no rewarded ad is on screen and one is ready, and otherwise requests one,
 * waiting 30 seconds of such frames between requests. A tap locks the button and starts a 0.25
 * second delay, and p_OnUpdate2 shows the ad when that delay runs out, so the tap pulse plays
 * first.
 */
package com.solvelix.wordflowers;

class c_VideoIcon extends c_Icon{
	float m_playTimer=.0f;
	float m_fetchTimer=.0f;
	int m_notReadyTime=0;
	public c_VideoIcon m_VideoIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,256,"video");
		p_InOutMode2(3);
		p_Tag2(80);
		p_Available2(false);
		return this;
	}
	public c_VideoIcon m_VideoIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final boolean p_GetShowingVideoButton(){
		return p_Active();
	}
	public c_Panel p_OnAddPanels(c_Panel t_root, boolean t_portrait){
		c_Panel t_panel=c_Panel.m_AddMNodePanel(t_root,44.0f,300.0f,72.0f,72.0f,1396,80).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel t_button=c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,80,"button_video","click",false,.0f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_button,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_button,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_button,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_button,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		return t_panel;
	}
	public int p_OnGrabNode(c_BaseNode t_node){
		c_ButtonNode t_button=t_node.p_GetMButton(80,true);
		c_AppColorAction.m_Setup2(t_button,22222,22223,22224,22226);
		return 0;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_source){
		if(t_id==80){
			// A pending delay ignores further taps. The pulse and delay still start when the icon
			// is unavailable; only the lock is skipped.
			if(m_playTimer==0.0f){
				p_Node().p_Pulse(0.25f,1.25f,0);
				m_playTimer=0.25f;
				if(p_Available()){
					c_ButtonNode t_button=p_Node().p_GetMButton(80,true);
					t_button.p_Locked2(true);
					p_Available2(false);
				}
			}
		}
		return 0;
	}
	public int p_OnUpdate2(float t_dt){
		if(m_playTimer>.0f){
			m_playTimer-=t_dt;
			// Clamping to zero sends the next frames back to the polling branch.
			if(m_playTimer<=.0f){
				m_playTimer=.0f;
				c_AppAds.m_ShowRewardedAd("iconBar",false);
			}
		}else{
			// The button may only show while the setting is on and no rewarded ad is already on
			// screen.
			boolean t_show=c_AppData.m_GetShowVideoButton();
			boolean t_videoPlaying=c_AppAds.m_GetRewardedAdShowing(false);
			if(t_show && !t_videoPlaying){
				t_show=true;
			}else{
				t_show=false;
			}
			boolean t_videoReady=c_AppAds.m_GetRewardedAdReady();
			boolean t_videoFetching=c_AppAds.m_GetRewardedAdFetching();
			if(t_show && t_videoReady){
				if(!p_Available()){
					c_ButtonNode t_button=p_Node().p_GetMButton(80,true);
					t_button.p_Locked2(false);
					p_Show2(false);
					p_Available2(true);
					m_fetchTimer=.0f;
					m_notReadyTime=0;
				}
			}else{
				if(t_show && !t_videoFetching && c_AppAds.m_GetReady()){
					m_fetchTimer-=t_dt;
					// m_fetchTimer starts at zero, so the first eligible frame fetches at once.
					if(m_fetchTimer<=.0f){
						c_AppAds.m_FetchRewardedAd(false);
						m_fetchTimer=30.0f;
					}
				}
				if(p_Available()){
					if(t_show && !t_videoReady){
						// A button whose ad is no longer ready stays usable for 5000 ms from when
						// this was first seen, e.g. seen at 1000 ms, locked at 6000 ms. A hidden
						// setting locks it at once.
						if(m_notReadyTime==0){
							m_notReadyTime=bb_app.g_Millisecs();
						}
						if(bb_app.g_Millisecs()-m_notReadyTime<5000){
							return 0;
						}
					}
					c_ButtonNode t_button2=p_Node().p_GetMButton(80,true);
					t_button2.p_Locked2(true);
					p_Available2(false);
				}
			}
		}
		return 0;
	}
}
