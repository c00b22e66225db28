package com.solvelix.wordflowers;

/**
 * Shows a slice of its image like a clock hand sweeping from twelve o'clock: the slice percent
 * (0..1) says how much of the turn is shown, clockwise (direction 1) or anticlockwise (-1).
 */
class c_CircleSliceNode extends c_BaseNode{
	String m_imageName="";
	c_EnImage m_image=null;
	float m_slicePercent=.0f;
	int m_direction=1;
	float[] m_tri=new float[12];
	public final c_CircleSliceNode m_CircleSliceNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(9);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_CircleSliceNode().m_CircleSliceNode_new(9);
	}
	/**
	 * t_color -1 keeps the image's colours; t_full starts with the whole image shown.
	 */
	public static c_CircleSliceNode m_CreateCircleSliceNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_imageName,int t_direction,int t_color,boolean t_full){
		c_CircleSliceNode t_node=bb_std_lang.as(c_CircleSliceNode.class,m_GetFromPool());
		int t_c=t_color;
		if(t_c==-1){
			t_c=16777215;
		}
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_c);
		t_node.p_Color2(t_c);
		t_node.m_direction=t_direction<0?-1:1;
		t_node.m_slicePercent=t_full?1.0f:0.0f;
		t_node.p_ImageName2(t_imageName);
		return t_node;
	}
	public final int p_ImageName2(String t_name){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_imageName=t_name;
		m_image=null;
		if(t_name.length()!=0){
			m_image=c_ImageManager.m_GetEnImage(t_name,false,true);
			if(m_image!=null){
				m_image.p_PushUse();
			}
		}
		return 0;
	}
	public final float p_SlicePercent(){
		return m_slicePercent;
	}
	public final int p_SlicePercent2(float t_percent){
		if(t_percent<0.0f){
			t_percent=0.0f;
		}
		if(t_percent>1.0f){
			t_percent=1.0f;
		}
		m_slicePercent=t_percent;
		return 0;
	}
	/**
	 * Sweeps to t_percent over t_time seconds (action flags as c_CircleSliceAction takes them).
	 */
	public final c_NodeAction p_Animate(float t_percent,float t_time,int t_flags){
		return c_CircleSliceAction.m_CreateCircleSliceAction(this,t_percent,t_time,t_flags);
	}
	@Override
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		return true;
	}
	final int p_BorderPoint(float t_angle,float[] t_out,int t_offset){
		float t_hw=p_Width()*0.5f;
		float t_hh=p_Height()*0.5f;
		float t_cs=(float)Math.cos((double)t_angle);
		float t_sn=(float)Math.sin((double)t_angle);
		float t_t=Float.MAX_VALUE;
		if(Math.abs(t_cs)>1.0e-6f){
			t_t=t_hw/Math.abs(t_cs);
		}
		if(Math.abs(t_sn)>1.0e-6f){
			t_t=Math.min(t_t,t_hh/Math.abs(t_sn));
		}
		float t_x=t_hw+t_cs*t_t;
		float t_y=t_hh+t_sn*t_t;
		t_out[t_offset]=t_x;
		t_out[t_offset+1]=t_y;
		t_out[t_offset+2]=t_x*(float)m_image.p_Width()/p_Width();
		t_out[t_offset+3]=t_y*(float)m_image.p_Height()/p_Height();
		return 0;
	}
	/**
	 * The swept part is drawn as triangles from the centre, split at the box's corners so each
	 * stays inside one edge.
	 */
	@Override
	public final int p_OnRender(){
		if(m_image==null || m_slicePercent<=0.0f || p_Width()<=0.0f || p_Height()<=0.0f){
			return 0;
		}
		float t_hw=p_Width()*0.5f;
		float t_hh=p_Height()*0.5f;
		float t_start=-(float)Math.PI*0.5f;
		float t_sweep=(float)(Math.PI*2.0)*m_slicePercent;
		// The start, the corners passed and the end: at most 6 angles.
		float[] t_angles=new float[6];
		int t_count=1;
		float[] t_corners={(float)Math.atan2(-t_hh,t_hw),(float)Math.atan2(t_hh,t_hw),(float)Math.atan2(t_hh,-t_hw),(float)Math.atan2(-t_hh,-t_hw)};
		for(int t_c=0;t_c<4;t_c=t_c+1){
			float t_rel=(t_corners[t_c]-t_start)*(float)m_direction;
			while(t_rel<0.0f){
				t_rel+=(float)(Math.PI*2.0);
			}
			while(t_rel>=(float)(Math.PI*2.0)){
				t_rel-=(float)(Math.PI*2.0);
			}
			if(t_rel>0.0f && t_rel<t_sweep){
				t_angles[t_count]=t_rel;
				t_count+=1;
			}
		}
		t_angles[t_count]=t_sweep;
		t_count+=1;
		// Insertion sort in ascending order (the end may be NaN, which stays last).
		for(int t_i=1;t_i<t_count;t_i=t_i+1){
			float t_angle=t_angles[t_i];
			int t_j=t_i;
			while(t_j>0 && t_angles[t_j-1]>t_angle){
				t_angles[t_j]=t_angles[t_j-1];
				t_j-=1;
			}
			t_angles[t_j]=t_angle;
		}
		float t_iw=(float)m_image.p_Width();
		float t_ih=(float)m_image.p_Height();
		for(int t_i=0;t_i+1<t_count;t_i=t_i+1){
			m_tri[0]=t_hw;
			m_tri[1]=t_hh;
			m_tri[2]=t_iw*0.5f;
			m_tri[3]=t_ih*0.5f;
			p_BorderPoint(t_start+t_angles[t_i]*(float)m_direction,m_tri,4);
			p_BorderPoint(t_start+t_angles[t_i+1]*(float)m_direction,m_tri,8);
			m_image.p_DrawImagePoly(m_tri);
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_slicePercent=.0f;
		m_direction=1;
		return 0;
	}
}
