/*
 * Holds the video quality screen state, starting from a default State; init replaces both project
 * and path in a single setState copy.
 */
package com.norsalor.videomaker.presentation.fragments.video_quality

import project.Project
import app.base.BaseViewModel

class VideoQualityViewModel : BaseViewModel<VideoQualityContract.State>() {
    override fun createInitialState(): VideoQualityContract.State {
        return VideoQualityContract.State()
    }

    fun init(project: Project?, path: String) {
        setState {
            copy(
                project = project,
                path = path
            )
        }
    }
}
