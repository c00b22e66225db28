/*
 * Posts a batch of analytics events with a token and says whether a post is running.
 */
package com.solvelix.wordflowers;

interface c_IPTAnalyticsService{
	boolean p_IsPostingEvents();
	void p_PostEvents(c_EnJsonArray t_events,String t_token);
}
