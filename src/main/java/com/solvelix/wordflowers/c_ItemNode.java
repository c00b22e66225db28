package com.solvelix.wordflowers;

/**
 * One item of a list, built from one of the list's item panels (its template, by tag). A tap on
 * it that is not a drag of the list sends the node action (the template tag) with the item's
 * index among the items of its template, and its user data.
 */
class c_ItemNode extends c_BaseNode{
	c_ListNode m_list=null;
	int m_listIndex=-1;
	int m_templateIndex=-1;
	public final c_ItemNode m_ItemNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(13);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ItemNode().m_ItemNode_new(13);
	}
	/**
	 * An item panel met while building a list's nodes is a template: the list keeps its panel
	 * and drops the node later.
	 */
	public static c_ItemNode m_CreateItemNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel){
		c_ItemNode t_node=bb_std_lang.as(c_ItemNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.p_CanParseTouch2(true);
		c_ListNode t_list=bb_std_lang.as(c_ListNode.class,t_parent);
		if(t_list!=null){
			t_list.p_AddTemplateNode(t_node);
		}
		return t_node;
	}
	/**
	 * An item of t_list from its template panel, with that panel's children.
	 */
	public static c_ItemNode m_CreateListItem(c_ListNode t_list,c_Panel t_template,int t_listIndex,int t_templateIndex){
		c_ItemNode t_node=bb_std_lang.as(c_ItemNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_list,t_template.p_Tag(),t_template,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.p_CanParseTouch2(true);
		t_node.m_list=t_list;
		t_node.m_listIndex=t_listIndex;
		t_node.m_templateIndex=t_templateIndex;
		t_node.p_SetupMNode(t_template,t_list,t_list.p_Scene2());
		return t_node;
	}
	/**
	 * The item's place in the whole list (0 first).
	 */
	public final int p_ListIndex(){
		return m_listIndex;
	}
	public final int p_TemplateIndex(){
		return m_templateIndex;
	}
	public final c_ListNode p_List(){
		return m_list;
	}
	/**
	 * An item takes a touch only over what it shows, its visible children, so a button under the
	 * bare part of a row (a dialog's X beside a header's title) still gets the tap.
	 */
	@Override
	public final boolean p_TouchCheck(float t_x,float t_y){
		if(!super.p_TouchCheck(t_x,t_y)){
			return false;
		}
		for(int t_i=0;t_i<p_ChildCount();t_i=t_i+1){
			c_BaseNode t_child=p_GetChild(t_i);
			if(t_child.p_Visible2() && t_child.p_Inside(t_x,t_y,0.0f,0.0f,-99999.0f,-99999.0f)){
				return true;
			}
		}
		return false;
	}
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		if(m_list!=null && (m_list.p_Dragged() || !m_list.p_Touchable())){
			return 0;
		}
		if(p_Inside(t_x,t_y,0.0f,0.0f,-99999.0f,-99999.0f)){
			p_SendNodeAction(c_EventData.m_Create2(m_templateIndex),p_UserEventData());
		}
		return 0;
	}
	/**
	 * Keeps the place the list gave it when the list's panel is laid out again.
	 */
	@Override
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		if(m_list!=null){
			float t_x=p_X();
			float t_y=p_Y();
			super.p_ApplyMPanel(t_panel,0.0f,t_scale);
			p_SetPosition(t_x,t_y);
			return 0;
		}
		return super.p_ApplyMPanel(t_panel,t_duration,t_scale);
	}
	@Override
	public final int p_OnDestroy(){
		m_list=null;
		m_listIndex=-1;
		m_templateIndex=-1;
		return 0;
	}
}
