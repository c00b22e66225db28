package com.solvelix.wordflowers;

/**
 * Monkey's DebugLog: a print meant for development output.
 */
class bb_lang {
	public static int g_DebugLog(String t_message){
		bb_std_lang.print(t_message);
		return 0;
	}
}
