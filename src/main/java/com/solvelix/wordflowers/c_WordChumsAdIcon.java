/*
 * Shows a cross-promotion button for another app. p_OnResume disables it once that app is found
 * installed and records this in app data. p_DoShowAvailableCheck makes it available only when it
 * is not disabled and the show setting is on. p_OnActive picks one of three images at random, and
 * p_OnNodeAction reports that choice to analytics on a tap, then opens a dialog.
 */
package com.solvelix.wordflowers;

class c_WordChumsAdIcon extends c_Icon{
	boolean m_disabled=false;
	int m_creative=0;
	public c_WordChumsAdIcon m_WordChumsAdIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,128,"wordchums");
		p_InOutMode2(2);
		p_Tag2(70);
		p_Available2(false);
		// Runs the install check at once, so a newly built icon can start disabled.
		p_OnResume();
		return this;
	}
	public c_WordChumsAdIcon m_WordChumsAdIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	public c_Panel p_OnAddPanels(c_Panel t_root, boolean t_portrait){
		c_Panel t_buttonPanel=c_Panel.m_AddMButtonPanel(t_root,10.0f,4.0f,110.0f,110.0f,746,70,"wordchums_crosspromo1","button_1",true,.0f,false).p_Anchor(.5f,.5f).p_Visible(false);
		return t_buttonPanel;
	}
	public int p_OnResume(){
		if(c_AppData.m_GetWcInstalled()){
			m_disabled=true;
			p_Available2(false);
			return 0;
		}
		if(p_WordChumsInstalled()){
			c_AppData.m_SetWcInstalled(true);
			m_disabled=true;
			p_Available2(false);
		}
		return 0;
	}
	public int p_DoExit(){
		c_BaseNode t_node=p_Node();
		if(t_node!=null){
			t_node.p_RemoveExactActionType(512);
			t_node.p_ExitLeft(0.3f,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
		}
		return 0;
	}
	public boolean p_DoShowAvailableCheck(){
		boolean t_show=c_AppData.m_GetWcShow();
		if(m_disabled || !t_show){
			p_Available2(false);
			return false;
		}
		c_AppData.m_SetWcAdTapped(false);
		p_Available2(true);
		return true;
	}
	public int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_source){
		if(t_id==70){
			p_Available2(false);
			c_AppData.m_SetWcAdTapped(true);
			c_AppAnalytics.m_OnCrossPromo("tap",m_creative,"","");
			(new c_SceneWordChumsDialog()).m_SceneWordChumsDialog_new(m_creative);
		}
		return 0;
	}
	public boolean p_WordChumsInstalled(){
		return c_Util.m_AppExists("com.solvelix.wordchums");
	}
	public int p_OnActive(boolean t_active){
		if(t_active && p_Node()!=null){
			c_ButtonNode t_button=bb_std_lang.as(c_ButtonNode.class,p_Node());
			// The equal weights 33, 33 and 33 sum to 99. A draw below 33 picks image 1, below 66
			// picks image 2, and anything else picks image 3.
			int[] t_chances=new int[]{33,33,33};
			int t_choices=3;
			int t_choice=-1;
			int t_weight=0;
			for(int t_index=0;t_index<t_choices;t_index=t_index+1){
				int t_chance=t_chances[t_index];
				if(t_chance==0){
					continue;
				}
				t_weight+=t_chance;
				// Holds the last non-zero weight's index + 1 as a fallback if the draw matches
				// none.
				t_choice=t_index+1;
			}
			if(t_weight>0){
				int t_rnd=(int)bb_random.g_Rnd3((float)t_weight);
				int t_sum=0;
				for(int t_index2=0;t_index2<t_choices;t_index2=t_index2+1){
					int t_chance2=t_chances[t_index2];
					t_sum+=t_chance2;
					if(t_chance2>0 && t_rnd<t_sum){
						t_choice=t_index2+1;
						break;
					}
				}
			}
			if(t_choice>0){
				t_button.p_ImageName2("wordchums_crosspromo"+String.valueOf(t_choice));
				m_creative=t_choice;
			}else{
				// All weights zero leaves t_choice at -1, which disables the icon.
				p_Available2(false);
				m_disabled=true;
			}
		}
		return 0;
	}
}
