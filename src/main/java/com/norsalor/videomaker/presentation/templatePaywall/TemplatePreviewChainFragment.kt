/*
 * Shows a vertically paging, snapping list of template previews seeded from the activity-wide
 * shared view model's position and elements, and drives playback for whichever page is in view.
 * The current page lives in TemplateChainViewModel's view state; scroll settling and lifecycle
 * callbacks become PlayerAction payloads sent to HomeForkAdapter, so the centred item holds a
 * player while its neighbours release theirs. Download effects from the view model pause playback
 * and open a DownloadingDialog, and once a destination file exists the fragment moves to the photo
 * screen with that file's path. Tapping an item opens the progress screen directly for premium
 * users, or a paywall that carries the progress screen as its onward destination.
 */
package com.norsalor.videomaker.presentation.templatePaywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.norsalor.videomaker.admob.domain.NativeManager
import com.norsalor.videomaker.admob.domain.RewardedManager
import com.norsalor.videomaker.databinding.FragmentTemplatePreviewChainBinding
import com.norsalor.videomaker.presentation.adapters.HomeForkAdapter
import com.norsalor.videomaker.presentation.adapters.PlayerAction
import com.norsalor.videomaker.presentation.base.BindingFragment
import com.norsalor.videomaker.presentation.base.Progressive
import com.norsalor.videomaker.presentation.base.SharedViewModel
import com.norsalor.videomaker.presentation.dialogs.DownloadingDialog
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger
import com.norsalor.videomaker.utils.SaveLoadData
import com.norsalor.videomaker.utils.ui.NavControllerExt
import com.norsalor.videomaker.utils.ui.addBackPress
import com.google.android.gms.ads.AdView

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import kotlin.properties.Delegates

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplatePreviewChainFragment : BindingFragment<FragmentTemplatePreviewChainBinding>(),
    Progressive {

    override fun inflate(inflater: LayoutInflater): FragmentTemplatePreviewChainBinding {
        return FragmentTemplatePreviewChainBinding.inflate(inflater)
    }

    private val nativeManager: NativeManager by inject()
    private val rewardedManager: RewardedManager by inject()
    internal val viewModel: TemplateChainViewModel by viewModel()
    /**
     * Forwards the view model's progress flow so anything consuming Progressive observes it
     * without knowing about the view model.
     */
    override val progress: StateFlow<Int>
        get() = viewModel.progress
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Reading this before setRecycler assigns it throws IllegalStateException, so setRecycler must
     * run before the notify block in onViewCreated and before any lifecycle callback that reaches
     * the adapter.
     */
    internal var homeAdapter: HomeForkAdapter by Delegates.notNull()
    private var banner: AdView? = null
    /**
     * One dialog instance per fragment, reused; the isAdded checks in setDialogShow stop it from
     * being shown twice or dismissed when absent.
     */
    private val dialog = DownloadingDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewState = sharedViewModel.viewState.value
        // init must come before setRecycler, because the adapter's items and the initial scroll
        // target are read from the view state it fills.
        viewModel.init(viewState.currentPosition, viewState.elements, isUserPremium().value)
        AmplitudeLogger.logEvent(AmplitudeEvents.TEMPLATE)
        // Ads are preloaded only for non-premium users, with premium status read once at this
        // point.
        if (!isUserPremium().value) {
            nativeManager.loadAd()
            rewardedManager.loadAd()
        }
        addBackPress { back() }
        binding.ivClose.setOnClickListener { back() }


        setRecycler()
        collectEffects()
        // For currentPage 3 this releases 2, sets 3 and releases 4; on page 0 the previous index
        // is skipped, and on the last page the next index is skipped.
        with(viewModel.viewState.value.currentPage) {
            (this - 1).takeIf { it >= 0 }
                ?.let { homeAdapter.notifyItemChanged(it, PlayerAction.RELEASE_PLAYER) }
            homeAdapter.notifyItemChanged(this, PlayerAction.SET_PLAYER)
            (this + 1).takeIf { it < homeAdapter.itemCount }
                ?.let { homeAdapter.notifyItemChanged(it, PlayerAction.RELEASE_PLAYER) }
        }
    }

    private fun collectEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, so the dialog and
            // navigation calls never happen on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    when (it) {
                        is TemplateChainContract.Effect.DestinationExists -> {
                            setDialogShow(false)
                            // The dialog is hidden first; navigation then happens only if the
                            // state still holds a destination, which clearDestination removes
                            // after a cancel.
                            if (viewModel.viewState.value.destination != null) navigateNext()
                        }

                        is TemplateChainContract.Effect.Download -> {
                            playerPause()
                            setDialogShow(true)
                        }
                    }
                }
            }
        }
    }


    /**
     * Hiding is a no-op when the dialog is absent. Showing pauses the current page before the
     * dialog covers it.
     */
    internal fun setDialogShow(isShow: Boolean) {
        if (!isShow) {
            if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            return
        }

        if (dialog.isAdded) return
        homeAdapter.notifyItemChanged(viewModel.viewState.value.currentPage, PlayerAction.ON_PAUSE)
        // showNow attaches the dialog synchronously, which its fragment-result listener below
        // needs, since that listener registers on the dialog's parent fragment manager.
        dialog.showNow(childFragmentManager, null)
        // On cancel, the handler resumes the player, cancels the download and clears the
        // destination so a late DestinationExists cannot navigate. It then clears the stored
        // result so it is not delivered again, and finally triggers the activity's back dispatch.
        dialog.setFragmentResultListener("DOWNLOADING_DIALOG_RESULT") { _, result ->
            if (result.get("DOWNLOADING_DIALOG_RESULT") == "DOWNLOADING_DIALOG_CANCELED") {
                homeAdapter.notifyItemChanged(
                    viewModel.viewState.value.currentPage, PlayerAction.ON_RESUME
                )
                viewModel.cancelDownload()
                viewModel.clearDestination()
                dialog.clearFragmentResult("DOWNLOADING_DIALOG_RESULT")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = layoutManager
        // The nested pre-draw waits one more frame after scrolling, so the holder at currentPage
        // exists before findViewHolderForAdapterPosition is called.
        binding.recyclerview.doOnPreDraw {
            layoutManager.scrollToPosition(viewModel.viewState.value.currentPage)
            binding.recyclerview.doOnPreDraw {
                (binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage) as? HomeForkAdapter.CustomViewHolder)?.apply {
                    setPlayerPlay(true)
                    val data = SaveLoadData(binding.root.context)
                    val i = data.loadInt("SwipeShowCase")
                    // Show the swipe hint only until it has been seen once
                    if (i == -1) {
                        itemView.findViewById<LottieAnimationView>(R.id.swipeAnimFirst)
                            .apply {
                                isVisible = true
                                animate()
                            }
                        itemView.findViewById<TextView>(R.id.tv_tips).isVisible = true
                        // Storing i + 1 turns -1 into 0, so the hint and tip text appear on this
                        // page only while the stored value is still -1.
                        data.saveInt("SwipeShowCase", i + 1)
                    }
                }
            }
        }

        // Makes each fling settle with exactly one item snapped into place.
        val helper = PagerSnapHelper()

        helper.attachToRecyclerView(binding.recyclerview)
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only once scrolling settles, not on every intermediate state.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val snapView = helper.findSnapView(layoutManager) ?: return
                val position = layoutManager.getPosition(snapView)
                // The holder lookup below reads currentPage from the view state after onScrolled,
                // while the SET_PLAYER payload uses the snapped position directly. The title shows
                // for CustomViewHolder and hides for NativeVH; any other holder leaves it as it
                // was.
                viewModel.onScrolled(position)
                (binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage) as? HomeForkAdapter.CustomViewHolder)?.let {
                    homeAdapter.onBindViewHolder(it, position, mutableListOf(PlayerAction.SET_PLAYER))
                    binding.templatePreviewTitle.isVisible = true
                } ?: (binding.recyclerview.findViewHolderForAdapterPosition(
                    viewModel.viewState.value.currentPage
                ) as? HomeForkAdapter.NativeVH)?.let {
                    binding.templatePreviewTitle.isVisible = false
                }
            }
        })

        // Premium status is checked at click time here, but passed to the adapter only once, at
        // construction.
        homeAdapter = HomeForkAdapter(requireActivity(),
            viewModel.viewState.value.items,
            sharedViewModel,
            isUserPremium().value,
            onUseClick = { rewardedManager.showAd(requireActivity()) },
            onItemClick = { video ->
                if (isUserPremium().value) findNavController().navigate(
                    R.id.progress,
                    bundleOf(
                        "TYPE" to "DOWNLOAD",
                        "VIDEO_ZIP" to video.videoZip,
                        "VIDEO_TITLE" to video.title
                    ))
                else findNavController().navigate(
                    chosePaywall(), bundleOf(
                        "DESTINATION" to R.id.progress,
                        "DESTINATION_ARGUMENTS" to bundleOf(
                            "TYPE" to "DOWNLOAD",
                            "VIDEO_ZIP" to video.videoZip,
                            "VIDEO_TITLE" to video.title
                        ),
                        "FROM_DESTINATION" to "TEMPLATE_PREVIEW"
                    )
                )
            })
        binding.recyclerview.adapter = homeAdapter
    }

    internal fun navigateNext() {
        val bundle = Bundle().apply {
            // The path is null if the destination was cleared in the meantime.
            putString("PATH", viewModel.viewState.value.destination?.absolutePath)
        }
        with(NavControllerExt) {
            findNavController().navigateSafe(R.id.action_template_to_photo, bundle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current page so playback stops when the fragment leaves the foreground.
        playerPause()
        banner?.pause()
    }

    /**
     * Binds the pause payload directly instead of going through notifyItemChanged. A NativeVH item
     * is hidden, and onResume shows it again.
     */
    internal fun playerPause() = binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage)?.let {
        if (it is HomeForkAdapter.NativeVH) it.itemView.isVisible = false
        homeAdapter.onBindViewHolder(it, viewModel.viewState.value.currentPage, mutableListOf(PlayerAction.ON_PAUSE))
    }

    override fun onResume() {
        super.onResume()
        // Mirrors playerPause: shows a hidden NativeVH item and sends ON_RESUME through the
        // adapter's change notification.
        binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage)?.let {
            if (it is HomeForkAdapter.NativeVH) it.itemView.isVisible = true
            homeAdapter.notifyItemChanged(viewModel.viewState.value.currentPage,
                    PlayerAction.ON_RESUME)
        }
        MyApplication.setCurrentView("fs")
        if (!isUserPremium().value) banner?.resume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the player is created when the fragment becomes visible and released
        // when it stops, so a stopped screen holds no player.
        binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage)?.let {
            homeAdapter.onBindViewHolder(it,
                viewModel.viewState.value.currentPage,
                mutableListOf(PlayerAction.SET_PLAYER))
        }
    }

    override fun onStop() {
        super.onStop()
        binding.recyclerview.findViewHolderForAdapterPosition(viewModel.viewState.value.currentPage)?.let {
            homeAdapter.onBindViewHolder(it,
                viewModel.viewState.value.currentPage,
                mutableListOf(PlayerAction.RELEASE_PLAYER))
        }
    }

    override fun back() {
        super.back()
        // Pops back to the main screen, keeping the main screen on the stack because inclusive is
        // false.
        findNavController().popBackStack(getMainScreenId(), false)
    }
}
