/*
 * Moves a node in one burst along one axis. Factories take a pooled action, attach it to a parent
 * action or a live node's actions, and store velocity, acceleration and bounce; starting spawns a
 * physics move child from the node's current position, and updates end the action once no children
 * remain.
 */
package com.solvelix.wordflowers;

class c_BumpAction extends c_NodeAction{
	float m_velocity;
	float m_acceleration;
	float m_bounce;
	/**
	 * Returns null without touching the pool when the parent is null; the node variant below also
	 * refuses a null or destroyed node.
	 */
	public static c_BumpAction m_CreateBumpAction(c_NodeAction t_parent,float t_velocity,float t_acceleration,float t_bounce,int t_comparison){
		if((t_parent)!=null){
			c_BumpAction t_action=bb_std_lang.as(c_BumpAction.class,c_BumpAction.m_GetFromPool());
			t_action.p_OnNewAction(t_parent,t_velocity,t_acceleration,t_bounce,t_comparison);
			return t_action;
		}
		return null;
	}
	public static c_BumpAction m_CreateBumpAction2(c_BaseNode t_node,float t_velocity,float t_acceleration,float t_bounce,int t_comparison){
		if((t_node)!=null && !t_node.p_Destroyed()){
			c_BumpAction t_action=bb_std_lang.as(c_BumpAction.class,c_BumpAction.m_GetFromPool());
			t_action.p_OnNewAction(t_node.p_Actions(),t_velocity,t_acceleration,t_bounce,t_comparison);
			return t_action;
		}
		return null;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(110);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_BumpAction()).m_BumpAction_new(110);
	}
	public final c_BumpAction m_BumpAction_new(int t_type){
		super.m_NodeAction_new(t_type);
		return this;
	}
	public final int p_OnNewAction(c_NodeAction t_parent,float t_velocity,float t_acceleration,float t_bounce,int t_comparison){
		p_Init4(t_parent,512,t_comparison,0);
		if(p_Done()){
			return 0;
		}
		m_velocity=t_velocity;
		m_acceleration=t_acceleration;
		m_bounce=t_bounce;
		return 0;
	}
	public final int p_OnStart(){
		float t_velx=0.0f;
		float t_vely=0.0f;
		// Flag 65536 takes precedence and gives (0, +velocity); otherwise 262144 gives (-velocity,
		// 0), 524288 gives (+velocity, 0), and neither gives (0, -velocity), so velocity 5 with no
		// flags yields (0, -5).
		if(!p_HasFlagSet(65536)){
			if(p_HasFlagSet(262144)){
				t_velx=-m_velocity;
				t_vely=0.0f;
			}else{
				if(!p_HasFlagSet(524288)){
					t_vely=-m_velocity;
					t_velx=0.0f;
				}else{
					t_velx=m_velocity;
					t_vely=0.0f;
				}
			}
		}else{
			t_vely=m_velocity;
			t_velx=0.0f;
		}
		c_PhysicsMoveAction.m_CreatePhysicsMoveAction(this,p_Node().p_X(),p_Node().p_Y(),m_acceleration,t_velx,t_vely,0.1f,m_bounce,1);
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(!p_HasActions(0,true)){
			p_Done2(true);
		}
		return 0;
	}
	c_BumpAction(){
		m_velocity=.0f;
		m_acceleration=.0f;
		m_bounce=.0f;
	}
}
