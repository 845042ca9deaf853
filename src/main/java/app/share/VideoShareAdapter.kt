/*
 * Shows one full-width share card for a finished video in a RecyclerView. The card plays the video
 * from the given Uri, lays out hints and buttons according to the funnel setting and
 * watermarkRemoved, and passes share taps to onClick as a ShareTarget. The adapter inflates the
 * card and binds the video once in onCreateViewHolder, and bindFunnel then sets up the layout on
 * every bind. Playback is driven by the pauseVideo StateFlow, Boolean payloads, window attach and
 * detach, taps on the video and a restart when the video completes. The animationState flow starts
 * or stops the watermark button animation, and the coroutines started for each bind are kept in
 * the holder's bindJobs so that a rebind replaces them.
 */
package app.share

import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.LayoutSmallResultBinding
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareContract.ShareType as ShareTarget
import com.norsalor.videomaker.remote_config.models.FunnelSettings
import com.norsalor.videomaker.remote_config.models.FunnelSettings.DEFAULT_FUNNEL_AD
import com.norsalor.videomaker.remote_config.models.FunnelSettings.FUNNEL_5
import com.norsalor.videomaker.remote_config.models.FunnelSettings.LONG_FUNNEL
import com.norsalor.videomaker.remote_config.models.FunnelSettings.SHORT_FUNNEL
import org.json.JSONObject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * There is exactly one item, so a single holder carries all state; watermarkRemoved and funnel
 * stay fixed for the adapter's life and are passed into every bind.
 */
class VideoShareAdapter(
    private val onClick: (ShareTarget) -> Unit,
    private val uri: Uri,
    private val lifecycle: Lifecycle,
    private val pauseVideo: StateFlow<Boolean>,
    private val animationState: StateFlow<Boolean>,
    private val watermarkRemoved: Boolean,
    private val funnel: FunnelSettings,
    private val onRemoveWatermark: () -> Unit
) :
    RecyclerView.Adapter<VideoShareAdapter.ShareViewHolder>() {
    /**
     * Loaded from a string resource in onCreateViewHolder, which runs before the first
     * onBindViewHolder, so bindFunnel sees the loaded text and not the empty start value.
     */
    private var hintText = ""

    class ShareViewHolder(private val binding: LayoutSmallResultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set when the VideoView reports that it is prepared; after that it is only stored here.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * A per-holder guard, so TEMPLATE_DONE is logged once per holder however often the holder
         * is rebound; TEMPLATE_DONE_FINAL in the other branch is logged on every bind.
         */
        private var templateDoneLogged = false
        /**
         * Holds the coroutines started by onBindViewHolder, which cancels and clears them at the
         * start of each bind so that collectors do not pile up.
         */
        val bindJobs = mutableListOf<Job>()
        /**
         * The removeWatermark background must be an AnimatedVectorDrawable, or the cast throws.
         */
        fun setAnimating(isAnimating: Boolean) {
            if (isAnimating)
                (binding.removeWatermark.background as AnimatedVectorDrawable).start()
            else
                (binding.removeWatermark.background as AnimatedVectorDrawable).stop()
        }

        fun bindVideo(uri: Uri) {
            val video = binding.videoView
            // A failure while setting the Uri is printed and swallowed, so the listeners below are
            // still attached.
            try {
                video.setVideoURI(uri)
                video.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Restarting on completion makes the video loop.
            video.setOnCompletionListener {
                playVideo()
            }
            // tapping the video toggles playback; the touch is not consumed
            video.setOnTouchListener { v, _ ->
                if (video.isPlaying) {
                    pauseVideo()
                } else {
                    playVideo()
                }
                false
            }

        }

        fun bindFunnel(
            onClick: (ShareTarget) -> Unit,
            onRemoveWatermark: () -> Unit,
            watermarkRemoved: Boolean,
            funnel: FunnelSettings,
            hintText: String
        ): Boolean {
            // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; full span makes
            // the single card cover every column.
            val layoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            binding.root.layoutParams = layoutParams
            // When watermarkRemoved is true, the card fills the parent's height, shows the
            // animated remove-watermark button and hides tryAnother while keeping its space.
            if (watermarkRemoved) {
                binding.root.layoutParams.height = MATCH_PARENT
                if (!templateDoneLogged) {
                    Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE)
                    templateDoneLogged = true
                }

                binding.removeWatermark.visibility = VISIBLE
                (binding.removeWatermark.background as AnimatedVectorDrawable).start()
                binding.removeWatermark.setOnClickListener {
                    onRemoveWatermark.invoke()
                    Analytics.logEvent(
                        AnalyticsEvent.REMOVE_WATERMARK,
                        JSONObject().put("placement", "screen")
                    )
                }
                binding.left.visibility = GONE
                binding.line.visibility = GONE
                // hint2 is shown for every funnel except FUNNEL_5.
                if (funnel != FUNNEL_5) binding.hint2.visibility =
                    VISIBLE else binding.hint2.visibility = GONE
                binding.tryAnother.visibility = INVISIBLE
            } else {
                // Only the short and long funnels replace txtHint1 with the saved-to-gallery text.
                if (funnel == SHORT_FUNNEL || funnel == LONG_FUNNEL)
                    binding.txtHint1.text = hintText
                Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE_FINAL)

                binding.removeWatermark.visibility = GONE
                // For example, DEFAULT_FUNNEL_AD shows the left and line views, while SHORT_FUNNEL
                // hides both.
                if (funnel != DEFAULT_FUNNEL_AD) {
                    binding.left.visibility = GONE
                    binding.line.visibility = GONE
                } else {
                    binding.left.visibility = VISIBLE
                    binding.line.visibility = VISIBLE
                }
                binding.hint2.visibility = GONE
                binding.tryAnother.visibility = VISIBLE
                // FUNNEL_5 swaps the video card and the first hint for the confetti view.
                if (funnel == FUNNEL_5) {
                    binding.confetti.visibility = VISIBLE
                    binding.videoCardView.visibility = GONE
                    binding.hint1.visibility = GONE
                }
            }
            // Each share button maps to one ShareTarget, and the more button maps to DEFAULT.
            binding.insta.setOnClickListener {
                onClick(ShareTarget.INSTAGRAM)
            }
            binding.facebook.setOnClickListener {
                onClick(ShareTarget.FACEBOOK)
            }
            binding.whatsapp.setOnClickListener {
                onClick(ShareTarget.WHATSAPP)
            }
            binding.more.setOnClickListener {
                onClick(ShareTarget.DEFAULT)
            }

            // once prepared, move slightly past the start of the video
            binding.videoView.setOnPreparedListener {
                mediaPlayer = it
                it?.seekTo(100)
            }
            // The result of the focus request is returned, but onBindViewHolder ignores it.
            return binding.videoView.requestFocus()
        }

        fun pauseVideo() {
            binding.videoView.pause()
        }

        fun playVideo() {
            binding.videoView.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val binding = LayoutSmallResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ShareViewHolder(binding)
        hintText = parent.context.getString(R.string.your_new_video_has_been_saved_to_your_gallery)
        holder.bindVideo(uri)
        return holder
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        holder.bindFunnel(onClick, onRemoveWatermark, watermarkRemoved, funnel, hintText)
        // Cancel the previous bind's collectors before new ones are launched.
        holder.bindJobs.forEach { it.cancel() }
        holder.bindJobs.clear()
        // While the lifecycle is at least STARTED, true from pauseVideo pauses the video and false
        // plays it; collection stops below STARTED and starts again with the flow's current value
        // when the lifecycle returns.
        holder.bindJobs += lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pauseVideo.collect {
                    if (it) holder.pauseVideo() else holder.playVideo()
                }
            }
        }
        holder.bindJobs += lifecycle.coroutineScope.launch {
            // the watermark animation is only followed when bound while resumed
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            animationState.collect {
                holder.setAnimating(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ShareViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default implementation does a full bind, so bindFunnel and the jobs are refreshed
        // before the payload is applied.
        super.onBindViewHolder(holder, position, payloads)
        // a Boolean payload switches playback on or off
        if (payloads.firstOrNull() is Boolean) {
            // Here true plays and false pauses, which is the reverse of how the pauseVideo flow is
            // read.
            if (payloads.first() as Boolean) holder.playVideo() else holder.pauseVideo()
        }
    }

    /**
     * Always one card, so position is never read.
     */
    override fun getItemCount(): Int = 1
    override fun onViewAttachedToWindow(holder: ShareViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Playback restarts on attach only when the lifecycle is resumed; otherwise the flow or a
        // payload has to start it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            holder.playVideo()
    }

    override fun onViewDetachedFromWindow(holder: ShareViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching always pauses, so a card that is off screen does not keep playing.
        holder.pauseVideo()
    }

}
