/*
 * Pairs an ItemCommand with a mutable selection flag and click callback.
 */
package com.norsalor.videomaker.presentation.adapters

import com.norsalor.videomaker.ffmpeg.ItemCommand

data class ImageListItem(
    var item: ItemCommand,
    var selected: Boolean = false,
    val onClick: () -> Unit
)
