/*
 * Builds and sends a device-description analytics event. m_AppLaunch creates one with the trigger
 * "appLaunch" and tracks it at once. The constructor first runs the base event setup with the name
 * "deviceInfo", then fills the event's data with the trigger, the manufacturer, the OS API level,
 * and the screen's pixel size and density.
 */
package com.solvelix.wordflowers;

import android.os.Build;
import android.util.DisplayMetrics;

/**
 * A "deviceInfo" event: the device's maker, model, OS and screen.
 */
class c_DeviceInfoPTAnalyticEvent extends c_PTAnalyticEvent{
	public static void m_AppLaunch(){
		(new c_DeviceInfoPTAnalyticEvent()).m_DeviceInfoPTAnalyticEvent_new("appLaunch").p_Track();
	}
	public final c_DeviceInfoPTAnalyticEvent m_DeviceInfoPTAnalyticEvent_new(String t_trigger){
		super.m_PTAnalyticEvent_new("deviceInfo");
		this.m_data.p_Set2("trigger",t_trigger);
		this.m_data.p_Set2("deviceManufacturer",String.valueOf(Build.MANUFACTURER));
		this.m_data.p_Set5("osApiLevel",Build.VERSION.SDK_INT);
		DisplayMetrics t_metrics=BBAndroidGame.Activity().getResources().getDisplayMetrics();
		this.m_data.p_Set5("screenWidth",t_metrics.widthPixels);
		this.m_data.p_Set5("screenHeight",t_metrics.heightPixels);
		this.m_data.p_Set3("screenDensity",t_metrics.density);
		return this;
	}
}
