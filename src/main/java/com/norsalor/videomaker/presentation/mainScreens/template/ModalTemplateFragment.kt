package com.norsalor.videomaker.presentation.mainScreens.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.AdStateProvider
import app.base.BaseBindingFragment
import app.base.EditorStateViewModel
import app.base.Progressive
import app.binding.ModalTemplateFragmentBinding
import app.dialog.DownloadingDialogFragment
import app.gallery.HomeAdapter
import com.norsalor.videomaker.presentation.adapters.data.HomeItem
import com.norsalor.videomaker.presentation.mainScreens.onDownloadCanceled
import com.norsalor.videomaker.presentation.mainScreens.openPhotoPicker
import com.norsalor.videomaker.presentation.mainScreens.showCategories
import com.norsalor.videomaker.presentation.mainScreens.showDownloading
import com.norsalor.videomaker.presentation.mainScreens.template.ModalTemplateContract.Effect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Template previews page by page under category tabs, opened on the templates and position the
 * shared editor state holds. "Use" downloads the template here and opens it in the photo picker.
 */
class ModalTemplateFragment : BaseBindingFragment<ModalTemplateFragmentBinding>(), AdStateProvider, Progressive {

    private val viewModel: TemplateViewModel by viewModel()
    private val editorState: EditorStateViewModel by activityViewModel()
    private val downloadingDialog = DownloadingDialogFragment()

    override val adState get() = viewModel.adState

    override val progressFlow get() = adState

    override fun createBinding(inflater: LayoutInflater) = ModalTemplateFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = mutableListOf<HomeItem>()
        val homeAdapter = HomeAdapter(requireActivity(), items, editorState) {}
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = homeAdapter
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
        onDownloadCanceled { viewModel.cancelDownload() }

        if (viewModel.state.value.categories.isEmpty()) {
            editorState.getState().value.run { viewModel.showVideos(currentPosition, false, elements, currentCategory) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.categoryTabs.showCategories(state.categories.map { it.name }, state.category, viewModel::selectCategory)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.map { it.videos }.distinctUntilChanged().collect { videos ->
                items.clear()
                items.addAll(videos)
                homeAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(viewModel.state.value.currentIndex)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { effect ->
                when (effect) {
                    Effect.Downloading -> showDownloading(downloadingDialog, true)
                    Effect.Downloaded -> {
                        showDownloading(downloadingDialog, false)
                        openPhotoPicker(viewModel.state.value.destinationFolder)
                        viewModel.clearSelection()
                    }
                }
            }
        }
    }
}
