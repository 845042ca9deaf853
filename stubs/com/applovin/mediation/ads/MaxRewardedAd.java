// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the rewarded ad,
// which loads a plain placeholder and runs its listeners (reward before hidden) as
// PlaceholderFullscreenAd describes. getInstance makes a new ad each call.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {

    private final PlaceholderFullscreenAd ad;

    private MaxRewardedAd(String adUnitId) {
        ad = new PlaceholderFullscreenAd(adUnitId, true);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
