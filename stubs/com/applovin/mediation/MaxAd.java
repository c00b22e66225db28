// Stand-in for AppLovin MAX's MaxAd: the members NativeMax reads from a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
    String getCreativeId();
    double getRevenue();
    String getAdUnitId();
    MaxAdFormat getFormat();
}
