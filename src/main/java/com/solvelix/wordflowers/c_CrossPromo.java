package com.solvelix.wordflowers;

import android.content.Intent;
import android.net.Uri;

/**
 * The other games promoted in this one. An app id indexes m_appNames and m_appPackages (app 0 is
 * Word Chums, which the Word Chums dialog opens by index 0).
 */
class c_CrossPromo{
	static String[] m_appNames=new String[]{"wordchums"};
	static String[] m_appPackages=new String[]{"com.solvelix.wordchums"};
	public static String m_GetAppName(int t_appId){
		if(t_appId<0 || t_appId>=m_appNames.length){
			return "";
		}
		return m_appNames[t_appId];
	}
	public static boolean m_IsAppInstalled(int t_appId){
		if(t_appId<0 || t_appId>=m_appPackages.length){
			return false;
		}
		return c_Util.m_AppExists(m_appPackages[t_appId]);
	}
	/**
	 * Opens the app if it is installed, otherwise its store page. The placement kind, creative and
	 * campaign go into the install referrer.
	 */
	public static int m_OpenAppStore(int t_appId,int t_kind,String t_creative,String t_campaign){
		if(t_appId<0 || t_appId>=m_appPackages.length){
			return 0;
		}
		String t_package=m_appPackages[t_appId];
		Intent t_intent=null;
		if(m_IsAppInstalled(t_appId)){
			t_intent=BBAndroidGame.Activity().getPackageManager().getLaunchIntentForPackage(t_package);
		}
		if(t_intent==null){
			String t_referrer="utm_source=wordflowers&utm_medium="+String.valueOf(t_kind)+"&utm_content="+t_creative+"&utm_campaign="+t_campaign;
			t_intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+t_package+"&referrer="+Uri.encode(t_referrer)));
		}
		t_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
			BBAndroidGame.Activity().startActivity(t_intent);
		}catch(android.content.ActivityNotFoundException t_e){
			bb_std_lang.print("CrossPromo: no store app to open "+t_package);
		}
		return 0;
	}
}
