package com.solvelix.wordflowers;

/**
 * Turns a node round and round at t_speed turns a second; a positive count stops it after that
 * many turns, -1 spins until removed.
 */
class c_SpinnerAction extends c_NodeAction{
	float m_speed=.0f;
	int m_count=-1;
	float m_turned=.0f;
	float m_startRotation=.0f;
	public static c_SpinnerAction m_CreateSpinnerAction(c_BaseNode t_node,float t_speed,int t_count){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_SpinnerAction t_action=bb_std_lang.as(c_SpinnerAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_speed,t_count);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(108);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SpinnerAction().m_SpinnerAction_new(108);
	}
	public final c_SpinnerAction m_SpinnerAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_speed,int t_count){
		p_Init4(t_parent,64,0,0);
		if(p_Done()){
			return 0;
		}
		m_speed=t_speed;
		m_count=t_count;
		return 0;
	}
	public final int p_OnStart(){
		m_startRotation=p_Node().p_Rotation2();
		m_turned=.0f;
		if(m_count==0){
			p_Done2(true);
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_turned+=360.0f*m_speed*t_elapsed;
		if(m_count>0 && Math.abs(m_turned)>=360.0f*(float)m_count){
			p_Node().p_Rotation(m_startRotation);
			p_Done2(true);
			return 0;
		}
		p_Node().p_Rotation(m_startRotation+(m_turned%360.0f));
		return 0;
	}
	/**
	 * Removed while spinning: the node goes back to the rotation it started with.
	 */
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		if(m_started){
			p_Node().p_Rotation(m_startRotation);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_speed=.0f;
		m_count=-1;
		m_turned=.0f;
		m_startRotation=.0f;
		return 0;
	}
}
