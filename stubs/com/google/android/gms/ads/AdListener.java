// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the ad listener the
// stand-in AdLoader calls (loaded after a load, impression when the ad's view shows it).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
