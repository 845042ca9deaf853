/*
 * Defines the progress screen's immutable State and its effects. Every State field has a default,
 * so State() starts as a DOWNLOAD with empty strings, null project and folder, and withWatermark
 * true. AllDone is the only effect.
 */
package com.norsalor.videomaker.presentation.fragments.progress

import project.Project
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState
import java.io.File

interface ProgressContract {

    data class State(
        val type: ProgressType = ProgressType.DOWNLOAD,
        val videoZip: String = "",
        val videoTitle: String = "",
        val project: Project? = null,
        val savedUrl: String = "",
        val videoUrl: String = "",
        val withWatermark: Boolean = true,
        val videoDoneUri: String = "",
        val destinationFolder: File? = null,
    ) : ViewState

    sealed interface Effect : ViewSideEffect {

        object AllDone : Effect

    }

}
