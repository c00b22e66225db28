package com.solvelix.wordflowers;

import android.opengl.GLES20;

/**
 * mojo2's GL helpers: framebuffer and texture bindings saved and restored on small stacks, and
 * shader compile and link.
 */
class bb_glutil{
	static int[] g_tmpi=new int[16];
	static int[] g_fbStack=new int[64];
	static int g_fbSp=0;
	static int[] g_texStack=new int[64];
	static int g_texSp=0;
	public static int g_glPushFramebuffer(int t_framebuf){
		GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING,g_tmpi,0);
		g_fbStack[g_fbSp]=g_tmpi[0];
		g_fbSp+=1;
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,t_framebuf);
		return 0;
	}
	public static int g_glPopFramebuffer(){
		g_fbSp-=1;
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,g_fbStack[g_fbSp]);
		return 0;
	}
	public static int g_glPushTexture2d(int t_tex){
		GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D,g_tmpi,0);
		g_texStack[g_texSp]=g_tmpi[0];
		g_texSp+=1;
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,t_tex);
		return 0;
	}
	public static int g_glPopTexture2d(){
		g_texSp-=1;
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,g_texStack[g_texSp]);
		return 0;
	}
	/**
	 * A shader that fails to compile is reported with its log and still returned; GL then refuses
	 * to link it and draws nothing with it.
	 */
	public static int g_glCompile(int t_type,String t_source){
		int t_shader=GLES20.glCreateShader(t_type);
		GLES20.glShaderSource(t_shader,t_source);
		GLES20.glCompileShader(t_shader);
		GLES20.glGetShaderiv(t_shader,GLES20.GL_COMPILE_STATUS,g_tmpi,0);
		if(g_tmpi[0]==0 && t_shader!=0){
			bb_std_lang.print("Failed to compile shader:"+GLES20.glGetShaderInfoLog(t_shader));
		}
		return t_shader;
	}
	public static int g_glLink(int t_program){
		GLES20.glLinkProgram(t_program);
		GLES20.glGetProgramiv(t_program,GLES20.GL_LINK_STATUS,g_tmpi,0);
		if(g_tmpi[0]==0 && t_program!=0){
			bb_std_lang.print("Failed to link program:"+GLES20.glGetProgramInfoLog(t_program));
		}
		return 0;
	}
}
