/*
 * Completion callback of a sound load, with the c_EnSound and its path.
 */
package com.solvelix.wordflowers;

interface c_IOnEnLoadSoundComplete{
	void p_OnEnLoadSoundComplete(c_EnSound t_sound,String t_path);
}
