package com.solvelix.wordflowers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import java.io.IOException;
import java.io.InputStream;

/**
 * mojo2 texture. Flags: 1 filter, 2 mipmap, 4 clamp s, 8 clamp t, 16 render target, 256 managed
 * (pixels kept in a DataBuffer that c_Canvas reads back into after drawing). The pixels come
 * from a Bitmap or a DataBuffer (m__data) and are uploaded to GL on first use and again after
 * the GL context is lost. Reference counted: the creator holds one reference.
 */
class c_Texture{
	int m__refs=1;
	int m__seq=-1;
	int m__width=0;
	int m__height=0;
	int m__format=0;
	int m__flags=0;
	Object m__data=null;
	int m__glTexture=0;
	int m__glFramebuffer=0;
	public c_Texture(){
	}
	public final c_Texture m_Texture_new(int t_width,int t_height,int t_format,int t_flags){
		p_Init(t_width,t_height,t_format,t_flags);
		if((m__flags&256)!=0){
			m__data=(new c_DataBuffer()).m_DataBuffer_new(t_width*t_height*4);
		}
		return this;
	}
	/**
	 * t_data is an android.graphics.Bitmap or a c_DataBuffer of RGBA bytes, premultiplied.
	 */
	public final c_Texture m_Texture_new2(int t_width,int t_height,int t_format,int t_flags,Object t_data){
		p_Init(t_width,t_height,t_format,t_flags);
		m__data=t_data;
		if(m__data==null && (m__flags&256)!=0){
			m__data=(new c_DataBuffer()).m_DataBuffer_new(t_width*t_height*4);
		}
		return this;
	}
	public final c_Texture m_Texture_new3(){
		return this;
	}
	/**
	 * GL ES 2 can neither mipmap nor repeat a texture whose sides are not powers of two, so such
	 * textures lose those flags.
	 */
	public final void p_Init(int t_width,int t_height,int t_format,int t_flags){
		m__width=t_width;
		m__height=t_height;
		m__format=t_format;
		m__flags=t_flags;
		if(!m_IsPow2(t_width) || !m_IsPow2(t_height)){
			m__flags=(m__flags&~2)|12;
		}
	}
	public static boolean m_IsPow2(int t_n){
		return t_n>0 && (t_n&(t_n-1))==0;
	}
	public final int p_Width(){
		return m__width;
	}
	public final int p_Height(){
		return m__height;
	}
	public final int p_Format(){
		return m__format;
	}
	public final int p_Flags(){
		return m__flags;
	}
	public final boolean p_Loading(){
		return false;
	}
	public final void p_Retain(){
		if(m__refs>0){
			m__refs+=1;
		}
	}
	/**
	 * The last release frees the GL objects.
	 */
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
		if(m__seq==gxtkGraphics.seq){
			if(m__glTexture!=0){
				GLES20.glDeleteTextures(1,new int[]{m__glTexture},0);
			}
			if(m__glFramebuffer!=0){
				GLES20.glDeleteFramebuffers(1,new int[]{m__glFramebuffer},0);
			}
		}
		m__glTexture=0;
		m__glFramebuffer=0;
		m__seq=-1;
		m__refs=0;
	}
	public final int p_GLTexture(){
		p_Validate();
		return m__glTexture;
	}
	public final int p_GLFramebuffer(){
		p_Validate();
		return m__glFramebuffer;
	}
	public final void p_UpdateMipmaps(){
		if((m__flags&2)==0){
			return;
		}
		if(m__seq!=gxtkGraphics.seq){
			return;
		}
		bb_glutil.g_glPushTexture2d(m__glTexture);
		GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
		bb_glutil.g_glPopTexture2d();
	}
	/**
	 * Creates the GL texture (and the framebuffer of a render target) for the current context.
	 */
	public final void p_Validate(){
		if(m__seq==gxtkGraphics.seq){
			return;
		}
		m__seq=gxtkGraphics.seq;
		int[] t_ids=new int[1];
		GLES20.glGenTextures(1,t_ids,0);
		m__glTexture=t_ids[0];
		bb_glutil.g_glPushTexture2d(m__glTexture);
		if((m__flags&1)!=0){
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
			if((m__flags&2)!=0){
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR_MIPMAP_LINEAR);
			}else{
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
			}
		}else{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_NEAREST);
			if((m__flags&2)!=0){
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_NEAREST_MIPMAP_NEAREST);
			}else{
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_NEAREST);
			}
		}
		if((m__flags&4)!=0){
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
		}
		if((m__flags&8)!=0){
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
		}
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT,1);
		if(m__data instanceof Bitmap){
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D,0,(Bitmap)m__data,0);
		}else if(m__data instanceof c_DataBuffer){
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGBA,m__width,m__height,0,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,((c_DataBuffer)m__data).GetByteBuffer());
		}else{
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGBA,m__width,m__height,0,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,null);
		}
		if((m__flags&2)!=0){
			GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
		}
		bb_glutil.g_glPopTexture2d();
		if((m__flags&16)!=0){
			GLES20.glGenFramebuffers(1,t_ids,0);
			m__glFramebuffer=t_ids[0];
			bb_glutil.g_glPushFramebuffer(m__glFramebuffer);
			GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,GLES20.GL_COLOR_ATTACHMENT0,GLES20.GL_TEXTURE_2D,m__glTexture,0);
			bb_glutil.g_glPopFramebuffer();
		}
	}
	/**
	 * Decodes an image file (see bb_graphics2.g_OpenDataFile). Null when the file
	 * is missing or is not an image.
	 */
	public static c_Texture m_Load(String t_path,int t_format,int t_flags){
		Bitmap t_bitmap=null;
		try{
			InputStream t_in=bb_graphics2.g_OpenDataFile(t_path);
			if(t_in==null){
				return null;
			}
			try{
				t_bitmap=BitmapFactory.decodeStream(t_in);
			}finally{
				t_in.close();
			}
		}catch(IOException t_e){
			return null;
		}
		if(t_bitmap==null){
			return null;
		}
		return (new c_Texture()).m_Texture_new2(t_bitmap.getWidth(),t_bitmap.getHeight(),t_format,t_flags,t_bitmap);
	}
	static c_Texture m__white;
	static c_Texture m__black;
	static c_Texture m__flat;
	/**
	 * A 1x1 texture of an 0xAARRGGBB colour.
	 */
	public static c_Texture m_Color(int t_argb){
		Bitmap t_bitmap=Bitmap.createBitmap(new int[]{t_argb},1,1,Bitmap.Config.ARGB_8888);
		return (new c_Texture()).m_Texture_new2(1,1,4,12,t_bitmap);
	}
	public static c_Texture m_White(){
		if(m__white==null){
			m__white=m_Color(-1);
		}
		return m__white;
	}
	public static c_Texture m_Black(){
		if(m__black==null){
			m__black=m_Color(-16777216);
		}
		return m__black;
	}
	/**
	 * The flat normal map: (0.5,0.5,1) points straight out of the screen.
	 */
	public static c_Texture m_Flat(){
		if(m__flat==null){
			m__flat=m_Color(-8355585);
		}
		return m__flat;
	}
}
