/*
 * Handles interstitial ad callbacks from Max ads. A successful fetch stamps
 * c_AppAds.m_interstitialAdTime with the current UTC time. A completed show is reported to
 * analytics with its click flag, and a changed provider is recorded in Crashlytics under
 * lastInterstitialProvider.
 */
package com.solvelix.wordflowers;

class c_AppInterstitialAdHandler implements c_IOnAdmobShowAd, c_IOnAdmobFetchAd, c_IOnFyberShowAd, c_IOnFyberFetchAd, c_IOnMoPubShowAd, c_IOnMoPubFetchAd, c_IOnMaxAds {
	String m_interstitialAdProvider = "";

	public c_AppInterstitialAdHandler() {
	}

	public final c_AppInterstitialAdHandler m_AppInterstitialAdHandler_new() {
		return this;
	}

	public final int p_OnMaxAdsFailed(int t_adType, String t_message) {
		return 0;
	}

	public final int p_OnMaxAdsFetched(boolean t_success) {
		if (t_success) {
			c_AppAds.m_interstitialAdTime = c_Util.m_UTCTime();
		}
		return 0;
	}

	public final int p_OnMaxAdsShown(boolean t_completed, boolean t_clicked) {
		if (t_completed) {
			c_AppAnalytics.m_OnInterstitialAd(t_clicked);
			String t_provider = c_MaxAds.m_GetInterstitialAdProvider();
			if (t_provider.compareTo(m_interstitialAdProvider) != 0) {
				m_interstitialAdProvider = t_provider;
				c_Crashlytics.m_SetString("lastInterstitialProvider", t_provider);
			}
		}
		// Event 10002 fires on every show callback, completed or not, and carries the completed
		// flag.
		c_EventManager.m_CallEvent2(10002, t_completed);
		return 0;
	}
}
