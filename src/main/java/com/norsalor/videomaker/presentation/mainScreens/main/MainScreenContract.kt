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
        val downloadedVideos: ArrayList<String> = ArrayList(),
        val categories: List<CategoryItem> = emptyList(),
        val videos: List<VideoModel> = emptyList(),
        val selectedCategory: String = "Latest",
        val destinationFolder: File? = null
    ) : ViewState

    // Effects for the Main Screen
    sealed interface Effect : ViewSideEffect {

        // Emitted when all data is ready
        object ShowCategories : Effect

        // Category change effect
        object ShowVideos : Effect

        // Effect when album videos are loaded
        object ShowLoading : Effect

        /**
         * Has no payload; the only file this contract holds is State.destinationFolder.
         */
        object TemplateReady : Effect

        /**
         * As an object, every TemplateDownloadStarted is equal to every other.
         */
        object TemplateDownloadStarted : Effect

    }
}
