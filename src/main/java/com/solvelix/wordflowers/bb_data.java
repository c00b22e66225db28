package com.solvelix.wordflowers;

/**
 * Monkey's data paths: a plain relative path names a file in the app's data, "monkey://data/..."
 * (the assets), while URLs, "monkey://..." paths and absolute paths are left alone.
 */
class bb_data {
	public static String g_FixDataPath(String t_path){
		int t_i=t_path.indexOf(":/");
		if(t_i!=-1 && t_path.indexOf("/")==t_i+1){
			return t_path;
		}
		if(t_path.startsWith("./") || t_path.startsWith("/")){
			return t_path;
		}
		return "monkey://data/"+t_path;
	}
}
