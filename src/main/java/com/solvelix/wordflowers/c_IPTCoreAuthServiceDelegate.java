/*
 * Told that a login ended, with the response JSON on success or a failure call.
 */
package com.solvelix.wordflowers;

interface c_IPTCoreAuthServiceDelegate{
	void p_LoginCompleted(c_EnJsonObject t_json);
	void p_LoginFailed();
}
