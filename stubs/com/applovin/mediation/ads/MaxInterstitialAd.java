// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the interstitial ad,
// which loads a plain placeholder and runs its listeners as PlaceholderFullscreenAd describes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {

    private final PlaceholderFullscreenAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new PlaceholderFullscreenAd(adUnitId, false);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void loadAd() {
        ad.loadAd();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.showAd();
    }
}
