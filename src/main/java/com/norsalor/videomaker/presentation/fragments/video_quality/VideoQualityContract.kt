/*
 * Defines the video quality screen's state, an optional Project and a path string, plus a marker
 * interface for one-off effects.
 */
package com.norsalor.videomaker.presentation.fragments.video_quality

import project.Project
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

interface VideoQualityContract {
    data class State(
        val project: Project? = null,
        val path: String = ""
    ): ViewState

    interface Effect: ViewSideEffect
}
