package com.norsalor.videomaker.presentation.fragments.video_quality

import com.norsalor.videomaker.ffmpeg.Project
import com.norsalor.videomaker.presentation.base.BaseViewModel

class VideoQualityViewModel : BaseViewModel<VideoQualityContract.State, VideoQualityContract.Effect>() {
    override fun setInitialState(): VideoQualityContract.State {
        return VideoQualityContract.State()
    }

    /**
     * Sets both fields in one state update, so a null project clears any earlier one.
     */
    fun init(project: Project?, path: String) {
        setState {
            copy(
                project = project,
                path = path
            )
        }
    }
}
