/*
 * Animates a node's size from its size at start to m_width by m_height, through CalcProgress. An
 * action is created either under a parent action or under the node's own action list. OnStart
 * reads the starting size, and OnUpdate2 steps it until the time runs out, ending on the exact
 * target.
 */
package com.solvelix.wordflowers;

/**
 * Changes a node's width and height to a target over a time.
 */
class c_SizeAction extends c_NodeAction{
	float m_width=.0f;
	float m_height=.0f;
	float m_time=.0f;
	float m_timeRemaining=.0f;
	float m_dw=.0f;
	float m_dh=.0f;
	public static c_SizeAction m_CreateSizeAction(c_NodeAction t_parent,float t_width,float t_height,float t_time,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_SizeAction t_action=bb_std_lang.as(c_SizeAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parent,t_width,t_height,t_time,t_flags);
		return t_action;
	}
	public static c_SizeAction m_CreateSizeAction2(c_BaseNode t_node,float t_width,float t_height,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_SizeAction t_action=bb_std_lang.as(c_SizeAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_width,t_height,t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(112);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SizeAction().m_SizeAction_new(112);
	}
	public final c_SizeAction m_SizeAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_width,float t_height,float t_time,int t_flags){
		p_Init4(t_parent,256,t_flags,1);
		if(p_Done()){
			return 0;
		}
		m_width=t_width;
		m_height=t_height;
		m_time=t_time;
		return 0;
	}
	public final int p_OnStart(){
		// A zero or negative time jumps to the target and finishes without any update.
		if(m_time<=.0f){
			p_Node().p_SetSize(m_width,m_height);
			p_Done2(true);
			return 0;
		}
		// Differences from the target to the start size: 200 wide going to 100 gives dw 100.
		m_dw=p_Node().p_Width()-m_width;
		m_dh=p_Node().p_Height()-m_height;
		m_timeRemaining=m_time;
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_timeRemaining-=t_elapsed;
		if(m_timeRemaining<=.0f){
			p_Node().p_SetSize(m_width,m_height);
			p_Done2(true);
			return 0;
		}
		// The remaining fraction starts at 1 and falls toward 0. The size is the target plus the
		// CalcProgress share of the difference, so with dw 100 a progress of 0.5 gives width 150.
		float t_p=p_CalcProgress(m_timeRemaining/m_time);
		p_Node().p_SetSize(m_width+m_dw*t_p,m_height+m_dh*t_p);
		return 0;
	}
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// Stopped before the end: flag 1 snaps the node to the target; without it the node keeps
		// its partial size.
		if(p_HasFlagSet(1)){
			p_Node().p_SetSize(m_width,m_height);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=.0f;
		m_timeRemaining=.0f;
		m_dw=.0f;
		m_dh=.0f;
		return 0;
	}
}
