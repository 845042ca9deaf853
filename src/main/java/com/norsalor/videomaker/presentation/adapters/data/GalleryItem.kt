/*
 * Holds a photo's path string and a no-argument click callback.
 */
package com.norsalor.videomaker.presentation.adapters.data

data class PhotoItem(
    val path: String,
    val onClick: () -> Unit
)
