/*
 * Factory methods take an instance from a shared pool and attach it to a parent action or a node's
 * action list. p_OnStart records the node's scale, shows the node and sets its scale to zero.
 * p_OnUpdate2 then adds up elapsed time and applies the eased factor until the duration runs out.
 * Finishing restores the recorded scale, and p_OnDestroy resets the fields before the instance is
 * reused.
 */
package com.solvelix.wordflowers;

/**
 * Pops a node in: it shows the node and scales it from 0 past its size and back (an overshoot
 * ease), ending at the scale it had.
 */
class c_BloopAction extends c_NodeAction{
	float m_time=.0f;
	float m_elapsed=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	public static c_BloopAction m_CreateBloopAction(c_NodeAction t_parent,float t_time,int t_flags){
		if(t_parent==null){
			return null;
		}
		// A pooled instance is reused when one exists, and the cast relies on pool 105 being
		// filled with this class.
		c_BloopAction t_action=bb_std_lang.as(c_BloopAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parent,t_time,t_flags);
		return t_action;
	}
	public static c_BloopAction m_CreateBloopAction2(c_BaseNode t_node,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_BloopAction t_action=bb_std_lang.as(c_BloopAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(105);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_BloopAction().m_BloopAction_new(105);
	}
	public final c_BloopAction m_BloopAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_time,int t_flags){
		p_Init4(t_parent,8,t_flags,0);
		// If the action is already done after p_Init4, m_time stays unset.
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		c_BaseNode t_node=p_Node();
		m_scaleX=t_node.p_ScaleX();
		m_scaleY=t_node.p_ScaleY();
		// A node shrunk to nothing pops to full size.
		if(m_scaleX==.0f && m_scaleY==.0f){
			m_scaleX=1.0f;
			m_scaleY=1.0f;
		}
		t_node.p_Visible(true);
		// A zero or negative duration jumps straight to the final scale, which also keeps
		// p_OnUpdate2 from dividing by zero.
		if(m_time<=.0f){
			t_node.p_SetScale(m_scaleX,m_scaleY);
			p_Done2(true);
			return 0;
		}
		m_elapsed=.0f;
		t_node.p_SetScale(.0f,.0f);
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_elapsed+=t_elapsed;
		// Finishing sets the exact recorded scale.
		if(m_elapsed>=m_time){
			p_Node().p_SetScale(m_scaleX,m_scaleY);
			p_Done2(true);
			return 0;
		}
		// Back-out ease: rises to about 1.1 and settles at 1.
		float t_t=m_elapsed/m_time-1.0f;
		float t_s=1.0f+2.70158f*t_t*t_t*t_t+1.70158f*t_t*t_t;
		p_Node().p_SetScale(m_scaleX*t_s,m_scaleY*t_s);
		return 0;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// Only a started action has changed the scale, so only then is it restored.
		if(m_started){
			p_Node().p_SetScale(m_scaleX,m_scaleY);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=.0f;
		m_elapsed=.0f;
		m_scaleX=1.0f;
		m_scaleY=1.0f;
		return 0;
	}
}
