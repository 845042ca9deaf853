// Stand-in for Google Mobile Ads (play-services-ads) in this Robolectric build: the paid-event
// listener; the stand-in native ad reports one zero-value AdValue after its impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
