/*
 * Manages interstitial, foreground, rewarded and banner ads by wrapping c_MaxAds calls in app
 * rules read from c_AppData. m_Create must run first: it builds the singleton and the four ad
 * handlers, configures c_MaxAds and registers for events, and m_Resume, m_Suspend and m_Update do
 * nothing until it has run. m_Update is driven once per tick: it counts down the startup delays,
 * runs the banner fetch, show and refresh cycle, repeats status bar hiding and drops finished ad
 * scenes. A full-screen ad is shown by creating a c_SceneAd held in m_interstitialAd,
 * m_foregroundAd or m_rewardedAd, and while any of those is non-null the Showing(false) queries
 * report true, which blocks other full-screen ads and banners. All state is static and shared.
 */
package com.solvelix.wordflowers;

class c_AppAds implements c_EventParser
{
	static c_AppAds m_instance;
	static c_EventWatcher m_eventWatcher;
	public final c_AppAds m_AppAds_new()
	{
		return this;
	}
	@Override
	public final int p_HandleEvent(int event,c_EventData eventData,c_EventData arg1,c_EventData arg2){
		if(event==652){
			m_InitAmazonTAM();
		}
		return 0;
	}
	/**
	 * Counted down by m_Update using c_EngineApp elapsed time; m_ready turns true once it reaches
	 * zero, so with the Java default of 0 the first m_Update marks the class ready.
	 */
	static float m_startupTimer;
	static boolean m_ready;
	static boolean m_allowAdTracking;
	/**
	 * UTC time recorded by m_Suspend; m_Resume needs at least 2*60 to have passed since this value
	 * before it shows a foreground ad.
	 */
	static int m_suspendTime;
	static boolean m_testAds;
	public static int m_PreInit(){
		c_MaxAds.m_PreInit(false);
		return 0;
	}
	public static int m_SetUserConsent(boolean hasUserConsent){
		c_MaxAds.m_SetUserConsent(hasUserConsent);
		return 0;
	}
	static boolean m_suppressRewardedAdCoins;
	static boolean m_needToShowInterstitialAd;
	static int m_interstitialAdTime;
	static int m_rewardedAdTime;
	static c_AppInterstitialAdHandler m_interstitialAdHandler;
	static c_AppInterstitialAdHandler m_foregroundAdHandler;
	static c_AppRewardedAdHandler m_rewardedAdHandler;
	static c_AppBannerAdHandler m_bannerAdHandler;
	static String m_interstitialAdUnitId;
	static String m_foregroundAdUnitId;
	static String m_rewardedAdUnitId;
	static String m_bannerAdUnitId;
	static boolean m_allowBannerAds;
	static boolean m_bannerAdsEnabled;
	/**
	 * Countdown to the next banner fetch; 0 means no countdown is pending, which makes
	 * m_UpdateBannerAds start one using the backoff value in m_nextBannerAdFetchTime.
	 */
	static float m_bannerAdFetchTime;
	/**
	 * Remaining time before a showing banner is replaced; 0 disables the refresh.
	 */
	static float m_bannerAdShowTime;
	static float m_nextBannerAdFetchTime;
	public static int m_Create(){
		// The guard makes repeated calls harmless; everything below runs once.
		if(!m_created){
			m_instance=(new c_AppAds()).m_AppAds_new();
			m_allowAdTracking=c_AppData.m_GetFlag(2);
			m_interstitialAdHandler=(new c_AppInterstitialAdHandler()).m_AppInterstitialAdHandler_new();
			m_foregroundAdHandler=(new c_AppInterstitialAdHandler()).m_AppInterstitialAdHandler_new();
			m_bannerAdHandler=(new c_AppBannerAdHandler()).m_AppBannerAdHandler_new();
			m_rewardedAdHandler=(new c_AppRewardedAdHandler()).m_AppRewardedAdHandler_new();
			// The handlers must exist before m_InitMax, which passes m_rewardedAdHandler to
			// c_MaxAds.m_Create and attaches all four handlers.
			m_InitAdMob();
			m_InitHyprMediate();
			m_InitMax();
			m_created=true;
			// m_WatchEvent needs m_instance, assigned above, to build the event watcher.
			m_WatchEvent(652);
			m_WatchEvent(10050);
			m_WatchEvent(10064);
		}
		return 0;
	}
	public static void m_InitAdMob(){
	}
	public static void m_InitAmazonTAM(){
		String appId="YOUR_AMAZON_TAM_APP_ID";
		String interstitialSlotId="none";
		String interstitialSlotIdVideo="YOUR_AMAZON_VIDEO_INTERSTITIAL_SLOT_ID";
		String rewardedSlotId="YOUR_AMAZON_REWARDED_SLOT_ID";
		String bannerSlotId="YOUR_AMAZON_BANNER_SLOT_ID";
		String leaderboardSlotId="none";
		bb_std_lang.print("InitAmazonTAM - interstitial: "+interstitialSlotId+" - video interstitial: "+interstitialSlotIdVideo+" - rewarded: "+rewardedSlotId+" - banner: "+bannerSlotId+" - leader: "+leaderboardSlotId);
		c_MaxAds.m_CreateAmazonTAM(appId,interstitialSlotId,interstitialSlotIdVideo,rewardedSlotId,bannerSlotId,leaderboardSlotId);
	}
	public static void m_InitHyprMediate(){
	}
	public static void m_InitMax(){
		// The id getters fill in default ids when a field is empty, and the banner placement is
		// derived from c_AppData and the tablet check.
		c_MaxAds.m_Create(m_GetInterstitialAdUnitId(),m_GetForegroundAdUnitId(),m_GetRewardedAdUnitId(),m_GetBannerAdUnitId(),m_GetBannerPlacement(),m_rewardedAdHandler);
		// With no-ads set, interstitial and banner ads are not fetched, but a rewarded ad is still
		// fetched.
		if(!c_AppData.m_GetNoAds()){
			c_MaxAds.m_FetchInterstitialAd();
			c_MaxAds.m_FetchBannerAd();
		}
		c_MaxAds.m_FetchRewardedAd();
		c_MaxAds.m_SetInterstitialAdHandler(m_interstitialAdHandler);
		c_MaxAds.m_SetForegroundAdHandler(m_foregroundAdHandler);
		c_MaxAds.m_SetBannerAdHandler(m_bannerAdHandler);
		c_MaxAds.m_SetRewardedAdHandler(m_rewardedAdHandler);
	}
	public static int m_Resume(boolean showedLoadingScene){
		if(!m_created){
			return 0;
		}
		if(!c_AppData.m_GetNoAds()){
			m_FetchInterstitialAd();
			m_FetchForegroundAd();
		}
		m_FetchRewardedAd(false);
		// A foreground ad on resume needs no ad scene or SDK ad showing, no store or connect
		// dialog open, the startup delay finished, a loading scene shown, item 31 equal to 1 and
		// at least 120 time units since suspend; for example, suspended at 1000 and resumed at
		// 1100 gives 100, so no ad.
		if(!m_GetForegroundAdShowing(false) && !m_GetInterstitialAdShowing(false) && !m_GetRewardedAdShowing(false) && !c_SceneStoreDialog.m_IsOpen() && !c_SceneStoreV2Dialog.m_IsOpen() && !c_SceneFacebookConnectDialog.m_IsOpen() && m_ready && showedLoadingScene && c_Util.m_UTCTime()-m_suspendTime>=2*60 && c_AppData.m_GetItem(31)==1){
			m_ShowForegroundAdScene("onResume");
		}
		return 0;
	}
	public static int m_Suspend(){
		if(!m_created){
			return 0;
		}
		m_suspendTime=c_Util.m_UTCTime();
		// Pushing the suspend time forward by 60 means a resume after a rewarded ad needs 180
		// units instead of 120 before a foreground ad; suspended at 1000, it needs 1180.
		if(m_GetRewardedAdShowing(false)){
			m_suspendTime+=60;
		}
		m_ClearHideStatusBar();
		return 0;
	}
	public static int m_Update(){
		if(!m_created){
			return 0;
		}
		if(!m_ready){
			m_startupTimer-=c_EngineApp.m_GetElapsed();
			if(m_startupTimer<=0.0f){
				m_startupTimer=0.0f;
				m_ready=true;
			}
		}
		m_UpdateBannerAds();
		m_UpdateStatusBar();
		// Dropping finished scenes is what lets the Showing(false) checks report false again, so
		// new ads and banners can appear.
		if(m_interstitialAd!=null && m_interstitialAd.p_Finished()){
			m_interstitialAd=null;
		}
		if(m_foregroundAd!=null && m_foregroundAd.p_Finished()){
			m_foregroundAd=null;
		}
		if(m_rewardedAd!=null && m_rewardedAd.p_Finished()){
			m_rewardedAd=null;
		}
		return 0;
	}
	static boolean m_readyForBanners;
	static float m_startupTimerForBanners;
	static boolean m_updatedDeviceHeightForBanners;
	public static int m_UpdateBannerAds(){
		// Banners have their own startup delay, separate from m_ready.
		if(!m_readyForBanners){
			m_startupTimerForBanners-=c_EngineApp.m_GetElapsed();
			if(m_startupTimerForBanners<=0.0f){
				m_startupTimerForBanners=0.0f;
				m_readyForBanners=true;
			}
		}
		if(c_AppData.m_GetBannerAds()!=m_bannerAdsEnabled){
			m_bannerAdsEnabled=c_AppData.m_GetBannerAds();
			// 0.001 rather than 0 makes the countdown branch below run, so the first fetch after
			// enabling happens on the next eligible tick instead of waiting for a backoff step.
			if(m_bannerAdsEnabled && !m_GetBannerAdFetching()){
				m_bannerAdFetchTime=0.001f;
			}
		}
		// The device height is adjusted once, after loading has finished, to make room for
		// banners.
		if(!m_updatedDeviceHeightForBanners && m_bannerAdsEnabled && c_SceneLoading.m_Done2()){
			m_updatedDeviceHeightForBanners=true;
			c_AppMain.m_UpdateDeviceHeightForBanners(c_MaxAds.m_ShouldShowBannerAds());
		}
		if(m_bannerAdsEnabled && m_readyForBanners){
			// Banners are only handled while a popup is allowed and no full-screen ad or ad scene
			// is active.
			if(c_AppScene.m_IsPopupOkay() && !m_GetForegroundAdShowing(false) && !m_GetInterstitialAdShowing(false) && !m_GetRewardedAdShowing(false)){
				if(!m_GetBannerAdShowing()){
					if(m_GetBannerAdReady()){
						if(c_SceneLoading.m_Done2()){
							m_ShowBannerAd();
						}
					}else{
						if(!m_GetBannerAdFetching()){
							// Starting a countdown raises the backoff by 5 each time until it
							// reaches 30, giving waits of 5, 10, 15, 20, 25 and then 30 for every
							// later attempt.
							if(m_bannerAdFetchTime==0.0f){
								// Back off between fetch attempts, up to 30 seconds
								if(m_nextBannerAdFetchTime<30.0f){
									m_nextBannerAdFetchTime+=5.0f;
								}
								m_bannerAdFetchTime=m_nextBannerAdFetchTime;
							}else{
								m_bannerAdFetchTime-=c_EngineApp.m_GetElapsed();
								if(m_bannerAdFetchTime<=0.0f){
									m_bannerAdFetchTime=0.0f;
									m_FetchBannerAd();
								}
							}
						}
					}
				}else{
					// The banner must be cancelled before fetching, because m_FetchBannerAd
					// refuses while a banner is showing.
					if(m_bannerAdShowTime>0.0f){
						m_bannerAdShowTime-=c_EngineApp.m_GetElapsed();
						if(m_bannerAdShowTime<=0.0f){
							m_bannerAdShowTime=0.0f;
							m_CancelBannerAd();
							m_bannerAdFetchTime=0.0f;
							m_FetchBannerAd();
						}
					}
				}
			}
		}else{
			// When banners are turned off or not yet ready, any showing banner is removed and both
			// timers reset.
			if(m_GetBannerAdShowing()){
				m_CancelBannerAd();
				m_bannerAdShowTime=0.0f;
				m_bannerAdFetchTime=0.0f;
			}
		}
		return 0;
	}
	static c_SceneAd m_foregroundAd;
	static c_SceneAd m_rewardedAd;
	public static boolean m_HideBannerAd(boolean hide){
		// Hide requests are counted; the banner only comes back when every hide is undone
		if(hide){
			// Example: two hides then one unhide leave the count at 1 and the banner hidden; the
			// second unhide brings it to 0 and lets it show again.
			m_hideBannerCount+=1;
			if(m_hideBannerCount>1){
				return false;
			}
		}else{
			// An unhide without a matching hide asserts and leaves the count at 0.
			if(m_hideBannerCount <= 0){
				bb_assert.g_EnAssert("AppAds.HideBAnnerAd hideBannerCount < 0");
				return false;
			}
			m_hideBannerCount-=1;
			if(m_hideBannerCount > 0){
				return false;
			}
		}
		// Undoing the last hide does not bring back a banner while banner ads are turned off.
		if(!hide && !c_AppData.m_GetBannerAds()){
			return false;
		}
		c_AppMain.m_UpdateDeviceHeightForBanners(!hide);
		c_MaxAds.m_HideBannerAd(hide);
		return false;
	}
	static int m_hideBannerCount;
	public static int m_FetchBannerAd(){
		// Resetting m_bannerAdFetchTime to 0 means that if this fetch fails, m_UpdateBannerAds
		// starts a fresh backoff countdown.
		if(m_readyForBanners && !m_GetBannerAdReady() && !m_GetBannerAdFetching() && !m_GetBannerAdShowing()){
			c_MaxAds.m_FetchBannerAd();
			m_bannerAdFetchTime=0.0f;
		}
		return 0;
	}
	public static boolean m_GetBannerAdShowing(){
		return c_MaxAds.m_GetBannerAdShowing();
	}
	public static boolean m_ShowBannerAd(){
		if(c_AppData.m_GetBannerAds() && m_GetBannerAdReady() && !m_GetBannerAdShowing()){
			if(c_MaxAds.m_ShowBannerAd()){
				// The refresh interval comes from item 73; if that is 0, m_UpdateBannerAds never
				// replaces the banner.
				m_bannerAdShowTime=(float)(c_AppData.m_GetItem(73));
				return true;
			}
		}
		return false;
	}
	public static int m_CancelBannerAd(){
		m_bannerAdShowTime=0.0f;
		c_MaxAds.m_CancelBannerAd();
		return 0;
	}
	public static boolean m_GetBannerAdReady(){
		// With banner ads turned off in app data, a banner held by c_MaxAds is reported as not
		// ready.
		if(!c_AppData.m_GetBannerAds()){
			return false;
		}
		return c_MaxAds.m_GetBannerAdReady();
	}
	public static boolean m_GetBannerAdFetching(){
		return c_MaxAds.m_GetBannerAdFetching();
	}
	public static boolean m_GetAllowBannerAds(){
		return m_allowBannerAds;
	}
	public static void m_SetAllowBannerAds(boolean allow){
		m_allowBannerAds=allow;
	}
	public static boolean m_GetReady(){
		return m_ready;
	}
	public static String m_GetBannerPlacement(){
		// Example: top placement on a tablet gives "tablet_banner_top_placeholder".
		String placement="banner_bottom_placeholder";
		if(c_AppData.m_GetBannerPlacement()==1){
			placement="banner_top_placeholder";
		}
		if(m_IsTablet()){
			placement="tablet_"+placement;
		}
		return placement;
	}
	public static boolean m_GetInterstitialAdReady(){
		if(m_GetInterstitialAdStale()){
			return false;
		}
		return c_MaxAds.m_GetInterstitialAdReady();
	}
	public static boolean m_GetInterstitialAdFetching(){
		return c_MaxAds.m_GetInterstitialAdFetching();
	}
	public static boolean m_GetInterstitialAdShowing(boolean ignoreScene){
		// With ignoreScene false, an app-side ad scene counts as showing even while the SDK ad
		// itself is not up.
		if(!ignoreScene && m_interstitialAd!=null){
			return true;
		}
		return c_MaxAds.m_GetInterstitialAdShowing();
	}
	public static boolean m_GetInterstitialAdShowed(){
		if(m_interstitialAd!=null){
			return m_interstitialAd.p_ShowedAd();
		}
		return false;
	}
	public static boolean m_GetRewardedAdFetching(){
		return c_MaxAds.m_GetRewardedAdFetching();
	}
	public static boolean m_GetRewardedAdShowing(boolean ignoreScene){
		if(!ignoreScene && m_rewardedAd!=null){
			return true;
		}
		return c_MaxAds.m_GetRewardedAdShowing();
	}
	public static boolean m_GetRewardedAdReady(){
		if(m_GetRewardedAdStale()){
			return false;
		}
		return c_MaxAds.m_GetRewardedAdReady();
	}
	public static boolean m_GetForegroundAdFetching(){
		return c_MaxAds.m_GetForegroundAdFetching();
	}
	public static boolean m_GetForegroundAdShowing(boolean ignoreScene){
		if(!ignoreScene && m_foregroundAd!=null){
			return true;
		}
		return c_MaxAds.m_GetForegroundAdShowing();
	}
	public static void m_FetchForegroundAd(){
		// Unlike interstitial fetches, this does not wait for m_ready.
		if(!m_GetForegroundAdReady() && !m_GetForegroundAdFetching() && !m_GetForegroundAdShowing(false)){
			c_MaxAds.m_FetchForegroundAd();
		}
	}
	public static boolean m_GetForegroundAdReady(){
		return c_MaxAds.m_GetForegroundAdReady();
	}
	public static int m_FetchInterstitialAd(){
		// Fetching waits for the startup delay and skips when an ad is already ready, loading or
		// showing.
		if(m_ready && !m_GetInterstitialAdReady() && !m_GetInterstitialAdFetching() && !m_GetInterstitialAdShowing(false)){
			c_MaxAds.m_FetchInterstitialAd();
		}
		return 0;
	}
	public static int m_FetchRewardedAd(boolean ignoreScene){
		// ignoreScene lets the rewarded ad scene itself fetch while it counts as showing.
		if(!m_GetRewardedAdReady() && !m_GetRewardedAdFetching() && !m_GetRewardedAdShowing(ignoreScene)){
			c_MaxAds.m_FetchRewardedAd();
		}
		return 0;
	}
	public static void m_RecordLastAdType(){
		// A rewarded ad takes precedence; if nothing is showing, the stored last ad type is left
		// unchanged.
		if(m_GetRewardedAdShowing(false)){
			c_AppData.m_SetLastAdType(2);
		}else{
			if(m_GetInterstitialAdShowing(false) || m_GetForegroundAdShowing(false)){
				c_AppData.m_SetLastAdType(1);
			}
		}
	}
	public static int m_ClearHideStatusBar(){
		m_hideStatusBarCounter=0;
		m_hideStatusBarTimer=0.0f;
		return 0;
	}
	public static String m_GetInterstitialAdUnitId(){
		// An empty id is replaced with the default and kept, so later calls return the same value.
		if(m_interstitialAdUnitId.length()==0){
			m_interstitialAdUnitId="YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
		}
		return m_interstitialAdUnitId;
	}
	public static String m_GetForegroundAdUnitId(){
		if(m_foregroundAdUnitId.length()==0){
			m_foregroundAdUnitId="YOUR_MAX_FOREGROUND_AD_UNIT_ID";
		}
		return m_foregroundAdUnitId;
	}
	public static String m_GetRewardedAdUnitId(){
		if(m_rewardedAdUnitId.length()==0){
			m_rewardedAdUnitId="YOUR_MAX_REWARDED_AD_UNIT_ID";
		}
		return m_rewardedAdUnitId;
	}
	public static String m_GetBannerAdUnitId(){
		if(m_bannerAdUnitId.length()==0){
			m_bannerAdUnitId="YOUR_MAX_BANNER_AD_UNIT_ID";
		}
		return m_bannerAdUnitId;
	}
	public static int m_SetInterstitialAdUnitId(String str){
		// Empty strings are ignored and an unchanged id is not sent again; only a real change
		// reaches c_MaxAds.
		if(str.length()!=0){
			if(str.compareTo(m_interstitialAdUnitId)!=0){
				m_interstitialAdUnitId=str;
				c_MaxAds.m_SetInterstitialAdUnitId(m_interstitialAdUnitId);
			}
		}
		return 0;
	}
	public static int m_SetForegroundAdUnitId(String str){
		if(str.length()!=0){
			if(str.compareTo(m_foregroundAdUnitId)!=0){
				m_foregroundAdUnitId=str;
				c_MaxAds.m_SetForegroundAdUnitId(m_foregroundAdUnitId);
			}
		}
		return 0;
	}
	public static int m_SetBannerAdUnitId(String str){
		if(str.length()!=0){
			if(str.compareTo(m_bannerAdUnitId)!=0){
				m_bannerAdUnitId=str;
				// The banner id is sent with the current placement, since c_MaxAds needs both to
				// set up the banner.
				c_MaxAds.m_SetBannerAdUnitId(m_bannerAdUnitId,m_GetBannerPlacement());
			}
		}
		return 0;
	}
	public static int m_LocalLoad(c_EnJsonObject jobject){
		if(jobject==null){
			return 0;
		}
		// Missing keys yield "", which the setters ignore, so stored ids keep their current
		// values.
		m_SetBannerAdUnitId(jobject.p_GetString("bannerAdUnitId",""));
		m_SetInterstitialAdUnitId(jobject.p_GetString("interstitialAdUnitId",""));
		m_SetForegroundAdUnitId(jobject.p_GetString("foregroundAdUnitId",""));
		return 0;
	}
	public static c_EnJsonObject m_LocalSave(){
		c_EnJsonObject jobject=(new c_EnJsonObject()).m_EnJsonObject_new();
		jobject.p_Set2("bannerAdUnitId",m_GetBannerAdUnitId());
		jobject.p_Set2("interstitialAdUnitId",m_GetInterstitialAdUnitId());
		jobject.p_Set2("foregroundAdUnitId",m_GetForegroundAdUnitId());
		jobject.p_Set2("rewardedAdUnitId",m_GetRewardedAdUnitId());
		return jobject;
	}
	public static boolean m_GetWillShowInterstitialAd(){
		return m_GetShouldShowInterstitialAd(false,false,false) && m_GetInterstitialAdReady();
	}
	public static boolean m_GetNeedToShowInterstitialAd(){
		return m_needToShowInterstitialAd;
	}
	public static int m_SetNeedToShowInterstitialAd(boolean val){
		m_needToShowInterstitialAd=val;
		return 0;
	}
	public static boolean m_ShowForegroundAdScene(String placement){
		// Passing bypassScene true means only the test-ads and no-ads rules apply, not the count,
		// spacing or puzzle checks.
		if(!m_GetForegroundAdShowing(false) && !m_GetRewardedAdShowing(false) && m_GetShouldShowInterstitialAd(false,false,true) && m_GetForegroundAdReady()){
			m_foregroundAd=(new c_SceneAd()).m_SceneAd_new(placement,6,false);
			return true;
		}
		return false;
	}
	public static boolean m_ShowForegroundAd(String placement){
		m_interstitialAdTime=0;
		if(c_MaxAds.m_ShowForegroundAd(placement)){
			c_AppData.m_SetLastAdType(1);
			return true;
		}
		return false;
	}
	static c_SceneAd m_interstitialAd;
	public static boolean m_ShowInterstitialAd(String placement,boolean ignoreSpacing,boolean ignoreCount){
		// ignoreCount also skips the readiness check and is passed to the scene, so the scene can
		// be created before an interstitial is loaded.
		if(m_GetShouldShowInterstitialAd(ignoreSpacing,ignoreCount,false) && (ignoreCount || m_GetInterstitialAdReady()) && !m_GetForegroundAdShowing(false) && !m_GetInterstitialAdShowing(false) && !m_GetRewardedAdShowing(false)){
			m_interstitialAd=(new c_SceneAd()).m_SceneAd_new(placement,1,ignoreCount);
			return true;
		}
		return false;
	}
	public static boolean m_ShowInterstitialAd2(String placement){
		// The timer is cleared whether or not the show succeeds.
		m_interstitialAdTime=0;
		if(c_MaxAds.m_ShowInterstitialAd(placement)){
			m_needToShowInterstitialAd=false;
			m_ClearHideStatusBar();
			// Resetting item 27 restarts the count that m_GetShouldShowInterstitialAd compares
			// with item 16, so the next interstitial waits for that many more.
			c_AppData.m_SetItem(27,0);
			c_AppData.m_SetLastAdType(1);
			c_EventManager.m_CallEvent(10001,null,null,null);
			return true;
		}
		return false;
	}
	public static boolean m_GetSuppressRewardedAdCoins(){
		return m_suppressRewardedAdCoins;
	}
	public static int m_ShowRewardedAd(String placement,boolean suppressCoins){
		// If another ad is active this does nothing, and suppressCoins is stored only when the
		// scene is actually created.
		if(!m_GetForegroundAdShowing(false) && !m_GetInterstitialAdShowing(false) && !m_GetRewardedAdShowing(false)){
			m_suppressRewardedAdCoins=suppressCoins;
			m_rewardedAd=(new c_SceneAd()).m_SceneAd_new(placement,3,false);
		}
		return 0;
	}
	public static boolean m_ShowRewardedAd2(String placement){
		m_rewardedAdTime=0;
		if(c_MaxAds.m_ShowRewardedAd(placement)){
			m_ClearHideStatusBar();
			c_AppData.m_SetLastAdType(2);
			c_EventManager.m_CallEvent(10001,null,null,null);
			return true;
		}
		return false;
	}
	public static int m_CancelInterstitialAd(){
		m_interstitialAdTime=0;
		c_MaxAds.m_CancelInterstitialAd();
		return 0;
	}
	public static int m_CancelRewardedAd(){
		m_rewardedAdTime=0;
		c_MaxAds.m_CancelRewardedAd();
		return 0;
	}
	public static boolean m_GetInterstitialAdStale(){
		return false;
	}
	public static boolean m_GetRewardedAdStale(){
		return false;
	}
	public static boolean m_IsTablet(){
		return c_EngineApp.m_IsWide() || c_EngineApp.m_IsTablet2();
	}
	public static boolean m_GetTestAds(){
		return m_testAds;
	}
	public static int m_SetTestAds(boolean testAds){
		if(testAds!=m_testAds){
			m_testAds=testAds;
		}
		return 0;
	}
	public static boolean m_GetShouldAutoShowInterstitialAd(){
		if(!m_GetShouldShowInterstitialAd(false,false,false)){
			return false;
		}
		return c_AppData.m_GetItem(84)>0 && c_AppData.m_GetSkippedNext()>c_AppData.m_GetItem(84);
	}
	public static boolean m_GetShouldFetchInterstitialAd(int timeAdjust,int countAdjust){
		if(m_testAds){
			return true;
		}
		if(c_AppData.m_GetNoAds()){
			return false;
		}
		// countAdjust lets the caller ask about a later round; item 27 at 2 plus an adjust of 1
		// against item 16 at 3 gives 3, which passes.
		if(c_AppData.m_GetItem(27)+countAdjust<c_AppData.m_GetItem(16)){
			return false;
		}
		// timeAdjust asks the same question for a moment that many time units ahead, measured from
		// the time in item 28.
		if(c_Util.m_UTCTime()+timeAdjust-c_AppData.m_GetItem(28)<m_GetInterstitialSpacing()){
			return false;
		}
		return c_AppData.m_Player2().p_GetPuzzleUnlocked()>=c_AppData.m_GetItem(15);
	}
	/**
	 * The checks run in order, so test ads win over no-ads, and no-ads wins over every bypass.
	 */
	public static boolean m_GetShouldShowInterstitialAd(boolean ignoreSpacing,boolean bypassRoundCount,boolean bypassScene){
		if(m_testAds){
			return true;
		}
		if(c_AppData.m_GetNoAds()){
			return false;
		}
		// Scene-driven ads skip the count, spacing and puzzle checks
		if(bypassScene){
			return true;
		}
		if(!bypassRoundCount && c_AppData.m_GetItem(27)<c_AppData.m_GetItem(16)){
			return false;
		}
		if(!ignoreSpacing && c_Util.m_UTCTime()-c_AppData.m_GetItem(28)<m_GetInterstitialSpacing()){
			return false;
		}
		// Bypassing the round count also skips the unlocked-puzzle requirement from item 15.
		return bypassRoundCount || c_AppData.m_Player2().p_GetPuzzleUnlocked()>=c_AppData.m_GetItem(15);
	}
	public static int m_GetInterstitialSpacing(){
		// After a double-bonus rewarded ad the gap comes from the rewarded gap or a dedicated gap;
		// otherwise it depends on whether the last ad was rewarded (type 2) or not.
		if(c_AppData.m_IsLastAdDoubleBonusRv()){
			if(c_AppData.m_GetApplyInterRvGapToDoubleBonus()){
				return c_AppData.m_GetInterRvSeconds();
			}else{
				int delayAdjust=c_AppData.m_GetDoubleBonusCoinsInterstitialMinGapSeconds();
				// A dedicated gap of 0 or less falls back to the normal gap between interstitials.
				if(delayAdjust > 0){
					return delayAdjust;
				}else{
					return c_AppData.m_GetInterInterSeconds();
				}
			}
		}else{
			if(c_AppData.m_GetLastAdType()==2){
				return c_AppData.m_GetInterRvSeconds();
			}else{
				return c_AppData.m_GetInterInterSeconds();
			}
		}
	}
	public static int m_TestMediation(){
		c_MaxAds.m_EnableAmazonTestMode();
		c_MaxAds.m_TestMediation();
		return 0;
	}
	static int m_hideStatusBarCounter;
	public static int m_UpdateStatusBar(){
		// Re-hide the status bar a few times, half a second apart
		if(m_hideStatusBarTimer>0.0f){
			m_hideStatusBarTimer-=c_EngineApp.m_GetElapsed();
			if(m_hideStatusBarTimer<=0.0f){
				c_Util.m_HideStatusBar();
				// Started by m_HideStatusBar with the counter at 1, this hides again after 0.5 and
				// 1.0, reaching 3 and stopping, for three hides in all.
				m_hideStatusBarCounter+=1;
				if(m_hideStatusBarCounter<3){
					m_hideStatusBarTimer=0.5f;
				}else{
					m_hideStatusBarTimer=0.0f;
					m_hideStatusBarCounter=0;
				}
			}
		}
		return 0;
	}
	public static int m_HideStatusBar(){
		m_hideStatusBarCounter=1;
		m_hideStatusBarTimer=0.5f;
		c_Util.m_HideStatusBar();
		return 0;
	}
	static float m_hideStatusBarTimer;
	public static int m_WatchEvent(int event){
		// The watcher is created lazily on the first watch and reused for later events.
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(m_instance);
		}
		m_eventWatcher.p_WatchEvent(event);
		return 0;
	}
	static boolean m_created;
}
