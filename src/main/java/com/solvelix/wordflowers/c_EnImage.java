package com.solvelix.wordflowers;

import android.graphics.Bitmap;

/**
 * The engine's image: a mojo2 c_Image that may still be loading (async), may be a rectangle of a
 * sprite sheet image, and counts the nodes using it (p_PushUse/p_PopUse) so the image manager
 * can tell when it is unused. Drawing goes to the default canvas with the current colour, alpha
 * and matrix, top-left at the given position; nothing is drawn until the image has loaded.
 */
class c_EnImage implements c_IOnLoadImageComplete{
	String m_path="";
	c_Image m_image=null;
	int m_uses=0;
	boolean m_loading=false;
	boolean m_failed=false;
	c_EnImage m_sheet=null;
	int m_sheetX=0;
	int m_sheetY=0;
	int m_width=0;
	int m_height=0;
	public c_EnImage(){
	}
	/**
	 * Loads an image file (a data path: "images/a.png" is the asset "data/images/a.png"). An async load finishes in
	 * a later async update; a failed load leaves the image empty and p_Failed true.
	 */
	public final c_EnImage m_EnImage_new(String t_path,boolean t_async){
		m_path=t_path;
		if(t_async){
			m_loading=true;
			(new c_AsyncImageLoader()).m_AsyncImageLoader_new(t_path,1,15,this).p_Start();
		}else{
			p_SetImage(c_Image.m_Load(t_path,0.0f,0.0f,15,null));
		}
		return this;
	}
	/**
	 * A rectangle of a sprite sheet image, usable once the sheet has loaded.
	 */
	public final c_EnImage m_EnImage_new2(c_EnImage t_sheet,int t_x,int t_y,int t_width,int t_height){
		m_path=t_sheet.m_path;
		m_sheet=t_sheet;
		m_sheetX=t_x;
		m_sheetY=t_y;
		m_width=t_width;
		m_height=t_height;
		return this;
	}
	public final c_EnImage m_EnImage_new3(c_Image t_image){
		p_SetImage(t_image);
		return this;
	}
	public final c_EnImage m_EnImage_new4(){
		return this;
	}
	/**
	 * An image of 0xAARRGGBB pixels, row by row.
	 */
	public final c_EnImage m_EnImage_new5(int[] t_pixels,int t_width,int t_height){
		Bitmap t_bitmap=Bitmap.createBitmap(t_pixels,t_width,t_height,Bitmap.Config.ARGB_8888);
		c_Texture t_texture=(new c_Texture()).m_Texture_new2(t_width,t_height,4,13,t_bitmap);
		c_Material t_material=(new c_Material()).m_Material_new(c_Shader.m_FastShader());
		t_material.p_SetTexture("ColorTexture",t_texture);
		t_texture.p_Release();
		p_SetImage((new c_Image()).m_Image_new3(t_material,0.0f,0.0f));
		return this;
	}
	public final void p_SetImage(c_Image t_image){
		m_image=t_image;
		m_loading=false;
		if(t_image==null){
			m_failed=true;
			return;
		}
		m_failed=false;
		m_image.p_SetHandle(0.0f,0.0f,false);
		m_width=t_image.p_Width();
		m_height=t_image.p_Height();
	}
	public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_AsyncImageLoader t_source){
		p_SetImage(t_image);
	}
	/**
	 * The mojo2 image, or null while loading or after a failure.
	 */
	public final c_Image p_Image(){
		if(m_image==null && m_sheet!=null){
			c_Image t_sheetImage=m_sheet.p_Image();
			if(t_sheetImage!=null){
				m_image=(new c_Image()).m_Image_new2(t_sheetImage,m_sheetX,m_sheetY,m_width,m_height,0.0f,0.0f);
			}
		}
		return m_image;
	}
	public final String p_Path(){
		return m_path;
	}
	public final boolean p_Loading(){
		if(m_sheet!=null){
			return m_sheet.p_Loading();
		}
		return m_loading;
	}
	/**
	 * True once loading has ended, also when it failed.
	 */
	public final boolean p_Loaded(){
		return !p_Loading();
	}
	public final boolean p_Failed(){
		if(m_sheet!=null){
			return m_sheet.p_Failed();
		}
		return m_failed;
	}
	/**
	 * 0 until the size is known.
	 */
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_PushUse(){
		m_uses+=1;
		return 0;
	}
	public final int p_PopUse(){
		if(m_uses>0){
			m_uses-=1;
		}
		return 0;
	}
	public final int p_Uses(){
		return m_uses;
	}
	/**
	 * Frees this image's texture reference; a sheet rectangle only lets go of its part.
	 */
	public final int p_Discard(){
		if(m_image!=null){
			m_image.p_Discard();
			m_image=null;
		}
		return 0;
	}
	public final int p_DrawImage(float t_x,float t_y){
		return p_DrawImage2(t_x,t_y,(float)m_width,(float)m_height);
	}
	/**
	 * Stretched over the rectangle.
	 */
	public final int p_DrawImage2(float t_x,float t_y,float t_width,float t_height){
		c_Image t_image=p_Image();
		if(t_image!=null){
			bb_graphics_wrappedmojo2.g_defaultCanvas.p_DrawRect2(t_x,t_y,t_width,t_height,t_image);
		}
		return 0;
	}
	/**
	 * A source rectangle of this image (its pixels) stretched over the rectangle; sliced images
	 * draw their nine parts with it.
	 */
	public final int p_DrawImageRect(float t_x,float t_y,float t_width,float t_height,float t_srcX,float t_srcY,float t_srcWidth,float t_srcHeight){
		c_Image t_image=p_Image();
		if(t_image!=null){
			bb_graphics_wrappedmojo2.g_defaultCanvas.p_DrawRect3(t_x,t_y,t_width,t_height,t_image,t_srcX,t_srcY,t_srcWidth,t_srcHeight);
		}
		return 0;
	}
	/**
	 * A convex polygon of x,y,u,v groups: x,y in drawing space, u,v in pixels of this image.
	 */
	public final int p_DrawImagePoly(float[] t_coords){
		c_Image t_image=p_Image();
		if(t_image!=null){
			bb_graphics_wrappedmojo2.g_defaultCanvas.p_DrawPoly2(t_coords,t_image);
		}
		return 0;
	}
}
