// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the listener of
// the full-screen ads, called on the main thread (loaded; displayed, then hidden).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
