/*
 * Shows a paged list of full-size looping template videos mixed with native ad slots, and wires
 * each video page's "use" buttons to the host's callbacks. A video holder builds its own ExoPlayer
 * on every bind. It styles and animates its buttons from the premium flag and the remote-config
 * pulse value. The host can start, pause, resume or rebuild one position's player by notifying
 * with a PlayerAction payload, which avoids a full rebind. Detaching a video view releases its
 * player, and ad slots are empty frames that NativeManager fills when they attach.
 */
package com.norsalor.videomaker.presentation.adapters

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.norsalor.videomaker.MainActivity
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.data.NativeTypes
import com.norsalor.videomaker.admob.domain.NativeManager
import com.norsalor.videomaker.databinding.ItemHomeForkBinding
import com.norsalor.videomaker.logging.FirebaseEvents
import com.norsalor.videomaker.logging.Logger
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.remote_config.RemoteConfigManager
import com.norsalor.videomaker.remote_config.models.OnBoardingPulse
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The item list is fixed at construction; getItemViewType picks the holder type from each item's
 * HomeItem subtype, and getItemCount is its size.
 */
class HomeForkAdapter(
    private val activity: FragmentActivity,
    private val items: List<HomeItem>,
    val viewModel: SharedViewModel,
    private val isUserPremium: Boolean = false,
    private val onUseClick: () -> Unit = {},
    private val onFreeUseClick: (VideoModel) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    // Both managers are resolved lazily through Koin on first use.
    private val nativeManager: NativeManager by inject()
    private val remoteConfigManager: RemoteConfigManager by inject()

    // Holds only the bare FrameLayout from createNativeView; the ad is placed into it in
    // onViewAttachedToWindow.
    inner class NativeVH(view: View): RecyclerView.ViewHolder(view)
    // The pulse value is read from remote config once, in onCreateViewHolder, and stays fixed for
    // this holder's lifetime.
    inner class CustomViewHolder(
        val binding: ItemHomeForkBinding,
        private val onUseClick: () -> Unit,
        private val onFreeUseClick: (VideoModel) -> Unit,
        val viewModel: SharedViewModel,
        private val isUserPremium: Boolean,
        private val pulse: OnBoardingPulse
    ) :
        RecyclerView.ViewHolder(binding.root) {

        // Uptime in milliseconds of the last accepted useNow tap. With a tap accepted at 10000, a
        // tap at 11500 is ignored (1500 < 2000) and one at 12100 goes through; ignored taps do not
        // move this mark.
        private var mLastClickTime = 0L
        // The holder owns this player: setPlayer replaces it and releasePlayer stops it.
        private var player: ExoPlayer? = null
        fun bind(item: HomeItem.Video, activity: FragmentActivity) {
            with(binding){
                // hide tips
                swipeAnimFirst.visibility = View.GONE
                tvTips.visibility = View.GONE
                // PREMIUM PART
                if (isUserPremium) {
                    useNowPremium.visibility = View.VISIBLE
                    useNow.visibility = View.GONE
                    useNowFree.visibility = View.GONE

                    // The premium button's background must be an AnimatedVectorDrawable, or this
                    // cast throws; it animates until the button is tapped.
                    val drawable = useNowPremium.background
                    (drawable as AnimatedVectorDrawable).start()

                }else {
                    // For free users the pulse decides which button pulses: REWARD animates
                    // useNow, PAYWALL animates useNowFree, NOT keeps both static. The background
                    // has to be set before changeAnimationState runs, because that method animates
                    // the current background.
                    when (pulse) {
                        OnBoardingPulse.NOT ->{
                            useNowFree.setBackgroundResource(R.drawable.new_flow_button)
                            useNow.setBackgroundResource(R.drawable.new_flow_outlined_button)
                        }
                        OnBoardingPulse.REWARD ->{
                            useNow.setBackgroundResource(R.drawable.avd_dark_ripple_button_short)
                            useNowFree.setBackgroundResource(R.drawable.new_flow_button)
                            changeAnimationState(true, pulse)
                        }
                        OnBoardingPulse.PAYWALL ->{
                            useNowFree.setBackgroundResource(R.drawable.avd_ripple_button_long)
                            useNow.setBackgroundResource(R.drawable.new_flow_outlined_button)
                            changeAnimationState(true, pulse)
                        }
                    }

                }

                binding.useNow.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                        return@setOnClickListener
                    }
                    // Stops the pulse before leaving, so a page that is shown again does not keep
                    // animating.
                    changeAnimationState(false, pulse)
                    (activity as MainActivity).setTemplateId(item.model.id)
                    Logger.logToFirebase(FirebaseEvents.TEMPLATE_USE.low() + "_" + item.model.id)
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // загрузим строкой название шаблона
                    viewModel.setDestinationFolder(File(viewModel.dataDir, item.model.title))
                    // The item's own callback runs before the adapter-level onUseClick.
                    item.onClick.invoke()
                    onUseClick.invoke()

                    AmplitudeLogger.logEvent(AmplitudeEvents.USE_CLICK)
                }
                binding.useNowFree.setOnClickListener {
                    AmplitudeLogger.logEvent(AmplitudeEvents.FREE_USE_CLICK)
                    changeAnimationState(false, pulse)
                    onFreeUseClick.invoke(item.model)
                }
                binding.useNowPremium.setOnClickListener {
                    onFreeUseClick.invoke(item.model)
                    val drawable = binding.useNowPremium.background
                    (drawable as AnimatedVectorDrawable).stop()
                }

                // Each bind builds a fresh player, so a recycled holder never plays the previous
                // item's video.
                setPlayer(item)
            }
        }

        // Starts or stops the animated background of the button that matches the pulse; NOT
        // touches neither button, so no cast is attempted for it.
        private fun changeAnimationState(start: Boolean, pulse: OnBoardingPulse) {
            when(pulse){
                OnBoardingPulse.PAYWALL ->{
                    if (start){
                        val badge = binding.useNowFree.background
                        (badge as AnimatedVectorDrawable).start()
                    }else {
                        val badge = binding.useNowFree.background
                        (badge as AnimatedVectorDrawable).stop()
                    }
                }
                OnBoardingPulse.REWARD ->{
                    if (start){
                        val badge = binding.useNow.background
                        (badge as AnimatedVectorDrawable).start()
                    }else {
                        val badge = binding.useNow.background
                        (badge as AnimatedVectorDrawable).stop()
                    }
                }
                else -> {}
            }

        }

        // Does nothing while no player exists. When starting playback it also hides the controls
        // so they do not cover the video.
        fun setPlayerPlay(isPlaying: Boolean){
            player?.playWhenReady = isPlaying
            if (isPlaying){
                hideController()
            }
        }
        fun hideController(){
            binding.playerView.hideController()
        }

        // Turns off playWhenReady before release, so playback stops at once.
        fun releasePlayer(){

            player?.playWhenReady = false
            player?.release()
        }


        // Releases any earlier player first, so rebinding or a SET_PLAYER payload never leaves two
        // live players on one holder.
        fun setPlayer(item: HomeItem.Video){
            // если плеер создан,убиваем его
            releasePlayer()

            val data = item.model
            val newPlayer = ExoPlayer.Builder(binding.root.context).build()
            // set to screen
            binding.playerView.player = newPlayer

            newPlayer.volume = 0.9f
            // Loops the single media item, starting from position 0 of window 0.
            newPlayer.repeatMode = Player.REPEAT_MODE_ALL
            newPlayer.seekTo(0, 0)
            val dataSource = MediaItem.fromUri(Uri.parse(data.videoLink))
            newPlayer.setMediaItem(dataSource)
            newPlayer.prepare()


            // A tap flips play/pause, and the controls are hidden when the video was playing.
            binding.playerView.setOnClickListener {
                if (newPlayer.isPlaying){
                    hideController()
                }
                newPlayer.playWhenReady = !newPlayer.playWhenReady
            }


            player = newPlayer
        }
    }
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewtype: Int
    ): RecyclerView.ViewHolder {
        // viewtype is the ordinal returned by getItemViewType, so the two methods have to agree on
        // the ContentType mapping.
        return if (viewtype == ContentType.NATIVE.ordinal){
            NativeVH(createNativeView(viewGroup))
        }else {
            val binding = ItemHomeForkBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            // Video pages fill the RecyclerView in both directions, so each one takes a whole
            // screen.
            binding.root.layoutParams =  RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            CustomViewHolder(
                binding,
                onUseClick,
                onFreeUseClick,
                viewModel,
                isUserPremium,
                remoteConfigManager.onBoardingPulse
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is HomeItem.Native) {
            ContentType.NATIVE.ordinal
        } else {
            ContentType.VIDEO.ordinal
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Runs on every full bind, including video rows, so an ad request is made as the user
        // scrolls.
        nativeManager.loadAd()
        when (val item = items[position]) {
            is HomeItem.Video -> (holder as CustomViewHolder).bind(item, activity)
            is HomeItem.Native -> {} // for native we stub view
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NativeVH) {
            val nm = nativeManager
            // Clears observers the activity already holds on adContent before this frame asks to
            // show the ad.
            nm.adContent().removeObservers(activity as LifecycleOwner)
            nm.showNativeWhenLoaded(
                holder.itemView as FrameLayout,
                activity as LifecycleOwner,
                NativeTypes.NATIVE_FULL
            )
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A detached video loses its player, so it needs a full rebind or a SET_PLAYER payload
        // before it plays again.
        if (holder is CustomViewHolder){
            holder.releasePlayer()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Ad holders and binds without payloads fall back to the full onBindViewHolder.
        if (holder !is CustomViewHolder || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first PlayerAction is acted on: payloads [ON_PAUSE, ON_RESUME] pause and ignore
        // the resume, and payloads that hold no PlayerAction do nothing.
        val payloadList = payloads.filterIsInstance<PlayerAction>()
        if (payloadList.isEmpty()) return
        val event = payloadList.first()
        when(event){
            PlayerAction.SET_PLAYER -> {
                // Builds a new player for the current item and starts it right away, unlike a full
                // bind, which only prepares it.
                holder.setPlayer(items[position] as HomeItem.Video); holder.setPlayerPlay(true)
            }
            PlayerAction.RELEASE_PLAYER -> holder.releasePlayer()
            PlayerAction.ON_RESUME -> holder.setPlayerPlay(true)
            PlayerAction.ON_PAUSE -> holder.setPlayerPlay(false)
        }
    }

    private fun createNativeView(parent: ViewGroup): View {
        return FrameLayout(parent.context).apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.ad_btn)
            // full size with a larger top margin
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                val x = parent.context.resources
                    .getDimensionPixelSize(R.dimen._4sdp)
                val y = parent.context.resources
                    .getDimensionPixelSize(R.dimen._64sdp)
                setMargins(x,y,x,x)
            }
        }
    }
}
