/*
 * Connects the game to AppLovin MAX ad mediation for four ad slots: interstitial, a second
 * interstitial slot called foreground, rewarded, and banner, with optional Amazon TAM bids feeding
 * MAX loads. All state lives in static fields: the ad object for each slot, its fetching, showing,
 * ready and clicked flags, unit IDs, and a queue of JSON status strings that AddStatus fills and
 * NextStatus drains. PreInit starts the SDK, and its callback sets initialized and runs OnInit.
 * OnInit replays calls that were only recorded while init was pending, such as Create, the Fetch
 * calls and SetUserId. Ad objects are created, loaded and shown in runnables posted to the main
 * looper. Each slot's listener updates the flags, queues a status, and refetches after a show ends
 * or a load fails.
 */
package com.solvelix.wordflowers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Objects;

class NativeMax {
    public static final int CONSENT_NO = 0;
    public static final int CONSENT_YES = 1;
    /**
     * Receives load, show and revenue callbacks for the foreground interstitial. After each
     * terminal event it clears the busy flag and queues an AD_FOREGROUND status. Every terminal
     * event except a successful load also starts another fetch.
     */
    static class ForegroundAdListener implements MaxAdListener, MaxAdRevenueListener {
        /**
         * Delay in milliseconds before a failed load is retried, so a load that fails at once does
         * not spin in a tight loop.
         */
        static final int FOREGROUND_FETCH_RETRY_TIME = 2000;
        @Override
        public void onAdLoaded(MaxAd ad) {
            // Clearing the flag lets FetchForegroundAd's guard see the slot as not loading. From
            // then on, readiness comes from the SDK's isReady.
            setForegroundAdFetching(false);
            AddStatus(AD_FOREGROUND, OPERATION_FETCH, STATUS_COMPLETED);

        }
        @Override
        public void onAdDisplayed(MaxAd ad) {
            setForegroundAdShowing(true);
        }
        @Override
        public void onAdHidden(MaxAd ad) {
            setForegroundAdShowing(false);
            // The clicked flag is reset in ShowForegroundAd and set in onAdClicked. It decides
            // whether the closed show is reported as clicked or completed.
            AddStatus(AD_FOREGROUND, OPERATION_SHOW, getForegroundAdClicked() ? STATUS_CLICKED : STATUS_COMPLETED);
            // Refetching here keeps the slot loaded for the next show. FetchForegroundAd does
            // nothing if a load is already running or an ad is still ready.
            FetchForegroundAd();
        }
        @Override
        public void onAdClicked(MaxAd ad) {
            setForegroundAdClicked(true);
        }
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            setForegroundAdFetching(false);
            AddStatus(AD_FOREGROUND, OPERATION_FETCH, STATUS_FAILED);
            // new Handler() binds to the looper of the thread running this callback. After 2000 ms
            // the retry goes through FetchForegroundAd and its guards, so it is skipped if another
            // load started in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {FetchForegroundAd();}
            }, FOREGROUND_FETCH_RETRY_TIME);
        }
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // The showing flag is cleared and a failed show is queued before the refetch.
            setForegroundAdShowing(false);
            AddStatus(AD_FOREGROUND, OPERATION_SHOW, STATUS_FAILED);
            FetchForegroundAd();
        }
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            LogAdRevenue(ad);
            // The foreground slot writes into the same last-interstitial fields as the
            // interstitial slot. GetLastInterstitialAd* therefore report whichever of the two
            // slots paid most recently.
            setLastInterstitialAdCreativeID(ad.getCreativeId());
            setLastInterstitialAdUnitID(getForegroundAdUnitId());
            setForegroundAdProvider(ad.getNetworkName());
            setLastInterstitialAdNetworkName(getForegroundAdProvider());
        }
    }
    /**
     * Same shape as the foreground listener, applied to the rewarded fields. In addition, it
     * queues an OPERATION_REWARDED entry when the SDK grants the reward.
     */
    static class RewardedAdListener implements MaxRewardedAdListener, MaxAdRevenueListener {
        static final int REWARDED_FETCH_RETRY_TIME = 2000;
        @Override
        public void onAdLoaded(MaxAd ad) {
            setRewardedAdFetching(false);
            AddStatus(AD_REWARDED, OPERATION_FETCH, STATUS_COMPLETED);
        }
        @Override
        public void onAdDisplayed(MaxAd ad) {
            setRewardedAdShowing(true);
            // The rewarded provider is recorded when the ad is displayed, while the interstitial
            // slots record theirs when revenue is paid.
            setRewardedAdProvider(ad.getNetworkName());
        }
        @Override
        public void onAdHidden(MaxAd ad) {
            setRewardedAdShowing(false);
            AddStatus(AD_REWARDED, OPERATION_SHOW, getRewardedAdClicked() ? STATUS_CLICKED : STATUS_COMPLETED);
            FetchRewardedAd();
        }
        @Override
        public void onAdClicked(MaxAd ad) {
            setRewardedAdClicked(true);
        }
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            setRewardedAdFetching(false);
            AddStatus(AD_REWARDED, OPERATION_FETCH, STATUS_FAILED);
            // The retry calls loadAd on the current rewarded object directly. It does not pass
            // through FetchRewardedAd's guards and does not set the fetching flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {getRewardedAd().loadAd();}
            }, REWARDED_FETCH_RETRY_TIME);
        }
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            setRewardedAdShowing(false);
            AddStatus(AD_REWARDED, OPERATION_SHOW, STATUS_FAILED);
            FetchRewardedAd();
        }
        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // Queued as its own entry, separate from the show entry that onAdHidden adds when the
            // ad closes.
            AddStatus(AD_REWARDED, OPERATION_REWARDED, STATUS_COMPLETED);
        }
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            LogAdRevenue(ad);
        }
    }
    /**
     * Same event handling as the foreground listener, but it drives the interstitial fields. It
     * also records its own unit ID as the last interstitial unit.
     */
    static class InterstitialAdListener implements MaxAdListener, MaxAdRevenueListener {
        static final int INTERSTITIAL_FETCH_RETRY_TIME = 2000;
        @Override
        public void onAdLoaded(MaxAd ad) {
            setInterstitialAdFetching(false);
            AddStatus(AD_INTERSTITIAL, OPERATION_FETCH, STATUS_COMPLETED);
        }
        @Override
        public void onAdDisplayed(MaxAd ad) {
            setInterstitialAdShowing(true);
        }
        @Override
        public void onAdHidden(MaxAd ad) {
            setInterstitialAdShowing(false);
            AddStatus(AD_INTERSTITIAL, OPERATION_SHOW, getInterstitialAdClicked() ? STATUS_CLICKED : STATUS_COMPLETED);
            FetchInterstitialAd();
        }
        @Override
        public void onAdClicked(MaxAd ad) {
            setInterstitialAdClicked(true);
        }
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            setInterstitialAdFetching(false);
            AddStatus(AD_INTERSTITIAL, OPERATION_FETCH, STATUS_FAILED);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {FetchInterstitialAd();}
            }, INTERSTITIAL_FETCH_RETRY_TIME);
        }
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            setInterstitialAdShowing(false);
            AddStatus(AD_INTERSTITIAL, OPERATION_SHOW, STATUS_FAILED);
            FetchInterstitialAd();
        }
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            LogAdRevenue(ad);
            setLastInterstitialAdCreativeID(ad.getCreativeId());
            setLastInterstitialAdUnitID(getInterstitialAdUnitId());
            setInterstitialAdProvider(ad.getNetworkName());
            setLastInterstitialAdNetworkName(getInterstitialAdProvider());
        }
    }
    /**
     * Handles the banner view's callbacks. A successful load applies the visibility last requested
     * through Show or Hide. Failures put the SDK error code and message into the entry's e field.
     */
    static  class BannerAdListener implements MaxAdViewAdListener, MaxAdRevenueListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            setBannerAdFetching(false);
            setBannerAdReady(true);
            setBannerAdProvider(ad.getNetworkName());
            AddStatus(AD_BANNER, OPERATION_FETCH, STATUS_COMPLETED);
            // shouldShowBannerAd holds the last Show or Hide request. A banner that loads after
            // HideBannerAd(true) stays hidden, and one that loads after ShowBannerAd becomes
            // visible.
            if (getShouldShowBannerAd()){
                ShowBannerAd();
            } else {
                HideBannerAd(true);
            }
        }
        @Override
        public void onAdDisplayed(MaxAd ad) {
        }
        @Override
        public void onAdHidden(MaxAd ad) {
            // Only the flag changes here; no status is queued for a hidden banner.
            setBannerAdShowing(false);
        }
        @Override
        public void onAdClicked(MaxAd ad) {
            // Banner clicks are queued as a show operation with STATUS_CLICKED. The banner's
            // display callback queues nothing.
            AddStatus(AD_BANNER, OPERATION_SHOW, STATUS_CLICKED);
        }
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            setBannerAdFetching(false);
            // There is no timed retry for the banner. Clearing ready lets FetchBannerAd's idle
            // guard pass on the next request.
            setBannerAdReady(false);
            AddStatus(AD_BANNER, OPERATION_FETCH, STATUS_FAILED, "code=" + error.getCode() + " msg=" + error.getMessage());
        }
        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            setBannerAdShowing(false);
            AddStatus(AD_BANNER, OPERATION_SHOW, STATUS_FAILED, "code=" + error.getCode() + " msg=" + error.getMessage());
        }
        @Override
        public void onAdExpanded(MaxAd ad) {
        }
        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            LogAdRevenue(ad);
        }
    }
    /**
     * Tablets use 90; other devices use the SDK's standard banner height. GetBannerPixelHeight
     * scales this value by screen density.
     */
    public static int GetBannerDesignHeight(boolean forTablet){
        return (forTablet ? 90 : AppLovinAdSize.BANNER.getHeight());
    }
    /**
     * Computed once and cached in bannerPixelHeight; Create resets the cache to 0 so the next
     * banner recomputes it. Example: a tablet height of 90 at density 2.0 gives 180.0, which
     * InitBannerAd casts to 180 pixels.
     */
    public static float GetBannerPixelHeight(boolean forTablet, int screensize){
        if (bannerPixelHeight == 0){
            Activity activity = BBAndroidGame.Activity();
            DisplayMetrics dm = null;
            // Application resources are tried first, then the window's default display. If both
            // throw, dm stays null, nothing is cached and 0 is returned, so the next call tries
            // again.
            try {
                dm = activity.getApplicationContext().getResources().getDisplayMetrics();
            } catch (Exception e) {
                try{
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    dm = new DisplayMetrics();
                    display.getMetrics(dm);
                } catch (Exception e1) {
                    dm = null;
                }
            }
            float h = GetBannerDesignHeight(forTablet);
            if (dm != null) {
                bannerPixelHeight = h * dm.density;
            }
        }
        return bannerPixelHeight;
    }
    public static final int USER_CONSENT = 4;
    /**
     * Ad-type codes for the a field of a status entry. INITIALIZED (5) also uses that field, in
     * the entry queued when OnInit finishes.
     */
    public static final int AD_INTERSTITIAL = 0;
    public static final int AD_FOREGROUND = 1;
    public static final int AD_BANNER = 2;
    public static final int AD_REWARDED = 3;
    /**
     * Status codes for the s field. Within this class STATUS_BUSY is queued only by OnInit.
     * OnForegroundAdShowComplete and OnInterstitialAdShowComplete pass through whatever status
     * their caller gives.
     */
    public static final int STATUS_BUSY = 0;
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_CLICKED = 3;
    /**
     * Operation codes for the o field: fetch, show, and reward granted.
     */
    public static final int OPERATION_SHOW = 1;
    public static final int OPERATION_REWARDED = 2;
    public static final int OPERATION_FETCH = 0;
    public static final int BOTTOM_BANNER_PLACEMENT = 0;
    public static final int TOP_BANNER_PLACEMENT = 1;
    public static final int INITIALIZED = 5;
    /**
     * FIFO queue of JSON status strings. AddStatus appends and NextStatus removes; both are static
     * synchronized, so they lock on the class while touching the list.
     */
    static ArrayList<String> statusList = new ArrayList<>();
    public static final String TAG = "NATIVEMAX";
    /**
     * Per-slot flags. Fetching is set when a load is posted and cleared by the listener. Showing
     * is set by the display callback (and for rewarded also by ShowRewardedAd) and cleared on
     * hide, display failure or cancel.
     */
    private static boolean isInterstitialAdFetching = false;
    /**
     * These package-private accessors let the listener classes and posted runnables read and write
     * the private static state.
     */
    static void setForegroundAd(MaxInterstitialAd val){foregroundAd=val;}
    private static boolean isForegroundAdFetching = false;
    private static boolean isRewardedAdFetching = false;
    private static boolean isBannerAdFetching = false;
    private static boolean isInterstitialAdShowing = false;
    private static boolean isForegroundAdShowing = false;
    private static boolean isRewardedAdShowing = false;
    private static boolean isBannerAdReady = false;
    private static boolean interstitialAdClicked = false;
    /**
     * Optional hook that LogAdRevenue calls with each paid ad when it is non-null.
     */
    public static IMaxRevenueReporter revenueReporter;
    private static boolean foregroundAdClicked = false;
    private static boolean rewardedAdClicked = false;
    private static boolean isBannerAdShowing = false;
    /**
     * Set by Create after init. It decides whether CreateAmazonTAM requests bids at once or stores
     * the IDs for Create to use.
     */
    private static boolean isMaxCreated = false;
    /**
     * Pending-work flags recorded while initialized is false. OnInit reads them once the SDK is
     * ready.
     */
    private static boolean createAdsOnInit = false;
    private static boolean initialized = false;
    private static boolean shouldCreateAmazonTAM = false;
    private static boolean fetchInterstitialOnInit = false;
    private static boolean fetchForegroundOnInit = false;
    private static boolean fetchRewardedOnInit = false;
    private static boolean fetchBannerOnInit = false;
    private static boolean muteOnInit = false;
    private static boolean isBannerViewAttached = false;
    /**
     * The last banner visibility requested through HideBannerAd or ShowBannerAd. onAdLoaded uses
     * it to decide whether a freshly loaded banner is shown.
     */
    private static boolean shouldShowBannerAd = false;
    private static boolean shouldShowActiveBanner = false;
    /**
     * 0 means not yet computed.
     */
    private static float bannerPixelHeight = 0f;
    /**
     * Holds an ID set before init until OnInit applies it.
     */
    private static String userId = null;
    private static String bannerAdProvider = "";
    private static String interstitialAdProvider = "";
    private static String foregroundAdProvider = "";
    private static String rewardedAdProvider = "";
    static String getForegroundAdProvider(){return foregroundAdProvider;}
    private static String interstitialAdUnitId = "";
    private static String foregroundAdUnitId = "";
    private static String rewardedAdUnitId = "";
    private static String bannerAdUnitId = "";
    private static Bitmap adBitmap = null;
    /**
     * Bound to the main looper. Ad creation, loads, shows and banner view changes are all posted
     * through it, so they run in posting order on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static MaxAdView bannerAd = null;
    private static String bannerAdUnitPlacement = "";
    private static String amazonAppId = "";
    private static String amazonInterstitialAdUnitId = "";
    private static String amazonInterstitialVideoAdUnitId = "";
    private static String amazonRewardedAdUnitId = "";
    private static String amazonBannerAdUnitId = "";
    private static String amazonLeaderAdUnitId = "";
    private static String lastInterstitialAdCreativeID = "";
    private static String lastInterstitialAdUnitID = "";
    private static String lastInterstitialAdNetworkName = "";
    static boolean getForegroundAdClicked(){return foregroundAdClicked;}

    static void setForegroundAdClicked(boolean val){foregroundAdClicked = val;}

    /**
     * When non-empty, passed as the second argument to showAd. It is also set on the banner view.
     */
    private static String customData = null;
    static void setForegroundAdProvider(String val){foregroundAdProvider = val;}
    private static MaxInterstitialAd interstitialAd = null;
    static MaxInterstitialAd getInterstitialAd(){return interstitialAd;}
    static void setInterstitialAd(MaxInterstitialAd val){interstitialAd = val;}

    private static MaxInterstitialAd foregroundAd = null;
    static MaxInterstitialAd getForegroundAd(){return foregroundAd;}

    private static MaxRewardedAd rewardedAd = null;

    static void setInterstitialAdClicked(boolean val){interstitialAdClicked = val;}

    static void setInterstitialAdProvider(String val){interstitialAdProvider = val;}

    static MaxRewardedAd getRewardedAd(){return rewardedAd;}
    static void setRewardedAd(MaxRewardedAd val){rewardedAd = val;}

    static boolean getRewardedAdClicked(){return rewardedAdClicked;}

    static void setRewardedAdClicked(boolean val){rewardedAdClicked = val;}

    static void setRewardedAdProvider(String val){rewardedAdProvider = val;}
    static void setRewardedAdUnitId(String val){rewardedAdUnitId = val;}

    static void setForegroundAdUnitId(String val) {
        foregroundAdUnitId = val;
    }

    static void setInterstitialAdFetching(boolean val){isInterstitialAdFetching=val;}

    static void setForegroundAdFetching(boolean val){isForegroundAdFetching = val;}
    static void setRewardedAdFetching(boolean val){isRewardedAdFetching = val;}
    static void setBannerAdFetching(boolean val){isBannerAdFetching = val;}

    static void setInterstitialAdShowing(boolean val){
        isInterstitialAdShowing = val;
    }

    static MaxAdView getBannerAd(){return bannerAd;}
    static void setBannerAd(MaxAdView val){bannerAd = val;}

    static void setRewardedAdShowing(boolean val){
        isRewardedAdShowing = val;
    }

    static String getRewardedAdUnitId(){return rewardedAdUnitId;}

    static void setBannerAdReady(boolean val){
        isBannerAdReady = val;
    }
    static void setLastInterstitialAdCreativeID(String val){lastInterstitialAdCreativeID = val;}

    static boolean getInterstitialAdClicked(){return interstitialAdClicked;}

    static void setForegroundAdShowing(boolean val){
        isForegroundAdShowing = val;
    }
    static void setLastInterstitialAdNetworkName(String val){lastInterstitialAdNetworkName = val;}

    static void setLastInterstitialAdUnitID(String val){lastInterstitialAdUnitID = val;}
    static String getInterstitialAdProvider(){return interstitialAdProvider;}

    static void setBannerAdShowing(boolean val){
        isBannerAdShowing = val;
    }

    static String getCustomData(){return customData;}
    static void setInterstitialAdUnitId(String val) {
        interstitialAdUnitId = val;
    }
    static String getInterstitialAdUnitId() {return interstitialAdUnitId;}
    static String getForegroundAdUnitId(){return foregroundAdUnitId;}

    static void setBannerAdUnitId(String val) {
        bannerAdUnitId = val;
    }

    static boolean getFetchInterstitialOnInit(){return fetchInterstitialOnInit;}
    static boolean getFetchForegroundOnInit(){return fetchForegroundOnInit;}

    static void setBannerAdProvider(String val){bannerAdProvider = val;}
    static void setBannerAdUnitPlacement(String val) {bannerAdUnitPlacement = val;}

    static boolean getInitialized(){return initialized;}

    static void setInitialized(boolean val){initialized = val;}

    static boolean getShouldShowBannerAd(){return shouldShowBannerAd;}

    /**
     * Each Get*Showing and Get*Fetching query also requires the slot's ad object to be non-null,
     * so a flag left over while no object exists reads false.
     */
    public static boolean GetRewardedAdShowing() {
        return rewardedAd!=null && isRewardedAdShowing;
    }
    public static String GetRewardedAdProvider() {
        return rewardedAdProvider;
    }
    public static boolean GetForegroundAdShowing() {
        return foregroundAd!=null && isForegroundAdShowing;
    }
    public static String GetForegroundAdProvider() {
        return foregroundAdProvider;
    }
    public static boolean GetInterstitialAdShowing() {
        return interstitialAd!=null && isInterstitialAdShowing;
    }
    public static String GetInterstitialAdProvider() {
        return interstitialAdProvider;
    }
    /**
     * Lets the game end a show from its side. It clears the showing flag, queues STATUS_COMPLETED
     * whether or not the ad was clicked, and refetches. Before init it does nothing and returns
     * false.
     */
    public static boolean CancelInterstitialAd() {
        if (initialized) {
            isInterstitialAdShowing = false;
            AddStatus(AD_INTERSTITIAL, OPERATION_SHOW, STATUS_COMPLETED);
            FetchInterstitialAd();
            return true;
        }
        return false;
    }
    /**
     * Accepted only when init has finished, no load is running, an ad is ready and none is
     * showing. The clicked flag is reset so onAdHidden reports this show alone. The show runs
     * later on the main looper, and showing is set only by onAdDisplayed, so true means the show
     * was requested, not that it appeared.
     */
    public static boolean ShowInterstitialAd(final String tag) {
        if (initialized && !GetInterstitialAdFetching() && GetInterstitialAdReady() && !GetInterstitialAdShowing() && interstitialAd != null) {
            interstitialAdClicked = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Custom data is read when the runnable runs, not when the show was requested.
                    // Null or empty data shows with only the placement tag.
                    if (getCustomData() != null && getCustomData().length()!=0) {
                        getInterstitialAd().showAd(tag, getCustomData());
                    } else {
                        getInterstitialAd().showAd(tag);
                    }
                }
            });
            return true;
        }
        return false;
    }
    public static boolean GetInterstitialAdReady() {
        return interstitialAd!=null && interstitialAd.isReady();
    }
    public static boolean GetInterstitialAdFetching() { return interstitialAd!=null && isInterstitialAdFetching; }

    /**
     * Does nothing for an unchanged ID (Objects.equals also matches two nulls). Otherwise it
     * re-creates the foreground slot, which before init only stores the ID.
     */
    public static void SetForegroundAdUnitId(String adUnitId) {
        if (Objects.equals(foregroundAdUnitId, adUnitId)){
            return;
        }
        InitForegroundAd(adUnitId);
    }
    public static String GetLastInterstitialAdCreativeID() {
        return lastInterstitialAdCreativeID;
    }
    public static String GetLastInterstitialAdUnitID() {
        return lastInterstitialAdUnitID;
    }
    public static boolean CancelForegroundAd() {
        if (initialized) {
            isForegroundAdShowing = false;
            AddStatus(AD_FOREGROUND, OPERATION_SHOW, STATUS_COMPLETED);
            FetchForegroundAd();
            return true;
        }
        return false;
    }
    /**
     * Same gating and flow as ShowInterstitialAd, applied to the foreground slot.
     */
    public static boolean ShowForegroundAd(final String tag) {
        if (initialized && !GetForegroundAdFetching() && GetForegroundAdReady() && !GetForegroundAdShowing() && foregroundAd != null) {
            foregroundAdClicked = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getCustomData() != null && getCustomData().length()!=0) {
                        getForegroundAd().showAd(tag, getCustomData());
                    } else {
                        getForegroundAd().showAd(tag);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Clears every banner flag, including the pending fetch-on-init and the requested visibility.
     * The field is nulled at once so later calls see no banner, while the captured view is
     * stopped, detached and destroyed on the main looper. The unit ID and placement are kept, so a
     * later FetchBannerAd after init builds a new banner.
     */
    public static boolean DestroyBannerAd() {
        isBannerAdFetching = false;
        isBannerAdReady = false;
        isBannerAdShowing = false;
        fetchBannerOnInit = false;
        shouldShowBannerAd =false;

        if (bannerAd != null){
            final MaxAdView adToDestroy = bannerAd;
            bannerAd = null;
            handler.post(()->{
                adToDestroy.stopAutoRefresh();
                ViewGroup parentView = (ViewGroup) adToDestroy.getParent();
                if (parentView != null){
                    parentView.removeView(adToDestroy);
                }
                adToDestroy.destroy();
            });
        }
        return true;
    }

    /**
     * Removes and returns the oldest entry. An empty queue, or a null entry, gives an empty
     * string.
     */
    public static synchronized String NextStatus() {
        if (statusList.size()>0) {
            String ret = statusList.get(0);
            statusList.remove(0);
            if (ret != null) {
                return ret;
            }
        }
        return "";
    }
    /**
     * If Create has already run after init, bids are requested at once. Otherwise the IDs are
     * stored and Create requests them after posting creation of the MAX ad objects, which the bid
     * callbacks attach their results to.
     */
    public static void CreateAmazonTAM(String GAID, String interAUID, String interVideoAUID, String rewardedAUID, String bannerAUID, String leaderAUID){
        if (isMaxCreated){
            DoCreateAmazonTAM(GAID, interAUID, interVideoAUID, rewardedAUID, bannerAUID, leaderAUID);
        } else {
            shouldCreateAmazonTAM = true;
            amazonAppId = GAID;
            amazonInterstitialAdUnitId = interAUID;
            amazonInterstitialVideoAdUnitId = interVideoAUID;
            amazonRewardedAdUnitId = rewardedAUID;
            amazonBannerAdUnitId = bannerAUID;
            amazonLeaderAdUnitId = leaderAUID;
        }
    }
    /**
     * Registers the app with the Amazon SDK and allows MRAID versions 1.0 to 3.0 under a custom
     * policy. It then starts one bid request per slot with MAX as the mediating network. Each
     * callback puts the bid or error onto the matching MAX ad as a local extra parameter and then
     * calls loadAd.
     */
    public static void DoCreateAmazonTAM(String GAID, String interAUID, String interVideoAUID, String rewardedAUID, String bannerAUID, String leaderAUID){
        Log.d(TAG, "Initializing Amazon TAM");
        AdRegistration.getInstance(GAID, BBAndroidGame.Activity());
        AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
        DTBAdNetworkInfo dtbAdNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
        InitAmazonTAMBannerAd(bannerAUID, leaderAUID, dtbAdNetworkInfo);
        InitAmazonTAMRewardedAd(rewardedAUID, dtbAdNetworkInfo);
        // The interstitial and interstitial-video requests both target interstitialAd. Each of the
        // two responses sets the same parameter key on it and calls loadAd.
        InitAmazonTAMInterstitialAd(interAUID, dtbAdNetworkInfo);
        InitAmazonTAMInterstitialVideoAd(interVideoAUID, dtbAdNetworkInfo);
    }
    /**
     * Runs on the main looper. It stores the ID and placement first, so a call before init only
     * records them for Create or FetchBannerAd. After init it tears down any existing banner and
     * builds a new MaxAdView sized by placement. The view is added to the activity's content view
     * and left GONE. It is not loaded here; loading comes from FetchBannerAd or an Amazon bid
     * callback.
     */
    private static void InitBannerAd(final String adUnitId, final String placement){
        handler.post(new Runnable() {
            @Override
            public void run() {

                setBannerAdUnitId(adUnitId);
                setBannerAdUnitPlacement(placement);

                if (!getInitialized()){return;}

                MaxAdView oldBanner = getBannerAd();
                if (oldBanner != null) {
                    oldBanner.stopAutoRefresh();
                    ViewGroup oldParent = (ViewGroup) oldBanner.getParent();
                    if (oldParent != null) {
                        oldParent.removeView(oldBanner);
                    }
                    oldBanner.destroy();
                }
                setBannerAd(null);

                Activity context = BBAndroidGame.Activity();
                Context applicationContext = context.getApplicationContext();

                BannerAdListener listener = new BannerAdListener();
                setBannerAd(new MaxAdView(adUnitId, context));
                getBannerAd().setListener(listener);
                getBannerAd().setRevenueListener(listener);
                ViewGroup rootView = context.findViewById(android.R.id.content);
                // Placements beginning with tablet_ use the tablet design height of 90. The left
                // and top layouts use this height, while the bottom layout uses the SDK's adaptive
                // height.
                int height = (int) GetBannerPixelHeight(placement.startsWith("tablet_"), 0);

                FrameLayout.LayoutParams params;
                // The view is laid out as a horizontal strip as long as the shorter side of the
                // visible frame, rotated 90 degrees about its centre, and shifted so it hugs the
                // left edge. Example: a 1600×1000 frame with height 180 gives a 1000×180 strip
                // centred at x=500. Rotated, it spans x=410 to 590, and a shift of -500+90 = -410
                // moves it to x=0 to 180.
                if ("tablet_banner_left_placeholder".equals(placement)){
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);

                    final int bannerLength = Math.min(rect.width(), rect.height());

                    params = new FrameLayout.LayoutParams(bannerLength, height);

                    int gap = -bannerLength / 2 + height / 2;

                    getBannerAd().setTranslationX(gap);

                    getBannerAd().setRotation(90);
                    getBannerAd().setBackgroundColor(context.getResources().getColor(android.R.color.black));
                    params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                } else {
                    if (placement.contains("banner_top_placeholder")){
                        // Full width at the cached pixel height. No gravity is set, so FrameLayout
                        // places the view at the top.
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                    } else {

                        // Any other placement is a bottom banner. Its height is the SDK's adaptive
                        // banner height for this activity, converted from dp to pixels, and the
                        // view is flagged as adaptive.
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                              AppLovinSdkUtils.dpToPx(applicationContext,
                                                                                      MaxAdFormat.BANNER.getAdaptiveSize(context).getHeight()));
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        getBannerAd().setExtraParameter("adaptive_banner", "true");
                    }
                }


                getBannerAd().setLayoutParams( params );

                rootView.addView( getBannerAd() );

                // Added as GONE so it neither shows nor takes space until HideBannerAd(false)
                // makes it visible.
                getBannerAd().setVisibility( View.GONE );

                // Copying the stored data means a SetCustomData call made before the banner
                // existed still reaches it.
                getBannerAd().setCustomData(getCustomData());

            }
        });
    }

    /**
     * Runs on the main looper. It records the unit ID first, so a call before init only remembers
     * it for Create. After init it replaces the interstitial with a new object that has its own
     * listener. fetchInterstitialOnInit is never cleared, so once a fetch was requested before
     * init, every later re-creation also starts a fetch.
     */
    public static void InitInterstitialAd(final String id){
        handler.post(new Runnable() {
            @Override
            public void run() {
                setInterstitialAdUnitId(id);
                if (!getInitialized()) {
                    return;
                }

                setInterstitialAd(null);

                Activity context = BBAndroidGame.Activity();

                InterstitialAdListener listener = new InterstitialAdListener();
                setInterstitialAd(new MaxInterstitialAd(getInterstitialAdUnitId(), context));
                getInterstitialAd().setListener(listener);
                getInterstitialAd().setRevenueListener(listener);
                if (getFetchInterstitialOnInit()) {
                    FetchInterstitialAd();
                }
            }
        });
    }
    /**
     * Same steps as InitInterstitialAd, applied to the foreground slot and its fetch-on-init flag.
     */
    public static void InitForegroundAd(final String id){
        handler.post(new Runnable() {
            @Override
            public void run() {
                setForegroundAdUnitId(id);
                if (!getInitialized()) {
                    return;
                }

                setForegroundAd(null);

                Activity context = BBAndroidGame.Activity();

                ForegroundAdListener listener = new ForegroundAdListener();
                setForegroundAd(new MaxInterstitialAd(getForegroundAdUnitId(), context));
                getForegroundAd().setListener(listener);
                getForegroundAd().setRevenueListener(listener);
                if (getFetchForegroundOnInit()) {
                    FetchForegroundAd();
                }
            }
        });
    }
    /**
     * Tablets bid with the leader format and the leader slot ID; other devices bid with the banner
     * format and slot. The bid size is taken from the matching MAX format.
     */
    private static void InitAmazonTAMBannerAd(String bannerAUID, String leaderAUID, DTBAdNetworkInfo dtbAdNetworkInfo) {
        MaxAdFormat adFormat;
        String slotId;
        if (AppLovinSdkUtils.isTablet(BBAndroidGame.Activity().getApplicationContext())) {
            adFormat = MaxAdFormat.LEADER;
            slotId = leaderAUID;
        } else {
            adFormat = MaxAdFormat.BANNER;
            slotId = bannerAUID;
        }
        AppLovinSdkUtils.Size rawSize = adFormat.getSize();
        DTBAdSize size = new DTBAdSize(rawSize.getWidth(), rawSize.getHeight(), slotId);
        DTBAdRequest banner = new DTBAdRequest(dtbAdNetworkInfo);
        banner.setSizes(size);
        banner.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(@NonNull AdError adError) {
                Log.d(TAG, "Amazon TAM Banner Ad onFailure: " + adError.getMessage());
                // Whether the result is a bid or an error, it is used only if a banner view exists
                // when the callback arrives; otherwise it is dropped.
                if (getBannerAd() != null) {
                    getBannerAd().setLocalExtraParameter("amazon_ad_error", adError);
                    getBannerAd().loadAd();
                }
            }
            @Override
            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                Log.d("MAXADS", "Amazon TAM Banner Ad onSuccess");
                if (getBannerAd() != null) {
                    getBannerAd().setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    getBannerAd().loadAd();
                }
            }
        });
    }
    /**
     * Requests a video bid sized 320 by 480 for the interstitial-video slot. The result is applied
     * to the same interstitial object as the display bid.
     */
    private static void InitAmazonTAMInterstitialVideoAd(String interstitialVideoAdUnitId, DTBAdNetworkInfo dtbAdNetworkInfo) {
        DTBAdRequest interstitial = new DTBAdRequest(dtbAdNetworkInfo);
        interstitial.setSizes(new DTBAdSize.DTBVideo(320, 480, interstitialVideoAdUnitId));
        interstitial.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(@NonNull AdError adError) {
                Log.d(TAG, "Amazon TAM Interstitial Video Ad onFailure: " + adError.getMessage());
                if (getInterstitialAd() != null) {
                    getInterstitialAd().setLocalExtraParameter("amazon_ad_error", adError);
                    getInterstitialAd().loadAd();
                }
            }
            @Override
            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                Log.d(TAG, "Amazon TAM Interstitial Video Ad onSuccess");
                getInterstitialAd().setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                getInterstitialAd().loadAd();
            }
        });
    }
    private static void InitAmazonTAMInterstitialAd(String interstitialAdUnitId, DTBAdNetworkInfo dtbAdNetworkInfo) {
        DTBAdRequest interstitial = new DTBAdRequest(dtbAdNetworkInfo);
        interstitial.setSizes(new DTBAdSize.DTBInterstitialAdSize(interstitialAdUnitId));
        interstitial.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(@NonNull AdError adError) {
                Log.d(TAG, "Amazon TAM Interstitial Ad onFailure: " + adError.getMessage());
                if (getInterstitialAd() != null) {
                    getInterstitialAd().setLocalExtraParameter("amazon_ad_error", adError);
                    getInterstitialAd().loadAd();
                }
            }
            @Override
            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                Log.d(TAG, "Amazon TAM Interstitial Ad onSuccess");
                getInterstitialAd().setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                getInterstitialAd().loadAd();
            }
        });
    }
    /**
     * Requests a 320 by 480 video bid for the rewarded slot and starts the rewarded load with the
     * result.
     */
    private static void InitAmazonTAMRewardedAd(String rewardedAdUnitId, DTBAdNetworkInfo dtbAdNetworkInfo) {
        DTBAdRequest rewarded = new DTBAdRequest(dtbAdNetworkInfo);
        rewarded.setSizes(new DTBAdSize.DTBVideo(320, 480, rewardedAdUnitId));
        rewarded.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(@NonNull AdError adError) {
                Log.d(TAG, "Amazon TAM Rewarded Ad onFailure: " + adError.getMessage());
                if (getRewardedAd() != null) {
                    getRewardedAd().setLocalExtraParameter("amazon_ad_error", adError);
                    getRewardedAd().loadAd();
                }
            }
            @Override
            public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                Log.d(TAG, "Amazon TAM Rewarded Ad onSuccess");
                getRewardedAd().setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                getRewardedAd().loadAd();
            }
        });
    }

    /**
     * Like the interstitial and foreground slots, this starts a fetch after creating the ad when
     * one was requested before init.
     */
    public static void InitRewardedAd(final String id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setRewardedAdUnitId(id);
                if (!getInitialized()) {
                    return;
                }

                setRewardedAd(null);

                Activity context = BBAndroidGame.Activity();

                RewardedAdListener listener = new RewardedAdListener();
                setRewardedAd(MaxRewardedAd.getInstance(getRewardedAdUnitId(), context));
                getRewardedAd().setListener(listener);
                getRewardedAd().setRevenueListener(listener);
                if (fetchRewardedOnInit) {
                    FetchRewardedAd();
                }
            }
        });
    }
    /**
     * Let code outside this class report outcomes. Each one only clears the flag and queues the
     * status; none of them refetch.
     */
    public static void OnBannerAdFetchComplete(final boolean fetched) {
        isBannerAdFetching = false;
        AddStatus(AD_BANNER, OPERATION_FETCH, fetched ? STATUS_COMPLETED : STATUS_FAILED);
    }
    public static void OnForegroundAdShowComplete(final int status) {
        isForegroundAdShowing = false;
        AddStatus(AD_FOREGROUND, OPERATION_SHOW, status);
    }
    public static void OnInterstitialAdShowComplete(final int status) {
        isInterstitialAdShowing = false;
        AddStatus(AD_INTERSTITIAL, OPERATION_SHOW, status);
    }
    /**
     * Sends a Firebase ad_impression event with the network, format, unit and revenue value in
     * USD. It then passes the ad to revenueReporter when one is set. Every listener's
     * onAdRevenuePaid calls it.
     */
    public static void LogAdRevenue(MaxAd ad) {
        double revenue = ad.getRevenue();

        Bundle impressionParameters = new Bundle();
        impressionParameters.putString("ad_platform", "appLovin");
        impressionParameters.putString("ad_source", ad.getNetworkName());
        impressionParameters.putString("ad_format", ad.getFormat().getDisplayName());
        impressionParameters.putString("ad_unit_name", ad.getAdUnitId());
        impressionParameters.putDouble("value", revenue);
        impressionParameters.putString("currency", "USD");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BBAndroidGame.Activity());
        firebaseAnalytics.logEvent("ad_impression", impressionParameters);
        if (revenueReporter != null)
        {
            revenueReporter.RecordMaxAdRevenue(ad);
        }
    }
    /**
     * Turns on Amazon test ads and SDK logging.
     */
    public static void EnableAmazonTestMode(){
        AdRegistration.enableTesting(true);
        AdRegistration.enableLogging(true);
    }
    /**
     * Passes the current banner, which may be null, to a new NativeView.
     */
    public static NativeView GetAdBannerView() {
        return new NativeView(bannerAd);
    }
    /**
     * Runs from the SDK init callback after initialized is set. It applies a stored user ID,
     * replays Create, and replays each pending fetch. It then mutes unconditionally and queues an
     * INITIALIZED entry.
     */
    public static void OnInit() {
        if (userId!=null && userId!=""){
            SetUserId(userId);
        }
        // Create only posts the Init runnables, so on this path the Fetch calls below run before
        // the ad objects are assigned. The interstitial, foreground and rewarded Init runnables
        // fetch again because their fetch-on-init flags are still set.
        if (createAdsOnInit){
            Create(interstitialAdUnitId, foregroundAdUnitId, rewardedAdUnitId, bannerAdUnitId, bannerAdUnitPlacement);
        }
        if (fetchInterstitialOnInit) {
            FetchInterstitialAd();
            Log.d(TAG, "fetch interstitial on init");
        }
        if (fetchForegroundOnInit){
            FetchForegroundAd();
            Log.d(TAG, "fetch foreground on init");
        }
        if (fetchRewardedOnInit) {
            FetchRewardedAd();
            Log.d(TAG, "fetch rewarded on init");
        }
        if (fetchBannerOnInit) {
            // If Create has just posted InitBannerAd, bannerAd is still null here, so
            // FetchBannerAd posts a second InitBannerAd and then a load. The three runnables run
            // in order, so the second banner replaces the first and is the one loaded.
            FetchBannerAd();
            Log.d(TAG, "fetch banner on init");
        }
        SetMuted (true);
        AddStatus(INITIALIZED, OPERATION_FETCH, STATUS_BUSY);
    }

    /**
     * After init, it resets the cached banner height, posts creation of all four slots, marks MAX
     * as created and starts any stored Amazon bids. Before init it only stores the IDs and
     * placement and flags Create to be replayed by OnInit.
     */
    public static void Create(String interstitialID, String foregroundAID, String rewardedID, String bannerID, String placement) {
        if (initialized) {
            bannerPixelHeight = 0f;
            InitInterstitialAd(interstitialID);
            InitForegroundAd(foregroundAID);
            InitRewardedAd(rewardedID);
            InitBannerAd(bannerID, placement);
            isMaxCreated = true;
            if (shouldCreateAmazonTAM){
                DoCreateAmazonTAM(amazonAppId, amazonInterstitialAdUnitId, amazonInterstitialVideoAdUnitId, amazonRewardedAdUnitId, amazonBannerAdUnitId, amazonLeaderAdUnitId);
            }
        } else {
            interstitialAdUnitId = interstitialID;
            foregroundAdUnitId = foregroundAID;
            rewardedAdUnitId = rewardedID;
            bannerAdUnitId = bannerID;
            bannerAdUnitPlacement = placement;
            createAdsOnInit = true;
        }
    }

    // Status entries are JSON: a = ad type, o = operation, s = status, e = error text
    public static synchronized void AddStatus(int adType, int operation, int status) {

        // Without error text the entry has no e field. Example: a failed interstitial fetch gives
        // {"a":0,"o":0,"s":2}.
        String update = "{\"a\":" + adType + ",\"o\":" + operation + ",\"s\":" + status + "}";
        statusList.add(update);
    }
    /**
     * The text is made to fit inside a quoted JSON string by substitution: backslashes and line
     * breaks become spaces, and double quotes become single quotes. Example: msg=No "fill"
     * followed by a newline becomes msg=No 'fill' with a trailing space. A null error yields an
     * empty e.
     */
    public static synchronized void AddStatus(int adType, int operation, int status, String error) {
        if (error == null){
            error = "";
        } else {
            error = error.replace("\\", " ");
            error = error.replace("\"", "'");
            error = error.replace("\n", " ");
            error = error.replace("\r", " ");
        }
        String update = "{\"a\":" + adType + ",\"o\":" + operation + ",\"s\":" + status + ",\"e\":\"" + error + "\"}";
        statusList.add(update);
    }
    /**
     * Re-creates the interstitial slot only when the ID changes. Before init, InitInterstitialAd
     * just records the new ID.
     */
    public static void SetInterstitialAdUnitId(String adUnitId){
        if (!Objects.equals(interstitialAdUnitId, adUnitId)){
            InitInterstitialAd(adUnitId);
        }
    }
    public static void SetRewardedAdUnitId(String adUnitId){
        if (!Objects.equals(rewardedAdUnitId, adUnitId)){
            InitRewardedAd(adUnitId);
        }
    }
    /**
     * Re-creates the banner when either the unit ID or the placement differs from the stored one.
     */
    public static void SetBannerAdUnitId(String adUnitId, String placement) {
        if (Objects.equals(bannerAdUnitId, adUnitId) && Objects.equals(bannerAdUnitPlacement, placement)) {
            return;
        }
        InitBannerAd(adUnitId, placement);
    }
    public static boolean GetBannerAdFetching() {
        return bannerAd!=null && isBannerAdFetching;
    }
    public static boolean GetForegroundAdReady() {
        return foregroundAd != null && foregroundAd.isReady();
    }
    public static boolean GetRewardedAdReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }
    public static boolean GetForegroundAdFetching() { return foregroundAd!=null && isForegroundAdFetching; }
    public static boolean GetBannerAdReady() {
        return bannerAd!=null && isBannerAdReady;
    }
    public static boolean GetRewardedAdFetching() { return rewardedAd!=null && isRewardedAdFetching; }
    public static boolean GetBannerAdShowing() {
        return bannerAd!=null && isBannerAdShowing;
    }
    /**
     * After init, it rebuilds the banner view from the stored ID if none exists, for example after
     * DestroyBannerAd. It then starts a load only when the banner is not fetching, ready or
     * showing. Returns true only when a load was posted. Before init it records a pending fetch
     * and returns false.
     */
    public static boolean FetchBannerAd(){
        if (initialized) {
            if (bannerAd == null){
                if (bannerAdUnitId != null && !bannerAdUnitId.isEmpty()) {
                    InitBannerAd(bannerAdUnitId, bannerAdUnitPlacement);
                }
            }
            if (!GetBannerAdFetching() && !GetBannerAdReady() && !GetBannerAdShowing()) {
                isBannerAdFetching = true;
                handler.post(()->{
                    if (bannerAd != null) {
                        bannerAd.loadAd();
                    }
                });
                return true;
            }
        } else {
            fetchBannerOnInit = true;
        }
        return false;
    }
    public static String GetLastInterstitialAdNetworkName() {
        return lastInterstitialAdNetworkName;
    }
    /**
     * Posts a load only when the slot exists and is idle: not loading, not holding a ready ad and
     * not showing. The lambda reads rewardedAd again, so it loads whatever object is current when
     * it runs. Before init it records a pending fetch; both that case and a failed guard return
     * false.
     */
    public static boolean FetchRewardedAd() {
        if (initialized) {
            if (!GetRewardedAdFetching() && !GetRewardedAdReady() && !GetRewardedAdShowing() && rewardedAd != null) {
                isRewardedAdFetching = true;
                handler.post(() -> {
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                });
                return true;
            }
        } else {
            fetchRewardedOnInit = true;
        }
        return false;
    }
    /**
     * Unlike the interstitial and foreground cancels, this reports STATUS_CLICKED when the ad was
     * clicked.
     */
    public static boolean CancelRewardedAd() {
        if (initialized) {
            isRewardedAdShowing = false;
            AddStatus(AD_REWARDED, OPERATION_SHOW, rewardedAdClicked ? STATUS_CLICKED : STATUS_COMPLETED);
            FetchRewardedAd();
            return true;
        }
        return false;
    }
    /**
     * Same guards and posting as FetchRewardedAd, applied to the interstitial slot.
     */
    public static boolean FetchInterstitialAd() {
        if (initialized) {
            if (!GetInterstitialAdFetching() && !GetInterstitialAdReady() && !GetInterstitialAdShowing() && interstitialAd != null) {
                isInterstitialAdFetching = true;
                handler.post(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.loadAd();
                    }
                });
                return true;
            }
        } else {
            fetchInterstitialOnInit = true;
        }
        return false;
    }
    /**
     * Same guards and posting as FetchRewardedAd, applied to the foreground slot.
     */
    public static boolean FetchForegroundAd() {
        if (initialized) {
            if (!GetForegroundAdFetching() && !GetForegroundAdReady() && !GetForegroundAdShowing() && foregroundAd != null) {
                isForegroundAdFetching = true;
                handler.post(() -> {
                    if (foregroundAd != null) {
                        foregroundAd.loadAd();
                    }
                });
                return true;
            }
        } else {
            fetchForegroundOnInit = true;
        }
        return false;
    }
    /**
     * Clears ready and showing, then hides the view and stops auto refresh. With ready cleared, a
     * later FetchBannerAd passes its guard.
     */
    public static boolean CancelBannerAd() {
        if (initialized) {
            isBannerAdReady = false;
            isBannerAdShowing = false;
            HideBannerAd(true);
            return true;
        }
        return false;
    }
    /**
     * Covers both directions: true hides the banner and stops auto refresh, false shows it and
     * starts auto refresh. shouldShowBannerAd is recorded before the null check, so a request made
     * while no banner exists is applied by onAdLoaded when a banner loads. Returns true only when
     * a banner existed to post the change to.
     */
    public static boolean HideBannerAd(final boolean immediate) {
        shouldShowBannerAd = !immediate;
        if (immediate) {
            if (bannerAd != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // DestroyBannerAd may null the field between posting and running, so the
                        // runnable checks again.
                        if (getBannerAd() == null) {
                            return;
                        }
                        getBannerAd().setVisibility(View.GONE);
                        getBannerAd().stopAutoRefresh();
                        setBannerAdShowing(false);
                    }
                });
                return true;
            }
        } else {
            if (bannerAd != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getBannerAd() == null) {
                            return;
                        }
                        getBannerAd().setVisibility(View.VISIBLE);
                        getBannerAd().startAutoRefresh();
                        setBannerAdShowing(true);
                    }
                });
                return true;
            }
        }
        return false;
    }
    public static String GetBannerAdProvider() {
        return bannerAdProvider;
    }
    public static boolean ShowBannerAd() {
        return HideBannerAd(false);
    }
    /**
     * Same gating as the interstitial shows. Unlike them, it sets isRewardedAdShowing right after
     * posting, so a second call before onAdDisplayed is refused.
     */
    public static boolean ShowRewardedAd(final String tag) {
        if (initialized && !GetRewardedAdFetching() && GetRewardedAdReady() && !GetRewardedAdShowing() && rewardedAd != null) {
            rewardedAdClicked = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getCustomData() != null && getCustomData().length()!=0) {
                        getRewardedAd().showAd(tag, getCustomData());
                    } else {
                        getRewardedAd().showAd(tag);
                    }
                }
            });
            isRewardedAdShowing = true;
            return true;
        }
        return false;
    }
    public static void SetVerboseLogging(boolean value){
        AppLovinSdk.getInstance(BBAndroidGame.Activity().getApplicationContext()).getSettings().setVerboseLogging(value);
    }
    public static void SetUserConsent(boolean allow){

    }

    /**
     * Before init the value is only stored, and the SDK setting is not touched.
     */
    public static void SetMuted(boolean muted) {
        if (!initialized){
            muteOnInit = muted;
            return;
        }
        AppLovinSdk.getInstance( BBAndroidGame.Activity().getApplicationContext() ).getSettings().setMuted( muted );
        Log.d(TAG, "setMuted " + (muted ? "true" : "false"));
    }

    /**
     * Before init the ID is stored, and OnInit applies it once the SDK is ready.
     */
    public static void SetUserId(String id){
        if (!initialized){
            userId = id;
            return;
        }
        AppLovinSdk.getInstance(BBAndroidGame.Activity().getApplicationContext()).getSettings().setUserIdentifier(id);
    }

    /**
     * Stored for later shows, which read it when their runnable runs. It is also pushed to an
     * existing banner; banners created later pick it up in InitBannerAd.
     */
    public static void SetCustomData(String data){
        customData = data;
        if (bannerAd != null){
            bannerAd.setCustomData(data);
        }
    }
    /**
     * Starts the AppLovin SDK with MAX as the mediation provider. Settings are applied before
     * initialize is called. Until the completion callback runs, every public call here only
     * records intent.
     */
    public static void PreInit(boolean forTablet){
        Context context = BBAndroidGame.Activity().getApplicationContext();
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY")
                                                                                              .setMediationProvider( "max" )
                                                                                              .build();
        AppLovinSdk.getInstance(context).getSettings().setExtraParameter("eifc", "iOf8gUDWef");
        AppLovinSdk.getInstance( context ).initialize( initConfig , new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // The flag must be set before OnInit, because the calls OnInit replays check
                // initialized and would otherwise just record pending work again.
                setInitialized(true);
                OnInit();
            }
        } );
    }
    /**
     * Opens the AppLovin mediation debugger screen.
     */
    public static void TestMediation() {
        AppLovinSdk.getInstance( BBAndroidGame.Activity().getApplicationContext() ).showMediationDebugger();
    }

}
