package com.solvelix.wordflowers;

/**
 * mojo2 image: a rectangle (m__x, m__y, size) of a material's colour texture, drawn around a
 * handle. m__x0..m__y1 are the corners relative to the handle, m__s0..m__t1 the texture
 * coordinates.
 */
class c_Image{
	c_Material m__material=null;
	int m__x=0;
	int m__y=0;
	int m__width=0;
	int m__height=0;
	float m__x0=0.0f;
	float m__y0=0.0f;
	float m__x1=0.0f;
	float m__y1=0.0f;
	float m__s0=0.0f;
	float m__t0=0.0f;
	float m__s1=0.0f;
	float m__t1=0.0f;
	public c_Image(){
	}
	/**
	 * A new render target image with its own texture and a fast shader material.
	 */
	public final c_Image m_Image_new(int t_width,int t_height,float t_xhandle,float t_yhandle,int t_flags){
		c_Texture t_texture=(new c_Texture()).m_Texture_new(t_width,t_height,4,t_flags|16);
		m__material=(new c_Material()).m_Material_new(c_Shader.m_FastShader());
		m__material.p_SetTexture("ColorTexture",t_texture);
		t_texture.p_Release();
		m__width=t_width;
		m__height=t_height;
		p_SetHandle(t_xhandle,t_yhandle,false);
		return this;
	}
	/**
	 * A part of another image, sharing its material.
	 */
	public final c_Image m_Image_new2(c_Image t_image,int t_x,int t_y,int t_width,int t_height,float t_xhandle,float t_yhandle){
		m__material=t_image.m__material;
		m__material.p_Retain();
		m__x=t_image.m__x+t_x;
		m__y=t_image.m__y+t_y;
		m__width=t_width;
		m__height=t_height;
		p_SetHandle(t_xhandle,t_yhandle,false);
		return this;
	}
	/**
	 * The whole colour texture of a material; the image takes over the caller's reference.
	 */
	public final c_Image m_Image_new3(c_Material t_material,float t_xhandle,float t_yhandle){
		c_Texture t_texture=t_material.p_ColorTexture();
		if(t_texture==null){
			bb_std_lang.error("Material has no ColorTexture");
		}
		m__material=t_material;
		m__width=t_material.p_Width();
		m__height=t_material.p_Height();
		p_SetHandle(t_xhandle,t_yhandle,false);
		return this;
	}
	public final c_Image m_Image_new4(c_Material t_material,int t_x,int t_y,int t_width,int t_height,float t_xhandle,float t_yhandle){
		if(t_material.p_ColorTexture()==null){
			bb_std_lang.error("Material has no ColorTexture");
		}
		m__material=t_material;
		m__x=t_x;
		m__y=t_y;
		m__width=t_width;
		m__height=t_height;
		p_SetHandle(t_xhandle,t_yhandle,false);
		return this;
	}
	public final c_Image m_Image_new5(){
		return this;
	}
	/**
	 * The handle is a fraction of the size (0.5,0.5 is the centre), or pixels when t_pixels is
	 * set.
	 */
	public final void p_SetHandle(float t_xhandle,float t_yhandle,boolean t_pixels){
		if(t_pixels){
			m__x0=-t_xhandle;
			m__y0=-t_yhandle;
		}else{
			m__x0=(float)m__width*-t_xhandle;
			m__y0=(float)m__height*-t_yhandle;
		}
		m__x1=m__x0+(float)m__width;
		m__y1=m__y0+(float)m__height;
		float t_tw=(float)m__material.p_Width();
		float t_th=(float)m__material.p_Height();
		if(t_tw>0.0f && t_th>0.0f){
			m__s0=(float)m__x/t_tw;
			m__t0=(float)m__y/t_th;
			m__s1=(float)(m__x+m__width)/t_tw;
			m__t1=(float)(m__y+m__height)/t_th;
		}
	}
	public final float p_HandleX(){
		if(m__width==0){
			return 0.0f;
		}
		return -m__x0/(float)m__width;
	}
	public final float p_HandleY(){
		if(m__height==0){
			return 0.0f;
		}
		return -m__y0/(float)m__height;
	}
	public final c_Material p_Material(){
		return m__material;
	}
	public final int p_Width(){
		return m__width;
	}
	public final int p_Height(){
		return m__height;
	}
	public final void p_Discard(){
		if(m__material!=null){
			m__material.p_Release();
			m__material=null;
		}
	}
	/**
	 * Loads through the shader's p_OnLoadMaterial (the default shader when null); null when the
	 * file is missing.
	 */
	public static c_Image m_Load(String t_path,float t_xhandle,float t_yhandle,int t_flags,c_Shader t_shader){
		c_Material t_material=c_Material.m_Load(t_path,t_flags|12,t_shader);
		if(t_material==null){
			return null;
		}
		return (new c_Image()).m_Image_new3(t_material,t_xhandle,t_yhandle);
	}
}
