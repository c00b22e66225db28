package com.solvelix.wordflowers;

import com.helpshift.Helpshift;

import java.util.HashMap;

/**
 * Support screens (Helpshift). The player id identifies the user; the ad metadata goes along as
 * custom metadata so support can see the last ad shown.
 */
class c_Helpshift{
	static HashMap<String,Object> m_Config(String t_userId,String t_email,String t_metaData){
		HashMap<String,Object> t_config=new HashMap<String,Object>();
		if(t_userId.length()!=0){
			t_config.put("userId",t_userId);
		}
		if(t_email.length()!=0){
			t_config.put("userEmail",t_email);
		}
		HashMap<String,Object> t_meta=new HashMap<String,Object>();
		t_meta.put("adMetaData",t_metaData);
		t_config.put("customMetadata",t_meta);
		return t_config;
	}
	public static int m_Show(String t_userId,String t_email,String t_metaData){
		Helpshift.showFAQs(BBAndroidGame.Activity(),m_Config(t_userId,t_email,t_metaData));
		return 0;
	}
	public static int m_ShowConversation(String t_userId,String t_email,String t_metaData){
		Helpshift.showConversation(BBAndroidGame.Activity(),m_Config(t_userId,t_email,t_metaData));
		return 0;
	}
	public static int m_ShowSingleFAQ(String t_userId,String t_email,String t_faqId,String t_metaData){
		Helpshift.showSingleFAQ(BBAndroidGame.Activity(),t_faqId,m_Config(t_userId,t_email,t_metaData));
		return 0;
	}
}
