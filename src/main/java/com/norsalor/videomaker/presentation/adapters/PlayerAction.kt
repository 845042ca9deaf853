/*
 * Enumerates four player lifecycle actions; the constants carry no data or behavior.
 */
package com.norsalor.videomaker.presentation.adapters

enum class PlayerAction {
    ON_RESUME,
    ON_PAUSE,
    SET_PLAYER,
    RELEASE_PLAYER
}
