/*
 * Eases a node's opacity or alpha from its value at start to a target, as a pooled node action.
 * p_Value and p_SetValue pick the property from flag 262144, so every step touches the same one.
 * p_OnStart takes the gap to the target, p_OnUpdate2 shrinks it as time runs out, and p_Finish
 * sets the exact target and applies the end flags.
 */
package com.solvelix.wordflowers;

/**
 * Fades a node's opacity (its alpha with flag 262144) to a target over a time. Flag 65536 shows
 * the node as the fade starts, 131072 hides it at the end and 524288 destroys it at the end.
 */
class c_FadeAction extends c_NodeAction{
	float m_target=.0f;
	float m_time=.0f;
	float m_timeRemaining=.0f;
	float m_delta=.0f;
	/**
	 * This overload joins a given parent action instead of a node's own list; a null parent gives
	 * null.
	 */
	public static c_FadeAction m_CreateFadeAction(c_NodeAction t_parent,float t_target,float t_time,int t_flags){
		if(t_parent==null){
			return null;
		}
		c_FadeAction t_action=bb_std_lang.as(c_FadeAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_parent,t_target,t_time,t_flags);
		return t_action;
	}
	public static c_FadeAction m_CreateFadeAction2(c_BaseNode t_node,float t_target,float t_time,int t_flags){
		if(t_node==null || t_node.p_Destroyed()){
			return null;
		}
		c_FadeAction t_action=bb_std_lang.as(c_FadeAction.class,m_GetFromPool());
		t_action.p_OnNewAction(t_node.p_Actions(),t_target,t_time,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(102);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_FadeAction().m_FadeAction_new(102);
	}
	public final c_FadeAction m_FadeAction_new(int t_poolId){
		super.m_NodeAction_new(t_poolId);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_target,float t_time,int t_flags){
		p_Init4(t_parent,16,t_flags,1);
		if(p_Done()){
			return 0;
		}
		m_target=t_target;
		m_time=t_time;
		return 0;
	}
	final float p_Value(){
		return p_HasFlagSet(262144)?p_Node().p_Alpha():p_Node().p_Opacity();
	}
	final int p_SetValue(float t_value){
		if(p_HasFlagSet(262144)){
			p_Node().p_Alpha2(t_value);
		}else{
			p_Node().p_Opacity2(t_value);
		}
		return 0;
	}
	final int p_Finish(){
		p_SetValue(m_target);
		c_BaseNode t_node=p_Node();
		if(p_HasFlagSet(131072)){
			t_node.p_Visible(false);
		}
		if(p_HasFlagSet(524288)){
			c_BaseNode.m_AddCommand(2,t_node,null);
		}
		p_Done2(true);
		return 0;
	}
	public final int p_OnStart(){
		// The node is shown only for a target above 0, so a fade to 0 with flag 65536 leaves
		// visibility alone.
		if(p_HasFlagSet(65536) && m_target>.0f){
			p_Node().p_Visible(true);
		}
		if(m_time<=.0f){
			p_Finish();
			return 0;
		}
		// Example: opacity 1 and target 0.2 give delta 0.8, and each update sets 0.2 plus 0.8
		// times the eased share of time left.
		m_delta=p_Value()-m_target;
		m_timeRemaining=m_time;
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed){
		m_timeRemaining-=t_elapsed;
		if(m_timeRemaining<=.0f){
			p_Finish();
			return 0;
		}
		p_SetValue(m_target+m_delta*p_CalcProgress(m_timeRemaining/m_time));
		return 0;
	}
	/**
	 * Cut short: flag 1 jumps to the target.
	 */
	public final int p_CleanUp(){
		if(p_Done()){
			return 0;
		}
		super.p_CleanUp();
		// Only the value jumps; the end flags for hiding and removal are not applied here.
		if(p_HasFlagSet(1)){
			p_SetValue(m_target);
		}
		return 0;
	}
	public final int p_OnDestroy(){
		m_target=.0f;
		m_time=.0f;
		m_timeRemaining=.0f;
		m_delta=.0f;
		return 0;
	}
}
