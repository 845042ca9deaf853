// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the load error type
// of AdListener.onAdFailedToLoad; the stand-in never fails a load, so none is ever made.
package com.google.android.gms.ads;

public class LoadAdError {

    private LoadAdError() {
    }
}
