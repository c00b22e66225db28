package com.solvelix.wordflowers;

/**
 * A scrolling list (vertical, or horizontal when made so) of items built from the item panels
 * under the list's panel, each panel a template named by its tag. p_InsertMItems queues items by
 * template; p_Reload builds their nodes, asks the scene to fill each one
 * (c_Scene.p_ListSetupItem(item, index among its template's items, template tag, kept)) and lays
 * them out one after another. The player drags the list (unless it is non-moveable); it flings on
 * and slows down, stays within its content, and with forced alignment settles on a whole item.
 * The list position is a share of the scroll range (0 start, 1 end); the list offset is the same
 * in pixels.
 */
class c_ListNode extends c_ScrollNode{
	boolean m_horizontal=false;
	c_IntEnStack m_entries=(new c_IntEnStack()).m_IntEnStack_new3();
	c_Stack57 m_items=(new c_Stack57()).m_Stack_new();
	c_Stack57 m_templateNodes=(new c_Stack57()).m_Stack_new();
	float[] m_itemOffsets=new float[0];
	float[] m_itemSizes=new float[0];
	float m_listLength=.0f;
	float m_offset=.0f;
	float m_moveSpeed=.0f;
	boolean m_forceAlign=false;
	boolean m_allowReTouchThrough=false;
	float m_reTouchDelay=.0f;
	float m_reTouchTimer=.0f;
	boolean m_scrolling=false;
	float m_scrollTarget=.0f;
	float m_scrollFrom=.0f;
	float m_scrollTime=.0f;
	float m_scrollDuration=.0f;
	float m_touchStart=.0f;
	float m_touchOffset=.0f;
	float m_lastTouch=.0f;
	public final c_ListNode m_ListNode_new(int t_poolId){
		super.m_ScrollNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(15);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ListNode().m_ListNode_new(15);
	}
	public static c_ListNode m_CreateListNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,boolean t_horizontal){
		c_ListNode t_node=bb_std_lang.as(c_ListNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.m_horizontal=t_horizontal;
		t_node.p_SetAutoClip(true,true);
		return t_node;
	}
	// ---- templates and items ----
	public final int p_AddTemplateNode(c_ItemNode t_node){
		m_templateNodes.p_Push(t_node);
		return 0;
	}
	/**
	 * The nodes made for the templates when the list's panel was built are not items.
	 */
	final int p_DropTemplateNodes(){
		for(int t_i=0;t_i<m_templateNodes.p_Length();t_i=t_i+1){
			c_ItemNode t_node=m_templateNodes.p_Get8(t_i);
			if(!t_node.p_Destroyed() && t_node.p_Parent()==this){
				t_node.p_Destroy();
			}
		}
		m_templateNodes.p_Clear();
		return 0;
	}
	final c_Panel p_GetTemplate(int t_tag){
		c_Panel t_panel=p_ManagedPanel2();
		if(t_panel==null){
			return null;
		}
		for(int t_i=0;t_i<t_panel.p_ChildCount();t_i=t_i+1){
			c_Panel t_child=t_panel.p_GetChild(t_i);
			if(t_child.p_Type()==c_Panel.m_TYPE_ITEM && t_child.p_Tag()==t_tag){
				return t_child;
			}
		}
		return null;
	}
	/**
	 * Queues t_count items of template t_tag at t_position (-1 at the end). They are built by the
	 * next p_Reload.
	 */
	public final int p_InsertMItems(int t_tag,int t_count,int t_position){
		if(t_position<0 || t_position>m_entries.p_Length()){
			t_position=m_entries.p_Length();
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_entries.p_Insert2(t_position+t_i,t_tag);
		}
		return 0;
	}
	public final int p_ClearMItems(){
		m_entries.p_Clear();
		p_DestroyItems();
		m_listLength=.0f;
		m_itemOffsets=new float[0];
		m_itemSizes=new float[0];
		return 0;
	}
	final int p_DestroyItems(){
		for(int t_i=0;t_i<m_items.p_Length();t_i=t_i+1){
			c_ItemNode t_item=m_items.p_Get8(t_i);
			if(!t_item.p_Destroyed()){
				t_item.p_Destroy();
			}
		}
		m_items.p_Clear();
		return 0;
	}
	/**
	 * With t_keep the items already built stay as they are and the scene is told so (its last
	 * argument true); otherwise every item is built afresh.
	 */
	public final int p_Reload(boolean t_keep){
		p_DropTemplateNodes();
		if(!t_keep){
			p_DestroyItems();
		}
		c_Scene t_scene=p_Scene2();
		c_Stack57 t_items=(new c_Stack57()).m_Stack_new();
		c_IntEnMap5 t_counts=(new c_IntEnMap5()).m_IntEnMap_new();
		for(int t_i=0;t_i<m_entries.p_Length();t_i=t_i+1){
			int t_tag=m_entries.p_Get8(t_i);
			int t_index=t_counts.p_Get8(t_tag);
			t_counts.p_Set9(t_tag,t_index+1);
			c_ItemNode t_item=null;
			boolean t_kept=false;
			if(t_keep && t_i<m_items.p_Length()){
				c_ItemNode t_old=m_items.p_Get8(t_i);
				if(!t_old.p_Destroyed() && t_old.p_Tag()==t_tag){
					t_item=t_old;
					t_kept=true;
				}
			}
			if(t_item==null){
				c_Panel t_template=p_GetTemplate(t_tag);
				if(t_template==null){
					continue;
				}
				t_item=c_ItemNode.m_CreateListItem(this,t_template,t_i,t_index);
			}
			t_item.m_listIndex=t_items.p_Length();
			t_item.m_templateIndex=t_index;
			t_items.p_Push(t_item);
			if(t_scene!=null){
				t_scene.p_ListSetupItem(t_item,t_index,t_tag,t_kept);
			}
		}
		if(t_keep){
			for(int t_j=0;t_j<m_items.p_Length();t_j=t_j+1){
				c_ItemNode t_old=m_items.p_Get8(t_j);
				if(!t_items.p_Contains(t_old) && !t_old.p_Destroyed()){
					t_old.p_Destroy();
				}
			}
		}
		m_items=t_items;
		p_LayoutItems();
		return 0;
	}
	/**
	 * Asks the scene to fill every item again, as kept items.
	 */
	public final int p_Refresh(){
		c_Scene t_scene=p_Scene2();
		if(t_scene==null){
			return 0;
		}
		for(int t_i=0;t_i<m_items.p_Length();t_i=t_i+1){
			c_ItemNode t_item=m_items.p_Get8(t_i);
			t_scene.p_ListSetupItem(t_item,t_item.m_templateIndex,t_item.p_Tag(),true);
		}
		p_LayoutItems();
		return 0;
	}
	/**
	 * Items follow one another from the list's start, each as long as it is now.
	 */
	final int p_LayoutItems(){
		int t_count=m_items.p_Length();
		m_itemOffsets=new float[t_count];
		m_itemSizes=new float[t_count];
		float t_at=0.0f;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_ItemNode t_item=m_items.p_Get8(t_i);
			float t_size=m_horizontal?t_item.p_Width():t_item.p_Height();
			m_itemOffsets[t_i]=t_at;
			m_itemSizes[t_i]=t_size;
			t_at+=t_size;
		}
		m_listLength=t_at;
		if(m_offset>p_MaxOffset()){
			m_offset=p_MaxOffset();
		}
		p_PlaceItems();
		return 0;
	}
	final int p_PlaceItems(){
		for(int t_i=0;t_i<m_items.p_Length();t_i=t_i+1){
			c_ItemNode t_item=m_items.p_Get8(t_i);
			float t_at=m_itemOffsets[t_i]-m_offset;
			if(m_horizontal){
				t_item.p_SetPosition(t_at+t_item.p_AnchorX()*t_item.p_Width(),t_item.p_AnchorY()*t_item.p_Height());
			}else{
				t_item.p_SetPosition(t_item.p_AnchorX()*t_item.p_Width(),t_at+t_item.p_AnchorY()*t_item.p_Height());
			}
		}
		return 0;
	}
	public final c_BaseNode p_GetItem(int t_index){
		if(t_index<0 || t_index>=m_items.p_Length()){
			return null;
		}
		return m_items.p_Get8(t_index);
	}
	/**
	 * The t_index-th item made from template t_tag, or null.
	 */
	public final c_ItemNode p_GetMListItem(int t_tag,int t_index){
		for(int t_i=0;t_i<m_items.p_Length();t_i=t_i+1){
			c_ItemNode t_item=m_items.p_Get8(t_i);
			if(t_item.p_Tag()==t_tag && t_item.m_templateIndex==t_index){
				return t_item;
			}
		}
		return null;
	}
	public final float p_GetItemOffset(int t_index){
		if(t_index<0 || t_index>=m_itemOffsets.length){
			return .0f;
		}
		return m_itemOffsets[t_index];
	}
	public final float p_GetItemSize(int t_index){
		if(t_index<0 || t_index>=m_itemSizes.length){
			return .0f;
		}
		return m_itemSizes[t_index];
	}
	/**
	 * The length of all items together.
	 */
	public final float p_ListHeight(){
		return m_listLength;
	}
	/**
	 * The last item that can be seen now, at least in part (-1 with no items).
	 */
	public final int p_LastVisibleItem(){
		float t_end=m_offset+p_ViewSize();
		int t_last=-1;
		for(int t_i=0;t_i<m_itemOffsets.length;t_i=t_i+1){
			if(m_itemOffsets[t_i]<t_end){
				t_last=t_i;
			}
		}
		return t_last;
	}
	// ---- position ----
	final float p_ViewSize(){
		return m_horizontal?p_Width():p_Height();
	}
	final float p_MaxOffset(){
		float t_max=m_listLength-p_ViewSize();
		if(t_max<0.0f){
			return 0.0f;
		}
		return t_max;
	}
	final float p_Clamp(float t_offset){
		if(t_offset>p_MaxOffset()){
			t_offset=p_MaxOffset();
		}
		if(t_offset<0.0f){
			t_offset=0.0f;
		}
		return t_offset;
	}
	public final float p_ListOffset(){
		return m_offset;
	}
	public final int p_ListOffset2(float t_offset){
		m_scrolling=false;
		m_moveSpeed=.0f;
		m_offset=p_Clamp(t_offset);
		p_PlaceItems();
		return 0;
	}
	/**
	 * Puts the content at t_offset as given, also before the start or past the end (to centre a
	 * short list).
	 */
	public final int p_ContentOffset(float t_offset){
		m_scrolling=false;
		m_moveSpeed=.0f;
		m_offset=t_offset;
		p_PlaceItems();
		return 0;
	}
	public final float p_GetListPos(){
		float t_max=p_MaxOffset();
		if(t_max<=0.0f){
			return .0f;
		}
		return m_offset/t_max;
	}
	public final int p_SetListPos(float t_pos){
		return p_ListOffset2(t_pos*p_MaxOffset());
	}
	/**
	 * Brings item t_index to the share t_anchor of the list (0 its start, 0.5 its middle): the
	 * same share of the item lands there. With t_animate it scrolls there in t_time seconds.
	 */
	public final int p_ScrollToItem(int t_index,boolean t_animate,float t_anchor,float t_time){
		if(t_index<0 || t_index>=m_itemOffsets.length){
			return 0;
		}
		float t_target=p_Clamp(m_itemOffsets[t_index]+(m_itemSizes[t_index]-p_ViewSize())*t_anchor);
		if(t_animate){
			m_scrolling=true;
			m_scrollTarget=t_target;
			m_scrollFrom=m_offset;
			m_scrollTime=.0f;
			m_scrollDuration=t_time;
			m_moveSpeed=.0f;
		}else{
			p_ListOffset2(t_target);
		}
		return 0;
	}
	public final float p_MoveSpeed(){
		return m_moveSpeed;
	}
	@Override
	public final int p_NonMoveable(boolean t_nonMoveable){
		super.p_NonMoveable(t_nonMoveable);
		if(t_nonMoveable){
			m_touching=false;
			m_moveSpeed=.0f;
		}
		return 0;
	}
	public final int p_ForceAlignList(boolean t_align){
		m_forceAlign=t_align;
		return 0;
	}
	/**
	 * With it, a touch on a list still gliding reaches the items again once the glide has gone on
	 * for t_delay seconds; without it such a touch only stops the list.
	 */
	public final int p_AllowReTouchThrough(boolean t_allow,float t_delay){
		m_allowReTouchThrough=t_allow;
		m_reTouchDelay=t_delay;
		return 0;
	}
	/**
	 * True while a touch on the list has become a drag; its items then ignore the release.
	 */
	public final boolean p_Dragged(){
		return m_dragged;
	}
	final int p_NearestItem(){
		int t_best=0;
		float t_bestDist=-1.0f;
		for(int t_i=0;t_i<m_itemOffsets.length;t_i=t_i+1){
			float t_dist=Math.abs(m_itemOffsets[t_i]-m_offset);
			if(t_bestDist<0.0f || t_dist<t_bestDist){
				t_bestDist=t_dist;
				t_best=t_i;
			}
		}
		return t_best;
	}
	/**
	 * The touch went to an item of this list, or to the bare scene the list is in (not to a
	 * scene or node in front of it).
	 */
	final boolean p_TouchIsMine(){
		if(p_OwnsTouchNode()){
			return true;
		}
		c_Scene t_scene=p_Scene2();
		return t_scene!=null && c_EngineApp.m_touchNode!=null && c_EngineApp.m_touchNode==t_scene.p_SceneNode();
	}
	// ---- per frame ----
	/**
	 * The list scrolls its items itself, not a content node.
	 */
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(!m_templateNodes.p_IsEmpty()){
			p_DropTemplateNodes();
		}
		p_UpdateTouch(t_elapsed);
		if(!m_touching){
			if(m_scrolling){
				m_scrollTime+=t_elapsed;
				float t_at=m_scrollDuration>0.0f?Math.min(1.0f,m_scrollTime/m_scrollDuration):1.0f;
				float t_last=m_offset;
				// Eases out, settling on the item.
				m_offset=m_scrollFrom+(m_scrollTarget-m_scrollFrom)*(1.0f-(1.0f-t_at)*(1.0f-t_at));
				m_moveSpeed=.0f;
				if(t_at>=1.0f){
					m_scrolling=false;
				}else if(t_elapsed>0.0f){
					m_moveSpeed=(m_offset-t_last)/t_elapsed;
				}
				p_PlaceItems();
			}else if(m_moveSpeed!=0.0f){
				if(m_reTouchTimer>0.0f){
					m_reTouchTimer-=t_elapsed;
				}
				m_offset+=m_moveSpeed*t_elapsed;
				m_moveSpeed*=Math.max(0.0f,1.0f-t_elapsed*3.0f);
				if(m_offset<0.0f || m_offset>p_MaxOffset()){
					m_offset=p_Clamp(m_offset);
					m_moveSpeed=.0f;
				}
				if(Math.abs(m_moveSpeed)<20.0f){
					m_moveSpeed=.0f;
					if(m_forceAlign){
						p_ScrollToItem(p_NearestItem(),true,0.0f,0.25f);
					}
				}
				p_PlaceItems();
			}
		}
		// Each frame the scene is asked again about its items, as kept ones: scenes ignore that
		// call, except one filling an item late (the dictionary, once its definitions arrive).
		c_Scene t_scene=p_Scene2();
		if(t_scene!=null){
			for(int t_i=0;t_i<m_items.p_Length();t_i=t_i+1){
				c_ItemNode t_item=m_items.p_Get8(t_i);
				if(!t_item.p_Destroyed()){
					t_scene.p_ListSetupItem(t_item,t_item.m_templateIndex,t_item.p_Tag(),true);
				}
			}
		}
		return 0;
	}
	/**
	 * Follows the engine's touch over the list: a touch that moves more than 10 pixels along the
	 * list becomes a drag and takes the touch from the item under it.
	 */
	final int p_UpdateTouch(float t_elapsed){
		boolean t_down=bb_input.g_TouchDown(0)!=0;
		float t_x=c_EngineApp.m_GetTouchX(0);
		float t_y=c_EngineApp.m_GetTouchY(0);
		float t_scale=m_horizontal?p_AbsoluteScaleX():p_AbsoluteScaleY();
		if(t_scale==0.0f){
			t_scale=1.0f;
		}
		float t_at=(m_horizontal?t_x:t_y)/t_scale;
		if(!m_touching){
			if(t_down && !m_nonMoveable && p_Touchable() && p_VisibleInTree() && bb_input.g_TouchHit(0)!=0 && p_Inside(t_x,t_y,0.0f,0.0f,-99999.0f,-99999.0f) && p_TouchIsMine()){
				m_touching=true;
				m_dragged=false;
				m_scrolling=false;
				m_touchStart=t_at;
				m_lastTouch=t_at;
				m_touchOffset=m_offset;
				// A touch on a gliding list stops it, and does not reach the items unless allowed.
				if(Math.abs(m_moveSpeed)>100.0f && !(m_allowReTouchThrough && m_reTouchTimer<=0.0f)){
					m_dragged=true;
					if(p_OwnsTouchNode()){
						c_EngineApp.m_touchNode.p_TouchCancel();
					}
				}
				m_moveSpeed=.0f;
			}
			return 0;
		}
		if(!t_down){
			m_touching=false;
			if(m_dragged){
				m_reTouchTimer=m_reTouchDelay;
				if(m_moveSpeed==0.0f && m_forceAlign){
					p_ScrollToItem(p_NearestItem(),true,0.0f,0.25f);
				}
			}
			m_dragged=false;
			return 0;
		}
		if(!m_dragged && Math.abs(t_at-m_touchStart)>10.0f){
			m_dragged=true;
			if(p_OwnsTouchNode()){
				c_EngineApp.m_touchNode.p_TouchCancel();
			}
		}
		if(m_dragged){
			float t_new=p_Clamp(m_touchOffset-(t_at-m_touchStart));
			if(t_elapsed>0.0f){
				m_moveSpeed=-(t_at-m_lastTouch)/t_elapsed;
			}
			m_offset=t_new;
			p_PlaceItems();
		}
		m_lastTouch=t_at;
		return 0;
	}
	@Override
	public final int p_OnResize(){
		p_LayoutItems();
		return 0;
	}
	@Override
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		super.p_ApplyMPanel(t_panel,t_duration,t_scale);
		p_LayoutItems();
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		super.p_OnDestroy();
		m_entries.p_Clear();
		m_items.p_Clear();
		m_templateNodes.p_Clear();
		m_itemOffsets=new float[0];
		m_itemSizes=new float[0];
		m_horizontal=false;
		m_listLength=.0f;
		m_offset=.0f;
		m_moveSpeed=.0f;
		m_forceAlign=false;
		m_allowReTouchThrough=false;
		m_reTouchDelay=.0f;
		m_reTouchTimer=.0f;
		m_scrolling=false;
		m_scrollTarget=.0f;
		m_touching=false;
		m_dragged=false;
		return 0;
	}
}
