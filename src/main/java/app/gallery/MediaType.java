/*
 * Two media kinds, VIDEO then NATIVE, with a private Kotlin entries list built from values() when
 * the class loads.
 */
package app.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    VIDEO,
    NATIVE;

    private static final EnumEntries<MediaType> entries;

    static {
        MediaType[] constants = values();
        entries = EnumEntriesKt.enumEntries(constants);
    }
}
