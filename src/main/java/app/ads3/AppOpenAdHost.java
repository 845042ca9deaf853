/*
 * Defines an app-open ad host that loads, reports readiness, binds to an activity, and shows on a
 * fragment activity with or without a callback.
 */
package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AppOpenAdHost {
    void loadAd();

    void showWithCallback(FragmentActivity fragmentActivity, Function0<Unit> callback);

    void showAd(FragmentActivity fragmentActivity);

    boolean isAdReady();

    void attach(Activity activity);

    Activity getActivity();
}
