package com.solvelix.wordflowers;

/**
 * Draws one image, by name through the image manager, stretched over the node's box (mirrored
 * when flipped). A node made with no size takes the image's size once it is known.
 */
class c_ImageNode extends c_BaseNode{
	String m_imageName="";
	c_EnImage m_image=null;
	boolean m_async=false;
	boolean m_loading=false;
	boolean m_flipX=false;
	boolean m_flipY=false;
	float[] m_drawCoords=new float[16];
	public final c_ImageNode m_ImageNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(3);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ImageNode().m_ImageNode_new(3);
	}
	public static c_ImageNode m_CreateImageNode2(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_originX,float t_originY,float t_scaleX,float t_scaleY,boolean t_async){
		c_ImageNode t_node=bb_std_lang.as(c_ImageNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,t_originX,t_originY,t_scaleX,t_scaleY,0.0f,0,1.0f,t_color);
		t_node.m_async=t_async;
		t_node.p_ImageName2(t_imageName);
		return t_node;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	/**
	 * The same name again keeps the image as it is.
	 */
	public final int p_ImageName2(String t_name){
		if(m_imageName.compareTo(t_name)==0 && (m_image!=null || t_name.length()==0)){
			return 0;
		}
		m_imageName=t_name;
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_loading=false;
		if(t_name.length()!=0){
			m_image=c_ImageManager.m_GetEnImage(t_name,m_async,true);
			if(m_image!=null){
				m_image.p_PushUse();
				m_loading=m_image.p_Loading();
			}
		}
		p_AdoptImageSize();
		return 0;
	}
	final int p_AdoptImageSize(){
		if(m_image!=null && !m_loading && p_Width()==0.0f && p_Height()==0.0f){
			p_SetSize((float)m_image.p_Width(),(float)m_image.p_Height());
		}
		return 0;
	}
	public final c_EnImage p_Image(){
		return m_image;
	}
	public final int p_AdditiveBlending2(boolean t_additive){
		p_Additive2(t_additive);
		return 0;
	}
	public final int p_FlipX(boolean t_flip){
		m_flipX=t_flip;
		return 0;
	}
	public final int p_FlipY(boolean t_flip){
		m_flipY=t_flip;
		return 0;
	}
	/**
	 * A panel that flips its image flips the node too.
	 */
	@Override
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		super.p_ApplyMPanel(t_panel,t_duration,t_scale);
		if(t_panel!=null){
			if(t_panel.m_flipX){
				m_flipX=true;
			}
			if(t_panel.m_flipY){
				m_flipY=true;
			}
		}
		return 0;
	}
	/**
	 * A node without an image counts as loaded.
	 */
	@Override
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		return true;
	}
	@Override
	public int p_OnUpdate2(float t_elapsed){
		if(m_loading && m_image!=null && !m_image.p_Loading()){
			m_loading=false;
			p_AdoptImageSize();
		}
		return 0;
	}
	@Override
	public int p_OnRender(){
		if(m_image==null){
			return 0;
		}
		float t_w=p_Width();
		float t_h=p_Height();
		float t_iw=(float)m_image.p_Width();
		float t_ih=(float)m_image.p_Height();
		float t_u0=0.0f;
		float t_u1=t_iw;
		float t_v0=0.0f;
		float t_v1=t_ih;
		if(m_flipX){
			t_u0=t_iw;
			t_u1=0.0f;
		}
		if(m_flipY){
			t_v0=t_ih;
			t_v1=0.0f;
		}
		float[] t_c=m_drawCoords;
		t_c[0]=0.0f;
		t_c[1]=0.0f;
		t_c[2]=t_u0;
		t_c[3]=t_v0;
		t_c[4]=t_w;
		t_c[5]=0.0f;
		t_c[6]=t_u1;
		t_c[7]=t_v0;
		t_c[8]=t_w;
		t_c[9]=t_h;
		t_c[10]=t_u1;
		t_c[11]=t_v1;
		t_c[12]=0.0f;
		t_c[13]=t_h;
		t_c[14]=t_u0;
		t_c[15]=t_v1;
		m_image.p_DrawImagePoly(t_c);
		return 0;
	}
	/**
	 * Lets go of the image and resets every field, so a pooled node starts clean.
	 */
	@Override
	public int p_OnDestroy(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_async=false;
		m_loading=false;
		m_flipX=false;
		m_flipY=false;
		return 0;
	}
}
