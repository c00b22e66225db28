package com.solvelix.wordflowers;

/**
 * Scene graph node. A node has a position (its pivot, at anchor x/y of its own box), a size,
 * scale, rotation, alpha and color, a list of child nodes drawn in local-Z order, a root action
 * (p_Actions) whose sub-actions animate it, and timers. Nodes built from a panel keep that panel
 * (p_ManagedPanel2) and its UI id, which the p_GetM* lookups search for. Nodes are pooled: a
 * destroyed node goes back to its pool and p_OnCreate2/p_OnCreate3 set it up again.
 */
class c_BaseNode extends c_ObjectPool{
	static c_BaseNode m_focusNode;
	static c_Stack12 m_commandNodes=(new c_Stack12()).m_Stack_new();
	static c_IntEnStack m_commandIds=(new c_IntEnStack()).m_IntEnStack_new3();
	static c_Stack350 m_commandData=(new c_Stack350()).m_Stack_new();
	static c_Stack12 m_layoutNodes=(new c_Stack12()).m_Stack_new();

	c_BaseNode m_parent=null;
	c_Stack12 m_children=(new c_Stack12()).m_Stack_new();
	c_Scene m_scene=null;
	c_RenderNode m_renderNode=null;
	c_NodeAction m_actions=null;
	c_Panel m_managedPanel=null;
	c_IntMap4 m_managedComponents=null;
	c_Stack12 m_managedList=(new c_Stack12()).m_Stack_new();
	int m_tag=0;
	int m_uiId=0;
	int m_uniqueId=0;
	int m_flags=0;
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	float m_anchorX=.0f;
	float m_anchorY=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	float m_rotation=.0f;
	float m_alpha=1.0f;
	float m_opacity=1.0f;
	int m_color=16777215;
	int m_tint=16777215;
	float m_extraOffsetX=.0f;
	float m_extraOffsetY=.0f;
	float m_extraScaleX=1.0f;
	float m_extraScaleY=1.0f;
	boolean m_visible=true;
	boolean m_touchable=true;
	int m_touchLevel=0;
	boolean m_canParseTouch=false;
	boolean m_childTouchOnly=false;
	boolean m_touched=false;
	boolean m_broadcastEvents=false;
	boolean m_destroyed=true;
	boolean m_destroying=false;
	boolean m_additive=false;
	int m_globalZ=0;
	int m_userInt=0;
	String m_userString="";
	c_EventData m_userEventData=null;
	boolean m_autoClipX=false;
	boolean m_autoClipY=false;
	float m_clipX1=.0f;
	float m_clipY1=.0f;
	float m_clipX2=1.0f;
	float m_clipY2=1.0f;
	boolean m_percentClip=false;
	float m_absoluteX=.0f;
	float m_absoluteY=.0f;
	float m_absoluteScaleX=1.0f;
	float m_absoluteScaleY=1.0f;
	float m_absoluteRotation=.0f;
	c_Stack450 m_timerIds=(new c_Stack450()).m_Stack_new();
	c_Stack451 m_timerTimes=(new c_Stack451()).m_Stack_new();
	float m_layoutDelay=-1.0f;
	boolean m_layedOut=false;

	public final c_BaseNode m_BaseNode_new(int t_poolId){
		super.m_ObjectPool_new(t_poolId);
		m_renderNode=new c_RenderNode().m_RenderNode_new(this);
		m_actions=c_NodeAction.m_CreateRoot(this);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(1);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_BaseNode().m_BaseNode_new(1);
	}
	public static c_BaseNode m_CreateBaseNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,float t_rotation,int t_flags,float t_alpha,int t_color){
		c_BaseNode t_node=bb_std_lang.as(c_BaseNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,t_anchorX,t_anchorY,t_scaleX,t_scaleY,t_rotation,t_flags,t_alpha,t_color);
		return t_node;
	}
	public static c_BaseNode m_CreateBaseNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,float t_rotation,int t_flags,float t_alpha,int t_color){
		c_BaseNode t_node=bb_std_lang.as(c_BaseNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,t_anchorX,t_anchorY,t_scaleX,t_scaleY,t_rotation,t_flags,t_alpha,t_color);
		return t_node;
	}

	// ---- creation and destruction ----

	public final int p_OnCreate2(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,float t_rotation,int t_flags,float t_alpha,int t_color){
		p_ResetState();
		m_tag=t_tag;
		m_x=t_x;
		m_y=t_y;
		m_width=t_width;
		m_height=t_height;
		m_anchorX=t_anchorX;
		m_anchorY=t_anchorY;
		m_scaleX=t_scaleX;
		m_scaleY=t_scaleY;
		m_rotation=t_rotation;
		m_flags=t_flags;
		m_alpha=t_alpha;
		m_color=t_color;
		m_uniqueId=c_NodeIdManager.m_GetId(this);
		if(t_parent!=null){
			t_parent.p_AddChild(this);
		}
		p_MatrixNeedsUpdate();
		return 0;
	}
	/**
	 * Takes position, size, visibility, alpha and Z from the panel's current layout.
	 */
	public final int p_OnCreate3(c_BaseNode t_parent,int t_tag,c_Panel t_panel,float t_anchorX,float t_anchorY,float t_scaleX,float t_scaleY,float t_rotation,int t_flags,float t_alpha,int t_color){
		if(t_panel==null){
			return p_OnCreate2(t_parent,t_tag,.0f,.0f,.0f,.0f,t_anchorX,t_anchorY,t_scaleX,t_scaleY,t_rotation,t_flags,t_alpha,t_color);
		}
		p_OnCreate2(t_parent,t_tag,t_panel.p_X(),t_panel.p_Y(),t_panel.p_Width(),t_panel.p_Height(),t_panel.m_anchorX,t_panel.m_anchorY,t_scaleX,t_scaleY,t_rotation,t_flags,t_alpha,t_color);
		p_ManagedPanel(t_panel);
		p_ApplyPanelState(t_panel);
		return 0;
	}
	final void p_ResetState(){
		m_destroyed=false;
		m_destroying=false;
		m_parent=null;
		m_children.p_Clear();
		m_scene=null;
		m_managedPanel=null;
		m_managedComponents=null;
		m_managedList.p_Clear();
		m_uiId=0;
		m_extraOffsetX=.0f;
		m_extraOffsetY=.0f;
		m_extraScaleX=1.0f;
		m_extraScaleY=1.0f;
		m_opacity=1.0f;
		m_tint=16777215;
		m_visible=true;
		m_touchable=true;
		m_touchLevel=0;
		m_canParseTouch=false;
		m_childTouchOnly=false;
		m_touched=false;
		m_broadcastEvents=false;
		m_additive=false;
		m_globalZ=0;
		m_userInt=0;
		m_userString="";
		m_userEventData=null;
		m_autoClipX=false;
		m_autoClipY=false;
		m_percentClip=false;
		m_clipX1=.0f;
		m_clipY1=.0f;
		m_clipX2=1.0f;
		m_clipY2=1.0f;
		m_timerIds.p_Clear();
		m_timerTimes.p_Clear();
		m_layoutDelay=-1.0f;
		m_layedOut=false;
		m_renderNode.p_Reset();
	}
	public final boolean p_Destroyed(){
		return m_destroyed;
	}
	/**
	 * A node in the middle of being destroyed, or already destroyed, must not be destroyed again.
	 * With t_mark set, a node that is safe is marked as being destroyed.
	 */
	public final boolean p_SafeToDestroy(boolean t_mark){
		if(m_destroyed || m_destroying){
			return false;
		}
		if(t_mark){
			m_destroying=true;
		}
		return true;
	}
	/**
	 * Destroys the children first, stops every action and timer, detaches from the parent and goes
	 * back to the pool.
	 */
	@Override
	public int p_Destroy(){
		if(m_destroyed){
			return 0;
		}
		m_destroying=true;
		while(!m_children.p_IsEmpty()){
			c_BaseNode t_child=m_children.p_Top();
			if(t_child.m_destroyed){
				m_children.p_Pop();
				continue;
			}
			t_child.p_Destroy();
			if(!m_children.p_IsEmpty() && m_children.p_Top()==t_child){
				m_children.p_Pop();
			}
		}
		if(m_focusNode==this){
			m_ReleaseFocus(false);
		}
		if(c_EngineApp.m_touchNode==this){
			c_EngineApp.m_touchNode=null;
		}
		m_actions.p_RemoveActions(0,false);
		m_actions.p_RemoveDone();
		p_OnDestroy();
		if(m_parent!=null){
			m_parent.p_RemoveChild(this);
		}
		c_NodeIdManager.m_ReturnId(m_uniqueId);
		m_layoutNodes.p_RemoveFirst(this);
		m_timerIds.p_Clear();
		m_timerTimes.p_Clear();
		m_parent=null;
		m_scene=null;
		m_managedPanel=null;
		m_managedComponents=null;
		m_managedList.p_Clear();
		m_destroyed=true;
		m_destroying=false;
		super.p_Destroy();
		return 0;
	}
	public int p_OnDestroy(){
		return 0;
	}

	// ---- hierarchy ----

	public final int p_AddChild(c_BaseNode t_child){
		if(t_child.m_parent!=null && t_child.m_parent!=this){
			t_child.m_parent.p_RemoveChild(t_child);
		}
		t_child.m_parent=this;
		if(!m_children.p_Contains(t_child)){
			m_children.p_Push(t_child);
		}
		if(t_child.m_scene==null){
			t_child.m_scene=m_scene;
		}
		m_renderNode.p_Children().p_AddRenderNode(t_child.m_renderNode);
		t_child.p_MatrixNeedsUpdate();
		return 0;
	}
	public final int p_RemoveChild(c_BaseNode t_child){
		m_children.p_RemoveFirst(t_child);
		int t_managed=m_managedList.p_Find(t_child,0);
		if(t_managed!=-1){
			m_managedList.p_Remove(t_managed);
			if(m_managedComponents!=null){
				m_managedComponents.p_Remove(t_child.m_uniqueId);
			}
		}
		if(m_renderNode.m_children!=null){
			m_renderNode.m_children.p_RemoveRenderNode(t_child.m_renderNode);
		}
		return 0;
	}
	public final c_BaseNode p_Parent(){
		return m_parent;
	}
	public final int p_Parent2(c_BaseNode t_parent){
		if(t_parent==m_parent){
			return 0;
		}
		if(m_parent!=null){
			m_parent.p_RemoveChild(this);
			m_parent=null;
		}
		if(t_parent!=null){
			t_parent.p_AddChild(this);
		}
		return 0;
	}
	public final int p_ChildCount(){
		return m_children.p_Length();
	}
	public final c_BaseNode p_GetChild(int t_index){
		return m_children.p_Get8(t_index);
	}
	public final c_BaseNode p_GetChildByTag(int t_tag){
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_BaseNode t_child=m_children.p_Get8(t_i);
			if(t_child.m_tag==t_tag && !t_child.m_destroyed){
				return t_child;
			}
		}
		return null;
	}
	public final c_Scene p_Scene2(){
		return m_scene;
	}
	public final int p_Scene(c_Scene t_scene){
		m_scene=t_scene;
		return 0;
	}
	public final c_RenderNode p_RenderNode(){
		return m_renderNode;
	}
	public final c_NodeAction p_Actions(){
		return m_actions;
	}
	public final int p_Tag(){
		return m_tag;
	}
	public final int p_Tag2(int t_tag){
		m_tag=t_tag;
		return 0;
	}
	public final int p_UniqueId(){
		return m_uniqueId;
	}
	public final int p_UIId(){
		return m_uiId;
	}

	// ---- managed panels and lookups ----

	public final c_Panel p_ManagedPanel2(){
		return m_managedPanel;
	}
	public final int p_ManagedPanel(c_Panel t_panel){
		m_managedPanel=t_panel;
		if(t_panel!=null){
			m_uiId=t_panel.p_PanelId();
		}
		return 0;
	}
	/**
	 * Children built from panels, keyed by unique id; null until the first one registers.
	 */
	public final c_IntMap4 p_ManagedComponents(){
		return m_managedComponents;
	}
	public final int p_AddManagedComponent(c_BaseNode t_node){
		if(m_managedList.p_Contains(t_node)){
			return 0;
		}
		m_managedList.p_Push(t_node);
		if(m_managedComponents==null){
			m_managedComponents=new c_IntMap4().m_IntMap_new();
		}
		m_managedComponents.p_Set(t_node.m_uniqueId,t_node);
		return 0;
	}
	/**
	 * Hooks a node built from t_panel into the tree: it keeps the panel, registers with its
	 * parent, takes the panel's state and builds the panel's children under itself.
	 */
	public final int p_SetupMNode(c_Panel t_panel,c_BaseNode t_parent,c_Scene t_scene){
		p_ManagedPanel(t_panel);
		if(t_scene!=null){
			m_scene=t_scene;
		}
		if(t_parent!=null){
			if(m_parent!=t_parent){
				t_parent.p_AddChild(this);
			}
			t_parent.p_AddManagedComponent(this);
			m_layedOut=true;
		}
		p_ApplyPanelState(t_panel);
		p_ApplyPanelMods(t_panel);
		t_panel.p_AutoGenMNodes(this,t_scene);
		return 0;
	}
	/**
	 * Copies the panel's settings other than position and size: anchor, visibility, alpha, Z,
	 * rotation, scale, color, blending and clipping.
	 */
	public final int p_ApplyPanelState(c_Panel t_panel){
		// The panel's place is worked out for its pivot, so the node takes the panel's anchor.
		m_anchorX=t_panel.m_anchorX;
		m_anchorY=t_panel.m_anchorY;
		m_visible=t_panel.m_visible;
		m_alpha=t_panel.m_alpha;
		m_rotation=t_panel.m_rotation;
		m_scaleX=t_panel.m_scaleX;
		m_scaleY=t_panel.m_scaleY;
		if(t_panel.m_hasColor){
			m_color=t_panel.m_color;
		}
		m_additive=t_panel.m_additive;
		m_userInt=t_panel.m_userInt;
		if(t_panel.m_clip){
			m_autoClipX=true;
			m_autoClipY=true;
		}
		if(t_panel.m_localZ!=0){
			p_LocalZ(t_panel.m_localZ);
		}
		if(t_panel.m_globalZ!=0){
			p_GlobalZ(t_panel.m_globalZ);
		}
		p_MatrixNeedsUpdate();
		return 0;
	}
	/**
	 * Mods are per-panel extras read by the node types that use them; index 6 is a color.
	 */
	public final int p_ApplyPanelMods(c_Panel t_panel){
		if(t_panel!=null && t_panel.p_GetModCount()>6){
			p_Color2(t_panel.p_GetMod2(6,m_color));
		}
		return 0;
	}
	/**
	 * Moves and sizes the node to the panel's layout. A positive t_duration animates the change.
	 */
	public int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		if(t_panel==null){
			return 0;
		}
		if(t_duration>.0f){
			c_MoveAction.m_CreateMoveAction2(this,t_panel.p_X(),t_panel.p_Y(),t_duration,3);
			c_SizeAction.m_CreateSizeAction2(this,t_panel.p_Width(),t_panel.p_Height(),t_duration,3);
		}else{
			p_SetPosition(t_panel.p_X(),t_panel.p_Y());
			p_SetSize(t_panel.p_Width(),t_panel.p_Height());
		}
		// The anchor came from the panel when the node was made; a node the code has re-anchored
		// (p_SetAnchor spreads the level-select sets) keeps it through a re-layout.
		p_MatrixNeedsUpdate();
		boolean t_samePanel=t_panel==m_managedPanel;
		if(!m_managedList.p_IsEmpty()){
			c_BaseNode[] t_managed=m_managedList.p_ToArray();
			for(int t_i=0;t_i<t_managed.length;t_i=t_i+1){
				c_BaseNode t_child=t_managed[t_i];
				if(t_child.m_destroyed || t_child.m_managedPanel==null){
					continue;
				}
				c_Panel t_childPanel=t_samePanel?t_child.m_managedPanel:t_panel.p_GetPanel(t_child.m_managedPanel.p_PanelId(),false);
				if(t_childPanel==null){
					t_childPanel=t_child.m_managedPanel;
				}
				t_child.p_ApplyMPanel(t_childPanel,t_duration,t_scale);
			}
		}
		return 0;
	}
	/**
	 * Depth-first search of the subtree below this node for a node built from a panel with the UI
	 * id. t_depth limits how many levels are searched (0 means no limit).
	 */
	public final c_BaseNode p_GetMNodeByUIId(int t_uiId,boolean t_assertOnFail,int t_depth){
		c_BaseNode t_node=p_FindUIId(t_uiId,t_depth,1);
		if(t_node==null && t_assertOnFail){
			bb_assert.g_EnAssert("Node not found: type "+bb_uiid.g_GetUIIdType(t_uiId)+" tag "+bb_uiid.g_GetUIIdTag(t_uiId));
		}
		return t_node;
	}
	final c_BaseNode p_FindUIId(int t_uiId,int t_depth,int t_level){
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_BaseNode t_child=m_children.p_Get8(t_i);
			if(!t_child.m_destroyed && t_child.m_uiId==t_uiId){
				return t_child;
			}
		}
		if(t_depth>0 && t_level>=t_depth){
			return null;
		}
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_BaseNode t_child=m_children.p_Get8(t_i);
			if(t_child.m_destroyed){
				continue;
			}
			c_BaseNode t_found=t_child.p_FindUIId(t_uiId,t_depth,t_level+1);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}
	public c_BaseNode p_GetMNode(int t_tag,boolean t_assertOnFail){
		return p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_NODE,t_tag),t_assertOnFail,0);
	}
	public c_ButtonNode p_GetMButton(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ButtonNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_BUTTON,t_tag),t_assertOnFail,0));
	}
	public c_ImageNode p_GetMImage(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ImageNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_IMAGE,t_tag),t_assertOnFail,0));
	}
	public c_LabelNode p_GetMLabel(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_LabelNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_LABEL,t_tag),t_assertOnFail,0));
	}
	public c_SlicedImageNode p_GetMSlicedImage(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_SlicedImageNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_SLICEDIMAGE,t_tag),t_assertOnFail,0));
	}
	public c_RectangleNode p_GetMRectangle(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_RectangleNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_RECTANGLE,t_tag),t_assertOnFail,0));
	}
	public c_CircleNode p_GetMCircle(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_CircleNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_CIRCLE,t_tag),t_assertOnFail,0));
	}
	public c_CircleSliceNode p_GetMCircleSlice(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_CircleSliceNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_CIRCLESLICE,t_tag),t_assertOnFail,0));
	}
	public c_InputNode p_GetMInput(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_InputNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_INPUT,t_tag),t_assertOnFail,0));
	}
	public c_ItemNode p_GetMItem(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ItemNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_ITEM,t_tag),t_assertOnFail,0));
	}
	public c_ListNode p_GetMList(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ListNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_LIST,t_tag),t_assertOnFail,0));
	}
	public c_ParticleNode p_GetMParticle(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ParticleNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_PARTICLE,t_tag),t_assertOnFail,0));
	}
	public c_RoundedImageNode p_GetMRoundedImage(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_RoundedImageNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_ROUNDEDIMAGE,t_tag),t_assertOnFail,0));
	}
	public c_ScrollNode p_GetMScroll(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_ScrollNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_SCROLL,t_tag),t_assertOnFail,0));
	}
	public c_SliderNode p_GetMSlider(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_SliderNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_SLIDER,t_tag),t_assertOnFail,0));
	}
	public c_SpineNode p_GetMSpine(int t_tag,boolean t_assertOnFail){
		return bb_std_lang.as(c_SpineNode.class,p_GetMNodeByUIId(bb_uiid.g_UIId(c_Panel.m_TYPE_SPINE,t_tag),t_assertOnFail,0));
	}

	// ---- geometry ----

	public final float p_X(){
		return m_x;
	}
	public final int p_X2(float t_x){
		m_x=t_x;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_Y(){
		return m_y;
	}
	public final int p_Y2(float t_y){
		m_y=t_y;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public int p_SetPosition(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public float p_Width(){
		return m_width;
	}
	public int p_Width2(float t_width){
		m_width=t_width;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public float p_Height(){
		return m_height;
	}
	public int p_Height2(float t_height){
		m_height=t_height;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public int p_SetSize(float t_width,float t_height){
		if(t_width==m_width && t_height==m_height){
			return 0;
		}
		p_Width2(t_width);
		p_Height2(t_height);
		p_OnResize();
		return 0;
	}
	public final float p_AnchorX(){
		return m_anchorX;
	}
	public final int p_AnchorX2(float t_value){
		m_anchorX=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_AnchorY(){
		return m_anchorY;
	}
	public final int p_AnchorY2(float t_value){
		m_anchorY=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	/**
	 * Changes the pivot and keeps the position, so the node moves on screen: c_OffsetAction
	 * animates it to slide a node, and the daily gifts are spread by it.
	 */
	public final int p_SetAnchor(float t_anchorX,float t_anchorY){
		m_anchorX=t_anchorX;
		m_anchorY=t_anchorY;
		p_MatrixNeedsUpdate();
		return 0;
	}
	/**
	 * Sets the pivot without moving the position.
	 */
	public final int p_Anchor(float t_anchorX,float t_anchorY){
		m_anchorX=t_anchorX;
		m_anchorY=t_anchorY;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ScaleX(){
		return m_scaleX;
	}
	public final int p_ScaleX2(float t_value){
		m_scaleX=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ScaleY(){
		return m_scaleY;
	}
	public final int p_ScaleY2(float t_value){
		m_scaleY=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final int p_SetScale(float t_scaleX,float t_scaleY){
		m_scaleX=t_scaleX;
		m_scaleY=t_scaleY;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_Rotation2(){
		return m_rotation;
	}
	public final int p_Rotation(float t_value){
		m_rotation=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ExtraOffsetX(){
		return m_extraOffsetX;
	}
	public final int p_ExtraOffsetX2(float t_value){
		m_extraOffsetX=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ExtraOffsetY(){
		return m_extraOffsetY;
	}
	public final int p_ExtraOffsetY2(float t_value){
		m_extraOffsetY=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ExtraScaleX(){
		return m_extraScaleX;
	}
	public final int p_ExtraScaleX2(float t_value){
		m_extraScaleX=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}
	public final float p_ExtraScaleY(){
		return m_extraScaleY;
	}
	public final int p_ExtraScaleY2(float t_value){
		m_extraScaleY=t_value;
		p_MatrixNeedsUpdate();
		return 0;
	}

	// ---- matrices and absolute values ----

	public final int p_MatrixNeedsUpdate(){
		m_renderNode.p_MatrixNeedsUpdate(true);
		return 0;
	}
	/**
	 * Puts the parent's render matrix on the graphics stack (identity for a root node).
	 */
	public int p_SetParentMatrix(){
		if(m_parent!=null){
			m_parent.m_renderNode.p_VerifyMatrix();
			bb_graphics_wrappedmojo2.g_SetMatrix(m_parent.m_renderNode.p_RenderMatrix());
		}else{
			bb_graphics_wrappedmojo2.g_SetMatrix(c_RenderNode.m_Identity());
		}
		return 0;
	}
	/**
	 * Adds the node's position (with the extra offset) to the graphics matrix.
	 */
	public final int p_MatrixAddPosition(){
		bb_graphics_wrappedmojo2.g_Translate(m_x+m_extraOffsetX,m_y+m_extraOffsetY);
		return 0;
	}
	/**
	 * Builds this node's render matrix: parent * translate(position) * rotate * scale *
	 * translate(-anchor * size).
	 */
	public int p_SetupRenderMatrix(){
		float[] t_parent=m_parent!=null?m_parent.m_renderNode.p_RenderMatrix():c_RenderNode.m_Identity();
		float t_sx=m_scaleX*m_extraScaleX;
		float t_sy=m_scaleY*m_extraScaleY;
		double t_r=(double)m_rotation*bb_std_lang.D2R;
		float t_cos=(float)Math.cos(t_r);
		float t_sin=(float)Math.sin(t_r);
		float t_ix=t_cos*t_sx;
		float t_iy=-t_sin*t_sx;
		float t_jx=t_sin*t_sy;
		float t_jy=t_cos*t_sy;
		float t_ox=-m_anchorX*m_width;
		float t_oy=-m_anchorY*m_height;
		float t_tx=m_x+m_extraOffsetX+t_ix*t_ox+t_jx*t_oy;
		float t_ty=m_y+m_extraOffsetY+t_iy*t_ox+t_jy*t_oy;
		float[] t_m=new float[6];
		t_m[0]=t_parent[0]*t_ix+t_parent[2]*t_iy;
		t_m[1]=t_parent[1]*t_ix+t_parent[3]*t_iy;
		t_m[2]=t_parent[0]*t_jx+t_parent[2]*t_jy;
		t_m[3]=t_parent[1]*t_jx+t_parent[3]*t_jy;
		t_m[4]=t_parent[0]*t_tx+t_parent[2]*t_ty+t_parent[4];
		t_m[5]=t_parent[1]*t_tx+t_parent[3]*t_ty+t_parent[5];
		m_renderNode.p_Matrix2(t_m);
		return 0;
	}
	/**
	 * Recomputes the absolute position of the node's box corner (its local origin, where the
	 * anchor is taken off), scale and rotation from the parent's values; the offsets are added to
	 * the local position first. Callers add half the width to reach the centre.
	 */
	public int p_UpdateAbsoluteXY(float t_offsetX,float t_offsetY){
		float[] t_p=m_parent!=null?m_parent.m_renderNode.p_RenderMatrix():c_RenderNode.m_Identity();
		double t_r=(double)m_rotation*bb_std_lang.D2R;
		float t_cos=(float)Math.cos(t_r);
		float t_sin=(float)Math.sin(t_r);
		float t_ox=-m_anchorX*m_width*m_scaleX*m_extraScaleX;
		float t_oy=-m_anchorY*m_height*m_scaleY*m_extraScaleY;
		float t_lx=m_x+t_offsetX+t_cos*t_ox+t_sin*t_oy;
		float t_ly=m_y+t_offsetY-t_sin*t_ox+t_cos*t_oy;
		m_absoluteX=t_p[0]*t_lx+t_p[2]*t_ly+t_p[4];
		m_absoluteY=t_p[1]*t_lx+t_p[3]*t_ly+t_p[5];
		float t_psx=m_parent!=null?m_parent.m_absoluteScaleX:1.0f;
		float t_psy=m_parent!=null?m_parent.m_absoluteScaleY:1.0f;
		m_absoluteScaleX=t_psx*m_scaleX*m_extraScaleX;
		m_absoluteScaleY=t_psy*m_scaleY*m_extraScaleY;
		m_absoluteRotation=(m_parent!=null?m_parent.m_absoluteRotation:.0f)+m_rotation;
		return 0;
	}
	public final float p_AbsoluteX(){
		m_renderNode.p_VerifyMatrix();
		return m_absoluteX;
	}
	public final float p_AbsoluteY(){
		m_renderNode.p_VerifyMatrix();
		return m_absoluteY;
	}
	public final float p_AbsoluteScaleX(){
		m_renderNode.p_VerifyMatrix();
		return m_absoluteScaleX;
	}
	public final float p_AbsoluteScaleY(){
		m_renderNode.p_VerifyMatrix();
		return m_absoluteScaleY;
	}
	public final float p_AbsoluteRotation(){
		m_renderNode.p_VerifyMatrix();
		return m_absoluteRotation;
	}
	public final float p_AbsoluteWidth(){
		return m_width*p_AbsoluteScaleX();
	}
	public final float p_AbsoluteHeight(){
		return m_height*p_AbsoluteScaleY();
	}
	/**
	 * Maps a screen point into this node's box space (0..width, 0..height); null if the matrix
	 * cannot be inverted (zero scale).
	 */
	public final float[] p_ScreenToLocal(float t_x,float t_y){
		m_renderNode.p_VerifyMatrix();
		float[] t_m=m_renderNode.p_RenderMatrix();
		float t_det=t_m[0]*t_m[3]-t_m[1]*t_m[2];
		if(t_det==.0f){
			return null;
		}
		float t_dx=t_x-t_m[4];
		float t_dy=t_y-t_m[5];
		float[] t_out=new float[2];
		t_out[0]=(t_m[3]*t_dx-t_m[2]*t_dy)/t_det;
		t_out[1]=(-t_m[1]*t_dx+t_m[0]*t_dy)/t_det;
		return t_out;
	}
	/**
	 * True if the screen point lies in the node's box grown by t_borderX/t_borderY on each side.
	 * t_width/t_height replace the box size unless they are -99999.
	 */
	public boolean p_Inside(float t_x,float t_y,float t_borderX,float t_borderY,float t_width,float t_height){
		float[] t_local=p_ScreenToLocal(t_x,t_y);
		if(t_local==null){
			return false;
		}
		float t_w=t_width!=-99999.0f?t_width:m_width;
		float t_h=t_height!=-99999.0f?t_height:m_height;
		return t_local[0]>=-t_borderX && t_local[0]<=t_w+t_borderX && t_local[1]>=-t_borderY && t_local[1]<=t_h+t_borderY;
	}
	/**
	 * Ellipse test inside the node's box, with the same border and size arguments as p_Inside.
	 */
	public final boolean p_InsideRadius(float t_x,float t_y,float t_borderX,float t_borderY,float t_width,float t_height){
		float[] t_local=p_ScreenToLocal(t_x,t_y);
		if(t_local==null){
			return false;
		}
		float t_w=t_width!=-99999.0f?t_width:m_width;
		float t_h=t_height!=-99999.0f?t_height:m_height;
		float t_rx=t_w*0.5f+t_borderX;
		float t_ry=t_h*0.5f+t_borderY;
		if(t_rx<=.0f || t_ry<=.0f){
			return false;
		}
		float t_dx=(t_local[0]-t_w*0.5f)/t_rx;
		float t_dy=(t_local[1]-t_h*0.5f)/t_ry;
		return t_dx*t_dx+t_dy*t_dy<=1.0f;
	}

	// ---- appearance ----

	public boolean p_Visible2(){
		return m_visible;
	}
	public int p_Visible(boolean t_value){
		if(m_visible==t_value){
			return 0;
		}
		m_visible=t_value;
		if(!t_value && m_touched){
			p_TouchCancel();
		}
		m_renderNode.p_NotRenderReady();
		return 0;
	}
	/**
	 * Visible only if this node and every ancestor are visible.
	 */
	public final boolean p_VisibleInTree(){
		c_BaseNode t_node=this;
		while(t_node!=null){
			if(!t_node.m_visible || t_node.m_destroyed){
				return false;
			}
			t_node=t_node.m_parent;
		}
		return true;
	}
	public final float p_Alpha(){
		return m_alpha;
	}
	public final int p_Alpha2(float t_value){
		m_alpha=t_value;
		return 0;
	}
	public final float p_Opacity(){
		return m_opacity;
	}
	public final int p_Opacity2(float t_value){
		m_opacity=t_value;
		return 0;
	}
	/**
	 * The alpha the node draws with: its alpha and opacity times its parent's.
	 */
	public final float p_DrawAlpha(){
		float t_a=m_alpha*m_opacity;
		if(m_parent!=null){
			t_a*=m_parent.p_DrawAlpha();
		}
		return t_a;
	}
	public int p_Color(){
		return m_color;
	}
	public int p_Color2(int t_color){
		m_color=t_color;
		return 0;
	}
	public final int p_Tint(){
		return m_tint;
	}
	public final int p_Tint2(int t_color){
		m_tint=t_color;
		return 0;
	}
	/**
	 * Color times tint as three 0..1 floats.
	 */
	public final float[] p_TintVals(){
		float[] t_vals=new float[3];
		t_vals[0]=(float)((m_color>>16)&255)/255.0f*(float)((m_tint>>16)&255)/255.0f;
		t_vals[1]=(float)((m_color>>8)&255)/255.0f*(float)((m_tint>>8)&255)/255.0f;
		t_vals[2]=(float)(m_color&255)/255.0f*(float)(m_tint&255)/255.0f;
		return t_vals;
	}
	public final boolean p_Additive(){
		return m_additive;
	}
	public final int p_Additive2(boolean t_value){
		m_additive=t_value;
		return 0;
	}
	public final int p_LocalZ2(){
		return m_renderNode.p_LocalZ2();
	}
	public final int p_LocalZ(int t_z){
		if(m_parent!=null && m_parent.m_renderNode.m_children!=null && m_renderNode.m_listInside==m_parent.m_renderNode.m_children){
			m_parent.m_renderNode.m_children.p_MoveChild(m_renderNode,t_z);
		}else{
			m_renderNode.p_LocalZ(t_z);
		}
		return 0;
	}
	public final int p_MoveToFront(){
		if(m_parent!=null && m_parent.m_renderNode.m_children!=null){
			m_parent.m_renderNode.m_children.p_MoveChildToFront(m_renderNode);
		}
		return 0;
	}
	public final int p_MoveToBack(){
		if(m_parent!=null && m_parent.m_renderNode.m_children!=null){
			m_parent.m_renderNode.m_children.p_MoveChildToBack2(m_renderNode);
		}
		return 0;
	}
	/**
	 * A global Z above 0 draws the node and its subtree after every scene, in global Z order, and
	 * lets it take touches first.
	 */
	public final int p_GlobalZ2(){
		return m_globalZ;
	}
	public final int p_GlobalZ(int t_z){
		m_globalZ=t_z;
		return 0;
	}
	public final int p_SetAutoClip(boolean t_clipX,boolean t_clipY){
		m_autoClipX=t_clipX;
		m_autoClipY=t_clipY;
		return 0;
	}
	/**
	 * Clips drawing of this node and its subtree to a part of its box, given as fractions.
	 */
	public final int p_SetPercentClip(float t_x1,float t_y1,float t_x2,float t_y2){
		m_percentClip=true;
		m_clipX1=t_x1;
		m_clipY1=t_y1;
		m_clipX2=t_x2;
		m_clipY2=t_y2;
		return 0;
	}
	/**
	 * The screen rectangle this node clips to, or null when it does not clip.
	 */
	public final float[] p_ClipRect(){
		if(!m_autoClipX && !m_autoClipY && !m_percentClip){
			return null;
		}
		m_renderNode.p_VerifyMatrix();
		float[] t_m=m_renderNode.p_RenderMatrix();
		float t_fx1=m_percentClip?m_clipX1:.0f;
		float t_fy1=m_percentClip?m_clipY1:.0f;
		float t_fx2=m_percentClip?m_clipX2:1.0f;
		float t_fy2=m_percentClip?m_clipY2:1.0f;
		float t_x1=t_m[0]*t_fx1*m_width+t_m[2]*t_fy1*m_height+t_m[4];
		float t_y1=t_m[1]*t_fx1*m_width+t_m[3]*t_fy1*m_height+t_m[5];
		float t_x2=t_m[0]*t_fx2*m_width+t_m[2]*t_fy2*m_height+t_m[4];
		float t_y2=t_m[1]*t_fx2*m_width+t_m[3]*t_fy2*m_height+t_m[5];
		float[] t_rect=new float[4];
		t_rect[0]=(m_autoClipX || m_percentClip)?Math.min(t_x1,t_x2):-1.0e6f;
		t_rect[1]=(m_autoClipY || m_percentClip)?Math.min(t_y1,t_y2):-1.0e6f;
		t_rect[2]=(m_autoClipX || m_percentClip)?Math.max(t_x1,t_x2):1.0e6f;
		t_rect[3]=(m_autoClipY || m_percentClip)?Math.max(t_y1,t_y2):1.0e6f;
		return t_rect;
	}

	// ---- user data ----

	public final int p_UserInt(int t_value){
		m_userInt=t_value;
		return 0;
	}
	public int p_UserInt2(){
		return m_userInt;
	}
	public final String p_UserString(){
		return m_userString;
	}
	public final int p_UserString2(String t_value){
		m_userString=t_value;
		return 0;
	}
	/**
	 * Event data sent with this node's events: the user int, float and string.
	 */
	public final c_EventData p_UserEventData(){
		if(m_userEventData==null){
			m_userEventData=c_EventData.m_Create9(m_userInt,.0f,m_userString);
		}else{
			m_userEventData.m_int=m_userInt;
			m_userEventData.m_string=m_userString;
		}
		return m_userEventData;
	}

	// ---- update, timers, layout, loading ----

	/**
	 * One frame: timers, actions, the node's own update, then the children.
	 */
	public final int p_Update(float t_elapsed){
		if(m_destroyed){
			return 0;
		}
		p_UpdateTimers(t_elapsed);
		if(m_destroyed){
			return 0;
		}
		m_actions.p_Update(t_elapsed);
		if(m_destroyed){
			return 0;
		}
		p_OnUpdate2(t_elapsed);
		if(m_destroyed){
			return 0;
		}
		if(m_touched && c_EngineApp.m_touchNode==this){
			p_OnTouch(c_EngineApp.m_GetTouchX(0),c_EngineApp.m_GetTouchY(0));
		}
		if(m_layoutDelay>=.0f){
			m_layoutDelay-=t_elapsed;
			if(m_layoutDelay<.0f){
				m_layoutDelay=-1.0f;
				p_HandleLayout2();
			}
		}
		if(!m_children.p_IsEmpty()){
			c_BaseNode[] t_children=m_children.p_ToArray();
			for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
				c_BaseNode t_child=t_children[t_i];
				if(t_child.m_parent==this){
					t_child.p_Update(t_elapsed);
				}
				if(m_destroyed){
					return 0;
				}
			}
		}
		return 0;
	}
	public int p_OnUpdate2(float t_elapsed){
		return 0;
	}
	/**
	 * Calls p_OnTimer(t_id) after t_time seconds; setting a running timer again restarts it.
	 */
	public final int p_SetTimer2(int t_id,float t_time){
		for(int t_i=0;t_i<m_timerIds.p_Length();t_i=t_i+1){
			if(m_timerIds.p_Get8(t_i)[0]==t_id){
				m_timerTimes.p_Get8(t_i)[0]=t_time;
				return 0;
			}
		}
		m_timerIds.p_Push(new int[]{t_id});
		m_timerTimes.p_Push(new float[]{t_time});
		return 0;
	}
	public final int p_ClearTimers(){
		m_timerIds.p_Clear();
		m_timerTimes.p_Clear();
		return 0;
	}
	final int p_UpdateTimers(float t_elapsed){
		if(m_timerIds.p_IsEmpty()){
			return 0;
		}
		c_IntStack t_fired=null;
		int t_i=0;
		while(t_i<m_timerIds.p_Length()){
			float[] t_time=m_timerTimes.p_Get8(t_i);
			t_time[0]-=t_elapsed;
			if(t_time[0]<=.0f){
				if(t_fired==null){
					t_fired=(new c_IntStack()).m_IntStack_new2();
				}
				t_fired.p_Push11(m_timerIds.p_Get8(t_i)[0]);
				m_timerIds.p_Remove(t_i);
				m_timerTimes.p_Remove(t_i);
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
	public int p_OnTimer(int t_id){
		return 0;
	}
	/**
	 * Asks for the managed panel to be re-applied to the children after t_delay seconds (at once
	 * with t_now). With t_up the parent is asked as well.
	 */
	public final int p_SetNeedLayout(float t_delay,boolean t_now,boolean t_up){
		if(t_now){
			p_HandleLayout2();
		}else if(m_layoutDelay<.0f || t_delay<m_layoutDelay){
			m_layoutDelay=t_delay;
		}
		if(t_up && m_parent!=null && m_parent.m_managedPanel!=null && m_layedOut){
			m_parent.p_SetNeedLayout(t_delay,t_now,false);
		}
		return 0;
	}
	final int p_HandleLayout2(){
		if(m_managedPanel!=null && !m_destroyed){
			m_managedPanel.p_SetResizeRequired();
			m_managedPanel.p_Resize2();
			// Only the children are laid out again: the node keeps the size the code gave it
			// (a level-select group grows to show its levels).
			c_BaseNode[] t_managed=m_managedList.p_ToArray();
			for(int t_i=0;t_i<t_managed.length;t_i=t_i+1){
				c_BaseNode t_child=t_managed[t_i];
				if(!t_child.m_destroyed && t_child.m_managedPanel!=null){
					t_child.p_ApplyMPanel(t_child.m_managedPanel,.0f,.0f);
				}
			}
		}
		return 0;
	}
	/**
	 * True for nodes placed by their parent's panel layout.
	 */
	public final boolean p_IsLayedOut(){
		return m_layedOut;
	}
	public int p_HandleResize(){
		if(m_managedPanel!=null){
			p_ApplyMPanel(m_managedPanel,.0f,.0f);
		}
		p_OnResize();
		c_BaseNode[] t_children=m_children.p_ToArray();
		for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
			c_BaseNode t_child=t_children[t_i];
			if(!t_child.m_destroyed && !m_managedList.p_Contains(t_child)){
				t_child.p_HandleResize();
			}
		}
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
	public boolean p_Loaded(){
		return true;
	}
	/**
	 * True once this node and its whole subtree have loaded their assets.
	 */
	public final boolean p_AllLoaded(){
		if(!p_Loaded()){
			return false;
		}
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_BaseNode t_child=m_children.p_Get8(t_i);
			if(!t_child.m_destroyed && !t_child.p_AllLoaded()){
				return false;
			}
		}
		return true;
	}

	// ---- rendering ----

	public int p_OnRender(){
		return 0;
	}
	/**
	 * Draws this node alone with its matrix, color and alpha; the render chain calls this.
	 */
	public final int p_RenderSelf(float t_offsetX,float t_offsetY){
		float t_alpha=p_DrawAlpha();
		if(t_alpha<=.0f){
			return 0;
		}
		float[] t_m=m_renderNode.p_RenderMatrix();
		float[] t_draw=new float[6];
		System.arraycopy(t_m,0,t_draw,0,6);
		t_draw[4]+=t_offsetX;
		t_draw[5]+=t_offsetY;
		bb_graphics_wrappedmojo2.g_SetMatrix(t_draw);
		float[] t_rgb=p_TintVals();
		bb_graphics_wrappedmojo2.g_SetColor(t_rgb[0]*255.0f,t_rgb[1]*255.0f,t_rgb[2]*255.0f);
		bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha);
		bb_graphics_wrappedmojo2.g_SetBlend(m_additive?1:0);
		p_OnRender();
		return 0;
	}

	// ---- touch ----

	public final boolean p_Touchable(){
		return m_touchable;
	}
	/**
	 * The calls nest. A dialog or tutorial that lifts a node over itself makes it touchable and,
	 * as it closes, untouchable, which leaves the node as it was (the bonus-word icon and the hint
	 * buttons go on working); one that disables a node (the board under a tutorial) makes it
	 * untouchable, then touchable again.
	 */
	public int p_Touchable2(boolean t_value){
		m_touchLevel+=t_value?1:-1;
		boolean t_touchable=m_touchLevel>=0;
		if(m_touchable==t_touchable){
			return 0;
		}
		m_touchable=t_touchable;
		if(!t_touchable && m_touched){
			p_TouchCancel();
		}
		p_OnTouchable(t_touchable);
		return 0;
	}
	public int p_OnTouchable(boolean t_value){
		return 0;
	}
	public final boolean p_CanParseTouch(){
		return m_canParseTouch;
	}
	public final int p_CanParseTouch2(boolean t_value){
		m_canParseTouch=t_value;
		return 0;
	}
	/**
	 * The node stops taking touches itself; only its children can.
	 */
	public final int p_ChangeToChildTouchOnly(){
		m_childTouchOnly=true;
		return 0;
	}
	public final int p_ChangeToNotChildTouchOnly(){
		m_childTouchOnly=false;
		return 0;
	}
	public final boolean p_Touched(){
		return m_touched;
	}
	public final int p_Touched2(boolean t_value){
		m_touched=t_value;
		return 0;
	}
	public final int p_BroadcastEvents2(boolean t_value){
		m_broadcastEvents=t_value;
		return 0;
	}
	public final boolean p_BroadcastEvents(){
		return m_broadcastEvents;
	}
	public boolean p_TouchCheck(float t_x,float t_y){
		if(!m_touchable){
			return false;
		}
		return p_Inside(t_x,t_y,.0f,.0f,-99999.0f,-99999.0f);
	}
	/**
	 * Finds the node that takes a touch at the screen point: children front to back first, then
	 * this node if it parses touches. Hidden or untouchable nodes block nothing.
	 */
	public final c_BaseNode p_FindTouchNode(float t_x,float t_y){
		if(m_destroyed || !m_visible || !m_touchable){
			return null;
		}
		c_RenderNodeList t_list=m_renderNode.m_children;
		if(t_list!=null){
			c_EnNode t_node=t_list.m_renderNodes.p_LastNode();
			while(t_node!=null){
				c_BaseNode t_child=t_node.p_Value().m_node;
				t_node=t_node.p_PrevNode();
				if(t_child==null || t_child.m_parent!=this || t_child.m_globalZ>0){
					continue;
				}
				c_BaseNode t_found=t_child.p_FindTouchNode(t_x,t_y);
				if(t_found!=null){
					return t_found;
				}
			}
		}
		if(m_canParseTouch && !m_childTouchOnly && p_TouchCheck(t_x,t_y)){
			return this;
		}
		return null;
	}
	/**
	 * Collects the visible nodes of this subtree that have a global Z.
	 */
	public final int p_CollectGlobalZ(c_Stack12 t_out){
		if(m_destroyed || !m_visible){
			return 0;
		}
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_BaseNode t_child=m_children.p_Get8(t_i);
			if(t_child.m_globalZ>0 && t_child.m_visible && !t_child.m_destroyed){
				t_out.p_Push(t_child);
			}
			t_child.p_CollectGlobalZ(t_out);
		}
		return 0;
	}
	/**
	 * Touch hooks; the engine calls them on the node that took the touch. Broadcasting nodes also
	 * send event (305, unique id) with the pressed state and event 306 on release.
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
	public final int p_DoTouchDown(float t_x,float t_y){
		m_touched=true;
		if(m_broadcastEvents){
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(305,m_uniqueId),c_EventData.m_Create(true),c_EventData.m_Create2(m_tag),p_UserEventData());
		}
		p_OnTouchDown(t_x,t_y);
		return 0;
	}
	public final int p_DoTouchUp(float t_x,float t_y){
		m_touched=false;
		if(m_broadcastEvents){
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(305,m_uniqueId),c_EventData.m_Create(false),c_EventData.m_Create2(m_tag),p_UserEventData());
		}
		p_OnTouchUp(t_x,t_y);
		if(m_broadcastEvents && !m_destroyed){
			c_EventManager.m_CallEvent(306,c_EventData.m_Create2(m_uniqueId),c_EventData.m_Create2(m_tag),p_UserEventData());
		}
		return 0;
	}
	/**
	 * Ends a touch on this node without a release.
	 */
	public final int p_TouchCancel(){
		if(!m_touched && c_EngineApp.m_touchNode!=this){
			return 0;
		}
		m_touched=false;
		if(c_EngineApp.m_touchNode==this){
			c_EngineApp.m_touchNode=null;
		}
		if(m_broadcastEvents){
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(305,m_uniqueId),c_EventData.m_Create(false),c_EventData.m_Create2(m_tag),p_UserEventData());
		}
		p_OnTouchCancel();
		return 0;
	}
	/**
	 * Sends a node action (a button press) to the node's scene, tagged with the node's tag.
	 */
	public final int p_SendNodeAction(c_EventData t_data,c_EventData t_extra){
		if(m_scene!=null){
			m_scene.p_OnNodeAction(m_tag,t_data,t_extra);
		}
		return 0;
	}

	// ---- focus and deferred commands ----

	public static boolean m_SomeNodeHasFocus(){
		return m_focusNode!=null && !m_focusNode.m_destroyed;
	}
	public static int m_SetFocus(c_BaseNode t_node){
		if(m_focusNode!=null && m_focusNode!=t_node){
			m_ReleaseFocus(false);
		}
		m_focusNode=t_node;
		return 0;
	}
	public static c_BaseNode m_GetFocus(){
		return m_focusNode;
	}
	/**
	 * The focused node (a text input) loses focus; t_accept says whether its edit is kept.
	 */
	public static int m_ReleaseFocus(boolean t_accept){
		c_BaseNode t_node=m_focusNode;
		m_focusNode=null;
		if(t_node!=null && !t_node.m_destroyed){
			t_node.p_OnFocusLost(t_accept);
		}
		return 0;
	}
	public int p_OnFocusLost(boolean t_accept){
		return 0;
	}
	/**
	 * A key for the focused node; true when it used the key.
	 */
	public boolean p_OnKeyboardInput(String t_key){
		return false;
	}
	/**
	 * Queues a command for the node, run after the frame's updates: 1 show, 2 destroy, 3 hide.
	 */
	public static int m_AddCommand(int t_command,c_BaseNode t_node,Object t_data){
		m_commandIds.p_Push11(t_command);
		m_commandNodes.p_Push(t_node);
		m_commandData.p_Push(t_data);
		return 0;
	}
	public static int m_RunCommands(){
		while(!m_commandIds.p_IsEmpty()){
			int t_command=m_commandIds.p_Get8(0);
			m_commandIds.p_Remove(0);
			c_BaseNode t_node=m_commandNodes.p_Get8(0);
			m_commandNodes.p_Remove(0);
			m_commandData.p_Remove(0);
			if(t_node==null || t_node.m_destroyed){
				continue;
			}
			if(t_command==1){
				t_node.p_Visible(true);
			}else if(t_command==2){
				t_node.p_Destroy();
			}else if(t_command==3){
				t_node.p_Visible(false);
			}
		}
		return 0;
	}

	// ---- actions ----

	public final boolean p_HasActions(int t_type,boolean t_deep){
		return m_actions.p_HasActions(t_type,t_deep);
	}
	public final int p_RemoveAllActions(){
		m_actions.p_RemoveActions(0,false);
		return 0;
	}
	public final int p_RemoveActionTypes(int t_type,int t_unused,boolean t_deep){
		m_actions.p_RemoveActions(t_type,false);
		return 0;
	}
	public final int p_RemoveExactActionType(int t_type){
		m_actions.p_RemoveActions(t_type,true);
		return 0;
	}
	/**
	 * Starts the pending actions at once, so zero-time moves and sizes apply before the next frame.
	 */
	public final int p_ActionsReadyUp(boolean t_deep){
		m_actions.p_ReadyUp(t_deep);
		return 0;
	}
	/**
	 * Shows the node and fades its opacity up to 1; a hidden node (or t_fromZero) starts at 0. The
	 * fade shows the node again as it starts, over a fade-out queued before it.
	 */
	public final c_NodeAction p_FadeIn(float t_time,boolean t_fromZero){
		if(!m_visible || t_fromZero){
			m_opacity=.0f;
		}
		p_Visible(true);
		return c_FadeAction.m_CreateFadeAction2(this,1.0f,t_time,2|65536);
	}
	/**
	 * Fades the opacity to 0 and then hides the node, or destroys it with t_destroy. With t_keepShown
	 * the node stays visible at 0.
	 */
	public final c_NodeAction p_FadeOut(float t_time,boolean t_destroy,boolean t_keepShown,int t_flags){
		int t_f=t_flags;
		if((t_f&30)==0){
			t_f|=2;
		}
		if(t_destroy){
			t_f|=524288;
		}else if(!t_keepShown){
			t_f|=131072;
		}
		return c_FadeAction.m_CreateFadeAction2(this,.0f,t_time,t_f);
	}
	public final c_NodeAction p_ShrinkOut(float t_time,int t_flags){
		return c_ScaleAction.m_CreateScaleAction2(this,.0f,.0f,t_time,t_flags|65536|4);
	}
	public final c_NodeAction p_Bloop(float t_time,int t_flags){
		return c_BloopAction.m_CreateBloopAction2(this,t_time,t_flags);
	}
	public final c_NodeAction p_Pulse(float t_time,float t_scale,int t_flags){
		return c_PulseAction.m_CreatePulseAction2(this,1,t_scale,t_time,16777215,t_flags);
	}
	/**
	 * Two quick horizontal shakes of t_amount times the node's width, t_time seconds each.
	 */
	public final c_NodeAction p_Shake(float t_amount,float t_time,int t_flags){
		return c_ShakeAction.m_CreateShakeAction2(this,2,t_amount,.0f,t_time,t_flags);
	}
	public final c_NodeAction p_Spinner(float t_speed){
		return c_SpinnerAction.m_CreateSpinnerAction(this,t_speed,-1);
	}
	public final c_NodeAction p_Drop(float t_distance,float t_time){
		return c_DropOutAction.m_CreateDropOutAction2(this,t_distance,t_time,2);
	}
	public final c_NodeAction p_DoRescale(float t_scaleX,float t_scaleY,float t_time,int t_flags){
		return c_ScaleAction.m_CreateScaleAction2(this,t_scaleX,t_scaleY,t_time,t_flags);
	}
	public final c_NodeAction p_DoCurvedMove(float t_x,float t_y,float t_arc,float t_time,int t_flags){
		return c_CurvedMoveAction.m_CreateCurvedMoveAction2(this,t_x,t_y,t_arc,t_time,t_flags);
	}
	public final c_NodeAction p_DoResize(float t_width,float t_height,float t_time,int t_flags){
		return c_SizeAction.m_CreateSizeAction2(this,t_width,t_height,t_time,t_flags);
	}
	public final c_NodeAction p_EnterLeft(float t_time,int t_flags){
		return c_EnterAction.m_CreateEnterAction2(this,t_time,t_flags|65536);
	}
	public final c_NodeAction p_EnterRight(float t_time,int t_flags){
		return c_EnterAction.m_CreateEnterAction2(this,t_time,t_flags|131072);
	}
	public final c_NodeAction p_EnterTop(float t_time,int t_flags){
		return c_EnterAction.m_CreateEnterAction2(this,t_time,t_flags|262144);
	}
	public c_NodeAction p_EnterBottom(float t_time,int t_flags){
		return c_EnterAction.m_CreateEnterAction2(this,t_time,t_flags|524288);
	}
	public final c_NodeAction p_ExitLeft(float t_time,int t_flags){
		return c_ExitAction.m_CreateExitAction2(this,t_time,t_flags|65536);
	}
	public final c_NodeAction p_ExitRight(float t_time,int t_flags){
		return c_ExitAction.m_CreateExitAction2(this,t_time,t_flags|131072);
	}
	public final c_NodeAction p_ExitTop(float t_time,int t_flags){
		return c_ExitAction.m_CreateExitAction2(this,t_time,t_flags|262144);
	}
	public c_NodeAction p_ExitBottom(float t_time,int t_flags){
		return c_ExitAction.m_CreateExitAction2(this,t_time,t_flags|524288);
	}
}
