package com.solvelix.wordflowers;

/**
 * Completion of c_DataBuffer.m_LoadAsync: the buffer, or null when the file could not be read.
 */
interface c_IOnLoadDataComplete {
	void p_OnLoadDataComplete(c_DataBuffer t_data,String t_path);
}
