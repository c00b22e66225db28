/*
 * Wraps a linked GLES program. The constructor looks up the locations of a fixed set of named
 * uniforms once, and p_Bind makes the program current and uploads the shared render state held in
 * bb_graphics2 into whichever of those uniforms the shader declares. Because p_Bind reads that
 * state when it is called, the state for the current draw must be set before binding.
 */
package com.solvelix.wordflowers;

import android.opengl.GLES20;

class c_GLProgram {
	int m_program = 0;
	c_GLUniform[] m_matuniforms = new c_GLUniform[0];
	int m_mvpMatrix = 0;
	int m_mvMatrix = 0;
	int m_clipPosScale = 0;
	int m_globalColor = 0;
	int m_fogColor = 0;
	int m_ambientLight = 0;
	int m_lightColors = 0;
	int m_lightVectors = 0;
	int m_shadowTexture = 0;
	public final c_GLProgram m_GLProgram_new(int t_glProgram,c_GLUniform[] t_uniforms){
		this.m_program = t_glProgram;
		m_matuniforms = t_uniforms;
		// glGetUniformLocation returns -1 for a name the shader does not declare or use, and
		// p_Bind checks for -1 before each upload.
		this.m_mvpMatrix = GLES20.glGetUniformLocation(t_glProgram,"ModelViewProjectionMatrix");
		this.m_mvMatrix = GLES20.glGetUniformLocation(t_glProgram,"ModelViewMatrix");
		this.m_clipPosScale = GLES20.glGetUniformLocation(t_glProgram,"ClipPosScale");
		this.m_globalColor = GLES20.glGetUniformLocation(t_glProgram,"GlobalColor");
		this.m_fogColor = GLES20.glGetUniformLocation(t_glProgram,"FogColor");
		this.m_ambientLight = GLES20.glGetUniformLocation(t_glProgram,"AmbientLight");
		this.m_lightColors = GLES20.glGetUniformLocation(t_glProgram,"LightColors");
		this.m_lightVectors = GLES20.glGetUniformLocation(t_glProgram,"LightVectors");
		this.m_shadowTexture = GLES20.glGetUniformLocation(t_glProgram,"ShadowTexture");
		return this;
	}
	public final c_GLProgram m_GLProgram_new2(){
		return this;
	}
	public final void p_Bind(){
		GLES20.glUseProgram(this.m_program);
		if(this.m_mvpMatrix!=-1){
			bb_opengl_gles20._glUniformMatrix4fv(this.m_mvpMatrix,1,false,bb_graphics2.g_rs_modelViewProjMatrix);
		}
		if(this.m_mvMatrix!=-1){
			bb_opengl_gles20._glUniformMatrix4fv(this.m_mvMatrix,1,false,bb_graphics2.g_rs_modelViewMatrix);
		}
		if(this.m_clipPosScale!=-1){
			bb_opengl_gles20._glUniform4fv(this.m_clipPosScale,1,bb_graphics2.g_rs_clipPosScale);
		}
		if(this.m_globalColor!=-1){
			bb_opengl_gles20._glUniform4fv(this.m_globalColor,1,bb_graphics2.g_rs_globalColor);
		}
		if(this.m_fogColor!=-1){
			bb_opengl_gles20._glUniform4fv(this.m_fogColor,1,bb_graphics2.g_rs_fogColor);
		}
		if(this.m_ambientLight!=-1){
			bb_opengl_gles20._glUniform4fv(this.m_ambientLight,1,bb_graphics2.g_rs_ambientLight);
		}
		if(this.m_lightColors!=-1){
			// Uploads g_rs_numLights vec4 elements from each light array.
			bb_opengl_gles20._glUniform4fv(this.m_lightColors,bb_graphics2.g_rs_numLights,bb_graphics2.g_rs_lightColors);
		}
		if(this.m_lightVectors!=-1){
			bb_opengl_gles20._glUniform4fv(this.m_lightVectors,bb_graphics2.g_rs_numLights,bb_graphics2.g_rs_lightVectors);
		}
		// 33991 is GL_TEXTURE7: the shadow texture is bound to unit 7 when both the uniform and a
		// shadow texture exist; otherwise the white texture is bound to that unit.
		GLES20.glActiveTexture(33991);
		if(this.m_shadowTexture!=-1 && bb_graphics2.g_rs_shadowTexture!=null){
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bb_graphics2.g_rs_shadowTexture.p_GLTexture());
			GLES20.glUniform1i(this.m_shadowTexture,7);
		}else{
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, c_Texture.m_White().p_GLTexture());
		}
		// 33984 is GL_TEXTURE0, which makes unit 0 active again so later texture binds do not land
		// on unit 7.
		GLES20.glActiveTexture(33984);
	}
}
