/*
 * A full-screen vertical pager of template previews, where the snapped row drives player events on
 * the adapter and a download request brings up a blocking dialog. onViewCreated copies the
 * position and items from the activity-scoped editor state into templateViewModel, then builds the
 * RecyclerView and starts collecting download events. The current position held in
 * templateViewModel's state is the one index that every lifecycle callback, scroll handler and
 * dialog step uses to find the row to pause, resume, bind or release. A Back event hides the
 * dialog and, when a file exists, shows an ad before opening the photo screen; a Close event pops
 * the screen and shows an error toast.
 */
package com.norsalor.videomaker.presentation.fragments.templateChain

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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.norsalor.videomaker.MyApplication
import com.norsalor.videomaker.R
import com.google.android.gms.ads.AdView
import app.ads3.InterstitialAdHost
import app.ads3.NativeAdHost
import app.base.AdStateProvider
import app.base.BaseBindingFragment
import app.base.Progressive
import app.base.EditorStateViewModel
import app.binding.FragmentTemplatePreviewBinding
import app.dialog.DownloadingDialogFragment
import app.gallery.PlayerEvent
import app.gallery.TemplateAdapter
import app.storage.PrefsStore
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import app.navigation.NavigationHelper
import navigation.handleBackPressed
import com.norsalor.videomaker.trackers.amplitude.AmplitudeLogger as Analytics
import com.norsalor.videomaker.trackers.amplitude.AmplitudeEvents as AnalyticsEvent
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class TemplatePreviewChainFragment : BaseBindingFragment<FragmentTemplatePreviewBinding>(),
    AdStateProvider, Progressive {
    private var adView: AdView? = null
    /**
     * The lazy lookup reuses a dialog that the child fragment manager already holds under the
     * "DOWNLOADING_DIALOG" tag, for example one restored after recreation, so later dismiss calls
     * reach that instance and do not act on a second, unattached one.
     */
    private val downloadingDialog by lazy {
        (childFragmentManager.findFragmentByTag("DOWNLOADING_DIALOG") as? DownloadingDialogFragment)
            ?: DownloadingDialogFragment()
    }
    private val interstitialAdManager by inject<NativeAdHost>()
    /**
     * The show callback of this host is what opens the photo screen once a downloaded file exists.
     */
    private val rewardedAdManager by inject<InterstitialAdHost>()
    private val templateViewModel by viewModel<TemplateDownloadViewModel>()
    private val playerViewModel by activityViewModel<EditorStateViewModel>()
    /**
     * Delegates.notNull throws if this is read before setupRecyclerView assigns it, so any use
     * must come after that call in onViewCreated.
     */
    private var homeAdapter: TemplateAdapter by Delegates.notNull()
    /**
     * Each access calls sessionManager.getSubscribedFlow() again, and callers read .value at that
     * moment, so the adapter receives a Boolean snapshot taken when it is built.
     */
    private val isPremium get() = sessionManager.getSubscribedFlow()
    private val premiumDestinationId get() = getPaywallId()

    /** ## Download Events ## */
    private fun observeDownloadEvents() {
        // Collection is tied to the view's lifecycle and restarts each time the view reaches
        // STARTED, so events are handled only while the screen is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                templateViewModel.events().collect { event ->
                    when (event) {
                        // With no downloaded file in the state, only the dialog is closed and the
                        // user stays on this screen; with a file, navigation waits for the ad's
                        // callback.
                        TemplateChainEvent.Back -> {
                            toggleDownloadDialog(false)
                            if (templateViewModel.getState().value.file() != null) {
                                rewardedAdManager.show(requireActivity()) { navigateToPhoto() }
                            }
                        }

                        TemplateChainEvent.Next -> {
                            // The row is paused before the dialog appears, so the preview does not
                            // keep playing behind it.
                            pauseCurrentPlayer()
                            toggleDownloadDialog(true)
                        }

                        // Close is the failure path: the dialog is dismissed first, then this
                        // screen is popped, and the toast is shown afterwards.
                        TemplateChainEvent.Close -> {
                            downloadingDialog.dismiss()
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

    /**
     * PATH carries the downloaded file's absolute path as it stands when the ad callback runs; if
     * the state holds no file at that moment, PATH is null.
     */
    private fun navigateToPhoto() {
        NavigationHelper.navigateSafely(
            findNavController(),
            R.id.action_template_to_photo,
            bundleOf("PATH" to templateViewModel.getState().value.file()?.absolutePath)
        )
    }

    /**
     * The payload is passed through a direct onBindViewHolder call rather than notifyItemChanged,
     * so the pause reaches the bound holder at once. When the row is not laid out, the lookup
     * returns null and nothing happens. A native ad row is hidden here, and onResume makes it
     * visible again.
     */
    private fun pauseCurrentPlayer() {
        binding.recyclerview.findViewHolderForAdapterPosition(
            templateViewModel.getState().value.currentPosition()
        )?.apply {
            when (this) {
                is TemplateAdapter.NativeAdViewHolder -> itemView.visibility = View.GONE
            }
            homeAdapter.onBindViewHolder(
                this,
                templateViewModel.getState().value.currentPosition(),
                mutableListOf(PlayerEvent.ON_PAUSE)
            )
        }
    }

    private fun toggleDownloadDialog(
        show: Boolean
    ) {
        // dismissAllowingStateLoss lets the dialog close even when events arrive after the
        // fragment's state is saved.
        if (!show) {
            if (downloadingDialog.isAdded) {
                downloadingDialog.dismissAllowingStateLoss()
            }
        } else {
            // An early return keeps a repeated Next from showing the dialog twice or registering a
            // second result listener.
            if (downloadingDialog.isAdded) return
            homeAdapter.notifyItemChanged(
                templateViewModel.getState().value.currentPosition(),
                PlayerEvent.ON_PAUSE
            )
            downloadingDialog.showNow(childFragmentManager, "DOWNLOADING_DIALOG")
            // The listener goes on the dialog's parent fragment manager, which is this fragment's
            // childFragmentManager, so it is registered only after showNow has attached the
            // dialog. Only the "DOWNLOADING_DIALOG_CANCELED" value is handled; any other result is
            // ignored.
            downloadingDialog.setFragmentResultListener("DOWNLOADING_DIALOG_RESULT") { _, bundle ->
                when (bundle.get("DOWNLOADING_DIALOG_RESULT")) {
                    "DOWNLOADING_DIALOG_CANCELED" -> {
                        // On cancel, the preview resumes, the download and state are cleared, and
                        // the stored result is cleared so it is not delivered again. Only then is
                        // a system back dispatched.
                        homeAdapter.notifyItemChanged(
                            templateViewModel.getState().value.currentPosition(),
                            PlayerEvent.ON_RESUME
                        )
                        templateViewModel.cancelDownload()
                        templateViewModel.clearState()
                        downloadingDialog.clearFragmentResult("DOWNLOADING_DIALOG_RESULT")
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() = binding.recyclerview.apply {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        layoutManager = linearLayoutManager
        // The first pre-draw scrolls to the stored position. The nested doOnPreDraw waits for the
        // following pass, so the scrolled-to holder exists when it is looked up.
        doOnPreDraw {
            linearLayoutManager.scrollToPosition(templateViewModel.getState().value.currentPosition())
            doOnPreDraw {
                (findViewHolderForAdapterPosition(
                    templateViewModel.getState().value.currentPosition()
                ) as? TemplateAdapter.VideoViewHolder)?.apply {
                    pulse(true)

                    val prefsStore = PrefsStore(binding.root.context)
                    val currentVal =
                        prefsStore.getInt("SwipeShowCase")

                    // The swipe hint is shown only until it has been seen once
                    if (currentVal == -1) {
                        itemView.findViewById<LottieAnimationView>(R.id.swipeAnimFirst)
                            .apply {
                                visibility = View.VISIBLE
                                animate()
                            }

                        itemView.findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                        // Storing currentVal + 1 turns -1 into 0, so the -1 check fails on every
                        // later visit.
                        prefsStore.putInt(
                            "SwipeShowCase",
                            currentVal + 1
                        )
                    }
                }

            }
        }
        // PagerSnapHelper makes each fling settle on a single item, so one template fills the
        // screen at a time.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)

        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Selection is committed only when scrolling stops. The snapped position goes to
                // selectItem, then the holder at the state's current position is read. Video rows
                // get SET_PLAYER and show the title, ad rows hide it, and any other holder type
                // leaves the title as it was.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(linearLayoutManager)

                    snapView?.apply {
                        val snapPosition = linearLayoutManager.getPosition(snapView)
                        templateViewModel.selectItem(snapPosition)

                        when (val viewHolder = findViewHolderForAdapterPosition(
                            templateViewModel.getState().value.currentPosition()
                        )) {
                            is TemplateAdapter.VideoViewHolder -> {
                                homeAdapter.onBindViewHolder(
                                    viewHolder,
                                    snapPosition,
                                    mutableListOf(PlayerEvent.SET_PLAYER)
                                )
                                binding.templatePreviewTitle.visibility = View.VISIBLE
                            }
                            is TemplateAdapter.NativeAdViewHolder ->
                                binding.templatePreviewTitle.visibility = View.GONE
                        }
                    }
                }
            }
        })

        homeAdapter = TemplateAdapter(
            requireActivity(),
            templateViewModel.getState().value.items(),
            playerViewModel,
            isPremium.value
        ) {
            // Both branches send the same TYPE, VIDEO_ZIP and VIDEO_TITLE arguments. The
            // non-premium branch wraps them in DESTINATION_ARGUMENTS beside the target id and a
            // FROM_DESTINATION marker.
            if (isPremium.value) {
                findNavController().navigate(
                    R.id.progress,
                    bundleOf(
                        "TYPE" to "DOWNLOAD",
                        "VIDEO_ZIP" to it.videoZip,
                        "VIDEO_TITLE" to it.title
                    )
                )
            } else {
                // Non-premium users pass through the premium screen, which then opens the download
                findNavController().navigate(
                    premiumDestinationId,
                    bundleOf(
                        "DESTINATION" to R.id.progress,
                        "DESTINATION_ARGUMENTS" to bundleOf(
                            "TYPE" to "DOWNLOAD",
                            "VIDEO_ZIP" to it.videoZip,
                            "VIDEO_TITLE" to it.title
                        ),
                        "FROM_DESTINATION" to "TEMPLATE_PREVIEW"
                    )
                )
            }
        }
        // The adapter is attached last, after the scroll listener and snap helper. The doOnPreDraw
        // blocks above run on later frames, so they see holders created by this adapter.
        adapter = homeAdapter
    }

    override val adState
        get() = templateViewModel.adState

    /**
     * progressFlow returns the same adState object, so AdStateProvider and Progressive observers
     * read one source.
     */
    override val progressFlow get() = adState

    override fun createBinding(inflater: LayoutInflater): FragmentTemplatePreviewBinding =
        FragmentTemplatePreviewBinding.inflate(inflater)

    override fun onBackClicked() {
        super.onBackClicked()

        // Back returns to the main screen and keeps that destination on the stack.
        findNavController().popBackStack(
            getMainScreenId(), false
        )
    }

    override fun onPause() {
        super.onPause()

        // Pausing only pauses the player. Releasing it is left to onStop, so a quick pause and
        // resume keeps the player bound.
        pauseCurrentPlayer()
        adView?.pause()
    }

    /**
     * This undoes onPause. It restores a native ad row that pauseCurrentPlayer hid, then sends
     * ON_RESUME through notifyItemChanged, which the holder receives on the next layout rather
     * than at once.
     */
    override fun onResume() {
        super.onResume()

        val viewHolder = binding.recyclerview.findViewHolderForAdapterPosition(
            templateViewModel.getState().value.currentPosition()
        )
        when (viewHolder) {
            is TemplateAdapter.NativeAdViewHolder -> viewHolder.itemView.visibility = View.VISIBLE
        }

        homeAdapter.notifyItemChanged(
            templateViewModel.getState().value.currentPosition(),
            PlayerEvent.ON_RESUME
        )

        MyApplication.setCurrentScreen("fs")

        // The banner resumes only for non-premium users, matching onViewCreated, where ads load
        // only in that case.
        if (!isPremium.value) {
            adView?.resume()
        }
    }

    override fun onStart() {
        super.onStart()

        // On the first start the RecyclerView may not be laid out yet, so this lookup can be null.
        // The SET_PLAYER notification at the end of onViewCreated covers that first bind.
        binding.recyclerview.findViewHolderForAdapterPosition(
            templateViewModel.getState().value.currentPosition()
        )?.apply {
            homeAdapter.onBindViewHolder(
                this,
                templateViewModel.getState().value.currentPosition(),
                mutableListOf(PlayerEvent.SET_PLAYER)
            )
        }
    }

    override fun onStop() {
        super.onStop()

        // RELEASE_PLAYER pairs with SET_PLAYER in onStart, so the player is acquired and released
        // once per start/stop cycle.
        binding.recyclerview.findViewHolderForAdapterPosition(
            templateViewModel.getState().value.currentPosition()
        )?.apply {
            homeAdapter.onBindViewHolder(
                this,
                templateViewModel.getState().value.currentPosition(),
                mutableListOf(PlayerEvent.RELEASE_PLAYER)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showItems has to run before setupRecyclerView, because the adapter is built from the
        // items() that this call places in templateViewModel's state.
        playerViewModel.getState().value.let {
            templateViewModel.showItems(
                it.position(),
                it.items(),
                isPremium.value
            )
        }
        Analytics.logScreen(
            AnalyticsEvent.TEMPLATE
        )

        if (!isPremium.value) {
            interstitialAdManager.loadAd()
            rewardedAdManager.loadAd()
        }

        handleBackPressed(this) {
            onBackClicked()
        }

        binding.ivClose.setOnClickListener {
            onBackClicked()
        }
        setupRecyclerView()
        observeDownloadEvents()

        // Only the current row gets a player, and its neighbours are released. At position 0, the
        // -1 step is skipped, row 0 is set, and row 1 is released if itemCount is above 1. With 3
        // items at position 2, row 1 is released, row 2 is set, and row 3 is skipped.
        val currentPosition = templateViewModel.getState().value.currentPosition()
        if (currentPosition - 1 >= 0) {
            homeAdapter.notifyItemChanged(
                currentPosition - 1,
                PlayerEvent.RELEASE_PLAYER
            )
        }
        homeAdapter.notifyItemChanged(
            currentPosition,
            PlayerEvent.SET_PLAYER
        )
        if (currentPosition + 1 < homeAdapter.itemCount) {
            homeAdapter.notifyItemChanged(
                currentPosition + 1,
                PlayerEvent.RELEASE_PLAYER
            )
        }
    }
}
