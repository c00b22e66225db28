package com.solvelix.wordflowers;

/**
 * UI ids: a type in the high 16 bits and a tag in the low 16 bits. Panel ids, node lookups and the
 * per-node event ids (type 100 gestures, 205 scale done, 305 button pressed) all use this packing.
 */
class bb_uiid{
	public static int g_UIId(int t_type,int t_tag){
		return (t_type<<16)|(t_tag&65535);
	}
	public static int g_GetUIIdType(int t_id){
		return t_id>>16;
	}
	public static int g_GetUIIdTag(int t_id){
		return t_id&65535;
	}
}
