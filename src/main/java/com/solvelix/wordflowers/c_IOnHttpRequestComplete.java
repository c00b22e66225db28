/*
 * Called by c_HttpRequest.p_UpdateAsyncEvents on the game thread once the transfer has ended.
 */
package com.solvelix.wordflowers;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
