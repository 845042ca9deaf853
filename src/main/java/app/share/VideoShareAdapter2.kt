/*
 * Shows one full-span item that plays a shared video and offers share-target buttons plus an
 * optional remove-watermark badge. onCreateViewHolder inflates the layout, reads the hint text and
 * points the video view at the uri. onBindViewHolder then wires buttons and visibilities through
 * bindTemplate, and starts coroutines that feed the pause and animation StateFlows into the holder
 * via the two collectors. Attach and detach callbacks, Boolean payloads, touches and completion
 * also drive playback, all through the holder's playVideo and pauseVideo. Each holder keeps the
 * jobs from its latest bind so a rebind can cancel them first.
 */
package app.share

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.binding.LayoutShareBinding
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.fragments.shareFragment.ShareContract.ShareType as ShareTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Adapter for video share layout.
 */
class VideoShareAdapter2(
    private val onClick: (ShareTarget) -> Unit,
    private val uri: Uri,
    private val lifecycle: Lifecycle,
    private val pauseVideo: StateFlow<Boolean>,
    private val animationState: StateFlow<Boolean>,
    private val showWatermark: Boolean,
    private val onRemoveWatermark: () -> Unit
) : RecyclerView.Adapter<VideoShareAdapter2.VideoViewHolder>() {
    /**
     * Filled in onCreateViewHolder, which runs before any bind of that holder, so bindTemplate
     * receives the resolved string rather than this empty default.
     */
    private var shareHint: String = ""

    /**
     * Binds holder for item.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int){
        holder.bindTemplate(onClick, onRemoveWatermark, showWatermark, shareHint)
        // Cancelling the previous bind's collectors before launching new ones keeps a rebound
        // holder from being driven by two collectors at once.
        holder.bindJobs.forEach { it.cancel() }
        holder.bindJobs.clear()
        holder.bindJobs += lifecycle.coroutineScope.launch {
            // Collection runs only while STARTED and restarts after each return to STARTED, so the
            // current StateFlow value is reapplied then.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pauseVideo.collect(PlaybackFlowCollector(holder))
            }
        }
        holder.bindJobs += lifecycle.coroutineScope.launch {
            // The state is checked once, when the coroutine starts; if the lifecycle is below
            // RESUMED at that moment, this job finishes without collecting.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                animationState.collect(AnimationStateCollector(holder))
            }
        }
    }

    /**
     * Binds holder with payload.
     */
    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ){
        // The base implementation delegates to the two-argument bind, so the full template and
        // collector setup runs on every call, payload or not.
        super.onBindViewHolder(holder, position, payloads)
        // A Boolean first payload has the reverse sense of the pause flow: true plays, false
        // pauses.
        if(!payloads.isNullOrEmpty() && payloads.first() is Boolean){
            val play = payloads.first() as Boolean
            if(play) holder.playVideo()
            else holder.pauseVideo()
        }

    }

    /**
     * Creates holder view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemBinding = LayoutShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val videoViewHolder = VideoViewHolder(itemBinding)
        // Each creation overwrites this with the same resource string, using the parent's context.
        shareHint = parent.context.getString(R.string.share_video_with_friends)
        // The uri is set once per holder at creation rather than per bind.
        videoViewHolder.bindVideo(uri)
        return videoViewHolder
    }

    /**
     * Called when holder attached to window.
     */
    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attachment starts playback only when the screen is RESUMED; otherwise the video stays
        // still until something else starts it.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            holder.playVideo()
        }
    }

    /**
     * Returns item count.
     */
    override fun getItemCount() = 1

    /**
     * Called when holder detached from window.
     */
    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pausing on detach stops playback once the item scrolls off or the list is torn down.
        holder.pauseVideo()
    }

    /**
     * Holder and binding wrapper for share adapter.
     */
    class VideoViewHolder(private val binding: LayoutShareBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set from the prepared callback installed in bindTemplate.
         */
        private var mPlayer: MediaPlayer? = null
        /**
         * Jobs launched by the adapter's latest bind; the adapter cancels and clears them at the
         * start of each bind.
         */
        val bindJobs = mutableListOf<Job>()
        /**
         * Limits TEMPLATE_DONE to one log per holder, however often the watermark branch is
         * rebound.
         */
        private var templateDoneLogged = false

        fun setAnimating(mAnimating: Boolean) {
            // The cast requires the badge background to be an AnimatedVectorDrawable and throws
            // for any other drawable.
            if (mAnimating) (binding.removeWatermark.background as AnimatedVectorDrawable).start() else (binding.removeWatermark.background as AnimatedVectorDrawable).stop()
        }


        /**
         * Binds video view with uri.
         */
        fun bindVideo(uri: Uri) {
            val videoView = binding.videoView
            // Failures from setVideoURI are printed and swallowed, so the listeners below are
            // still installed.
            try {
                videoView.setVideoURI(uri)
                videoView.requestFocus()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Restarting on completion makes the video loop.
            videoView.setOnCompletionListener { playVideo() }
            // Taps toggle playback; both branches return false, leaving the event unconsumed.
            videoView.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
                if (videoView.isPlaying) {
                    pauseVideo()
                    return@OnTouchListener false
                }

                playVideo()

                false
            })
        }

        /**
         * Binds template for item.
         */
        fun bindTemplate(
            onClick: (ShareTarget) -> Unit,
            onRemoveWatermark: () -> Unit,
            showWatermark: Boolean,
            shareHint: String
        ): Boolean {
            // The cast requires a StaggeredGridLayoutManager; full span lets the single item cover
            // every column.
            val layoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            binding.root.layoutParams = layoutParams
            if (showWatermark) {
                if (!templateDoneLogged) {
                    Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE)
                    templateDoneLogged = true
                }
                binding.removeWatermark.visibility = View.VISIBLE
                (binding.removeWatermark.background as AnimatedVectorDrawable).start()
                binding.removeWatermark.setOnClickListener { view ->
                    onRemoveWatermark.invoke()
                    Analytics.logEvent(
                        AnalyticsEvent.REMOVE_WATERMARK, JSONObject().put("placement", "screen")
                    )
                }
                // With the badge shown, the left panel and separator are removed and hint2
                // replaces hint3, which keeps its space as INVISIBLE.
                binding.left.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.hint3.visibility = View.INVISIBLE
                binding.hint2.visibility = View.VISIBLE
            } else {
                // This event has no guard and is logged on every bind without the watermark.
                Analytics.logEvent(AnalyticsEvent.TEMPLATE_DONE_FINAL)
                binding.removeWatermark.visibility = View.GONE
                binding.left.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.hint3.visibility = View.VISIBLE
                binding.hint2.visibility = View.INVISIBLE
                binding.txtHint1.text = shareHint
            }

            binding.insta.setOnClickListener { view ->
                onClick.invoke(ShareTarget.INSTAGRAM)
            }
            binding.facebook.setOnClickListener { view ->
                onClick.invoke(ShareTarget.FACEBOOK)
            }

            binding.whatsapp.setOnClickListener { view ->
                onClick.invoke(ShareTarget.WHATSAPP)
            }

            binding.more.setOnClickListener { view ->
                onClick.invoke(ShareTarget.DEFAULT)
            }
            // Installed on every bind; seeking to 100 ms once prepared shows a frame near the
            // start before playback begins.
            binding.videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp: MediaPlayer? ->
                mPlayer = mp
                mp?.seekTo(100)
            })

            // Returns whether the video view took focus; onBindViewHolder ignores this result.
            return binding.videoView.requestFocus()
        }

        /**
         * Pauses current playback if any.
         */
        fun pauseVideo(){
            // Reached from a true pause flag, detach, a tap while playing and a false payload.
            binding.videoView.pause()
        }

        /**
         * Start playing video if any.
         */
        fun playVideo(){
            // Reached from completion, attach while RESUMED, a tap while stopped, a true payload
            // and a false pause flag.
            binding.videoView.start()
        }
    }
}
