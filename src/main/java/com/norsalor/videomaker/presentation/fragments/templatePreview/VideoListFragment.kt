/*
 * Shows a category's templates as a vertical pager of full pages, scrolled to the tapped one, and
 * drives only the player of the page in view. The page index lives in the view model state.
 * Settling on a page selects it and sets up its player, and the lifecycle callbacks send set,
 * resume, pause and release events to that page as notifyItemChanged payloads. Tapping a template
 * goes to the progress screen to download it, through the paywall for users without premium. View
 * model events then drive the download dialog, and once a destination folder exists the rewarded
 * ad shows before the photo picker opens.
 */
package com.norsalor.videomaker.presentation.fragments.templatePreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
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
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewContract.TemplatePreviewState
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewEvent.TemplatePreviewBack
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewEvent.TemplatePreviewClose
import com.norsalor.videomaker.presentation.fragments.templatePreview.TemplatePreviewEvent.TemplatePreviewUse
import app.ads3.InterstitialAdHost
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.base.Progressive
import app.binding.FragmentVideoBinding
import app.dialog.DownloadingDialogFragment
import app.gallery.PlayerEvent
import app.gallery.TemplateAdapter
import app.navigation.NavigationHelper
import app.storage.PrefsStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.handleBackPressed
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent

/**
 * The templates of a category as a pager of previews, opened on the one tapped. "Use" downloads the
 * template, then the photo picker opens after the rewarded ad.
 */
class VideoListFragment : BaseBindingFragment<FragmentVideoBinding>(), Progressive {
    /**
     * One dialog instance per fragment, shown and dismissed by toggleDownloadDialog.
     */
    private val downloadingDialog = DownloadingDialogFragment()
    /**
     * Loaded in onViewCreated for users without premium, and shown before the photo picker.
     */
    private val rewardedAdManager by inject<InterstitialAdHost>()
    private val viewModel by viewModel<TemplatePreviewViewModel>()
    private val editorState by activityViewModel<EditorStateViewModel>()
    private lateinit var templateAdapter: TemplateAdapter
    /**
     * The subscription flow itself; each use reads its current value.
     */
    private val isPremium get() = sessionManager.getSubscribedFlow()
    /**
     * Cast on every read to the preview state type.
     */
    private val state get() = viewModel.state.value as TemplatePreviewState

    /**
     * The view model's ad state, exposed as StateFlow<Int> to satisfy Progressive.
     */
    @Suppress("UNCHECKED_CAST")
    override val progressFlow get() = viewModel.adState as StateFlow<Int>

    override fun createBinding(inflater: LayoutInflater) = FragmentVideoBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The editor state's position and items seed the view model before the list is built,
        // because setupRecyclerView reads them back from state.
        editorState.getState().value.let {
            viewModel.selectItems(it.position(), it.items(), isPremium.value)
        }
        Analytics.logScreen(AnalyticsEvent.TEMPLATE)
        // The ad is loaded only for users without premium.
        if (!isPremium.value) rewardedAdManager.loadAd()

        handleBackPressed(this) { onBackClicked() }
        binding.ivClose.setOnClickListener { onBackClicked() }
        // The list, and with it templateAdapter, exists before event collection starts, and the
        // event handlers use the adapter.
        setupRecyclerView()
        observeEvents()
    }

    override fun onBackClicked() {
        super.onBackClicked()
        findNavController().popBackStack()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events().collect { event ->
                    when (event) {
                        // The template is unpacked (or was already): the photo picker follows the ad.
                        is TemplatePreviewBack -> {
                            toggleDownloadDialog(false)
                            // Without a destination folder the event only closes the dialog. With
                            // one, the ad shows first and its callback opens the picker.
                            if (state.destination != null) {
                                rewardedAdManager.show(requireActivity()) { navigateToPhoto() }
                            }
                        }
                        is TemplatePreviewUse -> {
                            // Pauses the current page's player while the download runs.
                            templateAdapter.notifyItemChanged(state.index, PlayerEvent.ON_PAUSE)
                            toggleDownloadDialog(true)
                        }
                        is TemplatePreviewClose -> {
                            toggleDownloadDialog(false)
                            // A failed download leaves this screen and shows the reason in a long
                            // toast.
                            findNavController().popBackStack()
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.on_failure_downloading_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    private fun navigateToPhoto() {
        NavigationHelper.navigateSafely(
            findNavController(),
            R.id.action_template_to_photo,
            bundleOf("PATH" to state.destination?.absolutePath)
        )
    }

    /**
     * Hiding dismisses only a dialog that is added, allowing state loss so it still works after
     * state is saved. Showing is skipped when the dialog is already added.
     */
    private fun toggleDownloadDialog(show: Boolean) {
        if (!show) {
            if (downloadingDialog.isAdded) downloadingDialog.dismissAllowingStateLoss()
            return
        }
        if (downloadingDialog.isAdded) return
        // showNow adds the dialog synchronously, so the result listener is registered on an
        // attached fragment.
        downloadingDialog.showNow(childFragmentManager, null)
        downloadingDialog.setFragmentResultListener("DOWNLOADING_DIALOG_RESULT") { _, bundle ->
            if (bundle.getString("DOWNLOADING_DIALOG_RESULT") == "DOWNLOADING_DIALOG_CANCELED") {
                // On cancel the preview resumes, the download stops, the view model resets, and
                // the result is cleared so it is not delivered again.
                templateAdapter.notifyItemChanged(state.index, PlayerEvent.ON_RESUME)
                viewModel.cancelDownload()
                viewModel.reset()
                downloadingDialog.clearFragmentResult("DOWNLOADING_DIALOG_RESULT")
            }
        }
    }

    private fun setupRecyclerView() = binding.recyclerview.apply {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        layoutManager = linearLayoutManager
        // The scroll waits for the first layout, and the swipe hint waits one more pre-draw so the
        // holder at that index exists.
        doOnPreDraw {
            linearLayoutManager.scrollToPosition(state.index)
            doOnPreDraw { showSwipeHint() }
        }
        val snapHelper = PagerSnapHelper()
        // The snap helper turns each template into a full page, and the listener acts only after a
        // scroll has settled.
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return
                // Example: a swipe from page 2 that settles on page 3 calls selectPage(3) and
                // sends SET_PLAYER to page 3. If no view has snapped, nothing happens.
                val position = linearLayoutManager.getPosition(snapView)
                viewModel.selectPage(position)
                templateAdapter.notifyItemChanged(position, PlayerEvent.SET_PLAYER)
            }
        })

        // state.items is read once here, from the list that onViewCreated seeded.
        templateAdapter = TemplateAdapter(requireActivity(), state.items, editorState, isPremium.value) {
            // Premium users go straight to the download screen; others pass the paywall first.
            val downloadArguments = bundleOf("TYPE" to "DOWNLOAD", "VIDEO_ZIP" to it.videoZip, "VIDEO_TITLE" to it.title)
            if (isPremium.value) {
                findNavController().navigate(R.id.progress, downloadArguments)
            } else {
                findNavController().navigate(
                    getPaywallId(),
                    bundleOf(
                        "DESTINATION" to R.id.progress,
                        "DESTINATION_ARGUMENTS" to downloadArguments,
                        "FROM_DESTINATION" to "TEMPLATE_PREVIEW"
                    )
                )
            }
        }
        adapter = templateAdapter
    }

    /** The swipe hint shows on the first preview ever opened, once. */
    private fun showSwipeHint() {
        // If the holder at the current index is absent or is not a VideoViewHolder, there is no
        // pulse and no hint.
        val holder = binding.recyclerview.findViewHolderForAdapterPosition(state.index)
            as? TemplateAdapter.VideoViewHolder ?: return
        holder.pulse(true)
        val prefsStore = PrefsStore(requireContext())
        // The animation and tip show only while SwipeShowCase reads -1; writing 0 keeps this
        // branch from running again.
        if (prefsStore.getInt("SwipeShowCase") == -1) {
            holder.itemView.findViewById<LottieAnimationView>(R.id.swipeAnimFirst).apply {
                visibility = View.VISIBLE
                animate()
            }
            holder.itemView.findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
            prefsStore.putInt("SwipeShowCase", 0)
        }
    }

    /**
     * onStart sets up the current page's player, onResume resumes it, onPause pauses it and onStop
     * releases it. All of them run after onViewCreated, so templateAdapter is already set.
     */
    override fun onResume() {
        super.onResume()
        MyApplication.setCurrentScreen("fs")
        templateAdapter.notifyItemChanged(state.index, PlayerEvent.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        templateAdapter.notifyItemChanged(state.index, PlayerEvent.ON_PAUSE)
    }

    override fun onStart() {
        super.onStart()
        templateAdapter.notifyItemChanged(state.index, PlayerEvent.SET_PLAYER)
    }

    override fun onStop() {
        super.onStop()
        templateAdapter.notifyItemChanged(state.index, PlayerEvent.RELEASE_PLAYER)
    }
}
