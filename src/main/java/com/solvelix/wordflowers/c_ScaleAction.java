/*
 * Animates a node's scale from its value at start to a target over a set time, as a pooled action.
 * OnStart records the start-minus-target difference, and each OnUpdate2 eases from it toward the
 * target. On finishing, the action sets the exact target, may hide the node, fires a UI event and
 * marks itself done.
 */
package com.solvelix.wordflowers;

class c_ScaleAction extends c_NodeAction{
	/**
	 * Returns null without a parent action.
	 */
	public final static c_ScaleAction m_CreateScaleAction(c_NodeAction t_parent,float t_x,float t_y,float t_time,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_ScaleAction t_action=bb_std_lang.as(c_ScaleAction.class,c_ScaleAction.m_GetFromPool());
		t_action.p_OnNewAction(t_parent,t_x,t_y,t_time,t_flags);
		return t_action;
	}
	/**
	 * Returns null for a missing or destroyed node; otherwise the action joins that node's own
	 * action list.
	 */
	public final static c_ScaleAction m_CreateScaleAction2(c_BaseNode t_targetNode,float t_x,float t_y,float t_time,int t_flags){
		if(t_targetNode==null || t_targetNode.p_Destroyed()){
			return null;
		}
		c_ScaleAction t_action=bb_std_lang.as(c_ScaleAction.class,c_ScaleAction.m_GetFromPool());
		t_action.p_OnNewAction(t_targetNode.p_Actions(),t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public final static Object m_GetFromPool(){
		c_Stack8 t_stack=c_ObjectPool.m_GetPool(104);
		if(t_stack.p_Length()>0){
			return t_stack.p_Pop();
		}
		return new c_ScaleAction().m_ScaleAction_new(104);
	}
	float m_time=.0f;
	float m_x=.0f;
	float m_y=.0f;
	float m_timeRemaining=.0f;
	float m_vx=.0f;
	float m_vy=.0f;
	public final c_ScaleAction m_ScaleAction_new(int t_state){
		super.m_NodeAction_new(t_state);
		return this;
	}
	/**
	 * An action that ends before completing, with flag 1 set, jumps to its final scale, and hides
	 * the node if flag 65536 is also set.
	 */
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)){
			p_Node().p_SetScale(m_x,m_y);
			if(p_HasFlagSet(65536)){
				p_Node().p_Visible(false);
			}
		}
		return 0;
	}
	public final boolean p_Done(){
		return super.p_Done();
	}
	/**
	 * With flag 131072 set, finishing also queues command 3 for the node.
	 */
	public final int p_Done2(boolean t_val){
		super.p_Done2(t_val);
		if(p_HasFlagSet(131072)){
			c_BaseNode.m_AddCommand(3,p_Node(),null);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_timeRemaining=0.0f;
		m_vx=0.0f;
		m_vy=0.0f;
		return 0;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_x,float t_y,float t_time,int t_flags){
		super.p_Init4(t_parent,8,t_flags,0);
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		m_x=t_x;
		m_y=t_y;
		return 0;
	}
	/**
	 * A non-positive time applies the target at once, with no interpolation.
	 */
	public final int p_OnStart(){
		if(m_time<=.0f){
			p_Node().p_SetScale(m_x,m_y);
			p_Done2(true);
		}else{
			m_vx=p_Node().p_ScaleX()-m_x;
			m_vy=p_Node().p_ScaleY()-m_y;
			m_timeRemaining=m_time;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_timeRemaining-=t_elapsed;
		if(m_timeRemaining<=.0f){
			p_Node().p_SetScale(m_x,m_y);
			if(p_HasFlagSet(65536)){
				p_Node().p_Visible(false);
			}
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(205,p_Node().p_UniqueId()),null,null,null);
			p_Done2(true);
		}else{
			// The value is target + difference * progress; with start 2, target 1 and half the
			// time left, a progress of 0.5 gives 1.5.
			float t_prog=p_CalcProgress(m_timeRemaining/m_time);
			p_Node().p_SetScale(m_x+m_vx*t_prog,m_y+m_vy*t_prog);
		}
		return 0;
	}
}
