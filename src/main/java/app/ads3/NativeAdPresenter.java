/*
 * Defines a native ad presenter that loads an ad and shows it in a FrameLayout once loaded; the
 * nested helper fills in omitted arguments before delegating.
 */
package app.ads3;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public interface NativeAdPresenter {

    public static abstract class NativeAdPresenterDefaults {
        // Applies the default arguments selected by the bit mask.
        public static void showNativeWhenLoadedDefault(NativeAdPresenter nativeAdPresenter, FrameLayout frameLayout, LifecycleOwner owner, int mask, Object marker) {
            // Rejects super calls, which are flagged by a non-null marker.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNativeWhenLoaded");
            }
            // Mask bit 2 means the owner was omitted, so null is passed on; mask 0 keeps the
            // caller's owner.
            if ((mask & 2) != 0) {
                owner = null;
            }
            nativeAdPresenter.showNativeWhenLoaded(frameLayout, owner);
        }
    }

    void loadAd();

    void showNativeWhenLoaded(FrameLayout frameLayout, LifecycleOwner owner);
}
