/*
 * Holds the share screen's state: init records the video file, its source strings and an optional
 * project, then starts a background fetch of a video list. The fetch emits AllDataReady whether it
 * throws, gets a non-200 response or succeeds, and only on success fills items. Share buttons are
 * throttled per ShareType through a timestamp array indexed by ordinal, which setShareClicked
 * writes and canShowShare reads.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment

import androidx.lifecycle.viewModelScope
import com.norsalor.videomaker.ffmpeg.Project
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.presentation.base.BaseViewModel
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class SaveVideoViewModel(
    private val service: UserService
) : BaseViewModel<ShareContract.State, ShareContract.Effect>() {

    /**
     * One slot per ShareType ordinal, starting at 0, so each type's first share passes; a click at
     * 10000 ms blocks that type until after 12000 ms.
     */
    private val lastTimeClicked: LongArray = LongArray(ShareContract.ShareType.values().size)

    override fun setInitialState(): ShareContract.State = ShareContract.State()

    fun init(
        url: String?,
        saved: String,
        path: String = "",
        project: Project? = null
    ) {
        setState {
            copy(
                file = File(checkNotNull(url)),
                url = url ?: "",
                saved = saved,
                path = path,
                project = project
            )
        }
        loadVideos()
    }

    fun setWithWatermark(withWatermark: Boolean) = setState { copy(withWatermark = withWatermark) }

    fun setShareClicked(type: ShareContract.ShareType) {
        lastTimeClicked[type.ordinal] = System.currentTimeMillis()
    }

    // Allows a share of the same type at most once every two seconds
    fun canShowShare(type: ShareContract.ShareType) =
        System.currentTimeMillis() - lastTimeClicked[type.ordinal] > 2_000

    private fun loadVideos(): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = try {
            getVideo(service, "Latest", 0)
        } catch (e: Exception) {
            setEffect { ShareContract.Effect.AllDataReady }
            return@launch
        }
        // A failure still emits AllDataReady, so the screen is told loading ended, but items stay
        // unchanged.
        if (!response.is200()) {
            setEffect { ShareContract.Effect.AllDataReady }
            return@launch
        }
        setEffect { ShareContract.Effect.AllDataReady }
        setState { copy(items = response.body()!!.items) }
    }
}
