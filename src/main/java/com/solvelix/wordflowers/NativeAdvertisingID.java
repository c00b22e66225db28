package com.solvelix.wordflowers;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Native bridge for c_AdvertisingID. The id is read once on a worker thread (the Play services
 * call blocks); until it has arrived the result is "".
 */
class NativeAdvertisingID{
	static volatile String advertisingId="";
	static boolean requested;
	public static String GetAdvertisingID(){
		if(!requested){
			requested=true;
			final android.content.Context context=BBAndroidGame.Activity().getApplicationContext();
			Thread thread=new Thread(new Runnable(){
				public void run(){
					try{
						AdvertisingIdClient.Info info=AdvertisingIdClient.getAdvertisingIdInfo(context);
						if(info!=null && info.getId()!=null){
							advertisingId=info.getId();
						}
					}catch(Exception e){
						// No advertising id on this device: it stays "".
					}
				}
			},"AdvertisingID");
			thread.setDaemon(true);
			thread.start();
		}
		return advertisingId;
	}
}
