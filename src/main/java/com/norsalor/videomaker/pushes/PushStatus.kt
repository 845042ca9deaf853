package com.norsalor.videomaker.pushes

/**
 * Names become part of Firebase event strings via was(), so renaming one changes the logged
 * events.
 */
enum class PushStatus {
    SHOWN, CLICK
}
