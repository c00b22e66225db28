/*
 * Ad callbacks for the fetch result, the show outcome with completion and click, and failures by
 * ad type.
 */
package com.solvelix.wordflowers;

interface c_IOnMaxAds{
	int p_OnMaxAdsFetched(boolean t_success);
	int p_OnMaxAdsShown(boolean t_completed,boolean t_clicked);
	int p_OnMaxAdsFailed(int t_adType,String t_message);
}
