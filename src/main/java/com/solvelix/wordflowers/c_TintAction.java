/*
 * Animates a node's tint, or its color when flag 65536 is set, from its current value to a target
 * over a set time, and is recycled through object pool 106. A creator takes a pooled instance and
 * binds it with p_OnNewAction5. p_OnStart captures the values, p_OnUpdate2 blends each frame and
 * snaps to the target at the end, and p_CleanUp can snap early. p_OnDestroy zeroes every field so
 * a reused instance starts clean.
 */
package com.solvelix.wordflowers;

class c_TintAction extends c_NodeAction{
	int m_tint=0;
	float m_time=.0f;
	float m_timeRemaining=.0f;
	float m_r=.0f;
	float m_g=.0f;
	float m_b=.0f;
	float m_vr=.0f;
	float m_vg=.0f;
	float m_vb=.0f;
	public static c_TintAction m_CreateTintAction(c_NodeAction t_action,int t_color,float t_time,int t_flags){
		if(t_action==null){
			return null;
		}
		c_TintAction t_tintAction=bb_std_lang.as(c_TintAction.class,m_GetFromPool());
		t_tintAction.p_OnNewAction5(t_action,t_color,t_time,t_flags);
		return t_tintAction;
	}
	public static c_TintAction m_CreateTintAction2(c_BaseNode t_node,int t_color,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_TintAction t_tintAction=bb_std_lang.as(c_TintAction.class,m_GetFromPool());
		t_tintAction.p_OnNewAction5(t_node.p_Actions(),t_color,t_time,t_flags);
		return t_tintAction;
	}
	/**
	 * Reuses a pooled instance when one exists; otherwise it builds a new one tagged with pool
	 * 106.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(106);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_TintAction().m_TintAction_new(106));
	}
	public final c_TintAction m_TintAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// With flag 1, an action cleaned up before it finishes still leaves the node at its final
		// tint.
		if(p_HasFlagSet(1)){
			if(p_HasFlagSet(65536)){
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=.0f;
		m_timeRemaining=.0f;
		m_tint=0;
		m_r=.0f;
		m_g=.0f;
		m_b=.0f;
		m_vr=.0f;
		m_vg=.0f;
		m_vb=.0f;
		return 0;
	}
	public final int p_OnNewAction5(c_NodeAction t_newAction,int t_tint,float t_time,int t_flags){
		p_Init4(t_newAction,32,t_flags,0);
		if(p_Done()){
			return 0;
		}
		m_tint=t_tint;
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		if(m_time<=.0f){
			if(p_HasFlagSet(65536)){
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
			p_Done2(true);
			return 0;
		}
		float[] t_endValues;
		// The r, g and b fields hold the target, and the v fields hold the offset to the node's
		// current value, so r+vr is where the blend starts.
		float[] t_startValues=c_ColorRGB.m_Components(m_tint);
		m_r=t_startValues[0];
		m_g=t_startValues[1];
		m_b=t_startValues[2];
		String t_errInfo=bb_std_lang.errInfo;
		if(p_HasFlagSet(65536)){
			t_endValues=c_ColorRGB.m_Components(p_Node().p_Color());
		}else{
			t_endValues=p_Node().p_TintVals();
		}
		m_vr=t_endValues[0]-m_r;
		m_vg=t_endValues[1]-m_g;
		m_vb=t_endValues[2]-m_b;
		m_timeRemaining=m_time;
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		this.m_timeRemaining-=t_dt;
		if(m_timeRemaining<=.0f){
			if(p_HasFlagSet(65536)){
				p_Node().p_Color2(m_tint);
			}else{
				p_Node().p_Tint2(m_tint);
			}
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(203,p_Node().p_UniqueId()),null,null,null);
			p_Done2(true);
			return 0;
		}
		// The fraction is of time left, so it falls from 1 toward 0. With time 2 and 0.5 left it
		// is 0.25, and it goes through p_CalcProgress before scaling the offsets, so smaller
		// values sit nearer the target.
		float t_t=p_CalcProgress(m_timeRemaining/m_time);
		if(p_HasFlagSet(65536)){
			p_Node().p_Color2(c_ColorRGB.m_Color(m_r+m_vr*t_t,m_g+m_vg*t_t,m_b+m_vb*t_t));
		}else{
			p_Node().p_Tint2(c_ColorRGB.m_Color(m_r+m_vr*t_t,m_g+m_vg*t_t,m_b+m_vb*t_t));
		}
		return 0;
	}
}
