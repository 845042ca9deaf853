/*
 * Push states joined with a PushType by was() to form analytics event names.
 */
package com.norsalor.videomaker.pushes

import com.norsalor.videomaker.pushes.content.PushType

enum class PushStatus {
    SHOWN, CLICK
}

/**
 * For example, CLICK on a type named X gives "PUSH_CLICK_X".
 */
fun PushType.was(status: PushStatus): String = "PUSH_" + status.name + "_" + name
