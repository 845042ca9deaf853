/*
 * A RecyclerView adapter for a home feed that mixes looping video template previews with full-size
 * native ad slots, choosing the view type from each item's class. Each video holder owns at most
 * one ExoPlayer, which is built on bind and released on detach or when a payload asks for it.
 * Outside code drives play and pause by notifying item changes with PlayerAction payloads. Native
 * slots are bare FrameLayouts that NativeManager fills once they are attached. Tapping "use now"
 * stores the template id on MainActivity, points the shared view model at a destination folder,
 * logs events and runs both click callbacks.
 */
package com.norsalor.videomaker.presentation.adapters

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.data.NativeTypes
import com.norsalor.videomaker.admob.domain.NativeManager
import com.norsalor.videomaker.databinding.ItemHomeBinding
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeAdapter(
    fAct: FragmentActivity,
    private val items: List<HomeItem>,
    val viewModel: SharedViewModel,
    val onClick: () -> Unit = {},
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    val activity: FragmentActivity = fAct
    // Injected lazily through Koin, so Koin must be started before the first bind or attach
    // touches it.
    private val nativeManager: NativeManager by inject()

    inner class CustomViewHolder(
        val binding: ItemHomeBinding,
        val onClick: () -> Unit,
        val viewModel: SharedViewModel,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Kept per holder, so the two-second guard applies to each row separately. Starting at 0,
        // the first tap passes unless the device booted less than two seconds ago.
        private var mLastClickTime: Long = 0
        // releasePlayer does not null this field, so it can point at a released player until
        // setPlayer replaces it.
        private var player: ExoPlayer? = null

        fun bind(
            item: HomeItem.Video,
            activity: FragmentActivity,
        ) {
            binding.apply {
                swipeAnimFirst.visibility = View.GONE
                tvTips.visibility = View.GONE

                val btnBackground = useNow.background
                // The cast throws ClassCastException if the button background is not an
                // AnimatedVectorDrawable.
                val ani = btnBackground as AnimatedVectorDrawable
                ani.start()

                useNow.setOnClickListener {
                    // Ignore repeated taps within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return@setOnClickListener
                    }
                    // Works as a smart cast for the next line and throws if the host activity is
                    // not MainActivity.
                    activity as MainActivity
                    activity.setTemplateId(item.model.id)
                    // Appends "_" and the template id to the event name, so template 7 gets the
                    // suffix "_7".
                    FirebaseEvents.TEMPLATE_USE.low()
                        .plus("_${item.model.id}")
                        .let(Logger::logToFirebase)
                    // Only accepted taps update this time, so the window counts from the last
                    // accepted tap. Taps at 1000, 2500 and 3100 ms: the first and third run, and
                    // the second is dropped because 1500 < 2000.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    (useNow.background as AnimatedVectorDrawable).stop()
                    // Each template writes into a subfolder of dataDir named after its title.
                    viewModel.destinationFolder = File(viewModel.dataDir, item.model.title)
                    item.onClick.invoke()

                    // The item's own callback has already run; the adapter-level callback runs
                    // second.
                    onClick()

                    AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_CLICK)
                }
            }

            setPlayer(item)
        }

        // Does nothing while no player has been built. Starting playback also hides the
        // controller.
        fun setPlayerPlay(isPlaying: Boolean) {
            player?.playWhenReady = isPlaying
            if (isPlaying) {
                hideController()
            }
        }

        // Called at the start of setPlayer as well as on detach, so a rebind never leaves an
        // earlier player running.
        fun releasePlayer() {
            player?.playWhenReady = false
            player?.release()
        }

        fun hideController(){
            binding.playerView.hideController()
        }

        @OptIn(UnstableApi::class)
        fun setPlayer(item: HomeItem.Video) {
            releasePlayer()

            val itemModel = item.model
            binding.apply {
                val player = ExoPlayer.Builder(binding.root.context).build().also { exoPlayer ->
                    playerView.player = exoPlayer
                    // With a timeout of 0, PlayerView does not auto-hide the controller, so it is
                    // hidden explicitly.
                    playerView.controllerShowTimeoutMs = 0

                    exoPlayer.volume = 0.9F
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    exoPlayer.seekTo(0, 0)

                    val mediaItem = MediaItem.fromUri(Uri.parse(itemModel.videoLink))
                    exoPlayer.setMediaItem(mediaItem)
                    // prepare only begins loading the media. Playback waits until setPlayerPlay or
                    // a tap sets playWhenReady, which ExoPlayer leaves false by default.
                    exoPlayer.prepare()
                }

                // Captures this local player, not the field. A tap while playing hides the
                // controller and pauses; a tap while paused resumes.
                playerView.setOnClickListener {
                    if(player.isPlaying){
                        hideController()
                    }
                    player.playWhenReady = !player.playWhenReady
                }

                this@CustomViewHolder.player = player
            }

        }
    }

    // Any item that is not Native is treated as a video.
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HomeItem.Native -> ContentType.NATIVE.ordinal
            else -> ContentType.VIDEO.ordinal
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): RecyclerView.ViewHolder {
        if (viewtype == ContentType.NATIVE.ordinal) {
            return NativeVH(createNativeView(viewGroup))
        } else {
            return CustomViewHolder(
                ItemHomeBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                ).apply {
                    root.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }, onClick, viewModel
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Asks NativeManager to load an ad on every bind, including video rows. Native rows get their
    // ad when attached, not here.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        nativeManager.loadAd()

        val item = items[position]
        if (item !is HomeItem.Video) return

        (holder as CustomViewHolder).bind(item, activity)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NativeVH) {
            // Clears earlier observers bound to this activity so repeated attachments do not stack
            // callbacks.
            nativeManager.adContent().removeObservers(activity)
            nativeManager.showNativeWhenLoaded(
                holder.itemView as FrameLayout,
                activity,
                NativeTypes.NATIVE_FULL
            )
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CustomViewHolder) {
            holder.releasePlayer()
        }
    }

    // Only the first PlayerAction in the payloads is applied. Non-video holders and empty payload
    // lists go to super, which performs a full bind. Payloads that hold no PlayerAction do
    // nothing.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is CustomViewHolder && payloads.isNotEmpty()) {
            val payloadState = payloads.filterIsInstance<PlayerAction>()
            if (payloadState.isEmpty()) return
            Log.d("Debug141", "PayloadState: ${payloadState.first()}")
            when (payloadState.first()) {
                PlayerAction.ON_RESUME -> holder.setPlayerPlay(true)
                PlayerAction.ON_PAUSE -> holder.setPlayerPlay(false)
                PlayerAction.SET_PLAYER -> {
                    // The cast assumes a position that received SET_PLAYER holds a video item.
                    val item = items[position] as HomeItem.Video
                    holder.setPlayer(item)
                    holder.setPlayerPlay(true)
                }

                PlayerAction.RELEASE_PLAYER -> holder.releasePlayer()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class NativeVH(view: View) : RecyclerView.ViewHolder(view)

    // Fills the row, with a 64sdp top margin and 4sdp margins on the other three sides.
    private fun createNativeView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
        visibility = View.VISIBLE
        setBackgroundResource(R.drawable.ad_btn)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            val margin = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            setMargins(
                margin,
                parent.context.resources.getDimensionPixelSize(R.dimen._64sdp),
                margin,
                margin
            )
        }
    }
}
