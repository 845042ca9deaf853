/*
 * Four player events in declaration order, with a private Kotlin entries list built from values()
 * when the class loads.
 */
package app.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerEvent {
    ON_RESUME,
    ON_PAUSE,
    SET_PLAYER,
    RELEASE_PLAYER;

    private static final EnumEntries<PlayerEvent> entries = EnumEntriesKt
        .enumEntries(PlayerEvent.values());
}
