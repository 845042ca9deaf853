/*
 * Home list entries are the single Native object or a Video, whose onUse and action both just run
 * onClick.
 */
package com.norsalor.videomaker.presentation.adapters.data

import com.norsalor.videomaker.model.VideoModel

sealed class HomeItem {
    object Native : HomeItem()
    class Video(
        val model: VideoModel,
        val onClick: () -> Unit
    ) : HomeItem() {
        val video get() = model

        fun onUse() = onClick()

        fun action() = onClick()
    }
}
