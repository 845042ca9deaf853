// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the native ad the
// stand-in AdLoader hands out (a placeholder whose only asset is the headline "Ad").
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    /** Called by NativeAdView when it shows the ad; reports the impression to the ad's listener. */
    public abstract boolean recordImpression(Bundle impressionData);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
