/*
 * Shows video templates as full-size list items, each with its own looping ExoPlayer, and turns a
 * tap on the use button into a template choice. A full bind builds a fresh player for the item and
 * starts the button animation. Detaching a view releases its player. Partial binds with
 * PlayerAction payloads resume, pause, rebuild or release the player without rebinding the rest of
 * the view. The chosen template's id goes to MainActivity and its output folder to the shared view
 * model before both click callbacks run.
 */
package com.norsalor.videomaker.presentation.mainScreens.adapters

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.databinding.ItemHomeBinding
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.presentation.adapters.PlayerAction
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import org.koin.core.component.KoinComponent
import java.io.File

class MainVideoAdapter(
    private val activity: FragmentActivity,
    val viewModel: SharedViewModel,
    val onClick: () -> Unit = {},
) : ListAdapter<HomeItem.Video, MainVideoAdapter.CustomViewHolder>(Diff()), KoinComponent {
    // Both callbacks compare only model, so an item whose model is unchanged is never rebound, and
    // any change to model counts as a different item, which is removed and inserted rather than
    // updated.
    class Diff : DiffUtil.ItemCallback<HomeItem.Video>() {
        override fun areItemsTheSame(oldItem: HomeItem.Video, newItem: HomeItem.Video) =
            oldItem.model == newItem.model

        override fun areContentsTheSame(oldItem: HomeItem.Video, newItem: HomeItem.Video) =
            oldItem.model == newItem.model
    }

    // Each holder keeps at most one live player in player, because setPlayer releases the previous
    // one before building the next.
    inner class CustomViewHolder : RecyclerView.ViewHolder{
        val binding: ItemHomeBinding
        private var mLastClickTime: Long = 0
        private var player: ExoPlayer? = null
        val onClick: () -> Unit
        val viewModel: SharedViewModel

        constructor(
            binding: ItemHomeBinding,
            onClick: () -> Unit,
            viewModel: SharedViewModel,
        ) : super(binding.root) {
            this.binding = binding
            this.onClick = onClick
            this.viewModel = viewModel
        }

        /**
         * The activity must be a MainActivity, since it is cast to reach navController here and to
         * set templateId on tap.
         */
        fun bind(item: HomeItem.Video, activity: FragmentActivity) {
            val navController = (activity as MainActivity).navController

            // The preview title shows only while the current navigation destination is swipeMain.
            if (navController.currentDestination?.id == R.id.swipeMain) {
                binding.templatePreviewTitle.visibility = View.VISIBLE
            } else {
                binding.templatePreviewTitle.visibility = View.GONE
            }

            binding.swipeAnim.visibility = View.GONE
            binding.tvTips.visibility = View.GONE
            binding.useNow.visibility = View.GONE
            binding.useNowLong.visibility = View.VISIBLE
            (binding.useNowLong.background as AnimatedVectorDrawable).start()

            binding.useNowLong.setOnClickListener {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return@setOnClickListener

                // Pauses this item's video before the callbacks below move away from the list.
                setPlayerPlay(false)

                (activity as MainActivity).templateId = item.model.id
                Logger.logToFirebase(FirebaseEvents.TEMPLATE_USE.low() + "_" + item.model.id)
                // The time is stored only for accepted taps. After an accepted tap at 10000 ms, a
                // tap at 11500 is ignored (1500 < 2000) and a tap at 12100 is accepted.
                mLastClickTime = SystemClock.elapsedRealtime()

                (binding.useNowLong.background as AnimatedVectorDrawable).stop()

                // Output goes to a folder under dataDir named after the template title.
                viewModel.destinationFolder = File(viewModel.dataDir, item.model.title)
                item.onClick()
                // Runs the item's own callback first, then the adapter-wide one from the
                // constructor, which does nothing by default.
                this.onClick()

                AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_CLICK)
            }

            // Every full bind builds a new player, even when the holder is bound again to the same
            // item.
            setPlayer(item)
        }

        fun setPlayerPlay(isPlaying: Boolean) {
            player?.playWhenReady = isPlaying
            if (isPlaying) hideController()
        }

        fun releasePlayer() {
            player?.playWhenReady = false
            player?.release()
        }

        fun hideController() {
            binding.playerView.hideController()
        }

        fun setPlayer(item: HomeItem.Video) {
            releasePlayer()

            val model = item.model

            // Runs on each call, so the cost of building a player is paid on every bind and on
            // every SET_PLAYER payload.
            val exoPlayer = ExoPlayer.Builder(binding.root.context).build()
            binding.playerView.player = exoPlayer
            // A timeout of 0 keeps the controls from hiding on their own, so hideController is
            // called explicitly when playback starts.
            binding.playerView.controllerShowTimeoutMs = 0
            exoPlayer.volume = 0.9f
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.seekTo(0, 0L)

            val mediaItem = MediaItem.fromUri(Uri.parse(model.videoLink))

            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()

            // A tap toggles playWhenReady and hides the controls only if the video was playing
            // before the tap.
            binding.playerView.setOnClickListener {
                if (exoPlayer.isPlaying) hideController()
                exoPlayer.playWhenReady = !exoPlayer.playWhenReady
            }

            player = exoPlayer
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemHomeBinding.inflate(inflater, viewGroup, false)
        // Both dimensions are MATCH_PARENT, so each item fills the whole RecyclerView and one
        // video shows at a time.
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CustomViewHolder(binding, onClick, viewModel)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, activity)
    }

    // Frees the player when the item leaves the screen. Playback resumes only after a full bind or
    // a SET_PLAYER payload builds a new one.
    override fun onViewDetachedFromWindow(holder: CustomViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.releasePlayer()
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to the full bind. Otherwise only the first
        // PlayerAction is acted on, and payloads with no PlayerAction change nothing.
        if (payloads.isNotEmpty()) {
            val list = payloads.filterIsInstance(PlayerAction::class.java)
            if (list.isEmpty()) return
            when (list.first()) {
                PlayerAction.ON_RESUME -> {
                    holder.setPlayerPlay(true)
                }
                PlayerAction.ON_PAUSE -> {
                    holder.setPlayerPlay(false)
                }
                // Rebuilds the player from the current item at this position and starts it right
                // away.
                PlayerAction.SET_PLAYER -> {
                    val item = getItem(position)
                    holder.setPlayer(item)
                    holder.setPlayerPlay(true)
                }
                PlayerAction.RELEASE_PLAYER -> {
                    holder.releasePlayer()
                }
                else -> {}
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }
}
