package com.norsalor.videomaker.presentation.adapters.data

import com.norsalor.videomaker.ffmpeg.ItemCommand

/**
 * New items start unselected; both fields are mutable, so they can change in place.
 */
data class ImageListItem(
    var item: ItemCommand,
    var selected: Boolean = false,
    val onClick: () -> Unit
)
