/*
 * Sends analytics events for the double-bonus offer. Each event method builds one JSON payload
 * through m_BuildData and passes it to m_Track. m_Track files it under the "doubleBonusOffer"
 * group with the event name. The adReady field is false for the failed and not-available events,
 * taken from the argument for shown, and true for all other events.
 */
package com.solvelix.wordflowers;

class c_DoubleBonusOfferPTAnalyticEvent{
	
	public c_DoubleBonusOfferPTAnalyticEvent(){
	}
	public static void m_AdClosedEarly(int t_bonusWordsFound,int t_baseCoins,int t_multiplier){
		m_Track("adClosedEarly",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,true,""));
	}
	public static void m_AdFailed(int t_bonusWordsFound,int t_baseCoins,int t_multiplier,String t_reason){
		m_Track("adFailed",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,false,t_reason));
	}
	public static void m_AdStarted(int t_bonusWordsFound,int t_baseCoins,int t_multiplier){
		m_Track("adStarted",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,true,""));
	}
	/**
	 * Every payload carries the placement, the inputs, and the potential gain. The grant fields
	 * and the reason are added only when set.
	 */
	public static c_EnJsonObject m_BuildData(int t_bonusWordsFound,int t_baseCoins,int t_multiplier,int t_deltaGranted,int t_totalGranted,boolean t_adReady,String t_reason){
		c_EnJsonObject t_out=(new c_EnJsonObject()).m_EnJsonObject_new();
		t_out.p_Set2("placement","bonusWordDouble");
		t_out.p_Set5("bonusWordsFound",t_bonusWordsFound);
		t_out.p_Set5("baseCoins",t_baseCoins);
		t_out.p_Set5("multiplier",t_multiplier);
		// With baseCoins 10 and multiplier 2, potentialDelta is 10 extra coins and potentialTotal
		// is 20.
		t_out.p_Set5("potentialDelta",(t_multiplier-1)*t_baseCoins);
		t_out.p_Set5("potentialTotal",t_baseCoins*t_multiplier);
		t_out.p_Set6("adReady",t_adReady);
		// Zero or negative grant values are left out of the payload instead of being sent as 0.
		if(t_deltaGranted>0){
			t_out.p_Set5("deltaGranted",t_deltaGranted);
		}
		if(t_totalGranted>0){
			t_out.p_Set5("totalGranted",t_totalGranted);
		}
		if(t_reason.compareTo("")!=0){
			t_out.p_Set2("reason",t_reason);
		}
		return t_out;
	}
	public static void m_CollectClicked(int t_bonusWordsFound,int t_baseCoins,int t_multiplier){
		m_Track("collectClicked",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,true,""));
	}
	public static void m_Dismissed(int t_bonusWordsFound,int t_baseCoins,int t_multiplier){
		m_Track("dismissed",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,true,""));
	}
	public static void m_NotAvailable(int t_bonusWordsFound,int t_baseCoins,int t_multiplier,String t_reason){
		m_Track("notAvailable",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,false,t_reason));
	}
	public static void m_RewardGranted(int t_bonusWordsFound,int t_baseCoins,int t_multiplier,int t_deltaGranted,int t_totalGranted){
		m_Track("rewardGranted",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,t_deltaGranted,t_totalGranted,true,""));
	}
	public static void m_Shown(int t_bonusWordsFound,int t_baseCoins,int t_multiplier,boolean t_adReady){
		m_Track("shown",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,t_adReady,""));
	}
	public static void m_Track(String t_eventName,c_EnJsonObject t_data){
		c_MetadataPTAnalyticEvent.m_WithGroupName("doubleBonusOffer",t_eventName,t_data);
	}
	public static void m_WatchClicked(int t_bonusWordsFound,int t_baseCoins,int t_multiplier){
		m_Track("watchClicked",m_BuildData(t_bonusWordsFound,t_baseCoins,t_multiplier,0,0,true,""));
	}
}
