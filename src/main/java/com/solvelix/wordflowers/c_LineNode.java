/*
 * Draws a line as a pooled node whose box is the line's bounding rectangle. p_SetLine2 places the
 * node at the smaller corner, sizes it by the absolute deltas and sets m_inverted, so p_OnRender
 * draws the other diagonal when the line slopes that way. Instances come from pool 8, and
 * p_OnDestroy resets m_inverted for reuse.
 */
package com.solvelix.wordflowers;

class c_LineNode extends c_BaseNode{
	public static c_LineNode m_CreateLineNode(c_BaseNode t_parent,int t_tag,float t_startX,float t_startY,float t_endX,float t_endY,int t_color){
		c_LineNode t_node=bb_std_lang.as(c_LineNode.class,m_GetFromPool());
		t_node.p_OnCreateLineNode(t_parent,t_tag,t_startX,t_startY,t_endX,t_endY,t_color);
		return t_node;
	}
	/**
	 * Reuses a pooled node when one is available, otherwise creates one with pool id 8.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(8);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_LineNode().m_LineNode_new(8);
	}
	public final c_LineNode m_LineNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public final int p_OnCreateLineNode(c_BaseNode t_parent,int t_tag,float t_startX,float t_startY,float t_endX,float t_endY,int t_color){
		super.p_OnCreate2(t_parent,t_tag,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_SetLine2(t_startX,t_startY,t_endX,t_endY);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnDestroy(){
		m_inverted=false;
		return 0;
	}
	public final int p_OnRender(){
		if(m_inverted){
			bb_graphics_wrappedmojo2.g_DrawLine(0.0f,p_Height(),p_Width(),0.0f);
		}else{
			bb_graphics_wrappedmojo2.g_DrawLine(0.0f,0.0f,p_Width(),p_Height());
		}
		return 0;
	}
	public final int p_SetLine2(float t_startX,float t_startY,float t_endX,float t_endY){
		this.m_X1=t_startX;
		this.m_Y1=t_startY;
		this.m_X2=t_endX;
		this.m_Y2=t_endY;
		int t_minx=0;
		int t_miny=0;
		// counts the axes on which the end point lies before the start point
		int t_swaps=0;
		if(t_startX<t_endX){
			t_minx=(int)t_startX;
		}else{
			t_minx=(int)t_endX;
			t_swaps+=1;
		}
		if(t_startY<t_endY){
			t_miny=(int)t_startY;
		}else{
			t_miny=(int)t_endY;
			t_swaps+=1;
		}
		// The corner is truncated to int, while the size keeps the exact float differences.
		p_SetPosition(t_minx,t_miny);
		p_SetSize(bb_math.g_Abs2(t_startX-t_endX),bb_math.g_Abs2(t_startY-t_endY));
		// Exactly one swapped axis means the line runs along the box's other diagonal; e.g. (0,10)
		// to (20,0) swaps only Y, so it is drawn from (0,height) to (width,0).
		if(t_swaps==1){
			this.m_inverted=true;
		}else{
			this.m_inverted=false;
		}
		return 0;
	}
	float m_X1=.0f;
	float m_Y1=.0f;
	float m_X2=.0f;
	float m_Y2=.0f;
	boolean m_inverted=false;
}
