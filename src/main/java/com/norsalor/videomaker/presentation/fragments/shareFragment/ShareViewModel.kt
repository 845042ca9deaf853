/*
 * Holds the share screen's state and loads the latest videos after a share. shareVideo writes the
 * file, url, saved value, path and project into the state, then starts fetchVideos on the IO
 * dispatcher. fetchVideos sends ShareSave and calls the video service. It answers with ShareClose
 * when the host cannot be resolved and ShareBack in every other case, and stores items only on a
 * 200 reply. A per-target clock lets callers throttle requests.
 */
package com.norsalor.videomaker.presentation.fragments.shareFragment

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import project.Project
import app.share.ShareState
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareContract.ShareType as ShareTarget
import com.norsalor.videomaker.model.is200
import com.norsalor.videomaker.retrofit.UserService
import com.norsalor.videomaker.retrofit.getVideo
import java.io.File
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareViewModel(private val userService: UserService) :
    BaseViewModel<ShareState>() {

    // Last request time per share target, used to throttle repeated requests
    private val lastRequestTimes = LongArray(ShareTarget.values().size)
    override fun createInitialState() = ShareState()

    fun setWithWatermark(withWatermark: Boolean) { reduce { oldState -> oldState.copy(withWatermark = withWatermark) } }

    /**
     * Only reads the clock, so callers must call markRequested themselves; a target never marked
     * holds zero and passes. Marked at 10000 ms, a check at 12000 gives 2000, which is not above
     * the limit, so it returns false; at 12001 it returns true.
     */
    fun canRequest(type: ShareTarget): Boolean {
        val now = System.currentTimeMillis()
        val last = lastRequestTimes[type.ordinal]
        return now - last > 2000L
    }

    fun shareVideo(url: String?, saved: String, path: String, videoType: Project?){
        // For a null url, checkNotNull throws IllegalStateException before any state changes, so
        // fetchVideos is not reached.
        reduce { oldState ->
                oldState.copy(
                    file = File(checkNotNull(url)),
                    url = url.orEmpty(),
                    saved = saved,
                    path = path,
                    project = videoType
                )
        }
        fetchVideos()
    }

    fun markRequested(type: ShareTarget) { lastRequestTimes[type.ordinal] = System.currentTimeMillis() }
    private fun fetchVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            val allData1 = try {
                sendAction { ShareEvent.ShareSave.INSTANCE }
                userService.getVideo("Latest", 0)
            } catch (ex: UnknownHostException) {
                sendAction { ShareEvent.ShareClose.INSTANCE }
                return@launch
            }
            catch (ex: Exception) {
                sendAction { ShareEvent.ShareBack.INSTANCE }
                return@launch
            }

            allData1.let {
                if (!it.is200()) {
                    sendAction { ShareEvent.ShareBack.INSTANCE }
                    return@launch
                }
                // ShareBack reaches observers before the items are stored, and body()!! assumes a
                // 200 reply has a body.
                sendAction { ShareEvent.ShareBack.INSTANCE }

                reduce { oldState -> oldState.copy(items = it.body()!!.items) }
            }
        }
    }
}
