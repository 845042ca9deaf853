// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the rewarded ad,
// which loads a plain placeholder and runs its listeners (reward before hidden) as
// PlaceholderFullscreenAd describes. getInstance makes a new ad each call.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends PlaceholderFullscreenAd {

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, true);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }
}
