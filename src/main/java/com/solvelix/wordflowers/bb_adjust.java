/*
 * Passes each attribution field and the cached flag to c_Adjust unchanged; the 0 it returns
 * carries no meaning.
 */
package com.solvelix.wordflowers;

/**
 * Glue called by NativeAdjust with each attribution change.
 */
class bb_adjust{
	public static int g_AdjustOnAttributionChanged(String t_network,String t_campaign,String t_adGroup,String t_creative,String t_trackerName,String t_trackerToken,String t_clickLabel,boolean t_cachedData){
		c_Adjust.m_OnAttributionChanged(t_network,t_campaign,t_adGroup,t_creative,t_trackerName,t_trackerToken,t_clickLabel,t_cachedData);
		return 0;
	}
}
