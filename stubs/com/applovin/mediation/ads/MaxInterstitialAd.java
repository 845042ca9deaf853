// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the interstitial ad,
// which loads a plain placeholder and runs its listeners as PlaceholderFullscreenAd describes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends PlaceholderFullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, false);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
