package com.solvelix.wordflowers;

/**
 * Inline if: Monkey has no ?: operator, so the engine picks between two values with these.
 * Both values are evaluated before the call.
 */
class bb_enif {
	public static String g_EnIf(boolean t_cond,String t_a,String t_b){
		if(t_cond){
			return t_a;
		}
		return t_b;
	}
	public static int g_EnIf2(boolean t_cond,int t_a,int t_b){
		if(t_cond){
			return t_a;
		}
		return t_b;
	}
	public static float g_EnIf3(boolean t_cond,float t_a,float t_b){
		if(t_cond){
			return t_a;
		}
		return t_b;
	}
	public static boolean g_EnIf4(boolean t_cond,boolean t_a,boolean t_b){
		if(t_cond){
			return t_a;
		}
		return t_b;
	}
}
