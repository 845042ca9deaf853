/*
 * Defines a native ad host that loads an ad, exposes its load state as LiveData and renders into a
 * FrameLayout at a NativeAdSize; the nested helper fills in omitted arguments, then calls
 * showNative.
 */
package app.ads3;

import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

public interface NativeAdHost {

    public static abstract class NativeAdHostDefaults {
        // Applies the default arguments selected by the bit mask.
        public static void showNativeWhenLoadedDefault(NativeAdHost nativeAdHost, FrameLayout frameLayout, LifecycleOwner owner, NativeAdSize nativeAdSize, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper refuses by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNativeWhenLoaded");
            }
            // Bit 2 clears the owner and bit 4 picks the medium size; mask 6 applies both before
            // delegating.
            if ((mask & 2) != 0) {
                owner = null;
            }
            if ((mask & 4) != 0) {
                nativeAdSize = NativeAdSize.NATIVE_MEDIUM;
            }
            nativeAdHost.showNative(frameLayout, owner, nativeAdSize);
        }
    }

    void loadAd();

    LiveData getLoadState();

    void showNative(FrameLayout frameLayout, LifecycleOwner owner, NativeAdSize nativeAdSize);
}
