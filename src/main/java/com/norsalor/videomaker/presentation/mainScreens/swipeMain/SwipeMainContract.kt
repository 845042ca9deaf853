package com.norsalor.videomaker.presentation.mainScreens.swipeMain

import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

/**
 * Unlike the main screen, this State keeps paging fields. Both currentPage and lastLatest start at
 * 0, and latestVideos is held apart from items.
 */
interface SwipeMainContract {

    // State for the Swipe Main Screen
    data class State(
        val categories: List<CategoryItem> = ArrayList(),
        val items: List<HomeItem.Video> = emptyList(),
        val selectedCategory: String = "Latest",
        val currentPage: Int = 0,  // Pagination level
        val destination: File? = null,  // Destination file
        val lastLatest: Int = 0,
        val latestVideos: List<HomeItem.Video> = emptyList()
    ) : ViewState

    // Effects for the Swipe Main Screen
    sealed interface Effect : ViewSideEffect {

        // Emitted when all data is ready
        object AllDataReady : Effect

        // Category changed effect
        object CatChanged : Effect

        /**
         * Has no payload; the only file this contract holds is State.destination.
         */
        object DestinationExists : Effect

        object Download : Effect
    }
}
