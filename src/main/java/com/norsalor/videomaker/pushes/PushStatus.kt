package com.norsalor.videomaker.pushes

import com.norsalor.videomaker.pushes.content.PushType

/**
 * Names become part of Firebase event strings via was(), so renaming one changes the logged
 * events.
 */
enum class PushStatus {
    SHOWN, CLICK
}

/**
 * The Firebase event for a push of this type, e.g. "PUSH_SHOWN_DISCOUNT".
 */
fun PushType.was(status: PushStatus) = "PUSH_${status.name}_$name"
