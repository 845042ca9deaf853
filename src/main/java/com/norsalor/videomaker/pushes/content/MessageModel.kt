package com.norsalor.videomaker.pushes.content

/**
 * Content of one push; type tells which push it is.
 */
data class MessageModel(
        val type: PushType,
        val icon: Int,
        val message: Int,
        val btnText: Int
) {
    // The names the main version's push code reads these by.
    val category get() = type
    val messageRes get() = message
    val buttonTextRes get() = btnText
    val iconRes get() = icon
}
