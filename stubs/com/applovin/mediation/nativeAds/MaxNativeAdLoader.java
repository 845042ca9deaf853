// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: loadAd "loads" a
// plain placeholder native ad at once (no network): on the main thread, after loadAd returns, the
// listener gets a MaxNativeAdView showing "Ad", then the revenue listener a zero-revenue MaxAd.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.PlaceholderMaxAd;

public class MaxNativeAdLoader {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        MaxAd ad = new PlaceholderMaxAd(adUnitId);
        main.post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            }
        });
        main.post(() -> {
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    /** The placeholder holds nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
