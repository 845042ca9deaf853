/*
 * Shows one full-width looping video preview in a RecyclerView, with either a remove-watermark
 * button and hint or a share label and hint, depending on the watermark flag. The holder's video
 * URI is set once when the holder is created; each bind then sets up layout, analytics, visibility
 * and listeners. Each bind also starts two coroutines on the given lifecycle: one plays or pauses
 * from pauseVideo, one drives the button background animation from animationState. Playback also
 * follows attach and detach, and a Boolean payload can play or pause without changing the rest.
 */
package app.share

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import kotlinx.coroutines.flow.StateFlow
import app.binding.PreresultLayoutBinding
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareContract.ShareType as ShareTarget
import com.norsalor.videomaker.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class WatermarkVideoAdapter(
    private val onClick: (ShareTarget) -> Unit,
    private val uri: Uri,
    private val lifecycle: Lifecycle,
    private val pauseVideo: StateFlow<Boolean>,
    private val animationState: StateFlow<Boolean>,
    private val showWatermark: Boolean,
    private val onRemoveWatermark: () -> Unit
) : RecyclerView.Adapter<WatermarkVideoAdapter.VideoViewHolder>() {

    /**
     * Filled from resources in onCreateViewHolder, which RecyclerView calls before the first
     * onBindViewHolder that passes it on.
     */
    private var shareLabel = ""

    class VideoViewHolder(private val binding: PreresultLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var player: MediaPlayer? = null
        /**
         * Per holder, so TEMPLATE_DONE is sent at most once per holder however often it is rebound
         * with the watermark shown.
         */
        private var templateDoneLogged = false
        /**
         * Coroutines started by the latest bind, kept so the next bind can cancel them before
         * starting its own.
         */
        val bindJobs = mutableListOf<Job>()

        fun setBackgroundAnimating(isAnimated: Boolean) {
            // Assumes the button background is an AnimatedVectorDrawable; any other drawable type
            // makes the cast throw.
            if (isAnimated) {
                (binding.removeWatermarkButton.background as AnimatedVectorDrawable).start()
            } else {
                (binding.removeWatermarkButton.background as AnimatedVectorDrawable).stop()
            }
        }

        fun bindVideo(uri: Uri) {
            val videoView = binding.videoView
            try {
                videoView.setVideoURI(uri)
                videoView.requestFocus()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Calling play() again when playback completes makes the preview loop.
            videoView.setOnCompletionListener {
                play()
            }

            videoView.setOnTouchListener { _, _ ->
                if (videoView.isPlaying) pause() else play()
                // Returning false leaves the touch unconsumed, so the view still gets its usual
                // touch handling after the toggle.
                false
            }
        }

        fun bindTemplate(
            onClick: (ShareTarget) -> Unit,
            onRemoveWatermark: () -> Unit,
            showWatermark: Boolean,
            shareLabel: String
        ): Boolean {
            val layoutParams = binding.root.layoutParams
            // The root must already carry layout params from a StaggeredGridLayoutManager; without
            // params this throws, and other param types fail the cast.
            if (layoutParams == null) {
                throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams")
            }
            (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            // Reassigning the params makes the view pick up the full-span change.
            binding.root.layoutParams = layoutParams

            if (showWatermark) {
                if (!templateDoneLogged) {
                    Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE)
                    templateDoneLogged = true
                }

                binding.removeWatermarkButton.isVisible = true
                (binding.removeWatermarkButton.background as AnimatedVectorDrawable).start()
                binding.removeWatermarkButton.setOnClickListener {
                    onRemoveWatermark()
                    Analytics.logEvent(
                        AnalyticsEvent.REMOVE_WATERMARK, JSONObject().put(
                            "placement", "screen"
                        )
                    )
                }

                binding.hint3Layout.isInvisible = true
                binding.hint2Layout.isVisible = true

            } else {
                // Unlike TEMPLATE_DONE, this event has no once-only flag and is sent on every bind
                // without a watermark.
                Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE_FINAL)

                binding.removeWatermarkButton.isGone = true

                binding.hint3Layout.isVisible = true
                binding.hint2Layout.isInvisible = true

                binding.hint1Text.text = shareLabel
            }

            binding.videoView.setOnPreparedListener {
                player = it
                // MediaPlayer.seekTo takes milliseconds, so the prepared video is moved to 100 ms.
                it?.seekTo(100)
            }
            // The caller in this adapter ignores the returned focus result.
            return binding.videoView.requestFocus()
        }

        fun pause() {
            binding.videoView.pause()
        }

        fun play() {
            binding.videoView.start()
        }
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bindTemplate(
            onClick = onClick,
            onRemoveWatermark = onRemoveWatermark,
            showWatermark = showWatermark,
            shareLabel = shareLabel
        )

        // Cancelling the previous bind's jobs keeps rebinding from stacking extra collectors on
        // the same holder.
        holder.bindJobs.forEach { it.cancel() }
        holder.bindJobs.clear()
        holder.bindJobs += lifecycle.coroutineScope.launch {
            // Collection runs only while the lifecycle is at least STARTED, and restarts each time
            // it returns there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pauseVideo.collect {
                    if (it) {
                        holder.pause()
                    } else {
                        holder.play()
                    }
                }
            }
        }

        holder.bindJobs += lifecycle.coroutineScope.launch {
            // The RESUMED check happens once at launch; if it fails, this bind never animates the
            // background, even after a later resume.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
                return@launch
            }

            animationState.collect { animated ->
                holder.setBackgroundAnimating(animated)
            }
        }
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default super implementation runs the full bind, so the payload only adds a play or
        // pause on top.
        super.onBindViewHolder(holder, position, payloads)
        // Only a Boolean first payload counts: true plays and false pauses; an empty list or any
        // other type changes nothing more.
        val isActive = payloads.firstOrNull() is Boolean
        if (isActive) {
            val value = payloads.first() as Boolean
            if (value) {
                holder.play()
            } else {
                holder.pause()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PreresultLayoutBinding.inflate(inflater, parent, false)
        val holder = VideoViewHolder(binding)

        shareLabel = parent.context.getString(R.string.share_video_with_friends)

        // The URI is set once per created holder, not on each bind.
        holder.bindVideo(uri)

        return holder
    }

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attaching starts playback only when the lifecycle is RESUMED; otherwise the pauseVideo
        // collector decides.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            holder.play()
        }
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.pause()
    }

    override fun getItemCount(): Int {
        // The adapter always shows exactly one item, the single preview.
        return 1
    }
}
