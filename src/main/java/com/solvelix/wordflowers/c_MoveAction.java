/*
 * Pooled node action (pool 103, type bit 512) that slides its node from where it stands when it
 * starts to (m_x, m_y) over m_time seconds, eased through p_CalcProgress; as a replacing action,
 * it cuts short running move siblings when it starts.
 */
package com.solvelix.wordflowers;

/**
 * Moves a node's position to a target over a time.
 */
class c_MoveAction extends c_NodeAction{
	float m_x=.0f;
	float m_y=.0f;
	float m_time=.0f;
	float m_timeRemaining=.0f;
	/**
	 * The start position's offset from the target. It is read in p_OnStart rather than at
	 * creation, so a delayed move starts from wherever the node is by then.
	 */
	float m_dx=.0f;
	float m_dy=.0f;
	public static c_MoveAction m_CreateMoveAction(c_NodeAction t_parent,float t_x,float t_y,float t_time,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_MoveAction t_action=bb_std_lang.as(c_MoveAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parent,t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public static c_MoveAction m_CreateMoveAction2(c_BaseNode t_node,float t_x,float t_y,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_MoveAction t_action=bb_std_lang.as(c_MoveAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(103);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_MoveAction().m_MoveAction_new(103);
	}
	public final c_MoveAction m_MoveAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_x,float t_y,float t_time,int t_flags){
		p_Init4(t_parent,512,t_flags,1);
		// Init4 has marked the action done because it has no live parent, so it is left
		// unconfigured.
		if(p_Done()){
			return 0;
		}
		m_x=t_x;
		m_y=t_y;
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		// A zero or negative time snaps the node to the target on start.
		if(m_time<=.0f){
			p_Node().p_SetPosition(m_x,m_y);
			p_Done2(true);
			return 0;
		}
		m_dx=p_Node().p_X()-m_x;
		m_dy=p_Node().p_Y()-m_y;
		m_timeRemaining=m_time;
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_timeRemaining-=t_elapsed;
		if(m_timeRemaining<=.0f){
			p_Node().p_SetPosition(m_x,m_y);
			p_Done2(true);
			return 0;
		}
		// Progress falls from 1 to 0. Example, linear, start x 100, target 0, time 1: after 0.25 s
		// p is 0.75, so x is 75.
		float t_p=p_CalcProgress(m_timeRemaining/m_time);
		p_Node().p_SetPosition(m_x+m_dx*t_p,m_y+m_dy*t_p);
		return 0;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// With flag 1, a move that is cut short snaps to its target; without it, the node stays
		// where it stopped.
		if(p_HasFlagSet(1)){
			p_Node().p_SetPosition(m_x,m_y);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=.0f;
		m_timeRemaining=.0f;
		m_dx=.0f;
		m_dy=.0f;
		return 0;
	}
}
