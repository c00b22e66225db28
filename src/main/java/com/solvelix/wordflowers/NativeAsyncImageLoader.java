package com.solvelix.wordflowers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Native bridge for c_AsyncImageLoader: decodes an image from the game's data on a worker thread.
 * The loader polls HasLoadingFailed and GetBitmap; each result is handed over once. Only the
 * game's own files load: a remote (http/https) path fails.
 */
class NativeAsyncImageLoader{
	static class Load{
		volatile Bitmap bitmap;
		volatile boolean failed;
	}
	static ConcurrentHashMap<String,Load> loads=new ConcurrentHashMap<String,Load>();
	public static void Load(final String path){
		final Load load=new Load();
		loads.put(path,load);
		if(path.startsWith("http://") || path.startsWith("https://")){
			load.failed=true;
			return;
		}
		Thread thread=new Thread(new Runnable(){
			public void run(){
				try{
					InputStream in=BBAndroidGame.AndroidGame().OpenInputStream(path);
					Bitmap bitmap;
					try{
						bitmap=BitmapFactory.decodeStream(in);
					}finally{
						in.close();
					}
					if(bitmap==null){
						load.failed=true;
					}else{
						load.bitmap=bitmap;
					}
				}catch(Throwable e){
					load.failed=true;
				}
			}
		},"AsyncImageLoader");
		thread.setDaemon(true);
		thread.start();
	}
	public static int HasLoadingFailed(String path){
		Load load=loads.get(path);
		if(load!=null && load.failed){
			loads.remove(path);
			return 1;
		}
		return 0;
	}
	/**
	 * The decoded bitmap with its width and height in info, or null while still loading.
	 */
	public static Bitmap GetBitmap(String path,int[] info){
		Load load=loads.get(path);
		if(load==null || load.bitmap==null){
			return null;
		}
		loads.remove(path);
		info[0]=load.bitmap.getWidth();
		info[1]=load.bitmap.getHeight();
		return load.bitmap;
	}
}
