// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: what the three
// full-screen ads share. loadAd "loads" a placeholder at once (no network) and reports onAdLoaded;
// showAd of a ready ad reports onAdDisplayed, the zero revenue, the reward (rewarded ads only) and
// onAdHidden, each posted to the main thread so callers see it after their call returns.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.PlaceholderMaxAd;

abstract class PlaceholderFullscreenAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private final boolean rewarded;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    PlaceholderFullscreenAd(String adUnitId, boolean rewarded) {
        this.rewarded = rewarded;
        ad = new PlaceholderMaxAd(adUnitId);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        });
        main.post(() -> {
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        main.post(() -> {
            if (rewarded && listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() { });
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
