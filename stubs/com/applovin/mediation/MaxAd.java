// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the loaded ad the
// stand-in ads pass to their listeners (network "AppLovin", revenue zero).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
