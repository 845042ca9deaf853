/*
 * Defines an interstitial ad host that exposes its load state as a StateFlow, binds to an
 * activity, loads, and shows with a callback.
 */
package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InterstitialAdHost {
    StateFlow<Boolean> getAdState();

    void show(FragmentActivity fragmentActivity, Function0<Unit> callback);

    void attach(Activity activity);

    void loadAd();
}
