/*
 * Ad requests (setup, fetch, show, cancel and status queries) go straight to NativeMax, and
 * NativeMax's queued status strings come back as calls on the handlers stored here. m_StartPolling
 * registers one instance as an async event source. Only m_PreInit and m_Create call it, so one of
 * them must run before any status is delivered. p_UpdateAsyncEvents drains the queue and parses
 * each string into m_HandleStatus. That method checks for the init event first, then rewards, then
 * routes fetch and show results to the handler for the ad type. The static handlers and
 * m_rewardVerified are shared between the request calls and status handling.
 */
package com.solvelix.wordflowers;

/**
 * Static front end over NativeMax. NativeMax queues its results as JSON status strings
 * ({"a":adType,"o":operation,"s":status,"e":error}); they are read on the game thread through the
 * async event poll and handed to the handler of their ad type.
 */
class c_MaxAds implements c_IAsyncEventSource{
	/**
	 * Null until the first m_StartPolling; after that it stays the registered source.
	 */
	static c_MaxAds m_instance;
	/**
	 * Each handler is picked by m_GetHandler. While one is null, fetch and show statuses for its
	 * ad type are dropped.
	 */
	static c_IOnMaxAds m_interstitialAdHandler;
	static c_IOnMaxAds m_foregroundAdHandler;
	static c_IOnMaxAds m_rewardedAdHandler;
	static c_IOnMaxAds m_bannerAdHandler;
	/**
	 * Called with 1 for each completed reward status, which comes before the show result of that
	 * ad.
	 */
	static c_IOnMaxAdsRewardReceived m_rewardReceivedHandler;
	/**
	 * Only ever set to true, by m_HandleStatus when the init status arrives.
	 */
	static boolean m_initialized;
	// Set when the reward arrives during a rewarded show, so the show result can say so.
	static boolean m_rewardVerified;
	public final c_MaxAds m_MaxAds_new(){
		return this;
	}
	public static void m_StartPolling(){
		// This guard keeps repeated m_PreInit or m_Create calls from registering a second event
		// source.
		if(m_instance==null){
			m_instance=(new c_MaxAds()).m_MaxAds_new();
			bb_asyncevent.g_AddAsyncEventSource(m_instance,"MaxAds");
		}
	}
	public static void m_PreInit(boolean t_forTablet){
		m_StartPolling();
		NativeMax.PreInit(t_forTablet);
	}
	public static void m_Create(String t_interstitialId,String t_foregroundId,String t_rewardedId,String t_bannerId,String t_placement,c_IOnMaxAdsRewardReceived t_rewardHandler){
		m_StartPolling();
		// Replaces any earlier reward handler. If it is null, a completed reward only sets
		// m_rewardVerified.
		m_rewardReceivedHandler=t_rewardHandler;
		NativeMax.Create(t_interstitialId,t_foregroundId,t_rewardedId,t_bannerId,t_placement);
	}
	public static void m_CreateAmazonTAM(String t_appId,String t_interstitialId,String t_interstitialVideoId,String t_rewardedId,String t_bannerId,String t_leaderId){
		NativeMax.CreateAmazonTAM(t_appId,t_interstitialId,t_interstitialVideoId,t_rewardedId,t_bannerId,t_leaderId);
	}
	public static void m_EnableAmazonTestMode(){
		NativeMax.EnableAmazonTestMode();
	}
	public static void m_TestMediation(){
		NativeMax.TestMediation();
	}
	public static void m_SetUserConsent(boolean t_consent){
		NativeMax.SetUserConsent(t_consent);
	}
	public static void m_SetUserId(String t_id){
		NativeMax.SetUserId(t_id);
	}
	public static void m_SetCustomData(String t_data){
		NativeMax.SetCustomData(t_data);
	}
	public static void m_SetInterstitialAdHandler(c_IOnMaxAds t_handler){
		m_interstitialAdHandler=t_handler;
	}
	public static void m_SetForegroundAdHandler(c_IOnMaxAds t_handler){
		m_foregroundAdHandler=t_handler;
	}
	public static void m_SetRewardedAdHandler(c_IOnMaxAds t_handler){
		m_rewardedAdHandler=t_handler;
	}
	public static void m_SetBannerAdHandler(c_IOnMaxAds t_handler){
		m_bannerAdHandler=t_handler;
	}
	public static void m_SetInterstitialAdUnitId(String t_id){
		NativeMax.SetInterstitialAdUnitId(t_id);
	}
	public static void m_SetForegroundAdUnitId(String t_id){
		NativeMax.SetForegroundAdUnitId(t_id);
	}
	public static void m_SetRewardedAdUnitId(String t_id){
		NativeMax.SetRewardedAdUnitId(t_id);
	}
	public static void m_SetBannerAdUnitId(String t_id,String t_placement){
		NativeMax.SetBannerAdUnitId(t_id,t_placement);
	}
	public static boolean m_FetchInterstitialAd(){
		return NativeMax.FetchInterstitialAd();
	}
	public static boolean m_FetchForegroundAd(){
		return NativeMax.FetchForegroundAd();
	}
	public static boolean m_FetchRewardedAd(){
		return NativeMax.FetchRewardedAd();
	}
	public static boolean m_FetchBannerAd(){
		return NativeMax.FetchBannerAd();
	}
	public static boolean m_ShowInterstitialAd(String t_placement){
		return NativeMax.ShowInterstitialAd(t_placement);
	}
	public static boolean m_ShowForegroundAd(String t_placement){
		return NativeMax.ShowForegroundAd(t_placement);
	}
	public static boolean m_ShowRewardedAd(String t_placement){
		// Cleared before each rewarded show, so a reward left over from an earlier show is not
		// reported with this one.
		m_rewardVerified=false;
		return NativeMax.ShowRewardedAd(t_placement);
	}
	public static boolean m_ShowBannerAd(){
		return NativeMax.ShowBannerAd();
	}
	public static boolean m_HideBannerAd(boolean t_hide){
		return NativeMax.HideBannerAd(t_hide);
	}
	public static boolean m_CancelInterstitialAd(){
		return NativeMax.CancelInterstitialAd();
	}
	public static boolean m_CancelRewardedAd(){
		return NativeMax.CancelRewardedAd();
	}
	public static boolean m_CancelBannerAd(){
		return NativeMax.CancelBannerAd();
	}
	public static boolean m_GetInterstitialAdReady(){
		return NativeMax.GetInterstitialAdReady();
	}
	public static boolean m_GetInterstitialAdFetching(){
		return NativeMax.GetInterstitialAdFetching();
	}
	public static boolean m_GetInterstitialAdShowing(){
		return NativeMax.GetInterstitialAdShowing();
	}
	public static String m_GetInterstitialAdProvider(){
		return NativeMax.GetInterstitialAdProvider();
	}
	public static boolean m_GetForegroundAdReady(){
		return NativeMax.GetForegroundAdReady();
	}
	public static boolean m_GetForegroundAdFetching(){
		return NativeMax.GetForegroundAdFetching();
	}
	public static boolean m_GetForegroundAdShowing(){
		return NativeMax.GetForegroundAdShowing();
	}
	public static boolean m_GetRewardedAdReady(){
		return NativeMax.GetRewardedAdReady();
	}
	public static boolean m_GetRewardedAdFetching(){
		return NativeMax.GetRewardedAdFetching();
	}
	public static boolean m_GetRewardedAdShowing(){
		return NativeMax.GetRewardedAdShowing();
	}
	public static String m_GetRewardedAdProvider(){
		return NativeMax.GetRewardedAdProvider();
	}
	public static boolean m_GetBannerAdReady(){
		return NativeMax.GetBannerAdReady();
	}
	public static boolean m_GetBannerAdFetching(){
		return NativeMax.GetBannerAdFetching();
	}
	public static boolean m_GetBannerAdShowing(){
		return NativeMax.GetBannerAdShowing();
	}
	public static String m_GetBannerAdProvider(){
		return NativeMax.GetBannerAdProvider();
	}
	/**
	 * Whether the banner is wanted on screen: the last show or hide request, which a banner that
	 * finishes loading later also follows.
	 */
	public static boolean m_ShouldShowBannerAds(){
		return NativeMax.getShouldShowBannerAd();
	}
	/**
	 * What support sees about the last full-screen ad: network, creative and ad unit.
	 */
	public static String m_GetAdMetaData(){
		c_EnJsonObject t_meta=(new c_EnJsonObject()).m_EnJsonObject_new();
		// m_NotNull turns missing values into empty strings, so all three keys are always present
		// in the JSON.
		t_meta.p_Set2("adNetwork",m_NotNull(NativeMax.GetLastInterstitialAdNetworkName()));
		t_meta.p_Set2("adCreativeId",m_NotNull(NativeMax.GetLastInterstitialAdCreativeID()));
		t_meta.p_Set2("adUnitId",m_NotNull(NativeMax.GetLastInterstitialAdUnitID()));
		return t_meta.p_ToJson();
	}
	static String m_NotNull(String t_value){
		if(t_value==null){
			return "";
		}
		return t_value;
	}
	public static c_IOnMaxAds m_GetHandler(int t_adType){
		if(t_adType==NativeMax.AD_INTERSTITIAL){
			return m_interstitialAdHandler;
		}
		if(t_adType==NativeMax.AD_FOREGROUND){
			return m_foregroundAdHandler;
		}
		if(t_adType==NativeMax.AD_BANNER){
			return m_bannerAdHandler;
		}
		if(t_adType==NativeMax.AD_REWARDED){
			return m_rewardedAdHandler;
		}
		// Also reached for the -1 that p_HandleStatus uses when the "a" key is missing.
		return null;
	}
	public final void p_UpdateAsyncEvents(){
		String t_status=NativeMax.NextStatus();
		// An empty string ends the loop, so one poll handles every queued status, in queue order.
		while(t_status.length()!=0){
			m_HandleStatus((new c_EnJsonObject()).m_EnJsonObject_new4(t_status));
			t_status=NativeMax.NextStatus();
		}
	}
	public static void m_HandleStatus(c_EnJsonObject t_json){
		// Missing keys read as -1, and a missing error reads as the empty string.
		int t_adType=t_json.p_GetInt("a",-1);
		int t_operation=t_json.p_GetInt("o",-1);
		int t_status=t_json.p_GetInt("s",-1);
		String t_error=t_json.p_GetString("e","");
		// This is checked before the operation, so the other fields of an init status are never
		// looked at.
		if(t_adType==NativeMax.INITIALIZED){
			// The SDK is up: Amazon TAM is started from event 652.
			m_initialized=true;
			c_EventManager.m_CallEvent(652,null,null,null);
			return;
		}
		// Reward statuses are handled before the handler lookup, so they work without a rewarded
		// ad handler. Any status other than COMPLETED is ignored here.
		if(t_operation==NativeMax.OPERATION_REWARDED){
			if(t_status==NativeMax.STATUS_COMPLETED){
				m_rewardVerified=true;
				if(m_rewardReceivedHandler!=null){
					m_rewardReceivedHandler.p_OnMaxAdsRewardReceived(1);
				}
			}
			return;
		}
		c_IOnMaxAds t_handler=m_GetHandler(t_adType);
		if(t_handler==null){
			return;
		}
		// COMPLETED gives p_OnMaxAdsFetched(true). FAILED gives p_OnMaxAdsFetched(false) followed
		// by p_OnMaxAdsFailed. Any other fetch status calls nothing.
		if(t_operation==NativeMax.OPERATION_FETCH){
			if(t_status==NativeMax.STATUS_COMPLETED){
				t_handler.p_OnMaxAdsFetched(true);
			}else{
				if(t_status==NativeMax.STATUS_FAILED){
					t_handler.p_OnMaxAdsFetched(false);
					t_handler.p_OnMaxAdsFailed(t_adType,t_error);
				}
			}
		}else{
			if(t_operation==NativeMax.OPERATION_SHOW){
				if(t_adType==NativeMax.AD_REWARDED){
					// For rewarded ads the second flag says whether the reward came with this show.
					t_handler.p_OnMaxAdsShown(t_status==NativeMax.STATUS_COMPLETED || t_status==NativeMax.STATUS_CLICKED,m_rewardVerified);
					// Trace: a completed reward status sets the flag, then a COMPLETED show status
					// calls p_OnMaxAdsShown(true,true). Clearing the flag here means the next show
					// reports no reward unless a new one arrives.
					m_rewardVerified=false;
				}else{
					// For other ad types the second flag means the ad was clicked. CLICKED gives
					// (true,true), COMPLETED gives (true,false), and FAILED gives (false,false).
					t_handler.p_OnMaxAdsShown(t_status==NativeMax.STATUS_COMPLETED || t_status==NativeMax.STATUS_CLICKED,t_status==NativeMax.STATUS_CLICKED);
				}
				// The failure call comes after p_OnMaxAdsShown, so the handler always sees the
				// shown(false, ...) call first.
				if(t_status==NativeMax.STATUS_FAILED){
					t_handler.p_OnMaxAdsFailed(t_adType,t_error);
				}
			}
		}
	}
}
