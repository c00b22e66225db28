package com.solvelix.wordflowers;

/**
 * Engine module functions. g_ScreenLog keeps short diagnostic lines for a few seconds and prints
 * them to the log.
 */
class bb_engineapp{
	static c_Stack g_screenLogLines=new c_Stack().m_Stack_new();
	static c_EnStack2 g_screenLogExpiry=new c_EnStack2().m_EnStack_new();
	/**
	 * Shows t_message for t_seconds (5 when 0 or less); older lines drop off once expired.
	 */
	public static int g_ScreenLog(String t_message,int t_seconds){
		int t_now=bb_app.g_Millisecs();
		int t_i=g_screenLogExpiry.p_Length()-1;
		while(t_i>=0){
			if(g_screenLogExpiry.p_Get8(t_i)<=t_now){
				g_screenLogExpiry.p_Remove(t_i);
				g_screenLogLines.p_Remove(t_i);
			}
			t_i-=1;
		}
		int t_time=t_seconds>0?t_seconds:5;
		g_screenLogLines.p_Push(t_message);
		g_screenLogExpiry.p_Push11(t_now+t_time*1000);
		bb_std_lang.print(t_message);
		return 0;
	}
	public static c_Stack g_ScreenLogLines(){
		return g_screenLogLines;
	}
}
