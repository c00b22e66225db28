/*
 * Makes a node whose size, and optionally its position, follows a c_Panel, and carries that panel
 * down to its managed components. Nodes come from object pool 35 through m_CreatePrefabNode.
 * p_Destroy clears the panel state so that a reused node starts empty.
 */
package com.solvelix.wordflowers;

class c_PrefabNode extends c_BaseNode{
	boolean m_usePanelPosition=false;
	c_Panel m_panel=null;
	public final c_PrefabNode m_PrefabNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_targetScale){
		// A null panel is ignored, so p_HandleResize does nothing before any panel has been set.
		if(t_panel==null){
			return 0;
		}
		boolean t_newPanel=false;
		// When the panel changes, each component's panel is looked up again by id inside the new
		// panel. For example, a component on panel id 15 moves to t_panel's own panel 15.
		if(this.m_panel!=t_panel){
			t_newPanel=true;
			this.m_panel=t_panel;
		}
		c_SizeAction.m_CreateSizeAction2(this,t_panel.p_Width(),t_panel.p_Height(),t_duration,3);
		if(this.m_usePanelPosition){
			c_MoveAction.m_CreateMoveAction2(this,t_panel.p_X(),t_panel.p_Y(),t_duration,3);
		}
		p_ActionsReadyUp(false);
		if(p_ManagedComponents()!=null){
			c_NodeEnumerator4 t_=p_ManagedComponents().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_BaseNode t_mComp=t_.p_NextObject().p_Value();
				c_Panel t_mPanel=t_mComp.p_ManagedPanel2();
				if(t_mPanel!=null){
					if(t_newPanel){
						t_mPanel=t_panel.p_GetPanel(t_mPanel.p_PanelId(),false);
					}
					t_mComp.p_ApplyMPanel(t_mPanel,t_duration,0.0f);
				}else{
					c_SizeAction.m_CreateSizeAction2(t_mComp,t_panel.p_Width(),t_panel.p_Height(),t_duration,3);
					c_MoveAction.m_CreateMoveAction2(t_mComp,t_panel.p_X(),t_panel.p_Y(),t_duration,3);
					t_mComp.p_ActionsReadyUp(false);
				}
			}
		}
		p_HandleLayout(0.25f);
		return 0;
	}
	public final int p_Destroy(){
		// If p_SafeToDestroy returns false, the node and its fields are left as they are.
		if(!p_SafeToDestroy(true)){
			return 0;
		}
		// Because a laid-out node takes part in its parent's layout, the parent is asked to lay
		// out again without it.
		if(p_IsLayedOut() && p_Parent()!=null){
			p_Parent().p_SetNeedLayout(0.25f,false,true);
		}
		super.p_Destroy();
		this.m_panel=null;
		this.m_usePanelPosition=false;
		return 0;
	}
	public final int p_HandleLayout(float t_delay){
		p_SetNeedLayout(t_delay,false,true);
		if(p_IsLayedOut()){
			if(p_Parent()!=null){
				p_Parent().p_SetNeedLayout(t_delay,false,true);
			}
		}
		return 0;
	}
	public final int p_HandleResize(){
		p_ApplyMPanel(this.m_panel,0.0f,0.0f);
		super.p_HandleResize();
		return 0;
	}
	public final c_Panel p_LayoutPanel(){
		return this.m_panel;
	}
	public final int p_OnCreatePrefabNode(c_BaseNode t_parent,int t_tag,c_Panel t_panel,c_Scene t_scene){
		super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		this.m_panel=t_panel;
		p_Scene(t_scene);
		if(t_panel!=null){
			t_panel.p_AutoGenMNodes(this,t_scene);
			p_ApplyPanelMods(t_panel);
			p_Color2(t_panel.p_GetMod2(6,16777215));
			p_HandleLayout(0.25f);
		}
		return 0;
	}
	public final c_Panel p_PrefabPanel(){
		return this.m_panel;
	}
	public final int p_PrefabPanel2(c_Panel t_value){
		p_ApplyMPanel(t_value,0.0f,0.0f);
		return 0;
	}
	public final boolean p_UsePanelPosition(){
		return this.m_usePanelPosition;
	}
	public final int p_UsePanelPosition2(boolean t_value){
		this.m_usePanelPosition=t_value;
		if(this.m_usePanelPosition){
			// m_panel must already be set before this is turned on. The move has zero duration, so
			// the node snaps to the panel's position.
			c_MoveAction.m_CreateMoveAction2(this,this.m_panel.p_X(),this.m_panel.p_Y(),0.0f,1);
			p_ActionsReadyUp(false);
		}
		return 0;
	}
	public static c_PrefabNode m_CreatePrefabNode(c_BaseNode t_parent,int t_tag,c_Panel t_panel,c_Scene t_scene){
		// The pool id 35 here matches the one given to new nodes, so destroyed nodes come back
		// through this stack.
		c_PrefabNode t_node=bb_std_lang.as(c_PrefabNode.class,c_PrefabNode.m_GetFromPool());
		t_node.p_OnCreatePrefabNode(t_parent,t_tag,t_panel,t_scene);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_stack=c_ObjectPool.m_GetPool(35);
		if(t_stack.p_Length()>0){
			return t_stack.p_Pop();
		}else{
			return new c_PrefabNode().m_PrefabNode_new(35);
		}
	}
}
