package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import zf.a_2;

/**
 * Host for an app-open ad that loads, reports availability and shows it.
 */
public interface AppOpenAdHost {
    void loadAd();

    void showAd(FragmentActivity fragmentActivity, a_2 callback);

    boolean isAdAvailable();

    void attach(Activity activity);
}
