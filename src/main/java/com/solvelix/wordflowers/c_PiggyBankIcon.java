/*
 * Draws the piggy bank icon, which shows the bank's coin count, a full state and a badge, and
 * opens the piggy bank dialog when tapped. p_OnAddPanels must run first because it builds the
 * default and win-screen containers that p_DoEnter later picks between. The icon's availability
 * follows c_PiggyBank.m_IsActive on every update unless p_SetForceHide is on. p_UpdateDisplay
 * refreshes the display on entry and on event 10142, but p_SuspendChanges stops both of those
 * refreshes so a caller can drive it with explicit coin counts.
 */
package com.solvelix.wordflowers;

class c_PiggyBankIcon extends c_Icon{
	int m_clickableTag = 0;
	c_Panel m_defaultContainer = null;
	c_Panel m_winScreenContainer = null;
	boolean m_forceHide = false;
	boolean m_suspendChanges = false;
	boolean m_useWinScreen = false;
	public final c_PiggyBankIcon m_PiggyBankIcon_new(c_IconScene t_scene){
		super.m_Icon_new2(t_scene,524288,"piggybank");
		p_InOutMode2(3);
		p_Tag2(270);
		// The front image takes an id one above the icon's tag, so it never collides with the back
		// image and button, which share m_tag.
		this.m_clickableTag = this.m_tag+1;
		// This is only the starting value; p_OnUpdate2 keeps it in step with the bank afterwards.
		p_Available2(c_PiggyBank.m_IsActive());
		p_WatchEvent(10142);
		p_WatchEvent(10031);
		return this;
	}
	public final c_PiggyBankIcon m_PiggyBankIcon_new2(){
		super.m_Icon_new3();
		return this;
	}
	/**
	 * Places the front image, banner, label and badge on consecutive layers from t_z upward. For
	 * example, t_z 50 gives 50, 51, 52 and 53, so the badge stays on top. p_ResetZOrder puts all
	 * four back to 10.
	 */
	public final int p_AdjustZOrder(int t_z){
		p_Node().p_GetMImage(this.m_clickableTag,true).p_GlobalZ(t_z);
		p_Node().p_GetMSlicedImage(15,true).p_GlobalZ(t_z+1);
		p_Node().p_GetMLabel(16,true).p_GlobalZ(t_z+2);
		p_Node().p_GetMImage(20,true).p_GlobalZ(t_z+3);
		return 0;
	}
	public final float p_ApplyCorrectPanel(){
		if(c_AppData.m_GetItem(70)!=0){
			c_AppData.m_Player2().p_GetSetUnlocked();
		}
		c_Panel t_panel=null;
		// The flag only records what p_SetToWinScreenPosition last set, so a change of position
		// shows up on the next entry.
		if(this.m_useWinScreen){
			t_panel=this.m_winScreenContainer;
		}else{
			t_panel=this.m_defaultContainer;
		}
		this.m_node.p_ApplyMPanel(t_panel,0.0f,0.0f);
		return 0.0f;
	}
	public final int p_DoEnter(){
		// The panel is applied before the base entry so the node already sits in the chosen
		// container when it fades in.
		p_ApplyCorrectPanel();
		super.p_DoEnter();
		this.m_node.p_GetMButton(m_tag,true).p_FadeIn(0.25f,false);
		// While changes are suspended, the label and image keep whatever a caller last passed to
		// p_UpdateDisplay.
		if(!this.m_suspendChanges){
			p_UpdateDisplay(-1,0.0f,false);
		}
		return 0;
	}
	public final int p_DoExit(){
		super.p_DoExit();
		this.m_node.p_GetMButton(m_tag,true).p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	public final int p_DrawBanner(c_Panel t_panel){
		// The banner is sliced image 15 and the label is label 16. p_HandleEvent tints 15 and
		// p_UpdateDisplay replaces the placeholder text of 16.
		c_Panel t_1=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,-5.0f,96.0f,25.0f,28,15,"set_banner",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_1.p_Color2(48878);
		t_1.p_Anchor(0.5f,0.5f);
		t_1.p_LocalZ(10);
		c_Panel t_2=c_Panel.m_AddMLabelPanel(t_panel,0.0f,-4.5f,96.0f,25.0f,28,16,"0000","hdr",20.0f,16777215,0,0,true,false);
		t_2.p_Anchor(0.5f,0.5f);
		t_2.p_LocalZ(11);
		return 0;
	}
	public final int p_DrawCoinTarget(c_Panel t_panel){
		c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,108.0f,108.0f,30,31);
		return 0;
	}
	public final int p_DrawIcon(c_Panel t_panel){
		// The back image uses m_tag, and p_UpdateDisplay swaps its picture between back and full.
		// The front image sits two layers above it.
		c_Panel t_1=c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,108.0f,108.0f,126,this.m_tag,"button_piggybank_back",-1,0.0f,0.0f,1.0f,1.0f);
		t_1.p_Anchor(0.5f,0.5f);
		t_1.p_LocalZ(1);
		c_Panel t_2=c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,108.0f,108.0f,126,this.m_clickableTag,"button_piggybank_front",-1,0.0f,0.0f,1.0f,1.0f);
		t_2.p_Anchor(0.5f,0.5f);
		t_2.p_LocalZ(3);
		return 0;
	}
	public final int p_DrawStoreBadge(c_Panel t_panel){
		// Image 20 starts hidden, and p_UpdateDisplay shows it only while the bank counts as full.
		c_Panel t_1=c_Panel.m_AddMImagePanel(t_panel,-10.0f,-10.0f,45.0f,45.0f,114,20,"store_badge2",-1,0.0f,0.0f,1.0f,1.0f);
		t_1.p_Anchor(0.5f,0.5f);
		t_1.p_Rotation(-10.0f);
		t_1.p_LocalZ(12);
		t_1.p_Visible(false);
		c_Panel t_2=c_Panel.m_AddMLabelPanel(t_1,0.0f,0.0f,45.0f,45.0f,30,20,"FULL","hdr",16.0f,16777215,0,0,true,false);
		t_2.p_Anchor(0.5f,0.5f);
		return 0;
	}
	public final int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_extra,c_EventData t_extra2){
		// Event 10142 refreshes from the bank's current count. Event 10031 tints the banner, but
		// only once a node exists.
		if(t_event==10142){
			if(!this.m_suspendChanges){
				p_UpdateDisplay(-1,0.0f,false);
			}
		}else{
			if(t_event==10031 && p_Node()!=null){
				c_TintAction.m_CreateTintAction2(p_Node().p_GetMSlicedImage(15,true),c_AppColorAction.m_GetCalloutColor(),0.25f,65538);
			}
		}
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_rootPanel,boolean t_portrait){
		// The default container starts hidden. All of the art hangs off one button panel, so any
		// tap on it reaches p_OnNodeAction with m_tag.
		this.m_defaultContainer=c_Panel.m_AddMNodePanel(t_rootPanel,22.0f,350.0f,108.0f,108.0f,114,this.m_tag).p_Anchor(0.5f,0.5f).p_Visible(false);
		c_Panel t_clipPanel=c_Panel.m_AddMButtonPanel(this.m_defaultContainer,0.0f,0.0f,108.0f,108.0f,30,this.m_tag,"","click",false,0.0f,false).p_Anchor(0.5f,0.5f);
		p_DrawIcon(t_clipPanel);
		p_DrawBanner(t_clipPanel);
		p_DrawStoreBadge(t_clipPanel);
		p_DrawCoinTarget(t_clipPanel);
		// The win-screen container copies the default container as a template, so both hold panels
		// with the same ids and a node can be moved between them.
		this.m_winScreenContainer=t_rootPanel.p_AddPanel3(22.0f,195.0f,108.0f,108.0f,114,26,null).p_Anchor(0.5f,0.5f).p_AddTemplate(this.m_defaultContainer,true).p_Visible(false);
		return t_clipPanel;
	}
	public final int p_OnGrabNode(c_BaseNode t_node){
		c_AppColorAction.m_Setup2(t_node,22222,22223,22224,22226);
		return 0;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_extra){
		// Only this icon's own button tag is handled. If the dialog is already open, event 10141
		// is raised instead of opening a second dialog.
		if(t_id==this.m_tag){
			p_Node().p_GetMButton(this.m_tag,true).p_Pulse(0.25f,1.25f,0);
			p_ResetZOrder();
			if(!c_ScenePiggyBankDialog.m_IsOpen()){
				c_EventManager.m_CallEvent(10140,null,null,null);
				new c_ScenePiggyBankDialog().m_ScenePiggyBankDialog_new("");
				this.m_node.p_GetMButton(this.m_tag,true).p_Pulse(0.25f,1.25f,0);
				c_SoundManager.m_PlaySound2("click",0,1.0f,0,false,false);
			}else{
				c_EventManager.m_CallEvent(10141,null,null,null);
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		// While force-hidden, the bank's state is ignored, so availability stays false.
		if(this.m_forceHide){
			return 0;
		}
		// Availability is changed only when it differs from the bank's state, not on every frame.
		if(!p_Available() && c_PiggyBank.m_IsActive()){
			p_Available2(true);
		}else{
			if(p_Available() && !c_PiggyBank.m_IsActive()){
				p_Available2(false);
			}
		}
		return 0;
	}
	public final int p_ResetZOrder(){
		p_Node().p_GetMImage(this.m_clickableTag,true).p_GlobalZ(10);
		p_Node().p_GetMSlicedImage(15,true).p_GlobalZ(10);
		p_Node().p_GetMLabel(16,true).p_GlobalZ(10);
		p_Node().p_GetMImage(20,true).p_GlobalZ(10);
		return 0;
	}
	public final int p_SetForceHide(boolean t_hide){
		if(t_hide){
			p_Available2(false);
			this.m_forceHide=true;
		}else{
			// Unhiding restores the bank's own state rather than forcing the icon visible.
			p_Available2(c_PiggyBank.m_IsActive());
			this.m_forceHide=false;
		}
		return 0;
	}
	public final int p_SetToWinScreenPosition(boolean t_useWinScreen){
		this.m_useWinScreen=t_useWinScreen;
		return 0;
	}
	public final int p_ShowParticles(){
		c_ImageNode t_image=p_Node().p_GetMImage(m_tag,true);
		// The particles are centred on the back image, and their fade-out is scheduled after a 3.5
		// second delay.
		c_ParticleNode.m_CreateParticleNode2(t_image,0,t_image.p_Width()/2.0f,t_image.p_Height()/2.0f,"wsfx_piggybank1",1.2f,1.2f).p_FadeOut(0.25f,false,false,0).p_Delayed(3.5f);
		return 0;
	}
	public final int p_SuspendChanges(boolean t_flag){
		this.m_suspendChanges=t_flag;
		return 0;
	}
	/**
	 * A t_coins of -1 means use the bank's current count and fullness. Any other value is compared
	 * with the maximum; for example, with a maximum of 100, 100 counts as full and 40 does not,
	 * whatever the bank holds. t_immediate forces the non-full look.
	 */
	public final int p_UpdateDisplay(int t_coins,float t_duration,boolean t_immediate){
		// When the bank is inactive, the display is left exactly as it was.
		if(!c_PiggyBank.m_IsActive()){
			return 0;
		}
		boolean t_isFull=c_PiggyBank.m_IsFull();
		int t_numCoins=c_PiggyBank.m_GetNumCoins();
		if(t_coins>-1){
			t_isFull=t_coins>=c_PiggyBank.m_GetMaxCoins();
		}else{
			t_coins=t_numCoins;
		}
		c_ImageNode t_image=p_Node().p_GetMImage(m_tag,true);
		String t_str=String.valueOf(t_coins);
		m_node.p_GetMLabel(16,true).p_SetTextWithDelay(t_str+""+String.valueOf((char)162),t_duration);
		if(t_isFull && !t_immediate){
			t_image.p_ImageName2("button_piggybank_full");
			this.m_node.p_GetMImage(20,true).p_Visible(true);
		}else{
			t_image.p_ImageName2("button_piggybank_back");
			this.m_node.p_GetMImage(20,true).p_Visible(false);
		}
		return 0;
	}
}
