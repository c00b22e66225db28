/*
 * Pooled node action that pulses a node's scale. p_OnStart records the base scale, p_OnUpdate2
 * multiplies it by a cosine wave each frame, and finishing or p_CleanUp restores it. Instances
 * come from pool 109, and p_OnDestroy clears the tuning fields.
 */
package com.solvelix.wordflowers;

/**
 * Makes a node throb: its scale swells to t_scale times its size and back every 2 * t_time
 * seconds, for t_length seconds (for ever when t_length is 0 or less), then returns to its scale.
 */
class c_ThrobAction extends c_NodeAction{
	float m_scale=1.0f;
	float m_time=.0f;
	float m_length=.0f;
	float m_elapsed=.0f;
	float m_baseScaleX=1.0f;
	float m_baseScaleY=1.0f;
	public static c_ThrobAction m_CreateThrobAction2(c_BaseNode t_node,float t_scale,float t_time,float t_length,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_ThrobAction t_action=bb_std_lang.as(c_ThrobAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_scale,t_time,t_length,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(109);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ThrobAction().m_ThrobAction_new(109);
	}
	public final c_ThrobAction m_ThrobAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_scale,float t_time,float t_length,int t_flags){
		p_Init4(t_parent,8,t_flags,0);
		if(p_Done()){
			return 0;
		}
		m_scale=t_scale;
		m_time=t_time;
		m_length=t_length;
		return 0;
	}
	public final int p_OnStart(){
		m_baseScaleX=p_Node().p_ScaleX();
		m_baseScaleY=p_Node().p_ScaleY();
		m_elapsed=.0f;
		// A zero or negative half-period would divide by zero in p_OnUpdate2, so the action
		// finishes at once.
		if(m_time<=.0f){
			p_Done2(true);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_elapsed+=t_elapsed;
		if(m_length>.0f && m_elapsed>=m_length){
			p_Node().p_SetScale(m_baseScaleX,m_baseScaleY);
			p_Done2(true);
			return 0;
		}
		// The wave goes from 0 to 1 over m_time seconds and back by 2*m_time. With m_time 0.5 and
		// m_scale 1.2, elapsed 0.5 gives (1-cos π)/2 = 1, so s = 1.2; elapsed 1.0 returns s to 1.
		float t_wave=(1.0f-(float)Math.cos((double)(m_elapsed/m_time)*Math.PI))*0.5f;
		float t_s=1.0f+(m_scale-1.0f)*t_wave;
		p_Node().p_SetScale(m_baseScaleX*t_s,m_baseScaleY*t_s);
		return 0;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(m_started){
			p_Node().p_SetScale(m_baseScaleX,m_baseScaleY);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_scale=1.0f;
		m_time=.0f;
		m_length=.0f;
		m_elapsed=.0f;
		return 0;
	}
}
