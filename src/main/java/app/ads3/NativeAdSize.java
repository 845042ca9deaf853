package app.ads3;

import tf.a_2;
import tf.b_2;

public enum NativeAdSize {
    NATIVE_FULL,
    NATIVE_MEDIUM,
    NATIVE_SMALL;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final a_2 entries = b_2.a(values());
}
