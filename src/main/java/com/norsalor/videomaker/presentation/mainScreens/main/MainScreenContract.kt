package com.norsalor.videomaker.presentation.mainScreens.main

import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.CategoryItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

/**
 * Each State default is the screen before anything loads: empty lists, "Latest" selected and no
 * destination file. Effects are separate from State.
 */
interface MainScreenContract {

    // State for the Main Screen
    data class State(
        val albumVideos: ArrayList<String> = ArrayList(),
        val categories: List<CategoryItem> = emptyList(),
        val videos: List<VideoModel> = emptyList(),
        val selectedCategory: String = "Latest",
        val destination: File? = null
    ) : ViewState

    // Effects for the Main Screen
    sealed interface Effect : ViewSideEffect {

        // Emitted when all data is ready
        object AllDataReady : Effect

        // Category change effect
        object CatChanged : Effect

        // Effect when album videos are loaded
        object AlbumVideosLoaded : Effect

        /**
         * Has no payload; the only file this contract holds is State.destination.
         */
        object DestinationExists : Effect

        /**
         * As an object, every Download is equal to every other.
         */
        object Download : Effect

    }
}
