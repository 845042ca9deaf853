/*
 * A list adapter of video templates where each row owns its own ExoPlayer, which loops the
 * template's video. A full bind sets up the title, the animated use button and a new player. A
 * partial bind with PlayerEvent payloads only resumes, pauses, rebuilds or releases that player. A
 * player is released when its row detaches from the window and before a replacement is built. An
 * accepted tap on the use button pauses playback, selects the template, points the view model's
 * folder at a subfolder named by the template title, runs the item action and then the adapter's
 * onClick.
 */
package app.ui.adapter

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.EditorStateViewModel
import app.binding.HomeItemBinding
import app.gallery.PlayerEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import com.norsalor.videomaker.logging.Logger as Analytics
import com.norsalor.videomaker.logging.FirebaseEvents as AnalyticsEvent
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import org.koin.core.component.KoinComponent as ScopeOwner
import com.norsalor.videomaker.presentation.adapters.data.HomeItem

/**
 * The same onClick callback and view model are handed to every view holder this adapter creates.
 */
class TemplateAdapter(
    private val activity: FragmentActivity,
    private val viewModel: EditorStateViewModel,
    private val onClick: () -> Unit
) : ListAdapter<HomeItem.Video, TemplateAdapter.TemplateViewHolder>(TemplateAdapter.TemplateDiffCallback()),
    ScopeOwner {

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: TemplateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindPayloads(holder, position, payloads)
    }

    fun bindItem(holder: TemplateViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, activity)
    }

    fun bindPayloads(
        holder: TemplateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Partial rebinds carry player lifecycle events
        if (payloads.isNotEmpty()) {
            // Only PlayerEvent payloads count and only the first one is used. For example,
            // payloads [ON_PAUSE, ON_RESUME] only pause. Non-empty payloads that hold no
            // PlayerEvent change nothing and trigger no full rebind.
            val matchingPayloads = payloads.filterIsInstance<PlayerEvent>()
            if (matchingPayloads.isNotEmpty()) {
                when (matchingPayloads.first()) {
                    PlayerEvent.ON_RESUME -> holder.updatePlayback(true)
                    PlayerEvent.ON_PAUSE -> holder.updatePlayback(false)
                    // preparePlayer releases the old player before building a new one, and
                    // playback starts right away.
                    PlayerEvent.SET_PLAYER -> {
                        val item = getItem(position)
                        holder.preparePlayer(item)
                        holder.updatePlayback(true)
                    }

                    PlayerEvent.RELEASE_PLAYER -> holder.releasePlayer()
                }
            }
        } else {
            // With no payloads, RecyclerView's default forwards to the two-argument
            // onBindViewHolder, which does a full bindItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = HomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // MATCH_PARENT in both directions makes each item fill the whole RecyclerView.
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return TemplateViewHolder(binding, onClick, viewModel)
    }

    inner class TemplateViewHolder(
        val binding: HomeItemBinding,
        private val onClick: () -> Unit,
        private val viewModel: EditorStateViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first preparePlayer call, then replaced on every prepare.
         */
        private var player: ExoPlayer? = null
        /**
         * Time of the last accepted tap in elapsedRealtime milliseconds.
         */
        private var lastClickTime: Long = 0

        fun bind(item: HomeItem.Video, activity: FragmentActivity) {
            // The title is shown only while the navigation controller's current destination is
            // swipeMain.
            if ((activity as MainActivity).navController.currentDestination?.id == R.id.swipeMain) {
                binding.previewTitleText.visibility = View.VISIBLE
            } else {
                binding.previewTitleText.visibility = View.GONE
            }

            binding.swipeAnim.visibility = View.GONE
            binding.tipsText.visibility = View.GONE

            binding.useNowButton.visibility = View.GONE
            binding.useNowLongButton.visibility = View.VISIBLE
            // The cast requires the button background to be an AnimatedVectorDrawable. Its
            // animation restarts on every full bind.
            val btnBackground = binding.useNowLongButton.background
            (btnBackground as AnimatedVectorDrawable).start()

            binding.useNowLongButton.setOnClickListener {
                // Ignore taps within two seconds of the last accepted one
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return@setOnClickListener
                }

                updatePlayback(false)
                (activity as MainActivity).selectTemplate(item.model.id)

                Analytics.EventLogEntry.log(AnalyticsEvent.TEMPLATE_USE.value + "_" + item.model.id)
                // The time is recorded after the template is selected. A tap accepted at 10000 ms
                // blocks one at 11500 ms, and one at 12000 ms is accepted because 2000 is not less
                // than 2000.
                lastClickTime = SystemClock.elapsedRealtime()
                val background = binding.useNowLongButton.background
                (background as AnimatedVectorDrawable).stop()

                // The new folder is a child of viewModel.file named by the template title.
                viewModel.setFolder(File(viewModel.file, item.model.title))
                item.action()

                this.onClick()
                AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE_CLICK)
            }

            // Every full bind ends by building a fresh player for the item.
            preparePlayer(item)
        }

        /**
         * Only hides the playback controls and leaves the player's state unchanged.
         */
        fun pausePlayer() {
            binding.playerView.hideController()
        }

        fun releasePlayer() {
            // Both calls do nothing while no player has been built yet.
            player?.setPlayWhenReady(false)
            player?.release()
        }

        fun preparePlayer(item: HomeItem.Video) {
            // The previous player is released first so that a rebind never leaves two players tied
            // to one row.
            releasePlayer()
            val model = item.model
            val player = ExoPlayer.Builder(binding.root.context).build().apply {
                setVolume(0.9F)
                // REPEAT_MODE_ALL makes the single media item loop without end.
                repeatMode = Player.REPEAT_MODE_ALL
                seekTo(0, 0)
                val mediaItem = MediaItem.fromUri(Uri.parse(model.videoLink))
                setMediaItem(mediaItem)
                prepare()
            }
            binding.playerView.player = player
            // A timeout of zero keeps the controller on screen until it is hidden explicitly.
            binding.playerView.setControllerShowTimeoutMs(0)
            binding.playerView.setOnClickListener {
                togglePlayback(player, this, it)
            }
            this.player = player
        }

        /**
         * true asks the player to play and hides the controls. false only clears playWhenReady.
         */
        fun updatePlayback(flag: Boolean) {
            player?.playWhenReady = flag
            if (flag) {
                pausePlayer()
            }
        }

        private fun togglePlayback(player: ExoPlayer, holder: TemplateViewHolder, view: View) {
            // If the video is playing, the controls are hidden before playWhenReady is flipped, so
            // a tap toggles between playing and paused.
            if (player.isPlaying) {
                holder.pausePlayer()
            }
            player.playWhenReady = !player.playWhenReady
        }
    }

    override fun onViewDetachedFromWindow(holder: TemplateViewHolder) {
        detachHolder(holder)
    }

    /**
     * The player is released after the default detach handling. A later full bind or SET_PLAYER
     * payload builds a new one.
     */
    fun detachHolder(holder: TemplateViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.releasePlayer()
    }

    /**
     * Both checks compare only model equality, so two items with equal models count as the same
     * item with unchanged contents.
     */
    class TemplateDiffCallback : DiffUtil.ItemCallback<HomeItem.Video>() {
        override fun areItemsTheSame(oldItem: HomeItem.Video, newItem: HomeItem.Video): Boolean {
            return oldItem.model == newItem.model
        }

        override fun areContentsTheSame(
            oldItem: HomeItem.Video,
            newItem: HomeItem.Video
        ): Boolean {
            return oldItem.model == newItem.model
        }
    }
}
