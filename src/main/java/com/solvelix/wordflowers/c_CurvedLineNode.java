/*
 * The curve is four points kept as x,y pairs in m_points: start, control 1, control 2, end.
 * p_Bezier evaluates one axis at a parameter t. p_OnRender samples the curve at 24 even steps of t
 * and draws each step as a quad of the line's width, with a circle at its end. m_quad is reused on
 * every frame, so drawing allocates no arrays.
 */
package com.solvelix.wordflowers;

/**
 * A thick cubic Bezier line from start to end, bent by two control points, in the node's colour.
 * The points are in the parent's space (the node sits at its origin).
 */
class c_CurvedLineNode extends c_BaseNode{
	float[] m_points=new float[8];
	float m_lineWidth=1.0f;
	float[] m_quad=new float[8];
	static final int m_SEGMENTS=24;
	public final c_CurvedLineNode m_CurvedLineNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(22);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_CurvedLineNode().m_CurvedLineNode_new(22);
	}
	public static c_CurvedLineNode m_CreateCurvedLineNode(c_BaseNode t_parent,int t_tag,float t_startX,float t_startY,float t_control1X,float t_control1Y,float t_control2X,float t_control2Y,float t_endX,float t_endY,float t_width,int t_color){
		c_CurvedLineNode t_node=bb_std_lang.as(c_CurvedLineNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_color);
		t_node.p_SetCurve(t_startX,t_startY,t_control1X,t_control1Y,t_control2X,t_control2Y,t_endX,t_endY);
		t_node.m_lineWidth=t_width;
		return t_node;
	}
	public final int p_SetCurve(float t_startX,float t_startY,float t_control1X,float t_control1Y,float t_control2X,float t_control2Y,float t_endX,float t_endY){
		m_points[0]=t_startX;
		m_points[1]=t_startY;
		m_points[2]=t_control1X;
		m_points[3]=t_control1Y;
		m_points[4]=t_control2X;
		m_points[5]=t_control2Y;
		m_points[6]=t_endX;
		m_points[7]=t_endY;
		return 0;
	}
	public final int p_LineWidth(float t_width){
		m_lineWidth=t_width;
		return 0;
	}
	/**
	 * Cubic Bernstein form: axis 0 reads x, axis 1 reads y, from entries axis, 2+axis, 4+axis and
	 * 6+axis. At t 0 it gives the start and at t 1 the end; at t 0.5 the weights are 1/8, 3/8, 3/8
	 * and 1/8.
	 */
	final float p_Bezier(int t_axis,float t_t){
		float t_u=1.0f-t_t;
		return t_u*t_u*t_u*m_points[t_axis]+3.0f*t_u*t_u*t_t*m_points[2+t_axis]+3.0f*t_u*t_t*t_t*m_points[4+t_axis]+t_t*t_t*t_t*m_points[6+t_axis];
	}
	/**
	 * Each segment is a quad as wide as the line, across the direction of that segment.
	 */
	@Override
	public final int p_OnRender(){
		float t_half=m_lineWidth*0.5f;
		float t_px=p_Bezier(0,0.0f);
		float t_py=p_Bezier(1,0.0f);
		// With 24 segments t steps by 1/24, so segment 1 runs from t 0 to about 0.0417.
		for(int t_s=1;t_s<=m_SEGMENTS;t_s=t_s+1){
			float t_t=(float)t_s/(float)m_SEGMENTS;
			float t_x=p_Bezier(0,t_t);
			float t_y=p_Bezier(1,t_t);
			float t_dx=t_x-t_px;
			float t_dy=t_y-t_py;
			float t_len=(float)Math.sqrt((double)(t_dx*t_dx+t_dy*t_dy));
			// Samples that coincide give zero length and are skipped, which avoids dividing by
			// zero; the previous point still moves on below.
			if(t_len>0.0f){
				// The segment direction turned 90 degrees and scaled to half the width: a segment
				// along +x with width 4 gives (0, 2).
				float t_nx=-t_dy/t_len*t_half;
				float t_ny=t_dx/t_len*t_half;
				m_quad[0]=t_px+t_nx;
				m_quad[1]=t_py+t_ny;
				m_quad[2]=t_x+t_nx;
				m_quad[3]=t_y+t_ny;
				m_quad[4]=t_x-t_nx;
				m_quad[5]=t_y-t_ny;
				m_quad[6]=t_px-t_nx;
				m_quad[7]=t_py-t_ny;
				bb_graphics_wrappedmojo2.g_DrawPoly(m_quad);
				// A circle of half the width at each segment end fills the gaps between quads
				// where the curve bends.
				bb_graphics_wrappedmojo2.g_DrawCircle(t_x,t_y,t_half);
			}
			t_px=t_x;
			t_py=t_y;
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// m_quad needs no reset, because each render overwrites all eight entries before drawing.
		for(int t_i=0;t_i<8;t_i=t_i+1){
			m_points[t_i]=.0f;
		}
		m_lineWidth=1.0f;
		return 0;
	}
}
