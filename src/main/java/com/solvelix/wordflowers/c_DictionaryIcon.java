/*
 * Builds a list of the game's accepted words and shows it in a dictionary view when its button is
 * tapped. p_SetupDictionary links a game and refills the stack from two word maps. It adds only
 * entries whose map value is true, and each one goes through p_AddWord. Availability drives the
 * animations: p_DoEnter slides in only an available icon, and p_DoExit slides it out and clears
 * availability. The stack and the game reference are shared with subclasses, which read them in
 * their own update and tap handlers.
 */
package com.solvelix.wordflowers;

class c_DictionaryIcon extends c_Icon{
	/**
	 * Words pushed in the order found; this is the list handed to the dictionary view.
	 */
	c_StringStack m_dictionary=(new c_StringStack()).m_StringStack_new2();
	c_Game m_game=null;
	
	public c_DictionaryIcon(){
	}
	public final c_DictionaryIcon m_DictionaryIcon_new(c_IconScene t_iconScene,int t_flags,String t_img){
		super.m_Icon_new2(t_iconScene,t_flags,t_img);
		p_InOutMode2(4);
		p_Tag2(15);
		return this;
	}
	public final c_DictionaryIcon m_DictionaryIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public final int p_AddWord(String t_word){
		if(t_word.compareTo("")!=0){
			// Adding a word makes the icon available only when a current level exists and its
			// GameId is above 1.
			if(c_AppData.m_Player2().p_GetCurrentLevel()!=null && c_AppData.m_Player2().p_GetCurrentLevel().m_GameId>1){
				p_Available2(true);
			}
			m_dictionary.p_Push(t_word);
		}
		return 0;
	}
	public final int p_ClearDictionary(){
		m_dictionary.p_Clear();
		// Clearing also resets the handler's stored JSON so an old dictionary isn't shown for the
		// new word list.
		c_DictionaryHandler.m_SetDictionaryJson(null);
		return 0;
	}
	public int p_DoEnter(){
		if(m_node!=null){
			if(p_Available()){
				m_node.p_EnterTop(.3f,1048576);
			}
		}
		return 0;
	}
	public int p_DoExit(){
		if(m_node!=null){
			m_node.p_ExitTop(.3f,1048576);
			p_Available2(false);
		}
		return 0;
	}
	public c_Panel p_OnAddPanels(c_Panel t_root,boolean t_portrait){
		// The button's tag 15 matches the action id handled in p_OnNodeAction.
		c_Panel t_panel=c_Panel.m_AddMButtonPanel(t_root,92.0f,5.0f,72.0f,72.0f,1266,15,"icon_dictionary","click",false,0.0f,false).p_Anchor(.5f,.5f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-2);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,1.0f,1.0f).p_LocalZ(-1);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,0.0f,1.0f,1.0f);
		return t_panel;
	}
	public final int p_OnGrabNode(c_BaseNode t_node){
		// Widens the touch area by 20% on each axis; the node is assumed to be a button node.
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentX1(.2f);
		bb_std_lang.as(c_ButtonNode.class,t_node).p_TouchBorderPercentY2(.2f);
		c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
		return 0;
	}
	public int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_senderData){
		if(t_action==15){
			p_Node().p_Pulse(.25f,1.25f,0);
			c_DictionaryHandler.m_ShowDictionary(m_dictionary,false);
		}
		return 0;
	}
	public final int p_SetupDictionary(c_Game t_game){
		// Clearing first stops words from an earlier game from carrying over.
		p_ClearDictionary();
		m_game=t_game;
		// Initial availability comes from the found and extra word counts; p_AddWord below may
		// still switch it on.
		p_Available2(m_game.p_WordsFound()>0 || m_game.p_ExtraWords()>0);
		c_EnNodeEnumerator4 t_=m_game.p_GetWordMap().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EnMapNode26 t_node=t_.p_NextObject();
			if(t_node.p_Value()){
				p_AddWord(t_node.p_Key());
			}
		}
		// The second pass adds the other valid words, using the same true-value filter as the word
		// map.
		c_EnNodeEnumerator4 t_2=m_game.p_OtherValidWords().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_EnMapNode26 t_nodeB=t_2.p_NextObject();
			if(t_nodeB.p_Value()){
				p_AddWord(t_nodeB.p_Key());
			}
		}
		return 0;
	}
}
