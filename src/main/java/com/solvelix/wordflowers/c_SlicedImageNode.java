/*
 * Holds a counted use of one named image and draws it nine-sliced at render time. ImageName2 swaps
 * images, pairing PopUse on the old image with PushUse on the new one, and OnDestroy pops the last
 * use. DrawSliced is static and works from the image size, slice fractions and corner scales
 * alone. It computes source and destination strips for three columns and three rows, then draws
 * each of the nine cells whose strips are non-empty on both sides.
 */
package com.solvelix.wordflowers;

/**
 * Draws an image nine-sliced over the node's box: the corners keep their size (times the corner
 * scales), the edges stretch one way and the middle both ways. The slice values (0..0.5) say how
 * much of the image's width and height each corner takes; 0.5 leaves a one-pixel middle to
 * stretch.
 */
class c_SlicedImageNode extends c_BaseNode{
	String m_imageName="";
	c_EnImage m_image=null;
	/**
	 * Passed to the image manager when the image is fetched; panel-made nodes take it from the
	 * panel.
	 */
	boolean m_async=false;
	float m_sliceX=0.5f;
	float m_sliceY=0.5f;
	float m_cornerScaleX=1.0f;
	float m_cornerScaleY=1.0f;
	public final c_SlicedImageNode m_SlicedImageNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(5);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SlicedImageNode().m_SlicedImageNode_new(5);
	}
	public static c_SlicedImageNode m_CreateSlicedImageNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_imageName,float t_sliceX,float t_sliceY,float t_cornerScaleX,float t_cornerScaleY,int t_color){
		c_SlicedImageNode t_node=bb_std_lang.as(c_SlicedImageNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_color);
		t_node.p_SetImageSlicing(t_sliceX,t_sliceY,t_cornerScaleX,t_cornerScaleY);
		t_node.p_ImageName2(t_imageName);
		return t_node;
	}
	/**
	 * From a sliced image panel: slices (values 1, 2) and corner scales (values 3, 4), the corners
	 * also following the panel's screen scale. The frame names no part of a plain image and is
	 * not used.
	 */
	public static c_SlicedImageNode m_CreateSlicedImageNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_imageName,int t_frame,float t_sliceX,float t_sliceY,float t_cornerScaleX,float t_cornerScaleY,int t_color){
		c_SlicedImageNode t_node=bb_std_lang.as(c_SlicedImageNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_color);
		// Async is copied before ImageName2 so the image is fetched with the panel's setting.
		t_node.p_Color2(t_color);
		t_node.m_async=t_panel.m_async;
		t_node.p_SetImageSlicing(t_sliceX,t_sliceY,t_cornerScaleX*t_panel.p_GetSizeDeltaScaleX(),t_cornerScaleY*t_panel.p_GetSizeDeltaScaleY());
		t_node.p_ImageName2(t_imageName);
		return t_node;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	public final int p_ImageName2(String t_name){
		// Same name and already holding its image, or the name is empty: nothing to do, so no
		// extra use is pushed. A name whose earlier fetch gave no image is fetched again.
		if(m_imageName.compareTo(t_name)==0 && (m_image!=null || t_name.length()==0)){
			return 0;
		}
		m_imageName=t_name;
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		if(t_name.length()!=0){
			// If the manager returns no image, the node draws nothing and Loaded reports true.
			m_image=c_ImageManager.m_GetEnImage(t_name,m_async,true);
			if(m_image!=null){
				m_image.p_PushUse();
			}
		}
		return 0;
	}
	public final int p_SetImageSlicing(float t_sliceX,float t_sliceY,float t_cornerScaleX,float t_cornerScaleY){
		m_sliceX=t_sliceX;
		m_sliceY=t_sliceY;
		p_SetCornerScales(t_cornerScaleX,t_cornerScaleY);
		return 0;
	}
	public final int p_SetCornerScales(float t_cornerScaleX,float t_cornerScaleY){
		m_cornerScaleX=t_cornerScaleX;
		m_cornerScaleY=t_cornerScaleY;
		return 0;
	}
	@Override
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		return true;
	}
	@Override
	public final int p_OnRender(){
		m_DrawSliced(m_image,p_Width(),p_Height(),m_sliceX,m_sliceY,m_cornerScaleX,m_cornerScaleY);
		return 0;
	}
	/**
	 * Corners that would overlap on a small box shrink to meet in the middle.
	 */
	public static int m_DrawSliced(c_EnImage t_image,float t_w,float t_h,float t_sliceX,float t_sliceY,float t_cornerScaleX,float t_cornerScaleY){
		if(t_image==null || t_image.p_Width()==0 || t_image.p_Height()==0){
			return 0;
		}
		float t_iw=(float)t_image.p_Width();
		float t_ih=(float)t_image.p_Height();
		// Corner size in image pixels, with the slice clamped to 0..0.5 and floored: 64 wide at
		// 0.3 gives 19.
		float t_cw=(float)Math.floor((double)(t_iw*Math.min(Math.max(t_sliceX,0.0f),0.5f)));
		float t_ch=(float)Math.floor((double)(t_ih*Math.min(Math.max(t_sliceY,0.0f),0.5f)));
		// Corners must leave a middle. 64 wide at 0.5 gives 32, which leaves none, so it drops to
		// floor(63 × 0.5) = 31 with a 2-pixel middle; 65 wide keeps 32 with a 1-pixel middle.
		if(t_cw*2.0f>=t_iw){
			t_cw=(float)Math.floor((double)((t_iw-1.0f)*0.5f));
		}
		if(t_ch*2.0f>=t_ih){
			t_ch=(float)Math.floor((double)((t_ih-1.0f)*0.5f));
		}
		float t_mw=t_iw-t_cw*2.0f;
		float t_mh=t_ih-t_ch*2.0f;
		// Drawn corner size: a 31-pixel corner at scale 2 takes 62.
		float t_dcw=t_cw*t_cornerScaleX;
		float t_dch=t_ch*t_cornerScaleY;
		// On a box narrower than two corners, each corner takes half: width 40 gives 20 and a zero
		// middle, which the loop then skips.
		if(t_dcw*2.0f>t_w){
			t_dcw=t_w*0.5f;
		}
		if(t_dch*2.0f>t_h){
			t_dch=t_h*0.5f;
		}
		float t_dmw=t_w-t_dcw*2.0f;
		float t_dmh=t_h-t_dch*2.0f;
		float[] t_dx={0.0f,t_dcw,t_dcw+t_dmw};
		float[] t_dw={t_dcw,t_dmw,t_dcw};
		float[] t_sx={0.0f,t_cw,t_cw+t_mw};
		float[] t_sw={t_cw,t_mw,t_cw};
		float[] t_dy={0.0f,t_dch,t_dch+t_dmh};
		float[] t_dh={t_dch,t_dmh,t_dch};
		float[] t_sy={0.0f,t_ch,t_ch+t_mh};
		float[] t_sh={t_ch,t_mh,t_ch};
		for(int t_row=0;t_row<3;t_row=t_row+1){
			// Zero-size strips, such as corners at slice 0 or a middle squeezed out, are skipped
			// rather than drawn empty.
			if(t_dh[t_row]<=0.0f || t_sh[t_row]<=0.0f){
				continue;
			}
			for(int t_col=0;t_col<3;t_col=t_col+1){
				if(t_dw[t_col]<=0.0f || t_sw[t_col]<=0.0f){
					continue;
				}
				t_image.p_DrawImageRect(t_dx[t_col],t_dy[t_row],t_dw[t_col],t_dh[t_row],t_sx[t_col],t_sy[t_row],t_sw[t_col],t_sh[t_row]);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Releases this node's use of the image, then restores the field defaults.
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_async=false;
		m_sliceX=0.5f;
		m_sliceY=0.5f;
		m_cornerScaleX=1.0f;
		m_cornerScaleY=1.0f;
		return 0;
	}
}
