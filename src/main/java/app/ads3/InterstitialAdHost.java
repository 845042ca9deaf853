package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import yi.a0_2;

import zf.a_2;

/**
 * Interstitial host that exposes its state, loads, and shows on request.
 */
public interface InterstitialAdHost {
    a0_2 getState();

    void showAd(FragmentActivity fragmentActivity, a_2 callback);

    void attach(Activity activity);

    void loadAd();
}
