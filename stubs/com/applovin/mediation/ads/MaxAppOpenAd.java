// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the app-open ad,
// which loads a plain placeholder and runs its listeners as PlaceholderFullscreenAd describes.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends PlaceholderFullscreenAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, false);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
