// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the loaded ad
// every stand-in ad passes to its listeners (network "AppLovin", revenue zero).
package com.applovin.mediation;

public final class PlaceholderMaxAd implements MaxAd {

    private final String adUnitId;

    public PlaceholderMaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public double getRevenue() {
        return 0;
    }
}
