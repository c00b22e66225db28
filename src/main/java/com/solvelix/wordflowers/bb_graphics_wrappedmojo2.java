package com.solvelix.wordflowers;

import java.nio.ByteBuffer;

/**
 * mojo1's drawing API on top of a mojo2 canvas that draws to the screen. Colours are 0..255,
 * alpha 0..1, blend 0 alpha and 1 additive, angles in degrees, and the matrix is the 2D
 * ix,iy,jx,jy,tx,ty of mojo1. Everything is batched on g_defaultCanvas and reaches the screen
 * in g_FlushDefaultCanvas at the end of each frame.
 */
class bb_graphics_wrappedmojo2{
	static c_Canvas g_defaultCanvas=null;
	static float[] g_color=new float[]{255.0f,255.0f,255.0f};
	static float g_alpha=1.0f;
	static int g_blend=0;
	static float[] g_scissor=new float[4];
	static int g_canvasWidth=0;
	static int g_canvasHeight=0;
	public static int g_CreateDefaultCanvas(){
		g_defaultCanvas=(new c_Canvas()).m_Canvas_new(null);
		g_canvasWidth=bb_app.g_DeviceWidth();
		g_canvasHeight=bb_app.g_DeviceHeight();
		return 0;
	}
	/**
	 * Ends the frame. The graphics device answers 0 to BeginRender, so mojo1's BeginRender does
	 * not run; the next frame's viewport is fitted to the device here instead.
	 */
	public static int g_FlushDefaultCanvas(){
		if(g_defaultCanvas!=null){
			g_defaultCanvas.p_Flush();
			g_ValidateSize();
		}
		return 0;
	}
	public static c_Canvas g_DefaultCanvas(){
		return g_defaultCanvas;
	}
	/**
	 * The viewport and projection follow the device size, which is only known once the surface
	 * exists and changes on rotation.
	 */
	public static int g_ValidateSize(){
		int t_w=bb_app.g_DeviceWidth();
		int t_h=bb_app.g_DeviceHeight();
		if(t_w!=g_canvasWidth || t_h!=g_canvasHeight){
			g_canvasWidth=t_w;
			g_canvasHeight=t_h;
			g_defaultCanvas.p_SetViewport(0,0,t_w,t_h);
			g_defaultCanvas.p_SetProjection2d(0.0f,(float)t_w,0.0f,(float)t_h,-1.0f,1.0f);
		}
		return 0;
	}
	/**
	 * Called by bb_graphicsold.g_BeginRender (when the device renders mojo1 frames).
	 */
	public static int g_BeginFrame(){
		if(g_defaultCanvas==null){
			return 0;
		}
		g_ValidateSize();
		int t_w=bb_app.g_DeviceWidth();
		int t_h=bb_app.g_DeviceHeight();
		g_defaultCanvas.m__matSp=0;
		g_SetMatrix2(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)t_w,(float)t_h);
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_defaultCanvas.p_Clear2(t_r/255.0f,t_g/255.0f,t_b/255.0f,1.0f);
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_color[0]=t_r;
		g_color[1]=t_g;
		g_color[2]=t_b;
		g_defaultCanvas.p_SetColor(t_r/255.0f,t_g/255.0f,t_b/255.0f);
		return 0;
	}
	/**
	 * Sets the colour from 0xRRGGBB.
	 */
	public static int g_SetColor2(int t_rgb){
		return g_SetColor((float)(t_rgb>>16&255),(float)(t_rgb>>8&255),(float)(t_rgb&255));
	}
	public static float[] g_GetColor(){
		return new float[]{g_color[0],g_color[1],g_color[2]};
	}
	public static int g_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
		g_defaultCanvas.p_SetAlpha(t_alpha);
		return 0;
	}
	public static float g_GetAlpha(){
		return g_alpha;
	}
	public static int g_SetBlend(int t_blend){
		g_blend=t_blend;
		if(t_blend==1){
			g_defaultCanvas.p_SetBlendMode(2);
		}else{
			g_defaultCanvas.p_SetBlendMode(1);
		}
		return 0;
	}
	public static int g_GetBlend(){
		return g_blend;
	}
	/**
	 * Device pixels, top-left origin.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_scissor[0]=t_x;
		g_scissor[1]=t_y;
		g_scissor[2]=t_width;
		g_scissor[3]=t_height;
		g_defaultCanvas.p_SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	public static float[] g_GetScissor(){
		return new float[]{g_scissor[0],g_scissor[1],g_scissor[2],g_scissor[3]};
	}
	public static int g_SetMatrix(float[] t_m){
		return g_SetMatrix2(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
	}
	public static int g_SetMatrix2(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_defaultCanvas.p_SetMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return 0;
	}
	/**
	 * A new array ix,iy,jx,jy,tx,ty.
	 */
	public static float[] g_GetMatrix(){
		float[] t_m=new float[6];
		g_defaultCanvas.p_GetMatrix(t_m);
		return t_m;
	}
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_defaultCanvas.p_Transform(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return 0;
	}
	public static int g_Transform2(float[] t_m){
		return g_Transform(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
	}
	public static int g_Translate(float t_x,float t_y){
		g_defaultCanvas.p_Translate(t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_defaultCanvas.p_Scale(t_x,t_y);
		return 0;
	}
	public static int g_Rotate(float t_angle){
		g_defaultCanvas.p_Rotate(t_angle);
		return 0;
	}
	public static int g_PushMatrix(){
		g_defaultCanvas.p_PushMatrix();
		return 0;
	}
	public static int g_PopMatrix(){
		g_defaultCanvas.p_PopMatrix();
		return 0;
	}
	public static int g_DrawPoint(float t_x,float t_y){
		g_defaultCanvas.p_DrawPoint(t_x,t_y);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_defaultCanvas.p_DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_defaultCanvas.p_DrawLine(t_x1,t_y1,t_x2,t_y2);
		return 0;
	}
	public static int g_DrawOval(float t_x,float t_y,float t_w,float t_h){
		g_defaultCanvas.p_DrawOval(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_defaultCanvas.p_DrawEllipse(t_x,t_y,t_xr,t_yr);
		return 0;
	}
	public static int g_DrawCircle(float t_x,float t_y,float t_r){
		g_defaultCanvas.p_DrawCircle(t_x,t_y,t_r);
		return 0;
	}
	/**
	 * x,y pairs of a convex polygon.
	 */
	public static int g_DrawPoly(float[] t_verts){
		g_defaultCanvas.p_DrawPoly(t_verts);
		return 0;
	}
	/**
	 * The image around its handle at x,y.
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y){
		g_defaultCanvas.p_DrawImage2(t_image,t_x,t_y);
		return 0;
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY){
		g_defaultCanvas.p_DrawImage4(t_image,t_x,t_y,t_rotation,t_scaleX,t_scaleY);
		return 0;
	}
	/**
	 * A source rectangle of the image (image pixels), drawn at its own size with the image's
	 * handle at x,y.
	 */
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight){
		g_defaultCanvas.p_DrawRect3(t_x+t_image.m__x0,t_y+t_image.m__y0,(float)t_srcWidth,(float)t_srcHeight,t_image,(float)t_srcX,(float)t_srcY,(float)t_srcWidth,(float)t_srcHeight);
		return 0;
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY){
		g_defaultCanvas.p_PushMatrix();
		g_defaultCanvas.p_TranslateRotateScale(t_x,t_y,t_rotation,t_scaleX,t_scaleY);
		g_DrawImageRect(t_image,0.0f,0.0f,t_srcX,t_srcY,t_srcWidth,t_srcHeight);
		g_defaultCanvas.p_PopMatrix();
		return 0;
	}
	/**
	 * Reads screen pixels (device coordinates, top-left origin) as 0xAARRGGBB into t_pixels,
	 * row by row from t_offset, t_pitch ints apart (0 means t_width).
	 */
	public static int g_ReadPixels(int[] t_pixels,int t_x,int t_y,int t_width,int t_height,int t_offset,int t_pitch){
		if(t_pitch==0){
			t_pitch=t_width;
		}
		c_DataBuffer t_data=(new c_DataBuffer()).m_DataBuffer_new(t_width*t_height*4);
		// GL rows run bottom-up from the bottom of the screen.
		g_defaultCanvas.p_ReadPixels(t_x,bb_app.g_DeviceHeight()-t_y-t_height,t_width,t_height,t_data,0,0);
		ByteBuffer t_buf=t_data.GetByteBuffer();
		for(int t_py=0;t_py<t_height;t_py=t_py+1){
			int t_src=(t_height-1-t_py)*t_width*4;
			int t_dst=t_offset+t_py*t_pitch;
			for(int t_px=0;t_px<t_width;t_px=t_px+1){
				int t_r=t_buf.get(t_src)&255;
				int t_g=t_buf.get(t_src+1)&255;
				int t_b=t_buf.get(t_src+2)&255;
				int t_a=t_buf.get(t_src+3)&255;
				t_pixels[t_dst+t_px]=t_a<<24|t_r<<16|t_g<<8|t_b;
				t_src+=4;
			}
		}
		return 0;
	}
}
