/*
 * Shows a modal offer to watch a rewarded video for free currency. The constructor builds the
 * panels, takes the dim background (id 10) and the dialog node (id 20), animates both in and adds
 * the scene to the foreground. The close buttons (id 30), the back key, the watch button (id 50)
 * and the Enter key all reach p_Close, which records the choice once and starts the fade-out.
 * p_OnUpdate2 then waits for the background's actions to finish before it shows the ad, if one was
 * chosen, and kills the scene.
 */
package com.solvelix.wordflowers;

class c_SceneVideoOfferDialog extends c_AppScene{
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * Set by the first p_Close; after that, later closes and node actions do nothing, and the
	 * update loop waits for the fade-out.
	 */
	boolean m_done=false;
	boolean m_showVideo=false;
	public final c_SceneVideoOfferDialog m_SceneVideoOfferDialog_new(){
		super.m_AppScene_new("video offer dialog");
		p_SetupPanels();
		p_AutoGenScene();
		this.m_dialogBg=p_GetMRectangle(10,true);
		this.m_dialog=p_GetMNode(20,true);
		c_AppColorAction.m_Setup2(this.m_dialog, 22222, 22223, 22224, 22226);
		this.m_dialog.p_Bloop(0.4f,256).p_Delayed(0.2f);
		this.m_dialogBg.p_FadeIn(0.25f,false);
		p_ResizeDialogBg(this.m_dialogBg);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final int p_Close(){
		if(!this.m_done){
			if(this.m_showVideo){
				// Item 85 becomes 0 when the user chose to watch and 1 when they declined; only a
				// decline fires event 10020 with "NO".
				c_AppData.m_SetItem(85,0);
			}else{
				c_AppData.m_SetItem(85,1);
				c_EventManager.m_CallEvent(10020,c_EventData.m_Create4("NO"),null,null);
			}
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialogBg.p_FadeOut(0.25f,false,false,0);
			this.m_done=true;
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	@Override
	public final int p_OnEvent(int t_eventType,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_key){
		if(t_key.compareTo("enter")==0){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		int t_1=t_id;
		// Id 30, used by both the red-x button and the corner button, closes without a video; any
		// id other than 30 or 50 is ignored.
		if(t_1==30){
		}else{
			if(t_1==50){
				this.m_showVideo=true;
			}else{
				return 0;
			}
		}
		p_Close();
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_ResizeDialogBg(this.m_dialogBg);
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		// The ad starts only after the background fade-out has finished, so it opens once the
		// dialog is gone.
		if(this.m_done && !this.m_dialogBg.p_HasActions(0,true)){
			if(this.m_showVideo){
				c_AppAds.m_ShowRewardedAd("videoOffer",false);
			}
			p_KillScene();
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_lp=p_PortraitPanel();
		c_Panel t_p=null;
		t_p=c_Panel.m_AddMRectanglePanel(t_lp,0.0f,0.0f,640.0f,1200.0f,0,10,0);
		t_p.p_Alpha2(0.6f).p_Visible(false);
		t_p=c_Panel.m_AddMNodePanel(t_lp,0.0f,0.0f,400.0f,230.0f,126,20).p_Visible(false).p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,400.0f,230.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,400.0f,230.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_p,0.0f,0.0f,400.0f,230.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMButtonPanel(t_p,5.0f,5.0f,60.0f,60.0f,1170,30,"redx","click",false,0.5f,false);
		// The amount in the label is read from app data item 22 when the panels are built.
		c_Panel.m_AddMLabelPanel(t_p,0.0f,40.0f,400.0f,72.0f,26,40,"Get "+String.valueOf(c_AppData.m_GetItem(22))+"\u00a2 free for\nwatching a video!","hdr",32.0f,c_AppScene.m_LabelColor2(),0,0,true,false);
		t_p=c_Panel.m_AddMButtonPanel(t_p,0.0f,18.0f,266.0f,80.0f,28,50,"button_blue","click",false,0.0f,true);
		c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,266.0f,80.0f,30,50,"WATCH","hdr",30.0f,16777215,0,0,false,false);
		c_Panel.m_AddMButtonPanel(t_lp,4.0f,9.0f,172.0f,72.0f,1396,30,"","",false,0.0f,false);
		p_SizeToScreen(0.0f);
		return 0;
	}
}
