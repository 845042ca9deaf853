// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: a loaded ad as the
// app reads it; the stand-in ads pass a PlaceholderMaxAd.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
