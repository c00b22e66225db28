/*
 * Receives rewarded-video callbacks from ad mediation SDKs. The MaxAds callbacks do the work: they
 * stamp the fetch time, grant coins, raise engine events and record watched ads along with the
 * provider.
 */
package com.solvelix.wordflowers;

class c_AppRewardedAdHandler implements c_IOnAdmobRewardReceived, c_IOnAdmobShowAd, c_IOnAdmobFetchAd, c_IOnHyprMediateRewardReceived, c_IOnHyprMediateDisplayOffer, c_IOnHyprMediateCheckInventory, c_IOnFyberRewardReceived, c_IOnFyberShowAd, c_IOnFyberFetchAd, c_IOnMoPubRewardReceived, c_IOnMoPubShowAd, c_IOnMoPubFetchAd, c_IOnMaxAds, c_IOnMaxAdsRewardReceived{
    /**
     * Last provider written to Crashlytics, so the key is rewritten only when the provider
     * changes.
     */
    String m_rewardedAdProvider = "";
    public final c_AppRewardedAdHandler m_AppRewardedAdHandler_new(){
        return this;
    }
    public final int p_OnMaxAdsFailed(int t_adType,String t_message){
        return 0;
    }
    public final int p_OnMaxAdsFetched(boolean t_fetched){
        if(t_fetched){
            // Stores the UTC time of a successful fetch in c_AppAds.
            c_AppAds.m_rewardedAdTime = c_Util.m_UTCTime();
        }
        return 0;
    }
    public final int p_OnMaxAdsRewardReceived(int t_amount){
        // The coin item with id 22 is granted with source "video" unless suppressed; event 10010
        // fires either way with the amount.
        if(!c_AppAds.m_GetSuppressRewardedAdCoins()){
            c_AppData.m_GiveCoins(c_AppData.m_GetItem(22),"video","");
        }
        c_EventManager.m_CallEvent3(10010,t_amount);
        return 0;
    }
    public final int p_OnMaxAdsShown(boolean t_success,boolean t_rewardVerified){
        c_EventManager.m_CallEvent2(10002,t_success);
        // The event carries "CVV" on success and "NOTCOMPLETED" otherwise.
        c_EventManager.m_CallEvent(10020,c_EventData.m_Create4(bb_enif.g_EnIf(t_success,"CVV","NOTCOMPLETED")),null,null);
        if(t_success){
            c_AppAnalytics.m_OnRewardedAdWatched(t_rewardVerified);
            String t_provider=c_MaxAds.m_GetRewardedAdProvider();
            if(t_provider.compareTo(this.m_rewardedAdProvider)!=0){
                this.m_rewardedAdProvider=t_provider;
                c_Crashlytics.m_SetString("lastRewardedProvider",t_provider);
            }
        }
        return 0;
    }
}
