// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the ad service is not
// here, so initialize starts nothing; the ads of this package load a plain placeholder at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to start: the stand-in ads need no SDK set-up (no completion listener is passed). */
    public static void initialize(Context context) {
    }
}
