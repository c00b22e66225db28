/*
 * Shows an announcement popup with a title, a message and one or two buttons, each of which may
 * open a URL. The constructor builds the panels, pops the dialog in over a faded backdrop and
 * raises event 10046 with the scene name. p_Close shrinks and fades both out, only on its first
 * call, and raises 10047; p_OnUpdate2 removes the scene only after the backdrop's fade has ended.
 * A button press records the announcement id as shown before closing, while back closes without
 * recording it.
 */
package com.solvelix.wordflowers;

class c_SceneAnnouncementDialog extends c_AppScene{
	String m_announcementId;
	String m_primaryUrl;
	String m_secondaryUrl;
	c_BaseNode m_dialog;
	c_RectangleNode m_bg;
	boolean m_done;
	public c_SceneAnnouncementDialog(){
		m_announcementId="";
		m_primaryUrl="";
		m_secondaryUrl="";
		m_dialog=null;
		m_bg=null;
		m_done=false;
	}
	public final c_SceneAnnouncementDialog m_SceneAnnouncementDialog_new(String t_id,String t_title,String t_message,String t_primBtnLabel,String t_primBtnUrl,String t_secBtnLabel,String t_secBtnUrl){
		super.m_AppScene_new("announcement");
		this.m_announcementId=t_id;
		this.m_primaryUrl=t_primBtnUrl;
		this.m_secondaryUrl=t_secBtnUrl;
		// An empty primary label falls back to "OKAY"; the secondary label is passed as it is and
		// decides the button layout.
		p_SetupPanels4(t_title,t_message,t_primBtnLabel.length()==0 ? "OKAY" : t_primBtnLabel,t_secBtnLabel);
		p_AutoGenScene();
		this.m_dialog=this.p_GetMSlicedImage(10,true);
		this.m_bg=this.p_GetMRectangle(1,true);
		p_ResizeDialogBg(this.m_bg);
		c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(.1f,16777215);
		c_SoundManager.m_PlaySound2("ui_popup",0,1.0f,0,false,false);
		this.m_dialog.p_Bloop(.4f,256);
		this.m_bg.p_FadeIn(.25f,false);
		c_EngineApp.m_AddForegroundScene(this);
		c_EventManager.m_CallEvent5(10046,p_Name());
		return this;
	}
	public final c_SceneAnnouncementDialog m_SceneAnnouncementDialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_Close(){
		// Keeps a second close, from back or a button, from repeating the animations, sound and
		// 10047 event.
		if(this.m_done){
			return 0;
		}
		this.m_done=true;
		this.m_dialog.p_ShrinkOut(.25f,0);
		this.m_dialog.p_FadeOut(.25f,false,false,0);
		this.m_bg.p_FadeOut(.25f,false,false,0);
		c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		c_EventManager.m_CallEvent5(10047,p_Name());
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// Presses that arrive during the closing animation are ignored, so no URL is opened after
		// the dialog starts closing.
		if(this.m_done){
			return 0;
		}
		// 40 is the left primary button of the two-button layout and 42 the lone primary button;
		// both open the primary URL when one is set, and 41 is the secondary button.
		if(t_id==40 || t_id==42){
			c_AppData.m_SetAnnouncementPopupShown(this.m_announcementId);
			if(this.m_primaryUrl.length()!=0){
				bb_app.g_OpenUrl(this.m_primaryUrl);
			}
		}else{
			if(t_id==41){
				c_AppData.m_SetAnnouncementPopupShown(this.m_announcementId);
				if(this.m_secondaryUrl.length()!=0){
					bb_app.g_OpenUrl(this.m_secondaryUrl);
				}
			}else{
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(this.m_done){
			// Waits until the backdrop has no running actions, meaning its fade-out has ended.
			if(this.m_bg.p_HasActions(0,true)){
				return 0;
			}
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels4(String t_title,String t_message,String t_primLabel,String t_secLabel){
		c_Panel t_p=p_PortraitPanel();
		// Two buttons side by side appear only when a secondary label is given, so a secondary URL
		// without a label gets no button; otherwise one wider centred button with id 42 is used.
		boolean t_showSecBtn=t_secLabel.compareTo("")!=0;
		c_Panel t_node=c_Panel.m_AddMRectanglePanel(t_p,.0f,.0f,640.0f,1200.0f,0,1,0);
		t_node.p_Alpha2(.6f).p_Visible(false);
		c_Panel t_dialog=c_Panel.m_AddMSlicedImagePanel(t_p,.0f,.0f,560.0f,700.0f,126,10,"art/ageRestrictionPopup_bgSlice",0,.5f,.5f,1.0f,1.0f,16777215);
		t_dialog.p_Visible(false).p_Anchor(.5f,.5f);
		c_Panel.m_AddMImagePanel(t_dialog,.0f,-90.0f,250.0f,300.0f,26,31,"art/NotePad",-1,.0f,.0f,1.0f,1.0f).p_Anchor(.5f,.5f);
		// Two offset copies of the title act as its shadow
		c_Panel.m_AddMLabelPanel(t_dialog,-1.0f,130.0f,500.0f,95.0f,26,21,t_title,"hdr",40.0f,0,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_dialog,1.0f,130.0f,500.0f,95.0f,26,21,t_title,"hdr",40.0f,0,0,0,true,false);
		// Id 20 is the main title, drawn over the two id-21 copies.
		c_Panel.m_AddMLabelPanel(t_dialog,.0f,130.0f,500.0f,95.0f,26,20,t_title,"hdr",40.0f,0,0,0,true,false);
		c_Panel.m_AddMLabelPanel(t_dialog,.0f,175.0f,500.0f,400.0f,26,30,t_message,"txt",28.0f,0,0,0,true,false);
		if(t_showSecBtn){
			c_Panel t_leftBtn=c_Panel.m_AddMButtonPanel(t_dialog,-130.0f,70.0f,220.0f,80.0f,28,40,"art/newbutton","click",false,0.0f,true);
			t_leftBtn.p_Anchor(.5f,.5f);
			c_Panel.m_AddMLabelPanel(t_leftBtn,.0f,-4.0f,220.0f,80.0f,0,40,t_primLabel,"hdr",28.0f,16777215,0,0,true,false);
			c_Panel t_rightBtn=c_Panel.m_AddMButtonPanel(t_dialog,130.0f,70.0f,220.0f,80.0f,28,41,"art/newbutton","click",false,0.0f,true);
			t_rightBtn.p_Anchor(.5f,.5f);
			c_Panel.m_AddMLabelPanel(t_rightBtn,.0f,-4.0f,220.0f,84.0f,0,41,t_secLabel,"hdr",22.0f,16777215,0,0,true,false);
		}else{
			c_Panel t_leftBtn2=c_Panel.m_AddMButtonPanel(t_dialog,.0f,70.0f,320.0f,80.0f,28,42,"art/newbutton","click",false,0.0f,true);
			t_leftBtn2.p_Anchor(.5f,.5f);
			c_Panel.m_AddMLabelPanel(t_leftBtn2,.0f,-4.0f,320.0f,80.0f,0,42,t_primLabel,"hdr",30.0f,16777215,0,0,true,false);
		}
		p_SizeToScreen(.0f);
		return 0;
	}
}
