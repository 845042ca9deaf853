// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the app-open ad,
// which loads a plain placeholder and runs its listeners as PlaceholderFullscreenAd describes.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {

    private final PlaceholderFullscreenAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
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
