/*
 * Moves a node's anchor to a target offset, either at once or spread over a time counted in the
 * frames passed to p_OnUpdate2. Actions come from pool 114. p_OnNewAction stores the target,
 * p_OnStart captures the distance from the current anchor, and each update interpolates. p_CleanUp
 * snaps to the target when flag 1 is set, and p_OnDestroy zeroes the fields for reuse.
 */
package com.solvelix.wordflowers;

class c_OffsetAction extends c_NodeAction{
	public static c_OffsetAction m_CreateOffsetAction(c_NodeAction t_parentAction,float t_newOffsetX,float t_newOffsetY,float t_timeToOffset,int t_flags){
		if(t_parentAction==null){
			return null;
		}
		c_OffsetAction t_action=bb_std_lang.as(c_OffsetAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parentAction,t_newOffsetX,t_newOffsetY,t_timeToOffset,t_flags);
		return t_action;
	}
	public static c_OffsetAction m_CreateOffsetAction2(c_BaseNode t_parentNode,float t_newOffsetX,float t_newOffsetY,float t_timeToOffset,int t_flags){
		if(t_parentNode==null || t_parentNode.p_Destroyed()){
			return null;
		}
		c_OffsetAction t_action=bb_std_lang.as(c_OffsetAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parentNode.p_Actions(),t_newOffsetX,t_newOffsetY,t_timeToOffset,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(114);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_OffsetAction().m_OffsetAction_new(114);
	}
	float m_offsetX=0.0f;
	float m_offsetY=0.0f;
	float m_time=0.0f;
	float m_timeRemaining=0.0f;
	float m_vOffsetX=0.0f;
	float m_vOffsetY=0.0f;
	public final c_OffsetAction m_OffsetAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	@Override
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)){
			p_Node().p_SetAnchor(m_offsetX,m_offsetY);
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_time=0.0f;
		m_timeRemaining=0.0f;
		m_offsetX=0.0f;
		m_offsetY=0.0f;
		m_vOffsetX=0.0f;
		m_vOffsetY=0.0f;
		return 0;
	}
	public final int p_OnNewAction(c_NodeAction t_parentAction,float t_offsetX,float t_offsetY,float t_time,int t_flags){
		p_Init4(t_parentAction,128,t_flags,0);
		// If p_Init4 already marked the action done, the target is not stored.
		if(p_Done()){
			return 0;
		}
		m_offsetX=t_offsetX;
		m_offsetY=t_offsetY;
		m_time=t_time;
		return 0;
	}
	@Override
	public final int p_OnStart(){
		if(m_time<=0.0f){
			p_Node().p_SetAnchor(m_offsetX,m_offsetY);
			p_Done2(true);
		}else{
			// The start-minus-target distance gives anchor = target + distance * progress, with
			// the remaining-time ratio falling from 1 to 0.
			m_vOffsetX=p_Node().p_AnchorX()-m_offsetX;
			m_vOffsetY=p_Node().p_AnchorY()-m_offsetY;
			m_timeRemaining=m_time;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_frames){
		m_timeRemaining-=t_frames;
		// Overshooting frames land exactly on the target. With time 10, anchor 50 and target 0,
		// the distance is 50; after 4 frames the ratio is 0.6, and the step that reaches zero sets
		// the anchor to 0.
		if(m_timeRemaining<=0.0f){
			p_Node().p_SetAnchor(m_offsetX,m_offsetY);
			p_Done2(true);
		}else{
			float t_progress=p_CalcProgress(m_timeRemaining/m_time);
			p_Node().p_SetAnchor(m_offsetX+m_vOffsetX*t_progress,m_offsetY+m_vOffsetY*t_progress);
		}
		return 0;
	}
}
