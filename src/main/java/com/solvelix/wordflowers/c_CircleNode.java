/*
 * Creates pooled circular nodes and draws each one as an oval filling its width and height at the
 * node's local origin. Both factories take a node from pool 17 or construct a new one. They then
 * initialise it either from explicit bounds or from a source panel, and apply the start color. Hit
 * testing uses the radius test instead of the inherited one.
 */
package com.solvelix.wordflowers;

class c_CircleNode extends c_BaseNode{
    public static c_CircleNode m_CreateCircleNode(c_BaseNode t_parentNode,int t_zOrder,float t_x,float t_y,float t_width,float t_height,int t_startColor){
        c_CircleNode t_node=(c_CircleNode)bb_std_lang.as(c_CircleNode.class,m_GetFromPool());
        t_node.p_OnCreateCircleNode(t_parentNode,t_zOrder,t_x,t_y,t_width,t_height,t_startColor);
        return t_node;
    }
    public static c_CircleNode m_CreateCircleNode2(c_BaseNode t_parentNode,int t_zOrder,c_Panel t_srcPanel,int t_startColor){
        c_CircleNode t_node=(c_CircleNode)bb_std_lang.as(c_CircleNode.class,m_GetFromPool());
        t_node.p_OnCreateCircleNode2(t_parentNode,t_zOrder,t_srcPanel,t_startColor);
        return t_node;
    }
    public static Object m_GetFromPool(){
        // Pool 17 matches the node type given to the constructor below, so recycled and new nodes
        // carry the same type.
        c_Stack8 t_pool=c_ObjectPool.m_GetPool(17);
        if(t_pool.p_Length()>0){
            return t_pool.p_Pop();
        }
        return new c_CircleNode().m_CircleNode_new(17);
    }
    public final c_CircleNode m_CircleNode_new(int t_nodeType){
        super.m_BaseNode_new(t_nodeType);
        return this;
    }
    @Override
    public final boolean p_Inside(float t_x,float t_y,float t_width,float t_height,float t_px,float t_py){
        return p_InsideRadius(t_x,t_y,t_width,t_height,t_px,t_py);
    }
    public final int p_OnCreateCircleNode(c_BaseNode t_parentNode,int t_zOrder,float t_x,float t_y,float t_width,float t_height,int t_startColor){
        // Fixed defaults go to the base initialiser first, and the caller's start color is applied
        // afterwards.
        super.p_OnCreate2(t_parentNode,t_zOrder,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        p_Color2(t_startColor);
        return 0;
    }
    public final int p_OnCreateCircleNode2(c_BaseNode t_parentNode,int t_zOrder,c_Panel t_srcPanel,int t_startColor){
        super.p_OnCreate3(t_parentNode,t_zOrder,t_srcPanel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        p_Color2(t_startColor);
        return 0;
    }
    @Override
    public final int p_OnRender(){
        bb_graphics_wrappedmojo2.g_DrawOval(0.0f,0.0f,p_Width(),p_Height());
        return 0;
    }
}
