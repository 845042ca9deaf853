package com.norsalor.videomaker.presentation.mainScreens.template

import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

/**
 * ShowVideoList here is a data class, so two instances are equal only when isLatest matches. isLatest
 * defaults to false.
 */
interface ModalTemplateContract {

    // State for the Modal Template screen
    data class State(
        val currentIndex: Int = 0,            // Current page for pagination
        val destinationFolder: File? = null,       // Destination file if any
        val videos: List<HomeItem.Video> = emptyList(), // List of video items to display
        val categories: List<CategoryItem> = emptyList(), // List of category items
        val category: String = "Latest", // Currently selected category
        val scrollPosition: Int = 0,
        val latestVideos: List<HomeItem.Video> = emptyList()
    ) : ViewState

    // Effects for the Modal Template screen
    sealed interface Effect : ViewSideEffect {

        // Download effect
        object Downloading : Effect

        /**
         * Has no payload; the only file this contract holds is State.destinationFolder.
         */
        object Downloaded : Effect

        // Category change effect with additional parameter
        data class ShowVideoList(val isLatest: Boolean = false) : Effect

        // Categories loaded effect
        object ShowCategories : Effect

        /**
         * Loading is signalled in two separate effects: ShowCategories for categories and this
         * one for videos.
         */
        object Empty : Effect

    }
}
