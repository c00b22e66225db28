package com.solvelix.wordflowers;

/**
 * Completion of an asset manager text load: the file's text and the path asked for.
 */
interface c_IOnLoadDataComplete2 {
	void p_OnLoadDataComplete2(String t_data,String t_path);
}
