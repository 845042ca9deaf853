/*
 * A RecyclerView adapter that shows template videos as full-size rows, each with its own ExoPlayer
 * and a set of "use" buttons whose look depends on the premium flag and a remote-config pulse
 * mode. A full bind sets up the buttons and builds a fresh player. Partial binds that carry
 * PlayerEvent payloads then create, resume, pause or release that player without touching the
 * buttons. A row's player is released when the row leaves the window. Native ad rows get their
 * content from the injected ad host each time they are attached.
 */
package app.gallery

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdHost
import app.ads3.NativeAdSize
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.EditorStateViewModel
import app.binding.HomeForkItemBinding
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import app.remoteconfig.RemoteConfigSource
import com.norsalor.videomaker.logging.Logger as EventTracker
import com.norsalor.videomaker.logging.FirebaseEvents as TrackingEvent
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.remote_config.models.OnBoardingPulse
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The items list is read by position in every bind, so positions passed in payload binds must
 * still match it; showBadge switches every row to the premium button only, and onFreeUseClick
 * receives the VideoModel from the free and premium buttons.
 */
class TemplateAdapter(
    private val activity: FragmentActivity,
    private val items: List<HomeItem>,
    private val viewModel: EditorStateViewModel,
    private val showBadge: Boolean,
    private val onFreeUseClick: (VideoModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin on first access, not at construction.
     */
    private val adManager: NativeAdHost by inject()
    private val remoteConfig: RemoteConfigSource by inject()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            else -> MediaType.VIDEO.ordinal
        }
    }

    /**
     * Video rows are sized MATCH_PARENT on both axes so one template fills the list viewport, and
     * the pulse mode is read from remote config once per created holder, which then keeps that
     * value for all later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MediaType.NATIVE.ordinal) {
            NativeAdViewHolder(createNativeAdView(parent))
        } else {
            val binding = HomeForkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val dir = remoteConfig.onBoardingPulse
            VideoViewHolder(binding, onFreeUseClick, viewModel, showBadge, dir)
        }
    }

    /**
     * Only HomeItem.Video entries are bound; the cast assumes every such position was given a
     * VideoViewHolder by onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adManager.loadAd()
        val item = items[position]
        when (item) {
            is HomeItem.Video -> {
                (holder as VideoViewHolder).bind(item, activity)
            }
            else -> {}
        }
    }

    /**
     * Only the first PlayerEvent in the payloads acts, so [ON_PAUSE, ON_RESUME] just pauses;
     * payloads with no PlayerEvent return without any bind, while empty payloads or non-video
     * holders fall through to super, which runs the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is VideoViewHolder && payloads.isNotEmpty()) {
            payloads.filterIsInstance<PlayerEvent>().let {
                if (it.isEmpty()) return
                val event = it.first()
                when (event) {
                    PlayerEvent.SET_PLAYER -> {
                        // SET_PLAYER rebuilds the player for the item now at this position, then
                        // starts it and shows the controls.
                        holder.setupPlayer((items[position] as HomeItem.Video))
                        holder.setPlaying(true)
                    }
                    PlayerEvent.ON_RESUME -> holder.setPlaying(true)
                    PlayerEvent.ON_PAUSE -> holder.setPlaying(false)
                    PlayerEvent.RELEASE_PLAYER -> holder.releasePlayer()
                    else -> {}
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NativeAdViewHolder) {
            // Observers left by an earlier attach are removed before showNative observes again.
            adManager.getLoadState().removeObservers(activity)
            adManager.showNative(holder.itemView as FrameLayout, activity, NativeAdSize.NATIVE_FULL)
        }
    }

    /**
     * Releasing on detach stops audio from rows scrolled out of view; a reattached row plays again
     * only after a full bind or a SET_PLAYER payload builds a new player.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoViewHolder) {
            holder.releasePlayer()
        }
    }

    inner class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class VideoViewHolder(
        val binding: HomeForkItemBinding,
        private val onFreeUseClick: (VideoModel) -> Unit,
        private val viewModel: EditorStateViewModel,
        private val showBadge: Boolean,
        private val pulse: OnBoardingPulse,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Owned by this holder and replaced on every setupPlayer call.
         */
        private var player: ExoPlayer? = null
        /**
         * Time of the last accepted tap on useNowLayout; starting at 0 lets the first tap through
         * once the device has been up two seconds.
         */
        private var lastClickTime: Long = 0

        fun bind(item: HomeItem.Video, activity: FragmentActivity) {

            binding.swipeAnimFirst.visibility = View.GONE
            binding.tipsText.visibility = View.GONE

            // The premium background is cast to AnimatedVectorDrawable, so the layout must give
            // that button an animated vector background.
            if (showBadge) {
                binding.useNowPremiumButton.visibility = View.VISIBLE

                binding.useNowLayout.visibility = View.GONE
                binding.useNowFreeButton.visibility = View.GONE

                val d =  binding.useNowPremiumButton.background as AnimatedVectorDrawable
                d.start()
            } else {
                // Each pulsing mode sets the backgrounds before calling updatePulse, because
                // updatePulse casts the freshly set drawable: REWARD animates useNowLayout,
                // PAYWALL animates useNowFreeButton.
                when(pulse) {
                    OnBoardingPulse.REWARD -> {
                        binding.useNowLayout.setBackgroundResource(R.drawable.avd_dark_ripple_button_short)
                        binding.useNowFreeButton.setBackgroundResource(R.drawable.new_flow_button)
                        updatePulse(true, pulse)
                    }
                    OnBoardingPulse.PAYWALL -> {
                        binding.useNowFreeButton.setBackgroundResource(R.drawable.avd_ripple_button_long)
                        binding.useNowLayout.setBackgroundResource(R.drawable.new_flow_outlined_button)
                        updatePulse(true, pulse)
                    }
                    OnBoardingPulse.NOT -> {
                        binding.useNowFreeButton.setBackgroundResource(R.drawable.new_flow_button)
                        binding.useNowLayout.setBackgroundResource(R.drawable.new_flow_outlined_button)
                    }
                    else -> {}
                }
            }

            // lastClickTime is set only after the tap is accepted, e.g. taps at 10000, 11500 and
            // 12100 ms: the second is 1500 ms later and ignored, the third is 2100 ms later and
            // runs.
            binding.useNowLayout.setOnClickListener {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return@setOnClickListener
                updatePulse(false, pulse)

                (activity as MainActivity).selectTemplate(item.video.id)
                // The event name is the base event name, an underscore, then the video id, e.g. a
                // base of "x" and id 7 gives "x_7".
                EventTracker.track(TrackingEvent.TEMPLATE_USE.eventName + "_" + item.video.id)
                lastClickTime = SystemClock.elapsedRealtime()
                // The folder is a child of viewModel.file named after the video title.
                viewModel.setFolder(File(viewModel.file, item.video.title))

                item.onUse()
                Analytics.logEvent(AnalyticsEvent.USE_CLICK)
            }

            // Unlike useNowLayout, this button has no tap debounce.
            binding.useNowFreeButton.setOnClickListener {
                Analytics.logEvent(AnalyticsEvent.FREE_USE_CLICK)
                updatePulse(false, pulse)

                onFreeUseClick(item.video)
            }
            binding.useNowPremiumButton.setOnClickListener {
                onFreeUseClick(item.video)

                val d =  binding.useNowPremiumButton.background as AnimatedVectorDrawable
                d.stop()
            }

            // Ends every full bind by building a new player, which first releases any previous
            // one.
            setupPlayer(item)
        }

        /** Starts (true) or stops (false) the use button's pulse. */
        fun pulse(fab: Boolean) = updatePulse(fab, pulse)

        fun showControls() {
            binding.playerView.showController()
        }

        fun releasePlayer() {
            player?.playWhenReady = false
            player?.release()
        }

        /**
         * The player is prepared but playWhenReady is left at its default, so playback starts only
         * through setPlaying or a tap; a tap flips playWhenReady and shows the controls only if
         * the video was already playing.
         */
        fun setupPlayer(item: HomeItem.Video) {
            releasePlayer()
            val mediaItem = item.video
            player = ExoPlayer.Builder(binding.root.context).build().apply {
                binding.playerView.player = this
                volume = 0.9f
                repeatMode = Player.REPEAT_MODE_ALL
                // Both the window index and the position are 0, so each new player starts at the
                // beginning of its single item, and REPEAT_MODE_ALL loops it.
                seekTo(0,0L)
                setMediaItem(MediaItem.fromUri(Uri.parse(mediaItem.videoLink)))
                prepare()
                binding.playerView.setOnClickListener {
                    if(isPlaying) showControls()
                    playWhenReady = !playWhenReady
                }
            }
        }

        /**
         * Safe to call before setupPlayer, since the null player makes it a no-op apart from
         * showing controls.
         */
        fun setPlaying(playing: Boolean) {
            player?.playWhenReady = playing
            if (playing) showControls()
        }

        /**
         * Only REWARD and PAYWALL animate anything; other modes, including NOT, fall to the empty
         * branch and leave the backgrounds still.
         */
        private fun updatePulse(fab: Boolean, pulse: OnBoardingPulse) {
            return when(pulse) {
                OnBoardingPulse.REWARD -> {
                    if (fab) {
                        val d =  binding.useNowLayout.background as AnimatedVectorDrawable
                        d.start()
                    } else {
                        val d =  binding.useNowLayout.background as AnimatedVectorDrawable
                        d.stop()
                    }
                }
                OnBoardingPulse.PAYWALL -> {
                    if (fab) {
                        val d =  binding.useNowFreeButton.background as AnimatedVectorDrawable
                        d.start()
                    } else {
                        val d =  binding.useNowFreeButton.background as AnimatedVectorDrawable
                        d.stop()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The container must stay a FrameLayout because onViewAttachedToWindow casts itemView to
     * FrameLayout for showNative; it gets 4sdp margins on the sides and bottom and 64sdp on top.
     */
    private fun createNativeAdView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                val margin =  parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
                setMargins(margin, parent.context.resources.getDimensionPixelSize(R.dimen._64sdp), margin, margin)
            }
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.ad_btn)
        }
    }
}
