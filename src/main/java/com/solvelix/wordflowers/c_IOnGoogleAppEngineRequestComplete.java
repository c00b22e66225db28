package com.solvelix.wordflowers;

/**
 * Told when a c_GoogleAppEngine data or folder request ends: success, the path, and the value read.
 */
interface c_IOnGoogleAppEngineRequestComplete{
	void p_OnGoogleAppEngineRequestComplete(c_GoogleAppEngineRequest t_request,boolean t_success,String t_path,String t_value);
}
