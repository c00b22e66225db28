/*
 * Holds one material shader's GLSL source and the uniforms it declares, and turns them into GL
 * programs on demand. GLProgram caches one program per light count and clears the cache whenever
 * gxtkGraphics.seq changes. Build2 splices the source into bb_graphics2's main shaders and keeps
 * only the uniforms the linker gave a location. Bind shares the current program through
 * bb_graphics2.g_rs_program. The fast, bump and default shaders are static and made on first use.
 */
package com.solvelix.wordflowers;

import android.opengl.GLES20;

/**
 * A material shader: GLSL source that defines the material uniforms and a shader() function,
 * built into one GL program per light count (0 to 4) inside bb_graphics2's main shader. The
 * programs are rebuilt when the GL context changes.
 */
class c_Shader{
	String m__source="";
	/**
	 * Index-aligned with m__uniformTypes: entry i of each describes the same uniform.
	 */
	c_Stack m__uniformNames=new c_Stack().m_Stack_new();
	c_Stack m__uniformTypes=new c_Stack().m_Stack_new();
	/**
	 * Indexed by light count; a null slot is built when first needed.
	 */
	c_GLProgram[] m__glPrograms=new c_GLProgram[bb_graphics2.g_MAX_LIGHTS+1];
	/**
	 * -1 never matches the graphics sequence, so the first GLProgram call, and the first one after
	 * Build, drops any cached programs.
	 */
	int m__seq=-1;
	c_Material m__defaultMaterial=null;
	public c_Shader(){
	}
	public final c_Shader m_Shader_new(String t_source){
		p_Build(t_source);
		return this;
	}
	public final c_Shader m_Shader_new2(){
		return this;
	}
	/**
	 * Collects the "uniform TYPE NAME;" declarations: these are the material's parameters.
	 */
	public final void p_Build(String t_source){
		m__source=t_source;
		m__uniformNames.p_Clear();
		m__uniformTypes.p_Clear();
		c_GlslParser t_p=(new c_GlslParser()).m_GlslParser_new(t_source);
		// An empty token ends the source; any token that does not start a uniform declaration is
		// skipped one at a time.
		while(t_p.p_Toke().length()!=0){
			if(t_p.p_CParse("uniform")){
				String t_ty=t_p.p_ParseType();
				String t_id=t_p.p_ParseIdent();
				t_p.p_Parse(";");
				m__uniformNames.p_Push(t_id);
				m__uniformTypes.p_Push(t_ty);
				continue;
			}
			t_p.p_Bump();
		}
		m__seq=-1;
	}
	public void p_OnInitMaterial(c_Material t_material){
		t_material.p_SetTexture("ColorTexture",c_Texture.m_White());
	}
	public c_Material p_OnLoadMaterial(c_Material t_material,String t_path,int t_flags){
		c_Texture t_texture=c_Texture.m_Load(t_path,4,t_flags);
		if(t_texture==null){
			return null;
		}
		// A failed load returns null before the material is touched. On success the local texture
		// reference is released after the material has been given the texture.
		t_material.p_SetTexture("ColorTexture",t_texture);
		t_texture.p_Release();
		return t_material;
	}
	public final c_Material p_DefaultMaterial(){
		if(m__defaultMaterial==null){
			m__defaultMaterial=(new c_Material()).m_Material_new(this);
		}
		return m__defaultMaterial;
	}
	/**
	 * Binds the program for the current light count, unless it is already bound.
	 */
	public final void p_Bind(){
		c_GLProgram t_program=p_GLProgram();
		// Skips the GL call when this program is already current; on a switch, the shared
		// rs_material record is cleared as well.
		if(t_program==bb_graphics2.g_rs_program){
			return;
		}
		bb_graphics2.g_rs_program=t_program;
		bb_graphics2.g_rs_material=null;
		t_program.p_Bind();
	}
	public final c_GLProgram p_GLProgram(){
		// A new graphics sequence means the GL context changed and the earlier program handles no
		// longer apply. Clearing g_rs_program too keeps Bind from skipping the rebind.
		if(m__seq!=gxtkGraphics.seq){
			m__seq=gxtkGraphics.seq;
			bb_graphics2.g_rs_program=null;
			for(int t_i=0;t_i<m__glPrograms.length;t_i=t_i+1){
				m__glPrograms[t_i]=null;
			}
		}
		// Must be 0..MAX_LIGHTS to index the array.
		int t_n=bb_graphics2.g_rs_numLights;
		if(m__glPrograms[t_n]==null){
			m__glPrograms[t_n]=p_Build2(t_n);
		}
		return m__glPrograms[t_n];
	}
	public final c_GLProgram p_Build2(int t_numLights){
		// The same NUM_LIGHTS define goes first in both stages, so the vertex and fragment code
		// compile for the same light count.
		String t_defs="#define NUM_LIGHTS "+String.valueOf(t_numLights)+"\n";
		String t_fsource=bb_graphics2.g_mainFragmentShader.replace("${SHADER}",m__source);
		int t_vshader=bb_glutil.g_glCompile(GLES20.GL_VERTEX_SHADER,t_defs+bb_graphics2.g_mainVertexShader);
		int t_fshader=bb_glutil.g_glCompile(GLES20.GL_FRAGMENT_SHADER,t_defs+t_fsource);
		int t_program=GLES20.glCreateProgram();
		GLES20.glAttachShader(t_program,t_vshader);
		GLES20.glAttachShader(t_program,t_fshader);
		// Deleting after attaching only flags the shaders; GL frees them along with the program.
		GLES20.glDeleteShader(t_vshader);
		GLES20.glDeleteShader(t_fshader);
		// Attribute locations take effect at link time, so they are bound before glLink.
		GLES20.glBindAttribLocation(t_program,0,"Position");
		GLES20.glBindAttribLocation(t_program,1,"Texcoord0");
		GLES20.glBindAttribLocation(t_program,2,"Tangent");
		GLES20.glBindAttribLocation(t_program,3,"Color");
		bb_glutil.g_glLink(t_program);
		// Uniforms the compiler dropped have no location and are left out.
		c_GLUniform[] t_uniforms=new c_GLUniform[m__uniformNames.p_Length()];
		int t_count=0;
		for(int t_i=0;t_i<m__uniformNames.p_Length();t_i=t_i+1){
			String t_name=m__uniformNames.p_Get8(t_i);
			int t_location=GLES20.glGetUniformLocation(t_program,t_name);
			if(t_location==-1){
				continue;
			}
			t_uniforms[t_count]=(new c_GLUniform()).m_GLUniform_new(t_name,t_location,1,m_GLType(m__uniformTypes.p_Get8(t_i)));
			t_count+=1;
		}
		// The array was sized for every declared uniform; slicing trims it to those found, so 3
		// declared with one dropped gives 2.
		return (new c_GLProgram()).m_GLProgram_new(t_program,(c_GLUniform[])bb_std_lang.sliceArray(t_uniforms,0,t_count));
	}
	public static int m_GLType(String t_type){
		// Only float, vec4 and sampler2D map to a GL type; any other declared type raises an error
		// when a program is built.
		if(t_type.compareTo("float")==0){
			return GLES20.GL_FLOAT;
		}
		if(t_type.compareTo("vec4")==0){
			return GLES20.GL_FLOAT_VEC4;
		}
		if(t_type.compareTo("sampler2D")==0){
			return GLES20.GL_SAMPLER_2D;
		}
		bb_std_lang.error("Unsupported uniform type:"+t_type);
		return 0;
	}
	static c_Shader m__fastShader;
	static c_Shader m__bumpShader;
	static c_Shader m__defaultShader;
	public static c_Shader m_FastShader(){
		if(m__fastShader==null){
			m__fastShader=(new c_Shader()).m_Shader_new(bb_graphics2.g_fastShaderSource);
		}
		return m__fastShader;
	}
	public static c_Shader m_BumpShader(){
		if(m__bumpShader==null){
			m__bumpShader=(new c_BumpShader()).m_BumpShader_new(bb_graphics2.g_bumpShaderSource);
		}
		return m__bumpShader;
	}
	/**
	 * The shader of materials made without one: the bump shader, as in mojo2.
	 */
	public static c_Shader m_DefaultShader(){
		if(m__defaultShader==null){
			m__defaultShader=m_BumpShader();
		}
		return m__defaultShader;
	}
	public static int m_SetDefaultShader(c_Shader t_shader){
		m__defaultShader=t_shader;
		return 0;
	}
}
