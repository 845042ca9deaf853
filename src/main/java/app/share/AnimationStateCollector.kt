/*
 * Forwards each emitted Boolean to the holder, starting or stopping its watermark animation.
 */
package app.share

import kotlinx.coroutines.flow.FlowCollector

class AnimationStateCollector(private val holder: VideoShareAdapter2.VideoViewHolder) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        holder.setAnimating(value)
    }
}
