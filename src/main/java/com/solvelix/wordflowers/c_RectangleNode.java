/*
 * A scene node that draws a solid rectangle in its own color. The factories take a pooled node of
 * type 11, or build one, and set it up either from explicit bounds or from a c_Panel. Both paths
 * pass fixed defaults to the base create call and then apply the caller's color.
 */
package com.solvelix.wordflowers;

class c_RectangleNode extends c_BaseNode{
	public static c_RectangleNode m_CreateRectangleNode(c_BaseNode t_parent,int t_kind,float t_x,float t_y,float t_width,float t_height,int t_color) {
		c_RectangleNode t_node = bb_std_lang.as(c_RectangleNode.class,m_GetFromPool());
		t_node.p_OnCreateRectangleNode(t_parent,t_kind,t_x,t_y,t_width,t_height,t_color);
		return t_node;
	}
	public static c_RectangleNode m_CreateRectangleNode2(c_BaseNode t_parent,int t_kind,c_Panel t_p,int t_color) {
		c_RectangleNode t_node = bb_std_lang.as(c_RectangleNode.class,m_GetFromPool());
		t_node.p_OnCreateRectangleNode2(t_parent,t_kind,t_p,t_color);
		return t_node;
	}
	public static Object m_GetFromPool() {
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(11);
		if(t_pool.p_Length()>0) {
			return t_pool.p_Pop();
		}
		return new c_RectangleNode().m_RectangleNode_new(11);
	}
	public final c_RectangleNode m_RectangleNode_new(int t_type){
		super.m_BaseNode_new(t_type);
		return this;
	}
	public final int p_OnCreateRectangleNode(c_BaseNode t_parent,int t_kind,float t_x,float t_y,float t_width,float t_height,int t_color) {
		super.p_OnCreate2(t_parent,t_kind,t_x,t_y,t_width,t_height,.0f,.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		// The base create call is given the color 16777215, so the caller's color is applied
		// afterwards.
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnCreateRectangleNode2(c_BaseNode t_parent,int t_kind,c_Panel t_p,int t_color) {
		super.p_OnCreate3(t_parent,t_kind,t_p,.0f,.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnRender(){
		// Draws from 0,0 with the node's width and height; the node's x and y are not added here.
		bb_graphics_wrappedmojo2.g_DrawRect(0.0f,0.0f,p_Width(),p_Height());
		return 0;
	}
}
