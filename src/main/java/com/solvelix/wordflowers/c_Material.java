package com.solvelix.wordflowers;

import android.opengl.GLES20;

/**
 * A shader plus the values of its uniforms: scalars, vectors and textures by name. The shader's
 * p_OnInitMaterial declares the parameters; after that only declared ones can be set. Textures
 * are retained while the material holds them.
 */
class c_Material{
	int m__refs=1;
	c_Shader m__shader=null;
	c_Texture m__colorTexture=null;
	c_StringMap406 m__scalars=new c_StringMap406().m_StringMap_new();
	c_StringMap407 m__vectors=new c_StringMap407().m_StringMap_new();
	c_StringMap408 m__textures=new c_StringMap408().m_StringMap_new();
	boolean m__inited=false;
	public c_Material(){
	}
	/**
	 * A null shader means the default shader.
	 */
	public final c_Material m_Material_new(c_Shader t_shader){
		m__inited=false;
		if(t_shader==null){
			t_shader=c_Shader.m_DefaultShader();
		}
		m__shader=t_shader;
		m__shader.p_OnInitMaterial(this);
		m__inited=true;
		return this;
	}
	public final c_Shader p_Shader(){
		return m__shader;
	}
	public final c_Texture p_ColorTexture(){
		return m__colorTexture;
	}
	public final int p_Width(){
		if(m__colorTexture!=null){
			return m__colorTexture.p_Width();
		}
		return 0;
	}
	public final int p_Height(){
		if(m__colorTexture!=null){
			return m__colorTexture.p_Height();
		}
		return 0;
	}
	public final void p_SetScalar(String t_param,float t_scalar){
		if(m__inited && !m__scalars.p_Contains(t_param)){
			return;
		}
		m__scalars.p_Set(t_param,t_scalar);
	}
	public final float p_GetScalar(String t_param){
		Float t_v=m__scalars.p_Get(t_param);
		if(t_v==null){
			return 1.0f;
		}
		return t_v;
	}
	public final void p_SetVector(String t_param,float[] t_vector){
		if(m__inited && !m__vectors.p_Contains(t_param)){
			return;
		}
		m__vectors.p_Set(t_param,t_vector);
	}
	public final float[] p_GetVector(String t_param){
		float[] t_v=m__vectors.p_Get(t_param);
		if(t_v==null){
			return new float[]{1.0f,1.0f,1.0f,1.0f};
		}
		return t_v;
	}
	/**
	 * A null texture is stored too, so the parameter stays declared and binds no texture.
	 */
	public final void p_SetTexture(String t_param,c_Texture t_texture){
		if(m__inited && !m__textures.p_Contains(t_param)){
			return;
		}
		c_Texture t_old=m__textures.p_Get(t_param);
		if(t_texture!=null){
			t_texture.p_Retain();
		}
		m__textures.p_Set(t_param,t_texture);
		if(t_old!=null){
			t_old.p_Release();
		}
		if(t_param.compareTo("ColorTexture")==0){
			m__colorTexture=t_texture;
		}
	}
	public final c_Texture p_GetTexture(String t_param){
		return m__textures.p_Get(t_param);
	}
	public final void p_Retain(){
		if(m__refs>0){
			m__refs+=1;
		}
	}
	public final void p_Release(){
		if(m__refs<=0){
			return;
		}
		m__refs-=1;
		if(m__refs==0){
			p_Discard();
		}
	}
	public final void p_Discard(){
		MapEntryNode<String,c_Texture> t_node=m__textures.p_FirstNode();
		while(t_node!=null){
			if(t_node.m_value!=null){
				t_node.m_value.p_Release();
			}
			t_node=t_node.p_NextNode();
		}
		m__textures.p_Clear();
		m__colorTexture=null;
		m__refs=0;
	}
	/**
	 * Binds the shader and uploads this material's uniforms. Textures go to units 0, 1, 2... in
	 * the order of the program's uniforms.
	 */
	public final boolean p_Bind(){
		m__shader.p_Bind();
		if(bb_graphics2.g_rs_material==this){
			return true;
		}
		bb_graphics2.g_rs_material=this;
		int t_texid=0;
		c_GLUniform[] t_uniforms=bb_graphics2.g_rs_program.m_matuniforms;
		for(int t_i=0;t_i<t_uniforms.length;t_i=t_i+1){
			c_GLUniform t_u=t_uniforms[t_i];
			if(t_u.m_type==GLES20.GL_FLOAT){
				GLES20.glUniform1f(t_u.m_location,p_GetScalar(t_u.m_name));
			}else if(t_u.m_type==GLES20.GL_FLOAT_VEC4){
				bb_opengl_gles20._glUniform4fv(t_u.m_location,1,p_GetVector(t_u.m_name));
			}else if(t_u.m_type==GLES20.GL_SAMPLER_2D){
				c_Texture t_tex=p_GetTexture(t_u.m_name);
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0+t_texid);
				if(t_tex!=null){
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,t_tex.p_GLTexture());
				}else{
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,0);
				}
				GLES20.glUniform1i(t_u.m_location,t_texid);
				t_texid+=1;
			}
		}
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		return true;
	}
	/**
	 * Loads through the shader's p_OnLoadMaterial; null when the files are missing.
	 */
	public static c_Material m_Load(String t_path,int t_texFlags,c_Shader t_shader){
		c_Material t_material=(new c_Material()).m_Material_new(t_shader);
		c_Material t_loaded=t_material.m__shader.p_OnLoadMaterial(t_material,t_path,t_texFlags);
		if(t_loaded==null){
			t_material.p_Discard();
		}
		return t_loaded;
	}
}
