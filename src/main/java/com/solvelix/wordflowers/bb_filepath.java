package com.solvelix.wordflowers;

/**
 * File name helpers. A dot only starts an extension when no directory separator follows it.
 */
class bb_filepath {
	static int g__ExtDot(String t_path){
		int t_i=t_path.lastIndexOf(".");
		if(t_i!=-1 && t_path.indexOf("/",t_i+1)==-1 && t_path.indexOf("\\",t_i+1)==-1){
			return t_i;
		}
		return -1;
	}
	public static String g_StripExt(String t_path){
		int t_i=g__ExtDot(t_path);
		if(t_i!=-1){
			return t_path.substring(0,t_i);
		}
		return t_path;
	}
	public static String g_ExtractExt(String t_path){
		int t_i=g__ExtDot(t_path);
		if(t_i!=-1){
			return t_path.substring(t_i+1);
		}
		return "";
	}
}
