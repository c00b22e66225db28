/*
 * Told that a remote config fetch ended, with the response JSON or a failure call.
 */
package com.solvelix.wordflowers;

interface c_IPTRemoteConfigServiceDelegate{
	void p_DidReceiveConfig(c_EnJsonObject t_response);
	void p_FetchConfigFailed();
}
