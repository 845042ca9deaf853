/*
 * Runs the swipe main screen: category tabs above a vertical pager of template previews that snaps
 * one page at a time. Collecting the state fills the tabs once and resubmits the templates. The
 * effects show the downloading dialog and, once the template is ready, open the photo picker on
 * the destination folder and clear the selection. On first use the view model is seeded from the
 * shared editor state's position, elements and category.
 */
package com.norsalor.videomaker.presentation.mainScreens.swipeMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.base.Progressive
import app.binding.SwipeMainFragmentBinding
import app.dialog.DownloadingDialogFragment
import app.ui.adapter.TemplateAdapter
import com.norsalor.videomaker.presentation.mainScreens.onDownloadCanceled
import com.norsalor.videomaker.presentation.mainScreens.openPhotoPicker
import com.norsalor.videomaker.presentation.mainScreens.showCategories
import com.norsalor.videomaker.presentation.mainScreens.showDownloading
import com.norsalor.videomaker.presentation.mainScreens.swipeMain.SwipeMainContract.Effect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The swipe main screen: category tabs over a page-by-page pager of template previews. "Use"
 * downloads the template here and opens it in the photo picker.
 */
class SwipeMainFragment : BaseBindingFragment<SwipeMainFragmentBinding>(), Progressive {

    private val viewModel: SwipeMainViewModel by viewModel()
    private val editorState: EditorStateViewModel by activityViewModel()
    private val downloadingDialog = DownloadingDialogFragment()

    override val progressFlow get() = viewModel.progress()

    override fun createBinding(inflater: LayoutInflater) = SwipeMainFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val templateAdapter = TemplateAdapter(requireActivity(), editorState) {}
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        // Snapping stops the list on one template page at a time.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerview)
        binding.recyclerview.adapter = templateAdapter
        // The dialog's Cancel result stops the download.
        onDownloadCanceled { viewModel.cancelDownload() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.tabCategories.showCategories(state.categories.map { it.title }, state.selectedCategory, viewModel::onCategorySelected)
                templateAdapter.submitList(state.videos)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { effect ->
                when (effect) {
                    Effect.TemplateDownloadStarted -> showDownloading(downloadingDialog, true)
                    Effect.TemplateReady -> {
                        showDownloading(downloadingDialog, false)
                        // destinationFolder is read before clearSelection runs.
                        openPhotoPicker(viewModel.state.value.destinationFolder)
                        viewModel.clearSelection()
                    }
                }
            }
        }
        // Seeding happens only while no categories are loaded, so a recreated view keeps the view
        // model's current lists.
        if (viewModel.state.value.categories.isEmpty()) {
            editorState.getState().value.run { viewModel.showVideos(currentPosition, elements, currentCategory) }
        }
    }
}
