/*
 * Holds the album screen's UI state, a list of video file paths plus a flag, and the one-shot
 * effect that signals loading is done.
 */
package com.norsalor.videomaker.presentation.fragments.album

import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface AlbumContract {

    data class State(
        val albumList: ArrayList<String> = ArrayList(),
        val shouldShowNative: Boolean = false,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {
        object AllDataReady : Effect
    }

}
