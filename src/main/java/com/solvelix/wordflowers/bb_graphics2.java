package com.solvelix.wordflowers;

import android.opengl.GLES20;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * mojo2's module state: the render state (rs_*) that c_Canvas.p_Validate fills and c_GLProgram,
 * c_Material and c_DrawList read, the shared vertex and quad index buffers, the shader sources,
 * and the data file opening used by textures.
 */
class bb_graphics2{
	static final int g_MAX_LIGHTS=4;
	/**
	 * x,y position, s,t texcoords, tangent x,y (floats) and a premultiplied RGBA colour (bytes).
	 */
	static final int g_BYTES_PER_VERTEX=28;
	/**
	 * Quad indices are unsigned shorts, so one draw op holds at most this many vertices.
	 */
	static final int g_MAX_VERTICES=65536;
	static final int g_MAX_QUADS=g_MAX_VERTICES/4;
	static int g_defaultFbo=0;
	static float[] g_flipYMatrix=bb_math3d.g_Mat4Scale(1.0f,-1.0f,1.0f);
	static c_GLProgram g_rs_program=null;
	static c_Material g_rs_material=null;
	static float[] g_rs_projMatrix=bb_math3d.g_Mat4New();
	static float[] g_rs_modelViewMatrix=bb_math3d.g_Mat4New();
	static float[] g_rs_modelViewProjMatrix=bb_math3d.g_Mat4New();
	static float[] g_rs_clipPosScale=new float[]{1.0f,1.0f,1.0f,1.0f};
	static float[] g_rs_globalColor=new float[]{1.0f,1.0f,1.0f,1.0f};
	static float[] g_rs_ambientLight=new float[]{0.0f,0.0f,0.0f,1.0f};
	static float[] g_rs_fogColor=new float[]{0.0f,0.0f,0.0f,0.0f};
	static int g_rs_numLights=0;
	static float[] g_rs_lightColors=new float[g_MAX_LIGHTS*4];
	static float[] g_rs_lightVectors=new float[g_MAX_LIGHTS*4];
	static c_Texture g_rs_shadowTexture=null;
	static int g_rs_blend=-1;
	static int g_rs_vbo=0;
	static int g_rs_ibo=0;
	/**
	 * Creates the vertex buffer and the index buffer for quads (0,1,2, 0,2,3 per 4 vertices).
	 * Called by c_Canvas whenever the GL context is new.
	 */
	public static int g_InitVbos(){
		int[] t_ids=new int[2];
		GLES20.glGenBuffers(2,t_ids,0);
		g_rs_vbo=t_ids[0];
		g_rs_ibo=t_ids[1];
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,g_rs_vbo);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,g_MAX_VERTICES*g_BYTES_PER_VERTEX,null,GLES20.GL_STREAM_DRAW);
		ByteBuffer t_idxs=ByteBuffer.allocateDirect(g_MAX_QUADS*12).order(ByteOrder.nativeOrder());
		for(int t_i=0;t_i<g_MAX_QUADS;t_i=t_i+1){
			int t_j=t_i*4;
			t_idxs.putShort((short)t_j);
			t_idxs.putShort((short)(t_j+1));
			t_idxs.putShort((short)(t_j+2));
			t_idxs.putShort((short)t_j);
			t_idxs.putShort((short)(t_j+2));
			t_idxs.putShort((short)(t_j+3));
		}
		t_idxs.flip();
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,g_rs_ibo);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER,g_MAX_QUADS*12,t_idxs,GLES20.GL_STATIC_DRAW);
		for(int t_i=0;t_i<4;t_i=t_i+1){
			GLES20.glEnableVertexAttribArray(t_i);
		}
		g_rs_program=null;
		g_rs_material=null;
		g_rs_blend=-1;
		return 0;
	}
	/**
	 * Blend modes: 0 opaque, 1 alpha, 2 additive, 3 multiply, 4 multiply2. Colours are
	 * premultiplied, so alpha blending uses ONE for the source.
	 */
	public static int g_SetBlendMode(int t_blend){
		if(t_blend==g_rs_blend){
			return 0;
		}
		g_rs_blend=t_blend;
		switch(t_blend){
		case 0:
			GLES20.glDisable(GLES20.GL_BLEND);
			break;
		case 1:
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_ONE,GLES20.GL_ONE_MINUS_SRC_ALPHA);
			break;
		case 2:
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_ONE,GLES20.GL_ONE);
			break;
		case 3:
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_DST_COLOR,GLES20.GL_ONE_MINUS_SRC_ALPHA);
			break;
		case 4:
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_DST_COLOR,GLES20.GL_ZERO);
			break;
		}
		return 0;
	}
	/**
	 * Opens a data file as Monkey's LoadImage does: a relative path names a data file
	 * ("monkey://data/x", the asset "data/x" here). Null when nothing is there.
	 */
	public static InputStream g_OpenDataFile(String t_path) throws IOException{
		return BBGame.Game().OpenInputStream(bb_data.g_FixDataPath(t_path));
	}
	static final String g_mainVertexShader=
		"uniform mat4 ModelViewProjectionMatrix;\n"+
		"uniform mat4 ModelViewMatrix;\n"+
		"uniform vec4 GlobalColor;\n"+
		"attribute vec4 Position;\n"+
		"attribute vec2 Texcoord0;\n"+
		"attribute vec2 Tangent;\n"+
		"attribute vec4 Color;\n"+
		"varying vec2 b3d_Texcoord0;\n"+
		"varying vec4 b3d_Color;\n"+
		"varying vec2 b3d_Tangent;\n"+
		"varying vec3 b3d_ViewPosition;\n"+
		"void main(){\n"+
		"	b3d_Texcoord0=Texcoord0;\n"+
		"	b3d_Color=Color*GlobalColor;\n"+
		"	b3d_Tangent=Tangent;\n"+
		"	b3d_ViewPosition=(ModelViewMatrix*Position).xyz;\n"+
		"	gl_Position=ModelViewProjectionMatrix*Position;\n"+
		"}\n";
	/**
	 * The material shader's source replaces ${SHADER}. Its shader() function sets the b3d_
	 * outputs: ambient (self lit) colour, diffuse colour, alpha, tangent space normal, specular
	 * and roughness.
	 */
	static final String g_mainFragmentShader=
		"precision mediump float;\n"+
		"uniform vec4 AmbientLight;\n"+
		"uniform vec4 FogColor;\n"+
		"#if NUM_LIGHTS>0\n"+
		"uniform vec4 LightColors[NUM_LIGHTS];\n"+
		"uniform vec4 LightVectors[NUM_LIGHTS];\n"+
		"#endif\n"+
		"varying vec2 b3d_Texcoord0;\n"+
		"varying vec4 b3d_Color;\n"+
		"varying vec2 b3d_Tangent;\n"+
		"varying vec3 b3d_ViewPosition;\n"+
		"vec3 b3d_Ambient;\n"+
		"vec3 b3d_Diffuse;\n"+
		"float b3d_Alpha;\n"+
		"vec3 b3d_Normal;\n"+
		"float b3d_Specular;\n"+
		"float b3d_Roughness;\n"+
		"${SHADER}\n"+
		"void main(){\n"+
		"	b3d_Ambient=vec3(0.0);\n"+
		"	b3d_Diffuse=vec3(0.0);\n"+
		"	b3d_Alpha=1.0;\n"+
		"	b3d_Normal=vec3(0.0,0.0,1.0);\n"+
		"	b3d_Specular=0.0;\n"+
		"	b3d_Roughness=1.0;\n"+
		"	shader();\n"+
		"	vec3 color=b3d_Ambient+b3d_Diffuse*AmbientLight.rgb;\n"+
		"#if NUM_LIGHTS>0\n"+
		"	vec3 tangent=normalize(vec3(b3d_Tangent,0.0)+vec3(0.00001,0.0,0.0));\n"+
		"	vec3 bitangent=vec3(-tangent.y,tangent.x,0.0);\n"+
		"	vec3 normal=normalize(tangent*b3d_Normal.x+bitangent*b3d_Normal.y-vec3(0.0,0.0,b3d_Normal.z));\n"+
		"	float shininess=pow(2.0,(1.0-b3d_Roughness)*10.0)+1.0;\n"+
		"	for(int i=0;i<NUM_LIGHTS;++i){\n"+
		"		vec3 v=LightVectors[i].xyz-b3d_ViewPosition;\n"+
		"		float falloff=max(1.0-length(v)/LightVectors[i].w,0.0);\n"+
		"		vec3 l=normalize(v);\n"+
		"		float ndotl=max(dot(normal,l),0.0);\n"+
		"		vec3 h=normalize(l+vec3(0.0,0.0,-1.0));\n"+
		"		float spec=pow(max(dot(normal,h),0.0),shininess)*b3d_Specular*b3d_Alpha;\n"+
		"		color+=LightColors[i].rgb*(b3d_Diffuse*ndotl+spec)*falloff;\n"+
		"	}\n"+
		"#endif\n"+
		"	color=mix(color,FogColor.rgb*b3d_Alpha,FogColor.a);\n"+
		"	gl_FragColor=vec4(color,b3d_Alpha);\n"+
		"}\n";
	/**
	 * Colour, specular and normal maps. AmbientColor scales the self lit part: 1 for plain
	 * images, 0 once specular or normal maps make the image lit by lights only.
	 */
	static final String g_bumpShaderSource=
		"uniform sampler2D ColorTexture;\n"+
		"uniform sampler2D SpecularTexture;\n"+
		"uniform sampler2D NormalTexture;\n"+
		"uniform vec4 AmbientColor;\n"+
		"uniform float Roughness;\n"+
		"void shader(){\n"+
		"	vec4 color=texture2D(ColorTexture,b3d_Texcoord0)*b3d_Color;\n"+
		"	b3d_Ambient=color.rgb*AmbientColor.rgb;\n"+
		"	b3d_Diffuse=color.rgb;\n"+
		"	b3d_Alpha=color.a;\n"+
		"	b3d_Specular=texture2D(SpecularTexture,b3d_Texcoord0).r;\n"+
		"	b3d_Normal=texture2D(NormalTexture,b3d_Texcoord0).xyz*2.0-1.0;\n"+
		"	b3d_Roughness=Roughness;\n"+
		"}\n";
	/**
	 * Colour map only, always self lit: render target images use it.
	 */
	static final String g_fastShaderSource=
		"uniform sampler2D ColorTexture;\n"+
		"void shader(){\n"+
		"	vec4 color=texture2D(ColorTexture,b3d_Texcoord0)*b3d_Color;\n"+
		"	b3d_Ambient=color.rgb;\n"+
		"	b3d_Alpha=color.a;\n"+
		"}\n";
}
