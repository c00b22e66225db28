/*
 * Loads an image in the background through NativeAsyncImageLoader and turns the finished bitmap
 * into a textured c_Image. p_Start registers the loader as an async event source and begins the
 * native load. The event system then polls p_UpdateAsyncEvents until the load either fails or
 * yields a bitmap. Either outcome calls the callback once and then deregisters the loader.
 */
package com.solvelix.wordflowers;

import android.graphics.Bitmap;

class c_AsyncImageLoader implements c_IAsyncEventSource{
	/**
	 * This is the path as the caller gave it, and it is passed back in callbacks; m__path holds
	 * the fixed-up form used for native lookups.
	 */
	String m__mpath;
	String m__path;
	int m__frames;
	int m__flags;
	c_IOnLoadImageComplete m__onComplete;
	/**
	 * GetBitmap fills this array; entries 0 and 1 become the texture's width and height.
	 */
	int[] m__bitmapInfo;
	c_Image m__image;
	public c_AsyncImageLoader(){
		m__mpath="";
		m__path="";
		m__frames=0;
		m__flags=0;
		m__onComplete=null;
		m__bitmapInfo=new int[2];
		m__image=null;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		m__mpath=t_path;
		m__path=bb_data.g_FixDataPath(t_path);
		this.m__frames=t_frames;
		this.m__flags=t_flags;
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final void p_Start(){
		bb_asyncevent.g_AddAsyncEventSource(this,"AsyncImageLoader");
		NativeAsyncImageLoader.Load(this.m__path);
	}
	public final void p_UpdateAsyncEvents(){
		if(NativeAsyncImageLoader.HasLoadingFailed(this.m__path)!=0){
			this.m__onComplete.p_OnLoadImageComplete(null,this.m__mpath,this);
			bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncImageLoader");
			return;
		}
		Bitmap t_bitmap=NativeAsyncImageLoader.GetBitmap(this.m__path,this.m__bitmapInfo);
		// A null bitmap means the load is still in progress, so the loader stays registered and is
		// polled again on the next update.
		if(t_bitmap==null){
			return;
		}
		c_Texture t_texture=(new c_Texture().m_Texture_new2(m__bitmapInfo[0],m__bitmapInfo[1],4,15,t_bitmap));
		c_Material t_mtl=(new c_Material().m_Material_new(null));
		t_mtl.p_SetTexture("ColorTexture",t_texture);
		t_texture.p_Release();
		m__image=(new c_Image().m_Image_new3(t_mtl,0.5f,0.5f));
		m__image.p_SetHandle(0.0f,0.0f,false);
		this.m__onComplete.p_OnLoadImageComplete(m__image,this.m__mpath,this);
		bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncImageLoader");
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		return this;
	}
}
