/*
 * Runs the main screen: a horizontal strip of downloaded videos, the category tabs, and the
 * selected category's templates. Collecting the state refreshes the tabs and the template list,
 * while a separate mapped flow rebuilds the album strip only when the downloaded videos change.
 * Tapping a template asks the view model to download its zip. The resulting effects show the
 * downloading dialog and, once the template is ready, open the photo picker on the destination
 * folder and clear the state. Downloads are refreshed each time the view is created, and
 * categories load only while none are present.
 */
package com.norsalor.videomaker.presentation.mainScreens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.base.Progressive
import app.binding.MainScreenFragmentBinding
import app.dialog.DownloadingDialogFragment
import app.ui.adapter.AlbumAdapter
import app.ui.adapter.VideoListAdapter
import com.norsalor.videomaker.model.VideoModel
import com.norsalor.videomaker.presentation.mainScreens.main.MainScreenContract.Effect
import com.norsalor.videomaker.presentation.mainScreens.onDownloadCanceled
import com.norsalor.videomaker.presentation.mainScreens.openPhotoPicker
import com.norsalor.videomaker.presentation.mainScreens.showCategories
import com.norsalor.videomaker.presentation.mainScreens.showDownloading
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen: the saved videos strip on top, the category tabs and the chosen category's
 * templates below. A template downloads here and opens in the photo picker.
 */
class MainScreenFragment : BaseBindingFragment<MainScreenFragmentBinding>(), Progressive {

    private val viewModel: MainViewModel by viewModel()
    private val editorState: EditorStateViewModel by activityViewModel()
    private val downloadingDialog = DownloadingDialogFragment()

    override val progressFlow get() = viewModel.progressFlow

    override fun createBinding(inflater: LayoutInflater) = MainScreenFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter hands items over as Any?, and each is cast to VideoModel before its zip and
        // title start the download.
        val videoAdapter = VideoListAdapter(requireActivity(), this, editorState) { video: Any? ->
            (video as VideoModel).let { viewModel.downloadZip(it.videoZip!!, it.title) }
        }
        binding.videoList.layoutManager = LinearLayoutManager(requireContext())
        binding.videoList.adapter = videoAdapter
        binding.albumList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The dialog's Cancel result stops the download; the listener is bound to the view
        // lifecycle.
        onDownloadCanceled { viewModel.cancelDownload() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.categoryTabs.showCategories(state.categories.map { it.title }, state.selectedCategory, viewModel::selectCategory)
                videoAdapter.submitList(state.videos)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged stops the album adapter from being rebuilt when other state
            // fields change.
            viewModel.state.map { it.downloadedVideos }.distinctUntilChanged().collect { videos ->
                binding.albumList.adapter = AlbumAdapter(videos, requireActivity())
                binding.noVideosLayout.isVisible = videos.isEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { effect ->
                when (effect) {
                    // TemplateDownloadStarted comes as a download starts, TemplateReady once the folder is there.
                    Effect.TemplateDownloadStarted -> showDownloading(downloadingDialog, true)
                    Effect.TemplateReady -> {
                        showDownloading(downloadingDialog, false)
                        // destinationFolder is read before clearState runs.
                        openPhotoPicker(viewModel.state.value.destinationFolder)
                        viewModel.clearState()
                    }
                }
            }
        }
        viewModel.refreshDownloads()
        if (viewModel.state.value.categories.isEmpty()) viewModel.loadCategories()
    }
}
