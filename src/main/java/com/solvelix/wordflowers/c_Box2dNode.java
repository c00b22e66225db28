/*
 * Supplies pooled scene nodes that the base class initializes, either from explicit position, size
 * and origin or from a panel. Both factories take a recycled object from pool 14 or make a new
 * node of type 14, then initialize it before returning it. Destroy and render are empty and update
 * only forwards to the base class, so the node adds no drawing or teardown of its own.
 */
package com.solvelix.wordflowers;

class c_Box2dNode extends c_BaseNode{
	public static c_Box2dNode m_CreateBox2dNode(c_BaseNode t_parent,int t_relation,float t_x,float t_y,float t_z,float t_width,float t_height,float t_originx,float t_originy){
		c_Box2dNode t_node=bb_std_lang.as(c_Box2dNode.class,c_Box2dNode.m_GetFromPool());
		t_node.p_OnCreateBox2dNode(t_parent,t_relation,t_x,t_y,t_z,t_width,t_height,t_originx,t_originy);
		return t_node;
	}
	public static c_Box2dNode m_CreateBox2dNode2(c_BaseNode t_parent,int t_relation,c_Panel t_panel,float t_x,float t_y,float t_z){
		c_Box2dNode t_node=bb_std_lang.as(c_Box2dNode.class,c_Box2dNode.m_GetFromPool());
		t_node.p_OnCreateBox2dNode2(t_parent,t_relation,t_panel,t_x,t_y,t_z);
		return t_node;
	}
	/**
	 * Pops a recycled node when pool 14 holds any; the pool id matches the type given to new nodes
	 * below, so reused and fresh nodes agree.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(14);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return (new c_Box2dNode()).m_Box2dNode_new(14);
	}
	public final c_Box2dNode m_Box2dNode_new(int t_type){
		super.m_BaseNode_new(t_type);
		return this;
	}
	public final int p_OnCreateBox2dNode(c_BaseNode t_parent,int t_relation,float t_x,float t_y,float t_z,float t_width,float t_height,float t_originx,float t_originy){
		// Parent, relation, position, size and origin come from the arguments. Every other value
		// passed on is a fixed default.
		super.p_OnCreate2(t_parent,t_relation,t_x,t_y,t_width,t_height,t_originx,t_originy,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnCreateBox2dNode2(c_BaseNode t_parent,int t_relation,c_Panel t_panel,float t_x,float t_y,float t_z){
		super.p_OnCreate3(t_parent,t_relation,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_OnDestroy(){
		return 0;
	}
	public final int p_OnRender(){
		return 0;
	}
	public final int p_OnUpdate2(float t_tween){
		super.p_OnUpdate2(t_tween);
		return 0;
	}
	c_Box2dNode(){
	}
}
