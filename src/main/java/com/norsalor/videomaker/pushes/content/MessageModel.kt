package com.norsalor.videomaker.pushes.content

/**
 * Content of one push; type tells which push it is.
 */
data class MessageModel(
        val type: PushType,
        val icon: Int,
        val message: Int,
        val btnText: Int
)
