// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: an ad request
// carries nothing, since the stand-in loader always answers with its placeholder ad.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
