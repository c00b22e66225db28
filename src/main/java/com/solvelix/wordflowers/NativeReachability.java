package com.solvelix.wordflowers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Native bridge for c_Reachability: online means the active network has internet access, or is
 * connected. Without a connectivity service the device counts as online.
 */
class NativeReachability{
	static ConnectivityManager manager;
	public static void Create(){
		manager=(ConnectivityManager)BBAndroidGame.Activity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	@SuppressWarnings("deprecation")
	public static boolean IsOnline(){
		if(manager==null){
			Create();
		}
		if(manager==null){
			return true;
		}
		Network network=manager.getActiveNetwork();
		if(network!=null){
			NetworkCapabilities capabilities=manager.getNetworkCapabilities(network);
			if(capabilities!=null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)){
				return true;
			}
		}
		// Capabilities may be missing or incomplete; the active network's state still tells.
		NetworkInfo info=manager.getActiveNetworkInfo();
		return info!=null && info.isConnected();
	}
}
