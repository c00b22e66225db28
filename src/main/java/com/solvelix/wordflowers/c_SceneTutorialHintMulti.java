/*
 * Shows a tutorial popup over the game scene that explains rockets and points an arrow at the game
 * scene's button 502. The constructor builds the panels and fetches the dim background, dialog and
 * arrow by id. It animates them in, lifts the button above the dim layer and disables the game
 * board and icon bar. p_Close undoes those changes once, guarded by m_done, and p_OnUpdate2
 * removes the scene only after the background's fade-out ends. The popup closes from the GOT IT
 * button (action 50), Enter, Back, or an event 306 whose first int equals the hint button's unique
 * id.
 */
package com.solvelix.wordflowers;

class c_SceneTutorialHintMulti extends c_AppScene{
	boolean m_done=false;
	c_BaseNode m_dialog=null;
	c_BaseNode m_dialogBg=null;
	c_ImageNode m_arrow=null;
	c_SceneGame m_gameScene=null;
	c_ButtonNode m_hintButton=null;
	/**
	 * p_SetupPanels must run before p_AutoGenScene and the p_GetM* lookups, because ids 10, 20 and
	 * 40 are only declared there.
	 */
	public final c_SceneTutorialHintMulti m_SceneTutorialHintMulti_new(c_SceneGame t_gameScene){
		super.m_AppScene_new("tutorial hint multi");
		m_gameScene=t_gameScene;
		p_SetupPanels();
		p_AutoGenScene();
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		m_arrow=p_GetMImage(40,true);
		c_EngineApp.m_AddForegroundScene(this);
		p_SetSceneZOrder(11);
		// The background fade, the dialog's scale-up from 0 to 1 over .3s and the popup sound
		// share the same .2s delay, so they start together; the arrow fades in at once.
		m_dialogBg.p_FadeIn(.25F,false).p_Delayed(.2F);
		p_ResizeDialogBg(m_dialogBg);
		m_dialog.p_Visible(true);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		m_dialog.p_SetScale(.0F,.0F);
		c_ScaleAction.m_CreateScaleAction2(m_dialog,1.0F,1.0F,.3F,2).p_Delayed(.2F);
		c_SoundManager.m_DelaySound("ui_popup",.2F,0,0,false,0,null,null);
		m_arrow.p_FadeIn(.25F,false);
		// Global Z 12 puts the game's button above the dim rectangle (11) and below the dialog
		// (13); broadcasting is turned on together with watching event 306, which p_OnEvent
		// matches against this button's id.
		m_hintButton=m_gameScene.p_GetMButton(502,true);
		m_hintButton.p_GlobalZ(12);
		m_hintButton.p_BroadcastEvents2(true);
		m_hintButton.p_Touchable2(true);
		// With the board and icon bar disabled, the hint button and the dialog's GOT IT button are
		// the only touch targets left.
		m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(false);
		c_IconBar.m_IconsTouchable(false);
		c_PulseAction.m_CreatePulseAction2(m_arrow,1,1.1F,1.0F,16777215,393216);
		// This has to come after m_hintButton is assigned, since p_UpdateArrows reads its
		// position.
		p_UpdateArrows();
		p_EventWatcher().p_WatchEvent(306);
		return this;
	}
	public final c_SceneTutorialHintMulti m_SceneTutorialHintMulti_new2(){
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * It can be called any number of times: only the first call fades out over .25s and restores
	 * input. It always returns false.
	 */
	public final boolean p_Close(){
		if(!m_done){
			m_dialog.p_FadeOut(.25F,false,false,0);
			m_dialogBg.p_FadeOut(.25F,false,false,0);
			m_arrow.p_FadeOut(.25F,false,false,0);
			// When the game scene no longer has a scene node, the button and board are left
			// untouched, but the icon bar is still re-enabled.
			if(m_gameScene.p_SceneNode()!=null){
				m_hintButton.p_GlobalZ(0);
				m_hintButton.p_BroadcastEvents2(false);
				m_hintButton.p_Touchable2(false);
				m_gameScene.p_GetMGameBoard(300,true).p_Touchable2(true);
			}
			c_IconBar.m_IconsTouchable(true);
			m_done=true;
		}
		return false;
	}
	public final boolean p_Done(){
		return m_done;
	}
	@Override
	public final boolean p_OnBack(){
		if(!m_done){
			p_Close();
			return true;
		}
		return false;
	}
	@Override
	public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(t_event==306){
			if(t_data.p_GetInt3()==m_hintButton.p_UniqueId()){
				p_Close();
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnKeyboardInput(String t_buffer){
		// Enter is routed to the same action id 50 as the GOT IT button.
		if(t_buffer.compareTo("enter")==0){
			p_OnNodeAction(50,null,null);
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_action==50){
			p_Close();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		// The arrow is repositioned because the button's absolute position can change with the
		// screen size.
		p_ResizeDialogBg(m_dialogBg);
		p_UpdateArrows();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Removal waits until the background has no running actions, so the fade-out is not
			// cut short.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		// A full 640x1200 portrait rectangle at 60% alpha, hidden until the constructor fades it
		// in.
		c_Panel.m_AddMRectanglePanel(t_root,.0F,.0F,640.0F,1200.0F,0,10,0).p_Alpha2(.6F).p_GlobalZ(11).p_Visible(false);
		c_Panel t_viewPanel=c_Panel.m_AddMNodePanel(t_root,.0F,316.0F,344.0F,214.0F,378,20).p_GlobalZ(13).p_Anchor(.5F,.5F).p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,344.0F,214.0F,30,22222,"settings_panel_base",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-2);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,344.0F,214.0F,30,22223,"settings_panel_overlay",0,.5F,.5F,1.0F,1.0F,16777215).p_LocalZ(-1);
		c_Panel.m_AddMSlicedImagePanel(t_viewPanel,.0F,.0F,344.0F,214.0F,30,22225,"settings_panel_outline",0,.5F,.5F,1.0F,1.0F,16777215);
		// The word Rockets is wrapped in a {$...} span carrying the highlight value, then closed
		// with {$}.
		c_Panel.m_AddMLabelPanel(t_viewPanel,.0F,25.0F,344.0F,76.0F,26,30,"{$"+c_AppScene.m_LabelHighlight2()+"}Rockets{$} reveal"+"\n5 letters at once!","txt",34.0F,c_AppScene.m_LabelColor2(),0,0,true,false);
		// Anchor (1, .5) makes the X and Y set in p_UpdateArrows the arrow's right-middle point.
		c_Panel.m_AddMImagePanel(t_root,.0F,.0F,70.0F,70.0F,96,40,"tutorial_arrow",-1,.0F,.0F,1.0F,1.0F).p_GlobalZ(12).p_Anchor(1.0F,.5F).p_Visible(false);
		c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_viewPanel,.0F,18.0F,220.0F,80.0F,28,50,"button_blue","click",false,.0F,true).p_GlobalZ(14).p_Anchor(.5F,.5F);
		c_Panel.m_AddMLabelPanel(t_buttonPanel,.0F,.0F,220.0F,80.0F,30,50,"GOT IT","hdr",30.0F,16777215,0,0,false,false);
		p_SizeToScreen(.0F);
		return 0;
	}
	public final int p_UpdateArrows(){
		// For example, a button with AbsoluteX 500 and width 100 gives arrow X 490. AbsoluteY 300
		// and height 80 give arrow Y 340.
		m_arrow.p_X2(m_hintButton.p_AbsoluteX()-m_hintButton.p_Width()*0.1F);
		m_arrow.p_Y2(m_hintButton.p_AbsoluteY()+m_hintButton.p_Height()/2.0F);
		return 0;
	}
}
