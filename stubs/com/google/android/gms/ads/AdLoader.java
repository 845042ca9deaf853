// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: "loads" a plain
// placeholder native ad (headline "Ad", no other assets) without network. On the main thread, after
// loadAd returns: the native-ad listener gets the ad, then AdListener.onAdLoaded. When a NativeAdView
// shows the ad, AdListener.onAdImpression follows, then the paid event with a zero value.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * loadAd ignores the request and never fails, unlike the SDK, which fetches an ad over the
     * network and may call onAdFailedToLoad; each call here posts a fresh placeholder.
     */
    public void loadAd(AdRequest adRequest) {
        main.post(() -> {
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new PlaceholderNativeAd());
            }
            main.post(() -> {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            });
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub; the SDK uses the ad unit id to
         * choose which ad to serve.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private final class PlaceholderNativeAd extends NativeAd {
        private OnPaidEventListener paidListener;

        @Override
        public String getHeadline() {
            return "Ad";
        }

        @Override
        public String getBody() {
            return null;
        }

        @Override
        public String getCallToAction() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public Image getIcon() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            paidListener = listener;
        }

        @Override
        public boolean recordImpression(Bundle impressionData) {
            main.post(() -> {
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                if (paidListener != null) {
                    paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
                }
            });
            return true;
        }
    }
}
