/*
 * Declares the video editor screen's immutable state and a marker type for its one-off effects.
 */
package com.norsalor.videomaker.presentation.fragments.videoEditor

import project.Project
import com.norsalor.videomaker.presentation.base.ViewSideEffect
import com.norsalor.videomaker.presentation.base.ViewState

import java.io.File

interface VideoEditorContract {
    /**
     * Every field has a default, so State() is the empty starting state with no file or project.
     */
    data class State(
        val file: File? = null,
        val url: String = "",
        val saved: String = "",
        val path: String = "",
        val project: Project? = null
    ) : ViewState

    interface Effect : ViewSideEffect
}
