/*
 * Moves a node's extra offset along a sine wave and puts it back when done. OnStart records the
 * starting offsets. OnUpdate2 adds one full sine period every m_time seconds, scaled by the node's
 * current size. Both the natural end and an early CleanUp restore the recorded offsets. Actions
 * come from pool 113, and OnDestroy zeroes the fields.
 */
package com.solvelix.wordflowers;

/**
 * Shakes a node side to side (and/or up and down) t_count times, each shake t_time seconds long,
 * by t_x and t_y times its size, through its extra offset.
 */
class c_ShakeAction extends c_NodeAction{
	int m_count=0;
	float m_x=.0f;
	float m_y=.0f;
	float m_time=.0f;
	float m_elapsed=.0f;
	float m_baseOffsetX=.0f;
	float m_baseOffsetY=.0f;
	public static c_ShakeAction m_CreateShakeAction2(c_BaseNode t_node,int t_count,float t_x,float t_y,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_ShakeAction t_action=bb_std_lang.as(c_ShakeAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_count,t_x,t_y,t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(113);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ShakeAction().m_ShakeAction_new(113);
	}
	public final c_ShakeAction m_ShakeAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,int t_count,float t_x,float t_y,float t_time,int t_flags){
		p_Init4(t_parent,128,t_flags,0);
		if(p_Done()){
			return 0;
		}
		m_count=t_count;
		m_x=t_x;
		m_y=t_y;
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		m_baseOffsetX=p_Node().p_ExtraOffsetX();
		m_baseOffsetY=p_Node().p_ExtraOffsetY();
		m_elapsed=.0f;
		// With no time or no shakes the action finishes at once, before any offset is changed.
		if(m_time<=.0f || m_count<=0){
			p_Done2(true);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_elapsed+=t_elapsed;
		c_BaseNode t_node=p_Node();
		// Ends after count full periods: count 3 and time 0.2 end at 0.6 s, with the offsets
		// restored exactly.
		if(m_elapsed>=m_time*(float)m_count){
			t_node.p_ExtraOffsetX2(m_baseOffsetX);
			t_node.p_ExtraOffsetY2(m_baseOffsetY);
			p_Done2(true);
			return 0;
		}
		// Time 0.2, x 0.05, width 100: at 0.05 s the wave is sin(π/2) = 1, an offset of +5; at
		// 0.15 s it is -5.
		float t_wave=(float)Math.sin((double)(m_elapsed/m_time)*Math.PI*2.0);
		t_node.p_ExtraOffsetX2(m_baseOffsetX+t_wave*m_x*t_node.p_Width());
		t_node.p_ExtraOffsetY2(m_baseOffsetY+t_wave*m_y*t_node.p_Height());
		return 0;
	}
	public final int p_CleanUp(){
		// A finished shake has already restored the offsets; only a shake stopped midway, after it
		// started, needs them put back.
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(m_started){
			p_Node().p_ExtraOffsetX2(m_baseOffsetX);
			p_Node().p_ExtraOffsetY2(m_baseOffsetY);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_count=0;
		m_x=.0f;
		m_y=.0f;
		m_time=.0f;
		m_elapsed=.0f;
		m_baseOffsetX=.0f;
		m_baseOffsetY=.0f;
		return 0;
	}
}
