/*
 * Drops a node downward while fading it out, as a pooled node action. The distance is a fraction
 * of the device height. At start it creates a move child and a fade child that both take the
 * stored time. Each frame it checks for remaining child actions and marks itself done once none
 * are left. Instances come from pool 129, which is also the action type, so they are recycled
 * instead of allocated each time.
 */
package com.solvelix.wordflowers;

class c_DropOutAction extends c_NodeAction{
	float m_time=.0f;
	float m_distance=.0f;
	
	public c_DropOutAction(){
	}
	public static c_DropOutAction m_CreateDropOutAction(c_NodeAction t_action,float t_distance,float t_time,int t_id){
		// Both factories return null for a null parent action, or for a missing or destroyed node,
		// so callers must check the result.
		if(t_action==null){
			return null;
		}
		c_DropOutAction t_newAction=bb_std_lang.as(c_DropOutAction.class,m_GetFromPool());
		t_newAction.p_OnNewAction2(t_action,t_distance,t_time,t_id);
		return t_newAction;
	}
	public static c_DropOutAction m_CreateDropOutAction2(c_BaseNode t_node,float t_distance,float t_time,int t_id){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_DropOutAction t_newAction=bb_std_lang.as(c_DropOutAction.class,m_GetFromPool());
		t_newAction.p_OnNewAction2(t_node.p_Actions(),t_distance,t_time,t_id);
		return t_newAction;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(129);
		// A recycled instance is reused when the pool has one; otherwise a new one is created with
		// the pool's type.
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_DropOutAction()).m_DropOutAction_new(129);
	}
	public final c_DropOutAction m_DropOutAction_new(int t_type){
		super.m_NodeAction_new(t_type);
		return this;
	}
	public final int p_OnNewAction2(c_NodeAction t_action,float t_distance,float t_time,int t_id){
		p_Init4(t_action,528,t_id,1);
		// If initialisation already marked the action done, the time and distance are not stored.
		if(p_Done()){
			return 0;
		}
		this.m_time=t_time;
		this.m_distance=t_distance;
		return 0;
	}
	public final int p_OnStart(){
		c_BaseNode t_node=p_Node();
		c_Panel t_panel=t_node.p_ManagedPanel2();
		// With a device height of 960 and a distance of 0.5, the target lies 480 units below the
		// start.
		float t_dy=bb_app.g_DeviceHeight()*m_distance;
		float t_x=0.0f;
		float t_y=0.0f;
		// A managed panel's position takes priority over the node's own position.
		if(t_panel!=null){
			t_x=t_panel.p_X();
			t_y=t_panel.p_Y()+t_dy;
		}else{
			t_x=t_node.p_X();
			t_y=t_node.p_Y()+t_dy;
		}
		// Passing this as parent makes the move and fade children of this action, which
		// p_OnUpdate2 relies on.
		c_MoveAction.m_CreateMoveAction(this,t_x,t_y,m_time,p_Flags());
		c_FadeAction.m_CreateFadeAction(this,0.0f,m_time,p_Flags());
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		// The action finishes only after both child actions have ended.
		if(!p_HasActions(0,true)){
			p_Done2(true);
			return 0;
		}
		return 0;
	}
}
