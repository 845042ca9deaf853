/*
 * Declares the template chain screen's contract: a State with the selected index, an optional file
 * and the items, plus two object Effects.
 */
package com.norsalor.videomaker.presentation.templatePaywall

import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

interface TemplateChainContract {
    data class State(
        val selectedIndex: Int = 0,
        val file: File? = null,
        val items: List<HomeItem> = emptyList(),
    ) : ViewState {
        /**
         * These accessors return the fields unchanged, so the function and property forms give the
         * same value.
         */
        fun file() = file

        fun currentPosition() = selectedIndex

        fun items() = items
    }

    interface Effect : ViewSideEffect {
        object DestinationExists : Effect
        object Download : Effect
    }
}
