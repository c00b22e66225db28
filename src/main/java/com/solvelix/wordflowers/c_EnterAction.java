/*
 * Moves a node from an off-screen point to its current position over a set time, as a pooled node
 * action. p_OnStart records home and computes the out point with p_FindOut, which needs home set
 * first, then shows the node at the out point. Each p_OnUpdate2 counts down and places the node
 * between out and home, and p_Finish lands it at home and marks the action done.
 */
package com.solvelix.wordflowers;

/**
 * Enter transition: slides a node in from off screen to where it is. The side is a flag: 65536 left, 131072 right,
 * 262144 top, 524288 bottom.
 */
class c_EnterAction extends c_NodeAction{
	float m_time=.0f;
	float m_timeRemaining=.0f;
	float m_homeX=.0f;
	float m_homeY=.0f;
	float m_outX=.0f;
	float m_outY=.0f;
	/**
	 * Gives null for a missing or destroyed node; otherwise the action joins the node's own action
	 * list.
	 */
	public static c_EnterAction m_CreateEnterAction2(c_BaseNode t_node,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_EnterAction t_action=bb_std_lang.as(c_EnterAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(115);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_EnterAction().m_EnterAction_new(115);
	}
	public final c_EnterAction m_EnterAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_time,int t_flags){
		p_Init4(t_parent,512,t_flags,1);
		if(p_Done()){
			return 0;
		}
		m_time=t_time;
		return 0;
	}
	/**
	 * The off-screen point: the home position moved by a screen's width or height, in the
	 * parent's units.
	 */
	final int p_FindOut(){
		c_BaseNode t_node=p_Node();
		c_BaseNode t_parent=t_node.p_Parent();
		float t_sx=t_parent!=null?t_parent.p_AbsoluteScaleX():1.0f;
		float t_sy=t_parent!=null?t_parent.p_AbsoluteScaleY():1.0f;
		if(t_sx==.0f){
			t_sx=1.0f;
		}
		if(t_sy==.0f){
			t_sy=1.0f;
		}
		float t_dx=c_EngineApp.m_GetScreenWidth()/t_sx;
		float t_dy=(float)c_EngineApp.m_GetScreenHeight()/t_sy;
		m_outX=m_homeX;
		m_outY=m_homeY;
		// Only the first set side counts, checked left, right, top, bottom; with none set the node
		// does not move. Example: width 800, parent scale 2, home x 100 and the left flag give out
		// x -300.
		if(p_HasFlagSet(65536)){
			m_outX=m_homeX-t_dx;
		}else if(p_HasFlagSet(131072)){
			m_outX=m_homeX+t_dx;
		}else if(p_HasFlagSet(262144)){
			m_outY=m_homeY-t_dy;
		}else if(p_HasFlagSet(524288)){
			m_outY=m_homeY+t_dy;
		}
		return 0;
	}
	final int p_Finish(){
		c_BaseNode t_node=p_Node();
		t_node.p_SetPosition(m_homeX,m_homeY);
		p_Done2(true);
		return 0;
	}
	public final int p_OnStart(){
		c_BaseNode t_node=p_Node();
		m_homeX=t_node.p_X();
		m_homeY=t_node.p_Y();
		p_FindOut();
		t_node.p_Visible(true);
		t_node.p_SetPosition(m_outX,m_outY);
		if(m_time<=.0f){
			p_Finish();
			return 0;
		}
		m_timeRemaining=m_time;
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_timeRemaining-=t_elapsed;
		if(m_timeRemaining<=.0f){
			p_Finish();
			return 0;
		}
		// The share of time left weights the out offset, so the node starts near the out point;
		// with time 2 and 0.5 s gone the ratio is 0.75 before p_CalcProgress shapes it.
		float t_p=p_CalcProgress(m_timeRemaining/m_time);
		p_Node().p_SetPosition(m_homeX+(m_outX-m_homeX)*t_p,m_homeY+(m_outY-m_homeY)*t_p);
		return 0;
	}
	/**
	 * Cut short: flag 1 ends the transition as if it had run out.
	 */
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// Without flag 1 a started action is snapped home; an unstarted one never recorded home,
		// so its node is left alone.
		if(m_started && p_HasFlagSet(1)){
			p_Finish();
		}else if(m_started){
			p_Node().p_SetPosition(m_homeX,m_homeY);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_time=.0f;
		m_timeRemaining=.0f;
		m_homeX=.0f;
		m_homeY=.0f;
		m_outX=.0f;
		m_outY=.0f;
		return 0;
	}
}
