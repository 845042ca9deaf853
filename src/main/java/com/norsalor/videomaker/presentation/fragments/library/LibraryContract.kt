/*
 * Declares the library screen's state: categories, videos, and the selected category name and
 * position, which start at "Latest" and 0. Also declares the one-shot effects for the idle,
 * no-network, error, refreshed and loaded outcomes.
 */
package com.norsalor.videomaker.presentation.fragments.library

import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface LibraryContract {

    data class State(
        val categories: List<CategoryItem> = ArrayList(),
        val videos: List<VideoModel> = emptyList(),
        val selectedCategory: String = "Latest",
        val selectedPosition: Int = 0,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {

        object Idle : Effect
        object NoNetwork : Effect
        object Error : Effect
        object Refreshed : Effect
        object Loaded : Effect

    }

}
