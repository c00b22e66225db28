package com.solvelix.wordflowers;

import com.applovin.mediation.MaxAd;

/**
 * Receives every paid MAX impression after NativeMax has logged it (NativeMax.revenueReporter).
 */
interface IMaxRevenueReporter{
	void RecordMaxAdRevenue(MaxAd ad);
}
