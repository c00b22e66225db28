/*
 * Told whether a c_IPTAnalyticsService event post succeeded or failed.
 */
package com.solvelix.wordflowers;

interface c_IPTAnalyticsServiceDelegate{
	void p_DidPostEvents();
	void p_PostEventsFailed();
}
