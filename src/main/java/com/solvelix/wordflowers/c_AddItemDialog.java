/*
 * Shows a modal dialog that creates a new named child object in the edited data, optionally based
 * on a template key or on a copy from storage. The constructor builds the panels, focuses the name
 * input and subscribes to the template path in the Firebase database. The template button stays
 * locked until p_FirebaseQueryOnData fills m_protoSelections from the snapshot's keys and rebuilds
 * the dropdown. Dropdown rows and a confirmed name reach p_OnNodeAction, which records the choice
 * or creates the object and closes. p_OnBack detaches the query and removes the scene, and m_done
 * stops later callbacks and repeat closes.
 */
package com.solvelix.wordflowers;

class c_AddItemDialog extends c_Scene implements c_IFirebaseQueryOnData{
	c_EditGameData m_info=null;
	c_SceneEditData m_scene=null;
	float m_x=.0f;
	float m_y=.0f;
	/**
	 * True when the copy-from-storage choice is active; it is passed as the last argument to
	 * p_SetupObject.
	 */
	boolean m_paste=false;
	c_EnStack45 m_protoSelections=new c_EnStack45().m_EnStack_new();
	c_FirebaseQuery m_fbQuery=null;
	boolean m_done=false;
	/**
	 * An empty string means no template is chosen; otherwise it holds one of the keys in
	 * m_protoSelections.
	 */
	String m_protoSelection="";
	/**
	 * Static, so the copy choice carries over to the next dialog: picking Paste sets it, and
	 * picking None or a template clears it.
	 */
	static boolean m_defaultToCopy=false;
	String m_addName="";
	public final c_AddItemDialog m_AddItemDialog_new(c_EditGameData t_info,c_SceneEditData t_scene,float t_x,float t_y){
		super.m_Scene_new("add item dialog");
		this.m_info=t_info;
		this.m_scene=t_scene;
		this.m_x=t_x;
		this.m_y=t_y;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.p_GetMInput(101,true).p_SetFocus();
		// The copy choice is restored only while the edited data still allows adding from storage.
		if(m_defaultToCopy && t_info.p_CanAddFromStorage()){
			this.m_paste=true;
			this.p_GetMLabel(200,true).p_Text2("Copy: "+this.m_info.p_PastePath());
		}
		// Built before any template keys arrive, so at first the list holds only the None row and,
		// when allowed, the Paste row.
		this.p_SetupList();
		String t_protoPath=t_info.p_ProtoPath();
		if(t_protoPath.length()!=0){
			this.m_fbQuery=c_Firebase.m_Database2().p_Child(t_protoPath).p_Query();
			this.m_fbQuery.p_On("value",this,null,0);
			// Unlocked again only when p_FirebaseQueryOnData receives a non-null snapshot.
			this.p_GetMButton(200,true).p_Locked2(true);
		}
		this.p_GetMNode(100,true).p_CanParseTouch2(true);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_AddItemDialog m_AddItemDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	@Override
	public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_error,String t_eventType,c_FirebaseListener t_listener){
		// Once the dialog has closed, snapshots that arrive late are ignored.
		if(!this.m_done){
			c_FirebaseSnapshot t_ss=t_listener.p_GetSnapshot(-1);
			if(t_ss!=null){
				c_EnJsonObject t_object=t_ss.p_ValObject();
				// Cleared before refilling, so each snapshot replaces the list. A snapshot with no
				// object value leaves no template rows.
				this.m_protoSelections.p_Clear();
				if(t_object!=null){
					c_KeyEnumerator2 t_enumerator=t_object.p_Keys().p_ObjectEnumerator();
					while(t_enumerator.p_HasNext()){
						String t_k=t_enumerator.p_NextObject();
						this.m_protoSelections.p_Push(t_k);
					}
				}
				this.p_SetupList();
				this.p_GetMButton(200,true).p_Locked2(false);
			}
		}
		return 0;
	}
	@Override
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		// Recycled rows are left as they are.
		if(!t_recycle){
			if(t_tag==212){
				c_RectangleNode t_selectedImage2=t_item.p_GetMRectangle(212,true);
				// The None row is highlighted (alpha 0.3 against 0.1) only when no template is
				// chosen and copy is off.
				boolean t_selectedNone=this.m_protoSelection.compareTo("")==0;
				if(t_selectedNone){
					t_selectedNone=!this.m_paste;
				}
				t_selectedImage2.p_Alpha2(bb_enif.g_EnIf3(t_selectedNone,0.3f,0.1f));
			}else if(t_tag==213){
				c_LabelNode t_lblPaste=t_item.p_GetMLabel(213,true);
				t_lblPaste.p_Text2("Copy: "+this.m_info.p_PastePath());
				c_RectangleNode t_selectedImage3=t_item.p_GetMRectangle(213,true);
				// The Paste row is highlighted only when no template is chosen and copy is on.
				boolean t_selectedPaste=this.m_protoSelection.compareTo("")==0;
				if(t_selectedPaste){
					t_selectedPaste=this.m_paste;
				}
				t_selectedImage3.p_Alpha2(bb_enif.g_EnIf3(t_selectedPaste,0.3f,0.1f));
			}else if(t_tag==211){
				// t_index is used directly as the position in m_protoSelections.
				String t_proto=this.m_protoSelections.p_Get8(t_index);
				c_LabelNode t_lblProto=t_item.p_GetMLabel(211,true);
				t_lblProto.p_Text2(t_proto);
				c_RectangleNode t_selectedImage=t_item.p_GetMRectangle(211,true);
				t_selectedImage.p_Alpha2(bb_enif.g_EnIf3(this.m_protoSelection.compareTo(t_proto)==0,0.3f,0.1f));
			}
		}
		return 0;
	}
	@Override
	public final boolean p_OnBack(){
		// The close runs only once; any later call returns false.
		if(!this.m_done){
			this.m_done=true;
			if(this.m_fbQuery!=null){
				this.m_fbQuery.p_Off("",null);
				this.m_fbQuery=null;
			}
			this.p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
			return true;
		}
		return false;
	}
	@Override
	public final int p_OnNodeAction(int t_code,c_EventData t_event,c_EventData t_response){
		// The template button refreshes the list and shows the dropdown panel (node 210).
		if(t_code==200){
			this.p_GetMList(210,true).p_Refresh();
			c_BaseNode t_listPanel=this.p_GetMNode(210,true);
			t_listPanel.p_Visible(true);
		}else if(t_code==101){
			this.m_addName=t_event.p_GetString3().trim();
			// An empty or all-blank name only hides the error label. Nothing is created.
			if(this.m_addName.compareTo("")==0){
				this.p_GetMLabel(120,true).p_Visible(false);
			}else if(this.m_info.p_ValidChildName(this.m_addName)){
				// Creates the object with the current template and copy choice, selects it in the
				// editor scene, rebuilds the scene's lists and then closes.
				this.m_info.p_SetupObject(this.m_addName,this.m_protoSelection,this.m_paste);
				this.m_scene.p_SetChildSelected2(this.m_info,this.m_addName);
				this.m_scene.p_SetupLists();
				this.p_OnBack();
			}else{
				this.p_GetMLabel(120,true).p_Visible(true);
			}
		}else if(t_code==10){
			// tapping outside first closes the open template list, then the dialog
			if(this.p_GetMNode(210,true).p_Visible2()){
				this.p_GetMNode(210,true).p_Visible(false);
			}else{
				this.p_OnBack();
			}
		}else if(t_code==211){
			// The event's integer value is used as the index into m_protoSelections.
			this.m_protoSelection=this.m_protoSelections.p_Get8(t_event.p_GetInt3());
			this.p_GetMLabel(200,true).p_Text2(this.m_protoSelection);
			this.p_GetMNode(210,true).p_Visible(false);
			this.m_defaultToCopy=false;
		}else if(t_code==212){
			this.m_protoSelection="";
			this.m_paste=false;
			this.p_GetMLabel(200,true).p_Text2("None");
			this.p_GetMNode(210,true).p_Visible(false);
			this.m_defaultToCopy=false;
		}else if(t_code==213){
			this.m_protoSelection="";
			this.m_paste=true;
			this.p_GetMLabel(200,true).p_Text2("Copy: "+this.m_info.p_PastePath());
			this.p_GetMNode(210,true).p_Visible(false);
			this.m_defaultToCopy=true;
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		// A resize closes the dialog instead of laying it out again.
		this.p_OnBack();
		return 0;
	}
	/**
	 * Rebuilds the rows in a fixed order: one None row, a Paste row only when adding from storage
	 * is allowed, then one row per template key.
	 */
	public final int p_SetupList(){
		c_ListNode t_list=this.p_GetMList(210,true);
		t_list.p_ClearMItems();
		t_list.p_InsertMItems(212,1,-1);
		if(this.m_info.p_CanAddFromStorage()){
			t_list.p_InsertMItems(213,1,-1);
		}
		t_list.p_InsertMItems(211,this.m_protoSelections.p_Length(),-1);
		t_list.p_Reload(false);
		return 0;
	}
	/**
	 * Lays out a 640x960 portrait panel. A full-screen translucent rectangle and button with tag
	 * 10 catch taps outside the 320x170 box (tag 100). Tags 211, 212 and 213 are the row templates
	 * that p_ListSetupItem and p_OnNodeAction handle.
	 */
	public final int p_SetupPanels(){
		c_Panel t_overPanel=this.p_PortraitPanel();
		c_Panel.m_AddMRectanglePanel(t_overPanel,.0f,.0f,640.0f,960.0f,0,10,0).p_Alpha2(0.3f);
		c_Panel.m_AddMButtonPanel(t_overPanel,.0f,.0f,640.0f,960.0f,0,10,"","",false,.0f,false);
		c_Panel t_scrim=c_Panel.m_AddMNodePanel(t_overPanel,.0f,.0f,320.0f,170.0f,126,100);
		// The dialog background extends 10 units past each edge of the box: it starts at -10 and
		// is 340 by 190.
		c_Panel.m_AddMSlicedImagePanel(t_scrim,-10.0f,-10.0f,320.0f+20.0f,170.0f+20.0f,0,100,"editor/dialog_box",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_scrim,.0f,10.0f,320.0f-40.0f,30.0f,26,100,"Create","txt",24.0f,16777215,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_scrim,17.0f,55.0f,80.0f,30.0f,10,170,"Template:","txt",20.0f,13553358,0,2,false,false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_scrim,8.0f,55.0f,210.0f,30.0f,18,200,"editor/dropdown_menu","",false,0.0f,false),.0f,.0f,210.0f,30.0f,0,200,"None","txt",20.0f,4259839,0,0,false,false);
		// The dropdown (tag 210) covers the same 320x170 area as the box and starts hidden.
		c_Panel t_dropdown=c_Panel.m_AddMNodePanel(t_scrim,.0f,.0f,320.0f,170.0f,0,210);
		t_dropdown.p_Visible(false);
		c_Panel.m_AddMSlicedImagePanel(t_dropdown,-10.0f,-10.0f,320.0f+20.0f,170.0f+20.0f,0,201,"editor/dialog_box",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel t_listPanel=c_Panel.m_AddMListPanel(t_dropdown,0.0f,0.0f,320.0f,170.0f,0,210,false);
		c_Panel t_proto=c_Panel.m_AddMItemPanel(t_listPanel,.0f,.0f,320.0f,31.0f,0,211);
		// Each row rectangle is 30 high inside a 31-high row, which leaves a 1-unit gap between
		// rows.
		c_Panel.m_AddMRectanglePanel(t_proto,.0f,.0f,320.0f,31.0f-1.0f,0,211,16777215).p_Alpha2(0.1f);
		c_Panel.m_AddMLabelPanel(t_proto,.0f,.0f,320.0f,31.0f-1.0f,0,211,"","txt",24.0f,4259839,0,0,false,false);
		c_Panel t_none=c_Panel.m_AddMItemPanel(t_listPanel,.0f,.0f,320.0f,31.0f,0,212);
		c_Panel.m_AddMRectanglePanel(t_none,.0f,.0f,320.0f,31.0f-1.0f,0,212,16777215).p_Alpha2(0.1f);
		c_Panel.m_AddMLabelPanel(t_none,.0f,.0f,320.0f,31.0f-1.0f,0,212,"None","txt",24.0f,4259839,0,0,false,false);
		c_Panel t_paste=c_Panel.m_AddMItemPanel(t_listPanel,.0f,.0f,320.0f,31.0f,0,213);
		c_Panel.m_AddMRectanglePanel(t_paste,.0f,.0f,320.0f,31.0f-1.0f,0,213,16777215).p_Alpha2(0.1f);
		c_Panel.m_AddMLabelPanel(t_paste,.0f,.0f,320.0f,31.0f-1.0f,0,213,"Paste","txt",24.0f,4259839,0,0,false,false);
		// Label 120 is the invalid-name message. It stays hidden until a name fails validation.
		c_Panel.m_AddMLabelPanel(t_scrim,.0f,100.0f,320.0f-20.0f,20.0f,26,120,"Invalid name","txt",20.0f,12597547,0,2,false,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_scrim,.0f,100.0f,320.0f-20.0f,20.0f,26,171,"Object name","txt",20.0f,13553358,0,1,false,false);
		c_Panel.m_AddMImagePanel(t_scrim,.0f,125.0f,320.0f-20.0f,35.0f,26,101,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_scrim,.0f,125.0f,320.0f-20.0f,35.0f,26,101,"","txt",30.0f,4259839,0,0,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
