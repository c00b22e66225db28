/*
 * Fetches remote config with a token, can cancel the request, and says whether a fetch is running.
 */
package com.solvelix.wordflowers;

interface c_IPTRemoteConfigService{
	boolean p_IsFetchingConfig();
	void p_FetchRemoteConfig(String t_token);
	void p_CancelRequest();
}
