/*
 * Receives banner ad callbacks from Max ads. A shown banner that was both completed and clicked is
 * reported to analytics. Whenever the banner provider differs from the last one seen, it is stored
 * and written to Crashlytics under lastBannerProvider. The failure and fetch callbacks do nothing.
 */
package com.solvelix.wordflowers;

class c_AppBannerAdHandler implements c_IOnAdmobShowAd, c_IOnAdmobFetchAd, c_IOnFyberShowAd, c_IOnFyberFetchAd, c_IOnMoPubShowAd, c_IOnMoPubFetchAd, c_IOnMaxAds {
	String m_bannerAdProvider = "";

	public c_AppBannerAdHandler() {
	}

	public final c_AppBannerAdHandler m_AppBannerAdHandler_new() {
		return this;
	}

	public final int p_OnMaxAdsFailed(int t_adType, String t_message) {
		return 0;
	}

	public final int p_OnMaxAdsFetched(boolean t_success) {
		return 0;
	}

	public final int p_OnMaxAdsShown(boolean t_completed, boolean t_clicked) {
		if (t_completed && t_clicked) {
			c_AppAnalytics.m_OnBannerAdClicked();
		}
		String t_provider = c_MaxAds.m_GetBannerAdProvider();
		// m_bannerAdProvider starts empty, so the first non-empty provider is always recorded.
		if (t_provider.compareTo(m_bannerAdProvider) != 0) {
			m_bannerAdProvider = t_provider;
			c_Crashlytics.m_SetString("lastBannerProvider", t_provider);
		}
		return 0;
	}
}
