package com.solvelix.wordflowers;

/**
 * One pending c_GoogleAppEngine data request: the HTTP request and who to tell when it ends.
 */
class c_GoogleAppEngineRequest{
	c_HttpRequest m_req=null;
	c_IOnGoogleAppEngineRequestComplete m_handler=null;
}
