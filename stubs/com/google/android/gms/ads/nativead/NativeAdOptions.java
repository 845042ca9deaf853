// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: native ad options
// with no settings (the placeholder ad has nothing to configure).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
