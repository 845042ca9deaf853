/*
 * Declares the templates gallery screen's contract: an immutable State with categories, videos,
 * the selected category and index, and an optional folder, plus object Effects for idle, ready and
 * downloading signals.
 */
package com.norsalor.videomaker.presentation.mainScreens.templatesGallery

import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

interface TemplatesGalleryContract {
    /**
     * Starts on the "Latest" category at index 0. copy() is shallow, so copies share the same
     * mutable categories list.
     */
    data class State(
        val categories: MutableList<CategoryItem> = mutableListOf(),
        val videos: List<VideoModel> = emptyList(),
        val selectedCategory: String = "Latest",
        val selectedIndex: Int = 0,
        val folder: File? = null,
    ) : ViewState

    interface Effect : ViewSideEffect {

        object ShowIdle : Effect
        object ShowReady : Effect
        object Idle : Effect
        object Downloading : Effect
    }
}
