/*
 * Starts the Adjust SDK and forwards the game's tracking calls to it. Create must run first: it
 * builds the config from the app context, picks the sandbox or production environment, sets
 * verbose or silent logging, and can turn on background sending. The attribution listener only
 * queues each change; Update then drains the queue on the caller's thread. The id and version
 * getters return values that the SDK's read listeners store in static fields.
 */
package com.solvelix.wordflowers;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnSdkVersionReadListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Native bridge to the Adjust SDK for c_Adjust. Attribution changes arrive on the SDK's thread and
 * are handed to the game, as cached data, from Update.
 */
class NativeAdjust{
	/**
	 * The listener adds while Update polls on another thread, so the queue must be concurrent;
	 * each attribution is passed on once, in arrival order.
	 */
	static ConcurrentLinkedQueue<AdjustAttribution> attributions=new ConcurrentLinkedQueue<AdjustAttribution>();
	/**
	 * Starts as "" and changes only when the SDK's read listener answers.
	 */
	static String adjustId="";
	static String adjustVersion="";
	public static void Create(String appToken,boolean sandbox,boolean logStdout,boolean backgroundSend){
		AdjustConfig config=new AdjustConfig(BBAndroidGame.Activity().getApplicationContext(),appToken,
			sandbox ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
		config.setLogLevel(logStdout ? LogLevel.VERBOSE : LogLevel.SUPPRESS);
		if(backgroundSend){
			config.enableSendingInBackground();
		}
		config.setOnAttributionChangedListener(new OnAttributionChangedListener(){
			public void onAttributionChanged(AdjustAttribution attribution){
				attributions.add(attribution);
			}
		});
		Adjust.initSdk(config);
		// The session counts as active from start-up, without waiting for the next Resume.
		Adjust.onResume();
	}
	static String Text(String value){
		return value==null ? "" : value;
	}
	public static void Update(){
		AdjustAttribution attribution=attributions.poll();
		while(attribution!=null){
			// Any null field reaches the game as "", so it never sees null.
			bb_adjust.g_AdjustOnAttributionChanged(Text(attribution.network),Text(attribution.campaign),Text(attribution.adgroup),
				Text(attribution.creative),Text(attribution.trackerName),Text(attribution.trackerToken),Text(attribution.clickLabel),true);
			attribution=attributions.poll();
		}
	}
	public static void Suspend(){
		Adjust.onPause();
	}
	public static void Resume(){
		Adjust.onResume();
	}
	public static void TrackEvent(String token){
		Adjust.trackEvent(new AdjustEvent(token));
	}
	public static void TrackRevenue(String token,float amount,String orderId){
		AdjustEvent event=new AdjustEvent(token);
		// The currency is fixed, so amount must already be in US dollars.
		event.setRevenue(amount,"USD");
		// An empty orderId is left off the event; orderId must not be null.
		if(orderId.length()!=0){
			event.setOrderId(orderId);
		}
		Adjust.trackEvent(event);
	}
	public static void AddGlobalCallbackParameter(String key,String value){
		Adjust.addGlobalCallbackParameter(key,value);
	}
	public static void RemoveGlobalCallbackParameter(String key){
		Adjust.removeGlobalCallbackParameter(key);
	}
	public static void SetUserConsent(boolean consent){
		Adjust.trackMeasurementConsent(consent);
	}
	public static void RegisterUninstall(String pushToken){
		Adjust.setPushToken(pushToken,BBAndroidGame.Activity().getApplicationContext());
	}
	/**
	 * "" until the SDK has an id for the device; never null.
	 */
	public static String GetAdjustId(){
		Adjust.getAdid(new OnAdidReadListener(){
			public void onAdidRead(String adid){
				adjustId=Text(adid);
			}
		});
		// This is the value stored before this call, since the listener may answer after the
		// return; a later call sees the new id.
		return adjustId;
	}
	public static String GetAdjustVersion(){
		Adjust.getSdkVersion(new OnSdkVersionReadListener(){
			public void onSdkVersionRead(String version){
				adjustVersion=Text(version);
			}
		});
		return adjustVersion;
	}
}
