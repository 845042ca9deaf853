/*
 * Lists the three native ad layout sizes, with entries caching them as an EnumEntries list.
 */
package app.ads3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdSize {
    NATIVE_FULL,
    NATIVE_MEDIUM,
    NATIVE_SMALL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
