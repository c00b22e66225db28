package com.solvelix.wordflowers;

/**
 * Completion of c_AsyncSoundLoader: the sound, or null on failure, with the path as asked for.
 */
interface c_IOnLoadSoundComplete {
	void p_OnLoadSoundComplete(c_Sound t_sound,String t_path,c_AsyncSoundLoader t_source);
}
