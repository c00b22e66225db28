/*
 * Keeps a second dictionary button that enters and exits from the right and shows the same word
 * list as its parent. A caller arms it with p_SetTimer3, which hides the icon and stores a delay
 * and a replay flag. p_OnUpdate2 then runs each frame and makes the icon available again once the
 * rules and the delay allow it. A tap on the button sends action 16, which pulses the node and
 * opens the inherited word stack.
 */
package com.solvelix.wordflowers;

class c_DictionaryHistoryIcon extends c_DictionaryIcon{
	boolean m_isReplay=false;
	/**
	 * Delay in seconds before the icon reappears; a value at or below zero means no countdown is
	 * pending.
	 */
	float m_showTimer=-1.0f;
	
	public c_DictionaryHistoryIcon(){
	}
	public final c_DictionaryHistoryIcon m_DictionaryHistoryIcon_new(c_IconScene t_scene){
		super.m_DictionaryIcon_new(t_scene,4096,"dictionary2");
		p_InOutMode2(3);
		p_Tag2(16);
		return this;
	}
	public final c_DictionaryHistoryIcon m_DictionaryHistoryIcon_new2(){
		super.m_DictionaryIcon_new2();
		return this;
	}
	public final int p_DoEnter(){
		if(m_node!=null){
			m_node.p_EnterRight(.3f,1048576);
		}
		return 0;
	}
	public final int p_DoExit(){
		if(m_node!=null){
			m_node.p_ExitRight(.3f,1048576);
		}
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_root,boolean t_portrait){
		// The button's tag 16 is the action id that p_OnNodeAction checks for.
		c_Panel t_panel=c_Panel.m_AddMButtonPanel(t_root,10.0f,5.0f,72.0f,72.0f,1266,16,"icon_dictionary","click",false,0.0f,false).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		return t_panel;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_senderData){
		if(t_action==16){
			p_Node().p_Pulse(.25f,1.25f,0);
			c_DictionaryHandler.m_ShowDictionary(m_dictionary,false);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		if(c_IconBar.m_instance!=null && m_game!=null){
			// When the extra-word icon is unavailable and other valid words exist, this block is
			// skipped and the icon becomes available at once.
			if(c_IconBar.m_instance.m_extraWordIcon.p_Available() || m_game.p_OtherValidWords().p_Length()==0){
				// Outside replay, having other valid words keeps the icon hidden no matter what
				// the timer holds.
				if(m_game.p_OtherValidWords().p_Length()!=0 && !m_isReplay){
					return 0;
				}
				// Only counts down a pending timer; no timer means nothing to show yet
				if(!(m_showTimer>0.0f)){
					return 0;
				}
				// For example, p_SetTimer3(1.5, true) with frames of 0.5 seconds gives 1.0, then
				// 0.5, then 0.0, so the icon shows on the third update.
				m_showTimer-=t_elapsed;
				if(!(m_showTimer<=0.0f)){
					return 0;
				}
				// Setting the timer to zero stops any further countdown until p_SetTimer3 arms it
				// again.
				m_showTimer=0.0f;
			}
			p_Available2(true);
		}
		return 0;
	}
	public final int p_SetTimer3(float t_seconds,boolean t_isReplay){
		// The icon is hidden first so the countdown in p_OnUpdate2 decides when it comes back.
		p_Available2(false);
		m_showTimer=t_seconds;
		m_isReplay=t_isReplay;
		return 0;
	}
}
