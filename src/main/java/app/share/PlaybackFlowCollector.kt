/*
 * Maps each emitted pause flag onto the holder: true pauses playback, false resumes it.
 */
package app.share

import kotlinx.coroutines.flow.FlowCollector

class PlaybackFlowCollector(private val holder: VideoShareAdapter2.VideoViewHolder) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            holder.pauseVideo()
        } else {
            holder.playVideo()
        }
    }
}
