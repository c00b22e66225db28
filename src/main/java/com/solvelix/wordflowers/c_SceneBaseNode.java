/*
 * Provides the pooled root node of a scene: it fills the screen, links to its scene and passes
 * each touch callback on to that scene. m_CreateSceneNode takes a node from object pool 20 or
 * builds a new one of node type 20. p_OnCreateSceneNode then sizes it and sets the scene, and
 * p_OnDestroy clears that link.
 */
package com.solvelix.wordflowers;

class c_SceneBaseNode extends c_BaseNode{
	public c_SceneBaseNode(){
	}
	public static c_SceneBaseNode m_CreateSceneNode(c_Scene t_scene){
		c_SceneBaseNode t_node=bb_std_lang.as(c_SceneBaseNode.class,m_GetFromPool());
		t_node.p_OnCreateSceneNode(t_scene);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_objPool=c_ObjectPool.m_GetPool(20);
		if(t_objPool.p_Length()>0){
			return t_objPool.p_Pop();
		}
		return new c_SceneBaseNode().m_SceneBaseNode_new(20);
	}
	public final c_SceneBaseNode m_SceneBaseNode_new(int t_nodeType){
		super.m_BaseNode_new(t_nodeType);
		return this;
	}
	/**
	 * Sizes itself to the screen, then applies only the managed children whose panel id exists in
	 * t_panel. The others stay untouched.
	 */
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		// The node is resized to the current screen even when it has no managed children.
		p_SetSize(c_EngineApp.m_GetScreenWidth(),c_EngineApp.m_GetScreenHeight());
		if(p_ManagedComponents()!=null){
			c_NodeEnumerator4 t_enumerator=p_ManagedComponents().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_BaseNode t_nb=t_enumerator.p_NextObject().p_Value();
				c_Panel t_childPanel=t_panel.p_GetPanel(t_nb.p_ManagedPanel2().p_PanelId(),false);
				if(t_childPanel!=null){
					t_nb.p_ApplyMPanel(t_childPanel,t_duration,t_scale);
				}
			}
		}
		return 0;
	}
	public final int p_OnCreateSceneNode(c_Scene t_s){
		// Starts at the origin with the current screen width and height and a scale of 1.
		super.p_OnCreate2(null,0,.0f,.0f,c_EngineApp.m_GetScreenWidth(),c_EngineApp.m_GetScreenHeight(),.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		p_Scene(t_s);
		return 0;
	}
	public final int p_OnDestroy(){
		p_Scene(null);
		return 0;
	}
	public final int p_OnTouch(float t_x,float t_y){
		// Touches are forwarded with unchanged coordinates to the scene set in
		// p_OnCreateSceneNode.
		p_Scene2().p_OnTouch(t_x,t_y);
		return 0;
	}
	public final int p_OnTouchCancel(){
		p_Scene2().p_OnTouchCancel();
		return 0;
	}
	public final int p_OnTouchDown(float t_x,float t_y){
		p_Scene2().p_OnTouchDown(t_x,t_y);
		return 0;
	}
	public final int p_OnTouchMove(float t_x,float t_y){
		p_Scene2().p_OnTouchMove(t_x,t_y);
		return 0;
	}
	public final int p_OnTouchUp(float t_x,float t_y){
		p_Scene2().p_OnTouchUp(t_x,t_y);
		return 0;
	}
}
