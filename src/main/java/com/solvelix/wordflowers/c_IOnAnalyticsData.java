/*
 * Receives the analytics data for a named request as a JSON object.
 */
package com.solvelix.wordflowers;

interface c_IOnAnalyticsData{
	int p_OnAnalyticsData(String t_request,c_EnJsonObject t_data);
}
