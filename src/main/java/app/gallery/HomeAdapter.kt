/*
 * Shows a full-screen list of template videos, each looping in its own player, with the adapter
 * also able to host a full-size native ad slot. Plain binds set up a player and wire the "use now"
 * button. Partial binds carrying a PlayerEvent payload resume, pause, rebuild or release that
 * player without rebinding the views. A holder's player is released whenever it leaves the window,
 * so a player must be built again through bind or SET_PLAYER before it can play.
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
import androidx.recyclerview.widget.RecyclerView
import app.ads3.NativeAdHost
import app.ads3.NativeAdSize
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import app.base.EditorStateViewModel
import app.binding.HomeItemBinding
import com.norsalor.videomaker.logging.Logger as EventLogger
import com.norsalor.videomaker.logging.FirebaseEvents as LogEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeAdapter(
    private val fAct: FragmentActivity,
    private val items: MutableList<HomeItem>,
    private val viewModel: EditorStateViewModel,
    private val onClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    KoinComponent {

    /**
     * Supplied through Koin; asked to load an ad on every bind and to render into ad holders once
     * they are attached.
     */
    private val adManager: NativeAdHost by inject()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return MediaType.VIDEO.ordinal
    }

    /**
     * Ad holders get nothing here because their content is drawn only when they are attached to
     * the window.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adManager.loadAd()
        when (val item = items[position]) {
            is HomeItem.Video -> (holder as VideoViewHolder).bind(item, fAct)
            HomeItem.Native -> Unit
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Empty payloads fall through to super, which runs the full bind above; payloads with no
        // PlayerEvent return without binding anything.
        if (holder is VideoViewHolder && payloads.isNotEmpty()) {
            val state = payloads.filterIsInstance<PlayerEvent>()
            if (state.isEmpty()) return
            "PayloadState: ${state.first()}"
            // Only the first PlayerEvent is acted on, so if several were queued for the same
            // position, the later ones are dropped.
            when (state.first()) {
                PlayerEvent.ON_RESUME -> holder.setPlayWhenReady(true)
                PlayerEvent.ON_PAUSE -> holder.setPlayWhenReady(false)
                PlayerEvent.SET_PLAYER -> {
                    // Assumes the item at this position is a video; any other item would fail this
                    // cast.
                    holder.setupPlayer(items[position] as HomeItem.Video)
                    holder.setPlayWhenReady(true)
                }

                PlayerEvent.RELEASE_PLAYER -> holder.releasePlayer()
                else -> {}
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MediaType.NATIVE.ordinal -> NativeAdViewHolder(createAdPlaceholder(viewGroup))
            else -> {
                val binding = HomeItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                VideoViewHolder(binding, onClick, viewModel)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NativeAdViewHolder) {
            // Clears observers the activity holds on the load state before the ad is shown into
            // this holder. The FrameLayout cast holds because createAdPlaceholder builds the view.
            adManager.loadState.removeObservers(fAct)
            adManager.showNative(
                holder.itemView as FrameLayout,
                fAct,
                NativeAdSize.NATIVE_FULL
            )
        }
    }

    private fun createAdPlaceholder(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.ad_btn)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Uses a 4sdp margin on the left, right and bottom, and 64sdp at the top.
                setMargins(
                    parent.context.resources.getDimensionPixelSize(R.dimen._4sdp),
                    parent.context.resources.getDimensionPixelSize(R.dimen._64sdp),
                    parent.context.resources.getDimensionPixelSize(R.dimen._4sdp),
                    parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Frees the decoder as soon as a video scrolls away; it stays freed until bind or a
        // SET_PLAYER payload builds a new one.
        if (holder is VideoViewHolder) holder.releasePlayer()
    }

    inner class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class VideoViewHolder(
        val binding: HomeItemBinding,
        private val onClick: () -> Unit,
        private val viewModel: EditorStateViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {
        private var player: ExoPlayer? = null
        /**
         * Starts at zero, so the first tap passes once the device has been up for at least two
         * seconds.
         */
        private var lastClickTime = 0L

        fun bind(item: HomeItem.Video, activity: FragmentActivity) {
            // Holders are recycled, so the hint views and the disabled player left by an earlier
            // tap are reset on every bind.
            binding.swipeAnimFirst.visibility = View.GONE
            binding.tipsText.visibility = View.GONE
            binding.playerView.isEnabled = true
            // Expects the button's background in the layout to be an animated vector.
            val animatedVectorDrawable = binding.useNowButton.background as AnimatedVectorDrawable
            animatedVectorDrawable.start()

            binding.useNowButton.setOnClickListener {
                onTemplateClick(it, item, activity)
            }
            setupPlayer(item)
        }

        fun releasePlayer() {
            player?.setPlayWhenReady(false)
            player?.release()
        }

        fun hideController() {
            binding.playerView.hideController()
        }

        fun setupPlayer(item: HomeItem.Video) {
            // Drops any previous player first, so each holder owns at most one ExoPlayer at a
            // time.
            releasePlayer()
            val model = item.video
            val exoPlayer =
                ExoPlayer.Builder(binding.root.context).build()
            binding.playerView.player = exoPlayer
            // A zero timeout keeps the controller up until it is hidden, so setPlayWhenReady and
            // onPlayerClick hide it explicitly.
            binding.playerView.controllerShowTimeoutMs = 0
            exoPlayer.volume = 0.9f
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.seekTo(0,0)
            val mediaSource = MediaItem.fromUri(Uri.parse(model.videoLink))
            exoPlayer.setMediaItem(mediaSource)
            // Only prepares the media; playback starts when setPlayWhenReady(true) arrives, for
            // example through an ON_RESUME or SET_PLAYER payload.
            exoPlayer.prepare()
            binding.playerView.setOnClickListener { onPlayerClick(exoPlayer, it) }
            this@VideoViewHolder.player = exoPlayer
        }

        fun setPlayWhenReady(playWhenReady: Boolean) {
            player?.setPlayWhenReady(playWhenReady)
            if (playWhenReady) hideController()
        }


        private fun onTemplateClick(view: View, item: HomeItem.Video, activity: FragmentActivity) {
            // Ignore repeated taps within two seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
            // Example: a tap at 10000 ms stores 10000; a tap at 11500 gives 1500 and is ignored,
            // and one at 12100 goes through. The player is disabled before the template is handed
            // to the activity.
            binding.playerView.isEnabled = false
            (activity as MainActivity).selectTemplate(item.video.id)
            EventLogger.logEvent("${LogEvent.TEMPLATE_USE.eventName}_${item.video.id}")
            lastClickTime = SystemClock.elapsedRealtime()
            binding.useNowButton.background.let { (it as AnimatedVectorDrawable).stop() }
            // Points the editor at a folder named after the video's title, inside the view model's
            // base file, before either click callback runs.
            viewModel.setFolder(File(viewModel.file, item.video.title))
            item.onClick.invoke()
            onClick.invoke()
            Analytics.track(AnalyticsEvent.TEMPLATE_CLICK)
        }

        private fun onPlayerClick(exoPlayer: ExoPlayer, view: View) {
            // This checks the state before the toggle, so the controller is hidden when playback
            // is being paused.
            if (exoPlayer.isPlaying) hideController()
            // Flips the player's own play flag, so a tap pauses a playing video and resumes a
            // paused one.
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady())
        }
    }
}
