/*
 * Holds the video editor state, which starts from an all-default State and has every field
 * replaced when init runs.
 */
package com.norsalor.videomaker.presentation.fragments.videoEditor

import project.Project
import app.base.BaseViewModel

import java.io.File

class VideoEditorViewModel : BaseViewModel<VideoEditorContract.State>() {
    override fun createInitialState(): VideoEditorContract.State {
        return VideoEditorContract.State()
    }

    /**
     * A null url makes checkNotNull throw IllegalStateException inside the state update; otherwise
     * url supplies both the File path and the stored string.
     */
    fun init(url: String?, saved: String, path: String = "", project: Project? = null) {
        setState {
            copy(
                file = File(checkNotNull(url)),
                url = url.orEmpty(),
                saved = saved,
                path = path,
                project = project
            )
        }
    }
}
