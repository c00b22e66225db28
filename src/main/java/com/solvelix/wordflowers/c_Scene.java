package com.solvelix.wordflowers;

/**
 * A screen or dialog. A scene describes its UI in a portrait panel tree (p_PortraitPanel), turns
 * it into nodes under its scene node (p_AutoGenScene) and finds them again by tag (p_GetM*). The
 * engine draws scenes in scene Z order, updates them every frame and sends touches to the
 * topmost touchable one; a pressed button reports back through p_OnNodeAction with its tag.
 */
class c_Scene implements c_EventParser{
	static c_Scene m_mainScene;

	String m_name="";
	c_Panel m_portraitPanel=null;
	c_Panel m_landscapePanel=null;
	c_SceneBaseNode m_sceneNode=null;
	c_EventWatcher m_eventWatcher=null;
	boolean m_touchable=true;
	int m_sceneZOrder=0;
	boolean m_destroyed=false;
	boolean m_killed=false;
	boolean m_foreground=false;
	c_Stack450 m_timerIds=(new c_Stack450()).m_Stack_new();
	c_Stack451 m_timerTimes=(new c_Stack451()).m_Stack_new();

	public final c_Scene m_Scene_new(String t_name){
		m_name=t_name;
		m_portraitPanel=c_Panel.m_CreateRoot(c_EngineApp.m_GetBaseWidth(),c_EngineApp.m_GetBaseHeight());
		m_landscapePanel=c_Panel.m_CreateRoot(c_EngineApp.m_GetBaseHeight(),c_EngineApp.m_GetBaseWidth());
		return this;
	}
	public final String p_Name(){
		return m_name;
	}
	public final c_Panel p_PortraitPanel(){
		return m_portraitPanel;
	}
	public final c_Panel p_LandscapePanel(){
		return m_landscapePanel;
	}
	/**
	 * The panel tree in use; the game runs in portrait.
	 */
	public final c_Panel p_ScenePanel(){
		return m_portraitPanel;
	}
	/**
	 * The root node; created on first use, sized to the screen.
	 */
	public final c_BaseNode p_SceneNode(){
		if(m_sceneNode==null){
			m_sceneNode=c_SceneBaseNode.m_CreateSceneNode(this);
		}
		return m_sceneNode;
	}
	public final c_EventWatcher p_EventWatcher(){
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(this);
		}
		return m_eventWatcher;
	}
	public final int p_WatchEvent(int t_event){
		p_EventWatcher().p_WatchEvent(t_event);
		return 0;
	}
	public int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_destroyed){
			return 0;
		}
		p_OnEvent(t_event,t_data,t_data2,t_data3);
		return 0;
	}

	// ---- building the nodes ----

	/**
	 * Lays the portrait panels out for the screen and builds their nodes under the scene node.
	 */
	public int p_AutoGenScene(){
		c_BaseNode t_root=p_SceneNode();
		m_portraitPanel.p_Resize(c_EngineApp.m_GetScreenWidth(),(float)c_EngineApp.m_GetScreenHeight(),true);
		t_root.p_SetSize(c_EngineApp.m_GetScreenWidth(),(float)c_EngineApp.m_GetScreenHeight());
		m_portraitPanel.p_AutoGenMNodes(t_root,this);
		return 0;
	}
	/**
	 * Builds the node for one panel by its type, under t_parent. The node then takes the panel and
	 * builds the panel's children itself (c_BaseNode.p_SetupMNode). Panels with a raw id (type 0)
	 * get no node; scenes that want one build it themselves.
	 */
	public int p_AutoGenMNode(c_Panel t_panel,c_BaseNode t_parent){
		int t_type=t_panel.p_Type();
		int t_tag=t_panel.p_Tag();
		c_BaseNode t_node=null;
		if(t_type==c_Panel.m_TYPE_NODE){
			t_node=c_BaseNode.m_CreateBaseNode2(t_parent,t_tag,t_panel,t_panel.m_anchorX,t_panel.m_anchorY,1.0f,1.0f,.0f,0,1.0f,16777215);
		}else if(t_type==c_Panel.m_TYPE_BUTTON){
			t_node=c_ButtonNode.m_CreateButtonNode2(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_text2,t_panel.m_bool1,t_panel.m_float1,t_panel.m_bool2);
		}else if(t_type==c_Panel.m_TYPE_IMAGE){
			c_ImagePanel t_image=(c_ImagePanel)t_panel;
			c_ImageNode t_imageNode=c_ImageNode.m_CreateImageNode2(t_parent,t_tag,t_panel.p_X(),t_panel.p_Y(),t_panel.p_Width(),t_panel.p_Height(),t_image.m_imageName,t_image.p_ImageColor(),t_image.m_value1,t_image.m_value2,t_image.m_value3,t_image.m_value4,t_panel.m_async);
			t_imageNode.p_FlipX(t_panel.m_flipX);
			t_imageNode.p_FlipY(t_panel.m_flipY);
			t_node=t_imageNode;
		}else if(t_type==c_Panel.m_TYPE_LABEL){
			c_LabelPanel t_label=(c_LabelPanel)t_panel;
			t_node=c_LabelNode.m_CreateLabelNode(t_parent,t_tag,t_panel.p_X(),t_panel.p_Y(),t_panel.p_Width(),t_panel.p_Height(),t_label.m_text,t_label.m_fontName,t_label.m_fontSize,t_label.m_textColor,t_label.m_value1,t_label.m_justify,t_label.m_option1,t_label.m_option2,null);
		}else if(t_type==c_Panel.m_TYPE_SLICEDIMAGE){
			c_SlicedImagePanel t_sliced=(c_SlicedImagePanel)t_panel;
			t_node=c_SlicedImageNode.m_CreateSlicedImageNode2(t_parent,t_tag,t_panel,t_sliced.m_imageName,t_sliced.m_frame,t_sliced.m_value1,t_sliced.m_value2,t_sliced.m_value3,t_sliced.m_value4,t_sliced.m_imageColor);
		}else if(t_type==c_Panel.m_TYPE_RECTANGLE){
			t_node=c_RectangleNode.m_CreateRectangleNode2(t_parent,t_tag,t_panel,t_panel.m_int1);
		}else if(t_type==c_Panel.m_TYPE_CIRCLE){
			t_node=c_CircleNode.m_CreateCircleNode2(t_parent,t_tag,t_panel,t_panel.m_int1);
		}else if(t_type==c_Panel.m_TYPE_CIRCLESLICE){
			t_node=c_CircleSliceNode.m_CreateCircleSliceNode2(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_int1,t_panel.m_int2,t_panel.m_bool1);
		}else if(t_type==c_Panel.m_TYPE_INPUT){
			t_node=c_InputNode.m_CreateInputNode2(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_text2,t_panel.m_float1,t_panel.m_int1,t_panel.m_int2,t_panel.m_int3,t_panel.m_bool1);
		}else if(t_type==c_Panel.m_TYPE_ITEM){
			t_node=c_ItemNode.m_CreateItemNode2(t_parent,t_tag,t_panel);
		}else if(t_type==c_Panel.m_TYPE_LIST){
			t_node=c_ListNode.m_CreateListNode2(t_parent,t_tag,t_panel,t_panel.m_bool1);
		}else if(t_type==c_Panel.m_TYPE_PARTICLE){
			t_node=c_ParticleNode.m_CreateParticleNode3(t_parent,t_tag,t_panel,t_panel.m_text1);
		}else if(t_type==c_Panel.m_TYPE_ROUNDEDIMAGE){
			t_node=c_RoundedImageNode.m_CreateRoundedImageNode3(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_int1==-1?16777215:t_panel.m_int1,t_panel.m_float1,t_panel.m_float2,t_panel.m_float3,t_panel.m_float4,t_panel.m_float5,t_panel.m_async);
		}else if(t_type==c_Panel.m_TYPE_SCROLL){
			t_node=c_ScrollNode.m_CreateScrollNode2(t_parent,t_tag,t_panel,t_panel.m_float1,t_panel.m_float2,t_panel.m_float3,t_panel.m_float4,t_panel.m_bool1,t_panel.m_bool2);
		}else if(t_type==c_Panel.m_TYPE_SLIDER){
			t_node=c_SliderNode.m_CreateSliderNode2(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_text2,t_panel.m_bool1);
		}else if(t_type==c_Panel.m_TYPE_SPINE){
			t_node=c_SpineNode.m_CreateSpineNode2(t_parent,t_tag,t_panel,t_panel.m_text1,t_panel.m_text2,t_panel.m_text3,t_panel.m_text4);
		}
		if(t_node!=null){
			t_node.p_SetupMNode(t_panel,t_parent,this);
		}
		return 0;
	}
	/**
	 * Builds the panels through p_SetupReusablePanels, the hook of scenes that keep a fixed layout.
	 */
	public final int p_UseReusablePanels(){
		p_SetupReusablePanels();
		return 0;
	}
	public int p_SetupReusablePanels(){
		return 0;
	}
	public c_IntMap4 p_GetReusablePanels(){
		return null;
	}
	/**
	 * Lays the panels out for the current screen and moves the nodes there, over t_duration
	 * seconds.
	 */
	public final int p_SizeToScreen(float t_duration){
		float t_width=c_EngineApp.m_GetScreenWidth();
		float t_height=(float)c_EngineApp.m_GetScreenHeight();
		m_portraitPanel.p_Resize(t_width,t_height,true);
		if(m_sceneNode!=null){
			m_sceneNode.p_ApplyMPanel(m_portraitPanel,t_duration,.0f);
		}
		return 0;
	}
	/**
	 * The screen size changed: panels and nodes are laid out again, then the scene may adjust.
	 */
	public final int p_HandleResize(){
		p_SizeToScreen(.0f);
		if(m_sceneNode!=null){
			c_BaseNode[] t_children=m_sceneNode.m_children.p_ToArray();
			for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
				c_BaseNode t_child=t_children[t_i];
				if(!t_child.p_Destroyed() && !m_sceneNode.m_managedList.p_Contains(t_child)){
					t_child.p_HandleResize();
				}
			}
		}
		p_OnResize();
		return 0;
	}
	public final c_Panel p_GetPanel(int t_id,boolean t_assertOnFail){
		return m_portraitPanel.p_GetPanel(t_id,t_assertOnFail);
	}

	// ---- lookups ----

	public final c_BaseNode p_GetMNode(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMNode(t_tag,t_assertOnFail);
	}
	public final c_ButtonNode p_GetMButton(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMButton(t_tag,t_assertOnFail);
	}
	public final c_ImageNode p_GetMImage(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMImage(t_tag,t_assertOnFail);
	}
	public final c_LabelNode p_GetMLabel(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMLabel(t_tag,t_assertOnFail);
	}
	public final c_SlicedImageNode p_GetMSlicedImage(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMSlicedImage(t_tag,t_assertOnFail);
	}
	public final c_RectangleNode p_GetMRectangle(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMRectangle(t_tag,t_assertOnFail);
	}
	public final c_CircleNode p_GetMCircle(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMCircle(t_tag,t_assertOnFail);
	}
	public final c_CircleSliceNode p_GetMCircleSlice(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMCircleSlice(t_tag,t_assertOnFail);
	}
	public final c_InputNode p_GetMInput(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMInput(t_tag,t_assertOnFail);
	}
	public final c_ListNode p_GetMList(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMList(t_tag,t_assertOnFail);
	}
	public final c_ParticleNode p_GetMParticle(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMParticle(t_tag,t_assertOnFail);
	}
	public final c_ScrollNode p_GetMScroll(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMScroll(t_tag,t_assertOnFail);
	}
	public final c_SliderNode p_GetMSlider(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMSlider(t_tag,t_assertOnFail);
	}
	public final c_SpineNode p_GetMSpine(int t_tag,boolean t_assertOnFail){
		return p_SceneNode().p_GetMSpine(t_tag,t_assertOnFail);
	}

	// ---- state ----

	/**
	 * A scene under a dialog takes no touches, the dialog keeps them, so it is not touchable while
	 * one is up: the main scenes then allow no popup (c_AppScene.m_IsPopupOkay).
	 */
	public final boolean p_GetTouchable(){
		return m_touchable && !c_EngineApp.m_IsCovered(this);
	}
	public final int p_SetTouchable(boolean t_touchable){
		m_touchable=t_touchable;
		if(!t_touchable){
			c_BaseNode t_touchNode=c_EngineApp.m_touchNode;
			if(t_touchNode!=null && t_touchNode.p_Scene2()==this){
				t_touchNode.p_TouchCancel();
			}
		}
		return 0;
	}
	public final boolean p_GetVisible(){
		return m_sceneNode!=null && m_sceneNode.p_Visible2();
	}
	public final int p_GetSceneZOrder(){
		return m_sceneZOrder;
	}
	public final int p_SetSceneZOrder(int t_z){
		m_sceneZOrder=t_z;
		// A scene moved to a depth goes in front of the scenes already there: the icon bar raised
		// to a dialog's depth draws and takes touches over that dialog.
		if(c_EngineApp.m_scenes.p_RemoveFirst(this)){
			c_EngineApp.m_scenes.p_AddLast(this);
		}
		return 0;
	}
	public final int p_ShiftSceneZOrder(int t_delta){
		m_sceneZOrder+=t_delta;
		return 0;
	}
	public static c_Scene m_CurrentMainScene2(){
		return m_mainScene;
	}
	public boolean p_IsMainScene(){
		return m_mainScene==this;
	}
	/**
	 * The main scene is the full-screen scene the player is in (not a dialog).
	 */
	public int p_IsMainScene2(boolean t_enable){
		if(t_enable){
			m_mainScene=this;
		}else if(m_mainScene==this){
			m_mainScene=null;
		}
		return 0;
	}
	public final int p_KillScene(){
		c_EngineApp.m_KillScene(this);
		return 0;
	}
	/**
	 * Tears the scene down: hooks first, then events, nodes and the main-scene slot.
	 */
	public int p_Destroy(){
		if(m_destroyed){
			return 0;
		}
		m_destroyed=true;
		p_OnDestroy();
		if(m_eventWatcher!=null){
			m_eventWatcher.p_WatchEventStopAll();
		}
		if(m_sceneNode!=null){
			c_BaseNode t_touchNode=c_EngineApp.m_touchNode;
			if(t_touchNode!=null && t_touchNode.p_Scene2()==this){
				c_EngineApp.m_touchNode=null;
			}
			m_sceneNode.p_Destroy();
			m_sceneNode=null;
		}
		if(m_mainScene==this){
			m_mainScene=null;
		}
		m_timerIds.p_Clear();
		m_timerTimes.p_Clear();
		c_EngineApp.m_RemoveSceneFromList(this);
		return 0;
	}
	public final boolean p_Destroyed(){
		return m_destroyed;
	}

	// ---- timers and update ----

	/**
	 * Calls p_OnTimer(t_id) after t_time seconds, again every t_time seconds with t_repeat.
	 */
	public final int p_SetTimer(int t_id,float t_time,boolean t_repeat){
		for(int t_i=0;t_i<m_timerIds.p_Length();t_i=t_i+1){
			if(m_timerIds.p_Get8(t_i)[0]==t_id){
				m_timerIds.p_Get8(t_i)[1]=t_repeat?1:0;
				m_timerTimes.p_Get8(t_i)[0]=t_time;
				m_timerTimes.p_Get8(t_i)[1]=t_time;
				return 0;
			}
		}
		m_timerIds.p_Push(new int[]{t_id,t_repeat?1:0});
		m_timerTimes.p_Push(new float[]{t_time,t_time});
		return 0;
	}
	public final int p_ClearTimer(int t_id){
		for(int t_i=0;t_i<m_timerIds.p_Length();t_i=t_i+1){
			if(m_timerIds.p_Get8(t_i)[0]==t_id){
				m_timerIds.p_Remove(t_i);
				m_timerTimes.p_Remove(t_i);
				return 0;
			}
		}
		return 0;
	}
	final int p_UpdateTimers(float t_elapsed){
		int t_i=0;
		c_IntStack t_fired=null;
		while(t_i<m_timerIds.p_Length()){
			float[] t_time=m_timerTimes.p_Get8(t_i);
			t_time[0]-=t_elapsed;
			if(t_time[0]<=.0f){
				if(t_fired==null){
					t_fired=(new c_IntStack()).m_IntStack_new2();
				}
				t_fired.p_Push11(m_timerIds.p_Get8(t_i)[0]);
				if(m_timerIds.p_Get8(t_i)[1]!=0 && t_time[1]>.0f){
					t_time[0]+=t_time[1];
					t_i+=1;
				}else{
					m_timerIds.p_Remove(t_i);
					m_timerTimes.p_Remove(t_i);
				}
			}else{
				t_i+=1;
			}
		}
		if(t_fired!=null){
			for(int t_j=0;t_j<t_fired.p_Length();t_j=t_j+1){
				if(m_destroyed){
					break;
				}
				p_OnTimer(t_fired.p_Get8(t_j));
			}
		}
		return 0;
	}
	/**
	 * One frame: timers, the node tree (actions, node updates), then p_OnUpdate2.
	 */
	public int p_Update(float t_elapsed){
		if(m_destroyed){
			return 0;
		}
		p_UpdateTimers(t_elapsed);
		if(m_destroyed){
			return 0;
		}
		if(m_sceneNode!=null){
			m_sceneNode.p_Update(t_elapsed);
		}
		if(m_destroyed){
			return 0;
		}
		p_OnUpdate2(t_elapsed);
		return 0;
	}

	// ---- hooks ----

	public int p_OnUpdate2(float t_elapsed){
		return 0;
	}
	public int p_OnTimer(int t_id){
		return 0;
	}
	public int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		return 0;
	}
	/**
	 * A button (or other node) with tag t_tag was used.
	 */
	public int p_OnNodeAction(int t_tag,c_EventData t_data,c_EventData t_data2){
		return 0;
	}
	/**
	 * Fills list item t_item, the t_index-th of template t_tag; t_recycle when it was kept.
	 */
	public int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
		return 0;
	}
	/**
	 * The back key; true when the scene handled it.
	 */
	public boolean p_OnBack(){
		return false;
	}
	public boolean p_OnKeyboardInput(String t_char){
		return false;
	}
	public int p_OnDestroy(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	/**
	 * Touches that reach the scene node because no node in front took them.
	 */
	public int p_OnTouchDown(float t_x,float t_y){
		return 0;
	}
	public int p_OnTouchMove(float t_x,float t_y){
		return 0;
	}
	public int p_OnTouch(float t_x,float t_y){
		return 0;
	}
	public int p_OnTouchUp(float t_x,float t_y){
		return 0;
	}
	public int p_OnTouchCancel(){
		return 0;
	}
}
