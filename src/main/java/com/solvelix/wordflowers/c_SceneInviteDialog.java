/*
 * Shows a modal invite dialog whose buttons pick a sharing channel, then opens that channel from
 * the update loop after a short delay. A button press records an analytics event and stores the
 * channel in m_openInvite. About 0.3 s later p_OnUpdate2 opens the Facebook, email, text or
 * generic share path and records the channel in m_inviteSent. It then polls the platform's send
 * result, and a successful send closes this dialog and opens c_ScenePostInviteDialog. Closing only
 * starts the exit animations, and the scene removes itself once the background has no running
 * actions.
 */
package com.solvelix.wordflowers;

class c_SceneInviteDialog extends c_AppScene{
	c_BaseNode m_dialog=null;
	c_RectangleNode m_bg=null;
	/**
	 * Set once by p_Close; it blocks further input and switches p_OnUpdate2 into teardown mode.
	 */
	boolean m_done=false;
	public final c_SceneInviteDialog m_SceneInviteDialog_new(){
		super.m_AppScene_new("invite dialog");
		p_SetupPanels();
		p_AutoGenScene();
		// These ids match the ones passed to p_SetupPanels for the main node and the dimming
		// rectangle.
		m_dialog=p_GetMNode(10,true);
		m_bg=p_GetMRectangle(1,true);
		p_ResizeDialogBg(m_bg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_bg.p_FadeIn(.25f,false);
		c_BloopAction.m_CreateBloopAction2(m_dialog,.4f,512);
		p_GetMSlicedImage(300,true).p_Color2(c_AppColorAction.m_GetCalloutColor());
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	/**
	 * Calling this again does nothing. Removal is deferred to p_OnUpdate2, which waits on m_bg's
	 * fade, so all three fades share the same 0.25 s duration.
	 */
	public final int p_Close(){
		if(!m_done){
			m_done=true;
			m_dialog.p_ShrinkOut(.25f,0);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_bg.p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final boolean p_OnKeyboardInput(String t_key){
		// Enter behaves like the More button (404). It is ignored after close or while a channel
		// is already pending.
		if(!m_done && m_openInvite==0 && t_key.compareTo("enter")==0){
			p_OnNodeAction(404,null,null);
		}
		return false;
	}
	/**
	 * m_openInvite is 0 when nothing is pending, otherwise 1 to 4 for Facebook, Email, Text or
	 * More. m_inviteSent holds the channel whose send result is still being polled.
	 */
	int m_openInvite=0;
	float m_openTimer=0;
	int m_inviteSent=0;
	public final int p_OnNodeAction(int t_id,c_EventData t_d1,c_EventData t_d2){
		// Every action is ignored while a channel is pending, so a second tap cannot queue a
		// second share. Ids not handled below leave m_openInvite at 0 and start no timer.
		if(!m_done && m_openInvite==0){
			if(t_id==20){
				p_Close();
			}else{
				if(t_id==401){
					c_AppAnalytics.m_OnUIInteraction("Invite","Button","Facebook","Pressed");
					m_openInvite=1;
				}else{
					if(t_id==402){
						c_AppAnalytics.m_OnUIInteraction("Invite","Button","Email","Pressed");
						m_openInvite=2;
					}else{
						if(t_id==403){
							c_AppAnalytics.m_OnUIInteraction("Invite","Button","Text","Pressed");
							m_openInvite=3;
						}else{
							if(t_id==404){
								c_AppAnalytics.m_OnUIInteraction("Invite","Button","More","Pressed");
								m_openInvite=4;
							}
						}
					}
				}
			}
			// For example, pressing Email (402) sets m_openInvite to 2 and the timer to 0.3, so
			// the email composer opens about 0.3 s later.
			if(m_openInvite!=0){
				m_openTimer=.3f;
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			if(!m_bg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(m_openInvite!=0){
			m_openTimer-=t_dt;
			// m_openInvite is reset to 0 on every path, so each press opens a share at most once.
			if(m_openTimer<=0){
				String t_text=c_AppAnalytics.m_GetInviteMessage();
				if(m_openInvite==1){
					// When Facebook is not connected nothing opens, and m_inviteSent keeps its
					// previous value.
					if(c_Facebook.m_GetConnected()){
						c_Facebook.m_ShowInviteDialog(c_AppMain.m_AppName+" Invitation",t_text);
						m_inviteSent=m_openInvite;
					}
				}else{
					String t_url=c_AppAnalytics.m_GetInviteUrl();
					String t_subject=c_AppMain.m_AppName;
					// The message is the invite text, a newline, then the invite URL.
					String t_message=t_text+"\n"+t_url;
					if(m_openInvite==2){
						c_EngineApp.m_SendEmail("","",t_subject,t_message,"",false);
					}else{
						if(m_openInvite==3){
							c_EngineApp.m_SendText("",t_message);
						}else{
							// Any other channel, in practice 4 (More), goes to the generic share
							// sheet.
							c_Util.m_ShareText(t_message,t_subject);
						}
					}
					m_inviteSent=m_openInvite;
				}
				m_openInvite=0;
			}
		}else{
			// Wait for the send result before showing the follow-up dialog
			if(m_inviteSent!=0){
				if(m_inviteSent==1){
					// Status 1 means still waiting. Any other status clears the pending send, and
					// only status 2 leads on to the follow-up dialog.
					if(c_Facebook.m_GetSendStatus()==1){
						return 0;
					}else{
						m_inviteSent=0;
					}
					if(c_Facebook.m_GetSendStatus()==2){
						p_Close();
						new c_ScenePostInviteDialog().m_ScenePostInviteDialog_new();
					}
				}else{
					// A response of -1 means still waiting, 0 ends the wait without a follow-up,
					// and any other value closes this dialog and opens the follow-up.
					if(c_EngineApp.m_GetSendResponse()==-1){
						return 0;
					}else{
						m_inviteSent=0;
					}
					if(c_EngineApp.m_GetSendResponse()!=0){
						p_Close();
						new c_ScenePostInviteDialog().m_ScenePostInviteDialog_new();
					}
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// The full-screen rectangle is dimmed to 0.6 alpha and starts hidden until m_bg.p_FadeIn
		// in the constructor.
		c_Panel.m_AddMRectanglePanel(t_root,0,0,640,1200,0,1,0).p_Alpha2(.6f).p_Visible(false);
		c_Panel t_mainNode=c_Panel.m_AddMNodePanel(t_root,0,0,530,600,126,10).p_Visible(false).p_Anchor(.5f,.5f);
		// The base, overlay and outline images stack by local Z -3, -2 and -1.
		c_Panel.m_AddMSlicedImagePanel(t_mainNode,0,0,530,600,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-3);
		c_Panel.m_AddMSlicedImagePanel(t_mainNode,0,0,530,600,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_mainNode,0,0,530,600,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMButtonPanel(t_mainNode,5,5,60,60,1266,20,"redx","click",false,.5f,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_mainNode,0,50,520,50,24,100,"Get Free Coins","hdr",50.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMLabelPanel(t_mainNode,-3,146,520,64,24,200,"Invite friends and family and receive\ncoins when they try "+c_AppMain.m_AppName+":","hdr",28.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		c_Panel t_extra=c_Panel.m_AddMNodePanel(c_Panel.m_AddMSlicedImagePanel(t_mainNode,0,230,590,90,24,300,"set_banner",1,.5f,.5f,1.0f,1.0f,16777215).p_Color2(15474619).p_Anchor(.5f,.5f),0,0,580,90,30,300);
		// The reward amount is read when the panel is built, so the label shows the value current
		// at the moment the dialog opens.
		c_Panel.m_AddMLabelPanel(t_extra,161,-2,90,90,6,300,"+"+String.valueOf(c_AppData.m_GetItem(71)),"hdr",36.0f,16777215,0,2,false,false);
		c_Panel.m_AddMImagePanel(t_extra,242,-4,90,90,6,2,"store_coins_1",-1,0,0,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_extra,327,-2,90,90,6,3,"each!","hdr",36.0f,16777215,0,1,false,false);
		c_Panel.m_AddMLabelPanel(t_mainNode,0,360,400,26,24,400,"Send Invite:","hdr",36.0f,16777215,0,0,true,false).p_Anchor(.5f,.5f);
		// The button ids 402 to 404 are the ids p_OnNodeAction switches on.
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_mainNode,-140,405,120,120,24,402,"button_email","click",false,0,false).p_Anchor(.5f,.5f),0,-30,120,30,28,402,"Email","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_mainNode,0,405,120,120,24,403,"button_text","click",false,0,false).p_Anchor(.5f,.5f),0,-30,120,30,28,403,"Text","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_mainNode,140,405,120,120,24,404,"button_more","click",false,0,false).p_Anchor(.5f,.5f),0,-30,120,30,28,404,"More","hdr",30.0f,16777215,0,0,false,false);
		p_SizeToScreen(0);
		return 0;
	}
}
