/*
 * Declares the screen's state, which holds a page index, an optional folder and the item list,
 * plus two effects the view model emits.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview

import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

import java.io.File

interface TemplatePreviewContract {
    data class TemplatePreviewState(
        val index: Int = 0,
        val destination: File? = null,
        val items: List<HomeItem> = listOf()
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        /**
         * DestinationExists is emitted once a folder is ready; Download is emitted when fetching
         * begins.
         */
        object DestinationExists : Effect
        object Download : Effect
    }
}
