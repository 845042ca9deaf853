package com.norsalor.videomaker.presentation.mainScreens.swipeMain

import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

/**
 * Unlike the main screen, this State keeps paging fields. Both selectedIndex and pageIndex start at
 * 0, and latestVideos is held apart from videos.
 */
interface SwipeMainContract {

    // State for the Swipe Main Screen
    data class State(
        val categories: MutableList<CategoryItem> = ArrayList(),
        val videos: List<HomeItem.Video> = emptyList(),
        val selectedCategory: String = "Latest",
        val selectedIndex: Int = 0,  // Pagination level
        val destinationFolder: File? = null,  // Destination file
        val pageIndex: Int = 0,
        val latestVideos: List<HomeItem.Video> = emptyList()
    ) : ViewState

    // Effects for the Swipe Main Screen
    sealed interface Effect : ViewSideEffect {

        // Emitted when all data is ready
        object ContentLoaded : Effect

        // Category changed effect
        object LoadMoreFinished : Effect

        /**
         * Has no payload; the only file this contract holds is State.destinationFolder.
         */
        object TemplateReady : Effect

        object TemplateDownloadStarted : Effect
    }
}
