// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the revenue
// listener, called once per shown ad with a zero-revenue MaxAd.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
