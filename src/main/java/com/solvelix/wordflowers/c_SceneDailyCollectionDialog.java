package com.solvelix.wordflowers;

/**
 * The daily photo collection: the four photos of one month at a time, shown once the daily
 * puzzle unlocked them (collection slot (month-1)*4 + bucket), hidden otherwise. The arrows step
 * through the months, an unlocked photo enlarges on a tap, and X or back close the dialog.
 */
class c_SceneDailyCollectionDialog extends c_AppScene{
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	int m_month=1;
	boolean m_done=false;
	public final c_SceneDailyCollectionDialog m_SceneDailyCollectionDialog_new(){
		super.m_AppScene_new("daily collection");
		m_month=c_AppData.m_GetDailyMonth();
		if(m_month<1 || m_month>12){
			m_month=1;
		}
		p_SetupPanels();
		p_AutoGenScene();
		m_dialog=p_GetMNode(10,true);
		m_dialogBg=p_GetMRectangle(1,true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		m_dialog.p_Bloop(0.4f,256);
		m_dialogBg.p_FadeIn(0.25f,false);
		p_ShowMonth();
		c_EngineApp.m_AddForegroundScene(this);
		p_ResizeDialogBg(m_dialogBg);
		return this;
	}
	public final c_SceneDailyCollectionDialog m_SceneDailyCollectionDialog_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public static boolean m_SlotUnlocked(int t_slot){
		if(!c_AppData.m_GetAnyDailyCollectionUnlocked()){
			return false;
		}
		return (c_AppData.m_dailyCollections&(1L<<t_slot))!=0L;
	}
	public static String m_MonthName(int t_month){
		String[] t_names={"JANUARY","FEBRUARY","MARCH","APRIL","MAY","JUNE","JULY","AUGUST","SEPTEMBER","OCTOBER","NOVEMBER","DECEMBER"};
		return t_names[t_month-1];
	}
	/**
	 * Fills the grid for m_month and the count of photos collected over the whole year.
	 */
	public final int p_ShowMonth(){
		p_GetMLabel(41,true).p_Text2(m_MonthName(m_month));
		for(int t_i=0;t_i<4;t_i=t_i+1){
			c_ButtonNode t_btn=p_GetMButton(101+t_i,true);
			boolean t_unlocked=m_SlotUnlocked((m_month-1)*4+t_i);
			c_ImageNode t_photo=t_btn.p_GetMImage(110,true);
			if(t_unlocked){
				t_photo.p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+String.valueOf(t_i+1)+"b.jpg");
			}
			t_photo.p_Visible(t_unlocked);
			t_btn.p_GetMImage(120,true).p_Visible(!t_unlocked);
			t_btn.p_Locked2(!t_unlocked);
		}
		int t_count=0;
		for(int t_slot=0;t_slot<48;t_slot=t_slot+1){
			if(m_SlotUnlocked(t_slot)){
				t_count+=1;
			}
		}
		p_GetMLabel(42,true).p_Text2(String.valueOf(t_count)+"/48 photos");
		return 0;
	}
	public final int p_Close(){
		// Guard so repeated taps or back presses start the fade-out only once.
		if(!m_done){
			m_done=true;
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			m_dialog.p_ShrinkOut(0.25f,0);
			m_dialog.p_FadeOut(0.25f,false,false,0);
			m_dialogBg.p_FadeOut(0.25f,false,false,0);
			p_GetMNode(600,true).p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	/**
	 * Back first closes an enlarged photo, then the dialog.
	 */
	@Override
	public final boolean p_OnBack(){
		if(p_GetMButton(603,true).p_Visible2()){
			p_OnNodeAction(603,null,null);
		}else{
			p_Close();
		}
		return true;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_extra){
		if(m_done){
			return 0;
		}
		if(t_id==20){
			p_Close();
		}else if(t_id==50 || t_id==51){
			// January and December wrap round to each other.
			if(t_id==50){
				m_month-=1;
				if(m_month<1){
					m_month=12;
				}
			}else{
				m_month+=1;
				if(m_month>12){
					m_month=1;
				}
			}
			p_GetMButton(t_id,true).p_Pulse(0.25f,1.25f,0);
			p_ShowMonth();
		}else if(t_id>=101 && t_id<=104){
			int t_index=t_id-101;
			if(m_SlotUnlocked((m_month-1)*4+t_index)){
				c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
				c_BaseNode t_big=p_GetMNode(600,true);
				t_big.p_Visible(true);
				t_big.p_Alpha2(1.0f);
				t_big.p_GetMRectangle(601,true).p_FadeIn(0.25f,false);
				t_big.p_GetMImage(602,true).p_ImageName2("photo_daily_"+String.valueOf(m_month)+"_"+String.valueOf(t_index+1)+"b.jpg");
				c_BloopAction.m_CreateBloopAction2(t_big.p_GetMImage(602,true),0.4f,512);
				t_big.p_GetMButton(603,true).p_Visible(true);
			}
		}else if(t_id==603){
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			c_BaseNode t_big2=p_GetMNode(600,true);
			t_big2.p_GetMRectangle(601,true).p_FadeOut(0.25f,false,false,0);
			t_big2.p_GetMImage(602,true).p_ShrinkOut(0.25f,0);
			t_big2.p_GetMButton(603,true).p_Visible(false);
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// Removed only once the scrim has faded out, so the dialog is not cut off mid-fade.
		if(m_done && !m_dialogBg.p_HasActions(0,true)){
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// Full-screen scrim and dialog frame both start hidden; the constructor brings them in.
		c_Panel.m_AddMRectanglePanel(t_root,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(false);
		c_Panel t_dlg=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,560.0f,760.0f,126,10).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,560.0f,760.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,560.0f,760.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_dlg,0.0f,0.0f,560.0f,760.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_dlg,5.0f,5.0f,60.0f,60.0f,1266,20,"redx","click",false,0.5f,false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,40.0f,500.0f,52.0f,24,40,"COLLECTION","hdr",48.0f,16777215,0,0,false,false);
		// Month name between the two arrow buttons.
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,110.0f,300.0f,50.0f,24,41,"","hdr",36.0f,16777215,0,0,false,false);
		c_Panel t_prev=c_Panel.m_AddMButtonPanel(t_dlg,40.0f,110.0f,70.0f,50.0f,8,50,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_prev,0.0f,0.0f,70.0f,50.0f,0,50,"<","hdr",36.0f,16777215,0,0,false,false);
		c_Panel t_next=c_Panel.m_AddMButtonPanel(t_dlg,40.0f,110.0f,70.0f,50.0f,16,51,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_next,0.0f,0.0f,70.0f,50.0f,0,51,">","hdr",36.0f,16777215,0,0,false,false);
		// Photos 1 to 4 of the month in a 2 by 2 grid: the photo (110) or the hidden marker (120).
		for(int t_i=0;t_i<4;t_i=t_i+1){
			float t_x=30.0f+(float)(t_i%2)*255.0f;
			float t_y=180.0f+(float)(t_i/2)*255.0f;
			c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_dlg,t_x,t_y,245.0f,245.0f,0,101+t_i,"","",false,0.0f,false);
			c_Panel.m_AddMImagePanel(t_btn,0.0f,0.0f,245.0f,245.0f,0,100,"photo_daily_background",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
			c_Panel.m_AddMImagePanel(t_btn,0.0f,0.0f,245.0f,245.0f,0,110,"",-1,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
			c_Panel.m_AddMImagePanel(t_btn,0.0f,0.0f,245.0f,245.0f,0,120,"photo_hidden",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.3f);
		}
		c_Panel.m_AddMLabelPanel(t_dlg,0.0f,30.0f,500.0f,40.0f,28,42,"","hdr",28.0f,16777215,0,0,false,false);
		// An enlarged photo covers the screen; a tap anywhere (603) puts it away.
		c_Panel t_bigNode=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,640.0f,960.0f,0,600);
		c_Panel.m_AddMRectanglePanel(t_bigNode,0.0f,0.0f,640.0f,960.0f,0,601,0).p_Alpha2(1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_bigNode,0.0f,0.0f,640.0f,640.0f,126,602,"",-1,0.0f,0.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_bigNode,0.0f,0.0f,640.0f,960.0f,0,603,"","",false,0.0f,false).p_Visible(false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
