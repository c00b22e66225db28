package com.solvelix.wordflowers;

/**
 * Monkey's random module: a linear congruential generator whose whole state is g_Seed, so
 * saving and restoring g_Seed replays the same sequence (level generation relies on that).
 */
class bb_random {
	static int g_Seed=1234;
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)(g_Seed>>8&16777215)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
