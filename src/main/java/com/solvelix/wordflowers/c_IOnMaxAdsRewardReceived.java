/*
 * Told the reward amount an ad granted, as an integer.
 */
package com.solvelix.wordflowers;

interface c_IOnMaxAdsRewardReceived{
	int p_OnMaxAdsRewardReceived(int t_amount);
}
