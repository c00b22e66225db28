package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * Engine module functions. g_ScreenLog keeps short diagnostic lines for a few seconds and prints
 * them to the log.
 */
class bb_engineapp{
	static ArrayList<String> g_screenLogLines=new ArrayList<String>();
	static ArrayList<Integer> g_screenLogExpiry=new ArrayList<Integer>();
	/**
	 * Shows t_message for t_seconds (5 when 0 or less); older lines drop off once expired.
	 */
	public static int g_ScreenLog(String t_message,int t_seconds){
		int t_now=bb_app.g_Millisecs();
		int t_i=g_screenLogExpiry.size()-1;
		while(t_i>=0){
			if(g_screenLogExpiry.get(t_i)<=t_now){
				g_screenLogExpiry.remove(t_i);
				g_screenLogLines.remove(t_i);
			}
			t_i-=1;
		}
		int t_time=t_seconds>0?t_seconds:5;
		g_screenLogLines.add(t_message);
		g_screenLogExpiry.add(t_now+t_time*1000);
		bb_std_lang.print(t_message);
		return 0;
	}
	public static ArrayList<String> g_ScreenLogLines(){
		return g_screenLogLines;
	}
}
