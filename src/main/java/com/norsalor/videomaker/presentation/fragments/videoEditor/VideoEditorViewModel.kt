package com.norsalor.videomaker.presentation.fragments.videoEditor

import com.norsalor.videomaker.ffmpeg.Project
import com.norsalor.videomaker.presentation.base.BaseViewModel

import java.io.File

class VideoEditorViewModel : BaseViewModel<VideoEditorContract.State, VideoEditorContract.Effect>() {
    override fun setInitialState(): VideoEditorContract.State {
        return VideoEditorContract.State()
    }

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
